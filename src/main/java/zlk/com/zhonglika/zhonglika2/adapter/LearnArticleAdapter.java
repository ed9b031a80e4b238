/*
 * Feeds a ListView whose first three rows are special blocks and whose remaining rows are
 * articles, all taken from the one list passed to the constructor. The constructor takes banner
 * data from entry 0, category grid data from entry 1 and announcement data from entry 2. getView
 * asks getItemViewType for the row kind and hands the row to one of four builders, each reusing a
 * recycled view through a tag holder. The grid row stores the tapped cell in POSITION and forwards
 * the click to a listener the caller registers. That index decides which label is drawn red the
 * next time the grid is built.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleAnnouncement;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleListData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView_Article;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class LearnArticleAdapter extends BaseAdapter{

    /**
     * Row kinds returned by getItemViewType; ListView needs them to be the consecutive values 0 to
     * getViewTypeCount() - 1.
     */
    private static final int BANNER = 0;
    private static final int GRID = 1;
    private static final int ONE = 2;
    private static final int TWO = 3;
    /**
     * Index of the grid cell last tapped, starting at the first cell; it lives in the adapter, not
     * the holder, so it survives rebinds.
     */
    private int POSITION=0;
    private Context mContext;
    /**
     * Whole source list; its first three entries carry the section data, and each index from 3 up
     * is shown as an article row at the same position.
     */
    private ArrayList<ArticleListData> list_articleData;
    //公告 轮播图 GRID 列表集合
    private ArrayList<ArticleAnnouncement> list_articlegonggao;
    private ArrayList<ArticleData> list_banners;
    private ArrayList<VideoBarDate> list_article_grid;
    private FragmentManager supportFragmentManager;

    /**
     * With a null list all four lists are empty, so getCount is 0 and no row is ever built.
     * Otherwise the list must hold at least three entries, or get(2) throws
     * IndexOutOfBoundsException.
     */
    public LearnArticleAdapter(Context mContext, ArrayList<ArticleListData> list_articleData, FragmentManager supportFragmentManager) {
        this.mContext = mContext;

        if (list_articleData==null){
            this.list_articleData=new ArrayList<>();

            list_article_grid =new ArrayList<>();
            list_articlegonggao=new ArrayList<>();
            list_banners=new ArrayList<>();
        }else{
            this.list_articleData = list_articleData;
            //轮播图 GRID 筛选数据
            list_banners=list_articleData.get(0).getArticleData_data();
            list_article_grid =list_articleData.get(1).getVideoBarDate_data();

            list_articlegonggao=list_articleData.get(2).getArticleAnnouncement_data();

            this.supportFragmentManager=supportFragmentManager;
        }

    }

    @Override
    public int getCount() {
        // Counts the three section rows too, since they occupy positions 0 to 2 of the same list;
        // a list of 10 entries gives 3 section rows plus 7 article rows.
        return list_articleData.size();
    }

    @Override
    public Object getItem(int i) {
        // No row object is exposed; callers must read list_articleData by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);

        //1、轮播图
        //2、文章分类 GRID
        //3、公告
        //4、普通列表

        switch (type) {
            case BANNER:
                view = getItemBanner(view, BANNER);
                break;
            case GRID:
                view = getArticleGrid(view);
                break;
            case ONE:
                view=getone(i,view);
                break;
            case TWO:
                view=getpareme(i,view);
                break;
            // Not reached while getItemViewType returns only the four constants.
            default:
                view = null;
                break;
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed mapping: 0 banner, 1 grid, 2 announcement, any later position an article; for
        // example position 5 gives TWO and is bound from list_articleData.get(5).
        if (position == 0) {
            return BANNER;
        } else if (position == 1) {
            return GRID;
        }else if (position==2){
            return ONE;
        }
            return TWO;
    }

    @Override
    public int getViewTypeCount() {
        // Four kinds with values 0 to 3, so the count is the highest constant plus one.
        return TWO + 1;
    }

    /**
     * Last banner inflated; reassigned only when a fresh banner view is created.
     */
    private BannerView_Article mBannerView;
    private View getItemBanner(View view, int type) {
        // The banner is set up once per inflated view; a recycled banner view is returned
        // untouched, so later changes to list_banners are not pushed into it.
        if (view == null) {
            if (type == BANNER) {
                view = LayoutInflater.from(mContext).inflate(R.layout.article_adapter_banner, null);

                mBannerView = (BannerView_Article) view.findViewById(R.id.banner_view);
                mBannerView.init(list_banners);
                mBannerView.setIndicator((BannerIndicatorView) view.findViewById(R.id.banner_indicator_view));
            }
        }
        return view;
    }

    private View getArticleGrid(View view) {
        ViewHolderArticleGrid holder;
        if (view==null){
            view = LayoutInflater.from(mContext).inflate(R.layout.learnarticle_grid,null);
            holder=new ViewHolderArticleGrid();

            holder.llHead=(LinearLayout) view.findViewById(R.id.ll_head);

            holder.articleLlayout=(LinearLayout) view.findViewById(R.id.article_llayout);
            holder.articleDecisionImg=(ImageView) view.findViewById(R.id.article_decision_img);
            holder.articleDecisionTv=(TextView) view.findViewById(R.id.article_decision_tv);

            holder.articleLlayout1=(LinearLayout) view.findViewById(R.id.article_llayout1);
            holder.articleVulesImg=(ImageView) view.findViewById(R.id.article_vules_img);
            holder.articleVulesTv=(TextView) view.findViewById(R.id.article_vules_tv);

            holder.articleLlayout2=(LinearLayout) view.findViewById(R.id.article_llayout2);
            holder.articleEquityImg=(ImageView) view.findViewById(R.id.article_equity_img);
            holder.articleEquityTv=(TextView) view.findViewById(R.id.article_equity_tv);

            holder.articleLlayout3=(LinearLayout) view.findViewById(R.id.article_llayout3);
            holder.articleInnovationImg=(ImageView) view.findViewById(R.id.article_innovation_img);
            holder.articleInnovationTv=(TextView) view.findViewById(R.id.article_innovation_tv);

            view.setTag(holder);

        }else{

            holder=(ViewHolderArticleGrid) view.getTag();
        }
        //文章 图片、TV集合
        ImageView[] img={holder.articleDecisionImg,holder.articleVulesImg,holder.articleEquityImg,holder.articleInnovationImg};
        TextView[] article_tvs={holder.articleDecisionTv,holder.articleVulesTv,holder.articleEquityTv,holder.articleInnovationTv};
        LinearLayout[] llyout={holder.articleLlayout,holder.articleLlayout1,holder.articleLlayout2,holder.articleLlayout3};

        // list_article_grid must hold at most four entries, since a fifth index would overrun
        // these four-element arrays.
        for (int i = 0; i <list_article_grid.size() ; i++) {
            llyout[i].setVisibility(View.VISIBLE);

            // Only the cell matching POSITION is red; with the initial POSITION of 0 the first
            // category is highlighted.
            if (POSITION==i){
                article_tvs[i].setTextColor(Color.parseColor("#ee1e1e"));
            }else{
                article_tvs[i].setTextColor(Color.parseColor("#000000"));
            }

            article_tvs[i].setText(list_article_grid.get(i).getNG_NAME());
            String img_url=list_article_grid.get(i).getNG_ICON();
            ImageLoaderUtil.getInstance().loadImage(img_url, img[i]);
        }

        //监听
        for (int i = 0; i < llyout.length; i++) {
            final int position = i;
            llyout[i].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storing the index alone repaints nothing; the red highlight moves
                            // only when the adapter rebuilds this row, for example after
                            // notifyDataSetChanged. setArticleGridOnclickListener must have been
                            // called before the first tap, because the listener is called here
                            // without a null check.
                            POSITION=position;
                            onclickListener.articleGridOnclick(v);
                        }
                    }
            );
        }

        return view;
    }

    //点击 接口 回调
    AriticleGridOnclickListener onclickListener;

    public interface AriticleGridOnclickListener{
        void articleGridOnclick(View view);
    }

    public void setArticleGridOnclickListener(AriticleGridOnclickListener articleGridOnclickListener){
        this.onclickListener=articleGridOnclickListener;
    }

    /**
     * Binds the single announcement row from the first announcement entry; the row position i is
     * not used, so list_articlegonggao must hold at least one entry.
     */
    private View getone(int i, View view) {
        ItemTagZXBHolder TagHolder;

        if (view == null) {
            TagHolder = new ItemTagZXBHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.activity_article_item_titles, null);

            TagHolder.article_item_one_name_tv = (TextView)view.findViewById(R.id.article_item_one_name_tv);
            TagHolder.article_item_one_time_tv= (TextView) view.findViewById(R.id.article_item_one_time_tv);
            TagHolder.article_item_one_site_tv = (TextView)view.findViewById(R.id.article_item_one_site_tv);
            TagHolder.article_item_one_titile_img1 = (ImageView) view.findViewById(R.id.article_item_one_titile_img1);

            view.setTag(TagHolder);
        } else {
            TagHolder = (ItemTagZXBHolder) view.getTag();
        }
        /**
         * 模拟 循环
         */
        for (int j = 0; j < 1; j++) {
            Log.i("Text","dd=========yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy"+
                    list_articlegonggao.get(j).getCPS_SECTION_NAME());
            //给控件绑值
            TagHolder.article_item_one_name_tv.setText(list_articlegonggao.get(j).getCPS_SECTION_NAME());
            // Keeps the first ten characters of the begin and end values and joins them with " -
            // "; each value must be at least ten characters long, or substring throws
            // StringIndexOutOfBoundsException, which is not caught here.
            String time=list_articlegonggao.get(j).getCPS_BEGIN_DATE().substring(0,10)+" - "+list_articlegonggao.get(j).getCPS_END_DATE().substring(0,10);
            TagHolder.article_item_one_time_tv.setText(time);
            TagHolder.article_item_one_site_tv.setText(list_articlegonggao.get(j).getCPS_SECTION_ADDRESS());
            String img_url1 = null;
            try {
                // The stored image address is URL-encoded, so it is decoded as UTF-8 before Glide
                // loads it; a null address skips the load.
                if (list_articlegonggao.get(j).getGV_CONVER_IMAGES()!=null){
                    img_url1 = URLDecoder.decode(list_articlegonggao.get(j).getGV_CONVER_IMAGES(),"UTF-8");

                    Glide.with(mContext).load(img_url1).into(TagHolder.article_item_one_titile_img1);
                }


            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                e.printStackTrace();
            }

            Log.i("Text","dd=========ooooooooooooooooooooooooooooooooooooooooooooooooo"+time);

        }
        return view;
    }

    /**
     * Binds an article row straight from list_articleData at the same position, showing its tag,
     * title, comment count and read count.
     */
    public View getpareme(int i, View view){
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_article_list_item, null);

            holder.article_list_item_tv = (TextView) view.findViewById(R.id.article_list_item_tv);
            holder.article_list_item_tv1 = (TextView) view.findViewById(R.id.article_list_item_tv1);
            holder.article_list_comment_tv = (TextView) view.findViewById(R.id.article_list_comment_tv);
            holder.article_list_readnum_tv = (TextView) view.findViewById(R.id.article_list_readnum_tv);
            holder.article_list_item_img = (ImageView) view.findViewById(R.id.article_list_item_img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.article_list_item_tv.setText(list_articleData.get(i).getTag());
        // The labels mean "comments:" and "reads:"; the read label shows the value of getRowNum.
        holder.article_list_comment_tv.setText("评论："+list_articleData.get(i).getCount());
        holder.article_list_readnum_tv.setText("阅读："+list_articleData.get(i).getRowNum());
        holder.article_list_item_tv1.setText(list_articleData.get(i).getZAC_TITLE());
        String img_url = null;
        try {
            if (list_articleData.get(i).getZAC_COVER_IMAGE()!=null) {
                img_url = URLDecoder.decode(list_articleData.get(i).getZAC_COVER_IMAGE(),"UTF-8");
                // override(200, 200) makes Glide decode the cover at 200 by 200 pixels rather than
                // at the source size.
                Glide.with(mContext).load(img_url).override(200, 200).into(holder.article_list_item_img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;


    }

    /**
     * Caches the article row's child views so recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView article_list_item_tv;
        public TextView article_list_item_tv1;
        public TextView article_list_comment_tv;
        public TextView article_list_readnum_tv;
        public ImageView article_list_item_img;
    }

    /**
     * Holds the grid row's four cells, each a layout with an icon and a label, in the order the
     * parallel arrays in getArticleGrid expect.
     */
    class ViewHolderArticleGrid{
        LinearLayout  llHead,articleLlayout,articleLlayout1,articleLlayout2,articleLlayout3;
        ImageView articleDecisionImg,articleVulesImg,articleEquityImg,articleInnovationImg;
        TextView articleDecisionTv,articleVulesTv,articleEquityTv,articleInnovationTv;
    }

    //公告 item
    class ItemTagZXBHolder {
        /**
         * View cache for the announcement row built by getone.
         */
        public TextView article_item_one_name_tv;
        public TextView article_item_one_time_tv;
        public TextView article_item_one_site_tv;
        public ImageView article_item_one_titile_img1;
    }
}
