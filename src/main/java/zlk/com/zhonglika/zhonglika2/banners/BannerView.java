/*
 * Shows the Home_Banner images as ViewPager pages and turns them automatically with a main-thread
 * Handler. Every event that can start or stop the rotation (init, touch down and up, attach,
 * detach, window visibility) goes through scheduleAutoScroll. It removes any pending task and
 * posts one again only while the view is attached, visible, untouched and holds more than one
 * page. A page-change listener keeps a linked BannerIndicatorView on the selected page, and each
 * page's click listener passes its banner to openLink.
 */
package zlk.com.zhonglika.zhonglika2.banners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 自动轮播的广告图（Home_Banner 的 AC_COVER_IMAGE 为图片地址）。
 * 用法：bannerView.init(list); bannerView.setIndicator(indicatorView);
 * 多于一张图时每 {@link #INTERVAL} 毫秒翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停，离开窗口（或窗口不可见）时停止。
 * 点击某页：若 AC_TITLE 是 http/https 链接（多数接口把 CA_URL 存进 AC_TITLE），用浏览器打开。
 * 布局里没有给定高度（wrap_content）时，高度取宽度的一半。
 */
public class BannerView extends ViewPager {

    /**
     * 自动翻页间隔（毫秒）
     */
    public static final long INTERVAL = 3000;

    /**
     * 数据的副本：调用方之后会 clear/add 自己的 list，再次 init 才生效
     */
    private final List<Home_Banner> banners = new ArrayList<>();
    /**
     * Uses the main looper so the task runs on the UI thread, where setCurrentItem changes the
     * pager's views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BannerAdapter bannerAdapter = new BannerAdapter();
    private BannerIndicatorView indicator;
    /**
     * attached starts false, so data set before the view enters a window begins turning only in
     * onAttachedToWindow.
     */
    private boolean attached;
    /**
     * Assumed visible until onWindowVisibilityChanged reports otherwise.
     */
    private boolean windowVisible = true;
    /**
     * True from a finger going down until the gesture ends; while it is set, no turn is scheduled.
     */
    private boolean touching;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = bannerAdapter.getCount();
            if (count > 1) {
                // Wraps around: with 3 pages, page 2 goes to (2+1)%3 = 0 and page 0 goes to 1.
                int next = (getCurrentItem() + 1) % count;
                // 从最后一页回到第一页时不做滑动动画，避免一路滑过所有页
                setCurrentItem(next, next != 0);
            }
            // Re-posting here keeps the rotation going, and scheduleAutoScroll stops it once the
            // conditions no longer hold.
            scheduleAutoScroll();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(bannerAdapter);
        // Fires for swipes as well as automatic turns, so the dots stay in step either way.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    /**
     * 设置（或替换）轮播的数据，回到第一页并重新开始计时。null 当作空列表。
     */
    public void init(List<Home_Banner> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        // Notifying first lets the adapter drop the old pages (getItemPosition returns
        // POSITION_NONE) before jumping to page 0 without animation.
        bannerAdapter.notifyDataSetChanged();
        setCurrentItem(0, false);
        if (indicator != null) {
            indicator.setCount(banners.size());
            // setCount alone keeps an old position that is still in range, so the first dot is
            // selected explicitly.
            indicator.setCurrent(0);
        }
        // Restarting the timer gives the first page a full INTERVAL.
        scheduleAutoScroll();
    }

    /**
     * 关联圆点指示器：圆点个数为当前图片数，并跟随翻页
     */
    public void setIndicator(BannerIndicatorView indicator) {
        this.indicator = indicator;
        if (indicator != null) {
            indicator.setCount(banners.size());
            indicator.setCurrent(getCurrentItem());
        }
    }

    /**
     * 取消已排的翻页，满足条件（已显示、未按住、多于一张）时重新排一次
     */
    private void scheduleAutoScroll() {
        // Removing first means at most one turn is ever pending, however often this is called.
        handler.removeCallbacks(autoScrollTask);
        if (attached && windowVisible && !touching && bannerAdapter.getCount() > 1) {
            handler.postDelayed(autoScrollTask, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down cancels the pending turn, so the page does not move under the
                // user.
                touching = true;
                scheduleAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling restarts the countdown from a full INTERVAL.
                touching = false;
                scheduleAutoScroll();
                break;
        }
        // The base dispatch still runs for every event, so swipes and clicks behave as normal.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // touching is cleared so a gesture cut off by detaching cannot leave a reattached banner
        // paused.
        touching = false;
        // The pending turn is removed directly; scheduleAutoScroll would do the same, since
        // attached is now false.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE, such as INVISIBLE or GONE, stops the rotation.
        windowVisible = visibility == VISIBLE;
        scheduleAutoScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewPager 不会按内容算高度；没有固定高度时按 2:1 的宽高比给出高度
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, width 1080 with an unspecified height gives 540, and with AT_MOST 400
            // the height is capped at 400.
            int height = MeasureSpec.getSize(widthMeasureSpec) / 2;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 打开图片对应的链接（AC_TITLE 为 http/https 地址时）
     */
    private void openLink(Home_Banner banner) {
        String link = banner.getAC_TITLE();
        if (link == null) {
            return;
        }
        link = link.trim();
        // Only http and https links are opened; anything else, an empty title included, makes the
        // click do nothing.
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for every instantiation and destroyItem removes it again,
            // so page views are not reused.
            final Home_Banner banner = banners.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setContentDescription(banner.getAC_TITLE());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(banner);
                }
            });
            ImageLoaderUtil.getInstance().loadImage(banner.getAC_COVER_IMAGE(), imageView);
            container.addView(imageView);
            // The view doubles as the page key, which isViewFromObject compares by identity.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // init 换了数据后所有页都重新生成
            return POSITION_NONE;
        }
    }
}
