/*
 * Home screen payload with carousel, plate, theme, temperature, country tags and guides, plus a
 * list of complex items. ComplexListBean picks one of two view types from its type string.
 */
package com.dorbeza.nongbabi.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeEntity {
    public List<CarouselBean> carousel;
    public List<PlateBean> plate;
    public int category;
    public List<ThemeBean> theme;
    public String refund;
    public TemperatureBean temperature;
    public List<CountryLagsBean> country_lags;
    /**
     * An int count, while like and buy inside ComplexListBean are strings.
     */
    public int activity_num;
    public List<CountryGuideListBean> country_guide_list;
    public List<ComplexListBean> complex_list;


    public static class CountryLagsBean {

        public String lags_id;
        public String name;
    }

    public static class CarouselBean {

        public String img;
        public String name;
        public String activity_id;
    }

    public static class PlateBean {

        public String img;
        public String title;
    }

    public static class ThemeBean {

        public String img;
        public String name;
        public String activity_id;
    }

    public static class TemperatureBean {

        /**
         * Night and day temperatures arrive as strings, not parsed numbers.
         */
        public String tempNight;
        public String tempDay;
    }

    public static class CountryGuideListBean {

        public String img;
        public String name;
        public String type;
        public String id;
        public String lag;
    }

    public static class ComplexListBean implements MultiItemEntity {

        public String id;
        public String name;
        public String address;
        public String img;
        public String status;
        public String content;
        public String s_time;
        public String e_time;
        public String travel_arrangements;
        public String type;
        public String scale;
        public int small_type;
        public String like;
        public int is_like;
        public String user_name;
        public String user_img;
        public String price;
        public String add_time;
        public String buy;
        /**
         * An int, while price, like and buy beside it are strings.
         */
        public int total_img;
        public String distance;

        /**
         * type must not be null, because equals is called on it. Only the exact string "1" gives
         * view type 1; every other value, including empty, gives 2.
         */
        @Override
        public int getItemType() {
            if (type.equals("1")) {
                return 1;
            } else {
                return 2;
            }
        }
    }
}
