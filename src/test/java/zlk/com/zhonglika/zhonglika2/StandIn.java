package zlk.com.zhonglika.zhonglika2;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import stub.webservice.WebServiceStandIn;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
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
        // ButterKnife drops a click until a runnable it posted has run; a test that ended before
        // the looper ran it would leave the next test's clicks dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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

    /** A stand-in row read into one of the app's beans, as the app's Gson reads the answers. */
    public static <T> T bean(String table, String field, String value, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(row(table, field, value)), type);
    }

    public static List<String> calls() {
        return WebServiceStandIn.calls();
    }

    /**
     * Lets every web-service call that the screens have started finish: waits while a call's thread
     * runs, then runs the main looper, where the answers arrive, until no call is left. A call that
     * an answer started while the looper ran may already have ended by then: its answer is then
     * waiting in the looper, which is run again.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 20000;
        try {
            do {
                while (callsRunning()) {
                    if (System.currentTimeMillis() > end) {
                        fail("timed out waiting for the web-service calls");
                    }
                    Thread.sleep(5);
                }
                shadowOf(Looper.getMainLooper()).idle();
            } while (callsRunning()
                    || !shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A call's thread: one that runs WebServiceUtils' request, or an unnamed one just started (no
     * frame yet, or only Thread.run before it enters the request).
     */
    private static boolean callsRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = thread.getValue();
            if (thread.getKey().getName().startsWith("Thread-") && onlyThreadFrames(stack)) {
                return true;
            }
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(WebServiceUtils.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean onlyThreadFrames(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            if (!frame.getClassName().equals(Thread.class.getName())) {
                return false;
            }
        }
        return true;
    }
}
