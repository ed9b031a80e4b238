/*
 * Binds each SidonghuiBean in the caller's list to one row_sdh_event row showing cover image,
 * title, start time, address and applicant count. getView inflates a row only when no recycled
 * view is given. It keeps the row's five child views in a ViewHolder stored as the view's tag, so
 * later binds reuse them. Because the list is held by reference, rows follow the caller's edits
 * once notifyDataSetChanged() is called.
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SidonghuiBean;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 私董会活动行（SidonghuiAcitivity、SidonghuiFragment 的 PullToRefreshListView）：封面、标题、
 * 开始时间、地点、申请人数。列表按引用保存；行 id 等于位置（调用者用 id 取列表项）。
 */
public class SDHShengtaiAdapter extends BaseAdapter {

    private final Context context;
    private final List<SidonghuiBean> list_sdh;

    public SDHShengtaiAdapter(Context context, List<SidonghuiBean> list_sdh) {
        this.context = context;
        // A null list is replaced by a private empty one, so getCount returns 0 instead of
        // throwing.
        this.list_sdh = list_sdh == null ? new ArrayList<SidonghuiBean>() : list_sdh;
    }

    @Override
    public int getCount() {
        return list_sdh.size();
    }

    @Override
    public Object getItem(int position) {
        return list_sdh.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_sdh_event, parent, false);
            // The holder is created once per inflated row; recycled rows fetch it back from the
            // tag and skip the findViewById lookups.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        SidonghuiBean bean = list_sdh.get(position);
        // Every field is set on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.tvTitle.setText(bean.getATY_TITLE());
        holder.tvTime.setText("时间：" + textOrDash(bean.getATY_START_DATE()));
        holder.tvAddress.setText("地点：" + textOrDash(bean.getATY_ADDRESS()));
        // An empty or null count shows as zero: null gives 已申请 0 人, while "12" gives 已申请 12 人.
        holder.tvCount.setText("已申请 "
                + (TextUtils.isEmpty(bean.getShenqingzongshu()) ? "0" : bean.getShenqingzongshu()) + " 人");
        // The cover is requested on each bind, recycled rows included, so the loader always gets
        // the row's current ImageView.
        ImageLoaderUtil.getInstance().loadImage(bean.getATY_COVER_IMAGE(), holder.ivCover);
        return convertView;
    }

    /**
     * Empty or null values become a dash so a label prefix is never followed by blank text; for
     * example, a null start date shows 时间：—.
     */
    private static String textOrDash(String text) {
        return TextUtils.isEmpty(text) ? "—" : text;
    }

    private static class ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvAddress;
        final TextView tvCount;

        ViewHolder(View view) {
            ivCover = (ImageView) view.findViewById(R.id.sdh_cover);
            tvTitle = (TextView) view.findViewById(R.id.sdh_title);
            tvTime = (TextView) view.findViewById(R.id.sdh_time);
            tvAddress = (TextView) view.findViewById(R.id.sdh_address);
            tvCount = (TextView) view.findViewById(R.id.sdh_count);
        }
    }
}
