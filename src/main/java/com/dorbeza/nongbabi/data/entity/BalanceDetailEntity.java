/*
 * One balance history entry; every value, including the integral and money amounts, arrives as a
 * string rather than a number.
 */
package com.dorbeza.nongbabi.data.entity;

public class BalanceDetailEntity {

    public String type;
    public String status;
    public String add_time;
    public String content;
    public String integral;
    public String money;
    public String cause;
    public String state;
}
