/*
 * Stand-in for the chat SDK's message (the SDK is not rebuilt here): a message kept in memory.
 */
package com.hyphenate.chat;

public class EMMessage {
    private String userName;
    private String from;
    private String to;
    private EMMessageBody body;
    private long msgTime;

    /**
     * A text message from the current user (the last login's user, null before any login) to
     * toChatUsername; EMClient.getInstance().chatManager().sendMessage sends it.
     */
    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = toChatUsername;
        message.userName = toChatUsername;
        message.body = new EMTextMessageBody(content);
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    /** The other user of the conversation this message belongs to. */
    public String getUserName() {
        return userName;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** An EMTextMessageBody for a text message. */
    public EMMessageBody getBody() {
        return body;
    }

    /** When the message was created, in milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }
}
