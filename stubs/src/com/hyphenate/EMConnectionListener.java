/*
 * Stand-in for the chat SDK's connection listener (the SDK is a chat and sign-in service that
 * talks to its vendor's servers; it is not rebuilt here). The two callbacks the home hosts
 * implement; EMClient.addConnectionListener keeps the listeners.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** @param errorCode why the connection ended, e.g. EMError.USER_REMOVED */
    void onDisconnected(int errorCode);
}
