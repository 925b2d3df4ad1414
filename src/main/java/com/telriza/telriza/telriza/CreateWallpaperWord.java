/*
 * Lets the user write a short poem, add up to three hashtag labels, optionally tag another user,
 * pick a language and a feeling, and then passes all of it to CreateWallpaperPageWord as Intent
 * extras. In onCreate it reads the user id, name and token from shared preferences and wires the
 * widgets. It then asks the backend about the paid option behind the check box. Until that reply
 * arrives, the box cannot be clicked and the add action only asks the user to wait. Ticking the
 * box can start a Play Billing purchase, and the purchase listener marks the option as taken and
 * reports it to the backend. Poems and labels are masked by WordFilter against a resource word
 * list before they are checked or sent.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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

/**
 * All state lives in instance fields that the anonymous listeners below share. Several network
 * callbacks write the same fields, such as gelenlerJson and the parsed isimGelen, cumle and
 * idgelen, and each callback reads them straight after writing them.
 */
public class CreateWallpaperWord extends AppCompatActivity {

    /**
     * JSON key read from every search result row. In the text-change search, a TAG_KISI_OZEL_TUY
     * value other than "0" replaces it.
     */
    private static final String TAG_TUY = "tuy";

    /**
     * Check box for the paid option. It starts unchecked and unclickable, and only
     * checkOneCikarim's success callback makes it clickable and installs its click listener.
     */
    private CheckBox check;
    private EditText siir;

    private String nightMode;
    private int colorFromTheme;
    private int colorFromTheme2;

    private BillingClient mBillingClient;

    private MaterialDialog md;

    private String kisiid;
    private String kisiisim;
    private String usertoken;

    /**
     * Word list loaded from resources in onCreate. WordFilter iterates over it, so WordFilter must
     * not run before onCreate has set it.
     */
    private String[] KUFURLER;

    private String idgelen;
    private String cumle;
    private String isimGelen;
    private String tuy;
    private String ozeltuy;

    private String isimAranacak;

    private ImageView imageViewremovelabel;

    private CheckBox checkCopyright;
    private TextView textviewCopyright;

    /**
     * Static, so the one-second throttle on the keyboard search key is shared by every instance of
     * this activity in the process and is not reset when the screen is recreated.
     */
    public static long lastClickTime;

    private static final String TAG_ANAKISIM = "poeticusers";
    private static final String TAG_KISI_ISIM = "isim";
    private static final String TAG_KISI_C = "cumle";
    private static final String TAG_KISI_GELEN_ID = "kisi_id_gelen";
    private static final String TAG_KISI_OZEL_TUY = "ozeltuy";

    /**
     * Rebuilt and set on the ListView for every row a search adds. It can still be null before the
     * first search reply has added a row, which is why some paths check it before calling
     * notifyDataSetChanged.
     */
    private SairAraArrayAdapter adapterkisiara;

    ArrayList<SairAraData> dataArrayKonusmalar;
    SairAraData prepare_data_konusmalar;

    private ListView lvforbildirim;

    private ProgressBar progressBar2;

    /**
     * Name and id of the tagged user; both empty means nobody is tagged. The add action sends them
     * as the label_user and label_user_id extras.
     */
    private String labelKisiisim ="";
    private String labelkisiid ="";
    private EditText mEditTextAddUser;
    private TextView textViewAddKisilabel;

    private ImageView mImageViewAddLabel,mImageViewRemove;
    private EditText mEditTextAddLabel;
    /**
     * Raw label extras from the launching intent. The firstLabel, secondLabel and thirdLabel trio
     * below is what the add action sends, and the add and remove buttons keep that trio in step
     * with the three label views.
     */
    private String first_label;
    private String second_label;
    private String third_label;
    private String firstLabel = "";
    private String secondLabel = "";
    private String thirdLabel = "";
    private EditText editTextBaslik;
    private TextView mTextViewLabelFirst,mTextViewLabelSecond,mTextViewLabelThird;
    private String baslik;
    private String[] diller;
    private String dil;

    /**
     * Language code sent as the dil extra. It starts from the saved preference, falls back to the
     * dil string resource, and spinner selections overwrite it with tr, en, hi, ar or fr.
     */
    private String dilKontrol = "";

    private String poem;
    private String title;
    private String[] feels;

    private Spinner mSpinnerFeels;
    /**
     * Becomes "evet" once the paid option may be applied, and "hayir" when the backend says it
     * already exists. It only has an effect when the check box is also ticked at send time.
     */
    private String oneCikarilsinMi = "hayir";
    /**
     * Second part of checkOneCikarim's reply. It is null until that reply arrives, or when the
     * reply has no separator, and the add action will not go on while it is null.
     */
    private String wallpaperCheck;

