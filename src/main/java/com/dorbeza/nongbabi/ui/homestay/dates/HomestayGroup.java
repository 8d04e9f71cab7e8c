/*
 * Names a group of HomestayOption children. The getter returns the stored list itself, which stays
 * null until setChildren runs.
 */
package com.dorbeza.nongbabi.ui.homestay.dates;

import java.util.List;

public class HomestayGroup {

    private String name;

    private List<HomestayOption> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomestayOption> getChildren() {
        return children;
    }

    public void setChildren(List<HomestayOption> children) {
        this.children = children;
    }
}
