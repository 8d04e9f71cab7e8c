/*
 * Form payload for editing a release. It holds location, descriptive text, farmer, room, pricing
 * and time fields as strings, plus one image list.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class EditReleaseEntity {
    public String province;
    public String city;
    public String area;
    public String latitude;
    public String longitude;
    public String address;
    public String name;
    public String precautions;
    public String travel_arrangements;
    public String content;
    /**
     * facility_list and lag_list are single strings, each paired with a matching _id string, not
     * Java lists.
     */
    public String facility_list;
    public String facility_list_id;
    public String farmer_id;
    public String farmer_name;
    public String room_type;
    public String dining;
    public String is_express;
    public String stock;
    public String check_in;
    public String check_out;
    /**
     * The only field typed as a list; it holds ImageEntity objects.
     */
    public List<ImageEntity> img;
    public String room_type_id;
    public String lag_list_id;
    public String price;
    public String unit;
    public String s_time;
    public String e_time;
    public String lag_list;
    public String child_price;
    public String adult_price;
    public String max_number;
}
