/*
 * Event carrying one integer position, set by its constructor.
 */
package com.dorbeza.nongbabi.event;

public class DeleteTrendsEvent {
    public int position;
    public DeleteTrendsEvent(int position){
        this.position=position;
    }
}
