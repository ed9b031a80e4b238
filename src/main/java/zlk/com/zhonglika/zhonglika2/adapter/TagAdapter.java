/*
 * Shows each QuestionTypeBean of the caller's list as one item_question_tag cell holding its
 * QKW_Name. A cell is inflated only when the GridView has no view to recycle, and its label is set
 * on every bind.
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QuestionTypeBean;

/**
 * 搜索页（SearchActivity）的问题关键字格子：每格一个 QKW_Name。点击由调用方的 GridView 处理。
 * 列表按引用保存，调用方改动后调 notifyDataSetChanged()。
 */
public class TagAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionTypeBean> list_tag;

    public TagAdapter(Context context, List<QuestionTypeBean> list_tag) {
        this.context = context;
        // Null input becomes an empty list, so a grid set up before data arrives simply shows no
        // cells.
        this.list_tag = list_tag == null ? new ArrayList<QuestionTypeBean>() : list_tag;
    }

    @Override
    public int getCount() {
        return list_tag.size();
    }

    @Override
    public Object getItem(int position) {
        return list_tag.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is and only its text is replaced below; the label is looked
        // up with findViewById on each bind because nothing is kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_tag, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.qtag_text)).setText(list_tag.get(position).getQKW_Name());
        return convertView;
    }
}
