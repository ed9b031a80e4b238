/*
 * Stand-in for the video SDK's player listener (the SDK is a native live/VOD renderer that is not
 * rebuilt here). Only the callbacks the app implements.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
