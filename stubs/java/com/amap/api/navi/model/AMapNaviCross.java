// Stand-in for AMap navi SDK AMapNaviCross: junction view data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AMapNaviCross {
}
