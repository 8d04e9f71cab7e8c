/*
 * Goods detail payload holding the good, with its prices, location, seller and flag fields, plus
 * its comments. Each comment carries images and its replies.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class GoodDetailEntity {
    public GoodBean good;
    public List<CommentBean> comment_list;

    public static class GoodBean {
        public String id;
        public String name;
        public String user_id;
        /**
         * The flags is_like, is_attent and is_collect are ints, while is_express is a string, so
         * compare each one as its own type.
         */
        public int is_like;
        public String price;
        public String express_price;
        public String sale;
        public String unit;
        public List<ImageEntity> img;
        public String content;
        public int like;
        public String latitude;
        public String longitude;
        public String address;
        public String province;
        public String city;
        public String area;
        public String is_express;
        public String user_name;
        public String user_img;
        public String distance;
        public int is_attent;
        public String lag_list;
        public int grade_id;
        public int category;
        public int is_collect;
    }

    public static class CommentBean {
        public String id;
        public String comment_id;
        public String user_id;
        public String add_time;
        public String content;
        public String user_img;
        public String user_name;
        public List<ImageEntity> img;
        public int reply_comment_total;
        public List<ReplyComment> reply_comment;
        public int is_self;
        /**
         * Starts at 1. CommentBean has a no-argument constructor, so Gson keeps this value unless
         * the JSON supplies change_number.
         */
        public int change_number = 1;
    }

    public static class ReplyComment {
        public String content;
        public String complex_id;
        public String add_time;
        public String user_id;
        public String user_name;
        public int is_self;
    }
}
