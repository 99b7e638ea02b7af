/*
 * Changes the signed-in user's password from three fields and a Save action in the title bar.
 * updatePwd reads the old, new and confirmation values and stops at the first one that is empty or
 * at a mismatch. It then shows a loading popup and posts all three values to the password
 * endpoint. Both the response path and the exception path dismiss the popup. Success closes the
 * screen; failure shows the server's message or a network error.
 */
package com.jallenor.fyq.view.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class ModifyPwdActivity extends BaseActivity {

    private EditText et_old,et_new,et_confirm;
    private TextView tv_title,tv_right;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_pwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("修改密码");
        tv_right = findViewById(R.id.tv_right_text);
        tv_right.setText("保存");
        tv_right.setTextColor(Color.parseColor("#1148B9"));
        tv_right.setOnClickListener(this);
        // The back arrow goes through the same onClick as the Save text, where its id selects
        // finish().
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);

        et_old = findViewById(R.id.et_old);
        et_new = findViewById(R.id.et_new);
        et_confirm = findViewById(R.id.et_confirm);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right_text:
                updatePwd();
                break;
        }
    }

    private void updatePwd(){
        String old_pwd = et_old.getText().toString().trim();
        String new_pwd = et_new.getText().toString().trim();
        String confirm_pwd = et_confirm.getText().toString().trim();
        // Values are trimmed before the checks, so a password typed as "abc " is sent and compared
        // as "abc".
        if (TextUtils.isEmpty(old_pwd)){
            ToastUtil.show("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(new_pwd)){
            ToastUtil.show("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirm_pwd)){
            ToastUtil.show("请再次输入新密码");
            return;
        }
        if (!new_pwd.equals(confirm_pwd)){
            ToastUtil.show("两次输入密码不一致");
            return;
        }
        // The popup goes up before the request, so every callback path must dismiss it or it stays
        // on screen.
        LoadingPopupView loadingPopup = new XPopup.Builder(this)
                .asLoading("正在加载");
        loadingPopup.show();
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST+HttpConstants.update_pwd)
                .param("OldPassword",old_pwd)
                .param("Password",new_pwd)
                .param("ConfirmPassword",confirm_pwd);
        api.perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                loadingPopup.dismiss();
                if (response.isSucceed()){
                    ToastUtil.show("修改成功");
                    finish();
                } else {
                    // Shows the failure text from the response and keeps the screen open so the
                    // user can correct the input.
                    ToastUtil.show(response.failed());
                }
            }
            @Override
            public void onException(Exception e) {
                super.onException(e);
                loadingPopup.dismiss();
                ToastUtil.show("网络异常，请稍后重试");
            }
        });
    }
}
