// Stand-in for AMap navi SDK AMapNaviInfo: guidance summary data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
