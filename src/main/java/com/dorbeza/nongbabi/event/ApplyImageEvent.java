/*
 * Event holding a string list; the caller's list is stored, not copied.
 */
package com.dorbeza.nongbabi.event;

import java.util.List;

public class ApplyImageEvent {
    public List<String> list;

    public ApplyImageEvent(List<String> list){
        this.list=list;
    }
}
