// Stand-in for the Pangle ad SDK (stubs/, see README): no network; answers come on the main thread.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/** show() opens a placeholder dialog reading "Ad"; closing it is the ad's dismissal. */
public class PAGInterstitialAd {

    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String unitId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGSdk.later(() -> {
            if (TextUtils.isEmpty(unitId)) listener.onError(40006, "no ad for unit id");
            else listener.onAdLoaded(new PAGInterstitialAd());
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * onAdClicked is never called here, because the dialog has only a Close button; the real SDK
     * reports taps on the ad.
     */
    public void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdDismissed();
        });
        dialog.show();
        if (listener != null) listener.onAdShowed();
    }
}
