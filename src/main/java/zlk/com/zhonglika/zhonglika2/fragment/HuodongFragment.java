/*
 * Shows a list of entries whose object type is "APP_ativity" and opens a different screen when a
 * row is tapped. The filtering constructor copies the matching entries into a new list and stores
 * it in the fragment arguments. initAll reads that list back, so the same data is used when the
 * fragment is rebuilt from its arguments. The adapter and the click handler both index that one
 * list by row position, so rows and clicks stay in step.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.DetailActivity;
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

@SuppressLint("ValidFragment")
public class HuodongFragment extends BaseFragment {
    @InjectView(R.id.lv_list)
    ListView lvList;
    private List<MyShenQingBean> huodongBeen;

    public HuodongFragment() {
        huodongBeen = new ArrayList<>();
    }

    /**
     * Keeps only entries whose object type is exactly "APP_ativity", in their original order: for
     * types "APP_ativity", "X", "APP_ativity", two entries are kept. A null list gives an empty
     * list, and each entry needs a non-null object type because equals is called on it.
     */
    public HuodongFragment( List<MyShenQingBean> huodongBeen1) {
        if(huodongBeen1==null){
            huodongBeen = new ArrayList<>();
        }else {
            huodongBeen = new ArrayList<>();
            for (MyShenQingBean myShenQing : huodongBeen1) {
                if (myShenQing.getOBJECT_TYPE()
                        .equals("APP_ativity")) {
                    huodongBeen.add(myShenQing);
                }
            }
        }
        // The list goes into the arguments as a Serializable ArrayList so the platform can hand it
        // back when it recreates the fragment through the no-argument constructor.
        Bundle args = new Bundle();
        args.putSerializable("huodongBeen", (ArrayList<MyShenQingBean>) huodongBeen);
        setArguments(args);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_wenzhangforshoucang;
    }

    @Override
    protected void initAll() {
        // With no arguments, as after the no-argument constructor alone, the empty list stays and
        // no rows are shown.
        if (getArguments() != null) {
            huodongBeen = (List<MyShenQingBean>) getArguments().getSerializable("huodongBeen");
        }
        MyAdapter  myAdapter= new MyAdapter();
        lvList.setAdapter(myAdapter);
        // Routing: an empty or null NT_Name opens WebViewActivity with the object id. Otherwise
        // the parent NT id picks the screen. Under parent "1", NT_ID "10" opens WebActivityfor20
        // with flag false, "11" opens DetailActivity with id, title and image, and any other NT_ID
        // opens nothing. Parents "2" and "3" open the same WebActivityfor20 page without a flag,
        // and any other parent does nothing.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //NT_Name是空的
            if (TextUtils.isEmpty(huodongBeen.get(position).getNT_Name())){
                        Intent intent = new Intent(context, WebViewActivity.class);
                        String url = "https://app.cardclub.example/articleDetail_APP.html?NAC_ID="
                                + huodongBeen.get(position).getOBJECTID();
                        intent.putExtra("ID",url);
                        startActivity(intent);
                    }else{
            switch (huodongBeen.get(position).getNT_PARENT_NT_ID()) {
                case "1":
                    if(huodongBeen.get(position).getNT_ID().equals("10")){
                        String url = "https://app.cardclub.example/seven_periods_APP.html?id="+ huodongBeen.get(position).getOBJECTID();
                        Intent intent = new Intent(context,WebActivityfor20.class);
                        intent.putExtra("flag",false);
                        intent.putExtra("URL",url);
                        startActivity(intent);
                    }else if(huodongBeen.get(position).getNT_ID().equals("11")){
                        Intent intent = new Intent(context, DetailActivity.class);
                        intent.putExtra("AC_ATY_ID", huodongBeen.get(position).getOBJECTID());
                        intent.putExtra("name",huodongBeen.get(position).getNAC_TITLE());
                        intent.putExtra("imgUrl",huodongBeen.get(position).getImg());
                        startActivity(intent);
                    }

                    break;
                case "2":
                    String url = "https://app.cardclub.example/seven_periods_ZLKAPP.html?id="+ huodongBeen.get(position).getOBJECTID();
                    Intent intent = new Intent(context,WebActivityfor20.class);
                    intent.putExtra("URL",url);
                    startActivity(intent);
                    break;
                case "3":
                    String url1 = "https://app.cardclub.example/seven_periods_ZLKAPP.html?id="+ huodongBeen.get(position).getOBJECTID();
                    Intent intent1 = new Intent(context,WebActivityfor20.class);
                    intent1.putExtra("URL",url1);
                    startActivity(intent1);
                    break;
            }
            }
            }
        });
    }

    /**
     * getItem returns null, so binding and clicks read entries straight from huodongBeen by
     * position.
     */
    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return huodongBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is passed in. Its ViewHolder is cached
            // in the tag, so the child lookups run once per row view rather than on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_shenqing, null);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        /**
         * Every bind sets all three views, because a recycled row still shows the previous entry's
         * name, title and image.
         */
        private void initializeViews(int position, ViewHolder holder) {

            holder.tvNtname.setText(huodongBeen.get(position).getNT_Name());
            holder.tvText.setText(huodongBeen.get(position).getNAC_TITLE());
            ImageLoaderUtil.getInstance().loadImage(huodongBeen.get(position).getImg(), holder.ivImage);

        }

        protected class ViewHolder {
            private ImageView ivImage;
            private TextView tvNtname;
            private TextView tvText;

            public ViewHolder(View view) {
                ivImage = (ImageView) view.findViewById(R.id.iv_image);
                tvNtname = (TextView) view.findViewById(R.id.tv_ntname);
                tvText = (TextView) view.findViewById(R.id.tv_text);
            }
        }
    }
}
