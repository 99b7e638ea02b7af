/*
 * Tests login. A successful login stores the user and token, signs into the chat service and
 * uploads logs kept locally. The input checks must stop a login before an account exists, and
 * stored logs read back as fresh empty lists when nothing is kept.
 */
package com.jallenor.fyq;

import android.widget.TextView;

import com.jallenor.fyq.model.BrowseLog;
import com.jallenor.fyq.model.SearchLog;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.view.login.LoginActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import apistub.ApiServer;
import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void loginSavesUserAndTokenLogsIntoImAndUploadsLocalLogs() {
        AppConfig config = AppConfig.getInstance();
        // Search and browse logs are stored as a guest before logging in.
        config.setSearchLog(Collections.singletonList(new SearchLog("滨江", 1700000000000L)));
        config.setBrowseLog(Collections.singletonList(new BrowseLog(2, 1700000000000L)));
        login("13900770001");
        ApiServer.Account account = server.account("13900770001");
        assertTrue(config.isLogin());
        assertEquals(account.token, config.getToken());
        assertEquals(account.id, config.getUser().getId());
        assertEquals(account.id + "", JMessageClient.getMyInfo().getUserName());
        // After upload, both local logs are expected to be empty.
        waitFor("the logs uploaded", () -> config.getSearchLog().isEmpty() && config.getBrowseLog().isEmpty());
        assertEquals("滨江", account.searchLogs.get(0).getString("content"));
        // The uploaded browse log becomes a single footprint for estate 2 on the server.
        assertEquals(Collections.singleton(2), account.footprints.keySet());
    }

    @Test
    public void inputChecksStopCodeAndLogin() {
        LoginActivity a = open(LoginActivity.class);
        TextView phone = a.findViewById(R.id.phone), code = a.findViewById(R.id.sms_code);
        // Each click checks one step in order: empty phone, bad phone for login and for the code,
        // then a missing code.
        click(a, R.id.tv_get_sms_code);
        assertEquals("请输入手机号", latestToast());
        phone.setText("1390077");
        click(a, R.id.tv_login);
        assertEquals("手机号有误", latestToast());
        click(a, R.id.tv_get_sms_code);
        assertEquals("手机号有误", latestToast());
        phone.setText("13900770002");
        click(a, R.id.tv_login);
        assertEquals("请输入验证码", latestToast());
        click(a, R.id.tv_get_sms_code);
        // Requesting the code starts a 60-second countdown shown on the button.
        assertEquals("60s后重新获取", text(a, R.id.tv_get_sms_code));
        waitFor("the code", () -> server.smsCode("13900770002") != null);
        code.setText(server.smsCode("13900770002"));
        click(a, R.id.tv_login);
        // Even with a valid code, login stops at the unticked agreement, so no server account is
        // created and the screen stays open.
        assertEquals("请阅读并同意《房友圈隐私政策》及《房友圈用户注册协议》", latestToast());
        assertNull(server.account("13900770002"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void logsAreEmptyFreshListsWhenNothingStored() {
        List<SearchLog> searches = AppConfig.getInstance().getSearchLog();
        // The lists are changed after being read. Nothing is written back, so a second read must
        // still be empty.
        searches.add(new SearchLog("x", 1));
        List<BrowseLog> browses = AppConfig.getInstance().getBrowseLog();
        browses.add(new BrowseLog(1, 1));
        assertTrue(AppConfig.getInstance().getSearchLog().isEmpty());
        assertTrue(AppConfig.getInstance().getBrowseLog().isEmpty());
    }
}
