/*
 * Shows QytjBean company records as rows with logo, name, region and industry, introduction,
 * contact and plan. A missing list is replaced by an empty one. getView builds a ViewHolder once
 * per inflated row, and initializeViews rebinds every field on each call. Empty values get
 * placeholder text, except the plan line, which is hidden.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QytjBean;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class QytjAdapter extends BaseAdapter {
    private Context context;
    private List<QytjBean> list_qytj;

    public QytjAdapter(Context context,List<QytjBean> list_qytj) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getCount returns 0.
        if (list_qytj == null) {
            this.list_qytj = new ArrayList<>();
        } else {
            this.list_qytj = list_qytj;
        }
    }

    @Override
    public int getCount() {
        return list_qytj.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qytj, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        initializeViews(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    protected class ViewHolder {
        private CircularImage ivIcon;
        private TextView tvCompany, tvArea, tvContent, tvPlan, tv_contactus;

        public ViewHolder(View view) {
            ivIcon = (CircularImage) view.findViewById(R.id.iv_icon);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvArea = (TextView) view.findViewById(R.id.tv_area);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvPlan = (TextView) view.findViewById(R.id.tv_plan);
            tv_contactus = (TextView) view.findViewById(R.id.tv_contactus);
        }

    }

    private void initializeViews(int position, ViewHolder holder) {
        // TextUtils.isEmpty treats null and "" the same, and either one shows the "no
        // introduction" placeholder.
        if (TextUtils.isEmpty(list_qytj.get(position).getWC_Introduce())) {
            holder.tvContent.setText("暂无填写介绍");
        } else {
            holder.tvContent.setText(list_qytj.get(position).getWC_Introduce());
        }
        // An empty first-contact name keeps the same prefix with a "none" marker; otherwise the
        // name follows the prefix.
        if (TextUtils.isEmpty(list_qytj.get(position).getTR_NAME())) {
            holder.tv_contactus.setText("第一负责人·无");
        } else {
            holder.tv_contactus.setText("第一负责人·" + list_qytj.get(position).getTR_NAME());
        }
        holder.tvCompany.setText(list_qytj.get(position).getWC_Name());    //公司名称
        ImageLoaderUtil.getInstance().loadImage(list_qytj.get(position).getWC_Logo(), holder.ivIcon);
        // Region and industry are joined with "."; for example, region "X" and industry "Y" give
        // "X.Y".
        holder.tvArea.setText(list_qytj.get(position).getTC_REGION() + "." + list_qytj.get(position).getIndustry());   //地区和行业
        // The plan line is hidden when it is empty and set back to VISIBLE otherwise, because a
        // reused row may still be hidden from an earlier bind.
        if (TextUtils.isEmpty(list_qytj.get(position).getPlanying())) {
            holder.tvPlan.setVisibility(View.GONE);
        } else {
            holder.tvPlan.setVisibility(View.VISIBLE);
            holder.tvPlan.setText(list_qytj.get(position).getPlanying());
        }
    }

}
