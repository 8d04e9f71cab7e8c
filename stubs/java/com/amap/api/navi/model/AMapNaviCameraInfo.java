// Stand-in for AMap navi SDK AMapNaviCameraInfo: traffic camera data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
