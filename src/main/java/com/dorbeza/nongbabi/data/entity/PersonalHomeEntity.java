/*
 * Holds a user's personal home page: the profile in MemberBean, a total int, and posts as
 * TripEntity.ComplexListBean entries, whose getItemType chooses each row's layout.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class PersonalHomeEntity {

    public MemberBean member;
    public int total;

    /**
     * Elements use TripEntity.ComplexListBean, not the nested ComplexListBean declared below.
     */
    public List<TripEntity.ComplexListBean> complex_list;

    public static class MemberBean {

        public int category;
        public String img;
        public String nick_name;
        public int grade_id;
        public String signature;
        /**
         * attent is an int here, but fans is a string.
         */
        public int attent;
        public String fans;
        public int is_attent;
    }

    public static class ComplexListBean {
        public String add_time;
        public String address;
        public String city;
        public String area;
        public String content;
        public String type;
        public int total_img;
        public String id;
        public List<ImgListBean> img_list;

        public static class ImgListBean {

            public String img;
            public String scale;
        }
    }
}
