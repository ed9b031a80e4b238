/*
 * Stand-in for the chat SDK's conversation (the SDK is not rebuilt here): the messages exchanged
 * with one other user, kept in memory in the order they were added.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int unreadMsgCount;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The other user's name. */
    public String conversationId() {
        return conversationId;
    }

    /** A copy of the messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    /** The newest message, or null while the conversation has none. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * How many of the other user's messages arrived since the conversation was last marked as
     * read. Messages the current user sends are never unread.
     */
    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /** Marks every message as read: the unread count drops to 0. */
    public synchronized void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
        if (conversationId.equals(message.getFrom())) {
            unreadMsgCount++;
        }
    }
}