    /**
     * Backend state for the check box. "0" lets the box be ticked, "1" starts a purchase on tap,
     * and "2" shows an already-exists message. The starting value "5" matches none of these, so a
     * tap does nothing until a reply sets a known state.
     */
    private String checkKontrol = "5";
    private boolean isConnected;
    private AlertDialog alert;

    private String gelenlerJson = null;
    private JSONArray gelenyorumlar = null;

    /**
     * Spinner position of the chosen feeling, sent as a decimal string in the feel_state extra. It
     * stays 0 until a selection event arrives.
     */
    private int feelsState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night mode flag is read before super.onCreate because setTheme only affects views
        // inflated afterwards. It is also kept in nightMode so every dialog below can restyle
        // itself.
        SharedPreferences nightMOD = getSharedPreferences("nightmode", MODE_PRIVATE );
        nightMode = nightMOD.getString("nightmode", "0");

        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_wallpaper_poem_before_word);

        PrismojiManager.install(new PrismojiOneProvider());

        setTitle(getText(R.string.siirr).toString());


        ActionBar ab = getSupportActionBar();
        // getSupportActionBar is used without a null check, so the theme must supply an action
        // bar. The up arrow shown here leads to onSupportNavigateUp's confirmation dialog.
        ab.setDisplayHomeAsUpEnabled(true);

        // kisiid, kisiisim and usertoken identify the user in every backend request made from this
        // screen. kisiid also filters the user's own entry out of search results, and an empty
        // string is used when nothing is stored.
        SharedPreferences pref = getSharedPreferences("sharedpoemiaid",Context.MODE_PRIVATE);
        kisiid = pref.getString("poemiano","");


        SharedPreferences preferences2 = getSharedPreferences("sharedisim",Context.MODE_PRIVATE);
        kisiisim = preferences2.getString("isim","");

        SharedPreferences preferencesusertoken = getSharedPreferences("usertoken",Context.MODE_PRIVATE);
        usertoken = preferencesusertoken.getString("usertoken","");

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

        ArrayAdapter<String> feelsArrayAdapter = new ArrayAdapter<>(this,R.layout.spinner_item, feels);
        mSpinnerFeels.setAdapter(feelsArrayAdapter);

        mSpinnerFeels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Only the position is stored; the feeling text itself is never sent.
                feelsState = pos;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        dataArrayKonusmalar = new ArrayList<>();

        editTextBaslik = findViewById(R.id.editText1);
        siir = findViewById(R.id.editText2);

        Intent intent = getIntent();
        // Only a launch that carries a title extra counts as coming back with existing content;
        // the poem and all three labels are then read from the same intent. The title is kept in
        // the title field but is not put into editTextBaslik.
        if (intent != null && intent.getStringExtra("title") != null) {

            title =intent.getStringExtra("title");
            poem =intent.getStringExtra("poem");

            first_label = intent.getStringExtra("first_label");
            second_label = intent.getStringExtra("second_label");
            third_label = intent.getStringExtra("third_label");
            // kept where the share reads them, or a second share would lose them
            firstLabel = first_label;
            secondLabel = second_label;
            thirdLabel = third_label;

            // Labels are shown in a chain: the second appears only if the first is non-empty, and
            // the third only if the second is. equals is called on each of the three extras, so a
            // caller that sends a title must also send all three labels as strings, empty when
            // unused.
            if (!first_label.equals("")){
                addLabel(mTextViewLabelFirst,first_label);

                if (!second_label.equals("")){
                    addLabel(mTextViewLabelSecond,second_label);
                    if (!third_label.equals("")){
                        addLabel(mTextViewLabelThird,third_label);
                    }
                }
            }
            // addLabel above also clears mEditTextAddLabel. That is harmless here because the
            // field is still empty at this point.
            siir.setText(poem);
        }

        checkCopyright = findViewById(R.id.checkBox5);
        checkCopyright.setChecked(false);

        textviewCopyright = findViewById(R.id.textView127);


        // The box stays locked until checkOneCikarim's reply makes it clickable. Setting focusable
        // to false keeps it from taking focus away from the text fields.
        check = findViewById(R.id.checkBox2);
        check.setChecked(false);
        check.setFocusable(false);
        check.setClickable(false);


        // Runs when a billing flow ends. For each purchase in an OK result it consumes the
        // purchase, ticks the box and sets oneCikarilsinMi to "evet". It sets checkKontrol to "0"
        // so that later taps keep the option instead of starting another purchase. It then shows a
        // progress dialog and posts the user id and token to the backend. User cancellation and
        // every other response code change nothing.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);

                    check.setChecked(true);
                    oneCikarilsinMi = "evet";

                    checkKontrol = "0";


                    md = new MaterialDialog.Builder(CreateWallpaperWord.this)

                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();

                    // md is dismissed only in this success callback. If several purchases arrive
                    // in one result, each one creates a new md, and each reply dismisses whichever
                    // dialog md points to at that moment.
                    StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://www.app-backend.example/telriza/telrizaStoreOneCikarAlDevamG.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            md.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }){
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("kisi_id", kisiid);
                            params.put("token", usertoken);
                            return params;
                        }
                    };
                    // Same retry settings as checkOneCikarim: a timeout argument of 0 and at most
                    // one retry.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MySingleton.getmInstance(this).addToRequestque(stringRequest);

                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            } else {
            }
        };


        // Pending purchases are enabled before build. The client connects right after in
        // establishConnection, and every later billing call uses this one instance until onDestroy
        // ends it.
        mBillingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        establishConnection();


        Spinner spinner = findViewById(R.id.spinnerdil);
        diller = getResources().getStringArray(R.array.diller);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item, diller);

        spinner.setAdapter(arrayAdapter);

        SharedPreferences preferences = getSharedPreferences("dil",Context.MODE_PRIVATE);
        dilKontrol = preferences.getString("dil","");

        // The saved code maps to a fixed spinner position: tr 0, en 1, hi 2, ar 3, fr 4. Any other
        // code leaves the spinner on its default selection. The listener below uses the same
        // order, so the diller array must list languages in this order.
        if (!dilKontrol.equals("")){
            if(dilKontrol.equals("tr")){
                spinner.setSelection(0);
            }else if (dilKontrol.equals("en")){
                spinner.setSelection(1);
            }else if (dilKontrol.equals("hi")){
                spinner.setSelection(2);
            }else if (dilKontrol.equals("ar")){
                spinner.setSelection(3);
            }else if (dilKontrol.equals("fr")){
                spinner.setSelection(4);
            }

        }else{
            // With no saved choice, the code comes from the dil string resource, so the initial
            // language follows the resources the app has loaded.
            dilKontrol = getText(R.string.dil).toString();
            if(dilKontrol.equals("tr")){
                spinner.setSelection(0);
            }else if (dilKontrol.equals("en")){
                spinner.setSelection(1);
            }else if (dilKontrol.equals("hi")){
                spinner.setSelection(2);
            }else if (dilKontrol.equals("ar")){
                spinner.setSelection(3);
            }else if (dilKontrol.equals("fr")){
                spinner.setSelection(4);
            }

        }



        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Inverse of the mapping above. A position past 4 leaves dilKontrol as it was.
                if (pos == 0) {
                    dilKontrol = "tr";
                } else if (pos == 1) {
                    dilKontrol = "en";
                } else if (pos == 2) {
                    dilKontrol = "hi";
                } else if (pos == 3) {
                    dilKontrol = "ar";
                } else if (pos == 4) {
                    dilKontrol = "fr";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });



        checkCopyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkCopyright.isChecked()) {
                    textviewCopyright.setText(kisiisim);
                }else{
                    textviewCopyright.setText("");
                }

            }
        });


        siir.setGravity(Gravity.LEFT);

        imageViewremovelabel = findViewById(R.id.imageviewkisisil);
        imageViewremovelabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both the id and the name makes the label_user extras go out empty. The
                // prompt text is restored so the tag dialog can be opened again.
                labelkisiid = "";
                labelKisiisim = "";
                textViewAddKisilabel.setText(getText(R.string.kisietiketle).toString());
                imageViewremovelabel.setVisibility(View.INVISIBLE);
            }
        });

        //ETİKET

        textViewAddKisilabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a dialog for picking a user to tag. Each opening inflates a fresh view and
                // reassigns progressBar2, lvforbildirim and mEditTextAddUser to it. Callbacks from
                // requests started in an earlier dialog therefore update the widgets of the newest
                // one.
                AlertDialog.Builder madalertdialog = new AlertDialog.Builder(CreateWallpaperWord.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View mView = inflater.inflate(R.layout.addkisilabel, null);

                progressBar2 = mView.findViewById(R.id.progressBar2);
                progressBar2.setVisibility(View.INVISIBLE);


                lvforbildirim = mView.findViewById(R.id.lvforbildirim);
                lvforbildirim.setClickable(true);
                lvforbildirim.setLongClickable(true);

                mEditTextAddUser = mView.findViewById(R.id.mEditTextAddUser);


                lvforbildirim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        // The row is read by position from dataArrayKonusmalar, so the list must
                        // match what the adapter shows. A pick stores the id and name, shows the
                        // remove icon, closes the dialog and shows the name with an "@" prefix.
                        labelkisiid = dataArrayKonusmalar.get(position).getKisiid();
                        labelKisiisim = dataArrayKonusmalar.get(position).getIsim();
                        imageViewremovelabel.setVisibility(View.VISIBLE);
                        if (alert != null) {
                            alert.dismiss();
                        }

                        textViewAddKisilabel.setText("@"+labelKisiisim);


                    }
                });



                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditTextAddUser, InputMethodManager.SHOW_IMPLICIT);

                // Searches as the user types. Text of three or more characters sends a request,
                // and shorter text clears the results. For example, typing "a" and then "ab" sends
                // nothing, "abc" sends one request and "abcd" sends a second, so replies can
                // overlap.
                mEditTextAddUser.addTextChangedListener(new TextWatcher() {

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        int textlength = mEditTextAddUser.getText().toString().length();

                        if (!mEditTextAddUser.getText().equals("") && textlength >= 3) {
                            // Old rows are cleared before the request so stale results are not
                            // shown while the new ones load.
                            if (!dataArrayKonusmalar.isEmpty()) {
                                dataArrayKonusmalar.clear();
                                adapterkisiara.notifyDataSetChanged();
                            }
                            progressBar2.setVisibility(View.VISIBLE);
                            isimAranacak = mEditTextAddUser.getText().toString();
                            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://www.app-backend.example/telriza/SairlerAlYeniG.php", new com.android.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    gelenlerJson = response;

                                    if (gelenlerJson != null) {
                                        // "NOMESSAGE" means no matches. Only the spinner is
                                        // hidden, and the list stays empty because it was cleared
                                        // before the request.
                                        if (gelenlerJson.equals("NOMESSAGE")) {
                                            progressBar2.setVisibility(View.INVISIBLE);

                                        } else {

                                            // The list is cleared again on each reply, because
                                            // several requests may be in flight and each reply
                                            // replaces the whole list.
                                            if (!dataArrayKonusmalar.isEmpty()) {
                                                dataArrayKonusmalar.clear();
                                                adapterkisiara.notifyDataSetChanged();
                                            }
                                            progressBar2.setVisibility(View.INVISIBLE);
                                            JSONObject jsonObject = null;
                                            try {
                                                jsonObject = new JSONObject(gelenlerJson);
                                                // The reply must be an object with a poeticusers
                                                // array whose elements carry all five keys. A
                                                // missing key makes getString throw; the catch then
                                                // skips the remaining rows and keeps those already
                                                // added.
                                                gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                                                for (int i = 0; i < gelenyorumlar.length(); i++) {
                                                    JSONObject c = gelenyorumlar.getJSONObject(i);
                                                    isimGelen = c.getString(TAG_KISI_ISIM);
                                                    cumle = c.getString(TAG_KISI_C);
                                                    idgelen = c.getString(TAG_KISI_GELEN_ID);
                                                    tuy = c.getString(TAG_TUY);
                                                    ozeltuy = c.getString(TAG_KISI_OZEL_TUY);

                                                    // The user's own entry is skipped so they cannot tag
                                                    // themselves. For example, if kisiid is "42" and the
                                                    // reply holds ids "42" and "7", only "7" is listed.
                                                    if (!idgelen.equals(kisiid)) {
                                                        prepare_data_konusmalar = new SairAraData();

                                                        prepare_data_konusmalar.setIsim(isimGelen);
                                                        // The cumle value is shown inside double quotes; the
                                                        // raw value is not kept separately.
                                                        prepare_data_konusmalar.setCumle("\"" + cumle + "\"");
                                                        prepare_data_konusmalar.setKisiid(idgelen);
                                                        // "0" in ozeltuy means there is no special value, so
                                                        // the plain tuy value is used instead.
                                                        if (!ozeltuy.equals("0")){
                                                            prepare_data_konusmalar.setTuy(ozeltuy);
                                                        }else{
                                                            prepare_data_konusmalar.setTuy(tuy);
                                                        }


                                                        dataArrayKonusmalar.add(prepare_data_konusmalar);
                                                        // The adapter is rebuilt and reattached after each
                                                        // added row. After the loop, the ListView holds the
                                                        // adapter built for the last row, which covers the
                                                        // whole list.
                                                        adapterkisiara = new SairAraArrayAdapter(CreateWallpaperWord.this, dataArrayKonusmalar);
                                                        lvforbildirim.setAdapter(adapterkisiara);
                                                    }
                                                }
                                                // The bar was already hidden before parsing began,
                                                // so a JSONException does not leave it visible.
                                                progressBar2.setVisibility(View.INVISIBLE);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                    }

                                }
                            }, new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("kisi_id_telriza", kisiid);
                                    // getParams runs when Volley builds the body, so it reads
                                    // whatever isimAranacak holds then. That can be text typed
                                    // after this request was queued. Leading and trailing spaces
                                    // are trimmed.
                                    params.put("isim", isimAranacak.trim());
                                    params.put("token",usertoken);
                                    return params;
                                }
                            };
                            MySingleton.getmInstance(CreateWallpaperWord.this).addToRequestque(stringRequest);

                            // Handles the keyboard search key. It is registered from inside the
                            // text watcher, so it only takes effect after some text of three or
                            // more characters has been typed. Each registration replaces the
                            // previous listener.
                            mEditTextAddUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                                @Override
                                public boolean onEditorAction(TextView v,
                                                              int actionId, KeyEvent event) {
                                    boolean handled = false;
                                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                                        // Presses within 1000 ms of the last accepted press return
                                        // false. For example, with accepted presses at 5000 ms of
                                        // elapsed time, a press at 5600 is rejected and one at
                                        // 6100 is accepted.
                                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                                            return false;
                                        }
                                        lastClickTime = SystemClock.elapsedRealtime();



                                        // Rows are cleared as soon as the key is pressed, even
                                        // when the text is too short to send a request. This path
                                        // does not show the progress bar.
                                        dataArrayKonusmalar.clear();
                                        if (adapterkisiara != null) {
                                            adapterkisiara.notifyDataSetChanged();
                                        }


                                        isimAranacak = mEditTextAddUser.getText().toString();
                                        int textlength1 = mEditTextAddUser.getText().toString().length();

                                        if (!mEditTextAddUser.getText().equals("") && textlength1 >= 3) {

                                            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://www.app-backend.example/telriza/SairlerAlYeniG.php", new com.android.volley.Response.Listener<String>() {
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

                                                                for (int i = 0; i < gelenyorumlar.length(); i++) {
                                                                    JSONObject c = gelenyorumlar.getJSONObject(i);
                                                                    isimGelen = c.getString(TAG_KISI_ISIM);
                                                                    cumle = c.getString(TAG_KISI_C);
                                                                    idgelen = c.getString(TAG_KISI_GELEN_ID);
                                                                    // Unlike the text-change search, this path reads
                                                                    // only tuy and never the ozeltuy key.
                                                                    tuy = c.getString(TAG_TUY);

                                                                    if (!idgelen.equals(kisiid)) {
                                                                        prepare_data_konusmalar = new SairAraData();

                                                                        prepare_data_konusmalar.setIsim(isimGelen);
                                                                        prepare_data_konusmalar.setCumle("\"" + cumle + "\"");
                                                                        prepare_data_konusmalar.setTuy(tuy);
                                                                        prepare_data_konusmalar.setKisiid(idgelen);



                                                                        dataArrayKonusmalar.add(prepare_data_konusmalar);
                                                                        adapterkisiara = new SairAraArrayAdapter(CreateWallpaperWord.this, dataArrayKonusmalar);
                                                                        lvforbildirim.setAdapter(adapterkisiara);
                                                                    }
                                                                }


                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }

                                                    }
                                                }
                                            }, new com.android.volley.Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }) {
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("kisi_id_telriza", kisiid);
                                                    params.put("isim", isimAranacak.trim());
                                                    params.put("token",usertoken);
                                                    return params;
                                                }
                                            };
                                            MySingleton.getmInstance(CreateWallpaperWord.this).addToRequestque(stringRequest);

                                        }
                                        // Any search action counts as handled, even when the text
                                        // was too short for a request.
                                        handled = true;
                                    }
                                    return handled;

                                }
                            });

                        } else {
                            // Rows are only ever added together with building adapterkisiara, so a
                            // non-empty list means the adapter is not null here.
                            if (!dataArrayKonusmalar.isEmpty()) {
                                dataArrayKonusmalar.clear();
                                adapterkisiara.notifyDataSetChanged();
                            }
                        }

                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    public void afterTextChanged(Editable s) {

                    }
                });



                // The only button is cancel, which just closes the dialog. Picking a row closes it
                // through alert.
                madalertdialog.setPositiveButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }

                });
                madalertdialog.setView(mView);
                alert = madalertdialog.create();
                alert.show();

                // In night mode, the background comes from the alertbackground theme attribute and
                // the positive button text turns white. getButton(-1) is BUTTON_POSITIVE and only
                // returns a button after show.
                if (alert.getWindow() != null) {
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        alert.getButton(-1).setTextColor(Color.WHITE);


                    }
                }
            }
        });
        ////ETİKET BİTİŞ


        mImageViewAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored. An asterisk in the filtered text rejects the label with
                // a toast; that happens when a listed word matched, or when the user typed an
                // asterisk.
                if (!mEditTextAddLabel.getText().toString().equals("")){

                        if (WordFilter(mEditTextAddLabel.getText().toString()).contains("*")) {
                            displayToast(getText(R.string.check_label).toString());
                        } else {

                            hideKeyboard(CreateWallpaperWord.this);

                            // The trimmed text goes into the first slot whose view is empty. For
                            // example, with two labels shown, a new one becomes the third; with
                            // all three filled, a toast reports the limit and nothing changes.
                            if (mTextViewLabelFirst.getText().toString().equals("")){
                                firstLabel = mEditTextAddLabel.getText().toString().trim();
                                addLabel(mTextViewLabelFirst,firstLabel);

                            }else if (mTextViewLabelSecond.getText().toString().equals("")){
                                secondLabel = mEditTextAddLabel.getText().toString().trim();
                                addLabel(mTextViewLabelSecond,secondLabel);
                            }else if (mTextViewLabelThird.getText().toString().equals("")){
                                thirdLabel = mEditTextAddLabel.getText().toString().trim();
                                addLabel(mTextViewLabelThird,thirdLabel);

                            }else if (!mTextViewLabelFirst.getText().toString().equals("")
                                    && !mTextViewLabelSecond.getText().toString().equals("")
                                    && !mTextViewLabelThird.getText().toString().equals("")){

                                displayToast(getText(R.string.enfazlaetiket).toString());
                            }



                        }

                }

            }
        });

        mImageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal works from the end: third, then second, then first. Each step clears
                // both the view and its field so the extras sent later match what is shown.
                if (!mTextViewLabelThird.getText().toString().equals("")){
                    mTextViewLabelThird.setText("");
                    mTextViewLabelThird.setVisibility(View.INVISIBLE);
                    thirdLabel = "";
                }else if (!mTextViewLabelSecond.getText().toString().equals("")){
                    mTextViewLabelSecond.setText("");
                    mTextViewLabelSecond.setVisibility(View.INVISIBLE);
                    secondLabel = "";
                }else if (!mTextViewLabelFirst.getText().toString().equals("")){
                    mTextViewLabelFirst.setText("");
                    mTextViewLabelFirst.setVisibility(View.INVISIBLE);
                    firstLabel = "";
                }

            }
        });

        // The availability check runs last, once check exists, because its reply makes check
        // clickable and sets its listener.
        checkOneCikarim();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallpaper_poem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.add:

                // Refreshes isConnected from the active network. Without a network, the branch
                // below only shows a toast.
                Connected();

                if (isConnected){

                    // Until the availability reply has arrived, tapping add shows a wait message
                    // and sends the check again.
                    if (wallpaperCheck == null) {
                        displayToast(getText(R.string.lutfenbekleyin).toString());
                        checkOneCikarim();
                    } else if (siir.getText().toString().equals("")) {
                        displayToast(getText(R.string.lutfendoldurunsoz).toString());
                    } else if (siir.getText().toString().length() < 5) {

                    } else {
                        if (!checkCopyright.isChecked()){

                            AlertDialog.Builder madalertdialog = new AlertDialog.Builder(CreateWallpaperWord.this);
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                            View mView = inflater.inflate(R.layout.copyrightuyari, null);



                            if (!getText(R.string.dil).toString().equals("tr")){
                                TextView textView34 = mView.findViewById(R.id.textView34);
                                textView34.setVisibility(View.INVISIBLE);
                            }


                            madalertdialog.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            });
                            madalertdialog.setView(mView);
                            AlertDialog alert = madalertdialog.create();
                            alert.show();

                            if (alert.getWindow() != null) {
                                if (nightMode.equals("1")) {
                                    TypedValue typedValue = new TypedValue();
                                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                    colorFromTheme = typedValue.data;
                                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                                    alert.getButton(-1).setTextColor(Color.WHITE);
                                }
                            }

                        }else{

                            // The poem is filtered once to count masked characters. Six or more
                            // asterisks block sending. For example, one masked four-letter word
                            // gives 4 and goes through, while two give 8 and are refused.
                            String filteredPoem = WordFilter(siir.getText().toString());

                            if (filteredPoem.contains("*")) {
                                int counter = 0;
                                for (int i = 0; i < filteredPoem.length(); i++)
                                    if (filteredPoem.charAt(i) == '*')
                                        counter++;

                                if (counter >= 6) {
                                    displayToast(getText(R.string.lutfenuygunsuz).toString());
                                } else {
                                    Intent intent = new Intent();
                                    intent = new Intent(CreateWallpaperWord.this, CreateWallpaperPageWord.class);
                                    intent.putExtra("title", "");
                                    intent.putExtra("poem", WordFilter(siir.getText().toString()) + "\n\n\u00A9" + textviewCopyright.getText().toString());

                                    // The oneCikarilsinMi extra is "1" only when the box is ticked
                                    // and the state is "evet"; otherwise it is "0".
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
                                    // The guard at the top ensures wallpaperCheck is not null
                                    // here. Trimming drops surrounding whitespace from the backend
                                    // reply.
                                    intent.putExtra("wallpaperCheck", wallpaperCheck.trim());
                                    intent.putExtra("label_user", labelKisiisim);
                                    intent.putExtra("label_user_id", labelkisiid);
                                    intent.putExtra("label_user_id", labelkisiid);
                                    intent.putExtra("feel_state", feelsState+"");


                                    startActivity(intent);
                                    // The screen finishes after starting the next page, so going
                                    // back from there does not return here.
                                    finish();

                                }
                            } else {

                                // Same extras as the branch above, for a poem in which nothing was
                                // masked.
                                Intent intent = new Intent();
                                intent = new Intent(CreateWallpaperWord.this, CreateWallpaperPageWord.class);
                                intent.putExtra("title", "");
                                intent.putExtra("poem", WordFilter(siir.getText().toString()) + "\n\n\u00A9" + textviewCopyright.getText().toString());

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
                                intent.putExtra("feel_state", feelsState+"");

                                startActivity(intent);
                                finish();

                            }

                        }

                    }
                }else{
                    displayToast(getText(R.string.noi).toString());
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {


        // Back asks for confirmation. Yes opens MainActivity and finishes this screen, discarding
        // the draft; the other button keeps editing.
        AlertDialog.Builder madalertdialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.cikis, null);



        madalertdialog.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        madalertdialog.setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent(CreateWallpaperWord.this, MainActivity.class);
                startActivity(intent);

                CreateWallpaperWord.this.finish();
            }
        });

        madalertdialog.setView(mView);
        AlertDialog alert = madalertdialog.create();
        alert.show();

        if (alert.getWindow() != null) {
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);

            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {


        // Same confirmation as back. Returning true reports the up action as handled, so the
        // default up navigation does not also run.
        AlertDialog.Builder madalertdialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.cikis, null);



        madalertdialog.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        madalertdialog.setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent(CreateWallpaperWord.this, MainActivity.class);
                startActivity(intent);

                CreateWallpaperWord.this.finish();
            }
        });

        madalertdialog.setView(mView);
        AlertDialog alert = madalertdialog.create();
        alert.show();

        if (alert.getWindow() != null) {
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);

            }

        }

        return true;
    }


    private void displayToast(String message) {
        // The toast is centered on screen and uses the base context rather than the activity.
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Static, so any activity can use it; here it runs before a label is added, so the label row
     * is not covered by the keyboard.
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
     * Returns a copy of s in which every case-insensitive occurrence of a KUFURLER word is
     * replaced by asterisks of the same length. For example, with "abc" in the list, "xABCy"
     * becomes "x***y". Length and other characters are preserved, so callers can count asterisks.
     * The cost grows with the length of s times the size of the list.
     */
    public String WordFilter(String s) {
        StringBuilder st = new StringBuilder(s);

        for (int i = 0; i < s.length(); i++) {
            for (String midword : KUFURLER) {
                try {
                    // When i plus the word length runs past the end, substring throws, and the
                    // catch skips that word at this position. For example, in a 5-character
                    // string, a 3-character word at index 3 would need end index 6.
                    String midim = s.substring(i, i + midword.length());

                    // Matching reads the original s, not st, so masking an earlier match never
                    // hides a later overlapping match.
                    if (midim.equalsIgnoreCase(midword)) {

                        for (int j = i; j < i + midword.length(); j++) {
                            st.setCharAt(j, '*');
                        }
                    }
                } catch (Exception e) {
                }
            }

        }

        return st.toString();

    }

    /**
     * Shows the view and sets its text to a badge drawn in the primary color with the label behind
     * a "#". The shared input field is then cleared for the next label. The view text stays
     * non-empty afterwards, which is how the add and remove buttons tell a slot is used.
     */
    private void addLabel(TextView textView,String label){
        textView.setVisibility(View.VISIBLE);
        int labelAddColor = ContextCompat.getColor(this, R.color.colorPrimary);
        BadgeDrawable badge2 = new BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .badgeColor(labelAddColor)
                .text1("#" + label)
                .build();
        SpannableString spannableStringBadge2 = new SpannableString(badge2.toSpannable());
        textView.setText(spannableStringBadge2);

        mEditTextAddLabel.setText("");
    }

    /**
     * Posts the user id and token and expects a reply of the form status, then "9773", then a
     * value. For example, "1" followed by "9773" and "X" sets checkKontrol to "1" and
     * wallpaperCheck to "X". A reply without the separator leaves wallpaperCheck null, so the add
     * action keeps asking the user to wait. A status other than 0, 1 or 2 keeps the previous
     * checkKontrol. Each call installs a new click listener on check.
     */
    private void checkOneCikarim(){

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://www.app-backend.example/telriza/checkOneCikarimWall.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                check.setClickable(true);

                String[] separated = response.split("9773");
                String checkMe = separated[0];
                wallpaperCheck = separated.length > 1 ? separated[1] : null;

               if (checkMe.equals("0")){

                   checkKontrol = "0";


                }else if (checkMe.equals("1")){
                   checkKontrol = "1";

                }else if (checkMe.equals("2")){
                   checkKontrol = "2";

                }


                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In state "1", a tap starts the product query and purchase unless
                        // checkLuckyPatcher finds one of its packages. Either way the box is
                        // unticked at once, and only the purchase listener ticks it again.
                        if(checkKontrol.equals("0")){
                            oneCikarilsinMi = "evet";
                        }else if(checkKontrol.equals("1")){
                            if (!checkLuckyPatcher()){
                                GetSingleInAppDetail();
                            }
                            check.setChecked(false);
                        }else if(checkKontrol.equals("2")){
                            displayToast(getText(R.string.zatenvar).toString());
                            check.setChecked(false);
                            oneCikarilsinMi = "hayir";
                        }
                    }
                });

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the box stays unclickable and wallpaperCheck stays null, so pressing
                // add later sends the check again.
                displayToast(getText(R.string.noi).toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id", kisiid);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    @Override
    protected void onDestroy() {
        // The connection is ended, and the field cleared, only when the client reports ready; a
        // client that is not ready is left as it is.
        super.onDestroy();
        if(mBillingClient != null && mBillingClient.isReady()){
            mBillingClient.endConnection();
            mBillingClient=null;
        }
    }

    private void Connected(){
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE );
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection. A network that is still connecting counts as
        // connected.
        isConnected=(networkInfo !=null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Returns true as soon as any of the five package names below is installed, checking them in
     * order. A true result stops the purchase flow from starting in the check box listener.
     */
    private boolean checkLuckyPatcher() {

        if (packageExists("com.dimonvideo.luckypatcher")) {

            return true;

        }

        if (packageExists("com.chelpus.lackypatch")) {

            return true;

        }

        if (packageExists("com.android.vending.billing.InAppBillingService.LACK")) {

            return true;

        }

        if (packageExists("com.android.vending.billing.InAppBillingService.CLON")) {

            return true;

        }
        if (packageExists("com.android.vending.billing.InAppBillingService.CRAC")) {

            return true;

        }

        return false;

    }

    /**
     * getApplicationInfo throws when the package is not installed. Any exception gives false, and
     * a returned info counts as installed.
     */
    private boolean packageExists(String targetPackage) {

        PackageManager pm = getPackageManager();

        ApplicationInfo info;

        try {

            info = pm.getApplicationInfo(targetPackage, 0);

        } catch (Exception e) {

            return false;

        }

        return info != null;

    }

    //inapp

    private void establishConnection() {
        // Starts the asynchronous connection. Neither callback acts on the result or on a
        // disconnect; later billing calls in this class go ahead without checking readiness.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                } else {

                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    private void handlePurchase(Purchase purchase) {

        // Consumes the purchase with a listener that ignores the result, then calls
        // ConsumePurchase, which sends a second consume for the same token. Consuming lets the
        // one-time product be bought again later.
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                } else {

                }
            }
        };


        mBillingClient.consumeAsync(consumeParams, listener);

        ConsumePurchase(purchase);


    }

    private void ConsumePurchase(Purchase purchase) {

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);


    }

    //SINGLE NON SUBS
    private void GetSingleInAppDetail(){
        // Queries the single in-app product "one_cikarma". When details come back,
        // LaunchPurchaseFlow starts the purchase, and its outcome reaches the
        // purchasesUpdatedListener built in onCreate.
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

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {

                        // A null or empty list, such as when the query fails, launches nothing.
                        // Only the first entry is used.
                        if (productDetailsList != null && !productDetailsList.isEmpty()) {
                            LaunchPurchaseFlow(productDetailsList.get(0));
                        }

                    }
                }
        );
    }

    /**
     * Wraps the one product in the flow parameters and launches the Play purchase screen from this
     * activity. The result is delivered to the listener set on mBillingClient, not returned here.
     */
    private void LaunchPurchaseFlow(ProductDetails productDetails){
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        mBillingClient.launchBillingFlow(this, billingFlowParams);
    }

    private void buyProduct(String productID) {

    }

}
