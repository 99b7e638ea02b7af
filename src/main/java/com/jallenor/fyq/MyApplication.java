/*
 * Sets up the process-wide state at startup: a static instance for getInstance, the shared Kalle
 * HTTP configuration, default pull-to-refresh header and footer, and the notification click
 * receiver. It also holds the access and refresh tokens that MainActivity.getAuth stores, readable
 * from anywhere through the singleton.
 */
package com.jallenor.fyq;

import android.app.Application;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.jallenor.fyq.view.chat.NotificationClickEventReceiver;
import com.jallenor.fyq.network.AuthInterceptor;
import com.jallenor.fyq.network.HeaderInterceptor;
import com.jallenor.fyq.network.JsonConverter;
import com.jallenor.fyq.network.MyBroadcastNetwork;
import com.jallenor.fyq.network.RetryInterceptor;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.connect.Network;
import com.yanzhenjie.kalle.connect.http.LoggerInterceptor;
import com.yanzhenjie.kalle.urlconnect.URLConnectionFactory;

import java.util.concurrent.TimeUnit;

public class MyApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null before the application is created.
     */
    private static MyApplication instance;
    /**
     * Access and refresh tokens live only in memory and are lost when the process dies.
     */
    public String auth;
    public String refreshAuth;

    public String getRefreshAuth() {
        return refreshAuth;
    }

    public void setRefreshAuth(String refreshAuth) {
        this.refreshAuth = refreshAuth;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Interceptors run in the order they are added: headers, logging, auth, then a retry with
        // count 3. The later network() call wins, so MyBroadcastNetwork replaces Network.DEFAULT.
        Kalle.setConfig(KalleConfig.newBuilder()
                .connectFactory(URLConnectionFactory.newBuilder().build())
                .addInterceptor(new HeaderInterceptor())
                .network(Network.DEFAULT)
                .network(new MyBroadcastNetwork(this))
                .addInterceptor(new LoggerInterceptor("Kalle", BuildConfig.DEBUG))
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new RetryInterceptor(3))
                .converter(new JsonConverter(this))
                .readTimeout(15, TimeUnit.SECONDS)
                .connectionTimeout(15, TimeUnit.SECONDS)
                .build());

        // Every SmartRefreshLayout without its own header gets a classic header in these colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {

            layout.setPrimaryColorsId(R.color.main_bg, R.color.half_black);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setPrimaryColorsId(R.color.main_bg, R.color.half_black);
            ClassicsFooter footer =  new ClassicsFooter(context);
            // This text is static, so setting it here changes the "nothing more" message of every
            // classic footer, not just this one.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "---全部加载完毕---";
            return footer;
        });

        // Created once per process with the application context, so it does not hold any activity.
        new NotificationClickEventReceiver(getApplicationContext());
    }


    public static MyApplication getInstance(){
        return instance;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
