/*
 * Shows a web page in a WebView behind a loading dialog and runs Pangle banner and interstitial
 * ads alongside it. onCreate reads the page URL from appPref, starts the ad SDK, wires the page
 * callbacks and loads the page. Each finished page load either raises a "loadCount" counter in
 * adsPref or, once that counter reaches the "showInterAdAfterClicks" threshold, shows the loaded
 * interstitial. Dismissing the interstitial resets the counter and loads the next ad. Back input
 * walks the WebView history before leaving the activity.
 */
package com.fenvarex.simownerdatapakistan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvarex.simownerdatapakistan.Util.KhalilProgressDialog;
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

public class InfoWebsiteActivity extends AppCompatActivity {

    KhalilProgressDialog khalilProgressDialog;

    WebView webView;
    /**
     * onCreate replaces this with the stored infoWebsiteUrl value, which has its own fallback,
     * before any load, so this initial value is not the one loaded.
     */
    String websiteLink = "https://www.google.com/";

    SharedPreferences adsPref;
    SharedPreferences appPref;

    /**
     * Stays null until a load succeeds and is set back to null on a load error, which is why
     * onPageFinished checks it before showing.
     */
    PAGInterstitialAd interstitialAd;

    private int retryAttempt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_website);

        // One dialog is shared by all page callbacks; show and dismiss calls from them can overlap
        // during a single load.
        khalilProgressDialog = new KhalilProgressDialog(this, "Loading...", R.raw.loading, false);

        adsPref = getSharedPreferences("adsPref", MODE_PRIVATE);
        appPref = getSharedPreferences("appPref", MODE_PRIVATE);

        khalilProgressDialog.showProgressDialog();

        webView = findViewById(R.id.infoWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The fallback article is used only when appPref holds no infoWebsiteUrl entry.
        websiteLink = appPref.getString("infoWebsiteUrl", "https://www.androidpolice.com/how-to-protect-yourself-from-a-sim-swap-attack/");

        // Both callbacks start the same two ad loads, so ad requests go out even when SDK init
        // reports failure.
        PAGSdk.init(InfoWebsiteActivity.this, buildNewConfig(this),
                new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        Log.i("pangle", "pangle init success: ");

                        loadBannerAd();
                        loadInterstitialAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("pangle", "pangle init fail: " + code);

                        loadBannerAd();
                        loadInterstitialAd();
                    }
                });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                khalilProgressDialog.showProgressDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                khalilProgressDialog.dismissProgressDialog();

                // With the default threshold of 3, page finishes one to three raise loadCount from
                // 0 to 3; the fourth sees 3 >= 3 and shows the interstitial if one is held. The
                // counter then stays at 3 until the ad is dismissed, so each later finish tries to
                // show again.
                if (adsPref.getInt("loadCount", 0) >= appPref.getInt("showInterAdAfterClicks", 3)) {
                    if (interstitialAd != null) interstitialAd.show(InfoWebsiteActivity.this);
                } else {
                    // Increments from the value read now; the reset to zero happens only in the
                    // interstitial's onAdDismissed.
                    SharedPreferences.Editor editor = adsPref.edit();
                    editor.putInt("loadCount", adsPref.getInt("loadCount", 0) + 1);
                    editor.apply();
                    editor.commit();
                }
                khalilProgressDialog.dismissProgressDialog();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the dialog once the page is mostly loaded, before onPageFinished arrives.
                if (newProgress >= 80) {
                    khalilProgressDialog.dismissProgressDialog();
                }
            }
        });

        webView.loadUrl(websiteLink);

    }

    /**
     * The app id stored in appPref takes precedence over the string resource; the ad unit ids
     * below follow the same pattern.
     */
    private static PAGConfig buildNewConfig(Context context) {
        SharedPreferences appPref = context.getSharedPreferences("appPref", MODE_PRIVATE);

        return new PAGConfig.Builder()
                .appId(appPref.getString("pangle_app_id", context.getString(R.string.pangle_app_id)))
                .appIcon(R.drawable.appicon)
                .debugLog(false)
                .supportMultiProcess(false)
                .build();
    }

    /**
     * A load error clears the held ad and starts another request at once, so loading repeats until
     * one succeeds.
     */
    void loadInterstitialAd() {
        SharedPreferences appPref = getSharedPreferences("appPref", MODE_PRIVATE);
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(
                appPref.getString("pangle_interstitial_id", getString(R.string.pangle_interstitial_id)), request,
                new PAGInterstitialAdLoadListener() {
                    @Override
                    public void onError(int code, String message) {
                        interstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded(PAGInterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                            @Override
                            public void onAdShowed() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            // Resetting loadCount to zero restarts the page-finish count before
                            // the next interstitial can show, and a replacement ad is requested
                            // right away.
                            @Override
                            public void onAdDismissed() {
                                SharedPreferences.Editor editor = adsPref.edit();
                                editor.putInt("loadCount", 0);
                                editor.apply();
                                editor.commit();

                                loadInterstitialAd();
                            }
                        });
                    }
                });
    }

    /**
     * Requests a 320x50 banner and, when it loads, puts its view into the bannerAdView container.
     */
    void loadBannerAd() {
        SharedPreferences appPref = getSharedPreferences("appPref", MODE_PRIVATE);

        PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_320_H_50;

        PAGBannerRequest request = new PAGBannerRequest(bannerSize);
        PAGBannerAd.loadAd(appPref.getString("pangle_banner_id", getString(R.string.pangle_banner_id)), request, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                if (pagBannerAd != null) {
                    ViewGroup bannerContainer = findViewById(R.id.bannerAdView);
                    // Clearing first makes a reloaded banner replace the old view rather than
                    // stack beside it.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(pagBannerAd.getBannerView());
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
                        // A dismissed banner is followed by a fresh banner request.
                        loadBannerAd();
                    }
                });
            }

            // Banner errors are not retried here, unlike interstitial errors.
            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Steps back through WebView history while any exists and only then falls back to the default
     * back behaviour.
     */
    @Override
    public void onBackPressed() {
        // this is the method that is called
        // to perform back button operation

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Handles the Back key directly: it goes back in WebView history when possible, otherwise
     * finishes the activity, and returns true in both cases so the event is consumed; other keys
     * go to the default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else finish();

            return true;

        } else return super.onKeyDown(keyCode,event);
    }


}
