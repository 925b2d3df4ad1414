/*
 * Lets the user pick who receives a store gift, then posts the send to the server through the
 * Volley queue from MySingleton. onCreate reads the user's id, token and night-mode choice from
 * SharedPreferences. It then wires a search field in a custom action bar: once the text is three
 * or more characters long, it is posted as a name query, and the JSON reply fills
 * dataArrayKonusmalar, which backs a KisiSecArrayAdapter on the list. A row tap or the
 * send-to-self view first calls Connected, then asks for confirmation in an AlertDialog, then
 * shows the shared progress dialog md and calls hediyeYolla or hediyeYollaKendine, whose callbacks
 * dismiss md. Every request carries the stored user id and token.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for choosing who receives the gift whose id arrives as the "gift_id" extra. The user
 * searches by name in the action bar field. Tapping a result row sends the gift to that person,
 * and mTextViewSendGift sends it to the current user instead. A finished send, the back key and
 * the action bar button all start TelrizaStoreGifts and finish this screen.
 */
public class KisiSecGifts extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Keys read from the search reply. TAG_ANAKISIM names the array, and each element must hold
     * the other five keys as strings, because getString throws JSONException for a missing key and
     * parsing stops at that element.
     */
    private static final String TAG_ANAKISIM = "poeticusers";
    private static final String TAG_KISI_GELEN_ID = "kisi_id_gelen";
    private static final String TAG_KISI_ISIM = "isim";
    private static final String TAG_KISI_C = "cumle";
    private static final String TAG_KISI_OZEL_TUY = "ozeltuy";
    private static final String TAG_TUY = "tuy";
    private TextView bildirim2;
    private TextView bildirim;
    private ProgressBar prog;
    private ImageViewRounded foto;
    private ListView lvForNoti;
    private String gelenlerJson = null;
    /**
     * Written only by Connected(). Each caller runs Connected() just before reading this, so the
     * value reflects the network at the moment of the tap.
     */
    private boolean isConnected;
    private JSONArray gelenyorumlar = null;
    /**
     * Holds the status bar colour resolved in onCreate, and is overwritten with the
     * alertbackground colour whenever a night-mode dialog opens.
     */
    private int colorFromTheme;
    private String isimAranacak;
    /**
     * Static, so it is shared by every instance of this screen. It holds the
     * SystemClock.elapsedRealtime of the last accepted keyboard search action.
     */
    public static long lastClickTime;
    /**
     * The rows on screen. The adapter wraps this same list, so clearing or removing entries here
     * and then calling notifyDataSetChanged updates the list view.
     */
    ArrayList<SairAraData> dataArrayKonusmalar;
    private KisiSecArrayAdapter adapter;
    SairAraData prepare_data_konusmalar;
    private EditText editTextArama;
    private String isim;
    private String saat;
    private String konusmaid;
    private String mesaj;
    private String kisiisim;
    private String kisiid;
    /**
     * Row index that the popup menu's delete and block actions read, both to find the other
     * person's id and to remove that row.
     */
    private int posForEngel;
    /**
     * Set to the tapped row's position in onItemClick.
     */
    private int posForBegeni;
    private String begenimi;
    private String ingmi;
    private String kayitid;
    private NotiData coment;
    /**
     * "1" selects the night theme and the dark dialog styling; any other value, including the
     * default "0", keeps the day theme.
     */
    private String nightMode;
    /**
     * Shared progress dialog. A confirm button creates it just before a send, and that send's
     * success or error callback dismisses it.
     */
    private MaterialDialog md;
    private String ozeltuy;
    private String tuy;
    private String cumle;
    private String isimGelen;
    private String idgelen;
    private String silKarsi;
    private TextView mTextViewSendGift;
    /**
     * Taken from the "gift_id" extra and posted as hangi_hediye by both send methods; it is null
     * when the extra is absent.
     */
    private String giftId;
    /**
     * Read from preferences, "" when nothing is stored, and posted as token with every request.
     */
    private String usertoken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be chosen before super.onCreate and setContentView, so that inflated
        // views and resolved theme attributes use the night style.
        SharedPreferences nightmodePrefs = getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode = nightmodePrefs.getString("nightmode","0");
        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.konusmalar_main_hediye);


        giftId = getIntent().getStringExtra("gift_id");

        // Created before any listener that fills or clears it is registered.
        dataArrayKonusmalar = new ArrayList<>();
        lvForNoti = findViewById(R.id.lvforbildirim);
        prog = findViewById(R.id.progressBar2);
        mTextViewSendGift = findViewById(R.id.mTextViewSendGift);


        // The spinner stays hidden until a typed search starts a request.
        prog.setVisibility(View.INVISIBLE);

        bildirim = findViewById(R.id.bildirim);
        bildirim.setVisibility(View.GONE);

        bildirim2 = findViewById(R.id.bildirim2);
        bildirim2.setVisibility(View.GONE);



        // The current user's id, "" when none is stored. It is used to drop the user's own row
        // from results and as the sender in every request.
        SharedPreferences kisiidPrefs = getSharedPreferences("sharedpoemiaid",MODE_PRIVATE);
        kisiid = kisiidPrefs.getString("poemiano","");

        SharedPreferences usertokenPrefs = getSharedPreferences("usertoken",MODE_PRIVATE);
        usertoken = usertokenPrefs.getString("usertoken","");


        if(getText(R.string.ingmikontrol).equals("tr")){
            ingmi = "tr";
        }else {
            ingmi = "ing";
        }

        // Sends the gift to the current user: it checks the network, asks for confirmation, and
        // only on the positive button calls hediyeYollaKendine.
        mTextViewSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Connected();
                if(isConnected){

                    AlertDialog.Builder builder = new AlertDialog.Builder(KisiSecGifts.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.hediye_gonderilsin_mi_kendin,null);
                    hideKeyboard(KisiSecGifts.this);

                    // The empty listener still closes the dialog, because AlertDialog buttons
                    // dismiss it on click; no request is sent.
                    builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {


                            // progress(true, 0) gives an indeterminate spinner that stays up until
                            // hediyeYollaKendine's callback dismisses md.
                            md = new MaterialDialog.Builder(KisiSecGifts.this).content(getText(R.string.hediyeyollaniyor).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();





                            hediyeYollaKendine();

                        }
                    });


                    builder.setView(layout);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Buttons can be fetched and recoloured only after show(), which is why the
                    // styling follows dialog.show().
                    if(dialog.getWindow() != null) {
                        if(nightMode.equals("1")) {
                            TypedValue typedValue = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                            colorFromTheme = typedValue.data;
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            Button nbuttonn = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                            // KITKAT_WATCH is API 20. On API 19 and below the button text is
                            // black; from 20 on it is white on the themed background.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                pbutton.setTextColor(Color.BLACK);
                                nbutton.setTextColor(Color.BLACK);
                                nbuttonn.setTextColor(Color.BLACK);

                            } else {
                                pbutton.setTextColor(Color.WHITE);
                                nbutton.setTextColor(Color.WHITE);
                                nbuttonn.setTextColor(Color.WHITE);
                            }
                        }
                    }
                }
                else{
                    displayToast(getText(R.string.noi).toString());
                }


            }
        });



        // With resolveRefs true, typedValue.data holds the final colour for the current theme,
        // which is the night theme when one was set above.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
        colorFromTheme = typedValue.data;

        // setStatusBarColor needs API 21. System bar backgrounds must be drawn and translucent
        // status cleared, or the colour does not show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorFromTheme);
        }

        lvForNoti.setClickable(true);
        lvForNoti.setLongClickable(true);

        // The activity itself handles row taps in onItemClick.
        lvForNoti.setOnItemClickListener(this);


        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Custom action bar layout that holds the search field and the back image.
        View mCustomView = mInflater.inflate(R.layout.sair_sec_action_bar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);
        final ImageView okButton = mCustomView.findViewById(R.id.imageButton2YeniOk);
        final ImageView searchButton = mCustomView.findViewById(R.id.imageButton);
        editTextArama = mCustomView.findViewById(R.id.editTextArama);
        // Focusing the field and calling showSoftInput opens the keyboard on arrival;
        // SHOW_IMPLICIT is only a request, so the system may not show it.
        editTextArama.requestFocus();
        editTextArama.setText("");
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextArama, InputMethodManager.SHOW_IMPLICIT);
        editTextArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A search starts once the field holds three or more characters, spaces included.
                // For example, "ab" goes to the clearing branch and "abc" sends a request. "a  "
                // also has length 3 and is sent as "a" after trimming.
                int qty = editTextArama.getText().toString().length();
                if (!editTextArama.getText().equals("") && editTextArama.getText().equals("") == false && qty >= 3) {
                    // Old rows are cleared at once so they do not stay visible while the new
                    // request runs. The adapter exists whenever the list is non-empty, because
                    // rows are only added together with creating an adapter.
                    if(!dataArrayKonusmalar.isEmpty()) {
                        dataArrayKonusmalar.clear();
                        adapter.notifyDataSetChanged();
                    }

                    // Shown until this request's reply or error hides it.
                    prog.setVisibility(View.VISIBLE);
                    isimAranacak = editTextArama.getText().toString();

                    // Every keystroke from the third character on sends its own request. Each
                    // reply clears the list before filling it, so the list ends up showing
                    // whichever reply arrives last.
                    StringRequest stringRequestPoem = new StringRequest(Request.Method.POST, "https://api.verses.example/telriza/SairlerAlYeniG.php", new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            gelenlerJson = response;


                            if(gelenlerJson != null){
                                // The "NOMESSAGE" reply means no matches. Only the spinner is
                                // hidden, and the list keeps whatever it holds.
                                if(gelenlerJson.equals("NOMESSAGE")){
                                    prog.setVisibility(View.INVISIBLE);
                                }
                                else {
                                    // Cleared again, because another reply may have filled the
                                    // list after this request was sent.
                                    if(!dataArrayKonusmalar.isEmpty()) {
                                        dataArrayKonusmalar.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    prog.setVisibility(View.INVISIBLE);


                                    try {
                                        JSONObject jsonObject = new JSONObject(gelenlerJson);
                                        gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM);
                                        for (int y = 0; y < gelenyorumlar.length(); y++) {

                                            JSONObject userJson = gelenyorumlar.getJSONObject(y);

                                            isimGelen = userJson.getString(TAG_KISI_ISIM);
                                            cumle = userJson.getString(TAG_KISI_C);
                                            idgelen = userJson.getString(TAG_KISI_GELEN_ID);
                                            tuy = userJson.getString(TAG_TUY);
                                            ozeltuy = userJson.getString(TAG_KISI_OZEL_TUY);

                                            // the current user is left out of the results
                                            if(!idgelen.equals(kisiid)){

                                                prepare_data_konusmalar = new SairAraData();
                                                prepare_data_konusmalar.setIsim(isimGelen);
                                                // The sentence is wrapped in quote marks, so a cumle
                                                // of Merhaba is stored as "Merhaba" including the
                                                // quotes.
                                                prepare_data_konusmalar.setCumle("\""+cumle+"\"");
                                                prepare_data_konusmalar.setKisiid(idgelen);
                                                // An ozeltuy of "0" means none, and the row takes
                                                // tuy. Any other value replaces it: with tuy "3",
                                                // ozeltuy "0" gives "3" and ozeltuy "7" gives "7".
                                                if(ozeltuy.equals("0")){
                                                    prepare_data_konusmalar.setTuy(tuy);
                                                }
                                                else {
                                                    prepare_data_konusmalar.setTuy(ozeltuy);

                                                }



                                                dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                // The adapter is rebuilt and reattached after each
                                                // added row, so the last one wraps the full list. If
                                                // every element is the current user, no adapter is
                                                // made and the list stays empty.
                                                adapter = new KisiSecArrayAdapter(KisiSecGifts.this, dataArrayKonusmalar);
                                                lvForNoti.setAdapter(adapter);


                                            }


                                        }

                                        prog.setVisibility(View.INVISIBLE);


                                    } catch (JSONException e) {
                                        // A bad body or missing key is only printed. Rows added
                                        // before the failing element stay, and the spinner was
                                        // already hidden before parsing.
                                        e.printStackTrace();
                                    }
                                }
                            }



                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network or server error only hides the spinner; the list stays as
                            // it was cleared.
                            prog.setVisibility(View.INVISIBLE);

                        }
                    }) {

                        // Volley calls getParams when it builds the form body, so isimAranacak is
                        // read at that point and holds the latest text set by then. trim drops
                        // edge spaces.
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("kisi_id_telriza", kisiid);
                            params.put("isim", isimAranacak.trim());
                            params.put("token",usertoken);
                            return params;
                        }
                    };




                    MySingleton.getmInstance(KisiSecGifts.this).addToRequestque(stringRequestPoem);
                    // The listener is set again on every qualifying keystroke, each time replacing
                    // the previous one. It handles the keyboard's search key.
                    editTextArama.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                // ignore repeated search actions within one second
                                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                                    return false;
                                }
                                lastClickTime = SystemClock.elapsedRealtime();

                                // The search key empties the list at once, even when the text is
                                // too short, so a short query plus the search key leaves an empty
                                // list.
                                dataArrayKonusmalar.clear();

                                // The null check covers the search key arriving before any reply
                                // has created an adapter.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                                isimAranacak = editTextArama.getText().toString();
                                int qty = editTextArama.getText().toString().length();
                                // Uses the same three-character rule as typing, but this path
                                // sends without showing the spinner.
                                if(editTextArama.getText().equals("") == false && qty >= 3) {



                                    // Same endpoint and parameters as the typing path, posted
                                    // again with the current text.
                                    StringRequest stringRequestPoems = new StringRequest(Request.Method.POST, "https://api.verses.example/telriza/SairlerAlYeniG.php", new com.android.volley.Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            gelenlerJson = response;


                                            if(gelenlerJson != null){
                                                if(gelenlerJson.equals("NOMESSAGE")){
                                                    prog.setVisibility(View.INVISIBLE);
                                                }
                                                else {

                                                    // Unlike the typing path, this response does not
                                                    // read ozeltuy. Rows take tuy as it comes.
                                                    if(!dataArrayKonusmalar.isEmpty()) {
                                                        dataArrayKonusmalar.clear();
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                    prog.setVisibility(View.INVISIBLE);


                                                    try {
                                                        JSONObject jsonObject = new JSONObject(gelenlerJson);
                                                        gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM);
                                                        for (int y = 0; y < gelenyorumlar.length(); y++) {

                                                            JSONObject userJson = gelenyorumlar.getJSONObject(y);

                                                            isimGelen = userJson.getString(TAG_KISI_ISIM);
                                                            cumle = userJson.getString(TAG_KISI_C);
                                                            idgelen = userJson.getString(TAG_KISI_GELEN_ID);
                                                            tuy = userJson.getString(TAG_TUY);

                                                            // the current user is left out of the results
                                                            if(!idgelen.equals(kisiid)){

                                                                prepare_data_konusmalar = new SairAraData();
                                                                prepare_data_konusmalar.setIsim(isimGelen);
                                                                prepare_data_konusmalar.setCumle("\""+cumle+"\"");
                                                                prepare_data_konusmalar.setTuy(tuy);
                                                                prepare_data_konusmalar.setKisiid(idgelen);
                                                                dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                                adapter = new KisiSecArrayAdapter(KisiSecGifts.this, dataArrayKonusmalar);
                                                                lvForNoti.setAdapter(adapter);


                                                            }
                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }



                                        }
                                    }, new com.android.volley.Response.ErrorListener() {
                                        // Errors in this path are ignored, and the list stays as
                                        // it was cleared.
                                        @Override
                                        public void onErrorResponse(VolleyError error) {


                                        }
                                    }) {

                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("kisi_id_telriza", kisiid);
                                            params.put("isim", isimAranacak.trim());
                                            params.put("token",usertoken);
                                            return params;
                                        }
                                    };



                                    MySingleton.getmInstance(KisiSecGifts.this).addToRequestque(stringRequestPoems);
                                }

                                // Returning true consumes the search action even when no request
                                // was sent. Other actions return false so default handling still
                                // runs.
                                return true;
                            }
                            return false;
                        }
                    });
                }
                else {
                    // Below three characters the rows are cleared. The adapter exists here because
                    // a non-empty list implies one was created.
                    if(!dataArrayKonusmalar.isEmpty()) {
                        dataArrayKonusmalar.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Same view as okButton. A tap opens TelrizaStoreGifts and closes this screen.
        ImageView backButton = mCustomView.findViewById(R.id.imageButton2YeniOk);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent();
                mainIntent = new Intent(KisiSecGifts.this, TelrizaStoreGifts.class);
                startActivity(mainIntent);
                finish();


            }
        });





        // Passing only DISPLAY_SHOW_CUSTOM replaces all display options, so the action bar shows
        // just the custom view, with no title or home item.
        actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(mCustomView, layoutParams);






    }


    @Override
    public void onBackPressed() {
        // super already finishes the activity by default; the store screen is then started
        // explicitly, and the extra finish has no further effect.
        super.onBackPressed();
        Intent i = new Intent();
        i = new Intent(KisiSecGifts.this, TelrizaStoreGifts.class);
        startActivity(i);
        finish();
    }




    /**
     * Long toast centred on screen, used for both success and no-network messages.
     */
    private void displayToast(String s) {
        Toast toast = Toast.makeText(getBaseContext(), s, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // view is the clicked child view. Only the forwarded textView53 leads to a send;
        // any other id does nothing.
        int id = view.getId();

        // Only the R.id.textView53 case starts a send.
        switch (id) {

            case R.id.textView53:
                // The recipient is looked up by this index when the row is tapped, so later
                // changes to the list do not change who receives the gift.
                posForBegeni = position;
                // Held in a final local so the confirm button's listener can read it when clicked.
                final String secilenKisiId = dataArrayKonusmalar.get(position).getKisiid();

                // Without a network, only the noi toast appears and no dialog opens.
                Connected();
                if(isConnected){

                    AlertDialog.Builder builder = new AlertDialog.Builder(KisiSecGifts.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The confirmation layout for sending to another person, as opposed to the
                    // send-to-self layout.
                    View layout = inflater.inflate(R.layout.hediye_gonderilsin_mi,null);
                    hideKeyboard(KisiSecGifts.this);

                    builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {


                            // Progress dialog shown until hediyeYolla's success or error callback
                            // dismisses it.
                            md = new MaterialDialog.Builder(KisiSecGifts.this).content(getText(R.string.hediyeyollaniyor).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();





                                hediyeYolla(secilenKisiId);

                        }
                    });


                    builder.setView(layout);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Same night styling as the send-to-self dialog, applied after show() so the
                    // buttons exist.
                    if(dialog.getWindow() != null) {
                        if(nightMode.equals("1")) {
                            TypedValue typedValue = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                            colorFromTheme = typedValue.data;
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            Button nbuttonn = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                pbutton.setTextColor(Color.BLACK);
                                nbutton.setTextColor(Color.BLACK);
                                nbuttonn.setTextColor(Color.BLACK);

                            } else {
                                pbutton.setTextColor(Color.WHITE);
                                nbutton.setTextColor(Color.WHITE);
                                nbuttonn.setTextColor(Color.WHITE);
                            }
                        }
                    }
                }
                else{
                    displayToast(getText(R.string.noi).toString());
                }

                break;

            default:

                break;

        }

    }


    /**
     * Posts the chosen person as karsi_taraf with the sender id, gift id and token. The reply body
     * is not inspected: any successful reply shows hediyeyollandi, opens TelrizaStoreGifts and
     * finishes. An error dismisses md, shows noi and leaves the screen open, so the user can tap
     * again.
     */
    private void hediyeYolla(final String otheruser){

        StringRequest stringRequestNot = new StringRequest(Request.Method.POST, "https://api.verses.example/telriza/hediyeyollaG.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // md must already exist when this runs; the confirm button creates it just before
                // calling hediyeYolla.
                md.dismiss();
                displayToast(getText(R.string.hediyeyollandi).toString());

                Intent mainIntent = new Intent();
                mainIntent = new Intent(KisiSecGifts.this, TelrizaStoreGifts.class);
                startActivity(mainIntent);
                finish();

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                md.dismiss();
                displayToast(getText(R.string.noi).toString());

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("karsi_taraf", otheruser);
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_hediye", giftId);
                params.put("token",usertoken);
                return params;
            }
        };
        // Initial timeout 0 ms, with Volley's default retry count and backoff multiplier.
        stringRequestNot.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        MySingleton.getmInstance(KisiSecGifts.this).addToRequestque(stringRequestNot);

    }

    /**
     * Posts karsiTaraf to takipKabul.php with the user id and token. Both callbacks are empty, so
     * the outcome is not reported to the user.
     */
    private void kabulet(final String karsiTaraf){

        StringRequest stringRequestNot = new StringRequest(Request.Method.POST, "https://api.verses.example/telriza/takipKabul.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {




            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("karsi_taraf", karsiTaraf);
                params.put("kisi_id_telriza", kisiid);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequestNot.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        MySingleton.getmInstance(KisiSecGifts.this).addToRequestque(stringRequestNot);

    }

    /**
     * Stores the result in isConnected instead of returning it, so callers must call this first
     * and then read the field.
     */
    private void Connected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; when there is no active network
        // the result is false.
        isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());

    }


    //SHOWS THE POPUP MENU
    private void showPopupMenu(View view) {

        // The popup is anchored to the given view and aligned to its right.
        PopupMenu popupMenu = new PopupMenu(KisiSecGifts.this, view, Gravity.RIGHT);
        //inflating menu from xml resource
        popupMenu.inflate(R.menu.popup_menu_konusma_listesi);
        //adding click listener


        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Menu items are matched by title against the sil and engel strings, so the titles
                // in popup_menu_konusma_listesi must equal those string resources.
                if (TextUtils.equals(menuItem.getTitle(), getText(R.string.sil).toString())){

                    Connected();
                    if(isConnected){


                        // The other person's id is read before the row is removed below.
                        silKarsi = dataArrayKonusmalar.get(posForEngel).getKisiid();

                        // Uses kisi_id as the key for the user id, not kisi_id_telriza; both
                        // callbacks are empty.
                        final StringRequest approvalSubscription = new StringRequest(Request.Method.POST, "https://api.verses.example/telriza/konusmaSil.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {


                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {


                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", silKarsi);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        approvalSubscription.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MySingleton.getmInstance(KisiSecGifts.this).addToRequestque(approvalSubscription);

                        // The row is removed as soon as the request is queued, without waiting for
                        // the reply, so it disappears whatever the server answers.
                        dataArrayKonusmalar.remove(posForEngel);
                        adapter.notifyDataSetChanged();
                    }
                    else{
                        displayToast(getText(R.string.noi).toString());
                    }

                    return true;
                }
                else if (TextUtils.equals(menuItem.getTitle(), getText(R.string.engel).toString())){

                    Connected();
                    if(isConnected){


                        silKarsi = dataArrayKonusmalar.get(posForEngel).getKisiid();

                        final StringRequest approvalSubscription = new StringRequest(Request.Method.POST, "https://api.verses.example/telriza/engelle.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {


                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {


                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", silKarsi);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        approvalSubscription.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MySingleton.getmInstance(KisiSecGifts.this).addToRequestque(approvalSubscription);

                        dataArrayKonusmalar.remove(posForEngel);
                        adapter.notifyDataSetChanged();
                    }
                    else{
                        displayToast(getText(R.string.noi).toString());
                    }

                    return true;
                }
                // Any other item is left unhandled.
                return false;
            }

        });
        //displaying the popup
        popupMenu.show();

    }



    /**
     * Static helper, called before each confirmation dialog. It hides the keyboard using the
     * window token of the focused view, or of a new View when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Sends the gift to the current user. It posts only the sender id, gift id and token, with no
     * karsi_taraf, and its callbacks handle md, toasts and navigation the same way as hediyeYolla.
     */
    private void hediyeYollaKendine(){

        StringRequest stringRequestNot = new StringRequest(Request.Method.POST, "https://api.verses.example/telriza/hediyeyollaKendineG.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                md.dismiss();
                displayToast(getText(R.string.hediyeyollandi).toString());

                Intent mainIntent = new Intent();
                mainIntent = new Intent(KisiSecGifts.this, TelrizaStoreGifts.class);
                startActivity(mainIntent);
                finish();

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                md.dismiss();
                displayToast(getText(R.string.noi).toString());

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_hediye", giftId);
                params.put("token",usertoken);
                return params;
            }
        };
        // Same zero initial timeout and default retries as the other sends.
        stringRequestNot.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        MySingleton.getmInstance(KisiSecGifts.this).addToRequestque(stringRequestNot);

    }

}
