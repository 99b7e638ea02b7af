// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * A popup along the bottom edge of the screen, full width, over a shade.
 */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup host, LayoutParams box) {
        box.width = LayoutParams.MATCH_PARENT;
        box.gravity = Gravity.BOTTOM;
    }
}
