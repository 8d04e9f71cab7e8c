/*
 * Event with no fields; only its class carries meaning.
 */
package com.dorbeza.nongbabi.event;

public class OrderEvent {

    public OrderEvent(){
    }
}
