package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyjourneyTypes;

/**
 * 行程类型列表（MyjourneyTypeActivity）：每行显示类型说明 YS_DESC；点击的类型（YS_DESC、YS_CODE）由 MyjourneyTypeActivity 带回。
 */
public class MyjourneyTyepAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyjourneyTypes> list;

    public MyjourneyTyepAdapter(Context context, List<MyjourneyTypes> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trip_picker, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.trippick_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getYS_DESC());
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
    }
}
