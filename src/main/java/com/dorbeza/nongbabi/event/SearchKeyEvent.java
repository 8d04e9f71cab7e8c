/*
 * Event carrying one keyword string, set by its constructor.
 */
package com.dorbeza.nongbabi.event;

public class SearchKeyEvent {
    public String keyword;

    public SearchKeyEvent(String keyword){
        this.keyword=keyword;
    }
}
