// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_success
}
