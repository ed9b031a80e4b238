/*
 * Stand-in for the chat SDK's chat manager (the SDK talks to its vendor's chat servers and is not
 * rebuilt here): one-to-one conversations kept in memory, keyed by the other user's name.
 */
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();

    EMChatManager() {
    }

    /** The conversation with this user, or null while no message has been sent to them. */
    public synchronized EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    /**
     * Nothing goes over a network here: the message is added to the conversation with its
     * receiver, which is created on the first message.
     */
    public synchronized void sendMessage(EMMessage message) {
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation(message.getTo());
            conversations.put(message.getTo(), conversation);
        }
        conversation.addMessage(message);
    }

    /**
     * Every conversation kept so far, keyed by the other user's name, in the order they were
     * started. The map is a copy: changing it does not change the chat manager.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations);
    }

    /** Forgets every conversation (on logout: the next user starts with none). */
    synchronized void clear() {
        conversations.clear();
    }

    /**
     * The conversations already live in memory, so there is nothing to load; it returns at once
     * (called after sign-in).
     */
    public void loadAllConversations() {
    }
}
