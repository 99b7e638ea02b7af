/*
 * A plain reminder or event row with getters and setters and no logic of its own.
 */
package com.jallenor.fyq.model;

/**
 * A reminder or event message; projectId is the estate it is about, 0 when none.
 */
public class SubMessage {
    /**
     * An int, so "no estate" and a value that was never set are the same 0; a reader that opens an
     * estate page has to test for 0 first.
     */
    private int projectId;
    private String title;
    private String content;
    /**
     * Kept as text; nothing here parses it or orders messages by it.
     */
    private String addTime;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
