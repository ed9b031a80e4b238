/*
 * Stand-in for the share SDK's entry point (the share service talks to its vendor's servers and is
 * not served by any registry). Only the call the app makes; it sets nothing up.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
        // Nothing to set up: OnekeyShare only shows what would be shared.
    }
}
