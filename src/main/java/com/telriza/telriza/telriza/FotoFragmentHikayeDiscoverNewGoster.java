/*
 * Shows one user's story full-screen and lets the viewer like it, reply to it, or, for their own
 * story, see who viewed it. onCreateView blackens the action bar and status bar, reads the
 * viewer's id, token, name and night-mode flag from shared preferences and the story owner from
 * the arguments, then calls getKisiHikaye. Its response handler stores the story fields, sets up
 * the heart, eye, reply and touch listeners, shows a relative time, and loads the avatar and story
 * image with Picasso. Once the story image loads, a worker thread fills progressHori, pausing
 * whenever the volatile pauseProgress is not "0"; onDestroy sets progressStopped, which ends that
 * loop.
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
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by DiscoverNewSonrasi, because onCreateView casts getActivity() to that type. The
 * story fields below are filled by the network response after the view is returned.
 */
public class FotoFragmentHikayeDiscoverNewGoster extends Fragment {

    private EditText messageEdit;
    private ImageView sendButton;
    private ImageView kalpbir;
    private ImageView kalpiki;
    private TextView eyecount;
    private ImageView eye;
    private ProgressBar progressHori;
    private ProgressBar progressBarCenter;
    static final float STEP = 200;
    private boolean isConnected;
    private String message;
    private String send_kayitid_for_begenenler_al;
    private String nightMode;
    private int colorFromTheme;
    /**
     * Loaded from the KUFURLER resource array in onCreateView. WordFilter masks each entry
     * wherever it appears in a reply, ignoring case.
     */
    private String[] KUFURLER;
    /**
     * Static, so it is shared by every instance. A send tap that comes less than 500 ms after this
     * elapsedRealtime value is ignored.
     */
    public static long lastClickTime;
    private String time;
    private String username;
    private String kisiid;
    private String kisiisim;
    private String saatforadapter;
    private String usertoken;
    private String usergelen;
    /**
     * Random value in [0, 100000000), drawn per sent reply and posted as konusma_id.
     */
    private int pickedNumber;
    /**
     * Comes from the arguments. "0" selects the kalpiki layout, any other value selects kalpbir,
     * and null leaves both heart icons as the layout set them.
     */
    private String arkmi;
    /**
     * "1" or "0" from the server's begendimi field. Either heart's click handler flips it locally
     * after calling sendBegeni.
     */
    private String begeni;
    public static String begendiMi="0";
    /**
     * Advanced from 0 to 101 by the worker thread and read on the handler's thread when each
     * posted update runs.
     */
    private int progressStatus = 0;
    /**
     * The no-argument constructor binds to the Looper of the thread that constructs the fragment.
     * The worker thread posts progress updates through it so that progressHori is never touched
     * off that thread.
     */
    private Handler handler = new Handler();
    /**
     * JSON keys for the getKisiHikaye response, whose records sit under TAG_ANAKISIM.
     */
    private static final String TAG_ANAKISIM = "telrizaHikayeler";
    private static final String TAG_TIME = "baslangic";
    private static final String TAG_KISI_NAME = "isim_nick";
    private static final String TAG_HIKAYE_ID = "id";
    private static final String TAG_KISI_ID = "user_id";
    private static final String TAG_BEGENDIMI = "begendimi";
    private static final String TAG_ARK = "arkmi";
    private static final String TAG_GORULME = "gorulme";
    /**
     * Keys for the viewer list in goruntulenmelerAl. The name key has the same text as
     * TAG_KISI_NAME.
     */
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_telriza";
    private static final String TAG_BEGENEN_ISIM = "isim_nick";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaHikayeGoruntulenmeler";
    private String hikayeid;
    private String gorulme;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    /**
     * Public and static, so it can be read without an instance. It becomes "1" when the progress
     * bar reaches 101 and goes back to "0" in onDestroy.
     */
    public static String pauseProgressForHandler = "0";
    /**
     * Volatile because the main thread writes it (touch, typing, viewer dialog) while the worker
     * thread polls it. The loop only advances on "0", so any other value pauses it.
     */
    private volatile String pauseProgress = "0";
    /**
     * Volatile stop flag for the progress loop, set in onDestroy.
     */
    private volatile boolean progressStopped = false;

