/*
 * One hot search entry, holding a single content string.
 */
package com.dorbeza.nongbabi.data.entity;

public class SearchHotEntity {
    /**
     * content : 山东
     */

    public String content;
}
