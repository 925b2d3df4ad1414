/*
 * Shows one contact's story photo full screen inside KisiProfilYeni, with a timed progress bar, a
 * like heart and a reply box. onCreateView reads the local user's id, token and name from shared
 * preferences and the story owner from the fragment arguments, then posts a request for the
 * owner's stories, and the last record in the reply picks the image to load. Only after that image
 * loads does it post the story id to a second endpoint, fill in name, avatar and relative time,
 * choose by arkmi which controls appear, and start a worker thread that advances the bar. That
 * thread and the UI share pauseProgress, which holding the photo or typing a reply sets, and
 * destroyed, which onDestroy sets to end the loop. Likes go out through sendBegeni, and replies go
 * through sendMessage after WordFilter masks listed words; every request is queued on MySingleton.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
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

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Callback;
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

public class FotoFragmentKisiHikGor extends Fragment {

    /**
     * Static, so the 500 ms guard against repeat taps on the send button is shared by every
     * instance of this fragment, not only the current one.
     */
    public static long lastClickTime;
    /**
     * Keys read from each record of the stories response; TAG_ANAKISIM names the array that holds
     * those records.
     */
    private static final String TAG_ANAKISIM = "telrizaHikayeler";
    private static final String TAG_KISI_NAME="isim_nick";
    private static final String TAG_KISI_ID="user_id";
    private static final String TAG_HIKAYE_ID="id";
    private static final String TAG_TIME = "baslangic";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaHikayeGoruntulenmeler";
    private static final String TAG_BEGENEN_ISIM="isim_nick";
    private static final String TAG_BEGENEN_KISI_ID="kisi_id_telriza";
    private static final String TAG_BEGENDIMI ="begendimi";
    private static final String TAG_ARK="arkmi";
    private int colorFromTheme;
    private boolean isConnected;
    /**
     * Loaded from a string-array resource in onCreateView; WordFilter masks each entry wherever it
     * appears in an outgoing reply.
     */
    private String[] KUFURLER;
    private TextView person_name_alt_iki,person_time_iki;
    private ImageView imageViewiki;
    private EditText messageEdit;
    private ImageView sendButton;
    private ImageView kalpbir;
    private ImageView kalpiki;
    private TextView eyecount;
    private ImageView eye;
    private ImageView remove;
    private MaterialDialog md,mdPick;
    BegenilerData prepare_begeniler;
    private static final String TAG_GORULME="gorulme";
    private static final String TAG_BEGEN="begendimi";
    /**
     * saatforadapter holds the send time from getCurrentTimeYeniMesaj and is set just before
     * sendMessage, whose getParams reads it.
     */
    private String saatforadapter, stringToUri;
    private JSONArray gelenkayitlarForHikayeler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * The fields from userid to gorulme are overwritten by the stories response. begeni starts as
     * the record's value and is then flipped locally between "0" and "1" by each heart tap.
     */
    private String usergelen, kisiid, kisiisim,hikayeVarMi,userid,username,time,hikayeid,begeni,gorulme,
            arkmi,begenen_isim,gelen_begenen_kisi_id,begendimi,nightMode,message;
    private String gelenlerJsonForHikayeler = null;
    private String gelenlerJsonForBegenenler = null;
    /**
     * Random conversation id drawn on each send, in the range 0 to 99,999,999, and sent as
     * konusma_id.
     */
    private int pickedNumber;
    private String usertoken;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private ProgressBar progressBarCenter,progressHori,prog;
    /**
     * Value shown by progressHori. The worker thread raises it by one per 40 ms step and stops
     * once it passes 100.
     */
    private int progressStatus = 0;
    /**
     * "1" pauses and "0" runs the progress loop. It is volatile because the UI thread writes it
     * while the worker thread polls it.
     */
    private volatile String pauseProgress = "0";
    /**
     * Set in onDestroy. The worker loop checks it on every pass and exits once it is true.
     */
    private volatile boolean destroyed = false;
    /**
     * Static flag set to "1" on the main thread when the bar reaches 101, and reset to "0" in
     * onDestroy. It is public so code outside this class can read it.
     */
    public static String pauseProgressForHandler = "0";
    /**
     * Built together with the fragment object, so it posts to that thread's looper; the worker
     * uses it to reach progressHori without touching views off that thread.
     */
    private Handler handler = new Handler();
    private ListView lvForBegeni;


    /**
     * Assumes the host activity is KisiProfilYeni and that the arguments carry user_id, username
     * and arkmi. It returns the view at once, and the rest of the screen fills in later from the
     * network callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((KisiProfilYeni) getActivity()).getSupportActionBar();
        ((KisiProfilYeni) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((KisiProfilYeni) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((KisiProfilYeni) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The status-bar calls exist only from Lollipop on, so older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((KisiProfilYeni) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        // Inflated with a null parent, so the layout root's parameters are not resolved against
        // container.
        View root = inflater.inflate(R.layout.foto_fragment_hikaye_goster, null);

        // Each preference falls back to an empty string when unset, so kisiid, usertoken and
        // kisiisim can go out as "" in every request below.
        SharedPreferences preferencesuserkisi = getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = preferencesuserkisi.getString("poemiano", "");

        SharedPreferences preferencesusertoken = getActivity().getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = preferencesusertoken.getString("usertoken", "");

        SharedPreferences preferencesuserisim = getActivity().getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = preferencesuserisim.getString("isim", "");

        SharedPreferences preferencesFindFriendsGetProfil = getActivity().getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = preferencesFindFriendsGetProfil.getString("nightmode","0");

        final ImageView foto = root.findViewById(R.id.imageView7);
        progressHori = root.findViewById(R.id.progressHori);
        progressBarCenter = root.findViewById(R.id.progressBarCenter);

        // Reset here so that a recreated view starts the bar from zero.
        progressStatus = 0;
        eyecount = root.findViewById(R.id.eyecount);
        eye = root.findViewById(R.id.eye);

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        person_name_alt_iki = root.findViewById(R.id.person_name_alt_iki);
        person_time_iki = root.findViewById(R.id.person_time_iki);
        imageViewiki = root.findViewById(R.id.imageViewiki);
        messageEdit = root.findViewById(R.id.edit_story);
        sendButton = root.findViewById(R.id.sendMstory);
        // Not focusable, so tapping send does not pull focus away from messageEdit.
        sendButton.setFocusable(false);
        sendButton.setFocusableInTouchMode(false);
        kalpbir = root.findViewById(R.id.sendlike);
        kalpiki = root.findViewById(R.id.sendlikeiki);

        // All reply and like controls start hidden; the image callback reveals the set that
        // matches arkmi.
        messageEdit.setVisibility(View.INVISIBLE);
        kalpbir.setVisibility(View.INVISIBLE);
        kalpiki.setVisibility(View.INVISIBLE);
        sendButton.setVisibility(View.INVISIBLE);


        // Holding the photo pauses the story progress
        foto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the gesture, so this view keeps getting the events after
                // ACTION_DOWN and its ACTION_UP can resume the bar.
                switch (event.getAction()) {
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





        // The arguments must be set before this view is created; without a bundle, the getString
        // calls below throw.
        final Bundle bundle = getArguments();
        usergelen = bundle.getString("user_id");
        // This value is replaced by the name from the stories response before it is ever shown.
        username = bundle.getString("username");
        arkmi = bundle.getString("arkmi");


        // Typing a reply pauses the story progress
        final TextWatcher watcherSS = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
            }

            // This watcher and the touch listener both write pauseProgress, so the latest event
            // wins. For example, lifting a finger resumes the bar even while text is typed, and
            // clearing the box resumes it too.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!messageEdit.getText().toString().equals("")) {
                    pauseProgress = "1";

                } else {
                    pauseProgress = "0";
                }
            }
        };
        messageEdit.addTextChangedListener(watcherSS);


        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Taps within 500 ms of the last accepted one are dropped. For example, taps at
                // 1000 and 1300 ms elapsed differ by 300, which is below 500, so the second is
                // ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Connected only updates the isConnected field, so it has to run before that field
                // is read.
                Connected();

                if(isConnected) {

                    // Trimmed, so input made only of spaces counts as empty and nothing is sent.
                    message = messageEdit.getText().toString().trim();
                    if (message.length() == 0) {
                        sendButton.setFocusable(false);
                        sendButton.setFocusableInTouchMode(false);
                    } else {


                        // message keeps the filtered text, and sendMessage reads it from this
                        // field when the request body is built.
                        message = WordFilter(message);

                        // Clearing the box fires the text watcher, which sets pauseProgress back
                        // to "0" and lets the bar move again.
                        messageEdit.setText("");
                        messageEdit.requestFocus();

                        Random rand = new Random();
                        // pickedNumber and saatforadapter are fields rather than arguments because
                        // sendMessage's getParams reads them when Volley builds the request.
                        pickedNumber = rand.nextInt(100000000);

                        saatforadapter = getCurrentTimeYeniMesaj();
                        sendMessage();
                        Toast.makeText(getActivity(), getText(R.string.mesajgo).toString(), Toast.LENGTH_SHORT).show();


                    }
                }
                else {
                    Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });



        // Main request for the owner's stories, sent with the viewer's id and token. Volley
        // delivers both callbacks on the main thread, so they can touch views directly.
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/getHikayelerKisi.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJsonForHikayeler = response;

                if (gelenlerJsonForHikayeler != null) {

                    try {
                        JSONObject jsonObj = new JSONObject(gelenlerJsonForHikayeler);
                        gelenkayitlarForHikayeler = jsonObj.getJSONArray(TAG_ANAKISIM);

                        // Each pass overwrites the same fields, so only the last record's values
                        // survive. With three records, the third one's id picks the image and is
                        // used for likes and for the second request.
                        for (int i = 0; i < gelenkayitlarForHikayeler.length(); i++) {
                            JSONObject c = gelenkayitlarForHikayeler.getJSONObject(i);

                            userid = c.getString(TAG_KISI_ID);
                            username = c.getString(TAG_KISI_NAME);
                            time = c.getString(TAG_TIME);
                            hikayeid = c.getString(TAG_HIKAYE_ID);
                            begeni = c.getString(TAG_BEGENDIMI);
                            gorulme = c.getString(TAG_GORULME);
                        }

                        // The fragment may have been detached while the request was in flight.
                        // Without an activity, Picasso and the resources can't be reached, so the
                        // callback stops here.
                        if (getActivity() == null) {
                            return;
                        }
                        // The image path is built from the story owner's id, usergelen, and the id
                        // from the last record.
                        Picasso.with(getActivity()).load("https://www.app-server.example/telriza/telrizaHikayeler/"+usergelen+"/"+hikayeid+".jpg")
                                .into(foto, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // Checked again because the image finishes loading some
                                        // time after the first check.
                                        if (getActivity() == null) {
                                            return;
                                        }

                                        // Once the picture is on screen, the viewer's id and the
                                        // story id go to a second endpoint; its reply and any
                                        // error are ignored.
                                        StringRequest request = new StringRequest(Request.Method.POST,
                                                "https://www.app-server.example/telriza/hikayeOkumaEkle.php", new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {

                                            }
                                        }) {
                                            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                                                Map<String, String> params = new HashMap<String, String>();
                                                params.put("kisi_id", kisiid);

                                                params.put("hikaye_id", hikayeid);
                                                return params;
                                            }
                                        };
                                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                        MySingleton.getmInstance(getActivity()).addToRequestque(request);

                                        // Only now are the spinner hidden and the owner's name,
                                        // time label and avatar slot shown, so a failed image load
                                        // leaves them hidden.
                                        progressBarCenter.setVisibility(View.GONE);
                                        person_name_alt_iki.setVisibility(View.VISIBLE);
                                        person_name_alt_iki.setText(username);
                                        person_time_iki.setVisibility(View.VISIBLE);
                                        imageViewiki.setVisibility(View.VISIBLE);

                                        // When arkmi is "0", only the kalpiki heart appears and
                                        // the reply box, send button and kalpbir stay hidden. Any
                                        // other value shows the reply box, send button and
                                        // kalpbir. A null value leaves all of them hidden.
                                        if (arkmi != null) {
                                            if (arkmi.equals("0")) {

                                                // The heart starts filled only when begeni is
                                                // exactly "1"; any other value starts with an empty
                                                // heart.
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
                                                kalpiki.setVisibility(View.VISIBLE);


                                                kalpiki.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {


                                                        // Both branches send the same request, which carries
                                                        // no like or unlike flag; only the icon and the
                                                        // local begeni differ. For example, with begeni "0"
                                                        // a tap sends, fills the icon and sets "1", and a
                                                        // second tap sends again and empties it.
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


                                            } else {


                                                kalpbir.setVisibility(View.VISIBLE);
                                                kalpbir.setClickable(true);
                                                messageEdit.setVisibility(View.VISIBLE);
                                                messageEdit.setClickable(true);
                                                sendButton.setVisibility(View.VISIBLE);
                                                sendButton.setClickable(true);

                                                if (begeni.equals("1")) {
                                                    kalpbir.setImageResource(R.drawable.heart_story_fill);
                                                } else {
                                                    kalpbir.setImageResource(R.drawable.heart_story);
                                                }

                                            }
                                        }

                                        // The avatar thumbnail is resized to 120 by 120 and loaded
                                        // with NO_CACHE, so Picasso skips its cache lookup and
                                        // fetches from the network every time. Both of its
                                        // callbacks do nothing.
                                        Picasso.with(getActivity())
                                                .load("https://www.app-server.example/telriza/telrizaProfilPhotos/" + usergelen + "/" + usergelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist)
                                                .resize(120, 120)
                                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                                .into(imageViewiki,
                                                        new Callback() {
                                                            @Override
                                                            public void onSuccess() {

                                                            }

                                                            @Override
                                                            public void onError() {
                                                            }
                                                        });


                                        // This listener is attached whatever arkmi is, and it uses
                                        // the same toggle as the kalpiki handler above.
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



                                        String oldTime = time;
                                        String newTime = getCurrentTimeYeni();
                                        // The record's baslangic value and the current time are
                                        // parsed with the same pattern. A value that does not
                                        // match throws, is caught below, and leaves the label
                                        // unchanged.
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date dt1 = null;
                                        Date dt2 = null;

                                        try {
                                            dt1 = simpleDateFormat.parse(oldTime);
                                            dt2 = simpleDateFormat.parse(newTime);
                                            DateTime dtOld = new DateTime(dt1);
                                            DateTime dtNew = new DateTime(dt2);

                                            // Example: with a start of 10:00:00 and a current time
                                            // of 12:30:00 on the same day, days is 0 and hours is
                                            // 2, so the label reads 2 followed by the saatonce
                                            // text. A gap of 45 minutes gives hours 0 and minutes
                                            // 45. Under a minute falls through to saniyeleronce,
                                            // and a day or more shows the raw timestamp.
                                            if (Days.daysBetween(dtOld, dtNew).getDays() > 0) {
                                                person_time_iki.setVisibility(View.VISIBLE);
                                                person_time_iki.setText(time);

                                            } else {

                                                // This branch is reached only when less than a day
                                                // has passed, so % 24 leaves the hour count
                                                // unchanged; likewise, minutes are below 60 whenever
                                                // hours are 0. A start time ahead of the device
                                                // clock gives negative counts, which fail every > 0
                                                // test and end in the saniyeleronce text.
                                                if (Hours.hoursBetween(dtOld, dtNew).getHours() % 24 > 0) {

                                                    person_time_iki.setVisibility(View.VISIBLE);
                                                    person_time_iki.setText((Hours.hoursBetween(dtOld, dtNew).getHours() % 24) + " " + getActivity().getText(R.string.saatonce).toString());
                                                } else {
                                                    if (Minutes.minutesBetween(dtOld, dtNew).getMinutes() % 60 > 0) {

                                                        person_time_iki.setVisibility(View.VISIBLE);
                                                        person_time_iki.setText((Minutes.minutesBetween(dtOld, dtNew).getMinutes() % 60) + " " + getActivity().getText(R.string.dakikaonce).toString());
                                                    } else {
                                                        person_time_iki.setVisibility(View.VISIBLE);
                                                        person_time_iki.setText( getActivity().getText(R.string.saniyeleronce).toString());
                                                    }

                                                }
                                            }


                                        } catch (Exception e) {


                                            e.printStackTrace();
                                        }


                                        // Runs after the relative-time branches, so it sees the
                                        // text they set, or the label's earlier text if parsing
                                        // failed.
                                        if (person_time_iki.getText().toString().equals("13:00")) {
                                            person_time_iki.setVisibility(View.INVISIBLE);
                                        }


                                        // Each unpaused pass adds 1 and then sleeps 40 ms. From 0
                                        // the bar passes 100 after 101 steps, which is about 4
                                        // seconds of unpaused time, and the loop ends once
                                        // progressStatus is 101 or the fragment is destroyed.
                                        new Thread(new Runnable() {

                                            @Override
                                            public void run() {

                                                while (progressStatus <= 100 && !destroyed) {

                                                    if (pauseProgress.equals("0")) {
                                                        progressStatus += 1;

                                                        try {
                                                            Thread.sleep(40);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }

                                                        // Update the progress bar
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                progressHori.setProgress(progressStatus);

                                                                // A posted update that runs once progressStatus has
                                                                // reached 101 sets the static finish flag.
                                                                if (progressStatus == 101) {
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
                                        // When the image fails, the spinner is hidden and the noi
                                        // toast is shown; no controls are revealed and the bar
                                        // never starts.
                                        progressBarCenter.setVisibility(View.GONE);
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });


                    } catch (JSONException e) {
                        // A malformed body or a missing key ends here: the stack trace is printed
                        // and no view is changed.
                        e.printStackTrace();
                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure, the spinner is hidden and the noi toast is shown if the
                // fragment is still attached.
                progressBarCenter.setVisibility(View.GONE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            // Volley calls getParams when it builds the request body, so these fields are read at
            // send time.
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("other_user", usergelen);
                params.put("token", usertoken);
                return params;
            }
        };

        // Queued on the shared MySingleton queue obtained through the host activity.
        MySingleton.getmInstance(getActivity()).addToRequestque(request);


        return root;

    }


    @Override
    public void onDestroy() {
        // Clears the shared finish flag, pauses this instance's progress and ends its loop, so a
        // destroyed fragment's thread stops advancing the bar and exits.
        pauseProgressForHandler = "0";
        pauseProgress ="1";
        destroyed = true;
        super.onDestroy();


    }


    /**
     * Current device time in the default zone, in the same "yyyy-MM-dd HH:mm:ss" pattern used to
     * parse the story start, so both go through one format before they are compared.
     */
    public String getCurrentTimeYeni() {

        long date = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(cal.getTime());

    }



    /**
     * Sets isConnected instead of returning a value. No active network gives false, and a network
     * that is still connecting counts as connected.
     */
    private void Connected() {

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        isConnected = netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Sends the like toggle for the current story. Its params read hikayeid and usergelen at send
     * time, so the stories response must already have set hikayeid.
     */
    private void sendBegeni() {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/begenHikaye.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);

                params.put("other_user_id", usergelen);
                params.put("hikaye_id", hikayeid);


                params.put("isim", kisiisim);
                params.put("token", usertoken);
                return params;
            }
        };
        // The reply and any error are ignored, so the heart icon has already changed whether or
        // not the server accepted the tap.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(getActivity()).addToRequestque(request);




    }




    // Masks every occurrence of a listed bad word with '*'
    public String WordFilter(String inputString) {

        // Each match is replaced one character for one, so builder keeps the input's length and
        // indices found in inputString stay valid for builder. Matching always reads the unmasked
        // input, so overlapping words are all masked. For example, with "ab" listed, "xAby"
        // becomes "x**y".
        StringBuilder builder = new StringBuilder(inputString);
        String kufur;
        for (int i = 0; i < inputString.length(); i++) {
            for (int j = 0; j < KUFURLER.length; j++) {
                kufur = KUFURLER[j];

                try {
                    // Near the end of the string, the substring runs past the length and throws;
                    // the empty catch skips that word at that position.
                    if (inputString.substring(i, kufur.length() + i).equalsIgnoreCase(kufur)) {
                        for (int k = i; k < kufur.length() + i; k++) {
                            builder.setCharAt(k, '*');
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        return builder.toString();

    }


    /**
     * Short send-time label in the default zone; for example, 5 March at 14:07 becomes "05-03
     * 14:07", which is sent as saat.
     */
    public String getCurrentTimeYeniMesaj() {

        long date = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        SimpleDateFormat df = new SimpleDateFormat("dd-MM HH:mm");
        return df.format(cal.getTime());

    }


    /**
     * Sends the reply to usergelen with the hikyanit text and a space in front of the filtered
     * message. Success is ignored, and an error shows the noi toast if the fragment is still
     * attached.
     */
    private void sendMessage() {

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/sendMFotosuzG.php", new Response.Listener<String>() {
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
        }) {
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id", kisiid);
                params.put("karsi_taraf", usergelen);
                params.put("msg", getText(R.string.hikyanit).toString()+ " " + message);
                params.put("saat", saatforadapter);
                // sagsol carries the sender's own id, the same value as kisi_id.
                params.put("sagsol", kisiid);
                // The random pickedNumber is sent as a decimal string.
                params.put("konusma_id", "" + pickedNumber);
                params.put("isim", kisiisim);
                params.put("token", usertoken);
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(getActivity()).addToRequestque(request);

    }





    public void main(String[] args) {

    }



}
