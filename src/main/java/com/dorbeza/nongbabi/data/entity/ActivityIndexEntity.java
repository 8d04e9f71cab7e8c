/*
 * Activity index payload holding a top list of trips, activity items and an activity count.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class ActivityIndexEntity {

    public List<TopListEntity> trip_list;
    public List<ItemEntity> activity_list;
    public int activity_num;
}
