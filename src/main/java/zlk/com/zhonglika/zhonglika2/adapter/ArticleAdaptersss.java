/*
 * Fills a list with an announcement banner at position 0 and article rows after it. Unlike the
 * banner of ArticleAdapter, this banner always shows the first element of a separate announcement
 * list passed to the constructor. getItemViewType picks the layout, getView sends the position to
 * the matching builder, and getViewTypeCount keeps recycled views of the two layouts apart. Each
 * builder inflates once, caches its child views in a holder set as the view's tag, and rebinds on
 * reuse. Cover addresses are URL-decoded as UTF-8 and then loaded with Glide.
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
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleAnnouncement;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleListData;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class ArticleAdaptersss extends BaseAdapter {


    private Context mContext;

    private LayoutInflater inflater;
    public static BitmapCache mBitmapCache;
    private List<ArticleListData> datas;
    /**
     * Source of the banner; only its element 0 is ever read, so the list must hold at least one
     * announcement whenever the banner is shown.
     */
    private List<ArticleAnnouncement> list_ArticleAnnouncements;


    private RequestQueue mQueue = null;


    private static final int BANNER = 0;


    private static final int ONE = 1;

    public ArticleAdaptersss(Activity context, List<ArticleListData> news, List<ArticleAnnouncement> list_ArticleAnnouncement) {
        // Both lists are kept by reference, so the adapter shows later changes to them once it is
        // told the data changed.
        datas = news;
        mContext = context;
        list_ArticleAnnouncements = list_ArticleAnnouncement;
        // 获取请求队列的方法
        mQueue = SharedRequestQueue.get(mContext);
        mBitmapCache = new BitmapCache(context);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        Log.i("Text","dd========="+ datas.size());
        // The count follows the article list alone, so the banner takes position 0 of it. With
        // three articles, the rows are the banner followed by positions 1 and 2.
        return datas.size();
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
    public int getItemViewType(int position) {
        // Position 0 is always the banner, and with a single entry there is no article row at all.
        if (datas.size() > 1 && position != 0) {
            return ONE;
        } else {
            return BANNER;
        }
    }

    /**
     * Types 0 and 1 always stay below this count; a one-item list only uses type 0.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case BANNER:
                convertView = getone(position, convertView);
                break;
            case ONE:
                convertView = getpareme(position, convertView);
                break;

            // Never reached, since only BANNER and ONE are returned.
            default:
                break;
        }
        return convertView;
    }


    /**
     * Ignores position and binds announcement 0. Because the banner only appears at position 0,
     * the same announcement always fills that row.
     */
    private View getone(int position, View convertView) {
        ItemTagZXBHolder TagHolder;
        if (convertView == null) {
            TagHolder = new ItemTagZXBHolder();
            convertView = inflater.inflate(R.layout.activity_article_item_titles, null);
            TagHolder.article_item_one_name_tv = (TextView) convertView.findViewById(R.id.article_item_one_name_tv);
            TagHolder.article_item_one_time_tv = (TextView) convertView.findViewById(R.id.article_item_one_time_tv);
            TagHolder.article_item_one_site_tv = (TextView) convertView.findViewById(R.id.article_item_one_site_tv);
            TagHolder.article_item_one_titile_img1 = (ImageView) convertView.findViewById(R.id.article_item_one_titile_img1);
            convertView.setTag(TagHolder);
        } else {
            TagHolder = (ItemTagZXBHolder) convertView.getTag();
        }
        Log.i("Text","dd=========yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy"+list_ArticleAnnouncements.get(0).getCPS_SECTION_NAME());
        TagHolder.article_item_one_name_tv.setText(list_ArticleAnnouncements.get(0).getCPS_SECTION_NAME());
        // The first ten characters of the begin and end dates are joined with " - ". A date
        // shorter than ten characters throws StringIndexOutOfBoundsException.
        String time = list_ArticleAnnouncements.get(0).getCPS_BEGIN_DATE().substring(0,10)+
                " - "+list_ArticleAnnouncements.get(0).getCPS_END_DATE().substring(0,10);
        TagHolder.article_item_one_time_tv.setText(time);
        TagHolder.article_item_one_site_tv.setText(list_ArticleAnnouncements.get(0).getCPS_SECTION_ADDRESS());

        try {
            if (list_ArticleAnnouncements.get(0).getGV_CONVER_IMAGES() != null) {
                // Decodes escapes such as "%20" back into characters before Glide receives the
                // address.
                String img_url = URLDecoder.decode(list_ArticleAnnouncements.get(0).getGV_CONVER_IMAGES(), "UTF-8");
                 Glide.with(mContext).load(img_url).into(TagHolder.article_item_one_titile_img1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 文章列表项的布局
     */
    public View getpareme(int position, View convertView) {
        // Article rows bind tag, comment count, read count and cover; unlike ArticleAdapter there
        // is no title view.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_article_list_item, null);
            holder.article_list_item_tv = (TextView) convertView.findViewById(R.id.article_list_item_tv);
            holder.article_list_comment_tv = (TextView) convertView.findViewById(R.id.article_list_comment_tv);
            holder.article_list_readnum_tv = (TextView) convertView.findViewById(R.id.article_list_readnum_tv);
            holder.article_list_item_img = (ImageView) convertView.findViewById(R.id.article_list_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.i("Text","dd=========ooooooooooooooooooooooooooooooooooooooooooooooooo00000000000000000000000000000"+datas.get(position).getTag());
        holder.article_list_item_tv.setText(datas.get(position).getTag());
        holder.article_list_comment_tv.setText("评论：" + datas.get(position).getCount());
        holder.article_list_readnum_tv.setText("阅读：" + datas.get(position).getRowNum());
        try {
            // With no cover address, nothing is loaded, so a recycled view keeps the image it last
            // showed.
            if (datas.get(position).getZAC_COVER_IMAGE() != null) {
                String img_url = URLDecoder.decode(datas.get(position).getZAC_COVER_IMAGE(), "UTF-8");
                // Decodes the picture at 200 by 200 pixels.
                Glide.with(mContext).load(img_url).override(200, 200).into(holder.article_list_item_img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Holder for the banner layout's child views, stored as the view's tag.
     */
    class ItemTagZXBHolder {
        public TextView article_item_one_name_tv;
        public TextView article_item_one_time_tv;
        public TextView article_item_one_site_tv;
        public ImageView article_item_one_titile_img1;
    }

    /**
     * Holder for the article layout's child views.
     */
    class ViewHolder {
        public TextView article_list_item_tv;
        public TextView article_list_comment_tv;
        public TextView article_list_readnum_tv;
        public ImageView article_list_item_img;
    }

}
