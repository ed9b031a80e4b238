/*
 * Shows a list of notice records, one row each, built from a list of Notice beans. getView reuses
 * rows through a ViewHolder kept in the view's tag. It maps the record's TI_TYPE to an action
 * label and a one-character badge, fills the name, title, dates and place, and tints three views
 * with the record's colour string. The head image is taken from the BitmapCache when it is there.
 * Otherwise it is fetched through the shared Volley queue and then stored in both the memory cache
 * and the disk cache.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Notice;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.CommonUtils;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class NoticeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<Notice> datas;
    private RequestQueue mQueue = null;
    /**
     * Static, so every NoticeAdapter instance reads the cache that the most recently run
     * constructor assigned.
     */
    public static BitmapCache mBitmapCache;

    public NoticeAdapter(Activity context , List<Notice> news) {
        this.datas = news;
        this.mContext = context;
        // All adapters share one Volley request queue for head images.
        this.mQueue = SharedRequestQueue.get(mContext);
        // A new BitmapCache is built on each construction and replaces the static one for all
        // instances.
        mBitmapCache = new BitmapCache(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers must read the Notice from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_notuci_item, null);
            holder.notuci_item_name = (TextView) convertView.findViewById(R.id.notuci_item_name);
            holder.notuci_type = (TextView) convertView.findViewById(R.id.notuci_type);
            holder.notuci_TI_TT_TITLE = (TextView) convertView.findViewById(R.id.notuci_TI_TT_TITLE);
            holder.notuci_TI_PROVINCE_CITE = (TextView) convertView.findViewById(R.id.notuci_TI_PROVINCE_CITE);
            holder.notuci_DATE = (TextView) convertView.findViewById(R.id.notuci_DATE);
            holder.notuci_TI_TT_TOGERHER_USER_ID = (TextView) convertView.findViewById(R.id.notuci_TI_TT_TOGERHER_USER_ID);
            holder.notuci_item_text = (TextView) convertView.findViewById(R.id.notuci_item_text);
            holder.notuci_TI_TYPE = (TextView) convertView.findViewById(R.id.notuci_TI_TYPE);
            holder.notuci_TI_Time = (TextView) convertView.findViewById(R.id.notuci_TI_Time);
            holder.notuci_item_head = (CircularImage) convertView.findViewById(R.id.notuci_item_head);
            holder.view_line = (ImageView) convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each of the four known values, "add", "delete", "update" and "quit", sets a matching
        // pair of texts: the verb in notuci_type and the single-character badge in notuci_TI_TYPE.
        String type = datas.get(position).getTI_TYPE();
        if (type.equals("add")){
            holder.notuci_type.setText("添加了");
            holder.notuci_TI_TYPE.setText("增");
        }else if (type.equals("delete")){
            holder.notuci_type.setText("删除了");
            holder.notuci_TI_TYPE.setText("删");
        }else if (type.equals("update")){
            holder.notuci_type.setText("更改了");
            holder.notuci_TI_TYPE.setText("改");
        }else if (type.equals("quit")){
            holder.notuci_type.setText("退出了");
            holder.notuci_TI_TYPE.setText("退");
        }

        holder.notuci_item_name.setText(datas.get(position).getUR_NAME());
        holder.notuci_TI_TT_TITLE.setText(datas.get(position).getTI_TT_TITLE());
        // Joins the begin and end dates with " - " after a fixed prefix; for example, begin "2"
        // and end "5" give prefix + "2 - 5".
        holder.notuci_DATE.setText("时间：" + datas.get(position).getTI_TT_BEGIN_DATE() + " - " + datas.get(position).getTI_TT_END_DATE());
        holder.notuci_TI_Time.setText("修改时间：" + datas.get(position).getTI_Time());
        holder.notuci_TI_PROVINCE_CITE.setText(datas.get(position).getTI_PROVINCE() + " - " + datas.get(position).getTI_CITY());
        String TI_TT_TOGERHER = datas.get(position).getTI_TT_TOGERHER_USER_ID();
        // Null and "" both show the fixed "no information" text instead of a teacher list.
        if (TI_TT_TOGERHER == null ||TI_TT_TOGERHER.equals("")){
            holder.notuci_TI_TT_TOGERHER_USER_ID.setText("同行老师：(暂无信息)");
        }else {
            holder.notuci_TI_TT_TOGERHER_USER_ID.setText("同行老师：" + TI_TT_TOGERHER);
        }
        holder.notuci_item_text.setText(datas.get(position).getTI_TT_TYPE());
        // YS_REMARK is a colour string, e.g. "#FF8800". The same color tints the line, the badge
        // and the type label; an empty or malformed one leaves them without a colour, rather than
        // a reused row's.
        String color = datas.get(position).getYS_REMARK();
        holder.view_line.setBackgroundColor(CommonUtils.parseColorOrTransparent(color));
        holder.notuci_TI_TYPE.setBackgroundColor(CommonUtils.parseColorOrTransparent(color));
        holder.notuci_item_text.setBackgroundColor(CommonUtils.parseColorOrTransparent(color));
        // The image URL is the key for both the cache lookup and the row tag that the async
        // callback checks.
        final String img_url = datas.get(position).getHeadimage();
        Bitmap bitmap = mBitmapCache.getBitmap(img_url);
        final ViewHolder itemHolder = holder;
        // Tagging the image view with its URL before any request lets a late response see whether
        // this view has since been rebound to another notice.
        itemHolder.notuci_item_head.setTag(img_url);
        if (bitmap != null) {
            itemHolder.notuci_item_head.setImageBitmap(bitmap);
        } else {
            // Clears any head image left over from the row this view showed before, so the old
            // picture does not show while the new one loads.
            itemHolder.notuci_item_head.setImageDrawable(null);
            // The decode is bounded to 100 by 100 pixels and uses RGB_565, which takes 2 bytes per
            // pixel instead of 4.
            ImageRequest imageRequest = new ImageRequest(
                    img_url,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            // Only sets the bitmap if the view still carries this URL; a recycled
                            // view that now shows another row keeps its own image.
                            if (img_url.equals(itemHolder.notuci_item_head.getTag())) {
                                itemHolder.notuci_item_head.setImageBitmap(response);
                            }
                            // The response is cached even when it is not displayed, so the next
                            // getView for this URL finds it in the cache.
                            mBitmapCache.addBitmapToMemoryCache(img_url,response);
                            mBitmapCache.addBitmapToDiskCache(img_url,response);
                        }
                    }, 100, 100, Bitmap.Config.RGB_565,
                    new Response.ErrorListener() {
                        // On a failed load the head stays cleared, because the view was emptied
                        // before the request.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
            mQueue.add(imageRequest);
        }
        return convertView;
    }

    /**
     * Holds the views found once per inflated row, so getView does not repeat the findViewById
     * calls on reuse.
     */
    class ViewHolder {
        public TextView notuci_type;
        public TextView notuci_TI_TYPE ;
        public TextView notuci_item_name;
        public TextView notuci_TI_TT_TITLE;
        public TextView notuci_DATE;
        public TextView notuci_TI_PROVINCE_CITE;
        public TextView notuci_TI_TT_TOGERHER_USER_ID;
        public TextView notuci_item_text;
        public TextView notuci_TI_Time;
        public CircularImage notuci_item_head;
        public ImageView view_line;
    }

}
