/*
 * Binds SpecialData_list items into activity_special_share_list_item rows. Each row shows a title,
 * the label "标签：" plus the item's tag, and a URL-decoded cover loaded by Glide at 200 by 200.
 * Views are found once per inflated row and kept in a ViewHolder stored as the tag. The
 * constructor keeps the caller's list and activity and replaces the static BitmapCache.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;

import java.net.URLDecoder;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SpecialData_list;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;

public class SpecialShareAdapter extends BaseAdapter {
    private List<SpecialData_list> datas;
    private Context mContext;
    private RequestQueue mQueue=null;
    public static BitmapCache mBitmapCache;
    private LayoutInflater inflater;

    public SpecialShareAdapter(Activity activity, List<SpecialData_list> news) {
        this.datas = news;
        mContext = activity;
        // Static, so each new instance replaces the cache for all of them.
        mBitmapCache = new BitmapCache(activity);
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a freshly inflated row runs the findViewById lookups; a recycled one reuses the
        // holder from its tag.
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_special_share_list_item, null);
            holder.special_list_item_tv=(TextView)convertView.findViewById(R.id.special_list_item_tv);
            holder.special_list_comment_tv=(TextView)convertView.findViewById(R.id.special_list_comment_tv);
            holder.special_list_item_img=(ImageView)convertView.findViewById(R.id.special_list_item_img);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.special_list_item_tv.setText(	datas.get(position).getTP_TITLE());
        holder.special_list_comment_tv.setText("标签："+datas.get(position).getTag());

        try {
            // With a null cover nothing is loaded, and the image view keeps whatever it last
            // showed.
            if (datas.get(position).getTP_COVER_IMAGE() != null) {
                String img_url = URLDecoder.decode(datas.get(position).getTP_COVER_IMAGE(), "UTF-8");
                Glide.with(mContext).load(img_url).override (200, 200).into(holder.special_list_item_img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder{
        public TextView special_list_item_tv;
        public TextView special_list_comment_tv;
        public ImageView special_list_item_img;

    }
}
