/*
 * One activity row with its time span, place, status, price and buy value, all kept as strings; it
 * is the element type of LandscapeDetailEntity.activity_list.
 */
package com.dorbeza.nongbabi.data.entity;

public class ItemEntity {
    public String id;
    public String s_time;
    public String e_time;
    public String name;
    public String travel_arrangements;
    public String img;
    public String type;
    public String status;

    public String address;
    public String distance;
    public String buy;
    public String price;
}
