// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.UrlRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/** A UrlRequest (params in the query string) built and run through Api. */
public class SimpleUrlRequest extends UrlRequest {

    private SimpleUrlRequest(String url, RequestMethod method, Map<String, String> params) {
        super(url, method, params, null);
    }

    public static class Api {
        private final String mUrl;
        private final RequestMethod mMethod;
        private final Map<String, String> mParams = new LinkedHashMap<>();

        public Api(String url, RequestMethod method) {
            mUrl = url;
            mMethod = method;
        }

        public Api param(String key, String value) {
            mParams.put(key, value);
            return this;
        }

        public Api param(String key, int value) {
            return param(key, String.valueOf(value));
        }

        public <S> void perform(SimpleCallback<S> callback) {
            callback.perform(new SimpleUrlRequest(mUrl, mMethod, mParams));
        }
    }
}