    /**
     * Raw response and parsed array for the viewer list, replaced on each goruntulenmelerAl
     * response.
     */
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Raw response and parsed array for the story request, replaced on each getKisiHikaye
     * response.
     */
    private String gelenlerJsonForHikayeler = null;
    private JSONArray gelenkayitlarForHikayeler = null;

    /**
     * Progress worker, created in the story image's onSuccess callback.
     */
    private Thread tread;
    /**
     * Both are reassigned each time the viewer dialog opens. goruntulenmelerAl fills whichever
     * pair was assigned most recently.
     */
    private ListView lvForBegeni;
    private ProgressBar prog;

    /**
     * Rebuilt from scratch on each viewer-list response, so reopening the dialog does not append
     * duplicate rows.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The cast throws ClassCastException if the host is not DiscoverNewSonrasi, and the action
        // bar must exist or the next call fails.
        final androidx.appcompat.app.ActionBar actionBar=((DiscoverNewSonrasi) getActivity()).getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        actionBar.setDisplayShowTitleEnabled(false);
        ((DiscoverNewSonrasi) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Status bar colouring needs API 21. The window must draw system bar backgrounds and must
        // not have a translucent status for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window=((DiscoverNewSonrasi) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor((Color.parseColor("#000000")));
        }


        View view12 = inflater.inflate(R.layout.foto_fragment_hikaye_goster, null);

        KUFURLER=getResources().getStringArray(R.array.KUFURLERveFuncord);

        messageEdit=view12.findViewById(R.id.edit_story);
        sendButton=view12.findViewById(R.id.sendMstory);
        // The send icon cannot take focus, whether by key navigation or by touch.
        sendButton.setFocusable(false);
        sendButton.setFocusableInTouchMode(false);
        kalpbir=view12.findViewById(R.id.sendlike);
        kalpiki=view12.findViewById(R.id.sendlikeiki);

        eyecount=view12.findViewById(R.id.eyecount);
        eye=view12.findViewById(R.id.eye);
        progressHori = view12.findViewById(R.id.progressHori);
        progressBarCenter = view12.findViewById(R.id.progressBarCenter);
        // Reset because the field outlives a view: a recreated view must start its bar at 0.
        progressStatus = 0;

        // Defaults are "" for the ids, token and name and "0" for nightMode. kisiid is later
        // compared with usergelen to decide whether the story belongs to the viewer.
        kisiid= getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE).getString("poemiano", "");
        usertoken= getActivity().getSharedPreferences("usertoken", Context.MODE_PRIVATE).getString("usertoken", "");
        nightMode= getActivity().getSharedPreferences("nightmode", Context.MODE_PRIVATE).getString("nightmode", "0");
        kisiisim= getActivity().getSharedPreferences("sharedisim", Context.MODE_PRIVATE).getString("isim", "");

        // Arguments must be set, otherwise the getString calls below throw. arkmi may be missing
        // and stay null, which the response handler checks.
        Bundle data = getArguments();

        usergelen=data.getString("user_id");
        username=data.getString("username");
        arkmi=data.getString("arkmi");

        //Kisinin hikayesini al

        getKisiHikaye(usergelen,view12);



        // The view is returned before the story arrives. getKisiHikaye's response fills it in
        // later on the main thread.
        return view12;

    }

    /**
     * Setting both progressStopped and pauseProgress halts the worker loop at its next check.
     * Resetting the static flag keeps a finished bar from leaking into the next instance.
     */
    @Override
    public void onDestroy()
    {
        pauseProgressForHandler="0";
        pauseProgress="1";
        progressStopped = true;
        super.onDestroy();

    }

    public void main(String [] args)
    {

    }

