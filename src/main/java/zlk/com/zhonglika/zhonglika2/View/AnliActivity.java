/*
 * Shows a paged list of case articles beneath three fixed header rows, fed by a chain of SOAP
 * web-service calls. The banner request runs first. On success it triggers the navigation-menu
 * request, which triggers the consult request, which triggers the paged article request. Each step
 * appends its result to list_ArticleData, so position 0 is the banner, 1 the navigation grid, 2
 * the consult item, and articles start at 3. Pull-down refresh restarts from the consult step, and
 * pull-up appends the next page. Menu and tab taps reset the offset and reload.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.AnliZixunBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleListData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.AnliAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * 文章
 */
public class AnliActivity extends BaseActivity {
    private ImageView tetle_back;
    private TextView tetle_text;
    private PullToRefreshListView lv_list;
    /**
     * Banner entries parsed from the advertisement response; cleared and refilled on each banner
     * response, then wrapped in banner.
     */
    private ArrayList<ArticleData> list_banners;
    /**
     * Navigation entries from the menu response. The grid click handler reads indices 0 to 3 of
     * this list directly.
     */
    private ArrayList<VideoBarDate> list_article_grid;
    /**
     * Backing list for the adapter, shared by every request callback and click handler. Each reset
     * keeps the header objects at positions 0, 1 and 2 so that item ids line up with the click
     * handler.
     */
    private ArrayList<ArticleListData> list_ArticleData;
    private AnliAdapter adapter;

    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * The three header rows are created once in initData and re-added by reference on each reset,
     * so setter calls on them change the rows already in the list.
     */
    private ArticleListData banner;
    private ArticleListData article_grid;
    private ArticleListData article_zixun;
    /**
     * Column the consult and article requests filter on. The navigation callback sets it to the
     * first menu entry, and a grid tap changes it.
     */
    private String NG_ID;//获取主页列表的条件导航栏目ID
    /**
     * Public static, so one value is shared by all instances of this activity. onCreate resets it,
     * and a navigation switch sets it to true.
     */
    public static  boolean JINGCAI;
    public static  int   POSITION;
    private String  TAG_NAM;
    /**
     * Article type sent with the paged request. Load-more reuses it, and the consult step resets
     * it to "case".
     */
    private String    ZAC_TYPE="case";
    /**
     * Row offset rather than a page number. It moves in steps of NUMCOUNT, so the third page
     * starts at 20.
     */
    private int  currentPage=0;
    private   final   int NUMCOUNT=10;
    /**
     * True after a pull-down refresh and false after a load-more. The article callback reads it to
     * decide whether to clear and rebuild the header rows before it appends.
     */
    private boolean ISUPREFRESH = false;//标记是否刷新或者加载更多
    private LoadingDialogUitl mDialogUitl;//提示框



