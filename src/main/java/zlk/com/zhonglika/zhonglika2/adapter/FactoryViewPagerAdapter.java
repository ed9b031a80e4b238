/*
 * Shows a fixed list of prebuilt views in a ViewPager, with page i being element i of the list.
 * instantiateItem adds that view to the container and returns the view itself as the page key, and
 * destroyItem removes it again. isViewFromObject can therefore compare by identity. A null list
 * gives zero pages.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 把一组已经建好的页面放进 ViewPager（ConsultantStrokeActivity 的“行程”“出行”两页）：
 * 第 i 页就是列表里的第 i 个 View。
 */
public class FactoryViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public FactoryViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = views.get(position);
        // The same View instance comes back each time a page is instantiated, so it must have been
        // removed in destroyItem first; adding a view that still has a parent throws
        // IllegalStateException.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
