package zlk.com.zhonglika.zhonglika2.banner;

/**
 * 广告信息（目前只作为列表元素类型使用）
 */
public class ADInfo {
}
