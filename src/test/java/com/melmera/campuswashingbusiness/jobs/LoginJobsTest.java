/*
 * Drives the app's login screens end to end under Robolectric, against the test backend: the
 * privacy popup, one-key login, SMS code login with its countdown, password login and reset,
 * account switching, the double-back exit and the server's re-login answer. Each test launches a
 * screen, types and clicks, then follows the activity it started with next(...). It checks toasts,
 * the SPUtils/SPUtils2 preferences and the backend's own answers fetched through api(...). One-key
 * login reads its number from the "SecVerify.phone" system property. Backend.lastCode returns the
 * code the server last sent, so a tap on the get-code button must come before it.
 */
package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.ChangeLoginUserActivity;
import com.melmera.campuswashingbusiness.activity.LoginActivity;
import com.melmera.campuswashingbusiness.activity.LoginForMyPhoneActivity;
import com.melmera.campuswashingbusiness.activity.LoginForPassowrdActivity;
import com.melmera.campuswashingbusiness.activity.LoginForPhoneActivity;
import com.melmera.campuswashingbusiness.activity.LoginResetPasswordActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;
import com.melmera.campuswashingbusiness.activity.SettingActivity;
import com.melmera.campuswashingbusiness.bean.LoginInfoBean;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.SPUtils2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Map;

import backend.Backend;

