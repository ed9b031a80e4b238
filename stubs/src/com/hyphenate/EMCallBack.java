/*
 * Stand-in for the chat SDK's result callback (the SDK is a chat and sign-in service that talks to
 * its vendor's servers; it is not rebuilt here). The three callbacks the app implements.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
