/*
 * Group record with a rongy_id, a name and an image string.
 */
package com.dorbeza.nongbabi.data.entity;

public class GroupEntity {

    public String rongy_id;
    public String name;
    public String img;
}
