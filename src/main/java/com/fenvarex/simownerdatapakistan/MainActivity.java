/*
 * Home screen that shows five server buttons and an optional paid-services button, with labels and
 * target URLs read from the "appPref" shared preferences and built-in defaults used when a key is
 * absent. onCreate fills the views, then showBannerAds picks a banner network from a stored
 * preference and loads a banner into the bannerAdView container. The banner loaders hand off to
 * each other on failure: Pangle and Facebook fall back to AdMob, and AdMob falls back to Pangle,
 * so loading carries on until one network fills the slot. Clicks open the settings, paid-services
 * or web-page screen, and onDestroy releases whichever Facebook or AdMob banner view was created.
 */
package com.fenvarex.simownerdatapakistan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvarex.simownerdatapakistan.Util.AppControlJson;
import com.fenvarex.simownerdatapakistan.Util.RateUsUtil;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    TextView headerTv;
    SharedPreferences appPref;
    /**
     * Kept as a field only so onDestroy can destroy the Facebook banner; it stays null unless the
     * "facebook" network was chosen.
     */
    public AdView fbBannerView;
    /**
     * Set inside the AdMob init callback so onDestroy can release it; it stays null until AdMob
     * initialization has completed at least once.
     */
    com.google.android.gms.ads.AdView admobBannerView;
    TextView btnTitle1, btnTitle2, btnTitle3, btnTitle4, btnTitle5,paidServiceBtnTitle;
    /**
     * Holds the most recently loaded Pangle interstitial, or null after a load error.
     */
    PAGInterstitialAd interstitialAd;

    /**
     * Static so it needs only a Context; a "pangle_app_id" value stored in "appPref" takes
     * precedence over the bundled string resource.
     */
    private static PAGConfig buildNewConfig(Context context) {
        SharedPreferences appPref = context.getSharedPreferences("appPref", Context.MODE_PRIVATE);
        return new PAGConfig.Builder()
                .appId(appPref.getString("pangle_app_id", context.getString(R.string.pangle_app_id)))
                .appIcon(R.drawable.appicon)
                .debugLog(false)
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Loads a Pangle interstitial into interstitialAd, using a stored unit id when present and
     * otherwise the resource id.
     */
    void loadInterstitialAd(){
        SharedPreferences appPref = getSharedPreferences("appPref", Context.MODE_PRIVATE);
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(appPref.getString("pangle_interstitial_id", getString(R.string.pangle_interstitial_id)), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // Clears any previous ad before asking again, so interstitialAd is never left
                // holding a stale ad after a failure; the request is repeated immediately, with no
                // delay or retry limit.
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                interstitialAd = pagInterstitialAd;
                interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        // Once the shown ad is closed, another is requested so interstitialAd is
                        // refilled for the next use.
                        loadInterstitialAd();
                    }
                });
            }
        });
    }


    /**
     * Requests a 320x50 Pangle banner and swaps it into the given container when it arrives; the
     * container is captured by the callbacks and reused for every fallback and reload.
     */
    void loadPangleBannerAd(final ViewGroup bannerAdContainerView) {

        SharedPreferences appPref = getSharedPreferences("appPref", Context.MODE_PRIVATE);
        PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_320_H_50;
        PAGBannerRequest bannerRequest = new PAGBannerRequest(bannerSize);
        PAGBannerAd.loadAd(appPref.getString("pangle_banner_id", getString(R.string.pangle_banner_id)), bannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // On a Pangle error the same container is handed to AdMob, whose own failure path
                // calls back here, so the two networks alternate until one loads.
                loadAdmobBannerAd(MainActivity.this,bannerAdContainerView);
            }

            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                if (pagBannerAd != null) {
                    // Clearing first keeps only one banner in the container, replacing any earlier
                    // Pangle, Facebook or AdMob view.
                    bannerAdContainerView.removeAllViews();
                    bannerAdContainerView.addView(pagBannerAd.getBannerView());
                }
                pagBannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        // Dismissing the banner triggers a fresh Pangle request into the same
                        // container.
                        loadPangleBannerAd(bannerAdContainerView);
                    }
                });

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs the AppControlJson update check on every resume, not just the first launch, so it
        // repeats each time this screen returns to the foreground.
        AppControlJson.checkAppUpdates(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_main);
        RateUsUtil.checkRatingStatus(this);

        // Kept in a field because showBannerAds, loadFacebookBannerAd and OnClick read it later.
        appPref = getSharedPreferences("appPref", Context.MODE_PRIVATE);
        headerTv = findViewById(R.id.headerText);
        // Selecting the TextView is what lets marquee ellipsizing scroll its text, if the layout
        // sets one.
        headerTv.setSelected(true);
        btnTitle1 = findViewById(R.id.btnTitle1);
        btnTitle2 = findViewById(R.id.btnTitle2);
        btnTitle3 = findViewById(R.id.btnTitle3);
        btnTitle4 = findViewById(R.id.btnTitle4);
        btnTitle5 = findViewById(R.id.btnTitle5);
