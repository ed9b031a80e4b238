/*
 * Binds article records to inflated rows through a view holder kept as each row's tag. The type
 * code is mapped to a label, and empty counts are shown as 0. getCount and getView read the
 * caller's list on every call, so no copy is made.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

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
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.widgets.Home_Listdata;

/**
 * 热门文章行（WenzhangFragment 的 PullToRefreshListView）：封面、类别（文章 / 中力动态 / 案例）、
 * 标题、时间、阅读数、评论数。列表按引用保存，调用者改动后 notifyDataSetChanged。
 * 行 id 等于位置：列表有下拉头，WenzhangFragment 用 id 而不是 position 取列表项。
 */
public class RMWZforShengtaiAdpater extends BaseAdapter {

    private final Context context;
    private final List<Home_Listdata> list;

    public RMWZforShengtaiAdpater(Context context, List<Home_Listdata> list) {
        this.context = context;
        // A null list is replaced by an empty list that no caller holds, so that adapter stays
        // empty for good.
        this.list = list == null ? new ArrayList<Home_Listdata>() : list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.row_rmwz_article, parent, false);
            // Child views are looked up once per inflated row; recycled rows reuse the holder from
            // the tag.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        Home_Listdata data = list.get(position);
        holder.tvTitle.setText(data.getTitle());
        // Unknown types yield an empty label, which also clears any label left on a recycled row.
        holder.tvType.setText(typeName(data.getType()));
        holder.tvTime.setText(data.getTime());
        // Example: a null or empty read count is shown as 阅读 0, and any other value is shown as
        // given.
        holder.tvRead.setText("阅读 " + countOrZero(data.getReadNum()));
        holder.tvComment.setText("评论 " + countOrZero(data.getCommentCount()));
        // The loader is handed this row's image view on every bind, including binds of recycled
        // rows.
        ImageLoaderUtil.getInstance().loadImage(data.getImages(), holder.ivCover);
        return convertView;
    }

    /**
     * type 为 article / zldt / case（与 WenzhangFragment 的跳转一致），其他值不显示类别
     */
    private static String typeName(String type) {
        if ("article".equals(type)) {
            return "文章";
        } else if ("zldt".equals(type)) {
            return "中力动态";
        } else if ("case".equals(type)) {
            return "案例";
        }
        return "";
    }

    private static String countOrZero(String count) {
        // Counts stay text and are not parsed; only null and the empty string become 0.
        return TextUtils.isEmpty(count) ? "0" : count;
    }

    private static class ViewHolder {
        final ImageView ivCover;
        final TextView tvType;
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvRead;
        final TextView tvComment;

        ViewHolder(View view) {
            ivCover = (ImageView) view.findViewById(R.id.rw_cover);
            tvType = (TextView) view.findViewById(R.id.rw_type);
            tvTitle = (TextView) view.findViewById(R.id.rw_title);
            tvTime = (TextView) view.findViewById(R.id.rw_time);
            tvRead = (TextView) view.findViewById(R.id.rw_read);
            tvComment = (TextView) view.findViewById(R.id.rw_comment);
        }
    }
}
