/*
 * Serves the caller's fragment list to a ViewPager, with page i being element i.
 * FragmentPagerAdapter asks getItem only for a position whose fragment the FragmentManager does
 * not hold yet. The page count is the list size, read on each getCount call.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：第 i 页就是 fragments.get(i)。
 * list 按引用保存，调用方改动后调 notifyDataSetChanged()。null 当作空列表。
 */
public class ViewPagerAdpater extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ViewPagerAdpater(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
