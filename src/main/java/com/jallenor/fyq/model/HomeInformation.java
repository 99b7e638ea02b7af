package com.jallenor.fyq.model;

/**
 * A news headline on the home ticker; id picks the page the ticker opens.
 */
public class HomeInformation {
    /**
     * Defaults to 0 until set. The setter accepts any int with no range check.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
