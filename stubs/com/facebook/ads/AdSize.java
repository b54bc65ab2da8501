// Stand-in for Facebook Audience Network (stubs/, see README): no network; answers come on the main thread.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
