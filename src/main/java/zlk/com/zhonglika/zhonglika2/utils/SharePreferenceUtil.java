/*
 * A lazily created singleton that writes into the same preferences file as SharedPreferencesTool,
 * reaching FILE_NAME through package access.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 另一个配置工具（单例），与 SharedPreferencesTool 用同一个文件。
 */
public class SharePreferenceUtil {

    private static final String KEY_INTENT_TAG = "intent_tag";

    private static SharePreferenceUtil mStool;

    private final SharedPreferences sp;

    private SharePreferenceUtil(Context context) {
        // Using the application context means the singleton never holds on to the activity of
        // whichever caller created it.
        sp = context.getApplicationContext()
                .getSharedPreferences(SharedPreferencesTool.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceUtil getMStool(Context context) {
        if (mStool == null) {
            mStool = new SharePreferenceUtil(context);
        }
        return mStool;
    }

    /** 跳转标记 */
    public void saveIntentTag(int tag) {
        sp.edit().putInt(KEY_INTENT_TAG, tag).apply();
    }
}
