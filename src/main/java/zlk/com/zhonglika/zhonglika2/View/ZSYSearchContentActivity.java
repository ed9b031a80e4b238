/*
 * Runs a search screen where the text box, hot-word tags and past-search rows each start a paged
 * web-service query whose results fill a pull-to-refresh list. Past searches live in a SQLite
 * table and are mirrored newest-first in the history adapter's list: a search either refreshes an
 * existing entry's date and moves it to the front, or inserts a new one. All triggers share the
 * field currentPage, which a new search resets to 0, a pull-up advances and a failed later page
 * rolls back. Visibility switches between the results list and the no-data layout.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.SearchHistoryListAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.ZSYAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.DatabaseHelper;

public class ZSYSearchContentActivity extends BaseActivity {

    /**
     * Filled only by the hot-word callback. Tag positions index this array, which holds because
     * the tag adapter is built from this same array right after it is filled.
     */
    String[] hotwords;

    @InjectView(R.id.search_data)
    PullToRefreshListView lv_list;

    ZSYAdapter adapter;
    List<ZSYContentBean> searchContentList;

    @InjectView(R.id.search_history)
    ListView search_history;

    @InjectView(R.id.search_hot)
    TagFlowLayout search_hot;

    @InjectView(R.id.edit_search)
    EditText edit_search;

    @InjectView(R.id.layout_no_data)
    LinearLayout layout_no_data;

    @InjectView(R.id.cancel)
    TextView cancel;

    @InjectView(R.id.cleartext)
    ImageView cleartext;


    boolean ISUPREFRESH;

    @Override
    public void initContentView() {
        // Picks one of two layouts by comparing the running package name with this app's package;
        // any other package gets the generic layout.
        if (BibeiUtil.getPackageName(this).equals("zlk.com.zhonglika.zhonglika2"))
            setContentView(R.layout.activity_searchcontent_zlk);
        else setContentView(R.layout.activity_searchcontent);
    }

    /**
     * Zero-based page index sent as rowNum. New searches reset it to 0, a pull-up increments it,
     * and getSearchData's callback can step it back after a failed page.
     */
    int currentPage = 0;//当前页码
    /**
     * Sent as num with every request, so each page asks for 10 items.
     */
    int pageCount = 10;//每页条数

    SearchHistoryListAdapter searchHistoryListAdapter;
    DatabaseHelper helper;

    /**
     * Reads every stored search ordered by date descending, so index 0 is the most recent term;
     * the database is opened and closed within the call.
     */
    private List<String> selectSearchHistory() {
        List<String> historyList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("searchhistory", new String[]{"id", "content", "date"}, null, null, null, null, "date desc");
        while (cursor.moveToNext()) {
            historyList.add(cursor.getString(cursor.getColumnIndex("content")));
        }
        cursor.close();
        db.close();
        return historyList;
    }

    /**
     * Stores a new row dated with the current time in milliseconds. Callers check the adapter list
     * first, so a term already listed is updated instead of inserted again.
     */
    private void addHistory(String content) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("content", content);
        cv.put("date", System.currentTimeMillis());
        db.insert("searchhistory", null, cv);
        db.close();
    }

    /**
     * Matches rows by exact content and only refreshes the date, which moves the term to the top
     * of the date-descending order. Every row sharing that content is updated, and nothing is
     * added when no row matches.
     */
    private void updateHistoryByContent(String content) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("content", content);
        cv.put("date", System.currentTimeMillis());
        db.update("searchhistory", cv, "content=?", new String[]{content});
        db.close();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected view fields are used from here on, so the layout and the bindings must be
        // in place when super.onCreate returns.
        super.onCreate(savedInstanceState);
        // The request is asynchronous: its callback fills hotwords and the tags later, so no tag
        // can be tapped before the data arrives.
        getHotWord();//拿取真实热搜数据
        helper = new DatabaseHelper(this);
        initListView();
        // The screen starts with the results list hidden and the no-data layout shown.
        setSearchListGONE();
        searchContentList = new ArrayList<>();
        // adapter holds the same list object that the search callback clears and refills, so
        // notifyDataSetChanged is enough to show new results.
        adapter = new ZSYAdapter(this, searchContentList);
        lv_list.setAdapter(adapter);
        searchHistoryListAdapter = new SearchHistoryListAdapter(this);
        search_history.setAdapter(searchHistoryListAdapter);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Example: searching "abc" with history [x, abc] refreshes its date and gives
                    // [abc, x], while a new term "y" is inserted and gives [y, x, abc].
                    if (searchHistoryListAdapter.getList().contains(edit_search.getText().toString().trim())) {//历史记录重复
                        updateHistoryByContent(edit_search.getText().toString().trim());//更新时间
                        searchHistoryListAdapter.getList().remove(edit_search.getText().toString().trim());//移出list
                        searchHistoryListAdapter.getList().add(0, edit_search.getText().toString().trim());//置顶
                    } else {//历史记录不重复
                        addHistory(edit_search.getText().toString().trim());//添加搜索句子到搜索历史记录数据库中
                        searchHistoryListAdapter.getList().add(0, edit_search.getText().toString().trim());//添加到历史记录列表
                    }
                    searchHistoryListAdapter.notifyDataSetChanged();//更新适配器中的数据
                    // A new search starts from page 0 so the callback replaces the old results
                    // instead of appending to them.
                    currentPage = 0;
                    getSearchData(currentPage, pageCount, edit_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        //设置取消按钮点击事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSearchListGONE shows this layout both for an empty result and before any
                // search. In either case cancel leaves the activity; otherwise it returns to the
                // initial state.
                if (layout_no_data.getVisibility() == View.VISIBLE) {//判断是否在搜索无数据页面
                    finish();
                } else {//若不是，则返回到搜索列表界面
                    setSearchListGONE();
                    searchContentList.clear();
                    currentPage = 0;
                    // Emptying the box also fires onTextChanged, which repeats the hide-and-clear
                    // steps and hides the clear icon.
                    edit_search.setText("");
                }
            }
        });
        //设置历史记录条目的点击事件
        search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The word came from the history list, so it is already stored: only its date is
                // refreshed and it moves to the front, with no insert branch.
                String word = (String) searchHistoryListAdapter.getItem(position);
                updateHistoryByContent(word);//更新时间
                searchHistoryListAdapter.getList().remove(word);//移出list
                searchHistoryListAdapter.getList().add(0, word);//置顶
                searchHistoryListAdapter.notifyDataSetChanged();
                currentPage = 0;
                // setText fires onTextChanged with non-empty text, which only shows the clear
                // icon.
                edit_search.setText(word);
                getSearchData(currentPage, pageCount, word);

            }
        });
        //设置热搜点击事件
        search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same update-or-insert and move-to-front rule as the keyboard search, keyed on
                // the tapped word.
                if (searchHistoryListAdapter.getList().contains(hotwords[position])) {//历史记录中包含
                    updateHistoryByContent(hotwords[position]);
                    searchHistoryListAdapter.getList().remove(hotwords[position]);
                    searchHistoryListAdapter.getList().add(0, hotwords[position]);
                } else {//历史记录中不包含
                    addHistory(hotwords[position]);
                    searchHistoryListAdapter.getList().add(0, hotwords[position]);
                }
                currentPage = 0;
                getSearchData(currentPage, pageCount, hotwords[position]);
                edit_search.setText(hotwords[position]);
                searchHistoryListAdapter.notifyDataSetChanged();
                return false;
            }
        });

        //设置搜索框字体改变事件
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every edit, including setText from code. An empty box hides the
                // results, drops them and resets paging, while any other text only shows the clear
                // icon.
                if (edit_search.getText().toString().equals("")) {//字符为空
                    cleartext.setVisibility(View.GONE);
                    setSearchListGONE();//隐藏搜索啊内容列表
                    searchContentList.clear();
                    currentPage = 0;//设置当前页数
                } else {//字符不为空
                    cleartext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //设置清除文本点击事件
        cleartext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_search.setText("");
            }
        });

    }

    /**
     * 搜索内容
     */

    void getSearchData(int currentPage, int pageCount, String content) {
        // Hides the soft keyboard, then requests one page. getCurrentFocus supplies the window
        // token, so a view is expected to hold focus when this runs.
        InputMethodManager inputMethodManager = (InputMethodManager) edit_search.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The URL and namespace are static fields of WebServiceUtils shared with getHotWord, so
        // each caller sets them again right before its own call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        // Parameters are the search text as Code, the zero-based page as rowNum and the page size
        // as num; for example, a second pull-up sends rowNum 2 and num 10.
        map.put("Code", content);
        map.put("rowNum", currentPage + "");
        map.put("num", pageCount + "");
        WebServiceUtils.CallWebService(UrlTools.GETCONTENTBYWORD, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // Stays true unless the status is success or no data. A null result, a missing
                // result object, a read-failure status, an unknown status or a JSON error all
                // count as a failed page.
                boolean pageFailed = true;
                if (result != null) {
                    // The result object carries a JSON status array at property 0, whose first
                    // element's result field decides the outcome, and the data JSON at property 1.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCONTENTBYWORD + "Result");
                    if (resultObject != null) {
                        String statusJson = resultObject.getProperty(0).toString();
                        String dataJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray statusArray = new JSONArray(statusJson);
                            JSONObject jsonObject = statusArray.getJSONObject(0);
                            String str = jsonObject.getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {//读取成功
                                pageFailed = false;
                                Gson gson = new Gson();
                                List<ZSYContentBean> contentBeanList = gson.fromJson(dataJson, new TypeToken<List<ZSYContentBean>>() {
                                }.getType());
                                // This currentPage is the parameter captured for this request, not
                                // the field: page 0 replaces the list and later pages append to
                                // it.
                                if (currentPage == 0) {
                                    ZSYSearchContentActivity.this.searchContentList.clear();
                                    ZSYSearchContentActivity.this.searchContentList.addAll(contentBeanList);
                                } else {
                                    ZSYSearchContentActivity.this.searchContentList.addAll(contentBeanList);
                                }
                                adapter.notifyDataSetChanged();
                                ZSYSearchContentActivity.this.setLayoutGONE();
                            } else if (str.equals(UrlTools.RESULT2)) {//读取失败
                                showToast("网络异常");
                                if (currentPage == 0) {
                                    ZSYSearchContentActivity.this.setSearchListGONE();

                                }
                            } else if (str.equals(UrlTools.RESULT8)) {
                                // An empty result is not treated as a failure, so the page index
                                // is kept.
                                pageFailed = false;
                                showToast("没有数据");
                                if (currentPage == 0) {
                                    ZSYSearchContentActivity.this.setSearchListGONE();

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Rolls back only for a later page, and only if no newer request has moved the
                // field since. For example, a pull-up sets the field to 3, page 3 fails, and the
                // field returns to 2, so the next pull-up asks for page 3 again.
                if (pageFailed && currentPage > 0 && ZSYSearchContentActivity.this.currentPage == currentPage) {
                    ZSYSearchContentActivity.this.currentPage = currentPage - 1;
                }
                // Ends the pull-up indicator in every outcome, including errors.
                ZSYSearchContentActivity.this.lv_list.onRefreshComplete();
            }
        });
    }

    /**
     * 设置搜索内容不可见 并设置无数据界面可见状态
     */
    void setSearchListGONE() {
        // Used as the reset view for an emptied box, for cancel, and for a failed or empty first
        // page.
        ZSYSearchContentActivity.this.lv_list.setVisibility(View.GONE);
        ZSYSearchContentActivity.this.layout_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * 设置搜索内容可见 并设置无数据界面不可见状态
     */
    void setLayoutGONE() {
        // Called only after a page has been read successfully.
        ZSYSearchContentActivity.this.lv_list.setVisibility(View.VISIBLE);
        ZSYSearchContentActivity.this.layout_no_data.setVisibility(View.GONE);
    }

    /**
     * 初始化ListView控件的基本设置
     */
    public void initListView() {
        // Only pulling from the end is enabled, so onPullUpToRefresh is the listener path that
        // loads further pages.
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ILoadingLayout startLayout = lv_list.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLayout.setRefreshingLabel("正在加载中...");// 刷新时
        startLayout.setReleaseLabel("放开刷新");// 下来到一定距离
        ILoadingLayout endLayout = lv_list.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLayout.setRefreshingLabel("正在加载中...");// 刷新时
        endLayout.setReleaseLabel("放开加载");// 上拉到一定距离
        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // The field advances before the request is sent; if that page fails, the callback
                // steps it back.
                currentPage++;
                ISUPREFRESH = false;
                getSearchData(currentPage, pageCount, edit_search.getText().toString().trim());
            }
        });

        //设置搜索内容列表条目的点击事件
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Subtracting one maps the clicked row onto searchContentList, with row 1 as its
                // first bean. CT_Type picks the screen to open, and any type other than 1, 2 or 3
                // opens nothing.
                switch (searchContentList.get(position - 1).getCT_Type()) {
                    case "1":
                        Intent intent_aritcle = new Intent(ZSYSearchContentActivity.this, ZSYArticleActivity.class);
                        // The whole bean is passed under the key content to whichever screen
                        // opens.
                        intent_aritcle.putExtra("content", searchContentList.get(position - 1));
                        startActivity(intent_aritcle);
                        break;
                    case "2":
                        Intent intent_audio = new Intent(ZSYSearchContentActivity.this, AudioActivity.class);
                        intent_audio.putExtra("content", searchContentList.get(position - 1));
                        startActivity(intent_audio);
                        break;
                    case "3":
                        Intent intent_video = new Intent(ZSYSearchContentActivity.this, VideoActivity1.class);
                        intent_video.putExtra("content", searchContentList.get(position - 1));
                        startActivity(intent_video);
                        break;
                }

            }
        });
    }

    /**
     * Fetches the hot words once, from onCreate. On success it fills hotwords with each entry's
     * HW_Name in server order and builds the tag views from that array.
     */
    private void getHotWord() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.GETHOTWORD, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETHOTWORD + "Result");
                    if (resultObject != null) {
                        String statusJson = resultObject.getProperty(0).toString();
                        String dataJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray statusArray = new JSONArray(statusJson);
                            JSONObject jsonObject = statusArray.getJSONObject(0);
                            String str = jsonObject.getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {//读取成功
                                JSONArray jsonArray = new JSONArray(dataJson);
                                hotwords = new String[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    hotwords[i] = object.getString("HW_Name");
                                }
                                search_hot.setAdapter(new TagAdapter(hotwords) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Object o) {
                                        TextView tv = (TextView) LayoutInflater.from(ZSYSearchContentActivity.this)
                                                .inflate(R.layout.hotword_item, search_hot, false);
                                        tv.setText(o.toString());
                                        return tv;
                                    }
                                });
                            } else if (str.equals(UrlTools.RESULT2)) {//读取失败
                                // Failure statuses only show a toast; hotwords stays unset and no
                                // tags are built.
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有更多数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

}
