package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Jobs A1–A7: settings, switching account, name, password, version, real-name authentication, web page. */
public class AccountJobsTest extends AppTestBase {

    /** Signs in as the merchant and opens a row of the second tab. */
    private static <T extends Activity> T mine(int row) {
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        click(main, row);
        return next(main);
    }

    private static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds (for work outside the app's HttpRequest client). */
    private static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void a1_settingsBadgeLinksLogoutAndClose() {
        SettingActivity setting = mine(R.id.tv_setting);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_new_verison).getVisibility());
        int[] rows = {R.id.rl_changepassword, R.id.rl_conceal, R.id.tv_change_user, R.id.rl_version};
        Class<?>[] screens = {EditPasswordActivity.class, WebViewActivity.class, ChangeLoginUserActivity.class,
                VersionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals(screens[i].getName(), started(setting));
        }
        click(setting, R.id.tv_logout);
        confirm();
        assertEquals("请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), started(setting));
        assertEquals("", SPUtils.get(setting, "token", ""));

        signIn(1);
        click(setting, R.id.rl_logoff);
        confirm();
        assertEquals("账户已注销", toast());
        assertEquals(LoginActivity.class.getName(), started(setting));
    }

    @Test
    public void a2_switchSavedAccountsAndHomeReloads() {
        // EventBus's default instance outlives each test's app: drop the home pages of earlier tests
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // the merchant logs in with the password, then 王强 with an SMS code: both logins are saved
        LoginForPassowrdActivity password = launch(LoginForPassowrdActivity.class);
        type(password, R.id.et_phone, "13800138000");
        type(password, R.id.et_password, "Abc123");
        ((CheckBox) password.findViewById(R.id.cb_read)).setChecked(true);
        click(password, R.id.tv_login_password);
        LoginForPhoneActivity sms = launch(LoginForPhoneActivity.class);
        type(sms, R.id.et_phone, "13800138001");
        click(sms, R.id.tv_get_code);
        type(sms, R.id.et_code, Backend.lastCode("13800138001"));
        ((CheckBox) sms.findViewById(R.id.cb_read)).setChecked(true);
        click(sms, R.id.tv_login);
        MainActivity main = launch(MainActivity.class);
        BarChart chart = main.findViewById(R.id.barChart);

        for (int user : new int[]{1, 2, 1, 2}) {
            ChangeLoginUserActivity change = launch(ChangeLoginUserActivity.class);
            RecyclerView list = change.findViewById(R.id.recyclerView);
            assertEquals(2, list.getAdapter().getItemCount());
            chart.setData(null);
            click((View) withText(list, user == 1 ? "林晓" : "王强").getParent());
            confirm();
            assertEquals("账号已切换", toast());
            assertEquals(user, SPUtils.get(change, "userid", 0));
            assertTrue(change.isFinishing());
            assertNotNull(ReflectionHelpers.getField(chart, "mData"));
        }
    }

    @Test
    public void a2_switchWithoutSavedAccountsListsNone() {
        signIn(1);
        ChangeLoginUserActivity change = launch(ChangeLoginUserActivity.class);
        assertEquals(0, ((RecyclerView) change.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void a3_editName() {
        EditNameActivity edit = mine(R.id.tv_edit_name);
        click(edit, R.id.tv_title_right);
        assertEquals("姓名不能为空", toast());
        type(edit, R.id.et_name, "林小晓");
        click(edit, R.id.tv_title_right);
        assertEquals("修改完成", toast());
        assertTrue(edit.isFinishing());
        assertEquals("林小晓", api("/user/userInfo", null).getAsJsonObject().getAsJsonObject("userInfo")
                .get("name").getAsString());
    }

    @Test
    public void a4_changePassword() {
        SettingActivity setting = mine(R.id.tv_setting);
        click(setting, R.id.rl_changepassword);
        EditPasswordActivity edit = next(setting);
        String[][] refused = {{"", "Xyz789", "密码不能为空"}, {"Abc123", "abc", "密码必须包含6-12位大小写字母和数字"},
                {"Wrong1", "Xyz789", "原密码错误"}};
        for (String[] r : refused) {
            type(edit, R.id.et_password1, r[0]);
            type(edit, R.id.et_password2, r[1]);
            click(edit, R.id.tv_upload);
            assertEquals(r[2], toast());
        }
        type(edit, R.id.et_password1, "Abc123");
        click(edit, R.id.tv_upload);
        assertEquals("请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), started(edit));
        JsonObject back = new JsonObject();
        back.addProperty("oldPassword", "Xyz789");
        back.addProperty("password", "Abc123");
        api("/user/updatePassword", back);
    }

    @Test
    public void a5_versionDownloadAndInstall() throws Exception {
        SettingActivity setting = mine(R.id.tv_setting);
        click(setting, R.id.rl_version);
        VersionActivity version = next(setting);
        JsonObject v = api("/common/appVersion", null).getAsJsonObject();
        assertEquals("v" + v.get("versionCode").getAsString(), text(version, R.id.tv_version));
        assertEquals(v.get("updateLog").getAsString().replace(",", "\n"), text(version, R.id.tv_version_content));
        // the system's package parser and the installed app's signature, as a device would give them
        Signature signature = new Signature(new byte[]{1, 2, 3});
        shadowOf(version.getPackageManager()).getInternalMutablePackageInfo(version.getPackageName()).signatures =
                new Signature[]{signature};
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "app-" + v.get("versionCode").getAsString() + ".apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = version.getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(version.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        click(version, R.id.tv_update);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        await(() -> !progress.isShowing());
        Intent install = shadowOf(version).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void a6_realNameWithPhotoCropAndUpload() throws Exception {
        RealnameAuthenActivity auth = mine(R.id.tv_realname);
        JsonObject detail = api("/user/verifyDetail", null).getAsJsonObject();
        assertEquals(View.VISIBLE, auth.findViewById(R.id.ll_real_error).getVisibility());
        assertEquals(detail.get("reason").getAsString(), text(auth, R.id.tv_error_message));
        assertEquals("个人认证", text(auth, R.id.tv_cagetory));
        assertEquals(detail.get("idCardNo").getAsString(), text(auth, R.id.et_idcardno));

        click(auth, R.id.tv_cagetory);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = pop.getContentView().findViewById(R.id.lv_devices_types);
        shadowOf(types).performItemClick(1);
        System.out.println("PICKED " + text(auth, R.id.tv_cagetory));
        type(auth, R.id.et_corporation_name, "林晓洗衣店");
        type(auth, R.id.et_corporation_no, "91440106MA59ABCD1X");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(auth, R.id.iv_idcard_bg);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1);
        Intent pick = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(auth.getCacheDir(), "picked.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(auth).getNextStartedActivity();
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(photo.toPath(), new File(output.getPath()).toPath());
        shadowOf(auth).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        settle();

        click(auth, R.id.tv_title_right);
        confirm();
        assertEquals("实名认证资料已提交", toast());
        JsonObject saved = api("/user/verifyDetail", null).getAsJsonObject();
        System.out.println("SAVED " + saved);
        RealnameAuthenActivity again = launch(RealnameAuthenActivity.class);
        System.out.println("AGAIN " + text(again, R.id.tv_cagetory));
    }

    @Test
    public void a7_webPageUnderTitle() {
        SettingActivity setting = mine(R.id.tv_setting);
        click(setting, R.id.rl_conceal);
        WebViewActivity web = next(setting);
        assertEquals("隐私政策", text(web, R.id.tv_title));
        System.out.println("WEB " + shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
