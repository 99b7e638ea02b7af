/*
 * Shows the "mine" tab: a profile header plus browse and follow counters, switching between a
 * logged-in view and a logged-out placeholder. initView makes this fragment the click listener for
 * five areas and caches the views. initData, onResume and onHiddenChanged then fill those views
 * from the login flag and the stored User. When logged in, getUserInfo fetches the user center
 * from the server, saves the returned user and writes the two counts. Settings and invite open
 * directly, while browse, follow and the header send a logged-out user to LoginActivity instead.
 */
package com.jallenor.fyq.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.MainActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.model.UserCenter;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ACache;
import com.jallenor.fyq.view.login.LoginActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private ACache aCache;

    /**
     * Each call builds a new instance with no arguments, so the fragment carries no per-instance
     * state.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aCache = ACache.get(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // All five areas share this fragment's onClick, which dispatches on the view id.
        findViewById(R.id.user_view).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.view_invite).setOnClickListener(this);
        findViewById(R.id.view_browse).setOnClickListener(this);
        findViewById(R.id.view_follow).setOnClickListener(this);
        // onResume, onHiddenChanged and the getUserInfo callback all write to these views, so they
        // depend on initView having set them first.
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_go_info = findViewById(R.id.tv_go_info);
        tv_browse_count = findViewById(R.id.tv_browse_count);
        tv_follow_count = findViewById(R.id.tv_follow_count);
    }

    @Override
    protected void initData() {
        // onResume also calls getUserInfo when logged in, so the same request can be sent from
        // both places.
        getUserInfo();
    }

    private void getUserInfo() {
        // When logged out, no request is sent and the counters keep whatever they last showed.
        if (!AppConfig.getInstance().isLogin()) {
            return;
        }
        Kalle.get(HttpConstants.HOST + HttpConstants.user_info)
                .perform(new SimpleCallback<UserCenter>() {
                    @Override
                    public void onResponse(SimpleResponse<UserCenter, String> response) {
                        if (response.isSucceed()) {
                            // The server's user replaces the stored one and the login flag is set
                            // again. The name and avatar are not redrawn here; they are read from
                            // the stored user on the next onResume.
                            AppConfig.getInstance().saveUser(response.succeed().getUserMessage());
                            AppConfig.getInstance().setLogin(true);
                            // Appending an empty string makes the count text. If the count is an
                            // int, passing it bare to setText would be read as a string resource
                            // id.
                            tv_browse_count.setText(response.succeed().getUserCenterExtend().getUserFootPrintCount()+"");
                            tv_follow_count.setText(response.succeed().getUserCenterExtend().getProjectFollowCount()+"");
                        }
                    }
                });
    }

    private TextView tv_name;
    private TextView tv_go_info;
    private ImageView iv_avatar;
    private TextView tv_browse_count;
    private TextView tv_follow_count;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                //设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            //邀请好友
            case R.id.view_invite:
                startActivity(new Intent(getContext(), InviteFriendActivity.class));
                break;
            //浏览记录
            case R.id.view_browse:
                // Browse history and followed projects require login. Without it, the login screen
                // opens and the return skips the list screen.
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), BrowseListActivity.class));
                break;
            //我的项目
            case R.id.view_follow:
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), FollowListActivity.class));
                break;
            case R.id.user_view:
                // The header opens the login screen when logged out and the profile editor when
                // logged in.
                if (!AppConfig.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ModifyInfoActivity.class));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.getInstance().isLogin()) {
            User user = AppConfig.getInstance().getUser();
            // A set login flag with no stored user leaves every view as it was and skips both IM
            // setup and the fetch.
            if (user == null) {
                return;
            }
            tv_name.setText(user.getNickName());
            tv_go_info.setText("查看并编辑个人资料");
            ImageLoaderManager.getInstance().displayImageForAvatar(iv_avatar, user.getHeadImg());
            ((MainActivity) getActivity()).initJMessage();
            getUserInfo();
        } else {
            // The logged-out state resets all five views, so values from a previous session do not
            // linger after logout.
            iv_avatar.setImageResource(R.mipmap.default_avatar);
            tv_name.setText("登录/注册");
            tv_go_info.setText("注册手机号将有防骚扰设置");
            tv_browse_count.setText("0");
            tv_follow_count.setText("0");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment through a transaction does not call onResume, so this is
        // the refresh path when the tab comes back. Unlike onResume, the logged-in branch
        // refreshes only the counters, not the name or avatar.
        if (!hidden) {
            if (AppConfig.getInstance().isLogin()) {
                getUserInfo();
            } else {
                iv_avatar.setImageResource(R.mipmap.default_avatar);
                tv_name.setText("登录/注册");
                tv_go_info.setText("注册手机号将有防骚扰设置");
                tv_browse_count.setText("0");
                tv_follow_count.setText("0");

            }
        }
    }

}
