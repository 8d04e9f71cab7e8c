/*
 * Login result strings: two tokens, the user's img and nick_name, and an invite_code.
 */
package com.dorbeza.nongbabi.data.entity;

public class TokenEntity {

    public String ry_token;
    public String token;
    public String img;
    public String nick_name;
    public String invite_code;
}
