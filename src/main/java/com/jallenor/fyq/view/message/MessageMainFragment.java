/*
 * The message tab switches between two panes using the showNotify flag: the IM conversation list
 * and the notification entries. Conversations come from the IM client's local list. They are
 * reloaded on resume, when the tab is unhidden, and on each message or conversation-refresh event,
 * which arrives through EventBus between initData's register and onDestroyView's unregister. The
 * notification entries are filled once from the server's get_message answer. A tap opens
 * ChatActivity for a conversation, or SubMessageActivity with an entry's sub-type.
 */
package com.jallenor.fyq.view.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.NotifyMessage;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab: the IM conversations (a tap opens the chat) and the notifications, the estate
 * reminder and event message feeds (a tap opens that feed in SubMessageActivity).
 */
public class MessageMainFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_tab_chat, tv_tab_notify, tv_project, tv_activity;
    private View layout_notify;
    private RecyclerView rc_conversation;
    /**
     * This same list instance is handed to the adapter, so refreshes must change it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter conversationAdapter;
    /**
     * Null until getMessage succeeds. The two feed entries are made visible only when it is set.
     */
    private NotifyMessage notifyMessage;
    /** Whether the notifications are shown instead of the conversations. */
    private boolean showNotify;

    public static MessageMainFragment getInstance() {
        return new MessageMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_main;
    }

    @Override
    protected void initView() {
        tv_tab_chat = findViewById(R.id.tv_tab_chat);
        tv_tab_notify = findViewById(R.id.tv_tab_notify);
        tv_project = findViewById(R.id.tv_project);
        tv_activity = findViewById(R.id.tv_activity);
        layout_notify = findViewById(R.id.layout_notify);
        rc_conversation = findViewById(R.id.rc_conversation);
        tv_tab_chat.setOnClickListener(this);
        tv_tab_notify.setOnClickListener(this);
        tv_project.setOnClickListener(this);
        tv_activity.setOnClickListener(this);

        rc_conversation.setLayoutManager(new LinearLayoutManager(mContext));
        conversationAdapter = new ConversationAdapter(conversations);
        // The empty view shows while there are no conversations.
        conversationAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_view, null));
        // Positions index straight into conversations because that list is the adapter's data. The
        // target info is cast to UserInfo, so each listed conversation must be a single chat.
        conversationAdapter.setOnItemClickListener((adapter, view, position) -> {
            Conversation conversation = conversations.get(position);
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("targetId", conversation.getTargetId());
            intent.putExtra("targetAppKey", ((UserInfo) conversation.getTargetInfo()).getAppKey());
            intent.putExtra("conv_title", conversation.getTitle());
            startActivity(intent);
        });
        rc_conversation.setAdapter(conversationAdapter);
        // Applies showNotify, which switch2Notify may already have set before the view existed.
        showTab();
    }

    @Override
    protected void initData() {
        // Received messages and refreshed conversations are forwarded here on EventBus by
        // NotificationClickEventReceiver.
        EventBus.getDefault().register(this);
        // Registered here and unregistered in onDestroyView. EventBus throws when the same
        // subscriber registers twice, so the two calls must stay paired for each view.
        getMessage();
    }

    /** Shows the notifications; MainActivity calls it when the app is opened from a push. */
    public void switch2Notify() {
        showNotify = true;
        // Before the view is built the fields are still null, so only the flag is set; initView's
        // showTab applies it later.
        if (getView() != null) {
            showTab();
        }
    }

    private void showTab() {
        // Exactly one tab is selected, and exactly one of the list and the notification layout is
        // visible.
        tv_tab_chat.setSelected(!showNotify);
        tv_tab_notify.setSelected(showNotify);
        rc_conversation.setVisibility(showNotify ? View.GONE : View.VISIBLE);
        layout_notify.setVisibility(showNotify ? View.VISIBLE : View.GONE);
    }

    private void refreshConversations() {
        // Clears and refills from the client's full local list on every call, so repeated events
        // never duplicate rows.
        conversations.clear();
        conversations.addAll(JMessageClient.getConversationList());
        conversationAdapter.notifyDataSetChanged();
    }

    /** The two notification feeds, each a sub-type number with its title. */
    private void getMessage() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_message)
                .perform(new SimpleCallback<NotifyMessage>() {
                    @Override
                    public void onResponse(SimpleResponse<NotifyMessage, String> response) {
                        // On success both titles are filled and both entries are shown. On failure
                        // the server's failure text is toasted and the entries keep their layout
                        // visibility.
                        if (response.isSucceed()) {
                            notifyMessage = response.succeed();
                            tv_project.setText(notifyMessage.getSonTypeProjectTitle());
                            tv_activity.setText(notifyMessage.getSonTypeActivityTitle());
                            tv_project.setVisibility(View.VISIBLE);
                            tv_activity.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // The default handling runs first, then the network-error text is toasted.
                        super.onException(e);
                        ToastUtil.show(R.string.net_err);
                    }
                });
    }

    /**
     * SubMessageActivity receives the sub-type number that picks the feed and the title to show.
     */
    private void openSubMessage(String title, int subType) {
        Intent intent = new Intent(mContext, SubMessageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("subType", subType);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_chat:
                showNotify = false;
                showTab();
                break;
            case R.id.tv_tab_notify:
                showNotify = true;
                showTab();
                break;
            case R.id.tv_project:
                // The entry passes its sub-type from notifyMessage, so it can only act after
                // getMessage has succeeded.
                openSubMessage(notifyMessage.getSonTypeProjectTitle(), notifyMessage.getSonTypeProject());
                break;
            case R.id.tv_activity:
                openSubMessage(notifyMessage.getSonTypeActivityTitle(), notifyMessage.getSonTypeActivity());
                break;
        }
    }

    /**
     * Delivered on the main thread because the refresh touches the adapter and its views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        refreshConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationRefresh(ConversationRefreshEvent event) {
        refreshConversations();
    }

    @Override
    public void onResume() {
        // Refreshes on resume so that messages received inside an opened chat show on return.
        super.onResume();
        // Coming back from a chat shows its new messages.
        refreshConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown again after hide() gets no onResume, so this reloads the list
        // when it becomes visible.
        if (!hidden) {
            refreshConversations();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initData, so a destroyed view receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
