/*
 * One order row in a list.
 */
package com.dorbeza.nongbabi.data.entity;

public class OrderListEntity {


    public String order_id;
    public String add_time;
    public String user_img;
    public String user_name;
    public String img;
    public String price;
    public String name;
    public String order_money;
    public String order_status_name;
    public int order_status;
    /**
     * num starts as "1", so a row whose num is never set reads as "1".
     */
    public String num="1";
    public String type;
    public String complex_id;
}
