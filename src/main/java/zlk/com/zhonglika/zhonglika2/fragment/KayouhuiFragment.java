/*
 * Hosts three ZlzxFragment1 pages in a ViewPager under three tab labels and slides a cursor image
 * under the selected label. InitImageView must run first: it measures the cursor image and screen
 * width into bmpW and offset. The page-change listener reads those values when it is constructed
 * at the end of initAll. Tapping a label selects its page, the search icon opens SearchActivity,
 * and the question icon shows a popup centred on the root layout.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import zlk.com.zhonglika.zhonglika2.View.SearchActivity;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.views.QuestionPopupWindow;

public class KayouhuiFragment extends BaseFragment {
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
    /**
     * offset is the left margin that centres the cursor within one third of the screen; currIndex
     * is the page the cursor currently sits under.
     */
    private int offset = 0;
    private int currIndex = 0;
    private List<Fragment> fragments;
    private int bmpW;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_zlzx;
    }

    @Override
    protected void initAll() {
        InitImageView();
        fragments = new ArrayList<Fragment>();
        // Page 0 gets tag "3", page 1 gets "2" and page 2 gets "1", so the add order decides which
        // label shows which tag.
        ZlzxFragment1 zlzxFragment1 = new ZlzxFragment1("3");
        ZlzxFragment1 zlzxFragment2 = new ZlzxFragment1("2");
        ZlzxFragment1 zlzxFragment3 = new ZlzxFragment1("1");
        fragments.add(zlzxFragment1);
        fragments.add(zlzxFragment2);
        fragments.add(zlzxFragment3);
        viewPager.setAdapter(new ViewPagerAdpater(fragments, getChildFragmentManager()));
        viewPager.setCurrentItem(0);
        // Because the limit is at least the page count, all three pages stay alive instead of
        // being rebuilt while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 初始化动画
     */
    private void InitImageView() {
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Example: a 1080-pixel screen and a 200-pixel image give (360 - 200) / 2 = 80. The host
        // activity must be a BaseActivity for the cast above.
        offset = (screenW / 3 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    @OnClick({R.id.text1, R.id.text2, R.id.iv_search, R.id.text3, R.id.iv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.text2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_search:
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.text3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.iv_question:
                QuestionPopupWindow popupWindow1 = new QuestionPopupWindow(context);
                popupWindow1.showAtLocation(llMain, Gravity.CENTER, 0, 0);
                break;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Distance between tabs, close to a third of the screen: 80 * 2 + 200 = 360 in the
         * example. It is computed once, when the listener is created, so InitImageView must
         * already have run.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Moves the cursor relative to its starting offset; going from page 0 to page 2 moves
            // it from 0 to 720 pixels. currIndex is updated only after the start point is taken,
            // and fill-after keeps the cursor at the end point.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
            ivQuestion.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
        }
    }

}
