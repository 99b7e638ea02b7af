package com.jallenor.fyq.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;

/**
 * Shows the web page of the "url" extra under a title bar with the "title" extra; a caller that
 * gives no title gets the page's own title.
 */
public class WebViewActivity extends BaseActivity {

    private TextView tv_title;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_center_title);
        findViewById(R.id.tv_back).setOnClickListener(this);
        webView = findViewById(R.id.web_view);
        // Scripts run in every page shown here, including pages reached through links.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of handing off to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The extra is checked again for each title the page reports, so a title given by
                // the caller is never replaced.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    tv_title.setText(title);
                }
            }
        });
    }

    @Override
    public void initData() {
        // With no title extra this sets null, which leaves the bar empty until the page reports
        // its own title.
        tv_title.setText(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
