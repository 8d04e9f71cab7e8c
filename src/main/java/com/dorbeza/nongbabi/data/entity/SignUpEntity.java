/*
 * Holds the data for signing up to an activity: the activity itself, the integral figures in
 * IntegralBean, and a travel list whose entries can also be built through TravelListBean's
 * constructor.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class SignUpEntity {

    public ActivityBean activity;
    public IntegralBean integral;
    public List<TravelListBean> travel_list;

    public static class ActivityBean {

        public String id;
        public String name;
        public String travel_arrangements;
        public String precautions;
        public String s_time;
        public String e_time;
        public String address;
        public String adult_price;
        public String child_price;
        /**
         * max_number is an int here, while RegistrationEntity.ActivityBean keeps it as a string.
         */
        public int max_number;
        public String lag_list;
        public String distance;
        public String area;
        public String city;
        public String province;
        public List<ImageEntity> img;
    }

    public static class IntegralBean {
        /**
         * integral : 9.00
         * percent_b : 90
         * consume : 0.90
         * discount : 1
         */

        public String integral;
        public String percent_b;
        public String consume;
        /**
         * discount is an int, while the other three integral figures are strings.
         */
        public int discount;
    }

    public static class TravelListBean {
        /**
         * travel_id : 1
         * name : 1
         * code : 1
         * type : 0
         */

        public String travel_id;
        public String name;
        public String code;
        public String type;

        /**
         * This is the only constructor, so code that builds an entry must pass all four values.
         */
        public TravelListBean(String travel_id, String name, String code, String type) {
            this.travel_id = travel_id;
            this.name = name;
            this.code = code;
            this.type = type;
        }
    }
}
