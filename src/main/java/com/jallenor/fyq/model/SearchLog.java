/*
 * Records one search entry: its text and an add-time stamp held as a long. The no-argument
 * constructor leaves Content null and the stamp 0, while the two-argument constructor sets both.
 */
package com.jallenor.fyq.model;

public class SearchLog {
    public SearchLog() {
    }

    /**
     * Capitalized field names. The constructor and setters assign them without this, which works
     * because the parameter names differ in case.
     */
    private String Content;
    private long AddTimeTimeStamp;

    public SearchLog(String content, long addTimeTimeStamp) {
        Content = content;
        AddTimeTimeStamp = addTimeTimeStamp;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public long getAddTimeTimeStamp() {
        return AddTimeTimeStamp;
    }

    public void setAddTimeTimeStamp(long addTimeTimeStamp) {
        AddTimeTimeStamp = addTimeTimeStamp;
    }
}
