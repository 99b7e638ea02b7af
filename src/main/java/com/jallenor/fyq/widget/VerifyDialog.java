/*
 * Centered popup for entering a verification code: getImplLayoutId supplies the layout, and
 * onCreate attaches a key listener to every EditText of the code input.
 */
package com.jallenor.fyq.widget;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.fyq.R;

/**
 * 验证码输入弹窗
 */
public class VerifyDialog extends CenterPopupView {
    private VerificationCodeInput mVerificationCodeInput;
    public VerifyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_verify;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mVerificationCodeInput = findViewById(R.id.verificationCodeInput);
        for (EditText editText : mVerificationCodeInput.getEditTextList()) {
            editText.setOnKeyListener((v, keyCode, event) -> {
                // Only the delete key's down event is handled, calling delete() and returning true
                // to consume it; the up event and all other keys return false so normal input
                // proceeds.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mVerificationCodeInput.delete();
                    Log.e("onDelListener", "ss");
                    return true;
                }
                Log.e("onDelListener", "yy");
                return false;
            });
        }
    }

}
