/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class BeanContext {
}
