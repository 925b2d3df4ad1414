/*
 * Shows one featured poet in one of two modes, a daily one and a weekly one, both loaded from the
 * server and switched with a text link. onCreate applies the stored night theme and picks the ad
 * or ad-free layout from a stored flag. It then reads the user's language, id, name and token from
 * shared preferences and calls topOnAl for the daily view. Clicking the toggle text opens a
 * progress dialog and calls getHaftanin or topOnAl, depending on the toggle's current label. Each
 * request's listener rewrites the label and heading, closes the dialog, and fills the same text
 * views, gift and level images and profile photo from the JSON rows. Tapping the photo after a
 * response has set idgelen and isim opens profilFotoGoster, a dialog with the photo and, for other
 * users, a button to their profile.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both request listeners and the photo click handler share the row fields isim, idgelen, tuylevel,
 * aktifmi and hediye. They hold the last row parsed from whichever response arrived most recently,
 * so the dialog always opens for the poet currently on screen.
 */
public class GununSairi extends AppCompatActivity {
    /**
     * Static, so the 500 ms double-tap guard in profilFotoGoster is shared by every instance of
     * this activity. It holds SystemClock.elapsedRealtime of the last accepted tap and starts at
     * 0.
     */
    public static long lastClickTime;
    /**
     * Progress dialog created by each toggle click. It stays null until the first click, so the
     * first topOnAl call from onCreate has no dialog to close.
     */
    private MaterialDialog md;
    private Typeface custom_font;
    private String siirSayi;
    private String kendiismin;
    private String kendiSiralaman;
    private String ss;
    private int colorFromTheme;

    /**
     * Holds the stored night-mode preference. "1" selects the night theme in onCreate and the
     * themed dialog colours in profilFotoGoster; any other value keeps the defaults.
     */
    private String nightMode;

    /**
     * Level badge of the featured poet. It is hidden in onCreate and made visible only when
     * tuylevel matches one of the codes the listeners check.
     */
    private ImageView tuy;
    private String tuylevel;

    private String message;
    private String yorum;

    private String yorumGelen;
    private String isimGelenYorum;
    /**
     * Language sent as the dil request field. A non-empty stored preference wins; otherwise the
     * R.string.dil resource is used.
     */
    private String dilKontrol = "";
    private String rank;

    private String rankilkUc;

    /**
     * Id from the last parsed row. It builds the photo path and is passed to the dialog, and it
     * stays null until a response arrives, which keeps the photo tap inert.
     */
    private String idgelen;

    private String isim;
    private String aktifmi;
    private String hediye;
    private TextView mTextViewChange;
    private TextView textismin;
    private TextView textkendisiralaman;

    private TextView rank1;
    private TextView rank2;
    private TextView rank3;
    private TextView rank1isim;
    private TextView rank1siirSayi;
    private TextView rank1gorulmeSayi;
    private TextView rank2isim;
    private TextView rank2SiirSayi;
    private TextView rank2gorulmeSayi;
    private TextView rank3isim;
    private TextView rank3SiirSayi;
    private TextView rank3gorulmeSayi;

    private TextView baslik;
    private String gorumleSayi;
    private String gunlukbegeni;


    // Raw JSON response from the server
    private String gelenlerJson = null;

    // JSON array
    private JSONArray gelenyorumlar = null;

    /**
     * The response is a JSON object whose "telriza" array holds rows with the keys below. Every
     * value is read with getString, so numeric codes are compared as strings.
     */
    private static final String TAG_ANAKISIM_YORUM = "telriza";
    private static final String TAG_KISI_GELEN_ID = "kisi_id";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KISI_GORULME = "gunlukokunma";
    private static final String TAG_KISI_BEGENI = "gunlukbegeni";

    private static final String TAG_KISI_TUY = "tuylevel";
    private static final String TAG_KISI_AKTIF_MI = "aktifmi";

    private static final String TAG_KISI_HEDIYE = "hediye";

    private static final String TAG_KISI_SIIR_SAYI = "gunluksiir";
    /**
     * Image view inside the dialog built by profilFotoGoster. It is reassigned each time a dialog
     * opens.
     */
    private ImageViewRounded foto;
    private ImageViewRounded kisifoto;
    /**
     * Id of the signed-in user from preferences. It is sent with both requests and compared with
     * the featured id to decide whether the profile button appears.
     */
    private String kisiid;
    private String kisiidGelen;
    private String kisiisim;
    private boolean isConnected;


