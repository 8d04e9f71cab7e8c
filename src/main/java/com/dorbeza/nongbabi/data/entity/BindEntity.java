/*
 * Binding record holding two openid strings and a mobile number.
 */
package com.dorbeza.nongbabi.data.entity;

public class BindEntity {
    public String xcx_openid;
    public String mobile;
    public String wx_openid;
}
