/*
 * Generic event pairing an integer code with an untyped payload str.
 */
package com.dorbeza.nongbabi.event;

public class AppEvent {

    public int code;
    public Object str;

    public AppEvent(int code, Object str){
        this.code=code;
        this.str=str;
    }

}
