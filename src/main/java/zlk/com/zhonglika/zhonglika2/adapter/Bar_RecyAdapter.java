/*
 * Shows a horizontal bar of section titles in a RecyclerView and highlights the clicked one. A
 * click stores its position in selected and rebinds all rows, so exactly one title shows the
 * selected state. It then maps the section name to a fixed page index of the shared MyViewPager.
 * Names without a mapping change the highlight but leave the page as it is.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.views.MyViewPager;

public class Bar_RecyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<VideoBarDate> list_title;
    private MyViewPager viewPager;
    /**
     * Position of the highlighted title; starts at 0, so the first title is highlighted before any
     * click.
     */
    private int selected;

    public Bar_RecyAdapter(Context context, List<VideoBarDate> list_title, MyViewPager viewPager) {
        mContext = context;
        this.list_title = list_title;
        this.viewPager = viewPager;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the parent's layout parameters for the
        // row while the RecyclerView attaches it itself.
        return new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_bar, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHoders) holder).tvTitle.setText(list_title.get(position).getNG_NAME());
        // Only the last clicked row is selected; row 0 starts selected so the first tab is
        // highlighted before any click.
        ((ViewHoders) holder).tvTitle.setSelected(position == selected);
        ((ViewHoders) holder).tvTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selected = position;
                // Rebinds every row so the previously highlighted title drops its selected state.
                notifyDataSetChanged();
                // 按栏目名称切换到对应页面
                switch (list_title.get(position).getNG_NAME()){
                    case "主页":
                        viewPager.setCurrentItem(0);
                        break;
                    case "中力学堂":
                        viewPager.setCurrentItem(1);
                        break;
                    case "咖说":
                        viewPager.setCurrentItem(2);
                        break;
                    case "中力智库":
                        viewPager.setCurrentItem(3);
                        break;
                    case "林哥会客室":
                        viewPager.setCurrentItem(4);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_title.size();
    }

    /**
     * Holds the title view of one bar item so binding does not repeat findViewById.
     */
    class ViewHoders extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public ViewHoders(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
