/*
 * Loads and shows a home screen made of three stacked sections: a carousel, a grid of navigation
 * items and a list of content rows, all rendered by one pull-to-refresh list through
 * HomePageAdapter. Data arrives through a chain of SOAP calls: the carousel request, on success,
 * starts the grid request, which in turn starts the content-list request, so each section's entry
 * sits at a fixed place in the shared list. Position 0 holds the carousel wrapper, position 1 the
 * grid wrapper, and later positions hold content rows. A pull down clears everything and restarts
 * the chain; a pull up reloads only the content rows. The grid data also feeds a horizontal
 * RecyclerView inside a bar that only shows once the list is scrolled past its first two
 * positions.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Griddate;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.HomePageAdapter;
import zlk.com.zhonglika.zhonglika2.adapter_r.View_homeAdapter;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.widgets.Home_Listdata;

public class HomePagesssFragment1 extends Fragment {
    private PullToRefreshListView lv_list;
    private TextView tv_title;
    private LinearLayout home_llayout;
    private RecyclerView recy_view;
    private LoadingDialogUitl mDialogUitl;
    private ArrayList<Home_Banner> list_Home_Banner;//轮播data
    private CustomToast customToast;
    private SharedPreferencesTool sharedPreferencesTool;

    private Home_Listdata img_data;//放到list集合中的数据
    private Home_Listdata grid_data;//放到list集合中的数据

    /**
     * Backing list for HomePageAdapter: index 0 is img_data and index 1 is grid_data once both
     * requests succeed, followed by content rows; item clicks use the item id directly as an index
     * into this list.
     */
    private List<Home_Listdata> list;
    /**
     * Grid items, filled by the grid request and given both to grid_data and to the horizontal
     * RecyclerView adapter.
     */
    private ArrayList<Home_Griddate> list_Home_Griddate;

    /**
     * Created only by the content-list callback, so it stays null if the carousel or grid request
     * fails before that call is made.
     */
    private HomePageAdapter adapter;
    private View_homeAdapter adaapters;

    private boolean ISUPREFRESH = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs before the first request because the callbacks write into the lists and views
        // prepared here.
        View view = inflater.inflate(R.layout.aactivity_home1, container, false);
        // initview runs before initData, but the listeners it registers only read fields such as
        // mDialogUitl and the lists when they fire, which is after initData has run.
        initview(view);
        initData();
        mDialogUitl.showDialog();
        // Starts the carousel, then grid, then content-list chain; the loading dialog shown above
        // is closed by finishLoading or by the content-list callback.
        get_Home_Banner_WebServer();
        return view;
    }


    private void initview(View view) {
        lv_list = (PullToRefreshListView) view.findViewById(R.id.lv_list);
        tv_title = (TextView) view.findViewById(R.id.tetle_text);
        tv_title.setText("示例应用");
        home_llayout = (LinearLayout) view.findViewById(R.id.home_llayout);
        // Hidden at start; the scroll listener set in initListView toggles it from then on.
        home_llayout.setVisibility(View.GONE);
        recy_view = (RecyclerView) view.findViewById(R.id.recy_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the grid items out in a single scrolling row inside the
        // hidden bar.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_view.setLayoutManager(linearLayoutManager);
        initListView();//PullToRefreshListView加载
    }

    /**
     * Creates the helpers and the empty collections the request callbacks fill; the two
     * Home_Listdata wrappers are created once and reused on every refresh.
     */
    private void initData() {
        mDialogUitl = new LoadingDialogUitl(getActivity());
        sharedPreferencesTool = new SharedPreferencesTool(getActivity());
        list_Home_Banner = new ArrayList<>();
        img_data = new Home_Listdata();
        grid_data = new Home_Listdata();
        list = new ArrayList<Home_Listdata>();
        list_Home_Griddate = new ArrayList<>();
        customToast = new CustomToast(getActivity());
    }

    /**
     * Common end of a load, used on error paths and at the end of the content-list callback:
     * closes the dialog, redraws whatever is in the list, shows it again after a pull-down hid it,
     * and ends the pull-to-refresh animation.
     */
    private void finishLoading() {
        mDialogUitl.closedDialog();
        // The adapter may not exist yet when the carousel or grid request fails on the first load.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        lv_list.setVisibility(View.VISIBLE);
        lv_list.onRefreshComplete();
    }

    /**
     * 获取轮播数据
     */
    private void get_Home_Banner_WebServer() {
        // WebServiceUtils keeps the endpoint and namespace in static fields, so each request sets
        // them from preferences right before calling.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "0");
        WebServiceUtils.CallWebService(UrlTools.GETCAROUSELFIGURE, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        // The reply can arrive after the fragment has been detached; without an
                        // activity there is nothing to show toasts or views on, so the reply is
                        // dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // A null reply or a reply without the expected result property both end in
                        // the generic error branch below.
                        List<String> resultList = result != null ? ParseSoapObject_Banne(result) : null;
                        if (resultList != null) {
                            list_Home_Banner.clear();
                            // Entry 0 is a JSON array whose first object carries the status field
                            // "result"; entry 1 is the JSON array of data records.
                            String json_result = resultList.get(0);
                            String json = resultList.get(1);
                            Log.i("Text", "home_Banner=================== :" + json);
                            sharedPreferencesTool.save_Key("");
                            try {
                                JSONArray obj_result = new JSONArray(json_result);
                                JSONArray obj = new JSONArray(json);
                                Log.i("Text", "obj :" + obj.length());
                                String str = obj_result.getJSONObject(0).getString("result");
                                Log.i("Text", "str :" + str);
                                // Only when the status equals UrlTools.RESULT_1 are records read;
                                // otherwise the first record's "content" text is shown as the
                                // message.
                                if (str.equals(UrlTools.RESULT_1)) {
                                    for (int i = 0; i < obj.length(); i++) {
                                        Home_Banner listdata = new Home_Banner();
                                        listdata.setAC_ID(obj.getJSONObject(i).getString("AC_ID"));
                                        listdata.setAC_TITLE(obj.getJSONObject(i).getString("AC_TITLE"));
                                        listdata.setAC_COVER_IMAGE(obj.getJSONObject(i).getString("AC_COVER_IMAGE"));
                                        list_Home_Banner.add(listdata);
                                    }

                                    // The carousel records are wrapped in the single img_data
                                    // entry instead of being added as rows, so the adapter can
                                    // draw them as one carousel item.
                                    img_data.setImg_datas(list_Home_Banner);//给实体类，对象Home_Banner赋值
                                    // Inserting at 0 keeps the carousel first even though the list
                                    // was just cleared by a pull-down or was empty on first load.
                                    list.add(0, img_data);//给实体类集合添加元素赋值list

                                    // The chain continues only on success; the error paths below
                                    // end the load without requesting the grid or the content
                                    // list.
                                    get_Home_gradview_WebServer();//轮播加载完毕，加载GridView网格布局


                                } else {
                                    String content = obj.getJSONObject(0).getString("content");
                                    Toast toast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
                                    customToast.showMyToast(toast, 100);
                                    finishLoading();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), "获取WebService数据出现" + "错误", Toast.LENGTH_SHORT).show();
                                finishLoading();
                            }

                        } else {
                            Toast.makeText(getActivity(), "获取WebService数据出现" + "错误", Toast.LENGTH_SHORT).show();
                            finishLoading();
                        }
                    }
                });

    }

    /**
     * Reads the child property named after the called method plus "Result" and turns each of its
     * children into a string, in order; returns null when that property is absent, which the
     * callback treats as an error.
     */
    private static List<String> ParseSoapObject_Banne(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETCAROUSELFIGURE + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    /**
     * 获取列表数据
     */
    private void get_Home_Listdata_WebServer() {
        // Same static endpoint setup as the carousel request, because another request may have
        // changed these fields since.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        // The content-list request sends no parameters and no page number, so every call returns
        // the whole recommended list again.
        WebServiceUtils.CallWebService(UrlTools.GETRECOMMENDCONTENT, null,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The dialog is closed as soon as a reply arrives, whatever the outcome;
                        // finishLoading at the end closes it again.
                        mDialogUitl.closedDialog();
                        List<String> resultList = result != null ? ParseSoapObject_Listdata(result) : null;
                        if (resultList != null) {
                            String json_result = resultList.get(0);
                            String json = resultList.get(1);
                            Log.i("Text", "home_List====================== :" + json);
                            sharedPreferencesTool.save_Key("");
                            try {
                                JSONArray obj_result = new JSONArray(json_result);
                                JSONArray obj = new JSONArray(json);
                                Log.i("Text", "obj :" + obj.length());
                                String str = obj_result.getJSONObject(0).getString("result");
                                Log.i("Text", "str :" + str);
                                // Rows are built only on success; on a failure status the message
                                // is shown but the adapter is still created or refreshed below, so
                                // the carousel and grid entries still appear.
                                if (str.equals(UrlTools.RESULT_1)) {
                                    for (int i = 0; i < obj.length(); i++) {
                                        Home_Listdata listdata = new Home_Listdata();
                                        listdata.setID(obj.getJSONObject(i).getString("ID"));
                                        listdata.setType(obj.getJSONObject(i).getString("type"));
                                        listdata.setTitle(obj.getJSONObject(i).getString("title"));
                                        listdata.setTime(obj.getJSONObject(i).getString("Time"));
                                        listdata.setImages(obj.getJSONObject(i).getString("images"));
                                        listdata.setReadNum(obj.getJSONObject(i).getString("ReadNum"));
                                        listdata.setCommentCount(obj.getJSONObject(i).getString("commentCount"));
                                        // Rows are appended after the banner and grid entries
                                        // (a pull-down or pull-up has removed the old rows).
                                        list.add(listdata);
                                    }

                                } else {
                                    String content = obj.getJSONObject(0).getString("content");
                                    Toast toast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
                                    customToast.showMyToast(toast, 100);
                                }
                                // First successful reply creates the adapter with the shared list
                                // and grid items; later replies only refresh it, because the same
                                // list object is changed in place.
                                if (adapter == null) {
                                    adapter = new HomePageAdapter(getActivity(), list, list_Home_Griddate);
                                    lv_list.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                lv_list.setVisibility(View.VISIBLE);
                                lv_list.onRefreshComplete();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            Toast.makeText(getActivity(), "获取WebService数据出现" + "错误", Toast.LENGTH_SHORT).show();
                        }
                        // Runs on every path that got past the detach check, so the refresh
                        // animation always ends after a content-list reply.
                        finishLoading();

                    }
                });

    }

    /**
     * Same parsing as the carousel helper, keyed on the content-list method's result property.
     */
    private static List<String> ParseSoapObject_Listdata(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETRECOMMENDCONTENT + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }


    /**
     * 获取全部图文导航数据
     */
    private void get_Home_gradview_WebServer() {
        final HashMap<String, String> map = new HashMap<>();
        // The grid request is filtered by the "type" value stored in preferences.
        map.put("type", sharedPreferencesTool.read_type());
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.GETNATURE, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (getActivity() == null) {
                            return;
                        }
                        List<String> resultList = result != null ? ParseSoapObject_gridview(result) : null;
                        if (resultList != null) {
                            // Cleared before refilling so repeated loads do not duplicate grid
                            // items.
                            list_Home_Griddate.clear();
                            String json_result = resultList.get(0);
                            String json = resultList.get(1);
                            Log.i("Text", "home_json :" + json);
                            sharedPreferencesTool.save_Key("");
                            try {
                                JSONArray obj_result = new JSONArray(json_result);
                                JSONArray obj = new JSONArray(json);
                                Log.i("Text", "obj :" + obj.length());
                                String str = obj_result.getJSONObject(0).getString("result");
                                Log.i("Text", "str :" + str);
                                if (str.equals(UrlTools.RESULT_1)) {
                                    for (int i = 0; i < obj.length(); i++) {
                                        Home_Griddate data = new Home_Griddate();
                                        data.setNT_ID(obj.getJSONObject(i).getString("NT_ID"));
                                        data.setNT_HREF(obj.getJSONObject(i).getString("NT_HREF"));
                                        data.setNT_NAME(obj.getJSONObject(i).getString("NT_NAME"));
                                        data.setNT_ICO(obj.getJSONObject(i).getString("NT_ICO"));
                                        list_Home_Griddate.add(data);
                                    }
                                    // Like the carousel, the grid records go into one wrapper
                                    // entry instead of separate rows.
                                    grid_data.setMgrid_datas(list_Home_Griddate);//给实体类，对象Home_Griddate赋值
                                    // Index 1 holds because the carousel entry was just placed at
                                    // 0; if the carousel request had failed, this request would
                                    // not have been made.
                                    list.add(1,grid_data);
                                    // The content-list request starts here, and its rows are
                                    // appended after index 1.
                                    get_Home_Listdata_WebServer();//网格加载完毕，加载ListView数据

                                    // The RecyclerView adapter is created on the first grid load
                                    // and only refreshed afterwards.
                                    if (adaapters == null) {
                                        adaapters = new View_homeAdapter(getActivity(), list_Home_Griddate);
                                        recy_view.setAdapter(adaapters);
                                    } else {
                                        adaapters.notifyDataSetChanged();
                                    }

                                } else {
                                    // A failure status shows the server's message and ends the
                                    // load without requesting the content list.
                                    String content = obj.getJSONObject(0).getString("content");
                                    Toast toast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
                                    customToast.showMyToast(toast, 100);
                                    finishLoading();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), "获取WebService数据出现" + "错误", Toast.LENGTH_SHORT).show();
                                finishLoading();
                            }

                        } else {
                            Toast.makeText(getActivity(), "获取WebService数据出现" + "错误", Toast.LENGTH_SHORT).show();
                            finishLoading();
                        }
                    }
                });
    }

    /**
     * Same parsing as the other helpers, keyed on the grid method's result property.
     */
    private static List<String> ParseSoapObject_gridview(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETNATURE + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    public void initListView() {
        // BOTH turns on both gestures: pull down from the top to reload everything, and pull up
        // from the bottom to reload the content rows.
        lv_list.setMode(PullToRefreshBase.Mode.BOTH);//拉伸刷新模式
        // The two boolean flags choose the header loading layout here and the footer loading
        // layout below, so each gets its own labels.
        final ILoadingLayout startLayout = lv_list.getLoadingLayoutProxy(true, false);//true为拉伸刷新顶部一条，false为底部一条
        startLayout.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLayout.setRefreshingLabel("正在加载中...");// 刷新时
        startLayout.setReleaseLabel("放开刷新");// 下拉达到一定距离时，显示的提示
        final ILoadingLayout endLayout = lv_list.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLayout.setRefreshingLabel("正在加载中...");// 刷新时
        endLayout.setReleaseLabel("放开加载");// 上拉达到一定距离时，显示的提示
        // OnRefreshListener2 gives separate callbacks for the two pull directions.
        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            //  拉伸刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Stamps the header with the current time to the second as the last refresh time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String dateString = format.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + dateString);//刷新时间
                //下拉刷新，再次加载网络数据
                lv_list.setVisibility(View.GONE);
                // Set on pull down and cleared on pull up.
                ISUPREFRESH = true;
                list_Home_Banner.clear();
                list_Home_Griddate.clear();
                // Clearing all three lists lets the carousel and grid wrappers go back in at
                // indexes 0 and 1 and stops old rows from staying behind.
                list.clear();
                mDialogUitl.showDialog();
                // Restarts the whole chain from the carousel request, so the list stays hidden
                // until finishLoading shows it again.
                get_Home_Banner_WebServer();//首先加载轮播网络数据，再加载网格和列表

            }

            //  上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ISUPREFRESH = false;
                mDialogUitl.showDialog();
                // Reloads content rows only (the request has no paging); the banner and grid
                // entries at 0 and 1 stay in place.
                list.retainAll(Arrays.asList(img_data, grid_data));
                // The new rows are appended after whatever entries retainAll kept.
                get_Home_Listdata_WebServer();
            }
        });

        /*ListView添加监听*/
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ids 0 and 1 belong to the carousel and grid entries, which handle their own
                // taps, so only later ids open a detail page.
                if (id > 1) {//点击的item大于1跳转
                    String url = null;
                    // The row's type picks the base page address; the row ID is appended to it and
                    // is also passed on its own as the "ID" extra. Types other than "article",
                    // "zldt" and "case" do nothing.
                    if ("article".equals(list.get((int) (id)).getType())) {
                        url = "https://app.portal.example/ZLQ/learn/learn_selected_APP.html?ZAC_ID=" + list.get((int) id).getID();
                        Intent intent = new Intent(getActivity(), WebViewActivityWithpinglun.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("ID", list.get((int) id).getID());
                        startActivity(intent);
                    } else if ("zldt".equals(list.get((int) (id)).getType())) {
                        url = "https://app.portal.example/zlarticledetailAPP.html?ATY_ID=" + list.get((int) id).getID();
                        Intent intent = new Intent(getActivity(), WebViewActivityWithpinglun.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("ID", list.get((int) id).getID());
                        startActivity(intent);
                    } else if ("case".equals(list.get((int) (id)).getType())) {
                        url = "https://app.portal.example/ZLQ/case/wonderful_case_APP.html?ZAC_ID=" + list.get((int) id).getID();
                        Intent intent = new Intent(getActivity(), WebViewActivityWithpinglun.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("ID", list.get((int) id).getID());
                        startActivity(intent);
                    }

                }
            }
        });

        /*第一个可见项不小于2时显示LinearLayout，否则隐藏*/
        lv_list.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Positions 0 and 1 are the carousel and grid entries; once the first visible
                // position is 2 or more the inline grid has scrolled away, so the bar with the
                // horizontal grid copy is shown instead.
                if (firstVisibleItem >= 2) {
                    home_llayout.setVisibility(View.VISIBLE);
                } else {
                    home_llayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
