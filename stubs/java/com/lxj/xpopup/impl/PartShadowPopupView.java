// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A full-width popup that drops down from the bottom of the builder's atView; the shade covers
 * only the screen below that view. A tap anywhere outside the popup, above the anchor too,
 * dismisses it.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup host, LayoutParams box) {
        int top = anchorCorner(host)[1];
        setPadding(0, top, 0, 0);
        if (popupInfo.hasShadowBg) {
            setBackground(new InsetDrawable(new ColorDrawable(0x7F000000), 0, top, 0, 0));
        }
        box.width = LayoutParams.MATCH_PARENT;
        box.gravity = Gravity.TOP;
    }
}
