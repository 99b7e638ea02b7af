/*
 * Drives ChatActivity and ReportActivity against the stub server through AppTestBase's helpers.
 * The chat test logs in through the UI, then opens a greeting chat that carries a house card. It
 * sends one text and checks the IM client's local conversation, then checks that the card and the
 * right title start the detail and report screens. Reopening the chat must show the stored
 * messages. The report test checks that blank text is refused and that the trimmed text reaches
 * the server.
 */
package com.jallenor.fyq;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.fyq.model.HouseMessage;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.chat.ReportActivity;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTestBase {

    /**
     * The adviser's id is the chat target, and the fixed title is the one the first test expects
     * as the page title.
     */
    private static Intent chat(String adviser) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("targetId", adviser).putExtra("conv_title", "王顾问");
    }

    @Test
    public void chatSaysHiSendsTextShowsHouseCardAndKeepsHistory() {
        login("13900190041");
        HouseMessage house = new HouseMessage();
        house.setProjectId(5);
        house.setProjectName("锦江合江亭");
        // With sayHi the screen sends "你好" by itself, so one typed send leaves two messages. The
        // HouseMessage extra fills the house card.
        ChatActivity a = open(ChatActivity.class, chat("13800190041").putExtra("sayHi", true).putExtra("HouseMessage", house));
        assertEquals("王顾问", text(a, R.id.tv_center_title));
        assertEquals("锦江合江亭", text(a, R.id.tv_house_name));
        ((TextView) a.findViewById(R.id.et_input)).setText("有优惠吗");
        click(a, R.id.tv_send);
        // Read from the IM client's local single conversation keyed by the adviser id, not from
        // the screen.
        List<Message> sent = JMessageClient.getSingleConversation("13800190041").getAllMessage();
        assertEquals(2, sent.size());
        assertEquals("你好", ((TextContent) sent.get(0).getContent()).getText());
        assertEquals("有优惠吗", ((TextContent) sent.get(1).getContent()).getText());
        assertEquals(MessageStatus.send_success, sent.get(1).getStatus());
        // The input box is emptied after a successful send.
        assertEquals("", text(a, R.id.et_input));

        click(a, R.id.view_house);
        // nextStarted removes the intent it returns, so the next call sees only the report
        // screen's intent.
        Intent detail = nextStarted();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("id", 0));
        click(a, R.id.tv_right_text);
        assertEquals(ReportActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second screen opened with neither sayHi nor a house must still list the two stored
        // messages.
        RecyclerView history = open(ChatActivity.class, chat("13800190041")).findViewById(R.id.rc_chat);
        assertEquals(2, UserListsTest.data(history).size());
    }

    @Test
    public void reportRejectsBlankTextAndSendsTheRest() {
        ReportActivity a = open(ReportActivity.class);
        TextView input = a.findViewById(R.id.et_report);
        // Text of only spaces counts as blank, gets the toast and keeps the screen open.
        input.setText("   ");
        click(a, R.id.tv_submit);
        assertEquals("请填写举报描述", latestToast());
        assertFalse(a.isFinishing());
        // The surrounding spaces are trimmed before sending, so the server records exactly "虚假房源".
        input.setText(" 虚假房源 ");
        click(a, R.id.tv_submit);
        waitFor("the report", a::isFinishing);
        assertTrue(server.reports().stream().anyMatch(r -> r.getString("content").equals("虚假房源")));
    }
}
