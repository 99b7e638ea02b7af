/*
 * Holds one set of a user's settings: an id and userId, five boolean notice flags, an int
 * mainType, and add and update times kept as Strings, each with a plain accessor. Booleans read
 * false and ints 0 until set, so an object built without data has every notice flag off.
 */
package com.jallenor.fyq.model;

public class UserConfig {

    private int id;
    /**
     * The boolean getters use the isX form, such as isSystemNotice, with matching setX setters.
     */
    private boolean systemNotice;
    private boolean customerNotice;
    private boolean returnVisitNotice;
    private boolean versionUpdate;
    /**
     * Both times are Strings passed through as stored; nothing here parses or compares them.
     */
    private String addTime;
    private String updateTime;
    private int userId;
    private int mainType;
    private boolean projectNotice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSystemNotice() {
        return systemNotice;
    }

    public void setSystemNotice(boolean systemNotice) {
        this.systemNotice = systemNotice;
    }

    public boolean isCustomerNotice() {
        return customerNotice;
    }

    public void setCustomerNotice(boolean customerNotice) {
        this.customerNotice = customerNotice;
    }

    public boolean isReturnVisitNotice() {
        return returnVisitNotice;
    }

    public void setReturnVisitNotice(boolean returnVisitNotice) {
        this.returnVisitNotice = returnVisitNotice;
    }

    public boolean isVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(boolean versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public boolean isProjectNotice() {
        return projectNotice;
    }

    public void setProjectNotice(boolean projectNotice) {
        this.projectNotice = projectNotice;
    }
}
