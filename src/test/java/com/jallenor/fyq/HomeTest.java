/*
 * Tests the home screen: its region sections, region switching and pull-to-refresh, the shortcuts,
 * and the verification-code boxes. home() reaches MainActivity through the splash screen and waits
 * until every section has data. rows() reads a list's adapter data as names, item() forces layout
 * so the first row exists, and tap() opens a popup and clicks an entry by its exact text. The
 * other test classes reuse these helpers.
 */
package com.jallenor.fyq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenor.fyq.model.Config;
import com.jallenor.fyq.model.Houses;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.view.SplashActivity;
import com.jallenor.fyq.widget.VerificationCodeInput;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /** The user's later start: splash (agreement given), then MainActivity on its home tab with all sections loaded. */
    static MainActivity home() {
        // With the agreement already given, the splash goes straight on to start MainActivity.
        AppConfig.getInstance().setAgree(true);
        open(SplashActivity.class);
        // A one-element array serves as a mutable holder that the lambda can write to.
        Intent[] main = new Intent[1];
        waitFor("MainActivity", () -> (main[0] = nextStarted()) != null);
        MainActivity a = open(MainActivity.class, main[0]);
        waitFor("home sections", () -> rows(a, R.id.rc_recommends).size() > 0 && rows(a, R.id.rc_choicenes).size() > 0
                && rows(a, R.id.rc_sales).size() > 0 && !ticker(a).isEmpty());
        return a;
    }

    static List<String> rows(Activity a, int id) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) ((RecyclerView) a.findViewById(id)).getAdapter()).getData()) {
            // Houses entries are named by project name, and any other entry uses toString().
            names.add(o instanceof Houses ? ((Houses) o).getProjectName() : o.toString());
        }
        return names;
    }

    private static String ticker(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.text_banner)).getChildAt(0)).getText().toString();
    }

    /** The first row (page) of a list or banner, laid out as on screen. */
    static View item(Activity a, int id) {
        ViewGroup list = a.findViewById(id);
        // The list is measured at an exact 1080 px width and at most 1920 px height, then laid
        // out. This makes a RecyclerView or ViewPager create its children before getChildAt(0).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getChildAt(0);
    }

    /** Taps a view, then the last shown view with this text (popups lie on top), as a user picks from a list. */
    static void tap(Activity a, int id, String text) {
        click(a, id);
        ArrayList<View> found = new ArrayList<>();
        // The search runs up to 9 rounds of 50 ms idle, about 450 ms in total, and stops as soon
        // as a popup entry is found.
        for (int i = 0; i < 9 && found.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // Only shown views whose whole text equals text are kept, so hidden views and longer
            // labels containing it are dropped.
            found.removeIf(v -> !v.isShown() || !text.equals(((TextView) v).getText().toString()));
        }
        // The last match is taken because popups lie on top. If nothing matched, get(-1) throws
        // and fails the test.
        View v = found.get(found.size() - 1);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsCheckedRegionSectionsAndReloadsOnRegionChangeAndRefresh() {
        MainActivity a = home();
        assertEquals("成都", text(a, R.id.tv_site));
        assertEquals(1, AppConfig.getInstance().getRegionId());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_banner)).getAdapter().getCount());
        assertEquals("[锦江春熙府, 武侯玉林苑, 锦江合江亭, 武侯桐梓林, 锦江东大街壹号, 武侯望江台]", rows(a, R.id.rc_choicenes).toString());
        assertEquals(8, rows(a, R.id.rc_recommends).size());
        click(a, R.id.tab_custom);
        click(a, R.id.tab_home);
        tap(a, R.id.tv_site, "天府新区");
        assertEquals(2, AppConfig.getInstance().getRegionId());
        waitFor("region 2 sections", () -> rows(a, R.id.rc_choicenes).toString().equals("[华阳麓湖城, 中和新川之心]")
                && rows(a, R.id.rc_recommends).size() == 2 && ticker(a).contains("天府"));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("RegionId=2"));
        int asked = server.requests().size();
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        // A refresh reloads the home sections, so at least five new requests must reach the
        // server.
        waitFor("refresh", () -> server.requests().size() >= asked + 5);
    }

    @Test
    public void homeShortcutsOpenTheirPages() throws Exception {
        try (ServerSocket silent = silentHost()) {
            // An empty Config leaves no region, and with the silent host the region request hangs.
            AppConfig.getInstance().setConfig(new Config());
            MainActivity offline = open(MainActivity.class);
            while (nextStarted() != null) ;
            // Closing the socket makes the pending region request fail, which shows the
            // network-error toast.
            silent.close();
            String failed = RuntimeEnvironment.getApplication().getString(R.string.net_err);
            waitFor("the regions failing", () -> failed.equals(latestToast()));
            click(offline, R.id.view_find_by_map);
            assertNull("no map without a region", nextStarted());
            close(offline);
        }
        HttpConstants.HOST = server.baseUrl();
        MainActivity a = home();
        // Expectations pair with taps by index and are matched by prefix, so the news URL may end
        // in any id.
        String[] expect = {
                "HouseDetailActivity id=1", "HouseDetailActivity id=1", "HouseDetailActivity id=1",
                "WebViewActivity url=" + server.baseUrl() + "/web/news/detail?from=app&id=",
                "WebViewActivity url=" + server.baseUrl() + "/web/map?from=app&RegionId=1&Longitude=104.0657&Latitude=30.6595&Name=成都",
                "WebViewActivity url=" + server.baseUrl() + "/web/calculator",
                "WebViewActivity url=" + server.baseUrl() + "/web/helpfind?from=app&RegionId=1",
                "EstateListActivity", "ChoicenessActivity", "SalesListActivity", "SearchActivity", "LoginActivity"};
        View[] taps = {item(a, R.id.vp_banner), item(a, R.id.rc_choicenes), item(a, R.id.rc_recommends), a.findViewById(R.id.text_banner),
                a.findViewById(R.id.view_find_by_map), a.findViewById(R.id.view_calculator), a.findViewById(R.id.view_help_find),
                a.findViewById(R.id.view_estate_list), a.findViewById(R.id.tv_choicenes_more), a.findViewById(R.id.tv_sales_more),
                a.findViewById(R.id.tv_search), item(a, R.id.rc_sales)};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            Intent next = nextStarted();
            // The short class name is cut to its last segment, for example
            // ".view.login.LoginActivity" becomes "LoginActivity".
            String got = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
            if (next.hasExtra("id")) got += " id=" + next.getIntExtra("id", 0);
            if (next.hasExtra("url")) got += " url=" + next.getStringExtra("url");
            assertTrue(got, got.startsWith(expect[i]));
        }
        // As a guest, tapping an adviser opened LoginActivity. Once logged in, the same tap opens
        // chat with target "13800001001".
        login("13900030002");
        item(a, R.id.rc_sales).performClick();
        assertEquals("13800001001", nextStarted().getStringExtra("targetId"));
        click(a, R.id.iv_customer_service);
        assertTrue(a.findViewById(R.id.verificationCodeInput).isShown());
    }

    @Test
    public void codeBoxesFillInTurnAndDeleteGoesBack() {
        MainActivity a = home();
        click(a, R.id.iv_customer_service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<EditText> boxes = ((VerificationCodeInput) a.findViewById(R.id.verificationCodeInput)).getEditTextList();
        // Each digit goes into whichever box has focus, so the test relies on focus moving to the
        // next box after every digit.
        for (String digit : new String[]{"1", "2", "3"}) ((EditText) a.getWindow().getDecorView().findFocus()).append(digit);
        assertEquals("123", boxes.get(0).getText() + "" + boxes.get(1).getText() + boxes.get(2).getText());
        assertEquals(boxes.get(3), a.getWindow().getDecorView().findFocus());
        // DEL on the empty fourth box clears the third box and moves focus back to it.
        a.getWindow().getDecorView().findFocus().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", boxes.get(2).getText().toString());
        assertEquals(boxes.get(2), a.getWindow().getDecorView().findFocus());
    }
}
