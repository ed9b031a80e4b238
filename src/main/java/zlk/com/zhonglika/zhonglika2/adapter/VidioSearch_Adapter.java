/*
 * Shows each VideoSearchDate of the caller's list as one row_vidio_search_term cell holding its
 * SHL_CONTENT. The term TextView is found once per inflated cell and kept as the view's tag. Each
 * bind reads it back and replaces only the text.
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoSearchDate;

/**
 * 视频搜索页（VidioSearchActivity）的热搜词格子：每格显示 SHL_CONTENT。
 * 列表按引用保存；行 id 等于位置（调用者按位置取词）。
 */
public class VidioSearch_Adapter extends BaseAdapter {

    private final Context context;
    private final List<VideoSearchDate> list;

    public VidioSearch_Adapter(Context context, List<VideoSearchDate> list) {
        this.context = context;
        // A null list is swapped for an empty one, so the grid shows no cells instead of failing.
        this.list = list == null ? new ArrayList<VideoSearchDate>() : list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.row_vidio_search_term, parent, false);
            // Caching the TextView in the tag means recycled cells never repeat the findViewById
            // lookup.
            convertView.setTag(convertView.findViewById(R.id.vst_term));
        }
        TextView tvTerm = (TextView) convertView.getTag();
        tvTerm.setText(list.get(position).getSHL_CONTENT());
        return convertView;
    }
}
