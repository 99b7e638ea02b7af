/*
 * Centered dialog that collects a name and a phone number for one of two request kinds, chosen by
 * the type passed in. onCreate fills the title by formatting the given title into that kind's
 * title resource and shows that kind's tip. The confirm click checks the inputs in order, hands
 * the trimmed values to the listener only when all checks pass, then closes.
 */
package com.jallenor.fyq.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.service.SubscriptListener;
import com.jallenor.fyq.utils.PhoneUtil;
import com.jallenor.fyq.utils.ToastUtil;

public class SubscriptDialog extends CenterPopupView implements View.OnClickListener{

    /**
     * TYPE_BOOK_CAR picks the booking texts; any other type value, not only TYPE_ASK_PRICE, gets
     * the ask-price texts.
     */
    public static final int TYPE_BOOK_CAR = 1;
    public static final int TYPE_ASK_PRICE = 2;
    private TextView tv_title, tv_content, tv_confirm;
    private EditText et_name, et_phone;
    private String title;
    private int type;
    private SubscriptListener subscriptListener;

    public SubscriptDialog(Context context, String title, int type) {
        super(context);
        this.title = title;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_subscript;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_confirm = findViewById(R.id.tv_confirm);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        tv_confirm.setOnClickListener(this::onClick);
        String title_text;
        if (type == TYPE_BOOK_CAR) {
            // String.format fills the resource's format specifier with the title passed to the
            // constructor.
            title_text = String.format(getContext().getResources().getString(R.string.book_title), title);
        } else {
            title_text = String.format(getContext().getResources().getString(R.string.ask_price_title), title);
        }
        tv_title.setText(title_text);
        String tip = type == TYPE_BOOK_CAR ? getContext().getResources().getString(R.string.book_tip) :
                getContext().getResources().getString(R.string.ask_price_tip);
        tv_content.setText(tip);
    }

    @Override
    public void onClick(View v) {
        // 提交预约/询价
        String name = et_name.getText().toString().trim();
        // Both inputs are trimmed, so input of only spaces counts as empty.
        String phone = et_phone.getText().toString().trim();
        // Checks run name first, then phone emptiness, then PhoneUtil.isLegal; the first failure
        // shows a toast and returns, leaving the dialog open with its input.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u60a8\u7684\u79f0\u547c");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtil.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            return;
        }
        if (!PhoneUtil.isLegal(phone)) {
            ToastUtil.show("\u624b\u673a\u53f7\u6709\u8bef");
            return;
        }
        // setSubscriptListener must have been called, because the listener is invoked without a
        // null check, and the dialog closes only after it returns.
        subscriptListener.onSubscript(name, phone);
        dismiss();
    }

    public void setSubscriptListener(SubscriptListener subscriptListener) {
        this.subscriptListener = subscriptListener;
    }

}
