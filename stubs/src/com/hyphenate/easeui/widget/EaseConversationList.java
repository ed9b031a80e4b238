/*
 * Stand-in for the chat UI kit's conversation-list widget (part of the vendor's chat SDK, not
 * rebuilt here). The app draws its own list (huanxin.EaseConversationList); it names only this
 * widget's nested helper type, which is all the stand-in provides.
 */
package com.hyphenate.easeui.widget;

import com.hyphenate.chat.EMMessage;

public final class EaseConversationList {

    private EaseConversationList() {
    }

    /** Supplies the second line of a conversation row. */
    public interface EaseConversationListHelper {
        /**
         * @return the text to show under the name for this last message, or null to show the
         *         message's own text
         */
        String onSetItemSecondaryText(EMMessage lastMessage);
    }
}
