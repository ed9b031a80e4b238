/*
 * Feeds a ListView of special-topic rows from a list of SpecialData. Entry 0 supplies banner
 * articles, entry 1 supplies grid entries, and each entry from index 2 on is a topic row. The
 * constructor and setData split the list into those three sources. getItemViewType maps each
 * position to one of four layouts, and getView passes it to the builder for that layout. The grid
 * builder shares the POSITION field with its click handlers, so the last tapped cell is drawn
 * highlighted, and it forwards taps to the listener registered through
 * setArticleGridOnclickListener.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.SpecialMoreActivity;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.TopicActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SpecialData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView_Article;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 专题适配器：第 0 项为轮播图，第 1 项为九宫格，其余为专题条目
 */
public class ZhuantiAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the banner created by the latest fresh inflation of row 0; it is replaced each time
     * that row is inflated again.
     */
    private BannerView_Article mBannerView;
    /**
     * Grid entries taken from list_data index 1; getArticleGrid binds one cell per entry and has
     * room for two.
     */
    private ArrayList<VideoBarDate> list_video_Bar;
    private List<SpecialData> list_data;
    /**
     * Banner articles taken from list_data index 0, handed to the banner when row 0 is inflated.
     */
    private ArrayList<ArticleData> list_Article_Banner;


    /**
     * View-type codes returned by getItemViewType; they must stay within 0 to 3 because
     * getViewTypeCount reports 4.
     */
    private static final int GRID = 1;
    private static final int BANNER = 0;
    private static final int TWO = 3;
    private static final int ONE = 2;

    /**
     * Index of the grid cell last tapped; it starts at 0, so the first cell is drawn highlighted
     * before any tap.
     */
    private int POSITION= 0;
    /**
     * Compared with 大咖分享会 for position 2; it must be non-null once the list reaches three rows,
     * because equals is called on it.
     */
    private String FLAG;
    /**
     * A non-empty list must hold at least two entries, since indexes 1 and 0 are read here; a null
     * or empty list leaves all three sources empty, so getCount returns 0.
     */
    public ZhuantiAdapter(Context context, List<SpecialData> lis_data, String flag) {
        mContext = context;
        FLAG = flag;
        if ((lis_data == null) || lis_data.isEmpty()) {
            list_data = new ArrayList<SpecialData>();
            list_Article_Banner = new ArrayList<ArticleData>();
            list_video_Bar = new ArrayList<VideoBarDate>();
        } else {
            list_data = lis_data;
            list_video_Bar = list_data.get(1).getList_Grid();
            list_Article_Banner = list_data.get(0).getList_banner();
        }
    }

    /**
     * Repeats the constructor's split on new data without redrawing; call notifyDataSetChanged
     * afterwards so the ListView rebinds its rows.
     */
    public void setData(ArrayList<SpecialData> lis_data, String flag) {
        FLAG = flag;
        if ((lis_data == null) || lis_data.isEmpty()) {
            list_data = new ArrayList<SpecialData>();
            list_Article_Banner = new ArrayList<ArticleData>();
            list_video_Bar = new ArrayList<VideoBarDate>();
        } else {
            list_data = lis_data;
            list_video_Bar = list_data.get(1).getList_Grid();
            list_Article_Banner = list_data.get(0).getList_banner();
        }
    }

    @Override
    public int getCount() {
        return list_data.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are bound straight from list_data by position, so no item object is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Positions 0 and 1 are fixed to the banner and the grid. For example, with flag 大咖分享会
     * position 2 maps to ONE and position 3 to TWO, while any other flag maps position 2 to TWO as
     * well.
     */
    @Override
    public int getItemViewType(int position) {
        int defaultType;
        if (position == 0) {
            defaultType = BANNER;
        } else if (position == 1) {
            defaultType = GRID;
        }  else if (position == 2&&FLAG.equals("大咖分享会")) {
            defaultType = ONE;
        } else {
            defaultType = TWO;
        }
        return defaultType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stays null only if the type fell outside the four cases, which getItemViewType never
        // returns.
        View view = null;
        int type = getItemViewType(position);
        switch (type) {
            case BANNER:
                view = getItemBanner(convertView, position);
                break;
            case GRID:
                view = getArticleGrid(convertView);
                break;
            case ONE:
                view = getone(position,convertView);
                break;

            case TWO:
                view = getParmer(convertView,position);
                break;

        }
        return view;
    }
    /***
     * 专题条目 精彩预告 正在进行
     * @param position
     * @param convertView
     * @return
     */
    private View getone(int position, View convertView) {
        // A new layout is inflated on every call and convertView is not reused, so each bind
        // creates fresh views and a fresh holder.
        ItemTagZXBHolder TagHolder = new ItemTagZXBHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_special_more_item_titles, null);
        TagHolder.article_item_one_name_tv = (TextView) convertView.findViewById(R.id.article_item_one_name_tv);
        TagHolder.article_item_one_time_tv = (TextView) convertView.findViewById(R.id.article_item_one_time_tv);
        TagHolder.article_item_one_site_tv = (TextView) convertView.findViewById(R.id.article_item_one_site_tv);
        TagHolder.more = (TextView) convertView.findViewById(R.id.more);
        TagHolder.article_item_one_titile_img1 = (ImageView) convertView.findViewById(R.id.article_item_one_titile_img1);

        TagHolder.article_item_titile_tv = (TextView) convertView.findViewById(R.id.article_item_titile_tv);
        TagHolder.article_item_book_tv = (TextView) convertView.findViewById(R.id.article_item_book_tv);

        TagHolder.article_item_titile_img = (ImageView) convertView.findViewById(R.id.article_item_titile_img);
        TagHolder.article_item_book_img = (ImageView) convertView.findViewById(R.id.article_item_book_img);
        TagHolder.article_item_one_site_img = (ImageView) convertView.findViewById(R.id.article_item_one_site_img);
        TagHolder.article_item_one_site_img.setVisibility(View.GONE);
        TagHolder.article_item_titile_tv.setText("精彩预告");
        TagHolder.article_item_book_tv.setText("正在进行");

        TagHolder.article_item_titile_img.setBackgroundResource(R.mipmap.home_message_img);
        TagHolder.article_item_book_img.setBackgroundResource(R.mipmap.home_study_img);
        // The more link opens SpecialMoreActivity from the adapter's context.
        TagHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,SpecialMoreActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Title and cover come from the SpecialData at this row's own index.
        TagHolder.article_item_one_name_tv.setText(list_data.get(position).getTP_TITLE());

        ImageLoaderUtil.getInstance().loadImage(list_data.get(position).getTP_COVER_IMAGE(),TagHolder.article_item_one_titile_img1);
        return convertView;
    }

    /**
     * 专题列表条目
     * @param convertView
     * @param position
     * @return
     */
    private View getParmer(View convertView, final int position) {
        // Like getone, it inflates anew on each call rather than reusing convertView.
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_special_share_list_item,null);
        holder.special_list_item_tv = (TextView) convertView.findViewById(R.id.special_list_item_tv);
        holder.special_list_comment_tv = (TextView) convertView.findViewById(R.id.special_list_comment_tv);
        holder.special_list_item_img = (ImageView) convertView.findViewById(R.id.special_list_item_img);

        holder.special_list_item_tv.setText(list_data.get(position).getTP_TITLE());
        // String concatenation turns a null tag into the text null after the 标签： prefix.
        holder.special_list_comment_tv.setText("标签："+list_data.get(position).getTag());
        ImageLoaderUtil.getInstance().loadImage(list_data.get(position).getTP_COVER_IMAGE(),holder.special_list_item_img);

        return convertView;
    }

    /**
     * 轮播图
     *
     * @param convertView
     * @param position
     * @return
     */
    private View getItemBanner(View convertView, int position) {
        // The banner is built only when no recycled view is offered. A recycled banner row is
        // returned as it was, so banner data supplied later through setData does not reach an
        // existing banner view.
        if (convertView == null) {
            if (position == 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.article_adapter_banner, null);
                mBannerView = (BannerView_Article) convertView.findViewById(R.id.banner_view);
                mBannerView.init(list_Article_Banner);
                mBannerView.setIndicator((BannerIndicatorView) convertView.findViewById(R.id.banner_indicator_view));
            }
        }
        return convertView;
    }


    // 专题viewholder
    class ViewHolder {
        public TextView special_list_item_tv;
        public TextView special_list_comment_tv;
        public ImageView special_list_item_img;
    }

    class ItemTagZXBHolder {
        public TextView article_item_one_name_tv;
        public ImageView article_item_one_titile_img1;
        public TextView more;
        public TextView article_item_one_time_tv;
        public TextView article_item_one_site_tv;
        public ImageView article_item_titile_img;
        public TextView article_item_titile_tv;
        public ImageView article_item_book_img;
        public TextView article_item_book_tv;
        public ImageView  article_item_one_site_img;
    }

    /**
     * 九宫格布局
     *
     * @param view
     * @return
     */
    private View getArticleGrid(View view) {
        GridViewHolder gridviewHolder;
        // Unlike the other row builders, the grid reuses a recycled view and takes its
        // GridViewHolder from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.zhuanti_grid, null);
            gridviewHolder = new GridViewHolder();
            gridviewHolder.articleLlayout = (LinearLayout) view.findViewById(R.id.article_llayout);
            gridviewHolder.articleDecisionImg = (ImageView) view.findViewById(R.id.article_decision_img);
            gridviewHolder.articleDecisionTv = (TextView) view.findViewById(R.id.article_decision_tv);
            gridviewHolder.articleTopicTv = (TextView) view.findViewById(R.id.article_topic_tv);
            gridviewHolder.articleLlayout1 = (LinearLayout) view.findViewById(R.id.article_llayout1);
            gridviewHolder.articleVulesImg = (ImageView) view.findViewById(R.id.article_vules_img);
            gridviewHolder.articleVulesTv = (TextView) view.findViewById(R.id.article_vules_tv);
            gridviewHolder.articleLlayout2 = (LinearLayout) view.findViewById(R.id.article_llayout2);
            gridviewHolder.articleEquityImg = (ImageView) view.findViewById(R.id.article_equity_img);
            gridviewHolder.articleEquityTv = (TextView) view.findViewById(R.id.article_equity_tv);
            gridviewHolder.articleLlayout3 = (LinearLayout) view.findViewById(R.id.article_llayout3);
            gridviewHolder.articleInnovationImg = (ImageView) view.findViewById(R.id.article_innovation_img);
            gridviewHolder.articleInnovationTv = (TextView) view.findViewById(R.id.article_innovation_tv);
            view.setTag(gridviewHolder);
        } else {
            gridviewHolder = (GridViewHolder) view.getTag();
        }
        // Only the first two cells are bound, and these arrays set that limit, so list_video_Bar
        // must not hold more than two entries or the loop indexes past them.
        ImageView[] img = {gridviewHolder.articleDecisionImg, gridviewHolder.articleVulesImg};
        TextView[] article_tvs = {gridviewHolder.articleDecisionTv, gridviewHolder.articleVulesTv};
        LinearLayout[] llyout = {gridviewHolder.articleLlayout, gridviewHolder.articleLlayout1};
        //九宫格中的Grid_item布局文字和图片赋值

            for (int i = 0; i < list_video_Bar.size(); i++) {
                llyout[i].setVisibility(View.VISIBLE);
                // The cell whose index equals POSITION gets red text and the others black; after a
                // tap on cell 1, the next bind draws cell 1 red and cell 0 black.
                if (POSITION == i) {
                    article_tvs[i].setTextColor(Color.parseColor("#ee1e1e"));
                } else {
                    article_tvs[i].setTextColor(Color.parseColor("#000000"));
                }
                article_tvs[i].setText(list_video_Bar.get(i).getNG_NAME());

                String img_url = list_video_Bar.get(i).getNG_ICON();
                ImageLoaderUtil.getInstance().loadImage(img_url, img[i]);
            }
        //九宫格中的Grid_item的设置点击监听
        for (int i = 0; i < llyout.length; i++) {
            final int position = i;
            llyout[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // POSITION is stored before the callback so the highlight follows the tap on
                    // the next bind; the listener must be registered first, because it is called
                    // without a null check.
                    POSITION = position;
                    gridOnclickListener.zhuantiGridOnclick(v);
                }
            });
        }
        // The topic text opens TopicActivity from the adapter's context.
        gridviewHolder.articleTopicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TopicActivity.class);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * 九宫格中的Grid_item的点击回调
     *
     */
    public interface GridOnclickListener {
        public abstract void zhuantiGridOnclick(View v);
    }

    private GridOnclickListener gridOnclickListener;

    public void setArticleGridOnclickListener(GridOnclickListener articleGridOnclickListener) {
        this.gridOnclickListener = articleGridOnclickListener;
    }

    /**
     * Cached lookups for the grid layout, stored as the view tag so a recycled grid row skips
     * findViewById.
     */
    class GridViewHolder {
        LinearLayout articleLlayout;
        ImageView articleDecisionImg;
        TextView articleDecisionTv;
        TextView articleTopicTv;
        LinearLayout articleLlayout1;
        ImageView articleVulesImg;
        TextView articleVulesTv;
        LinearLayout articleLlayout2;
        ImageView articleEquityImg;
        TextView articleEquityTv;
        LinearLayout articleLlayout3;
        ImageView articleInnovationImg;
        TextView articleInnovationTv;
    }

}
