/*
 * Sorts CityItems into the order CityListAdapter expects: grouped by section letter from A to Z
 * with the "#" group last, then by lower-cased pinyin within a letter.
 */
package com.dorbeza.nongbabi.ui.city.utils;

import com.dorbeza.nongbabi.ui.city.bean.CityItem;

import java.util.Comparator;

/**
 * Orders cities by section letter, with "#" last, then by pinyin.
 */
public class PinyinComparator implements Comparator<CityItem> {
    @Override
    public int compare(CityItem o1, CityItem o2) {
        String l1 = o1.getSortLetter();
        String l2 = o2.getSortLetter();
        if (!l1.equals(l2)) {
            if (l1.equals("#")) return 1;
            if (l2.equals("#")) return -1;
            return l1.compareTo(l2);
        }
        // A null pinyin counts as empty, so it sorts first within its group.
        String p1 = o1.getPinyin() == null ? "" : o1.getPinyin().toLowerCase();
        String p2 = o2.getPinyin() == null ? "" : o2.getPinyin().toLowerCase();
        return p1.compareTo(p2);
    }
}
