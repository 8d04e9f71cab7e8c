/*
 * One received message entry whose getType turns the string type into a number.
 */
package com.dorbeza.nongbabi.data.entity;

import android.text.TextUtils;

public class MsgReceivedEntity {

    public String message_id;
    public String user_img;
    public String user_name;
    public String add_time;
    public String type;
    public String complex_id;
    public String content;
    public int is_attent;
    public String comment;
    public int small_type;
    public String to_id;

    /**
     * Returns 0 when type is null or empty, otherwise parses it, so "2" gives 2; a non-numeric
     * value throws NumberFormatException. The boxed Integer returned is never null.
     */
    public Integer getType() {
        if (!TextUtils.isEmpty(type)) {
            return Integer.parseInt(type);
        }
        return 0;
    }
}
