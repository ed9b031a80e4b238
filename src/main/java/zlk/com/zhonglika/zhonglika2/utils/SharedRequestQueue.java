package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue that the list adapters share for their image requests. It is built
 * from the application context on first use, so no screen is kept alive by it.
 */
public final class SharedRequestQueue {

    private static RequestQueue sQueue;

    private SharedRequestQueue() {
    }

    public static synchronized RequestQueue get(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }
}
