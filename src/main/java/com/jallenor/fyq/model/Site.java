package com.jallenor.fyq.model;

/**
 * A city or area. checked marks the server's default city, or the area picked in the filter;
 * longitude and latitude place it on the map page.
 */
public class Site {
    private int regionId;
    private String name;
    /**
     * One flag carries two meanings. Which one applies depends on the list the site sits in.
     */
    private boolean checked;
    /**
     * Both coordinates default to 0.0 until set, so an unset site would be placed at 0,0 on the
     * map.
     */
    private double longitude;
    private double latitude;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
