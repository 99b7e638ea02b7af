// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
// The IM service is held in process (model.ImStore); answers and events reach the app on the main thread.
package cn.jpush.im.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final String TAG = "JMessageClient";
    private static final String ACTION_CLICK = "cn.jpush.im.android.NOTIFICATION_CLICK";
    private static final String CHANNEL = "jmessage";
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    /** Tags of the notifications shown for the logged-in user. */
    private static final List<String> shown = new ArrayList<>();
    private static boolean debug;
    private static Context context;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    /**
     * Reads the app key from the JPUSH_APPKEY meta-data and starts listening for notification clicks.
     * Only the first call for an application does this.
     */
    public static synchronized void init(Context ctx, boolean msgRoaming) {
        if (context == ctx.getApplicationContext()) {
            return;
        }
        context = ctx.getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            ImStore.setAppKey(info.metaData == null ? null : info.metaData.getString("JPUSH_APPKEY"));
        } catch (PackageManager.NameNotFoundException e) {
            ImStore.setAppKey(null);
        }
        BroadcastReceiver clicks = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Message message = ImStore.find(intent.getIntExtra("msgId", 0));
                if (message != null) {
                    post(new NotificationClickEvent(message));
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(clicks, new IntentFilter(ACTION_CLICK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(clicks, new IntentFilter(ACTION_CLICK));
        }
    }

    /** A user name that is already registered answers 898001. */
    public static void register(String userName, String password, BasicCallback callback) {
        answer(callback, ImStore.register(userName, password));
    }

    /**
     * Answers 801003 for a user that is not registered, 801004 for a wrong password, 0 on success;
     * then the messages received while logged out refresh their conversations and are notified.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        int code = ImStore.login(userName, password);
        answer(callback, code);
        if (code != ImStore.OK) {
            return;
        }
        cancelNotifications();
        List<Conversation> refreshed = new ArrayList<>();
        for (Message message : ImStore.takePending()) {
            Conversation conversation = ImStore.conversation(message.getTargetID(), true);
            if (!refreshed.contains(conversation)) {
                refreshed.add(conversation);
                post(new ConversationRefreshEvent(conversation));
            }
            notifyReceived(message);
        }
    }

    public static void logout() {
        ImStore.logout();
        cancelNotifications();
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return ImStore.me();
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        answer(callback, ImStore.setAvatar(avatar));
    }

    /** Events go to the receiver's public onEvent / onEventMainThread methods taking the event, on the main thread. */
    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** The logged-in user's conversations, latest message first. */
    public static List<Conversation> getConversationList() {
        return ImStore.conversations();
    }

    /** The logged-in user's conversation with userName, or null when there is none. */
    public static Conversation getSingleConversation(String userName) {
        return ImStore.conversation(userName, false);
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return getSingleConversation(userName);
    }

    /** There are no groups in this stand-in, so always null. */
    public static Conversation getGroupConversation(long groupId) {
        return null;
    }

    /** A text message to userName in the logged-in user's conversation with them; null when logged out. */
    public static Message createSingleTextMessage(String userName, String appKey, String text) {
        Conversation conversation = Conversation.createSingleConversation(userName);
        return conversation == null ? null : conversation.createSendMessage(new TextContent(text));
    }

    /**
     * Sends a message the logged-in user created: a copy is stored in the target's conversation.
     * Its send-complete callback gets 0, or 871300 when it is not the logged-in user's message.
     */
    public static void sendMessage(Message message) {
        Message received = ImStore.send(message);
        answer(ImStore.sendCompleteCallback(message), received == null ? ImStore.NOT_LOGGED_IN : ImStore.OK);
        // A message to oneself arrives at once; others wait in the store until their owner logs in.
        if (received != null && message.getTargetID().equals(received.getFromUser().getUserName())) {
            post(new MessageEvent(received));
            notifyReceived(received);
        }
    }

    private static void answer(BasicCallback callback, int code) {
        String text = code == ImStore.OK ? "Success" : code == ImStore.USER_NOT_EXIST ? "user not exist"
                : code == ImStore.INVALID_PASSWORD ? "invalid password" : code == ImStore.USER_EXIST ? "user exist"
                : code == ImStore.NOT_LOGGED_IN ? "user not logged in" : "file not found";
        if (debug) {
            Log.d(TAG, code + " " + text);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, text));
        }
    }

    private static void post(Object event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object receiver : receivers) {
                for (Method method : receiver.getClass().getMethods()) {
                    String name = method.getName();
                    Class<?>[] params = method.getParameterTypes();
                    if ((name.equals("onEvent") || name.equals("onEventMainThread"))
                            && params.length == 1 && params[0].isInstance(event)) {
                        try {
                            method.setAccessible(true);
                            method.invoke(receiver, event);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e.getCause());
                        }
                    }
                }
            }
        });
    }

    /** Shows a notification for a received message, until logout; a click on it delivers a NotificationClickEvent. */
    private static void notifyReceived(Message message) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "IM", NotificationManager.IMPORTANCE_DEFAULT));
        Intent click = new Intent(ACTION_CLICK).setPackage(context.getPackageName()).putExtra("msgId", message.getId());
        PendingIntent pending = PendingIntent.getBroadcast(context, message.getId(), click,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String text = message.getContent() instanceof TextContent ? ((TextContent) message.getContent()).getText() : "";
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getFromUser().getDisplayName())
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        manager.notify(message.getTargetID(), 0, notification);
        synchronized (shown) {
            shown.add(message.getTargetID());
        }
    }

    private static void cancelNotifications() {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (shown) {
            for (String tag : shown) {
                manager.cancel(tag, 0);
            }
            shown.clear();
        }
    }
}
