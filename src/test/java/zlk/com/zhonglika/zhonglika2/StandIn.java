package zlk.com.zhonglika.zhonglika2;

import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stub.webservice.WebServiceStandIn;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the web-service stand-in once, resets its data, and points the app at it.
 */
public final class StandIn {

    private StandIn() {
    }

    /** Fresh stand-in data; the app's address and the stored url point at the stand-in. */
    public static String point(Context context) {
        String url = WebServiceStandIn.start();
        WebServiceStandIn.reset();
        UrlTools.URL_https = url;
        new SharedPreferencesTool(context).save_url(url);
        return url;
    }

    /** The stand-in's row of a table whose field has the value. */
    public static Map<String, String> row(String table, String field, String value) {
        for (Map<String, String> row : WebServiceStandIn.rows(table)) {
            if (value.equals(row.get(field))) {
                return row;
            }
        }
        throw new AssertionError("no " + table + " row with " + field + "=" + value);
    }

    public static List<String> calls() {
        return WebServiceStandIn.calls();
    }

    /** Runs the main looper until the condition holds: the web-service answer arrives off the UI thread. */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for the web-service callback");
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
