/*
 * Checked exception with a message and an integer type; BaseObserver reads type 402 as a login
 * redirect.
 */
package com.dorbeza.nongbabi.data.http;

public class OtherException extends Exception{

    private String message;
    private int type;

    public OtherException(String msg, int type) {
        super(msg);
        this.message = msg;
        this.type = type;
    }

    /**
     * Leaves message null and type 0.
     */
    public OtherException() {
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
