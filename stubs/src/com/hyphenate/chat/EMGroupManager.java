/*
 * Stand-in for the chat SDK's group manager (the SDK talks to its vendor's chat servers and is not
 * rebuilt here). The app uses no groups; after sign-in it only asks for the stored groups to be
 * loaded, which here is nothing.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** The stand-in keeps no groups, so there is nothing to load; it returns at once. */
    public void loadAllGroups() {
    }
}
