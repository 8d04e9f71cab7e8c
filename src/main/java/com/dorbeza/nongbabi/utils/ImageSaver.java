/*
 * Saves an image to the public Pictures folder on external storage and reports the result with
 * toasts. The image comes either from a URL downloaded through Glide or from a Bitmap encoded as
 * PNG. Each public method does its work on a fresh single-thread executor and posts every toast
 * back through a main-looper Handler. After a file is written, MediaScannerConnection scans it,
 * and the success toast appears only when that scan calls back. copyStream is the helper the URL
 * path uses to copy Glide's cached file into the new one.
 */
package com.dorbeza.nongbabi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSaver {
    public static void saveUrlToGallery(final Context context, final String url) {
        // Toasts must be shown on the main thread, so the worker posts each one through this
        // handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each call gets its own executor, so calls do not share a queue; the shutdown after
        // execute lets the submitted task finish and then ends the thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // 通过图片加载库下载并取得缓存文件
                File cacheFile = null;
                try {
                    // submit().get() blocks this worker until Glide has the image in its disk
                    // cache and returns that file; any load failure or interruption is caught and
                    // leaves cacheFile null.
                    cacheFile = Glide.with(context).downloadOnly().load(url).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a cached file there is nothing to copy, so the not-found toast is shown
                // and the task ends here.
                if (cacheFile == null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                try {
                    // The name is the current time in milliseconds plus .jpg; a leftover file with
                    // that name is deleted and an empty one is created before copying.
                    File fileNew = new File(savePath, System.currentTimeMillis() + ".jpg");
                    if (fileNew.exists()) {
                        fileNew.delete();
                    }
                    fileNew.createNewFile();
                    InputStream inputStream = new FileInputStream(cacheFile);
                    // copyStream closes inputStream itself; on a false result the partial file is
                    // removed, and the thrown IOException sends control to the catch below.
                    if (!copyStream(fileNew, inputStream)) {
                        fileNew.delete();
                        throw new IOException("copy failed");
                    }
                    // Scanning adds the file to the media store so gallery apps list it; the
                    // success toast waits for the scan callback and is then posted back to the
                    // main thread.
                    MediaScannerConnection.scanFile(context, new String[]{fileNew.getAbsolutePath()}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {

                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                } catch (IOException e) {
                    // Any IOException from createNewFile, from opening the cached file or from a
                    // failed copy ends with the storage-permission toast.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "没有保存权限，保存功能无法使用", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        executorService.shutdown();
    }

    /**
     * Copies inputStream into toFile in 8 KB chunks until read returns -1, then returns true; an
     * IOException while opening, reading or writing makes it return false. The finally block
     * closes both streams in every case, and errors on close are only logged.
     */
    private static boolean copyStream(File toFile, InputStream inputStream) {
        BufferedOutputStream o = null;
        try {
            o = new BufferedOutputStream(new FileOutputStream(toFile));
            byte data[] = new byte[1024 * 8];
            int len = 0;
            while ((len = inputStream.read(data, 0, 1024 * 8)) != -1) {
                o.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (o != null) {
                try {
                    o.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Same flow as saveUrlToGallery, but for an in-memory Bitmap: the PNG is written on the worker
     * thread, then scanned, and a toast reports success or failure.
     */
    public static void saveBitmapToGallery(final Context context, final Bitmap bitmap) {
        final Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
                    File dir = new File(savePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The name is the current milliseconds plus .png; there is no delete step
                    // here, because FileOutputStream truncates any file that already has this
                    // name.
                    File fileNew = new File(savePath, System.currentTimeMillis() + ".png");
                    FileOutputStream fos = new FileOutputStream(fileNew);
                    try {
                        // PNG is lossless, so Android ignores the quality value 90 here.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.flush();
                    } finally {
                        // Closing in finally releases the file even if compress or flush throws;
                        // the exception still reaches the outer catch.
                        fos.close();
                    }
                    MediaScannerConnection.scanFile(context, new String[]{fileNew.getAbsolutePath()}, new String[]{"image/png"}, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // Any exception in the steps above is logged and answered with the failure
                    // toast on the main thread.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.showToast(context, "保存失败");
                        }
                    });
                }
            }
        });
        executorService.shutdown();
    }
}
