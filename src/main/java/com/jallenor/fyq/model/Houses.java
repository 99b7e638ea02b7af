/*
 * A plain data row with getters and setters. No field is checked or derived here, so every rule
 * about the values lies with the code that fills and reads a row. A reader that shows a price has
 * to treat an aprice of 0 as unknown rather than free, and has to split tags on commas itself.
 */
package com.jallenor.fyq.model;

/**
 * An estate row of the home, list, follow and footprint screens. aprice is the average price
 * per square metre, 0 when it is not known yet; tags is a comma-separated text.
 */
public class Houses {
    private int id;
    private String projectName;
    private String regionName;
    /**
     * A double with a default of 0.0, so an estate whose price was never set reads the same as one
     * whose price is not known yet.
     */
    private double aprice;
    /**
     * minMeasure and maxMeasure bound the area range as whole numbers; nothing here keeps
     * minMeasure at or below maxMeasure.
     */
    private int minMeasure;
    private int maxMeasure;
    private String mainImg;
    /**
     * One string such as "near metro,school"; a reader splits it on the comma to get two tags, and
     * it is null when never set.
     */
    private String tags;
    private String propertyUsage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public double getAprice() {
        return aprice;
    }

    public void setAprice(double aprice) {
        this.aprice = aprice;
    }

    public int getMinMeasure() {
        return minMeasure;
    }

    public void setMinMeasure(int minMeasure) {
        this.minMeasure = minMeasure;
    }

    public int getMaxMeasure() {
        return maxMeasure;
    }

    public void setMaxMeasure(int maxMeasure) {
        this.maxMeasure = maxMeasure;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPropertyUsage() {
        return propertyUsage;
    }

    public void setPropertyUsage(String propertyUsage) {
        this.propertyUsage = propertyUsage;
    }
}
