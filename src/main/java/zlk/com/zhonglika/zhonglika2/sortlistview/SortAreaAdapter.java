/*
 * Backs the area list with two row kinds, chosen by whether a SortModel carries a hot-area list.
 * getView dispatches on getItemViewType, and the two view types let the list recycle each layout
 * only for its own kind. Letter headers come from comparing a row's section with the first
 * position of that section, so rows must already be grouped by sort letter, as PinyinComparator
 * orders them. updateListView replaces the rows and the highlight text together, and taps on hot
 * cells finish the hosting activity through returnChoice.
 */
package zlk.com.zhonglika.zhonglika2.sortlistview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.AreaBean;

/**
 * 地区选择列表（SearchAreaActivity）。两种行：
 * <ul>
 * <li>热门头行（SortModel.getBeen() 不为 null）：热门地区排成每行 3 个的格子，点一个就把它作为选择结果
 * 返回给 SearchAreaActivity（与点普通行相同：启动 Intent 上放 "result" = 名称、"id" = ID，
 * setResult(0, intent) 后 finish；没有 ID 的"全国"返回 id ""）；</li>
 * <li>地区行：名称；每个首字母分组的第一行上方显示该字母。过滤文字在名称中出现的部分高亮。</li>
 * </ul>
 * 行 id 等于位置。
 */
public class SortAreaAdapter extends BaseAdapter {

    private static final int TYPE_HOT = 0;
    private static final int TYPE_AREA = 1;
    private static final int HOT_COLUMNS = 3;
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#3399FF");

    private final Context mContext;
    private List<SortModel> list;
    /**
     * Empty means no highlighting; never null after construction or updateListView.
     */
    private String filterStr = "";

    public SortAreaAdapter(Context context, List<SortModel> list) {
        this.mContext = context;
        // Keeps the given list itself, not a copy, so later edits by the caller show after
        // notifyDataSetChanged.
        this.list = list == null ? new ArrayList<SortModel>() : list;
    }

    /** 换成新的（过滤后的）数据并刷新；filterStr 用于高亮。 */
    public void updateListView(List<SortModel> list, String filterStr) {
        this.list = list == null ? new ArrayList<SortModel>() : list;
        this.filterStr = filterStr == null ? "" : filterStr;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any row with a non-null hot list, even an empty one, is a hot row.
        return list.get(position).getBeen() != null ? TYPE_HOT : TYPE_AREA;
    }

    /**
     * 首字母为 section（如 'B'）的第一行的位置，没有时为 -1。
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so each call is O(n); section must be uppercase, since rows
        // are compared after toUpperCase, e.g. 'B' matches rows whose letters start with "b" or
        // "B".
        for (int i = 0; i < list.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /** 该行首字母的字符值（大写），没有首字母时为 -1。 */
    public int getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        // Returns a char code, e.g. letters "B" give 66; the hot header's "0" gives 48, which is
        // not -1 and so counts as a section.
        return TextUtils.isEmpty(letters) ? -1 : Character.toUpperCase(letters.charAt(0));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_HOT) {
            return getHotView(list.get(position), convertView, parent);
        }
        return getAreaView(position, convertView, parent);
    }

    private View getAreaView(int position, View convertView, ViewGroup parent) {
        AreaHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_sort_area, parent, false);
            holder = new AreaHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AreaHolder) convertView.getTag();
        }
        SortModel model = list.get(position);
        int section = getSectionForPosition(position);
        // Shows the letter only on the first row of its group; each bind rescans the rows above it
        // to find that first row.
        if (section != -1 && position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            // Shows the sort letters string itself, not the uppercased section.
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            // GONE must be set explicitly because a recycled view may still show a header from an
            // earlier row.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(highlight(model.getName()));
        return convertView;
    }

    private CharSequence highlight(String name) {
        if (name == null) {
            return "";
        }
        if (TextUtils.isEmpty(filterStr)) {
            return name;
        }
        SpannableString text = new SpannableString(name);
        // Marks every occurrence, case-sensitively; e.g. name "abcab" with filter "ab" colors
        // [0,2) and [3,5).
        int from = name.indexOf(filterStr);
        while (from >= 0) {
            text.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), from, from + filterStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Resuming after the end of the last match keeps spans from overlapping and the loop
            // finite.
            from = name.indexOf(filterStr, from + filterStr.length());
        }
        return text;
    }

    private View getHotView(SortModel model, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_sort_area_hot, parent, false);
        }
        LinearLayout grid = (LinearLayout) convertView.findViewById(R.id.sa_hot_grid);
        // A recycled hot row still holds cells from its last bind, so the grid is emptied and
        // rebuilt each time.
        grid.removeAllViews();
        List<AreaBean> hot = model.getBeen();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                mContext.getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < hot.size(); i++) {
            // Starts a new row every HOT_COLUMNS cells; e.g. 7 hot areas give rows of 3, 3 and 1,
            // and with weight sum 3 a lone last cell still takes a third of the width.
            if (i % HOT_COLUMNS == 0) {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(HOT_COLUMNS);
                grid.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final AreaBean area = hot.get(i);
            TextView cell = (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.row_sort_area_hot_cell, row, false);
            cell.setText(area.getName());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnChoice(area);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(cell, lp);
        }
        return convertView;
    }

    /** 与 SearchAreaActivity 点普通行相同的返回方式。 */
    private void returnChoice(AreaBean area) {
        // Without an Activity context there is nowhere to set a result, so the tap is ignored.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mContext;
        // Reuses the launching intent as the result, so extras it already carries are returned
        // too.
        Intent intent = activity.getIntent();
        intent.putExtra("result", area.getName());
        intent.putExtra("id", area.getID() == null ? "" : area.getID());
        activity.setResult(0, intent);
        // The choice travels in the "result" and "id" extras under result code 0, and finish hands
        // control back to the caller.
        activity.finish();
    }

    /**
     * Caches the two child views so recycled area rows skip findViewById.
     */
    private static class AreaHolder {
        final TextView tvLetter;
        final TextView tvName;

        AreaHolder(View view) {
            tvLetter = (TextView) view.findViewById(R.id.sa_letter);
            tvName = (TextView) view.findViewById(R.id.sa_name);
        }
    }
}
