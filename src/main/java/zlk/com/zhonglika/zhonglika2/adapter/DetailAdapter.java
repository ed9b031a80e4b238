/*
 * Binds a list of WenZhangItemBean items to rows that show a cover, a title, an optional abstract
 * and one line with the view and comment counts. The list is held by reference: setData swaps it,
 * and the caller must then call notifyDataSetChanged before the ListView reflects the change.
 * getView inflates a row only when no recycled view is passed in and keeps the row's child views
 * in a ViewHolder stored as the row's tag. It then rewrites every field on each call, so a
 * recycled row shows nothing from its previous item.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.WenZhangItemBean;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 活动详情页（DetailActivity）的文章 / 视频行：封面、标题、摘要、浏览数、评论数。
 * setData 换成另一个列表（文章或视频），调用者随后 notifyDataSetChanged；null 当作空列表。
 */
public class DetailAdapter extends BaseAdapter {

    private final Context context;
    private List<WenZhangItemBean> list;

    public DetailAdapter(Context context, List<WenZhangItemBean> list) {
        this.context = context;
        setData(list);
    }

    public void setData(List<WenZhangItemBean> list) {
        // The constructor also goes through here, so list is never null and getCount, getItem and
        // getView need no null check.
        this.list = list == null ? new ArrayList<WenZhangItemBean>() : list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot false gives the row the parent's layout params without adding it; the
            // ListView adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.row_detail_article, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        WenZhangItemBean bean = list.get(position);
        holder.tvTitle.setText(bean.getAC_TITLE());
        // TextUtils.isEmpty treats both null and "" as empty. Visibility is set in both branches
        // because a recycled row may arrive hidden from an earlier item.
        if (TextUtils.isEmpty(bean.getAC_ABSTRACT())) {
            holder.tvAbstract.setVisibility(View.GONE);
        } else {
            holder.tvAbstract.setVisibility(View.VISIBLE);
            holder.tvAbstract.setText(bean.getAC_ABSTRACT());
        }
        // Example: AC_VIEW_NUMBER "12" and a null comment count give "浏览 12  ·  评论 0".
        holder.tvCount.setText("浏览 " + zeroIfEmpty(bean.getAC_VIEW_NUMBER())
                + "  ·  评论 " + zeroIfEmpty(bean.getCommentCount()));
        ImageLoaderUtil.getInstance().loadImage(bean.getAC_COVER_IMAGE(), holder.ivCover);
        return convertView;
    }

    /**
     * Returns "0" for null or "" so a count never shows as blank or as the text "null".
     */
    private static String zeroIfEmpty(String count) {
        return TextUtils.isEmpty(count) ? "0" : count;
    }

    /**
     * Looks up the four child views once per inflated row so that rebinding needs no findViewById.
     */
    private static class ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvAbstract;
        final TextView tvCount;

        ViewHolder(View view) {
            ivCover = (ImageView) view.findViewById(R.id.da_cover);
            tvTitle = (TextView) view.findViewById(R.id.da_title);
            tvAbstract = (TextView) view.findViewById(R.id.da_abstract);
            tvCount = (TextView) view.findViewById(R.id.da_count);
        }
    }
}
