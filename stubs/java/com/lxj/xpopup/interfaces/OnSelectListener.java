// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.interfaces;

/**
 * Told which row of an attach list was tapped.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
