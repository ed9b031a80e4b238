/*
 * Shows a pick list filled from a web-service call with no parameters and hands the chosen name
 * and ID back to the screen that opened it. onCreate wires the close, all and row clicks, then
 * getServerData starts the call. Its callback parses the rows into two parallel lists that the
 * adapter shows. returnChoice is the one exit that sets a result. The five protected fields choose
 * the method, the row keys and the captions, so a subclass can reuse the whole flow by changing
 * them in its constructor.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

/**
 * 行业选择（MokuaiActivity 请求码 1、QyfwActivity 请求码 1 用 startActivityForResult 打开）。
 * 行业列表来自 GetTCCompanyindustry（无参数），每行取 TI_ID / TI_NAME；SearchZibenActivity 换成上市规划。
 * <p>
 * 返回方式与 SearchAreaActivity 相同：在启动 Intent 上放 String extra "result"（名称）和
 * "id"（ID），setResult(0, intent) 后 finish。标题栏"全部"返回 "全部行业" / ""（不筛选）。
 * 点"关闭"或返回键不设置结果（data 为 null）。
 */
public class SearchTradeActivity extends BaseActivity {

    /** 列表的方法名、每行的 id 键和名称键、标题、"全部"的名称 */
    protected String method = UrlTools.GETTCCOMPANYINDUSTRY;
    /**
     * Subclass constructors overwrite these fields after the initializers here have run and before
     * onCreate reads them, so values set there take effect.
     */
    protected String idKey = "TI_ID";
    protected String nameKey = "TI_NAME";
    protected String title = "选择行业";
    protected String allName = "全部行业";

    /**
     * ids and names stay index-aligned: entry i of each comes from the same row, and the row click
     * reads both at the clicked position.
     */
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    @Override
    public void initContentView() {
        setContentView(R.layout.screen_option_picker);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.op_title)).setText(title);
        findViewById(R.id.op_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.op_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnChoice(allName, "");
            }
        });
        listView = (ListView) findViewById(R.id.op_list);
        // The adapter holds the names list itself, so readRows fills it in place and
        // notifyDataSetChanged shows the change. Replacing the list object would leave the adapter
        // showing the old one.
        adapter = new ArrayAdapter<>(this, R.layout.row_option_picker, R.id.op_name, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnChoice(names.get(position), ids.get(position));
            }
        });
        getServerData();
    }

    private void returnChoice(String name, String id) {
        // Writes the extras onto the launching Intent and returns that same Intent as the result
        // data, from which the caller reads result and id.
        getIntent().putExtra("result", name);
        getIntent().putExtra("id", id);
        // Result code 0 is the value of RESULT_CANCELED, so an opener tells a choice from a close
        // by whether the data Intent is non-null, not by the code.
        setResult(0, getIntent());
        finish();
    }

    private void getServerData() {
        showDialog();
        // The URL and namespace are shared static fields, so they are set right before each call;
        // CallWebService copies them at once.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(method, new HashMap<String, String>(),
                new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void CallBack(SoapObject result) {
                        // Runs on the main thread, and the dialog closes on success and on failure
                        // alike.
                        closeDialog();
                        if (result == null) {
                            showToast("获取WebService数据出现错误");
                        } else {
                            readRows(result);
                        }
                        // The empty view is attached only after the answer arrives, so the empty
                        // message does not show while loading.
                        adapter.notifyDataSetChanged();
                        listView.setEmptyView(findViewById(R.id.op_empty));
                    }
                });
    }

    /** 属性 0 是状态 JSON（[{"result":"1"}]），属性 1 是行的 JSON 数组。 */
    private void readRows(SoapObject result) {
        try {
            // The answer node is looked up by the method name plus Result, so the same code reads
            // whichever list method a subclass sets.
            SoapObject answer = (SoapObject) result.getProperty(method + "Result");
            String status = new JSONArray(answer.getProperty(0).toString())
                    .getJSONObject(0).getString("result");
            if (status.equals(UrlTools.RESULT_1)) {
                JSONArray rows = new JSONArray(answer.getProperty(1).toString());
                // The old rows are cleared only on a success status, so a failure status keeps any
                // earlier list.
                ids.clear();
                names.clear();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    String name = row.optString(nameKey, "");
                    // Rows with a missing or empty name are skipped together with their ID, which
                    // keeps both lists aligned. For example, three rows where the second has no
                    // name give two entries.
                    if (name.length() > 0) {
                        ids.add(row.optString(idKey, ""));
                        names.add(name);
                    }
                }
            } else if (status.equals(UrlTools.RESULT2)) {
                showToast("网络异常");
            } else if (status.equals(UrlTools.RESULT8)) {
                showToast("没有数据");
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            showToast("数据解析出错");
        }
    }
}
