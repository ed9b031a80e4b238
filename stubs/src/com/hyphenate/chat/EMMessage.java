/*
 * Stand-in for the chat SDK's message (the SDK is not rebuilt here): a message kept in memory.
 */
package com.hyphenate.chat;

public class EMMessage {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
