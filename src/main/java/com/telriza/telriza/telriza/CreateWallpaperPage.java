package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The step after CreateWallpaperPoem: the poem as it will be shared, drawn on a background (the
 * wallpaper). The share action draws that view into a JPEG, which goes up with the poem; the
 * feeds then show it from telrizaPhotosWallpaper/<id>/<id>.jpg with wallpaper_poem "1". Back and
 * up return to the step before with the title, poem and labels, which it reads back.
 * CreateWallpaperPageWord, CreateWallpaperPageDuel and CreateWallpaperPageDuelNoti are this
 * screen with the extras, the endpoint and the way back changed through the protected methods
 * below.
 */
public class CreateWallpaperPage extends AppCompatActivity {

    protected String kisiid, kisiisim, usertoken, nightMode;
    protected String title, poem, dil, firstLabel, secondLabel, thirdLabel;
    protected String oneCikarilsinMi, wallpaperCheck, labelUser, labelUserId, feelState;

    protected LinearLayout mLayoutWallpaper;
    protected TextView mTextViewBaslik, mTextViewSiir, mTextViewEtiketler;
    protected Button mButtonArkaPlan;

    private MaterialDialog md;
    private boolean isConnected;

    /**
     * Backgrounds and the text colour drawn on each; the first is the one every member gets.
     */
    private static final String[] ARKA_PLANLAR = {"#2b2b2b", "#f5efe0", "#1e3a5f", "#5d2a42", "#2f4f3a"};
    private static final String[] YAZI_RENKLERI = {"#ffffff", "#2b2b2b", "#ffffff", "#ffffff", "#ffffff"};
    private int arkaPlan = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, or the inflated views keep the default
        // theme. Only "1" selects night mode.
        SharedPreferences prefs = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = prefs.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_wallpaper_page);
        setTitle(getText(R.string.siirr).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        kisiid = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE).getString("poemiano", "");
        kisiisim = getSharedPreferences("sharedisim", MODE_PRIVATE).getString("isim", "");
        usertoken = getSharedPreferences("usertoken", MODE_PRIVATE).getString("usertoken", "");

        // The step before always sends title, poem, dil and first_label; the other extras come
        // only from the poem and quote screens and stay null for a duel.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        poem = intent.getStringExtra("poem");
        dil = intent.getStringExtra("dil");
        firstLabel = intent.getStringExtra("first_label");
        secondLabel = intent.getStringExtra("second_label");
        thirdLabel = intent.getStringExtra("third_label");
        oneCikarilsinMi = intent.getStringExtra("oneCikarilsinMi");
        wallpaperCheck = intent.getStringExtra("wallpaperCheck");
        labelUser = intent.getStringExtra("label_user");
        labelUserId = intent.getStringExtra("label_user_id");
        feelState = intent.getStringExtra("feel_state");

        mLayoutWallpaper = findViewById(R.id.mLayoutWallpaper);
        mTextViewBaslik = findViewById(R.id.mTextViewBaslik);
        mTextViewSiir = findViewById(R.id.mTextViewSiir);
        mTextViewEtiketler = findViewById(R.id.mTextViewEtiketler);
        mButtonArkaPlan = findViewById(R.id.mButtonArkaPlan);

        // A quote comes with an empty title, and then the wallpaper holds only the text.
        if (title.equals("")) {
            mTextViewBaslik.setVisibility(View.GONE);
        } else {
            mTextViewBaslik.setText(title);
        }
        mTextViewSiir.setText(poem);

        String etiketler = "";
        for (String etiket : new String[]{firstLabel, secondLabel, thirdLabel}) {
            if (etiket != null && !etiket.equals("")) {
                etiketler = etiketler + "#" + etiket + " ";
            }
        }
        if (labelUser != null && !labelUser.equals("")) {
            etiketler = etiketler + "@" + labelUser;
        }
        mTextViewEtiketler.setText(etiketler.trim());

        arkaPlanUygula();

        // wallpaperCheck is the second part of checkOneCikarimWall's reply: "1" lets the member
        // choose the background; the duel screens do not send it and keep the first one.
        if (wallpaperCheck == null) {
            mButtonArkaPlan.setVisibility(View.GONE);
        }
        mButtonArkaPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wallpaperCheck.equals("1")) {
                    arkaPlan = (arkaPlan + 1) % ARKA_PLANLAR.length;
                    arkaPlanUygula();
                } else {
                    displayToast(getText(R.string.wallpaper_arka_plan_kilitli).toString());
                }
            }
        });
    }

    private void arkaPlanUygula() {
        mLayoutWallpaper.setBackgroundColor(Color.parseColor(ARKA_PLANLAR[arkaPlan]));
        mTextViewBaslik.setTextColor(Color.parseColor(YAZI_RENKLERI[arkaPlan]));
        mTextViewSiir.setTextColor(Color.parseColor(YAZI_RENKLERI[arkaPlan]));
    }

    /**
     * The share action of the step before (R.id.add).
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallpaper_poem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.add) {
            return super.onOptionsItemSelected(item);
        }

        Connected();
        if (!isConnected) {
            displayToast(getText(R.string.noi).toString());
            return true;
        }

        md = new MaterialDialog.Builder(this)
                .content(getText(R.string.lutfenbekleyin).toString())
                .widgetColorRes(R.color.colorPrimaryDark)
                .progress(true, 0)
                .show();

        final Map<String, String> params = paylasParams(wallpaperResmi());
        StringRequest request = new StringRequest(Request.Method.POST, paylasUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (md != null && md.isShowing()) {
                    md.dismiss();
                }
                // The replies of siirPaylasG: "1" is shared, "2" means no poem right is left for
                // today; anything else is a refusal.
                if (response.equals("1")) {
                    paylasildi();
                } else if (response.equals("2")) {
                    displayToast(getText(R.string.siirdeneme_hak_yok).toString());
                } else {
                    displayToast(getText(R.string.siirdeneme_paylasilamadi).toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (md != null && md.isShowing()) {
                    md.dismiss();
                }
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // One try: a repeated post would share the poem twice.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(request);
        return true;
    }

    /**
     * The wallpaper view as it shows, JPEG at quality 70 in Base64, as the story screens upload
     * their picture.
     */
    private String wallpaperResmi() {
        Bitmap bitmap = Bitmap.createBitmap(mLayoutWallpaper.getWidth(), mLayoutWallpaper.getHeight(), Bitmap.Config.ARGB_8888);
        mLayoutWallpaper.draw(new Canvas(bitmap));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    protected String paylasUrl() {
        return "https://www.app-host.example/telriza/siirPaylasG.php";
    }

    /**
     * SiirDeneme's share (siirPaylasG) with what the wallpaper steps add: the other two labels,
     * the tagged member, the feeling, the promotion choice and the picture. The preview shows the
     * title centred and the poem left-aligned; the wallpaper flow has no poem type.
     */
    protected Map<String, String> paylasParams(String wallpaper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("kisi_id_telriza", kisiid);
        params.put("token", usertoken);
        params.put("baslik", title);
        params.put("siir", poem);
        params.put("baslikg", "orta");
        params.put("siirg", "sol");
        params.put("siir_tip", "");
        params.put("first_label", firstLabel);
        params.put("second_label", secondLabel);
        params.put("third_label", thirdLabel);
        params.put("dil", dil);
        params.put("siirsoz", "0");
        params.put("label_user_id", labelUserId);
        params.put("feel_state", feelState);
        params.put("oneCikarilsinMi", oneCikarilsinMi);
        params.put("wallpaper", wallpaper);
        return params;
    }

    /**
     * Runs after the server accepted the poem.
     */
    protected void paylasildi() {
        displayToast(getText(R.string.siirdeneme_paylasildi).toString());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The step before, with what it reads back when it opens with a "title" extra.
     */
    protected Intent oncekiEkran() {
        Intent intent = new Intent(this, CreateWallpaperPoem.class);
        intent.putExtra("title", title);
        intent.putExtra("poem", yazarsizSiir());
        intent.putExtra("first_label", firstLabel);
        intent.putExtra("second_label", secondLabel);
        intent.putExtra("third_label", thirdLabel);
        return intent;
    }

    /**
     * The poem without the "\n\n©name" line the step before added, which it adds again when the
     * poem comes back.
     */
    protected String yazarsizSiir() {
        int telif = poem.lastIndexOf("\n\n\u00A9");
        if (telif >= 0) {
            return poem.substring(0, telif);
        }
        return poem;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        startActivity(oncekiEkran());
        finish();
    }

    protected void displayToast(String message) {
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A network that is still connecting counts as connected. No active network means false.
     */
    private void Connected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
