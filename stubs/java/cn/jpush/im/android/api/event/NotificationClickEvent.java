// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/** The user clicked the notification shown for a received message. */
public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
