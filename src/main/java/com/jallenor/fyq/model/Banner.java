package com.jallenor.fyq.model;

/**
 * A banner from getbanner: the image shown and the link, which holds the id of the house a tap
 * opens.
 */
public class Banner {
    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returned as received. Callers take the house id out of it.
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
