/*
 * Lets the user type a report description and send it. A submit tap trims the text, rejects an
 * empty one with a toast, and otherwise posts it to the report endpoint. The screen closes only
 * after a successful response, and stays open with a toast on a failed response or a network
 * error.
 */
package com.jallenor.fyq.view.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

/**
 * 描述：
 * 用户填写并提交举报描述
 */
public class ReportActivity extends BaseActivity {

    private TextView tv_title,tv_submit;
    private EditText et_report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        tv_title=findViewById(R.id.tv_center_title);
        tv_title.setText("举报");
        // Back and submit both route to the same onClick, which tells them apart by view id.
        findViewById(R.id.tv_back).setOnClickListener(this);
        et_report=findViewById(R.id.et_report);
        tv_submit=findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit: //提交举报
                // Trimming first means input made only of spaces counts as empty and is rejected
                // before any request is made.
                String content = et_report.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.show("请填写举报描述");
                    return;
                }
                report(content);
                break;
        }
    }

    private void report(String content){
        // The description goes as the single request parameter "content"; finishing happens inside
        // the callback, so the screen waits for the server's answer before closing.
        Kalle.post(HttpConstants.HOST+ HttpConstants.report_content)
                .param("content",content)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()){
                            finish();
                        }else {
                            // The response's failure text is shown and the typed description is
                            // kept, so the user can submit again.
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // Exceptions from the request show a generic network-error message rather
                        // than the exception's own text.
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

}
