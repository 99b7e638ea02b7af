// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

/** A single chat of one user (the owner) with one other user (the target), held in process. */
public class Conversation {
    final UserInfo owner;
    final UserInfo target;
    final List<Message> messages = new ArrayList<>();
    final long createTime = System.currentTimeMillis();
    int unread;

    Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's conversation with userName, made if there is none; null when logged out. */
    public static Conversation createSingleConversation(String userName) {
        return ImStore.conversation(userName, true);
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        return createSingleConversation(userName);
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public String getTargetId() {
        return target.getUserName();
    }

    /** The target's UserInfo. */
    public Object getTargetInfo() {
        return target;
    }

    /** The target's display name. */
    public String getTitle() {
        return target.getDisplayName();
    }

    public int getUnReadMsgCnt() {
        synchronized (ImStore.class) {
            return unread;
        }
    }

    public boolean resetUnreadCount() {
        synchronized (ImStore.class) {
            unread = 0;
            return true;
        }
    }

    /** All messages, oldest first. */
    public List<Message> getAllMessage() {
        synchronized (ImStore.class) {
            return new ArrayList<>(messages);
        }
    }

    /**
     * Up to limit messages, skipping the offset newest ones, oldest first: (0, 10) gives the last
     * ten messages, (10, 10) the ten before them.
     */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        synchronized (ImStore.class) {
            int end = Math.max(0, messages.size() - offset);
            return new ArrayList<>(messages.subList(Math.max(0, end - limit), end));
        }
    }

    /** Null when there is no message yet. */
    public Message getLatestMessage() {
        synchronized (ImStore.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** The time of the latest message, or of the conversation's creation when it has none. */
    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? createTime : latest.getCreateTime();
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    /** A new message from the owner, kept in this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        synchronized (ImStore.class) {
            Message message = new Message(ImStore.nextId(), this, owner, content, MessageDirect.send,
                    MessageStatus.created);
            messages.add(message);
            return message;
        }
    }
}
