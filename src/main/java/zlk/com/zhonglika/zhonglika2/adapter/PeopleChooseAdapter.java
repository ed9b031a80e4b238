/*
 * Fills the teacher-picker grid from Theacher items, one cell per teacher with a round head image
 * and the UR_NAME text. A null list gives no cells; getItem and getView rely on positions staying
 * below getCount. A ViewHolder built on inflate is reused from the tag. On each bind the head
 * image is either loaded from TR_HEADIMGURL or cleared.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Theacher;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 选择老师（PeopleChooseActivity 的 GridView）：每格是老师头像 TR_HEADIMGURL 和姓名 UR_NAME；
 * 点中的老师由 PeopleChooseActivity 带回。
 */
public class PeopleChooseAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference and possibly null; only getCount guards against null.
     */
    private final List<Theacher> list;

    public PeopleChooseAdapter(Context context, List<Theacher> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_people_choose, parent, false);
            // The holder is filled on inflate and stored as the tag, so a recycled cell costs no
            // lookups.
            holder = new ViewHolder();
            holder.head = (CircularImage) convertView.findViewById(R.id.peoplechoose_head);
            holder.name = (TextView) convertView.findViewById(R.id.peoplechoose_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Theacher teacher = list.get(position);
        holder.name.setText(teacher.getUR_NAME());
        String url = teacher.getTR_HEADIMGURL();
        // TextUtils.isEmpty sends both null and "" to the clearing branch, so the loader only
        // receives non-empty URLs.
        if (TextUtils.isEmpty(url)) {
            // A recycled cell must not keep the previous teacher's face.
            holder.head.setImageDrawable(null);
        } else {
            // Non-empty URLs go to the shared ImageLoaderUtil instance, which loads them into the
            // round image view.
            ImageLoaderUtil.getInstance().loadImage(url, holder.head);
        }
        return convertView;
    }

    /**
     * Holds one grid cell's head image and name view.
     */
    private static class ViewHolder {
        CircularImage head;
        TextView name;
    }
}
