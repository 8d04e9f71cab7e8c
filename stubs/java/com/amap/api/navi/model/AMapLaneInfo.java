// Stand-in for AMap navi SDK AMapLaneInfo: lane guidance data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
