/*
 * Binds the home screen's category grid in a RecyclerView and opens a screen for the tapped
 * category. onBindViewHolder sets the name and hands the icon URL and ImageView to
 * ImageLoaderUtil. Its listener sets a bundled background chosen by category name when loading
 * fails or is cancelled. Each bind also attaches a click listener that starts an activity chosen
 * by position or name, and some of those activities get the name as a "name" extra.
 */
package zlk.com.zhonglika.zhonglika2.adapter_r;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.AnliActivity;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ArticleActivity;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ZldongtaiActivity;
import zlk.com.zhonglika.zhonglika2.View.PlayZlKaActivity;
import zlk.com.zhonglika.zhonglika2.View.ZhuantiActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Griddate;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.video_f.HomeVideoActivity;

public class View_homeAdapter extends RecyclerView.Adapter {

    private RequestQueue mQueue = null;
    private Context context;
    private List<Home_Griddate> list; //数据源
    public BitmapCache mBitmapCache;
    /**
     * 构造器
     *
     * @param list
     */
    public View_homeAdapter(Activity activity, List<Home_Griddate> list) {
        this.context = activity;
        this.list = list;
        mBitmapCache = new BitmapCache(activity);//网络图片缓存
    }


    /**
     * RecyclerView会在初始化时调用它来创建ViewHolder
     * onCreateViewHolder方法将根据不同的viewType参数创建并返回不同的ViewHolder。
     * 获取每一个item的显示内容
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载视图填充构造对象
        ViewHoders viewHoders = new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_gradview_item, parent,false));//实例话对象并且关联值（即按照一定规律显示上去）
        // The item is inflated with parent and attachToRoot false, so the root's layout_
        // attributes apply while RecyclerView does the attaching itself.
        return viewHoders;
    }

    /**
     * onBindViewHolder方法主要的工作是将数据和相应的ViewHolder进行绑定。
     * 每当有新的数据需要显示时就会调用这个方法。它有两个参数，第二个参数用来标识当前要显示的数据的位置。
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //绑定数据 position和数据集的顺序来匹配对应的图片与文字
        final String img_url = list.get(position).getNT_ICO();
        // Final so the loading and click listeners below can branch on it after this method
        // returns.
        final String name=list.get(position).getNT_NAME();
        ((ViewHoders) holder).tvName.setText(name);
        ((ViewHoders) holder).ItemImage.setBackgroundResource(0);
        /**
         * ImageLoader缓存加载
         */
        ImageLoaderUtil.getInstance().loadImageAndListener(img_url, ((ViewHoders) holder).ItemImage,new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // Six names map to four bundled images, three of them sharing the video image; any
                // other name keeps the cleared background.
                if (name.equals("在线视频")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                }else if (name.equals("学习文章")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_wenzhang_img);
                }else if (name.equals("案例")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_anli_img);
                }else if (name.equals("专题")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_zhuanti_img);
                }else if (name.equals("中力动态")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                }else if (name.equals("玩转中力咖")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                }
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                // A cancelled load gets the same name-to-image choice as a failed one.
                if (name.equals("在线视频")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                }else if (name.equals("学习文章")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_wenzhang_img);
                }else if (name.equals("案例")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_anli_img);
                }else if (name.equals("专题")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_zhuanti_img);
                }else if (name.equals("中力动态")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                }else if (name.equals("玩转中力咖")){
                    ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.home_video_img);
                }
            }
        });
        /**
         * 设置点击事件
         */
        ((ViewHoders) holder).llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is checked first, so the first item always opens the video screen
                // whatever its name; other rows are routed by name, and a name matching no branch
                // does nothing.
                if (position ==0){
                    Intent intent=new Intent(context, HomeVideoActivity.class);
                    // context is the Activity given to the constructor, so startActivity runs from
                    // an Activity and needs no new-task flag.
                    context.startActivity(intent);
                }else if ("学习文章".equals(name)){
                    Intent intent=new Intent(context, ArticleActivity.class);
                    // Only the article, Anli and Zhuanti screens get the category name under the
                    // key "name"; the other three are started with no extras.
                    intent.putExtra("name","学习文章");
                    context.startActivity(intent);
                }else if ("案例".equals(name)){
                    Intent intent=new Intent(context, AnliActivity.class);
                    intent.putExtra("name","案例");
                    context.startActivity(intent);
                }else if ("专题".equals(name)){
                    Intent intent=new Intent(context, ZhuantiActivity.class);
                    intent.putExtra("name","专题");
                    context.startActivity(intent);
                }else if ("中力动态".equals(name)){
                    Intent intent=new Intent(context, ZldongtaiActivity.class);
                    context.startActivity(intent);
                }else if ("玩转中力咖".equals(name)){
                    Intent intent=new Intent(context, PlayZlKaActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 返回数据源的长度
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 自定义ViewHoders继承RecyclerView.ViewHolder
     */
    class ViewHoders extends RecyclerView.ViewHolder {
        // 实例化各控件
        private TextView tvName;
        private ImageView ItemImage;
        private LinearLayout llayout;

        public ViewHoders(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            ItemImage = (ImageView) itemView.findViewById(R.id.ItemImage);
            // The click listener is set on this view, so the item layout needs a LinearLayout with
            // id llayout.
            llayout = (LinearLayout) itemView.findViewById(R.id.llayout);
        }
    }
}
