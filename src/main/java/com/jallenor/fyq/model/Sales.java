/*
 * A serializable adviser record, so it can be carried in an intent extra or a bundle. It holds
 * only fields with getters and setters and checks nothing.
 */
package com.jallenor.fyq.model;

import java.io.Serializable;

/**
 * An adviser. mobile is the adviser's chat id; the three ids go with the customer sent when a
 * chat opens. businessGood is a comma-separated text.
 */
public class Sales implements Serializable {
    /**
     * userId, brokerCompanyId and brokerStoreId are ints, so an id that was never set reads as 0
     * rather than null.
     */
    private int userId;
    private int brokerCompanyId;
    private int brokerStoreId;
    /**
     * Kept as text rather than a number, so leading zeros and any other formatting of the id
     * survive.
     */
    private String mobile;
    private String fullName;
    /**
     * An image address kept as text; loading the picture is left to the screen that shows it.
     */
    private String headImg;
    private String personalIntroduce;
    /**
     * One string such as "villas,resale"; a reader splits it on the comma to get two entries, and
     * it is null when never set.
     */
    private String businessGood;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBrokerCompanyId() {
        return brokerCompanyId;
    }

    public void setBrokerCompanyId(int brokerCompanyId) {
        this.brokerCompanyId = brokerCompanyId;
    }

    public int getBrokerStoreId() {
        return brokerStoreId;
    }

    public void setBrokerStoreId(int brokerStoreId) {
        this.brokerStoreId = brokerStoreId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPersonalIntroduce() {
        return personalIntroduce;
    }

    public void setPersonalIntroduce(String personalIntroduce) {
        this.personalIntroduce = personalIntroduce;
    }

    public String getBusinessGood() {
        return businessGood;
    }

    public void setBusinessGood(String businessGood) {
        this.businessGood = businessGood;
    }
}
