/*
 * Adapts a list of MokuaiBean entries to rows of the item_qytj layout. Each row shows a round
 * logo, the company name, region and industry, an introduction, the first responsible person and
 * an optional plan line. getView inflates or recycles a row and keeps its child views in a
 * ViewHolder tag. initializeViews then fills them for the given position, with fallback text for
 * empty fields.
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MokuaiBean;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 *  模块适配器
 */

public class MokuaiAdapter extends BaseAdapter{
    private Context context;
    private List<MokuaiBean> list;

    public MokuaiAdapter(Context context,List<MokuaiBean> list){
        this.context = context;
        // A null list is replaced by an empty one, so getCount and getView never dereference null.
        if (list==null){
            this.list = new ArrayList<>();
        }else{
            this.list = list;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed as objects; callers index their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_qytj, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        initializeViews(i, holder);

        return view;
    }


    private void initializeViews(int position, ViewHolder holder) {
        // TextUtils.isEmpty treats null and the empty string alike, so either one shows the
        // fallback meaning "no introduction filled in".
        if (TextUtils.isEmpty(list.get(position).getWC_Introduce())){
            holder.tvContent.setText("暂无填写介绍");
        }else{
            holder.tvContent.setText(list.get(position).getWC_Introduce());
        }

        // The prefix means "first responsible person"; with no name, the suffix "无" ("none") is
        // shown.
        if (TextUtils.isEmpty(list.get(position).getTR_NAME())){
            holder.tv_contactus.setText("第一负责人·无");
        }else{
            holder.tv_contactus.setText("第一负责人·"+list.get(position).getTR_NAME());
        }

        holder.tvCompany.setText(list.get(position).getTC_COMPANY_NAME());
        ImageLoaderUtil.getInstance().loadImage(list.get(position).getWC_Logo(), holder.ivIcon);
        // Joins region and industry with a dot; a null field is written as the text "null" by
        // string concatenation.
        holder.tvArea.setText(list.get(position).getTC_REGION() + "." +list.get(position).getIndustry());

        // Visibility is set in both branches because a recycled row may have been hidden or shown
        // by an earlier item.
        if (TextUtils.isEmpty(list.get(position).getPlanying())) {
            holder.tvPlan.setVisibility(View.GONE);
        } else {
            holder.tvPlan.setVisibility(View.VISIBLE);
            holder.tvPlan.setText(list.get(position).getPlanying());
        }
    }


    /**
     * Looks up every child view once, when the row is inflated.
     */
    protected class ViewHolder {
        private CircularImage ivIcon;
        private TextView tvCompany, tvArea, tvContent, tvPlan,tv_contactus;

        public ViewHolder(View view) {
            ivIcon = (CircularImage) view.findViewById(R.id.iv_icon);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvArea = (TextView) view.findViewById(R.id.tv_area);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvPlan = (TextView) view.findViewById(R.id.tv_plan);
            tv_contactus=(TextView)view.findViewById(R.id.tv_contactus);
        }
    }

}
