/*
 * Binds a list of friend applicants to rows showing company, name and head image, each with an
 * accept button. getView fills recycled rows through ViewHolder, loads the head image with a
 * Volley ImageRequest, and draws the button from the added set. A click puts the applicant in
 * added, redraws the button and calls getWebServer_apply. That method sends the applicant id and
 * the stored own id to the accept web service. A refusal or a null reply removes the id from added
 * and notifies the list, so the row redraws as not added.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class AddfriendAdapter extends BaseAdapter{

    private Context mContext;
    private ListOnClickListen listOnClickListen;
    private RequestQueue mQueue=null;
    private LayoutInflater inflater;
    private List<Contact_normal> datas;
    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * Request parameters for the latest getWebServer_apply call; each call replaces it with a new
     * map.
     */
    private HashMap<String,String> map;
    /**
     * Holds the UC_APPLY_TU_ID values of applicants accepted from this adapter. It is kept only in
     * memory, decides how each row's button is drawn, and loses an id again when the server
     * refuses or returns no result.
     */
    private HashSet<String> added = new HashSet<String>();
    private CustomToast mSuccessToast;
    private CustomToast customToast;
    @Override
    public int getCount() {
        // Reads the caller's list on each call, so entries added to it appear once
        // notifyDataSetChanged runs.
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

    public interface ListOnClickListen{
        public Void onItemClick(View view, int position);
        public Void onItemLongClick(View view, int position);
    }
    public AddfriendAdapter(){

    }

    /**
     * The caller's list is kept, not copied, and getCount reads its current size each time. All
     * instances share one Volley request queue.
     */
    public AddfriendAdapter(Activity activity, List<Contact_normal> datas){
        this.datas=datas;
        this.mContext=activity;
        mQueue = SharedRequestQueue.get(mContext); //用于请求图片
        sharedPreferencesTool = new SharedPreferencesTool(mContext);
        customToast = new CustomToast(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view and holder are made only when there is no row to reuse. Otherwise the holder
        // saved in the tag is reused, so every field below must be set on each bind or the row
        // keeps the previous applicant's values.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView=LayoutInflater.from(mContext).inflate(R.layout.activity_addfriend_item, null);
            holder.addfriend_company_name=(TextView)convertView.findViewById(R.id.addfriend_company_name);
            holder.addfriend_name=(TextView)convertView.findViewById(R.id.addfriend_name);
            holder.addfriend_ok=(TextView)convertView.findViewById(R.id.addfriend_ok);
            holder.addfriend_context=(TextView)convertView.findViewById(R.id.addfriend_context);
            holder.addfriend_img=(ImageView)convertView.findViewById(R.id.addfriend_img);
            convertView.setTag(holder);// 将Holder存储到convertView中
        } else {
            /* 其他次数展示时，则可以直接从其Tag中取出Holder，而不需要重新创建 */
            holder = (ViewHolder) convertView.getTag();
        }

        final String img_url=datas.get(position).getTR_HEADIMGURL();
        // Records which URL this row now wants. A recycled row gets a new value here, which lets
        // the image callback below tell a stale bitmap from a current one.
        holder.headUrl = img_url;
        holder.addfriend_company_name.setText(datas.get(position).getUC_COMPANY());
        holder.addfriend_name.setText(datas.get(position).getTR_NAME());
        // A null URL shows this toast every time the row is bound, including rebinds while
        // scrolling, and the layout's placeholder head.
        if (img_url == null) {
            Toast.makeText(mContext, "没有图片资源", Toast.LENGTH_SHORT).show();
            holder.addfriend_img.setImageResource(R.drawable.ph_icon);
        } else {
            // The placeholder is set before the request, so a recycled row does not keep the
            // previous contact's head while the new image loads.
            holder.addfriend_img.setImageResource(R.drawable.ph_icon);
            // A maxWidth and maxHeight of 0 make Volley decode the image at full size. RGB_565
            // stores 2 bytes per pixel instead of the 4 of ARGB_8888.
            ImageRequest imageRequest = new ImageRequest(img_url,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            // Example: a row bound to URL A is rebound to URL B before A arrives.
                            // headUrl is then B, so A's bitmap is dropped rather than shown on B's
                            // row.
                            if (!img_url.equals(holder.headUrl)) {
                                return;
                            }
                            holder.addfriend_img.setImageBitmap(response);
                        }
                    }, 0, 0, Bitmap.Config.RGB_565,
                    new Response.ErrorListener() {
                        // A failed load leaves the placeholder in place.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
            mQueue.add(imageRequest);
        }
        // The button shows the added state only for the applicants accepted here.
        boolean isAdded = added.contains(datas.get(position).getUC_APPLY_TU_ID());
        holder.addfriend_ok.setFocusable(!isAdded);
        // Resource 0 clears the background, so a recycled button that had shown the added state is
        // drawn plain again.
        holder.addfriend_ok.setBackgroundResource(isAdded ? R.drawable.tv_background_write_null : 0);
        holder.addfriend_ok.setText(isAdded ? "已添加" : "添加");
        holder.addfriend_ok.setTextColor(Color.parseColor(isAdded ? "#000000" : "#333333"));
        // A new listener is set on every bind, so the captured position and holder match the row
        // this button now belongs to.
        holder.addfriend_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button switches to the added state at once. The server's reply arrives later
                // and is shown as a toast; a refusal or no reply turns the button back.
                added.add(datas.get(position).getUC_APPLY_TU_ID());
                getWebServer_apply(datas.get(position).getUC_APPLY_TU_ID());
                holder.addfriend_ok.setFocusable(false);
                holder.addfriend_ok.setBackgroundResource(R.drawable.tv_background_write_null);
                holder.addfriend_ok.setText("已添加");
                holder.addfriend_ok.setTextColor(Color.parseColor("#000000"));
            }
        });

        return convertView;
    }


    public void getWebServer_apply(String id){
        // These are static fields of WebServiceUtils, so the URL and namespace written here stay
        // set for any later call made through it.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("UC_APPLY_TU_ID", id);
        // The accepting id is the one stored by SharedPreferencesTool; the applicant id comes from
        // the clicked row.
        map.put("UC_ACCEPT_TU_ID", sharedPreferencesTool.readId());
        WebServiceUtils.CallWebService(UrlTools.ACCEPTAPPLYFRIEND, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                if (result != null)
                {
                    // The reply is a SoapObject property named after the method plus "Result". Its
                    // property 0 holds a JSON array whose first object carries "result". Property
                    // 1 holds one whose first object carries "content", the message shown in the
                    // toast.
                    SoapObject resultObject = (SoapObject)result.getProperty(UrlTools.ACCEPTAPPLYFRIEND + "Result");
                    if (resultObject == null) {
                        Log.i("Text:", "ForgetActivity_返回数据为空");
                    }else {
                        String json = resultObject.getProperty(0).toString();
                        String json_r = resultObject.getProperty(1).toString();
                        Log.i("Text", "AddFriendAdapter :" + json.toString());
                        Log.i("Text", "AddFriendAdapter :" + json_r.toString());
                        JSONArray obj;
                        JSONArray obj_r;
                        try {
                            obj = new JSONArray(json);
                            obj_r = new JSONArray(json_r);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str:" + str);
                            final String content = obj_r.getJSONObject(0).getString("content");
                            // Both outcomes show the server's message; a refusal also turns the
                            // button back.
                            if(str.equals(UrlTools.RESULT_1)){
                                customToast.showToast(content);
                                Log.i("Text", "AddFriendAdapter-- 1:" + content);
                            }else{
                                customToast.showToast(content);
                                Log.i("Text", "AddFriendAdapter-- 2:" + content);
                                added.remove(id);
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // On unparsable JSON only the stack trace is printed. The id stays in
                            // added, so the button keeps the added state.
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With no result the id is dropped and the list redrawn, so the button reads
                    // 添加 again.
                    added.remove(id);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public static class ViewHolder{
        public TextView addfriend_company_name,addfriend_name,addfriend_ok,addfriend_context;
        public ImageView addfriend_img;
        /**
         * The URL this row's image request was made for; it is compared in the bitmap callback.
         */
        public String headUrl;
    }

    public  void setListOnClickListen(ListOnClickListen listOnClickListens){
        this.listOnClickListen=listOnClickListens;
    }

}
