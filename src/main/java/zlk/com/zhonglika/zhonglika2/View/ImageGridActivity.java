/*
 * Lets the user choose images from the device's shared image store and returns their file paths to
 * the caller. onCreate checks storage permission and, once it is granted, initData loads every
 * image path from MediaStore, newest first, and initGallery puts a grid adapter over them. Tapping
 * a cell's select icon adds or removes that path in imageSelect, and the back button returns that
 * list under "imgurl" and finishes. Both lists are written only by the activity and read by the
 * inner adapter, so the adapter is attached only after initData has filled them.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class ImageGridActivity extends BaseActivity {
    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.tv_des)
    TextView tvDes;
    @InjectView(R.id.grid)
    GridView grid;

    private ArrayList<String> imageSelect;
    private ArrayList<String> imageUrls;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_imagegrid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Three permissions are requested at once, but only WRITE_EXTERNAL_STORAGE decides
            // whether to ask; loading waits for onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        } else {
            initData();
            initGallery();
        }
    }

    /**
     * Request code that ties the permission reply back to this request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull  int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE){
            // Only grantResults[0] is checked, which belongs to READ_EXTERNAL_STORAGE, the first
            // permission requested, so camera or write being refused does not stop loading.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initData();
                initGallery();
            }else {
                // When refused, the grid stays empty and both lists stay null.
                showToast("权限受限");
            }
        }else {
            super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    private void initGallery() {
        grid.setAdapter(new ImageGridActivity.MyAdpater());
    }

    private void initData() {
        imageSelect = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // Only the DATA column, the file path, is read; _ID is queried but not used.
        String children[] = {MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID};   //查询的列
        Cursor imagecursor = getApplicationContext().getContentResolver().query
                (MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        children, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // Rows arrive sorted by DATE_TAKEN descending, so imageUrls index 0 is the most recent
        // image.
        for(int i = 0; i < imagecursor.getCount(); i++){
            imagecursor.moveToPosition(i);
            int dataColumnIndex =imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);  //获取数据列索引
            imageUrls.add(imagecursor.getString(dataColumnIndex));   //保存图片路径
        }
        imagecursor.close();
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // The selection is put back on the intent that started this screen and returned with
        // result code 0; if permission was never granted, imageSelect is still null here.
        getIntent().putStringArrayListExtra("imgurl",imageSelect);
        setResult(0,getIntent());
        finish();
    }

    /**
     * One cell per path in imageUrls; cells are recycled, so all per-position state is reapplied
     * on every bind.
     */
    class MyAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            // The adapter returns no item objects; cells are bound straight from imageUrls by
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            if(convertView == null){
                // Each newly inflated cell gets a ViewHolder as its tag so recycled cells skip the
                // findViewById lookups.
                convertView = LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.item_image, null);
                convertView.setTag( new ImageGridActivity.ViewHolder(convertView));
            }
            initializeViews(position,(ImageGridActivity.ViewHolder) convertView.getTag());
            return convertView;
        }

        private void initializeViews(final int position, final ImageGridActivity.ViewHolder holder) {
            ImageLoaderUtil.getInstance().loadImage("file://"+imageUrls.get(position), holder.image);
            // Selection comes from imageSelect, not from the recycled view, so a reused cell
            // cannot show a stale tick.
            holder.iv_select.setSelected(imageSelect.contains(imageUrls.get(position)));
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selected means the path is already in imageSelect, so it is removed;
                    // otherwise it is added, keeping each path in the list at most once, in tap
                    // order.
                    if (holder.iv_select.isSelected()){
                        imageSelect.remove(imageUrls.get(position));
                        // The ternary just flips the selected state to match the list change.
                        holder.iv_select.setSelected(holder.iv_select.isSelected()?false:true);
                    }else{
                        imageSelect.add(imageUrls.get(position));
                        holder.iv_select.setSelected(holder.iv_select.isSelected()?false:true);
                    }
                }
            });
        }
    }

    /**
     * Holds the picture and select-icon views found once per inflated cell.
     */
    protected class ViewHolder {
        private ImageView image;
        private ImageView iv_select;

        public ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);

            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }
    }
}
