// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
// The IM service itself, held in process: users, the logged-in user and each user's conversations.
// Not part of the SDK's API: JMessageClient and the model classes call it.
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public final class ImStore {
    public static final int OK = 0;
    public static final int USER_NOT_EXIST = 801003;
    public static final int INVALID_PASSWORD = 801004;
    public static final int USER_EXIST = 898001;
    public static final int NOT_LOGGED_IN = 871300;
    public static final int FILE_NOT_FOUND = 871301;

    private static String appKey = "";
    /** Every user name seen, registered or only written to (the advisers are registered elsewhere). */
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    /** owner user name -> target user name -> conversation */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Messages received while their owner was logged out, per owner. */
    private static final Map<String, List<Message>> pending = new HashMap<>();
    private static UserInfo me;
    private static int lastId;

    private ImStore() {
    }

    public static synchronized void setAppKey(String key) {
        appKey = key == null ? "" : key;
    }

    static synchronized int nextId() {
        return ++lastId;
    }

    private static UserInfo user(String userName) {
        UserInfo user = users.get(userName);
        if (user == null) {
            user = new UserInfo(userName, appKey);
            users.put(userName, user);
        }
        return user;
    }

    public static synchronized int register(String userName, String password) {
        if (passwords.containsKey(userName)) {
            return USER_EXIST;
        }
        passwords.put(userName, password);
        user(userName);
        return OK;
    }

    /** On success the user is logged in; on failure the logged-in user stays as it was. */
    public static synchronized int login(String userName, String password) {
        if (!passwords.containsKey(userName)) {
            return USER_NOT_EXIST;
        }
        if (!passwords.get(userName).equals(password)) {
            return INVALID_PASSWORD;
        }
        me = user(userName);
        return OK;
    }

    public static synchronized void logout() {
        me = null;
    }

    public static synchronized UserInfo me() {
        return me;
    }

    public static synchronized int setAvatar(File avatar) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (avatar == null || !avatar.isFile()) {
            return FILE_NOT_FOUND;
        }
        me.avatarFile = avatar;
        return OK;
    }

    /** The logged-in user's conversation with target; null when logged out or when none and not create. */
    public static synchronized Conversation conversation(String target, boolean create) {
        return me == null ? null : conversation(me, user(target), create);
    }

    private static Conversation conversation(UserInfo owner, UserInfo target, boolean create) {
        Map<String, Conversation> book = conversations.get(owner.getUserName());
        if (book == null) {
            book = new LinkedHashMap<>();
            conversations.put(owner.getUserName(), book);
        }
        Conversation conversation = book.get(target.getUserName());
        if (conversation == null && create) {
            conversation = new Conversation(owner, target);
            book.put(target.getUserName(), conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversations, latest message first; empty when logged out. */
    public static synchronized List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>();
        if (me != null && conversations.containsKey(me.getUserName())) {
            list.addAll(conversations.get(me.getUserName()).values());
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    /**
     * Sends a message created by the logged-in user: a copy, sharing its content, goes into the
     * target's conversation with the sender. Returns that copy, or null when the message is not
     * the logged-in user's.
     */
    public static synchronized Message send(Message message) {
        if (me == null || message.from != me || message.direct != MessageDirect.send) {
            message.status = MessageStatus.send_fail;
            return null;
        }
        message.createTime = System.currentTimeMillis();
        message.status = MessageStatus.send_success;
        Conversation theirs = conversation(message.conversation.target, me, true);
        Message copy = new Message(nextId(), theirs, me, message.content, MessageDirect.receive,
                MessageStatus.receive_success);
        copy.createTime = message.createTime;
        theirs.messages.add(copy);
        theirs.unread++;
        if (theirs.owner != me) {
            String owner = theirs.owner.getUserName();
            if (!pending.containsKey(owner)) {
                pending.put(owner, new ArrayList<>());
            }
            pending.get(owner).add(copy);
        }
        return copy;
    }

    public static synchronized BasicCallback sendCompleteCallback(Message message) {
        return message.sendCompleteCallback;
    }

    /** The messages the logged-in user received while logged out, taken once. */
    public static synchronized List<Message> takePending() {
        List<Message> list = me == null ? null : pending.remove(me.getUserName());
        return list == null ? new ArrayList<>() : list;
    }

    /** The logged-in user's message with this id, or null. */
    public static synchronized Message find(int id) {
        for (Conversation conversation : conversations()) {
            for (Message message : conversation.messages) {
                if (message.id == id) {
                    return message;
                }
            }
        }
        return null;
    }
}
