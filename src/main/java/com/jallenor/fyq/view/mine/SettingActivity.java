/*
 * Shows the settings screen: app version, current cache size, and entries for notifications,
 * about-us, cache clearing and logout, all dispatched through one onClick switch. Logout clears
 * the login flag, token, cached and stored user, chat session and push alias, then closes the
 * screen. Clearing the cache empties the search history, re-measures the cache, and saves the user
 * snapshot again. Notification settings need a logged-in user; otherwise the login screen opens
 * instead.
 */
package com.jallenor.fyq.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.utils.ACache;
import com.jallenor.fyq.utils.CacheUtil;
import com.jallenor.fyq.view.login.LoginActivity;

/**
 * Settings screen. It keeps a copy of the stored user taken on open and writes that copy back
 * after a cache clear and on destroy, unless the user logged out.
 */
public class SettingActivity extends BaseActivity {

    private TextView tv_title, tv_version, tv_cache, tv_logout;
    /**
     * Snapshot of the stored user, or null when none is stored or cloning fails. It is the value
     * saved back after a cache clear and on destroy.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
        try {
            // Cloning gives a snapshot distinct from the object AppConfig returns. A
            // CloneNotSupportedException leaves user null, so onDestroy then saves nothing.
            User storedUser = AppConfig.getInstance().getUser();
            if (storedUser != null)
                user = (User) storedUser.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("设置");
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.view_notify).setOnClickListener(this);
        findViewById(R.id.view_customer).setOnClickListener(this);
        findViewById(R.id.view_about_us).setOnClickListener(this);
        findViewById(R.id.view_version).setOnClickListener(this);
        findViewById(R.id.view_cache).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        tv_version = findViewById(R.id.tv_version);
        tv_cache = findViewById(R.id.tv_cache);
        tv_logout = findViewById(R.id.tv_logout);
        // 只有登录了用户才能登出
        if (!AppConfig.getInstance().isLogin()) {
            tv_logout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        String version = "V1.1.2";
        tv_version.setText(version);
        try {
            // If measuring the cache throws, tv_cache keeps whatever text the layout gave it.
            String cacheSize = CacheUtil.getTotalCacheSize(this);
            tv_cache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.view_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_logout:
                // Login state is cleared in AppConfig, the "user" entry in ACache, and the
                // messaging and push SDKs, so no part still sees the old session.
                AppConfig.getInstance().setLogin(false);
                AppConfig.getInstance().saveToken("");
                ACache.get(this).remove("user");
                // The stored user goes too, and the copy is dropped so onDestroy writes nothing back.
                AppConfig.getInstance().saveUser(null);
                user = null;
                JMessageClient.logout();
                JPushInterface.deleteAlias(this, 2001);
                finish();
                break;
            case R.id.view_cache:
                // Clearing the cache also empties the search history. The snapshot is saved again
                // afterwards; if user is null, null is what gets saved.
                CacheUtil.clearAllCache(this);
                AppConfig.getInstance().setHistory("");
                try {
                    String cacheSize = CacheUtil.getTotalCacheSize(this);
                    tv_cache.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppConfig.getInstance().saveUser(user);
                break;
            case R.id.view_notify:
                // A guest is sent to the login screen and returns early, so the notification
                // settings screen is not opened.
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, NotifyConfigActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After logout user is null, so the cleared state is not overwritten here.
        if (user != null) {
            AppConfig.getInstance().saveUser(user);
        }
    }
}
