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
 * 省份列表（ProvinceActivity）：每行显示省份名称 name；点击后由 ProvinceActivity 进入该省的城市列表。
 */
public class ProvinceAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyjourneyTypes> list;

    public ProvinceAdapter(Context context, List<MyjourneyTypes> list) {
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
        holder.name.setText(list.get(position).getName());
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
    }
}
