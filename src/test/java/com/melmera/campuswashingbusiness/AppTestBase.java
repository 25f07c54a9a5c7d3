package com.melmera.campuswashingbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmera.campuswashingbusiness.activity.LoginForPassowrdActivity;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the app under Robolectric against a freshly seeded backend stand-in. Url.IP is read once per run, so
 * every test gets a new stand-in on the same port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static int port;
    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(port);
        port = backend.port();
        System.setProperty("Url.IP", backend.url());
        System.setProperty("RSA.publicKey", Backend.publicKey());
        System.clearProperty("SecVerify.phone");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the stand-in again on its address, seeded anew, with the merchant signed in. */
    protected static void restartBackend() {
        try {
            backend = Backend.start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        signIn(1);
    }

    /**
     * Loads more on the screen's list with the stand-in stopped: the footer closes, the failure's message is shown
     * and the rows stay.
     */
    protected static void loadMoreOffline(Activity screen) {
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        int shown = list.getAdapter().getItemCount();
        backend.stop();
        ShadowToast.reset();
        layout.autoLoadMore();
        settle();
        // the footer's finishing animation runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        failureShown(screen);
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    /** The screen's refresh header or footer has closed and the stand-in's unreachability was told. */
    protected static void failureShown(Activity screen) {
        assertEquals(RefreshState.None, ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).getState());
        assertTrue(String.valueOf(toast()), toast() != null && toast().startsWith("Failed to connect")
                && toast().contains("127.0.0.1"));
        ShadowToast.reset();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as a seeded user (1 is the merchant) the way the login screens leave it. */
    protected static void signIn(int userId) {
        SPUtils.put(context(), "token", backend.session(userId));
        SPUtils.put(context(), "userid", userId);
        SPUtils.put(context(), "islogin", true);
    }

    /** Logs in on the password screen with the agreement ticked; returns the screen. */
    protected static LoginForPassowrdActivity passwordLogin(String phone, String password) {
        LoginForPassowrdActivity screen = launch(LoginForPassowrdActivity.class);
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, password);
        agree(screen);
        click(screen, R.id.tv_login_password);
        return screen;
    }

    /** Ticks a login screen's agreement box. */
    protected static void agree(Activity screen) {
        ((CheckBox) screen.findViewById(R.id.cb_read)).setChecked(true);
    }

    /** What the stand-in answers the merchant on a path (its "data"), for comparing with a screen. */
    protected static JsonElement api(String path, Object body) {
        Request request = new Request.Builder().url(backend.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(body)))
                .addHeader("Authorization", backend.session(1)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, a second of its clock at least, until the app's requests are all answered. */
    protected static void settle() {
        Dispatcher dispatcher = HttpRequest.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        for (int i = 0; System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (i >= 10 && dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the app's requests were not answered");
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(context(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Launches the activity that the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            return (T) launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Taps the positive button of the confirmation dialog shown last. */
    protected static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The content of the pop-up window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row at a position of the screen's recyclerView, scrolled into view. */
    protected static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the result that the finished started screen set back to its caller. */
    protected static void result(Activity caller, Activity started) {
        assertTrue(started.isFinishing());
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown views under root, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
