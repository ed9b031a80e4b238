/*
 * Shows a detail screen for one item passed in by Intent (title, header image and AC_ATY_ID), with
 * two tabs, a sliding underline cursor and a list of entries. onCreate sizes the cursor, fills the
 * header and starts getServerData("0"). That callback chains to getServerData("1"), and only the
 * second callback creates the DetailAdapter over list_wenzhang. Tapping text1 or text2 animates
 * the cursor, sets flag and swaps the adapter's data between list_wenzhang and list_shiping. flag
 * then decides which list a row tap reads when building the Intent for WebViewActivityWithpinglun.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.WenZhangItemBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.DetailAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;

public class DetailActivity extends BaseActivity {

    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.cursor)
    ImageView cursor;
    @InjectView(R.id.lv_list)
    ListViewForScrollView lvList;

    /**
     * Both lists start empty in onCreate and are replaced wholesale by the parsed response for
     * status "0" and "1" respectively; they stay as they were if a request fails.
     */
    private List<WenZhangItemBean> list_wenzhang, list_shiping;
    private DetailAdapter adapter;
    /**
     * bmpW, offset and one are computed once in InitImageView and only drive the cursor animation.
     */
    private int bmpW;
    private int offset = 0;// 动画图片偏移量
    /**
     * Is 0 while the text1 tab is selected and 1 for text2; one * currIndex gives the cursor's
     * current x position.
     */
    private int currIndex = 0;// 当前页卡编号
    private int one;// 单个水平动画位移量
    /**
     * Mirrors currIndex as the list name the row-click handler switches on; it must equal one of
     * its case labels, or the Intent is started without URL or ID extras.
     */
    private String flag = "wenzhang";

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitImageView();
        tetleText.setText(getIntent().getStringExtra("name"));
        ImageLoaderUtil.getInstance().loadImage(getIntent().getStringExtra("imgUrl"), ivImage);
        list_wenzhang = new ArrayList<WenZhangItemBean>();
        list_shiping = new ArrayList<WenZhangItemBean>();
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DetailActivity.this, WebViewActivityWithpinglun.class);
                String url = null;
                // position indexes whichever list flag names, which is the list the adapter was
                // last given by a tab click.
                switch (flag) {
                    case "wenzhang":
                        // AC_IS_INVITE is a string compared with exactly "True"; any other value,
                        // including "true", takes the article-page branch, and only the invite
                        // branch adds the ATY_ID extra.
                        if (list_wenzhang.get(position).getAC_IS_INVITE().equals("True")) {
                            url = "https://app.example/applyDetail_APP.html?ATY_ID="
                                    + list_wenzhang.get(position).getAC_ID();
                            intent.putExtra("AC_IS_INVITE", true);
                            intent.putExtra("ATY_ID", list_wenzhang.get(position).getAC_ATY_ID());
                        } else {
                            url = "https://app.example/zlarticledetailAPP.html?ATY_ID="
                                    + list_wenzhang.get(position).getAC_ID();
                            intent.putExtra("AC_IS_INVITE", false);
                        }
                        intent.putExtra("ID", list_wenzhang.get(position).getAC_ID());
                        intent.putExtra("URL", url);
                        break;
                    case "shiping":
                        if (list_shiping.get(position).getAC_IS_INVITE().equals("True")) {
                            url = "https://app.example/applyDetail_APP.html?ATY_ID="
                                    + list_shiping.get(position).getAC_ID();
                            intent.putExtra("AC_IS_INVITE", true);
                            intent.putExtra("ATY_ID", list_shiping.get(position).getAC_ATY_ID());
                        } else {
                            url = "https://app.example/zlarticledetailAPP.html?ATY_ID="
                                    + list_shiping.get(position).getAC_ID();
                            intent.putExtra("AC_IS_INVITE", false);
                        }
                        intent.putExtra("ID", list_shiping.get(position).getAC_ID());
                        intent.putExtra("URL", url);
                        break;
                }
                startActivity(intent);
            }
        });
        // Starts the chained fetch; status "1" is requested from inside this request's callback,
        // not here.
        getServerData("0");
    }

    private void getServerData(String AC_STATUS) {
        // Opened for each of the two chained requests and closed at the start of each callback.
        showDialog();
        // WebServiceUtils keeps its endpoint and namespace in static fields, so they are set again
        // before every call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("AC_ATY_ID", getIntent().getStringExtra("AC_ATY_ID"));
        map.put("AC_STATUS", AC_STATUS);
        WebServiceUtils.CallWebService(UrlTools.GETARTICLELIST, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(19)
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    // 得到第一层数据
                    SoapObject resultObject = (SoapObject) result
                            .getProperty(UrlTools.GETARTICLELIST + "Result");
                    if (resultObject != null) {
                        // 得到第二层数据
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            // 得到接口返回的结果
                            String result_ = new JSONArray(json).getJSONObject(0).getString("result");
                            // Only RESULT_1 replaces a list; other codes keep the list held so
                            // far, initially empty.
                            if (result_.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                switch (AC_STATUS) {
                                    case "0":
                                        list_wenzhang = gson.fromJson(json2, new TypeToken<List<WenZhangItemBean>>() {
                                        }.getType());
                                        break;
                                    case "1":
                                        list_shiping = gson.fromJson(json2, new TypeToken<List<WenZhangItemBean>>() {
                                        }.getType());
                                        break;
                                }
                            } else if (result_.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (result_.equals(UrlTools.RESULT8)) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("获取WebService数据出现错误");
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Also runs after a null or non-success response and after a caught JSONException,
                // so the "1" fetch and the adapter setup still happen.
                if (AC_STATUS.equals("0")) {
                    getServerData("1");
                } else {
                    if (adapter == null) {
                        // The adapter starts on list_wenzhang to match the initial flag "wenzhang"
                        // and currIndex 0.
                        adapter = new DetailAdapter(DetailActivity.this, list_wenzhang);
                        lvList.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    /**
     * 初始化动画
     */
    private void InitImageView() {
        // 获取下划线的宽度
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // With screenW 1080 and bmpW 100, offset = (540 - 100) / 2 = 220, which centres the
        // underline in the left half. one = 220 * 2 + 100 = 540, the distance between the two tab
        // centres.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // This translation only shows if cursor uses the matrix scale type.
        cursor.setImageMatrix(matrix);// 设置动画初始位置
        one = offset * 2 + bmpW;
    }

    @OnClick({R.id.tetle_back, R.id.text1, R.id.text2})
    public void onClick(View view) {
        Animation animation = null;
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.text1:
                // Slides from the current tab's x (one * currIndex) to 0. With one = 540, going
                // from tab 1 to tab 0 moves 540 to 0, and tapping the selected tab animates 0 to
                // 0. setFillAfter keeps the cursor drawn at the end position.
                animation = new TranslateAnimation(one * currIndex, one * 0, 0, 0);
                currIndex = 0;
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursor.startAnimation(animation);
                // The toast only informs; the empty list is still handed to the adapter, so the
                // other tab's rows are cleared.
                if (list_wenzhang.isEmpty()) {
                    showToast("没有数据");
                }
                flag = "wenzhang";
                // Requires adapter, which exists only once the status "1" callback has run.
                adapter.setData(list_wenzhang);
                adapter.notifyDataSetChanged();
                break;
            case R.id.text2:
                // Mirrors the text1 case, ending at x = one; flag switches so row taps read
                // list_shiping.
                animation = new TranslateAnimation(one * currIndex, one * 1, 0, 0);
                currIndex = 1;
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursor.startAnimation(animation);
                if (list_shiping.isEmpty()) {
                    showToast("没有数据");
                }
                flag = "shiping";
                adapter.setData(list_shiping);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
