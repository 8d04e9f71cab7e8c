package com.dorbeza.nongbabi.event;

/**
 * Posted once a sign-up order is created: the activity and the group chat it belongs to.
 */
public class SingUpActivityEvent {
    public String complexId;
    public String name;
    public String travelArrangements;
    public String img;

    public SingUpActivityEvent(String complexId, String name, String travelArrangements, String img) {
        this.complexId = complexId;
        this.name = name;
        this.travelArrangements = travelArrangements;
        this.img = img;
    }
}
