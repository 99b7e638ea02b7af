package com.jallenor.fyq.model;

/**
 * One album tab: its title and whether it is the selected one.
 */
public class Tab {
    private String tab;
    private boolean selected;

    /**
     * The title is fixed here. Only selected changes later, and it starts as false.
     */
    public Tab(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