// here setting the text from saved preferences
        headerTv.setText(appPref.getString(
                "headerTitle", "اگر ایک سرور کام نہیں کرتا تو دوسرا سرور ازمائیں۔ شکریہ"));
        btnTitle1.setText(appPref.getString(
                "btnTitle1", "Server #1"));
        btnTitle2.setText(appPref.getString(
                "btnTitle2", "Server #2"));
        btnTitle3.setText(appPref.getString(
                "btnTitle3", "Server #3"));
        btnTitle4.setText(appPref.getString(
                "btnTitle4", "Server #4"));
        btnTitle5.setText(appPref.getString(
                "btnTitle5", "Server #5"));

        // Paid services stay hidden unless the stored flag is true; a missing key counts as false.
        // The title view is looked up only in the enabled branch, so paidServiceBtnTitle stays
        // null otherwise.
        boolean enablePaidServices = appPref.getBoolean("enablePaidServices", false);
        if(enablePaidServices){
            paidServiceBtnTitle = findViewById(R.id.paidServicesBtnTitle);
            paidServiceBtnTitle.setText(appPref.getString("paidServicesBtnTitle", "Paid Services (Get All Kind of Data)"));
            findViewById(R.id.paidServicesBtn).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.paidServicesBtn).setVisibility(View.GONE);
        }

       // Ads are started after all views are bound, since showBannerAds looks up the bannerAdView
       // container.
       showBannerAds();
        animateTheUICardViews();
    }
    /**
     * setAnimation attaches each animation so it plays when the view is next drawn; the server
     * cards alternate left-to-right and right-to-left slides, and the header slides down from the
     * top.
     */
    private  void animateTheUICardViews(){
        findViewById(R.id.server1).setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.ltr_slide));
        findViewById(R.id.server2).setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rtl_slide));
        findViewById(R.id.server3).setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.ltr_slide));
        findViewById(R.id.server4).setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rtl_slide));
        findViewById(R.id.server5).setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.ltr_slide));
        findViewById(R.id.paidServicesBtn).setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rtl_slide));
        findViewById(R.id.headerText).setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_toptobottom));
    }

    /**
     * Chooses the starting network from "showBannerAdNetwork_onHomePage_AD" (default "pangle").
     * For example, a stored "facebook" goes to loadFacebookBannerAd, while any value other than
     * the three names matched here loads no banner at all.
     */
    private void showBannerAds(){
        if(appPref.getString("showBannerAdNetwork_onHomePage_AD", "pangle").equals("pangle")){
            // The Pangle SDK must be initialized before a banner request, so loading happens
            // inside the callback.
            PAGSdk.init(MainActivity.this, buildNewConfig(MainActivity.this), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    Log.i("pangle", "pangle init success: ");
                    loadPangleBannerAd(findViewById(R.id.bannerAdView));
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("pangle", "pangle init fail: " + code);
                    // The banner is still requested after a failed init; if that request errors,
                    // the AdMob fallback takes over.
                    loadPangleBannerAd(findViewById(R.id.bannerAdView));
                }
            });
        }
        else if(appPref.getString("showBannerAdNetwork_onHomePage_AD", "pangle").equals("facebook")){
            loadFacebookBannerAd(MainActivity.this,findViewById(R.id.bannerAdView) );
        }
        else if(appPref.getString("showBannerAdNetwork_onHomePage_AD", "pangle").equals("admob")){
            loadAdmobBannerAd(MainActivity.this, findViewById(R.id.bannerAdView));
        }

    }

    /**
     * Initializes Audience Network, then creates the banner view from a stored "fb_banner_id" or
     * the resource id, and attaches it to the container before any ad has loaded.
     */
    private void loadFacebookBannerAd(Activity activity, ViewGroup bannerAdContainerView){
        AudienceNetworkAds.initialize(activity);
        fbBannerView = new AdView(MainActivity.this, appPref.getString("fb_banner_id",getString(R.string.fb_banner_ad_id)), AdSize.BANNER_HEIGHT_50);
        if(bannerAdContainerView!=null) bannerAdContainerView.removeAllViews();
        bannerAdContainerView.addView(fbBannerView);

        AdListener fbListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook error hands the container to AdMob, which replaces the Facebook view
                // once an AdMob ad loads.
                loadAdmobBannerAd(MainActivity.this, bannerAdContainerView);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener must go into the load config built from this view, because this SDK takes
        // its callbacks through the config passed to loadAd.
        AdView.AdViewLoadConfig loadAdConfig = fbBannerView.buildLoadAdConfig().withAdListener(fbListener).build();
        fbBannerView.loadAd(loadAdConfig);
    }


    /**
     * Builds the AdMob banner only after MobileAds initialization completes; its unit id always
     * comes from the string resource, with no stored override.
     */
    private void loadAdmobBannerAd(Activity activity, ViewGroup bannerAdContainerView){
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                com.google.android.gms.ads.AdView admobBannerAdView = new com.google.android.gms.ads.AdView(MainActivity.this);
                // Overwriting the field means onDestroy can only release the most recently created
                // AdMob view when this method runs more than once.
                admobBannerView = admobBannerAdView;
                admobBannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                admobBannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
                admobBannerAdView.loadAd(new AdRequest.Builder().build());
                admobBannerAdView.setAdListener(new com.google.android.gms.ads.AdListener(){
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Failure sends the same container back to Pangle, continuing the
                        // alternation between the two networks.
                        loadPangleBannerAd(bannerAdContainerView);}
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The AdMob view is added only after a successful load, so whatever banner
                        // was shown before stays visible until then.
                        bannerAdContainerView.removeAllViews();
                        bannerAdContainerView.addView(admobBannerAdView);
                    }
                });
            }
        });

    }


    /**
     * Dispatches by the clicked view's id. Each server case opens WebPageActivity with a
     * "websiteLink" extra read from "serverUrlN" (a built-in address when the key is missing) and
     * a "server" extra holding the number as a string, for example "3" for server3.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.server1:
                // intent is declared in this case and reused by the later cases, because all cases
                // of a switch share one scope.
                Intent intent = new Intent(MainActivity.this, WebPageActivity.class);
                intent.putExtra("websiteLink", appPref.getString(
                        "serverUrl1", "https://server1.example/sim/"));
                intent.putExtra("server", "1");
                startActivity(intent);
                break;
            case R.id.paidServicesBtn:
                startActivity(new Intent(this, PaidServicesActivity.class));
                break;
            case R.id.server2:
                intent = new Intent(MainActivity.this, WebPageActivity.class);
                intent.putExtra("websiteLink", appPref.getString("serverUrl2", "https://server2.example/2022/fre3-esimdata/search.php"));
                intent.putExtra("server", "2");
                startActivity(intent);
                break;
            case R.id.server3:
                intent = new Intent(MainActivity.this, WebPageActivity.class);
                intent.putExtra("websiteLink", appPref.getString("serverUrl3", "https://beta.server3.example/sims2.php"));
                intent.putExtra("server", "3");
                startActivity(intent);
                break;
            case R.id.server4:
                intent = new Intent(MainActivity.this, WebPageActivity.class);
                intent.putExtra("websiteLink", appPref.getString("serverUrl4", "https://server4.example/2022/freesimdata/search.php"));
                intent.putExtra("server", "4");
                startActivity(intent);
                break;
            case R.id.server5:
                intent = new Intent(MainActivity.this, WebPageActivity.class);
                intent.putExtra("websiteLink", appPref.getString("serverUrl5", "https://server5.example/search.php"));
                intent.putExtra("server", "5");
                startActivity(intent);
                break;

        }
    }


    /**
     * Destroys the ad views created on this screen before the activity goes away; each is checked
     * for null because only the network that was actually used ever sets its field.
     */
    @Override
    protected void onDestroy() {
        if (fbBannerView != null) {
            fbBannerView.destroy();
        }
        if (admobBannerView != null) {
            admobBannerView.destroy();
        }
        super.onDestroy();
    }
}
