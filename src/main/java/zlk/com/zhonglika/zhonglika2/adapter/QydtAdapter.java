/*
 * Binds QydtBean company news to rows showing a cover, title, company name, creation date and
 * comment count. The list is held by reference (null becomes empty), and positions serve as row
 * ids. A ViewHolder in the tag caches child views, and each bind sets every field. Only the
 * comment count gets a default, "0".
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QydtBean;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 企业动态行：封面、标题、公司名、发布日期、评论数。用于 DiscoverFragment、QiyequanActivity 的
 * ListViewForScrollView 和 QydtActivity 的 PullToRefreshListView。
 * 列表按引用保存；行 id 等于位置（QydtActivity 用 id 取列表项，因为下拉头使位置错开一行）。
 */
public class QydtAdapter extends BaseAdapter {

    private final Context context;
    private final List<QydtBean> list_qydt;

    public QydtAdapter(Context context, List<QydtBean> list_qydt) {
        this.context = context;
        // Replacing null with an empty list keeps getCount and getItem from throwing on a null
        // list.
        this.list_qydt = list_qydt == null ? new ArrayList<QydtBean>() : list_qydt;
    }

    @Override
    public int getCount() {
        return list_qydt.size();
    }

    @Override
    public Object getItem(int position) {
        return list_qydt.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position inside this adapter, so a caller whose list has a header
        // row can use the id rather than the shifted position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_qydt_news, parent, false);
            // A new row gets its holder at once, so the getTag cast below always finds one.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        QydtBean bean = list_qydt.get(position);
        holder.tvTitle.setText(bean.getNAC_TITLE());
        holder.tvCompany.setText(bean.getWC_Name());
        holder.tvDate.setText(bean.getNAC_CREATE_DATE());
        // Example: CommentCount "3" gives "评论 3", and null or "" gives "评论 0".
        holder.tvComment.setText("评论 " + (TextUtils.isEmpty(bean.getCommentCount()) ? "0" : bean.getCommentCount()));
        ImageLoaderUtil.getInstance().loadImage(bean.getNAC_COVER_IMAGE(), holder.ivCover);
        return convertView;
    }

    /**
     * Holds the cover and four text views of one news row.
     */
    private static class ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvCompany;
        final TextView tvDate;
        final TextView tvComment;

        ViewHolder(View view) {
            ivCover = (ImageView) view.findViewById(R.id.qd_cover);
            tvTitle = (TextView) view.findViewById(R.id.qd_title);
            tvCompany = (TextView) view.findViewById(R.id.qd_company);
            tvDate = (TextView) view.findViewById(R.id.qd_date);
            tvComment = (TextView) view.findViewById(R.id.qd_comment);
        }
    }
}
