/*
 * Walks from MainActivity to each secondary screen under Robolectric, clicking the real views and
 * building each new activity from the intent the click started. It then checks titles, loaded
 * URLs, the progress dialog, the WhatsApp intent, the info page's interstitial count and back
 * navigation. The control JSON URL points at a local address with no server, so only values set in
 * each test apply.
 */
package com.fenvarex.simownerdatapakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    SharedPreferences appPref;

    @Before
    public void pointControlJsonAtNothing() {
        appPref = RuntimeEnvironment.getApplication().getSharedPreferences("appPref", 0);
        appPref.edit().putString("appControlJsonUrl", "http://127.0.0.1:9/").commit();
    }

    /** Clicks the view with this id and opens the activity that the click started. */
    static <T extends Activity> T clickThrough(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        // Comparing class names catches a click that started the wrong screen before its intent is
        // used.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Passing the started intent keeps its extras, such as websiteLink and server, for the new
        // activity.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** A link followed in the page: the load runs the page callbacks once the main looper idles. */
    static void followLink(WebView webView, String url) {
        // Arms the shadow so that loadUrl calls onPageStarted and onPageFinished on the page's
        // client.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverPageShowsItsTitleAndLoadsItsLink() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without saved values, the link is MainActivity's built-in URL for server 2.
        home.findViewById(R.id.server2).performClick();
        assertEquals("https://server2.example/2022/fre3-esimdata/search.php",
                shadowOf(home).getNextStartedActivity().getStringExtra("websiteLink"));

        appPref.edit().putString("serverUrl2", "https://two.example/").putString("btnTitle2", "Second").commit();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Saved values for server 2 change both the page title and the URL that is loaded.
        WebPageActivity page = clickThrough(home, R.id.server2, WebPageActivity.class);
        assertEquals("Second", ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview1));
        assertEquals("https://two.example/", web.getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());

        // Calling onPageStarted twice must not add a second show: the count of shown dialogs stays
        // the same, and the dialog stays up until onPageFinished.
        web.getWebViewClient().onPageStarted(page.webView, "https://two.example/", null);
        int shown = ShadowDialog.getShownDialogs().size();
        web.getWebViewClient().onPageStarted(page.webView, "https://two.example/", null);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        web.getWebViewClient().onPageFinished(page.webView, "https://two.example/");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back with history calls goBack once and keeps the page; back without history finishes
        // the activity.
        web.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void settingsLeadToTheInfoPage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = clickThrough(home, R.id.settings, SettingsActivity.class);
        assertEquals("Info", ((TextView) settings.findViewById(R.id.disclaimerBtnTitle)).getText().toString());
        assertNotNull(clickThrough(settings, R.id.disclaimer, InfoWebsiteActivity.class));
        // The back view must finish settings rather than start another screen.
        settings.findViewById(R.id.backBtn).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void paidServicesShowTheMessageAndOpenWhatsApp() {
        // Enables the card so its button is visible to click, and stores the message and number
        // that the screen reads.
        appPref.edit().putBoolean("enablePaidServices", true).putString("paidServicesMessage", "Pay and get CNIC data")
                .putString("paidServicesWhatsappNumber", "923001234567").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PaidServicesActivity paid = clickThrough(home, R.id.paidServicesBtn, PaidServicesActivity.class);
        assertEquals("Pay and get CNIC data", ((TextView) paid.findViewById(R.id.servicesMessageTv)).getText().toString());
        paid.findViewById(R.id.paidServicesWhatsappBtn).performClick();
        Intent whatsapp = shadowOf(paid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("https://wa.me/923001234567", whatsapp.getDataString());
    }

    @Test
    public void infoPageShowsTheInterstitialAfterEnoughPagesAndWalksBack() {
        // Sets an interstitial threshold of 3 and a fixed info URL; InfoWebsiteActivity is built
        // directly, without going through settings.
        appPref.edit().putString("infoWebsiteUrl", "https://info.example/").putInt("showInterAdAfterClicks", 3).commit();
        InfoWebsiteActivity info = Robolectric.buildActivity(InfoWebsiteActivity.class).setup().get();
        ShadowWebView web = shadowOf(info.webView);
        assertEquals("https://info.example/", web.getLastLoadedUrl());
        // The first load shows the progress dialog with the Loading... text.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Loading...", ((TextView) progress.findViewById(R.id.progress_dialog_textView)).getText().toString());
        assertEquals("Ad", ((TextView) ((android.view.ViewGroup) info.findViewById(R.id.bannerAdView)).getChildAt(0)).getText());

        // Three followed links pass without an AlertDialog, the form the interstitial takes here,
        // and the progress dialog ends dismissed.
        for (int page = 1; page <= 3; page++) {
            followLink(info.webView, "https://info.example/" + page);
            assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        }
        assertFalse(progress.isShowing());
        // The fourth link brings the interstitial while adsPref's loadCount reads 3; dismissing it
        // and idling resets the count to 0.
        followLink(info.webView, "https://info.example/4");
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof AlertDialog && ad.isShowing());
        SharedPreferences adsPref = info.getSharedPreferences("adsPref", 0);
        assertEquals(3, adsPref.getInt("loadCount", -1));
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adsPref.getInt("loadCount", -1));

        // The key-down back walks the WebView history while it has some and finishes the activity
        // otherwise, returning true when it goes back.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        web.setCanGoBack(true);
        assertTrue(info.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(info.isFinishing());
        web.setCanGoBack(false);
        info.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(info.isFinishing());
    }
}
