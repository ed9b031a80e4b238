/*
 * Lists the current user's applications from a SOAP service and opens a detail screen for the
 * tapped entry. getServerData sends the stored UnionID with type "2062". Its callback reads a JSON
 * status array and, on success, uses Gson to turn the second JSON string into shenQingBeen. The
 * adapter and the row-click handler both read shenQingBeen, so a row position indexes the list
 * from the latest successful reply. Tapped rows go to WebViewActivity, WebActivityfor20 or
 * DetailActivity according to NT_Name, NT_PARENT_NT_ID and NT_ID.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.MyShenQingAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class ShenQingActivity extends BaseActivity {


    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.lv_list)
    ListView lvList;
    private List<MyShenQingBean> shenQingBeen;
    private MyShenQingAdapter adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_shenqing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the injected views being bound by the time super.onCreate returns.
        tetleText.setText("我的申请");
        getServerData();
        // Rows exist only after the callback sets an adapter, so taps can only reach entries from
        // a parsed reply.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // TextUtils.isEmpty treats null and "" alike; either opens the embedded page, with
                // OBJECTID as the NAC_ID query value under the "ID" extra.
                if(TextUtils.isEmpty(shenQingBeen.get(position).getNT_Name())){
                    //跳转内嵌网页
                    Intent intent = new Intent(ShenQingActivity.this,WebViewActivity.class);
                    String url = "https://app.sample.example/articleDetail_APP.html?NAC_ID="+shenQingBeen.get(position).getOBJECTID();
                    intent.putExtra("ID",url);
                    ShenQingActivity.this.startActivity(intent);
                }else {
                    // Parent id "1" chooses by NT_ID; "2" and "3" open the same page; any other
                    // parent id leaves the tap without effect.
                    switch (shenQingBeen.get(position).getNT_PARENT_NT_ID()) {
                        case "1":
                            if (shenQingBeen.get(position).getNT_ID().equals("10")) {
                                String url = "https://app.sample.example/seven_periods_APP.html?id=" + shenQingBeen.get(position).getOBJECTID();
                                Intent intent = new Intent(ShenQingActivity.this, WebActivityfor20.class);
                                // Only this route passes flag false; the "2" and "3" routes omit
                                // the extra.
                                intent.putExtra("flag", false);
                                intent.putExtra("URL", url);
                                startActivity(intent);
                            } else if (shenQingBeen.get(position).getNT_ID().equals("11")) {
                                Intent intent = new Intent(ShenQingActivity.this, DetailActivity.class);
                                intent.putExtra("AC_ATY_ID", shenQingBeen.get(position).getOBJECTID());
                                intent.putExtra("name", shenQingBeen.get(position).getNAC_TITLE());
                                intent.putExtra("imgUrl", shenQingBeen.get(position).getImg());
                                startActivity(intent);
                            }
                            break;
                        case "2":
                            String url = "https://app.sample.example/seven_periods_ZLKAPP.html?id=" + shenQingBeen.get(position).getOBJECTID();
                            Intent intent = new Intent(ShenQingActivity.this, WebActivityfor20.class);
                            intent.putExtra("URL", url);
                            startActivity(intent);
                            break;
                        case "3":
                            String url1 = "https://app.sample.example/seven_periods_ZLKAPP.html?id=" + shenQingBeen.get(position).getOBJECTID();
                            Intent intent1 = new Intent(ShenQingActivity.this, WebActivityfor20.class);
                            intent1.putExtra("URL", url1);
                            startActivity(intent1);
                            break;

                    }
                }
            }
        });
    }

    public void getServerData() {
        showDialog();
        // This screen uses the fixed UrlTools.URL_https rather than a saved URL. The static fields
        // are shared, so they are set before every call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String,String> map = new HashMap<>();
        // UnionID comes from the base class's shared-preferences helper.
        map.put("UnionID", getSharedToolInstance().readId());
        map.put("type","2062");

        WebServiceUtils.CallWebService(UrlTools.GETMYACTION, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                    // Closed before any check so the dialog goes away whatever the reply holds.
                    closeDialog();
                    if (result != null) {
                        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETMYACTION + "Result");
                        if (resultObject != null) {
                            // Property 0 holds the status JSON and property 1 the records JSON;
                            // both are read before the status is known.
                            String json = resultObject.getProperty(0).toString();
                            String json1 = resultObject.getProperty(1).toString();
                            try {
                                JSONArray obj = new JSONArray(json);
                                String str = obj.getJSONObject(0).getString("result");
                                Log.i("Text","str :"+str);

                                if (str.equals(UrlTools.RESULT_1)) {
                                    Gson gson = new Gson();
                                    shenQingBeen = new ArrayList<>();
                                    // The anonymous TypeToken keeps the List<MyShenQingBean>
                                    // element type for Gson. Gson builds its own list, replacing
                                    // the empty one made above.
                                    shenQingBeen = gson.fromJson(json1, new TypeToken<List<MyShenQingBean>>(){}.getType());
                                } else if (str.equals(UrlTools.RESULT2)) {
                                    showToast("网络异常");
                                } else if (str.equals(UrlTools.RESULT8)) {
                                    showToast("没有数据");
                                }
                                // The adapter is rebuilt for every parsed status. On a non-success
                                // status it uses whatever shenQingBeen already holds from an
                                // earlier success in this activity.
                                adapter = new MyShenQingAdapter(ShenQingActivity.this,shenQingBeen);
                                lvList.setAdapter(adapter);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Only a null reply shows this toast; a reply without the Result element
                        // shows nothing.
                        showToast("获取WebService数据出现错误");
                    }

            }
        });
    }

    /**
     * Wired by the injector to the back view through its debouncing listener.
     */
    @OnClick(R.id.tetle_back)
    public void onClick() {
        finish();
    }
}
