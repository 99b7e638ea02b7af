package com.jallenor.fyq.service;

public interface SortListener {

    /**
     * Receives the sort direction as orderBy and the field to sort by as order, the names the
     * list request sends them under.
     */
    void onSort(String orderBy, String order);

}
