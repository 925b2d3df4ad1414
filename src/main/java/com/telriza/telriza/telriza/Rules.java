package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The community rules, as plain text. Opened from the drawer menu of MainActivity, which closed
 * itself; back and up open it again.
 */
public class Rules extends AppCompatActivity {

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
        setContentView(R.layout.rules);
        setTitle(getText(R.string.rules_baslik).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView metin = (TextView) findViewById(R.id.mTextViewMetin);
        metin.setText(getText(R.string.rules_metin));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(Rules.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(Rules.this, MainActivity.class);
        startActivity(intent);
        finish();
        return true;
    }
}
