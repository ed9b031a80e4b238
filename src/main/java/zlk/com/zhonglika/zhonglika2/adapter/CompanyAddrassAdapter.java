/*
 * Feeds an expandable list of departments, each group a CompanyAddressGroupItem whose CA_lists
 * entries are the child contacts. Group rows are inflated fresh on every call and show the
 * department name with its first character as a badge. Child rows reuse recycled views through a
 * Child_ViewHolder and show a name, a phone number, a circular head image, and buttons that open
 * the messaging app or the dialer. Head images are read from a static BitmapCache first and
 * otherwise downloaded with Volley on the shared queue; the image view's tag, set to the URL,
 * decides whether a finished download may still be drawn.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CompanyAddressGroupItem;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class CompanyAddrassAdapter extends BaseExpandableListAdapter {
  private Context context;
  private List<CompanyAddressGroupItem> mdata;
  private RequestQueue mQueue = null;
  /**
   * Static: each constructor call replaces the cache used by every instance and by downloads
   * already queued.
   */
  public static BitmapCache mBitmapCache;


  public CompanyAddrassAdapter(Activity context1,  ArrayList<CompanyAddressGroupItem> mCompanies) {
    this.context=context1;
    this.mdata = mCompanies;
    Log.i("Text","hhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
    mQueue = SharedRequestQueue.get(context1);
    mBitmapCache = new BitmapCache(context1);
  }

  @Override
  public int getGroupCount() {
    Log.i("Text","list8888888888888888:"+mdata.size());
    // The group count is the size of the department list passed in, which is kept by reference.
    return mdata.size();
  }
  @Override
  public int getChildrenCount(int groupPosition) {
    // Each group's CA_lists is read on every call and must be non-null for every group, since
    // size() is called on it.
    return mdata.get(groupPosition).getCA_lists().size();
  }
  @Override
  public Object getGroup(int groupPosition) {
    return null;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return null;
  }
  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }
  @Override
  public boolean hasStableIds() {
    // Returning false tells the list view that the position-based group and child ids above may
    // change when the data changes.
    return false;
  }
  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    // No convertView reuse here: every group bind inflates a new layout.
    View v=View.inflate(parent.getContext(), R.layout.activity_companyaddress_item,null);
    // Prefixing with "" turns a null department name into the text "null". The badge below takes
    // the first character, so "Sales" shows "S".
    String name="" + mdata.get(groupPosition).getDP_DEPARTMENT_NAME();
    TextView CompanyAddress_context=(TextView)v.findViewById(R.id.CompanyAddress_context);
    CompanyAddress_context.setText(name);
    TextView CompanyAddress_type=(TextView)v.findViewById(R.id.CompanyAddress_type);
    CompanyAddress_type.setText(name.substring(0,1));
    return v;
  }
  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                           View convertView, ViewGroup parent) {
    final Child_ViewHolder holder;
    // A null convertView means a new child row, whose views are cached in a holder. A recycled row
    // brings its holder back through getTag.
    if (convertView == null) {
      holder = new Child_ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.activity_companyaddress_item02, null);
      holder.CompanyAddress_name = (TextView) convertView.findViewById(R.id.CompanyAddress_name);
      holder.CompanyAddress_phone = (TextView) convertView.findViewById(R.id.CompanyAddress_phone);
      holder.companyaddress_headimg = (CircularImage) convertView.findViewById(R.id.companyaddress_headimg);
      holder.companyaddress_message = (ImageView) convertView.findViewById(R.id.companyaddress_message);
      holder.companyaddress_phone_img = (ImageView) convertView.findViewById(R.id.companyaddress_phone_img);
      convertView.setTag(holder);
    } else {
      holder = (Child_ViewHolder)convertView.getTag();
    }
    // Phone and name are final so the click listeners below capture this child's values at bind
    // time.
    final String phone=mdata.get(groupPosition).getCA_lists().get(childPosition).getTR_PHONE();
    final String name=mdata.get(groupPosition).getCA_lists().get(childPosition).getUR_NAME();
    holder.CompanyAddress_name.setText(mdata.get(groupPosition).getCA_lists().get(childPosition).getUR_NAME());
    holder.CompanyAddress_phone.setText(phone);

    //发短信
    holder.companyaddress_message.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the messaging app addressed to the phone number; the user still sends the
        // message.
        Uri smsToUri = Uri.parse("smsto:"+phone);
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        context.startActivity(mIntent);

      }
    });

    //打电话
    holder.companyaddress_phone_img.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // ACTION_DIAL fills the dialer with the number; the call is placed only when the user
        // presses call.
        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(dialIntent);
      }
    });

//加载图片
    final String img_url=mdata.get(groupPosition).getCA_lists().get(childPosition).getTR_HEADIMGURL();
    // The tag is set before the cache lookup, so a pending download for an earlier URL on this
    // recycled view sees a mismatch.
    holder.companyaddress_headimg.setTag(img_url);
    Bitmap bitmap = mBitmapCache.getBitmap(img_url);
    if (bitmap!= null) {
      holder.companyaddress_headimg.setImageBitmap(bitmap);
    } else {
      // Clearing the image hides the previous child's head while this child's image downloads.
      holder.companyaddress_headimg.setImageDrawable(null);

      // Volley scales the decoded image to fit 40 by 40 pixels, in RGB_565.
      ImageRequest imageRequest = new ImageRequest(
              img_url,
              new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                  // Null-aware comparison: a null URL matches only a null tag, and otherwise only
                  // an equal URL lets the bitmap be drawn, so a view rebound to another child
                  // keeps its own image.
                  if (img_url == null ? holder.companyaddress_headimg.getTag() == null
                          : img_url.equals(holder.companyaddress_headimg.getTag())) {
                    holder.companyaddress_headimg.setImageBitmap(response);
                  }
                  // The bitmap goes to the cache's memory and disk add methods even when it is not
                  // drawn, so a later bind of that child can be served without a new request.
                  mBitmapCache.addBitmapToMemoryCache(img_url, response);
                  mBitmapCache.addBitmapToDiskCache(img_url, response);
                }
              }, 40, 40, Bitmap.Config.RGB_565,
              new Response.ErrorListener() {
                // On failure nothing is drawn or cached; the image stays cleared until a later
                // bind retries.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
              });
      mQueue.add(imageRequest);
    }
    return convertView;
  }
  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Children report as selectable, so taps on child rows reach the list's child click handling.
    return true;
  }
  class Child_ViewHolder {
    public TextView CompanyAddress_name,CompanyAddress_phone;
    public ImageView companyaddress_message,companyaddress_phone_img;
    public CircularImage companyaddress_headimg;

  }
}
