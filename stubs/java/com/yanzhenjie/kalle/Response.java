// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

import java.io.Closeable;
import java.io.IOException;

/** An answer: status code, headers and body. Closing it releases the connection. */
public final class Response implements Closeable {
    private final int mCode;
    private final Headers mHeaders;
    private final ResponseBody mBody;

    public Response(int code, Headers headers, ResponseBody body) {
        mCode = code;
        mHeaders = headers;
        mBody = body;
    }

    public int code() {
        return mCode;
    }

    public Headers headers() {
        return mHeaders;
    }

    public ResponseBody body() {
        return mBody;
    }

    @Override
    public void close() throws IOException {
        mBody.close();
    }
}
