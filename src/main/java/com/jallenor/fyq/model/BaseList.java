package com.jallenor.fyq.model;

import java.util.List;

/**
 * One page of a paged answer; dataList holds the page's rows.
 */
public class BaseList<T> {
    /**
     * Stays null until set, so callers check before iterating.
     */
    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
