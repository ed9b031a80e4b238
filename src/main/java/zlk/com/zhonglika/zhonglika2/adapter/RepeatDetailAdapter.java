/*
 * Shows one answer and its replies in a single list with a single row layout. An item whose
 * getRepeatBean() is non-null is bound as the answer; any other item is bound as a reply. Both
 * paths go through bindPerson for the writer's name, company and head. They then explicitly set
 * the reply-count visibility and the background, so a recycled row never keeps the other kind's
 * look. Clicking a public writer's head starts DetailForMokuaiActivity with the writer's
 * TR_UNION_ID under the extra "id".
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.DetailForMokuaiActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.RepeatBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.RepeatDetailBean;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 回复详情（RepeatDetailActivity）：第一行是被回复的那条回答（RepeatDetailActivity 放在 0 位、
 * 带 getRepeatBean() 的那一项），后面每行一条回复。列表按引用保存，调用方改动后调 notifyDataSetChanged()。
 * 点公开回答人/回复人的头像打开他的资料页 DetailForMokuaiActivity。
 */
public class RepeatDetailAdapter extends BaseAdapter {

    private Context context;
    private List<RepeatDetailBean> list_repeat;

    public RepeatDetailAdapter(Context context, List<RepeatDetailBean> list_repeat) {
        this.context = context;
        // Null becomes an empty list, so getCount returns 0.
        this.list_repeat = list_repeat == null ? new ArrayList<RepeatDetailBean>() : list_repeat;
    }

    @Override
    public int getCount() {
        return list_repeat.size();
    }

    @Override
    public Object getItem(int position) {
        return list_repeat.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repeat_detail, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        RepeatDetailBean bean = list_repeat.get(position);
        // The kind of row is decided per item, not by position. Any item that carries a RepeatBean
        // is drawn as the answer, wherever it sits in the list.
        if (bean.getRepeatBean() != null) {
            bindAnswer(bean.getRepeatBean(), holder);
        } else {
            bindReply(bean, holder);
        }
        return convertView;
    }

    /** The answer being replied to, with its number of replies. */
    private void bindAnswer(RepeatBean answer, ViewHolder holder) {
        // The answer's fields come from the nested RepeatBean, not from the RepeatDetailBean that
        // wraps it.
        bindPerson(holder, answer.getQA_ISPUBLIC(), answer.getTR_NAME(), answer.getTC_COMPANY_NAME(),
                answer.getTR_HEADIMGURL(), answer.getTR_UNION_ID());
        holder.tvDate.setText(answer.getDates());
        holder.tvContent.setText(answer.getQA_CONTENT());
        holder.tvCount.setVisibility(View.VISIBLE);
        // Example: QA_REPLYNUM "5" gives "共5条回复", and null or "" gives "共0条回复".
        holder.tvCount.setText("共" + (TextUtils.isEmpty(answer.getQA_REPLYNUM()) ? "0" : answer.getQA_REPLYNUM()) + "条回复");
        // Opaque light grey marks the answer row. bindReply sets opaque white, so a row recycled
        // from the answer loses the grey.
        holder.root.setBackgroundColor(0xFFFAFAFA);
    }

    private void bindReply(RepeatDetailBean reply, ViewHolder holder) {
        bindPerson(holder, reply.getQA_ISPUBLIC(), reply.getTR_NAME(), reply.getTC_COMPANY_NAME(),
                reply.getTR_HEADIMGURL(), reply.getTR_UNION_ID());
        holder.tvDate.setText(reply.getDates());
        // A reply's text is QAR_CONTENT, while the answer's is QA_CONTENT from its RepeatBean.
        holder.tvContent.setText(reply.getQAR_CONTENT());
        // Hidden for replies, because the answer row leaves it visible and rows are shared between
        // the two kinds.
        holder.tvCount.setVisibility(View.GONE);
        holder.root.setBackgroundColor(0xFFFFFFFF);
    }

    /**
     * Name, company and head of the writer; "0" in isPublic hides them ("匿名"). Every field and
     * the head's click are set on each bind, because rows are recycled.
     */
    private void bindPerson(ViewHolder holder, String isPublic, String name, String company,
                            String headUrl, final String unionId) {
        // Only the exact string "0" counts as anonymous. Null, "1" or any other value shows the
        // writer.
        if ("0".equals(isPublic)) {
            holder.tvName.setText("匿名");
            holder.tvCompany.setVisibility(View.GONE);
            ImageLoaderUtil.getInstance().loadImage(null, holder.ivHead);
            holder.ivHead.setOnClickListener(null);
            // setOnClickListener marks a view clickable even when given null, so clickable is
            // turned off after it, in this order.
            holder.ivHead.setClickable(false);
        } else {
            holder.tvName.setText(name);
            holder.tvCompany.setVisibility(View.VISIBLE);
            holder.tvCompany.setText(company);
            ImageLoaderUtil.getInstance().loadImage(headUrl, holder.ivHead);
            // A new listener is made on each bind, capturing this item's unionId. That is why the
            // parameter is final.
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailForMokuaiActivity.class);
                    // The profile screen receives the writer's TR_UNION_ID under the key "id".
                    intent.putExtra("id", unionId);
                    context.startActivity(intent);
                }
            });
        }
    }

    protected class ViewHolder {
        /**
         * The row's root view, kept so the two bind methods can set its background color.
         */
        private View root;
        private CircularImage ivHead;
        private TextView tvName;
        private TextView tvCompany;
        private TextView tvDate;
        private TextView tvContent;
        private TextView tvCount;

        public ViewHolder(View view) {
            root = view.findViewById(R.id.rdetail_root);
            ivHead = (CircularImage) view.findViewById(R.id.rdetail_head);
            tvName = (TextView) view.findViewById(R.id.rdetail_name);
            tvCompany = (TextView) view.findViewById(R.id.rdetail_company);
            tvDate = (TextView) view.findViewById(R.id.rdetail_date);
            tvContent = (TextView) view.findViewById(R.id.rdetail_content);
            tvCount = (TextView) view.findViewById(R.id.rdetail_count);
        }
    }
}