    private String usertoken;
    /**
     * Ad flag from preferences: "1" means the ad-free layout and no AdView is created. onResume,
     * onPause and onDestroy check it before touching adView1.
     */
    private String reklamkontrol;
    private String neredengelindi;

    private AdView adView1;
    private AdRequest adRequest1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView, so the views inflate
        // with the night styles.
        SharedPreferences nightpref = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = nightpref.getString("nightmode", "0"); //0 is the default value.
        if(nightMode.equals("1"))
        {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        Telriza application = (Telriza) getApplication();


        // The default is an empty string, so a missing preference counts as ads enabled.
        SharedPreferences pref1 = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = pref1.getString("reklam", "");

        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.gunun_sairi_reklamsiz);
        } else {
            setContentView(R.layout.gunun_sairi);

        }

        setTitle(getText(R.string.gununhaftanin).toString());

        //Setting display options for topbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hidden until a response carries a known level, so no badge shows while the first request
        // is running.
        tuy = findViewById(R.id.imageView46);
        tuy.setVisibility(View.INVISIBLE);

        SharedPreferences prefdil = getSharedPreferences("dil", MODE_PRIVATE);
        String restoredText = prefdil.getString("dil", "");
        if (!restoredText.equals("")) {
            dilKontrol = restoredText;
        } else {

            dilKontrol = getText(R.string.dil).toString();
        }
        // The ad view is looked up and loaded only for the ad layout. With the ad-free flag set,
        // adView1 stays null, and the lifecycle methods check both the flag and null.
        if (!reklamkontrol.equals("1")) {
            adView1 = findViewById(R.id.adView);

            adRequest1 = new AdRequest.Builder()
                    .build();
            adView1.loadAd(adRequest1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // Every callback is empty, so ad events change no state on this screen.
            adView1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {


                }

                @Override
                public void onAdFailedToLoad(int errorCode) {


                }

                @Override
                public void onAdOpened() {


                }

                @Override
                public void onAdClosed() {


                }

                @Override
                public void onAdLeftApplication() {


                }
            });
        }

        // Empty-string defaults mean a user with no stored name, id or token still sends both
        // requests, with empty values in those fields.
        SharedPreferences pref9 = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = pref9.getString("isim", "");

        SharedPreferences pref10 = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = pref10.getString("poemiano", "");

        SharedPreferences prefToken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = prefToken.getString("usertoken", "");


        // Follow the listeners' assignments rather than the ids: rank1 gets the name, rank2 the
        // poem count, rank3 the view count and rank1isim the daily likes.
        rank1 = findViewById(R.id.textView5);
        rank2 = findViewById(R.id.textView79);
        rank3 = findViewById(R.id.textView75);
        rank1isim = findViewById(R.id.textView71);
        mTextViewChange = findViewById(R.id.mTextViewChange);
        baslik=findViewById(R.id.textView45);

        kisifoto = findViewById(R.id.user_profile_photo);

        // Not clickable until a response has been parsed. The click handler also guards against
        // idgelen and isim being null.
        kisifoto.setClickable(false);


        // The first load is always the daily view, with no progress dialog because md is still
        // null at this point.
        topOnAl();

        // Capture button clicks
        mTextViewChange.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The progress dialog is dismissed in the response or error listener of whichever
                // request is started below.
                md = new MaterialDialog.Builder(GununSairi.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // The label names the view a click switches to. After a daily load it reads the
                // weekly text, so a click fetches the weekly poet; after a weekly load it reads
                // the daily text and falls to topOnAl. Before any response, any label other than
                // the weekly text reloads the daily view.
                if (mTextViewChange.getText().toString().equals(getText(R.string.haftanins).toString())) {
                    getHaftanin();
                } else {
                    topOnAl();
                }


            }
        });


        kisifoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are set only while parsing a row, so taps before the first
                // successful response do nothing.
                if (idgelen != null && isim != null) {
                    profilFotoGoster(view, idgelen, isim);
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();


        // The ad view lifecycle is forwarded only when ads are enabled and the view was created.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.resume();
            }

        }
    }

    @Override
    protected void onPause() {

        // Pauses the ad before super.onPause, mirroring the resume order.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.pause();
            }

        }
        super.onPause();

    }

    @Override
    public void onBackPressed() {


        // Back always starts MainActivity and finishes this screen, rather than returning to
        // whichever screen opened it.
        Intent back = new Intent(GununSairi.this, MainActivity.class);
        startActivity(back);
        finish();

    }

    @Override
    protected void onDestroy() {
        // Releases the ad view before super.onDestroy; in ad-free mode there is nothing to
        // release.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.destroy();
            }

        }
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Nothing is inflated, so no menu items are added; returning true still lets the options
        // menu be shown.
        return true;
    }

    /**
     * Up navigation behaves like onBackPressed: it starts MainActivity, finishes this one and
     * returns true to mark the event handled.
     */
    public boolean onSupportNavigateUp() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {


        // For the home item the activity finishes; the event is still passed on to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            new Intent(this, MainActivity.class);

            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }


    public void main(String[] args) {
    }

    /**
     * Short toast centred on screen, used by both error listeners to show the R.string.noi
     * message.
     */
    private void displayToast(String message) {
        Toast toast = Toast.makeText(getBaseContext(), message,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }


    /**
     * Posts the user id, language and token to the daily endpoint and hands the request to
     * MySingleton at the end. Volley delivers the listener callbacks on the main thread, so they
     * update views directly.
     */
    private void topOnAl() {

        // Getting JSON Array from URL
        StringRequest jsonreq = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/gununSairiHediyeliG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                //If we are getting success from server
                gelenlerJson = s;
                // Volley hands the body here only for a successful response. Failures go to the
                // error listener, which closes the progress dialog and shows a message.
                if (gelenlerJson != null) {
                    // md is still null when this runs for the load started from onCreate, hence
                    // the check.
                    if (md != null)
                        md.dismiss();

                    // After a daily load the toggle offers the weekly view and the heading names
                    // the daily one. These change even if the body then fails to parse.
                    mTextViewChange.setVisibility(View.VISIBLE);
                    mTextViewChange.setText(getText(R.string.haftanins));
                    baslik.setText(getText(R.string.gununs));


                    // A malformed body or a missing key throws JSONException, which is only
                    // printed. Views already updated by earlier rows keep their values, and the
                    // dialog has already been closed.
                    try {
                        JSONObject yorumlar = new JSONObject(gelenlerJson);

                        // Getting JSON Array node
                        gelenyorumlar = yorumlar.getJSONArray(TAG_ANAKISIM_YORUM);

                    // Every row writes to the same fields and views, so with several rows only the
                    // last one stays on screen. An empty array leaves the texts, images and photo
                    // as they were, though the label and heading have already switched.
                    for (int i = 0; i < gelenyorumlar.length(); i++) {
                        JSONObject c = gelenyorumlar.getJSONObject(i);

                        // Storing JSON item in a Variable
                        isim= c.getString(TAG_KISI_ISIM);
                        siirSayi = c.getString(TAG_KISI_SIIR_SAYI);
                        gorumleSayi = c.getString(TAG_KISI_GORULME);
                        gunlukbegeni = c.getString(TAG_KISI_BEGENI);
                        idgelen = c.getString(TAG_KISI_GELEN_ID);
                        tuylevel = c.getString(TAG_KISI_TUY);
                        aktifmi = c.getString(TAG_KISI_AKTIF_MI);
                        hediye = c.getString(TAG_KISI_HEDIYE);


                        // Both gift images are hidden first for each row, so an inactive account,
                        // an empty gift or an unmatched code shows neither.
                        findViewById(R.id.imageView86).setVisibility(View.INVISIBLE);
                        findViewById(R.id.imageView81).setVisibility(View.INVISIBLE);
                        // Gifts appear only when aktifmi is exactly "1". Each known code selects
                        // one drawable; one code uses the second image view, imageView81, instead
                        // of imageView86.
                        if (aktifmi.equals("1")) {
                            ImageView hediyeyea = findViewById(R.id.imageView86);
                            ImageView hediyeyeMinik = findViewById(R.id.imageView81);

                            if (hediye.equals("9842993")) {

                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.gulkucuk);


                            } else if (hediye.equals("7639224")) {

                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.papatyakucuk);

                            } else if (hediye.equals("9922765")) {
                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.yoncakucuk);


                            } else if (hediye.equals("6622983")) {
                                hediyeyeMinik.setVisibility(View.VISIBLE);
                                hediyeyeMinik.setImageResource(R.drawable.cercevebuyuk);


                            } else if (hediye.equals("7676452")) {
                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.kalpkucuk);


                            } else if (hediye.equals("4346323")) {
                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.kupakucuk);


                            } else if (hediye.equals("3437754")) {
                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.turkbayragikucuk);


                            } else if (hediye.equals("8371662")) {
                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.caykucuk);


                            } else if (hediye.equals("7199264")) {
                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.kahvekucuk);


                            } else if (hediye.equals("6619288")) {
                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.nazarkucuk);


                            } else if (hediye.equals("2214452")) {


                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.yuzukkucuk);


                            } else if (hediye.equals("5546621")) {


                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.elmaskucuk);


                            } else if (hediye.equals("366125")) {

                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.cayvapurkucuk);


                            } else if (hediye.equals("2114553")) {
                                hediyeyea.setVisibility(View.VISIBLE);
                                hediyeyea.setImageResource(R.drawable.noelkucuk);


                            }


                        }

                        // Name, poem count, view count and daily likes, in that order, for the row
                        // being parsed.
                        rank1.setText(isim);
                        rank2.setText(siirSayi);
                        rank3.setText(gorumleSayi);

                        rank1isim.setText(gunlukbegeni);

                        // Enabled once idgelen and isim hold a row, so profile taps work from now
                        // on.
                        kisifoto.setClickable(true);
                        // The photo path uses the id as both folder and file name. The memory and
                        // network cache policies make Picasso skip its memory cache and the HTTP
                        // cache, so each load downloads the image again. The placeholder shows
                        // until the image arrives, and both callbacks do nothing.
                        Picasso.with(GununSairi.this)
                                .load("https://www.backend.example/telriza/telrizaProfilPhotos/" + idgelen + "/"+idgelen + ".jpg")
                                .placeholder(R.drawable.eses)
                                .resize(496, 496)
                                .centerCrop()
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .into(kisifoto, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });

                        // Levels "0" to "4" select the basic badges, and longer numeric codes
                        // select special ones. An unmatched value leaves tuy unchanged: it is
                        // still invisible on the first load, but after a toggle the previous
                        // poet's badge may remain.
                        if (tuylevel.equals("0")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.sairadayi);
                        } else if (tuylevel.equals("1")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.sairlogo);
                        } else if (tuylevel.equals("2")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.bronzsair);
                        } else if (tuylevel.equals("3")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.gumussair);
                        } else if (tuylevel.equals("4")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.altinsair);
                        } else if (tuylevel.equals("18776432")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.kristaltuymini);
                        } else if (tuylevel.equals("345236")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.altinelmasmini);
                        } else if (tuylevel.equals("6463345")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.poemiamini);
                        } else if (tuylevel.equals("3453215")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.granitmini);
                        } else if (tuylevel.equals("3345221")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.yaglimini);
                        } else if (tuylevel.equals("5563321")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.koyucicekmini);
                        } else if (tuylevel.equals("2233441")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.tasmini);
                        } else if (tuylevel.equals("6655441")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.ahsapmini);
                        } else if (tuylevel.equals("1412234")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.morciceklermini);
                        } else if (tuylevel.equals("1554433")) {
                            tuy.setVisibility(View.VISIBLE);
                            tuy.setImageResource(R.drawable.gecemavisimini);
                        }




                    }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            // Any network or HTTP error closes the dialog if one is open and shows a toast. The
            // label, heading and previous results stay as they were, so the user can tap the
            // toggle again.
            public void onErrorResponse(VolleyError volleyError) {
                //You can handle error here if you want
                if (md != null)
                    md.dismiss();
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            // Sent as form fields in the POST body. Both endpoints receive the same three fields.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters to request
                params.put("kisi_id_telriza", kisiid);
                params.put("dil", dilKontrol);

                params.put("token", usertoken);

                //returning parameter
                return params;
            }
        };

        // Queued asynchronously; this method returns before any listener runs.
        MySingleton.getmInstance(GununSairi.this).addToRequestque(jsonreq);
    }

    /**
     * Hides the keyboard, even for taps that are then ignored, and drops taps that come within 500
     * ms of the last accepted one. It then builds and shows an AlertDialog with the poet's photo,
     * a close button and, for other users, a profile button.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(GununSairi.this);
        // Example: with the last accepted tap at 10,000 ms elapsed, a tap at 10,300 ms gives 300,
        // which is under 500, so it returns; a tap at 10,600 ms gives 600 and opens the dialog.
        // Because lastClickTime starts at 0, the first tap passes once the device has been up
        // longer than 500 ms.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog supplies its own container through setView.
        View dialoglayout = inflater.inflate(R.layout.kisi_profil_alert, null);


        foto = dialoglayout.findViewById(R.id.imageView3);


        // Same uncached 496 by 496 centre-cropped photo load as the main view, here into the
        // dialog's image view.
        Picasso.with(GununSairi.this)
                .load("https://www.backend.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496, 496)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {


                    }
                });
        // The profile button is added only when the featured poet is someone other than the
        // signed-in user.
        if (!kisi_id_foto.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Records this screen as where the profile was opened from, using commit so
                    // the value is written before the profile activity starts. This screen then
                    // finishes.
                    SharedPreferences.Editor edittingan = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                    edittingan.putString("profilgecis", "gununsairi");
                    edittingan.commit();
                    Intent sohbet = new Intent(GununSairi.this, KisiProfilYeni.class);
                    sohbet.putExtra("kisi_id", kisi_id_foto);
                    sohbet.putExtra("kisi_isim", kisi_isim);
                    startActivity(sohbet);
                    finish();
                }
            });
        }
        // The positive button has an empty handler; AlertDialog closes itself on any button click.
        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.setView(dialoglayout);

        // Button views are available only after show(), so the colour changes below must come
        // after it.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // In night mode the window takes its colour from the current theme's alertbackground
        // attribute, and the button texts are recoloured.
        if (alertDialog.getWindow() != null) {
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = getTheme();
                theme.resolveAttribute(R.attr.alertbackground, typedValue, true);

                colorFromTheme = typedValue.data;

                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button button3 = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Below API 20 the button texts are set to black; from API 20 on they are set to
                // white.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    positiveButton.setTextColor(Color.BLACK);
                    button3.setTextColor(Color.BLACK);
                } else {
                    positiveButton.setTextColor(Color.WHITE);
                    button3.setTextColor(Color.WHITE);
                }
            }
        }

    }

    /**
     * Same request and parsing as topOnAl, but against the weekly endpoint. The toggle label and
     * heading are swapped: the label offers the daily view and the heading names the weekly one.
     */
    private void getHaftanin() {

        // Getting JSON Array from URL
        StringRequest jsonreq = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/getHaftaninSairi.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                //If we are getting success from server
                gelenlerJson = s;
                // Volley passes only successful bodies here; failures go to the error listener
                // below.
                if (gelenlerJson != null) {
                    mTextViewChange.setVisibility(View.VISIBLE);
                    mTextViewChange.setText(getText(R.string.gununs));

                    baslik.setText(getText(R.string.haftanins));

                    // md is set by the toggle click just before this method is called, and that
                    // click is the only caller.
                    md.dismiss();

                    // Parsing repeats topOnAl's row handling exactly, so keep both copies in step
                    // when changing keys, gift codes or level codes.
                    try {
                        JSONObject yorumlar = new JSONObject(gelenlerJson);

                        // Getting JSON Array node
                        gelenyorumlar = yorumlar.getJSONArray(TAG_ANAKISIM_YORUM);

                        // As in topOnAl, the last row wins, and an empty array leaves the previous
                        // poet's details on screen under the new heading.
                        for (int i = 0; i < gelenyorumlar.length(); i++) {
                            JSONObject c = gelenyorumlar.getJSONObject(i);

                            // Storing JSON item in a Variable
                            isim= c.getString(TAG_KISI_ISIM);
                            siirSayi = c.getString(TAG_KISI_SIIR_SAYI);
                            gorumleSayi = c.getString(TAG_KISI_GORULME);
                            gunlukbegeni = c.getString(TAG_KISI_BEGENI);
                            idgelen = c.getString(TAG_KISI_GELEN_ID);
                            tuylevel = c.getString(TAG_KISI_TUY);
                            aktifmi = c.getString(TAG_KISI_AKTIF_MI);
                            hediye = c.getString(TAG_KISI_HEDIYE);

                            // Gift images are reset for each row before the new code is checked.
                            findViewById(R.id.imageView86).setVisibility(View.INVISIBLE);
                            findViewById(R.id.imageView81).setVisibility(View.INVISIBLE);


                            // Same gift rule: shown only for aktifmi "1", with one code using
                            // imageView81 instead of imageView86.
                            if (aktifmi.equals("1")) {
                                ImageView hediyeyea = findViewById(R.id.imageView86);
                                ImageView hediyeyeMinik = findViewById(R.id.imageView81);

                                if (hediye.equals("9842993")) {

                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.gulkucuk);


                                } else if (hediye.equals("7639224")) {

                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.papatyakucuk);

                                } else if (hediye.equals("9922765")) {
                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.yoncakucuk);


                                } else if (hediye.equals("6622983")) {
                                    hediyeyeMinik.setVisibility(View.VISIBLE);
                                    hediyeyeMinik.setImageResource(R.drawable.cercevebuyuk);


                                } else if (hediye.equals("7676452")) {
                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.kalpkucuk);


                                } else if (hediye.equals("4346323")) {
                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.kupakucuk);


                                } else if (hediye.equals("3437754")) {
                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.turkbayragikucuk);


                                } else if (hediye.equals("8371662")) {
                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.caykucuk);


                                } else if (hediye.equals("7199264")) {
                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.kahvekucuk);


                                } else if (hediye.equals("6619288")) {
                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.nazarkucuk);


                                } else if (hediye.equals("2214452")) {


                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.yuzukkucuk);


                                } else if (hediye.equals("5546621")) {


                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.elmaskucuk);


                                } else if (hediye.equals("366125")) {

                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.cayvapurkucuk);


                                } else if (hediye.equals("2114553")) {
                                    hediyeyea.setVisibility(View.VISIBLE);
                                    hediyeyea.setImageResource(R.drawable.noelkucuk);


                                }


                            }
                            // Same mapping as the daily view: name, poem count, view count, daily
                            // likes.
                            rank1.setText(isim);
                            rank2.setText(siirSayi);
                            rank3.setText(gorumleSayi);

                            rank1isim.setText(gunlukbegeni);

                            // Lets the photo tap open the dialog for this row's id and name.
                            kisifoto.setClickable(true);

                            // Same uncached photo load as in topOnAl, built from the weekly poet's
                            // id.
                            Picasso.with(GununSairi.this)
                                    .load("https://www.backend.example/telriza/telrizaProfilPhotos/" + idgelen + "/"+idgelen + ".jpg")
                                    .placeholder(R.drawable.eses)
                                    .resize(496, 496)
                                    .centerCrop()
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                    .into(kisifoto, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });

                            // Same level codes as the daily view; an unmatched value keeps
                            // whatever badge was shown before.
                            if (tuylevel.equals("0")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.sairadayi);
                            } else if (tuylevel.equals("1")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.sairlogo);
                            } else if (tuylevel.equals("2")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.bronzsair);
                            } else if (tuylevel.equals("3")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.gumussair);
                            } else if (tuylevel.equals("4")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.altinsair);
                            } else if (tuylevel.equals("18776432")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.kristaltuymini);
                            } else if (tuylevel.equals("345236")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.altinelmasmini);
                            } else if (tuylevel.equals("6463345")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.poemiamini);
                            } else if (tuylevel.equals("3453215")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.granitmini);
                            } else if (tuylevel.equals("3345221")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.yaglimini);
                            } else if (tuylevel.equals("5563321")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.koyucicekmini);
                            } else if (tuylevel.equals("2233441")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.tasmini);
                            } else if (tuylevel.equals("6655441")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.ahsapmini);
                            } else if (tuylevel.equals("1412234")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.morciceklermini);
                            } else if (tuylevel.equals("1554433")) {
                                tuy.setVisibility(View.VISIBLE);
                                tuy.setImageResource(R.drawable.gecemavisimini);
                            }




                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            // Same handling as topOnAl's error listener: close the dialog and show the toast.
            public void onErrorResponse(VolleyError volleyError) {
                //You can handle error here if you want
                if (md != null)
                    md.dismiss();
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            // The same three POST fields as the daily request.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters to request
                params.put("kisi_id_telriza", kisiid);
                params.put("dil", dilKontrol);


                params.put("token", usertoken);

                //returning parameter
                return params;
            }
        };

        // Queued through the same MySingleton call as topOnAl.
        MySingleton.getmInstance(GununSairi.this).addToRequestque(jsonreq);
    }

    /**
     * Static and takes any Activity. It hides the soft keyboard using the focused view's window
     * token, and when nothing has focus, a new unattached View supplies the token instead.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View f = activity.getCurrentFocus();
        if (null == f) f = new View(activity);
        inputMethodManager.hideSoftInputFromWindow(f.getWindowToken(), 0);
    }


}
