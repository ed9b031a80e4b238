/*
 * Stand-in for the chat SDK's client (a chat and sign-in service of its vendor, not rebuilt here):
 * one in-memory instance that takes the app's calls.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private boolean debugMode;
    private Context context;
    private EMOptions options;
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager();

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

    /**
     * There is no chat server here: the user becomes the current user (the sender of the messages
     * created afterwards) and the callback's onSuccess runs at once, on the calling thread.
     */
    public void login(String user, String password, EMCallBack callback) {
        this.currentUser = user;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The one chat manager; it keeps the conversations in memory. */
    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The user of the last login, or null before any login. */
    String getCurrentUser() {
        return currentUser;
    }
}
