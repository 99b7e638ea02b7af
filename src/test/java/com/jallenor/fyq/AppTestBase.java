package com.jallenor.fyq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.view.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test shares: the API stand-in on 127.0.0.1 with HttpConstants.HOST pointed at it, a fresh
 * AppConfig for each test's new Application, and waiting on the main looper for the answers to arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void pointAtServer() throws Exception {
        // Started once and kept in the static field for later tests.
        if (server == null) server = ApiServer.start();
        // Reset for every test, because silentHost may have pointed HOST elsewhere.
        HttpConstants.HOST = server.baseUrl();
        // Clears AppConfig's cached instance by reflection, so each test's new Application builds
        // its own. The field must keep the name instance.
        Field instance = AppConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The failure message lists the requests served and the latest toast, to show how far
            // the flow got.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; served " + server.requests() + ", toast " + latestToast());
            try {
                // Gives work off the main thread, such as network answers, time to post back
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity as Android does, up to resumed and visible. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        // Recorded so that closeActivities can end it after the test.
        opened.add(controller);
        return controller.setup().get();
    }

    /** Ends the activities a test opened, so that none of them reacts to a later test's events. */
    @After
    public void closeActivities() {
        for (ActivityController<?> controller : opened) {
            // Activities already destroyed, e.g. through close, are skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Ends an activity the test opened, as Android does when the user leaves it. */
    protected static void close(Activity activity) {
        for (ActivityController<?> controller : opened) {
            // The controller stays in opened; closeActivities skips it once it is destroyed.
            if (controller.get() == activity) controller.pause().stop().destroy();
        }
    }

    /**
     * Points HttpConstants.HOST at a port of this machine that takes connections and never answers: requests
     * wait until the socket is closed, and then fail.
     */
    protected static ServerSocket silentHost() throws IOException {
        // Port 0 picks any free port, and the socket is bound to loopback only. Nothing ever
        // accepts, so connections sit in the backlog unanswered until the caller closes the
        // socket.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        HttpConstants.HOST = "http://127.0.0.1:" + socket.getLocalPort();
        return socket;
    }

    protected static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs what the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity as a user does: phone, SMS code the server printed, agreement, login. */
    protected static void login(String phone) {
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        click(login, R.id.tv_get_sms_code);
        // The server records the code it sent, and the test reads it from there.
        waitFor("the SMS code", () -> server.smsCode(phone) != null);
        ((TextView) login.findViewById(R.id.sms_code)).setText(server.smsCode(phone));
        click(login, R.id.cb_agree);
        click(login, R.id.tv_login);
        // LoginActivity finishes on a successful login.
        waitFor("the login", login::isFinishing);
    }
}
