/*
 * Activity label payload holding a list of activity items and one image string.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class ActivitylabelEntity {

    public List<ItemEntity> activity_list;
    public String img;
}
