/*
 * Entry type for the sectioned destination list. The two-argument constructor makes an entry
 * flagged by isHeader that holds a header text; the one-argument constructor wraps a string as a
 * normal item.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 主页目的地右边SectionEntity
 */

public class DestinationSection extends SectionEntity<String> {
    public DestinationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DestinationSection(String s) {
        super(s);
    }
}
