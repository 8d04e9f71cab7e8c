// Stand-in for Tencent LiteAV TXVideoEditer: cover thumbnails taken evenly over the video with the host's MediaMetadataRetriever (a blank frame where the host cannot decode one), delivered on the main looper.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class TXVideoEditer {
    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private String videoPath;

    public TXVideoEditer(Context context) {
    }

    /** 0 when the file exists, -1 otherwise. */
    public int setVideoPath(String path) {
        videoPath = path;
        return path != null && new File(path).isFile() ? 0 : -1;
    }

    /**
     * Unlike the SDK, fast is ignored and every frame is decoded inside one task on the main
     * thread, so the UI waits until all count frames are done.
     */
    public void getThumbnail(final int count, final int width, final int height, boolean fast,
                             final TXThumbnailListener listener) {
        final String path = videoPath;
        if (listener == null || count <= 0 || path == null || !new File(path).isFile()) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                long duration = 0;
                boolean readable = true;
                try {
                    r.setDataSource(path);
                    String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    duration = d == null ? 0 : Long.parseLong(d);
                } catch (RuntimeException e) {
                    readable = false;
                }
                for (int i = 0; i < count; i++) {
                    long timeMs = duration * i / count;
                    Bitmap frame = null;
                    if (readable) {
                        try {
                            frame = r.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        } catch (RuntimeException e) {
                            frame = null;
                        }
                    }
                    listener.onThumbnail(i, timeMs, frame == null ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            : Bitmap.createScaledBitmap(frame, width, height, true));
                }
                try {
                    r.release();
                } catch (Exception ignored) {
                    // nothing held
                }
            }
        });
    }

    /** Thumbnails asked for after this take no video. */
    public void release() {
        // Only forgets the path; a getThumbnail task that was already posted still runs on its own
        // copy of it.
        videoPath = null;
    }
}
