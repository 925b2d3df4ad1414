package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Questions and answers about using the app, as plain text. Opened from the drawer menu of
 * MainActivity, which closed itself; back and up open it again. Rules is the same screen with
 * the community rules.
 */
public class Sss extends AppCompatActivity {

    private String nightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, or the inflated views keep the default
        // theme. Only "1" selects night mode.
        SharedPreferences prefs = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = prefs.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sss);
        setTitle(getText(baslik()).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView metin = findViewById(R.id.mTextViewMetin);
        metin.setText(getText(metin()));
    }

    protected int baslik() {
        return R.string.sss_baslik;
    }

    protected int metin() {
        return R.string.sss_metin;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        return true;
    }
}
