/*
 * Shows the knowledge hub: a five-cell grid built from the parallel img and name arrays, above a
 * banner carousel loaded from a SOAP service. onCreate sets the title, attaches GridAdapter, maps
 * each grid position to a screen, and then calls getBanner. getBanner's callback turns the
 * response properties into strings through ParseSoapObject_Banne, fills list_Home_Banner from the
 * data JSON, and hands that list to bannerView together with its indicator.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ArticleActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.GridAdapter;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.video_f.HomeVideoActivity;

public class XueXitaiActivity extends BaseActivity {

    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.banner_view)
    BannerView bannerView;
    @InjectView(R.id.banner_indicator_view)
    BannerIndicatorView bannerIndicatorView;
    @InjectView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @InjectView(R.id.grid)
    GridView grid;
    /**
     * img and name are parallel: index i in both arrays is grid cell i and the matching case in
     * the click switch. Adding a cell needs an entry in each array and a new case.
     */
    private int[] img = {R.mipmap.home_video_img, R.mipmap.home_wenzhang_img, R.mipmap.home_anli_img, R.mipmap.home_zhuanti_img, R.mipmap.baogao};
    private String[] name = {"在线视频", "学习文章", "案例", "专题", "考察报告"};
    private List<Home_Banner> list_Home_Banner;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_xuexishengtai);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tetleText.setText("知识");
        //宫格
        grid.setAdapter(new GridAdapter(this, img, name));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 to 3 pass literal screen names. Position 4 passes name[4], "考察报告",
                // which XinShengtaiAcitivity shows as its title and uses to choose NT_ID "16".
                switch (position) {
                    //在线视频
                    case 0:
                        Intent intent = new Intent(XueXitaiActivity.this, HomeVideoActivity.class);
                        startActivity(intent);
                        break;
                    //学习文章
                    case 1:
                        Intent intent1 = new Intent(XueXitaiActivity.this, ArticleActivity.class);
                        intent1.putExtra("name", "学习文章");
                        startActivity(intent1);
                        break;
                    //案例
                    case 2:
                        Intent intent2 = new Intent(XueXitaiActivity.this, AnliActivity.class);
                        intent2.putExtra("name", "案例");
                        startActivity(intent2);
                        break;
                    //专题
                    case 3:
                        Intent intent3 = new Intent(XueXitaiActivity.this, ZhuantiActivity.class);
                        intent3.putExtra("name", "专题");
                        startActivity(intent3);
                        break;
                    //考察报告
                    case 4:
                        Intent intent4 = new Intent(XueXitaiActivity.this, XinShengtaiAcitivity.class);
                        intent4.putExtra("name", name[position]);
                        startActivity(intent4);
                        break;
                }

            }
        });
        // The list is created before getBanner so that the callback can clear and refill it.
        list_Home_Banner = new ArrayList<Home_Banner>();
        getBanner();
    }

    @OnClick(R.id.tetle_back)
    public void onClick() {
        this.finish();
    }

    public void getBanner() {
        // The URL comes from the shared tool's read_url, unlike XinShengtaiAcitivity, which uses
        // UrlTools.URL_https. Because these are static fields, each request has to set them
        // itself.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "1");
        WebServiceUtils.CallWebService(UrlTools.GETCAROUSELFIGURE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (null != result) {
                    List<String> resultList = ParseSoapObject_Banne(result);
                    // Parsing needs at least two properties, index 0 holding the status JSON and
                    // index 1 the data JSON. A missing Result object gives null and leads to the
                    // same error toast.
                    if (null == resultList || resultList.size() < 2) {
                        showToast("获取WebService数据出现错误");
                        return;
                    }
                    // Clearing first means a repeated getBanner replaces the banners instead of
                    // adding to them.
                    list_Home_Banner.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "home_Banner=================== :" + json);
                    getSharedToolInstance().save_Key("");
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        // On RESULT_1, each data element becomes a Home_Banner built from AC_ID,
                        // AC_TITLE and AC_COVER_IMAGE. A missing key throws JSONException partway
                        // through, which leaves earlier entries in the list and skips
                        // bannerView.init.
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                Home_Banner listdata = new Home_Banner();
                                listdata.setAC_ID(obj.getJSONObject(i).getString("AC_ID"));
                                listdata.setAC_TITLE(obj.getJSONObject(i).getString("AC_TITLE"));
                                listdata.setAC_COVER_IMAGE(obj.getJSONObject(i).getString("AC_COVER_IMAGE"));
                                list_Home_Banner.add(listdata);
                            }
                            // The banner gets its data through init first, and only then is the
                            // indicator attached.
                            bannerView.init(list_Home_Banner);
                            bannerView.setIndicator(bannerIndicatorView);
                        } else {
                            // On any other code, the toast text is the "content" field of the
                            // first data object.
                            String content = obj.getJSONObject(0).getString("content");
                            showToast(content);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

    /**
     * Returns every property of the GETCAROUSELFIGURE Result object as a string, in order, or null
     * when that object is missing. For example, a result with two properties gives [status JSON,
     * data JSON].
     */
    private List<String> ParseSoapObject_Banne(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCAROUSELFIGURE + "Result");
        if (null == resultObject) {
            list = null;
        } else {
            int coutCount = resultObject.getPropertyCount();
            for (int i = 0; i < coutCount; i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }
}
