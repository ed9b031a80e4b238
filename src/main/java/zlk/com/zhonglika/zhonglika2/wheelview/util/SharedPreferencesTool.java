/*
 * Adds nothing to the utils class; the constructor only passes the context on, so both names share
 * the same storage and methods.
 */
package zlk.com.zhonglika.zhonglika2.wheelview.util;

import android.content.Context;

/**
 * 滚轮模块用的配置工具：与 utils.SharedPreferencesTool 读写同一个文件，
 * 一边写入的值另一边能读到。
 */
public class SharedPreferencesTool extends zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool {

    public SharedPreferencesTool(Context context) {
        super(context);
    }
}
