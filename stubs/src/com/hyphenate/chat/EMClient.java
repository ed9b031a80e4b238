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

    /**
     * Signs the current user out: no user is current any more and the conversations kept in
     * memory are dropped, so the next user starts with none. There is no server here, so the
     * callback's onSuccess runs at once; unbindToken (push token of the real service) has no
     * effect.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        this.currentUser = null;
        chatManager.clear();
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

    // Connection listeners and the group manager (called by the home hosts and sign-in screens).
    // Fully qualified names keep the import list above untouched.
    private final EMGroupManager groupManager = new EMGroupManager();
    private final java.util.List<com.hyphenate.EMConnectionListener> connectionListeners =
            new java.util.concurrent.CopyOnWriteArrayList<com.hyphenate.EMConnectionListener>();

    /** The one group manager; the stand-in keeps no groups. */
    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * Keeps the listener (each one once; null is ignored). There is no server connection here, so
     * the stand-in never calls it; a test can read the connectionListeners field and call
     * onDisconnected itself.
     */
    public void addConnectionListener(com.hyphenate.EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /** Drops the listener that addConnectionListener kept. */
    public void removeConnectionListener(com.hyphenate.EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
