/*
 * Result of an upload: an img string and a scale string, which toStringAry returns as a two-slot
 * array.
 */
package com.dorbeza.nongbabi.data.entity;

import android.text.TextUtils;

public class UploadEntity {

    public String img;
    public String scale;

    /**
     * Slot 0 holds img and slot 1 holds scale; a null or empty value leaves its slot null, so img
     * "a.png" with scale "" yields {"a.png", null}.
     */
    public String[] toStringAry() {
        String[] tempAry = new String[2];
        if (!TextUtils.isEmpty(img)) {
            tempAry[0] = img;
        }
        if (!TextUtils.isEmpty(scale)) {
            tempAry[1] = scale;
        }
        return tempAry;
    }

}
