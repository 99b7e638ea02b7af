/*
 * Robolectric tests of the profile and settings screens against the stub server. The profile test
 * logs in, uploads a generated photo as the avatar and checks it was saved as a JPEG, picks a
 * gender, saves a trimmed nickname, changes the password, and checks that a wrong old password is
 * refused. The settings test checks the version and cache labels, clearing the cache and history,
 * the notification switches, the privacy link under about us, and logout. follow() taps a view,
 * checks which screen it started and opens it; save() taps the title bar's right text and waits
 * for the screen to finish.
 */
package com.jallenor.fyq;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.view.WebViewActivity;
import com.jallenor.fyq.view.login.ModifyPwdActivity;
import com.jallenor.fyq.view.mine.AboutUsActivity;
import com.jallenor.fyq.view.mine.ModifyInfoActivity;
import com.jallenor.fyq.view.mine.ModifyNickActivity;
import com.jallenor.fyq.view.mine.NotifyConfigActivity;
import com.jallenor.fyq.view.mine.SettingActivity;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.imageio.ImageIO;

import apistub.ApiServer;
import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /** Taps the view and opens the screen the app started, checking its class. */
    private static Activity follow(Activity from, int id, Class<? extends Activity> expected) {
        click(from, id);
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /**
     * A screen that saved its change is expected to finish, so finishing is used as the sign the
     * save went through.
     */
    private static void save(Activity a) {
        click(a, R.id.tv_right_text);
        waitFor("the save", a::isFinishing);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileUploadsCompressedAvatarAndSavesGenderNickAndPassword() throws Exception {
        login("13900770201");
        ApiServer.Account user = server.account("13900770201");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // Random pixels from a fixed seed give a photo that is the same on every run.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, random.nextInt());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            ImageIO.write(image, "png", out);
        }
        ModifyInfoActivity a = open(ModifyInfoActivity.class);
        click(a, R.id.view_avatar);
        // Taken straight from the shadow: the picker is started by the activity itself, and the
        // test must reply to that exact intent.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The upload is done when the server's avatar path and the locally stored user's path are
        // the same.
        waitFor("the avatar saved", () -> user.headImg != null && user.headImg.equals(AppConfig.getInstance().getUser().getHeadImg()));
        // The .jpg ending of the saved path is how the test knows the photo was compressed to
        // JPEG.
        assertTrue("compressed to JPEG: " + user.headImg, user.headImg.endsWith(".jpg"));

        click(a, R.id.view_gender);
        RecyclerView genders = a.findViewById(R.id.rc_reason);
        // The list is measured and laid out at 480×800 so it creates its rows; without layout
        // there is no view holder at position 2 to click.
        genders.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        genders.layout(0, 0, 480, 800);
        genders.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The row at position 2 must save gender 2 both on the server and locally, and the label
        // must then show it.
        waitFor("the gender saved", () -> user.gender == 2 && AppConfig.getInstance().getUser().getGender() == 2);
        assertEquals("女", text(a, R.id.tv_gender));

        Activity nick = follow(a, R.id.view_name, ModifyNickActivity.class);
        ((TextView) nick.findViewById(R.id.et_nick)).setText(" 阿明 ");
        save(nick);
        // The spaces around the typed nickname are trimmed before it is saved.
        assertEquals("阿明", user.nickName);
        assertEquals("阿明", AppConfig.getInstance().getUser().getNickName());

        Activity pwd = follow(a, R.id.view_pwd, ModifyPwdActivity.class);
        // The same value goes into the old, new and confirm fields; the server must then hold it
        // as the password.
        for (int id : new int[]{R.id.et_old, R.id.et_new, R.id.et_confirm}) ((TextView) pwd.findViewById(id)).setText("pw123456");
        save(pwd);
        assertEquals("pw123456", user.password);
        Activity refused = follow(a, R.id.view_pwd, ModifyPwdActivity.class);
        // The old password is now wrong, so the save is refused with a toast and the screen stays
        // open.
        for (int id : new int[]{R.id.et_old, R.id.et_new, R.id.et_confirm}) ((TextView) refused.findViewById(id)).setText("wrong123");
        click(refused, R.id.tv_right_text);
        waitFor("the refusal", () -> "原密码错误".equals(latestToast()));
        assertFalse(refused.isFinishing());
    }

    @Test
    public void settingsClearCacheSwitchNotificationsAboutUsAndLogout() throws Exception {
        login("13900770301");
        ApiServer.Account user = server.account("13900770301");
        user.projectNotice = false;
        // 3072 bytes in the cache directory, which the screen must show as 3.00KB (3072 / 1024 =
        // 3).
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        // A search history and a privacy URL are stored first, so clearing the history and the
        // about-us link can be checked.
        AppConfig.getInstance().setHistory("滨江");
        AppConfig.getInstance().setPrivacy(server.baseUrl() + "/privacy");
        SettingActivity s = open(SettingActivity.class);
        assertEquals("V1.1.2", text(s, R.id.tv_version));
        assertEquals("3.00KB", text(s, R.id.tv_cache));
        click(s, R.id.view_cache);
        // Clearing the cache deletes the file, resets the label and empties the search history,
        // but the logged-in user stays.
        assertEquals("0K", text(s, R.id.tv_cache));
        assertFalse(cached.exists());
        assertEquals("", AppConfig.getInstance().getHistory());
        assertEquals(user.id, AppConfig.getInstance().getUser().getId());

        Activity n = follow(s, R.id.view_notify, NotifyConfigActivity.class);
        Switch action = n.findViewById(R.id.sw_action), notify = n.findViewById(R.id.sw_notify);
        // With projectNotice off on the server, the screen must show sw_action on and sw_notify
        // off once it has read the settings.
        waitFor("the switches read", () -> action.isChecked() && !notify.isChecked());
        click(n, R.id.sw_action);
        // Turning sw_action off must turn systemNotice off on the server.
        waitFor("the switch saved", () -> !user.systemNotice);
        assertFalse(action.isChecked());

        Activity about = follow(s, R.id.view_about_us, AboutUsActivity.class);
        Intent page = follow(about, R.id.tv_privacy, WebViewActivity.class).getIntent();
        assertEquals(server.baseUrl() + "/privacy", page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));

        // Logout clears the login flag, the token and the IM user, then finishes the screen.
        click(s, R.id.tv_logout);
        assertFalse(AppConfig.getInstance().isLogin());
        assertEquals("", AppConfig.getInstance().getToken());
        assertNull(JMessageClient.getMyInfo());
        assertTrue(s.isFinishing());
        // The stored user is checked only after the settings screen is closed.
        close(s);
        assertNull(AppConfig.getInstance().getUser());
    }
}
