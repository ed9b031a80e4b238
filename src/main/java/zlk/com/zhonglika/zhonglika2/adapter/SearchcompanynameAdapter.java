package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CompanyName;

/**
 * 公司名称搜索结果（SearchCompanyNameActivity）：每行显示公司名称 TC_COMPANY_NAME；点击的公司由 SearchCompanyNameActivity 带回。
 */
public class SearchcompanynameAdapter extends BaseAdapter {

    private final Context context;
    private final List<CompanyName> list;

    public SearchcompanynameAdapter(Context context, List<CompanyName> list) {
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
        holder.name.setText(list.get(position).getTC_COMPANY_NAME());
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
    }
}
