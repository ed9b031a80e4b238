/*
 * Stand-in for the video SDK's player (the SDK is a native live/VOD renderer that is not rebuilt
 * here). Renders nothing: it keeps the url, view, config and listener, tracks play/pause state and
 * sends the listener a "begin" event on the main looper when play starts.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_VOD_FLV = 1;
    public static final int PLAY_TYPE_VOD_HLS = 2;
    public static final int PLAY_TYPE_VOD_MP4 = 3;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 4;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private TXLivePlayConfig config;
    private ITXLivePlayListener listener;
    private String url;
    private int playType;
    private boolean started;
    private boolean paused;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void enableHardwareDecode(boolean enable) {
        // Nothing is decoded.
    }

    public void setRenderMode(int mode) {
        // Nothing is rendered.
    }

    public void setRenderRotation(int rotation) {
        // Nothing is rendered.
    }

    /** Marks playing and posts PLAY_EVT_PLAY_BEGIN to the listener; always returns 0. */
    public int startPlay(String url, int playType) {
        this.url = url;
        this.playType = playType;
        started = true;
        paused = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ITXLivePlayListener current = listener;
                if (started && current != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_DESCRIPTION", "play begin");
                    current.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
                }
            }
        });
        return 0;
    }

    public void pause() {
        if (started) {
            paused = true;
        }
    }

    public void resume() {
        if (started) {
            paused = false;
        }
    }

    public void stopPlay(boolean clearLastFrame) {
        started = false;
        paused = false;
    }

    public boolean isPlaying() {
        return started && !paused;
    }

    public void seek(int seconds) {
        // Nothing plays, so there is no position to move.
    }

    public void onLogRecord(String text) {
        Log.i("TXLivePlayer", text);
    }
}
