/*
 * One top-list item with price and unit strings and user_img as a list of ImageEntity;
 * InProgressEntity.trip_list uses it as its element type.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

/**
 * 景区，美食，好物，
 */
public class TopListEntity {

    public String id;
    public String img;
    public String name;
    public String price;
    public String unit;
    public String type;
    public List<ImageEntity> user_img;
}
