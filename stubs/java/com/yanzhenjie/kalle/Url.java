// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

/** An address as the app wrote it. */
public final class Url {
    private final String mUrl;

    private Url(String url) {
        mUrl = url;
    }

    public static Builder newBuilder(String url) {
        return new Builder(url);
    }

    @Override
    public String toString() {
        return mUrl;
    }

    public static final class Builder {
        private final String mUrl;

        private Builder(String url) {
            mUrl = url;
        }

        public Url build() {
            return new Url(mUrl);
        }
    }
}
