/*
 * Update check data as three strings: version_num, content and download_url.
 */
package com.dorbeza.nongbabi.data.entity;

public class UpdateEntity {

    /**
     * version_num : 4
     * content : 1.1
     * download_url :
     */

    public String version_num;
    public String content;
    public String download_url;
}
