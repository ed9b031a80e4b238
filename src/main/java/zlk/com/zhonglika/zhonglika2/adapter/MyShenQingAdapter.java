/*
 * Binds MyShenQingBean entries to rows showing a cover, a title, a category label and a time. The
 * list may be null. Only getCount checks for that; getItem and getView index the list directly and
 * rely on being asked only for positions below getCount. The ViewHolder is filled field by field
 * on inflate and reused from the tag afterwards. The cover is either loaded or explicitly cleared
 * on each bind.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 我的申请 / 我的收藏的一行（GETMYACTION 的 MyShenQingBean）：封面 img、标题 NAC_TITLE、
 * 栏目 NT_Name（没有栏目的按 OBJECT_TYPE 显示“公司”或“文章”）和时间 Time。
 * 列表可以是 null（服务没给数据时 ShenQingActivity 照样建 adapter），这时没有行。
 * 点一行去哪儿由界面按 position 决定，所以 getItemId 就是 position。
 */
public class MyShenQingAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyShenQingBean> list;

    public MyShenQingAdapter(Context context, List<MyShenQingBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView never calls getView or getItem for it.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_action, parent, false);
            // The holder is filled right after inflation and stored as the tag. Recycled rows skip
            // all four findViewById calls.
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.myaction_image);
            holder.title = (TextView) convertView.findViewById(R.id.myaction_title);
            holder.type = (TextView) convertView.findViewById(R.id.myaction_type);
            holder.time = (TextView) convertView.findViewById(R.id.myaction_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyShenQingBean bean = list.get(position);
        holder.title.setText(bean.getNAC_TITLE());
        // The label is chosen in this order. If NT_Name is non-empty, it is shown. Otherwise
        // OBJECT_TYPE "APP_company" shows "公司", and anything else shows "文章", including null,
        // because the constant's equals is the one called. Example: NT_Name "" with OBJECT_TYPE
        // "APP_article" gives "文章".
        holder.type.setText(!TextUtils.isEmpty(bean.getNT_Name()) ? bean.getNT_Name()
                : "APP_company".equals(bean.getOBJECT_TYPE()) ? "公司" : "文章");
        holder.time.setText(bean.getTime());
        if (TextUtils.isEmpty(bean.getImg())) {
            // 复用的行不能留着上一行的封面
            holder.image.setImageDrawable(null);
        } else {
            // Only non-empty image URLs reach the loader. Empty ones take the branch above
            // instead.
            ImageLoaderUtil.getInstance().loadImage(bean.getImg(), holder.image);
        }
        return convertView;
    }

    /**
     * Holds the row's cover, title, type and time views, set once when the row is inflated.
     */
    private static class ViewHolder {
        ImageView image;
        TextView title;
        TextView type;
        TextView time;
    }
}
