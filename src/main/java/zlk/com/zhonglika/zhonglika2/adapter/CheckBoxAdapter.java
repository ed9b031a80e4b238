/*
 * Shows selectable teacher rows and keeps their checked state in mChecked, apart from the recycled
 * CheckBox views. Each bind copies the stored state into the box. The two click listeners write
 * the user's changes back through the row position held in the ViewHolder. The list is kept by
 * reference, and its size is read once to build mChecked, so it must not grow afterwards.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SelectTeacher;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 同行讲师多选（CheckBoxsActivity）：每行是头像、姓名 UR_NAME 和复选框，点整行或复选框切换勾选。
 * mChecked.get(i) 是第 i 行是否勾选（初始都不勾），CheckBoxsActivity 确定时按它取出勾选的老师。
 */
public class CheckBoxAdapter extends BaseAdapter {

    /** One entry per row of the list, in list order. */
    public List<Boolean> mChecked;

    private final Context context;
    /**
     * May be null, which getCount treats as no rows.
     */
    private final List<SelectTeacher> list;

    public CheckBoxAdapter(Context context, List<SelectTeacher> list) {
        this.context = context;
        this.list = list;
        mChecked = new ArrayList<Boolean>();
        // Sized once here from the list, so the list must keep this length for as long as the
        // adapter is used.
        for (int i = 0; i < getCount(); i++) {
            mChecked.add(false);
        }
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
        // Declared final so the listeners created below can capture this holder.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_checkbox_teacher, parent, false);
            holder = new ViewHolder();
            holder.head = (CircularImage) convertView.findViewById(R.id.checkteacher_head);
            holder.name = (TextView) convertView.findViewById(R.id.checkteacher_name);
            holder.box = (CheckBox) convertView.findViewById(R.id.checkteacher_box);
            convertView.setTag(holder);
            // The listeners read the row from the holder, which is rebound on every reuse.
            holder.box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself when onClick runs, so its new state
                    // is copied into mChecked.
                    mChecked.set(holder.position, holder.box.isChecked());
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap elsewhere on the row flips the stored state and mirrors it into the
                    // box; for example, an unchecked row 2 becomes true in both.
                    boolean checked = !mChecked.get(holder.position);
                    mChecked.set(holder.position, checked);
                    holder.box.setChecked(checked);
                }
            });
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebound on every bind, so the listeners, which are set only on inflation, act on the row
        // now shown.
        holder.position = position;
        SelectTeacher teacher = list.get(position);
        holder.name.setText(teacher.getUR_NAME());
        // Restored from mChecked because a recycled box still shows the state of the row it last
        // held.
        holder.box.setChecked(mChecked.get(position));
        String url = teacher.getTR_HEADIMGURL();
        // An empty URL clears the head, so a recycled row does not show another teacher's picture.
        if (TextUtils.isEmpty(url)) {
            holder.head.setImageDrawable(null);
        } else {
            ImageLoaderUtil.getInstance().loadImage(url, holder.head);
        }
        return convertView;
    }

    private static class ViewHolder {
        /**
         * The row currently bound to this view, read by the click listeners.
         */
        int position;
        CircularImage head;
        TextView name;
        CheckBox box;
    }
}
