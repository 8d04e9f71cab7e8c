/*
 * Event wrapping a list of HomeEntity.ComplexListBean items; it stores the caller's list reference
 * directly.
 */
package com.dorbeza.nongbabi.event;

import com.dorbeza.nongbabi.data.entity.HomeEntity;

import java.util.List;

public class HomeEvent {
    public List<HomeEntity.ComplexListBean> list;

    public HomeEvent( List<HomeEntity.ComplexListBean> list){
        this.list=list;
    }

}
