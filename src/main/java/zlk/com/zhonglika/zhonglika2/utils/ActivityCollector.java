/*
 * Keeps a process-wide registry of activities so they can all be finished in one call. Both
 * methods share one static list and are synchronized on the class, so registration and finishAll
 * never interleave.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理器：记录打开过的界面，finishAll() 一次性关闭它们（双击返回退出、退出登录）。
 * 只保存弱引用，已销毁的界面不会因为登记在这里而无法回收。
 */
public class ActivityCollector {

    private static final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // 顺便清掉已回收的引用，并避免重复登记
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null) {
                activities.remove(i);
            } else if (a == activity) {
                return;
            }
        }
        activities.add(new WeakReference<Activity>(activity));
    }

    public static synchronized void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            // Skips entries already cleared or finishing so finish is requested at most once per
            // activity here.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied after each call, so activities created later must register again.
        activities.clear();
    }
}
