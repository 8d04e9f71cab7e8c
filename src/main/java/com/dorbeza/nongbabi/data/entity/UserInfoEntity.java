/*
 * Basic user info as three strings: nick_name, img and user_id.
 */
package com.dorbeza.nongbabi.data.entity;

public class UserInfoEntity {


    public String nick_name;
    public String img;
    public String user_id;
}
