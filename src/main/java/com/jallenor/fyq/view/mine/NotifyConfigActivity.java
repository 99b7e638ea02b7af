/*
 * Notification settings screen with three switches. initData calls getConfig, which sets each
 * switch from the server's stored configuration. Tapping a switch sends its new checked state with
 * a type code through updateConfig. On success, updateConfig reloads the configuration so the
 * switches match the server. On failure or exception the switch keeps the tapped state.
 */
package com.jallenor.fyq.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.UserConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class NotifyConfigActivity extends BaseActivity {
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nofity_config);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_center_title);
        title.setText("通知设置");
        findViewById(R.id.tv_back).setOnClickListener(this);
        sw_action = findViewById(R.id.sw_action);
        sw_notify = findViewById(R.id.sw_notify);
        sw_version = findViewById(R.id.sw_version);
        // Click listeners are used rather than checked-change listeners, so the setChecked calls
        // in getConfig do not trigger updates.
        sw_version.setOnClickListener(this::onClick);
        sw_notify.setOnClickListener(this::onClick);
        sw_action.setOnClickListener(this::onClick);
    }

    private void updateConfig(int type, boolean isChecked) {
        LoadingPopupView loadingPopup = new XPopup.Builder(this)
                .asLoading("正在加载");
        loadingPopup.show();
        // The type code selects the setting: 1 is system notice (sw_action), 2 is project notice
        // (sw_notify), 3 is version update (sw_version). This matches the fields getConfig reads
        // back.
        Kalle.post(HttpConstants.HOST + HttpConstants.update_user_config).param("Type", type)
                .param("bl", isChecked)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            // The reload redraws all three switches from the server's copy after
                            // the change.
                            getConfig();
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    @Override
    public void initData() {
        getConfig();
    }

    private void getConfig() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_user_config).perform(new SimpleCallback<UserConfig>() {
            @Override
            public void onResponse(SimpleResponse<UserConfig, String> response) {
                // A failed load leaves the switches at their layout defaults or last shown values,
                // with no message.
                if (response.isSucceed()) {
                    sw_action.setChecked(response.succeed().isSystemNotice());
                    sw_notify.setChecked(response.succeed().isProjectNotice());
                    sw_version.setChecked(response.succeed().isVersionUpdate());

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.sw_action:
                // A Switch toggles itself before its click listener runs, so isChecked is already
                // the new state; for example, off → tap sends true.
                updateConfig(1, sw_action.isChecked());
                break;
            case R.id.sw_notify:
                updateConfig(2, sw_notify.isChecked());
                break;
            case R.id.sw_version:
                updateConfig(3, sw_version.isChecked());
                break;
            default:
                break;
        }
    }

    private Switch sw_notify;
    private Switch sw_action;
    private Switch sw_version;
}
