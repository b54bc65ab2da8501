package com.fenvarex.simownerdatapakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Builds MainActivity repeatedly under Robolectric with chosen appPref values and checks the
 * texts, the paid-services card and which banner fills bannerAdView. The control JSON URL points
 * at a local address with no server, so fetched values never overwrite the ones set here. Each
 * open() builds a fresh activity, so a value committed between opens shows up in the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    SharedPreferences appPref;

    @Before
    public void pointControlJsonAtNothing() {
        appPref = RuntimeEnvironment.getApplication().getSharedPreferences("appPref", 0);
        appPref.edit().putString("appControlJsonUrl", "http://127.0.0.1:9/").commit();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View banner(MainActivity activity) {
        ViewGroup container = activity.findViewById(R.id.bannerAdView);
        // Returns the first child or null, so a test can tell which ad view, if any, was added.
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void headerAndTitlesComeFromAppPrefElseDefaults() {
        MainActivity defaults = open();
        assertEquals("Server #1", text(defaults, R.id.btnTitle1));
        assertEquals("Server #5", text(defaults, R.id.btnTitle5));
        // The built-in header text is checked only by its opening words.
        assertTrue(text(defaults, R.id.headerText).startsWith("اگر ایک سرور"));
        assertTrue(defaults.findViewById(R.id.headerText).isSelected());

        appPref.edit().putString("headerTitle", "Try another server").putString("btnTitle3", "Fast").commit();
        MainActivity set = open();
        assertEquals("Try another server", text(set, R.id.headerText));
        assertEquals("Fast", text(set, R.id.btnTitle3));
        // An unset btnTitle4 still falls back to its numbered default, while btnTitle3 takes the
        // saved value.
        assertEquals("Server #4", text(set, R.id.btnTitle4));
    }

    @Test
    public void paidServicesCardOnlyWhenEnabled() {
        assertEquals(View.GONE, open().findViewById(R.id.paidServicesBtn).getVisibility());

        appPref.edit().putBoolean("enablePaidServices", true).putString("paidServicesBtnTitle", "Buy data").commit();
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paidServicesBtn).getVisibility());
        assertEquals("Buy data", text(activity, R.id.paidServicesBtnTitle));
    }

    @Test
    public void bannerComesFromTheChosenNetworkWithFallbacks() {
        // With no network chosen, the banner is the Pangle placeholder, which reads "Ad".
        View pangle = banner(open());
        assertEquals("Ad", ((TextView) pangle).getText().toString());

        appPref.edit().putString("showBannerAdNetwork_onHomePage_AD", "admob").commit();
        assertTrue(banner(open()) instanceof com.google.android.gms.ads.AdView);

        appPref.edit().putString("showBannerAdNetwork_onHomePage_AD", "none").commit();
        assertEquals(null, banner(open()));

        // An empty Pangle unit id makes the load fail, and the test expects an AdMob banner to
        // take its place.
        appPref.edit().putString("showBannerAdNetwork_onHomePage_AD", "pangle").putString("pangle_banner_id", "").commit();
        assertTrue(banner(open()) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void facebookBannerFallsBackToAdmobAndIsDestroyedWithTheScreen() {
        appPref.edit().putString("showBannerAdNetwork_onHomePage_AD", "facebook").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        com.facebook.ads.AdView fbBanner = controller.get().fbBannerView;
        assertEquals(fbBanner, banner(controller.get()));
        // The Facebook AdView is expected to hold one child while shown and none after the
        // activity is destroyed.
        assertEquals(1, fbBanner.getChildCount());
        controller.destroy();
        assertEquals(0, fbBanner.getChildCount());

        // In the same way, an empty Facebook id gives an AdMob banner.
        appPref.edit().putString("fb_banner_id", "").commit();
        assertTrue(banner(open()) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void dismissedPangleBannerIsReplacedByANewOne() {
        MainActivity activity = open();
        View first = banner(activity);
        // A click on the placeholder reports it dismissed. Idling runs the posted reload, after
        // which a different placeholder must fill the slot.
        first.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(banner(activity) != first);
        assertEquals("Ad", ((TextView) banner(activity)).getText().toString());
    }
}