    @Override
    public void initContentView() {
        setContentView(R.layout.activity_articles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // POSITION and JINGCAI are static, so they are reset here rather than keeping values from
        // an earlier instance.
        super.onCreate(savedInstanceState);
        POSITION=0;
        JINGCAI=true;
        // initView must run before getData so the list view exists for the callbacks. initData
        // must run before getData because the request methods use mDialogUitl,
        // sharedPreferencesTool and the lists it creates.
        initView();
        initData();
        getData();
    }

    /**
     * Allocates the dialog helper, preference access and all collections. The header objects made
     * here are the ones the rest of the class re-adds on every reset.
     */
    private void initData() {
        mDialogUitl=new LoadingDialogUitl(this);
        sharedPreferencesTool=new SharedPreferencesTool(this);
        list_banners=new ArrayList<ArticleData>();
        list_article_grid = new ArrayList<VideoBarDate>();
        banner=new ArticleListData();
        article_grid=new ArticleListData();
        article_zixun=new ArticleListData();
        list_ArticleData = new ArrayList<ArticleListData>();
    }

    private void initView() {
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        tetle_text.setText("案例");
        // The back arrow closes the activity.
        tetle_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListView();

    }

    /**
     * Starts the request chain. Only the banner call is made here, and each later step runs from
     * the success branch of the one before it.
     */
    public void getData() {
        get_Article_Banner_WebServer();
    }


    /**
     * Banner轮播图接口
     */
    private void get_Article_Banner_WebServer() {
        // This call opens the loading dialog, and the callback closes it.
        mDialogUitl.showDialog();
        // WebServiceUtils keeps its endpoint and namespace in static fields, so every request
        // method sets them right before calling. The URL comes from preferences.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("NT_ID", "37");
        WebServiceUtils.CallWebService(UrlTools.GETZLQADVERTISEMENT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(19)

            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                // If the SOAP result is null or lacks the expected property, resultList is null,
                // and the branch below shows a network-error toast.
                List<String> resultList = result != null ? ParseSoapObject_Article(result) : null;
                if (resultList != null) {
                    // Clearing first means a repeated banner response replaces the banners instead
                    // of duplicating them.
                    list_banners.clear();
                    // Index 0 holds a JSON array whose first object carries the "result" status
                    // code. Index 1 holds the data array.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "get_Article_Banner_WebServer================== :" + json);
                    sharedPreferencesTool.save_Key("");
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String RESULT_BANNJ = obj_result.getJSONObject(0).getString("result");
                        // Only the success code adds the banner row and continues the chain. The
                        // two other known codes show a toast and stop. Any other code stops
                        // silently.
                        if (RESULT_BANNJ.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                ArticleData listdata = new ArticleData();
                                listdata.setAD_ID(obj.getJSONObject(i).getString("AD_ID"));
                                listdata.setAD_URL(obj.getJSONObject(i).getString("AD_URL"));
                                listdata.setAD_NT_ID(obj.getJSONObject(i).getString("AD_NT_ID"));
                                listdata.setAD_COVER_IMAGE(obj.getJSONObject(i).getString("AD_COVER_IMAGE"));
                                list_banners.add(listdata);
                            }
                            banner.setArticleData_data(list_banners);
                            // The banner becomes position 0 of the list before the menu request is
                            // made.
                            list_ArticleData.add(banner);
                            getVideo_Article_bar(currentPage);
                        } else if (RESULT_BANNJ.equals(UrlTools.RESULT2)) {
                            showToast("网络异常");
                        } else if (RESULT_BANNJ.equals(UrlTools.RESULT8)) {
                            showToast("没有数据");
                        }
                    } catch (JSONException e) {
                        // If JSON parsing fails, the dialog is already closed and the chain stops
                        // here with no message.
                        e.printStackTrace();
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });

    }


