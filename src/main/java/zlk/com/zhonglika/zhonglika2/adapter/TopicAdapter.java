/*
 * Shows each TopicData_Tag as one row_topic_tag cell with its TG_NAME. The cell's name TextView is
 * stored as the view's tag when the cell is inflated, so recycled cells are rebound without
 * another lookup. The adapter holds no selection state and draws every tag the same way.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.TopicData_Tag;

/**
 * 发话题页（TopicActivity）可选标签的格子：每格显示 TG_NAME。选了哪些由 TopicActivity 自己记
 * （最多两个），这里只负责显示。列表按引用保存；行 id 等于位置。
 */
public class TopicAdapter extends BaseAdapter {

    private final Context context;
    private final List<TopicData_Tag> list;

    public TopicAdapter(Context context, List<TopicData_Tag> list) {
        this.context = context;
        // Null becomes an empty private list, so getCount and getView work before any data is set.
        this.list = list == null ? new ArrayList<TopicData_Tag>() : list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_topic_tag, parent, false);
            // The tag is the name TextView itself, which is read back and cast right after the if.
            convertView.setTag(convertView.findViewById(R.id.tt_name));
        }
        TextView tvName = (TextView) convertView.getTag();
        tvName.setText(list.get(position).getTG_NAME());
        return convertView;
    }
}
