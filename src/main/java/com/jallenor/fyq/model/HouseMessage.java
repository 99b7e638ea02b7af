/*
 * A serializable holder for one estate card. ChatActivity reads it back from the "HouseMessage"
 * intent extra to fill the card at the top of the chat, and opens the estate page with its
 * projectId when the card is tapped. It has only fields with getters and setters and checks
 * nothing.
 */
package com.jallenor.fyq.model;

import java.io.Serializable;

/**
 * The house card handed to the chat screen: the estate's picture, address, area, price and
 * name, and its id.
 */
public class HouseMessage implements Serializable {
    /**
     * Passed as the "id" extra to HouseDetailActivity when the chat card is tapped; it reads as 0
     * if it was never set.
     */
    private int projectId;
    private String projectName;
    private String img;
    private String address;
    /**
     * Shown on the card exactly as given; no unit is added here.
     */
    private String area;
    /**
     * Kept as text; ChatActivity formats it with StringConvert.convertPrice before showing it.
     */
    private String price;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
