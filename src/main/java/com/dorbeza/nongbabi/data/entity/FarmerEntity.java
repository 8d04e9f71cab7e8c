/*
 * Farmer record with name, id, mobile number and a remark.
 */
package com.dorbeza.nongbabi.data.entity;

public class FarmerEntity {
    public String name;
    public String farmer_id;
    public String mobile;
    public String remark;
}
