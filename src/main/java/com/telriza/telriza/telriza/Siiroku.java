/*
 * Shows one text entry full-screen with its title, body and an optional photo, all passed in as
 * Intent extras, and reports the read to the server. onCreate picks the theme from the stored
 * night-mode flag, applies the font and colour codes from the extras, fills the views, posts the
 * read through okumaYolla, and then either loads the photo or hides its view. The back arrow and
 * the system back key run the same routing on the "nereden" extra. That routing reopens the screen
 * the user came from and hands back its "scroll" value so that screen can restore its position.
 */
package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class Siiroku extends AppCompatActivity {

    /**
     * Title view; every font and colour branch sets it together with siir, and whenever an asset
     * font sets sizes the title is two sp larger than the body.
     */
    private TextView baslik;
    private TextView siir;
    private ImageView geri;
    private ImageView fotobuyuk;
    private String gelenfoto;


    /**
     * Night-mode flag as stored in preferences; "1" switches to the night theme, and any other
     * value, including the default "0", keeps the manifest theme.
     */
    private String nightMode;


    /**
     * Origin key from the "nereden" extra; both back paths compare it against fixed strings to
     * pick the screen to return to.
     */
    private String neredengelindi;
    /**
     * User id read from preferences in onCreate and sent with each read report; it is an empty
     * string when nothing is stored.
     */
    private String kisiid;
    /**
     * Style codes from the "font" and "renk" extras; "0" keeps the layout's defaults, and codes
     * outside the handled values change nothing.
     */
    private String font;
    private String renk;
    /**
     * Typeface loaded from assets for font codes 3 to 7 and shared by both text views.
     */
    private Typeface custom_font_A;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate, because views created afterwards take
        // their attributes from the theme in effect at that moment.
        SharedPreferences pref = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = pref.getString("nightmode","0");

        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);

        // Hides the status bar and the action bar so the text can use the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        SharedPreferences preferences = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = preferences.getString("poemiano","");

        setContentView(R.layout.siir_oku);

        baslik = findViewById(R.id.textView6);
        siir = findViewById(R.id.textView66);
        fotobuyuk = findViewById(R.id.imageView6);

        // Everything shown comes from the launching Intent. The "fotovarmiyokmu" and "nereden"
        // extras are later compared with equals, so callers are expected to pass both.
        Intent intent = getIntent();
        String foto = intent.getStringExtra("foto");
        neredengelindi = intent.getStringExtra("nereden");
        String basliga = intent.getStringExtra("baslik");
        String siiri = intent.getStringExtra("siir");
        String fotovarmiyokmu = intent.getStringExtra("fotovarmiyokmu");
        font = intent.getStringExtra("font");
        renk = intent.getStringExtra("renk");

        // Styling runs only when both codes arrived; if either one is missing, the text keeps the
        // layout's look even though the other code was set.
        if (font != null && renk != null){

            if (!font.equals("0")) {

                // Codes 1 and 2 only switch the style of the default family. Codes 3 to 7 load an
                // asset font and set sizes in sp, with the title two larger than the body; for
                // example, code 5 gives a body of 22 and a title of 24.
                if (font.equals("1")) {
                    baslik.setTypeface(null, Typeface.BOLD);
                    siir.setTypeface(null, Typeface.BOLD);
                } else if (font.equals("2")) {
                    baslik.setTypeface(null, Typeface.ITALIC);
                    siir.setTypeface(null, Typeface.ITALIC);
                } else if (font.equals("3")) {
                    custom_font_A = Typeface.createFromAsset(getAssets(), "fonts/ataturk.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(18);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(20);
                } else if (font.equals("4")) {
                    custom_font_A = Typeface.createFromAsset(getAssets(), "fonts/typewriter.otf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(10);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(12);
                } else if (font.equals("5")) {
                    custom_font_A = Typeface.createFromAsset(getAssets(), "fonts/heart.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(22);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(24);
                } else if (font.equals("6")) {
                    custom_font_A = Typeface.createFromAsset(getAssets(), "fonts/askeri.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                } else if (font.equals("7")) {
                    custom_font_A = Typeface.createFromAsset(getAssets(), "fonts/eskitme.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }

            }


            // Each colour code from 1 to 7 parses one #RRGGBB string and applies the same colour
            // to both title and body.
            if (!renk.equals("0")) {

                if (renk.equals("1")) {
                    baslik.setTextColor(Color.parseColor("#539dc7"));
                    siir.setTextColor(Color.parseColor("#539dc7"));
                } else if (renk.equals("2")) {
                    baslik.setTextColor(Color.parseColor("#cc0000"));
                    siir.setTextColor(Color.parseColor("#cc0000"));
                } else if (renk.equals("3")) {
                    baslik.setTextColor(Color.parseColor("#e5acb6"));
                    siir.setTextColor(Color.parseColor("#e5acb6"));
                } else if (renk.equals("4")) {
                    baslik.setTextColor(Color.parseColor("#008000"));
                    siir.setTextColor(Color.parseColor("#008000"));
                } else if (renk.equals("5")) {
                    baslik.setTextColor(Color.parseColor("#87cefa"));
                    siir.setTextColor(Color.parseColor("#87cefa"));
                } else if (renk.equals("6")) {
                    baslik.setTextColor(Color.parseColor("#800080"));
                    siir.setTextColor(Color.parseColor("#800080"));
                } else if (renk.equals("7")) {
                    baslik.setTextColor(Color.parseColor("#FFA500"));
                    siir.setTextColor(Color.parseColor("#FFA500"));
                }

            }
        }

        baslik.setText(basliga);
        siir.setText(siiri);
        // The "foto" extra is the record's id, so the read counts for it.
        okumaYolla(foto);

        // Back arrow; its handler mirrors onBackPressed branch for branch, so any new origin key
        // has to be added in both places.
        geri = findViewById(R.id.imageView8);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each branch starts the origin screen with the saved "scroll" value and then
                // finishes this activity, so this screen does not stay on the back stack.
                if (neredengelindi.equals("profil")) {
                    String scrollY = getIntent().getStringExtra("scroll");
                    Intent intent = new Intent();
                    intent = new Intent(Siiroku.this, ProfilDeneme.class);
                    intent.putExtra("scroll", scrollY);
                    startActivity(intent);
                    finish();
                }else if (neredengelindi.equals("main")){

                    String scrollY = getIntent().getStringExtra("scroll");
                    Intent intent = new Intent();
                    intent = new Intent(Siiroku.this, MainActivity.class);
                    intent.putExtra("scroll", scrollY);
                    startActivity(intent);
                    finish();

                }else if (neredengelindi.equals("favoriler")) {

                    String scrollY = getIntent().getStringExtra("scroll");
                    Intent intent = new Intent();
                    intent = new Intent(Siiroku.this, Favoriler.class);
                    intent.putExtra("scroll", scrollY);
                    startActivity(intent);
                    finish();

                }else if (neredengelindi.equals("popular")){

                    String scrollY = getIntent().getStringExtra("scroll");
                    Intent intent = new Intent();
                    intent = new Intent(Siiroku.this, GunlukPopular.class);
                    intent.putExtra("scroll", scrollY);
                    startActivity(intent);
                    finish();

                }else if (neredengelindi.equals("discover")) {

                    String scrollY = getIntent().getStringExtra("scroll");
                    // Discover screens also need the list type they were showing, which is passed
                    // back as "siirtip" from the "tipForGeriDonus" extra.
                    String tip = getIntent().getStringExtra("tipForGeriDonus");

                    Intent intent = new Intent();
                    intent = new Intent(Siiroku.this, DiscoverSiirler.class);
                    intent.putExtra("siirtip", tip);
                    intent.putExtra("scroll", scrollY);
                    startActivity(intent);
                    finish();

                }else if (neredengelindi.equals("discoverAna")){
                    String scrollY = getIntent().getStringExtra("scroll");
                    String tip = getIntent().getStringExtra("tipForGeriDonus");

                    Intent intent = new Intent();
                    intent = new Intent(Siiroku.this, DiscoverAnaSiirler.class);
                    intent.putExtra("siirtip", tip);
                    intent.putExtra("scroll", scrollY);
                    startActivity(intent);
                    finish();

                }else if (neredengelindi.equals("SiirYarismasi")){
                    String scrollY = getIntent().getStringExtra("scroll");
                    Intent intent = new Intent(Siiroku.this, SiirYarismasi.class);
                    intent.putExtra("scroll", scrollY);
                    startActivity(intent);
                    finish();
                }else if (neredengelindi.equals("notiden")){
                    // When the user came from a notification, the id in "foto" is passed back as
                    // "hangi_siir" so that screen can reopen the same entry; no scroll value is
                    // used on this path.
                    String foto = getIntent().getStringExtra("foto");
                    Intent intent = new Intent(Siiroku.this, TekSiirForBildirim.class);
                    intent.putExtra("hangi_siir", foto);
                    startActivity(intent);
                    finish();
                }else {
                    // Any other origin, including an unrecognised key, is treated as another
                    // user's profile, rebuilt from the "kisi_id" and "kisi_isim" extras.
                    String scrollY = getIntent().getStringExtra("scroll");
                    Intent intent1 = getIntent();
                    String kisi_id = intent1.getStringExtra("kisi_id");
                    String kisi_isim = intent1.getStringExtra("kisi_isim");
                    Intent intent = new Intent();
                    intent = new Intent(Siiroku.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", kisi_id);
                    intent.putExtra("scroll", scrollY);
                    intent.putExtra("kisi_isim", kisi_isim);
                    startActivity(intent);
                    finish();
                }

            }
        });

        // Flag "1" means the entry has a photo; otherwise the image view is set to GONE, which
        // removes it from layout so the text moves up.
        if (fotovarmiyokmu.equals("1")) {

            // The URL repeats the value as folder and file name, e.g. foto "42" loads
            // .../telrizaPhotos/42/42.jpg.
            Picasso.with(Siiroku.this)
                    .load("https://www.app-backend.example/telriza/telrizaPhotos/" + foto + "/" + foto + ".jpg")
                    .into(fotobuyuk, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }else {
            fotobuyuk.setVisibility(View.GONE);

        }

    }// oncreate sonu

    /**
     * System back routes the same way as the arrow: super.onBackPressed runs first, then the
     * matching origin screen is started and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (neredengelindi.equals("profil")) {
            String scrollY = getIntent().getStringExtra("scroll");
            Intent intent = new Intent();
            intent = new Intent(Siiroku.this, ProfilDeneme.class);
            intent.putExtra("scroll", scrollY);
            startActivity(intent);
            finish();
        }else if (neredengelindi.equals("main")){

            String scrollY = getIntent().getStringExtra("scroll");
            Intent intent = new Intent();
            intent = new Intent(Siiroku.this, MainActivity.class);
            intent.putExtra("scroll", scrollY);
            startActivity(intent);
            finish();

        }else if (neredengelindi.equals("favoriler")) {

            String scrollY = getIntent().getStringExtra("scroll");
            Intent intent = new Intent();
            intent = new Intent(Siiroku.this, Favoriler.class);
            intent.putExtra("scroll", scrollY);
            startActivity(intent);
            finish();

        }else if (neredengelindi.equals("popular")){

            String scrollY = getIntent().getStringExtra("scroll");
            Intent intent = new Intent();
            intent = new Intent(Siiroku.this, GunlukPopular.class);
            intent.putExtra("scroll", scrollY);
            startActivity(intent);
            finish();

        }else if (neredengelindi.equals("discover")) {

            String scrollY = getIntent().getStringExtra("scroll");
            String tip = getIntent().getStringExtra("tipForGeriDonus");

            Intent intent = new Intent();
            intent = new Intent(Siiroku.this, DiscoverSiirler.class);
            intent.putExtra("siirtip", tip);
            intent.putExtra("scroll", scrollY);
            startActivity(intent);
            finish();

        }else if (neredengelindi.equals("discoverAna")){
            String scrollY = getIntent().getStringExtra("scroll");
            String tip = getIntent().getStringExtra("tipForGeriDonus");

            Intent intent = new Intent();
            intent = new Intent(Siiroku.this, DiscoverAnaSiirler.class);
            intent.putExtra("siirtip", tip);
            intent.putExtra("scroll", scrollY);
            startActivity(intent);
            finish();

        }else if (neredengelindi.equals("SiirYarismasi")){
            String scrollY = getIntent().getStringExtra("scroll");
            Intent intent = new Intent(Siiroku.this, SiirYarismasi.class);
            intent.putExtra("scroll", scrollY);
            startActivity(intent);
            finish();
        }else if (neredengelindi.equals("notiden")){
            String foto = getIntent().getStringExtra("foto");
            Intent intent = new Intent(Siiroku.this, TekSiirForBildirim.class);
            intent.putExtra("hangi_siir", foto);
            startActivity(intent);
            finish();
        }else {
            String scrollY = getIntent().getStringExtra("scroll");
            Intent intent1 = getIntent();
            String kisi_id = intent1.getStringExtra("kisi_id");
            String kisi_isim = intent1.getStringExtra("kisi_isim");
            Intent intent = new Intent();
            intent = new Intent(Siiroku.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id", kisi_id);
            intent.putExtra("scroll", scrollY);
            intent.putExtra("kisi_isim", kisi_isim);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Posts one read record for entry kayitno under the stored user id, queued on the shared
     * Volley queue from MySingleton; the reply and any error are left unread.
     */
    private void okumaYolla(final String kayitno) {

        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/okumaEkleYeni.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            // Volley calls getParams when it builds the form body, so both values are read at send
            // time; for example, user "7" reading entry "42" sends kisi_id=7 and hangi_siir=42.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> param = new HashMap<String,String>();

                param.put("kisi_id",kisiid);
                param.put("hangi_siir",kayitno);

                return param;
            }
        };
        // Sets an initial timeout of 0 ms, one retry and a backoff multiplier of 1.0, so the retry
        // keeps the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(0,1, 1.0f));
        MySingleton.getmInstance(Siiroku.this).addToRequestque(request);

    }
}
