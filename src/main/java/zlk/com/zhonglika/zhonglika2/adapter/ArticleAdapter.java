/*
 * Feeds a list with two row layouts: position 0 is an announcement banner (section name, date
 * range, address, cover image) and every later position is an article row (tag, title, comment and
 * read counts, cover image). getView asks getItemViewType which builder to use, and
 * getViewTypeCount lets the list hand each builder only recycled views of its own layout. Both
 * builders inflate a layout once, keep its child views in a holder stored as the view's tag, and
 * rebind text and image on every call. Cover addresses are URL-decoded as UTF-8 before Glide loads
 * them. The banner reads the announcement list carried by the list entry at the same position.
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

public class ArticleAdapter extends BaseAdapter {


    private Context mContext;

    private LayoutInflater inflater;
    /**
     * Static, so every new adapter replaces the one instance shared by all adapters of this class.
     */
    public static BitmapCache mBitmapCache;
    /**
     * The caller's list itself is kept, so later edits to it show only after the adapter is told
     * the data changed.
     */
    private List<ArticleListData> datas;


    private RequestQueue mQueue = null;


    /**
     * View type values must run from 0 up to getViewTypeCount() minus one, because the list uses
     * them to index its recycled views.
     */
    private static final int BANNER = 0;


    private static final int ONE = 1;

    public ArticleAdapter(Activity context, List<ArticleListData> news, List<ArticleAnnouncement> list_ArticleAnnouncement) {
        datas = news;
        mContext = context;
        // 获取请求队列的方法
        mQueue = SharedRequestQueue.get(mContext);
        mBitmapCache = new BitmapCache(context);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        Log.i("Text","dd========="+ datas.size());
        // The banner takes a position of its own, so five entries give one banner row and four
        // article rows.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Nothing is looked up here; callers read items from the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, or any position of a list of at most one entry, is a banner. With five
        // entries, position 0 gives BANNER and positions 1 to 4 give ONE. With one entry, only
        // position 0 exists and it is a banner.
        if (datas.size() > 1 && position != 0) {
            return ONE;
        } else {
            return BANNER;
        }
    }

    /**
     * Must stay above every type returned by getItemViewType. Types 0 and 1 always fit, whatever
     * the number of items.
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

            // getItemViewType returns only BANNER or ONE, so this branch does nothing and the view
            // is returned unchanged.
            default:
                break;
        }
        return convertView;
    }


    /**
     * Only called for position 0, so it reads the first announcement of the first list entry. That
     * announcement list must not be empty.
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
        Log.i("Text","dd=========yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy"+datas.get(position).getMarticleAnnouncement().get(position).getCPS_SECTION_NAME());
        TagHolder.article_item_one_name_tv.setText(datas.get(position).getMarticleAnnouncement().get(position).getCPS_SECTION_NAME());
        // Each date keeps only its first ten characters, so a value with a trailing time part
        // shows just its leading part. A date shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        String time = datas.get(position).getMarticleAnnouncement().get(position).getCPS_BEGIN_DATE().substring(0,10)+
                " - "+datas.get(position).getMarticleAnnouncement().get(position).getCPS_END_DATE().substring(0,10);
        TagHolder.article_item_one_time_tv.setText(time);
        TagHolder.article_item_one_site_tv.setText(datas.get(position).getMarticleAnnouncement().get(position).getCPS_SECTION_ADDRESS());

        try {
            // With no cover address, no load starts and the image view keeps whatever it showed
            // before.
            if (datas.get(position).getMarticleAnnouncement().get(position).getGV_CONVER_IMAGES() != null) {
                // Decoding turns escapes back into characters, e.g. "%2F" into "/", so Glide
                // receives a plain address.
                String img_url = URLDecoder.decode(datas.get(position).getMarticleAnnouncement().get(position).getGV_CONVER_IMAGES(), "UTF-8");
                 Glide.with(mContext).load(img_url).into(TagHolder.article_item_one_titile_img1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("Text","dd=========ooooooooooooooooooooooooooooooooooooooooooooooooo"+time);
        return convertView;
    }

    /**
     * 文章列表项的布局
     */
    public View getpareme(int position, View convertView) {
        // Builds an article row, reusing convertView and its ViewHolder when the list passes one
        // back.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_article_list_item, null);
            holder.article_list_item_tv = (TextView) convertView.findViewById(R.id.article_list_item_tv);
            holder.article_list_item_tv1 = (TextView) convertView.findViewById(R.id.article_list_item_tv1);
            holder.article_list_comment_tv = (TextView) convertView.findViewById(R.id.article_list_comment_tv);
            holder.article_list_readnum_tv = (TextView) convertView.findViewById(R.id.article_list_readnum_tv);
            holder.article_list_item_img = (ImageView) convertView.findViewById(R.id.article_list_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.article_list_item_tv.setText(datas.get(position).getTag());
        holder.article_list_comment_tv.setText("评论：" + datas.get(position).getCount());
        holder.article_list_readnum_tv.setText("阅读：" + datas.get(position).getRowNum());
        holder.article_list_item_tv1.setText(datas.get(position).getZAC_TITLE());
        try {
            if (datas.get(position).getZAC_COVER_IMAGE() != null) {
                String img_url = URLDecoder.decode(datas.get(position).getZAC_COVER_IMAGE(), "UTF-8");
                // The picture is decoded at 200 by 200 pixels rather than at its full size.
                Glide.with(mContext).load(img_url).override(200, 200).into(holder.article_list_item_img);
            } else {
                // Cancels any pending load on this recycled view and empties it, so a row without
                // a cover never shows the previous article's picture.
                Glide.clear(holder.article_list_item_img);
                holder.article_list_item_img.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Child views of the banner layout, kept as the inflated view's tag so findViewById runs once
     * per inflation.
     */
    class ItemTagZXBHolder {
        public TextView article_item_one_name_tv;
        public TextView article_item_one_time_tv;
        public TextView article_item_one_site_tv;
        public ImageView article_item_one_titile_img1;
    }

    /**
     * Child views of the article layout, cached the same way as the banner holder.
     */
    class ViewHolder {
        public TextView article_list_item_tv;
        public TextView article_list_item_tv1;
        public TextView article_list_comment_tv;
        public TextView article_list_readnum_tv;
        public ImageView article_list_item_img;
    }

}
