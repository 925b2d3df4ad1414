/*
 * Shows another user's read-only "about" profile: city, birthday, education, relationship status,
 * up to six hashtag labels and a rank. onCreate applies the night theme, then reads the viewer's
 * id, token and ad setting from SharedPreferences and the viewed person's id and name from the
 * intent extras. It optionally loads an interstitial ad and then calls getInfos, which POSTs to
 * the server through the MySingleton queue. The response listener hides the progress bar, shows
 * the main layout, loads the profile photo with Picasso and fills the views from the JSON; the
 * error listener only swaps those two views. Back and up both reopen KisiProfilYeni with the same
 * two extras and finish this screen, and onDestroy flips adControl so an ad that loads late is not
 * shown.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.nekocode.badge.BadgeDrawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HakkindaKisiProfil extends AppCompatActivity {


    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Key of the JSON array in the server response whose elements carry the profile fields named
     * by the TAG_ constants below.
     */
    private static final String TAG_ANAKISIM = "telrizaHakkinda";
    /**
     * Holds the array parsed from the latest successful response; it is replaced on each parse.
     */
    private JSONArray gelenkayitlar = null;

    private static final String TAG_SEHIR = "sehir";
    private static final String TAG_DOGUM = "dogumtarihi";
    private static final String TAG_ILISKI = "iliski";
    private static final String TAG_EGITIM = "egitim";
    private static final String TAG_FIRST = "first_label";
    private static final String TAG_SECOND = "second_label";
    private static final String TAG_THIRD = "third_label";
    private static final String TAG_FOURTH = "fourth_label";
    private static final String TAG_FIFTH = "fifth_label";
    private static final String TAG_SIXTH = "sixth_label";
    private static final String TAG_RANK = "rank";

    /**
     * kisiid and usertoken identify the viewer and go into the request parameters. kisiidGelen and
     * kisiGelenisim come from the intent, feed the photo URL and name view, and are handed back to
     * KisiProfilYeni on navigation. reklamkontrol equal to "1" turns ads off.
     */
    private String kisiid,usertoken,kisiisim,kisiidGelen,kisiGelenisim,reklamkontrol;
    private RelativeLayout mainrel;
    /**
     * The six labels start as "" so the label chain can compare them safely, while rank and the
     * four text fields stay null until a response is parsed.
     */
    private String firstLabel = "",secondLabel="",thirdLabel="",fourthlabel="",fifthlabel="",sixthlabel="",rank,sehir,dogum,iliski,egitim;
    private EditText editsehir, birthday, editegitim;

    private ImageViewRounded user_profile_photo;
    /**
     * Label views that addLabel makes visible and fills, one per non-empty label, in
     * first-to-sixth order.
     */
    private TextView mTextViewLabelFirst,
            mTextViewLabelSecond,
            mTextViewLabelThird,
            mTextViewLabelFour,
            mTextViewLabelFive,
            mTextViewLabelSix,iliskial,user_rank,user_profile_name;
    private EditText mEditTextAddLabel;
    private ImageView mImageViewAddLabel,mImageViewRemove;

    private int colorFromTheme;
    private int colorFromTheme2;
    private boolean isConnected;
    private MaterialDialog md;
    private String[] KUFURLER;
    /**
     * Stays "0" while the activity is alive and becomes "1" in onDestroy when ads are on;
     * onAdLoaded shows the ad only while it is "0".
     */
    private String adControl = "0";
    private InterstitialAd gecisReklam;
    private ProgressBar progressbar;
    /**
     * Raw response body from getInfos; getInfos decides between the "no data" branch and JSON
     * parsing from it.
     */
    private String gelenlerJson = null;
    private String nightMode;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate and setContentView, or the layout would
        // inflate with the default theme.
        SharedPreferences prefNight = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = prefNight.getString("nightmode", "0");


        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hakkinda_kisi_profil);


        setTitle(getText(R.string.hakkimda).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        editsehir = findViewById(R.id.mEditTextAddLabel);

        birthday = findViewById(R.id.editText33);

        editegitim = findViewById(R.id.mEditTextAddOkul);


        iliskial = findViewById(R.id.mTextViewiliski);

        mTextViewLabelFirst = findViewById(R.id.mTextViewLabelFirst);
        mTextViewLabelSecond = findViewById(R.id.mTextViewLabelSecond);
        mTextViewLabelThird = findViewById(R.id.mTextViewLabelThird);
        mTextViewLabelFour = findViewById(R.id.mTextViewLabelFour);
        mTextViewLabelFive = findViewById(R.id.mTextViewLabelFive);
        mTextViewLabelSix = findViewById(R.id.mTextViewLabelSix);



        user_rank = findViewById(R.id.user_rank);




        user_profile_name = findViewById(R.id.user_profile_name);

        progressbar = findViewById(R.id.progressbar);
        mainrel = findViewById(R.id.relid);



        user_profile_photo = findViewById(R.id.user_profile_photo);

        // Missing preferences fall back to "", and those empty strings are still sent as request
        // parameters.
        SharedPreferences prefId = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = prefId.getString("poemiano", "");


        SharedPreferences prefToken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = prefToken.getString("usertoken", "");

        SharedPreferences prefIsim = getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = prefIsim.getString("isim", "");

        SharedPreferences scoreSettings10178101 = getSharedPreferences("sharedreklam", Context.MODE_PRIVATE);
        reklamkontrol = scoreSettings10178101.getString("reklam", "");

        // The extras are read once here; kisiidGelen is then used in the request, in the photo URL
        // and when navigating back.
        Intent intent = getIntent();
        kisiidGelen = intent.getStringExtra("kisi_id");
        kisiGelenisim = intent.getStringExtra("kisi_isim");


        gecisReklam = new InterstitialAd(HakkindaKisiProfil.this);
        gecisReklam.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        // Interstitial ad, shown as soon as it loads unless ads are disabled
        if (!reklamkontrol.equals("1")) {
            AdRequest adRequest3 = new AdRequest.Builder().build();
            gecisReklam.loadAd(adRequest3);

            // The listener shows the ad from onAdLoaded, so the ad appears whenever loading
            // finishes, possibly after the profile data has already been drawn.
            gecisReklam.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // adControl is set to "1" in onDestroy, so an ad whose load completes after
                    // the user has left this screen is not shown.
                    if (adControl != null) {
                        if (adControl.equals("0")) {
                            if (gecisReklam.isLoaded()) {
                                gecisReklam.show();
                            }

                        }
                    }


                }


                @Override
                public void onAdClosed() {
                }
            });
        }

        // The data arrives asynchronously, so right after this call the progress bar is still
        // visible and the views are empty.
        getInfos();





    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed already finishes the activity; the intent below then opens the
        // previous profile screen again for the same person, passing the same id and name.
        super.onBackPressed();
        Intent intent = new Intent(this, KisiProfilYeni.class);
        intent.putExtra("kisi_id", kisiidGelen);
        intent.putExtra("kisi_isim", kisiGelenisim);
        startActivity(intent);
        finish();

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Same as onBackPressed: the up arrow reopens KisiProfilYeni for the viewed person instead
        // of relying on the back stack, and returns true to mark the event handled.
        Intent intent = new Intent(this, KisiProfilYeni.class);
        intent.putExtra("kisi_id", kisiidGelen);
        intent.putExtra("kisi_isim", kisiGelenisim);
        startActivity(intent);
        finish();
        return true;
    }



    /**
     * If nothing has focus, a new View is used so getWindowToken can be called without a null
     * check.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();

        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Makes the view visible and replaces its text with a span holding a single-text badge drawn
     * in colorPrimary with "#" prefixed, so the label "music" appears as a "#music" badge.
     */
    private void addLabel(TextView textViewLabel, String label) {
        textViewLabel.setVisibility(View.VISIBLE);

        int color = ContextCompat.getColor(HakkindaKisiProfil.this, R.color.colorPrimary);

        textViewLabel.setText(new SpannableString(new BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .badgeColor(color)
                .textSize(50)
                .text1("#" + label)
                .build().toSpannable()));
    }

    private void getInfos() {

        // Volley delivers both listeners on the main thread, which is why they can touch the views
        // directly.
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/getHakkindaKisiProfil.php"
                , new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                // Three outcomes follow: a null body, the literal "0" (treated as no profile
                // data), or JSON to parse.
                gelenlerJson = response;

                // The null and "0" branches do the same thing: they hide the rank and set all four
                // fields to the "belirtilmemis" string.
                if (gelenlerJson == null) {
                    progressbar.setVisibility(View.GONE);
                    mainrel.setVisibility(View.VISIBLE);
                    user_rank.setVisibility(View.INVISIBLE);

                    // The photo URL repeats the viewed id as both folder and file name, so id 42
                    // loads .../telrizaProfilPhotos/42/42.jpg. The placeholder stays when loading
                    // fails because both callbacks are empty, and the image is resized to 496 by
                    // 496 and center-cropped.
                    Picasso.with(HakkindaKisiProfil.this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + kisiidGelen + "/" + kisiidGelen + ".jpg").placeholder(R.drawable.eses).resize(496, 496).centerCrop().into(user_profile_photo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

                    user_profile_name.setText(kisiGelenisim);
                    editsehir.setText(getText(R.string.belirtilmemis));
                    birthday.setText(getText(R.string.belirtilmemis));
                    editegitim.setText(getText(R.string.belirtilmemis));
                    iliskial.setText(getText(R.string.belirtilmemis));
                }
                else if (gelenlerJson.equals("0")) {
                    progressbar.setVisibility(View.GONE);
                    mainrel.setVisibility(View.VISIBLE);
                    user_rank.setVisibility(View.INVISIBLE);

                    Picasso.with(HakkindaKisiProfil.this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + kisiidGelen + "/" + kisiidGelen + ".jpg").placeholder(R.drawable.eses).resize(496, 496).centerCrop().into(user_profile_photo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

                    user_profile_name.setText(kisiGelenisim);
                    editsehir.setText(getText(R.string.belirtilmemis));
                    birthday.setText(getText(R.string.belirtilmemis));
                    editegitim.setText(getText(R.string.belirtilmemis));
                    iliskial.setText(getText(R.string.belirtilmemis));
                }
                else {
                    progressbar.setVisibility(View.GONE);
                    mainrel.setVisibility(View.VISIBLE);


                    // In the data branch the rank view is left visible because it may be filled
                    // below.
                    Picasso.with(HakkindaKisiProfil.this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + kisiidGelen + "/" + kisiidGelen + ".jpg").placeholder(R.drawable.eses).resize(496, 496).centerCrop().into(user_profile_photo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                    user_profile_name.setText(kisiGelenisim);


                    JSONObject jsonobj = null;
                    // Any JSONException, whether from a malformed body or a missing key, jumps to
                    // the catch. The views already set keep their values, so the progress bar is
                    // gone and the photo and name are shown, while the remaining fields stay as
                    // they were.
                    try {
                        jsonobj = new JSONObject(gelenlerJson);
                        gelenkayitlar = jsonobj.getJSONArray(TAG_ANAKISIM);


                        // Each iteration overwrites the same fields, so with several elements only
                        // the last element's values reach the views.
                        for (int i = 0; i < gelenkayitlar.length(); i++) {
                            JSONObject new_mesage_array = gelenkayitlar.getJSONObject(i);

                            sehir = new_mesage_array.getString(TAG_SEHIR);
                            dogum = new_mesage_array.getString(TAG_DOGUM);
                            iliski = new_mesage_array.getString(TAG_ILISKI);
                            egitim = new_mesage_array.getString(TAG_EGITIM);
                            firstLabel = new_mesage_array.getString(TAG_FIRST);
                            secondLabel = new_mesage_array.getString(TAG_SECOND);
                            thirdLabel = new_mesage_array.getString(TAG_THIRD);
                            fourthlabel = new_mesage_array.getString(TAG_FOURTH);
                            fifthlabel = new_mesage_array.getString(TAG_FIFTH);
                            sixthlabel = new_mesage_array.getString(TAG_SIXTH);
                            rank = new_mesage_array.getString(TAG_RANK);
                        }
                        // An empty string from the server shows the "belirtilmemis" text instead
                        // of a blank field; the same rule applies to birthday and education.
                        if (!sehir.equals("")) {
                            editsehir.setText(sehir);
                        }
                        else {
                            editsehir.setText(getText(R.string.belirtilmemis));
                        }

                        if (!dogum.equals("")) {
                            birthday.setText(dogum);
                        }
                        else {
                            birthday.setText(getText(R.string.belirtilmemis));
                        }

                        if (!egitim.equals("")) {
                            editegitim.setText(egitim);
                        }
                        else {
                            editegitim.setText(getText(R.string.belirtilmemis));
                        }

                        // The relationship status is a code: "0" means not specified, "1" selects
                        // iliskisivar and "2" selects iliskisiyok. Any other value leaves
                        // iliskial's text unchanged.
                        if (iliski.equals("0")) {
                            iliskial.setText(getText(R.string.belirtilmemis));
                        }
                        else if (iliski.equals("1")) {
                            iliskial.setText(getText(R.string.iliskisivar));
                        }
                        else if (iliski.equals("2")) {
                            iliskial.setText(getText(R.string.iliskisiyok));
                        }


                        // Labels are shown in order; an empty one ends the chain
                        if (!firstLabel.equals("")) {
                            // For labels "a", "", "b", only "#a" is shown. The third label is
                            // never checked because the second one is empty, and those views keep
                            // their layout state.
                            addLabel(mTextViewLabelFirst, firstLabel);
                            if (!secondLabel.equals("")) {
                                addLabel(mTextViewLabelSecond, secondLabel);
                                if (!thirdLabel.equals("")) {
                                    addLabel(mTextViewLabelThird, thirdLabel);
                                    if (!fourthlabel.equals("")) {
                                        addLabel(mTextViewLabelFour, fourthlabel);
                                        if (!fifthlabel.equals("")) {
                                            addLabel(mTextViewLabelFive, fifthlabel);
                                            if (!sixthlabel.equals("")) {
                                                addLabel(mTextViewLabelSix, sixthlabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A rank of "7" shows as the siralama text followed by " #7"; an empty
                        // rank leaves user_rank untouched.
                        if (!rank.equals("")) {
                            user_rank.setText(getText(R.string.siralama).toString() + " #" + rank);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }



            }


        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or server error only the loading state changes, so the layout
                // appears with no photo, name or fields and no message.
                progressbar.setVisibility(View.GONE);
                mainrel.setVisibility(View.VISIBLE);

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();


                params.put("kisi_id_telriza", kisiid);
                params.put("other_user", kisiidGelen);
                params.put("token", usertoken);

                return params; }
        };

        // The request is queued on the queue held by MySingleton rather than on a queue owned by
        // this activity.
        MySingleton.getmInstance(HakkindaKisiProfil.this).addToRequestque(stringRequest1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {



        // Returning false means no options menu is shown for this screen.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The flag is changed only when ads are enabled, because that is the only case in which
        // the ad listener was registered.
        if (!reklamkontrol.equals("1")) {
            adControl = "1";
        }

        super.onDestroy();
    }
}
