// Stand-in for AMap navi SDK AmapNaviType: the travel mode of the built-in route page.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
