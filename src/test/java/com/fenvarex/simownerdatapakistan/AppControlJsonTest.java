/*
 * Drives MainActivity under Robolectric against a local HTTP server that serves chosen statuses
 * and bodies as the control JSON, then checks appPref, the update dialog and the store intent.
 * Every test starts with rated set, so the rating prompt stays away and the latest dialog is the
 * update dialog; the rating test clears the flag itself. Because the fetch runs on its own thread,
 * awaitControlJson polls appPref and idles the main looper so the posted apply step runs.
 */
package com.fenvarex.simownerdatapakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The control JSON (J7) and the rating prompt (J8), through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppControlJsonTest {

    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.fenvarex.simownerdatapakistan";

    SharedPreferences appPref;
    HttpServer server;

    @Before
    public void ratedAlready() {
        appPref = RuntimeEnvironment.getApplication().getSharedPreferences("appPref", 0);
        appPref.edit().putBoolean("rated", true).commit();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Serves body with status on 127.0.0.1 at a free port. */
    static HttpServer serve(int status, byte[] body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the given status with the body, so a 404 still carries a JSON body
            // that must be ignored.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the main looper until the fetched control JSON is in appPref, for at most five seconds. */
    static void awaitControlJson() throws InterruptedException {
        // latestVersionCode marks completion because every successful body in these tests carries
        // it. 250 rounds of 20 ms give five seconds, and a failing fetch uses them all.
        for (int i = 0; i < 250 && !RuntimeEnvironment.getApplication()
                .getSharedPreferences("appPref", 0).contains("latestVersionCode"); i++) {
            Thread.sleep(20);
            // Idling runs the applyControlJson task that the worker posted to the main looper;
            // without it the key would never appear.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    MainActivity resumeWithControlJson(int status, String body) throws Exception {
        server = serve(status, body.getBytes("UTF-8"));
        // The URL is stored before the activity is built because checkAppUpdates reads it from
        // appPref when called.
        appPref.edit().putString("appControlJsonUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitControlJson();
        return activity;
    }

    @Test
    public void servedJsonFillsAppPrefAndOffersTheUpdate() throws Exception {
        // Serves the stubs/app_control.json file that StartApp also serves; the values asserted
        // below come from it.
        MainActivity activity = resumeWithControlJson(200, new String(Files.readAllBytes(Paths.get("stubs/app_control.json")), "UTF-8"));
        assertTrue(appPref.getBoolean("enablePaidServices", false));
        assertEquals(3, appPref.getInt("showInterAdAfterClicks", 0));
        assertEquals("https://lookup2.example/search", appPref.getString("serverUrl2", null));

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("Version 2 is out with new servers.",
                ((TextView) update.findViewById(R.id.appUpdateMessageText)).getText().toString());
        // The update button starts the store intent from the activity because the dialog was built
        // with the activity as its context.
        update.findViewById(R.id.appUpdateBtn).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        update.findViewById(R.id.appUpdateLaterBtn).performClick();
        assertFalse(update.isShowing());

        // A second MainActivity checks that the stored values reach the screen: the served
        // btnTitle1 and an enabled paid-services card.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Served Server 1", ((TextView) next.findViewById(R.id.btnTitle1)).getText().toString());
        assertEquals(View.VISIBLE, next.findViewById(R.id.paidServicesBtn).getVisibility());
    }

    @Test
    public void noUpdateDialogWhenTheServedVersionIsNotNewer() throws Exception {
        // The test relies on 1 not exceeding the installed versionCode; the other key proves the
        // body was still applied.
        resumeWithControlJson(200, "{\"latestVersionCode\": 1, \"btnTitle1\": \"One\"}");
        assertEquals("One", appPref.getString("btnTitle1", null));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedFetchOrBadBodyLeavesAppPrefAsItWas() throws Exception {
        // One pass uses a 404 carrying valid JSON and one uses a 200 carrying HTML. Each pass
        // builds a fresh server and activity and waits the full five seconds.
        for (String[] answer : new String[][] {{"404", "{\"latestVersionCode\": 2}"}, {"200", "<html>not json</html>"}}) {
            resumeWithControlJson(Integer.parseInt(answer[0]), answer[1]);
            assertFalse(appPref.contains("latestVersionCode"));
            assertNull(ShadowDialog.getLatestDialog());
            // The server is stopped here because the next pass replaces the server field, leaving
            // stopServer to stop only the last one.
            server.stop(0);
        }
    }

    @Test
    public void ratingPromptComesOnEveryOpenUntilRated() {
        // Clearing rated lets the prompt show. The control URL points at a local address where no
        // server is started, so no update dialog can appear.
        appPref.edit().putBoolean("rated", false).putString("appControlJsonUrl", "http://127.0.0.1:9/").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.later_dialog_btn).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(appPref.getBoolean("rated", false));

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.rate_dialog_btn).performClick();
        assertEquals(STORE_PAGE, shadowOf(second).getNextStartedActivity().getDataString());
        assertTrue(appPref.getBoolean("rated", false));
        assertFalse(prompt.isShowing());

        // Reset clears Robolectric's record of dialogs, so a null latest dialog below means the
        // third open showed nothing.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
