// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Headers;

/** A converted answer: the succeed data, and/or a failed message. */
public final class SimpleResponse<S, F> {
    /**
     * Code, headers and fromCache are kept but have no getters in this stub, whereas Kalle's
     * SimpleResponse exposes code(), headers() and fromCache().
     */
    private final int mCode;
    private final Headers mHeaders;
    private final boolean mFromCache;
    private final S mSucceed;
    private final F mFailed;

    private SimpleResponse(Builder<S, F> builder) {
        mCode = builder.mCode;
        mHeaders = builder.mHeaders;
        mFromCache = builder.mFromCache;
        mSucceed = builder.mSucceed;
        mFailed = builder.mFailed;
    }

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    /** True when the converter produced succeed data (a failed message may come with it). */
    public boolean isSucceed() {
        return mSucceed != null;
    }

    public S succeed() {
        return mSucceed;
    }

    public F failed() {
        return mFailed;
    }

    public static final class Builder<S, F> {
        private int mCode;
        private Headers mHeaders;
        private boolean mFromCache;
        private S mSucceed;
        private F mFailed;

        private Builder() {
        }

        public Builder<S, F> code(int code) {
            mCode = code;
            return this;
        }

        public Builder<S, F> headers(Headers headers) {
            mHeaders = headers;
            return this;
        }

        public Builder<S, F> fromCache(boolean fromCache) {
            mFromCache = fromCache;
            return this;
        }

        public Builder<S, F> succeed(S succeed) {
            mSucceed = succeed;
            return this;
        }

        public Builder<S, F> failed(F failed) {
            mFailed = failed;
            return this;
        }

        public SimpleResponse<S, F> build() {
            return new SimpleResponse<>(this);
        }
    }
}
