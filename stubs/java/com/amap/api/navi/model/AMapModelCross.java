// Stand-in for AMap navi SDK AMapModelCross: 3D junction view data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AMapModelCross {
}
