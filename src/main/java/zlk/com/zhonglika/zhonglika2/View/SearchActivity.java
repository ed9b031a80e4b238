/*
 * Search screen: on creation it loads keyword tags from the SOAP web service into a grid. Each
 * non-empty edit of the filter box hides that grid, shows the result list and queries the service
 * with the typed text. Tapping a tag copies its keyword into the box, which runs the same search
 * path; tapping a result opens KayouDetailActivity with that question's ID. Both queries set
 * WebServiceUtils' static URL and namespace right before calling, and their callbacks replace
 * list_tag and list_daan, which the click listeners then index.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KayouBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QuestionTypeBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.KayouAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.TagAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.views.QuestionPopupWindow;

public class SearchActivity extends BaseActivity {

    @InjectView(R.id.filter_edit)
    EditText filterEdit;
    @InjectView(R.id.tv_cancle)
    TextView tvCancle;
    @InjectView(R.id.tv_question)
    TextView tvQuestion;
    @InjectView(R.id.grid)
    GridView grid;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;
    @InjectView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Replaced by each successful tag load; the grid's click listener indexes it by position, so
     * it must line up with what TagAdapter shows.
     */
    private List<QuestionTypeBean> list_tag;
    /**
     * Holds the current search results; it is cleared on each non-empty edit, replaced by a
     * successful query and handed to the adapter with setData.
     */
    private List<KayouBean> list_daan;
    private KayouAdapter adapter;
    private TagAdapter tagadapter;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_search_sousuo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any request so that a failed first load gives the adapters empty lists
        // rather than null.
        list_tag = new ArrayList<>();
        list_daan = new ArrayList<>();
        // initView reads the injected grid and lvList, so they must already be bound when
        // super.onCreate returns.
        initView();
        getTag();
        initEditText();
    }

    private void initEditText() {
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing and redrawing first makes the old results vanish while the new query is
                // pending. Each keystroke sends its own query, and replies for outdated text are
                // dropped in the callback.
                if (!TextUtils.isEmpty(s)){
                    list_daan.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    lvList.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                    getData(s.toString());
                }else {
                    // An empty box shows the tag area again; list_daan keeps its content and no
                    // query is sent.
                    lvList.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 按条件查询
     */
    private void getData(final String title) {

        // These are static fields that other calls also set, so they are assigned just before this
        // call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // Always asks for the first page of 20 rows; no further pages are requested here.
        map.put("PageNum", "1");
        map.put("PageSize", "20");
        map.put("title", title);
        WebServiceUtils.CallWebService(UrlTools.GETQUESTIONLIST, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(19)
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                // Drops replies for text that is no longer in the box. Typing "ab" sends queries
                // for "a" and "ab"; if the "a" reply arrives after the box reads "ab", it returns
                // here without touching the list.
                if (!title.equals(filterEdit.getText().toString())) {
                    return;
                }
                //result不为空服务器调用成功
                if (result != null) {
                    // The reply property is named after the method plus "Result". Its property 0
                    // is a JSON array whose first object's "result" field is the status code, and
                    // property 1 is the payload JSON.
                    SoapObject Result_provice = (SoapObject) result.getProperty(UrlTools.GETQUESTIONLIST + "Result");
                    if (Result_provice != null) {
                        String str_reslut = (Result_provice.getProperty(0)).toString();
                        String str_answer = (Result_provice.getProperty(1)).toString();
                        String str = null;
                        try {
                            JSONArray ja = new JSONArray(str_reslut);
                            JSONObject jo = ja.getJSONObject(0);
                            str = jo.getString("result");

                            // Only the success code replaces list_daan; on other codes it stays as
                            // cleared by the text watcher, and codes matching none of the three
                            // branches show nothing.
                            if (str.equals(UrlTools.RESULT_1)) {
                                //解析成功
                                Gson gson = new Gson();
                                // Gson yields a new list object, so the existing adapter is handed
                                // it through setData below rather than only being notified.
                                list_daan = gson.fromJson(str_answer, new TypeToken<List<KayouBean>>() {
                                }.getType());

                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有更多数据");
                            }

                        } catch (JSONException e) {
                            // A malformed status string is only logged; the adapter update below
                            // still runs with the current list.
                            e.printStackTrace();
                        }

                    }
                    //result为空服务器调用出错提示错误信息
                } else {
                    showToast("获取WebService数据出现错误");
                }

                // Runs for every response to the current text, whether it succeeded or failed. The first response
                // creates the adapter, and later ones pass in the current list.
                if (adapter == null) {
                    adapter = new KayouAdapter(SearchActivity.this, list_daan);
                    lvList.setAdapter(adapter);
                } else {
                    adapter.setData(list_daan);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 获取问题关键字
     */
    private void getTag() {
        // The dialog opened here is closed in the callback after either outcome.
        showDialog();
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // QuestionTypeID is sent empty on every call.
        map.put("QuestionTypeID", "");
        // APPType is "1" when the running package name equals this app's package name, and "2" for
        // any other package.
        if (BibeiUtil.getPackageName(this).equals("zlk.com.zhonglika.zhonglika2")) {
            map.put("APPType", "1");
        } else {
            map.put("APPType", "2");
        }
        WebServiceUtils.CallWebService(UrlTools.GETQUESTIONKEYWORDLIST, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(19)
            @Override
            public void CallBack(SoapObject result) {
                //result不为空服务器调用成功
                if (result != null) {
                    SoapObject Result_provice = (SoapObject) result.getProperty(UrlTools.GETQUESTIONKEYWORDLIST + "Result");
                    if (Result_provice != null) {
                        String str_reslut = (Result_provice.getProperty(0)).toString();
                        String str_answer = (Result_provice.getProperty(1)).toString();
                        String str = null;
                        try {
                            JSONArray ja = new JSONArray(str_reslut);
                            JSONObject jo = ja.getJSONObject(0);
                            str = jo.getString("result");

                            if (str.equals(UrlTools.RESULT_1)) {
                                //解析成功
                                Gson gson = new Gson();
                                list_tag = gson.fromJson(str_answer,
                                        new TypeToken<List<QuestionTypeBean>>() {
                                        }.getType());

                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有更多数据");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    //result为空服务器调用出错提示错误信息
                } else {
                    showToast("获取WebService数据出现错误");
                }
                closeDialog();
                // The first reply creates the grid's adapter from list_tag as it stands at that
                // moment; later replies only notify it.
                if (tagadapter == null) {
                    tagadapter = new TagAdapter(SearchActivity.this, list_tag);
                    grid.setAdapter(tagadapter);
                } else {
                    tagadapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Receives clicks for both IDs through the debouncing listeners set by the injector, and
     * branches on the clicked view's ID.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_question:
                // The popup is shown centred over the ll_main view.
                QuestionPopupWindow popupWindow = new QuestionPopupWindow(this);
                popupWindow.showAtLocation((View) findViewById(R.id.ll_main), Gravity.CENTER, 0, 0);
                break;
        }
    }

    public void initView() {
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires onTextChanged, which runs a search for this keyword;
                // position indexes list_tag directly, with no header offset.
                filterEdit.setText(list_tag.get(position).getQKW_Name());
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, KayouDetailActivity.class);
                // The row's id, not its position, indexes list_daan, so this needs KayouAdapter to
                // report each row's list index as its id.
                intent.putExtra("QuestionID", list_daan.get((int) id).getQ_ID());
                startActivity(intent);
            }
        });
    }
}
