/*
 * One row in an activity order list, with every field a string; it implements Serializable so a
 * whole row can be serialized.
 */
package com.dorbeza.nongbabi.data.entity;

import java.io.Serializable;

public class MyActivityListEntity implements Serializable{

    public String order_id;
    public String order_money;
    public String order_status;
    public String order_status_name;
    public String name;
    public String travel_arrangements;
    public String add_time;
    public String complex_id;
    public String img;
}
