/*
 * Drives a first launch from the login screen to the home screen. The agree button of the latest
 * pop-up window is tapped, then the password login screen is filled in and submitted. The home
 * screen that follows is checked against what the backend's home-page and message-list endpoints
 * return.
 */
package com.melmera.campuswashingbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.melmera.campuswashingbusiness.activity.LoginActivity;
import com.melmera.campuswashingbusiness.activity.LoginForPassowrdActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start as a new user meets it: privacy pop-up, password login, the home page. */
public class StartTest extends AppTestBase {

    @Test
    public void newUserAgreesLogsInWithPasswordAndSeesHome() {
        LoginActivity login = launch(LoginActivity.class);
        // The pop-up is read from the application's shadow as the latest window shown, so it must
        // be fetched right after the login screen launches, before anything else opens a window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_agree));

        click(login, R.id.tv_login_password);
        LoginForPassowrdActivity password = next(login);
        type(password, R.id.et_phone, "13800138000");
        type(password, R.id.et_password, "Abc123");
        agree(password);
        click(password, R.id.tv_login_password);

        MainActivity main = next(password);
        JsonObject home = api("/homePage/data", null).getAsJsonObject();
        assertEquals(home.get("income").getAsString(), text(main, R.id.tv_income));
        List<String> shown = texts(main.getWindow().getDecorView());
        // Only the first message item is checked, and only for appearing somewhere among the texts
        // under the home screen's decor view, not at a given position.
        String newest = api("/message/list", null).getAsJsonObject().getAsJsonArray("items")
                .get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(shown + " lacks " + newest, shown.contains(newest));
    }
}
