/*
 * Shows one row per GetTeacherTripBytime trip: user name, trip type on a coloured label and line,
 * title, company, place, companion, date range and a round head image. Rows are recycled through a
 * ViewHolder kept in each view's tag, and every text field is rewritten on each bind so a reused
 * row keeps none of its old text. The head image is fetched with Volley. The holder remembers the
 * URL it was last bound to, and each response compares against it, so a late image never lands on
 * a row since reused for another trip.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.GetTeacherTripBytime;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.CommonUtils;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class MyJourneyMonthAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Held by reference; the row count and every bind read it directly.
     */
    private List<GetTeacherTripBytime> datas;

    private Context mContext;

    private     RequestQueue mQueue = null;


    public MyJourneyMonthAdapter(Activity activity, List<GetTeacherTripBytime> datas)
    {
        this.datas = datas;
        this.mContext = activity;
        // All adapter instances share one Volley request queue built from the application context,
        // and every head-image request goes through it.
        mQueue = SharedRequestQueue.get(activity);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the item id is simply the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and cached in the tag; later binds reuse
        // the holder.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.activity_myjourneymonth_item, null);

            holder.my_journey_month_item_name = (TextView)convertView.findViewById(R.id.my_journey_month_item_name);
            holder.my_journey_month_item_line = (ImageView) convertView.findViewById(R.id.my_journey_month_item_line);

            holder.my_journey_month_item_head = (CircularImage)convertView.findViewById(R.id.my_journey_month_item_head);
            holder.my_journey_month_item_text = (TextView)convertView.findViewById(R.id.my_journey_month_item_text);
            holder.my_journey_month_item_title = (TextView)convertView.findViewById(R.id.my_journey_month_item_title);
            holder.my_journey_month_item_client = (TextView)convertView.findViewById(R.id.my_journey_month_item_client);
            holder.my_journey_month_item_site = (TextView)convertView.findViewById(R.id.my_journey_month_item_site);
            holder.my_journey_month_item_together = (TextView)convertView.findViewById(R.id.my_journey_month_item_together);
            holder.my_journey_month_item_TI_Time = (TextView) convertView.findViewById(R.id.my_journey_month_item_TI_Time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.my_journey_month_item_name.setText(datas.get(position).getUR_NAME());
        holder.my_journey_month_item_text.setText(datas.get(position).getTT_TYPE());
        // YS_REMARK is a colour string such as "#FF8800". The same colour fills the line and the
        // type label; an empty or malformed one leaves them without a colour, rather than a
        // reused row's.
        String color = datas.get(position).getYS_REMARK();
        Log.i("Text", "color:" + color);
        holder.my_journey_month_item_line.setBackgroundColor(CommonUtils.parseColorOrTransparent(color));
         holder.my_journey_month_item_text.setBackgroundColor(CommonUtils.parseColorOrTransparent(color));
        holder.my_journey_month_item_title.setText(datas.get(position).getTT_TITLE());
        // A null or empty company name shows a placeholder; the companion field below follows the
        // same rule.
        if(datas.get(position).getTC_COMPANY_NAME() != null && !datas.get(position).getTC_COMPANY_NAME().equals(""))
        {
            holder.my_journey_month_item_client.setText(datas.get(position).getTC_COMPANY_NAME());
        }
        else {
            holder.my_journey_month_item_client.setText("(暂无消息)");
        }

        holder.my_journey_month_item_site.setText(datas.get(position).getName());
        String teacher = datas.get(position).getTT_TOGERHER_USER_ID();
        if(teacher != null && !teacher.equals(""))
        {
            holder.my_journey_month_item_together.setText(datas.get(position).getTT_TOGERHER_USER_ID());
        }
        else{
            holder.my_journey_month_item_together.setText("(暂无数据)");
        }

        // Begin and end are joined with " TO "; a null date prints as "null".
        holder.my_journey_month_item_TI_Time.setText(datas.get(position).getTT_BEGIN_DATE() + " TO " +datas.get(position).getTT_END_DATE());
        // A final copy is needed so the Volley listeners can reach the holder.
        final   ViewHolder holder1 = holder;
        final String head_img = datas.get(position).getHeadimage();
        // Recorded before the request is queued, so a later bind of this view overwrites it and a
        // stale response can tell. A null URL also overwrites it, so a response still pending for
        // the old URL is dropped.
        holder1.headUrl = head_img;
        // A null image URL shows a toast and the default head drawable.
        if(head_img == null)
        {
            // The toast appears on every bind of a row without an image, including when it is
            // scrolled back into view.
            Toast.makeText(mContext,"没有图片资源",Toast.LENGTH_SHORT).show();
            holder1.my_journey_month_item_head.setImageResource(R.drawable.zl_head);
        }
        else {
            // The bitmap is decoded to fit within 40 by 40 pixels in RGB_565, which takes two
            // bytes per pixel instead of four for ARGB_8888.
            ImageRequest imageRequest = new ImageRequest(
                    head_img, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    // Drop the result if this holder now wants a different URL; two rows with the
                    // same URL both accept it.
                    if (!head_img.equals(holder1.headUrl)) {
                        return;
                    }
                    holder1.my_journey_month_item_head.setImageBitmap(response);

                }
            }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!head_img.equals(holder1.headUrl)) {
                        return;
                    }
                    // On failure the default head is shown, but only when the row still wants this
                    // URL.
                    holder1.my_journey_month_item_head.setImageResource(R.drawable.zl_head);
                }
            });
            mQueue.add(imageRequest);
        }

        return  convertView;
    }

    /**
     * Per-row cache of child views, plus headUrl, the image URL this row last asked for.
     */
    class ViewHolder {
        public TextView my_journey_month_item_name;
        public ImageView my_journey_month_item_line;

        public TextView my_journey_month_item_TI_Time;

        public TextView my_journey_month_item_together;
        public TextView my_journey_month_item_site;
        public TextView my_journey_month_item_client;
        public TextView my_journey_month_item_title;
        public TextView my_journey_month_item_text;
        public CircularImage my_journey_month_item_head;
        public String headUrl;


    }
}
