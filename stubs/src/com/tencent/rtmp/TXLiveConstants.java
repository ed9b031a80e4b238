/*
 * Stand-in for the video SDK's constants (the SDK is a native live/VOD renderer that is not rebuilt
 * here). Only the names the app uses; the values are this stand-in's own. Errors are negative,
 * since the app treats events below zero as errors.
 */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 1001;
    public static final int PLAY_EVT_PLAY_PROGRESS = 1002;
    public static final int PLAY_EVT_PLAY_END = 1003;
    public static final int PLAY_ERR_NET_DISCONNECT = -1001;

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 3001;
    public static final int RENDER_ROTATION_PORTRAIT = 4001;
}
