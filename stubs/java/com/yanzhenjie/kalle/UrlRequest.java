// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request whose params are added to the query string. */
public class UrlRequest extends Request {

    protected UrlRequest(String url, RequestMethod method, Map<String, String> params, Object tag) {
        super(url, method, params, tag);
    }

    public static Builder newBuilder(Url.Builder url, RequestMethod method) {
        return new Builder(url.build().toString(), method);
    }

    @Override
    public String url() {
        String query = encodedParams();
        if (query.isEmpty()) return super.url();
        return super.url() + (super.url().contains("?") ? "&" : "?") + query;
    }

    public static class Builder {
        private final String mUrl;
        private final RequestMethod mMethod;
        private final Map<String, String> mParams = new LinkedHashMap<>();

        private Builder(String url, RequestMethod method) {
            mUrl = url;
            mMethod = method;
        }

        public Builder param(String key, String value) {
            mParams.put(key, value);
            return this;
        }

        public UrlRequest build() {
            return new UrlRequest(mUrl, mMethod, mParams, null);
        }
    }
}
