/*
 * Registers itself with the JMessage client when constructed and handles three event types. A
 * notification tap opens the chat screen for the message's single or group conversation, passing
 * its ids and title as extras. Incoming messages and conversation refreshes are re-posted
 * unchanged on the default EventBus so subscribed screens can react.
 */
package com.jallenor.fyq.view.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import org.greenrobot.eventbus.EventBus;

//jmessage user notification event handler class
public class NotificationClickEventReceiver {
    private Context mContext;

    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        // Registering here means every instance starts receiving events as soon as it is created;
        // the client picks among the public onEvent overloads by the event's type.
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(NotificationClickEvent event) {
        if (event == null) {
            return;
        }

        Message msg = event.getMessage();
        if (null != msg) {
            String targetId = msg.getTargetID();
            String targetAppKey = msg.getFromAppKey();
            ConversationType type = msg.getTargetType();
            Intent notificationIntent = new Intent(mContext, ChatActivity.class);
            Conversation conv;
            // Single chats are looked up by user id plus app key; every other type is treated as a
            // group, whose target id is parsed as a numeric group id both for the lookup and for
            // the extra.
            if (type == ConversationType.single) {
                conv = JMessageClient.getSingleConversation(targetId, targetAppKey);
                notificationIntent.putExtra("targetId", targetId);
                notificationIntent.putExtra("targetAppKey", targetAppKey);
            } else {
                conv = JMessageClient.getGroupConversation(Long.parseLong(targetId));
                notificationIntent.putExtra("groupId", Long.parseLong(targetId));
            }
            notificationIntent.putExtra("conv_title", conv.getTitle());
            // The conversation is marked read as soon as the tap is handled, before the chat
            // screen opens.
            conv.resetUnreadCount();
            notificationIntent.putExtra("fromGroup", false);
            // The extra is added only when the message content carries a project name, joining
            // source and project name with a '#', so source A and project B give "A#B".
            if (!TextUtils.isEmpty(msg.getContent().getStringExtra("ProjectName"))) {
                notificationIntent.putExtra("extra", msg.getContent().getStringExtra("Source")+"#"+msg.getContent().getStringExtra("ProjectName"));
            }
            // NEW_TASK lets the start succeed when mContext is not an Activity; CLEAR_TOP clears
            // any screens stacked above an existing chat screen in the task.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(notificationIntent);
        }
    }

    //收到消息。将消息转发出去
    public void onEvent(MessageEvent event){
        EventBus.getDefault().post(event);
    }

    //会话刷新。将事件转发出去
    public void onEvent(ConversationRefreshEvent event){
        EventBus.getDefault().post(event);
    }

}
