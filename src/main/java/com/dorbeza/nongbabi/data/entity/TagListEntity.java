/*
 * One selectable tag whose kind shows in which id field is set. Each constructor fills a different
 * subset of fields and leaves the rest null, and isCheck holds the selection state.
 */
package com.dorbeza.nongbabi.data.entity;

public class TagListEntity {
    // 0 景区
    public String lags_id;
    // 1 住宿
    public String facility_id;
    public String img;
    public String name;
    public boolean isCheck;


    /**
     * Sets lags_id, name and isCheck, leaving facility_id and img null.
     */
    public TagListEntity(String lags_id, String name, boolean isCheck) {
        this.lags_id = lags_id;
        this.name = name;
        this.isCheck = isCheck;
    }

    /**
     * name and isCheck come before facility_id and img in the parameter list; lags_id stays null.
     */
    public TagListEntity(String name, boolean isCheck, String facility_id, String img) {
        this.name = name;
        this.isCheck = isCheck;
        this.facility_id = facility_id;
        this.img = img;
    }

    /**
     * Sets only name and isCheck, so both ids and img stay null.
     */
    public TagListEntity(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }
}
