package com.jallenor.fyq.model;

/**
 * A house looked at while logged out, kept locally and uploaded after login. The field names are
 * the server's parameter names, as in SearchLog; the time is in milliseconds.
 */
public class BrowseLog {
    /**
     * Capitalised like the server's parameter names. Renaming the field changes what is uploaded.
     */
    private int ProjectId;
    /**
     * A long, because a time in milliseconds passes the int maximum of 2147483647 after about 25
     * days.
     */
    private long AddTimeTimeStamp;

    /**
     * Lets the record be created empty and filled through the setters.
     */
    public BrowseLog() {
    }

    public BrowseLog(int projectId, long addTimeTimeStamp) {
        ProjectId = projectId;
        AddTimeTimeStamp = addTimeTimeStamp;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public long getAddTimeTimeStamp() {
        return AddTimeTimeStamp;
    }

    public void setAddTimeTimeStamp(long addTimeTimeStamp) {
        AddTimeTimeStamp = addTimeTimeStamp;
    }
}
