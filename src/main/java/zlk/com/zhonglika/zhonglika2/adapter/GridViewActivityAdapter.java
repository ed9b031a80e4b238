/*
 * Fills a grid of teachers (GetTeacherStatus); each cell shows a name, a status text on a coloured
 * background and a circular head image. getView reuses recycled cells through a ViewHolder. The
 * head image comes from a static BitmapCache when available; otherwise the zl_head placeholder
 * shows while Volley downloads it on the shared queue. Instead of a view tag, the holder's headUrl
 * field records which URL the cell now wants, and download callbacks compare against it before
 * touching the image.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.GetTeacherStatus;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class GridViewActivityAdapter extends BaseAdapter {
  private RequestQueue mQueue = null;
  /**
   * Static: each constructor call replaces the cache that every instance and every queued callback
   * of this class uses.
   */
  public static BitmapCache mBitmapCache;
  Context context;
  List<GetTeacherStatus> list;
  public GridViewActivityAdapter(Activity context, List<GetTeacherStatus> list) {
    super();
    this.context = context;
    this.list = list;
    mQueue = SharedRequestQueue.get(context);
    mBitmapCache = new BitmapCache(context);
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
    final ViewHolder holder;
    // A null convertView means a new cell, whose views are cached in a holder. A recycled cell
    // brings its holder back through getTag.
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(this.context).inflate(
              R.layout.activity_othermyujourney_item, null);
      holder.tvName = (TextView) convertView
              .findViewById(R.id.other_item02_nametv);
      holder.other_item02_statetv=(TextView)convertView
              .findViewById(R.id.other_item02_statetv);
      holder.ItemImage = (CircularImage) convertView
              .findViewById(R.id.ItemImage);
      holder.other_item02_statetv_Llyout=(LinearLayout)convertView.findViewById(R.id.other_item02_statetv_Llyout);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    holder.tvName.setText(list.get(position).getUR_NAME());
    String Descs=list.get(position).getDescs();
    holder.other_item02_statetv.setText(Descs);
    // Only the exact text "闲" gets the tv_background_lv_180 background; any other status,
    // including an empty one, gets tv_background_red180. Descs must be non-null, since equals is
    // called on it.
    if(Descs.equals("闲")){
      holder.other_item02_statetv_Llyout.setBackgroundResource(R.drawable.tv_background_lv_180);
    }else{
      holder.other_item02_statetv_Llyout.setBackgroundResource(R.drawable.tv_background_red180);
    }
    final String img_head=list.get(position).getHeadimages();
    // headUrl is recorded before the cache lookup, so an older request still running for this
    // recycled cell compares against the new URL and leaves the image alone.
    holder.headUrl = img_head;
    Bitmap bitmap = mBitmapCache.getBitmap(img_head);
    if (bitmap!= null) {
      holder.ItemImage.setImageBitmap(bitmap);
    } else{
      // The placeholder covers the previous teacher's head while this one downloads.
      holder.ItemImage.setImageResource(R.drawable.zl_head);
      // Volley scales the decoded image to fit 40 by 40 pixels, in RGB_565.
      ImageRequest imageRequest = new ImageRequest(
              img_head,
              new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                  // TextUtils.equals treats two nulls as equal. A mismatch means the cell was
                  // rebound, so the bitmap is only handed to the cache's add methods.
                  if (TextUtils.equals(img_head, holder.headUrl)) {
                    holder.ItemImage.setImageBitmap(response);
                  }
                  mBitmapCache.addBitmapToMemoryCache(img_head, response);
                  mBitmapCache.addBitmapToDiskCache(img_head, response);
                }
              }, 40, 40, Bitmap.Config.RGB_565,
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  // On failure the placeholder is restored only if the cell still wants this URL.
                  // Nothing is cached, so the next bind retries the download.
                  if (TextUtils.equals(img_head, holder.headUrl)) {
                    holder.ItemImage.setImageResource(R.drawable.zl_head);
                  }
                }
              });
      mQueue.add(imageRequest);
    }
    return convertView;
  }

  class ViewHolder {
    TextView tvName,other_item02_statetv;
    CircularImage ItemImage;
    LinearLayout other_item02_statetv_Llyout;
    String headUrl;
  }

}
