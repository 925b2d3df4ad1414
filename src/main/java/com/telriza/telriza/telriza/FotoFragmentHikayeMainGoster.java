/*
 * Shows one user's story full screen. On creation it reads the signed-in user's id, token, name
 * and night-mode flag from SharedPreferences, and the story owner's id, display name and a flag
 * from the fragment arguments, then asks the server for the story through Volley. The response
 * handler fills shared fields (story id, timestamp, like state, view count) and wires the UI: a
 * like toggle, a reply box that sends a filtered message, and either a viewer-list dialog for the
 * owner or a view record for anyone else. Once the story image loads, a background thread fills a
 * horizontal progress bar and pauses while pauseProgress is "1". Touches, typing and the viewer
 * dialog set that flag, and onDestroy stops the thread.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view and request here is set up from the single story response handled in getKisiHikaye,
 * so most fields stay null until that response arrives.
 */
public class FotoFragmentHikayeMainGoster extends Fragment {

    private ImageView sendButton, kalpbir,kalpiki, eye;
    private EditText messageEdit;
    private RelativeLayout bottomrel;
    private TextView eyecount;
    /**
     * Public and static, so the value outlives this instance. The progress handler sets it to "1"
     * once the bar passes 100, and onDestroy sets it back to "0".
     */
    public static String pauseProgressForHandler = "0";
    private int progressStatus = 0;
    private int colorFromTheme2;
    private Handler handler = new Handler();
    private ProgressBar progressHori;
    private ProgressBar progressBarCenter;
    private Thread tread;
    /**
     * JSON keys read from the story response. Several names share the same key, so the viewer
     * entries and the story owner both use "isim_nick".
     */
    private static final String TAG_TIME = "baslangic";
    private static final String TAG_ANAKISIM = "telrizaHikayeler";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaHikayeGoruntulenmeler";
    private static final String TAG_BEGENEN_KISI_ID= "kisi_id_telriza";
    private String gelen_begenen_kisi_id;
    private static final String TAG_GORULME = "gorulme";
    private static final String TAG_BEGENEN_ISIM = "isim_nick";
    private static final String TAG_KISI_ID = "user_id";
    private static final String TAG_KISI_NAME = "isim_nick";
    private static final String TAG_HIKAYE_ID = "id";
    private static final String TAG_BEGENDIMI = "begendimi";
    private static final String TAG_ARK = "arkmi";

    /**
     * Values from the story response. Only the last array element's values remain, because each
     * pass of the parsing loop overwrites them.
     */
    private String gorulme, begeni, hikayeid, begenen_isim, time;
    public static String begendiMi = "0";
    private String nightMode, saatforadapter, message, kisiisim, kisiid, usertoken, usergelen,
            username, arkmi;
    /**
     * Static timestamp from SystemClock.elapsedRealtime(), used by the send button to ignore taps
     * less than 500 ms apart. Being static, it is shared by every instance of this fragment.
     */
    public static long lastClickTime;
    /**
     * Words to mask in outgoing replies, loaded from a string-array resource in onCreateView.
     * WordFilter reads it, so it must be loaded before the first send.
     */
    private String[] KUFURLER;
    private ListView lvForBegeni;
    private ProgressBar prog;
    private boolean isConnected;
    BegenilerData prepare_begeniler;
    ArrayList<BegenilerData> dataArrayForBegeniler;

    /**
     * Written on the main thread by touch, typing and dialog callbacks and read by the progress
     * thread. It is volatile so the thread sees changes without locking. "0" means run and "1"
     * means pause.
     */
    private volatile String pauseProgress = "0";
    /**
     * Set only in onDestroy. The progress loop checks it on every pass, so the thread ends even if
     * the bar has not reached 100.
     */
    private volatile boolean progressStopped = false;

    //görüntüleyenler JSON
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;

    //hikayeler JSON
    private String gelenlerJsonForHikayeler = null;
    private JSONArray gelenkayitlarForHikayeler = null;
    static final float STEP = 200;
    private int colorFromTheme;
    /**
     * Random id chosen per sent reply and posted as konusma_id. It is a field because getParams
     * reads it later, when Volley builds the request body.
     */
    private int pickedNumber;

