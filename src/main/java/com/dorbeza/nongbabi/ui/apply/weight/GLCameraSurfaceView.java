package com.dorbeza.nongbabi.ui.apply.weight;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorbeza.nongbabi.ui.apply.camera.CameraHelper;
import com.dorbeza.nongbabi.utils.AppLog;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview that records video. The preview runs on the back or front camera and a recording
 * is written as MP4 under NongBabi/Video. finishRecording finishes it and hands the file's path
 * (with the last preview frame) to the OnVideoListener, an empty path when it could not be
 * finished; discardRecording abandons it.
 */
public class GLCameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * True from startRecording until the recording is stopped.
     */
    public boolean recording;
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private MediaRecorder recorder;
    private String videoPath;
    private byte[] lastFrame;
    private boolean surfaceReady;
    private OnVideoListener mOnVideoListener;

    public GLCameraSurfaceView(Context context) {
        this(context, null);
    }

    public GLCameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnVideoListener(OnVideoListener listener) {
        this.mOnVideoListener = listener;
    }

    public void startRecording() {
        if (recording) {
            return;
        }
        if (camera == null) {
            openCamera();
        }
        File dir = new File(Environment.getExternalStorageDirectory() + "/NongBabi/Video/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoPath = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getPath();
        recorder = new MediaRecorder();
        if (camera != null) {
            camera.unlock();
            recorder.setCamera(camera);
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncodingBitRate(3 * 1024 * 1024);
        recorder.setVideoSize(1280, 720);
        recorder.setOrientationHint(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
        recorder.setOutputFile(videoPath);
        if (surfaceReady) {
            recorder.setPreviewDisplay(getHolder().getSurface());
        }
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            AppLog.logVerbose("record failed: " + e);
            releaseRecorder();
        }
    }

    /**
     * Abandons a running recording (leaving the screen): the file is deleted and nothing is
     * reported. Does nothing when not recording.
     */
    public void discardRecording() {
        String path = endRecording();
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }

    /**
     * Finishes a running recording and reports its file, then starts the preview afresh.
     */
    public void finishRecording() {
        boolean wasRecording = recording;
        String path = endRecording();
        releaseCamera();
        openCamera();
        if (wasRecording && mOnVideoListener != null) {
            mOnVideoListener.onVideoSaved(path, lastFrame);
        }
    }

    /**
     * Stops the recorder; answers the file written, "" when it could not be finished, null when
     * nothing was recording.
     */
    private String endRecording() {
        if (!recording) {
            return null;
        }
        recording = false;
        String path = videoPath;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any data was written: the file is unusable.
            new File(path).delete();
            path = "";
        }
        releaseRecorder();
        return path;
    }

    /**
     * Turns to the other camera when there is one; ignored while recording.
     */
    public void switchCamera() {
        if (recording || new CameraHelper(getContext()).getCameraCount() < 2) {
            return;
        }
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        openCamera();
    }

    private void openCamera() {
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            AppLog.logVerbose("camera unavailable: " + e);
            camera = null;
            return;
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                lastFrame = data;
            }
        });
        if (surfaceReady) {
            try {
                camera.setPreviewDisplay(getHolder());
            } catch (IOException e) {
                AppLog.logVerbose("preview failed: " + e);
            }
        }
        camera.startPreview();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
                // Already locked when the recorder never took the camera.
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        releaseCamera();
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        discardRecording();
        releaseCamera();
    }

    public interface OnVideoListener {
        void onVideoSaved(String path, byte[] bytes);
    }
}
