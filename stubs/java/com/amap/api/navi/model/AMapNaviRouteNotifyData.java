// Stand-in for AMap navi SDK AMapNaviRouteNotifyData: route notice data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
