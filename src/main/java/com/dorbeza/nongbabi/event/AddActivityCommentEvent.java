/*
 * Carries no data; only its class distinguishes this event.
 */
package com.dorbeza.nongbabi.event;

public class AddActivityCommentEvent {

}
