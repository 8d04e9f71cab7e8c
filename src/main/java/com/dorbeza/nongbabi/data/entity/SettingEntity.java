/*
 * One settings row with left and right texts and its position.
 */
package com.dorbeza.nongbabi.data.entity;

public class SettingEntity {

    public String left;
    public String right;
    public int position;

    /**
     * Takes position first, then left and right, which differs from the field order.
     */
    public SettingEntity(int position,String left, String right) {
        this.left = left;
        this.right = right;
        this.position = position;
    }
}
