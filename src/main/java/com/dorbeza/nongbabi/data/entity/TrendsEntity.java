/*
 * Holds a dynamic post's detail: the post in DynamicBean, comment_total, and comments as
 * CommentBean entries that nest replies of type GoodDetailEntity.ReplyComment. CommentBean is also
 * the comment type of TripEntity.ComplexListBean and MyCollectionEntity.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class TrendsEntity {

    public DynamicBean dynamic;
    public int comment_total;
    public List<CommentBean> comment_list;

    public static class DynamicBean {

        public String user_id;
        public String user_img;
        public String user_name;
        /**
         * small_type is a string here, while TripEntity.ComplexListBean keeps it as an int.
         */
        public String small_type;
        public String add_time;
        public String address;
        public String lag_list;
        public String content;
        public String latitude;
        public String longitude;
        public String area;
        public String province;
        public String city;
        public String id;
        public int grade_id;
        public int category;
        public String video;
        public int is_like;
        public int is_attent;
        public int is_collect;
        public List<ImageEntity> img;
        public String distance;
        public int is_self;
        public int like;
    }

    public static class CommentBean {

        public String comment_id;
        public String user_id;
        public String user_name;
        public String content;
        public String add_time;
        public String user_img;
        public int is_self;
        public int reply_comment_total;
        public List<GoodDetailEntity.ReplyComment> reply_comment;
        /**
         * change_number starts at 1, not 0, in every new instance.
         */
        public int change_number=1;

        public List<ImageEntity> img;
    }
}
