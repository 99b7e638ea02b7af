/*
 * Robolectric tests for the estate detail screen, run against the stub API server. detail() opens
 * the screen for one estate and waits for it to load. shown() flattens a view tree into searchable
 * text, started() takes the next started intent and checks its target, and lastCustomer() reads
 * the newest customer record the server received. The tests check the page content, the rotation
 * of advisers, follow and reminder toggles reaching the server's account state, and the booking,
 * dialing and chat paths. EstateScreensTest imports these helpers statically.
 */
package com.jallenor.fyq;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenor.fyq.model.Sales;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;
import com.jallenor.fyq.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DetailTest extends AppTestBase {
    /** Opens an estate's detail as the app does and waits for it to load. */
    static HouseDetailActivity detail(int id) {
        // The "id" extra selects the estate. The centre title stays empty until the detail answer
        // is bound, so waiting on it means later lookups see loaded data.
        HouseDetailActivity a = open(HouseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class).putExtra("id", id));
        waitFor("the estate", () -> !text(a, R.id.tv_center_title).isEmpty());
        return a;
    }

    /** The texts in a view tree, each followed by "|". */
    static String shown(View v) {
        // A TextView gives its text plus "|", and a ViewGroup concatenates its children depth
        // first. Any other view gives "". For example, a group holding TextViews "A" and "B"
        // yields "A|B|", so a test can match neighbouring texts such as a name followed by its
        // intro.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // loop at once and contributes nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(shown(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static Intent started(String type) {
        Intent i = nextStarted();
        // Explicit intents are matched by component class name and implicit ones such as
        // ACTION_DIAL by action. If nothing was started, i is null and this line throws
        // NullPointerException, which fails the test.
        assertEquals(type, i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        return i;
    }

    /** The booking or chat contact the server received last. */
    static JSONObject lastCustomer() {
        List<JSONObject> c = server.customers();
        // With no customers yet this returns an empty object, so waitFor predicates that call
        // get(...) see null instead of throwing.
        return c.isEmpty() ? new JSONObject() : c.get(c.size() - 1);
    }

    @Test
    public void detailShowsEstateAndKeepsGuestFootprint() {
        HouseDetailActivity a = detail(1);
        String page = shown(a.findViewById(android.R.id.content));
        // "王晓雨|专注锦江板块五年" only matches because shown() joins the adviser's name and intro views
        // with "|".
        for (String s : new String[]{"锦江春熙府", "锦江区东大街10号", "住宅", "户型介绍(3)", "楼盘动态(2)", "锦江春熙府开盘", "2室2厅1卫", "王晓雨|专注锦江板块五年", "李明轩", "杨静"})
            assertTrue(s + " in " + page, page.contains(s));
        assertEquals(3, list(a, R.id.rc_sales).getAdapter().getItemCount());
        assertEquals(6, ((ViewPager) a.findViewById(R.id.banner)).getAdapter().getCount());
        waitFor("recommended", () -> list(a, R.id.rc_recommends).getChildCount() > 0);
        // A guest's visit is kept locally, so the first browse-log entry is the project id just
        // opened.
        assertEquals(1, AppConfig.getInstance().getBrowseLog().get(0).getProjectId());
        // Following while logged out must send the user to LoginActivity instead.
        click(a, R.id.view_follow);
        started(LoginActivity.class.getName());
    }

    @Test
    public void moreThanThreeAdvisersShowThreeDistinctOnesAndEachCanBePicked() {
        HouseDetailActivity a = detail(4);
        TextView title = a.findViewById(R.id.tv_center_title);
        RecyclerView rows = list(a, R.id.rc_sales);
        Set<Integer> seen = new HashSet<>();
        // Estate 4 has four advisers (9001, 9003, 9004, 9005). Each of 12 loads must show exactly
        // three distinct ones from that set, and across all loads every one of the four must
        // appear at least once.
        for (int n = 0; n < 12; n++) {
            Set<Integer> ids = new HashSet<>();
            for (Object s : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) ids.add(((Sales) s).getUserId());
            assertEquals(3, ids.size());
            assertTrue(ids + "", Arrays.asList(9001, 9003, 9004, 9005).containsAll(ids));
            seen.addAll(ids);
            // A row bound again shows its new adviser's tags only ("信誉良好" for one with none).
            HomeTest.item(a, R.id.rc_sales);
            // Each visible row is mapped to its data through its adapter position, because child
            // order on screen need not match data order.
            for (int i = 0; i < rows.getChildCount(); i++) {
                Sales adviser = (Sales) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(rows.getChildAdapterPosition(rows.getChildAt(i)));
                String want = adviser.getBusinessGood().isEmpty() ? "信誉良好" : adviser.getBusinessGood();
                // The tag view's texts come out as "a|b|". Replacing "|" with "," and dropping the
                // trailing comma gives "a,b", which is compared with the adviser's businessGood
                // string.
                assertEquals(want, shown(rows.getChildAt(i).findViewById(R.id.tag_view)).replace("|", ",").replaceAll(",$", ""));
            }
            // Clearing the title before onMapLoaded() triggers a reload lets the wait below detect
            // when that reload has finished.
            title.setText("");
            a.onMapLoaded();
            waitFor("the reload", () -> title.length() > 0);
        }
        assertEquals(4, seen.size());
    }

    @Test
    public void followAndRemindersToggleOnServer() throws Exception {
        login("13900110001");
        ApiServer.Account user = server.account("13900110001");
        // While the silent host is in use, the detail never loads. Started intents are drained
        // first, then every action button is clicked, and none may start a screen before the data
        // exists.
        try (ServerSocket silent = silentHost()) {
            HouseDetailActivity pending = open(HouseDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class).putExtra("id", 1));
            while (nextStarted() != null) ;
            for (int id : new int[]{R.id.view_follow, R.id.view_price_notify, R.id.view_open_notify, R.id.view_dynamic_notify, R.id.view_book, R.id.tv_info_detail})
                click(pending, id);
            assertNull("nothing before the detail", nextStarted());
        }
        // HOST is pointed back at the stub server for the rest of the test.
        HttpConstants.HOST = server.baseUrl();
        HouseDetailActivity a = detail(1);
        // Opening the detail while logged in records a footprint for estate 1 on the server.
        waitFor("the footprint", () -> user.footprints.containsKey(1));
        click(a, R.id.view_follow);
        // Both the server's follow map and the selected state of the heart icon must change before
        // a toggle counts as done.
        waitFor("the follow", () -> user.follows.containsKey(1) && a.findViewById(R.id.iv_flow).isSelected());
        click(a, R.id.view_follow);
        waitFor("the unfollow", () -> !user.follows.containsKey(1) && !a.findViewById(R.id.iv_flow).isSelected());
        Set<Integer> none = new HashSet<>();
        int[][] ids = {{R.id.view_price_notify, R.id.tv_price_notify}, {R.id.view_open_notify, R.id.tv_open_notify},
                {R.id.view_dynamic_notify, R.id.tv_dynamic_notify}};
        // Reminder types 1 to 3 follow the row order of ids: price, opening and news. Each
        // reminder is switched on, then off again.
        for (int t = 1; t <= 3; t++) {
            // Effectively final copies are needed so the lambdas below can capture them.
            int type = t, tv = ids[t - 1][1];
            click(a, ids[t - 1][0]);
            // getOrDefault with an empty set avoids a NullPointerException while estate 1 has no
            // reminders at all.
            waitFor("remind " + t, () -> user.reminds.getOrDefault(1, none).contains(type) && text(a, tv).startsWith("取消"));
            click(a, ids[t - 1][0]);
            waitFor("cancel " + t, () -> !user.reminds.getOrDefault(1, none).contains(type) && !text(a, tv).startsWith("取消"));
        }
    }

    @Test
    public void bookingCallAndChatFromDetail() {
        login("13900110002");
        HouseDetailActivity a = detail(1);
        click(a, R.id.view_book);
        ((TextView) a.findViewById(R.id.et_name)).setText("赵先生");
        ((TextView) a.findViewById(R.id.et_phone)).setText("1390011");
        // The seven-digit phone is rejected locally with a toast, before any request is sent.
        click(a, R.id.tv_confirm);
        assertEquals("手机号有误", latestToast());
        ((TextView) a.findViewById(R.id.et_phone)).setText("13900110099");
        click(a, R.id.tv_confirm);
        waitFor("the booking", () -> "预约成功".equals(latestToast()));
        // The subscript on the second room-type row reopens the booking form, this time for that
        // room.
        list(a, R.id.rc_house_type).getChildAt(1).findViewById(R.id.view_subscript).performClick();
        ((TextView) a.findViewById(R.id.et_name)).setText("钱女士");
        ((TextView) a.findViewById(R.id.et_phone)).setText("13900110098");
        click(a, R.id.tv_confirm);
        waitFor("the room booking", () -> "钱女士".equals(lastCustomer().get("fullName")));
        List<JSONObject> c = server.customers();
        // The last two customer records are the general booking (source 21) and the room booking
        // (source 22), in that order.
        JSONObject book = c.get(c.size() - 2), room = c.get(c.size() - 1);
        assertEquals(Arrays.asList("赵先生", "13900110099", 21, 1), Arrays.asList(book.get("fullName"), book.get("mobile"), book.get("customerSource"), book.get("projectId")));
        assertEquals(22, room.get("customerSource"));
        click(a, R.id.view_call);
        assertEquals("tel:4008001001,801", started(Intent.ACTION_DIAL).getDataString());
        click(a, R.id.view_chat);
        Intent chat = started(ChatActivity.class.getName());
        assertTrue(shown(list(a, R.id.rc_sales)).contains(chat.getStringExtra("conv_title")));
        waitFor("the IM customer", () -> "13900110002".equals(lastCustomer().get("mobile")));
        JSONObject im = lastCustomer();
        assertEquals(Arrays.asList(17, 1), Arrays.asList(im.get("customerSource"), im.get("projectId")));
        // targetId is derived from the adviser id: saleUserId 9001 gives 9001 − 8000 = 1001, so
        // "1380000" + "1001" = "13800001001".
        assertEquals("1380000" + (im.getIntValue("saleUserId") - 8000), chat.getStringExtra("targetId"));
    }
}
