/*
 * Event with an integer type, which stays 0 under the no-argument constructor.
 */
package com.dorbeza.nongbabi.event;

public class MyActivityPayEvent {

    public int type=0;

    public MyActivityPayEvent(){

    }

    public MyActivityPayEvent(int type){
        this.type=type;
    }
}
