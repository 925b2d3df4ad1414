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
import android.widget.ProgressBar;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateWallpaperPoemDuelNoti extends AppCompatActivity
{
    /**
     * Input fields: editTextBaslik holds the title and siir holds the body text that WordFilter
     * masks.
     */
    private EditText siir, editTextBaslik;
    private String kisiid;
    private String kisiisim;
    private String usertoken;
    private String baslik;
    private String poem;
    private String dil;
    private String title;
    private String nightMode;
    private ImageView mImageViewRemove;
    private TextView mEditTextAddLabel;
    private ImageView mImageViewAddLabel;
    private TextView mTextViewLabelFirst;
    private TextView mTextViewLabelSecond;
    private TextView mTextViewLabelThird;
    private CheckBox check, checkCopyright;
    private TextView textviewCopyright;
    private String wallpaperCheck;

    /**
     * Resolved dialog background colour, overwritten each time a dialog is themed for night mode.
     */
    private int colorFromTheme, colorFromTheme2;
    private ProgressBar forgelenler;

    private AdView adView1;
    private AdRequest adRequest1;

    private boolean isConnected;
    private MaterialDialog md;

    private String otheruserid;
    /**
     * Forwarded as the first_label extra; stays empty until addLabel copies first_label into it.
     */
    private String firstLabel="";
    private String secondLabel="";
    private String thirdLabel="";
    private String dilKontrol="";
    private String oneCikarilsinMi="hayir";
    private String checkKontrol="5";
    /**
     * reklamkontrol equal to "1" suppresses the banner ad in every lifecycle method; duelid is
     * null until getDuel parses a response and gates the add action.
     */
    private String reklamkontrol, duelid;
    private String first_label;
    private String second_label;
    /**
     * Raw response body and its parsed record array, both filled only by getDuel.
     */
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;

    private String[] diller;

    /**
     * Loaded from a string-array resource in onCreate; WordFilter masks every case-insensitive
     * match of any entry.
     */
    private String[] KUFURLER;


    /**
     * JSON keys read from each record of the response array and the key of that array.
     */
    private static final String TAG_FIRST_LABEL  = "siir_konusu";
    private static final String TAG_DUELID          = "duel_id";
    private static final String TAG_ANAKISIM        = "telrizaDuelloari";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme must be chosen before super.onCreate and setContentView so the inflated views
        // pick up the night styles; only the stored value "1" switches it.
        SharedPreferences sharedPreferencesNight = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = sharedPreferencesNight.getString("nightmode", "0");

        if (nightMode.equals("1"))
            setTheme(R.style.AppThemeNight);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_wallpaper_poem_before_duel_n);
        setTitle(getText(R.string.siirr).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each preference falls back to an empty string, so a missing id, name or token is sent to
        // the server as "".
        SharedPreferences sharedPreferencesIdalma = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = sharedPreferencesIdalma.getString("poemiano", "");

        SharedPreferences sharedPreferencesisim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = sharedPreferencesisim.getString("isim", "");

        SharedPreferences sharedPreferencesToken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = sharedPreferencesToken.getString("usertoken","");

        SharedPreferences sharedPreferencesReklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = sharedPreferencesReklam.getString("reklam","");

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        // This view only displays the received label, so it is made neither clickable nor
        // focusable.
        mEditTextAddLabel = findViewById(R.id.mEditTextAddLabel);
        mEditTextAddLabel.setClickable(false);
        mEditTextAddLabel.setFocusable(false);
        mTextViewLabelFirst = findViewById(R.id.mTextViewLabelFirst);
        forgelenler = findViewById(R.id.progressbar);

        // A stored language wins; otherwise the value from the dil string resource is used, and
        // the result is forwarded as the dil extra.
        String dilKontrol1 = getSharedPreferences("dil", MODE_PRIVATE).getString("dil", "");

        if (!dilKontrol1.equals(""))
        {
            dilKontrol = dilKontrol1;
        }
        else
        {
            dilKontrol = getText(R.string.dil).toString();
        }




        adView1 = findViewById(R.id.adView);
        // When reklamkontrol is "1" the banner is hidden and no request is made; onResume, onPause
        // and onDestroy repeat the same check before touching the AdView.
        if (reklamkontrol.equals("1"))
        {
            adView1.setVisibility(View.GONE);
        }
        else
        {
            adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The listener callbacks take no action, so ad events change nothing on this screen.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            });
        }


        editTextBaslik = findViewById(R.id.editText1);
        siir = findViewById(R.id.editText2);

        Intent intent = getIntent();

        // otheruserid stays null when the extra is absent; it is read before getDuel so the
        // request parameters can include it.
        if (intent != null)
        {
            if (intent.getStringExtra("other_kisi_id") != null)
            {
                otheruserid = intent.getStringExtra("other_kisi_id");
            }
        }

        getDuel();


        checkCopyright = findViewById(R.id.checkBox5);
        checkCopyright.setChecked(false);
        textviewCopyright = findViewById(R.id.textView127);

        checkCopyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (checkCopyright.isChecked())
                {
                    textviewCopyright.setText(kisiisim);
                }
                else
                {
                    textviewCopyright.setText("");
                }
            }
        });
        // Both inputs are aligned to the left edge.
        siir.setGravity(Gravity.LEFT);
        editTextBaslik.setGravity(Gravity.LEFT);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.wallpaper_poem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the add item is handled here; any other item, including home, goes to the
        // superclass.
        switch (item.getItemId())
        {
            case R.id.add:

                // the duel id only arrives with the server response
                if (duelid == null || duelid.equals(""))
                {
                    return false;
                }
                // Connected refreshes isConnected and must run before the flag is read.
                Connected();

                if (isConnected)
                {
                    // Checks run in order and stop at the first failure: empty title, empty text,
                    // title shorter than 2 characters, text shorter than 50. Since empty titles
                    // are caught first, the length check only rejects a single-character title
                    // such as "A".
                    if(editTextBaslik.getText().toString().equals(""))
                    {
                        displayToast(getText(R.string.baslikbosolamaz).toString());
                    }
                    else if(siir.getText().toString().equals(""))
                    {
                        displayToast(getText(R.string.lutfendoldurun).toString());
                    }
                    else if(editTextBaslik.getText().toString().length() < 2)
                    {
                        displayToast(getText(R.string.baslikcokkisa).toString());
                    }
                    else if(siir.getText().toString().length() < 50)
                    {
                        displayToast(getText(R.string.siircokkisa).toString());
                    }
                    else
                    {
                        if(checkCopyright.isChecked())
                        {
                            // Stars are counted after masking, and any stars the user typed count
                            // too. For example, two masked three-letter matches give 6 stars and
                            // block the submission, while one such match gives 3 and lets it
                            // through.
                            String poemString = WordFilter(siir.getText().toString());
                            if (poemString.contains("*"))
                            {
                                int cnt=0;
                                for (int i=0; i < poemString.length(); i++)
                                {
                                    if (poemString.charAt(i) == '*')
                                    {
                                        cnt++;
                                    }
                                }

                                if (cnt >= 6)
                                {
                                    displayToast(getText(R.string.lutfenuygunsuz).toString());
                                }
                                else
                                {
                                    baslik = editTextBaslik.getText().toString().toString();

                                    Intent intent = new Intent();
                                    intent.setClass(this, CreateWallpaperPageDuelNoti.class);

                                    intent.putExtra("title", baslik); // başlığı diğer sayfaya title olarak gönderiyoruz
                                    intent.putExtra("poem", WordFilter(siir.getText().toString())+"\n\n©" + (textviewCopyright.getText().toString()));
                                    intent.putExtra("dil", dilKontrol);
                                    intent.putExtra("first_label", firstLabel);
                                    intent.putExtra("otheruserid", otheruserid);
                                    intent.putExtra("duelid", duelid);
                                    startActivity(intent);
                                    finish();
                                }

                            }
                            else
                            {
                                // No star present means nothing was masked, so the text passes
                                // straight through with the same extras as the branch above.
                                baslik = editTextBaslik.getText().toString().toString();

                                Intent intent = new Intent();
                                intent.setClass(this, CreateWallpaperPageDuelNoti.class);

                                intent.putExtra("title", baslik); // başlığı diğer sayfaya title olarak gönderiyoruz
                                intent.putExtra("poem", WordFilter(siir.getText().toString())+"\n\n©" + (textviewCopyright.getText().toString()));
                                intent.putExtra("dil", dilKontrol);
                                intent.putExtra("first_label", firstLabel);
                                intent.putExtra("otheruserid", otheruserid);
                                intent.putExtra("duelid", duelid);
                                startActivity(intent);
                                finish();
                            }
                        }
                        else
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
                            View v1 = inflater.inflate(R.layout.copyrightuyari, null);

                            // The subtitle is hidden unless the dil string resource is "tr"; this
                            // compares the resource, not dilKontrol.
                            if (!getText(R.string.dil).toString().equals("tr"))
                            {
                                TextView textSubtitle = v1.findViewById(R.id.textView34);
                                textSubtitle.setVisibility(View.INVISIBLE);
                            }

                            // The button only closes the dialog, so the user stays on the form.
                            builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {

                                }
                            });

                            builder.setView(v1);

                            AlertDialog dialog = builder.create();
                            dialog.show();

                            // The themed colours are applied after show because the dialog's
                            // buttons are only created once it is shown; before that getButton
                            // returns null.
                            if (dialog.getWindow() != null)
                            {
                                if (nightMode.equals("1"))
                                {
                                    TypedValue typedValue = new TypedValue();
                                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                    colorFromTheme = typedValue.data;
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                                    Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    button1.setTextColor(Color.WHITE);
                                }
                            }
                        }



                    }
                }
                else
                {
                    displayToast(getText(R.string.noi).toString());

                }
                // The add item is always reported as handled once duelid is present, whether or
                // not validation passed.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * super.onBackPressed is not called, so back only opens a confirmation dialog. Yes opens
     * Notiler and finishes this screen, while the other button just dismisses the dialog.
     */
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(R.layout.cikis, null);

        builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });

        builder.setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = new Intent(CreateWallpaperPoemDuelNoti.this, Notiler.class);
                startActivity(intent);
                finish();
            }
        });

        builder.setView(v1);

        AlertDialog dialog = builder.create();
        dialog.show();

        if (dialog.getWindow() != null)
        {
            if (nightMode.equals("1"))
            {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                button1.setTextColor(Color.WHITE);
                button2.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Mirrors onBackPressed so the toolbar up arrow asks the same question. It returns true so the
     * system takes no navigation step of its own.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(R.layout.cikis, null);

        builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(CreateWallpaperPoemDuelNoti.this, Notiler.class);
                startActivity(intent);
                finish();
            }
        });

        builder.setView(v1);

        AlertDialog dialog = builder.create();
        dialog.show();

        if (dialog.getWindow() != null)
        {
            if (nightMode.equals("1"))
            {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                button1.setTextColor(Color.WHITE);
                button2.setTextColor(Color.WHITE);
            }
        }

        return true;
    }

    /**
     * Shows a short toast centred on screen using the base context.
     */
    private void displayToast(String message)
    {
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    /**
     * Hides the soft keyboard using the window token of the focused view, passing 0 as the flags.
     */
    public static void hideKeyboard(Activity activity)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (!reklamkontrol.equals("1"))
            if (adView1 != null)
                adView1.resume();
    }

    /**
     * Scans every start index against every entry, comparing against the unmodified input, so
     * overlapping matches are all masked. Windows that would run past the end throw and are
     * ignored by the empty catch. For example, with an entry "abc", the input "xABCy" becomes
     * "x***y". The output always has the same length as the input.
     */
    public String WordFilter(String str)
    {
        StringBuilder filteredString = new StringBuilder(str);
        for (int i = 0; i < str.length(); i++)
        {
            for (String filter: KUFURLER)
            {
                try {
                    if (str.substring(i, i + filter.length()).equalsIgnoreCase(filter))
                    {
                        for(int j=i; j<i+filter.length(); j++)
                        {
                            filteredString.setCharAt(j, '*');
                        }
                    }
                }
                catch (Exception io){}
            }
        }
        return filteredString.toString();
    }

    /**
     * Renders labelText as a single-text badge with a leading # on colorPrimary and makes the view
     * visible. firstLabel is then copied from the first_label field rather than from the
     * parameter, and only while it is still empty, so the first call wins.
     */
    private void addLabel(final TextView mTextView, String labelText)
    {
        mTextView.setVisibility(View.VISIBLE);
        int label_bkgnd = ContextCompat.getColor(this, R.color.colorPrimary);

        BadgeDrawable d = new BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .badgeColor(label_bkgnd)
                .text1("#" + (labelText))
                .build();

        SpannableString ss = new SpannableString(d.toSpannable());
        mTextView.setText(ss);

        if (firstLabel.equals(""))
        {
            firstLabel=first_label;
        }

    }





    @Override
    protected void onDestroy()
    {
        if (!reklamkontrol.equals("1"))
            if (adView1 != null)
                adView1.destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        if (!reklamkontrol.equals("1"))
            if (adView1 != null)
                adView1.pause();

        super.onPause();
    }

    /**
     * Stores the result in isConnected instead of returning it; a network that is still connecting
     * also counts as connected.
     */
    private void Connected()
    {
        ConnectivityManager connMgr = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Loads the duel for this user and otheruserid. The add action stays disabled until a
     * successful response sets duelid; after an error response the progress bar is hidden and a
     * message is shown, while duelid stays null.
     */
    private void getDuel()
    {
        // The response "0" or a null body only hides the progress bar, leaving duelid unset. Any
        // other body is parsed as JSON. The error listener hides the bar as well, so it disappears
        // on every outcome.
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/getDuelFromNoti.php", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                gelenlerJson = response;
                if (gelenlerJson == null) { forgelenler.setVisibility(View.GONE); }
                else
                {
                    if (gelenlerJson.equals("0")) { forgelenler.setVisibility(View.GONE);}
                    else
                    {
                        forgelenler.setVisibility(View.GONE);

                        JSONObject jsonobject = null;

                        try {
                            jsonobject = new JSONObject(gelenlerJson);
                            gelenkayitlar = jsonobject.getJSONArray(TAG_ANAKISIM);

                            // Each record overwrites first_label and duelid, so with several
                            // records the last one wins.
                            for (int i = 0; i < gelenkayitlar.length(); i++)
                            {
                                JSONObject catObj = gelenkayitlar.getJSONObject(i);

                                first_label   =catObj.getString(TAG_FIRST_LABEL);
                                duelid   =catObj.getString(TAG_DUELID);
                            }

                            // The label is shown in the display field with a leading #, and turned
                            // into a badge only when it is non-empty.
                            mEditTextAddLabel.setText("#"+ first_label);

                            if (!first_label.equals(""))
                            {
                                addLabel(mTextViewLabelFirst, first_label);
                            }

                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                forgelenler.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // The three POST parameters come from otheruserid, kisiid and usertoken, read when
                // Volley builds the request body.
                HashMap<String,String> params = new HashMap<String, String>();

                params.put("karsi_taraf", otheruserid);
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };

        // The retry policy sets an initial timeout of 0 ms with Volley's default retry count and
        // backoff multiplier, before the request is handed to MySingleton's addToRequestque.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }


}
