/*
 * Shows a paid-services message from appPref, or a built-in text when none is stored, and opens a
 * WhatsApp link when its button is pressed. Both values come from appPref, so whatever the control
 * JSON last stored is used.
 */
package com.fenvarex.simownerdatapakistan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Describes the paid services; the message and WhatsApp number come from appPref. */
public class PaidServicesActivity extends AppCompatActivity {

    SharedPreferences appPref;
    TextView servicesMessageTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_services);

        appPref = getSharedPreferences("appPref", MODE_PRIVATE);
        servicesMessageTv = findViewById(R.id.servicesMessageTv);
        servicesMessageTv.setText(appPref.getString("paidServicesMessage",
                "Paid services are offered through WhatsApp. Contact us there for details."));

        findViewById(R.id.paidServicesWhatsappBtn).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + appPref.getString("paidServicesWhatsappNumber", "")))));
    }
}
