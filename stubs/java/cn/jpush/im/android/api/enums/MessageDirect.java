// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
package cn.jpush.im.android.api.enums;

/** send: written by the logged-in user; receive: written by the other side of the conversation. */
public enum MessageDirect {
    send, receive
}
