/*
 * Fills an AdapterView grid of home entries, each a name and an icon loaded from a URL. getView
 * reuses row views through a ViewHolder stored as the view's tag, sets the name and looks the icon
 * up in a BitmapCache. On a cache miss it queues a Volley ImageRequest on the shared queue. The
 * response listener draws the bitmap only if the ImageView is still tagged with the same URL, then
 * caches it, and the error listener picks a bundled image by entry name.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Griddate;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class fragment_gradview_hemo_Adapter extends BaseAdapter {
    private RequestQueue mQueue = null;
    private Context context;
    private List<Home_Griddate> list; //数据源
    /**
     * Static, so every instance of this class reads the same field; each constructor call replaces
     * it with a new cache, leaving all instances on the cache built by the most recent one.
     */
    public static BitmapCache mBitmapCache;
    /**
     * 构造器
     * @param list
     */
    public fragment_gradview_hemo_Adapter(Activity activity, List<Home_Griddate> list){
        this.context = activity;
        this.list = list;
        // All adapters share one Volley queue for their image requests.
        this.mQueue = SharedRequestQueue.get(context);
        mBitmapCache=new BitmapCache(activity);
    }

    /**
     * adapter中数据集中的数据个数
     * */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 获取adapter中指定的数据项
     * */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * 获取数据项的id
     * */
    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an item's id changes whenever items are inserted, removed
        // or reordered.
        return position;
    }

    /**
     * 获取每一个item的显示内容
     * */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle: one is inflated and its two child
        // views are kept in a holder tag, so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            //实例化
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_gradview_item,null);
            holder.tvName = (TextView)  convertView.findViewById(R.id.tvName);
            holder.ItemImage = (ImageView)  convertView.findViewById(R.id.ItemImage);

            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }

        //绑定数据 position和数据集的顺序来匹配对应的图片与文字
        final String name= list.get(position).getNT_NAME();
        holder.tvName.setText(name);
        final String img_url=list.get(position).getNT_ICO();
        Log.i("Text","ssssssssssssssssssssssssssssssssssssssssssssssss:"+list.get(position).getNT_ICO());

        final ViewHolder viewHolder=holder;//供匿名内部类使用的final引用
        // Tagging the ImageView with this URL marks which request it now waits for; when the view
        // is recycled for another row it gets a new tag, so older callbacks see a mismatch and
        // leave it alone.
        viewHolder.ItemImage.setTag(img_url);
        // Clears a fallback background that a failed load may have set on this view for an earlier
        // row.
        viewHolder.ItemImage.setBackgroundResource(0);
        Bitmap bitmap=mBitmapCache.getBitmap(img_url);
        if (bitmap!=null){
            viewHolder.ItemImage.setImageBitmap(bitmap);
        }else{
            // Blanks the image so a recycled view does not show the previous row's bitmap while
            // the request is in flight.
            viewHolder.ItemImage.setImageDrawable(null);
            // Volley decodes the reply to fit within 100 by 100 pixels in RGB_565, two bytes per
            // pixel, so one icon is at most 100*100*2 = 20,000 bytes.
            ImageRequest imageRequest=new ImageRequest(img_url, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    // Compares references: it matches only the very String object set as the tag
                    // in this call, not an equal URL set by a later bind.
                    if (viewHolder.ItemImage.getTag() == img_url) {
                        viewHolder.ItemImage.setImageBitmap(response);
                    }
                    // The bitmap is cached even if the view has moved on, so the next bind of this
                    // URL takes the cache branch with no request.
                    mBitmapCache.addBitmapToMemoryCache(img_url,response);
                    mBitmapCache.addBitmapToDiskCache(img_url,response);
                }
            }, 100, 100, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (viewHolder.ItemImage.getTag() != img_url) {
                        return;
                    }
                    // Six names map to four bundled images, three of them sharing the video image;
                    // any other name keeps no background, since it was cleared before the request.
                    if (name.equals("在线视频")){
                        viewHolder.ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                    }else if (name.equals("学习文章")){
                        viewHolder.ItemImage.setBackgroundResource(R.mipmap.home_wenzhang_img);
                    }else if (name.equals("案例")){
                        viewHolder.ItemImage.setBackgroundResource(R.mipmap.home_anli_img);
                    }else if (name.equals("专题")){
                        viewHolder.ItemImage.setBackgroundResource(R.mipmap.home_zhuanti_img);
                    }else if (name.equals("中力动态")){
                        viewHolder.ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                    }else if (name.equals("玩转中力咖")){
                        viewHolder.ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                    }
                }
            });
            mQueue.add(imageRequest);
        }

        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public  ImageView ItemImage ;
    }

}
