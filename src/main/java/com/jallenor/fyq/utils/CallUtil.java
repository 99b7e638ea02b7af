package com.jallenor.fyq.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallUtil {

    /** Opens the dialler with the number filled in; a "," in it is a pause before an extension. */
    public static void callPhone(Context context, String number) {
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // Required when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
