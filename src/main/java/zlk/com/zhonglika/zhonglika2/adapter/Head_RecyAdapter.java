/*
 * Shows one tappable title per string in the list and turns a tap into navigation chosen only by
 * the row's position. Position 0 switches the hosting activity to tab 1. Positions 1, 2 and 4 open
 * WebActivityfor20 with a fixed page address in the "URL" extra. Positions 3 and 5 start their own
 * activities. The titles come from the list but the destinations do not, so the order of
 * list_title must match the switch cases. The switch has no default, so a tap on position 6 or
 * later does nothing.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.NavigationTwoActivity;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ZldongtaiActivity;
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.View.ZlzxAcitivity;

public class Head_RecyAdapter extends RecyclerView.Adapter {
    /**
     * Supplies both the label of each row and the row count, by index.
     */
    private List<String> list_title;

    /**
     * Starts the activities on a tap; position 0 also casts it to NavigationTwoActivity.
     */
    private Context mContext;

    public Head_RecyAdapter(Context context, List<String> list_title) {
        this.mContext = context;
        this.list_title = list_title;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item take its layout params from the
        // RecyclerView, while the RecyclerView attaches the view itself.
        return new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHoders) holder).tvTitle.setText(list_title.get(position));
        ((ViewHoders) holder).tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound. For case 0, mContext must be a
                // NavigationTwoActivity, or the cast throws ClassCastException.
                switch (position) {
                    case 0:   // switch the host activity to tab 1
                        ((NavigationTwoActivity) mContext).getTabIndicator().setTab(1);
                        break;
                    case 1:
                        // Case 1 sends only the "URL" extra. Cases 2 and 4 also send "flag".
                        String url = "https://app.company.example/jiazhishengtai_APP.html?IC_ID=3";
                        Intent intent = new Intent(mContext, WebActivityfor20.class);
                        intent.putExtra("URL", url);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        String url1 = "https://app.company.example/IndustrialEcology/Industrial_Home.html";
                        Intent intent1 = new Intent(mContext, WebActivityfor20.class);
                        intent1.putExtra("URL", url1);
                        // Only cases 2 and 4 put "flag" false; case 1 leaves the receiving
                        // activity with whatever default it reads.
                        intent1.putExtra("flag", false);
                        mContext.startActivity(intent1);
                        break;
                    case 3:
                        Intent intent2 = new Intent(mContext, ZlzxAcitivity.class);
                        mContext.startActivity(intent2);
                        break;
                    case 4:
                        String url2 = "https://app.company.example/IndustrialEcology/PublicCooperation.html";
                        Intent intent3 = new Intent(mContext, WebActivityfor20.class);
                        intent3.putExtra("URL", url2);
                        intent3.putExtra("flag", false);
                        mContext.startActivity(intent3);
                        break;
                    case 5:
                        Intent intent4 = new Intent(mContext, ZldongtaiActivity.class);
                        mContext.startActivity(intent4);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every title gets a row, including positions past 5, which have no click action.
        return list_title.size();
    }

    class ViewHoders extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public ViewHoders(View view) {
            super(view);
            // The label view must have the id tv_title in item_head, or tvTitle is null and
            // binding fails.
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
