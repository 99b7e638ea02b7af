/*
 * Runs a one-to-one JMessage chat screen. initData reads the intent extras, fills the optional
 * estate card, opens the conversation and loads its stored messages into messageList, which
 * ChatAdapter shows. send and onMessage both append to the same list, then scroll to the end.
 * Incoming messages reach onMessage through EventBus, so registering in onCreate and unregistering
 * in onDestroy bracket the screen's life. initData relies on the adapter and the list view that
 * initView creates.
 */
package com.jallenor.fyq.view.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.HouseMessage;
import com.jallenor.fyq.utils.StringConvert;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页: the IM conversation with the "targetId" user under the "conv_title" title. It shows the
 * earlier messages, sends typed text, greets with 你好 on open when "sayHi" is set, shows the
 * "HouseMessage" estate card at the top when one is given, and opens the report page.
 */
public class ChatActivity extends BaseActivity {

    private TextView tv_title;
    private EditText et_input;
    private RecyclerView rc_chat;
    private ChatAdapter chatAdapter;
    /**
     * The list handed to ChatAdapter. Each change to it is followed by notifyDataSetChanged so
     * that the rows follow the list.
     */
    private List<Message> messageList = new ArrayList<>();

    private String targetId;
    /**
     * Null until initData opens it, and it stays null when the IM user is not logged in; send and
     * onMessage both test for that.
     */
    private Conversation conversation;
    /**
     * Null when the caller passed no "HouseMessage" extra; initData makes the card visible only
     * when it is set.
     */
    private HouseMessage houseMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        super.onCreate(savedInstanceState);
        // Received messages come from JMessage through NotificationClickEventReceiver, which posts
        // them on EventBus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_center_title);
        findViewById(R.id.tv_back).setOnClickListener(this);
        TextView tv_report = findViewById(R.id.tv_right_text);
        // The title bar's right text is reused as the report button; onClick opens ReportActivity
        // from it.
        tv_report.setText("举报");
        tv_report.setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.view_house).setOnClickListener(this);
        et_input = findViewById(R.id.et_input);
        rc_chat = findViewById(R.id.rc_chat);
        rc_chat.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(messageList);
        rc_chat.setAdapter(chatAdapter);
    }

    @Override
    public void initData() {
        targetId = getIntent().getStringExtra("targetId");
        tv_title.setText(getIntent().getStringExtra("conv_title"));

        houseMessage = (HouseMessage) getIntent().getSerializableExtra("HouseMessage");
        if (houseMessage != null) {
            findViewById(R.id.view_house).setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().displayImageForView(findViewById(R.id.iv_house), houseMessage.getImg());
            ((TextView) findViewById(R.id.tv_house_name)).setText(houseMessage.getProjectName());
            ((TextView) findViewById(R.id.tv_house_price)).setText(StringConvert.convertPrice(houseMessage.getPrice()));
            ((TextView) findViewById(R.id.tv_house_area)).setText(houseMessage.getArea());
            ((TextView) findViewById(R.id.tv_house_address)).setText(houseMessage.getAddress());
        }

        // Null while the IM user is not logged in; then nothing can be shown or sent.
        conversation = Conversation.createSingleConversation(targetId, getIntent().getStringExtra("targetAppKey"));
        if (conversation == null) {
            ToastUtil.show("聊天服务未登录，请稍后重试");
            return;
        }
        // Opening the conversation sets its unread count back to 0.
        conversation.resetUnreadCount();
        // Loads the stored history once; running initData a second time would append the same
        // messages again.
        messageList.addAll(conversation.getAllMessage());
        chatAdapter.notifyDataSetChanged();
        scrollToLast();

        // The greeting is sent after the history is loaded, so it appears below the older
        // messages.
        if (getIntent().getBooleanExtra("sayHi", false)) {
            send("你好");
        }
    }

    private void send(String text) {
        if (conversation == null) {
            ToastUtil.show("聊天服务未登录，请稍后重试");
            return;
        }
        Message message = conversation.createSendTextMessage(text);
        // The callback only reports a failure; a failed message stays in the list as it was added.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                if (code != 0) {
                    ToastUtil.show("发送失败" + desc);
                }
            }
        });
        JMessageClient.sendMessage(message);
        // The message is added when sending starts, not when it completes, so it shows at once
        // even if delivery fails later.
        messageList.add(message);
        chatAdapter.notifyDataSetChanged();
        scrollToLast();
    }

    private void scrollToLast() {
        // For an empty list the target position would be -1, so scrolling is skipped.
        if (!messageList.isEmpty()) {
            rc_chat.scrollToPosition(messageList.size() - 1);
        }
    }

    /**
     * The MAIN thread mode makes EventBus deliver here on the UI thread, where the list and the
     * adapter may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only messages of this conversation are shown here; the others stay unread.
        if (conversation != null && event.getMessage().getTargetID().equals(targetId)) {
            // The count is reset again because this message arrives while the conversation is open
            // on screen.
            conversation.resetUnreadCount();
            messageList.add(event.getMessage());
            chatAdapter.notifyDataSetChanged();
            scrollToLast();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right_text:
                startActivity(new Intent(this, ReportActivity.class));
                break;
            case R.id.view_house:
                Intent intent = new Intent(this, HouseDetailActivity.class);
                // The estate id is passed to the detail page as the "id" extra.
                intent.putExtra("id", houseMessage.getProjectId());
                startActivity(intent);
                break;
            case R.id.tv_send:
                // Trimming makes input of only spaces count as empty, so nothing is sent.
                String text = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                send(text);
                // The box is cleared only after a send; a tap with empty input leaves it as it
                // was.
                et_input.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this finished activity and delivering messages
        // to it.
        EventBus.getDefault().unregister(this);
    }
}
