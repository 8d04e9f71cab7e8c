/*
 * A plain holder with a no-argument constructor, filled through its setters. Any field left unset
 * stays null. Coordinates are kept as strings, like the location fields in AppConfig.
 */
package com.dorbeza.nongbabi.event;

/**
 * A city picked in the city picker, with its geocoded latitude and longitude.
 */
public class LocationEvent {
    private String backCityName;
    private String latitude;
    private String longitude;

    public String getBackCityName() {
        return backCityName;
    }

    public void setBackCityName(String backCityName) {
        this.backCityName = backCityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
