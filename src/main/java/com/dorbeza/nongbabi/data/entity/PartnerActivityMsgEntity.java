/*
 * One signup notice for a partner's activity, holding the signup and user ids, the user's name,
 * the s_time and e_time span, the address, add_time and an image, all as strings.
 */
package com.dorbeza.nongbabi.data.entity;

public class PartnerActivityMsgEntity {

    public String signup_id;
    public String user_id;
    public String user_name;
    public String s_time;
    public String e_time;
    public String address;
    public String add_time;
    public String img;
}
