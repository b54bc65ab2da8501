/*
 * Runs as a single JUnit test that reuses AppControlJsonTest's serve and awaitControlJson helpers.
 * The served file must therefore contain latestVersionCode, or the wait runs its full five
 * seconds. Native graphics mode lets draw produce real pixels for the saved image.
 */
package com.fenvarex.simownerdatapakistan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start: `mvn test -Dtest=StartApp`. Robolectric is the host: it serves stubs/app_control.json on
 * 127.0.0.1 as the control JSON, opens the app through its launcher intent, saves the home screen
 * as target/start.png and prints the texts on it and on its dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = AppControlJsonTest.serve(200, Files.readAllBytes(Paths.get("stubs/app_control.json")));
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("appPref", 0).edit().putString("appControlJsonUrl",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/app_control.json").commit();

        // The launcher activity is taken from the manifest rather than named, so the test follows
        // whichever activity the app launches with.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        AppControlJsonTest.awaitControlJson();
        // The server is stopped once the JSON is applied, since nothing later fetches it.
        server.stop(0);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is sized from the laid-out decor view; drawing again after idling overwrites
        // it with the settled frame.
        screen.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the cards finish sliding in
        screen.draw(new Canvas(bitmap));
        // Quality 100 is ignored here because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved as target/start.png; its texts:");
        printTexts(screen);
        // getShownDialogs lists every dialog shown in this run, so the isShowing check filters out
        // dismissed ones such as finished progress dialogs.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void printTexts(View view) {
        // Recurses depth-first through the tree. isShown skips texts in hidden or gone branches,
        // and buttons print too because they are TextViews.
        if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
