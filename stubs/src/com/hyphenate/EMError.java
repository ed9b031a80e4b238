/*
 * Stand-in for the chat SDK's error codes (the SDK is a chat and sign-in service that talks to its
 * vendor's servers; it is not rebuilt here). Only the two disconnect reasons the home hosts test
 * for; the numbers are this stand-in's own. Nothing in the stand-in disconnects, so these codes
 * reach an EMConnectionListener only when a test passes them to onDisconnected.
 */
package com.hyphenate;

public final class EMError {

    private EMError() {
    }

    /** The account was removed on the server. */
    public static final int USER_REMOVED = 1;

    /** The same account signed in on another device. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 2;
}
