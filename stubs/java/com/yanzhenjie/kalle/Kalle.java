// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

/** Entry point: holds the global configuration and starts the requests. */
public final class Kalle {
    private static volatile KalleConfig sConfig;

    private Kalle() {
    }

    public static void setConfig(KalleConfig config) {
        sConfig = config;
    }

    public static KalleConfig getConfig() {
        return sConfig;
    }

    /** A request whose params go into the query string. */
    public static SimpleUrlRequest.Api get(String url) {
        return new SimpleUrlRequest.Api(url, RequestMethod.GET);
    }

    /** A request whose params go into a form body. */
    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(url, RequestMethod.POST);
    }

    public static SimpleBodyRequest.Api delete(String url) {
        return new SimpleBodyRequest.Api(url, RequestMethod.DELETE);
    }
}
