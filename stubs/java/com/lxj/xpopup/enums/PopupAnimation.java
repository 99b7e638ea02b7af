// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.enums;

/**
 * Entry animations a popup may ask for. The stand-in shows every popup at once, without animation.
 */
public enum PopupAnimation {
    ScrollAlphaFromTop
}
