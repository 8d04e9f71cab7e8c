/*
 * Plain list item holder with public fields for coordinates, media paths, author details, counts
 * and several int status values; precautions and travel_arrangements are untyped Object.
 */
package com.dorbeza.nongbabi.data.entity;

public class VideoListEntity {
    /**
     * MY is 0 and ALL is 1.
     */
    public static int MY=0;
    public static int ALL=1;
    public String id;
    public String longitude;
    public String latitude;
    public Object precautions;
    public String lag_list;
    public Object travel_arrangements;
    public int grade_id;
    public int is_like;
    public int is_collect;
    public int is_attent;
    public String user_id;
    public String user_img;
    public String user_name;
    public String img;
    public String video;
    public String content;
    public int like;
    public String comment;
    public String address;
    public int category;
    public String distance;
}
