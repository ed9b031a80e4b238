/*
 * Binds a list of Clienteleaddress records to rows that show a name, a phone number and a head
 * image, with buttons that open the messaging app or the dialer for that number. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag, fills in the text, then attaches click
 * listeners that capture the row's phone. The head image comes from the BitmapCache when it
 * returns one. Otherwise a Volley ImageRequest on the shared queue downloads it, and the image
 * view's tag, set to the URL, decides whether the result still belongs on that view.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Clienteleaddress;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class ClienteleAddressAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private List<Clienteleaddress> datas;
  private RequestQueue mQueue = null;
  private Context mContext;
  /**
   * Static, so building any ClienteleAddressAdapter replaces the cache that every instance, and
   * every pending download callback of this class, uses.
   */
  public static BitmapCache mBitmapCache;

  public ClienteleAddressAdapter(Activity context, List<Clienteleaddress> datas) {
    this.datas = datas;
    this.mContext=context;
    mQueue = SharedRequestQueue.get(mContext);
    mBitmapCache = new BitmapCache(context);
  }

  @Override
  public int getCount() {
    // The row count follows the list passed to the constructor, which is kept by reference, so
    // changes to it show after notifyDataSetChanged.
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
  public View getView(final int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
    // A null convertView means a new row: inflate it and cache its child views in a ViewHolder. A
    // recycled row gets its holder back through getTag.
    if(convertView == null){
      holder = new ViewHolder();
      convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_clienteleaddress_item, null);
      holder.clienteleaddress_name=(TextView) convertView.findViewById(R.id.clienteleaddress_name);
      holder.clienteleaddress_phone=(TextView) convertView.findViewById(R.id.clienteleaddress_phone);
      holder.clienteleaddress_message=(ImageView) convertView.findViewById(R.id.clienteleaddress_message);
      holder.clienteleaddress_phone_img=(ImageView) convertView.findViewById(R.id.clienteleaddress_phone_img);
      holder.clienteleaddress_headimg=(ImageView) convertView.findViewById(R.id.clienteleaddress_headimg);
      convertView.setTag(holder);
    }else{
      holder = (ViewHolder) convertView.getTag();
    }


    final String name=datas.get(position).getTR_NAME();
    final String phone=datas.get(position).getTR_PHONE();
    holder.clienteleaddress_name.setText(name);
    holder.clienteleaddress_phone.setText(phone);

    //发短信
    holder.clienteleaddress_message.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each bind installs a new listener that captures this row's phone, so a recycled row
        // texts its current number. The smsto: URI opens a compose screen addressed to it without
        // sending anything.
        Uri smsToUri = Uri.parse("smsto:"+phone);
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        mContext.startActivity(mIntent);

      }
    });

    //打电话
    holder.clienteleaddress_phone_img.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // ACTION_DIAL only puts the number into the dialer; the user must still press call.
        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        mContext.startActivity(dialIntent);
      }
    });

    //加载图片
    final String img_url=datas.get(position).getTR_HEADIMGURL();
    Bitmap bitmap = mBitmapCache.getBitmap(img_url);
    // The tag marks which URL this view now waits for. A recycled row gets its new tag before any
    // older request for it completes.
    holder.clienteleaddress_headimg.setTag(img_url);
    if (bitmap != null) {
      holder.clienteleaddress_headimg.setImageBitmap(bitmap);
    } else {
      // Clearing the image keeps a recycled row from showing the previous contact's head while the
      // download runs.
      holder.clienteleaddress_headimg.setImageDrawable(null);

      // Volley decodes the bitmap scaled down to fit 40 by 40 pixels, in RGB_565 (two bytes per
      // pixel, no alpha).
      ImageRequest imageRequest = new ImageRequest(
              img_url,
              new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                  // The bitmap is drawn only if the tag still equals this URL; TextUtils.equals
                  // also treats two nulls as equal. If the row was rebound meanwhile, the bitmap
                  // is only handed to the cache.
                  if (TextUtils.equals((String) holder.clienteleaddress_headimg.getTag(), img_url)) {
                    holder.clienteleaddress_headimg.setImageBitmap(response);
                  }
                  mBitmapCache.addBitmapToMemoryCache(img_url, response);
                  mBitmapCache.addBitmapToDiskCache(img_url, response);
                }
              }, 40, 40, Bitmap.Config.RGB_565,
              new Response.ErrorListener() {
                // A failed download leaves the image empty and stores nothing, so the next bind of
                // this row queues the request again.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
              });
      mQueue.add(imageRequest);
    }
    return convertView;
  }
  class ViewHolder{
    public TextView clienteleaddress_name,clienteleaddress_phone;
    public ImageView clienteleaddress_message,clienteleaddress_phone_img,clienteleaddress_headimg;
  }
}
