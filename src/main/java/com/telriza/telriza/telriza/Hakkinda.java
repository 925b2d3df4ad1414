/*
 * Shows and edits a user's profile details (city, birth date, education, relationship status and
 * up to six hashtag labels), which are loaded from and saved to a remote PHP endpoint through
 * Volley. onCreate applies the stored theme and reads the user id, token and name from
 * SharedPreferences. It then calls getInfos, whose reply fills the form, the label slots and the
 * rank line. The six label TextViews and the six label String fields are kept in step by the add
 * and remove buttons: a new word goes into the first empty slot and removal clears the last filled
 * one, so the filled slots form an unbroken run from the first. The save menu item checks
 * connectivity and the required fields, posts everything and on success returns to ProfilDeneme,
 * as back and up navigation also do.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.nekocode.badge.BadgeDrawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class Hakkinda extends AppCompatActivity{

    /**
     * Holds the last picked birth date and starts at the current date and time. The picker opens
     * on it and updateLabel formats it into the birthday field.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private String kisiid, kisiisim;
    private EditText editsehir,editegitim,birthday;
    /**
     * Filled from the server reply. iliski is also set by the relationship dialog to "0", "1" or
     * "2" and is sent unchanged on save.
     */
    private String sehir,dogum,iliski,egitim,rank;
    private String usertoken;
    private MaterialDialog md;
    /**
     * Word list from the KUFURLERveFuncord array resource, loaded in onCreate and scanned by
     * WordFilter on every add.
     */
    private String[] KUFURLER;
    /**
     * Written by Connected and read right after that call in onOptionsItemSelected.
     */
    private boolean isConnected;
    private JSONArray gelenkayitlar = null;
    /**
     * Raw label words without the '#' prefix, one per slot, while the matching TextViews show them
     * as badges. The save request sends these fields, not the TextViews, so each field and its
     * view must change together.
     */
    private String firstLabel = "";
    private String secondLabel = "";
    private String thirdLabel = "";
    private String fourthlabel = "";
    private String fifthlabel = "";
    private String sixthlabel = "";
    private String gelenlerJson = null;
    private ProgressBar progressbar;
    private ImageViewRounded user_profile_photo;
    private TextView user_rank, user_profile_name;
    private RelativeLayout mainrel;
    /**
     * Key of the JSON array in the getHakkinda reply. The TAG_ constants below are keys read from
     * each element of that array.
     */
    private static final String TAG_ANAKISIM = "telrizaHakkinda";
    private static final String TAG_SEHIR = "sehir";
    private static final String TAG_DOGUM = "dogumtarihi";
    private static final String TAG_ILISKI = "iliski";
    private static final String TAG_RANK = "rank";
    private static final String TAG_EGITIM = "egitim";
    private static final String TAG_FIRST = "first_label";
    private static final String TAG_SECOND = "second_label";
    private static final String TAG_THIRD = "third_label";
    private static final String TAG_FOURTH = "fourth_label";
    private static final String TAG_FIFTH = "fifth_label";
    private static final String TAG_SIXTH = "sixth_label";
    private TextView iliskial;
    private EditText mEditTextAddLabel;
    private ImageView mImageViewAddLabel;
    private ImageView mImageViewRemove;
    private TextView mTextViewLabelFirst;
    private TextView mTextViewLabelSecond;
    private TextView mTextViewLabelThird;
    private TextView mTextViewLabelFour;
    private TextView mTextViewLabelFive;
    private TextView mTextViewLabelSix;
    /**
     * Stored theme flag. "1" selects the night theme and also makes the relationship dialog
     * recolor its background and positive button.
     */
    private String nightMode;
    private int colorFromTheme,colorFromTheme2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //GEÇERLİ TEMAYI ÖĞRENİYORUZ
        SharedPreferences sharedpreferencestheme = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        // Defaults to "0" when nothing was saved, which keeps the day theme.
        nightMode = sharedpreferencestheme.getString("nightmode", "0");

        // setTheme runs before super.onCreate and setContentView so that the inflated views pick
        // up the night styles.
        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        //GECE MODU BURAYA KADAR.

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hakkinda);

        setTitle(getText(R.string.hakkimda).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loaded before any click listener is attached, because the add handler passes input to
        // WordFilter, which iterates this array.
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        editsehir = findViewById(R.id.mEditTextAddLabel);
        birthday = findViewById(R.id.editText33);
        editegitim = findViewById(R.id.mEditTextAddOkul);

        iliskial = findViewById(R.id.mTextViewiliski);
        mImageViewAddLabel = findViewById(R.id.mImageViewAddLabel);
        mImageViewRemove = findViewById(R.id.mImageViewRemove);
        mEditTextAddLabel = findViewById(R.id.mEditTextAddHobi);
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


        // Each value comes from its own preferences file and defaults to "" when absent. They must
        // be read before getInfos, whose request parameters use kisiid and usertoken.
        SharedPreferences sharedpoemiaid = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = sharedpoemiaid.getString("poemiano", "");
        SharedPreferences sharedtoken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = sharedtoken.getString("usertoken", "");
        SharedPreferences sharedisim = getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = sharedisim.getString("isim", "");

        // The request is asynchronous, so its reply is delivered on the main thread only after
        // onCreate has attached the listeners below.
        getInfos();
        mImageViewAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored without a message.
                if(!mEditTextAddLabel.getText().toString().trim().equals("")){
                    // WordFilter replaces matched words with '*', so any '*' in its result rejects
                    // the label. Input that already contains an asterisk is rejected the same way.
                    if(WordFilter(mEditTextAddLabel.getText().toString()).contains("*")){
                        displayToast(getText(R.string.check_label).toString());
                    }else{
                        hideKeyboard(Hakkinda.this);
                        // Fills the first slot whose TextView text is "". addLabel always writes
                        // "#word", so a used slot never looks empty. Example: with slots one to
                        // three filled, the word goes to slot four and into fourthlabel.
                        if(mTextViewLabelFirst.getText().toString().equals("")){
                            firstLabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelFirst, firstLabel);
                        }else if(mTextViewLabelSecond.getText().toString().equals("")){
                            secondLabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelSecond, secondLabel);
                        }else if(mTextViewLabelThird.getText().toString().equals("")){
                            thirdLabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelThird, thirdLabel);
                        }else if(mTextViewLabelFour.getText().toString().equals("")){
                            fourthlabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelFour, fourthlabel);
                        }else if(mTextViewLabelFive.getText().toString().equals("")){
                            fifthlabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelFive, fifthlabel);
                        }else if(mTextViewLabelSix.getText().toString().equals("")){
                            sixthlabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelSix, sixthlabel);
                        }else if(!mTextViewLabelFirst.getText().toString().equals("") && !mTextViewLabelSecond.getText().toString().equals("") && !mTextViewLabelThird.getText().toString().equals("") && !mTextViewLabelFour.getText().toString().equals("") && !mTextViewLabelFive.getText().toString().equals("") && !mTextViewLabelSix.getText().toString().equals("")){
                            displayToast(getText(R.string.enfazlaetikethakkinda).toString());
                        }
                    }
                }
            }
        });

        mImageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears from the last slot backwards, so with slots one to four filled a tap
                // empties slot four and fourthlabel. INVISIBLE keeps the slot's space in the
                // layout. With every slot empty the tap does nothing.
                if(!mTextViewLabelSix.getText().toString().equals("")){
                    mTextViewLabelSix.setText("");
                    mTextViewLabelSix.setVisibility(View.INVISIBLE);
                    sixthlabel = "";
                }else if(!mTextViewLabelFive.getText().toString().equals("")){
                    mTextViewLabelFive.setText("");
                    mTextViewLabelFive.setVisibility(View.INVISIBLE);
                    fifthlabel = "";
                }else if(!mTextViewLabelFour.getText().toString().equals("")){
                    mTextViewLabelFour.setText("");
                    mTextViewLabelFour.setVisibility(View.INVISIBLE);
                    fourthlabel = "";
                }else if(!mTextViewLabelThird.getText().toString().equals("")){
                    mTextViewLabelThird.setText("");
                    mTextViewLabelThird.setVisibility(View.INVISIBLE);
                    thirdLabel = "";
                }else if(!mTextViewLabelSecond.getText().toString().equals("")){
                    mTextViewLabelSecond.setText("");
                    mTextViewLabelSecond.setVisibility(View.INVISIBLE);
                    secondLabel = "";
                }else if(!mTextViewLabelFirst.getText().toString().equals("")){
                    mTextViewLabelFirst.setText("");
                    mTextViewLabelFirst.setVisibility(View.INVISIBLE);
                    firstLabel = "";
                }

            }
        });

        iliskial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a three-button chooser on each tap. Positive stores "1", negative "2" and
                // neutral "0", and each also sets the visible text that save validation later
                // compares.
                AlertDialog.Builder builder = new AlertDialog.Builder(Hakkinda.this);

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = inflater.inflate(R.layout.alert_iliski,null);

                builder.setPositiveButton(getText(R.string.iliskimvar).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        iliski = "1";
                        iliskial.setText(getText(R.string.iliskimvar).toString());
                    }
                });

                builder.setNegativeButton(getText(R.string.iliskimyok).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        iliski = "2";
                        iliskial.setText(getText(R.string.iliskimyok).toString());
                    }
                });
                builder.setNeutralButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        iliski = "0";
                        iliskial.setText(getText(R.string.belirtilmemis).toString());
                    }
                });
                builder.setView(view);
                final androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
                // Styling runs after show() because getButton returns null until the dialog has
                // been created. In night mode the background color is resolved from the theme's
                // alertbackground attribute, following references, and the positive button text
                // turns white.
                if (dialog.getWindow() != null && nightMode.equals("1")) {

                    TypedValue typedValue = new TypedValue();
                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;

                    dialog.getWindow().setBackgroundDrawable( new ColorDrawable(colorFromTheme));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                }
            }

        });

        // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is stored without
        // adjustment.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };


        birthday.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Only ACTION_DOWN opens the picker, so one tap gives one dialog rather than one
                // per move or up event. Returning false lets the EditText still handle the touch
                // itself.
                if(event.getAction() == MotionEvent.ACTION_DOWN){

                    // The picker opens on myCalendar's date: today on the first tap and the
                    // previous choice afterwards.
                    new DatePickerDialog(Hakkinda.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                }

                return false;
            }

        });

    }


    /**
     * Inflates the bio_kaydet menu, whose addbio item starts the save in onOptionsItemSelected.
     * Returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bio_kaydet, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.addbio) {
            // Connected refreshes isConnected synchronously, so the check below sees the current
            // network state.
            Connected();
            if (isConnected){
                // The checks stop at the first empty required field, and each gives the same
                // toast. When getInfos found no value it wrote the belirtilmemis text into the
                // field, which is not empty and so passes here.
                if (editsehir.getText().toString().equals("")){

                    displayToast(getText(R.string.lutfendoldurunh).toString());

                }else if (birthday.getText().toString().equals("")){

                    displayToast(getText(R.string.lutfendoldurunh).toString());

                }else if (editegitim.getText().toString().equals("")){

                    displayToast(getText(R.string.lutfendoldurunh).toString());

                }else if (iliskial.getText().toString().equals(getText(R.string.iliskidurumun).toString())){

                    displayToast(getText(R.string.lutfendoldurunh).toString());

                }else {

                    //Material Progress Dialog Başlıyor.
                    md = new MaterialDialog.Builder(Hakkinda.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();
                    //Material Progress Dialog Bitiyor.

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/telrizaHakkindaEkle.php",new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                                // md is the progress dialog shown just before this request was
                                // queued. Both callbacks dismiss it.
                                md.dismiss();

                                // The response body is not inspected: any successful reply counts
                                // as saved and replaces this screen with ProfilDeneme.
                                Intent i = new Intent(Hakkinda.this, ProfilDeneme.class);
                                startActivity(i);
                                finish();


                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            md.dismiss();
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                    )
                    {
                        @Override
                        protected Map<String,String> getParams() throws AuthFailureError {
                            // Volley calls this when it builds the request body, so the field and
                            // label values are read at send time, not at the moment of the tap.
                            Map<String,String> params = new HashMap<>();
                            params.put("kisi_id",kisiid);
                            params.put("token",usertoken);
                            params.put("sehir", editsehir.getText().toString());
                            params.put("dogum", birthday.getText().toString());
                            params.put("iliski", iliski);
                            params.put("egitim", editegitim.getText().toString());
                            // Labels are sent from the String fields, so unused slots go as empty
                            // strings.
                            params.put("first_label",firstLabel);
                            params.put("second_label",secondLabel);
                            params.put("third_label",thirdLabel);
                            params.put("fourth_label",fourthlabel);
                            params.put("fifth_label",fifthlabel);
                            params.put("sixth_label",sixthlabel);
                            return params;
                        }

                    };

                    // DefaultRetryPolicy receives an initial timeout of 0 ms, one retry and a
                    // backoff multiplier of 1.
                    int sockettimeOut = 0;
                    RetryPolicy retryPolicy = new DefaultRetryPolicy(sockettimeOut,1,1f);
                    stringRequest.setRetryPolicy(retryPolicy);
                    // The request is queued on the shared queue obtained from MySingleton.
                    MySingleton.getmInstance(Hakkinda.this).addToRequestque(stringRequest);
                }
            } else{
                displayToast(getText(R.string.noi).toString());
            }
            // Returning true marks the save item as handled whether the device was online or not.
            return true;
        }

        // Every other item is left to the framework's default handling.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity, and the Intent then starts a fresh ProfilDeneme.
        super.onBackPressed();
        Intent i = new Intent(this, ProfilDeneme.class);
        startActivity(i);
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation does the same as back, opening ProfilDeneme explicitly instead of using
        // the default up handling.
        Intent i = new Intent(this, ProfilDeneme.class);
        startActivity(i);
        finish();
        return true;
    }
    private void updateLabel() {

        // The two-digit year pattern uses Locale.US, which keeps the digits ASCII. Example: 5
        // March 1998 gives "03/05/98".
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        birthday.setText(sdf.format(myCalendar.getTime()));

    }
    private void Connected(){
        ConnectivityManager connectivitymanager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivitymanager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. A network that is still
        // connecting counts as connected.
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    private void displayToast(String s) {
        // A short toast centered on screen, built from the base context.
        Toast toast = Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Returns a copy of word in which every case-insensitive occurrence of any list entry is
     * replaced by '*', keeping the length. Each start position is tried against each entry, so
     * overlapping matches are all masked. Example with an entry "ab": "xAbx" gives "x**x".
     */
    public String WordFilter(String word) {

        StringBuilder cpWord = new StringBuilder(word);

        for (int i = 0; i < word.length(); i++)
        {
            for (String s : KUFURLER) {

                try
                {

                    // When an entry would run past the end of word, substring throws and the catch
                    // moves on to the next entry. Matching reads the original word, so stars
                    // already written into cpWord never hide a later match.
                    if (word.substring(i, i + s.length()).equalsIgnoreCase(s))
                    {
                        for (int o = i; o < i + s.length(); o++)
                        {
                            cpWord.setCharAt(o, '*');
                        }
                    }

                }
                catch (Exception ex)
                {
                }
            }
        }
        return cpWord.toString();
    }
    /**
     * Hides the soft keyboard. When nothing has focus, a new View is used so that getWindowToken
     * has an object to be called on.
     */
    public static void hideKeyboard(Activity activity) {

        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();

        inputMethodManager.hideSoftInputFromWindow(
                (view == null ? new View(activity) : view).getWindowToken(), 0);

    }
    /**
     * Shows word as a "#word" badge in colorPrimary in the given slot and clears the hashtag
     * input. The input is cleared also when getInfos calls this to restore saved labels.
     */
    private void addLabel(TextView TextView,String word){

        TextView.setVisibility(View.VISIBLE);
        final int color = ContextCompat.getColor(this, R.color.colorPrimary);

        final BadgeDrawable badgeDrawable = new BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .badgeColor(color)
                .textSize(50f)
                .text1("#" + word)
                .build();

        // The badge is set as a spannable, which makes the TextView's text non-empty. That is what
        // the add and remove handlers test for.
        final SpannableString spannableStringBadge = new SpannableString(badgeDrawable.toSpannable());
        TextView.setText(spannableStringBadge);

        mEditTextAddLabel.setText("");

    }
    /**
     * Loads the saved profile details for kisiid. The spinner is hidden and the main layout shown
     * in every branch of a reply (a failed request shows a message instead of the layout), and the
     * photo and name come from local values, not the response.
     */
    private void getInfos(){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/getHakkinda.php",new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Three cases follow: a null body, the literal reply "0", and anything else, which
                // is parsed as JSON.
                gelenlerJson = response;

                if(gelenlerJson == null){

                    progressbar.setVisibility(View.GONE);
                    mainrel.setVisibility(View.VISIBLE);
                    user_rank.setVisibility(View.INVISIBLE);
                    // The photo URL uses kisiid as both folder and file name, so id 42 loads
                    // 42/42.jpg under the photos folder. Picasso shows the eses placeholder until
                    // the image loads, then crops it to 496 by 496.
                    Picasso.with(Hakkinda.this).load("https://www.api-host.example/telriza/telrizaProfilPhotos/"+kisiid+"/"+kisiid+".jpg").placeholder(R.drawable.eses).resize(496, 496).centerCrop().into(user_profile_photo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {


                        }
                    });
                    user_profile_name.setText(kisiisim);

                }else if(gelenlerJson.equals("0")){

                    // A reply of "0" is handled like no data: no form field is filled and the rank
                    // line stays invisible.
                    progressbar.setVisibility(View.GONE);
                    mainrel.setVisibility(View.VISIBLE);
                    user_rank.setVisibility(View.INVISIBLE);
                    Picasso.with(Hakkinda.this).load("https://www.api-host.example/telriza/telrizaProfilPhotos/"+kisiid+"/"+kisiid+".jpg").placeholder(R.drawable.eses).resize(496, 496).centerCrop().into(user_profile_photo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {


                        }
                    });
                    user_profile_name.setText(kisiisim);

                }else{

                    // Only this branch leaves user_rank visible, and its text is set further down
                    // only when rank is non-empty.
                    progressbar.setVisibility(View.GONE);
                    mainrel.setVisibility(View.VISIBLE);
                    Picasso.with(Hakkinda.this).load("https://www.api-host.example/telriza/telrizaProfilPhotos/"+kisiid+"/"+kisiid+".jpg").placeholder(R.drawable.eses).resize(496, 496).centerCrop().into(user_profile_photo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {


                        }
                    });
                    user_profile_name.setText(kisiisim);

                    try {

                        JSONObject jsonObject = new JSONObject(gelenlerJson);
                        // Every element overwrites the same fields, so with several elements the
                        // last one wins. getString throws JSONException for a missing key, which
                        // leaves the later fields and views unfilled.
                        gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                        for (int i = 0; i < gelenkayitlar.length(); i++){

                            JSONObject c = gelenkayitlar.getJSONObject(i);

                            sehir = c.getString(TAG_SEHIR);
                            dogum = c.getString(TAG_DOGUM);
                            iliski = c.getString(TAG_ILISKI);
                            egitim = c.getString(TAG_EGITIM);
                            firstLabel = c.getString(TAG_FIRST);
                            secondLabel = c.getString(TAG_SECOND);
                            thirdLabel = c.getString(TAG_THIRD);
                            fourthlabel = c.getString(TAG_FOURTH);
                            fifthlabel = c.getString(TAG_FIFTH);
                            sixthlabel = c.getString(TAG_SIXTH);
                            rank = c.getString(TAG_RANK);

                        }
                        // An empty server value shows the belirtilmemis text instead of leaving
                        // the field blank.
                        if (!sehir.equals("")){
                            editsehir.setText(sehir);
                        }else{
                            editsehir.setText(getText(R.string.belirtilmemis));
                        }
                        if (!dogum.equals("")){
                            birthday.setText(dogum);
                        }else{
                            birthday.setText(getText(R.string.belirtilmemis));
                        }
                        if (!egitim.equals("")){
                            editegitim.setText(egitim);
                        }else{
                            editegitim.setText(getText(R.string.belirtilmemis));
                        }
                        // An iliski value other than "0", "1" or "2" leaves the relationship text
                        // as the layout set it.
                        if(iliski.equals("0")){
                            iliskial.setText(getText(R.string.belirtilmemis));
                        }else if(iliski.equals("1")){
                            iliskial.setText(getText(R.string.iliskimvar));
                        }else if(iliski.equals("2")){
                            iliskial.setText(getText(R.string.iliskimyok));
                        }
                        // The checks are nested so that saved labels fill the slots only as an
                        // unbroken run. If secondLabel is empty, the third through sixth labels
                        // are skipped even when set, which keeps the add and remove buttons'
                        // first-empty and last-filled rules consistent.
                        if (!firstLabel.equals("")){
                            addLabel(mTextViewLabelFirst, firstLabel);
                            if (!secondLabel.equals("")){
                                addLabel(mTextViewLabelSecond, secondLabel);
                                if (!thirdLabel.equals("")){
                                    addLabel(mTextViewLabelThird, thirdLabel);
                                    if (!fourthlabel.equals("")){
                                        addLabel(mTextViewLabelFour, fourthlabel);
                                        if (!fifthlabel.equals("")){
                                            addLabel(mTextViewLabelFive, fifthlabel);
                                            if (!sixthlabel.equals("")){
                                                addLabel(mTextViewLabelSix, sixthlabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!rank.equals("")){
                            // Example: a rank of "12" shows the siralama text followed by " #12".
                            user_rank.setText(getText(R.string.siralama).toString() + " #" + rank);
                        }

                    } catch (JSONException e) {
                        // The error is only printed. The views are already visible, so the form
                        // keeps whatever was filled before the failure.
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressbar.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }
        )
        {
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // The load request sends the user id under kisi_id_telriza, while the save request
                // uses kisi_id.
                params.put("kisi_id_telriza",kisiid);
                // The stored token is sent along with the id.
                params.put("token",usertoken);
                return params;
            }

        };

        // Queued on the same shared queue as the save request, but with Volley's default retry
        // policy.
        MySingleton.getmInstance(Hakkinda.this).addToRequestque(stringRequest);

    }
}
