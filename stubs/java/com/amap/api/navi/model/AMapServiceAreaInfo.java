// Stand-in for AMap navi SDK AMapServiceAreaInfo: service area data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
