/*
 * Lists articles loaded from a SOAP service and opens a tapped article in
 * WebViewActivityWithpinglun. onCreate wires the title bar and list, then getListData calls the
 * GETCONTENTBYATYID operation on the fixed UrlTools.URL_https endpoint with ATY_ID set to "7". The
 * reply's Result property holds a JSON status array and a JSON content array. On success Gson
 * turns the content into PlayZlKaBean items, and both the adapter and the click handler index that
 * list by position.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.PlayZlKaBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.PlayZlKaAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;

public class PlayZlKaActivity extends BaseActivity{

    private ImageView iv_return;
    private TextView tv_title;
    private ListView lv_data;
    /**
     * Starts empty and is replaced wholesale by the Gson result, so the adapter and the click
     * handler always work on the same list.
     */
    private List<PlayZlKaBean> list_PlayZlKaBean;
    public LoadingDialogUitl mDialogUitl;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_playzlka);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogUitl = new LoadingDialogUitl(this);
        list_PlayZlKaBean = new ArrayList<>();
        lv_data = (ListView)findViewById(R.id.lv_data);
        iv_return = (ImageView)findViewById(R.id.tetle_back);
        tv_title = (TextView)findViewById(R.id.tetle_text);
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("玩转中力咖");
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the page URL and the "ID" extra come from the tapped item's AC_ID.
                String url = "https://app.example/zlarticledetailAPP.html?ATY_ID=" +list_PlayZlKaBean.get(position).getAC_ID();
                Intent intent = new Intent(PlayZlKaActivity.this , WebViewActivityWithpinglun.class);
                intent.putExtra("URL" , url);

                intent.putExtra("ID" , list_PlayZlKaBean.get(position).getAC_ID());
                startActivity(intent);

            }
        });
        getListData();
    }

    public void getListData(){
        mDialogUitl.showDialog();
        // This call always uses the fixed URL_https address rather than a URL from preferences;
        // the static fields must be set before CallWebService runs.
        WebServiceUtils.WEB_SERVICE_URL= UrlTools.URL_https;
        WebServiceUtils.NAMESPACE =UrlTools.NAMESPACE;//命名空间

        HashMap<String, String> map =new HashMap<>();
        map.put("ATY_ID","7");
        WebServiceUtils.CallWebService(UrlTools.GETCONTENTBYATYID,map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                // The dialog is dismissed before the reply is examined, so it closes on every
                // path.
                mDialogUitl.closedDialog();
                if(result !=null){
                    SoapObject resultObject = (SoapObject)result.getProperty(UrlTools.GETCONTENTBYATYID + "Result");
                    // A reply without the Result property shows no message and leaves the list as
                    // it was.
                    if(resultObject != null) {
                        // Property 0 is the JSON status array and property 1 is the JSON article
                        // array.
                        String json_result = resultObject.getProperty(0).toString();
                        String json_content = resultObject.getProperty(1).toString();
                        try {
                            JSONArray objs = new JSONArray(json_result);
                            String str = objs.getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                // The TypeToken subclass keeps the generic List<PlayZlKaBean> type
                                // at runtime, so Gson builds typed beans.
                                list_PlayZlKaBean = gson.fromJson(json_content,
                                        new TypeToken<List<PlayZlKaBean>>() {
                                        }.getType());
                                lv_data.setAdapter(new PlayZlKaAdapter(PlayZlKaActivity.this,list_PlayZlKaBean));
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON shows the same message as a missing reply.
                            showToast("获取WebService数据出现错误");
                        }

                    }

                }
                else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }
}
