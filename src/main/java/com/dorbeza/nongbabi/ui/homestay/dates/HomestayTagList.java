/*
 * Wraps a public list of HomestayTag entries, which is null until assigned.
 */
package com.dorbeza.nongbabi.ui.homestay.dates;

import java.util.List;

public class HomestayTagList {
    public List<HomestayTag> tags;
}
