/*
 * A fixed invite-friends screen: it sets the header title and closes when the back view is tapped.
 * initData loads nothing.
 */
package com.jallenor.fyq.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;

public class InviteFriendActivity extends BaseActivity {

    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_friend);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("邀请好友");
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // initView registers this listener only on tv_back, so that is the only case handled.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
