/*
 * Tests the account screens reached from the main screen's second tab and from the settings
 * screen, each run against the backend that AppTestBase provides. The helpers chain: mine signs in
 * and opens a row, setting goes one row further inside the settings screen, and started and
 * toLogin read the intent a screen fired. photo drives the chooser, system result and crop result
 * of one picture in order. await is used where work runs off the main looper. Tests that call
 * backend.stop do it last, because every step after it runs without the server.
 */
package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.*;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Settings, switching account, name, password, version, real-name authentication, web page. */
public class AccountJobsTest extends AppTestBase {

    /** Signs in as the merchant and opens a row of the second tab. */
    private static <T extends Activity> T mine(int row) {
        // User 1 is signed in first; T is taken from the caller's assignment, so the row must
        // start that screen or the cast fails.
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        click(main, row);
        return next(main);
    }

    /**
     * The settings screen itself is returned, not what the row started; callers that need the
     * started screen pass it to next, as the version and web tests do.
     */
    private static SettingActivity setting(int row) {
        SettingActivity setting = mine(R.id.tv_setting);
        click(setting, row);
        return setting;
    }

    private static String started(Activity activity) {
        // Each call takes the next started intent off the shadow's queue, so one start can be read
        // only once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The screen sent the user to login with the screens behind it cleared. */
    private static void toLogin(Activity activity) {
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are compared exactly, so an extra flag fails the check as much as a missing
        // NEW_TASK or CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    private static ListView popupList() {
        return popup().findViewById(R.id.lv_devices_types);
    }

    /** Logs in by SMS code through LoginForPhoneActivity. */
    private static void smsLogin(String phone) {
        LoginForPhoneActivity sms = launch(LoginForPhoneActivity.class);
        type(sms, R.id.et_phone, phone);
        click(sms, R.id.tv_get_code);
        type(sms, R.id.et_code, Backend.lastCode(phone));
        agree(sms);
        click(sms, R.id.tv_login);
    }

    /** Takes a photo for one picture of the screen (option 0 camera, 1 gallery), crops it as uCrop would. */
    private static void photo(RealnameAuthenActivity auth, int view, int option) throws Exception {
        click(auth, view);
        // The chooser dialog's list position picks the source: 0 must start the camera with an
        // EXTRA_OUTPUT file, any other position the gallery.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(option);
        Intent system = shadowOf(auth).getNextStartedActivity();
        // For the camera the picture goes where the app asked for it; for the gallery the test
        // makes its own cache file and returns its Uri as the result data.
        File shot = option == 0 ? new File(((Uri) system.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(auth.getCacheDir(), "picked.jpg");
        // The file content is only carried through to the crop output; the checks are on Uris and
        // paths, not on the picture.
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(auth).receiveResult(system, Activity.RESULT_OK, option == 0 ? null : new Intent().setData(Uri.fromFile(shot)));
        Intent crop = shadowOf(auth).getNextStartedActivity();
        // The crop screen must receive the very file the picture came from, which the next
        // assertion checks.
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(shot), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop result is made by copying the input to the output Uri the app chose; Files.copy
        // throws if that file already exists, so each call needs a fresh output path.
        Files.copy(shot.toPath(), new File(output.getPath()).toPath());
        shadowOf(auth).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // Runs what the crop result set off, including the picture upload whose loading dialog the
        // offline case at the end of the real-name test checks.
        settle();
    }

    /** Runs the main looper until the condition holds (for work outside the app's HttpRequest client). */
    private static void await(BooleanSupplier done) {
        // The 15 second limit is wall-clock time while the looper advances in 50 ms steps of its
        // own time, so work on other threads gets real time between passes.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void settingsBadgeLinksAndLogout() {
        SettingActivity setting = mine(R.id.tv_setting);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_new_verison).getVisibility());
        // The two arrays are parallel: the row at index i must start the screen at the same index,
        // and started consumes each intent so the four are checked one by one.
        int[] rows = {R.id.rl_changepassword, R.id.rl_conceal, R.id.tv_change_user, R.id.rl_version};
        Class<?>[] screens = {EditPasswordActivity.class, WebViewActivity.class, ChangeLoginUserActivity.class,
                VersionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals(screens[i].getName(), started(setting));
        }
        // The token is kept before logout so it can be put back afterwards to show that the server
        // no longer accepts it.
        String token = (String) SPUtils.get(setting, "token", "");
        click(setting, R.id.tv_logout);
        confirm();
        assertEquals("请重新登录", toast());
        toLogin(setting);
        // Logout leaves no token behind: the read falls back to the empty default.
        assertEquals("", SPUtils.get(setting, "token", ""));
        // the old session is over: a screen that calls with it is sent back to login
        SPUtils.put(setting, "token", token);
        // With the old token restored, merely opening the settings screen must start login, which
        // happens only after a call made with that token is refused.
        assertEquals(LoginActivity.class.getName(), started(launch(SettingActivity.class)));
    }

    @Test
    public void closeAccountRefusesLaterLogin() {
        SettingActivity setting = setting(R.id.rl_logoff);
        confirm();
        assertEquals("账户已注销", toast());
        toLogin(setting);
        // The login after closing goes through the SMS code flow, and the refusal arrives as a
        // toast.
        smsLogin("13800138000");
        assertEquals("该账号已注销", toast());
    }

    @Test
    public void switchSavedAccountsAndHomeReloads() {
        // EventBus's default instance outlives each test's app: drop the home pages of earlier tests
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // the merchant logs in with the password, then 王强 by one-key login from the launcher: both logins are saved
        passwordLogin("13800138000", "Abc123");
        // The second login's number comes from this property, which must be set before the
        // launcher's one-key button is tapped.
        System.setProperty("SecVerify.phone", "13800138001");
        click(launch(LoginActivity.class), R.id.tv_login_phone);
        MainActivity main = launch(MainActivity.class);
        // The chart is taken once from this main screen; each switch must refresh this same
        // instance.
        BarChart chart = main.findViewById(R.id.barChart);

        // Switching 1, 2, 1, 2 moves to each saved account twice, including back to the first
        // login, so both directions are covered.
        for (int user : new int[]{1, 2, 1, 2}) {
            ChangeLoginUserActivity change = launch(ChangeLoginUserActivity.class);
            RecyclerView list = change.findViewById(R.id.recyclerView);
            // Both saved logins stay listed on every pass, so a switch never drops an entry.
            assertEquals(2, list.getAdapter().getItemCount());
            // Clearing the chart's data before each switch means the non-null mData check below
            // passes only if the switch reloaded the home page.
            chart.setData(null);
            // The tap goes to the row, the parent of the view whose text is the name.
            click((View) withText(list, user == 1 ? "林晓" : "王强").getParent());
            confirm();
            assertEquals("账号已切换", toast());
            assertEquals(user, SPUtils.get(change, "userid", 0));
            assertTrue(change.isFinishing());
            assertNotNull(ReflectionHelpers.getField(chart, "mData"));
        }
    }

    @Test
    public void switchWithoutSavedLoginsOrWithAnExpiredOne() {
        signIn(1);
        ChangeLoginUserActivity change = launch(ChangeLoginUserActivity.class);
        // After only signIn the saved-login list is empty.
        assertEquals(0, ((RecyclerView) change.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // A saved entry is written straight into preferences as JSON keyed by the user id as a
        // string, with a token the server does not accept.
        SPUtils.put(change, "login_info", "{\"2\":{\"type\":1,\"token\":\"expired\",\"userId\":2,"
                + "\"userInfoBean\":{\"name\":\"王强\",\"phone\":\"13800138001\"}}}");
        change = launch(ChangeLoginUserActivity.class);
        click((View) withText(change.findViewById(R.id.recyclerView), "王强").getParent());
        confirm();
        assertEquals("登录已过期，请重新登录", toast());
        // An expired entry sends the user to the SMS login screen, not to the password one.
        assertEquals(LoginForPhoneActivity.class.getName(), started(change));
    }

    @Test
    public void editName() {
        EditNameActivity edit = mine(R.id.tv_edit_name);
        click(edit, R.id.tv_title_right);
        // Saving before typing gives the empty-name toast.
        assertEquals("姓名不能为空", toast());
        type(edit, R.id.et_name, "林小晓");
        click(edit, R.id.tv_title_right);
        assertEquals("修改完成", toast());
        assertTrue(edit.isFinishing());
        // The new name is checked at the server's user info rather than on screen.
        assertEquals("林小晓", api("/user/userInfo", null).getAsJsonObject().getAsJsonObject("userInfo")
                .get("name").getAsString());
    }

    @Test
    public void changePasswordWithItsRefusals() {
        SettingActivity setting = setting(R.id.rl_changepassword);
        EditPasswordActivity edit = next(setting);
        // Each row is old password, new password and expected toast: an empty old password, a new
        // one outside the 6 to 12 letters-and-digits rule, and a wrong old password.
        String[][] refused = {{"", "Xyz789", "密码不能为空"}, {"Abc123", "abc", "密码必须包含6-12位大小写字母和数字"},
                {"Wrong1", "Xyz789", "原密码错误"}};
        for (String[] r : refused) {
            type(edit, R.id.et_password1, r[0]);
            type(edit, R.id.et_password2, r[1]);
            click(edit, R.id.tv_upload);
            assertEquals(r[2], toast());
        }
        // Only the old field is retyped; the new field still holds Xyz789 from the last refused
        // row, which the later login then uses.
        type(edit, R.id.et_password1, "Abc123");
        click(edit, R.id.tv_upload);
        assertEquals("请重新登录", toast());
        toLogin(edit);
        // The old password now fails: the login screen starts nothing and toasts the
        // bad-credentials message, while the new one reaches the main screen.
        assertNull(shadowOf(passwordLogin("13800138000", "Abc123")).getNextStartedActivity());
        assertEquals("账号或密码错误", toast());
        assertEquals(MainActivity.class.getName(), started(passwordLogin("13800138000", "Xyz789")));
    }

    @Test
    public void versionDownloadAndInstall() {
        VersionActivity version = next(setting(R.id.rl_version));
        JsonObject v = api("/common/appVersion", null).getAsJsonObject();
        // The screen shows the version code with a v in front and the update log with each comma
        // turned into a line break, so a log a,b shows as two lines.
        assertEquals("v" + v.get("versionCode").getAsString(), text(version, R.id.tv_version));
        assertEquals(v.get("updateLog").getAsString().replace(",", "\n"), text(version, R.id.tv_version_content));
        // The download's file name is the last path segment of the update URL, placed at the
        // external storage root.
        File apk = new File(Environment.getExternalStorageDirectory(), Uri.parse(v.get("updateUrl").getAsString())
                .getLastPathSegment());

        // a package the system can't read as this app's is refused and deleted
        click(version, R.id.tv_update);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The download runs outside the app's HttpRequest client, so await polls until the
        // progress dialog closes.
        await(() -> !progress.isShowing());
        assertEquals("安装包校验失败", toast());
        assertFalse(apk.exists());
        assertNull(shadowOf(version).getNextStartedActivity());

        // the system's package parser reads it as this app with its signature: handed to the installer
        Signature signature = new Signature(new byte[]{1, 2, 3});
        // The installed package gets a signature, and the downloaded file is registered as an
        // archive with the same package name and signature; the second attempt needs both to
        // match.
        shadowOf(version.getPackageManager()).getInternalMutablePackageInfo(version.getPackageName()).signatures =
                new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = version.getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(version.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        click(version, R.id.tv_update);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Intent install = shadowOf(version).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The kept file must hold the whole download, 64 * 1024 = 65536 bytes.
        assertEquals(64 * 1024, apk.length());

        // with the server unreachable the version check says so
        backend.stop();
        launch(VersionActivity.class);
        // The toast carries the connection error's own message, so only its start is compared.
        assertTrue(toast().startsWith("Failed to connect"));
    }

    @Test
    public void realNameWithDatesPhotosCropAndUpload() throws Exception {
        RealnameAuthenActivity auth = mine(R.id.tv_realname);
        JsonObject detail = api("/user/verifyDetail", null).getAsJsonObject();
        // The error reason, ID number and term type shown come from the stored verification
        // detail.
        assertEquals(detail.get("reason").getAsString(), text(auth, R.id.tv_error_message));
        assertEquals("个人认证", text(auth, R.id.tv_cagetory));
        assertEquals(detail.get("idCardNo").getAsString(), text(auth, R.id.et_idcardno));
        assertEquals("短期有效", text(auth, R.id.tv_termtype));

        click(auth, R.id.tv_termtype);
        // Popup row 0 is the short-term type, which shows the date row.
        shadowOf(popupList()).performItemClick(0);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.rl_term_day).getVisibility());
        click(auth, R.id.tv_term_day);
        // Confirming the first dialog as it opens keeps the start date at today; a second dialog
        // then opens for the end date.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());
        withText(end.getWindow().getDecorView(), "2036年").performClick();
        click(end.findViewById(android.R.id.button1));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The end date starts after today plus the three characters of the separator: a yyyy-MM-dd
        // date is 10 characters, so everything from index 13 on is the end date.
        String until = text(auth, R.id.tv_term_day).substring(today.length() + 3);
        assertEquals(today + " - " + until, text(auth, R.id.tv_term_day));
        assertTrue(until.startsWith("2036-"));

        // The camera and storage permissions are granted so that the chooser's picks start their
        // system screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The front comes from the gallery and the back from the camera, so both source paths run.
        photo(auth, R.id.iv_idcard_bg, 1);
        photo(auth, R.id.iv_national_bg, 0);
        click(auth, R.id.tv_title_right);
        confirm();
        assertEquals("实名认证资料已提交", toast());
        assertTrue(auth.isFinishing());
        JsonObject saved = api("/user/verifyDetail", null).getAsJsonObject();
        assertEquals(1, saved.get("status").getAsInt());
        assertEquals("1", saved.get("idCardExpirationType").getAsString());
        // The server stores the range with a bare hyphen, while the screen puts spaces around it.
        assertEquals(today + "-" + until, saved.get("idCardExpirationDate").getAsString());
        for (String picture : new String[]{"idCardFont", "idCardReverse"}) {
            assertTrue(saved.get(picture).getAsString().startsWith(backend.url() + "/files/"));
        }
        // Each side of the card is uploaded to its own file.
        assertFalse(saved.get("idCardFont").equals(saved.get("idCardReverse")));

        // reopened, the dates row shows for 短期有效 and not for 永久有效, as the type picker leaves it
        RealnameAuthenActivity reopened = launch(RealnameAuthenActivity.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.rl_term_day).getVisibility());
        click(reopened, R.id.tv_termtype);
        // Row 1 of the term-type popup is the permanent type; after submitting, the reopened
        // screen hides the date row.
        shadowOf(popupList()).performItemClick(1);
        click(reopened, R.id.tv_title_right);
        confirm();
        RealnameAuthenActivity permanent = launch(RealnameAuthenActivity.class);
        assertEquals(View.GONE, permanent.findViewById(R.id.rl_term_day).getVisibility());

        // with the server unreachable an upload takes its loading dialog down
        backend.stop();
        // The camera and crop intents still complete offline; only the upload fails, and its
        // dialog must be closed.
        photo(permanent, R.id.iv_idcard_bg, 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void verifyTypesShowAsPicked() {
        // User 4 has a submitted verification: its type is shown with the second bottom bar
        // visible and the error row hidden.
        signIn(4);
        RealnameAuthenActivity shown = launch(RealnameAuthenActivity.class);
        assertEquals("个体工商户", text(shown, R.id.tv_cagetory));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_bottom2).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.ll_real_error).getVisibility());

        signIn(2);
        RealnameAuthenActivity auth = launch(RealnameAuthenActivity.class);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_upload).getVisibility());
        click(auth, R.id.tv_cagetory);
        // Row 1 of the category popup switches the form to the company type.
        shadowOf(popupList()).performItemClick(1);
        assertEquals("企业", text(auth, R.id.tv_cagetory));
        type(auth, R.id.et_corporation_name, "王强洗衣有限公司");
        type(auth, R.id.et_corporation_no, "91440106MA59ABCD1X");
        // This form submits through tv_upload and shows its toast with no confirm dialog, unlike
        // the personal form's title-bar button.
        click(auth, R.id.tv_upload);
        assertEquals("实名认证资料已提交", toast());
        assertEquals("企业认证", text(launch(RealnameAuthenActivity.class), R.id.tv_cagetory));
    }

    @Test
    public void webPageOrImageUnderTitle() {
        WebViewActivity web = next(setting(R.id.rl_conceal));
        assertEquals("隐私政策", text(web, R.id.tv_title));
        WebView page = web.findViewById(R.id.webview);
        // The WebView loads the intent's url as given.
        assertEquals(web.getIntent().getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        // a link tapped in the page opens in it
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/b.html");
        assertEquals("http://127.0.0.1/b.html", shadowOf(page).getLastLoadedUrl());

        Intent image = new Intent(context(), WebViewActivity.class).putExtra("url", "http://127.0.0.1/a.png");
        // An image URL is not loaded as a page: the screen wraps it in an img tag passed to
        // loadData instead.
        WebView shown = launch(WebViewActivity.class, image).findViewById(R.id.webview);
        assertTrue(shadowOf(shown).getLastLoadData().data.contains("<img src=http://127.0.0.1/a.png"));
    }
}
