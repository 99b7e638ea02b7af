/*
 * Robolectric tests of the Mine tab and of several screens that show only static layouts. While
 * logged out, the tab shows its login label and sends taps to LoginActivity; after login and a
 * pause and resume, it shows the follow and browse counts from the server and opens each of its
 * pages. tapped() clicks a view and names the class it started. texts() collects every TextView's
 * text in the window, so a screen can be checked by a phrase from its layout.
 */
package com.jallenor.fyq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallenor.fyq.view.book_car.BookCarActivity;
import com.jallenor.fyq.view.house_detail.LoansCalculatorActivity;
import com.jallenor.fyq.view.login.LoginActivity;
import com.jallenor.fyq.view.mine.BrowseListActivity;
import com.jallenor.fyq.view.mine.FollowListActivity;
import com.jallenor.fyq.view.mine.InviteFriendActivity;
import com.jallenor.fyq.view.mine.ModifyInfoActivity;
import com.jallenor.fyq.view.mine.MyAppointmentActivity;
import com.jallenor.fyq.view.mine.SettingActivity;
import com.jallenor.fyq.view.sales.SalesDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineTest extends AppTestBase {

    /**
     * Assumes the tap started an activity; if nothing was started, getComponent() fails on null.
     */
    private static String tapped(View mine, int id) {
        mine.findViewById(id).performClick();
        return nextStarted().getComponent().getClassName();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String texts(View v) {
        // Each TextView's text is followed by "|", so a search for "X|" finds a TextView whose
        // text ends in X.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        // Recursion over the children; views that are neither a TextView nor a ViewGroup add
        // nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void mineAsksLoginThenShowsUserFiguresAndOpensItsPages() {
        // Built through a controller rather than open() so the test can pause and resume it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tab_mine);
        View mine = main.get().getSupportFragmentManager().findFragmentByTag("tag3").getView();
        assertEquals("登录/注册", text(mine, R.id.tv_name));
        assertEquals(LoginActivity.class.getName(), tapped(mine, R.id.view_follow));
        login("13900770101");
        ApiServer.Account user = server.account("13900770101");
        // Two follows and one footprint, so the counts are expected to read "2" and "1".
        user.follows.put(1, 1L);
        user.follows.put(2, 2L);
        user.footprints.put(3, 3L);
        // Pausing and resuming makes the tab fetch the figures again after the login.
        main.pause().resume();
        waitFor("the figures", () -> "2".equals(text(mine, R.id.tv_follow_count)) && "1".equals(text(mine, R.id.tv_browse_count)));
        assertEquals(user.nickName, text(mine, R.id.tv_name));
        assertEquals(FollowListActivity.class.getName(), tapped(mine, R.id.view_follow));
        assertEquals(BrowseListActivity.class.getName(), tapped(mine, R.id.view_browse));
        assertEquals(ModifyInfoActivity.class.getName(), tapped(mine, R.id.user_view));
        assertEquals(SettingActivity.class.getName(), tapped(mine, R.id.iv_setting));
        assertEquals(InviteFriendActivity.class.getName(), tapped(mine, R.id.view_invite));
    }

    @Test
    public void plainScreensOpenWithTheirLayouts() {
        Class<?>[] screens = {InviteFriendActivity.class, SalesDetailActivity.class, LoansCalculatorActivity.class, BookCarActivity.class, MyAppointmentActivity.class};
        String[] shown = {"邀请好友一起用圈房找好房|", "服务评分|", "房贷计算器|", "预约看车|", "我的预约|"};
        for (int i = 0; i < screens.length; i++) {
            // The cast lets the array of classes go through open(); each entry is an Activity
            // subclass.
            @SuppressWarnings("unchecked") Activity a = open((Class<Activity>) screens[i]);
            assertTrue(shown[i], texts(a.getWindow().getDecorView()).contains(shown[i]));
        }
    }
}
