/*
 * Lets the user search other accounts by name and pick one. Once the action-bar search box holds
 * at least three characters, each edit posts the text with the stored id and token. The JSON
 * reply's "poeticusers" rows, minus the user's own id, fill dataArrayKonusmalar and the list.
 * Every such edit also installs an editor-action listener that resends the search when the
 * keyboard's search key is pressed. The typing path, the search-key path and the row click share
 * dataArrayKonusmalar, adapter, isimAranacak and the static lastClickTime. Tapping a row's
 * textView53 view while online opens CreateWallpaperPoemDuel with that row's id; the close button
 * and back go to Duellolar, and each of these exits finishes this activity.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.apradanas.prismoji.PrismojiManager;
import com.apradanas.prismoji.one.PrismojiOneProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DuelKisiAra extends AppCompatActivity implements
        AdapterView.OnItemClickListener{

/**
 * idgelen, tuy, ozeltuy, isimGelen and cumle are scratch values rewritten for each JSON row, so
 * after a reply they hold the last row's data.
 */
private String idgelen;
/**
 * The user's own id, read from preferences in onCreate; it is sent with every search and used to
 * drop that user's own row from the results.
 */
private String kisiid;
    private String tuy;
    private String ozeltuy;
private String isimGelen;
private String cumle;
private String saat;
private String nightMode;
    private String ingmi;
    /**
     * isimAranacak holds the box's text at the latest send; getParams reads it when Volley builds
     * the request body, not when the request is created.
     */
    private String isim,silKarsi,isimAranacak,mesaj,kayitid;
    private String kisiisim;


    /**
     * JSON keys read from each element of the reply array; all five must be present in every
     * element.
     */
    private static final String TAG_KISI_OZEL_TUY="ozeltuy";
    private static final String TAG_KISI_GELEN_ID="kisi_id_gelen";
    private static final String TAG_KISI_ISIM="isim";
    private static final String TAG_KISI_C="cumle";
    private static final String TAG_TUY="tuy";


private ListView lvForNoti;
private String gelenlerJson=null;

    /**
     * Key of the array of rows in the search reply object.
     */
    private static final String TAG_ANAKISIM ="poeticusers" ;

private ProgressBar prog;

private TextView mTextViewSendGift;
    private TextView bildirim,bildirim2,acilisuyari;
private JSONArray gelenyorumlar=null;

