/*
 * Shows the user's saved items in three swipeable tabs, with a sliding underline cursor beneath
 * them. onCreate sets the title, positions the cursor from the screen width, then requests the
 * user's list from the SOAP service. Only the response callback builds the three fragments, the
 * pager adapter and the page listener. Tab clicks and swipes both change the pager page, and the
 * page listener animates the cursor using offset and bmpW. InitImageView must set those two values
 * before the listener is constructed.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.fragment.GongsiFragment;
import zlk.com.zhonglika.zhonglika2.fragment.HuodongFragment;
import zlk.com.zhonglika.zhonglika2.fragment.WenZhangForShoucangFragment;

public class ShouCangActivity extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.cursor)
    ImageView cursor;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Parsed payload shared by all three tab fragments; it stays null unless a success response is
     * parsed.
     */
    private List<MyShenQingBean> shenQingBeen;

    private List<Fragment> fragments;

    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_shoucang);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tetleText.setText("我的收藏");
        InitImageView();
        getServerData();
    }

    public void getServerData() {
        // The dialog opened here is closed at the top of the response callback, whatever the
        // response holds.
        showDialog();
        // Endpoint and namespace are static fields of WebServiceUtils shared by every caller, so
        // they are set immediately before the call that uses them.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UnionID", getSharedToolInstance().readId());
        map.put("type", "2061");
        WebServiceUtils.CallWebService(UrlTools.GETMYACTION, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    SoapObject object = (SoapObject) result.getProperty(UrlTools.GETMYACTION + "Result");
                    if (object != null) {
                        // Property 0 holds a JSON array whose first object carries the status code
                        // under "result". Property 1 holds the payload JSON, which Gson parses
                        // only when that code equals RESULT_1.
                        String result0 = object.getProperty(0).toString();
                        String result1 = object.getProperty(1).toString();
                        try {
                            String str = (new JSONArray(result0)).getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                //成功
                                Gson gson = new Gson();
                                shenQingBeen = new ArrayList<MyShenQingBean>();
                                shenQingBeen = gson.fromJson(result1, new TypeToken<List<MyShenQingBean>>() {
                                }.getType());
                            } else if (str.equals(UrlTools.RESULT2)) {
                                //网络异常
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                //没有数据
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // The pager is set up after each callback, including error and parse-failure
                // cases, so the tabs still appear. The fragments receive shenQingBeen as it stands
                // at this point.
                fragments = new ArrayList<Fragment>();
                fragments.add(new WenZhangForShoucangFragment(shenQingBeen));
                fragments.add(new GongsiFragment(shenQingBeen));
                fragments.add(new HuodongFragment(shenQingBeen));
                viewPager.setAdapter(new ViewPagerAdpater(fragments, getSupportFragmentManager()));
                viewPager.setCurrentItem(0);
                // A limit equal to the page count (3) keeps all three fragments alive, so
                // switching tabs does not recreate them.
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
            }
        });

    }

    /**
     * 初始化头标
     */
    private void InitImageView() {
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();
        Matrix matrix = new Matrix();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the cursor inside the first third of the screen. For example, with a 1080-pixel
        // screen and a 100-pixel line image, offset = (360 - 100) / 2 = 130.
        offset = (screenW / 3 - bmpW) / 2;
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        /**
         * Computed once, when the listener is constructed, from offset and bmpW. With offset 130
         * and bmpW 100, one is 360, exactly a third of a 1080-pixel screen, so page n sits 360 * n
         * pixels from the cursor's start.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Slides from the previous page's slot to the new one; for example, going from page 0
            // to page 2 with one = 360 moves from 0 to 720. currIndex is updated only after the
            // animation is built, because its old value is the start point.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            cursor.startAnimation(animation);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3})
    public void onClick(View view) {
        // Each label maps to the page at the same position; the page listener then moves the
        // cursor.
        switch (view.getId()) {
            case R.id.text1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.text2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.text3:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @OnClick(R.id.tetle_back)
    public void onClick() {
        finish();
    }
}
