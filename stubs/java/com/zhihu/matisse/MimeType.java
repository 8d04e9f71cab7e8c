// Stand-in for Matisse MimeType: the media types a pick may return.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Matisse has more types, such as GIF and MPEG, so ofVideo here gives just five.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofVideo() {
        EnumSet<MimeType> set = EnumSet.noneOf(MimeType.class);
        for (MimeType t : values()) {
            if (t.mimeTypeName.startsWith("video/")) set.add(t);
        }
        return set;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
