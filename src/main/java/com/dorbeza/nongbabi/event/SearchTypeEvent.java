/*
 * Event carrying one integer type, set by its constructor.
 */
package com.dorbeza.nongbabi.event;

public class SearchTypeEvent {
    public int type;

    public SearchTypeEvent(int type){
        this.type=type;
    }
}
