/*
 * Binds story cards from a list of CygsBean, each card showing an image, name, company,
 * introduction and like count. The caller's list is kept by reference and changed by the caller
 * before notifyDataSetChanged; a null list becomes an empty private one. Row ids equal positions,
 * so an id from a click indexes straight into the list. Each card view is inflated once and keeps
 * its ViewHolder in its tag.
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CygsBean;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 创业故事卡片（CygsActivity 的 PullToRefreshGridView）：图片、故事名、公司、简介、点赞数。
 * 列表按引用保存，调用者改动后 notifyDataSetChanged。行 id 等于位置（CygsActivity 用 id 取列表项）。
 */
public class CygsAdapter extends BaseAdapter {

    private final Context context;
    private final List<CygsBean> list_cygs;

    public CygsAdapter(Context context, List<CygsBean> list_cygs) {
        this.context = context;
        // Null becomes an empty list that no caller holds, so that grid stays empty.
        this.list_cygs = list_cygs == null ? new ArrayList<CygsBean>() : list_cygs;
    }

    @Override
    public int getCount() {
        return list_cygs.size();
    }

    @Override
    public Object getItem(int position) {
        return list_cygs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A card is inflated and given a holder only when no recycled view is offered; later binds
        // just read the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_cygs_card, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        CygsBean bean = list_cygs.get(position);
        // Every field is set on each bind, so a reused card never keeps text from an earlier
        // story.
        holder.tvName.setText(bean.getCS_Name());
        holder.tvCompany.setText(bean.getTC_COMPANY_NAME());
        holder.tvContent.setText(bean.getCS_Introduce());
        // A null or empty like count shows as 0.
        holder.tvZan.setText(TextUtils.isEmpty(bean.getCS_Praise_Num()) ? "0" : bean.getCS_Praise_Num());
        // The image is loaded again on each bind into the reused view.
        ImageLoaderUtil.getInstance().loadImage(bean.getCS_Image(), holder.ivImage);
        return convertView;
    }

    /**
     * Caches the five child views, found once per inflated card.
     */
    private static class ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvCompany;
        final TextView tvContent;
        final TextView tvZan;

        ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.cg_image);
            tvName = (TextView) view.findViewById(R.id.cg_name);
            tvCompany = (TextView) view.findViewById(R.id.cg_company);
            tvContent = (TextView) view.findViewById(R.id.cg_content);
            tvZan = (TextView) view.findViewById(R.id.cg_zan);
        }
    }
}
