/*
 * Holds the user's own page: the profile in ItemBean and a list of posted items. Each
 * ComplexListBean implements MultiItemEntity, so the multi-item list adapter calls getItemType to
 * choose that row's layout.
 */
package com.dorbeza.nongbabi.data.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MineEntity {

    public ItemBean item;
    public List<ComplexListBean> complex_list;


    public static class ItemBean {

        public int category;
        public String img;
        public String nick_name;
        public String integral;
        public int grade_id;
        public String signature;
        public String balance;
        public String attent;
        public String fans;
    }


    public static class ComplexListBean implements MultiItemEntity {

        public String add_time;
        public String address;
        public String city;
        public String area;
        public String id;
        public String content;
        public String type;
        public String is_delete;
        public String name;
        public int total_img;
        public String distance;
        public int small_type;
        public List<ImageEntity> img_list;


        @Override
        public int getItemType() {
            // A local copy, so defaulting to "0" leaves the type field itself unchanged.
            String type = this.type;
            if (TextUtils.isEmpty(this.type)) {
                type = "0";
            }
            int index = Integer.parseInt(type);
            if (index == 6) {
                return img_list.size() >= 6 ? 16 : 10 + img_list.size();
            }
            return index;
        }

        public static class ImgListBean {

            public String img;
            public String scale;
        }
    }
}
