// Stand-in for JMessage's result callback (cn.jpush.im.api.BasicCallback), written from this app's calls.
package cn.jpush.im.api;

public abstract class BasicCallback {
    /** responseCode 0 is success; any other code comes with a message telling the error. */
    public abstract void gotResult(int responseCode, String responseMessage);
}
