/*
 * The 10-second wait restarts each time the app starts another activity, so the run ends 10
 * seconds after the last screen opened. A showing dialog is captured in place of the top activity,
 * and its texts are printed in view-tree order.
 */
package com.jallenor.fyq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: does the host's part. Starts the API server stand-in, points HttpConstants.HOST at it,
 * launches SplashActivity as Android does, starts each activity the app asks for, runs the main looper until the
 * screen settles, then prints the texts on screen and saves target/start.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        // HOST is changed before the splash is built, so even its first request goes to the stub
        // server.
        HttpConstants.HOST = server.baseUrl();
        Activity top = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the main-looper tasks queued so far, including callbacks posted by network
            // threads. The sleep between rounds gives those threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns. Each started activity is built
            // and set up in turn and becomes the top, while earlier ones stay alive.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // If the splash opens the next screen after 3 s, the loop runs until about 13 s.
                end = System.currentTimeMillis() + 10000;
            }
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so its decor view is drawn instead of the activity's.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : top.getWindow().getDecorView();
        System.out.println("Screen: " + top.getClass().getSimpleName());
        printTexts(root);
        // Bitmap.createBitmap rejects zero sizes, so an unlaid-out root gives a 1×1 image instead
        // of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs makes sure the target directory exists before the PNG is written.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree. Buttons and
        // edit texts print too, since they are TextViews.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
