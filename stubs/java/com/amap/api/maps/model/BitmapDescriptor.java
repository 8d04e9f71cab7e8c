// Stand-in for AMap map SDK BitmapDescriptor: a marker icon (the drawable resource it was made from).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
