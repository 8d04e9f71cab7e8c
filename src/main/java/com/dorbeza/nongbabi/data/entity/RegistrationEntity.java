/*
 * Holds an activity detail response: the activity in ActivityBean, one comment with a separate
 * comment_total, and related posts as TripEntity.ComplexListBean. Its CommentBean is also the
 * comment type of HomeStayEntity and LandscapeDetailEntity.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class RegistrationEntity {


    public ActivityBean activity;
    public int comment_total;
    public CommentBean comment;
    /**
     * Posts use TripEntity.ComplexListBean, so their row layout comes from that class's
     * getItemType.
     */
    public List<TripEntity.ComplexListBean> dynamic_list;

    public static class ActivityBean {

        public String view_times;
        public int category;
        public String latitude;
        public String longitude;
        public String area;
        public String city;
        public String province;
        public String id;
        public String user_id;
        public int grade_id;
        public String name;
        public String e_time;
        public String s_time;
        public String travel_arrangements;
        public String address;
        public int is_attent;
        public int is_collect;
        public String distance;
        public String refund;
        /**
         * Prices are strings, and max_number is a string while total_num is an int, so parse
         * before comparing them.
         */
        public String adult_price;
        public String child_price;
        public int total_num;
        public String lag_list;
        public int status;
        public int like;
        public int is_like;
        public String max_number;
        public String precautions;
        public String user_name;
        public String user_img;
        public List<ImageEntity> img;
    }

    /**
     * One comment shared by three detail responses; is_self is an int, and img reuses ImageEntity.
     */
    public static class CommentBean {

        public String user_img;
        public String user_id;
        public String user_name;
        public String content;
        public String add_time;
        public String comment_id;
        public int is_self;
        public List<ImageEntity> img;
    }
}
