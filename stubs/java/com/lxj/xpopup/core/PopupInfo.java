// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.view.View;

/**
 * The options XPopup.Builder hands to a popup.
 */
public class PopupInfo {
    /** The view attach and part-shadow popups open under. */
    public View atView;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput;
    /** Vertical shift of an attached popup, in pixels. */
    public int offsetY;
}
