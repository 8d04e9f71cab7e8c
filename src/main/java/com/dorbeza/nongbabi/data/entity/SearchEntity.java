/*
 * Holds search results: four lists share the single ListBean shape, and complex_list uses
 * TripEntity.ComplexListBean.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class SearchEntity {

    public List<ListBean> dynamic_list;
    public List<ListBean> activity_list;
    public List<ListBean> trip_list;
    public List<ListBean> good_list;
    public List<TripEntity.ComplexListBean> complex_list;

    public static class ListBean {
        public String id;
        public String name;
        public String comment;
        public String content;
        public String add_time;
        public String type;
        public String like;
        public int status;
        public String img;
        public String user_img;
        public String user_name;
        public String view_times;

        /**
         * unit and price are strings, and small_type is an int.
         */
        public String unit;
        public String price;
        public int small_type;
    }


}
