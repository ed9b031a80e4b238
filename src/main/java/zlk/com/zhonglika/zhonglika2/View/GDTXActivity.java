/*
 * Shows up to four tabbed pages of content under a parent category passed in by the previous
 * screen. onCreate reads the parent id and title from the intent, fixes the tab order in init,
 * then asks a SOAP web service for the child category titles. The callback parses the reply, and
 * on success setData builds one GDTXFragment per title (at most four), puts them in the ViewPager
 * and links the radio tabs and the pager both ways. Whether the data or the no-data container is
 * shown depends only on whether the title list ends up non-empty.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.TitleBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.fragment.GDTXFragment;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;

public class GDTXActivity extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.rb_tab1)
    RadioButton rbTab1;
    @InjectView(R.id.rb_tab2)
    RadioButton rbTab2;
    @InjectView(R.id.rb_tab3)
    RadioButton rbTab3;
    @InjectView(R.id.rb_tab4)
    RadioButton rbTab4;
    @InjectView(R.id.radiogroup)
    RadioGroup radiogroup;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.layout_data)
    LinearLayout layout_data;
    @InjectView(R.id.layout_no_data)
    RelativeLayout layout_no_data;

    /**
     * Tab buttons in display order; index i is both pager page i and title i.
     */
    private RadioButton[] rButtons;
    private ViewPagerAdpater adapter;
    private List<Fragment> fragments;
    private String parentID;//上一个界面传过来的父ID
    /**
     * Starts as an empty list in onCreate and is replaced by the parsed server list, which can be
     * null.
     */
    private List<TitleBean> list_titleBean;

    @Override
    public void initContentView() {
        // The layout, like the status bar color below, depends on which application package is
        // running this code.
        if (BibeiUtil.getPackageName(this).equals("zlk.com.zhonglika.zhonglika2")){
            setContentView(R.layout.activity_gdtx_zlk);
        }else{
            setContentView(R.layout.activity_gdtx);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent unchanged as the "parentID" request parameter; a missing extra gives null.
        parentID = getIntent().getStringExtra("parentID");
        //初始化标题
        tetleText.setText(getIntent().getStringExtra("title"));

        // init must run before the request, because setData reads rButtons when the reply comes
        // back.
        init();
        list_titleBean = new ArrayList<>();
        getTitleServer();
    }

    /**
     * 获得栏目标题
     */
    private void getTitleServer() {
        // The dialog stays up until the callback, which closes it before looking at the result.
        showDialog();
        // These are static fields on WebServiceUtils, so they are set right before every call in
        // case other code pointed them elsewhere.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        //请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("parentID", parentID);

        WebServiceUtils.CallWebService(UrlTools.ZSYGETCONTENTTYPE, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                closeDialog();
                if (null != result) {
                    // The reply is wrapped in a property named after the method plus "Result";
                    // property 0 holds a status array and property 1 holds the title list, both as
                    // JSON text.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYGETCONTENTTYPE + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        JSONArray jsonArray;
                        try {
                            jsonArray = new JSONArray(json);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            // Only the first object's "result" string decides the outcome; the
                            // codes other than RESULT_1, RESULT2 and RESULT8 are ignored without a
                            // message.
                            String resultCode = jsonObject.getString("result");
                            Log.i("Text", "str :" + resultCode);
                            if (resultCode.equals(UrlTools.RESULT_1)) {
                                //成功
                                Gson gson = new Gson();
                                // Gson returns null for empty JSON text, which is why the null
                                // check guards setData.
                                list_titleBean = gson.fromJson(json2, new TypeToken<List<TitleBean>>() {
                                }.getType());
                                if (list_titleBean != null) {
                                    setData();
                                }
                            } else if (resultCode.equals(UrlTools.RESULT2)) {
                                showToast("服务器异常");
                            } else if (resultCode.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            // A malformed status leaves list_titleBean as it was, which is the
                            // empty list on a first load, so the no-data view is shown below.
                            e.printStackTrace();
                        }
                    }
                } else {
                    //获取WebService数据出现错误
                    showToast("获取WebService数据出现错误");
                }
                // Runs on every path, including errors, so the visible container always matches
                // the final state of the list.
                if (list_titleBean == null || list_titleBean.size() == 0) {
                    setListGONE();
                } else {
                    setListVISIBLE();
                }
            }
        });
    }

    /**
     * 有数据显示出有数据界面
     */
    void setListVISIBLE() {
        layout_no_data.setVisibility(View.GONE);
        layout_data.setVisibility(View.VISIBLE);
    }

    /**
     * 没有数据显示出没有数据页面
     */
    void setListGONE() {
        layout_no_data.setVisibility(View.VISIBLE);
        layout_data.setVisibility(View.GONE);
    }

    @Override
    public int getStatusBarTintColor() {
        if (BibeiUtil.getPackageName(this).equals("zlk.com.zhonglika.zhonglika2")){
            return getResources().getColor(R.color.uititlebgColor);
        }else{
            return getResources().getColor(R.color.baseredcolor);
        }
    }

    private void setData() {
        fragments = new ArrayList<>();
        // Stops at whichever runs out first: with 6 titles only 4 tabs and pages are made, and
        // with 2 titles only rbTab1 and rbTab2 are shown and filled, while the others keep their
        // layout visibility.
        for (int i = 0; i < rButtons.length && i < list_titleBean.size(); i++) {
            rButtons[i].setVisibility(View.VISIBLE);
            rButtons[i].setText(list_titleBean.get(i).getCT_Name());
            fragments.add(new GDTXFragment(list_titleBean.get(i)));
        }
        adapter = new ViewPagerAdpater(fragments, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Keeps every page alive (up to 4), so switching tabs never recreates a fragment.
        viewpager.setOffscreenPageLimit(fragments.size());//设置预加载页面
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id back to its index; the matching page index exists
                // only if that button was filled in setData.
                for (int i = 0; i < rButtons.length; i++) {
                    if (rButtons[i].getId() == checkedId) {
                        viewpager.setCurrentItem(i);
                    }
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i("position", "position");
            }

            @Override
            public void onPageSelected(int position) {
                // position is always below fragments.size(), which is at most rButtons.length, so
                // the index is in range.
                radiogroup.check(rButtons[position].getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void init() {
        // This order sets which tab belongs to which title and page.
        rButtons = new RadioButton[]{rbTab1, rbTab2, rbTab3, rbTab4,};

    }

    @OnClick({R.id.tetle_text, R.id.tetle_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tetle_text:
                // Each tap on the title flips its selected state, so a selector in the layout can
                // switch between two looks.
                tetleText.setSelected(!tetleText.isSelected());
                break;
            case R.id.tetle_back:
                finish();
                break;
            case R.id.iv_search:
                // The search screen gets no extras, only this activity as the caller.
                Intent intent = new Intent(this, ZSYSearchContentActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
