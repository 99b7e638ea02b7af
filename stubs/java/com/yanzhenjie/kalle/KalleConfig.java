// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.ConnectFactory;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.Network;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.urlconnect.URLConnectionFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Global settings: how to connect, the interceptors in the order added, the converter and timeouts. */
public final class KalleConfig {
    private final ConnectFactory mConnectFactory;
    private final List<Interceptor> mInterceptors;
    private final Network mNetwork;
    private final Converter mConverter;
    private final int mReadTimeout;
    private final int mConnectTimeout;

    private KalleConfig(Builder builder) {
        mConnectFactory = builder.mConnectFactory != null ? builder.mConnectFactory : URLConnectionFactory.newBuilder().build();
        mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.mInterceptors));
        mNetwork = builder.mNetwork != null ? builder.mNetwork : Network.DEFAULT;
        mConverter = builder.mConverter;
        mReadTimeout = builder.mReadTimeout;
        mConnectTimeout = builder.mConnectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ConnectFactory getConnectFactory() {
        return mConnectFactory;
    }

    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    public Network getNetwork() {
        return mNetwork;
    }

    public Converter getConverter() {
        return mConverter;
    }

    /** In milliseconds. */
    public int getReadTimeout() {
        return mReadTimeout;
    }

    /** In milliseconds. */
    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public static final class Builder {
        private ConnectFactory mConnectFactory;
        private final List<Interceptor> mInterceptors = new ArrayList<>();
        private Network mNetwork;
        private Converter mConverter;
        private int mReadTimeout = 10000;
        private int mConnectTimeout = 10000;

        private Builder() {
        }

        public Builder connectFactory(ConnectFactory factory) {
            mConnectFactory = factory;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        /** A later call replaces an earlier one. */
        public Builder network(Network network) {
            mNetwork = network;
            return this;
        }

        public Builder converter(Converter converter) {
            mConverter = converter;
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit unit) {
            mReadTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder connectionTimeout(int timeout, TimeUnit unit) {
            mConnectTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