    /**
     * Casts the host to MainActivity, so this fragment only works inside that activity. It also
     * requires non-null arguments, since getArguments() is read without a check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        ((MainActivity)getActivity()).getSupportActionBar();
        ((MainActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The status-bar color API exists only from Lollipop on. Older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((MainActivity)getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor( "#000000" ));

        }

        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View v = inflater.inflate(R.layout.foto_fragment_hikaye_goster, null);

        //dizeler

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        //initiate GUI
        messageEdit = v.findViewById(R.id.edit_story);

        sendButton =  v.findViewById(R.id.sendMstory);
        sendButton.setFocusable(false);
        sendButton.setFocusableInTouchMode(false);

        kalpbir = v.findViewById(R.id.sendlike);
        kalpiki = v.findViewById(R.id.sendlikeiki);
        eyecount = v.findViewById(R.id.eyecount);
        eye = v.findViewById(R.id.eye);
        progressHori = v.findViewById(R.id.progressHori);
        progressBarCenter = v.findViewById(R.id.progressBarCenter);
        progressStatus = 0;

        bottomrel = v.findViewById(R.id.bottomrel);
        // The reply bar stays hidden until a story response other than "0" arrives, so the user
        // cannot type before the story is known.
        bottomrel.setVisibility(View.INVISIBLE);

        //kaydedilmis kisiyi getir
        SharedPreferences prefsForId = getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        // Each preference falls back to a default when unset: empty strings for id, token and
        // name, and "0" (night mode off) for the mode flag.
        kisiid = prefsForId.getString("poemiano", "");

        //kaydedilmis tokeni getir
        SharedPreferences tokenPrefs = getActivity().getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = tokenPrefs.getString("usertoken", "");

        //kaydedilmis gece modunu getir
        SharedPreferences nightPrefs = getActivity().getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = nightPrefs.getString("nightmode", "0");

        //kaydedilmis kisi_isimlerini getir
        SharedPreferences prefsForIsim = getActivity().getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = prefsForIsim.getString("isim", "");


        // Three arguments drive the rest: user_id picks whose story to load, username is shown
        // under the image, and arkmi chooses which heart and input controls are visible.
        Bundle args = getArguments();
        usergelen = args.getString(TAG_KISI_ID);
        username = args.getString("username");
        arkmi = args.getString(TAG_ARK);


        // Starts the only network fetch from creation. Everything else in the UI is wired inside
        // its response callback.
        getKisiHikaye(usergelen, v);




        // Inflate the layout for this fragment
        return v;
    }

    /**
     * Sets the pause flag and the stop flag so a running progress thread leaves its loop. It also
     * resets the static handler flag for the next story.
     */
    @Override
    public void onDestroy() {
        pauseProgressForHandler = "0";
        pauseProgress = "1";
        progressStopped = true;
        super.onDestroy();
    }

    /**
     * Produces the current device time as "yyyy-MM-dd HH:mm:ss". This is the same pattern used to
     * parse the story timestamp, so the two Dates can be compared directly.
     */
    public String getCurrentTimeYeni(){

        //long, ms cinsinden bulunduğumuz zamanı gösterir.
        long milis = System.currentTimeMillis();
        Calendar gun = Calendar.getInstance();
        gun.setTimeInMillis(milis);
        SimpleDateFormat formatlayici = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //İşte format edilmiş tarih (String tipinde)
        return formatlayici.format(gun.getTime());

    }

    /**
     * Shorter "dd-MM HH:mm" form of the current time, sent as the saat field of a reply.
     */
    public String getCurrentTimeYeniMesaj(){

        //long, ms cinsinden bulunduğumuz zamanı gösterir.
        long milis = System.currentTimeMillis();
        Calendar gun = Calendar.getInstance();
        gun.setTimeInMillis(milis);
        SimpleDateFormat formatlayici = new SimpleDateFormat("dd-MM HH:mm");

        //İşte format edilmiş tarih (String tipinde)
        return formatlayici.format(gun.getTime());

    }

    //internet bağlantısı kontrolü
    private void Connected(){
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

    }

