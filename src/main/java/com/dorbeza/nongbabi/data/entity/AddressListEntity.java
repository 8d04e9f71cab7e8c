/*
 * Shipping address record that Gson fills from JSON keys with the same names as the fields.
 */
package com.dorbeza.nongbabi.data.entity;

import com.google.gson.annotations.SerializedName;

public class AddressListEntity {

    public String shoping_address_id;
    public String address;
    public String name;
    public String mobile;
    public String province;
    public String area;
    public String city;
    @SerializedName(value = "default")
    public String defaultX;
}
