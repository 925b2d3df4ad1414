/*
 * Shows one user's story inside the discover screen: a single full-screen image with a timed
 * progress bar, a like heart and a reply box, or a viewer count when the story belongs to the
 * signed-in user. onCreateView reads the signed-in user from shared preferences and the story
 * owner from the arguments, then calls getKisiHikaye, which posts to the server and builds the
 * whole UI inside its response callback. A background thread advances progressHori while the image
 * is shown, and the volatile pauseProgress flag, set by touch, typing and the viewers dialog, is
 * how the UI thread pauses and resumes it. onDestroy raises progressStopped so that thread leaves
 * its loop.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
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
 * Must be hosted by a DiscoverAnaSiirler activity, because onCreateView casts getActivity() to it,
 * and must get an arguments bundle holding user_id, username and arkmi.
 */
public class FotoFragmentHikayeDiscoverGoster extends Fragment {
    private TextView eyecount;
    private EditText messageEdit;
    private ListView lvForBegeni;
    private ProgressBar prog;
    /**
     * Random conversation id in the range 0 to 99,999,999, chosen on each send click and read by
     * sendMessage as konusma_id.
     */
    private int pickedNumber;
    /**
     * Written by Connected() just before it is read by the send click, so it only reflects the
     * network state at that click.
     */
    private boolean isConnected;
    private String usertoken, kisiid,kisiisim;
    private String username,usergelen,saatforadapter;
    private String[] KUFURLER;
    /**
     * Trimmed reply text after WordFilter; set by the send click before sendMessage reads it in
     * getParams.
     */
    private String message;
    private String nightMode;
    private ImageView sendButton, kalpbir, kalpiki,eye;
    public  static String begendiMi="0";
    /**
     * Static, so it is shared by every instance of this fragment; set to "1" on the UI thread once
     * the progress bar posts 101, and reset to "0" in onDestroy.
     */
    public static String pauseProgressForHandler = "0";
    /**
     * Static timestamp in SystemClock.elapsedRealtime() units; the send click ignores taps that
     * come within 500 ms of it.
     */
    public static long lastClickTime;
    private String arkmi;
    /**
     * Progress from 0 upward, written by the worker thread and read by the runnables it posts to
     * handler; the loop runs while it is 100 or below, so its last value is 101.
     */
    private int progressStatus = 0;
    /**
     * Filled from the story response; begeni is "1" when the signed-in user has liked the story
     * and is flipped locally by each heart click, gorulme is the view count as text.
     */
    private String begeni,hikayeid,gorulme;
    private Handler handler = new Handler();
    /**
     * time holds the story start string in yyyy-MM-dd HH:mm:ss form; the other three are scratch
     * values reused by goruntulenmelerAl for each viewer row.
     */
    private String time,begenen_isim,gelen_begenen_kisi_id,send_kayitid_for_begenenler_al;
    /**
     * "0" lets the progress thread advance, "1" pauses it; volatile because it is written on the
     * UI thread and polled by the worker thread.
     */
    private volatile String pauseProgress = "0";
    /**
     * Set only in onDestroy; volatile so the worker thread sees it and exits its while loop.
     */
    private volatile boolean progressStopped = false;
    private ProgressBar progressHori, progressBarCenter;
    static final float STEP = 200;
    private int colorFromTheme;
    /**
     * Raw response and parsed array of the viewers request; both are overwritten on every viewers
     * dialog opening.
     */
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Raw response and parsed array of the story request made once from onCreateView.
     */
    private String gelenlerJsonForHikayeler = null;
    private JSONArray gelenkayitlarForHikayeler = null;
    /**
     * JSON keys read from each story record in the array under TAG_ANAKISIM.
     */
    private static final String TAG_HIKAYE_ID = "id";
    /**
     * JSON keys read from each viewer record in the array under TAG_BEGENENLER_ANAKISIM.
     */
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_telriza";
    private static final String TAG_BEGENEN_ISIM = "isim_nick";
    private static final String TAG_ANAKISIM = "telrizaHikayeler";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaHikayeGoruntulenmeler";
    private static final String TAG_GORULME = "gorulme";

