// Stand-in for the Pangle ad SDK (stubs/, see README): no network; answers come on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/** A loaded banner is a placeholder reading "Ad"; a click on it stands for the user closing it. */
public class PAGBannerAd {

    private final TextView bannerView;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(Context context) {
        bannerView = new TextView(context);
        bannerView.setText("Ad");
        bannerView.setGravity(Gravity.CENTER);
        bannerView.setTextColor(Color.BLACK);
        bannerView.setBackgroundColor(0xFFFFC107);
        bannerView.setOnClickListener(v -> {
            if (listener != null) listener.onAdDismissed();
        });
    }

    public static void loadAd(String unitId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGSdk.later(() -> {
            // Success hinges only on a non-empty unit id and a PAGSdk context; the real SDK
            // fetches its banner over the network.
            if (TextUtils.isEmpty(unitId) || PAGSdk.context() == null) listener.onError(40006, "no ad for unit id");
            else listener.onAdLoaded(new PAGBannerAd(PAGSdk.context()));
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }
}
