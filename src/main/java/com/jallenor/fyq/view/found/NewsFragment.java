package com.jallenor.fyq.view.found;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.jallenor.fyq.R;

/**
 * The news tab: the news web page of the "url" argument. reLoad switches it to another url (the
 * same page for a newly chosen region).
 */
public class NewsFragment extends BaseFragment {

    private WebView webView;
    private String url;

    /**
     * The url travels in the fragment's arguments, so it survives the system recreating the
     * fragment.
     */
    public static NewsFragment getInstance(String url) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // A reLoad that came before the view existed has already replaced the argument's url.
        if (url == null) {
            url = getArguments().getString("url");
        }
        webView.loadUrl(url);
    }

    /**
     * Keeps the url so that initData loads it when the view is built later. With no view yet, only
     * the field changes.
     */
    public void reLoad(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
