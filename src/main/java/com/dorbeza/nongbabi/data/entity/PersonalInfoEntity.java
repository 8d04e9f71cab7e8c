/*
 * Editable profile fields, all strings, including birthday and sex.
 */
package com.dorbeza.nongbabi.data.entity;

public class PersonalInfoEntity {

    public String nick_name;
    public String signature;
    public String birthday;
    public String city;
    public String sex;
    public String img;
}
