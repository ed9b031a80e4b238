/*
 * Province picker: it fetches all provinces and then the hot ones from the web service, and sorts
 * the provinces by the first letter of their pinyin. A single hot-area row carrying the hot list
 * goes at the top, and the tapped province's name and ID are returned to the caller through
 * setResult. A side letter bar jumps to a letter's first row, a floating title shows the letter of
 * the top visible row, and the search box filters by substring or pinyin prefix. The two calls are
 * chained, and adapter and SourceDateList stay null until the second succeeds; the letter bar and
 * the filter check for that before acting.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.AreaBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.sortlistview.CharacterParser;
import zlk.com.zhonglika.zhonglika2.sortlistview.ClearEditText;
import zlk.com.zhonglika.zhonglika2.sortlistview.PinyinComparator;
import zlk.com.zhonglika.zhonglika2.sortlistview.SideBar;
import zlk.com.zhonglika.zhonglika2.sortlistview.SortAreaAdapter;
import zlk.com.zhonglika.zhonglika2.sortlistview.SortModel;

/**
 * 地区搜索界面
 */
public class SearchAreaActivity extends BaseActivity {

    private ListView sortListView;
    private SideBar sideBar;
    /**
     * The overlay the side bar is given for showing the touched letter.
     */
    private TextView dialog;
    private SortAreaAdapter adapter;
    private ClearEditText mClearEditText;
    private TextView tv_title;
    private TextView tv_close;
    /**
     * Only read to fill names and id; it is replaced by each successful province load.
     */
    private List<AreaBean> list_province;
    /**
     * Becomes the hot-area row's data, with a "全国" entry inserted first.
     */
    private List<AreaBean> list_Hotprovince;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * The full list: a hot-area row at index 0 followed by the pinyin-sorted provinces. filterData
     * filters from it and uses it whole when the box is empty.
     */
    private List<SortModel> SourceDateList;
    /**
     * names and id are parallel arrays: index i holds the name and ID of the same province.
     */
    private String[] names;
    private String[] id;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_searchs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchAreaActivity.this.finish();
            }
        });
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // No data has loaded yet, or the load failed.
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });
        sortListView = (ListView) findViewById(R.id.country_lvcountry);

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter, which holds the filtered list while the
                // search box has text. The hot-area header built in getHotprovince (its cells
                // return their own choice) is ignored here.
                SortModel model = (SortModel) adapter.getItem(position);
                // The hot-area row has a non-null hot list and is skipped. For any other row, the
                // name and ID go back in the starting intent with result code 0, which equals
                // RESULT_CANCELED, so the caller must read the extras rather than check for
                // RESULT_OK.
                if (model.getBeen() == null) {
                    getIntent().putExtra("result", model.getName());
                    getIntent().putExtra("id", model.getId());
                    setResult(0, getIntent());
                    finish();
                }

            }
        });

        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With row 0 on top no title is shown, since in the unfiltered list that is the
                // hot-area row; further down, the title shows the top row's letter from the
                // adapter.
                if (firstVisibleItem > 0) {
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(((SortModel) adapter.getItem(firstVisibleItem)).getSortLetters());
                } else {
                    tv_title.setVisibility(View.GONE);
                }
            }


        });

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        list_province = new ArrayList<>();
        list_Hotprovince = new ArrayList<>();

        // Starts the chained load; the list stays empty until both calls succeed.
        getprovince();
    }

    /**
     * 查询全部地区
     */
    private void getprovince() {
        // Unlike the tag search, the service URL comes from getSharedToolInstance().read_url(). It
        // is written to a static field that other calls also set, so it is assigned right before
        // this call.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        // GETPROVINCE is called with no parameters, so the map stays empty.
        HashMap<String, String> map = new HashMap<>();

        WebServiceUtils.CallWebService(UrlTools.GETPROVINCE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(19)
            @Override
            public void CallBack(SoapObject result) {
                //result不为空服务器调用成功
                if (result != null) {
                    SoapObject Result_provice = (SoapObject) result.getProperty(UrlTools.GETPROVINCE + "Result");
                    if (Result_provice != null) {
                        String str_reslut = (Result_provice.getProperty(0)).toString();
                        String str_answer = (Result_provice.getProperty(1)).toString();
                        String str = null;
                        try {
                            JSONArray ja = new JSONArray(str_reslut);
                            JSONObject jo = null;
                            jo = ja.getJSONObject(0);
                            str = jo.getString("result");
                            Log.i("Text", "str :" + str);

                            if (str.equals(UrlTools.RESULT_1)) {
                                //解析成功
                                Gson gson = new Gson();
                                list_province = gson.fromJson(str_answer,
                                        new TypeToken<List<AreaBean>>() {
                                        }.getType());

                                // Both arrays are sized from, and filled in one pass over, the
                                // same list; a reply of 3 provinces gives two arrays of length 3
                                // in matching order.
                                names = new String[list_province.size()];
                                id = new String[list_province.size()];
                                for (int i = 0; i < list_province.size(); i++) {
                                    names[i] = list_province.get(i).getName();
                                    id[i] = list_province.get(i).getID();
                                }

                            } else if (str.equals(UrlTools.RESULT2)) {
                                // On this code, or on the empty RESULT8 branch, names stays null,
                                // so the hot call below is skipped.
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {

                            }
                        } catch (JSONException e) {
                            // A malformed status string is only logged; names then stays null and
                            // the chain stops.
                            e.printStackTrace();
                        }

                    }
                    //result为空服务器调用出错提示错误信息
                } else {
                    showToast("获取WebService数据出现错误");
                }

                // The calls are chained rather than run in parallel because getHotprovince builds
                // the list from the names and id arrays filled here.
                if (names != null) {
                    // Skipped when names is null, which leaves adapter null and the list empty.
                    getHotprovince();
                }
            }
        });
    }

    /**
     * 获取热门地区
     */
    private void getHotprovince() {
        // Same URL source and static-field rule as getprovince.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        HashMap<String, String> map = new HashMap<>();

        WebServiceUtils.CallWebService(UrlTools.GETHOTPROVINCE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(19)
            @Override
            public void CallBack(SoapObject result) {
                //result不为空服务器调用成功
                if (result != null) {
                    SoapObject Result_provice = (SoapObject) result.getProperty(UrlTools.GETHOTPROVINCE + "Result");
                    if (Result_provice != null) {
                        String str_reslut = (Result_provice.getProperty(0)).toString();
                        String str_answer = (Result_provice.getProperty(1)).toString();
                        String str = null;
                        try {
                            JSONArray ja = new JSONArray(str_reslut);
                            JSONObject jo = null;
                            jo = ja.getJSONObject(0);
                            str = jo.getString("result");
                            Log.i("Text", "str :" + str);

                            if (str.equals(UrlTools.RESULT_1)) {
                                //解析成功
                                Gson gson = new Gson();
                                list_Hotprovince = gson.fromJson(str_answer,
                                        new TypeToken<List<AreaBean>>() {
                                        }.getType());

                                // The "全国" entry gets no ID and goes first in the hot list.
                                AreaBean areaBean = new AreaBean();
                                areaBean.setName("全国");
                                list_Hotprovince.add(0, areaBean);
                                // Provinces are built and sorted only here, once the hot list has
                                // arrived, so a failed hot call leaves the screen without any
                                // rows.
                                SourceDateList = filledData(names);
                                Collections.sort(SourceDateList, pinyinComparator);

                                // The hot-area row is marked by its non-null hot list, with name
                                // "1" and letter "0"; it is inserted after sorting so that it sits
                                // at index 0.
                                SortModel sortModel = new SortModel();
                                sortModel.setBeen(list_Hotprovince);
                                sortModel.setName("1");
                                sortModel.setSortLetters("0");
                                SourceDateList.add(0, sortModel);
                                // A new adapter is made from SourceDateList; filterData later
                                // passes filtered lists to it.
                                adapter = new SortAreaAdapter(SearchAreaActivity.this, SourceDateList);
                                sortListView.setAdapter(adapter);

                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    //result为空服务器调用出错提示错误信息
                } else {
                    // Also reached when the call itself failed; adapter stays null.
                    showToast("获取WebService数据出现错误");
                }

            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(String[] names) {
        // Builds one SortModel per name, copying the ID at the same index.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < names.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(names[i]);
            // id must have at least as many entries as names; both are filled from the same
            // response.
            sortModel.setId(id[i]);

            //汉字转换成拼音
            String pinyin = characterParser.getSelling(names[i]);
            // The section letter is the uppercased first character of the name's pinyin; a pinyin
            // beginning with "b" gives "B".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (!TextUtils.isEmpty(sortString)) {
                // Letters A–Z become their own section; any other first character, such as a
                // digit, goes under "#".
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                // Names whose first letter is empty are left out, so the result can be shorter
                // than names.
                mSortList.add(sortModel);
            }

        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        // 数据尚未加载完成时不做过滤
        if (SourceDateList == null || adapter == null) {
            // Until the hot call succeeds there is nothing to filter.
            return;
        }
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty box uses the full list itself, header row included, rather than a copy.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches when its name contains the text or its pinyin starts with it; for
                // example "bei" matches any name whose pinyin begins "bei". The test is
                // case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList, filterStr);
    }

}
