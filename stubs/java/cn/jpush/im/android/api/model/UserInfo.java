// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api), written from this app's calls.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.io.File;

/** An IM user. The nickname is "" as nothing here sets one; the avatar is the file last uploaded. */
public class UserInfo {
    private final String userName;
    private final String appKey;
    File avatarFile;

    UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        // Always "" in this stub, while JMessage gives the nickname set for the user.
        return "";
    }

    /** The nickname, or the user name when there is none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(getNickname()) ? userName : getNickname();
    }

    public String getAppKey() {
        return appKey;
    }

    /** Null until the user uploads an avatar. */
    public File getAvatarFile() {
        return avatarFile;
    }
}
