/*
 * Holds a trip listing with a keyword and entries whose getItemType chooses each row's layout in
 * the multi-item list. The same entry type is reused by PersonalHomeEntity, RegistrationEntity and
 * SearchEntity, so changes here reach all of them.
 */
package com.dorbeza.nongbabi.data.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TripEntity {

    public String keyword;

    public List<ComplexListBean> complex_list;

    public static class ComplexListBean implements MultiItemEntity {

        public String user_id;
        public String user_img;
        public String user_name;
        public String id;
        public int grade_id;
        public String address;
        public String content;
        public String type;
        public int small_type;
        public int category;
        public String name;
        public String lag_list_id;
        public String add_time;
        public String like_type;
        public String like;
        public int is_like;
        public String distance;
        public int total_img;
        public int is_attent;
        public int buy;
        public int total_comment;
        public List<TrendsEntity.CommentBean> comment_list;
        public List<ImageEntity> img;
        public String view_times;
        public String room_type;
        public String price;
        public int collect;
        public int status;
        public String lag;
        public String s_time;//开始时间
        public String e_time;//结束时间
        public String to_id;
        public List<ImageEntity> img_list;
        public List<ImageEntity> signup_img;
        public String travel_arrangements;
        public String comment;

        @Override
        public int getItemType() {
            // A local copy, so defaulting to "0" leaves the field unchanged.
            String type = this.type;
            if (TextUtils.isEmpty(this.type)) {
                type = "0";
            }
            int index = Integer.parseInt(type);
            if (index == 6) {
                if (img == null) {
                    return img_list.size() >= 6 ? 16 : 10 + img_list.size();
                } else {
                    return img.size() >= 6 ? 16 : 10 + img.size();
                }
            }
            return index;
        }
    }
}
