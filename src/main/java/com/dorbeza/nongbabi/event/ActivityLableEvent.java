/*
 * Event carrying one string field img, set by its constructor.
 */
package com.dorbeza.nongbabi.event;

public class ActivityLableEvent {
    public String img;
    public ActivityLableEvent(String img){
        this.img=img;
    }
}
