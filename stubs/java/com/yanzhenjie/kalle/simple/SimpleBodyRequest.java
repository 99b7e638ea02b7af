// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestMethod;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request whose params are sent as an application/x-www-form-urlencoded body, built and run through Api. */
public class SimpleBodyRequest extends Request {

    private SimpleBodyRequest(String url, RequestMethod method, Map<String, String> params, Object tag) {
        super(url, method, params, tag);
        headers().set("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
    }

    @Override
    public byte[] body() {
        return encodedParams().getBytes(StandardCharsets.UTF_8);
    }

    public static class Api {
        private final String mUrl;
        private final RequestMethod mMethod;
        private final Map<String, String> mParams = new LinkedHashMap<>();
        private Object mTag;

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

        public Api param(String key, long value) {
            return param(key, String.valueOf(value));
        }

        public Api param(String key, boolean value) {
            return param(key, String.valueOf(value));
        }

        public Api tag(Object tag) {
            mTag = tag;
            return this;
        }

        /**
         * Here perform returns nothing, so a started request cannot be cancelled, whereas Kalle's
         * Api.perform returns a Canceller.
         */
        public <S> void perform(SimpleCallback<S> callback) {
            callback.perform(new SimpleBodyRequest(mUrl, mMethod, mParams, mTag));
        }
    }
}
