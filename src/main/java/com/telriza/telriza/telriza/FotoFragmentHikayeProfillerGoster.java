/*
 * Shows one user's story inside the Profiller activity. It fetches the story record from the
 * server, sets up the like hearts and the reply box, shows a viewer list to the story's owner and
 * a "time ago" label, loads the owner's thumbnail and the story image with Picasso, and runs a
 * timed progress bar on a background thread. onCreateView reads the saved preferences and the
 * arguments, then calls getKisiHikaye. Its response handler sets hikayeid and wires every
 * listener, so liking, viewer loading and the view record can only happen after that response
 * arrives. The volatile pauseProgress flag is shared by the touch handler, the text watcher, the
 * viewer dialog and the progress thread. The static pauseProgressForHandler flag is set once the
 * bar completes.
 */
package com.telriza.telriza.telriza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import com.squareup.picasso.Callback;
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
 * The host activity must be Profiller, because onCreateView casts getActivity() to it. The
 * arguments bundle must carry user_id, username and arkmi.
 */
public class FotoFragmentHikayeProfillerGoster extends Fragment {

    static final float STEP = 200.0F;

    public static String begendiMi = "0";

    /**
     * JSON keys for the viewer-list response: an array under telrizaHikayeGoruntulenmeler, where
     * each entry holds kisi_id_telriza and isim_nick.
     */
    private static final String TAG_BEGENENLER_ANAKISIM ="telrizaHikayeGoruntulenmeler";
    private static final String TAG_BEGENEN_ISIM ="isim_nick";
    private static final String TAG_BEGENEN_KISI_ID ="kisi_id_telriza";

    private ImageView sendButton;
    private ProgressBar prog;
    private EditText messageEdit;
    private String message;
    private String[] KUFURLER;
    private ImageView kalpbir;
    private ImageView kalpiki;
    private ImageView eye;
    /**
     * "1" when the current user has liked the story, "0" otherwise; loaded from begendimi and
     * flipped locally on each heart tap.
     */
    private String begeni;
    /**
     * Comes from the arguments. "0" selects the layout with the reply box and first heart hidden
     * and the second heart used; any other non-null value keeps the first heart; null skips heart
     * image setup.
     */
    private String arkmi;
    /**
     * The view count as a string from the server, shown next to the eye icon; while it is "0",
     * tapping the eye does nothing.
     */
    private String gorulme;
    /**
     * Random conversation id in the range 0 to 99,999,999, drawn per reply and sent as konusma_id.
     */
    private int pickedNumber;
    private ListView lvForBegeni;
    private TextView eyecount;
    private int colorFromTheme;
    private int colorFromTheme2;
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;

    private String gelen_begenen_kisi_id;
    private String begenen_isim;

    /**
     * JSON keys for the story response; the records sit in an array under telrizaHikayeler.
     */
    private static final String TAG_HIKAYE_ID ="id";
    private static final String TAG_ARK ="arkmi";
    private static final String TAG_TIME ="baslangic";
    private static final String TAG_BEGENDIMI ="begendimi";
    private static final String TAG_GORULME ="gorulme";
    private static final String TAG_KISI_NAME ="isim_nick";
    private static final String TAG_KISI_ID ="user_id";
    private static final String TAG_ANAKISIM = "telrizaHikayeler";
    private String gelenlerJsonForHikayeler = null;
    private JSONArray gelenkayitlarForHikayeler = null;

    /**
     * time holds baslangic in yyyy-MM-dd HH:mm:ss form, which the time-ago parser expects.
     * hikayeid feeds the like, viewer and view-record requests and the image URL.
     */
    private String time;
    private String hikayeid;
    private String nightMode;

    // animate the progressbar
    private ProgressBar progressHori;
    /**
     * Counts from 0 up to 101; the background thread writes it and the runnables posted to handler
     * read it.
     */
    private int progressStatus =0;
    /**
     * Built with the fragment; with no argument it posts to the looper of the thread that created
     * the fragment.
     */
    private Handler handler = new Handler();
    /**
     * "0" lets the bar advance and "1" freezes it. Touch, typing, the viewer dialog and onDestroy
     * set it; volatile so the progress thread sees each change.
     */
    private volatile String pauseProgress = "0";