    /**
     * Reads the child property named after the called method plus "Result" and turns each of its
     * properties into a string. It returns null when that property is absent, and the callback
     * treats null as a network failure.
     */
    private static List<String> ParseSoapObject_Article(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty((UrlTools.GETZLQADVERTISEMENT + "Result"));
        if(resultObject == null){
            list = null;
        }else{
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;

    }

    /**
     * 获取视频文章主页横向菜单
     */
    private void getVideo_Article_bar(int   mQueryPage) {
        // Opens the dialog for the menu request. The callback below closes it.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // Same NT_ID as the banner request, passed to the navigation method.
        map.put("NT_ID", "37");
        WebServiceUtils.CallWebService(UrlTools.GetZLQ_NAVIGATION, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(19)

            public void CallBack(SoapObject result) {
                // The dialog closes here, but on success the consult step opens it again
                // straight away.
                mDialogUitl.closedDialog();
                // A missing result goes down the else branch and shows a network-error toast.
                List<String> resultList = result != null ? GetVideoBar_Article(result) : null;
                if (resultList != null) {
                    // The menu list is cleared so a repeated response does not stack entries on
                    // the grid row.
                    list_article_grid.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideo_bar获取学习文章主页列表横向菜单----------666666666666666666666666666666666666666" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String RESULT_GRID=obj_result.getJSONObject(0).getString("result");
                        if (RESULT_GRID.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                VideoBarDate listdata = new VideoBarDate();
                                listdata.setNG_ID(obj.getJSONObject(i).getString("NG_ID"));
                                listdata.setNG_NAME(obj.getJSONObject(i).getString("NG_NAME"));
                                listdata.setNG_ICON(obj.getJSONObject(i).getString("NG_ICON"));
                                listdata.setNG_NT_ID(obj.getJSONObject(i).getString("NG_NT_ID"));
                                listdata.setCPS_YS_CODE(obj.getJSONObject(i).getString("CPS_YS_CODE"));
                                list_article_grid.add(listdata);
                            }
                            article_grid.setVideoBarDate_data(list_article_grid);
                            // The grid becomes position 1, right after the banner.
                            list_ArticleData.add(article_grid);
                            // The first menu entry is the default column for the consult and
                            // article requests. An empty success array would make get(0) throw
                            // here.
                            NG_ID=list_article_grid.get(0).getNG_ID();
                            TAG_NAM=list_article_grid.get(0).getCPS_YS_CODE();
                            Log.i("Text", "getVideo_bar获取学习文章主页列表横向菜单----------TAG_NAM：" +TAG_NAM);
                            mDialogUitl.showDialog();
                            getVideo_GetZLQannouncementr();
                        } else if (RESULT_GRID.equals(UrlTools.RESULT2)) {
                            showToast("网络异常");
                        } else if (RESULT_GRID.equals(UrlTools.RESULT8)) {
                            showToast("没有数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });

    }
    /**
     * Same unwrapping as the banner parser, keyed on the navigation method name.
     */
    private static List<String> GetVideoBar_Article(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty((UrlTools.GetZLQ_NAVIGATION + "Result"));
        if(resultObject == null){
            list = null;
        }else{
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;

    }

    /**
     * 获取资讯条目（NewConsult），完成后加载文章列表
     */
    private void getVideo_GetZLQannouncementr() {
        // Nothing here shows the dialog. The navigation callback and the tap handlers rely on it
        // already being open, or on the pull-to-refresh header.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // Resets the field so that the article request fired from this callback always loads the
        // "case" type, even after the member tab was chosen.
        ZAC_TYPE="case";
        map.put("ZAC_NG_ID",NG_ID);//栏目ID
        // The same article method is called here with type "NewConsult" and empty paging values,
        // which fetches the consult item instead of a page.
        map.put("ZAC_TYPE","NewConsult");
        map.put("rowNum", "");
        map.put("num", "");
        WebServiceUtils.CallWebService(UrlTools.GetZLQArticle, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(19)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                List<String> resultList = result != null ? GetVideo_Article_list(result) : null;
                if (resultList != null) {
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String RESULT_GetZLQannouncementr = obj_result.getJSONObject(0).getString("result");
                        if (RESULT_GetZLQannouncementr.equals(UrlTools.RESULT_1)) {
                            Gson gson = new Gson();
                            // Gson maps the data array into beans by field name through the
                            // TypeToken list type.
                            List<AnliZixunBean> list_AnliZixunBean= gson.fromJson(json, new TypeToken<List<AnliZixunBean>>() {
                            }.getType());
                            // Only the first bean is kept. An empty array leaves whatever bean
                            // article_zixun held before.
                            if (list_AnliZixunBean!=null&&list_AnliZixunBean.size()>0){
                                article_zixun.setAnliZixunBean(list_AnliZixunBean.get(0));
                            }
                            // Position 2 is the consult row. Each pass appends it again, and the
                            // article callback removes the duplicates only when ISUPREFRESH is
                            // set.
                            list_ArticleData.add(article_zixun);
                        } else {
                            // On a non-success code, the first data object's NG_NAME carries the
                            // message to show. The bean is cleared so that tapping row 2 does
                            // nothing.
                            String  NG_NAME = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(NG_NAME);
                            article_zixun.setAnliZixunBean(null);
                            list_ArticleData.add(article_zixun);
                        }
                        // The article page loads whether or not a consult item came back. Inside
                        // the callback, ZAC_TYPE is the field reset above.
                        getVideo_Article_list(ZAC_TYPE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Ends the pull-to-refresh animation on a parse error, because the article
                        // request that would normally end it is not made.
                        lv_list.onRefreshComplete();
                    }
                } else {
                    showToast("网络异常");
                    lv_list.onRefreshComplete();
                }
            }
        });

    }

    /**
     * 分页获取文章列表
     * ZAC_TYPE 文章类型
     */
    private void getVideo_Article_list(String  ZAC_TYPE) {
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ZAC_NG_ID",NG_ID);
        // Stores the type so that a later load-more requests more rows of the same type.
        this.ZAC_TYPE=ZAC_TYPE;
        map.put("ZAC_TYPE",ZAC_TYPE);
        // rowNum is the offset and num the page size. At currentPage 10 this asks for rows
        // starting at 10, 10 at a time.
        map.put("rowNum", ""+currentPage);
        map.put("num", NUMCOUNT+"");
        // Records which offset this request was for, so that a failure can undo only its own
        // offset change.
        final int requestedRow = currentPage;
        WebServiceUtils.CallWebService(UrlTools.GetZLQArticle, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(19)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                List<String> resultList = result != null ? GetVideo_Article_list(result) : null;
                if (resultList != null) {
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "获取学习文章主页listview数据===" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String RESULT_JINGCAI = obj_result.getJSONObject(0).getString("result");
                        if (RESULT_JINGCAI.equals(UrlTools.RESULT_1)) {
                            // After a pull-down refresh the list is rebuilt to just the three
                            // headers before the first page is appended. Load-more skips this and
                            // appends.
                            if (ISUPREFRESH) {
                                list_ArticleData.clear();
                                list_ArticleData.add(banner);
                                list_ArticleData.add(article_grid);
                                list_ArticleData.add(article_zixun);
                            }
                            // Each article row is appended after the headers and any earlier
                            // pages. Its index in list_ArticleData becomes its item id for clicks.
                            for (int i = 0; i < obj.length(); i++) {
                                ArticleListData listdata = new ArticleListData();
                                listdata.setRowNum(obj.getJSONObject(i).getString("rowNum"));
                                listdata.setZAC_ID(obj.getJSONObject(i).getString("ZAC_ID"));
                                listdata.setTag(obj.getJSONObject(i).getString("tag"));
                                listdata.setCount(obj.getJSONObject(i).getString("count"));
                                listdata.setZAC_CLASS(obj.getJSONObject(i).getString("ZAC_CLASS"));
                                listdata.setZAC_TITLE(obj.getJSONObject(i).getString("ZAC_TITLE"));
                                listdata.setZAC_ABSTRACT(obj.getJSONObject(i).getString("ZAC_ABSTRACT"));
                                listdata.setZAC_COVER_IMAGE(obj.getJSONObject(i).getString("ZAC_COVER_IMAGE"));
                                listdata.setZAC_PUBLISH(obj.getJSONObject(i).getString("ZAC_PUBLISH"));
                                listdata.setZAC_ACTIVE(obj.getJSONObject(i).getString("ZAC_ACTIVE"));
                                listdata.setZAC_VIEW(obj.getJSONObject(i).getString("ZAC_VIEW"));
                                listdata.setZAC_LIKE(obj.getJSONObject(i).getString("ZAC_LIKE"));
                                listdata.setZAC_NG_ID(obj.getJSONObject(i).getString("ZAC_NG_ID"));
                                list_ArticleData.add(listdata);
                            }

                        } else {
                            // Rolls back a failed load-more. At requestedRow 20 the offset returns
                            // to 10, so the next pull-up asks for 20 again. The check is skipped
                            // if a refresh or tap has already changed currentPage, and offset 0 is
                            // never rolled back.
                            if (requestedRow > 0 && currentPage == requestedRow) {
                                currentPage = requestedRow - NUMCOUNT;
                            }
                            // On a non-success code the first data object's NG_NAME is the message
                            // text, so an empty data array makes getJSONObject throw here.
                            String  NG_NAME = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(NG_NAME);
                        }

                        // A new adapter is built on every article response over the same shared
                        // list. The listeners below are attached to each new adapter.
                        adapter = new AnliAdapter(AnliActivity.this, list_ArticleData,getSupportFragmentManager());
                        adapter.setArticleGridOnclickListener(new AnliAdapter.AriticleGridOnclickListener() {
                            @Override
                            public void articleGridOnclick(View view) {
                                // Each of the four grid ids maps to menu index 0 to 3. A tap on
                                // the column already shown does nothing. Otherwise the offset is
                                // reset, the list is cut to banner and grid, the column is
                                // switched, and the consult step reloads rows 2 and up.
                                switch (view.getId()) {
                                    //导航栏目菜单
                                    case R.id.article_llayout:
                                        if ( !NG_ID.equals(list_article_grid.get(0).getNG_ID())){
                                            JINGCAI = true;
                                            currentPage = 0;
                                            list_ArticleData.clear();
                                            list_ArticleData.add(banner);
                                            list_ArticleData.add(article_grid);
                                            adapter.notifyDataSetChanged();
                                            NG_ID = list_article_grid.get(0).getNG_ID();
                                            TAG_NAM=list_article_grid.get(0).getCPS_YS_CODE();
                                            // Starts from the consult step, which resets ZAC_TYPE
                                            // to "case" and then loads the first page of the new
                                            // column.
                                            getVideo_GetZLQannouncementr();
                                        }
                                        break;
                                    case R.id.article_llayout1:
                                        if (!NG_ID.equals(list_article_grid.get(1).getNG_ID())){
                                            JINGCAI = true;
                                            currentPage = 0;
                                            list_ArticleData.clear();
                                            list_ArticleData.add(banner);
                                            list_ArticleData.add(article_grid);
                                            adapter.notifyDataSetChanged();
                                            NG_ID = list_article_grid.get(1).getNG_ID();
                                            TAG_NAM=list_article_grid.get(1).getCPS_YS_CODE();
                                            getVideo_GetZLQannouncementr();
                                        }
                                        break;
                                    case R.id.article_llayout2:
                                        if (!NG_ID.equals(list_article_grid.get(2).getNG_ID())){
                                            JINGCAI = true;
                                            currentPage = 0;
                                            list_ArticleData.clear();
                                            list_ArticleData.add(banner);
                                            list_ArticleData.add(article_grid);
                                            adapter.notifyDataSetChanged();
                                            NG_ID = list_article_grid.get(2).getNG_ID();
                                            TAG_NAM=list_article_grid.get(2).getCPS_YS_CODE();
                                            getVideo_GetZLQannouncementr();
                                        }
                                        break;
                                    case R.id.article_llayout3:
                                        if (!NG_ID.equals(list_article_grid.get(3).getNG_ID())){
                                            JINGCAI = true;
                                            currentPage = 0;
                                            list_ArticleData.clear();
                                            list_ArticleData.add(banner);
                                            list_ArticleData.add(article_grid);
                                            adapter.notifyDataSetChanged();
                                            NG_ID = list_article_grid.get(3).getNG_ID();
                                            TAG_NAM=list_article_grid.get(3).getCPS_YS_CODE();
                                            getVideo_GetZLQannouncementr();
                                        }
                                        break;
                                }
                            }
                        });
                        adapter.setAnliGridOnclickListener(new AnliAdapter.AnliGridOnclickListener() {
                            @Override
                            public void articleGridOnclick(View view) {
                                // The two tabs keep all three headers and reload from offset 0,
                                // one with type "case" and the other with "MemberCase". ZAC_TYPE
                                // then holds the chosen type for load-more.
                                switch (view.getId()) {
                                    case R.id.article_item_book_tv:
                                        currentPage = 0;
                                         list_ArticleData.clear();
                                        list_ArticleData.add(banner);
                                        list_ArticleData.add(article_grid);
                                        list_ArticleData.add(article_zixun);
                                        adapter.notifyDataSetChanged();
                                        getVideo_Article_list("case");
                                        break;
                                    case R.id.tv_huiyuan:
                                        currentPage = 0;
                                        list_ArticleData.clear();
                                        list_ArticleData.add(banner);
                                        list_ArticleData.add(article_grid);
                                        list_ArticleData.add(article_zixun);
                                        adapter.notifyDataSetChanged();
                                        getVideo_Article_list("MemberCase");
                                        break;
                                }
                            }
                        });


                        // Load-more keeps the current scroll position across the new adapter.
                        ListView listView = lv_list.getRefreshableView();
                        // The position and pixel offset of the first visible child are read before
                        // setAdapter, because replacing the adapter resets the scroll.
                        int firstPosition = listView.getFirstVisiblePosition();
                        View firstChild = listView.getChildAt(0);
                        int firstTop = firstChild == null ? 0 : firstChild.getTop();
                        lv_list.setAdapter(adapter);
                        // A first page or refresh (offset 0) shows from the top, and only later
                        // pages restore the saved position.
                        if (currentPage > 0) {
                            listView.setSelectionFromTop(firstPosition, firstTop);
                        }

                        //刷新完成后隐藏下拉刷新头部
                        lv_list.onRefreshComplete();

                    } catch (JSONException e) {
                        // Ends the refresh animation on a parse failure. The list and offset are
                        // left as they were.
                        e.printStackTrace();
                        lv_list.onRefreshComplete();
                    }
                } else {
                    // A null or malformed SOAP result rolls back the offset the same way as a
                    // non-success code.
                    if (requestedRow > 0 && currentPage == requestedRow) {
                        currentPage = requestedRow - NUMCOUNT;
                    }
                    showToast("网络异常");
                    lv_list.onRefreshComplete();
                }
            }
        });


    }

    /**
     * Same unwrapping, keyed on the article method. The consult and page requests share this
     * parser.
     */
    private static List<String> GetVideo_Article_list(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty((UrlTools.GetZLQArticle + "Result"));
        if(resultObject == null){
            list = null;
        }else{
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }



    /*
    刷新加载准备
     */
    public void initListView() {
//设置刷新模式：下拉刷新+上拉加载更多
        lv_list.setMode(PullToRefreshBase.Mode.BOTH);
//获取顶部加载实体类
        final ILoadingLayout startLayout = lv_list.getLoadingLayoutProxy(true, false);
//顶部-下拉刷新的标题
        startLayout.setPullLabel("下拉刷新...");
//顶部-加载中的标题
        startLayout.setRefreshingLabel("正在加载中...");
//顶部-释放加载标题
        startLayout.setReleaseLabel("放开刷新");

//获取底部加载实体类
        ILoadingLayout endLayout = lv_list.getLoadingLayoutProxy(false, true);
//底部-上拉加载更多的标题
        endLayout.setPullLabel("上拉加载更多...");
//底部-正在加载中的标题
        endLayout.setRefreshingLabel("正在加载中...");
//底部-释放加载的标题
        endLayout.setReleaseLabel("放开加载");

        // Both directions are handled: pull-down reloads from the consult step at offset 0, and
        // pull-up requests the next page.
        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
//此处执行刷新数据操作
                Log.i("Rommm", "zhengzai jiaz ");
                // The header label shows the local time of the last pull-down.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String dateString = format.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + dateString);
                // The offset goes back to 0 before reloading so the first page is fetched again.
                currentPage=0;
                getVideo_GetZLQannouncementr();

                // The article callback reads this flag to decide whether to rebuild the list from
                // the headers rather than append.
                ISUPREFRESH = true;//刷新操作赋值true
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
//此处加载执行加载更多操作
                Log.i("Rommm", "zhengzai jiaz ");
                // Advances by one page. For example, after the first page the offset goes from 0
                // to 10. If the request fails, the callback rolls it back.
                currentPage += NUMCOUNT;
                // Reuses the last type, whether "case" or "MemberCase", and keeps the current
                // column.
                getVideo_Article_list(ZAC_TYPE);

                // Load-more appends, so the article callback must not clear the list.
                ISUPREFRESH = false;//加载更多操作赋值false
            }
        });
        // The item id is used directly as an index into list_ArticleData. 0 and 1 are the banner
        // and grid rows and open nothing.
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 2 is the consult item. It opens only if the consult request returned a bean.
                if (id==2) {
                    if (article_zixun.getAnliZixunBean() != null){
                        // The detail page address is built from the bean's ZAC_ID and sent to the
                        // detail activity together with that ID and a fixed "ZLQ_Topic" type.
                        String url = "https://app.example/ZLQ/learn/learn_detail_APP.html?id=" + article_zixun.getAnliZixunBean().getZAC_ID();
                        String ID=article_zixun.getAnliZixunBean().getZAC_ID();
                        Intent intent = new Intent(AnliActivity.this, ArticleDetailWebActivity.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("ID", ID);
                        intent.putExtra("ZCT_TYPE","ZLQ_Topic");
                        startActivity(intent);
                    }
                }
                // Article rows open a different detail page built from the row's ZAC_ID, with the
                // same extras.
                if (id>2) {
                    String url = "https://app.example/ZLQ/learn/learn_selected_APP.html?ZAC_ID=" + list_ArticleData.get((int) id).getZAC_ID();
                    String ID=list_ArticleData.get((int) id).getZAC_ID();
                    Intent intent = new Intent(AnliActivity.this, ArticleDetailWebActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("ID", ID);
                    intent.putExtra("ZCT_TYPE","ZLQ_Topic");
                    startActivity(intent);
                }
            }
        });
    }

}