    private static final String TAG_TIME = "baslangic";
    private static final String TAG_BEGENEDIMI = "begendimi";
    private static final String TAG_ARK = "arkmi";
    private static final String TAG_KISI_ID = "user_id";
    private static final String TAG_KISI_NAME = "isim_nick";
/**
 * Last BegenilerData built by goruntulenmelerAl; each loop pass makes a new one, so earlier rows
 * are not overwritten.
 */
BegenilerData prepare_begeniler;
    private int colorFromTheme2;
    private Thread tread;
    /**
     * Rows for the viewers list, replaced with a fresh list on each viewers response.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;

    /**
     * Styles the host action bar and status bar black, inflates the layout, binds the views that
     * the later callbacks use, loads preferences and arguments, then starts the story request;
     * most listeners are attached only after that request succeeds.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((DiscoverAnaSiirler) getActivity()).getSupportActionBar();
        ((DiscoverAnaSiirler) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((DiscoverAnaSiirler) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((DiscoverAnaSiirler) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ///////////////statusbar rengi

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only on API 21 and up, where Window.setStatusBarColor exists; older devices keep
            // their default status bar.
            Window window = ((DiscoverAnaSiirler) getActivity()).getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the status bar is not translucent, which is why the flags are changed first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        View rootView = inflater.inflate(R.layout.foto_fragment_hikaye_goster, null);

        // List of banned words that WordFilter masks in outgoing replies.
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        messageEdit = rootView.findViewById(R.id.edit_story);
        sendButton = rootView.findViewById(R.id.sendMstory);
        // Turning off focus keeps the send icon from taking focus away from messageEdit.
        sendButton.setFocusable(false);
        sendButton.setFocusableInTouchMode(false);
        kalpbir = rootView.findViewById(R.id.sendlike);
        kalpiki = rootView.findViewById(R.id.sendlikeiki);
        eyecount = rootView.findViewById(R.id.eyecount);
        eye = rootView.findViewById(R.id.eye);
        progressHori = rootView.findViewById(R.id.progressHori);
        progressBarCenter = rootView.findViewById(R.id.progressBarCenter);
        progressStatus = 0;
        // Signed-in user id, auth token, night mode flag and display name; a missing key yields an
        // empty string, or "0" for night mode.
        kisiid = getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE).getString("poemiano", "");
        usertoken = getActivity().getSharedPreferences("usertoken", Context.MODE_PRIVATE).getString("usertoken", "");
        nightMode = getActivity().getSharedPreferences("nightmode", Context.MODE_PRIVATE).getString("nightmode", "0");
        kisiisim = getActivity().getSharedPreferences("sharedisim", Context.MODE_PRIVATE).getString("isim", "");
        // A null bundle or missing keys are not guarded: b.getString would throw on a null bundle,
        // and usergelen is later used with equals, so it must not be null.
        Bundle b = this.getArguments();
        usergelen = b.getString("user_id");
        username = b.getString("username");
        arkmi = b.getString("arkmi");
        // Passes rootView so the response callback can look up the time, name and image views
        // after the request returns.
        getKisiHikaye(usergelen, rootView);
        return rootView;
    }


    @Override
    public void onDestroy() {
        // Raising pauseProgress and progressStopped together stops the worker thread: its loop
        // condition checks progressStopped, and the pause flag stops further increments meanwhile.
        pauseProgressForHandler = "0";
        pauseProgress = "1";
        progressStopped = true;
        super.onDestroy();
    }

    /**
     * Current local time as yyyy-MM-dd HH:mm:ss, the same pattern used to parse the story start
     * time, so both strings can be compared to the second.
     */
    public String getCurrentTimeYeni() {
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        return sdf.format(c.getTime());
    }

    /**
     * Short local time as day-month hour:minute, sent with each reply as the saat parameter.
     */
    public String getCurrentTimeYeniMesaj() {
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        return sdf.format(c.getTime());
    }

    /**
     * Sets isConnected to true only when an active network exists and is connected or connecting;
     * no active network gives false.
     */
    private void Connected() {

        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

    }

    /**
     * Masks each case-insensitive occurrence of any KUFURLER word with asterisks of the same
     * length, so positions in the builder stay aligned with text; for example, with a banned word
     * abc, xAbCy becomes x***y, and overlapping matches are both masked.
     */
    public String WordFilter(String text) {
        StringBuilder filteredMessageBuilder = new StringBuilder(text);
        for (int i = 0; i < text.length(); i++) {
            for (String bannedWord : KUFURLER) {
                try {
                    // Near the end of text the substring runs past its length and throws; the
                    // catch below skips that word at that index.
                    String capturedPartOfMessage = text.substring(i, i + bannedWord.length());
                    if (capturedPartOfMessage.equalsIgnoreCase(bannedWord)) {
                        // Writes into the builder while matching against the unchanged text, so an
                        // earlier mask never hides a later match.
                        for (int j = i; j < bannedWord.length() + i; j++) {

                            filteredMessageBuilder.setCharAt(j, '*');
                        }
                    }
                } catch (Exception IndexOutOfBounds) {
                    // The caught exception is ignored and the next banned word is tried at the
                    // same index.
                    continue;
                }
            }
        }


        return filteredMessageBuilder.toString();
    }


