/*
 * Guide list payload with filter fields (location, keyword, limit, lags_id) and one item list.
 * Gson fills that list from whichever of several keys the JSON carries. Each ListBean reports a
 * view type and a span size for a grid adapter.
 */
package com.dorbeza.nongbabi.data.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuideListEntity {
    public String city;
    public String area;
    public String province;
    public String keyword;
    public int limit;
    public List<?> lags_id;
    /**
     * Gson reads trip_list1 or any alternate key into this field. If several appear in one object,
     * the last one read wins. Serialization always writes trip_list1.
     */
    @SerializedName(value = "trip_list1", alternate = {"trip_list", "good_list", "homestay_list", "food_list"})
    public List<ListBean> trip_list;

    public static class ListBean implements MultiItemEntity {
        public String name;
        public String type;
        public String id;
        public String address;
        public String img;
        public String distance;
        public List<ImageEntity> homestay_img;
        public String price;
        public String view_times;
        public String comment;
        public int buy;
        public String user_img;
        public String like;
        public List<ImageEntity> signup_img;
        public String lag;
        public String lag_list;
        public String room_type;
        public int small_type;

        @Override
        public int getItemType() {
            // A null or empty type maps to 5; otherwise type is parsed as an int, so a non-numeric
            // value throws NumberFormatException.
            return TextUtils.isEmpty(type) ? 5 : Integer.parseInt(type);
        }

        public int getSpanSize() {
            // A null or empty type is treated as "5", matching getItemType; "5" spans two columns,
            // everything else one.
            if (TextUtils.isEmpty(type) || type.equals("5")) {
                return 2;
            }
            return 1;
        }
    }
}
