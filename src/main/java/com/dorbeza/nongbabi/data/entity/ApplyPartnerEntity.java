/*
 * Partner application form holding identity, bank and contact details, two image strings, and a
 * status with its display name.
 */
package com.dorbeza.nongbabi.data.entity;

public class ApplyPartnerEntity {

    public String name;
    public String card;
    public String bank;
    public String family;
    public String mobile;
    public String code;
    public String down_img;
    public String up_img;
    public String status;
    public String status_name;
}
