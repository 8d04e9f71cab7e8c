/*
 * Food detail payload combining one comment, a comment count, the food itself and a list of
 * related complex entries. The comment type comes from RegistrationEntity and the images use
 * ImageEntity, so changes to those classes change how this JSON maps.
 */
package com.dorbeza.nongbabi.data.entity;

import java.io.Serializable;
import java.util.List;

public class FoodDetailEntity {

    public RegistrationEntity.CommentBean comment;
    public int comment_total;
    public FoodBean food;
    public List<ComplexListBean> complex_list;

    /**
     * FoodBean is Serializable. Any object held in its fields, such as the ImageEntity items in
     * img, must also be Serializable when FoodBean is written, or writing throws
     * NotSerializableException.
     */
    public static class FoodBean implements Serializable {

        public String id;
        public String name;
        public String user_id;
        public String price;
        public List<ImageEntity> img;
        public String content;
        public String latitude;
        public String longitude;
        public String address;
        public String province;
        public String city;
        public String area;
        public String dining;
        public String user_name;
        public String user_img;
        public String distance;
        public int is_attent;
        public String lag_list;
        public int grade_id;
        public int is_collect;
        public int category;

        public static class ImgBean {

            public String img;
            public String scale;

        }
    }

    /**
     * Each related entry carries two image lists, img and signup_img, whose item types hold only
     * an img string.
     */
    public static class ComplexListBean {

        public String id;
        public String name;
        public String distance;
        public String lag;
        public int small_type;
        public String lag_list_id;
        public String view_times;
        public String comment;
        public String type;
        public List<ImgBeanX> img;
        public int like;
        public List<SignupImgBean> signup_img;

        public static class ImgBeanX {

            public String img;
        }

        public static class SignupImgBean {

            public String img;
        }
    }
}
