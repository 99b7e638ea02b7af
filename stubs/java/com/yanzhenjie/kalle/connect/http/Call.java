// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Runs one request through the configured interceptors, in the order added, and then connects. */
public class Call {
    private final Request mRequest;

    public Call(Request request) {
        mRequest = request;
    }

    /** Blocks until the answer's headers are in; the caller closes the response. */
    public Response execute() throws IOException {
        KalleConfig config = Kalle.getConfig();
        if (!config.getNetwork().isAvailable()) {
            throw new IOException("The network is not available: " + mRequest.url());
        }
        List<Interceptor> interceptors = new ArrayList<>(config.getInterceptors());
        interceptors.add(chain -> config.getConnectFactory()
                .connect(chain.request(), config.getConnectTimeout(), config.getReadTimeout()));
        return new StepChain(interceptors, 0, mRequest).proceed(mRequest);
    }

    /** The chain seen by the interceptor before position index. */
    private static final class StepChain implements Chain {
        private final List<Interceptor> mInterceptors;
        private final int mIndex;
        private final Request mRequest;

        StepChain(List<Interceptor> interceptors, int index, Request request) {
            mInterceptors = interceptors;
            mIndex = index;
            mRequest = request;
        }

        @Override
        public Request request() {
            return mRequest;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            Chain next = new StepChain(mInterceptors, mIndex + 1, request);
            return mInterceptors.get(mIndex).intercept(next);
        }

        @Override
        public Call call() {
            return new Call(mRequest);
        }
    }
}
