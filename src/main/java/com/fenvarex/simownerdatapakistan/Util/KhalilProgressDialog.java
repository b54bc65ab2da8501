/*
 * Builds one reusable dialog in the constructor, with its animation already playing and looping
 * without end. The show and dismiss methods only toggle that same dialog, checking isShowing
 * first.
 */
package com.fenvarex.simownerdatapakistan.Util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fenvarex.simownerdatapakistan.R;

/**
 * A small dialog with a looping Lottie animation and a message. Callers show and dismiss it on
 * every page event, so showing it while shown and dismissing it while hidden both do nothing.
 */
public class KhalilProgressDialog {

    Dialog dialog;

    public KhalilProgressDialog(Context context, String message, int rawAnimation, boolean cancelable) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.progress_dialog);
        // With cancelable false, as WebPageActivity passes, the back key cannot close the dialog;
        // only dismissProgressDialog does.
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.progress_dialog_textView)).setText(message);
        LottieAnimationView animationView = dialog.findViewById(R.id.progress_dialog_animationView);
        animationView.setAnimation(rawAnimation);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
    }

    public void showProgressDialog() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismissProgressDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
