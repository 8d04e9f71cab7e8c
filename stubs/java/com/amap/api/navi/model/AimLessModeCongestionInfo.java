// Stand-in for AMap navi SDK AimLessModeCongestionInfo: cruise-mode congestion data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
