/*
 * Event carrying one success boolean, set by its constructor.
 */
package com.dorbeza.nongbabi.event;

public class ActivitySignSuccessEvent {
    public boolean success;
    public ActivitySignSuccessEvent(boolean success){
        this.success=success;
    }
}
