package com.jallenor.fyq.view.chat;

import android.content.Context;

public class CommonUtils {

    /** dp in pixels on this screen. */
    public static float dpToPixel(float dp, Context context) {
        // density is 1 at 160 dpi, so 8dp at density 3 gives 24 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
