/*
 * Lets the user write a poem with a title, then hands it to CreateWallpaperPage to become a
 * wallpaper, along with up to three hashtag labels, one tagged user found by a server search, a
 * feeling, a language and an optional paid "featured" flag. onCreate applies the saved night-mode
 * theme, reads the user's id, name and token from shared preferences, prefills fields from intent
 * extras, wires the listeners, connects the Play Billing client and calls checkOneCikarim. That
 * server reply unlocks the featured checkbox and fills wallpaperCheck, which the add menu action
 * needs before it will submit. Label slots, tagged user, checkKontrol, oneCikarilsinMi and
 * wallpaperCheck are shared fields written by callbacks and read when the poem is submitted.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.nekocode.badge.BadgeDrawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.apradanas.prismoji.PrismojiManager;
import com.apradanas.prismoji.one.PrismojiOneProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateWallpaperPoem extends AppCompatActivity {

   /**
    * Poem body field. On submit it must hold at least 50 characters, and its text is passed
    * through WordFilter before it is sent on.
    */
   private EditText siir;
   private EditText editTextBaslik;
   /**
    * Filled from the title field just before CreateWallpaperPage is started.
    */
   private String baslik;
   /**
    * Featured checkbox. It starts unchecked and cannot be clicked until the checkOneCikarim reply
    * makes it clickable and attaches its click handler.
    */
   private CheckBox check;
   private CheckBox checkCopyright;

    private String dil;
    /**
     * Language code sent as the "dil" extra. It starts from the saved "dil" preference or the
     * resource language, then follows the language spinner.
     */
    private String dilKontrol = "";

   /**
    * title, poem and the three *_label fields are set only when the incoming intent carries a
    * "title" extra.
    */
   private String title;
    private String poem;
    private String first_label;
    private String second_label;
    private String third_label;
   private TextView textviewCopyright;
   private String kisiisim;
   private String kisiid;
    private Spinner mSpinnerFeels;
    private EditText mEditTextAddLabel;
    private ImageView mImageViewAddLabel;
    private ImageView mImageViewRemove;
    private TextView mTextViewLabelFirst;
    private TextView mTextViewLabelSecond;
    private TextView mTextViewLabelThird;
    private TextView textViewAddKisilabel;
    private ImageView imageViewremovelabel;
    /**
     * Label texts sent on submit. An empty string means the slot is free; the add and remove
     * handlers decide which slot to use from the TextViews' text, not from these fields.
     */
    private String firstLabel = "";
    private String secondLabel = "";
    private String thirdLabel = "";
    private EditText mEditTextAddUser;
    /**
     * Result list inside the user-search dialog. A click on a row reads dataArrayKonusmalar at the
     * same index.
     */
    private ListView lvforbildirim;
    /**
     * The user-search dialog. It is kept so that picking a result can dismiss it.
     */
    private AlertDialog alert;
    private ProgressBar progressBar2;
    /**
     * Search text captured when a request is built and read later in that request's getParams.
     */
    private String isimAranacak;
    /**
     * Word list loaded from resources in onCreate and used by WordFilter for both labels and poem
     * text.
     */
    private String [] KUFURLER;

    /**
     * Tagged user chosen from the search dialog. Both values are empty when no user is tagged and
     * are sent as the label_user extras.
     */
    private String labelKisiisim = "";
    private String labelkisiid = "";

    /**
     * Background colour resolved from the alertbackground theme attribute each time a dialog is
     * shown in night mode.
     */
    private  int colorFromTheme;
    private int colorFromTheme2;

    /**
     * JSON keys of the user-search reply: an array under "poeticusers", where each entry has a
     * name, a sentence, an id and two "tuy" values.
     */
    private static final String TAG_ANAKISIM = "poeticusers";
    private static final String TAG_KISI_ISIM = "isim";
    private static final String TAG_KISI_C = "cumle";
    private static final String TAG_KISI_GELEN_ID = "kisi_id_gelen";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_KISI_OZEL_TUY = "ozeltuy";
    /**
     * Scratch values overwritten for each entry while a search reply is parsed.
     */
    private String idgelen;
   private String isimGelen;
   private String cumle;
    private String tuy;
    private String ozeltuy;
    private String gelenlerJson = null;
    private JSONArray gelenyorumlar = null;
    /**
     * Rebuilt for every matching entry in a reply, and null until the first result arrives. Code
     * that clears the list therefore checks for null or emptiness before notifying it.
     */
    private SairAraArrayAdapter adapterkisiara;
    /**
     * Backing list for the search results. Every reply clears it and refills it, so list positions
     * always match the rows currently shown.
     */
    ArrayList<SairAraData> dataArrayKonusmalar;
    SairAraData prepare_data_konusmalar;
    private String usertoken;

    /**
     * "evet" or "hayir". Submit sends oneCikarilsinMi "1" only when this is "evet" and the
     * featured box is also checked.
     */
    private String oneCikarilsinMi = "hayir";
    /**
     * Status from the server check: "0", "1" or "2". The initial "5" matches none of the click
     * branches.
     */
    private String checkKontrol = "5";
    /**
     * "1" selects the night theme and makes every dialog here take the theme background and white
     * button text.
     */
    private String nightMode;

    /**
     * Second part of the checkOneCikarim reply. It stays null until a reply arrives, or when the
     * reply has no separator, and submit is held back while it is null.
     */
    private String wallpaperCheck;

    /**
     * Position chosen in the feelings spinner, sent as a string in the "feel_state" extra.
     */
    private int feelsState = 0;


    /**
     * Created in onCreate with a purchases listener. onDestroy ends its connection if it is ready.
     */
    private BillingClient mBillingClient;
    private MaterialDialog progressDialog;
    private String[] diller;
    private String[] feels;

    // The Maximum time interval is set to 1 second
    // so if your activity items clicked while 1 second
    // these occurrences ignored
    private static final long MAX_CLICK_INTERVAL=1000;
    // Here it keeps the last click time stamp as long
    public static long lastClickTime;




    /**
     * Sets up the screen. Everything it reads from preferences and intent extras must be in place
     * before the listeners it registers can fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so that the layout is
        // inflated with the night colours.
        SharedPreferences prefs =   getSharedPreferences("nightmode",  Context.MODE_PRIVATE);
        nightMode = prefs.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            this.setTheme(R.style.AppThemeNight);

        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_wallpaper_poem_before);

        // Registers the emoji provider with the Prismoji library for this process.
        PrismojiManager.install(new PrismojiOneProvider());

        setTitle(getText(R.string.siirr).toString());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The user's id, name and token default to empty strings. They are sent with every server
        // request made here.
        SharedPreferences id_kontrol = getSharedPreferences("sharedpoemiaid",  Context.MODE_PRIVATE);
        kisiid = id_kontrol.getString("poemiano", "");

        SharedPreferences isimm_prefIS = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = isimm_prefIS.getString("isim", "");

        SharedPreferences sharedusertoken = getSharedPreferences("usertoken",  Context.MODE_PRIVATE);
        usertoken = sharedusertoken.getString("usertoken", "");

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        mEditTextAddLabel = findViewById(R.id.mEditTextAddLabel);
        mImageViewAddLabel = findViewById(R.id.mImageViewAddLabel);
        mImageViewRemove = findViewById(R.id.mImageViewRemove);
        mTextViewLabelFirst = findViewById(R.id.mTextViewLabelFirst);
        mTextViewLabelSecond = findViewById(R.id.mTextViewLabelSecond);
        mTextViewLabelThird = findViewById(R.id.mTextViewLabelThird);
        textViewAddKisilabel = findViewById(R.id.textViewAddKisilabel);

        mSpinnerFeels = findViewById(R.id.mSpinnerFeels);
        feels = getResources().getStringArray(R.array.feels);

        // The adapter's positions follow R.array.feels, and the listener stores the selected
        // position directly.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, feels);
        mSpinnerFeels.setAdapter(adapter2);
        mSpinnerFeels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                feelsState = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dataArrayKonusmalar = new ArrayList<SairAraData>();

        editTextBaslik = findViewById(R.id.editText1);
        siir = findViewById(R.id.editText2);

        Intent intent = getIntent();

        // Fields are prefilled only when a "title" extra exists. The nested checks display labels
        // in order and stop at the first empty one, so a label never shows in a later slot while
        // an earlier slot is blank.
        if (intent != null && intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title");
            poem = intent.getStringExtra("poem");

            first_label = intent.getStringExtra("first_label");
            second_label = intent.getStringExtra("second_label");
            third_label = intent.getStringExtra("third_label");
            // kept where the share reads them, or a second share would lose them
            firstLabel = first_label;
            secondLabel = second_label;
            thirdLabel = third_label;

            // Calling addLabel here also clears mEditTextAddLabel, which is still empty at this
            // point.
            if (!first_label.equals("")) {
                addLabel(mTextViewLabelFirst, first_label);

                if (!second_label.equals("")) {
                    addLabel(mTextViewLabelSecond, second_label);

                    if (!third_label.equals("")) {
                        addLabel(mTextViewLabelThird, third_label);
                    }
                }
            }

            editTextBaslik.setText(title);
            siir.setText(poem);
        }





        checkCopyright = findViewById(R.id.checkBox5);
        checkCopyright.setChecked(false);

        textviewCopyright = findViewById(R.id.textView127);

        // Spinner positions 0 to 4 stand for tr, en, hi, ar and fr. This mapping is repeated in
        // three places below, and it must match the order of R.array.diller in all of them.
        Spinner spinnerDil = findViewById(R.id.spinnerdil);
        diller = getResources().getStringArray(R.array.diller);
        spinnerDil.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, diller));


        SharedPreferences getDilShare = getSharedPreferences("dil",  Context.MODE_PRIVATE);
        String dilGelen = getDilShare.getString("dil", "");


        // A saved language preference takes priority over the resource language. If the code is
        // not one of the five known ones, the spinner keeps its default position while dilKontrol
        // still holds that code.
        if (!dilGelen.equals("")) {

            if (dilGelen.equals("tr")) {
                spinnerDil.setSelection(0);
            } else if (dilGelen.equals("en")) {
                spinnerDil.setSelection(1);
            } else if (dilGelen.equals("hi")) {
                spinnerDil.setSelection(2);
            } else if (dilGelen.equals("ar")) {
                spinnerDil.setSelection(3);
            } else if (dilGelen.equals("fr")) {
                spinnerDil.setSelection(4);
            }

         dilKontrol = dilGelen;
        } else {
            dilKontrol = getText(R.string.dil).toString();

            if (dilKontrol.equals("tr")) {
                spinnerDil.setSelection(0);
            } else if (dilKontrol.equals("en")) {
                spinnerDil.setSelection(1);
            } else if (dilKontrol.equals("hi")) {
                spinnerDil.setSelection(2);
            } else if (dilKontrol.equals("ar")) {
                spinnerDil.setSelection(3);
            } else if (dilKontrol.equals("fr")) {
                spinnerDil.setSelection(4);
            }

        }

        // Turns the chosen spinner position back into the same two-letter codes, so dilKontrol
        // always reflects the last selection.
        spinnerDil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
               if (position == 0) {
                   dilKontrol = "tr";
               } else if (position == 1) {
                   dilKontrol = "en";
               } else if (position == 2) {
                   dilKontrol = "hi";
               } else if (position == 3) {
                   dilKontrol = "ar";
               }
                else if (position == 4) {
                    dilKontrol = "fr";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        checkCopyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCopyright.isChecked()) {

                    textviewCopyright.setText(kisiisim);

                } else {

                    textviewCopyright.setText("");

                }
            }
        });

        siir.setGravity(Gravity.LEFT);
        editTextBaslik.setGravity(Gravity.LEFT);



        // The box cannot be clicked yet; the checkOneCikarim reply turns clicking back on.
        check = findViewById(R.id.checkBox2);
        check.setChecked(false);
        check.setFocusable(false);
        check.setClickable(false);

        // Purchases listener. Every purchase in the PURCHASED state is consumed, the box is
        // checked, the featured flag is set, and checkKontrol becomes "0" so that later clicks
        // only mark the flag. It then shows a progress dialog and posts the user's id and token to
        // the server. Pending or other states are skipped.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase purchase : list) {
                            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                continue;
                            }
                            handlePurchase(purchase);
                            check.setChecked(true);
                            oneCikarilsinMi = "evet";
                            checkKontrol = "0";

                            progressDialog = new MaterialDialog.Builder(CreateWallpaperPoem.this)
                                    .content(getText(R.string.lutfenbekleyin).toString())
                                    .widgetColorRes(R.color.colorPrimaryDark)
                                    .progress(true, 0)
                                    .show();

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/telrizaStoreOneCikarAlDevamG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // This is the only place the progress dialog is
                                            // dismissed after a purchase.
                                            progressDialog.dismiss();

                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {

                                        }
                                    }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();

                                    params.put("kisi_id", kisiid);
                                    params.put("token", usertoken);

                                    return params;
                                }
                            };

                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    0,
                                    1,
                                    1
                            ));

                            // Sent through MySingleton's request queue; the reply arrives on
                            // Volley's listener thread callback.
                            MySingleton.getmInstance(CreateWallpaperPoem.this).addToRequestque(stringRequest);
                        }
                    }
                }).build();
        // Starts the billing connection now, so that it can be ready by the time a purchase is
        // launched from the featured checkbox.
        establishConnection();




        imageViewremovelabel = findViewById(R.id.imageviewkisisil);

        // Clears the tagged user. After this the label_user extras are sent as empty strings and
        // the prompt text comes back.
        imageViewremovelabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            labelkisiid = "";
            labelKisiisim = "";
            textViewAddKisilabel.setText(getText(R.string.kisietiketle).toString());
            imageViewremovelabel.setVisibility(View.INVISIBLE);

            }
        });

        // Opens a dialog for finding a user to tag. Each click inflates a new view, so the list,
        // progress bar and input fields refer to the most recently opened dialog.
        textViewAddKisilabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateWallpaperPoem.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View view = inflater.inflate(R.layout.addkisilabel, null);

                progressBar2 = view.findViewById(R.id.progressBar2);
                progressBar2.setVisibility(View.INVISIBLE);
                //bu ekranda kullanıcı aradığında çıkacak listview
                lvforbildirim = view. findViewById(R.id.lvforbildirim);

                lvforbildirim.setClickable(true);
                lvforbildirim.setLongClickable(true);

                mEditTextAddUser =view.findViewById(R.id.mEditTextAddUser);

                // Index i is read from dataArrayKonusmalar, which is the list the adapter is
                // showing. The pick is stored, the dialog is closed and the name is shown with an
                // "@" in front.
                lvforbildirim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        labelkisiid = dataArrayKonusmalar.get(i). getKisiid();
                        labelKisiisim = dataArrayKonusmalar.get(i).getIsim();

                        imageViewremovelabel.setVisibility(View.VISIBLE);
                        if (alert != null) {
                            alert.dismiss();
                        }

                        textViewAddKisilabel.setText("@" + labelKisiisim);
                    }
                });

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // only will trigger it if no physical keyboard is open
                imm.showSoftInput(mEditTextAddUser, InputMethodManager.SHOW_IMPLICIT);

                // Each text change searches once the text is at least 3 characters long; shorter
                // text clears the results. For example, typing "abcd" sends one request at "abc"
                // and another at "abcd", and every reply rebuilds the list from scratch.
                mEditTextAddUser.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        int textlength4 = mEditTextAddUser.getText().toString().length();
                        if ( mEditTextAddUser.getText().equals("") || textlength4 < 3) {

                           if (!dataArrayKonusmalar.isEmpty()) {
                                dataArrayKonusmalar.clear();
                                adapterkisiara.notifyDataSetChanged();
                            }
                        } else {

                            if (!dataArrayKonusmalar.isEmpty()) {
                               dataArrayKonusmalar.clear();
                               adapterkisiara.notifyDataSetChanged();
                            }

                            // The progress bar is shown until a reply or an error hides it.
                            progressBar2.setVisibility(View.VISIBLE);
                            isimAranacak = mEditTextAddUser.getText().toString();

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/SairlerAlYeniG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                            gelenlerJson = response;

                                            if (gelenlerJson != null) {

                                                // The reply "NOMESSAGE" means there are no matches.
                                                // The progress bar is hidden and the list, already
                                                // cleared above, stays empty.
                                                if (gelenlerJson.equals("NOMESSAGE")) {
                                                    progressBar2.setVisibility(View.INVISIBLE);
                                                } else {

                                                    // This is cleared again because a reply to an
                                                    // earlier keystroke may have filled the list after
                                                    // this request was sent.
                                                    if (!dataArrayKonusmalar.isEmpty()) {
                                                        dataArrayKonusmalar.clear();
                                                        adapterkisiara.notifyDataSetChanged();
                                                    }
                                                    progressBar2.setVisibility(View.INVISIBLE);

                                                    JSONObject jsonObject = null;
                                                    try {
                                                        jsonObject = new JSONObject(gelenlerJson);
                                                        gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                                                        for (int a = 0; a < gelenyorumlar.length(); a++) {
                                                            JSONObject jsonObject1 = gelenyorumlar.getJSONObject(a);

                                                            isimGelen = jsonObject1.getString(TAG_KISI_ISIM);
                                                            cumle = jsonObject1.getString(TAG_KISI_C);
                                                            idgelen = jsonObject1.getString(TAG_KISI_GELEN_ID);
                                                            tuy = jsonObject1.getString(TAG_TUY);
                                                            ozeltuy = jsonObject1.getString(TAG_KISI_OZEL_TUY);


                                                            // The current user's own id is left out, so a user
                                                            // cannot tag themselves.
                                                            if (!idgelen.equals(kisiid)) {
                                                                prepare_data_konusmalar = new SairAraData();

                                                                prepare_data_konusmalar.setIsim(isimGelen);
                                                                prepare_data_konusmalar.setCumle("\"" + cumle + "\"");
                                                                prepare_data_konusmalar.setKisiid(idgelen);
                                                                // A value of "0" in ozeltuy means there is no
                                                                // special value, so the ordinary "tuy" is shown
                                                                // instead.
                                                                if (!ozeltuy.equals("0")) {
                                                                    prepare_data_konusmalar.setTuy(ozeltuy);
                                                                } else {
                                                                    prepare_data_konusmalar.setTuy(tuy);
                                                                }
                                                                dataArrayKonusmalar.add(prepare_data_konusmalar);
                                                                // All these adapters share dataArrayKonusmalar, so
                                                                // whichever one was set last shows every entry
                                                                // added.
                                                                adapterkisiara = new SairAraArrayAdapter(CreateWallpaperPoem.this, dataArrayKonusmalar);
                                                                lvforbildirim.setAdapter(adapterkisiara);

                                                            }
                                                        }

                                                        progressBar2.setVisibility(View.INVISIBLE);

                                                    } catch (JSONException e) {
                                                        // A reply that is not valid JSON only prints a stack
                                                        // trace. The progress bar has already been hidden
                                                        // above.
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }

                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // A network error hides the progress bar and shows the
                                            // no-internet toast.
                                            progressBar2.setVisibility(View.INVISIBLE);
                                            displayToast(getText(R.string.noi).toString());
                                        }
                                    }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();

                                    params.put("kisi_id_telriza", kisiid);
                                    // The search text is trimmed, so leading or trailing spaces do
                                    // not affect the match. The 3-character check above, however,
                                    // counts them.
                                    params.put("isim", isimAranacak.trim());
                                    params.put("token", usertoken);

                                    return params;
                                }
                            };
                            MySingleton.getmInstance(CreateWallpaperPoem.this).addToRequestque(stringRequest);


                            // Handles the keyboard's search action. It is attached again after
                            // every qualifying text change, and each new attachment replaces the
                            // previous one. The action repeats the search, and its result entries
                            // always use "tuy", ignoring "ozeltuy".
                            mEditTextAddUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    boolean handled = false;
                                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                                        // Use elapsedRealtime() instead of System.currentTimeMillis()
                                        // because currentTimeMillis can be changed but elapsedRealtime can't
                                        if (SystemClock.elapsedRealtime() - lastClickTime < MAX_CLICK_INTERVAL){
                                            // Search actions less than MAX_CLICK_INTERVAL apart
                                            // are ignored. Returning false here leaves the key
                                            // event to the system.
                                            return false;
                                        }
                                        lastClickTime = SystemClock.elapsedRealtime();


                                         // The list is cleared before the length check. A search
                                         // action on text shorter than 3 characters therefore just
                                         // empties the results.
                                         dataArrayKonusmalar.clear();

                                        if (adapterkisiara != null) {
                                            adapterkisiara.notifyDataSetChanged();
                                        }

                                        isimAranacak = mEditTextAddUser.getText().toString();
                                        int textlength3 = mEditTextAddUser.getText().toString().length();

                                        if ( !mEditTextAddUser.getText().equals("") && textlength3 >= 3) {

                                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/SairlerAlYeniG.php",
                                                    new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {

                                                            gelenlerJson = response;

                                                            if (gelenlerJson != null) {

                                                                if (gelenlerJson.equals("NOMESSAGE")) {
                                                                    progressBar2.setVisibility(View.INVISIBLE);
                                                                } else {

                                                                    dataArrayKonusmalar.clear();
                                                                    if (adapterkisiara != null) {
                                                                        adapterkisiara.notifyDataSetChanged();
                                                                    }
                                                                    progressBar2.setVisibility(View.INVISIBLE);

                                                                    JSONObject jsonObject = null;
                                                                    try {
                                                                        jsonObject = new JSONObject(gelenlerJson);
                                                                        gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                                                                        for (int a = 0; a < gelenyorumlar.length(); a++) {
                                                                            JSONObject jsonObject1 = gelenyorumlar.getJSONObject(a);

                                                                            isimGelen = jsonObject1.getString(TAG_KISI_ISIM);
                                                                            cumle = jsonObject1.getString(TAG_KISI_C);
                                                                            idgelen = jsonObject1.getString(TAG_KISI_GELEN_ID);
                                                                            tuy = jsonObject1.getString(TAG_TUY);


                                                                            if (!idgelen.equals(kisiid)) {
                                                                                prepare_data_konusmalar = new SairAraData();

                                                                                prepare_data_konusmalar.setIsim(isimGelen);
                                                                                prepare_data_konusmalar.setCumle("\"" + cumle+"\"");
                                                                                prepare_data_konusmalar.setTuy(tuy);
                                                                                prepare_data_konusmalar.setKisiid(idgelen);
                                                                                dataArrayKonusmalar.add( prepare_data_konusmalar);
                                                                                adapterkisiara = new SairAraArrayAdapter(CreateWallpaperPoem.this, dataArrayKonusmalar);
                                                                                lvforbildirim.setAdapter(adapterkisiara);

                                                                            }
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                            }

                                                        }
                                                    },
                                                    new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {

                                                        }
                                                    }) {
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> params = new HashMap<String, String>();

                                                    params.put("kisi_id_telriza", kisiid);
                                                    params.put("isim", isimAranacak.trim());
                                                    params.put("token", usertoken);

                                                    return params;
                                                }
                                            };
                                            MySingleton.getmInstance(CreateWallpaperPoem.this).addToRequestque(stringRequest);



                                        }
                                        // Any search action that gets past the time check counts
                                        // as handled, even when the text was too short to send.
                                        handled = true;
                                    }
                                    return handled;
                                }
                            });




                        }


                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }






                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                // The cancel button only closes the dialog; any user tagged earlier is kept.
                builder.setPositiveButton(getText(R.string.iptal).toString(),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //ALERT KAPANACAK
                    }
                });




                builder.setView(view);
                alert = builder.create();

                alert.show();
                // The dialog has to be shown before it is styled, because its buttons only exist
                // after show.
                if (alert.getWindow() != null && nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;

                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);

                }

            }
        });

        // Adds the typed label to the first free slot. The label is rejected if the filtered text
        // contains any '*', whether a listed word was masked or the user typed an asterisk.
        mImageViewAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mEditTextAddLabel.getText().toString().equals("")) {

                    String toWordFilter = mEditTextAddLabel.getText().toString();
                    toWordFilter = WordFilter(toWordFilter);

                    if (toWordFilter.contains("*")) {
                        displayToast(getText(R.string.check_label).toString());
                    } else {

                        CreateWallpaperPoem.hideKeyboard(CreateWallpaperPoem.this);

                        // A slot counts as free when its TextView text is empty, the state that
                        // addLabel and the remove handler maintain. For example, with slots one
                        // and two filled, the label goes into the third; with all three filled, a
                        // toast appears.
                        if (mTextViewLabelFirst.getText().toString().equals("")) {


                            // The stored label is the trimmed, unfiltered input. addLabel then
                            // clears the input field.
                            firstLabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelFirst, firstLabel);


                        } else if (mTextViewLabelSecond.getText().toString().equals("")) {


                            secondLabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelSecond, secondLabel);


                        } else if (mTextViewLabelThird.getText().toString().equals("")) {


                            thirdLabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelThird, thirdLabel);


                        } else if (!mTextViewLabelFirst.getText().toString().equals("") && !mTextViewLabelSecond.getText().toString().equals("") && !mTextViewLabelThird.getText().toString().equals("")) {

                            displayToast(getText(R.string.enfazlaetiket).toString());


                        }


                    }
                }


            }
        });

        // Removes labels last-in, first-out: the third slot if it is filled, otherwise the second,
        // otherwise the first. This keeps filled slots contiguous from the first one.
        mImageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mTextViewLabelThird.getText().toString().equals("")) {

                    mTextViewLabelThird.setText("");
                    mTextViewLabelThird.setVisibility(View.INVISIBLE);
                    thirdLabel = "";

                } else if (!mTextViewLabelSecond.getText().toString().equals("")) {
                    mTextViewLabelSecond.setText("");
                    mTextViewLabelSecond.setVisibility(View.INVISIBLE);
                    secondLabel = "";

                } else if (!mTextViewLabelFirst.getText().toString().equals("")) {
                    mTextViewLabelFirst.setText("");
                    mTextViewLabelFirst.setVisibility(View.INVISIBLE);
                    firstLabel = "";

                }

            }
        });

        // Runs last, once check and every other field it touches has been set up.
        checkOneCikarim();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallpaper_poem, menu);
        return true;
    }


    /**
     * Only the add item is handled here; every other item falls through to the default handling.
     * Returns true once the add item has been handled, whatever the outcome.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id != R.id.add){

            return super.onOptionsItemSelected(item);
        }

        // Connected refreshes isConnected, and it must run before the field is read.
        Connected();

        if (!isConnected) {
            displayToast(getText(R.string.noi).toString());
        } else {

            if (editTextBaslik.getText().toString().equals("")) { // Burada sadece baslik için kontrol yapıyoruz.
                displayToast(getText(R.string.baslikbosolamaz).toString());
            } else if (siir.getText().toString().equals("")) {
                displayToast(getText(R.string.lutfendoldurun).toString());
            } else if (editTextBaslik.getText().toString().length() < 2) {
                displayToast(getText(R.string.baslikcokkisa).toString());
            } else if (siir.getText().toString().length() < 50) {
                displayToast(getText(R.string.siircokkisa).toString());
            } else if (!checkCopyright.isChecked()) {

                AlertDialog.Builder build = new AlertDialog.Builder(this);
                LayoutInflater Iflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = Iflater.inflate(R.layout.copyrightuyari, null);

                if (!getText(R.string.dil).toString().equals("tr")) {
                    TextView textC = view.findViewById(R.id.textView34);
                    textC.setVisibility(View.INVISIBLE);
                }

                build.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //ALERT KAPANACAK
                    }
                });
                build.setView(view);
                AlertDialog alert = build.create();
                alert.show();

                if (alert.getWindow() != null && nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;

                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button okBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                    okBtn.setTextColor(Color.WHITE);

                }


            } else if (wallpaperCheck == null) {
                displayToast(getText(R.string.lutfenbekleyin).toString());
                checkOneCikarim();
            } else {

                String toWordFilter = siir.getText().toString();

                toWordFilter = WordFilter(toWordFilter);

                // Counts masked characters, not matched words. For example, one masked 4-letter
                // word gives 4 stars and is allowed through with the stars in place; two such
                // words give 8 stars and the poem is rejected. Asterisks typed by the user count
                // too.
                if (toWordFilter.contains("*")) {
                    int counter = 0;
                    for (int i = 0; i < toWordFilter.length(); i++) {
                        if (toWordFilter.charAt(i) == '*') {
                            counter++;
                        }
                    }
                    if (counter >= 6) {
                        displayToast(getText(R.string.lutfenuygunsuz).toString());
                    } else {
                        baslik = editTextBaslik.getText().toString();
                        Intent intent = new Intent();
                        intent = new Intent(this, CreateWallpaperPage.class);
                        intent.putExtra("title", baslik);
                        intent.putExtra("poem", WordFilter(siir.getText().toString()) + "\n\n©" + textviewCopyright.getText().toString());

                        // Sends "1" only when the box is checked and the flag is "evet". Checking
                        // and then unchecking the box leaves the flag at "evet", but this
                        // isChecked test still sends "0".
                        if (!check.isChecked()) {
                            intent.putExtra("oneCikarilsinMi", "0");
                        } else {
                            if (oneCikarilsinMi.equals("evet")) {
                                intent.putExtra("oneCikarilsinMi", "1");
                            } else {
                                intent.putExtra("oneCikarilsinMi", "0");
                            }

                        }
                        intent.putExtra("dil", dilKontrol);

                        intent.putExtra("first_label", firstLabel);
                        intent.putExtra("second_label", secondLabel);
                        intent.putExtra("third_label", thirdLabel);

                        // wallpaperCheck is known to be non-null here; trimming removes whitespace
                        // around the value taken from the server reply.
                        intent.putExtra("wallpaperCheck", wallpaperCheck.trim());

                        intent.putExtra("label_user", labelKisiisim);
                        intent.putExtra("label_user_id", labelkisiid);
                        intent.putExtra("label_user_id", labelkisiid);

                        intent.putExtra("feel_state", "" + feelsState);
                        startActivity(intent);
                        // Finishing here means that returning from CreateWallpaperPage does not
                        // come back to this form.
                        finish();
                    }
                } else {
                    // No character was masked, so the poem is sent as filtered, which here is
                    // identical to the typed text.
                    baslik = editTextBaslik.getText().toString();

                    Intent intent = new Intent();
                    intent = new Intent(this, CreateWallpaperPage.class);
                    intent.putExtra("title", baslik);
                    intent.putExtra("poem", WordFilter(siir.getText().toString()) + "\n\n©" + textviewCopyright.getText().toString());

                    if (!check.isChecked()) {
                        intent.putExtra("oneCikarilsinMi", "0");
                    } else {
                        if (oneCikarilsinMi.equals("evet")) {
                            intent.putExtra("oneCikarilsinMi", "1");
                        } else {
                            intent.putExtra("oneCikarilsinMi", "0");
                        }

                    }

                    intent.putExtra("dil", dilKontrol);

                    intent.putExtra("first_label", firstLabel);
                    intent.putExtra("second_label", secondLabel);
                    intent.putExtra("third_label", thirdLabel);

                    intent.putExtra("wallpaperCheck", wallpaperCheck.trim());

                    intent.putExtra("label_user", labelKisiisim);
                    intent.putExtra("label_user_id", labelkisiid);



                    intent.putExtra("feel_state", "" + feelsState);
                    startActivity(intent);
                    finish();
                }


            }


        }
        return true;
    }

    /**
     * Back never leaves straight away: it asks for confirmation. Yes opens MainActivity and
     * finishes this screen; no only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder build = new AlertDialog.Builder(CreateWallpaperPoem.this);
        LayoutInflater Iflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = Iflater.inflate(R.layout.cikis, null);

        build.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //ALERT KAPANACAK
            }
        });



        build.setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                Intent intent = new Intent(CreateWallpaperPoem.this, MainActivity.class);

                startActivity(intent);
                finish();

            }
        });

        build.setView(view);
        AlertDialog alert = build.create();
        alert.show();


        if (alert.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;

            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button okBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            Button noBtn = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            okBtn.setTextColor(Color.WHITE);
            noBtn.setTextColor(Color.WHITE);
        }

    }


    /**
     * The action-bar up arrow shows the same exit confirmation as back. Returning true means the
     * confirmation has taken over the navigation.
     */
    @Override
    public boolean onSupportNavigateUp() {

        AlertDialog.Builder build = new AlertDialog.Builder(CreateWallpaperPoem.this);
        LayoutInflater Iflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = Iflater.inflate(R.layout.cikis, null);

        build.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //ALERT KAPANACAK
            }
        });

        build.setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                Intent intent = new Intent(CreateWallpaperPoem.this, MainActivity.class);

                startActivity(intent);
                finish();

            }
        });

        build.setView(view);
        AlertDialog alert = build.create();
        alert.show();


        if (alert.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;

            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button okBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            Button noBtn = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            okBtn.setTextColor(Color.WHITE);
            noBtn.setTextColor(Color.WHITE);
        }
        return true;

    }


    /**
     * Shows a short toast centred on the screen, using the base context.
     */
    private void displayToast(String aletmsg) {
        Toast toast = Toast.makeText(getBaseContext(),
                aletmsg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Hides the soft keyboard for the given activity. A throwaway view is used when nothing has
     * focus, because hiding the keyboard needs a window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns a copy of the text with every case-insensitive occurrence of a listed word replaced
     * by '*', letter for letter. Every start position is compared with every word against the
     * unmodified input, so overlapping matches are masked too. Comparisons that would run past the
     * end throw and are skipped. For example, with "abc" in the list, "xABCy" becomes "x***y".
     */
    public String WordFilter(String keyword) {
        StringBuilder word = new StringBuilder(keyword);
        for (int i = 0; i < keyword.length(); i++) {
            for (String KUFURLER1 : KUFURLER) {
                try {
                    if (keyword.substring(i, KUFURLER1.length() + i).equalsIgnoreCase(KUFURLER1)) {
                        for (int j = i; j < KUFURLER1.length() + i; j++) {
                            word.setCharAt(j, '*');
                        }
                    }
                } catch (Exception e) {
                    // if any exception occurs, just ignore the current iteration and carry on
                    continue;
                }
            }
        }
        return word.toString();
    }


    //Bu method labeli ekrana render eder
    private void addLabel(TextView textView, String label) {
        // Shows the view and sets its text to a badge in the primary colour reading "#" plus the
        // label. A non-empty TextView text is what marks the slot as used. The label input is then
        // cleared.
        textView.setVisibility(View.VISIBLE);

        int colorReceived = ContextCompat.getColor(this, R.color.colorPrimary);

// construct a BadgeDrawable
        BadgeDrawable drawable = new BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .badgeColor(colorReceived)
                .text1("#" + label)
                .build();
        textView.setText(new SpannableString(drawable.toSpannable()));

        // Clear text
        mEditTextAddLabel.setText("");

    }


/**
 * Posts the user's id and token and splits the reply on "9773": the first part is the featured
 * status and the second becomes wallpaperCheck. For example, a reply of "1", the separator, then
 * "x" gives checkKontrol "1" and wallpaperCheck "x". A status other than 0, 1 or 2 leaves
 * checkKontrol as it was.
 */
private void checkOneCikarim() {

    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/checkOneCikarimWall.php",
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // From here on the box can be clicked; its click handler is attached below, on
                    // every reply.
                    check.setClickable(true);

                    String[] checkC1 = response.split("9773");

                    String check0 = checkC1[0];
                    // A reply without the separator leaves wallpaperCheck null, so submitting
                    // keeps showing the wait toast and asking again.
                    wallpaperCheck = checkC1.length > 1 ? checkC1[1] : null;


                    if (check0.equals("0")) {
                        checkKontrol = "0";
                    }  else if (check0.equals("1")) {

                        checkKontrol = "1";
                    }  else if (check0.equals("2")) {

                        checkKontrol = "2";
                    }


                    check.setOnClickListener(   new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Status "0" marks the flag at once. Status "1" starts a purchase,
                            // unless any of the listed packages is installed, and unchecks the box
                            // until the purchases listener checks it again. Status "2" shows a
                            // toast, unchecks the box and clears the flag.
                            if (checkKontrol.equals("0")) {

                                oneCikarilsinMi = "evet";

                            }  else if (checkKontrol.equals("1")) {

                                if (!checkLuckyPatcher()) {
                                    GetSingleInAppDetail();
                                }

                                check.setChecked(false);
                            }  else if (checkKontrol.equals("2")) {

                                displayToast(getText(R.string.zatenvar).toString());

                                check.setChecked(false);
                                oneCikarilsinMi = "hayir";
                            }

                        }
                    });
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            Map<String, String> params = new HashMap<String, String>();

            params.put("kisi_id", kisiid);
            params.put("token", usertoken);

            return params;
        }
    };

    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
            0,
            1,
            1
    ));

    MySingleton.getmInstance(this).addToRequestque(stringRequest);
}


    /**
     * Queries the one-time product "one_cikarma" and starts the purchase flow with the first
     * details returned. The result comes back through the purchases listener set up in onCreate.
     */
    private void GetSingleInAppDetail() {

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("one_cikarma")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {

                        // as CreateWallpaperWord: no product details (billing unavailable) means no purchase flow
                        if (productDetailsList != null && !productDetailsList.isEmpty()) {
                            LaunchPurchaseFlow(productDetailsList.get(0));
                        }




                    }
                }
        );



    }

    /**
     * Launches the billing screen for a single product. Completed purchases come back through the
     * purchases listener, not through this method's result.
     */
    private void LaunchPurchaseFlow(ProductDetails skuDetails) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetails)
                .build());

        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();


        // Launch the billing flow
        BillingResult billingResult = mBillingClient.launchBillingFlow(this, flowParams);
    }

    /**
     * The billing connection is ended only when the client reports that it is ready.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

//Bu bloğumuzda şimdi check edeceğiz. İnternete bağlı mı değil mi.
    private boolean isConnected;
    /**
     * Sets isConnected. It is false when there is no active network, which getActiveNetworkInfo
     * reports as null.
     */
    private void Connected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

    }

    /**
     * Returns true as soon as any of the five listed package names turns out to be installed;
     * featured clicks with status "1" then launch no purchase.
     */
    private boolean checkLuckyPatcher() {

        if (packageExists("com.dimonvideo.luckypatcher")) {
            return true;
        }else if (packageExists("com.chelpus.lackypatch")) {
            return true;
        }else if (packageExists("com.android.vending.billing.InAppBillingService.LACK")) {
            return true;
        }else if (packageExists("com.android.vending.billing.InAppBillingService.CLON")) {
            return true;
        }else if (packageExists("com.android.vending.billing.InAppBillingService.CRAC")) {
            return true;
        }else
        {
            return false;
        }
    }


    /**
     * getApplicationInfo throws when the package is not installed, and that exception, or any
     * other, is reported as false.
     */
    private boolean packageExists(String targetPackage) {
        PackageManager pm=getPackageManager();
        ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(targetPackage,0);
        } catch( Exception e ) {
            return false;
        }
        return info != null;
    }


    /**
     * Connects the billing client once per activity instance; product queries and purchase
     * launches use this connection.
     */
    private void establishConnection() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }

        });
    }

    private void buyProduct(String sku) {

    }

    /**
     * Consumes the purchase by its token, which lets the one-time product be bought again, and
     * then calls ConsumePurchase with the same purchase.
     */
    private void handlePurchase(Purchase purchase) {


        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                billingResult.getResponseCode();
            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);

        ConsumePurchase(purchase);

    }

    /**
     * Sends a consume request for the purchase's token, and its result is not read.
     */
    private void ConsumePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);

    }

}
