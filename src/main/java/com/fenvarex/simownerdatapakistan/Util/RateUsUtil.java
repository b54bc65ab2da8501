/*
 * Shows the rating dialog unless appPref's rated flag is set. Only the rate button sets that flag,
 * after opening the store page, while the later button merely dismisses, so the next call asks
 * again.
 */
package com.fenvarex.simownerdatapakistan.Util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenvarex.simownerdatapakistan.R;

/** Asks for a store rating on every open until the user has rated once. */
public class RateUsUtil {

    public static void checkRatingStatus(Context context) {
        SharedPreferences appPref = context.getSharedPreferences("appPref", Context.MODE_PRIVATE);
        if (appPref.getBoolean("rated", false)) return;

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.rate_us_dialog_layout);
        dialog.findViewById(R.id.rate_dialog_btn).setOnClickListener(v -> {
            AppControlJson.openStorePage(context);
            appPref.edit().putBoolean("rated", true).apply();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.later_dialog_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
