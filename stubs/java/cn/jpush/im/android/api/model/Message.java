// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * One message as held in one user's conversation. A sent message has a copy, with the direction
 * receive, in the conversation of the user it was sent to.
 */
public class Message {
    final int id;
    final Conversation conversation;
    final UserInfo from;
    final MessageContent content;
    final MessageDirect direct;
    long createTime;
    MessageStatus status;
    BasicCallback sendCompleteCallback;

    Message(int id, Conversation conversation, UserInfo from, MessageContent content, MessageDirect direct,
            MessageStatus status) {
        this.id = id;
        this.conversation = conversation;
        this.from = from;
        this.content = content;
        this.direct = direct;
        this.status = status;
        this.createTime = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public UserInfo getFromUser() {
        return from;
    }

    public String getFromAppKey() {
        return from.getAppKey();
    }

    /** The other side of the conversation this message is in (for a received message, its sender). */
    public String getTargetID() {
        return conversation.getTargetId();
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    /** Milliseconds since the epoch. */
    public long getCreateTime() {
        return createTime;
    }

    /** Called on the main thread when JMessageClient.sendMessage has sent or failed to send it. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }
}
