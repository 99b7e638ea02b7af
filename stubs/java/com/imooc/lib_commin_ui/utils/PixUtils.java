// Stand-in for the course module lib_commin_ui (com.imooc.lib_commin_ui), written from this app's calls.
package com.imooc.lib_commin_ui.utils;

import android.content.Context;

public class PixUtils {

    /** dp to pixels on this screen, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
