/*
 * Maps each setting to its own string key and routes every save and read through two private
 * helpers. Every value is stored as a string in the one file named by FILE_NAME.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态等本地配置，全部存在同一个 SharedPreferences 文件里。
 * 所有 read 方法在没有值时返回 ""。
 * 注意：saveType/read_Type（登录类型）与 save_type/read_type（应用版本标记）是两个不同的键。
 */
public class SharedPreferencesTool {

    /** 配置文件名（wheelview.util.SharedPreferencesTool 也用这个文件） */
    static final String FILE_NAME = "zhonglika_config";

    /**
     * Changing any key string makes values saved under the old one unreadable, since read falls
     * back to "" for an absent key.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN_TYPE = "login_type";     // saveType / read_Type
    private static final String KEY_APP_TYPE = "app_type";         // save_type / read_type
    private static final String KEY_STR = "str";
    private static final String KEY_URL = "url";
    private static final String KEY_KEY = "key";
    private static final String KEY_HEAD_IMAGE = "head_image";
    private static final String KEY_TR_COMPANY_ID = "TR_COMPANY_ID";
    private static final String KEY_TC_COMPANY_NAME = "TC_COMPANY_NAME";
    private static final String KEY_UR_TYPE = "UR_TYPE";
    private static final String KEY_MOUTH = "mouth";

    /**
     * Separate instances see each other's writes, because Android returns the same
     * SharedPreferences object for the same file name within a process.
     */
    private final SharedPreferences sp;

    public SharedPreferencesTool(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private void save(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a save already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    private String read(String key) {
        // The "" default also covers a key saved with a null value, because putString with null
        // removes the key.
        return sp.getString(key, "");
    }

    /** 用户 id */
    public void saveId(String id) {
        // Each save/read pair below shares one key constant; saveId and readId both use "id".
        save(KEY_ID, id);
    }

    public String readId() {
        return read(KEY_ID);
    }

    /** 用户名 */
    public void saveName(String name) {
        save(KEY_NAME, name);
    }

    public String readName() {
        return read(KEY_NAME);
    }

    /** 手机号 */
    public void savePhone(String phone) {
        save(KEY_PHONE, phone);
    }

    public String readPhone() {
        return read(KEY_PHONE);
    }

    /** 密码（退出登录时清空） */
    public void savePassword(String password) {
        save(KEY_PASSWORD, password);
    }

    /** 登录类型 */
    public void saveType(String type) {
        save(KEY_LOGIN_TYPE, type);
    }

    public String read_Type() {
        return read(KEY_LOGIN_TYPE);
    }

    /** 应用版本标记：NavigationActivity 存 "2"，NavigationTwoActivity 存 "1" */
    public void save_type(String type) {
        save(KEY_APP_TYPE, type);
    }

    public String read_type() {
        return read(KEY_APP_TYPE);
    }

    /** 登录返回的原始串 */
    public void save_str(String str) {
        save(KEY_STR, str);
    }

    /** WebService 地址 */
    public void save_url(String url) {
        save(KEY_URL, url);
    }

    public String read_url() {
        return read(KEY_URL);
    }

    /** 当前关键字 / 选择的值 */
    public void save_Key(String key) {
        save(KEY_KEY, key);
    }

    public String read_Key() {
        return read(KEY_KEY);
    }

    /** 头像地址 */
    public void saveUerHeadImage(String url) {
        save(KEY_HEAD_IMAGE, url);
    }

    public String readUerHeadImage() {
        return read(KEY_HEAD_IMAGE);
    }

    /** 所属公司 id */
    public void save_TR_COMPANY_ID(String id) {
        save(KEY_TR_COMPANY_ID, id);
    }

    public String read_TR_COMPANY_ID() {
        return read(KEY_TR_COMPANY_ID);
    }

    /** 所属公司名称 */
    public void save_TC_COMPANY_NAME(String name) {
        save(KEY_TC_COMPANY_NAME, name);
    }

    /** 用户类型 */
    public String read_UR_TYPE() {
        return read(KEY_UR_TYPE);
    }

    /** 月份 */
    public void save_mouth(String month) {
        save(KEY_MOUTH, month);
    }

    /**
     * Returns the month exactly as it was saved; neither side checks its format or range.
     */
    public String read_mouth() {
        return read(KEY_MOUTH);
    }
}
