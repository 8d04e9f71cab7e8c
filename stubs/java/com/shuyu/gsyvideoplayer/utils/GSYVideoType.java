// Stand-in for GSYVideoPlayer GSYVideoType: the global hardware-decoding switch.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static boolean mediaCodec;

    private GSYVideoType() {
    }

    /**
     * Only stores the flag; no decoder changes.
     */
    public static void enableMediaCodec() {
        mediaCodec = true;
    }

    public static void disableMediaCodec() {
        mediaCodec = false;
    }

    public static boolean isMediaCodec() {
        return mediaCodec;
    }
}