    /**
     * Masks every case-insensitive occurrence of each listed word with asterisks, keeping the
     * length the same. Example: for "aBcd" and the word "bc", the window at index 1 is "Bc", which
     * matches, so the result is "a**d". Matches are found in the original message and written into
     * the builder, so overlapping words are all masked.
     */
    public String WordFilter(String message){

        StringBuilder stringBuilder=new StringBuilder(message);

        for (int i = 0 ; i < message.length();i++){
            for (String kufur:KUFURLER) {

                // Near the end of the message, i + kufur.length() can pass the string length.
                // substring then throws, and the empty catch skips that window instead of ending
                // the scan.
                try{

                    String sub =  message.substring(i,i + kufur.length());
                    if(sub.equalsIgnoreCase(kufur)) {
                        for (int j =i ;j< i +kufur.length(); j++){
                            stringBuilder.setCharAt(j,'*');

                        }
                    }

                }
                catch(Exception e){}


            }




        }

        return stringBuilder.toString();

    }


    /**
     * Posts the reply as a chat message to the story owner. The text is prefixed with a localized
     * resource string, and saatforadapter, message and pickedNumber must already be set by the
     * send button before this runs.
     */
    private void sendMessage() {

        String url = "https://api.example/telriza/sendMFotosuzG.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) {
                    // Checks getActivity() first because the error can arrive after the fragment
                    // is detached, when there is no context to show a toast.
                    Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("karsi_taraf", usergelen);
                params.put("msg", getText(R.string.hikyanit).toString()+ " " + message);
                params.put("saat", saatforadapter);
                params.put("sagsol", kisiid);
                params.put("konusma_id", pickedNumber + "");
                params.put("isim", kisiisim );
                params.put("token",usertoken);

                return params;

            }
        };
        // DefaultRetryPolicy arguments are initial timeout (0 ms), max retries (1) and backoff
        // multiplier (1.0).
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));


        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);

    }
    /**
     * Sends the same request for both like and unlike. The server receives no target state, and
     * only the local begeni string and icon record which way the toggle went.
     */
    private void sendBegeni() {

        String url = "https://api.example/telriza/begenHikaye.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("other_user_id", usergelen);
                params.put("hikaye_id", hikayeid);
                params.put("isim", kisiisim );
                params.put("token",usertoken);

                return params;

            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));


        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);

    }
    /**
     * Fetches who viewed the story and fills the dialog list. lvForBegeni and prog must be
     * assigned from the dialog view before this is called, because the success callback uses them.
     */
    private void goruntulenmelerAl() {

        String url = "https://api.example/telriza/hikayeGoruntulenmelerAl.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;


                        if(gelenlerJsonForBegenenler != null){
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                // Each element must have kisi_id_telriza and isim_nick. A missing
                                // key throws JSONException, the adapter is never set, and the
                                // spinner keeps showing.
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM);

                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID);
                                    begenen_isim = c.getString(TAG_BEGENEN_ISIM);


                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);


                                }

                                // A fresh list and adapter are made on every response, so
                                // reopening the dialog does not append duplicates.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(getActivity(), dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza",kisiid );
                params.put("hikaye_id", hikayeid);
                params.put("token",usertoken);

                return params;

            }
        };


        // No retry policy is set here, unlike the other requests, so Volley's default policy
        // applies.
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);



    }

    /**
     * Loads the owner's story and wires every control from the response. The body "0" leaves the
     * screen in its initial state with the reply bar hidden. The view v is captured so the
     * callback can find views that are set up only after the response.
     */
    private void getKisiHikaye(String userid, View v){


        String url = "https://api.example/telriza/getHikayeMain.php";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForHikayeler = response;

                        if(!gelenlerJsonForHikayeler.equals("0")){

                            if(gelenlerJsonForHikayeler != null) {
                                bottomrel.setVisibility(View.VISIBLE);

                                try {

                                    JSONObject jsonObject = new JSONObject(gelenlerJsonForHikayeler);
                                    gelenkayitlarForHikayeler = jsonObject.getJSONArray(TAG_ANAKISIM);

                                    // Fields are overwritten for every element, so when the array
                                    // holds several stories, only the last one is shown, liked and
                                    // counted.
                                    for (int i = 0; i < gelenkayitlarForHikayeler.length(); i++) {

                                        JSONObject c = gelenkayitlarForHikayeler.getJSONObject(i);

                                        time = c.getString(TAG_TIME);
                                        hikayeid = c.getString(TAG_HIKAYE_ID);
                                        begeni = c.getString(TAG_BEGENDIMI);
                                        gorulme = c.getString(TAG_GORULME);

                                    }

                                    // When arkmi is "0", only the second heart is used, the reply
                                    // box and first heart are hidden, and the heart appears only
                                    // for someone else's story. Any other non-null value uses the
                                    // first heart. A null arkmi sets no heart icon at all.
                                    if (arkmi != null) {
                                        if (arkmi.equals("0")) {

                                            if (begeni.equals("1")) {
                                                kalpiki.setImageResource(R.drawable.heart_story_fill);
                                            } else {
                                                kalpiki.setImageResource(R.drawable.heart_story);

                                            }

                                            sendButton.setVisibility(View.INVISIBLE);
                                            sendButton.setClickable(false);
                                            messageEdit.setVisibility(View.INVISIBLE);
                                            messageEdit.setClickable(false);
                                            kalpbir.setVisibility(View.INVISIBLE);
                                            kalpbir.setClickable(false);

                                            if(!usergelen.equals(kisiid)){

                                                kalpiki.setVisibility(View.VISIBLE);
                                                kalpiki.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        // Flips both the icon and begeni after firing the
                                                        // request. The UI changes even if the request fails,
                                                        // because the error listener is empty.
                                                        if (begeni.equals("0")) {
                                                            sendBegeni();
                                                            kalpiki.setImageResource(R.drawable.heart_story_fill);
                                                            begeni = "1";
                                                        } else {
                                                            sendBegeni();
                                                            kalpiki.setImageResource(R.drawable.heart_story);
                                                            begeni = "0";

                                                        }

                                                    }
                                                });

                                            }

                                        } else {
                                            if (begeni.equals("1")) {
                                                kalpbir.setImageResource(R.drawable.heart_story_fill);
                                            } else {
                                                kalpbir.setImageResource(R.drawable.heart_story);

                                            }

                                        }
                                    }

                                    // The owner sees the view count and can open the viewer list.
                                    // Any other user instead records a view for this story on the
                                    // server.
                                    if(usergelen.equals(kisiid)){

                                        eye.setVisibility(View.VISIBLE);
                                        eyecount.setVisibility(View.VISIBLE);
                                        eyecount.setText(gorulme);

                                        eye.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Opens the dialog only when the count is not "0".
                                                // The count is the string from the response, so " 0"
                                                // or "00" would still open it.
                                                if(!gorulme.equals("0")){

                                                    // Pauses the progress bar while the dialog is open.
                                                    // Both the positive button and cancel set it back to
                                                    // "0", so the bar resumes however the dialog closes.
                                                    pauseProgress = "1";

                                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                                                    final View v = inflater.inflate(R.layout.alert_begeni, null);



                                                    lvForBegeni = v.findViewById(R.id.lvforbegeni);
                                                    prog = v.findViewById(R.id.progressBar2);
                                                    prog.setVisibility(View.VISIBLE);


                                                    goruntulenmelerAl();

                                                    builder.setPositiveButton(getText(R.string.tmm).toString(),
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {

                                                                    pauseProgress = "0";


                                                                }
                                                            });

                                                    builder.setView(v);

                                                    AlertDialog alertDialog = builder.create();

                                                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                        @Override
                                                        public void onCancel(DialogInterface arg0) {
                                                            pauseProgress = "0";
                                                        }
                                                    });

                                                    alertDialog.show();

                                                    // Theme colouring is done after show(), because
                                                    // AlertDialog.getButton returns null until the
                                                    // dialog has been created.
                                                    if(alertDialog.getWindow() != null){

                                                        if(nightMode.equals("1")){
                                                            TypedValue typedValue = new TypedValue();
                                                            Resources.Theme theme = getActivity().getTheme();
                                                            theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                                                            colorFromTheme = typedValue.data;

                                                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                                        }

                                                    }


                                                }

                                            }
                                        });

                                    }else{

                                        //okuma ekle

                                        String url = "https://api.example/telriza/hikayeOkumaEkle.php";

                                        // Sends only the viewer id and story id. No token is
                                        // included here, unlike the other requests.
                                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                                new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {


                                                    }
                                                }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {

                                            }
                                        }) {
                                            @Override
                                            protected Map<String, String> getParams() throws AuthFailureError {

                                                Map<String, String> params = new HashMap<>();
                                                params.put("kisi_id", kisiid);
                                                params.put("hikaye_id", hikayeid);


                                                return params;

                                            }
                                        };
                                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));


                                        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);


                                    }


                                    // Listener for the first heart, set whatever the branch above
                                    // decided. In the arkmi "0" case this heart is hidden and not
                                    // clickable.
                                    kalpbir.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if (begeni.equals("0")) {
                                                sendBegeni();
                                                kalpbir.setImageResource(R.drawable.heart_story_fill);
                                                begeni = "1";
                                            } else {
                                                sendBegeni();
                                                kalpbir.setImageResource(R.drawable.heart_story);
                                                begeni = "0";

                                            }


                                        }
                                    });


                                    //edittext change
                                    messageEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence a, int b, int c, int d) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence a, int b, int c, int d) {
                                        }

                                        @Override
                                        public void afterTextChanged(Editable a) {

                                            // Any text in the box pauses the story, and clearing
                                            // it resumes. So after sending, setText("") at the
                                            // send step also restarts the bar.
                                            if (!messageEdit.getText().toString().equals("")) {

                                                pauseProgress = "1";
                                            } else {
                                                pauseProgress = "0";

                                            }

                                        }
                                    });

                                    //Send Button

                                    sendButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            //islem hizini dusurme
                                            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                                                return;
                                            }
                                            lastClickTime = SystemClock.elapsedRealtime();

                                            Connected();

                                            if (isConnected) {


                                                message = messageEdit.getText().toString().trim();

                                                // An all-whitespace message trims to empty and sends
                                                // nothing. It shows no toast either.
                                                if (message.length() == 0) {
                                                    sendButton.setFocusable(false);
                                                    sendButton.setFocusableInTouchMode(false);

                                                } else {


                                                    message = WordFilter(message);

                                                    messageEdit.setText("");
                                                    messageEdit.requestFocus();

                                                    Random rand = new Random();
                                                    // nextInt(100000000) gives a value from 0 to
                                                    // 99,999,999, sent as the conversation id of this
                                                    // reply.
                                                    pickedNumber = rand.nextInt(100000000);
                                                    saatforadapter = getCurrentTimeYeniMesaj();
                                                    sendMessage();



                                                    // The success toast is shown as soon as the request
                                                    // is queued, not when the server answers.
                                                    Toast.makeText(getActivity(), getText(R.string.mesajgo).toString(), Toast.LENGTH_SHORT).show();


                                                }



                                            } else {

                                                Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();

                                            }


                                        }
                                    });

                                    //textviewler


                                    TextView time = v.findViewById(R.id.person_time_iki);
                                    TextView name = v.findViewById(R.id.person_name_alt_iki);

                                    name.setText(username);



                                    // Qualified with this because the local TextView named time
                                    // hides the field holding the story timestamp.
                                    String timechat = FotoFragmentHikayeMainGoster.this.time;
                                    String suan = getCurrentTimeYeni();

                                    Date d1 = null;
                                    Date d2 = null;

                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    try {

                                        d1 = format.parse(timechat);
                                        d2 = format.parse(suan);

                                        DateTime date1 = new DateTime(d1);
                                        DateTime date2 = new DateTime(d2);

                                        // Each unit is taken from the total difference and reduced
                                        // to its remainder. Example: a story 26 h 15 min old gives
                                        // gun 1, so the raw timestamp is shown. One 2 h 15 min old
                                        // gives gun 0 and saat 2, showing "2 " plus the hours-ago
                                        // text. One 40 s old gives 0, 0, 0 and shows the
                                        // seconds-ago text.
                                        int gun = Days.daysBetween(date1, date2).getDays();
                                        int saat = Hours.hoursBetween(date1, date2).getHours() % 24;
                                        int dakika = Minutes.minutesBetween(date1, date2).getMinutes() % 60;



                                        // Once the story is at least a day old, the label shows
                                        // the raw server timestamp instead of a relative phrase.
                                        if (gun > 0) {
                                            time.setVisibility(View.VISIBLE);
                                            time.setText(timechat);

                                        } else if (saat > 0) {

                                            time.setVisibility(View.VISIBLE);
                                            time.setText(saat + " " + getActivity().getText(R.string.saatonce).toString());

                                        } else if (dakika > 0) {

                                            time.setVisibility(View.VISIBLE);
                                            time.setText(dakika + " " + getActivity().getText(R.string.dakikaonce).toString());

                                        } else {

                                            time.setVisibility(View.VISIBLE);

                                            time.setText(getActivity().getText(R.string.saniyeleronce).toString());



                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if(time.getText().toString().equals("13:00")){
                                        time.setVisibility(View.INVISIBLE);

                                    }


                                    //resim

                                    if (getActivity() == null) {
                                        return;
                                    }
                                    ImageView imageViewHikayeOrta = v.findViewById(R.id.imageView7);
                                    ImageView imageViewIki = v.findViewById(R.id.imageViewiki);

                                    // Owner avatar thumbnail, resized to 120×120 px. It skips the
                                    // network cache on every load, so a changed photo shows at
                                    // once.
                                    Picasso.with(getActivity())
                                            .load("https://api.example/telriza/telrizaProfilPhotos/"+usergelen+"/"+usergelen+"thum.jpg")//Load the data
                                            .placeholder(R.drawable.emptyforlist)
                                            .resize(120, 120)
                                            .networkPolicy(NetworkPolicy.NO_CACHE)
                                            .into(imageViewIki, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() { }
                                                @Override
                                                public void onError() {

                                                }
                                            });

                                    // The story image skips both memory and network caches. The
                                    // progress bar starts only in onSuccess, so a failed load
                                    // leaves the spinner visible and the bar at zero.
                                    Picasso.with(getActivity())
                                            .load("https://api.example/telriza/telrizaHikayeler/"+ usergelen+"/"+ hikayeid+".jpg")
                                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                                            .networkPolicy(NetworkPolicy.NO_CACHE)
                                            .into(imageViewHikayeOrta, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {

                                                    progressBarCenter.setVisibility(View.GONE);

                                                    //progresshori
                                                    Thread tread = new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Starting from 0, each unpaused step adds 1 and
                                                            // sleeps 40 ms, so 101 steps take about 4 s of
                                                            // unpaused time. The loop ends when progressStatus
                                                            // reaches 101 or onDestroy sets progressStopped.
                                                            while (progressStatus <= 100 && !progressStopped) {

                                                                if (pauseProgress.equals("0")){
                                                                    progressStatus++;

                                                                    try {
                                                                        Thread.sleep(40);
                                                                    } catch (InterruptedException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    //progressbar update


                                                                    handler.post(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            progressHori.setProgress(progressStatus);

                                                                            // 101 is the first value past the end, reached only
                                                                            // on the loop's final step, and it marks the story
                                                                            // as fully shown.
                                                                            if(progressStatus == 101){

                                                                                pauseProgressForHandler = "1";

                                                                            }

                                                                        }
                                                                    });

                                                                }

                                                            }
                                                        }

                                                    });

                                                    tread.start();

                                                }
                                                @Override
                                                public void onError() {

                                                }
                                            });
                                    // Holding a finger on the image pauses the bar and lifting it
                                    // resumes. Returning true consumes the touch, so the image
                                    // view gets no other touch handling.
                                    imageViewHikayeOrta.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            int action = motionEvent.getAction();
                                            switch (action) {
                                                case MotionEvent.ACTION_DOWN:

                                                    pauseProgress = "1";

                                                    break;
                                                case MotionEvent.ACTION_UP:

                                                    pauseProgress = "0";

                                                    break;

                                            }
                                            return true;
                                        }
                                    });


                                    }catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // The server receives the viewer's id and token along with the requested owner id.
                // userid is the same value as usergelen from the arguments.
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("other_user", userid);
                params.put("token", usertoken);
                return params;

            }
        };


        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);

    }

    public void main(String[] args) {

    }
}
