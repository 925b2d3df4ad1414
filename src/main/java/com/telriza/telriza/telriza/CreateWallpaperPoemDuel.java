package com.telriza.telriza.telriza;

import android.app.Activity;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.nekocode.badge.BadgeDrawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CreateWallpaperPoemDuel extends AppCompatActivity {



    private EditText siir;
    private EditText editTextBaslik;
    private int colorFromTheme;
    private int colorFromTheme2;
    private String[] diller;
    private String baslik,poem,title,otheruserid;
    /**
     * The label that counts for submission, passed on as the "first_label" extra. It must be at
     * least 2 characters long or the add action refuses with a toast.
     */
    private String firstLabel = "";
    private String secondLabel = "";
    private String thirdLabel = "";

    /**
     * Written only by Connected(), so it is valid only right after that call.
     */
    private boolean isConnected;
    /**
     * Strings from the KUFURLERveFuncord array resource that WordFilter compares
     * case-insensitively against the text.
     */
    private String[] KUFURLER;
    private MaterialDialog materialDialog;
    private CheckBox check,checkCopyright;
    private String dil;
    private String dilKontrol="";


    /**
     * reklamkontrol equal to "1" means no ad is loaded, and every ad lifecycle call below is
     * skipped in that case.
     */
    private String kisiisim, kisiid,reklamkontrol,usertoken,nightMode,wallpaperCheck;



    private String oneCikarilsinMi="hayir";
    private String checkKontrol="5";

    private AdView adView1;
    private AdRequest adRequest1;

    private EditText mEditTextAddLabel;
    private ImageView mImageViewAddLabel,mImageViewRemove;
    private TextView mTextViewLabelFirst, mTextViewLabelSecond, mTextViewLabelThird,textviewCopyright;
    /**
     * Label received through the intent. addLabel copies it into firstLabel when firstLabel is
     * still empty, so a prefilled label also passes the submit check.
     */
    private String first_label,second_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // would keep the default theme.
        SharedPreferences sharedPreferences = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
         nightMode = sharedPreferences.getString("nightmode", "0");
        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_wallpaper_poem_before_duel);
        setTitle(getText(R.string.siirr).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences sharedPreferencesID = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = sharedPreferencesID.getString("poemiano", "");


        SharedPreferences sharedPreferences2 = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = sharedPreferences2.getString("isim", "");

        SharedPreferences sharedPreferencesu = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = sharedPreferencesu.getString("usertoken", "");

        SharedPreferences sharedPreferencesReklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = sharedPreferencesReklam.getString("reklam", "");

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);



        mEditTextAddLabel = findViewById(R.id.mEditTextAddLabel);
        mImageViewAddLabel = findViewById(R.id.mImageViewAddLabel);
        mImageViewRemove = findViewById(R.id.mImageViewRemove);
        mTextViewLabelFirst = findViewById(R.id.mTextViewLabelFirst);


        // A saved language preference wins; if it is empty, the language comes from the
        // R.string.dil resource. The result goes to the next screen as the "dil" extra.
        SharedPreferences sharedPreferencesx = getSharedPreferences("dil", MODE_PRIVATE);
        String dilX = sharedPreferencesx.getString("dil", "");
        if (!dilX.equals("")){
            dilKontrol = dilX;
        }else {
            dilKontrol = getText(R.string.dil).toString();
        }


        adView1 = findViewById(R.id.adView);
        // With ads turned off the view is hidden and adRequest1 stays null. The listener callbacks
        // below are all empty.
        if (reklamkontrol.equals("1")) {
            adView1.setVisibility(View.GONE);
        } else {
            adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            // Draws the ad view with a software layer instead of hardware acceleration.
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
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
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
        editTextBaslik = findViewById(R.id.editText1);
        siir = findViewById(R.id.editText2);

        Intent intent = getIntent();

        if (intent != null) {
            if(intent.getStringExtra("other_kisi_id")!=null){

                otheruserid = intent.getStringExtra("other_kisi_id");

            }

            // The title extra marks a prefilled draft. The poem and label are read only in that
            // case, and an empty label string skips the badge.
            if(intent.getStringExtra("title")!=null){

                title = intent.getStringExtra("title");
                poem = intent.getStringExtra("poem");
                first_label = intent.getStringExtra("first_label");
                if(!first_label.equals("")){
                    addLabel(mTextViewLabelFirst,first_label);

                }

                editTextBaslik.setText(title);
                siir.setText(poem);
            }
        }

        checkCopyright=findViewById(R.id.checkBox5);
        checkCopyright.setChecked(false);
        textviewCopyright = findViewById(R.id.textView127);



        checkCopyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkCopyright.isChecked()){

                    textviewCopyright.setText(kisiisim);
                }else{
                    textviewCopyright.setText("");
                }
            }
        });


        siir.setGravity(Gravity.LEFT);
        editTextBaslik.setGravity(Gravity.LEFT);

        // Adds a label only if the input is non-empty and WordFilter masks none of it, for example
        // "#love" passes while a listed word gives a toast. A badge is shown only while the first
        // label view is empty, so later adds do nothing until the label is removed.
        mImageViewAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mEditTextAddLabel.getText().toString().equals("")) {
                    if (WordFilter(mEditTextAddLabel.getText().toString()).contains("*")) {
                        displayToast(getText(R.string.check_label).toString());
                    } else {
                        hideKeyboard(CreateWallpaperPoemDuel.this);
                        if (mTextViewLabelFirst.getText().toString().equals("")) {
                            firstLabel = mEditTextAddLabel.getText().toString().trim();
                            addLabel(mTextViewLabelFirst, firstLabel);

                        }
                    }
                }
            }
        });

        // Clears both the shown badge and firstLabel, so submission again asks for a label.
        mImageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mTextViewLabelFirst.getText().toString().equals("")){
                    mTextViewLabelFirst.setText("");
                    firstLabel = "";
                    mTextViewLabelFirst.setVisibility(View.INVISIBLE);

                }
            }
        });

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.wallpaper_poem, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.add) {
            Connected();


            if (isConnected) {

                if (editTextBaslik.getText().toString().equals("")) {

                    displayToast(getText(R.string.baslikbosolamaz).toString());


                } else if (siir.getText().toString().equals("")) {

                    displayToast(getText(R.string.lutfendoldurun).toString());

                } else if (editTextBaslik.getText().toString().length()<2) {

                    displayToast(getText(R.string.baslikcokkisa).toString());

                } else if (siir.getText().toString().length()<50) {

                    displayToast(getText(R.string.siircokkisa).toString());
                }  else if (firstLabel.length()<2) {
                    displayToast(getText(R.string.konuekle).toString());
                } else {

                    if (!checkCopyright.isChecked()){

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        LayoutInflater inflater = (LayoutInflater) this
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.copyrightuyari, null);
                        TextView k=view.findViewById(R.id.textView34);
                        // This compares against the R.string.dil resource, not dilKontrol, so a
                        // saved language preference does not change whether the note shows.
                        if (!getText(R.string.dil).toString().equals("tr")){
                            k.setVisibility(View.INVISIBLE);
                        }

                        builder.setPositiveButton(getText(R.string.tmm).toString(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                        builder.setView(view);
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        // Night colors are applied after show(), because the dialog's window and
                        // buttons are set up only once it is shown.
                        if (dialog.getWindow() != null) {
                            if (nightMode.equals("1")){
                                TypedValue typedValue = new TypedValue();
                                CreateWallpaperPoemDuel.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                colorFromTheme = typedValue.data;
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                            }}
                    }else{

                        String filtre = siir.getText().toString();
                        String filtre2 =  WordFilter(filtre);
                        // Counts every asterisk in the filtered poem, including any the user
                        // typed. Six or more rejects the poem; for example, one masked 4-letter
                        // word gives 4 and is accepted with the word masked, while two give 8 and
                        // are rejected.
                        if (filtre2.contains("*")){
                            int sayi=0;
                            for (int i=0; i<filtre2.length(); i++) {
                                if (filtre2.charAt(i) == '*') {
                                    sayi++;
                                }
                            }
                            if (sayi >= 6) {
                                displayToast(getText(R.string.lutfenuygunsuz).toString());

                            }else{
                                baslik = editTextBaslik.getText().toString();
                                Intent intent = new Intent();
                                intent = new Intent(CreateWallpaperPoemDuel.this, CreateWallpaperPageDuel.class);
                                intent.putExtra("title", baslik);
                                intent.putExtra("poem", WordFilter(siir.getText().toString())+"\n\n©"+textviewCopyright.getText().toString());
                                intent.putExtra("dil", dilKontrol);
                                intent.putExtra("first_label", firstLabel);intent.putExtra("otheruserid", otheruserid);
                                startActivity(intent);
                                finish();

                            }

                        }else{
                            // No asterisks means nothing was masked. The intent built here matches
                            // the one in the branch above.
                            baslik = editTextBaslik.getText().toString();
                            Intent intent = new Intent();
                            intent = new Intent(CreateWallpaperPoemDuel.this, CreateWallpaperPageDuel.class);
                            intent.putExtra("title", baslik);
                            intent.putExtra("poem", WordFilter(siir.getText().toString())+"\n\n©"+textviewCopyright.getText().toString());
                            intent.putExtra("dil", dilKontrol);
                            intent.putExtra("first_label", firstLabel);intent.putExtra("otheruserid", otheruserid);
                            startActivity(intent);
                            finish();

                        }






                    }


                }


            } else {

                displayToast(getText(R.string.noi).toString());


            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving asks for confirmation. Yes opens DuelKisiAra and finishes this screen; the negative
     * button only closes the dialog, so the draft stays.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.cikis, null);
        builder.setNegativeButton(getText(R.string.i).toString(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton(getText(R.string.yes).toString(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(CreateWallpaperPoemDuel.this, DuelKisiAra.class);
                        startActivity(intent);
                        finish();

                    }
                });
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            if (nightMode.equals("1")){
                TypedValue typedValue = new TypedValue();
                CreateWallpaperPoemDuel.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button a = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                a.setTextColor(Color.WHITE);
                b.setTextColor(Color.WHITE);}}

    }
    /**
     * The action bar's up arrow shows the same confirmation as back and returns true so the system
     * does no navigation of its own.
     */
    @Override
    public boolean onSupportNavigateUp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.cikis, null);
        builder.setNegativeButton(getText(R.string.i).toString(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton(getText(R.string.yes).toString(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(CreateWallpaperPoemDuel.this, DuelKisiAra.class);
                        startActivity(intent);
                        finish();

                    }
                });
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                CreateWallpaperPoemDuel.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button a = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                a.setTextColor(Color.WHITE);
                b.setTextColor(Color.WHITE);
            }
        }
        return true;
    }
    /**
     * Resume, pause and destroy are forwarded to the ad view only when ads are on, which is the
     * only case where an ad was loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!reklamkontrol.equals("1")){
            if (adView1 != null) {
                adView1.resume();
            }}
    }
    /**
     * Uses the base context and centers the toast on screen.
     */
    private void displayToast(String mesaj) {

        Toast toast = Toast.makeText(getBaseContext(), mesaj, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
    /**
     * If nothing has focus, a new View is used so that getWindowToken has an object to be called
     * on.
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
     * Checks every start index against every listed word and replaces each case-insensitive match
     * with asterisks of equal length. Matching always reads from the original message, so
     * overlapping matches are all masked. For example, with a listed "abc", "xABCy" becomes
     * "x***y".
     */
    public String WordFilter(String message) {

        StringBuilder buffer = new StringBuilder(message);

        for (int j = 0; j < message.length(); j++) {
            for (String list : KUFURLER) {

                try {

                    // When a word would run past the end of the message, substring throws, and the
                    // empty catch just skips that word at that index.
                    if (message.substring(j, j + list.length()).equalsIgnoreCase(list)) {
                        for (int k = j; k < list.length() + j; k++) {
                            buffer.setCharAt(k, '*');
                        }
                    }

                } catch (Exception e) {

                }

            }
        }

        return buffer.toString();
    }
    /**
     * Shows the label as a "#label" badge in the colorPrimary color and makes the view visible.
     */
    private void addLabel(TextView textView, String label) {
        textView.setVisibility(View.VISIBLE);
        int primaryDarkColorCode = ContextCompat.getColor(CreateWallpaperPoemDuel.this, R.color.colorPrimary);
        BadgeDrawable resultBadgeDrawableWhite = new BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .badgeColor(primaryDarkColorCode)
                .text1("#" + label)
                .build();

        textView.setText(new SpannableString(resultBadgeDrawableWhite.toSpannable()));

        // The onCreate prefill path reaches here with firstLabel empty, so this is where an intent
        // label becomes the submittable one. A label typed by the user has already been stored in
        // firstLabel.
        if (firstLabel.equals("") && first_label != null){
        firstLabel = first_label;}
        // Clears the input so the same text is not added again.
        mEditTextAddLabel.setText("");
    }
    @Override
    protected void onDestroy() {
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.destroy();
            }
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (!reklamkontrol.equals("1")){
            if (adView1 != null) {
                adView1.pause();
            }
        }
        super.onPause();

    }

    /**
     * Counts a connection that is still in progress as connected. With no active network at all,
     * isConnected becomes false.
     */
    private void Connected() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
