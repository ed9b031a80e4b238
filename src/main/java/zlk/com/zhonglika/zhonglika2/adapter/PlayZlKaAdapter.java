/*
 * Binds PlayZlKaBean articles to rows showing a cover, title, abstract and last-update date. A
 * null list becomes an empty one, and the list is kept by reference. A ViewHolder stored in the
 * tag on first inflation caches the four views, and every bind rewrites all four from the bean.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.PlayZlKaBean;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * “玩转中力咖”文章行（PlayZlKaActivity 的 ListView）：封面、标题、简介、更新时间。
 * 列表按引用保存；行 id 等于位置。
 */
public class PlayZlKaAdapter extends BaseAdapter {

    private final Context context;
    private final List<PlayZlKaBean> list;

    public PlayZlKaAdapter(Context context, List<PlayZlKaBean> list) {
        this.context = context;
        // Null becomes an empty list, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<PlayZlKaBean>() : list;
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
            // Inflation happens only for a new row. Recycled rows keep the ViewHolder made here.
            convertView = LayoutInflater.from(context).inflate(R.layout.row_playzlka_article, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        PlayZlKaBean bean = list.get(position);
        // The text fields are passed through without substitution; TextView shows a null as empty
        // text.
        holder.tvTitle.setText(bean.getAC_TITLE());
        holder.tvAbstract.setText(bean.getAC_ABSTRACT());
        holder.tvDate.setText(bean.getAC_LAST_UPDATE_DATE());
        // The cover URL is handed to the loader on every bind, so a recycled row gets this bean's
        // cover.
        ImageLoaderUtil.getInstance().loadImage(bean.getAC_COVER_IMAGE(), holder.ivCover);
        return convertView;
    }

    /**
     * Caches the cover image and the three text views of one row.
     */
    private static class ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvAbstract;
        final TextView tvDate;

        ViewHolder(View view) {
            ivCover = (ImageView) view.findViewById(R.id.pz_cover);
            tvTitle = (TextView) view.findViewById(R.id.pz_title);
            tvAbstract = (TextView) view.findViewById(R.id.pz_abstract);
            tvDate = (TextView) view.findViewById(R.id.pz_date);
        }
    }
}
