/*
 * Shows one card for each ShouYeShengTai record, with its title, abstract and last update date
 * over a background picked at random from three images. A tap on the card's frame opens
 * WebActivityfor20 with a page address that ends in the record's AC_ID. The background is drawn
 * again on each bind, so a card can show a different image after it scrolls away and comes back.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ShouYeShengTai;

public class JZST_RecyAdapter extends RecyclerView.Adapter {

    /**
     * Indexed by adapter position. It supplies the row count, the text and the id for each click.
     */
    private List<ShouYeShengTai> list_jzst;
    private Context mContext;
    /**
     * r.nextInt(3) yields index 0, 1 or 2, so this array must keep at least three entries.
     */
    private int[] bgimage = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3};
    /**
     * One Random is shared by all binds of this adapter.
     */
    private Random r;

    public JZST_RecyAdapter(Context context, List<ShouYeShengTai> list_jzst) {
        mContext = context;
        this.list_jzst = list_jzst;
        r = new Random();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so item_shouyejzst keeps its layout params
        // and the RecyclerView attaches it.
        return new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouyejzst, parent, false));
    }

    /**
     * The click uses the position captured at bind time to look up AC_ID.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHoders) holder).tvTitle.setText(list_jzst.get(position).getAC_TITLE());
        ((ViewHoders) holder).tvContent.setText(list_jzst.get(position).getATY_ABSTRACT());
        ((ViewHoders) holder).tvTime.setText(list_jzst.get(position).getAC_LAST_UPDATE_DATE());

        ((ViewHoders) holder).ivIcon.setImageResource(bgimage[r.nextInt(3)]);

        ((ViewHoders) holder).fragment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is appended to the query as "id=". An AC_ID of 42 gives a query ending in
                // id=42.
                String url = "https://app.company.example/seven_periods_ZLKAPP.html?id=" + list_jzst.get(position).getAC_ID();
                Intent intent = new Intent(mContext, WebActivityfor20.class);
                intent.putExtra("URL", url);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one card per record.
        return list_jzst.size();
    }


    class ViewHoders extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvTime;
        private ImageView ivIcon;
        private FrameLayout fragment_layout;

        public ViewHoders(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            // The click target is the FrameLayout with id fragment_layout, not the whole item
            // view.
            fragment_layout = (FrameLayout) view.findViewById(R.id.fragment_layout);
        }
    }
}
