// Stand-in for Google Mobile Ads (stubs/, see README): no network; answers come on the main thread.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
