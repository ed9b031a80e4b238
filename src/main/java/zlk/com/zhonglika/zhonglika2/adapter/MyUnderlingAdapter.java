/*
 * Lists the names of MyUnderling entries, one TextView per row. A null list gives no rows, because
 * only getCount checks for null. Each row's single TextView is cached directly as the row tag
 * instead of through a holder object, and its text is reset on every bind.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyUnderling;

/**
 * 选择下属的弹框（MyMemberUnderlingActivity）里的列表：每行一个下属的名字 UR_NAME；
 * 点中的那个由界面按 position 取 UR_TR_UNION_ID。下属还没加载时列表是 null，这时没有行。
 */
public class MyUnderlingAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null; getItem and getView index it without a check.
     */
    private final List<MyUnderling> list;

    public MyUnderlingAdapter(Context context, List<MyUnderling> list) {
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
        TextView name;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_underling, parent, false);
            name = (TextView) convertView.findViewById(R.id.underling_name);
            // With just one child view to cache, the tag holds the TextView itself, and the else
            // branch casts the tag back to it.
            convertView.setTag(name);
        } else {
            name = (TextView) convertView.getTag();
        }
        // Overwritten on every bind, so a recycled row never keeps the previous underling's name.
        name.setText(list.get(position).getUR_NAME());
        return convertView;
    }
}
