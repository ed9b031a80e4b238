/*
 * Binds a list of questions to a RecyclerView, one item_kayou row per KayouBean. Each bind fills
 * the name (or an anonymous label), title, reply count, company, date and avatar. It shows the
 * first answer or a placeholder prompt, and it sets a tap listener that opens KayouDetailActivity
 * for that question's Q_ID.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.KayouDetailActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KayouBean;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class Kayou_RecyAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given and never copied here; it must be non-null because getItemCount reads its
     * size.
     */
    private List<KayouBean> list_kayou;
    private Context context;

    public Kayou_RecyAdapter(Context context, List<KayouBean> list_kayou) {
        this.context = context;
        this.list_kayou = list_kayou;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it yet, which the RecyclerView does itself.
        return new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kayou, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A Q_ISPUBLIC of "0" shows the fixed anonymous label; the company line stays visible
        // here, unlike in KayouDetailAdapter.
        if (list_kayou.get(position).getQ_ISPUBLIC().equals("0")) {
            ((ViewHoders) holder).tvName.setText("匿名");
        } else {
            ((ViewHoders) holder).tvName.setText(list_kayou.get(position).getTR_NAME());
        }

        // A null or empty answer list falls back to a placeholder prompt; otherwise only the first
        // answer's QA_CONTENT is shown after the answer prefix.
        if (list_kayou.get(position).getAnswerList() != null && !list_kayou.get(position).getAnswerList().isEmpty()) {
            ((ViewHoders) holder).tvAnser.setText("答：" + list_kayou.get(position).getAnswerList().get(0).getQA_CONTENT());
        } else {
            ((ViewHoders) holder).tvAnser.setText("答：暂无回答，赶紧与大咖们互动起来吧~");
        }
        // The raw date string goes through BibeiUtil.dateTimeMs and then convertTimeToFormat
        // before it is shown.
        String date = BibeiUtil.convertTimeToFormat(BibeiUtil.dateTimeMs(list_kayou.get(position).getDates()));
        ((ViewHoders) holder).tvDate.setText(date);
        ((ViewHoders) holder).tvTitle.setText("问：" + list_kayou.get(position).getQ_TITLE());
        ((ViewHoders) holder).tvNum.setText(list_kayou.get(position).getQ_REPLYNUM());
        ((ViewHoders) holder).tvCompany.setText(list_kayou.get(position).getTC_COMPANY_NAME());
        ImageLoaderUtil.getInstance().loadImage(list_kayou.get(position).getTR_HEADIMGURL(), ((ViewHoders) holder).ivHead);
        ((ViewHoders) holder).llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so a recycled row opens the question it
                // now shows, passing Q_ID as "QuestionID".
                Intent intent = new Intent(context, KayouDetailActivity.class);
                intent.putExtra("QuestionID",list_kayou.get(position).getQ_ID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_kayou.size();
    }

    /**
     * onCreateViewHolder creates only this class, so the casts in onBindViewHolder always find a
     * ViewHoders.
     */
    class ViewHoders extends RecyclerView.ViewHolder {

        private LinearLayout llMain;
        private CircularImage ivHead;
        private TextView tvName;
        private TextView tvCompany;
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvAnser;
        private TextView tvNum;

        public ViewHoders(View view) {
            super(view);
            llMain = (LinearLayout) view.findViewById(R.id.ll_main);
            ivHead = (CircularImage) view.findViewById(R.id.iv_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvAnser = (TextView) view.findViewById(R.id.tv_anser);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
        }
    }
}
