/*
 * Shows a grid of teachers loaded from a SOAP web service and returns the one the user taps to the
 * activity that opened this screen. Each time the screen resumes, getWebServer_teachers points
 * WebServiceUtils at the URL stored in preferences and calls the GET_TEACHER operation.
 * ParseSoapObject_teachers then flattens the reply into strings: the first is a JSON status array
 * and the second is the JSON teacher list. On success the teachers are kept in list_teachers and
 * shown through PeopleChooseAdapter, and the grid's click handler reads that same list by position
 * to build the result Intent.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Theacher;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.PeopleChooseAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class PeopleChooseActivity extends BaseActivity implements View.OnClickListener {
    private GridView people_Choose_gv;
    private ImageView tetle_back;
    private TextView tetle_text;
    private PeopleChooseAdapter adapter;
    /**
     * Reply strings from ParseSoapObject_teachers, replaced on every callback; set to null when
     * the SOAP reply lacks the expected Result property.
     */
    private List<String> resultList = new ArrayList<>();


    private HashMap<String, String> map;
    private CustomToast customToast;
    public LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * Teachers shown in the grid, set only after a successful reply; the click handler indexes it
     * by grid position, so it must stay the list the current adapter was built from.
     */
    private List<Theacher> list_teachers;
    private List<Map<String , Object>> datas;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_peoplechoose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        initview();
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate fetches the teacher list again each time the screen
        // comes back to the foreground, not just on first creation.
        super.onResume();
        getWebServer_teachers();
    }

    private void initview() {
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("中力老师");
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
         people_Choose_gv = (GridView) findViewById(R.id.people_Choose_gv);

        people_Choose_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("TR_HEADIMGURL",list_teachers.get(position).getTR_HEADIMGURL());
                intent.putExtra("UR_USER_ID",list_teachers.get(position).getUR_USER_ID());
                intent.putExtra("TR_UNION_ID",list_teachers.get(position).getTR_UNION_ID());
                intent.putExtra("UR_NAME",list_teachers.get(position).getUR_NAME());
                // Result code 6 carries the tapped teacher's head image URL, user ID, union ID and
                // name; the caller has to read them under these same extra keys.
                setResult(6,intent);
                Log.i("Text","1111111111111111111111111111111111111" + list_teachers.get(position).getTR_UNION_ID());
                finish();
            }
        });


    }
    private void getWebServer_teachers() {
        mDialogUitl.showDialog();
        // WebServiceUtils keeps its endpoint and namespace in static fields shared by every
        // screen, so both are set again right before each call.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        WebServiceUtils.CallWebService(UrlTools.GET_TEACHER, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                // The loading dialog is closed before any checks, so it is dismissed on every
                // outcome, including the early return and a JSON error.
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject_teachers(result);
                    if (resultList == null) {
                        Toast.makeText(PeopleChooseActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<Theacher> teachers = new ArrayList<Theacher>();
                    teachers.clear();
                    // Index 0 holds the JSON status array and index 1 holds the JSON payload
                    // array.
                    String json_result = resultList.get(0);
                    String json_obj = resultList.get(1);
                    Log.i("Text", "json :" + json_obj);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json_obj);
                        Log.i("Text", "obj :" + obj.length());
                        // Only the first status element's result field picks the branch: a value
                        // equal to UrlTools.RESULT_1 builds the teacher list, and any other value
                        // shows the server's message.
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        if (str.equals(UrlTools.RESULT_1)) {

                            for (int i = 0; i < obj.length(); i ++){
                                Theacher thercher = new Theacher();
                                thercher.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));
                                thercher.setUR_USER_ID(obj.getJSONObject(i).getString("UR_USER_ID"));
                                thercher.setTR_UNION_ID(obj.getJSONObject(i).getString("TR_UNION_ID"));
                                thercher.setTR_HEADIMGURL(obj.getJSONObject(i).getString("TR_HEADIMGURL"));

                                teachers.add(thercher);
                            }

                            // The list and adapter are replaced rather than appended to, so a
                            // repeated load on resume shows only the newest reply, e.g. three
                            // teachers give exactly three cells.
                            list_teachers = teachers;
                            adapter = new PeopleChooseAdapter(PeopleChooseActivity.this,list_teachers);
                            people_Choose_gv.setAdapter(adapter);

                        } else {
                            // When the status is not a success, the payload's first object carries
                            // a content message instead of teacher data.
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(PeopleChooseActivity.this, content, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only printed; the grid keeps its previous adapter and
                        // the user sees no message.
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(PeopleChooseActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the child property named after the operation plus "Result" and returns each of its
     * properties as a string, in order; returns null when that property is absent, which the
     * caller reports as a network anomaly.
     */
    private List<String> ParseSoapObject_teachers(SoapObject result) {
        List<String> mList1 = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GET_TEACHER + "Result");
        if (resultObject == null) {
            mList1 = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                mList1.add(resultObject.getProperty(i).toString());
            }
        }

        return mList1;
    }


    @Override
    public void onClick(View v) {
        // Only the title bar's back arrow is registered with this listener; it closes the screen
        // without setting a result.
        switch (v.getId()) {
            case R.id.tetle_back:
                finish();
                break;

            default:
                break;
        }
    }
}