private boolean isConnected;
    private ImageView acilisev;
    private ImageViewRounded foto;
    private EditText editTextArama;
    private NotiData coment;
    private String konusmaid,begenimi;
    private int colorFromTheme;

    /**
     * Read from the usertoken preferences, default empty, and sent as the token parameter.
     */
    private String usertoken;

    /**
     * Static, so it is shared by the search-key guard (1000 ms) and the row-click guard (500 ms),
     * and by every instance of this class; a press on one can block the other.
     */
    public static long     lastClickTime;

    /**
     * dataArrayKonusmalar is the one list behind every adapter this activity builds, so a clicked
     * row's position indexes it directly.
     */
    SairAraData prepare_data_konusmalar;
    ArrayList<SairAraData> dataArrayKonusmalar;
    private MaterialDialog md;
    /**
     * Held by this activity instance only. A new adapter is built for
     * every row a response adds.
     */
    private KisiSecDuelArrayAdapter adapter;


    /**
     * Reads the stored id, token and night mode, and wires the search box, list and close button;
     * all searching happens later in the listeners set up here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The night-mode flag is read and applied before super.onCreate and setContentView so the
        // inflated views take the night theme; any value other than "1", including the default
        // "0", keeps the default theme.
        SharedPreferences pref=getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode= pref.getString("nightmode", "0");



        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);

        PrismojiManager.install(new PrismojiOneProvider());

        setContentView(R.layout.konusmalar_main_hediye_duel);




        // Created before any listener can fire, since the typing path checks it on the first edit.
        dataArrayKonusmalar=new ArrayList<>();

        lvForNoti=findViewById(R.id.lvforbildirim);
        prog=findViewById(R.id.progressBar2);
        acilisuyari=findViewById(R.id.textView84);
        acilisev=findViewById(R.id.imageView57);



        // The spinner stays hidden until a search is sent; bildirim and bildirim2 stay gone on
        // this screen.
        prog.setVisibility(View.INVISIBLE);





        bildirim=findViewById(R.id.bildirim);
        bildirim.setVisibility(View.GONE);

        bildirim2=findViewById(R.id.bildirim2);
        bildirim2.setVisibility(View.GONE);



        SharedPreferences sharedPreferences=getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);

        // The user's own id, an empty string when none is stored.
        kisiid=sharedPreferences.getString("poemiano","");

        SharedPreferences tok=getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken=tok.getString("usertoken", "");






        // Any value of the ingmikontrol resource other than "tr" gives "ing".
        CharSequence ing=getText(R.string.ingmikontrol);
        if(ing.equals("tr")){
            ingmi="tr";
        }else{
            ingmi="ing";
        }

        // The status bar takes the theme's afterPoemReadPrimaryDark colour; setStatusBarColor
        // needs API 21, and system bar backgrounds must be drawn and translucent status cleared
        // for the colour to show.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
        colorFromTheme= typedValue.data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorFromTheme);
        }








        lvForNoti.setClickable(true);
        lvForNoti.setLongClickable(true);
        // The activity itself handles row clicks through onItemClick.
        lvForNoti.setOnItemClickListener(this);







        ActionBar actionBar=getSupportActionBar();







        LayoutInflater inflater=getLayoutInflater();
        // Inflated with no parent, so its size comes from layoutParams when it becomes the action
        // bar's custom view at the end of onCreate.
        View v=inflater.inflate(R.layout.sair_sec_action_bar,null);

        ActionBar.LayoutParams layoutParams=new ActionBar.LayoutParams( ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.NO_GRAVITY);


        ImageView konusackapat=v.findViewById(R.id.imageButton2YeniOk);
        ImageView backbutton=v.findViewById(R.id.imageButton) ;








        // The search box lives in the custom action bar view, not in the activity layout.
        editTextArama=v.findViewById(R.id.editTextArama);

        editTextArama.requestFocus();

        editTextArama.setText("");


        // Focus plus an implicit show request so the keyboard opens for typing as soon as the
        // screen appears.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editTextArama, InputMethodManager.SHOW_IMPLICIT);


        editTextArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, final int i, final int i1, final int i2) {
                // The length counts the untrimmed text while the request sends the trimmed text,
                // so "ab " (3 characters) is searched as "ab".
                int sizeiki=editTextArama.getText().toString().length();
                if(editTextArama.getText().equals("") || sizeiki<3){

                    // The list only becomes non-empty in a reply handler that then sets adapter,
                    // so adapter is non-null whenever this branch notifies it.
                    if(!dataArrayKonusmalar.isEmpty()){
                        dataArrayKonusmalar.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A search still out was for other text: its reply is dropped, so the spinner goes here.
                    prog.setVisibility(View.INVISIBLE);

                }else{

                    if(!dataArrayKonusmalar.isEmpty()){
                        dataArrayKonusmalar.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The opening image and hint are hidden once a real search starts and are not
                    // shown again on this screen.
                    acilisev.setVisibility(View.GONE);
                    acilisuyari.setVisibility(View.GONE);
                    prog.setVisibility(View.VISIBLE);





                    isimAranacak= editTextArama.getText().toString();

                    // sorgu keeps the text this request was sent for, while isimAranacak is
                    // overwritten by later edits.
                    final String sorgu=isimAranacak;

                    // A response is used only while the box still holds the text it was sent for;
                    // each such non-"NOMESSAGE" response clears the list before filling it.
                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://api.example/telriza/SairlerAlYeniGD.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if(!sorgu.equals(editTextArama.getText().toString())){
                                return;
                            }
                            gelenlerJson=response;
                            if(gelenlerJson!=null) {
                                if (gelenlerJson.equals("NOMESSAGE")) {

                                    // With "NOMESSAGE" only the spinner is hidden; the list was
                                    // already cleared when the search was sent.
                                    prog.setVisibility(View.INVISIBLE);




                                } else {

                                    // Clearing again here means rows from an earlier reply for the
                                    // same text are replaced, not appended.
                                    if(!dataArrayKonusmalar.isEmpty()){
                                        dataArrayKonusmalar.clear();
                                        adapter.notifyDataSetChanged();
                                    }


                                    prog.setVisibility(View.INVISIBLE);
                                    try {
                                        // The reply must be a JSON object holding a "poeticusers"
                                        // array; a missing key throws JSONException, which stops
                                        // the loop, is only printed, and leaves the rows already
                                        // added on screen.
                                        JSONObject jsonObject=new JSONObject(gelenlerJson);

                                        gelenyorumlar=jsonObject.getJSONArray(TAG_ANAKISIM);
                                        for(int i=0;i<gelenyorumlar.length();i++){
                                            JSONObject j=gelenyorumlar.getJSONObject(i);
                                            isimGelen=j.getString(TAG_KISI_ISIM);
                                            cumle=j.getString(TAG_KISI_C);
                                            idgelen=j.getString(TAG_KISI_GELEN_ID);
                                            tuy=j.getString(TAG_TUY);
                                            ozeltuy=j.getString(TAG_KISI_OZEL_TUY);



                                            // The user's own row is skipped.
                                            if(idgelen.equals(kisiid)){

                                            }else{
                                                prepare_data_konusmalar=new SairAraData();

                                                prepare_data_konusmalar.setIsim(isimGelen);

                                                // The text is shown inside double quotes: cumle
                                                // merhaba is displayed as "merhaba".
                                                prepare_data_konusmalar.setCumle("\""+cumle+"\"");
                                                prepare_data_konusmalar.setKisiid(idgelen);
                                                // An ozeltuy other than "0" wins over tuy: tuy "3"
                                                // with ozeltuy "7" gives "7", and with ozeltuy "0"
                                                // it gives "3".
                                                if(!ozeltuy.equals("0")){
                                                    prepare_data_konusmalar.setTuy(ozeltuy);
                                                }else{
                                                    prepare_data_konusmalar.setTuy(tuy);
                                                }
                                                dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                adapter=new KisiSecDuelArrayAdapter(DuelKisiAra.this,dataArrayKonusmalar);

                                                lvForNoti.setAdapter(adapter);
                                            }






                                        }

                                        prog.setVisibility(View.INVISIBLE);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }






                                }//VERİ VARMI YOKMU KONTROLU



                            }//GELEN JSON NULL DEGİLSE IF BLOGU



                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures for text the user has since changed are dropped silently;
                            // otherwise the spinner stops and the noi string is shown as a toast.
                            if(sorgu.equals(editTextArama.getText().toString())){
                                prog.setVisibility(View.INVISIBLE);
                                displayToast(getText(R.string.noi).toString());
                            }
                        }
                    }){
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            // The body carries the user's id, the trimmed isimAranacak and the
                            // stored token.
                            Map<String,String> param=new HashMap<>();
                            param.put("kisi_id_telriza", kisiid);

                            param.put("isim",isimAranacak.trim());

                            param.put("token",usertoken);

                            return param;
                        }
                    };

                    MySingleton.getmInstance(DuelKisiAra.this).addToRequestque(stringRequest);

                    // A TextView keeps a single editor-action listener, so each qualifying edit
                    // replaces the previous one; until the box first reaches three characters none
                    // is set and the search key gets default handling.
                    editTextArama.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                            boolean handled = false;
                            if (i == EditorInfo.IME_ACTION_SEARCH) {



                                // Presses under 1000 ms apart are ignored: a press at 10,000 ms
                                // and another at 10,600 ms gives 600 < 1000, so the second returns
                                // false and is not reported as handled.
                                if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
                                    return false;
                                }
                                lastClickTime = SystemClock.elapsedRealtime();



                                // Unlike typing, the search key clears the list before the length
                                // check, so a short text still empties the results; adapter can be
                                // null here if no reply has arrived yet.
                                dataArrayKonusmalar.clear();
                                if(adapter!=null){
                                    adapter.notifyDataSetChanged();
                                }



                                isimAranacak= editTextArama.getText().toString();
                                int sizeiki=editTextArama.getText().toString().length();
                                // Texts under three characters send nothing, though the key press
                                // still counts as handled.
                                if(editTextArama.getText().equals("")){

                                }else if(sizeiki<3){

                                }else{

                                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://api.example/telriza/SairlerAlYeniGD.php", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // Replies on this path are used whatever the box holds
                                            // when they arrive; there is no check against the sent
                                            // text.
                                            gelenlerJson=response;

                                            acilisev.setVisibility(View.GONE);
                                            acilisuyari.setVisibility(View.GONE);
                                            if(gelenlerJson!=null) {
                                                if (gelenlerJson.equals("NOMESSAGE")) {

                                                    prog.setVisibility(View.INVISIBLE);




                                                } else {

                                                    if(!dataArrayKonusmalar.isEmpty()){
                                                        dataArrayKonusmalar.clear();
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                    prog.setVisibility(View.INVISIBLE);
                                                    try {
                                                        JSONObject jsonObject=new JSONObject(gelenlerJson);

                                                        gelenyorumlar=jsonObject.getJSONArray(TAG_ANAKISIM);
                                                        for(int i=0;i<gelenyorumlar.length();i++){
                                                            JSONObject j=gelenyorumlar.getJSONObject(i);
                                                            isimGelen=j.getString(TAG_KISI_ISIM);
                                                            cumle=j.getString(TAG_KISI_C);
                                                            idgelen=j.getString(TAG_KISI_GELEN_ID);
                                                            // As on the typing path, any ozeltuy other than "0"
                                                            // replaces tuy.
                                                            tuy=j.getString(TAG_TUY);
                                                            ozeltuy=j.getString(TAG_KISI_OZEL_TUY);

                                                            if(idgelen.equals(kisiid)){

                                                            }else{
                                                                prepare_data_konusmalar=new SairAraData();

                                                                prepare_data_konusmalar.setIsim(isimGelen);

                                                                prepare_data_konusmalar.setCumle("\""+cumle+"\"");
                                                                if(!ozeltuy.equals("0")){
                                                                    prepare_data_konusmalar.setTuy(ozeltuy);
                                                                }else{
                                                                    prepare_data_konusmalar.setTuy(tuy);
                                                                }
                                                                prepare_data_konusmalar.setKisiid(idgelen);
                                                                dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                                adapter=new KisiSecDuelArrayAdapter(DuelKisiAra.this,dataArrayKonusmalar);

                                                                lvForNoti.setAdapter(adapter);
                                                            }






                                                        }



                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }






                                                }//VERİ VARMI YOKMU KONTROLU



                                            }//GELEN JSON NULL DEGİLSE IF BLOGU



                                        }
                                    }, new Response.ErrorListener() {
                                        // Failures on this path leave the screen as it is, with no
                                        // toast.
                                        @Override
                                        public void onErrorResponse(VolleyError error) {

                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> param=new HashMap<>();
                                            param.put("kisi_id_telriza", kisiid);

                                            param.put("isim",isimAranacak.trim());

                                            param.put("token",usertoken);

                                            return param;
                                        }
                                    };

                                    MySingleton.getmInstance(DuelKisiAra.this).addToRequestque(stringRequest);





                                }
                                // Any search-key press that passed the guard is reported as
                                // handled, whether or not a request was sent.
                                handled = true;
                            }
                            return handled;
                        }
                    });




                }



            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });










       // The close button leads to Duellolar and finishes this activity, the same as back.
       konusackapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent=new Intent();

                intent.setClass(DuelKisiAra.this,Duellolar.class);

               startActivity(intent);


                finish();
            }
        });
















        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(v,layoutParams);








    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; Duellolar is then started and this activity
        // finished.
        super.onBackPressed();
        final Intent intent=new Intent();

        intent.setClass(DuelKisiAra.this,Duellolar.class);

         startActivity(intent);

        finish();
    }


    /**
     * Long toast centred on screen, built from the base context.
     */
    private void displayToast(String message){


        Toast toast = Toast.makeText(getBaseContext(),message,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * posForBegeni records the position of the last accepted row click.
     */
    private int posForBegeni,posForEngel;
    /**
     * position indexes dataArrayKonusmalar, the same list the current adapter is built on.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // Only a click whose view id is textView53 acts; other ids do nothing.
        switch (view.getId()){
                case R.id.textView53:
                    posForBegeni=position;
                // The network state is refreshed at each click rather than cached.
                Connected();
    if (isConnected) {
        // The keyboard is hidden before the guard, so even a rejected double click closes it.
        hideKeyboard(this);

        // Clicks within 500 ms of the last recorded time are dropped; since the search key shares
        // lastClickTime, a row tapped 300 ms after a search-key press is ignored too.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        final Intent intent = new Intent();

        intent.setClass(DuelKisiAra.this, CreateWallpaperPoemDuel.class);
        // The chosen row's id goes to CreateWallpaperPoemDuel as "other_kisi_id", and this
        // activity finishes, so back from there does not return here.
        intent.putExtra("other_kisi_id",dataArrayKonusmalar.get(position).getKisiid());
        startActivity(intent);


        finish();






        } else {
            // Offline, only the noi toast shows and the screen stays.
            displayToast(getText(R.string.noi).toString());
        }





                    break;








        }
    }




    /**
     * Sets isConnected true only when an active network exists and is connected or connecting;
     * callers read the field right after calling this.
     */
    private void Connected(){
        ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork=cm.getActiveNetworkInfo();
        isConnected=(activeNetwork!=null && activeNetwork.isConnectedOrConnecting());

    }

    /**
     * Static, so it needs only the activity passed in, not this instance.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flags 0 means no extra conditions on hiding.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



}
