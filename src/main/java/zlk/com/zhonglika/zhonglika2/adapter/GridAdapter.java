/*
 * Fills a grid from two parallel arrays, with the icon resource in icons[i] and the label in
 * names[i]. Null arrays become empty ones, and the cell count is the shorter array's length, so
 * every index that getView or getItem receives is valid in both arrays. Cells are recycled through
 * a ViewHolder kept in the view tag, and the icon, its content description and the label are set
 * on every bind.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * 宫格（XueXitaiActivity）：图标在上、名称在下。icons 与 names 是平行数组，第 i 格用两者的第 i 项；
 * 两个数组长度不同时只显示较短的那么多格。getItem 返回名称，行 id 等于位置。
 */
public class GridAdapter extends BaseAdapter {

    private final Context context;
    private final int[] icons;
    private final String[] names;

    public GridAdapter(Context context, int[] icons, String[] names) {
        this.context = context;
        // Replacing null with an empty array keeps getCount from throwing and makes it return 0.
        this.icons = icons == null ? new int[0] : icons;
        this.names = names == null ? new String[0] : names;
    }

    @Override
    public int getCount() {
        // Example: 6 icons and 5 names give 5 cells, and the sixth icon is never read.
        return Math.min(icons.length, names.length);
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_grid_icon_label, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.ivIcon.setImageResource(icons[position]);
        // The label doubles as the icon's content description, so a screen reader speaks the same
        // name that is shown under it.
        holder.ivIcon.setContentDescription(names[position]);
        holder.tvName.setText(names[position]);
        return convertView;
    }

    private static class ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        ViewHolder(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.gi_icon);
            tvName = (TextView) view.findViewById(R.id.gi_name);
        }
    }
}
