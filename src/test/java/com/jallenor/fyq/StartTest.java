/*
 * Drives the splash screen twice: on a first start the agreement dialog shows, and clicking agree
 * starts MainActivity with the agreement saved, the host set to the test server and an auth held;
 * a later start shows no dialog.
 */
package com.jallenor.fyq;

import android.app.Dialog;
import android.content.Intent;

import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.view.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksAgreementThenFetchesTokensAndConfigAndOpensMain() {
        SplashActivity splash = open(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        // A one-element array lets the lambda store the started intent, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        waitFor("MainActivity", () -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(AppConfig.getInstance().getAgree());
        assertEquals(server.baseUrl(), HttpConstants.HOST);
        assertTrue(MyApplication.getInstance().getAuth() != null);
        assertTrue(splash.isFinishing());

        // A later start skips the agreement.
        ShadowDialog.reset();
        open(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
