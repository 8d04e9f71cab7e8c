/*
 * Holds an in-progress listing: an ads string and three lists of tags, activities and trips, with
 * the trip entries typed as the top-level TopListEntity.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class InProgressEntity {
    public String ads;


    public List<LagsListBean> lags_list;
    public List<ActivityListBean> activity_list;
    /**
     * Elements are TopListEntity rather than the nested TripListBean, so the fields of
     * TopListEntity decide what each trip entry carries.
     */
    public List<TopListEntity> trip_list;

    public static class LagsListBean {
        /**
         * lags_id : 1
         * name : 大自然
         */

        public String lags_id;
        public String name;
    }

    public static class ActivityListBean {
        public String id;
        public String s_time;
        public String e_time;
        public String name;
        public String address;
        public String travel_arrangements;
        public String img;
        public String type;
        public String distance;
    }

    public static class TripListBean {

        public String id;
        public String img;
        public String name;
        public String type;
        /**
         * user_img is an untyped list, so readers must cast each element.
         */
        public List<?> user_img;
    }
}
