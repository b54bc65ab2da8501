/*
 * Fetches a JSON object on a worker thread from a URL kept in appPref. On the main thread it
 * copies every top-level key into appPref, then offers an update dialog when the JSON's
 * latestVersionCode exceeds the installed versionCode. Because the URL is read from appPref, a
 * served appControlJsonUrl redirects later fetches. A failed fetch or an unparsable body changes
 * nothing.
 */
package com.fenvarex.simownerdatapakistan.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.fenvarex.simownerdatapakistan.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Fetches the control JSON into appPref, which is how titles, server URLs, ad settings and the
 * other appPref values change without a new build, and offers an update when it lists a newer
 * versionCode.
 */
public class AppControlJson {

    public static void checkAppUpdates(Context context) {
        SharedPreferences appPref = context.getSharedPreferences("appPref", Context.MODE_PRIVATE);
        String controlUrl = appPref.getString("appControlJsonUrl", "https://control.example/simownerdata/app_control.json");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Android forbids network access on the main thread, so the fetch runs on a plain thread
        // and only the parsed result is handed back through mainHandler.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(controlUrl).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    // The \\A delimiter makes the whole body one token; an empty body makes next()
                    // throw, which the catch below logs.
                    JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    mainHandler.post(() -> applyControlJson(context, appPref, json));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // HttpURLConnection throws for error statuses such as 404, and JSONObject throws
                // for a non-JSON body, so neither case reaches applyControlJson.
                Log.e("AppControlJson", "control JSON not loaded from " + controlUrl, e);
            }
        }).start();
    }

    private static void applyControlJson(Context context, SharedPreferences appPref, JSONObject json) {
        SharedPreferences.Editor editor = appPref.edit();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Booleans and ints keep their types; everything else, including longs, doubles, nulls
            // and nested objects, is stored as its text. For example, 2.5 becomes the string "2.5"
            // and must be read with getString.
            if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else editor.putString(key, String.valueOf(value));
        }
        editor.apply();

        int installedVersion;
        try {
            installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // A missing latestVersionCode counts as 0, so no dialog appears. A context that is not an
        // Activity, or is finishing, also gets none, since the dialog needs an Activity window.
        if (json.optInt("latestVersionCode", 0) <= installedVersion
                || !(context instanceof Activity) || ((Activity) context).isFinishing()) return;

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.app_update_layout);
        ((TextView) dialog.findViewById(R.id.appUpdateTitle)).setText(json.optString("appUpdateTitle", "Update available"));
        ((TextView) dialog.findViewById(R.id.appUpdateMessageText)).setText(json.optString("appUpdateMessage", "A new version of the app is available."));
        dialog.findViewById(R.id.appUpdateBtn).setOnClickListener(v -> openStorePage(context));
        dialog.findViewById(R.id.appUpdateLaterBtn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    static void openStorePage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
