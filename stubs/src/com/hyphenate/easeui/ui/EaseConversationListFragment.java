/*
 * Stand-in for the chat UI kit's conversation-list screen (part of the vendor's chat SDK, not
 * rebuilt here). NavigationTwoActivity only declares a field of this type (its message tab is the
 * app's own fragment.EaseListFragment1), so the stand-in is the bare type: an empty fragment.
 */
package com.hyphenate.easeui.ui;

import android.support.v4.app.Fragment;

public class EaseConversationListFragment extends Fragment {
}
