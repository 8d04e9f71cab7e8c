// Stand-in for AMap navi SDK AMapNaviTrafficFacilityInfo: traffic facility data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
