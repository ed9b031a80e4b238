/*
 * Reads the saved search texts once, when the adapter is built, and shows each one as a line of
 * item_search_history. loadHistory opens the database through DatabaseHelper, queries the content
 * column of searchhistory newest first, and closes both cursor and database before returning.
 * After that the adapter works only on its in-memory list, which getList hands out for the caller
 * to edit.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.utils.DatabaseHelper;

/**
 * 搜索历史列表。创建时从本地数据库 searchhistory 表读出历史（按 date 倒序，最新的在前）。
 * getList() 返回的就是适配器正在显示的 list，调用方直接增删后调 notifyDataSetChanged()；
 * 数据库的写入由调用方自己做。
 */
public class SearchHistoryListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public SearchHistoryListAdapter(Context context) {
        this.context = context;
        // The history is read synchronously here; entries saved later appear only if the caller
        // also adds them to getList().
        this.list = loadHistory(context);
    }

    /**
     * 读取搜索历史，最新的在前；读取失败时返回空列表
     */
    private static List<String> loadHistory(Context context) {
        List<String> history = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = new DatabaseHelper(context).getReadableDatabase();
            cursor = db.query("searchhistory", new String[]{"content"}, null, null, null, null, "date desc");
            while (cursor.moveToNext()) {
                String content = cursor.getString(0);
                // Rows whose content is null are left out of the list.
                if (content != null) {
                    history.add(content);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return history;
    }

    /**
     * 适配器使用中的历史列表（可直接修改）
     */
    public List<String> getList() {
        return list;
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
        TextView tvContent;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
            tvContent = (TextView) convertView.findViewById(R.id.search_history_content);
            // The TextView itself is stored as the tag, so recycled rows skip findViewById.
            convertView.setTag(tvContent);
        } else {
            tvContent = (TextView) convertView.getTag();
        }
        tvContent.setText(list.get(position));
        return convertView;
    }
}
