/*
 * Feeds a ListView whose first three rows are fixed headers and whose remaining rows are articles,
 * all taken from one list of ArticleListData. Entry 0 supplies the banner items, entry 1 the grid
 * entries and entry 2 the AnliZixunBean summary. getItemViewType maps position 0, 1, 2, and 3
 * onwards, to four row types, so a recycled view always matches its row's layout. Selection in the
 * grid and in the two header tabs is kept in AnliActivity's static POSITION and JINGCAI fields.
 * Clicks update these fields and call back through the two listener interfaces, which must be set
 * before any click.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.net.URLDecoder;
import java.util.ArrayList;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.AnliActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.AnliZixunBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleListData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView_Article;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class AnliAdapter extends BaseAdapter {

    /**
     * Each type value equals the position it is used for: BANNER is row 0, GRID row 1 and ONE row
     * 2, while TWO covers every later row. getItemBanner relies on this when it compares position
     * with BANNER.
     */
    private static final int BANNER = 0;//banner广告的条目类型
    private static final int GRID = 1;//grid图的条目类型
    private static final int ONE = 2;//包含新闻item的条目类型
    private static final int TWO = 3;
    private ArrayList<ArticleListData> list_articleData;//加载的数据》》条目
    private AnliZixunBean anliZixunBean;
    private ArrayList<VideoBarDate> list_article_grid;
    private ArrayList<ArticleData> list_banners;
    private BannerView_Article mBannerView;
    private Context mContext;
    private FragmentManager supportFragmentManager;
    private int POSITION = 0;
    /**
     * A null list gives empty data, so getCount is 0 and no row is drawn. A non-null list must
     * hold at least three entries, since entries 0 to 2 are read here for the banner, grid and
     * summary. supportFragmentManager is stored only in this branch.
     */
    public AnliAdapter(Context context, ArrayList<ArticleListData> list_articleData, FragmentManager supportFragmentManager) {
        this.mContext = context;
        if(list_articleData==null){
            this.list_articleData=new  ArrayList<ArticleListData>();
            list_article_grid=new ArrayList<VideoBarDate>();
            anliZixunBean = new AnliZixunBean();
            list_banners = new ArrayList<>();
        }else{
            this.list_articleData = list_articleData;
            list_banners=this.list_articleData.get(0).getArticleData_data();
            list_article_grid=this.list_articleData.get(1).getVideoBarDate_data();
            anliZixunBean = this.list_articleData.get(2).getAnliZixunBean();
            this.supportFragmentManager = supportFragmentManager;
        }
    }
    @Override
    public int getCount() {
        // The three header entries are counted too. A list of 5 entries shows banner, grid and
        // summary, then two article rows at positions 3 and 4.
        return list_articleData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View resultView = null;

        // Because getViewTypeCount reports four types, ListView passes a recycled view only to a
        // row of the same type, so each builder can reuse the view it receives.
        switch (getItemViewType(i)) {
            case BANNER:
                resultView = getItemBanner(view, i);
                break;
            case GRID:
                resultView = getArticleGrid(view);
                break;
            case ONE:
                resultView = getone(i,view);
                break;
            case TWO:
                resultView = getpareme(i,view);
                break;
        }
        return resultView;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (position == 0) {
            type = BANNER;
        } else if (position == 1) {
            type = GRID;
        } else if(position==2){
            type = ONE;
        } else {
            type = TWO;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // 四种条目类型：BANNER、GRID、ONE、TWO
        return TWO + 1;
    }
    /**
     * 加载轮播广告条目
     */
    private View getItemBanner(View resultView, int position) {

        // This runs only from getView for row 0, so the position test always holds. A recycled
        // banner view is returned unchanged: init and setIndicator run once per inflated view, and
        // mBannerView points at the most recently inflated one.
        if (resultView == null && position == BANNER) {
            resultView = LayoutInflater.from(mContext).inflate(R.layout.article_adapter_banner, null);

            mBannerView = (BannerView_Article) resultView.findViewById(R.id.banner_view);

            mBannerView.init(list_banners);
            mBannerView.setIndicator((BannerIndicatorView) resultView.findViewById(R.id.banner_indicator_view));

        }
        return resultView;
    }


    /**
     * 加载四个grid条目
     */
    private View getArticleGrid(View view) {
        ViewHolderArticleGrid viewHolderArticleGrid = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.learnarticle_grid, null);
            viewHolderArticleGrid = new ViewHolderArticleGrid();

            viewHolderArticleGrid.llHead = (LinearLayout) view.findViewById(R.id.ll_head);
            viewHolderArticleGrid.articleLlayout = (LinearLayout) view.findViewById(R.id.article_llayout);
            viewHolderArticleGrid.articleDecisionImg = (ImageView) view.findViewById(R.id.article_decision_img);
            viewHolderArticleGrid.articleDecisionTv = (TextView) view.findViewById(R.id.article_decision_tv);
            viewHolderArticleGrid.articleLlayout1 = (LinearLayout) view.findViewById(R.id.article_llayout1);
            viewHolderArticleGrid.articleVulesImg = (ImageView) view.findViewById(R.id.article_vules_img);
            viewHolderArticleGrid.articleVulesTv = (TextView) view.findViewById(R.id.article_vules_tv);
            viewHolderArticleGrid.articleLlayout2 = (LinearLayout) view.findViewById(R.id.article_llayout2);
            viewHolderArticleGrid.articleEquityImg = (ImageView) view.findViewById(R.id.article_equity_img);
            viewHolderArticleGrid.articleEquityTv = (TextView) view.findViewById(R.id.article_equity_tv);
            viewHolderArticleGrid.articleLlayout3 = (LinearLayout) view.findViewById(R.id.article_llayout3);
            viewHolderArticleGrid.articleInnovationImg = (ImageView) view.findViewById(R.id.article_innovation_img);
            viewHolderArticleGrid.articleInnovationTv = (TextView) view.findViewById(R.id.article_innovation_tv);
            view.setTag(viewHolderArticleGrid);
        } else {
            viewHolderArticleGrid = (ViewHolderArticleGrid) view.getTag();
        }

        // The four cells are gathered into parallel arrays, so index j addresses the image, label
        // and layout of cell j.
        ImageView[] img = new ImageView[]{viewHolderArticleGrid.articleDecisionImg, viewHolderArticleGrid.articleVulesImg,
                viewHolderArticleGrid.articleEquityImg, viewHolderArticleGrid.articleInnovationImg};

        TextView[] article_tvs = new TextView[]{viewHolderArticleGrid.articleDecisionTv, viewHolderArticleGrid.articleVulesTv,
                viewHolderArticleGrid.articleEquityTv, viewHolderArticleGrid.articleInnovationTv,};

        LinearLayout llyout[] = new LinearLayout[]{viewHolderArticleGrid.articleLlayout, viewHolderArticleGrid.articleLlayout1,
                viewHolderArticleGrid.articleLlayout2, viewHolderArticleGrid.articleLlayout3,};
        // Only as many cells as there are grid entries are made visible and filled, so
        // list_article_grid may hold at most four entries. Cells past its size keep the visibility
        // they had. Example: 3 entries with AnliActivity.POSITION 1 show cells 0 to 2, with cell
        // 1's label red (#ee1e1e) and the others black.
        for (int j = 0; j < list_article_grid.size(); j++) {
            llyout[j].setVisibility(View.VISIBLE);
            if(AnliActivity.POSITION==j){
                article_tvs[j].setTextColor(Color.parseColor("#ee1e1e"));
            }else{
                article_tvs[j].setTextColor(Color.parseColor("#000000"));
            }
            article_tvs[j].setText(list_article_grid.get(j).getNG_NAME());
            String img_url = list_article_grid.get(j).getNG_ICON();
            ImageLoaderUtil.getInstance().loadImage(img_url, img[j]);
        }
        // All four cells get a listener, even ones left hidden. A click stores the cell index in
        // AnliActivity.POSITION before calling onclickListener, so the new selection is already
        // recorded when the callback runs.
        for (int j=0;j<llyout.length;j++) {
            final int position = j;
            llyout[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnliActivity.POSITION=position;
                    onclickListener.articleGridOnclick(v);
                }
            });
        }
        return view;
    }

    /**
     * 加载数据到list中
     *
     * @param data
     */
    public void setData(ArrayList<ArticleListData> data) {
        // Replaces the list and rereads header entries 0 to 2, so the new list needs at least
        // three entries. Nothing is redrawn until notifyDataSetChanged is called, and an existing
        // banner view keeps the banners it was built with.
        this.list_articleData = data;
        list_banners=this.list_articleData.get(0).getArticleData_data();
        list_article_grid=this.list_articleData.get(1).getVideoBarDate_data();
        anliZixunBean = this.list_articleData.get(2).getAnliZixunBean();
    }

    class ViewHolderArticleGrid {
        LinearLayout llHead, articleLlayout, articleLlayout1, articleLlayout2, articleLlayout3;
        ImageView articleDecisionImg, articleVulesImg, articleEquityImg, articleInnovationImg;
        TextView articleDecisionTv, articleVulesTv, articleEquityTv, articleInnovationTv;
    }

    /**
     * Both must be set before a grid cell or header tab is clicked, since the click handlers call
     * them directly.
     */
    AriticleGridOnclickListener onclickListener;
    AnliGridOnclickListener anlionclickListener;

    public void setArticleGridOnclickListener(AriticleGridOnclickListener articleGridOnclickListener) {
        this.onclickListener = articleGridOnclickListener;
    }

    public interface AriticleGridOnclickListener {
        public void articleGridOnclick(View view);
    }
    public void setAnliGridOnclickListener(AnliGridOnclickListener anliGridOnclickListener) {
        this.anlionclickListener = anliGridOnclickListener;
    }

    /**
     * Declares the same method as AriticleGridOnclickListener. Grid clicks and tab clicks are told
     * apart only by which listener the adapter calls.
     */
    public interface AnliGridOnclickListener {
        public void articleGridOnclick(View view);
    }

    private View getone(final int position, View resultView){
        ItemTagZXBHolder TagHolder;
        if(resultView==null){
            TagHolder = new ItemTagZXBHolder();
            resultView = LayoutInflater.from(mContext).inflate(R.layout.activity_anli_item_titles, null);
            TagHolder.tv_huiyuan = (TextView) resultView.findViewById(R.id.tv_huiyuan);
            TagHolder.article_item_book_tv = (TextView) resultView.findViewById(R.id.article_item_book_tv);
            TagHolder.article_item_one_name_tv=(TextView)resultView.findViewById(R.id.article_item_one_name_tv);
            TagHolder.rl_main=(RelativeLayout) resultView.findViewById(R.id.rl_main);

            TagHolder.article_item_one_time_tv=(TextView)resultView.findViewById(R.id.article_item_one_time_tv);
            TagHolder.article_item_one_site_tv=(TextView)resultView.findViewById(R.id.article_item_one_site_tv);
            TagHolder.article_item_one_titile_img1=(ImageView)resultView.findViewById(R.id.article_item_one_titile_img1);

            resultView.setTag(TagHolder);
        } else {
            TagHolder = (ItemTagZXBHolder)resultView.getTag();
        }

        // JINGCAI picks the highlighted tab: true draws article_item_book_tv red and tv_huiyuan
        // black, and false does the reverse. The click handlers below set it before calling
        // anlionclickListener.
        if(AnliActivity.JINGCAI){
            TagHolder.tv_huiyuan.setTextColor(Color.parseColor("#000000"));
            TagHolder.article_item_book_tv.setTextColor(Color.parseColor("#ee1e1e"));
        }else{
            TagHolder.tv_huiyuan.setTextColor(Color.parseColor("#ee1e1e"));
            TagHolder.article_item_book_tv.setTextColor(Color.parseColor("#000000"));
        }

        // The summary is read from entry 2 of the current list on each bind, not from the
        // anliZixunBean field. A null summary hides rl_main.
        if (list_articleData.get(2).getAnliZixunBean()==null){
            TagHolder.rl_main.setVisibility(View.GONE);
        }else {
            TagHolder.rl_main.setVisibility(View.VISIBLE);
            TagHolder.article_item_one_name_tv.setText(list_articleData.get(2).getAnliZixunBean().getZAC_ABSTRACT());
            TagHolder.article_item_one_time_tv.setText(list_articleData.get(2).getAnliZixunBean().getZAC_PUBLISH());
            TagHolder.article_item_one_site_tv.setText(list_articleData.get(2).getAnliZixunBean().getZAC_ADDRESS());
            ImageLoaderUtil.getInstance().loadImage(list_articleData.get(2).getAnliZixunBean().getZAC_COVER_IMAGE(), TagHolder.article_item_one_titile_img1);
        }
        TagHolder.tv_huiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnliActivity.JINGCAI = false;
                anlionclickListener.articleGridOnclick(v);
            }
        });
        TagHolder.article_item_book_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnliActivity.JINGCAI = true;
                anlionclickListener.articleGridOnclick(v);
            }
        });
        return resultView;
    }

    public View getpareme(int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_article_list_item, null);
            holder.article_list_item_tv = (TextView) convertView.findViewById(R.id.article_list_item_tv);
            holder.article_list_item_tv1 = (TextView) convertView.findViewById(R.id.article_list_item_tv1);
            holder.article_list_comment_tv = (TextView) convertView.findViewById(R.id.article_list_comment_tv);
            holder.article_list_readnum_tv = (TextView) convertView.findViewById(R.id.article_list_readnum_tv);
            holder.article_list_item_img = (ImageView) convertView.findViewById(R.id.article_list_item_img);
            convertView.setTag(holder);// 将Holder存储到convertView中
        } else {
            /* 其他次数展示时，则可以直接从其Tag中取出Holder，而不需要重新创建 */
            holder = (ViewHolder) convertView.getTag();
        }
        // Article rows read the entry at their own position, so row 3 shows entry 3 of the same
        // list that held the headers. getCount is shown as the comment count and getRowNum as the
        // read count.
        holder.article_list_item_tv.setText(list_articleData.get(position).getTag());
        holder.article_list_comment_tv.setText("评论："+list_articleData.get(position).getCount());
        holder.article_list_readnum_tv.setText("阅读：" + list_articleData.get(position).getRowNum());

        holder.article_list_item_tv1.setText(list_articleData.get(position).getZAC_TITLE());

        try {
            // The cover URL is stored percent-encoded and is decoded as UTF-8 first, so "%2F"
            // becomes "/". A null cover clears the image. override(200, 200) has Glide size the
            // bitmap to 200×200 pixels instead of the view's size.
            if(list_articleData.get(position).getZAC_COVER_IMAGE()!=null){
            String img_url = URLDecoder.decode(list_articleData.get(position).getZAC_COVER_IMAGE(), "UTF-8");//UTF-8格式
            Glide.with(mContext).load(img_url).override(200, 200).into(holder.article_list_item_img);}
            else{
            Glide.with(mContext).load((String) null).into(holder.article_list_item_img);}
        } catch (Exception e) {
            // A malformed percent sequence makes URLDecoder.decode throw before Glide is called.
            // The exception is only printed, so the row keeps whatever image it showed before.
            e.printStackTrace();
        }


        return convertView;
    }

    class ViewHolder {
        public TextView article_list_item_tv, article_list_comment_tv, article_list_readnum_tv,article_list_item_tv1;
        public ImageView article_list_item_img;
    }

    /**
     * Views of the row-2 header: the two tabs and the summary's abstract, publish time, address
     * and cover, with rl_main the block hidden when there is no summary.
     */
    class ItemTagZXBHolder {
        public  TextView tv_huiyuan,article_item_book_tv,article_item_one_name_tv,article_item_one_time_tv,article_item_one_site_tv;
        public ImageView article_item_one_titile_img1;
        private RelativeLayout rl_main;
    }

}
