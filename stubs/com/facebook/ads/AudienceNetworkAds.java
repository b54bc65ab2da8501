// Stand-in for Facebook Audience Network (stubs/, see README): no network; answers come on the main thread.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    /** The stand-in has nothing to set up. */
    public static void initialize(Context context) {
    }
}