    /**
     * Current device-local time as "yyyy-MM-dd HH:mm:ss", the same pattern used to parse the
     * story's start time, so both sides of the age calculation match.
     */
    public String getCurrentTimeYeni()
    {
        //Saati al yeni API
        long date = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();/* date formatter in local timezone */
        SimpleDateFormat sdf = null;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(tz);
        cal.setTimeInMillis(date);
        return (sdf.format(cal.getTime()));

    }

    /**
     * Short "dd-MM HH:mm" stamp with no year or seconds. It is stored in saatforadapter and posted
     * as saat with a reply.
     */
    public String getCurrentTimeYeniMesaj()
    {
        //Saati al yeni API
        long date = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();/* date formatter in local timezone */
        SimpleDateFormat sdf = null;

        sdf = new SimpleDateFormat("dd-MM HH:mm");

        sdf.setTimeZone(tz);
        cal.setTimeInMillis(date);
        return (sdf.format(cal.getTime()));

    }

    /**
     * Sets isConnected. A network that is still connecting also counts as connected.
     */
    private void Connected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Slides a start index i over the message and tests every KUFURLER entry there. Each test
     * compares against the unchanged input, so matches that overlap are all found. A matched span
     * is overwritten with '*' in the builder. For example, with an entry "ab", "xABy" matches at
     * i=1 and becomes "x**y". Matches inside longer words are masked too.
     */
    public String WordFilter(String message_filter) {
        String medit = message_filter;
        StringBuilder str = new StringBuilder(medit);
        int length = message_filter.length();
        int i, k;
        for (i = 0; i < length; i++) {
            for (String KUFUR1 : KUFURLER) {
                try {
                    // When i plus the entry length runs past the end, substring throws, and the
                    // empty catch simply skips that entry at that position.
                    if (medit.substring(i, KUFUR1.length() + i).equalsIgnoreCase(KUFUR1)) {
                        for (k = i; k < (KUFUR1.length() + i); k++) {
                            str.setCharAt(k, '*');
                        }
                    }
                } catch (Exception e) {
                }
            }

        }

        return str.toString();

    }

