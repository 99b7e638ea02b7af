package com.jallenor.fyq.model;

import java.io.Serializable;

/**
 * One estate picture; filePath is its address.
 */
public class Photo implements Serializable {
    /**
     * Null until set. This is the only field, so it is the whole serialized form.
     */
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
