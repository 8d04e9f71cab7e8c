/*
 * Profile summary with the same nine fields as MineEntity.ItemBean; attent and fans are kept as
 * strings.
 */
package com.dorbeza.nongbabi.data.entity;

public class MineTopEntity {

    public int category;
    public String img;
    public String nick_name;
    public String integral;
    public int grade_id;
    public String signature;
    public String balance;
    public String attent;
    public String fans;

}
