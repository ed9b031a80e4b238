/*
 * Binds KayouBean questions to rows showing the asker, company, relative time, question, first
 * answer, category and reply count. The list is kept by reference: the caller mutates it, or
 * replaces it with setData, and then calls notifyDataSetChanged. getView inflates a row only when
 * nothing is recycled, keeps a ViewHolder in the tag, and hands the bean and holder to
 * initializeViews. initializeViews rewrites every view on each bind. Anonymous questions hide the
 * company and show a fixed name instead of the asker's.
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KayouBean;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 咖友会问题列表（ZlzxFragment1、SearchActivity 的 PullToRefreshListView）：提问人、公司、时间、问题、
 * 第一条回答、分类和回答数。列表按引用保存，调用方改动后调 notifyDataSetChanged()。
 * getItemId(position) 就是 position：调用方用行 id 取自己的列表（列表头让 position 错一位）。
 */
public class KayouAdapter extends BaseAdapter {

    private Context context;
    private List<KayouBean> list_kayou;

    public KayouAdapter(Context context, List<KayouBean> list_kayou) {
        this.context = context;
        // Null becomes an empty list, so getCount returns 0 and never throws; setData follows the
        // same rule.
        this.list_kayou = list_kayou == null ? new ArrayList<KayouBean>() : list_kayou;
    }

    /**
     * Replaces the list (SearchActivity gets a new list from each search); the caller then calls
     * notifyDataSetChanged().
     */
    public void setData(List<KayouBean> list_kayou) {
        this.list_kayou = list_kayou == null ? new ArrayList<KayouBean>() : list_kayou;
    }

    @Override
    public int getCount() {
        return list_kayou.size();
    }

    @Override
    public Object getItem(int position) {
        return list_kayou.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kayou_question, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        // The holder always comes from the tag, because a freshly inflated row has just been given
        // one.
        initializeViews(list_kayou.get(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    /**
     * Each branch sets the name, the company's visibility and the head, so a row recycled from an
     * anonymous question and one recycled from a public question both come out right.
     */
    private void initializeViews(KayouBean bean, ViewHolder holder) {
        // Q_ISPUBLIC "0" is an anonymous question: no name, company or head.
        if ("0".equals(bean.getQ_ISPUBLIC())) {
            holder.tvName.setText("匿名");
            holder.tvCompany.setVisibility(View.GONE);
            // The loader is still called, with a null URL, instead of leaving the head view
            // untouched.
            ImageLoaderUtil.getInstance().loadImage(null, holder.ivHead);
        } else {
            holder.tvName.setText(bean.getTR_NAME());
            holder.tvCompany.setVisibility(View.VISIBLE);
            holder.tvCompany.setText(bean.getTC_COMPANY_NAME());
            ImageLoaderUtil.getInstance().loadImage(bean.getTR_HEADIMGURL(), holder.ivHead);
        }
        // "3小时前" and the like; a date that can't be read is shown as it came.
        String date = BibeiUtil.convertTimeToFormat(BibeiUtil.dateTimeMs(bean.getDates()));
        // TextUtils.isEmpty covers both a null and an empty result from convertTimeToFormat before
        // falling back to the raw getDates string.
        holder.tvDate.setText(TextUtils.isEmpty(date) ? bean.getDates() : date);
        // Without the null check, concatenation would print "问：null"; a null title gives just
        // "问：".
        holder.tvTitle.setText("问：" + (bean.getQ_TITLE() == null ? "" : bean.getQ_TITLE()));
        // Only the first answer is shown. A null list and an empty list both fall through to the
        // placeholder prompt.
        if (bean.getAnswerList() != null && !bean.getAnswerList().isEmpty()) {
            holder.tvAnswer.setText("答：" + bean.getAnswerList().get(0).getQA_CONTENT());
        } else {
            holder.tvAnswer.setText("答：暂无回答，赶紧与大咖们互动起来吧~");
        }
        holder.tvType.setText(bean.getQT_NAME());
        // Example: Q_REPLYNUM "7" gives "7个回答", and null or "" gives "0个回答".
        holder.tvNum.setText((TextUtils.isEmpty(bean.getQ_REPLYNUM()) ? "0" : bean.getQ_REPLYNUM()) + "个回答");
    }

    /**
     * Holds the eight child views of one question row. They are found once, when the row is
     * inflated.
     */
    protected class ViewHolder {
        private CircularImage ivHead;
        private TextView tvName;
        private TextView tvCompany;
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvAnswer;
        private TextView tvType;
        private TextView tvNum;

        public ViewHolder(View view) {
            ivHead = (CircularImage) view.findViewById(R.id.kq_head);
            tvName = (TextView) view.findViewById(R.id.kq_name);
            tvCompany = (TextView) view.findViewById(R.id.kq_company);
            tvDate = (TextView) view.findViewById(R.id.kq_date);
            tvTitle = (TextView) view.findViewById(R.id.kq_title);
            tvAnswer = (TextView) view.findViewById(R.id.kq_answer);
            tvType = (TextView) view.findViewById(R.id.kq_type);
            tvNum = (TextView) view.findViewById(R.id.kq_num);
        }
    }
}
