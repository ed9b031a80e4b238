/*
 * Binds KcygBean course announcements to rows with an image, title, category, lesson time and read
 * count. The list is kept by reference (null becomes an empty list), and the caller calls
 * notifyDataSetChanged after changing it. A ViewHolder in the row tag caches the child views, and
 * each bind sets every field, substituting empty text for null values.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KcygBean;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 课程预告列表：封面图、标题、分类、上课时间、阅读数。
 * list 按引用保存，调用方改动后调 notifyDataSetChanged()；null 当作空列表。
 */
public class KcygAdapter extends BaseAdapter {

    private Context context;
    private List<KcygBean> list_kcyg;

    public KcygAdapter(Context context, List<KcygBean> list_kcyg) {
        this.context = context;
        // Replacing null with an empty list keeps getCount at 0 rather than throwing.
        this.list_kcyg = list_kcyg == null ? new ArrayList<KcygBean>() : list_kcyg;
    }

    @Override
    public int getCount() {
        return list_kcyg.size();
    }

    @Override
    public Object getItem(int position) {
        return list_kcyg.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a new holder stored as its tag. A recycled row reuses the holder already
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kcyg, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KcygBean bean = list_kcyg.get(position);
        holder.tvTitle.setText(text(bean.getMR_TITLE()));
        holder.tvType.setText(text(bean.getMT_NAME()));
        // A null time gives empty text rather than "上课时间：null". A non-null value gets the label:
        // "10:00" becomes "上课时间：10:00", and "" becomes the bare label.
        holder.tvTime.setText(bean.getLessonTime() == null ? "" : "上课时间：" + bean.getLessonTime());
        // Same rule as the time: "25" gives "阅读 25", and null gives empty text.
        holder.tvRead.setText(bean.getMR_READ_NUM() == null ? "" : "阅读 " + bean.getMR_READ_NUM());
        ImageLoaderUtil.getInstance().loadImage(bean.getMR_IMAGES(), holder.ivImage);
        return convertView;
    }

    /**
     * null 显示为空串而不是 "null"
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Caches the image and four text views of one course row.
     */
    private static class ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvType, tvTime, tvRead;

        ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.kcyg_image);
            tvTitle = (TextView) view.findViewById(R.id.kcyg_title);
            tvType = (TextView) view.findViewById(R.id.kcyg_type);
            tvTime = (TextView) view.findViewById(R.id.kcyg_time);
            tvRead = (TextView) view.findViewById(R.id.kcyg_read_num);
        }
    }
}
