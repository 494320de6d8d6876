/*
 * Exercises the settings screens against the test server and Robolectric's shadows. openSettings
 * starts the app and opens MainSettingActivity from Mine's settings button. The tap helper idles
 * the main looper before and after each click, so posted work has run when the checks read toasts,
 * started intents or result codes. Logging out and cancelling the account must each finish the
 * screen with result code 10 and clear the login flag. Other tests cover help and feedback,
 * sharing to WeChat or QQ, and FalseSettingActivity, which is started directly.
 */
package com.jalvivan.sleep;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.MainSettingActivity;
import com.jalvivan.sleep.ui.activity.AddFriendsActivity;
import com.jalvivan.sleep.ui.activity.FalseSettingActivity;
import com.jalvivan.sleep.ui.activity.HelpFeedbackActivity;
import com.jalvivan.sleep.ui.activity.PrivacyActivity;
import com.jalvivan.sleep.ui.activity.WebProtocolActivity;
import com.jalvivan.sleep.ui.fragment.MineFragment;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestSupport {

    /** Mine's settings button opens MainSettingActivity with its SettingFragment. */
    private MainSettingActivity openSettings() {
        MainActivity main = startApp();
        // Every fragment is checked, and a click is made only on MineFragment's settings icon.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.img_setting).performClick();
            }
        }
        return next(MainSettingActivity.class);
    }

    private static void tap(Activity activity, int id) {
        // Idling first runs work still queued from setup, so the click hits a settled screen;
        // idling after runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // Returns null when nothing has been started since the last call, which the no-market and
        // no-QQ checks rely on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Same "Shared" file the app reads its login flag and user name from.
     */
    private static MySharedPreferences prefs() {
        return new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");
    }

    /** The version, the up-to-date check, the rows that open other screens, then log out. */
    @Test
    public void settingsRowsThenLogOut() {
        final MainSettingActivity settings = openSettings();
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_vesion)).getText().toString());

        // The server's latest version is the app's own, so the check ends in a toast and no dialog
        // (ApiServer has no hook that offers a newer version, so the update dialog is not reached).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the storage permission granted, the version check reaches the server and ends in
        // the up-to-date toast.
        tap(settings, R.id.rl_bbgx);
        waitForToast("已是最新版本");

        // Rate the app: without a market app a toast; with one, the market page of this app.
        tap(settings, R.id.rl_give_me_a_good_comment);
        // With nothing registered for the market intent, the app shows a toast and starts no
        // activity.
        waitForToast("未找到应用市场");
        assertNull(started());
        // Registers a market app for this exact market URI, so resolving the intent now finds an
        // activity.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "market.app";
        store.activityInfo.name = "market.app.Details";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvivan.sleep")), store);
        tap(settings, R.id.rl_give_me_a_good_comment);
        // The second tap starts a VIEW intent on the market page for this package.
        Intent market = started();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.jalvivan.sleep"), market.getData());

        // Each row opens its own screen; next() takes the activity that was started.
        tap(settings, R.id.rl_bzfk);
        next(HelpFeedbackActivity.class);
        tap(settings, R.id.rl_fxhy);
        next(AddFriendsActivity.class);
        tap(settings, R.id.rl_yszc);
        assertTrue(texts(next(PrivacyActivity.class).getWindow().getDecorView()).contains("隐私政策"));
        tap(settings, R.id.rl_gywm);
        Intent about = started();
        assertEquals(WebProtocolActivity.class.getName(), about.getComponent().getClassName());
        // The about row opens WebProtocolActivity on the bundled protocol.html asset.
        assertEquals("file:///android_asset/protocol.html", about.getStringExtra("url"));

        // The login flag and a user name are written first, so the logout can be seen clearing
        // them.
        prefs().putValue("isLogin", true);
        prefs().putValue("userName", "someone");
        tap(settings, R.id.rl_tcdl);
        waitFor(() -> settings.isFinishing());
        assertTrue(ShadowToast.showedToast("退出登录成功"));
        assertEquals(10, shadowOf(settings).getResultCode());
        assertFalse(CommUtils.isLogin(settings));
        // Logout clears the stored user name as well as the login flag.
        assertEquals("", prefs().getValue("userName", ""));
    }

    /** Cancelling the account ends the session too; a second request with the dead token is refused and keeps the screen. */
    @Test
    public void cancelAccountThenStaleTokenIsRefused() {
        final MainSettingActivity settings = openSettings();
        // The cancel-account row ends the session just as logging out does: same toast flow,
        // finish and result code 10.
        tap(settings, R.id.rl_zx);
        waitFor(() -> settings.isFinishing());
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertEquals(10, shadowOf(settings).getResultCode());

        // A fresh settings screen built after the cancel still sends the old token.
        MainSettingActivity again = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        tap(again, R.id.rl_tcdl);
        // The server refuses the stale token, and its message is shown as the toast.
        waitForToast("not logged in");
        assertFalse(again.isFinishing());
        // On refusal the screen stays open and sets no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /** Help and feedback: empty text sends nothing; a text reaches the server, then a toast and the screen closes. */
    @Test
    public void feedbackIsStoredOnlyWithText() throws Exception {
        final HelpFeedbackActivity feedback = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("   ");
        tap(feedback, R.id.tv_submit);
        waitForToast("请输入反馈内容");
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("  睡前音乐太短  ");
        // Surrounding spaces are trimmed before sending; the stored content has none.
        tap(feedback, R.id.tv_submit);
        waitForToast("反馈成功，感谢您的意见");
        assertTrue(feedback.isFinishing());
        assertFalse(ShadowToast.showedToast("反馈失败"));
        List<?> stored = serverState("feedback");
        // Exactly one feedback item, which shows the blank submission sent nothing.
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).toString().contains("\"content\":\"睡前音乐太短\""));
    }

    /** Share with friends: with WeChat installed the app's text goes to it; QQ missing gives a toast. */
    @Test
    public void shareWithFriends() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm makes the app treat WeChat as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        AddFriendsActivity friends = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        tap(friends, R.id.ll_wx);
        waitForToast("分享成功");
        Intent send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share is a SEND intent aimed at the WeChat package, and its text carries the app
        // name.
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(friends.getString(R.string.app_name)));

        tap(friends, R.id.ll_qq);
        waitForToast("请先安装QQ应用");
        // QQ is not installed, so only the toast appears and nothing is started.
        assertNull(started());
    }

    /** The activity form of settings: nothing in the app starts it, so the test starts it. */
    @Test
    public void falseSettingActivityChecksVersionAndLogsOut() {
        // Starting the app first performs the device login, which gives the token that the version
        // check and the logout use.
        startApp(); // the device login that gives the token
        final FalseSettingActivity settings = Robolectric.buildActivity(FalseSettingActivity.class).setup().get();
        // Same version label and version check as the fragment form of settings.
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_vesion)).getText().toString());
        tap(settings, R.id.rl_bbgx);
        waitForToast("已是最新版本");
        prefs().putValue("isLogin", true);
        tap(settings, R.id.rl_tcdl);
        waitFor(() -> settings.isFinishing());
        // Logout here also finishes with result code 10 and clears the login flag.
        assertEquals(10, shadowOf(settings).getResultCode());
        assertFalse(CommUtils.isLogin(settings));
    }
}
