/*
 * Stand-in for the chat SDK's client (a chat and sign-in service of its vendor, not rebuilt here):
 * one in-memory instance that takes the app's calls.
 */
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private boolean debugMode;
    private Context context;
    private EMOptions options;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Called by EaseUI.init: keeps the context and options. */
    public void init(Context context, EMOptions options) {
        this.context = context;
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
