package com.jallenor.fyq.model;

import java.util.List;

/**
 * One filter group (price, house type, area, ...): its title and its values. clone is shallow, so
 * a clone shares the value items until it is given a list of its own.
 */
public class Filter implements Cloneable {
    private String attributeNameText;
    /**
     * Null until a list is set. The getter returns the list itself, so a caller's change to it
     * also shows in this filter.
     */
    private List<FilterItem> attributeValueList;

    public String getAttributeNameText() {
        return attributeNameText;
    }

    public void setAttributeNameText(String attributeNameText) {
        this.attributeNameText = attributeNameText;
    }

    public List<FilterItem> getAttributeValueList() {
        return attributeValueList;
    }

    public void setAttributeValueList(List<FilterItem> attributeValueList) {
        this.attributeValueList = attributeValueList;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies only the two references. The result is an Object and needs a cast back to Filter.
        return super.clone();
    }
}
