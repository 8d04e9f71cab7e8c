/*
 * Holds one homestay detail response: the homestay itself in HomestayBean, a single comment in the
 * RegistrationEntity.CommentBean shape, a separate comment_total, and a list of related items.
 * Only HomestayBean and its nested FacilityBean implement Serializable here, so the homestay part
 * can be serialized on its own while the outer object and ComplexListBean cannot.
 */
package com.dorbeza.nongbabi.data.entity;

import java.io.Serializable;
import java.util.List;

public class HomeStayEntity {


    public HomestayBean homestay;

    /**
     * One comment, not a list; the same CommentBean type is used by RegistrationEntity and
     * LandscapeDetailEntity, so changing it affects all three responses.
     */
    public RegistrationEntity.CommentBean comment;
    public int comment_total;
    public List<ComplexListBean> complex_list;

    public static class HomestayBean implements Serializable{

        public int category;
        public int is_attent;
        public String latitude;
        public String longitude;
        public String area;
        public String city;
        public String province;
        public String id;
        public int grade_id;
        public String user_id;
        public String content;
        public String name;
        public String user_img;
        public String user_name;
        public String address;
        public String price;
        public String check_in;
        public String check_out;
        public String room_type;
        public int is_collect;
        public String distance;
        /**
         * Images use the top-level ImageEntity, which is Serializable; serializing a HomestayBean
         * needs every element type in its lists to be Serializable too.
         */
        public List<ImageEntity> img;
        public List<FacilityBean> facility;

        public static class ImgBean {

            public String scale;
            public String img;
        }

        public static class FacilityBean implements Serializable{
            public String name;
            public String img;
        }
    }

    public static class ComplexListBean {

        public String id;
        public String name;
        public String comment;
        public String lag;
        public String lag_list_id;
        public int small_type;
        public String view_times;
        public String distance;
        public String type;
        public int like;
        public List<ImgBeanX> img;
        public List<SignupImgBean> signup_img;

        public static class ImgBeanX {

            public String img;
        }

        public static class SignupImgBean {

            public String img;
        }
    }

}
