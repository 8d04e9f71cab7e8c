/*
 * Device entry with id, image and name, plus a boolean isCheck that is false unless set.
 */
package com.dorbeza.nongbabi.data.entity;

public class DeviceListEntity {

    public String facility_id;
    public String img;
    public String name;
    public boolean isCheck;
}
