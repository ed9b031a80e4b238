/*
 * Stand-in for the video SDK's render view (the SDK is a native live/VOD renderer that is not
 * rebuilt here). An empty FrameLayout; nothing is drawn into it.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
        // Nothing to release.
    }
}
