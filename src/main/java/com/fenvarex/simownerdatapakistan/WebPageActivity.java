/*
 * Loads the received link in a JavaScript-enabled WebView titled from the btnTitle key for that
 * server. A non-cancelable progress dialog shows while each page loads, and back walks the page
 * history before leaving the screen.
 */
package com.fenvarex.simownerdatapakistan;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvarex.simownerdatapakistan.Util.KhalilProgressDialog;

/**
 * Shows the look-up page of the server button that was pressed: MainActivity passes its link as
 * "websiteLink" and its number ("1" to "5") as "server".
 */
public class WebPageActivity extends AppCompatActivity {

    KhalilProgressDialog khalilProgressDialog;
    WebView webView;
    TextView titleTv;
    SharedPreferences appPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);

        khalilProgressDialog = new KhalilProgressDialog(this, "Loading...", R.raw.loading, false);
        appPref = getSharedPreferences("appPref", MODE_PRIVATE);

        String server = getIntent().getStringExtra("server");
        titleTv = findViewById(R.id.titleTv);
        // The key and the default share the server number; for example, "2" reads btnTitle2 and
        // falls back to "Server #2".
        titleTv.setText(appPref.getString("btnTitle" + server, "Server #" + server));

        webView = findViewById(R.id.webview1);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps followed links inside this WebView and supplies the start
        // and finish callbacks that drive the dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // onPageStarted can fire more than once before onPageFinished; the dialog's own
                // isShowing check keeps these calls from stacking shows.
                khalilProgressDialog.showProgressDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                khalilProgressDialog.dismissProgressDialog();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("websiteLink"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
