/*
 * Records a camera video with a countdown shown on a progress bar, or picks a video from the
 * gallery, then opens ReleaseTrendsActivity. Both paths grab a frame with MediaMetadataRetriever
 * and save it as a bitmap. The frame path and the video path are passed on in a bundle, and this
 * screen finishes. The take and next buttons start recording, or stop it with a check on the
 * minimum length. The timer's onFinish stops it when time runs out, and back or destroy discard
 * the recording and cancel the timer.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.apply.weight.GLCameraSurfaceView;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.surface_view)
    GLCameraSurfaceView mCamera;
    @BindView(R.id.btn_take)
    ImageButton btnTake;
    @BindView(R.id.btn_next)
    ImageButton btnNext;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_turn)
    ImageButton btnTurn;
    @BindView(R.id.seek)
    ProgressBar seek;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Set from the camera callback just before the path is handed on; read nowhere else.
     */
    private String recordedVideoPath;
    private List<String> selectedVideoPaths;
    /**
     * Made anew each time recording starts; every stop path cancels it when it is not null.
     */
    private CountDownTimer recordTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initUI() {
        setupCameraCallback();
    }

    private void setupCameraCallback() {
        mCamera.setOnVideoListener(new GLCameraSurfaceView.OnVideoListener() {
            @Override
            public void onVideoSaved(String path, byte[] bytes) {
                // An empty path from the camera is ignored, and the user stays on this screen.
                if (!TextUtils.isEmpty(path)) {
                    recordedVideoPath = path;
                    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                    metadataRetriever.setDataSource(path);
                    // getFrameAtTime with no argument takes a frame from the video, which is saved
                    // as the cover image.
                    String savedPath = CommonUtils.saveBitmap(metadataRetriever.getFrameAtTime());
                    releaseRetriever(metadataRetriever);
                    Bundle bundle = new Bundle();
                    // Bundle keys: p0 is 1, p1 is the saved frame path and p2 is the video path;
                    // the album result path fills the same keys.
                    bundle.putInt("p0", 1);
                    bundle.putString("p1", savedPath);
                    bundle.putString("p2", recordedVideoPath);
                    NavigationHelper.startActivityWithBundle(activity, ReleaseTrendsActivity.class, bundle);
                    finish();
                }
            }
        });
    }

    /**
     * Elapsed whole seconds: the bar's max minus the seconds left.
     */
    private long elapsedSeconds = 0;

    /**
     * The duration is in milliseconds; ticks come once a second and update the bar and the time
     * label.
     */
    private void createRecordTimer(long recordDuration) {
        // The extra 200 ms keeps each tick's whole-second division on the intended second when a
        // tick arrives a little late.
        recordTimer = new CountDownTimer(recordDuration + 200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("ygy", "l:" + millisUntilFinished);
                long secondsLeft = millisUntilFinished / 1000;
                Log.i("ygy", "l/1000:" + secondsLeft);
                // Example with a bar max of 15: a 15200 ms timer ticks first at about 15200 ms
                // left, which gives 15 seconds left and 0 elapsed; the next tick is near 14200 ms
                // left, which gives 1 elapsed.
                elapsedSeconds = seek.getMax() - secondsLeft;

                Log.i("ygy", "time:" + elapsedSeconds);
                seek.setProgress((int) elapsedSeconds);

                // Single digits get a leading zero, so 7 shows as 00:07 and 12 as 00:12.
                if (elapsedSeconds < 10) {
                    tvTime.setText("00:0" + elapsedSeconds);
                } else {
                    tvTime.setText("00:" + elapsedSeconds);
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the recording is finished with the same call used to stop by
                // hand.
                mCamera.finishRecording();
            }
        };
    }

    @OnClick({R.id.btn_take, R.id.btn_next, R.id.btn_back, R.id.btn_turn, R.id.btn_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_take:
                // Timer length is the bar max in seconds times 1000, so the bar fills exactly at
                // its max.
                if (!mCamera.recording) {
                    mCamera.startRecording();
                    createRecordTimer(seek.getMax() * 1000);
                    recordTimer.start();
                } else {
                    // Progress is whole seconds elapsed, so stopping is refused before 5 seconds
                    // and recording goes on.
                    if (seek.getProgress() < 5) {
                        CommonUtils.showToast(activity, "至少录制5秒钟");
                        return;
                    }
                    if (recordTimer != null) {
                        recordTimer.cancel();
                    }
                    mCamera.finishRecording();
                }
                break;
            case R.id.btn_next:
                // Same 5-second minimum as the take button; it applies even when not recording,
                // and then no action is taken.
                if (seek.getProgress() < 5) {
                    CommonUtils.showToast(activity, "至少录制5秒钟");
                    return;
                }

                // Cancels the timer before finishing, so onFinish cannot finish the same recording
                // a second time.
                if (mCamera.recording) {
                    if (recordTimer != null) {
                        recordTimer.cancel();
                    }
                    mCamera.finishRecording();
                }
                break;
            case R.id.btn_back:
                // Back is ignored while recording, so a running recording can only end through
                // take, next or the timer.
                if (!mCamera.recording) {
                    finish();
                }
                break;
            case R.id.btn_turn:
                mCamera.switchCamera();
                break;
            case R.id.btn_album:
                if (mCamera.recording) {
                    return;
                }
                // Opens a video-only picker with camera capture through the app file provider; the
                // result comes back in onActivityResult with request code 23.
                Matisse.from(activity)
                        .choose(MimeType.ofVideo())
                        .countable(false)
                        .capture(true)
                        .showSingleMediaType(true)
                        .captureStrategy(new CaptureStrategy(true, "com.dorbeza.nongbabi.fileprovider"))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(23);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the picker's request code and a successful result; a cancelled pick leaves
        // this screen open.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectedVideoPaths = Matisse.obtainPathResult(data);
                // Only the first chosen path is used, and an empty list does nothing.
                if (selectedVideoPaths.size() > 0) {
                    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                    metadataRetriever.setDataSource(selectedVideoPaths.get(0));
                    String savedPath = CommonUtils.saveBitmap(metadataRetriever.getFrameAtTime());
                    releaseRetriever(metadataRetriever);
                    Bundle bundle = new Bundle();
                    bundle.putInt("p0", 1);
                    bundle.putString("p1", savedPath);
                    bundle.putString("p2", selectedVideoPaths.get(0));
                    NavigationHelper.startActivityWithBundle(activity, ReleaseTrendsActivity.class, bundle);
                    finish();
                }
            }
        }
    }

    /**
     * Release errors are swallowed so a failed cleanup cannot stop the navigation that follows.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (mCamera != null) {
            mCamera.discardRecording();
        }
        // Both back and destroy discard the recording and cancel the timer, so it does not keep
        // ticking after the screen goes.
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // Same discard and cancel as back, so a screen closed by any route leaves no recording or
        // timer running.
        if (mCamera != null) {
            mCamera.discardRecording();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        super.onDestroy();
    }
}
