/*
 * Feeds a ListView where row 0 is a banner carousel and every other row is a video entry. getView
 * asks getItemViewType which layout a position needs: the banner path hands the first list
 * element's VB_data to the banner view, and the video path binds the title, play count, class
 * badge and cover through a ViewHolder kept in the row's tag. Clicks on a video row's title or
 * whole layout go through one shared listener. That listener reads the row position from the
 * clicked view's tag and forwards it to the MyClickListener registered with setOnClickListener;
 * until one is registered, clicks do nothing.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBannerImage;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoListData;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.Banner_videoView;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class Video_ones_Adapter extends BaseAdapter {

    /**
     * Static, so every constructor call replaces it and all instances share the BitmapCache built
     * by the most recently created adapter.
     */
    public static BitmapCache mBitmapCache;

    private Banner_videoView mBannerView;
    private RequestQueue mQueue = null;// 请求队列
    private List<VideoListData> list;
    private SharedPreferencesTool mSharedPreferencesTool;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnClickListener is called; the shared click handler checks for null
     * before forwarding.
     */
    private MyClickListener mListener;

    /**
     * View-type ids. getItemViewType only ever returns BANNER or THREE, but getViewTypeCount must
     * still exceed the largest id.
     */
    private static final int BANNER = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;


    /**
     * Row-click callbacks; position is the list index saved in the clicked view's tag, so it can
     * be passed straight to list.get.
     */
    public interface MyClickListener{

        void onPlayVideo(BaseAdapter adapter,View view,int position,String title);
        void onPlayIma(BaseAdapter adapter,View view,int position);
    }


    public Video_ones_Adapter(Activity activity, List<VideoListData> list) {
        super();
        this.context = activity;
        this.list = list;
        mQueue = SharedRequestQueue.get(context);
        mBitmapCache = new BitmapCache(activity);
        mSharedPreferencesTool = new SharedPreferencesTool(activity);
        inflater=LayoutInflater.from(context);
    }

    public void setOnClickListener(MyClickListener listener){
        this.mListener=listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Element 0 of the list is taken up by the banner, so for example a list of 5 gives one
        // banner and 4 video rows at positions 1 to 4.
        return position==0?BANNER:THREE;
    }

    @Override
    public int getViewTypeCount() {
        // 类型值 0..THREE 都必须小于类型总数
        return THREE + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (getItemViewType(position)){
            case BANNER:
                // Passes the constant BANNER (0), not the position, which is why the banner data
                // is always read from list element 0.
                convertView=getItemBanner(convertView,BANNER);
                break;
            case THREE:
                convertView=getpareme(position,convertView);
                break;

        }
        return convertView;
    }

    private View getItemBanner(View convertView, int Banner) {

        // The banner is built only on first inflation. A recycled banner view is returned
        // untouched and keeps the images it was first initialised with, even if element 0's data
        // has changed since.
        if (convertView==null && Banner==0){

            convertView=inflater.inflate(R.layout.item_home_page_adapter_banner,null);

            // Must be non-null, because the log call below reads its size.
            List<VideoBannerImage> mBanners=list.get(Banner).getVB_data();

            Log.i("mBanners"+mBanners,"****************************************************************"+mBanners.size());

            mBannerView= convertView.findViewById(R.id.banner_view);

            mBannerView.init(mBanners);

            mBannerView.setIndicator((BannerIndicatorView) convertView.findViewById(R.id.banner_indicator_view));
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getpareme(int position, View view) {

        // The ViewHolder is created once per inflated row and reattached from the tag on reuse, so
        // findViewById runs only on inflation.
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();

            // 获得视图
            view = inflater.inflate(R.layout.fragment_video_ones_item, null);

            // 控件
            holder.view_ones_tv = (TextView) view.findViewById(R.id.view_ones_tv);
            holder.view_ones_tv01 = (TextView) view.findViewById(R.id.view_ones_tv01);
            holder.view_ones_img = (ImageView) view.findViewById(R.id.view_ones_img);
            holder.view_ones_img01 = (ImageView) view.findViewById(R.id.view_ones_img01);
            holder.view_ones_llyout = (RelativeLayout) view.findViewById(R.id.view_ones_llyout);



            // The listeners are attached only once, when the row is inflated. The position they
            // report comes from the tag refreshed on every bind below.
            holder.view_ones_tv.setOnClickListener(mOnClickListener);
            holder.view_ones_llyout.setOnClickListener(mOnClickListener);


            // 将控件保存
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Stored as an Integer; the click handler unboxes it with an (int) cast, so these tags
        // must never hold anything else.
        holder.view_ones_tv.setTag(position);
        holder.view_ones_llyout.setTag(position);

        // 给控件设置相应的数据

        String name = list.get(position).getNG_NAME();

        holder.view_ones_tv.setText(name);

        Log.i("Text","====================================== name :"+name);


        // This text is overwritten straight away by the check below, where null or "" shows "-"
        // and, for example, "1200" shows as is.
        holder.view_ones_tv01.setText( list.get(position).getOV_PLAY_NUM() );


        if (list.get(position).getOV_PLAY_NUM() != null && !"".equals(list.get(position).getOV_PLAY_NUM())) {

            holder.view_ones_tv01.setText( list.get(position).getOV_PLAY_NUM() );

        } else {
            holder.view_ones_tv01.setText("-");
        }

        // OV_CLASS "1" shows the gold badge and "2" the grid badge. Null or any other value
        // clears the badge left by a previous bind.
        holder.view_ones_img01.setBackgroundResource(0);
        if ( list.get(position).getOV_CLASS() != null ) {

            if ( list.get(position).getOV_CLASS().equals("1") ) {
                holder.view_ones_img01.setBackgroundResource(R.mipmap.modal_gold);
            } else if ( list.get(position).getOV_CLASS().equals("2") ) {
                holder.view_ones_img01.setBackgroundResource(R.mipmap.modal_grid);
            }
        }


        // With a null cover, no load is started, so a recycled row keeps whatever image its
        // ImageView last showed.
        try {

            if (list.get(position).getOV_COVER_IMAGE() != null) {

                // Cover URLs arrive percent-encoded and are decoded first, so for example "%2F"
                // becomes "/". UTF-8 is a charset every Java platform must support, so the catch
                // is not expected to run.
                String img_url = URLDecoder.decode(list.get(position).getOV_COVER_IMAGE(), "UTF-8");

                Glide.with(context)
                        .load(img_url)
                        .into(holder.view_ones_img);

            }


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Holds one row's child views. It is attached to the row with setTag so recycled rows skip the
     * lookups.
     */
    class ViewHolder {
        public TextView view_ones_tv,view_ones_tv01;
        public ImageView view_ones_img,view_ones_img01;
        private RelativeLayout view_ones_llyout;


    }

    // 条目内控件的点击，按保存在 tag 里的位置回调给监听者

    private View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener !=null){
                // The tag is the position set during the latest bind of this row, not the position
                // at inflation.
                int position = (int) v.getTag();
                Log.i("Text","000000000000000000000000000000000000000"+position);

                // Dispatches on the clicked view's id. The title passes the row's NG_NAME to
                // onPlayVideo; the whole row layout calls onPlayIma with only the position.
                switch (v.getId()) {
                    case R.id.view_ones_tv:

                        mListener.onPlayVideo(Video_ones_Adapter.this,v,position,list.get(position).getNG_NAME());

                        break;
                    case R.id.view_ones_llyout:

                        mListener.onPlayIma(Video_ones_Adapter.this,v,position);

                        break;
                }
            }
        }
    };


}
