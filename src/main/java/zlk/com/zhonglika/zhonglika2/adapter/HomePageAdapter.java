/*
 * Backs the home ListView with three kinds of rows: a banner carousel at position 0, a horizontal
 * RecyclerView strip at position 1, and a news item at each later position. getView dispatches on
 * getItemViewType, and each builder reuses convertView through its tag. That works because
 * getViewTypeCount keeps ListView from handing one kind's view to another kind. The count is
 * datas.size(), so datas needs an entry at index 0, which supplies only the banner images, and one
 * at index 1, whose fields are never read, before the news items start at index 2. The strip's
 * data comes from grid_datas through one View_homeAdapter kept for the life of this adapter.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Griddate;
import zlk.com.zhonglika.zhonglika2.adapter_r.View_homeAdapter;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.widgets.Home_Listdata;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class HomePageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Indexed directly by list position, including positions 0 and 1.
     */
    private List<Home_Listdata> datas; //获取到的数据

    private Activity mContext;
    /**
     * Holds the carousel from the most recently inflated banner view.
     */
    private BannerView mBannerView;  //切换的图片界面控制
    /**
     * Handed to the strip adapter the first time the strip is built.
     */
    private List<Home_Griddate> grid_datas;  //获取的表格的数据
    /**
     * Created lazily in getone and shared by every strip view this adapter builds.
     */
    private View_homeAdapter adaapters; //横向列表的适配器
    private RequestQueue mQueue = null; //Volley请求框架
    /**
     * Static, so each new HomePageAdapter replaces the cache seen by every user of this field.
     */
    public static BitmapCache mBitmapCache;

    /**
     * ListView requires each type returned by getItemViewType to lie in 0 up to getViewTypeCount
     * minus 1. With 3 types, only 0, 1 and 2 are valid.
     */
    private final static int BANNER = 0;//广告页面
    private final static int TWO = 2;
    private final static int THREE = 3;
    private final static int ONE = 1;

    public HomePageAdapter(Activity activity, List<Home_Listdata> news, List<Home_Griddate> list_Home_Griddate) {
        super();
        this.datas = news;
        this.mContext = activity;
        this.grid_datas = list_Home_Griddate;
        this.mQueue = SharedRequestQueue.get(mContext);
        // Assigning a new cache here overwrites the static field for all instances.
        mBitmapCache = new BitmapCache(activity);

    }

    @Override
    public int getCount() {
        // This count includes the banner and strip rows. For example, 10 entries give 1 banner, 1
        // strip and 8 news items.
        return datas.size(); //获取展示的数量
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取ItemView 展示不同的视图样式
     *
     * @param position
     */
    @Override
    public int getItemViewType(int position) {
        // The type depends only on position. Position 0 gives BANNER, 1 gives ONE, and 5 gives
        // TWO.
        int viewType;
        if (position == 0) {
            viewType = BANNER;  //banner广告
        } else if (position == 1) {
            viewType = ONE;  //横向列表模块
        } else {
            viewType = TWO;  //list数据展示条目 各个条目是一模一样的布局
        }
        return viewType;
    }

    /**
     * 获取的视图界面
     *
     * @param position
     * @param convertView
     * @param parent
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cases cover every value getItemViewType returns, so convertView is always replaced
        // by a built or reused view.
        switch (getItemViewType(position)) {
            case BANNER: //首页广告
                convertView = getItemBanner(convertView, position);
                break;
            case ONE: //横向列表
                convertView = getone(position, convertView);
                break;
            case TWO: //首页list
                convertView = gettwo(position, convertView, parent);
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // banner, horizontal list and list item
        return 3;
    }

    /**
     * 封装的数据展示轮播图
     *
     * @param convertView
     * @param position
     * @return
     */
    private View getItemBanner(View convertView, int position) {
        // The carousel is set up only when the view is first inflated. A recycled banner view is
        // returned as it is, without reading datas again.
        if (convertView == null && position == 0) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_banner, null);
            //获取数据
            List<Home_Banner> mBanners = datas.get(position).getImg_datas();
            Log.i("mBanners" + mBanners, "****************************************************************");
            mBannerView = (BannerView) convertView.findViewById(R.id.banner_view);
            // The carousel gets its images before its indicator is attached.
            mBannerView.init(mBanners);
            mBannerView.setIndicator((BannerIndicatorView) convertView.findViewById(R.id.banner_indicator_view));
        }
        return convertView;
    }


    /**
     * Caches the strip's RecyclerView in the view tag so reuse skips findViewById.
     */
    class ItemTagZXBHolder {
        RecyclerView recy_view;
    }

    /**
     * 封装的数据展示横向列表
     *
     * @param position
     * @param convertView
     */
    private View getone(int position, View convertView) {
        ItemTagZXBHolder itemTagZXBHolder;
        if (convertView == null) {
            itemTagZXBHolder = new ItemTagZXBHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_gridvew, null);
            itemTagZXBHolder.recy_view = (RecyclerView) convertView.findViewById(R.id.recy_view);
            // A horizontal LinearLayoutManager makes the strip scroll sideways inside a vertically
            // scrolling list row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemTagZXBHolder.recy_view.setLayoutManager(linearLayoutManager);
            convertView.setTag(itemTagZXBHolder);
        } else {
            itemTagZXBHolder = (ItemTagZXBHolder) convertView.getTag();
        }

        // The inner adapter is created once per HomePageAdapter and attached to each strip view
        // that does not hold it yet. Other calls just call notifyDataSetChanged on it.
        if(this.adaapters==null){
            // grid_datas is read here only once, when the shared adapter is first created.
            this.adaapters = new View_homeAdapter(mContext, grid_datas);
            itemTagZXBHolder.recy_view.setAdapter(adaapters);
        }else if (itemTagZXBHolder.recy_view.getAdapter() != adaapters) {
            itemTagZXBHolder.recy_view.setAdapter(adaapters);
        }else {
            adaapters.notifyDataSetChanged();
        }
        return convertView;
    }


    /**
     * Caches the item's child views in the view tag. It is paired only with
     * fragment_home_list_item views, which the view type keeps separate.
     */
    class ViewHolder {
        public TextView home_item_name,
                home_tv_meassge_item, //评论
                home_tv_eye_item, //观看次数
                home_tv_time_item;  //时间
        public ImageView home_item_img_title;
    }

    /**
     * 封装的数据
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    public View gettwo(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the item root's layout_ attributes are not applied from a parent,
            // so ListView gives the row default layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_list_item, null);
            //对控件的应用
            holder.home_item_name = (TextView) convertView.findViewById(R.id.home_item_name);
            holder.home_tv_meassge_item = (TextView) convertView.findViewById(R.id.home_tv_meassge_item);
            holder.home_tv_eye_item = (TextView) convertView.findViewById(R.id.home_tv_eye_item);
            holder.home_tv_time_item = (TextView) convertView.findViewById(R.id.home_tv_time_item);
            holder.home_item_img_title = (ImageView) convertView.findViewById(R.id.home_item_img_title);
            //加上tag是将其保存下来
            convertView.setTag(holder);
        } else {
            //获取存储的实体类
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is read again on each call, so a recycled view always shows the current
        // position's data.
        holder.home_item_name.setText(datas.get(position).getTitle());
        holder.home_tv_meassge_item.setText(datas.get(position).getCommentCount());
        holder.home_tv_eye_item.setText(datas.get(position).getReadNum());
        holder.home_tv_time_item.setText(datas.get(position).getTime());
        // The image is loaded from the item's getImages value into the reused ImageView through
        // the shared loader.
        ImageLoaderUtil.getInstance().loadImage(datas.get(position).getImages(),holder.home_item_img_title);
        return convertView;
    }

}
