/*
 * Binds GetTeacherTripBytime trips into activity_teacherd_item rows, keeping a ViewHolder in each
 * row's tag. Each bind fills name, trip type, title, client, place, companion and a date range,
 * and colours the line and type label from the item's colour string. It loads the head image
 * through a Volley queue as a 40 by 40 RGB_565 bitmap. The head view's tag holds the URL it
 * currently wants, and both Volley callbacks compare against it, so a late reply for a reused row
 * is dropped.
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

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.GetTeacherTripBytime;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.CommonUtils;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class TeacherDetailsAdapter extends BaseAdapter {
    private List<GetTeacherTripBytime> datas;
    private Context mContext;
    /**
     * Obtained from SharedRequestQueue for this context; every head image request in getView is
     * added here.
     */
    private RequestQueue mQueue=null;
    private LayoutInflater inflater;
    public TeacherDetailsAdapter(Activity activity, List<GetTeacherTripBytime> datas) {
        this.datas = datas;
        mContext = activity;
        mQueue = SharedRequestQueue.get(mContext);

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
        // Views are looked up only when a row is first inflated; recycled rows take the holder
        // from the tag.
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_teacherd_item, null);
            holder.teacherd__item_name=(TextView)convertView.findViewById(R.id.teacherd__item_name);
            holder.teacherd_item_line=(ImageView)convertView.findViewById(R.id.teacherd_item_line);
            holder.teacherd_item_head=(CircularImage)convertView.findViewById(R.id.teacherd_item_head);
            holder.teacherd_item_text=(TextView)convertView.findViewById(R.id.teacherd_item_text);
            holder.teacherd_item_title=(TextView)convertView.findViewById(R.id.teacherd_item_title);
            holder.teacherd_item_client=(TextView)convertView.findViewById(R.id.teacherd_item_client);
            holder.teacherd_item_site=(TextView)convertView.findViewById(R.id.teacherd_item_site);
            holder.teacherd_item_together=(TextView)convertView.findViewById(R.id.teacherd_item_together);
            holder.teacherd_item_TI_Time=(TextView)convertView.findViewById(R.id.teacherd_item_TI_Time);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
            holder.teacherd__item_name.setText(datas.get(position).getUR_NAME());
            holder.teacherd_item_text.setText( datas.get(position).getTT_TYPE()); //旅程类型
            // YS_REMARK is a colour string such as "#RRGGBB". The same colour fills the line and
            // the type label; an empty or malformed one leaves them without a colour, rather than
            // a reused row's.
            String color=datas.get(position).getYS_REMARK();
            Log.i("Text","color:"+color);
            holder.teacherd_item_line.setBackgroundColor(CommonUtils.parseColorOrTransparent(color));
            holder.teacherd_item_text.setBackgroundColor(CommonUtils.parseColorOrTransparent(color)); //设置背景颜色；
            holder.teacherd_item_title.setText( datas.get(position).getTT_TITLE()); //标题
            holder.teacherd_item_client.setText( datas.get(position).getTC_COMPANY_NAME()); //客户
            holder.teacherd_item_site.setText( datas.get(position).getName()); //地点
            // A null companion shows "(暂无数据)", and any other value is shown as stored.
            String teacher = datas.get(position).getTT_TOGERHER_USER_ID();

        if(teacher==null){  //同行工程师
            holder.teacherd_item_together.setText("(暂无数据)");
        }else{
        holder.teacherd_item_together.setText( datas.get(position).getTT_TOGERHER_USER_ID()); //同行工程师
        }
        // Keeps the first ten characters of each timestamp: "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd", giving "yyyy-MM-dd TO yyyy-MM-dd". Both values must be non-null and at
        // least ten characters long, or substring throws.
        holder.teacherd_item_TI_Time.setText( datas.get(position).getTT_BEGIN_DATE().substring(0,10)+" TO "+datas.get(position).getTT_END_DATE().substring(0,10)); //时间

            // The anonymous listeners need a final reference, and holder itself is reassigned
            // above.
            final ViewHolder holder1 = holder;
        final String head_img=datas.get(position).getHeadimage();
        // Marks the URL this view now waits for. A null URL stores null, so any reply still
        // pending for the previous URL fails the equals check and is ignored.
        holder.teacherd_item_head.setTag(head_img);
        // Without a URL the default head is shown, and a short toast appears every time such a row
        // is bound, including while scrolling.
        if(head_img==null){
            holder.teacherd_item_head.setImageResource(R.drawable.zl_head);
            Toast.makeText(mContext,"没有图片资源",Toast.LENGTH_SHORT).show();
        }else{
        // Volley scales the decode to fit within 40 by 40 pixels. RGB_565 uses two bytes per pixel
        // and drops alpha.
        ImageRequest imageRequest = new ImageRequest(head_img,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
               // A row bound to URL A and rebound to URL B before A's reply arrives has tag B, so
               // A's bitmap is discarded.
               if (head_img.equals(holder1.teacherd_item_head.getTag())) {
                   holder1.teacherd_item_head.setImageBitmap(response);
               }
                    }
                }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Falls back to the default head, but only if the view still wants this URL.
                if (head_img.equals(holder1.teacherd_item_head.getTag())) {
                    holder1.teacherd_item_head.setImageResource(R.drawable.zl_head);
                }
            }
        });
        // Earlier requests for a reused view stay queued. The tag checks in both callbacks keep
        // them from painting the wrong row.
        mQueue.add(imageRequest);
        }
        return convertView;
    }

    class ViewHolder{
        public TextView teacherd__item_name;
        public ImageView  teacherd_item_line;
        public CircularImage teacherd_item_head;
        public TextView teacherd_item_text;
        public TextView teacherd_item_title;
        public TextView  teacherd_item_client;
        public TextView teacherd_item_site;
        public TextView teacherd_item_together;
        public TextView teacherd_item_TI_Time;

    }
}
