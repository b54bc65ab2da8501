// Stand-in for the Pangle ad SDK (stubs/, see README): no network; answers come on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(PAGBannerAd ad);
}
