/*
 * Drives the account screens end to end under Robolectric against the per-test server from
 * AppTestCase. Each test types into fields, taps buttons and waits for a toast or a started
 * screen, then checks the stored preferences or calls the server directly over HTTP. Screens
 * opened from another are built with follow, and results between screens are handed over by hand.
 */
package com.brirotix.xbb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brirotix.xbb.main.tab3_my.ChangePhoneActivity;
import com.brirotix.xbb.main.tab3_my.SettingsActivity;
import com.brirotix.xbb.main.user.FindPasswordActivity;
import com.brirotix.xbb.main.user.LoginActivity;
import com.brirotix.xbb.main.user.RegisterActivity;
import com.brirotix.xbb.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    /**
     * Waits rather than asserting at once, because the screen finishes only after its request
     * returns.
     */
    private void waitForFinish(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Returns right after the tap without waiting; callers wait for a toast or for MainActivity
     * themselves.
     */
    private LoginActivity login(String phone, String password) throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnSubmit);
        return login;
    }

    /** Fills a code screen: asks for a code, reads it from the server's log, and submits. */
    private void getCode(Activity screen, String phone, int type) throws Exception {
        type(screen, R.id.etPhone, phone);
        click(screen, R.id.btnGetCode);
        // Waiting for the sent toast ensures the server has issued the code before codeFor asks
        // for it.
        waitForToast("验证码已发送");
        type(screen, R.id.etCode, server.codeFor(phone, type));
    }

    @Test
    public void logInStoresTheSessionAndOpensMain() throws Exception {
        LoginActivity login = login("13800000001", "123456");
        // The preference checks below run only after MainActivity was started, by which point the
        // session has been stored.
        waitForStarted(login, MainActivity.class);
        assertTrue(PreferencesManager.getInstance().getLogin());
        assertFalse(PreferencesManager.getInstance().getToken().isEmpty());
        assertEquals("110101199003074514", PreferencesManager.getInstance().getIdNumber());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = login("13800000001", "wrong1");
        waitForToast("手机号或密码错误");
        assertFalse(PreferencesManager.getInstance().getLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tvRegister);
        RegisterActivity register = (RegisterActivity) follow(login);
        getCode(register, "13900000009", 1);
        // The button no longer shows its idle label, which shows that the code request changed it.
        assertNotEquals("获取验证码", text(register, R.id.btnGetCode));
        type(register, R.id.etPassword, "abcdef");
        type(register, R.id.etAgainPassword, "abcdef");
        click(register, R.id.btnSubmit);
        waitForFinish(register);
        // The activities were built separately, so the register screen's result is delivered to
        // the login screen by hand.
        assertEquals(1008, shadowOf(register).getResultCode());
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), 1008, shadowOf(register).getResultIntent());
        waitForStarted(login, MainActivity.class);
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tvFind);
        FindPasswordActivity find = (FindPasswordActivity) follow(login);
        // The same activity serves two titles; this one confirms it opened from the login screen,
        // while the settings route below expects the other.
        assertEquals("找回密码", text(find, R.id.tvTitle));
        getCode(find, "13800000002", 2);
        type(find, R.id.etPassword, "newpass");
        type(find, R.id.etAgainPassword, "newpass");
        click(find, R.id.btnSubmit);
        waitForFinish(find);
        shadowOf(login).receiveResult(new Intent(login, FindPasswordActivity.class), 1008, shadowOf(find).getResultIntent());
        waitForStarted(login, MainActivity.class);
        // The old password now gets status "500", which proves the reset reached the server.
        assertEquals("500", post("user/login", "{\"telphone\":\"13800000002\",\"password\":\"123456\"}", null).getString("status"));
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        // loginAs stores a session directly, without going through the login screen.
        loginAs("13800000001");
        SettingsActivity settings = launch(SettingsActivity.class, null);
        click(settings, R.id.tvChangePassword);
        FindPasswordActivity change = (FindPasswordActivity) follow(settings);
        assertEquals("修改密码", text(change, R.id.tvTitle));
        getCode(change, "13800000001", 2);
        type(change, R.id.etPassword, "654321");
        type(change, R.id.etAgainPassword, "654321");
        click(change, R.id.btnSubmit);
        waitForFinish(change);
        // The new password is accepted and the token from before the change still works.
        assertEquals("200", post("user/login", "{\"telphone\":\"13800000001\",\"password\":\"654321\"}", null).getString("status"));
        assertEquals("200", get("user/info", PreferencesManager.getInstance().getToken()).getString("status"));
    }

    @Test
    public void changePhoneThenLogInWithIt() throws Exception {
        loginAs("13800000001");
        SettingsActivity settings = launch(SettingsActivity.class, null);
        click(settings, R.id.tvChangePhone);
        ChangePhoneActivity change = (ChangePhoneActivity) follow(settings);
        getCode(change, "13700000007", 3);
        click(change, R.id.btnSubmit);
        waitForFinish(change);
        // After the change, logging in needs the new number with the unchanged default password.
        LoginActivity login = login("13700000007", "123456");
        waitForStarted(login, MainActivity.class);
    }

    @Test
    public void logOutClearsTheSessionAndShowsLogin() throws Exception {
        loginAs("13800000001");
        SettingsActivity settings = launch(SettingsActivity.class, null);
        click(settings, R.id.btnLogout);
        // Checked straight after the tap with no waiting, so logging out must finish within the
        // click and the idle that follows it.
        assertFalse(PreferencesManager.getInstance().getLogin());
        assertEquals("", PreferencesManager.getInstance().getToken());
        // loginAs set the first-run flag to false, and logging out leaves it unchanged.
        assertFalse(PreferencesManager.getInstance().getIsFirst());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void inputChecksStopBeforeTheServer() throws Exception {
        Bundle bundle = new Bundle();
        // launch wraps this Bundle under the "bundle" extra.
        bundle.putInt("type", 1);
        FindPasswordActivity find = launch(FindPasswordActivity.class, bundle);
        // Each row gives phone, code, password, repeat password and the expected toast. Only one
        // field is wrong per row, such as a phone starting with 2 or a five-character password, so
        // each row tests one check.
        String[][] cases = {
                {"", "1", "123456", "123456", "请输入手机号"},
                {"23800000001", "1", "123456", "123456", "请输入正确的手机号"},
                {"13800000001", "", "123456", "123456", "请输入验证码"},
                {"13800000001", "1", "12345", "12345", "密码不能小于6位"},
                {"13800000001", "1", "123456", "123457", "两次输入的密码不一样"},
        };
        for (String[] c : cases) {
            type(find, R.id.etPhone, c[0]);
            type(find, R.id.etCode, c[1]);
            type(find, R.id.etPassword, c[2]);
            type(find, R.id.etAgainPassword, c[3]);
            click(find, R.id.btnSubmit);
            // No waiting is needed, because these toasts appear synchronously, before any request
            // is sent.
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(find.isFinishing());
        ChangePhoneActivity change = launch(ChangePhoneActivity.class, null);
        type(change, R.id.etPhone, "13800000001");
        click(change, R.id.btnSubmit);
        // The change-phone screen rejects a missing code in the same way.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusesAWrongCodeAndATakenPhone() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, null);
        type(register, R.id.etPhone, "13800000001");
        click(register, R.id.btnGetCode);
        waitForToast("该手机号已注册");
        getCode(register, "13900000008", 1);
        // Whatever code the server issued, this types a different one: "111111" if the real code
        // is "000000", and "000000" otherwise.
        type(register, R.id.etCode, "000000".equals(server.codeFor("13900000008", 1)) ? "111111" : "000000");
        type(register, R.id.etPassword, "abcdef");
        type(register, R.id.etAgainPassword, "abcdef");
        click(register, R.id.btnSubmit);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }
}
