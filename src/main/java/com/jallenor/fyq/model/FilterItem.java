/*
 * Describes one selectable filter value: an id, display text, optional start and end texts, an int
 * type, and an isChecked flag that tracks selection. clone produces a copy whose flag can change
 * without touching the original.
 */
package com.jallenor.fyq.model;

public class FilterItem implements Cloneable{
    private String attributeValueId;
    private String attributeValueText;
    private String startValueText;
    private String endValueText;
    private int attributeType;

    public String getAttributeValueId() {
        return attributeValueId;
    }

    public void setAttributeValueId(String attributeValueId) {
        this.attributeValueId = attributeValueId;
    }

    public String getAttributeValueText() {
        return attributeValueText;
    }

    public void setAttributeValueText(String attributeValueText) {
        this.attributeValueText = attributeValueText;
    }

    public String getStartValueText() {
        return startValueText;
    }

    public void setStartValueText(String startValueText) {
        this.startValueText = startValueText;
    }

    public String getEndValueText() {
        return endValueText;
    }

    public void setEndValueText(String endValueText) {
        this.endValueText = endValueText;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    /**
     * Defaults to false; its accessors are isChecked and setChecked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
    @Override
    public Object clone() throws CloneNotSupportedException {
        FilterItem target = null;
        try {
            target =(FilterItem)super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return target;
    }
}