    /**
     * Posts a reply to the story owner. getParams runs when Volley builds the body, so it reads
     * message, saatforadapter and pickedNumber as set by the send click just before enqueueing.
     */
    private void sendMessage() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appbackend.example/telriza/sendMFotosuzG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error can arrive after the fragment has detached. getText needs an
                        // attached fragment, so the toast is skipped then.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The reply text is prefixed with the hikyanit string and a space.
                String mesajg = getText(R.string.hikyanit).toString()+" "+message;
                params.put("kisi_id", kisiid);
                params.put("karsi_taraf", usergelen);
                params.put("msg", mesajg);
                params.put("saat", saatforadapter);
                params.put("sagsol", kisiid);
                params.put("konusma_id", String.valueOf(pickedNumber));
                params.put("isim", kisiisim);
                params.put("token",usertoken);
                return params;
            }
        };
        int socketTimeout = 0;//0 seconds
        // One retry with backoff multiplier 1, so the retry uses the same timeout.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }

    /**
     * Sends a like toggle for the current hikayeid. It carries no like/unlike flag, so the same
     * call serves both directions, and the click handlers track the state locally in begeni.
     */
    private void sendBegeni() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appbackend.example/telriza/begenHikaye.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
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
                params.put("other_user_id", usergelen);
                // hikayeid holds the last record parsed by getKisiHikaye.
                params.put("hikaye_id", hikayeid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);
                return params;
            }
        };
        int socketTimeout = 0;//0 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }



    /**
     * Fetches who viewed the current story and fills the dialog's list, one BegenilerData per
     * record holding the person's id and name. It uses the lvForBegeni and prog fields assigned
     * just before it is called.
     */
    private void goruntulenmelerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appbackend.example/telriza/hikayeGoruntulenmelerAl.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM);

                                // A fresh list per response, so the adapter only shows this
                                // fetch's rows.
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id= c.getString(TAG_BEGENEN_KISI_ID);
                                    begenen_isim= c.getString(TAG_BEGENEN_ISIM);
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);

                                }
                                // Setting adapter.

                                lvForBegeni.setAdapter(new BegenilerForAdapter(getActivity(), dataArrayForBegeniler));
                                // The spinner is hidden only after the adapter is set. If parsing
                                // throws, it stays visible with an empty list.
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
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                params.put("hikaye_id", hikayeid);
                params.put("token", usertoken);

                //returning parameters
                return params;
            }
        };

        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }

    /**
     * Requests the story of user_id and, in the response, wires up everything on the root view v.
     * Every listener and image load below depends on the fields parsed here.
     */
    private void getKisiHikaye(final String user_id, final View v) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appbackend.example/telriza/getHikayeMain.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Skips all work if the fragment has detached, since the code below needs
                        // getActivity() and resources.
                        if (getActivity() == null) {
                            return;
                        }
                        gelenlerJsonForHikayeler = response;


                        // A body of exactly "0" configures nothing, so the centre spinner stays
                        // and no progress starts.
                        if (!gelenlerJsonForHikayeler.equals("0")) {
                            if (gelenlerJsonForHikayeler != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(gelenlerJsonForHikayeler);
                                    gelenkayitlarForHikayeler = jsonObject.getJSONArray(TAG_ANAKISIM);

                                    // Each pass overwrites the same fields, so only the last
                                    // record's time, id, like flag and view count remain after the
                                    // loop.
                                    for (int i = 0; i < gelenkayitlarForHikayeler.length(); i++) {

                                        JSONObject c = gelenkayitlarForHikayeler.getJSONObject(i);
                                        time = c.getString(TAG_TIME);
                                        hikayeid = c.getString(TAG_HIKAYE_ID);
                                        begeni = c.getString(TAG_BEGENDIMI);
                                        gorulme = c.getString(TAG_GORULME);


                                    }


                                    // When arkmi is null, neither heart's icon is set from begeni.
                                    if (arkmi!=null) {

                                        // For "0", the reply box, send button and kalpbir are
                                        // hidden and made unclickable, and kalpiki shows the like
                                        // state instead.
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

                                            // kalpiki is shown and made clickable only when the
                                            // story is not the viewer's own.
                                            if (!usergelen.equals(kisiid)) {

                                                kalpiki.setVisibility(View.VISIBLE);
                                                kalpiki.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View view) {
                                                        // The request does not read begeni, so calling
                                                        // sendBegeni before flipping it does not change what
                                                        // is sent.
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

                                            // For any other arkmi, kalpbir shows the like state.
                                            // Its click handler is attached further down for every
                                            // case.
                                            if (begeni.equals("1")) {
                                                kalpbir.setImageResource(R.drawable.heart_story_fill);
                                            } else {
                                                kalpbir.setImageResource(R.drawable.heart_story);
                                            }
                                        }
                                    }

                                    // On the viewer's own story, the eye and view count are shown
                                    // and tapping opens the viewer list. On anyone else's story, a
                                    // read record is posted instead.
                                    if (usergelen.equals(kisiid)) {

                                        eye.setVisibility(View.VISIBLE);
                                        eyecount.setVisibility(View.VISIBLE);
                                        eyecount.setText(gorulme);
                                        eye.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {

                                                // A count of "0" makes the eye do nothing.
                                                if (!gorulme.equals("0")) {
                                                    // The story pauses while the dialog is open. The
                                                    // positive button or a cancel resumes it.
                                                    pauseProgress = "1";
                                                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                    View myView = inflater.inflate(R.layout.alert_begeni, null);

                                                    // These fields are assigned before goruntulenmelerAl
                                                    // so its response lands in this dialog's list and
                                                    // spinner.
                                                    lvForBegeni = myView.findViewById(R.id.lvforbegeni);
                                                    prog = myView.findViewById(R.id.progressBar2);

                                                    prog.setVisibility(View.VISIBLE);

                                                    goruntulenmelerAl();

                                                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int which) {

                                                            pauseProgress = "0";

                                                        }
                                                    });

                                                    builder.setView(myView);

                                                    final AlertDialog alert = builder.create();
                                                    // Back or outside-tap dismissals go through onCancel
                                                    // rather than the button listener, so they also need
                                                    // to resume progress.
                                                    alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                        @Override
                                                        public void onCancel(DialogInterface dialogInterface) {
                                                            pauseProgress = "0";
                                                        }
                                                    });
                                                    alert.show();
                                                    // getButton only returns the button after show(), so
                                                    // the styling comes after it.
                                                    if (alert.getWindow() != null) {
                                                        // In night mode, the dialog background takes the
                                                        // theme's alertbackground colour and the positive
                                                        // button turns white.
                                                        if (nightMode.equals("1")) {
                                                            TypedValue typedValue0 = new TypedValue();
                                                            getActivity().getTheme().resolveAttribute(com.telriza.telriza.telriza.R.attr.alertbackground, typedValue0, true);
                                                            colorFromTheme = typedValue0.data;
                                                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);

                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        // Records that the viewer read this story by posting
                                        // kisi_id and hikaye_id. The response is ignored.
                                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appbackend.example/telriza/hikayeOkumaEkle.php",
                                                new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {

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
                                                params.put("hikaye_id", hikayeid);
                                                return params;
                                            }
                                        };
                                        int socketTimeout = 0;//0 seconds
                                        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
                                        stringRequest.setRetryPolicy(policy);
                                        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);

                                    }
                                    // Attached whatever arkmi is. It toggles begeni the same way
                                    // kalpiki does.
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

                                    // The story pauses while the reply box holds any text and
                                    // resumes when it is emptied.
                                    messageEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            if (!messageEdit.getText().toString().equals("")) {
                                                pauseProgress = "1";
                                            } else {
                                                pauseProgress = "0";
                                            }
                                        }
                                    });
                                    sendButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // Debounce: taps within 500 ms of lastClickTime return
                                            // at once.
                                            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                                                return;
                                            }

                                            Connected();

                                            if (isConnected) {

                                                message = messageEdit.getText().toString().trim();

                                                // A reply that is empty after trimming sends
                                                // nothing.
                                                if (message.length() == 0) {
                                                    sendButton.setFocusable(false);
                                                    sendButton.setFocusableInTouchMode(false);
                                                } else {
                                                    // The filtered text replaces message, so sendMessage
                                                    // posts the masked version.
                                                    message=WordFilter(message);

                                                    messageEdit.setText("");
                                                    messageEdit.requestFocus();
                                                    // pickedNumber and saatforadapter must be set before
                                                    // sendMessage, because its getParams reads them when
                                                    // Volley builds the body.
                                                    Random random = new Random();
                                                    pickedNumber = random.nextInt(100000000);
                                                    saatforadapter =getCurrentTimeYeniMesaj();
                                                    sendMessage();
                                                    Toast.makeText(getActivity(),getText(R.string.mesajgo).toString(),Toast.LENGTH_SHORT).show();

                                                }
                                            } else {
                                                Toast.makeText(getActivity(),getText(R.string.noi).toString(),Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                    // Shows the story owner's name and how long ago the story
                                    // started.
                                    final TextView timeHour = v.findViewById(R.id.person_time_iki);
                                    TextView textAlt = v.findViewById(R.id.person_name_alt_iki);
                                    textAlt.setText(username);

                                    String start = time;
                                    String end = getCurrentTimeYeni();

                                    // Both strings are parsed with the pattern getCurrentTimeYeni
                                    // formats with, in the default zone.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                    try {
                                        Date date1 = format.parse(start);
                                        Date date2 = format.parse(end);

                                        DateTime dt1 = new DateTime(date1);
                                        DateTime dt2 = new DateTime(date2);

                                        // A story a day or more old shows its raw start string.
                                        // Otherwise it shows hours, then minutes, then a seconds
                                        // text. For example, start 10:15:00 and now 12:40:30 gives
                                        // 0 days and 2 hours, so "2 " plus saatonce. Start
                                        // 12:30:00 gives 0 hours and 10 minutes. Start 12:40:10
                                        // gives 0 minutes, so saniyeleronce.
                                        int days = Days.daysBetween(dt1, dt2).getDays();
                                        if (days > 0) {
                                            timeHour.setVisibility(View.VISIBLE);
                                            timeHour.setText(time);

                                        } else {
                                            int hours = Hours.hoursBetween(dt1, dt2).getHours() % 24;
                                            if (hours > 0) {
                                                timeHour.setVisibility(View.VISIBLE);
                                                timeHour.setText(String.valueOf(hours) + " " + getActivity().getText(R.string.saatonce).toString());

                                            } else {
                                                int minutes = Minutes.minutesBetween(dt1, dt2).getMinutes() % 60;
                                                if (minutes > 0) {
                                                    timeHour.setVisibility(View.VISIBLE);
                                                    timeHour.setText(String.valueOf(minutes) + " " + getActivity().getText(R.string.dakikaonce).toString());
                                                } else {
                                                    timeHour.setVisibility(View.VISIBLE);
                                                    timeHour.setText(getActivity().getText(R.string.saniyeleronce).toString());
                                                }

                                            }


                                        }

                                    } catch (Exception a) {
                                        // If parsing fails, for example on an unexpected format,
                                        // timeHour keeps the text and visibility it had before.
                                        a.printStackTrace();
                                    }
                                    // The view is hidden when its text is exactly "13:00". None of
                                    // the assignments above can produce that text.
                                    if (timeHour.getText().toString().equals("13:00")) {
                                        timeHour.setVisibility(View.INVISIBLE);
                                    }
                                    final ImageView imagealt = v.findViewById(R.id.imageView7);
                                    final ImageView imagealtOban = v.findViewById(R.id.imageViewiki);

                                    // The owner's thumbnail is resized to 120x120 with a
                                    // placeholder and fetched without the network cache. Both
                                    // callbacks do nothing.
                                    Picasso.with(getActivity()).load("https://www.appbackend.example/telriza/telrizaProfilPhotos/" + usergelen + "/" + usergelen + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(120, 120).networkPolicy(NetworkPolicy.NO_CACHE).into(imagealtOban, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });

                                    // The story image skips both the memory and network caches.
                                    // Only onSuccess starts the progress worker, so if the load
                                    // fails the centre spinner stays and the bar never moves.
                                    Picasso.with(getActivity()).load("https://www.appbackend.example/telriza/telrizaHikayeler/" + usergelen + "/" + hikayeid + ".jpg").memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(imagealt, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                            progressBarCenter.setVisibility(View.GONE);
                                            // Each unpaused step adds 1 to progressStatus, sleeps
                                            // 40 ms, then posts a bar update. 101 steps take about
                                            // 4.04 s of unpaused time. The loop stops once
                                            // progressStatus passes 100 or progressStopped is set.
                                            tread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    while (progressStatus <= 100 && !progressStopped) {
                                                        if (pauseProgress.equals("0")) {
                                                            progressStatus += 1;
                                                            try {
                                                                Thread.sleep(40);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                            handler.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Flag completion once the progress bar is full
                                                                    progressHori.setProgress(progressStatus);
                                                                    // The last step takes progressStatus from 100 to
                                                                    // 101. A posted update that reads 101 sets the
                                                                    // static completion flag.
                                                                    if (progressStatus == 101) {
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

                                    // Holding the image pauses the story and lifting the finger
                                    // resumes it. Returning true consumes the events.
                                    imagealt.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {

                                            switch (motionEvent.getAction()) {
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
            // Posts the viewer's id, the story owner's id and the token.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                params.put("other_user", user_id);
                params.put("token",usertoken);
                //returning parameters
                return params;
            }
        };

        // Volley delivers the response back on the main thread, where the handler above touches
        // views.
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }


}
