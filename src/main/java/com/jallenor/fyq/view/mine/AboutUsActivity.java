/*
 * A fixed about screen: it sets the title and a version label, shows the launcher icon with
 * rounded corners, and opens the privacy policy or the user agreement. Each document opens in
 * WebViewActivity, with a URL from the AppConfig singleton passed as the "url" extra and a header
 * text passed as "title".
 */
package com.jallenor.fyq.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.view.WebViewActivity;

public class AboutUsActivity extends BaseActivity {

    private TextView tv_title;
    private TextView tv_version;
    private ImageView iv_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("关于我们");
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_agument).setOnClickListener(this);
        tv_version = findViewById(R.id.tv_version);
        // The version label is a literal string, not read from the package, so it changes only
        // when this line is edited.
        tv_version.setText("版本号V1.1.2");

        iv_logo = findViewById(R.id.iv_logo);
        // The launcher icon resource is shown with a radius of 25 passed to the image loader.
        ImageLoaderManager.getInstance().displayImageWithRadius(iv_logo, R.mipmap.ic_launcher, 25);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The two document cases differ only in the AppConfig getter and the title string. The URL
        // is read at click time, so the current AppConfig value is used.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.getInstance().getPrivacy());
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.tv_agument:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", AppConfig.getInstance().getAgument());
                intent2.putExtra("title", "用户协议");
                startActivity(intent2);
                break;
        }
    }
}
