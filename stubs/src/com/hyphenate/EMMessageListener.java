/*
 * Stand-in for the chat SDK's message listener (the SDK is a chat and sign-in service that talks to
 * its vendor's servers; it is not rebuilt here). Only the callbacks the app implements.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
