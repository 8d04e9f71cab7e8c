/*
 * One entry in a guide list, built in a single constructor call with a title, an id and a clickId;
 * the ten constants are distinct int codes from 0 through 9.
 */
package com.dorbeza.nongbabi.data.entity;

public class MineGuideEntity {
    public MineGuideEntity(String title, int id,int clickId){
        this.title=title;
        this.id=id;
        this.clickId=clickId;
    }
    public static final int COLLECT=0;
    public static final int ORDER=1;
    public static final int ACTIVITY=2;
    public static final int HISTORY=3;
    public static final int WALLET=4;
    public static final int GOOD=5;
    public static final int FOOD=6;
    public static final int HOMESTAY=7;
    public static final int HOME=8;
    public static final int FARMER=9;
    public String title;
    public int id;
    public int clickId;
}
