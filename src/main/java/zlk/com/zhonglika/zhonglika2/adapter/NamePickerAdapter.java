/*
 * Base class for lists whose rows each show a single name. Subclasses implement only nameOf, and
 * this class counts items, inflates item_trip_picker and writes nameOf(item) into the row's
 * trippick_name view. A null list gives zero rows. getItem and getView index the list without a
 * null check. It is package-private, so only adapters in this package extend it.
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

/**
 * 行程选择列表的共同部分：每行一个名称，点击由各界面处理。
 */
abstract class NamePickerAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> list;

    /**
     * The list is kept by reference. Subclasses pass it straight through, unchanged.
     */
    NamePickerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** 行上显示的名称 */
    abstract String nameOf(T item);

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
        // There is no holder: the name view is found again on every bind, for recycled rows as
        // well as new ones.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trip_picker, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.trippick_name)).setText(nameOf(list.get(position)));
        return convertView;
    }
}
