/*
 * Groups the criteria a search can filter on: seven Filter values, one per criterion, plus a list
 * of Site regions, each with a plain getter and setter. The fields are declared below their
 * accessors and read null until set. Unlike EstateDetail, this class is not Serializable.
 */
package com.jallenor.fyq.model;

import java.util.List;

public class FilterBase {

    public Filter getProperty() {
        return property;
    }

    public void setProperty(Filter property) {
        this.property = property;
    }

    public Filter getDecoration() {
        return decoration;
    }

    public void setDecoration(Filter decoration) {
        this.decoration = decoration;
    }

    public Filter getOrientation() {
        return orientation;
    }

    public void setOrientation(Filter orientation) {
        this.orientation = orientation;
    }

    public Filter getMeasure() {
        return measure;
    }

    public void setMeasure(Filter measure) {
        this.measure = measure;
    }

    public Filter getApartment() {
        return apartment;
    }

    public void setApartment(Filter apartment) {
        this.apartment = apartment;
    }

    public Filter getAverage() {
        return average;
    }

    public void setAverage(Filter average) {
        this.average = average;
    }

    public Filter getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Filter openDate) {
        this.openDate = openDate;
    }

    private Filter apartment;

    private Filter average;

    private Filter measure;

    private Filter orientation;

    private Filter decoration;

    private Filter property;

    private Filter openDate;

    /**
     * Regions come as a list of Site rather than as a Filter. The list is stored and returned by
     * reference.
     */
    private List<Site> regionList;

    public List<Site> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<Site> regionList) {
        this.regionList = regionList;
    }
}
