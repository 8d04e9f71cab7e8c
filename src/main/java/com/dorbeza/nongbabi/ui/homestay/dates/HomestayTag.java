/*
 * Holds one public integer id, which defaults to 0.
 */
package com.dorbeza.nongbabi.ui.homestay.dates;

public class HomestayTag {
    public int id;
}
