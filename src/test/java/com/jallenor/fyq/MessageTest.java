package com.jallenor.fyq;

import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.message.SubMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.jpush.im.android.api.JMessageClient;

import static com.jallenor.fyq.UserListsTest.assertOpensDetail;
import static com.jallenor.fyq.UserListsTest.data;
import static com.jallenor.fyq.UserListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests of the message tab: an adviser account sends a chat message through
 * JMessageClient before MainActivity opens, so the user's IM login receives it. One test checks
 * the conversation list and the reminder feeds, including an empty-token request being refused.
 * The other checks that tapping the posted notification opens that chat and clears its unread
 * count. started() waits for an activity of a given class and drops any other intents it meets
 * along the way.
 */
public class MessageTest extends AppTestBase {

    /** The adviser writes to the user while the user is away; MainActivity's IM login then receives it. */
    private static MainActivity adviserWritesThenMainOpens(String adviser, String phone, String text) {
        // The user logs in to the app first; the adviser then takes over the IM client only long
        // enough to send.
        login(phone);
        JMessageClient.register(adviser, "pw", null);
        JMessageClient.login(adviser, "pw", null);
        // The recipient is the user's server account id as a string; the message itself is built
        // without a callback.
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage(server.account(phone).id + "", null, text));
        // The adviser logs out so that MainActivity's own IM login, for the user, gets the
        // message.
        JMessageClient.logout();
        return open(MainActivity.class);
    }

    private static Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        // Every started intent of another class is taken and thrown away while waiting, so an
        // earlier unrelated start cannot hide the one wanted.
        waitFor(type.getSimpleName(), () -> (next[0] = nextStarted()) != null && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    @Test
    public void messagesTabShowsConversationsAndReminderFeeds() {
        MainActivity main = adviserWritesThenMainOpens("13800190021", "13900190021", "您好，在吗");
        // A follow of id 3 is recorded for the user before the tab loads; the first reminder row
        // is later expected to open detail 3.
        server.account("13900190021").follows.put(3, 1L);
        click(main, R.id.tab_message);
        RecyclerView chats = main.findViewById(R.id.rc_conversation);
        waitFor("the conversation", () -> data(chats).size() == 1);
        assertEquals("您好，在吗", ((TextView) row(chats, 0).findViewById(R.id.tv_content)).getText().toString());
        row(chats, 0).performClick();
        assertEquals("13800190021", started(ChatActivity.class).getStringExtra("targetId"));

        click(main, R.id.tv_tab_notify);
        waitFor("the feeds", () -> text(main, R.id.tv_project).length() > 0);
        click(main, R.id.tv_project);
        Intent feed = started(SubMessageActivity.class);
        // The feed screen gets the tapped label's text as its title extra.
        assertEquals(text(main, R.id.tv_project), feed.getStringExtra("title"));
        RecyclerView list = open(SubMessageActivity.class, feed).findViewById(R.id.rc_list);
        waitFor("the reminders", () -> data(list).size() == 3);
        assertOpensDetail(row(list, 0), 3);

        // An empty token makes the feed's request go out unauthorized, so the next feed screen
        // gets the refusal toast instead of rows.
        AppConfig.getInstance().saveToken("");
        SmartRefreshLayout refused = open(SubMessageActivity.class, feed).findViewById(R.id.refreshLayout);
        waitFor("the refusal", () -> "请登录后重试".equals(latestToast()));
        assertTrue("the refresh ended", refused.autoRefresh());
    }

    @Test
    public void notificationClickOpensThatConversation() throws Exception {
        adviserWritesThenMainOpens("13800190022", "13900190022", "新房源到了");
        ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        waitFor("the notification", () -> notifications.size() == 1);
        // Sending the notification's PendingIntent stands in for the user tapping it.
        notifications.getAllNotifications().get(0).contentIntent.send();
        Intent chat = started(ChatActivity.class);
        assertEquals("13800190022", chat.getStringExtra("targetId"));
        assertEquals("13800190022", chat.getStringExtra("conv_title"));
        // Opening the chat must have marked its messages read.
        assertEquals(0, JMessageClient.getSingleConversation("13800190022").getUnReadMsgCnt());
    }
}
