/*
 * A title paired with an int image value, both set through the constructor.
 */
package com.dorbeza.nongbabi.data.entity;

public class ApplyItemEntity {
    public String title;
    public int imgs;

    public ApplyItemEntity(String title, int imgs) {
        this.title = title;
        this.imgs = imgs;
    }
}
