package com.dorbeza.nongbabi.ui.city.bean;

/**
 * A row of the city list: the name shown and the pinyin it is sorted and grouped by.
 */
public class CityItem {
    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * The section letter: the first letter of the pinyin in upper case, or "#" when it is not a
     * letter.
     */
    public String getSortLetter() {
        if (pinyin == null || pinyin.length() == 0) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
