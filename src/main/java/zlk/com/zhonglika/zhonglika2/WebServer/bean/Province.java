/*
 * Holds Id and name privately with no accessors, so only reflection reaches them.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class Province {
    private String Id, name;

}
