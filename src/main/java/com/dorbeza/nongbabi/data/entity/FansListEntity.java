/*
 * Fan list row with user id, image, nickname and signature; is_attent is an int.
 */
package com.dorbeza.nongbabi.data.entity;

public class FansListEntity {
    public String user_id;
    public int is_attent;
    public String img;
    public String nick_name;
    public String signature;
}
