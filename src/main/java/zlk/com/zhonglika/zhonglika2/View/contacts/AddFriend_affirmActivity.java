/*
 * Shows one FriendDetails record, passed in the Intent under "FriendDetails", and sends an
 * add-friend application for it. onCreate creates the Volley queue before initview, because setimg
 * queues the avatar request there; the name and company fill two text views. The first tap on the
 * add button sets applied, changes the button's look and calls getWebServer_apply. That method
 * posts the current user as applicant and the record's TR_UNION_ID as acceptor to APPLYADDFRIEND,
 * then toasts the reply's content. onResume clears applied, and onDestroy stops the queue.
 */
package zlk.com.zhonglika.zhonglika2.View.contacts;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.FriendDetails;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class AddFriend_affirmActivity extends BaseActivity implements View.OnClickListener {
    private SharedPreferencesTool sharedPreferencesTool;
    private HashMap<String, String> map;
    private FriendDetails frienddetails;
    private CustomToast customToast;
    public LoadingDialogUitl mDialogUitl;
    private CustomToast mSuccessToast;
    /**
     * Created in onCreate and stopped in onDestroy. Only the avatar request uses it.
     */
    private RequestQueue mQueue = null;
    private ImageView tetle_back;
    private TextView addfriend_affirm_add,tetle_text,friend_affirm_name,addfriend_context;
    private CircularImage addfriend_img;
    /**
     * Blocks a second application while the screen is shown. It is reset to false on every
     * onResume.
     */
    private boolean applied = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_addfriend_affirm);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        customToast = new CustomToast(this);
        mDialogUitl = new LoadingDialogUitl(this);
        // Must come before initview, because setimg adds a request to this queue.
        mQueue = Volley.newRequestQueue(this);
        initview();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and each time the screen returns to the front, so the add
        // button accepts a tap again even though its changed background stays.
        applied=false;
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // Stopping the queue halts its dispatchers, so pending image loads are not delivered
            // after the activity is gone.
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initview() {
        // Needs the extra. Without it frienddetails is null and the getTR_NAME call below throws.
        frienddetails = (FriendDetails)getIntent().getSerializableExtra("FriendDetails");
        tetle_text=(TextView)findViewById(R.id.tetle_text) ;
        tetle_text.setText("详情资料");
        addfriend_affirm_add=(TextView)findViewById(R.id.addfriend_affirm_add);
        friend_affirm_name=(TextView)findViewById(R.id.friend_affirm_name) ;
        friend_affirm_name.setText(frienddetails.getTR_NAME());
        addfriend_context=(TextView)findViewById(R.id.addfriend_context);
        addfriend_context.setText(frienddetails.getTC_COMPANY_NAME());
        addfriend_img=(CircularImage)findViewById(R.id.addfriend_img);
        tetle_back=(ImageView)findViewById(R.id.tetle_back);
        setimg();
        setOnClickListener();

    }

    private void setOnClickListener(){
        tetle_back.setOnClickListener(this);
        addfriend_affirm_add.setOnClickListener(this);
    }
    /**
     * A null URL only shows a toast. Otherwise Volley decodes the image within 100 by 100 pixels
     * as RGB_565 and puts it into the circular view. Load errors are ignored, which leaves the
     * view's default image.
     */
    private void setimg(){
        String img_url=frienddetails.getTR_HEADIMGURL();
        if (img_url==null){
            Toast.makeText(AddFriend_affirmActivity.this,"没有图片资源",Toast.LENGTH_SHORT).show();

        }else{
            ImageRequest imageRequest = new ImageRequest(
                    img_url,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            addfriend_img.setImageBitmap(response);
                        }
                    }, 100, 100, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            mQueue.add(imageRequest);

        }

    }

    /**
     * No loading dialog is shown for this request. A null reply or a missing Result property ends
     * silently apart from a log line.
     */
    private void getWebServer_apply(String id) {

        WebServiceUtils. WEB_SERVICE_URL =sharedPreferencesTool.read_url();
        WebServiceUtils. NAMESPACE = UrlTools .NAMESPACE;
        map=new HashMap<String, String>();
        map.put("UC_APPLY_TU_ID",sharedPreferencesTool.readId());
        map.put("UC_ACCEPT_TU_ID",id);
        Log.i("Text:","UC_APPLY_TU_ID："+ sharedPreferencesTool.readId());
        Log.i("Text:","UC_ACCEPT_TU_ID："+ id);
        WebServiceUtils.CallWebService(UrlTools.APPLYADDFRIEND, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty( UrlTools.APPLYADDFRIEND + "Result");
                    if (resultObject == null) {
                        Log.i("Text:", "ForgetActivity_返回数据为空");
                    } else {
                        String json=resultObject.getProperty(0).toString();
                        String json_r=resultObject.getProperty(1).toString();

                        Log.i("Text", "AddFriendActivity_getWebServer_apply_json:" + json.toString());

                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj_r =new JSONArray(json_r);
                            String str=obj.getJSONObject(0).getString("result");
                            Log.i("Text","str:"+str);
                            String content=obj_r.getJSONObject(0).getString("content");
                            // Both branches show the payload's content, so the result status only
                            // shows up in the log.
                            if (str.equals(UrlTools.RESULT_1)){
                                customToast.showToast(content);

                            }else{
                                customToast.showToast(content);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tetle_back:
                finish();
                break;
            case R.id.addfriend_affirm_add:
                if (applied==false) {
                    //防止用户二次申请
                    applied=true;
                    addfriend_affirm_add.setFocusable(false);
                    addfriend_affirm_add.setBackgroundResource(R.drawable.btn_next_step_grid);
                    getWebServer_apply(frienddetails.getTR_UNION_ID());

                }else if (applied==true){
                }

                break;
            default:break;
        }


    }





}
