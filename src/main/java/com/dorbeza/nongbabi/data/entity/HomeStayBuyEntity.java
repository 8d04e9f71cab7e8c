/*
 * Purchase-screen payload for a homestay, holding the stay's details and images, a travel list and
 * integral settings.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class HomeStayBuyEntity {

    public HomestayBean homestay;
    /**
     * Uses SignUpEntity.TravelListBean, not the TravelListBean nested below, so the JSON for this
     * field maps to that class.
     */
    public List<SignUpEntity.TravelListBean> travel_list;
    /**
     * Has the same fields as FoodBuyEntity.IntegralBean but is a separate type, so one cannot be
     * assigned where the other is expected.
     */
    public IntegralBean integral;

    public static class HomestayBean {

        public String id;
        public String name;
        public String price;
        public List<ImageEntity> img;
        public String content;
        public String room_type;
        public String check_out;

        public static class ImgBean {

            public String img;
            public String scale;
        }
    }

    public static class TravelListBean {

        public String type;
        public String travel_id;
        public String name;
        public String code;
    }

    public static class IntegralBean {

        public String integral;
        public String consume;
        public int discount;
        public String percent_b;
    }

}
