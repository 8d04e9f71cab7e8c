// Stand-in for GSYVideoPlayer GSYSampleCallBack: a VideoAllCallBack that does nothing unless overridden.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library version has more events, onAutoComplete among them.
 */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
