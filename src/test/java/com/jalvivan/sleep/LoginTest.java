/*
 * Tests the login and register screens against the server. account() first registers a phone
 * account through the app's own ApiService. Each test then opens LoginActivity from the Mine tab
 * and checks what the screens leave in the Shared preferences and the result code they finish
 * with. Code 10 marks success. The tests pass it down with receiveResult to check that the screen
 * below closes in turn. Third-party login fails or succeeds according to whether the WeChat or QQ
 * package is installed in the shadow package manager.
 */
package com.jalvivan.sleep;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivan.sleep.bean.RegisterBean;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.activity.LoginPhoneActivity;
import com.jalvivan.sleep.ui.activity.NotLoginActivity;
import com.jalvivan.sleep.ui.activity.RegisterActivity;
import com.jalvivan.sleep.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestSupport {

    /**
     * The password has seven characters, inside the 6 to 16 range the register screen checks.
     */
    private static final String PHONE = "13800000000", PASSWORD = "secret6";

    /**
     * The same preference file that api() reads the token from.
     */
    private final MySharedPreferences sp = new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");

    /** Phone and password on LoginActivity, reached from Mine's login row; the next start logs in with that account. */
    @Test
    public void phoneLoginFromMineIsWhatTheNextStartLogsInWith() {
        account();
        LoginActivity login = openLoginFromMine();
        // MemberUser as set by the device login at startup, kept to compare with the account's
        // user.
        String deviceUser = (String) sp.getValue("MemberUser", "");
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        // Code 10 is the result every successful screen in these tests finishes with.
        assertEquals(10, shadowOf(login).getResultCode());
        assertEquals(true, sp.getValue("isLogin", false));
        assertEquals("0", sp.getValue("loginType", ""));
        assertEquals(PHONE, sp.getValue("account", ""));
        String accountUser = (String) sp.getValue("MemberUser", "");
        assertNotEquals(deviceUser, accountUser);

        // With MemberUser removed, a restart must log in with the saved phone account and get the
        // same user back.
        sp.remove("MemberUser");
        startAppAgain();
        assertEquals(accountUser, sp.getValue("MemberUser", ""));
    }

    /** A wrong password gets the screen's failure toast; the screen stays and nobody is logged in. */
    @Test
    public void wrongPasswordShowsLoginFailed() {
        account();
        LoginActivity login = openLoginFromMine();
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_password, PASSWORD + "x");
        login.findViewById(R.id.tv_login).performClick();
        waitForToast("登录失败");
        assertFalse(login.isFinishing());
        assertEquals(false, sp.getValue("isLogin", false));
    }

    /** WeChat and QQ sign in only with their app installed, then log in at the server; QQ is reached from the not-logged-in prompt. */
    @Test
    public void wechatAndQqLoginOnceTheirAppIsInstalled() {
        LoginActivity login = openLoginFromMine();
        // Without the WeChat package installed, the app shows a failure toast and the screen stays
        // open.
        login.findViewById(R.id.tv_wechat_login).performClick();
        waitForToast("授权失败");
        assertFalse(login.isFinishing());

        // Once the package is installed, the same tap completes the login and closes the screen.
        install("com.tencent.mm");
        login.findViewById(R.id.tv_wechat_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(10, shadowOf(login).getResultCode());
        assertEquals(Wechat.NAME, sp.getValue("loginType", ""));
        String wechatUser = (String) sp.getValue("MemberUser", "");

        // Builds the prompt directly; tapping its text finishes it and starts LoginActivity.
        NotLoginActivity prompt = Robolectric.buildActivity(NotLoginActivity.class).setup().get();
        TextView text = prompt.findViewById(R.id.tv_context);
        assertEquals("未登录请先登录", text.getText().toString());
        text.performClick();
        assertTrue(prompt.isFinishing());
        LoginActivity qq = next(LoginActivity.class);
        install("com.tencent.mobileqq");
        qq.findViewById(R.id.tv_qq_login).performClick();
        waitFor(qq::isFinishing);
        assertEquals(QQ.NAME, sp.getValue("loginType", ""));
        // A QQ login gives a different member user from the WeChat one.
        assertNotEquals(wechatUser, sp.getValue("MemberUser", ""));
        assertEquals(true, sp.getValue("isLogin", false));
    }

    /** Register from the login screen; its checks, a taken phone, then a new account closing both screens. */
    @Test
    public void registerChecksItsFieldsThenRegisters() {
        account();
        LoginActivity login = openLoginFromMine();
        login.findViewById(R.id.tv_register).performClick();
        // Peeks at the intent before next() takes it, so it can be handed back to the login screen
        // as the answered request.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        RegisterActivity register = next(RegisterActivity.class);
        // Each row holds phone, password, confirmation and the expected toast. Passwords of 5 and
        // 17 characters fall outside 6 to 16. The last row reuses PHONE, which account() has
        // already registered, so the server refuses it.
        String[][] cases = {
                {"", PASSWORD, PASSWORD, "请输入手机号"},
                {PHONE, "", PASSWORD, "请输入密码"},
                {PHONE, PASSWORD, "", "请再次输入密码"},
                {PHONE, PASSWORD, PASSWORD + "x", "两次密码输入不一致"},
                {PHONE, "12345", "12345", "请输入6-16位密码"},
                {PHONE, "12345678901234567", "12345678901234567", "请输入6-16位密码"},
                {PHONE, PASSWORD, PASSWORD, "注册失败"},
        };
        for (String[] c : cases) {
            type(register, R.id.edit_phone, c[0]);
            type(register, R.id.edit_password, c[1]);
            type(register, R.id.edit_confirm_password, c[2]);
            // Clears earlier toasts so that a toast from a previous row cannot satisfy this row's
            // wait.
            ShadowToast.reset();
            register.findViewById(R.id.tv_register).performClick();
            waitForToast(c[3]);
            assertFalse(c[3], register.isFinishing());
        }
        // A new phone number, with the last row's valid passwords still in the fields.
        type(register, R.id.edit_phone, "13900000000");
        register.findViewById(R.id.tv_register).performClick();
        waitFor(register::isFinishing);
        assertEquals(10, shadowOf(register).getResultCode());
        assertEquals("13900000000", sp.getValue("account", ""));
        assertEquals(true, sp.getValue("isLogin", false));
        // Hands the register screen's code 10 to the login screen, which finishes on it.
        shadowOf(login).receiveResult(request, 10, null);
        assertTrue(login.isFinishing());
    }

    /** Phone login from the register screen's link, which closes the register and login screens behind it. */
    @Test
    public void phoneLoginFromRegisterScreen() {
        account();
        LoginActivity login = openLoginFromMine();
        login.findViewById(R.id.tv_register).performClick();
        Intent toRegister = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        RegisterActivity register = next(RegisterActivity.class);
        register.findViewById(R.id.tv_login_now).performClick();
        Intent toPhone = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        LoginPhoneActivity phone = next(LoginPhoneActivity.class);
        type(phone, R.id.edit_phone, PHONE);
        type(phone, R.id.edit_password, PASSWORD);
        phone.findViewById(R.id.tv_login).performClick();
        waitFor(phone::isFinishing);
        assertEquals(10, shadowOf(phone).getResultCode());
        assertEquals("0", sp.getValue("loginType", ""));
        assertEquals(PASSWORD, sp.getValue("password", ""));
        // Phone login answers the register screen, which finishes. The register screen's own
        // result code is then passed on to the login screen.
        shadowOf(register).receiveResult(toPhone, 10, null);
        assertTrue(register.isFinishing());
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    /** An account on the server, made as the register screen makes one. */
    private static void account() {
        RegisterBean.Bean bean = new RegisterBean.Bean();
        bean.setAccount(PHONE);
        bean.setPassword(PASSWORD);
        RegisterBean register = new RegisterBean();
        register.setParam(bean);
        // blockingFirst waits on this thread for the first reply, so a failed registration fails
        // the test before any screen opens.
        assertTrue(RetrofitUtils.getInstance().create(ApiService.class).register(register).blockingFirst().isSuccess());
    }

    /**
     * Starts the app, shows the Mine tab, taps its login row and returns the LoginActivity that
     * tap started.
     */
    private static LoginActivity openLoginFromMine() {
        MainActivity main = startApp();
        main.findViewById(R.id.ll_main_mine).performClick();
        main.findViewById(R.id.ll_login).performClick();
        return next(LoginActivity.class);
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A bare PackageInfo is enough for the shadow package manager to report the package as
     * installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
