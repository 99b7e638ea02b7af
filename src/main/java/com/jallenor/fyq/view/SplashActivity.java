/*
 * Entry screen that chains start-up requests before handing off to MainActivity. If AppConfig
 * reports the agreement as not yet accepted, a dialog decides first: agreeing starts getAuth and
 * disagreeing closes the screen. getAuth stores the access and refresh tokens on the application
 * and then calls getVersion. getVersion points HttpConstants.HOST at the returned API URL, keeps
 * the config in AppConfig, opens MainActivity and finishes.
 */
package com.jallenor.fyq.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.MainActivity;
import com.jallenor.fyq.MyApplication;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Config;
import com.jallenor.fyq.model.Token;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.service.UserAgreementListener;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.widget.UserAgreementDialog;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class SplashActivity extends BaseActivity {

    private ImageView iv_launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        iv_launcher = findViewById(R.id.iv_launcher);
    }

    @Override
    public void initData() {

        // Authentication waits on the dialog here. The early return also skips the launcher image,
        // so the image is drawn only when the agreement was already accepted.
        if (!AppConfig.getInstance().getAgree()){
            new UserAgreementDialog(this, new UserAgreementListener() {
                @Override
                public void onAgree() {
                    getAuth();
                }
                @Override
                public void onDisagree() {
                    finish();
                }
            }).build().show();

            return;
        }

        getAuth();

        ImageLoaderManager.getInstance().displayImageWithRadius(iv_launcher,R.mipmap.ic_launcher,20);

    }

    private void getAuth(){
        // Tokens are stored before getVersion runs, so the config request and everything after it
        // have them. A network exception shows the error toast and leaves the splash open. A
        // response that is not a success does nothing further.
        Kalle.get(HttpConstants.HOST+HttpConstants.GET_AUTH)
                .param("appid","YOUR_APP_ID")
                .param("appsecret","YOUR_APP_SECRET")
                .perform(new SimpleCallback<Token>() {
                    @Override
                    public void onResponse(SimpleResponse<Token, String> response) {
                        if (response.isSucceed()){
                            MyApplication.getInstance().setAuth(response.succeed().getAccessToken());
                            MyApplication.getInstance().setRefreshAuth(response.succeed().getRefreshToken());
                            getVersion();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * 获取配置信息
     */
    private void getVersion(){
        // This request still goes to the previous host; only requests built after the reassignment
        // below use the returned apiUrl.
        Kalle.get(HttpConstants.HOST+HttpConstants.GET_VERSION)
                .perform(new SimpleCallback<Config>() {
                    @Override
                    public void onResponse(SimpleResponse<Config, String> response) {
                        // A failed or empty response navigates nowhere, so the splash stays open.
                        if (response.isSucceed() && response.succeed() != null){
                            HttpConstants.HOST = response.succeed().getApiUrl();
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            AppConfig.getInstance().setPrivacy(response.succeed().getPrivacyUrl());
                            AppConfig.getInstance().setAgument(response.succeed().getServerAgumentUrl());
                            AppConfig.getInstance().setConfig(response.succeed());
                            finish();
                        }
                    }

                    // On exception the app still moves on to MainActivity, with the host unchanged
                    // and no config stored.
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Log.e("onException",String.valueOf(e.getMessage()));
                        startActivity(new Intent(SplashActivity.this,MainActivity.class));
                        finish();
                    }
                });
    }

}
