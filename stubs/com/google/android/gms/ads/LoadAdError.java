// Stand-in for Google Mobile Ads (stubs/, see README): no network; answers come on the main thread.
package com.google.android.gms.ads;

public class LoadAdError {

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
