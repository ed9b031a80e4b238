package zlk.com.zhonglika.zhonglika2.huanxin;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric creates the application anew for each test in one class loader, but Glide accepts its
 * view tag id only once per process: clear it, then run the app's own onCreate.
 */
public class TestECApplication extends ECApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(ViewTarget.class, "tagId", null);
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        super.onCreate();
    }
}
