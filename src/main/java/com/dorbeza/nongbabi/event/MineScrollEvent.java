/*
 * Event carrying an integer type and, optionally, a ReleaseEntity.
 */
package com.dorbeza.nongbabi.event;

import com.dorbeza.nongbabi.data.entity.ReleaseEntity;

public class MineScrollEvent {

    public int type;
    public ReleaseEntity entity;

    public MineScrollEvent( int type,ReleaseEntity entity){
        this.type=type;
        this.entity=entity;
    }
    /**
     * With this constructor, entity stays null.
     */
    public MineScrollEvent( int type){
        this.type=type;
    }

}
