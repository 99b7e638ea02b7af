/*
 * Robolectric tests that drive MainActivity the way a user does: agreeing on the splash, switching
 * tabs, opening it from a push, updating the app, renewing tokens, following region changes on the
 * news tab, and showing a web page. main() is the usual entry point; update() builds on it by
 * first making the server advertise version 1.1.3 with the given APK bytes, then binding
 * FileDownloader's service by hand. The bound field links update() to reset(): it is set when a
 * test binds the service and is read after the test to unbind it. reset() also puts the server
 * back to version 1.1.2 with no APK.
 */
package com.jallenor.fyq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jallenor.fyq.model.Config;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.view.SplashActivity;
import com.jallenor.fyq.view.WebViewActivity;
import com.jallenor.fyq.view.login.LoginActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestBase {
    /**
     * Set to true only in update(), so reset() unbinds FileDownloader only after a test that bound
     * it.
     */
    private boolean bound;
    /**
     * Where the 1.1.3 update is expected to land on external storage; the update tests read its
     * bytes or check that it is gone.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "fyq/fyq_V1.1.3.apk");

    @After
    public void reset() {
        // Puts the advertised version back to 1.1.2, the one the settings screen shows as V1.1.2,
        // so the next test sees no newer version.
        server.setVersion("1.1.2");
        server.setApk(null);
        if (bound) FileDownloader.getImpl().unBindService();
    }

    /** Starts the app as its user does, agreeing on the splash, and opens the MainActivity it starts. */
    private static MainActivity main() {
        open(SplashActivity.class);
        // The splash shows its agreement as a dialog; tapping the agree view is what lets the
        // splash move on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // A one-slot array because the lambda cannot assign a local variable, and the intent it
        // catches is needed after the wait.
        Intent[] next = new Intent[1];
        waitFor("MainActivity", () -> (next[0] = nextStarted()) != null);
        // After opening, the loop that follows takes every intent still queued, so a later
        // nextStarted() in a test sees only what that test's own taps start.
        MainActivity main = open(MainActivity.class, next[0]);
        while (nextStarted() != null) ;
        return main;
    }

    /** waitFor, letting the clock run for the app's and FileDownloader's delayed messages. */
    private static void waitTicking(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each check moves the paused main looper's clock 100 ms ahead, so messages posted
            // with a delay come due and run before the condition is read again.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Chooses a region by its label: waits until the site label no longer shows its initial text,
     * opens the list, then taps the last view in the window's traversal that contains the name.
     */
    private static void pickRegion(MainActivity main, String name) {
        waitFor("the regions", () -> !"选择城市".equals(text(main, R.id.tv_site)));
        click(main, R.id.tv_site);
        ArrayList<View> rows = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        rows.get(rows.size() - 1).performClick();
    }

    /**
     * Shadow of the application's package manager, which the update tests use to say what the
     * download and the installed app are signed with.
     */
    private static ShadowPackageManager pm() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Taps update, with FileDownloader's service bound (Robolectric binds none) and its messages sent to the app's side (one JVM runs both). */
    private MainActivity update(byte[] apk) {
        // The server must already advertise the newer version and its bytes when main() runs,
        // because the update popup with tv_update is found on the screen that main() returns.
        server.setVersion("1.1.3");
        server.setApk(apk);
        MainActivity main = main();
        Intent service = new Intent(main, SeparateProcessService.class);
        // Robolectric does not start the service itself, so it is created here and onBind is
        // called directly to get the binder the app will be handed.
        IBinder binder = Robolectric.buildService(SeparateProcessService.class, service).create().get().onBind(service);
        // From now on, bindService for this component returns that binder to the app.
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(service.getComponent(), binder);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        bound = true;
        click(main, R.id.tv_update);
        return main;
    }

    /**
     * Tabs are tracked by tag: tag0 home, tag1 custom, tag3 mine. The message tab starts
     * LoginActivity here instead of showing a page.
     */
    @Test
    public void tabsAreMadeOnceThenShownOrHiddenAndAPushOpensTheNotifications() {
        MainActivity main = main();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("tag0");
        click(main, R.id.tab_custom);
        assertTrue(home.isHidden() && !fm.findFragmentByTag("tag1").isHidden());
        click(main, R.id.tab_message);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.tab_mine);
        click(main, R.id.tab_home);
        // The same object after switching away and back shows that the home fragment was kept and
        // shown again, not created anew.
        assertSame(home, fm.findFragmentByTag("tag0"));
        assertTrue(!home.isHidden() && fm.findFragmentByTag("tag1").isHidden() && fm.findFragmentByTag("tag3").isHidden());
        assertTrue(main.findViewById(R.id.tv_tab1).isSelected() && !main.findViewById(R.id.tv_tab4).isSelected());
        // A single back press only shows the toast; the activity must not finish.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());

        // A fresh MainActivity with FROM_PUSH set must end up on the third tab with the
        // notification layout visible; the delayed steps need the ticking wait.
        MainActivity pushed = open(MainActivity.class, new Intent().putExtra("FROM_PUSH", true));
        waitTicking("the notifications", () -> pushed.findViewById(R.id.layout_notify).isShown());
        assertTrue(pushed.findViewById(R.id.tv_tab3).isSelected());
    }

    /**
     * The download is accepted only when its package name and signatures match the installed app.
     * Installing first needs the unknown-sources permission, so the app opens that settings screen
     * and starts the install intent only after the result comes back.
     */
    @Test
    public void newerVersionDownloadsTheApkChecksItAndAsksToInstall() throws Exception {
        // A made-up signature given to both the archive and the installed package, so the two
        // compare equal.
        Signature[] ours = {new Signature("0a0b0c")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.jallenor.fyq";
        archive.signatures = ours;
        // Robolectric reads no APK signatures: the package manager is told what the download holds.
        pm().setPackageArchiveInfo(apk.getPath(), archive);
        pm().getInternalMutablePackageInfo("com.jallenor.fyq").signatures = ours;
        MainActivity main = update(new byte[]{1, 2, 3});
        Intent[] next = new Intent[1];
        // The first screen started is the permission screen, because the package manager has not
        // yet been told the app may install packages.
        waitTicking("the install permission screen", () -> (next[0] = nextStarted()) != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next[0].getAction());
        // The permission is granted before the result is delivered, so the code that handles
        // RESULT_OK finds it and goes on to install.
        pm().setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(next[0], Activity.RESULT_OK, null);
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI through the app's FileProvider, not as a file
        // path.
        assertEquals("content://com.jallenor.fyq.FileProvider/download/fyq_V1.1.3.apk", install.getData().toString());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(apk.toPath()));
    }

    /**
     * No archive info is set in this test, so the downloaded bytes cannot match the app's
     * signature; the app shows its failure toast and the file must no longer exist.
     */
    @Test
    public void aDownloadNotSignedLikeThisAppIsDeleted() {
        update("not this app".getBytes());
        waitTicking("the check", () -> "下载失败".equals(latestToast()));
        assertFalse(apk.exists());
    }

    /**
     * A popup shows only when the configured version is newer than 1.1.2 and updates are turned
     * on. Cases: 1.2 on gives a popup; 1.1.2 (equal) on and 1.1 (older) on give none; 1.2 with
     * updates off (i is 3, so i < 3 is false) gives none.
     */
    @Test
    public void updatePopupOnlyForANewerVersionWhenUpdatesAreOn() {
        String[] versions = {"1.2", "1.1.2", "1.1", "1.2"};
        boolean[] popup = {true, false, false, false};
        for (int i = 0; i < versions.length; i++) {
            Config config = new Config();
            config.setVersion(versions[i]);
            config.setVersionUpdate(i < 3);
            AppConfig.getInstance().setConfig(config);
            MainActivity main = open(MainActivity.class);
            // The message carries the version and index, so a failure names its case.
            assertEquals(versions[i] + " " + i, popup[i], main.findViewById(R.id.tv_update) != null);
        }
    }

    /**
     * Once the server expires the tokens, the next request (picking a region) must bring back a
     * new auth value. A push intent delivered afterwards to the running activity must end in
     * LoginActivity.
     */
    @Test
    public void expiredTokensAreRenewedAndARefusedRequestAsksForLogin() {
        MainActivity main = main();
        String old = MyApplication.getInstance().getAuth();
        server.expireTokens();
        pickRegion(main, "高新区");
        waitFor("new tokens", () -> !old.equals(MyApplication.getInstance().getAuth()));
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("FROM_PUSH", true));
        Intent[] next = new Intent[1];
        waitFor("the login screen", () -> (next[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void newsTabShowsTheChosenRegionsNewsAndFollowsItsChanges() {
        MainActivity main = main();
        pickRegion(main, "天府新区");
        click(main, R.id.tab_custom);
        WebView web = main.findViewById(R.id.web_view);
        // The first pick gives RegionId=2. The second pick is made from the home tab, and the same
        // WebView must then have loaded RegionId=3 without the news tab being opened again.
        assertEquals(server.baseUrl() + "/web/news?from=app&RegionId=2", shadowOf(web).getLastLoadedUrl());
        click(main, R.id.tab_home);
        pickRegion(main, "高新区");
        assertEquals(server.baseUrl() + "/web/news?from=app&RegionId=3", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webPageShowsItsUrlUnderItsTitle() {
        String url = server.baseUrl() + "/web/calculator";
        // The page takes its URL and title from the url and title extras; the back view must
        // finish it.
        WebViewActivity page = open(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "房贷计算器"));
        assertEquals("房贷计算器", text(page, R.id.tv_center_title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(page, R.id.tv_back);
        assertTrue(page.isFinishing());
    }
}
