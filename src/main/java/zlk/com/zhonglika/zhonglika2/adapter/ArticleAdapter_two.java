/*
 * Backs the list on the learning-article page with four kinds of row: a banner carousel at
 * position 0, a row of four category tabs at position 1, the first course announcement at position
 * 2, and from position 3 on, a row holding a nested ListView of articles. Binding the article row,
 * or tapping a tab, sends a SOAP request for that tab's announcements. That reply then requests
 * the tab's article list, and the article reply puts a new ArticleAdapter on the nested ListView
 * through the holder field. The static result and article lists are shared by every instance, and
 * each request first resets the static endpoint settings of WebServiceUtils. The tabs map to
 * bar_data indexes 0 to 3 in order.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleAnnouncement;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleListData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter_r.View_ArticleAdapter;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView_Article;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

/**
 * 学习文章view页面Adapter类
 */
public class ArticleAdapter_two extends BaseAdapter {
    public static BitmapCache mBitmapCache;
    /**
     * Holder of the article-list row most recently inflated or rebound. The article reply sets its
     * adapter through this field, so the reply lands on whichever row the field holds when it
     * arrives.
     */
    private ViewHolder holder;
    /**
     * Static and overwritten by every SOAP reply. Entry 0 holds the status JSON array and entry 1
     * holds the data JSON array.
     */
    private static List<String> resultList = new ArrayList<String>();
    private HashMap<String, String> map;
    private List<View> mLayoutList;
    private static final int BANNER = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    /**
     * Static, so all instances share it. Article replies append to it, tab clicks clear it, and
     * each successful announcement reply replaces it with a fresh list.
     */
    private static List<ArticleListData> list_ArticleListData = new ArrayList<ArticleListData>();
    private RequestQueue mQueue = null;
    /**
     * Tab-row views from the last getone bind. The four tab methods recolor the labels through
     * this field.
     */
    BARZXBHolder barHolder;
    private Activity mContext;
    private LayoutInflater inflater;
    private RecyclerView recy_view;
    private View_ArticleAdapter adaapters;
    private ViewPager article_viewpager;
    private int currIndex;
    private Article_Two_Adapter adapter;
    private List<ArticleData> banner_data;
    private List<VideoBarDate> bar_data;
    private List<ArticleListData> datas;
    /**
     * Created empty in the constructor. Its only other use is to receive the parsed announcement
     * list in the announcement reply.
     */
    private ArticleListData img_data;
    public LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool sharedPreferencesTool;
    private CustomToast customToast;
    private BannerView_Article mBannerView;
    private ArrayList<ArticleAnnouncement> list_ArticleAnnouncement;
    private List<ArticleAnnouncement> ArticleAnnouncement_data;
    private static List<ArticleListData> list_ArticleListData_two;
    private ListView article_item_one_list;
    private ListView article_item_two_list;
    private ListView article_item_three_list;
    private ListView article_item_four_list;


    /**
     * Keeps the caller's lists by reference. datas fixes the row count, and bar_data must list the
     * four tabs in the order the tab methods index them (0 to 3). The last argument is written to
     * a static field, so a newer adapter replaces it for every instance.
     */
    public ArticleAdapter_two(Activity context, List<ArticleListData> news, List<VideoBarDate> list_video_Bar, List<ArticleData> list_Article_Banner, List<ArticleAnnouncement> list_Article_ArticleAnnouncement, List<ArticleListData> list_Article_ArticleListData_two) {
        this.img_data = new ArticleListData();
        this.datas = news;
        this.bar_data = list_video_Bar;
        this.banner_data = list_Article_Banner;
        this.ArticleAnnouncement_data = list_Article_ArticleAnnouncement;
        this.list_ArticleListData_two = list_Article_ArticleListData_two;
        this.mContext = context;
        // All adapter instances share one Volley queue; each creates its own bitmap cache.
        // mBitmapCache is static and is replaced by the newest instance.
        mQueue = SharedRequestQueue.get(mContext);
        mBitmapCache = new BitmapCache(context);

        inflater = LayoutInflater.from(mContext);
        sharedPreferencesTool = new SharedPreferencesTool(mContext);
        customToast = new CustomToast(mContext);
        mDialogUitl = new LoadingDialogUitl(mContext);

    }


