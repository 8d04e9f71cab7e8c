package com.dorbeza.nongbabi.data.entity;

/**
 * Payment parameters, all strings. packagevalue is Sign=WXPay in the sample.
 */
public class PayEntity {

    /**
     * appid :
     * partnerid :
     * prepayid :
     * packagevalue : Sign=WXPay
     * noncestr :
     * timestamp :
     * sign :
     */

    public String appid;
    public String partnerid;
    public String prepayid;
    public String packagevalue;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String data;
}
