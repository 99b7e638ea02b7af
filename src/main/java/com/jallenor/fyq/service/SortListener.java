package com.jallenor.fyq.service;

public interface SortListener {

    /**
     * Receives the field to sort by and the order chosen for it.
     */
    void onSort(String field, String order);

}
