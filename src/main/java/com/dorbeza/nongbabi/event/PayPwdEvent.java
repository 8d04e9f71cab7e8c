/*
 * Event with an integer type; the constant PAYPWD is 0 and WECHAT is 1.
 */
package com.dorbeza.nongbabi.event;

public class PayPwdEvent {
    public static final int PAYPWD=0;
    public static final int WECHAT=1;
    public int type=PAYPWD;

    public PayPwdEvent(int type){
        this.type=type;
    }
}
