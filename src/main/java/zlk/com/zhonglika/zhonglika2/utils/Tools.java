/*
 * Reads this app's version name from the package manager, using either a context passed per call
 * or the one stored at construction.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class Tools {

    private Context context;

    public Tools(Context context) {
        this.context = context;
    }

    /**
     * 当前应用的版本名（versionName），取不到时返回 ""
     */
    public String getVersionName(Context context) {
        // A null argument falls back to the stored context; a non-null one is always used.
        Context ctx = context != null ? context : this.context;
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
