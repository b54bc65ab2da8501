// Stand-in for the Pangle ad SDK (stubs/, see README): no network; answers come on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

public enum PAGBannerSize {
    BANNER_W_320_H_50
}
