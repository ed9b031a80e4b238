/*
 * Feeds a ListView of article rows from one list of Article. Entry 0 carries the banner list,
 * entry 1 carries the grid list, and each entry from index 2 on is an article row. The constructor
 * and setData pull the banner and grid lists out of the first two entries. getItemViewType then
 * picks a banner, grid, three-image or single-image layout per position, and getView passes it to
 * the matching builder. Each builder reuses a recycled view when its tag shows that the view fits,
 * and otherwise inflates anew. Tapping a grid cell opens the article in
 * WebViewActivityWithpinglun.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Article;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleGrid;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 文章适配器：第 0 项为轮播图，第 1 项为九宫格，其余为文章条目
 */
public class ZldongtaiAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Set to the banner created by the latest inflation of row 0.
     */
    private BannerView mBannerView;
    private ArrayList<Home_Banner> list_home_banner;
    private ArrayList<Article> list_article;
    private ArrayList<ArticleGrid> list_articleGrid;

    private static final int GRID = 1;
    private static final int BANNER = 0;
    private static final int TWO = 3;
    private static final int ONE = 2;

    /**
     * A non-empty list must hold at least two entries because indexes 0 and 1 are read; a null or
     * empty list gives empty lists and a count of 0.
     */
    public ZldongtaiAdapter(Context context, ArrayList<Article> lis_data) {
        mContext = context;
        if ((lis_data == null) || lis_data.isEmpty()) {
            list_home_banner = new ArrayList<Home_Banner>();
            list_articleGrid = new ArrayList<ArticleGrid>();
            list_article = new ArrayList<Article>();
        } else {
            list_article = lis_data;
            //获取图片滚动集合
            list_home_banner = list_article.get(0).getBanners();
            //获取九宫格分类集合
            list_articleGrid = list_article.get(1).getArticleGrids();
        }
    }

    @Override
    public int getCount() {
        return list_article.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows bind from list_article by position, so no item object is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Beyond the first two positions the type follows AC_STYLE: "3" gives ONE and any other value
     * gives TWO, so styles "1" and "5" both give TWO. AC_STYLE must be non-null, because equals is
     * called on it.
     */
    @Override
    public int getItemViewType(int position) {
        int defaultType;
        if (position == 0) {
            defaultType = BANNER;
        } else if (position == 1) {
            defaultType = GRID;
        }  else if (list_article.get(position).getAC_STYLE().equals("3")) {
            defaultType = ONE;
        } else {
            defaultType = TWO;
        }
        return defaultType;
    }

    @Override
    public int getViewTypeCount() {
        // BANNER、GRID、ONE、TWO 四种类型
        return TWO + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Each builder receives the recycled view and returns the one to show, which may be a new
        // inflation.
        switch (type) {
            case BANNER:
                convertView = getItemBanner(convertView, position);
                break;
            case GRID:
                convertView = getArticleGrid(convertView);
                break;
            case ONE:
                convertView = getArticlefor3(convertView, position);
                break;

            case TWO:
                convertView = getArticle(convertView, position);
                break;

        }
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
        // The banner is rebuilt when no recycled view is offered or when the recycled view was
        // initialised with other banners, for example after a reload and setData.
        if (convertView == null || !list_home_banner.equals(convertView.getTag())) {
            if (position == 0) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_banner, null);
                mBannerView = (BannerView) convertView.findViewById(R.id.banner_view);
                mBannerView.init(list_home_banner);
                mBannerView.setIndicator((BannerIndicatorView) convertView.findViewById(R.id.banner_indicator_view));
                // A copy is stored so that later in-place changes to list_home_banner do not also
                // change the tag. The next bind compares element by element with ArrayList.equals;
                // a tag of [a, b] against a new list [c] differs, so the banner is rebuilt.
                convertView.setTag(new ArrayList<Home_Banner>(list_home_banner));
            }

        }

        return convertView;
    }

    /**
     * 九宫格布局
     *
     * @param convertView
     * @return
     */
    private View getArticleGrid(View convertView) {
        ViewHolderArticleGrid viewHolderArticleGrid;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.article_grid, null);
            viewHolderArticleGrid = new ViewHolderArticleGrid();
            viewHolderArticleGrid.gd_article = (GridView) convertView.findViewById(R.id.gv_article);
            convertView.setTag(viewHolderArticleGrid);
        } else {
            viewHolderArticleGrid = (ViewHolderArticleGrid) convertView.getTag();
        }
        // A new ArticleGridAdapter over the current grid list is set on every bind, so a reused
        // grid row still shows data passed in through setData.
        viewHolderArticleGrid.gd_article.setAdapter(new ArticleGridAdapter(mContext, list_articleGrid));
        viewHolderArticleGrid.gd_article.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field list_articleGrid is read when the tap happens, so the current list
                // supplies the AC_ID; the id goes into both the detail URL and the ID extra.
                String url = "https://app.example/articledetailAPP.html?ATY_ID=" + list_articleGrid.get(position).getAC_ID();
                Intent intent = new Intent(mContext, WebViewActivityWithpinglun.class);
                intent.putExtra("URL", url);
                intent.putExtra("ID", list_articleGrid.get(position).getAC_ID());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 三图文章条目
     *
     * @param convertView
     * @param position
     * @return
     */
    private View getArticlefor3(View convertView, int position) {
        ViewHolderArticlefor3 viewHolderArticlefor3;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.article_itemfor3, null);
            viewHolderArticlefor3 = new ViewHolderArticlefor3();
            viewHolderArticlefor3.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolderArticlefor3.ivIcon1 = (ImageView) convertView.findViewById(R.id.iv_icon1);
            viewHolderArticlefor3.ivIcon2 = (ImageView) convertView.findViewById(R.id.iv_icon2);
            viewHolderArticlefor3.ivIcon3 = (ImageView) convertView.findViewById(R.id.iv_icon3);
            viewHolderArticlefor3.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolderArticlefor3.tvPinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
            convertView.setTag(viewHolderArticlefor3);
        } else {
            viewHolderArticlefor3 = (ViewHolderArticlefor3) convertView.getTag();
        }
        // Each image view loads its own cover field, covers 1 to 3 in order.
        viewHolderArticlefor3.tvTitle.setText(list_article.get(position).getAC_TITLE());
        ImageLoaderUtil.getInstance().loadImage(list_article.get(position).getAC_COVER_IMAGE(), viewHolderArticlefor3.ivIcon1);
        ImageLoaderUtil.getInstance().loadImage(list_article.get(position).getAC_COVER_IMAGE2(), viewHolderArticlefor3.ivIcon2);
        ImageLoaderUtil.getInstance().loadImage(list_article.get(position).getAC_COVER_IMAGE3(), viewHolderArticlefor3.ivIcon3);
        viewHolderArticlefor3.tvDate.setText(list_article.get(position).getAC_LAST_UPDATE_DATE() + " 示例机构");
        // Shows 评论：4  浏览：120 for 4 comments and 120 views, with two spaces between the parts,
        // where getArticle uses one.
        viewHolderArticlefor3.tvPinglun.setText("评论：" + list_article.get(position).getCommentCount() + "  浏览：" + list_article.get(position).getAC_VIEW_NUMBER());

        return convertView;
    }

    /**
     * 首页内容的item
     *
     * @param convertView
     * @param position
     * @return
     */
    private View getArticle(View convertView, int position) {


        ViewHolderArticle viewHolderArticle;
        // The layout is chosen from AC_STYLE when inflating. Style "5" and all other styles
        // share type TWO, so a recycled view built for the other style is inflated again.
        boolean style5 = list_article.get(position).getAC_STYLE().equals("5");
        // The cast expects any recycled TWO view to carry a ViewHolderArticle tag, which holds
        // because only this method builds TWO views. A recycled style-5 view offered for style "1"
        // has isStyle5 true against false, so itemfor1 is inflated.
        if (convertView == null || ((ViewHolderArticle) convertView.getTag()).isStyle5 != style5) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (style5) {
                convertView = inflater.inflate(R.layout.article_itemfor5, null);
            } else {
                convertView = inflater.inflate(R.layout.article_itemfor1, null);

            }

            viewHolderArticle = new ViewHolderArticle();
            viewHolderArticle.isStyle5 = style5;
            // Both layouts must define these four ids, because the same holder is filled from
            // either one.
            viewHolderArticle.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolderArticle.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolderArticle.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolderArticle.tvPinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
            convertView.setTag(viewHolderArticle);
        } else {
            viewHolderArticle = (ViewHolderArticle) convertView.getTag();
        }
        ImageLoaderUtil.getInstance().loadImage(list_article.get(position).getAC_COVER_IMAGE(), viewHolderArticle.ivIcon);
        viewHolderArticle.tvTitle.setText(list_article.get(position).getAC_TITLE());
        viewHolderArticle.tvDate.setText(list_article.get(position).getAC_LAST_UPDATE_DATE() + " 示例机构");
        viewHolderArticle.tvPinglun.setText("评论：" + list_article.get(position).getCommentCount() + " 浏览：" + list_article.get(position).getAC_VIEW_NUMBER());

        return convertView;
    }


    // 首页内容viewHolder
    class ViewHolderArticle {
        /**
         * Records which layout the row was inflated with; the recycling check in getArticle reads
         * it.
         */
        public boolean isStyle5;
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvDate;
        public TextView tvPinglun;
    }

    //九宫格的viewHolder
    class ViewHolderArticleGrid {
        /**
         * Holds the inner GridView so a recycled grid row skips the lookup.
         */
        public GridView gd_article;
    }

    // 三图条目的viewHolder
    class ViewHolderArticlefor3 {
        public TextView tvTitle;
        public ImageView ivIcon1;
        public ImageView ivIcon2;
        public ImageView ivIcon3;
        public TextView tvDate;
        public TextView tvPinglun;
    }

    /**
     * 更新数据
     * @param list_article
     */
    public void setData(ArrayList<Article> list_article) {
        // Null or empty input resets all three lists to empty and returns; any other input needs
        // at least two entries. The ListView redraws only after the caller invokes
        // notifyDataSetChanged.
        if ((list_article == null) || list_article.isEmpty()) {
            this.list_article = new ArrayList<Article>();
            list_home_banner = new ArrayList<Home_Banner>();
            list_articleGrid = new ArrayList<ArticleGrid>();
            return;
        }
        this.list_article = list_article;
        list_home_banner = list_article.get(0).getBanners();
        list_articleGrid = list_article.get(1).getArticleGrids();
    }


}
