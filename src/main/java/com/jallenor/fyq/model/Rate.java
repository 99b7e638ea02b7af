/*
 * Wraps a single boolean isRating, which is false until setRating is called.
 */
package com.jallenor.fyq.model;

public class Rate {
    private boolean isRating;

    public boolean isRating() {
        return isRating;
    }

    public void setRating(boolean rating) {
        isRating = rating;
    }
}