    @Override
    public int getCount() {
        // The row count comes only from datas, even though rows 1 and 2 show bar_data and
        // announcement content rather than entries of datas.
        Log.i("Text", "dd=========" + datas.size());
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers can't reach row data through this adapter's
        // items.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With more than one entry: position 0 gives BANNER, 1 gives ONE, 2 gives TWO, and every
        // position from 3 on gives THREE. For example, size 5 at position 4 gives THREE. With one
        // entry or none, every position maps to BANNER.
        return datas.size() > 1 ? (position == 0 ? BANNER : (position == 1 ? ONE : (position == 2 ? TWO : THREE))) : BANNER;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every value from getItemViewType to be smaller than this count. That
        // holds because the largest type is THREE.
        return THREE + 1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each helper either inflates a new row and tags it with a holder, or reuses the recycled
        // row of the same type.
        switch (getItemViewType(position)) {
            case BANNER:
                convertView = getItemBanner(convertView, position);
                break;
            case ONE:
                convertView = getone(position, convertView);
                break;
            case TWO:
                convertView = getTWO(position, convertView);
                break;
            case THREE:
                convertView = getTHREE(position, convertView);
                break;
        }
        return convertView;
    }


    private View getItemBanner(View convertView, int position) {
        // The banner is built only on a fresh inflate at position 0. A recycled banner row comes
        // back untouched, so init and setIndicator run once per inflated view.
        if (convertView == null && position == 0) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_banner_two, null);
            final List<ArticleData> mBanners = this.banner_data;
            Log.i("Text", "****************************************************************mBanners：" + mBanners.size());
            mBannerView = (BannerView_Article) convertView.findViewById(R.id.banner_view);
            // The banner data goes in before the indicator view is attached to the banner.
            mBannerView.init(mBanners);
            mBannerView.setIndicator((BannerIndicatorView) convertView.findViewById(R.id.banner_indicator_view));

        }
        return convertView;
    }



    private View getone(int position, View convertView) {
        // A fresh row caches its views in a BARZXBHolder tag, and a recycled row reads them back,
        // so findViewById runs once per inflated row.
        if (convertView == null) {
            barHolder = new BARZXBHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_articles_gridvew, null);
            barHolder.article_llayout = (LinearLayout) convertView.findViewById(R.id.article_llayout);
            barHolder.article_llayout1 = (LinearLayout) convertView.findViewById(R.id.article_llayout1);
            barHolder.article_llayout2 = (LinearLayout) convertView.findViewById(R.id.article_llayout2);
            barHolder.article_llayout3 = (LinearLayout) convertView.findViewById(R.id.article_llayout3);
            barHolder.article_decision_tv = (TextView) convertView.findViewById(R.id.article_decision_tv);
            barHolder.article_vules_tv = (TextView) convertView.findViewById(R.id.article_vules_tv);
            barHolder.article_equity_tv = (TextView) convertView.findViewById(R.id.article_equity_tv);
            barHolder.article_innovation_tv = (TextView) convertView.findViewById(R.id.article_innovation_tv);
            barHolder.article_decision_img = (ImageView) convertView.findViewById(R.id.article_decision_img);
            barHolder.article_vules_img = (ImageView) convertView.findViewById(R.id.article_vules_img);
            barHolder.article_equity_img = (ImageView) convertView.findViewById(R.id.article_equity_img);
            barHolder.article_innovation_img = (ImageView) convertView.findViewById(R.id.article_innovation_img);
            convertView.setTag(barHolder);
        } else {
            barHolder = (BARZXBHolder) convertView.getTag();
        }
        // Tab i fills slot i of these four-slot arrays, so the loop below relies on bar_data
        // holding no more than four tabs.
        TextView[] tv = {barHolder.article_decision_tv, barHolder.article_vules_tv, barHolder.article_equity_tv, barHolder.article_innovation_tv};
        ImageView[] imgs = {barHolder.article_decision_img, barHolder.article_vules_img, barHolder.article_equity_img, barHolder.article_innovation_img};
        for (int i = 0; i < bar_data.size(); i++) {
            tv[i].setText(bar_data.get(i).getNG_NAME());
            try {
                if (bar_data.get(i).getNG_ICON() != null) {
                    // Icon URLs arrive percent-encoded and are decoded before Glide loads them.
                    // For example, "%2F" becomes "/". A null icon leaves the previous image in a
                    // recycled row.
                    String img_url = URLDecoder.decode(bar_data.get(i).getNG_ICON(), "UTF-8");
                    Glide.with(mContext).load(img_url).into(imgs[i]);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The listeners are replaced on every bind. Layouts 0 to 3 call the tab methods that use
        // bar_data indexes 0 to 3.
        barHolder.article_llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetCommerce_view();

            }
        });
        barHolder.article_llayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setValueAdd();
            }
        });
        barHolder.article_llayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEquity();
            }
        });
        barHolder.article_llayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setInnovate();
            }
        });

        return convertView;
    }

    private View getTWO(int position, View convertView) {
        // Unlike the other rows, this holder is a local variable, because nothing outside this
        // method needs it after binding.
        ItemTagZXBHolder TagHolder = null;
        if (convertView == null) {
            TagHolder = new ItemTagZXBHolder();
            convertView = inflater.inflate(R.layout.activity_article_item_titles, null);
            TagHolder.article_item_one_name_tv = (TextView) convertView.findViewById(R.id.article_item_one_name_tv);
            TagHolder.article_item_one_time_tv = (TextView) convertView.findViewById(R.id.article_item_one_time_tv);
            TagHolder.article_item_one_site_tv = (TextView) convertView.findViewById(R.id.article_item_one_site_tv);
            TagHolder.article_item_one_titile_img1 = (ImageView) convertView.findViewById(R.id.article_item_one_titile_img1);
            convertView.setTag(TagHolder);
        } else {
            TagHolder = (ItemTagZXBHolder) convertView.getTag();
        }
        // Only the first announcement is shown, so a non-null list must hold at least one entry. A
        // null list leaves a recycled row's earlier content in place.
        if (ArticleAnnouncement_data != null) {
            TagHolder.article_item_one_name_tv.setText(ArticleAnnouncement_data.get(0).getCPS_SECTION_NAME());
            // Keeps the first ten characters of each date. For example, a value shaped like
            // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd, and the two dates are joined with " - ".
            String time = ArticleAnnouncement_data.get(0).getCPS_BEGIN_DATE().substring(0, 10) + " - " + ArticleAnnouncement_data.get(0).getCPS_END_DATE().substring(0, 10);
            TagHolder.article_item_one_time_tv.setText(time);
            TagHolder.article_item_one_site_tv.setText(ArticleAnnouncement_data.get(0).getCPS_SECTION_ADDRESS());
            try {
                if (ArticleAnnouncement_data.get(0).getGV_CONVER_IMAGES() != null) {
                    String img_url = URLDecoder.decode(ArticleAnnouncement_data.get(0).getGV_CONVER_IMAGES(), "UTF-8");
                    Glide.with(mContext).load(img_url).into(TagHolder.article_item_one_titile_img1);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }


    public View getTHREE(final int position, View convertView) {
        // The fetch for tab 0 starts only when the row is freshly inflated. Recycled article rows
        // reuse the holder and don't send a new request.
        if (convertView == null) {
            holder = new ViewHolder();
            // The reply chain later writes to this holder's article_viewpager through the holder
            // field, which is assigned just below.
            getVideo_GetZLQannouncementr(bar_data.get(0).getCPS_YS_CODE(), bar_data.get(0).getNG_NAME());
            convertView = inflater.inflate(R.layout.activity_article_list, null);
            holder.article_viewpager = (ListView) convertView.findViewById(R.id.article_viewpager);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The catch takes every Exception, so a failure while decoding or loading the cover image
        // is only logged and the row is still returned.
        try {
            if (datas.get(position).getZAC_COVER_IMAGE() != null) {
                String img_url = URLDecoder.decode(datas.get(position).getZAC_COVER_IMAGE(), "UTF-8");
                Glide.with(mContext).load(img_url).override(200, 200).into(holder.article_list_item_img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 获取课程公告
     */
    private void getVideo_GetZLQannouncementr(String TAG_NAM, final String name) {
        // Every request first overwrites the static URL and namespace of WebServiceUtils, so it
        // goes to the endpoint currently saved in preferences.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        // The map field is replaced with a fresh one on each call, so parameters don't carry over
        // from an earlier request.
        map = new HashMap<String, String>();
        map.put("CPS_YS_CODE", TAG_NAM);
        Log.i("Text", "CPS_YS_CODE----课程公告------66666666666666666666666666666" + TAG_NAM);
        WebServiceUtils.CallWebService(UrlTools.GetZLQannouncement, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(19)
            public void CallBack(SoapObject result) {
                // A null result means the call failed, and the user gets a short network-error
                // toast.
                if (result != null) {
                    // The helper returns the Result children as strings: the status array first,
                    // then the data array.
                    resultList = GetVideo_GetZLQannouncement(result);
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    list_ArticleAnnouncement = new ArrayList<ArticleAnnouncement>();
                    list_ArticleAnnouncement.clear();
                    list_ArticleListData = new ArrayList<ArticleListData>();
                    list_ArticleListData.clear();

                    Log.i("Text", "getVideo_GetZLQannouncementr----课程公告------66666666666666666666666666666" + json);
                    try {
                        // Both strings must parse as JSON arrays. Otherwise the JSONException is
                        // only logged and no article request follows.
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        // Only a status equal to UrlTools.RESULT_1 leads to the article request.
                        // Any other status shows the NG_NAME of the first data element as a custom
                        // toast.
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                ArticleAnnouncement listdata = new ArticleAnnouncement();
                                // Each field is read by key. A missing key throws JSONException,
                                // which stops parsing and skips the article request.
                                listdata.setCPS_ID(obj.getJSONObject(i).getString("CPS_ID"));
                                listdata.setCPS_SECTION_NAME(obj.getJSONObject(i).getString("CPS_SECTION_NAME"));
                                listdata.setCPS_BEGIN_DATE(obj.getJSONObject(i).getString("CPS_BEGIN_DATE"));
                                listdata.setCPS_END_DATE(obj.getJSONObject(i).getString("CPS_END_DATE"));
                                listdata.setCPS_SECTION_TYPE(obj.getJSONObject(i).getString("CPS_SECTION_TYPE"));
                                listdata.setCPS_SECTION_ADDRESS(obj.getJSONObject(i).getString("CPS_SECTION_ADDRESS"));
                                listdata.setCPS_CR_ID(obj.getJSONObject(i).getString("CPS_CR_ID"));
                                listdata.setGV_CONVER_IMAGES(obj.getJSONObject(i).getString("GV_CONVER_IMAGES"));
                                list_ArticleAnnouncement.add(listdata);
                            }
                            // The list is stored before the article request goes out, so the
                            // announcements are ready before the articles load.
                            img_data.setArticleAnnouncement_data(list_ArticleAnnouncement);
                            // The branches below request the tab whose NG_NAME equals name, and
                            // the first tab only when name matches none of them. Every reply
                            // appends to list_ArticleListData, which this callback has just
                            // recreated.
                            if ("商业决策".equals(name)) {
                                for (int i = 0; i < bar_data.size(); i++) {
                                    if ("商业决策".equals(bar_data.get(i).getNG_NAME())) {
                                        getVideo_Article_list(bar_data.get(i).getNG_ID(), name, 0);
                                    }
                                }
                            } else if ("价值倍增".equals(name)) {
                                for (int i = 0; i < bar_data.size(); i++) {
                                    if ("价值倍增".equals(bar_data.get(i).getNG_NAME())) {
                                        getVideo_Article_list(bar_data.get(i).getNG_ID(), "价值倍增", 0);
                                    }
                                }
                            } else if ("股权激励".equals(name)) {
                                for (int i = 0; i < bar_data.size(); i++) {
                                    if ("股权激励".equals(bar_data.get(i).getNG_NAME())) {
                                        getVideo_Article_list(bar_data.get(i).getNG_ID(), "股权激励", 0);
                                    }
                                }
                            } else if ("商业创新".equals(name)) {
                                for (int i = 0; i < bar_data.size(); i++) {
                                    if ("商业创新".equals(bar_data.get(i).getNG_NAME())) {
                                        getVideo_Article_list(bar_data.get(i).getNG_ID(), "商业创新", 0);
                                    }
                                }
                            } else {
                                // The unmatched name is passed on, so the article reply appends
                                // its rows but matches none of the four names and sets no adapter.
                                getVideo_Article_list(bar_data.get(0).getNG_ID(), name, 0);
                            }
                        } else {
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(ArticleAdapter_two.this.mContext, message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ArticleAdapter_two.this.mContext, "网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Finds the property named after the method with "Result" appended and turns each child into a
     * string. It returns null when that property is absent.
     */
    private static List<String> GetVideo_GetZLQannouncement(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZLQannouncement + "Result");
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
     * Asks the GetZLQArticle service for learn-type articles in one category. rowNum is the start
     * row, and every caller here passes 0.
     */
    private void getVideo_Article_list(String ngId, final String name, int pager) {
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("ZAC_NG_ID", ngId);
        map.put("ZAC_TYPE", "learn");
        // For example, pager 0 becomes "0". num is fixed, so each request asks for five rows.
        map.put("rowNum", "" + pager);
        map.put("num", "5");
        Log.i("Text", "listview传递的参数=====================" + ngId);
        WebServiceUtils.CallWebService(UrlTools.GetZLQArticle, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(19)
            public void CallBack(SoapObject result) {
                // The loading dialog closes on every reply, including a null one, before anything
                // is parsed.
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = GetVideo_Article_list(result);
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "获取学习文章主页listview数据===" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {

                            // Rows are appended to the shared list, not put in its place. The
                            // announcement reply must create the list first, or the rows pile onto
                            // earlier results.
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
                                list_ArticleListData.add(listdata);
                            }
                            Log.i("Text", "dddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddd" + list_ArticleListData.size());

                            // Each of the four tab names gets a new ArticleAdapter over the shared
                            // article and announcement lists. Any other name leaves the nested
                            // list as it was.
                            if ("商业决策".equals(name)) {
                                Log.i("Text", "dddddddddddddddddddd" + json);
                                holder.article_viewpager.setAdapter(new ArticleAdapter(mContext, list_ArticleListData, list_ArticleAnnouncement));
                            } else if ("价值倍增".equals(name)) {
                                Log.i("Text", "ghhhhhhhhhhhhhhhhhhhhhh" + json);
                                holder.article_viewpager.setAdapter(new ArticleAdapter(mContext, list_ArticleListData, list_ArticleAnnouncement));
                            } else if ("股权激励".equals(name)) {
                                holder.article_viewpager.setAdapter(new ArticleAdapter(mContext, list_ArticleListData, list_ArticleAnnouncement));
                            } else if ("商业创新".equals(name)) {
                                holder.article_viewpager.setAdapter(new ArticleAdapter(mContext, list_ArticleListData, list_ArticleAnnouncement));
                            }
                        } else {
                            // When the status is not a success, the nested list still gets an
                            // adapter over whatever the shared list holds. The toast comes
                            // afterwards.
                            if ("商业决策".equals(name)) {
                                Log.i("Text", "dddddddddddddddddddd" + json);
                                holder.article_viewpager.setAdapter(new ArticleAdapter(mContext, list_ArticleListData, list_ArticleAnnouncement));
                            } else if ("价值倍增".equals(name)) {
                                Log.i("Text", "ghhhhhhhhhhhhhhhhhhhhhh" + json);
                                holder.article_viewpager.setAdapter(new ArticleAdapter(mContext, list_ArticleListData, list_ArticleAnnouncement));
                            } else if ("股权激励".equals(name)) {
                                holder.article_viewpager.setAdapter(new ArticleAdapter(mContext, list_ArticleListData, list_ArticleAnnouncement));
                            } else if ("商业创新".equals(name)) {
                                holder.article_viewpager.setAdapter(new ArticleAdapter(mContext, list_ArticleListData, list_ArticleAnnouncement));
                            }

                            Log.i("Text", "列表没有数据" + name);
                            // The message shown is the NG_NAME of the first element of the data
                            // array.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(ArticleAdapter_two.this.mContext, message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ArticleAdapter_two.this.mContext, "网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same as the announcement helper, but it reads the property named after GetZLQArticle.
     */
    private static List<String> GetVideo_Article_list(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZLQArticle + "Result");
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
     * Tab 0: clears the shared article list, requests the announcements for bar_data entry 0, and
     * turns that label red (#ee1e1e) and the others black. The colors change at once, before any
     * reply arrives.
     */
    private void SetCommerce_view() {
        list_ArticleListData.clear();
        getVideo_GetZLQannouncementr(bar_data.get(0).getCPS_YS_CODE(), bar_data.get(0).getNG_NAME());
        barHolder.article_decision_tv.setTextColor(Color.parseColor("#ee1e1e"));
        barHolder.article_vules_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_equity_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_innovation_tv.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Tab 1: same steps with bar_data entry 1, and the second label turns red.
     */
    private void setValueAdd() {
        list_ArticleListData.clear();
        getVideo_GetZLQannouncementr(bar_data.get(1).getCPS_YS_CODE(), bar_data.get(1).getNG_NAME());
        barHolder.article_decision_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_vules_tv.setTextColor(Color.parseColor("#ee1e1e"));
        barHolder.article_equity_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_innovation_tv.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Tab 2: same steps with bar_data entry 2, and the third label turns red.
     */
    private void setEquity() {
        list_ArticleListData.clear();
        getVideo_GetZLQannouncementr(bar_data.get(2).getCPS_YS_CODE(), bar_data.get(2).getNG_NAME());
        barHolder.article_decision_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_vules_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_equity_tv.setTextColor(Color.parseColor("#ee1e1e"));
        barHolder.article_innovation_tv.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Tab 3: same steps with bar_data entry 3, and the fourth label turns red.
     */
    private void setInnovate() {
        list_ArticleListData.clear();
        getVideo_GetZLQannouncementr(bar_data.get(3).getCPS_YS_CODE(), bar_data.get(3).getNG_NAME());
        barHolder.article_decision_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_vules_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_equity_tv.setTextColor(Color.parseColor("#000000"));
        barHolder.article_innovation_tv.setTextColor(Color.parseColor("#ee1e1e"));
    }


    /**
     * Caches the four label, icon and clickable layout views of the tab row. getone stores it as
     * that row's tag.
     */
    class BARZXBHolder {
        public TextView article_decision_tv, article_vules_tv, article_equity_tv, article_innovation_tv;
        public ImageView article_decision_img, article_vules_img, article_equity_img, article_innovation_img;
        private LinearLayout article_llayout, article_llayout1, article_llayout2, article_llayout3;

    }

    /**
     * Holder for the article-list row. Its article_viewpager is the nested ListView that article
     * replies fill.
     */
    class ViewHolder {
        public TextView article_list_item_tv, article_list_item_tv1, article_list_readnum_tv, article_list_comment_tv;
        public ImageView article_list_item_img;
        private ListView article_viewpager;
    }


    /**
     * Holds the name, date-range, address and cover-image views of the announcement row.
     */
    class ItemTagZXBHolder {
        public TextView article_item_one_name_tv, article_item_one_time_tv, article_item_one_site_tv;
        public ImageView article_item_one_titile_img1;
    }

}
