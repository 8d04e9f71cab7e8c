// Stand-in for Matisse (image/video picker): the pick is asked of the host with ACTION_GET_CONTENT, and results are read from the answer (extras extra_result_selection / extra_result_selection_path, or the intent's data / clip data).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    /** Resolves content uris of answers; set by the last from(). */
    private static Context appContext;
    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
        if (activity != null) appContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ArrayList<Uri> given = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (given != null) return given;
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            for (String p : paths) uris.add(Uri.fromFile(new File(p)));
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public static List<String> obtainPathResult(Intent data) {
        if (data != null) {
            ArrayList<String> given = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
            if (given != null) return given;
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = path(uri);
            if (path != null) paths.add(path);
        }
        return paths;
    }

    /** A file uri is its path; a content uri is the file the media store records for it. */
    private static String path(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || appContext == null) return null;
        try (Cursor c = appContext.getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException e) {
            // not a media store item
        }
        return null;
    }
}
