package com.dorbeza.nongbabi.data.entity;

/**
 * Like response. data is an int, 14 in the sample above.
 */
public class LikeEntity {

    /**
     * code : 1
     * message : success
     * data : 14
     */

    public int code;
    public String message;
    public int data;
}
