// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.simple;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.http.Call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives the result of a request on the main thread. S, the type argument given by the
 * subclass (e.g. List<Houses>), is the type the configured Converter makes the succeed data.
 */
public abstract class SimpleCallback<S> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "kalle");
        thread.setDaemon(true);
        return thread;
    });

    public abstract void onResponse(SimpleResponse<S, String> response);

    /** Called instead of onResponse when the request or its conversion failed. */
    public void onException(Exception e) {
        Log.w("Kalle", "Request failed", e);
    }

    /** Runs request off the main thread and reports the outcome on the main thread. */
    void perform(Request request) {
        Handler main = new Handler(Looper.getMainLooper());
        Type succeed = succeedType();
        EXECUTOR.execute(() -> {
            SimpleResponse<S, String> result;
            try (Response response = new Call(request).execute()) {
                result = Kalle.getConfig().getConverter().convert(succeed, String.class, response, false);
            } catch (Exception e) {
                main.post(() -> onException(e));
                return;
            }
            main.post(() -> onResponse(result));
        });
    }

    private Type succeedType() {
        Class<?> type = getClass();
        while (type.getSuperclass() != SimpleCallback.class) {
            type = type.getSuperclass();
        }
        Type superType = type.getGenericSuperclass();
        return superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
    }
}
