/*
 * Callback taking an int type code; the three constants name values 0, 1 and 2.
 */
package com.jallenor.fyq.service;

public interface FilterListener {

    int TYPE_FILTER=0;
    int TYPE_SORT=1;
    int TYPE_FILTER_REGION=2;

    void onFilter(int type);

}
