/*
 * Shows a full-screen local video in a Tencent live player and lets the user choose a cover frame
 * in a popup. initToolbar sets videoPath, and initUI builds the player and starts playback only if
 * that path is non-empty. The playerStarted and pausedForResume flags link onPause and onResume,
 * so only a player that really started is paused and resumed. onDestroy stops the player before
 * dropping its references, and the cover popup gets its frames from a TXVideoEditer that is
 * released whenever it is replaced.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.apply.weight.SelectCoverPopup;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.TCVideoView;
import com.dorbeza.nongbabi.weight.FadeAnimator;
import com.lxj.xpopup.XPopup;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.ugc.TXVideoEditer;

public class PreviewVideoActivity extends BaseActivity implements ITXLivePlayListener {

    /**
     * Set only when startPlay returns 0 and cleared by stopPlayback; the pause and resume hooks
     * touch the player only while it is true.
     */
    boolean playerStarted = false;
    /**
     * When true, onPause leaves the player running and pausedForResume stays false.
     */
    boolean keepPlaying = false;
    /**
     * Marks a pause made by onPause, so onResume resumes only playback that it paused itself.
     */
    boolean pausedForResume = false;
    private TXLivePlayer livePlayer = null;
    private TXLivePlayConfig playConfig = null;
    private String videoPath;
    private long videoDuration;
    private long lastPlayPosition = 0;
    private boolean isPlayerPrepared = false;

    private TXVideoEditer videoEditor;
    private SeekBar seekBar;

    @BindView(R.id.video_view)
    TCVideoView mTXCloudVideoView;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_video;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        // Fixed file under the device data directory; initUI plays nothing if this is left empty.
        videoPath = Environment.getDataDirectory() + "/test.mp4";
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setImmersive(activity);
        StatusBarUtils.offsetViewForStatusBar(activity, btnBack);
        livePlayer = new TXLivePlayer(this);
        playConfig = new TXLivePlayConfig();

        if (!TextUtils.isEmpty(videoPath)) {
            startPlayback();
        }
    }

    @Override
    protected void initData() {
        AppLog.logPotato("onCreate: mVideoPath = " + videoPath + "," + "mVideoDuration = " + videoDuration);
    }

    /**
     * Wires the player to the bound video view and this listener with software decoding, then
     * starts local-file playback; returns whether the start succeeded.
     */
    private boolean startPlayback() {

        livePlayer.setPlayerView(mTXCloudVideoView);
        livePlayer.setPlayListener(this);
        livePlayer.enableHardwareDecode(false);
        livePlayer.setRenderRotation(0);
        livePlayer.setRenderMode(0);
        livePlayer.setConfig(playConfig);

        int result = livePlayer.startPlay(videoPath, TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO);
        AppLog.logPotato("result:" + result);
        // A nonzero start result leaves playerStarted false, so the pause, resume and replay paths
        // never act on a player that did not start.
        if (result != 0) {
            return false;
        }
        playerStarted = true;
        return true;
    }

    @OnClick({R.id.btn_back, R.id.tv_cover, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_cover:
                showCoverPopup();
                break;
        }
    }

    private SelectCoverPopup coverPopup;

    private void showCoverPopup() {
        coverPopup = new SelectCoverPopup(activity);
        // The callback keeps its own final reference, so thumbnails from this editor go into this
        // popup even if a later tap replaces coverPopup.
        final SelectCoverPopup popup = coverPopup;
        if (videoEditor != null) {
            // Releases the editor from an earlier tap before a new one is made, so only one holds
            // the video at a time.
            videoEditor.release();
        }
        videoEditor = new TXVideoEditer(activity);
        videoEditor.setVideoPath(videoPath);
        // Requests 10 thumbnails of 100 by 100 pixels, each delivered to onThumbnail on its own.
        videoEditor.getThumbnail(10, 100, 100, false, new TXVideoEditer.TXThumbnailListener() {
            @Override
            public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
                popup.addBitmap(bitmap);
                // The popup is set up once, after the tenth bitmap; runOnUiThread makes init run
                // on the UI thread whichever thread delivers the thumbnail.
                if (popup.bitmaps.size() == 10) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popup.init();
                        }
                    });
                }
            }
        });

        // The popup is shown right away, before any thumbnails arrive, and is filled later when
        // init runs.
        new XPopup.Builder(activity).customAnimator(new FadeAnimator()).asCustom(coverPopup).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTXCloudVideoView.onResume();
        if (playerStarted) {
            if (pausedForResume) {
                livePlayer.resume();
                pausedForResume = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        mTXCloudVideoView.onPause();
        if (playerStarted && !keepPlaying) {
            livePlayer.pause();
            pausedForResume = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback while livePlayer is still set; stopPlayback skips its work once the field
        // is null.
        stopPlayback(true);
        livePlayer = null;
        playConfig = null;
        mTXCloudVideoView = null;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
        if (videoEditor != null) {
            videoEditor.release();
            videoEditor = null;
        }
    }

    private void stopPlayback(boolean isNeedClearLastImg) {
        if (livePlayer != null) {
            // The listener is removed before stopping, so no play events reach this activity
            // during or after teardown.
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(isNeedClearLastImg);
            playerStarted = false;
        }
    }

    @Override
    public void onPlayEvent(int EvtID, Bundle param) {
        // The null check matters because onDestroy clears the view field while events may still
        // arrive.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.setLogText(null, param, EvtID);
        }

        // 2006: playback reached the end, play again
        if (EvtID == 2006) {
            livePlayer.resume();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }
}