    /**
     * Set in onDestroy so the progress thread leaves its loop.
     */
    private volatile boolean destroyed = false;

    /**
     * Static and shared by every instance. Set to "1" on the UI thread when the bar reaches 101,
     * and back to "0" in onDestroy.
     */
    public static String pauseProgressForHandler = "0";

    /**
     * kisiid is the signed-in user's id from preferences and usergelen is the story owner's id
     * from the arguments; when they are equal the owner layout (eye and view count) is used
     * instead of the viewer layout.
     */
    private String kisiid;
    private String kisiisim;
    private String usergelen;
    private String username;
    /**
     * Refreshed only by Connected(), which the send button calls right before reading it.
     */
    private boolean isConnected;

    private String usertoken;
    private String send_kayitid_for_begenenler_al;
    /**
     * Short dd-MM HH:mm stamp, set just before sendMessage and sent as saat.
     */
    private String saatforadapter;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    private Thread tread;
    private ProgressBar progressBarCenter;

    /**
     * elapsedRealtime of the last accepted send tap. Being static, the 500 ms debounce spans every
     * instance of this fragment.
     */
    public static long lastClickTime = 0;


    /**
     * Styles the host's action bar and status bar black, caches views, reads identity, token and
     * night-mode preferences plus the arguments, then starts the story fetch; the returned view
     * stays mostly unconfigured until that fetch answers.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){


        ((Profiller)getActivity()).getSupportActionBar();

        // Set entire SupportActionBar background
        ((Profiller)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        // Hide the title
        ((Profiller)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Status bar colouring needs API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((Profiller)getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        // Inflated without a parent, so layout params from the container are not applied.
        View rootView = inflater.inflate(R.layout.foto_fragment_hikaye_goster, null);
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        messageEdit = rootView.findViewById(R.id.edit_story);
        sendButton= rootView.findViewById(R.id.sendMstory);
        sendButton.setFocusable(false);
        sendButton.setFocusableInTouchMode(false);
        kalpbir = rootView.findViewById(R.id.sendlike);
        kalpiki = rootView.findViewById(R.id.sendlikeiki);
        eyecount = rootView.findViewById(R.id.eyecount);
        eye = rootView.findViewById(R.id.eye);
        progressHori = rootView.findViewById(R.id.progressHori);
        progressBarCenter = rootView.findViewById(R.id.progressBarCenter);
        // Reset so a recreated view starts its bar from empty.
        progressStatus =0;

        // Missing preferences fall back to an empty string for ids, names and token, and to "0"
        // (night mode off) for nightmode.
        SharedPreferences settings = getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = settings.getString("poemiano", "");
        SharedPreferences prefToken = getActivity().getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = prefToken.getString("usertoken", "");

        SharedPreferences settingNight = getActivity().getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = settingNight.getString("nightmode", "0");

        SharedPreferences setting2 = getActivity().getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = setting2.getString("isim", "");

        // Arguments must be supplied before the fragment is added; user_id becomes usergelen, the
        // owner whose story is fetched.
        Bundle bundle = getArguments();
        usergelen = bundle.getString("user_id");
        username = bundle.getString("username");
        arkmi = bundle.getString("arkmi");

        // Only the request is queued here; listeners, labels and images are all set in its
        // response handler.
        getKisiHikaye(usergelen,rootView);

        return rootView;
    }

    /**
     * Runs on teardown so the background progress thread stops and a later story starts with the
     * completion flag cleared.
     */
    @Override
    public void onDestroy() {
        // Ends the progress loop and resets the shared completion flag, so the
        // next story starts unfinished.
        pauseProgressForHandler = "0";
        pauseProgress = "1";
        // destroyed is what ends the loop, since its condition checks it. A pause alone would keep
        // the thread looping.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Formats the current moment as yyyy-MM-dd HH:mm:ss in the device's default time zone. The
     * time-ago code parses it back with the same pattern, so both times are compared in the same
     * zone.
     */
    @SuppressLint("SimpleDateFormat")
    public String getCurrentTimeYeni(){

        long date = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return (sdf.format(cal.getTime()));
    }

    /**
     * Same clock reading in the shorter dd-MM HH:mm pattern, used for the saat value of replies.
     */
    @SuppressLint("SimpleDateFormat")
    public String getCurrentTimeYeniMesaj(){

        long date = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        return (sdf.format(cal.getTime()));
    }
    /**
     * Sets isConnected from the active network; no active network counts as disconnected, and a
     * connecting network counts as connected.
     */
    private void Connected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());

    }
    /**
     * Masks every case-insensitive occurrence of each entry in KUFURLER with asterisks of the same
     * length, keeping the text's length. For example, with an entry "ab" and input "xAbc", the
     * check at i=1 compares "Ab" with "ab", matches, and stars positions 1 and 2 to give "x**c".
     * Overlapping matches each star their own range.
     */
    public String WordFilter(String word) {
        StringBuilder FilteredWord = new StringBuilder(word);


        for (int i = 0; i < word.length(); i++) {
            for (String KUFUR : KUFURLER) {
                try {
                    // When an entry runs past the end of the text, substring throws and the catch
                    // skips it, so that entry is simply not matched at that position.
                    if ((word.substring(i, KUFUR.length() + i)).equalsIgnoreCase(KUFUR))
                        for (int j = i; j < KUFUR.length() + i; j++)
                            FilteredWord.setCharAt(j, '*');
                } catch (Exception ignored) {

                }
            }
        }

        return FilteredWord.toString();

    }
    /**
     * Sends the filtered reply as a direct message to the story owner. getParams reads message,
     * pickedNumber and saatforadapter when Volley builds the body, so the send button sets them
     * before queuing. On failure a toast is shown only while the fragment is attached.
     */
    private void sendMessage()
    {
        StringRequest sendRequest = new StringRequest(Request.Method.POST, "https://www.storyapp.example/telriza/sendMFotosuzG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();

                params.put("kisi_id",kisiid);
                params.put("karsi_taraf",usergelen);
                // The reply is prefixed with the hikyanit string and a space, so the receiver sees
                // it as a story reply.
                params.put("msg",getText(R.string.hikyanit).toString() + " " +message);
                params.put("saat",saatforadapter);
                // sagsol carries the sender's own id, same as kisi_id.
                params.put("sagsol",kisiid);
                params.put("konusma_id",""+pickedNumber);
                params.put("isim",kisiisim);
                params.put("token",usertoken);

                return params;
            }





        };

        // Initial timeout of zero milliseconds, with Volley's default retry count and backoff
        // multiplier; the same policy is used for the like and view-record requests.
        sendRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(getActivity()).addToRequestque(sendRequest);

    }
    /**
     * Posts the like for hikayeid. The same request is used for like and unlike, since no
     * parameter carries the new state; the heart's look changes locally either way. Responses and
     * errors are ignored.
     */
    private void sendBegeni()
    {
        StringRequest sendRequest = new StringRequest(Request.Method.POST, "https://www.storyapp.example/telriza/begenHikaye.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza",kisiid);
                params.put("other_user_id",usergelen);
                params.put("hikaye_id",hikayeid);
                params.put("isim",kisiisim);
                params.put("token",usertoken);
                return params;
            }


        };


        sendRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(getActivity()).addToRequestque(sendRequest);


    }
    /**
     * Loads who viewed the story into the dialog list. lvForBegeni and prog must already point at
     * the dialog's views, which only the eye click sets before calling this. The dialog shows its
     * spinner until a response is parsed.
     */
    private void goruntulenmelerAl()
    {

        //hikayeyi goruntuleyen kisileri aldim
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.storyapp.example/telriza/hikayeGoruntulenmelerAl.php", new Response.Listener<String>() {



            @Override
            public void onResponse(String response) {
                // Rebuilds the viewer list from scratch on each response. Each entry needs both
                // kisi_id_telriza and isim, or parsing stops at that entry.
                gelenlerJsonForBegenenler = response;

                if (gelenlerJsonForBegenenler !=null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                        // A fresh list per response, so reloading never duplicates entries.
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


                        // The spinner is hidden only after a successful parse; on a JSON error it
                        // keeps spinning and the list stays empty.
                        BegenilerForAdapter adapterBegeniler = new BegenilerForAdapter(getActivity(), dataArrayForBegeniler);

                        lvForBegeni.setAdapter(adapterBegeniler);
                        prog.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }
        ){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String,String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza",kisiid);
                params.put("hikaye_id",hikayeid);
                params.put("token",usertoken);


                return params;
            }


        };
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);




    }
    /**
     * Fetches the story of userid and, in its response, sets hikayeid, time, begeni and gorulme
     * and configures the whole screen. The parameters send the viewer's id and token, and errors
     * are ignored. The final rootview lets the callback reach the inflated layout later.
     */
    private void getKisiHikaye(final String userid,final View rootview)
    {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.storyapp.example/telriza/getHikayeMain.php", new Response.Listener<String>() {



            @Override
            public void onResponse(String response) {
                gelenlerJsonForHikayeler = response;

                // A "0" reply means nothing to show, and the screen stays as inflated.
                if (!gelenlerJsonForHikayeler.equals("0") && gelenlerJsonForHikayeler !=null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(gelenlerJsonForHikayeler);
                        gelenkayitlarForHikayeler = jsonObject.getJSONArray(TAG_ANAKISIM);

                        // Each record overwrites the same fields, so only the last record in the
                        // array is shown.
                        for (int i = 0; i < gelenkayitlarForHikayeler.length(); i++) {
                            JSONObject c = gelenkayitlarForHikayeler.getJSONObject(i);
                            time = c.getString(TAG_TIME);
                            hikayeid = c.getString(TAG_HIKAYE_ID);
                            begeni = c.getString(TAG_BEGENDIMI);
                            gorulme = c.getString(TAG_GORULME);

                        }

                        // For arkmi "0" the reply field, send button and first heart are hidden
                        // and made non-clickable, and the second heart carries the like state;
                        // otherwise the first heart shows it.
                        if (arkmi!=null) {
                            if (arkmi.equals("0")) {
                                if (begeni.equals("1")) {
                                    kalpiki.setImageResource(R.drawable.heart_story_fill);
                                } else kalpiki.setImageResource(R.drawable.heart_story);

                                sendButton.setVisibility(View.INVISIBLE);
                                sendButton.setClickable(false);
                                messageEdit.setVisibility(View.INVISIBLE);
                                messageEdit.setClickable(false);
                                kalpbir.setVisibility(View.INVISIBLE);
                                kalpbir.setClickable(false);
                                // The second heart appears only on someone else's story, so owners
                                // cannot like their own.
                                if (!usergelen.equals(kisiid)) {
                                    kalpiki.setVisibility(View.VISIBLE);

                                    kalpiki.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Toggles: sends the like request, swaps the icon and
                                            // flips begeni so the next tap goes the other way.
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
                                } else kalpbir.setImageResource(R.drawable.heart_story);

                            }
                        }
                        // Owner view: shows the eye and the view count, and a tap opens the viewer
                        // list. Other users instead record a view below.
                        if (usergelen.equals(kisiid)) {
                            eye.setVisibility(View.VISIBLE);
                            eyecount.setVisibility(View.VISIBLE);
                            eyecount.setText(gorulme);
                            eye.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Pauses the bar while the viewer dialog is open; the OK
                                    // button and cancel (back or outside tap) both resume it.
                                    if (!gorulme.equals("0")) {
                                        pauseProgress = "1";
                                       AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        @SuppressLint("InflateParams") View vieww = inflater.inflate(R.layout.alert_begeni, null);

                                        lvForBegeni = vieww.findViewById(R.id.lvforbegeni);
                                        prog = vieww.findViewById(R.id.progressBar2);
                                        prog.setVisibility(View.VISIBLE);
                                        // Started before the dialog is shown; the list fills in
                                        // whenever the response arrives.
                                        goruntulenmelerAl();
                                        DialogInterface.OnClickListener dialogAction = new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                pauseProgress = "0";
                                            }
                                        };
                                        builder.setPositiveButton(getText(R.string.tmm).toString(), dialogAction);
                                        builder.setView(vieww);
                                        final AlertDialog dialog = builder.create();

                                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialogInterface) {

                                                pauseProgress = "0";
                                            }
                                        });
                                        dialog.show();

                                        // Runs after show(), because the dialog's window styling
                                        // and buttons are in place only once it has been shown. In
                                        // night mode it takes the background from the theme's
                                        // alertbackground attribute and makes the button white.
                                        if (dialog.getWindow() != null && nightMode.equals("1")) {
                                            TypedValue typedValue2 = new TypedValue();
                                            getActivity().getTheme().resolveAttribute(R.attr.alertbackground, typedValue2, true);
                                            colorFromTheme = typedValue2.data;
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                        }
                                    }
                                }
                            });

                        } else {

                            // mark the story as viewed by this user
                            StringRequest sendRequest = new StringRequest(Request.Method.POST, "https://www.storyapp.example/telriza/hikayeOkumaEkle.php", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            })
                            {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {

                                    Map<String,String> params = new HashMap<String, String>();

                                    params.put("kisi_id",kisiid);
                                    params.put("hikaye_id",hikayeid);


                                    return params;
                                }


                            };


                            sendRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                            MySingleton.getmInstance(getActivity()).addToRequestque(sendRequest);

                        }

                        // Attached in every branch; when arkmi is "0" this heart is hidden and
                        // non-clickable, so only the second heart toggles.
                        kalpbir.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

                        messageEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                // Any text in the reply box pauses the bar so it cannot run out
                                // while typing; clearing the box resumes it.
                                if(!messageEdit.getText().toString().equals("")){
                                    pauseProgress = "1";
                                }else {
                                    pauseProgress = "0";
                                }

                            }
                        });

                        sendButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Taps within 500 ms of the last accepted tap are dropped, which
                                // stops double sends.
                                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                                    return;
                                }
                                lastClickTime = SystemClock.elapsedRealtime();


                                // Checks the network first; with none, a toast is shown and the
                                // box keeps its text.
                                Connected();
                                if (isConnected) {

                                    message = messageEdit.getText().toString().trim();

                                    // Whitespace-only input trims to empty and sends nothing.
                                    if (message.length() == 0) {
                                        sendButton.setFocusable(false);
                                        sendButton.setFocusableInTouchMode(false);

                                    } else {
                                        // Filtered before the box is cleared, so the masked text
                                        // is what sendMessage reads.
                                        message = WordFilter(message);

                                        // Clearing the box fires the text watcher with empty text,
                                        // which resumes the bar.
                                        messageEdit.setText("");
                                        messageEdit.requestFocus();
                                        Random randomGenerator = new Random();
                                        // A new random conversation id for each sent reply.
                                        pickedNumber = randomGenerator.nextInt(100000000);
                                        saatforadapter = getCurrentTimeYeniMesaj();
                                        sendMessage();
                                        Toast.makeText(getActivity(), getText(R.string.mesajgo).toString(), Toast.LENGTH_SHORT).show();


                                    }

                                } else
                                    Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();

                            }

                        });

                        TextView userin_saati = rootview.findViewById(R.id.person_time_iki);
                        TextView isim = rootview.findViewById(R.id.person_name_alt_iki);
                        isim.setText(username);
                        // Picks a relative label by age. A story 3 h 20 min old gives 0 days, 3
                        // hours, so "3" plus saatonce. At 45 min old, hours is 0 and minutes is
                        // 45, giving "45" plus dakikaonce. Under a minute gives saniyeleronce. At
                        // 1 day or more, the raw baslangic string is shown.
                        String time_one = time;
                        String time_two = getCurrentTimeYeni();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        try {
                            Date date1 = simpleDateFormat.parse(time_one);
                            Date date2 = simpleDateFormat.parse(time_two);
                            DateTime dt1 = new DateTime(date1);
                            DateTime dt2 = new DateTime(date2);

                            // Because this branch catches every age of a day or more, the later %
                            // 24 and % 60 leave values unchanged. A negative age (a start after
                            // the device clock) gives non-positive counts and falls through to the
                            // seconds label.
                            if (Days.daysBetween(dt1, dt2).getDays() > 0) {
                                userin_saati.setVisibility(View.VISIBLE);
                                userin_saati.setText(time);
                            } else if (Hours.hoursBetween(dt1, dt2).getHours() % 24 > 0) {
                                userin_saati.setVisibility(View.VISIBLE);
                                userin_saati.setText(Hours.hoursBetween(dt1, dt2).getHours() % 24 + " " + getActivity().getText(R.string.saatonce).toString());
                            } else if (Minutes.minutesBetween(dt1, dt2).getMinutes() % 60 > 0) {
                                userin_saati.setVisibility(View.VISIBLE);
                                userin_saati.setText(Minutes.minutesBetween(dt1, dt2).getMinutes() % 60 + " " + getActivity().getText(R.string.dakikaonce).toString());

                            } else {
                                userin_saati.setVisibility(View.VISIBLE);
                                userin_saati.setText(getActivity().getText(R.string.saniyeleronce).toString());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        if (userin_saati.getText().toString().equals("13:00")) {
                            userin_saati.setVisibility(View.INVISIBLE);
                        }




                        // Stops if the fragment was detached while the request was in flight,
                        // since Picasso needs a context.
                        if (getActivity() == null) {
                            return;
                        }
                        final ImageView iv = rootview.findViewById(R.id.imageView7);
                        final ImageView iv2 = rootview.findViewById(R.id.imageViewiki);
                        // Owner's thumbnail, resized to 120x120 with the network cache bypassed,
                        // with a placeholder until it loads; both outcomes are ignored.
                        Picasso.with(getActivity())
                                .load("https://www.storyapp.example/telriza/telrizaProfilPhotos/"+usergelen+"/"+usergelen+"thum.jpg")
                                .placeholder(R.drawable.emptyforlist)
                                .resize(120,120)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .into(iv2, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });

                        // The story image skips both the memory and the network cache. The
                        // progress bar starts only on success; on error the centre spinner stays
                        // and the bar never moves.
                        Picasso.with(getActivity())
                                .load("https://www.storyapp.example/telriza/telrizaHikayeler/"+usergelen+"/"+hikayeid+".jpg")
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)

                                .into(iv, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                        progressBarCenter.setVisibility(View.GONE);
                                        Thread t = new Thread(new Runnable() {

                                            public void run() {
                                                // Each unpaused pass adds 1 and sleeps 40 ms, so
                                                // going from 0 to 101 takes about 101 × 40 = 4,040
                                                // ms, plus any paused time. While paused, no step is
                                                // taken and the bar holds.
                                                while (progressStatus <= 100 && !destroyed) {

                                                    if (pauseProgress.equals("0")) {
                                                        progressStatus = progressStatus + 1;
                                                        try {
                                                            Thread.sleep(40);
                                                        } catch (InterruptedException e1) {
                                                            e1.printStackTrace();
                                                        }

                                                        // Update the progress bar
                                                        handler.post(new Runnable() {
                                                            public void run() {
                                                                progressHori.setProgress(progressStatus);
                                                                // 101 is reached only by the final increment, so
                                                                // this marks the bar as finished.
                                                                if (progressStatus == 101) {
                                                                    pauseProgressForHandler = "1";
                                                                }

                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });
                                        t.start();

                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });

                        // Holding a finger on the image pauses the bar, and lifting it resumes.
                        iv.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {


                                    case MotionEvent.ACTION_DOWN:

                                        pauseProgress = "1";
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        pauseProgress = "0";


                                        break;
                                    default:
                                        break;
                                }
                                // Returning true consumes the events, so this view keeps receiving
                                // the gesture and gets the ACTION_UP after the ACTION_DOWN.
                                return true;
                            }
                        });


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }
        ){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String,String> params = new HashMap<String, String>();

                // other_user names whose story to fetch; kisi_id_telriza and the token identify
                // the signed-in user.
                params.put("kisi_id_telriza",kisiid);
                params.put("other_user",userid);
                params.put("token",usertoken);


                return params;
            }


        };
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);



    }




    public void main(String[] args) {

    }

}
