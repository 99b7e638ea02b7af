/*
 * Carries two parallel pairs, each an int code plus a title String: one for the activity kind and
 * one for the project kind. It is a plain holder with no logic. The ints read 0 and the titles
 * null until set.
 */
package com.jallenor.fyq.model;

public class NotifyMessage {

    private int sonTypeActivity;
    private int sonTypeProject;
    private String sonTypeActivityTitle;
    private String sonTypeProjectTitle;

    public int getSonTypeActivity() {
        return sonTypeActivity;
    }

    public void setSonTypeActivity(int sonTypeActivity) {
        this.sonTypeActivity = sonTypeActivity;
    }

    public int getSonTypeProject() {
        return sonTypeProject;
    }

    public void setSonTypeProject(int sonTypeProject) {
        this.sonTypeProject = sonTypeProject;
    }

    public String getSonTypeActivityTitle() {
        return sonTypeActivityTitle;
    }

    public void setSonTypeActivityTitle(String sonTypeActivityTitle) {
        this.sonTypeActivityTitle = sonTypeActivityTitle;
    }

    public String getSonTypeProjectTitle() {
        return sonTypeProjectTitle;
    }

    public void setSonTypeProjectTitle(String sonTypeProjectTitle) {
        this.sonTypeProjectTitle = sonTypeProjectTitle;
    }
}
