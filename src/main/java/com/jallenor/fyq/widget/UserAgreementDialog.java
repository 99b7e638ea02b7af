/*
 * Shows an agreement dialog whose text turns two bracketed titles into tappable spans that open
 * WebViewActivity with a page address. The constructor stores the context and listener, then
 * build() inflates the layout and wires the views. Only after build() may show() or dismiss() be
 * called, since both use the dialog it creates. Agreeing records the choice in AppConfig before
 * the listener hears of it.
 */
package com.jallenor.fyq.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.imooc.lib_commin_ui.utils.PixUtils;
import com.jallenor.fyq.R;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.service.UserAgreementListener;
import com.jallenor.fyq.view.WebViewActivity;

public class UserAgreementDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private Display display;
    private TextView tv_content,tv_agree,tv_cancel;
    private UserAgreementListener agreementListener;

    private int highlightTextNormalColor, highlightTextPressedColor, highlightBgNormalColor, highlightBgPressedColor;//超链接文字颜色,按压色，背景色，点击后的背景色

    /**
     * Colors are resolved from resources once, while the context is at hand.
     */
    public UserAgreementDialog(Context context, UserAgreementListener agreementListener) {
        this.context = context;
        this.agreementListener = agreementListener;
        highlightTextNormalColor = ContextCompat.getColor(context, R.color.app_color_blue_2);
        highlightTextPressedColor = ContextCompat.getColor(context, R.color.app_color_blue_2);
        highlightBgNormalColor = ContextCompat.getColor(context, R.color.transparent);
        highlightBgPressedColor = ContextCompat.getColor(context, R.color.transparent);
    }

    /**
     * Returns this so a caller can chain build().show(); calling it again makes a new dialog and
     * drops the old reference.
     */
    public UserAgreementDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // With this false, the back key and outside touches do not close the dialog, so only the
        // two buttons end it.
        dialog.setCancelable(false);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // Minimum width is the display width less PixUtils.dip2px(context, 100), leaving 50 on
        // each side.
        view.setMinimumWidth((display.getWidth() - PixUtils.dip2px(context,50*2)));
        view.setMinimumHeight(view.getHeight());

        tv_content = view.findViewById(R.id.tv_content);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_agree.setOnClickListener(this::onClick);
        tv_cancel.setOnClickListener(this::onClick);
        // Without LinkMovementMethod the click spans would render but never receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(generateSp(context.getResources().getString(R.string.user_agreement_tip)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_agree:
                // The flag is saved before onAgree runs, so listener code reading AppConfig
                // already sees the agreement.
                AppConfig.getInstance().setAgree(true);
                agreementListener.onAgree();
                dismiss();
                break;
            case R.id.tv_cancel:
                agreementListener.onDisagree();
                dismiss();
                break;
        }
    }

    /**
     * 处理富文本
     */
    private SpannableString generateSp(String source) {
        /*设置高亮文本范围和信息*/
        String userAgreement = "《圈房用户服务协议》";
        String privacyPolicy = "《圈房用户隐私政策》";
        SpannableString sp = new SpannableString(source);
        int start = 0;
        // After a match at index 5 of a 10-character title, the span covers 5 to 15 and the next
        // search starts at 15, so every occurrence gets its own span without overlap; if the title
        // is absent, indexOf returns -1 and nothing is added.
        int textIndex = source.indexOf(userAgreement, start);
        while (textIndex > -1) {
            int startIndex = textIndex;
            int endIndex = startIndex + userAgreement.length();
            // Each span's listener starts WebViewActivity with the page in the "url" extra;
            // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join it but not text at
            // its end.
            sp.setSpan(new MyClickSpan(v -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "http://m.app-host.example/serverAgument.html");
                context.startActivity(intent);
            }), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = endIndex;
            textIndex = source.indexOf(userAgreement, start);
        }
        // The search restarts at 0 for the second title, with a different page address.
        start = 0;
        textIndex = source.indexOf(privacyPolicy, start);
        while (textIndex > -1) {
            int startIndex = textIndex;
            int endIndex = startIndex + privacyPolicy.length();
            sp.setSpan(new MyClickSpan(v -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "http://m.app-host.example/privacy.html");
                context.startActivity(intent);
            }), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = endIndex;
            textIndex = source.indexOf(privacyPolicy, start);
        }
        return sp;
    }

}
