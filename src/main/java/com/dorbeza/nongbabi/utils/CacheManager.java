/*
 * Sums and empties the app's internal and external cache directories through one shared instance.
 * getCacheSize walks both trees recursively and formats the byte total. clearCache deletes their
 * contents depth-first and leaves the two directories in place. A missing external cache directory
 * counts as zero and is skipped.
 */
package com.dorbeza.nongbabi.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (internal and external cache dirs).
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Total size of the cache directories, formatted like "0.0B" or "1.5MB".
     */
    public String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Example: 1,572,864 bytes is divided by 1024 twice to give 1.5, printed as 1.5MB. Sizes
        // from a terabyte up stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory's contents are removed before the directory itself, because delete fails
            // on a non-empty directory. A failed delete is not reported.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
