/*
 * One collected item of any kind in a multi-item list. Through MultiItemEntity, getItemType gives
 * the list adapter a row layout taken straight from type, while the remaining fields carry data
 * for the different kinds named in the like_type comment.
 */
package com.dorbeza.nongbabi.data.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyCollectionEntity implements MultiItemEntity {

    public String id;
    public String name;
    public String comment;
    public String address;
    public String content;
    public String s_time;
    public String e_time;
    public String travel_arrangements;
    public String to_id;
    public String type;
    public String distance;
    public List<ImageEntity> img_list;

    public String room_type;
    public String lag_list_id;
    public List<ImageEntity> signup_img;
    public int buy;
    public int small_type;
    public int total_comment;
    public int total_img;
    public int is_attent;
    public String lag;
    public String view_times;
    public String price;

    public String user_id;
    public int is_like;
    public String like;
    public String like_type;//1：活动 2：行程 3：景区 4：美食 5：好物 6：动态 8：店铺

    public int collect;

    // common
    public String add_time;
    public List<ImageEntity> img;
    /**
     * Comments reuse TrendsEntity.CommentBean, the same type TripEntity.ComplexListBean uses.
     */
    public List<TrendsEntity.CommentBean> comment_list;
    public String user_name;
    public String user_img;


    @Override
    public int getItemType() {
        String type = this.type;
        if (TextUtils.isEmpty(this.type)){
            type="0";
        }
        return Integer.parseInt(type);
    }
}
