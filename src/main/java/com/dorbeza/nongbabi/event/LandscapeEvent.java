/*
 * Event wrapping a list of ItemEntity items; it keeps the caller's list reference directly.
 */
package com.dorbeza.nongbabi.event;

import com.dorbeza.nongbabi.data.entity.ItemEntity;

import java.util.List;

public class LandscapeEvent {

    public List<ItemEntity> list;

        public LandscapeEvent( List<ItemEntity> list){
            this.list=list;
        }

}
