/*
 * Turns each Kalle response into a SimpleResponse: it reads the body as text, parses the
 * HttpEntity envelope on a 2xx code and picks the succeed or failed data. Inside the envelope,
 * statusCode 1001 means success. A status of 401 or 403, either in the envelope or as the HTTP
 * code, posts EventOption 1025 or 1 on EventBus. Other 4xx and 5xx codes carry fixed Chinese
 * messages.
 */
package com.jallenor.fyq.network;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jallenor.fyq.event.EventOption;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class JsonConverter implements Converter {
    private Context mContext;

    public JsonConverter(Context context) {
        mContext = context;
    }

    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) throws Exception {
        S succeedData = null;
        F failedData = null;
        HttpEntity httpEntity;
        int code = response.code();
        // The body is read here, once, and only the text is used after this.
        String serverJson = response.body().string();
        Log.i("ServerData", "Code:" + code + serverJson);
        if (code >= 200 && code < 300) {
            try {
                httpEntity = JSON.parseObject(serverJson, HttpEntity.class);
                if (httpEntity.getStatusCode() == 1001) {
                    httpEntity.setSucceeded(true);
                    // A success still copies getErrors into failedData, so a successful response
                    // can carry failed data too.
                    failedData = (F) httpEntity.getErrors();
                } else if(httpEntity.getStatusCode() == 401) {
                    Log.e("401","401-----");
                    EventBus.getDefault().post(new EventOption(1025));
                    failedData = (F) "获取授权失败,请重试";
                } else if (httpEntity.getStatusCode() == 403) {
                    Log.e("403","403-----");
                    EventBus.getDefault().post(new EventOption(1));
                    failedData = (F) "请登录后重试";
                }

                // True after the 1001 branch above, or when the parsed envelope itself already had
                // succeeded set.
                if (httpEntity.isSucceeded()) {
                    try {
                        // plain values are passed through, JSON objects and arrays are parsed
                        if (!httpEntity.getData().contains("{") && !httpEntity.getData().contains("[")) {
                            succeedData = (S) httpEntity.getData();
                        } else {
                            succeedData = JSON.parseObject(httpEntity.getData(), succeed);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("JsonConverter","Content解析错误，Content:"+httpEntity.getData());
                        failedData = (F) "数据解析失败";
                    }
                } else if (httpEntity.getErrors() != null) {
                    failedData = (F) httpEntity.getErrors();
                } else if (failedData == null) {
                    failedData = (F) "请求失败，请稍后重试";
                }
            } catch (Exception e) {
                httpEntity = new HttpEntity();
                httpEntity.setSucceeded(false);
                httpEntity.setMessage("请求失败，请稍后重试");
                failedData = (F) httpEntity.getMessage();
                e.printStackTrace();
            }
        } else if (code >= 400 && code < 500) {
            failedData = (F) "获取授权失败，请重新登录";
            if (code == 401) {
                EventBus.getDefault().post(new EventOption(1025));
            } else if (code == 403) {
                EventBus.getDefault().post(new EventOption(1));
            }
        } else if (code >= 500) {
            failedData = (F) "服务器响应错误";
        }

        return SimpleResponse.<S, F>newBuilder()
                .code(response.code())
                .headers(response.headers())
                .fromCache(fromCache)
                .succeed(succeedData)
                .failed(failedData)
                .build();
    }
}
