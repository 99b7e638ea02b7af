package com.jallenor.fyq.model;

/**
 * The token pair from getauthorizations, sent back as the Bearer headers.
 */
public class Token {
    private String accessToken;
    /**
     * Both tokens are null until set. Nothing here checks their expiry.
     */
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
