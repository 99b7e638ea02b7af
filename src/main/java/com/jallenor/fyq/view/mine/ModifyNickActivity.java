/*
 * Nickname editing screen. The right-hand title-bar text acts as a Save button that calls
 * uploadNick. uploadNick trims the input, rejects an empty value, posts it and, on success, writes
 * it into the stored User and closes the screen. Back closes without saving.
 */
package com.jallenor.fyq.view.mine;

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
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class ModifyNickActivity extends BaseActivity {
    private TextView tv_title;
    private TextView tv_right;
    private EditText et_nick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks up views by id, so the layout is set before super.onCreate runs.
        setContentView(R.layout.activity_modify_nick);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_center_title);
        tv_right = findViewById(R.id.tv_right_text);
        et_nick = findViewById(R.id.et_nick);
        tv_title.setText("修改昵称");
        tv_right.setText("保存");
        tv_right.setTextColor(Color.parseColor("#1148B9"));
        tv_right.setOnClickListener(this);
        // The right-hand title text is made visible and becomes the save action, handled by
        // onClick as tv_right_text.
        tv_right.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_back).setOnClickListener(this);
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
                uploadNick();
                break;
        }
    }

    private void uploadNick(){
        // Trimming means "  Tom " is sent as "Tom", and whitespace-only input becomes empty and is
        // rejected below.
        String nick = et_nick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastUtil.show("请输入昵称");
            return;
        }
        LoadingPopupView loadingPopup = new XPopup.Builder(this)
                .asLoading("正在加载");
        // The popup is dismissed in both onResponse and onException, so it never outlives the
        // request.
        loadingPopup.show();
        Kalle.post(HttpConstants.HOST + HttpConstants.update_nick)
                .param("nickname", nick)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            // This assumes a user is stored; if getUser returns null, setNickName
                            // throws on success.
                            User user = AppConfig.getInstance().getUser();
                            user.setNickName(nick);
                            // Saving to AppConfig lets ModifyInfoActivity pick up the new nickname
                            // when it resumes after finish.
                            AppConfig.getInstance().saveUser(user);
                            finish();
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
}