/** Start and login. StartTest covers the password login from the launcher. */
public class LoginJobsTest extends AppTestBase {
    /**
     * The number of merchant user 1: password and SMS logins with it store userid 1, and
     * saved().get(1) carries this phone.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void privacyPopUpUntilAgreed() {
        launch(LoginActivity.class);
        PopupWindow first = pop();
        assertTrue(first.isShowing());
        click(first.getContentView().findViewById(R.id.tv_disagree));
        assertFalse(first.isShowing());
        assertFalse((boolean) SPUtils2.get(context(), "conceal", false));

        launch(LoginActivity.class);
        PopupWindow second = pop();
        // The second launch must build its own popup rather than bring back the dismissed one, so
        // a fresh window is compared, not a stale reference.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        click(second.getContentView().findViewById(R.id.tv_agree));
        assertTrue((boolean) SPUtils2.get(context(), "conceal", false));

        launch(LoginActivity.class);
        // The third launch adds no visible popup: the latest one on record is not showing.
        assertFalse("shown again after agreeing", pop().isShowing());
    }

    @Test
    public void oneKeyFallsBackToSmsLoginWithCountdown() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_phone);
        LoginForPhoneActivity sms = next(login);

        type(sms, R.id.et_phone, PHONE);
        click(sms, R.id.tv_get_code);
        // The countdown starts near 60 seconds. Matching 50s–59s still passes if a tick has
        // already run, for example "59s" or "58s".
        assertTrue(text(sms, R.id.tv_get_code).matches("5\\ds"));
        assertFalse(sms.findViewById(R.id.tv_get_code).isClickable());
        // sixty ticks of a second each; under Robolectric each tick comes some milliseconds late
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        // Once the countdown ends, the button gets back its default label and takes taps again.
        assertEquals("获取验证码", text(sms, R.id.tv_get_code));
        assertTrue(sms.findViewById(R.id.tv_get_code).isClickable());

        // The code exists only because get-code was tapped above. The countdown's end does not
        // invalidate it.
        type(sms, R.id.et_code, Backend.lastCode(PHONE));
        agree(sms);
        click(sms, R.id.tv_login);
        MainActivity main = next(sms);
        // The home page shows the same income string that /homePage/data returns.
        assertEquals(api("/homePage/data", null).getAsJsonObject().get("income").getAsString(), text(main, R.id.tv_income));
        // Saved accounts are keyed by user id. The type field records how the login was made: 1
        // after SMS here, 0 after password and 2 after one-key in the other tests.
        LoginInfoBean saved = saved().get(1);
        assertEquals(1, saved.getType());
        assertEquals(PHONE, saved.getUserInfoBean().getPhone());
        assertEquals(PHONE, SPUtils.get(context(), "phone", ""));
    }

    @Test
    public void oneKeyLoginAsTheUserWithThisNumber() {
        // This number is not registered, so the one-key tap only toasts and starts no screen.
        System.setProperty("SecVerify.phone", "13900000000");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_phone);
        assertEquals("该手机号未注册", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // This number belongs to user 2. A successful one-key login stores userid 2 and finishes
        // the login screen behind the started one.
        System.setProperty("SecVerify.phone", "13800138001");
        click(login, R.id.tv_login_phone);
        next(login);
        assertEquals(2, SPUtils.get(context(), "userid", 0));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndSavesTheAccount() {
        LoginForPassowrdActivity password = launch(LoginForPassowrdActivity.class);
        refuses(password, R.id.tv_login_password, "手机号不能为空");
        type(password, R.id.et_phone, PHONE);
        refuses(password, R.id.tv_login_password, "密码不能为空");
        type(password, R.id.et_password, "abcdef");
        // "abcdef" has lowercase letters only, so it fails the rule that needs upper case, lower
        // case and digits, 6–12 long.
        refuses(password, R.id.tv_login_password, "密码必须包含6-12位大小写字母和数字");
        type(password, R.id.et_password, "Abc123");
        refuses(password, R.id.tv_login_password, "请阅读并同意协议");
        assertNull(shadowOf(password).getNextStartedActivity());

        agree(password);
        // Past every local check, the server refuses this wrong password. No screen starts and no
        // token is stored.
        type(password, R.id.et_password, "Abc124");
        refuses(password, R.id.tv_login_password, "账号或密码错误");
        assertNull(shadowOf(password).getNextStartedActivity());
        assertEquals("", SPUtils.get(context(), "token", ""));

        type(password, R.id.et_password, "Abc123");
        click(password, R.id.tv_login_password);
        next(password);
        assertEquals(1, SPUtils.get(context(), "userid", 0));
        LoginInfoBean saved = saved().get(1);
        assertEquals(0, saved.getType());
        // The saved account JSON must not hold the password in plain text.
        assertFalse(((String) SPUtils.get(context(), "login_info", "")).contains("Abc123"));
        assertEquals(PHONE, saved.getUserInfoBean().getPhone());

        // with the server unreachable the loading dialog is taken down and the screen stays
        backend.stop();
        // passwordLogin is the base class's helper. With the server stopped, the loading dialog
        // must be dismissed and no screen started.
        LoginForPassowrdActivity offline = passwordLogin(PHONE, "Abc123");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void smsLoginRefusesWrongFieldsAndCode() {
        LoginForPhoneActivity sms = launch(LoginForPhoneActivity.class);
        refuses(sms, R.id.tv_get_code, "手机号不能为空");
        refuses(sms, R.id.tv_login, "手机号不能为空");
        // Ten digits fail the format check for both buttons.
        type(sms, R.id.et_phone, "1380013800");
        refuses(sms, R.id.tv_get_code, "手机号格式不正确");
        refuses(sms, R.id.tv_login, "手机号格式不正确");
        type(sms, R.id.et_phone, "13900000000");
        // An unregistered number refuses the code request, and the button keeps its label because
        // no countdown starts.
        refuses(sms, R.id.tv_get_code, "该手机号未注册");
        assertEquals("获取验证码", text(sms, R.id.tv_get_code));

        type(sms, R.id.et_phone, PHONE);
        refuses(sms, R.id.tv_login, "验证码不能为空");
        // "12345" only gets past the empty-code check, so the refusal that follows is the
        // agreement one.
        type(sms, R.id.et_code, "12345");
        refuses(sms, R.id.tv_login, "请阅读并同意协议");
        agree(sms);
        click(sms, R.id.tv_get_code);
        // A code that differs from the one just sent is turned down by the server, and no token is
        // stored.
        type(sms, R.id.et_code, wrong(Backend.lastCode(PHONE)));
        refuses(sms, R.id.tv_login, "验证码错误");
        assertNull(shadowOf(sms).getNextStartedActivity());
        assertEquals("", SPUtils.get(context(), "token", ""));
    }

    @Test
    public void myPhoneLoginFromAccountSwitching() throws Exception {
        System.setProperty("SecVerify.phone", "13800138001");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_phone);
        next(login);
        // One-key login saves user 2 with type 2.
        assertEquals(2, saved().get(2).getType());

        // the server forgets its sessions: switching to it (设置 → 切换账号) opens the one-key screen, which works
        stopBackend();
        startBackend();
        // Signs in as user 1 so the home page can be reached and the switch goes to the other
        // saved account.
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        click(main, R.id.tv_setting);
        SettingActivity setting = next(main);
        click(setting, R.id.tv_change_user);
        ChangeLoginUserActivity change = next(setting);
        RecyclerView list = change.findViewById(R.id.recyclerView);
        click(list.getChildAt(0).findViewById(R.id.rl_bg));
        // Confirming the switch sends user 2's old token. The restarted server rejects it, which
        // brings up the expiry toast and the one-key screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("登录已过期，请重新登录", toast());
        LoginForMyPhoneActivity myPhone = next(change);
        // The number is set again right before the one-key tap, which resolves it to user 2.
        System.setProperty("SecVerify.phone", "13800138001");
        click(myPhone, R.id.tv_myphone_login);
        assertEquals(MainActivity.class.getName(), shadowOf(myPhone).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, SPUtils.get(context(), "userid", 0));

        // With no number in the property, one-key has no SIM to use and opens the SMS screen. The
        // other-phone link opens the same screen.
        System.clearProperty("SecVerify.phone");
        click(myPhone, R.id.tv_myphone_login);
        assertEquals("no SIM: the SMS login", LoginForPhoneActivity.class.getName(),
                shadowOf(myPhone).getNextStartedActivity().getComponent().getClassName());
        click(myPhone, R.id.tv_login_otherphone);
        assertEquals(LoginForPhoneActivity.class.getName(),
                shadowOf(myPhone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordResetBySms() {
        LoginForPassowrdActivity password = launch(LoginForPassowrdActivity.class);
        type(password, R.id.et_phone, PHONE);
        click(password, R.id.tv_forget_passowrd);
        LoginResetPasswordActivity reset = next(password);
        // The reset screen arrives pre-filled with the phone typed on the password screen.
        assertEquals(PHONE, text(reset, R.id.et_phone));

        click(reset, R.id.tv_get_code);
        assertTrue(text(reset, R.id.tv_get_code).matches("5\\ds"));
        type(reset, R.id.et_code, Backend.lastCode(PHONE));
        type(reset, R.id.et_new_password1, "New456");
        type(reset, R.id.et_new_password2, "New456");
        agree(reset);
        click(reset, R.id.tv_restpassword);
        assertEquals("密码重置成功", toast());
        assertTrue(reset.isFinishing());
        // After the reset, the old password is refused and the new one reaches the next screen.
        assertNull(shadowOf(passwordLogin(PHONE, "Abc123")).getNextStartedActivity());
        assertEquals("账号或密码错误", toast());
        next(passwordLogin(PHONE, "New456"));
    }

    @Test
    public void resetRefusesWrongFieldsAndCode() {
        LoginResetPasswordActivity reset = launch(LoginResetPasswordActivity.class);
        refuses(reset, R.id.tv_get_code, "手机号不能为空");
        refuses(reset, R.id.tv_restpassword, "手机号不能为空");
        // Eleven digits starting with 2 still fail, so the format check looks at more than the
        // length.
        type(reset, R.id.et_phone, "23800138000");
        refuses(reset, R.id.tv_get_code, "手机号格式不正确");
        refuses(reset, R.id.tv_restpassword, "手机号格式不正确");
        type(reset, R.id.et_phone, PHONE);
        refuses(reset, R.id.tv_restpassword, "验证码不能为空");
        type(reset, R.id.et_code, "12345");
        refuses(reset, R.id.tv_restpassword, "密码不能为空");
        // Digits only fail the password rule. The two new passwords must then match before the
        // agreement is checked.
        type(reset, R.id.et_new_password1, "123456");
        refuses(reset, R.id.tv_restpassword, "密码必须包含6-12位大小写字母和数字");
        type(reset, R.id.et_new_password1, "New456");
        type(reset, R.id.et_new_password2, "New457");
        refuses(reset, R.id.tv_restpassword, "密码不一致");
        type(reset, R.id.et_new_password2, "New456");
        refuses(reset, R.id.tv_restpassword, "请阅读并同意协议");
        agree(reset);
        // A code is requested so that wrong() has a real code to differ from. The server refuses
        // the other code and the screen stays open.
        click(reset, R.id.tv_get_code);
        type(reset, R.id.et_code, wrong(Backend.lastCode(PHONE)));
        refuses(reset, R.id.tv_restpassword, "验证码错误");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void backTwiceExits() {
        LoginActivity login = launch(LoginActivity.class);
        // The first back press only toasts. The second one finishes the screen and kills the app's
        // process.
        back(login);
        assertEquals("再按一次退出", toast());
        assertFalse(login.isFinishing());
        back(login);
        assertTrue(login.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void reloginCodeClearsTheSessionAndOpensLogin() {
        // A stored token the server does not accept makes the home page's first request come back
        // with the re-login answer. The app then toasts, clears the token and opens the login
        // screen.
        SPUtils.put(context(), "token", "expired");
        SPUtils.put(context(), "userid", 1);
        MainActivity main = launch(MainActivity.class);
        assertEquals("请重新登录", toast());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", SPUtils.get(context(), "token", ""));
    }

    private static PopupWindow pop() {
        // The popup window the application showed last, whether or not it is still showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void refuses(Activity activity, int button, String message) {
        // Clicks, then compares the most recent toast, so each call checks only the message
        // produced by its own click.
        click(activity, button);
        assertEquals(message, toast());
    }

    private static void back(Activity activity) {
        // Only the key-down event is dispatched, which is enough for the screen's back handling
        // here.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Another code than the one sent. */
    private static String wrong(String code) {
        // Always differs from the sent code: "000000" unless that was the code, then "111111".
        return code.equals("000000") ? "111111" : "000000";
    }

    private static Map<Integer, LoginInfoBean> saved() {
        // Parses the "login_info" preference into a map keyed by user id. The anonymous TypeToken
        // subclass keeps the generic type for Gson.
        return JsonUtils.fromJson((String) SPUtils.get(context(), "login_info", ""),
                new TypeToken<Map<Integer, LoginInfoBean>>() {}.getType());
    }
}
