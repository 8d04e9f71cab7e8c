/*
 * Holds data for a released post: a qrcode, the poster's nick_name and user_img, the text,
 * location parts and images as ImageEntity.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class ReleaseEntity {

    public String qrcode;
    public String small_type;
    public String user_img;
    public String nick_name;
    public String content;
    public String address;
    public String province;
    public String city;
    public String area;
    public List<ImageEntity> img;
}
