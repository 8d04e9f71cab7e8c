/*
 * Food index payload holding a list of shop items and a list of top goods.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class FoodIndexEntity {
    public List<ItemEntity> shop_list;
    public List<TopListEntity> good_list;
}
