// Stand-in for Google Mobile Ads (stubs/, see README): no network; answers come on the main thread.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
