// Stand-in for the Pangle ad SDK (stubs/, see README): no network; answers come on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class PAGSdk {

    private static Context context;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Init fails only for an empty app id, and every other id succeeds here, whereas the real SDK
     * can also fail during its own setup.
     */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGSdk.context = context.getApplicationContext();
        later(() -> {
            if (TextUtils.isEmpty(config.appId)) callback.fail(4000, "app id is empty");
            else callback.success();
        });
    }

    /** The context init was given, which banner views are made with; null before any init. */
    public static Context context() {
        return context;
    }

    /** Runs an answer on the main thread after the caller has returned, as the SDK's callbacks come. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
