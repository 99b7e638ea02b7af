// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What is sent: address, method, headers (interceptors change them before sending) and params.
 * Subclasses say where the params go.
 */
public abstract class Request {
    private final String mUrl;
    private final RequestMethod mMethod;
    private final Headers mHeaders = new Headers();
    protected final Map<String, String> mParams;
    private final Object mTag;

    protected Request(String url, RequestMethod method, Map<String, String> params, Object tag) {
        mUrl = url;
        mMethod = method;
        mParams = new LinkedHashMap<>(params);
        mTag = tag;
    }

    /** The address to connect to. */
    public String url() {
        return mUrl;
    }

    public RequestMethod method() {
        return mMethod;
    }

    public Headers headers() {
        return mHeaders;
    }

    public Object tag() {
        return mTag;
    }

    /** The bytes to send after the headers, or null for none. */
    public byte[] body() {
        return null;
    }

    /** The params as key=value pairs joined by '&', UTF-8 percent-encoded; null is sent empty. */
    protected String encodedParams() {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (builder.length() > 0) builder.append('&');
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
