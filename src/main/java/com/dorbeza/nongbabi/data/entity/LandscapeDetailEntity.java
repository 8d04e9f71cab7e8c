/*
 * Holds a scenic-spot detail response: the place itself in TripBean, one comment in the
 * RegistrationEntity.CommentBean shape, a separate comment_total, and activities as ItemEntity
 * rows.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class LandscapeDetailEntity {

    public TripBean trip;
    public RegistrationEntity.CommentBean comment;
    public int comment_total;
    /**
     * Elements are ItemEntity, not the nested ActivityListBean; ItemEntity carries the same fields
     * plus status, buy and price.
     */
    public List<ItemEntity> activity_list;


    public static class TripBean {

        public String user_img;
        public String user_id;
        public String user_name;
        public int category;
        public String latitude;
        public String longitude;
        public String area;
        public String city;
        public String province;
        public String id;
        public int grade_id;
        public String name;
        public String address;
        public String content;
        public int is_attent;
        public int is_collect;
        public String distance;
        public String matching;
        public String lag_list;
        /**
         * like and is_like are ints here, whereas TripEntity.ComplexListBean keeps like as a
         * string.
         */
        public int like;
        public int is_like;
        public List<ImageEntity> img;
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
}
