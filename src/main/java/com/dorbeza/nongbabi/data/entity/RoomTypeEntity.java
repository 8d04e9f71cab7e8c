/*
 * One room type with its id and name, plus an isCheck selection flag that is not among the sample
 * keys and starts false.
 */
package com.dorbeza.nongbabi.data.entity;

public class RoomTypeEntity {

    /**
     * room_type_id : 1
     * name : d的无 -  大床 12345679
     */

    public boolean isCheck;
    public String room_type_id;
    public String name;
}
