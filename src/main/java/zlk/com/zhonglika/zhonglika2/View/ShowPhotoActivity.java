/*
 * Pages through image URLs taken from a serializable extra, shows a position label and closes on
 * any tap. onCreate first fills urls from the extra, then sets the adapter, whose count and pages
 * read that list, and finally jumps to the requested start page. The page-change listener and the
 * start-up code both go through showIndex, which keeps the label in step with the pager.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KayouDetailBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.RepeatBean;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 看大图（KayouDetailAdapter 的图片格子打开）：左右翻看一组图片，底部显示“第几张/共几张”，点图片关闭。
 * Extras: "flag" = "head" with "imgUrl" (the question's List&lt;KayouDetailBean.DataBean.ImgListBean&gt;)
 * or "repeat" with "repeatimgUrl" (an answer's List&lt;RepeatBean.ImgListBean&gt;); optional int
 * "position", the image to start at (default 0).
 */
public class ShowPhotoActivity extends BaseActivity {

    private ViewPager pager;
    private TextView tvIndex;
    /**
     * Filled once in readUrls before the adapter is set and never changed afterwards, so getCount
     * stays in step with the pager.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_show_photo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = (ViewPager) findViewById(R.id.showphoto_pager);
        tvIndex = (TextView) findViewById(R.id.showphoto_index);
        // The list must be complete before setAdapter, because the adapter's count is read from it
        // and is never re-announced with notifyDataSetChanged.
        readUrls();
        // With no image there is nothing to tap; a tap on the black screen closes it then.
        findViewById(R.id.showphoto_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range start falls back to the first page: position 5 with three images gives
        // 0, and so does any position when there are no images.
        int start = getIntent().getIntExtra("position", 0);
        if (start < 0 || start >= urls.size()) {
            start = 0;
        }
        // Passing false jumps to the page without the sliding animation.
        pager.setCurrentItem(start, false);
        // When start is 0 the pager is already on that page and reports no page change, so the
        // label is set directly here.
        showIndex(start);
    }

    private void readUrls() {
        String flag = getIntent().getStringExtra("flag");
        // A missing or unknown flag, a non-list extra or elements of another type all leave urls
        // empty, which shows the no-image label.
        if ("repeat".equals(flag)) {
            Serializable extra = getIntent().getSerializableExtra("repeatimgUrl");
            if (extra instanceof List) {
                for (Object item : (List<?>) extra) {
                    if (item instanceof RepeatBean.ImgListBean) {
                        urls.add(((RepeatBean.ImgListBean) item).getQAM_IMGURL());
                    }
                }
            }
        } else if ("head".equals(flag)) {
            Serializable extra = getIntent().getSerializableExtra("imgUrl");
            if (extra instanceof List) {
                for (Object item : (List<?>) extra) {
                    if (item instanceof KayouDetailBean.DataBean.ImgListBean) {
                        urls.add(((KayouDetailBean.DataBean.ImgListBean) item).getQM_IMGURL());
                    }
                }
            }
        }
    }

    private void showIndex(int position) {
        if (urls.isEmpty()) {
            tvIndex.setText("暂无图片");
        } else {
            // Positions are zero-based, so position 0 of three images shows 1/3.
            tvIndex.setText((position + 1) + "/" + urls.size());
        }
    }

    /**
     * Builds one full-size ImageView per page on demand and removes it when the pager drops that
     * page.
     */
    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ShowPhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setContentDescription("图片" + (position + 1));
            // A tap anywhere on the picture closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoaderUtil.getInstance().loadImage(urls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned, which is the same object passed back
            // here.
            container.removeView((View) object);
        }
    }
}
