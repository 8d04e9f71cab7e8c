/*
 * Serializable plain holder with public fields balance, integral, is_pay_pwd, is_weixin and
 * content.
 */
package com.dorbeza.nongbabi.data.entity;

import java.io.Serializable;

public class WalletEntity implements Serializable {
    public String balance;
    public int integral;
    public int is_pay_pwd;
    public int is_weixin;
    public String content;
}
