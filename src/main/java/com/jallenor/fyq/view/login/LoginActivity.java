/*
 * Signs a user in with a phone number and an SMS code, then signs the same account into JMessage
 * instant messaging before the login counts as done. getSmsCode checks the number, starts a
 * 60-second count-down that locks the code button, and asks the server to send a code. login
 * checks the inputs and the agreement box, then posts the number and code. On success it sets the
 * push alias and hands the response to imLogin, which registers the IM account through imRegister
 * when it does not exist yet. Only a successful IM login saves the user and token, uploads stored
 * search and browse logs, and returns RESULT_OK.
 */
package com.jallenor.fyq.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.BrowseLog;
import com.jallenor.fyq.model.SearchLog;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.PhoneUtil;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.WebViewActivity;
import com.jallenor.fyq.widget.MyClickSpan;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    private EditText phone,sms_code;
    private TextView tv_get_sms_code,tv_agreement;
    private CheckBox  cb_agree;
    /**
     * Created on the first valid code request and reused after that; onDestroy cancels it.
     */
    private MyCountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        // Cleared on every entry and set back to true only after the IM login succeeds, so backing
        // out or any failed step leaves the app logged out.
        AppConfig.getInstance().setLogin(false);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_get_sms_code).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        tv_get_sms_code = findViewById(R.id.tv_get_sms_code);
        cb_agree = findViewById(R.id.cb_agree);
        phone = findViewById(R.id.phone);
        sms_code = findViewById(R.id.sms_code);
        tv_agreement = findViewById(R.id.tv_agreement);
        // Without LinkMovementMethod the spans from generateSp would show but taps would not reach
        // their click handlers.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The text holds both titles exactly as generateSp searches for them, so each title gets
        // one clickable span.
        tv_agreement.setText(generateSp("我同意《圈房用户隐私政策》及《圈房用户服务协议》"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_get_sms_code:
                getSmsCode();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clears only the phone field; the code and the checkbox keep their state.
                phone.setText("");
                break;
        }
    }

    /**
     * Checks run in order (empty number, number format, empty code, unchecked agreement), and the
     * first failure shows a toast and returns before any request is sent.
     */
    private void login(){
        String phone_num = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone_num)){
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!PhoneUtil.isLegal(phone_num)){
            ToastUtil.show("手机号有误");
            return;
        }
        String code = sms_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            ToastUtil.show("请输入验证码");
            return;
        }
        if (!cb_agree.isChecked()){
            ToastUtil.show("请阅读并同意《房友圈隐私政策》及《房友圈用户注册协议》");
            return;
        }
        // The SMS code travels in the "Password" field of the login request.
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST+HttpConstants.login)
                .param("Mobile",phone_num)
                .param("Password",code);
        api.perform(new SimpleCallback<User>() {
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                // A success status with an empty body is treated like a failure and shows the
                // failure text.
                if (response.isSucceed() && response.succeed()!=null){
                    // The push alias is the user id as text, so pushes can be aimed at this
                    // account.
                    JPushInterface.setAlias(LoginActivity.this,2001,""+response.succeed().getId());

                    // Nothing is stored locally yet; imLogin saves the session only once the IM
                    // side also succeeds.
                    imLogin(response);
                }else {
                    ToastUtil.show(response.failed());
                }
            }
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // A network exception only shows the generic error; the login flag stays false.
                ToastUtil.show(getString(R.string.net_err));
            }
        });
    }

    /**
     * 极光IM注册
     */
    private void imRegister(SimpleResponse<User, String> response){
        // The IM user name is the same id text that imLogin uses, so a registration here lets the
        // retried login find the account.
        String userName = response.succeed().getId()+"";
        String password = "<IM_PASSWORD>";
        JMessageClient.register(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                Log.e("register",code+"-"+desc);
                // Login follows only a registration that took, so a failed one ends here.
                if (code == 0) {
                    imLogin(response);
                } else {
                    ToastUtil.show("IM登录失败");
                }
            }
        });
    }

    /**
     * 登录IM
     */
    private void imLogin(SimpleResponse<User, String> response){
        String name = response.succeed().getId()+"";
        String pwd = "<IM_PASSWORD>";
        JMessageClient.login(name, pwd, new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                // 801003: IM 用户不存在，先注册再登录
                if (code == 801003){
                    imRegister(response);
                }else if (code == 0) {
                    ToastUtil.show("登录成功");
                    // The flag, user and token are saved before addLogList and finish run, so the
                    // app is already marked logged in when the log uploads go out.
                    AppConfig.getInstance().setLogin(true);
                    AppConfig.getInstance().saveUser(response.succeed());
                    AppConfig.getInstance().saveToken(response.succeed().getToken());
                    addLogList();
                    // RESULT_OK is set before finish so the calling screen can tell a completed
                    // login from a plain back press.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.show("IM登录失败");
                }
            }
        });
    }

    /**
     * 上传本地的搜索日志和浏览日志
     */
    private void addLogList(){
        // Each list is uploaded only when it has entries, as one JSON array in the "list" field.
        // The local copy is emptied only after the server reports success, so a failed upload
        // keeps the logs for the next login. The two uploads are independent of each other.
        List<SearchLog> searchLogs = AppConfig.getInstance().getSearchLog();
        List<BrowseLog> browseLogs = AppConfig.getInstance().getBrowseLog();
        if (searchLogs.size()>0) {
            SimpleBodyRequest.Api searchLogRequest = Kalle.post(HttpConstants.HOST + HttpConstants.add_search_log_list)
                    .param("list", JSON.toJSONString(searchLogs));
            searchLogRequest.perform(new SimpleCallback<Object>() {
                @Override
                public void onResponse(SimpleResponse<Object, String> response) {
                    if (response.isSucceed()) {
                        AppConfig.getInstance().setSearchLog(new ArrayList<>());
                    }
                }
            });
        }
        if (browseLogs.size()>0) {
            SimpleBodyRequest.Api browseLogRequest = Kalle.post(HttpConstants.HOST + HttpConstants.add_browse_log_list)
                    .param("list", JSON.toJSONString(browseLogs));
            browseLogRequest.perform(new SimpleCallback<Object>() {
                @Override
                public void onResponse(SimpleResponse<Object, String> response) {
                    if (response.isSucceed()) {
                        AppConfig.getInstance().setBrowseLog(new ArrayList<>());
                    }
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCode(){
        String phone_num = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone_num)){
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!PhoneUtil.isLegal(phone_num)){
            ToastUtil.show("手机号有误");
            return;
        }
        // One timer per screen; start() on the same instance restarts it from 60 seconds.
        if(countDownTimer == null) {
            // 60000 ms in total with a tick every 1000 ms.
            countDownTimer = new MyCountDownTimer(60000, 1000);
        }
        // The count-down starts before the request and runs whether or not sending succeeds, so
        // the button stays locked for the full minute either way.
        countDownTimer.start();
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST+HttpConstants.get_sms_code)
                .param("mobile",phone_num)
                .param("type",11);
        api.perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                if (response.isSucceed()){
                    ToastUtil.show("验证码发送成功");
                }else {
                    ToastUtil.show("获取验证码失败，请稍后重试");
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
     * 设置用户协议和隐私政策點擊事件
     */
    private SpannableString generateSp(String str){
        // Every occurrence of each title gets its own span that opens WebViewActivity with that
        // document's URL from AppConfig. Each search resumes at the end of the last match, so no
        // match is counted twice. In the agreement text the privacy title starts at index 3 and is
        // 10 characters long, so its span is [3, 13); the service title follows at [14, 24).
        String protocol = "《圈房用户服务协议》";
        String privacy = "《圈房用户隐私政策》";
        SpannableString sp = new SpannableString(str);
        int protocol_index = 0;
        while ((protocol_index = str.indexOf(protocol,protocol_index))>-1){
            int end = protocol_index+protocol.length();
            sp.setSpan(new MyClickSpan(v-> {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url",AppConfig.getInstance().getAgument());
                intent.putExtra("title","用户协议");
                startActivity(intent);
            }),protocol_index,end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Moving past the match keeps indexOf from finding the same title again, which would
            // loop forever.
            protocol_index = end;
        }
        int privacy_index = 0;
        while ((privacy_index = str.indexOf(privacy,privacy_index))>-1){
            int end = privacy_index+privacy.length();
            sp.setSpan(new MyClickSpan(v-> {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url",AppConfig.getInstance().getPrivacy());
                intent.putExtra("title","隐私政策");
                startActivity(intent);
            }),privacy_index,end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            privacy_index = end;
        }
        return sp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The count-down stops with the screen, so it no longer updates its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 验证码倒计时
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * Lets onTick lock the button once on the first tick instead of on every tick; onFinish
         * resets it so the next count-down locks the button again.
         */
        private boolean isStart = false;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isStart = false;
            // Restores the label and makes the button clickable again after the full 60 seconds.
            tv_get_sms_code.setText(getString(R.string.get_verification_code));
            tv_get_sms_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isStart) {
                isStart = true;
                tv_get_sms_code.setClickable(false);
            }
            // Shows the remaining whole seconds; for example, 45300 ms left shows 45.
            tv_get_sms_code.setText(getString(R.string.count_down, millisUntilFinished / 1000));
        }
    }
}
