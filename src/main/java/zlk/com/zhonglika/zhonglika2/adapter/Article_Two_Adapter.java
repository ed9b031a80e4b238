/*
 * Shows every entry of an article list with one row layout holding the tag, comment count, read
 * count and cover image. getView inflates a row only when the list has no view to recycle, caches
 * its child views in a ViewHolder tag, and rebinds them for the requested position. A cover
 * address is URL-decoded as UTF-8 and loaded by Glide at 200 by 200 pixels; a missing cover loads
 * null instead.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.net.URLDecoder;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleListData;

public class Article_Two_Adapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Held by reference, so the rows follow changes to the caller's list after a data-changed
     * notice.
     */
    private List<ArticleListData> datas;


    public Article_Two_Adapter(Activity context, List<ArticleListData> news) {
        datas = news;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not returned here; callers use their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means nothing can be recycled, so the layout is inflated and its holder
        // attached as the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.activity_article_list_item, null);
            holder.article_list_item_tv = (TextView) view.findViewById(R.id.article_list_item_tv);
            holder.article_list_comment_tv = (TextView) view.findViewById(R.id.article_list_comment_tv);
            holder.article_list_readnum_tv = (TextView) view.findViewById(R.id.article_list_readnum_tv);
            holder.article_list_item_img = (ImageView) view.findViewById(R.id.article_list_item_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.article_list_item_tv.setText(datas.get(i).getTag());
        holder.article_list_comment_tv.setText("评论：" + datas.get(i).getCount());
        holder.article_list_readnum_tv.setText("阅读：" + datas.get(i).getRowNum());
        try {
            if (datas.get(i).getZAC_COVER_IMAGE() != null) {
                String img_url = URLDecoder.decode(datas.get(i).getZAC_COVER_IMAGE(), "UTF-8");
                Glide.with(mContext).load(img_url).override(200,200).into(holder.article_list_item_img);
            } else {
                // Loading null replaces any earlier request on this recycled view, so a row
                // without a cover does not keep the previous article's picture.
                Glide.with(mContext).load((String) null).into(holder.article_list_item_img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    class ViewHolder {
        public TextView article_list_item_tv;
        public TextView article_list_comment_tv;
        public TextView article_list_readnum_tv;
        public ImageView article_list_item_img;
    }

}
