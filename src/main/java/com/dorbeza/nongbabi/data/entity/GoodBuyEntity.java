/*
 * Purchase-screen payload for goods. It holds integral settings shared with FoodBuyEntity and two
 * address records, extract and extract2, that have the same shape.
 */
package com.dorbeza.nongbabi.data.entity;

public class GoodBuyEntity {

    public FoodBuyEntity.IntegralBean integral;
    public ExtractBean extract;
    public ExtractBean extract2;

    public static class ExtractBean {

        public String shoping_address_id;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String area;
        public String address;
    }
}
