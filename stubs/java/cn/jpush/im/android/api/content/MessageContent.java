// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/** The body of a message, with string extras sent along with it. */
public abstract class MessageContent {
    private final Map<String, String> extras = new HashMap<>();

    public abstract ContentType getContentType();

    public void setStringExtra(String key, String value) {
        extras.put(key, value);
    }

    /** Returns null when the extra was not set. */
    public String getStringExtra(String key) {
        return extras.get(key);
    }
}
