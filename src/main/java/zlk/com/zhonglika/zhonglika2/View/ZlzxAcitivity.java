/*
 * Hosts a title bar and three tabs over a ViewPager of three ZlzxFragment1 pages, built with "3",
 * "2" and "1" in that order. Tapping a tab label selects its page, and each page change slides the
 * cursor image under the labels using bmpW and offset from InitImageView. Other title-bar buttons
 * finish the activity, open the search screen or show a popup centred on ll_main. A new intent
 * makes each fragment refresh and the adapter notify its change; an activity result with code 1
 * notifies too.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.fragment.ZlzxFragment1;
import zlk.com.zhonglika.zhonglika2.views.AskPopupWindow;
import zlk.com.zhonglika.zhonglika2.views.QuestionPopupWindow;

public class ZlzxAcitivity extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tetle_tv_ok)
    TextView tetleTvOk;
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
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.iv_question)
    ImageView ivQuestion;
    @InjectView(R.id.ll_main)
    LinearLayout llMain;

    ViewPagerAdpater adpater;
    private List<Fragment> fragments;
    private int bmpW;//cursor图片的宽度
    private int offset=0;//cursor的偏移量
    private int currIndex=0;//当前页的编号

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_zlzx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Uses cursor, so it needs the injected views; it must also run before
        // MyOnPageChangeListener is created, whose fields read offset and bmpW.
        InitImageView();
        tetleText.setText("咖友会");
        tetleTvOk.setText("咨询");
        // Hidden here, so the tetle_tv_ok branch of onClick cannot run while it stays GONE.
        tetleTvOk.setVisibility(View.GONE);

        fragments=new ArrayList<>();
        fragments.add(new ZlzxFragment1("3"));
        fragments.add(new ZlzxFragment1("2"));
        fragments.add(new ZlzxFragment1("1"));
        adpater=new ViewPagerAdpater(fragments,getSupportFragmentManager());
        viewPager.setAdapter(adpater);
        viewPager.setCurrentItem(0);
        // A limit of three keeps all pages' fragments alive instead of recreating them when swiped
        // out of range.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Centres the cursor in the first third of the screen: offset is half the space left in a
     * third after the image width. For a 1080 px screen and a 120 px image, (360 - 120) / 2 = 120,
     * so the cursor is drawn at x = 120.
     */
    private void InitImageView(){
        //获取图片宽度
        bmpW= BitmapFactory.decodeResource(getResources(),R.mipmap.line).getWidth();
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW=dm.widthPixels;
        offset=(screenW/3-bmpW)/2;
        Matrix matrix=new Matrix();
        matrix.postTranslate(offset,0);
        cursor.setImageMatrix(matrix);
    }

    @OnClick({R.id.tetle_back, R.id.text1, R.id.text2, R.id.text3, R.id.tetle_tv_ok,R.id.iv_search,R.id.iv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.text1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.text2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.text3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tetle_tv_ok://点击咨询跳转
                AskPopupWindow popupWindow=new AskPopupWindow(ZlzxAcitivity.this);//打开popuwindow
                popupWindow.showAtLocation((View) findViewById(R.id.ll_main), Gravity.CENTER,0,0);
                break;
            case R.id.iv_search://点击跳转搜索界面
                Intent intent=new Intent(ZlzxAcitivity.this,SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_question:
                QuestionPopupWindow questionPopupWindow=new QuestionPopupWindow(ZlzxAcitivity.this);//打开popuwindow
                questionPopupWindow.showAtLocation((View) findViewById(R.id.ll_main),Gravity.CENTER,0,0);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only result code 1 refreshes the pages; requestCode is not checked.
        switch (resultCode) {
            case 1:
                adpater.notifyDataSetChanged();
                break;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * one is the step between two tab slots: with the sample numbers, 120 * 2 + 120 = 360, one
         * third of 1080. Both values are fixed when the listener is created.
         */
        int one=offset*2+bmpW;
        int two=one*2;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Moves from the old slot to the new one, e.g. page 0 to 2 slides from 0 to 720 px;
            // currIndex is updated after, so the next slide starts where this one ends, and
            // fill-after keeps the cursor there.
            Animation animation=new TranslateAnimation(one*currIndex,one*position,0,0);
            currIndex=position;
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
            // Search and question icons are set visible on every page selection.
            ivQuestion.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // The cast holds because onCreate fills fragments only with ZlzxFragment1 instances.
        for(Fragment fragment:fragments){
            ((ZlzxFragment1)fragment).refush();
        }
        adpater.notifyDataSetChanged();
        super.onNewIntent(intent);
    }
}
