package zlk.com.zhonglika.zhonglika2.base;

/**
 * 实体类的基类（目前只作为类型使用）
 */
public class Entity {
}
