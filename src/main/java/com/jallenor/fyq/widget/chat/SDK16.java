/*
 * Forwards to View.postOnAnimation, running the action on the next animation frame.
 */
package com.jallenor.fyq.widget.chat;

import android.view.View;

/**
 * SDK16以上的ViewCompat类
 */
public class SDK16 {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
