package com.dorbeza.nongbabi.ui.city.bean;

/**
 * One row of the city data: a province, city or county with its parent's id and its pinyin.
 */
public class CityInfo {
    private int id;
    private int parentId;
    private String name;
    private String pinyin;

    public CityInfo(int id, int parentId, String name, String pinyin) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.pinyin = pinyin;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
