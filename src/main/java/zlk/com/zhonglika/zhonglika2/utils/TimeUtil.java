/*
 * Defines a class with no fields and an empty constructor.
 */
package zlk.com.zhonglika.zhonglika2.utils;

/**
 * 时间工具（调用方目前只创建实例）
 */
public class TimeUtil {

    public TimeUtil() {
    }
}
