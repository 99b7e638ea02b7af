// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.urlconnect;

import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.ResponseBody;
import com.yanzhenjie.kalle.connect.ConnectFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Connects with java.net.HttpURLConnection. */
public class URLConnectionFactory implements ConnectFactory {

    private URLConnectionFactory() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This stub takes no proxy, SSL socket factory or hostname verifier from the config, which
     * Kalle's own factory applies. Only the timeouts, method, headers and body reach the
     * connection.
     */
    @Override
    public Response connect(Request request, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestMethod(request.method().name());
        for (Map.Entry<String, List<String>> entry : request.headers().toMap().entrySet()) {
            for (String value : entry.getValue()) {
                connection.addRequestProperty(entry.getKey(), value);
            }
        }
        byte[] body = request.body();
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            Headers headers = new Headers();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() == null) continue; // the status line
                for (String value : entry.getValue()) headers.add(entry.getKey(), value);
            }
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Response(code, headers, new StreamBody(connection, stream));
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
    }

    /** Reads the answer's stream once, in the charset its Content-Type names (UTF-8 if none). */
    private static final class StreamBody implements ResponseBody {
        private final HttpURLConnection mConnection;
        private final InputStream mStream;

        StreamBody(HttpURLConnection connection, InputStream stream) {
            mConnection = connection;
            mStream = stream;
        }

        /**
         * The body can only be read once here, and only as a string, whereas Kalle's ResponseBody
         * also offers byteArray() and stream().
         */
        @Override
        public String string() throws IOException {
            if (mStream == null) return "";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = mStream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            } finally {
                close();
            }
            return new String(out.toByteArray(), charset(mConnection.getContentType()));
        }

        private static Charset charset(String contentType) {
            if (contentType != null) {
                for (String part : contentType.split(";")) {
                    part = part.trim();
                    if (part.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                        try {
                            return Charset.forName(part.substring(8).replace("\"", ""));
                        } catch (RuntimeException ignored) {
                            break;
                        }
                    }
                }
            }
            return Charset.forName("UTF-8");
        }

        @Override
        public void close() throws IOException {
            try {
                if (mStream != null) mStream.close();
            } finally {
                mConnection.disconnect();
            }
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public URLConnectionFactory build() {
            return new URLConnectionFactory();
        }
    }
}
