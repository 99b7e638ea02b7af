package com.jallenor.fyq;

/**
 * Ids of the data-binding variables of this app's layouts, as the binding classes use them:
 * estate (activity_house_detail, activity_estate_info) and user (activity_modify_info).
 */
public class BR {
    /**
     * Ids 0 to 2 must agree with the names that InnerBrLookup stores for them.
     */
    public static final int _all = 0;

    public static final int estate = 1;

    public static final int user = 2;
}
