// Stand-in for AMap navi SDK TrafficFacilityInfo (older TBT type): traffic facility data (never reported by the stand-in).
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
