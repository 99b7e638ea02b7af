// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * A popup hanging from the bottom left corner of the builder's atView, moved down by offsetY.
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup host, LayoutParams box) {
        int[] corner = anchorCorner(host);
        box.gravity = Gravity.TOP | Gravity.LEFT;
        box.leftMargin = corner[0];
        box.topMargin = corner[1] + popupInfo.offsetY;
    }
}
