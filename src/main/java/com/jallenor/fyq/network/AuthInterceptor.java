/*
 * Sends each request down the chain and, on an HTTP 401, asks the GET_AUTH endpoint for new tokens
 * with app id and secret parameters. If that reply's statusCode is 1001, it stores the access and
 * refresh tokens in MyApplication, puts both as Bearer headers on the same request and sends it
 * once more. Any other status returns the first 401 response.
 */
package com.jallenor.fyq.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jallenor.fyq.MyApplication;
import com.jallenor.fyq.model.Token;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.Url;
import com.yanzhenjie.kalle.UrlRequest;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Call;
import com.yanzhenjie.kalle.connect.http.Chain;
import com.yanzhenjie.kalle.util.IOUtils;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originResponse = chain.proceed(request);

        if (originResponse.code() == 401) {
            Log.e("loginResponse", "401");
            Url.Builder urlBuilder = Url.newBuilder(HttpConstants.HOST + HttpConstants.GET_AUTH);
            UrlRequest loginRequest = UrlRequest.newBuilder(urlBuilder, RequestMethod.GET).param("appid", "YOUR_APP_ID")
                    .param("appsecret", "YOUR_APP_SECRET").build();
            // Runs synchronously on the calling thread, so the original call waits for the auth
            // round trip.
            Response loginResponse = new Call(loginRequest).execute();
            try {
                HttpEntity auth = JSON.parseObject(loginResponse.body().string(), HttpEntity.class);
                // Any auth status other than 1001 falls through and returns the original 401
                // response unchanged.
                if (auth.getStatusCode() == 1001) {
                    Token token = JSON.parseObject(auth.getData(),Token.class);
                    MyApplication.getInstance().setAuth(token.getAccessToken());
                    MyApplication.getInstance().setRefreshAuth(token.getRefreshToken());

                    // Both responses are closed before the retry, so their connections are
                    // released.
                    IOUtils.closeQuietly(originResponse);
                    IOUtils.closeQuietly(loginResponse);

                    // The headers of the original request object are changed in place, so the
                    // retry carries the new tokens.
                    request.headers().set("Authorization","Bearer "+ token.getAccessToken());
                    request.headers().set("X-Authorization","Bearer "+ token.getRefreshToken());
                    // The retry goes on down the chain, past this interceptor, so a second 401 is
                    // returned as it is and starts no other auth round.
                    return chain.proceed(request);
                }
                // Only the login response is closed here; originResponse stays open because it is
                // returned below.
                IOUtils.closeQuietly(loginResponse);
            } catch (Exception ex) {
                Log.e("reAuth",String.valueOf(ex.getMessage()));
                IOUtils.closeQuietly(originResponse);
                IOUtils.closeQuietly(loginResponse);
                return chain.proceed(request);
            }
        }
        return originResponse;
    }

}
