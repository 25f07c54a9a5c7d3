/*
 * Resolves the launcher activity through the package manager and launches it with
 * AppTestBase.launch, which waits until the app's network calls are answered. It then renders the
 * screen and reports what it shows. The test passes only when the visible texts include the login
 * screen's text.
 */
package com.melmera.campuswashingbusiness;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): the launcher under Robolectric against the backend stand-in; prints the texts of
 * the screen it reaches and saves a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // initialize false loads the activity class by the intent's component name without running
        // its static initialisers before Robolectric builds it.
        Activity screen = launch(Class.forName(intent.getComponent().getClassName(), false, getClass().getClassLoader())
                .asSubclass(Activity.class), intent);
        View root = screen.getWindow().getDecorView().getRootView();
        // Measures and lays out at exactly 1080 by 1920 before drawing, so the bitmap of that size
        // receives a full layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The buildDir system property picks the output folder, with target as fallback;
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("buildDir", "target") + "/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // A pop-up is not in the activity's view tree, so the latest one comes from the
        // application shadow and is printed only while showing.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (pop != null && pop.isShowing()) {
            System.out.println("Pop-up over it:");
            for (String text : texts(pop.getContentView())) {
                System.out.println("  " + text);
            }
        }
        assertTrue(screen.getClass().getSimpleName() + " is not the login screen", texts(root).contains("登录"));
    }
}
