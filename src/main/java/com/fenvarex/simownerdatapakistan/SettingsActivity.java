/*
 * Settings layout whose back view finishes the activity, returning to the screen that started it,
 * and whose disclaimer view starts InfoWebsiteActivity.
 */
package com.fenvarex.simownerdatapakistan;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Settings screen: its Info entry is how the user reaches InfoWebsiteActivity. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.disclaimer).setOnClickListener(
                v -> startActivity(new Intent(SettingsActivity.this, InfoWebsiteActivity.class)));
    }
}
