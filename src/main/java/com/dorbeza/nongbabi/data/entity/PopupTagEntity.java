/*
 * An id and name pair, both set in one constructor call.
 */
package com.dorbeza.nongbabi.data.entity;

public class PopupTagEntity {

    public String id;
    public String name;


    public PopupTagEntity(String id,String name){
        this.id=id;
        this.name=name;
    }
}