    /**
     * Reads message, saatforadapter and pickedNumber, so the send click must set them before
     * calling this. The response is ignored; an error shows the noi toast.
     */
    private void sendMessage() {
        // Sends the reply as a Volley POST; the listener does nothing with the server reply.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-server.example/telriza/sendMFotosuzG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("karsi_taraf", usergelen);
                // The text sent is the hikyanit string resource, a space, then the filtered reply.
                params.put("msg", getText(R.string.hikyanit)+" " + message);
                params.put("saat", saatforadapter);
                params.put("sagsol", kisiid);
                // pickedNumber is turned into a string by concatenating it with an empty string.
                params.put("konusma_id", "" + pickedNumber);
                params.put("isim", kisiisim);
                params.put("token", usertoken);
                return params;
            }
        };

        // Sets a zero initial timeout with Volley's default retry count and backoff multiplier;
        // sendBegeni and the read record request use the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }

    /**
     * Posts the like for hikayeid; both heart clicks call it whether they are liking or unliking,
     * with the same parameters, and both listeners ignore the result.
     */
    private void sendBegeni() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-server.example/telriza/begenHikaye.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("other_user_id", usergelen);
                // hikayeid is the id of the last story record parsed by getKisiHikaye, so this
                // must not run before that response arrives.
                params.put("hikaye_id", hikayeid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }

    /**
     * Loads the viewers of the current story into the dialog list; the eye click must set
     * lvForBegeni and prog first, because the response writes to both.
     */
    private void goruntulenmelerAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-server.example/telriza/hikayeGoruntulenmelerAl.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObj = new JSONObject( gelenlerJsonForBegenenler);
                                // Each element of the array under the viewers key becomes one
                                // BegenilerData holding the viewer id and display name.
                                gelenkayitlarForBegenenler = jsonObj.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID);
                                    begenen_isim = c.getString(TAG_BEGENEN_ISIM);
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);

                                }

                                // The adapter is built only after every row parses; a
                                // JSONException leaves the list empty and the spinner visible.
                                BegenilerForAdapter adapter = new BegenilerForAdapter(getActivity(), dataArrayForBegeniler);
                                lvForBegeni.setAdapter(adapter);
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hikaye_id", hikayeid);
                params.put("token", usertoken);
                return params;
            }
        };

        // Unlike the other requests, no retry policy is set here, so Volley's default applies.
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);

    }

    /**
     * Posts for the stories of userid and, on success, sets the like icons, owner or viewer
     * controls, time label, images, listeners and the progress thread; all of this runs only when
     * the response is not "0" and parses as JSON.
     */
    private void getKisiHikaye(final String userid, final View v) {


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-server.example/telriza/getHikayeMain.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The fragment may already be detached when the reply comes back; stopping
                        // here avoids using getActivity() and resources with no host.
                        if (getActivity() == null) {
                            return;
                        }
                        gelenlerJsonForHikayeler = response;

                        // A reply of exactly "0" skips all UI setup, leaving the views as
                        // inflated.
                        if (!gelenlerJsonForHikayeler.equals("0") && gelenlerJsonForHikayeler != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForHikayeler);
                                gelenkayitlarForHikayeler = jsonObj.getJSONArray(TAG_ANAKISIM);

                                // Each pass overwrites time, hikayeid, begeni and gorulme, so with
                                // three records only the third record's values are used for the
                                // rest of this method.
                                for (int i = 0; i < gelenkayitlarForHikayeler.length(); i++) {
                                    JSONObject c = gelenkayitlarForHikayeler.getJSONObject(i);

                                    time = c.getString(TAG_TIME);
                                    hikayeid = c.getString(TAG_HIKAYE_ID);
                                    begeni = c.getString(TAG_BEGENEDIMI);
                                    gorulme = c.getString(TAG_GORULME);

                                }
                                // Only arkmi "0" and other values are handled; a null arkmi sets
                                // neither heart icon.
                                if (arkmi != null) {
                                    if (arkmi.equals("0")) {

                                        // In the arkmi "0" layout the second heart, kalpiki, shows
                                        // the like state, filled when begeni is "1".
                                        if (begeni.equals("1")) {
                                            kalpiki.setImageResource(R.drawable.heart_story_fill);
                                        } else {
                                            kalpiki.setImageResource(R.drawable.heart_story);
                                        }

                                        // Hides and disables the reply box, send icon and first
                                        // heart in this layout, so only kalpiki can be used.
                                        sendButton.setVisibility(View.INVISIBLE);
                                        sendButton.setClickable(false);
                                        messageEdit.setVisibility(View.INVISIBLE);
                                        messageEdit.setClickable(false);
                                        kalpbir.setVisibility(View.INVISIBLE);
                                        kalpbir.setClickable(false);
                                        // kalpiki is shown and wired only when the story owner is
                                        // not the signed-in user, so no one can like their own
                                        // story here.
                                        if (!usergelen.equals(kisiid)) {
                                            kalpiki.setVisibility(View.VISIBLE);
                                            kalpiki.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Sends the like request, then flips the icon and
                                                    // begeni locally without waiting for the server
                                                    // reply.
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

                                        // In the other layout the first heart, kalpbir, shows the
                                        // like state.
                                        if (begeni.equals("1")) {
                                            kalpbir.setImageResource(R.drawable.heart_story_fill);
                                        } else {
                                            kalpbir.setImageResource(R.drawable.heart_story);
                                        }

                                    }
                                }

                                // When the story owner is the signed-in user, the eye icon and
                                // view count are shown; otherwise a read record is posted for this
                                // viewer.
                                if (usergelen.equals(kisiid)) {
                                    eye.setVisibility(View.VISIBLE);
                                    eyecount.setVisibility(View.VISIBLE);

                                    // gorulme is the raw count string from the response.
                                    eyecount.setText(gorulme);
                                    eye.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // With a count of "0" the eye click does nothing, so
                                            // no empty dialog is opened.
                                            if (!gorulme.equals("0")){

                                                // Pauses the progress while the viewers dialog is
                                                // open; both the OK button and cancel set it back to
                                                // "0".
                                                pauseProgress = "1";

                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                                                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                        View myView = inflater.inflate(R.layout.alert_begeni, null);

                                                        lvForBegeni = myView.findViewById(R.id.lvforbegeni);
                                                        prog = myView.findViewById(R.id.progressBar2);
                                                        prog.setVisibility(View.VISIBLE);
                                                        // Called after lvForBegeni and prog are assigned
                                                        // from the dialog layout, which goruntulenmelerAl's
                                                        // response relies on.
                                                        goruntulenmelerAl();

                                                        // The OK button resumes the progress; the cancel
                                                        // listener below does the same when the dialog is
                                                        // dismissed with back or an outside tap.
                                                        alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                pauseProgress= "0";
                                                            }


                                                        });
                                                        alertDialogBuilder.setView(myView);

                                                        final AlertDialog alert = alertDialogBuilder.create();
                                                // Without this, cancelling the dialog would leave
                                                // pauseProgress at "1" and the progress bar would
                                                // stay stopped.
                                                alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                    @Override
                                                    public void onCancel(DialogInterface dialogInterface) {
                                                        pauseProgress = "0";
                                                    }
                                                });
                                                        alert.show();

                                                        // In night mode the dialog background is taken from
                                                        // the theme's alertbackground attribute and the OK
                                                        // text set to white; this runs after show(), when
                                                        // the window and positive button exist.
                                                        if (nightMode.equals("1")) {
                                                            if (alert != null && alert.getWindow() != null) {

                                                                TypedValue typedValue = new TypedValue();
                                                                getActivity().getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                                                colorFromTheme = typedValue.data;
                                                                ColorDrawable colorDrawable = new ColorDrawable(colorFromTheme);
                                                                alert.getWindow().setBackgroundDrawable(colorDrawable);
                                                                // bttn is used without a null check, so this relies
                                                                // on the dialog having a positive button, which
                                                                // setPositiveButton above provides.
                                                                Button bttn = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                                                bttn.setTextColor(Color.WHITE);
                                                            }
                                                        }

                                            }


                                        }
                                    });
                                } else {
                                    // Posts a read record with the viewer id and story id; the
                                    // reply is ignored and, unlike the other requests, no token is
                                    // sent.
                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-server.example/telriza/hikayeOkumaEkle.php",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {

                                                }
                                            },

                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }

                                    ) {
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("kisi_id", kisiid);
                                            // hikayeid is the last parsed story id, the same one
                                            // the image URL uses below.
                                            params.put("hikaye_id", hikayeid);
                                            return params;
                                        }
                                    };

                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                    MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
                                }


                                // Wired whatever the arkmi value, though in the arkmi "0" layout
                                // kalpbir is hidden and not clickable; toggles begeni the same way
                                // as the kalpiki listener.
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

                                // Typing pauses the progress and an empty box resumes it; clearing
                                // the box after a send goes through this watcher too, so the
                                // progress resumes then.
                                messageEdit.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        // The check uses the untrimmed text, so spaces alone also
                                        // pause the progress.
                                        if (!messageEdit.getText().toString().equals("")){
                                            pauseProgress = "1";
                                        }
                                        else{
                                            pauseProgress = "0";
                                        }
                                    }
                                });


                                sendButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tap debounce: a click within 500 ms of lastClickTime
                                        // returns before any network check or send.
                                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                                            return;
                                        }


                                        // Refreshes isConnected right before it is read; no
                                        // connection shows the noi toast and nothing is sent.
                                        Connected();
                                        if (isConnected) {
                                            message = messageEdit.getText().toString().trim();
                                            // An empty trimmed reply sends nothing; it only keeps
                                            // the send icon unfocusable.
                                            if (message.length() == 0) {
                                                sendButton.setFocusable(false);
                                                sendButton.setFocusableInTouchMode(false);
                                            } else {
                                                // The builder order matters: message, pickedNumber
                                                // and saatforadapter must all be set before
                                                // sendMessage, whose getParams reads these fields.
                                                message = WordFilter(message);
                                                messageEdit.setText("");
                                                messageEdit.requestFocus();
                                                Random random = new Random();
                                                // nextInt(100000000) gives 0 to 99,999,999
                                                // inclusive.
                                                pickedNumber = random.nextInt(100000000);

                                                // Stores the short day-month hour:minute time that
                                                // sendMessage posts as saat.
                                                saatforadapter = getCurrentTimeYeniMesaj();

                                                sendMessage();
                                                Toast.makeText(getActivity(),
                                                        getText(R.string.mesajgo).toString(),
                                                        Toast.LENGTH_SHORT).show();

                                            }
                                        } else {
                                            Toast.makeText(getActivity(),
                                                    getText(R.string.noi).toString(),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });



                                // Views from the root passed in from onCreateView, not from the
                                // dialog layout.
                                TextView selecteddatetxt = v.findViewById(R.id.person_time_iki);
                                TextView selectedusernametxt = v.findViewById(R.id.person_name_alt_iki);

                                selectedusernametxt.setText(username);

                                // Local copy of the last parsed start time, which shadows the
                                // field of the same name for the rest of this block.
                                String time = FotoFragmentHikayeDiscoverGoster.this.time;
                                String dateformat = "yyyy-MM-dd HH:mm:ss";
                                String currentdate = getCurrentTimeYeni();

                                SimpleDateFormat formatter = new SimpleDateFormat(dateformat);


                                try {
                                    // Both strings use yyyy-MM-dd HH:mm:ss; a start time in
                                    // another form throws, is caught below, and leaves the label
                                    // with its layout text.
                                    Date date1 = formatter.parse(time);
                                    Date date2 = formatter.parse(currentdate);

                                    DateTime dt1 = new DateTime(date1);
                                    DateTime dt2 = new DateTime(date2);

                                    // Whole days between start and now, while the hours and
                                    // minutes below are reduced with % 24 and % 60 to the part
                                    // left over after larger units.
                                    int i = Days.daysBetween(dt1, dt2).getDays();

                                    // For example, 1 hour 30 minutes ago gives i = 0, h = 1, m =
                                    // 30; 25 hours ago gives i = 1.
                                    int h = Hours.hoursBetween(dt1, dt2).getHours() % 24;

                                    int m = Minutes.minutesBetween(dt1, dt2).getMinutes() % 60;

                                    // Picks the largest unit: a day or more shows the raw start
                                    // time, else whole hours, else whole minutes, else the
                                    // seconds-ago text; so 1 hour 30 minutes shows 1 and saatonce,
                                    // 50 minutes shows 50 and dakikaonce.
                                    if (i > 0) {
                                        selecteddatetxt.setVisibility(View.VISIBLE);
                                        selecteddatetxt.setText(time);
                                    } else if (h > 0) {
                                        selecteddatetxt.setVisibility(View.VISIBLE);
                                        selecteddatetxt.setText(h + " " + getActivity().getText(R.string.saatonce).toString());

                                    } else if (m > 0) {
                                        selecteddatetxt.setVisibility(View.VISIBLE);
                                        selecteddatetxt.setText(m + " " + getActivity().getText(R.string.dakikaonce).toString());

                                    } else {
                                        selecteddatetxt.setVisibility(View.VISIBLE);
                                        selecteddatetxt.setText(getActivity().getText(R.string.saniyeleronce).toString());

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }



                                // Hides the time label when its text is exactly this literal.
                                if (selecteddatetxt.getText().toString().equals("13:00")) {
                                    selecteddatetxt.setVisibility(View.INVISIBLE);
                                }

                                final ImageView storyImage = v.findViewById(R.id.imageView7);
                                ImageView storyProfileImage = v.findViewById(R.id.imageViewiki);


                                // One Picasso instance loads both the owner thumbnail and the
                                // story image.
                                final Picasso picasso = Picasso.with(getActivity());
                                // Owner thumbnail resized to 120 by 120 and fetched without the
                                // network cache, with a placeholder until it arrives; its
                                // callbacks do nothing.
                                picasso.load("https://www.story-server.example/telriza/telrizaProfilPhotos/" + usergelen + "/" + usergelen + "thum.jpg")
                                        .placeholder(R.drawable.emptyforlist)
                                        .resize(120, 120)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(storyProfileImage, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });


                                // Story image named by owner id and hikayeid, skipping both memory
                                // and network caches so it is fetched fresh each time; the
                                // progress starts only in onSuccess, so a failed load leaves the
                                // centre spinner up and the bar at zero.
                                picasso.load("https://www.story-server.example/telriza/telrizaHikayeler/" + usergelen + "/" + hikayeid + ".jpg")
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(storyImage, new Callback() {
                                            @Override
                                            public void onSuccess() {


                                                // Hides the loading spinner once the image is in
                                                // place, then starts the thread that runs the
                                                // progress bar.
                                                progressBarCenter.setVisibility(View.GONE);
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Runs until progressStatus passes 100 or onDestroy
                                                        // sets progressStopped; while pauseProgress is "1"
                                                        // the loop keeps checking without advancing.
                                                        while (progressStatus <= 100 && !progressStopped) {
                                                            // Update the progress status
                                                            if (pauseProgress.equals("0")) {
                                                                // One step per 40 ms sleep, so an unpaused run from
                                                                // 0 to 101 takes about 101 × 40 ms, roughly four
                                                                // seconds.
                                                                progressStatus += 1;


                                                                // Try to sleep the thread for 40 milliseconds
                                                                try {
                                                                    // An interrupt is printed and the loop goes on, so
                                                                    // interrupting does not stop the progress.
                                                                    Thread.sleep(40);
                                                                } catch (InterruptedException e) {
                                                                    e.printStackTrace();
                                                                }


                                                                // ProgressBar must be updated on the UI thread, so
                                                                // each step is posted through handler; the runnable
                                                                // reads progressStatus when it runs, which may be
                                                                // later than when it was posted.
                                                                handler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        progressHori.setProgress(progressStatus);

                                                                        // If task execution completed
                                                                        if (progressStatus == 101) {
                                                                            // Marks the end of the story in the static flag when
                                                                            // the posted value is exactly 101, the first value
                                                                            // past the loop limit.
                                                                            pauseProgressForHandler = "1";

                                                                        }
                                                                    }
                                                                });


                                                            }

                                                        }


                                                    }
                                                }).start();

                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });


                                // Hold to pause: pressing the image sets pauseProgress to "1" and
                                // lifting sets it back to "0"; other actions leave it unchanged.
                                storyImage.setOnTouchListener(new View.OnTouchListener() {

                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        int action = event.getAction();
                                        switch (action) {
                                            case MotionEvent.ACTION_DOWN:
                                                pauseProgress = "1";
                                                break;
                                            case MotionEvent.ACTION_UP:
                                                pauseProgress = "0";
                                                break;
                                        }
                                        // Returning true consumes every touch so the down and up
                                        // events both reach this listener.
                                        return true;

                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the signed-in user id, the owner whose stories are requested, and the auth
                // token.
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("other_user", userid);
                params.put("token", usertoken);
                return params;
            }
        };

        // Queues the request on the shared queue from MySingleton; no retry policy is set, so
        // Volley's default applies.
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);

    }

    public void main(String[] ss) {

    }
}
