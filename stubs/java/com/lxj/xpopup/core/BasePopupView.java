// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup shown over the activity: it is added to the activity's content view, filling it, with
 * the popup's own views in a box placed by each kind of popup. The subclass's layout is inflated
 * into that box and its onCreate() runs once, on the first show(); onShow() runs on every show().
 * A tap on the shade outside the box dismisses the popup.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the popup's own views. */
    protected final FrameLayout contentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context);
        // Taps inside the box stay there instead of reaching the shade.
        contentView.setClickable(true);
        addView(contentView);
        // Every tap on the shade dismisses. The library lets this be turned off with
        // dismissOnTouchOutside, which this builder does not offer.
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            }
            onCreate();
        }
        ViewGroup host = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        LayoutParams box = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        place(host, box);
        contentView.setLayoutParams(box);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(contentView);
            if (editText != null) {
                editText.requestFocus();
                post(() -> getInputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
            }
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getWindowToken() != null) {
            getInputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Sets where the box sits in the popup, which fills the activity's content view; the box is
     * centred here, with a margin on both sides.
     */
    protected void place(ViewGroup host, LayoutParams box) {
        box.gravity = Gravity.CENTER;
        box.leftMargin = box.rightMargin = getResources().getDisplayMetrics().widthPixels / 10;
    }

    /** The anchor's bottom left corner in the host's coordinates; (0, 0) without an anchor. */
    protected int[] anchorCorner(ViewGroup host) {
        int[] corner = new int[2];
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] hostAt = new int[2];
            anchor.getLocationInWindow(corner);
            host.getLocationInWindow(hostAt);
            corner[0] -= hostAt[0];
            corner[1] += anchor.getHeight() - hostAt[1];
        }
        return corner;
    }

    private Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
