// Stand-in for AMap navi SDK AimLessModeStat: cruise-mode statistics data (the stand-in engine never reports it).
package com.amap.api.navi.model;

public class AimLessModeStat {
}
