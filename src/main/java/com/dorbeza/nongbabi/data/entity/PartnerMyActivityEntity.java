/*
 * One activity in a partner's own list, with status and is_delete as ints and everything else as
 * strings, including order_id, user_name and user_img.
 */
package com.dorbeza.nongbabi.data.entity;

public class PartnerMyActivityEntity {

    public String id;
    public String s_time;
    public String e_time;
    public String name;
    public String travel_arrangements;
    public String img;
    public String type;
    public int status;
    public String address;
    public String add_time;
    public String order_id;
    public int is_delete;
    public String user_name;
    public String user_img;
}
