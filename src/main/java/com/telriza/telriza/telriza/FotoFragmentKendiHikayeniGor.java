/*
 * Shows the signed-in user's own story inside ProfilDeneme. It reads the stored id, token, name
 * and night-mode flag, then posts them to the server. From the reply it loads the story image, and
 * only after that image arrives does it reveal the viewer count, the delete button, the avatar and
 * the relative post time, and start a background thread that fills a horizontal bar, posting each
 * step to the main thread through a Handler. The volatile pauseProgress text is shared by the
 * touch listener, both dialogs and that thread, so a held finger or an open dialog freezes the bar
 * until it is released or closed.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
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

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FotoFragmentKendiHikayeniGor extends Fragment {
    private String hikayeVarMi;
    /**
     * Stored user id from the "sharedpoemiaid" preferences. It is sent with every request and also
     * forms the story and avatar image paths, so it must be read before any of them are built.
     */
    private String kisiid;
    /**
     * userid is overwritten from each story entry. usertoken goes with every POST as "token", and
     * kisiisim is the name written under the avatar.
     */
    private String userid,usertoken,kisiisim;
    /**
     * Only the exact text "1" gives both dialogs the themed background and white button text; any
     * other value, including the default "0", keeps their normal look.
     */
    private String nightMode;
    private TextView eyecount;
    private ImageView eye;
    private String username;
    /**
     * Start time of the story as text, expected in yyyy-MM-dd HH:mm:ss form; it is parsed for the
     * relative label and shown unchanged once it is a day or more old.
     */
    private String time;
    private String stringToUri;
    /**
     * Bar filled step by step by the worker thread; it is updated only through handler posts,
     * never from that thread directly.
     */
    private ProgressBar progressHori;
    /**
     * Spinner inside the viewers dialog, looked up again each time the dialog is built and hidden
     * by goruntulenmelerAl once the list is set.
     */
    private ProgressBar prog;
    /**
     * Story id taken from the last entry of the reply. It names the image file and is sent with
     * the delete and viewer requests, so those must run after the reply is parsed.
     */
    private String hikayeid;
    private MaterialDialog md;
    /**
     * Indeterminate wait dialog shown while the delete request runs; both delete listeners dismiss
     * it.
     */
    private MaterialDialog mdPick;
    /**
     * Parsed "telrizaHikayeler" array from the story reply, kept as a field but read only inside
     * the listener that fills it.
     */
    private JSONArray gelenkayitlarForHikayeler = null;
    private String gelenlerJsonForHikayeler = null;
    /**
     * Spinner over the story, hidden only when the story image loads.
     */
    private ProgressBar progressBarCenter;
    /**
     * Resolved value of the alertbackground theme attribute, written again by each dialog that
     * runs in night mode.
     */
    private int colorFromTheme;
    private ImageView remove;
    /**
     * Scratch values for the viewer entry being parsed; each loop turn copies them into a new
     * BegenilerData.
     */
    private String gelen_begenen_kisi_id,begenen_isim;
    private ListView lvForBegeni;
    /**
     * Rebuilt as a new list on every viewer reply, so an older reply's entries never mix with the
     * newer ones.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    /**
     * JSON keys read from the two server replies. TAG_KISI_NAME and TAG_BEGENEN_ISIM both name
     * "isim_nick", one for each reply.
     */
    private static final String TAG_ANAKISIM = "telrizaHikayeler";
    private static final String TAG_HIKAYE_ID = "id";
    private static final String TAG_KISI_NAME = "isim_nick";
    private static final String TAG_KISI_ID = "user_id";
    private static final String TAG_BEGENEN_ISIM = "isim_nick";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_telriza";
    private static final String TAG_TIME = "baslangic";
    /**
     * Key of the view count, kept as text; the value "0" stops the eye icon from opening the
     * viewers dialog.
     */
    private static final String TAG_GORULME = "gorulme";
    private static final String TAG_BEGENDIMI = "begendimi";
    private String begendimi;
    private static final String TAG_ARK = "arkmi";
    private String arkmi;
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaHikayeGoruntulenmeler";
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Written by Connected() and read right after that call in the delete confirmation.
     */
    private boolean isConnected;
    private TextView person_name_alt_iki,person_time_iki;
    private ImageView imageViewiki;
    private String gorulme;

    /**
     * Public static text set to "1" when the bar reaches its end or a delete succeeds, and back to
     * "0" in onDestroy. Being static, it outlives this fragment and is visible to any other class
     * that reads it.
     */
    public static String pauseProgressForHandler = "0";
    /**
     * Step count from 0 to 101. The worker thread writes it and the runnables it posts read it on
     * the main thread; volatile makes each write visible to the other thread.
     */
    private volatile int progressStatus = 0;
    /**
     * "1" pauses the bar and "0" runs it. The check uses equals, so only the exact text "0" lets
     * the bar advance.
     */
    private volatile String pauseProgress = "0";
    /**
     * Set in onDestroy so the progress thread leaves its loop instead of waiting on the pause flag.
     */
    private volatile boolean progressStopped = false;
    /**
     * Built with the looper of the thread that constructs the fragment, so runnables the worker
     * thread posts here run on that thread and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Sets up the black action bar and status bar, reads preferences, wires the pause listener and
     * queues the story request. The view is returned before the reply comes back; everything else
     * happens later in the callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ProfilDeneme)getActivity()).getSupportActionBar();
        ((ProfilDeneme)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((ProfilDeneme)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((ProfilDeneme)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setStatusBarColor exists only from API 21 on, hence the version check. System bar
        // backgrounds must be drawn and translucent status turned off, or the black colour does
        // not show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((ProfilDeneme)getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        View rootView = inflater.inflate(R.layout.foto_fragment_kendi_hik,null);

        // Each stored value falls back to empty text when it is missing; night mode falls back to
        // "0".
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = sharedpreferences.getString("poemiano","");
        SharedPreferences sharedpreferences1 = getActivity().getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = sharedpreferences1.getString("usertoken","");
        SharedPreferences sharedpreferences2 = getActivity().getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = sharedpreferences2.getString("isim","");
        SharedPreferences sharedpreferencesnightmode = getActivity().getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = sharedpreferencesnightmode.getString("nightmode","0");
        // Final so that the anonymous callbacks below can reach the story view.
        final ImageView imageView = rootView.findViewById(R.id.imageView7);

        progressHori = rootView.findViewById(R.id.progressHori);
        progressBarCenter = rootView.findViewById(R.id.progressBarCenter);
        // Reset so that a rebuilt view starts the bar from zero instead of from a previous count.
        progressStatus = 0;

        eyecount = rootView.findViewById(R.id.eyecount);
        eye = rootView.findViewById(R.id.eye);
        person_name_alt_iki = rootView.findViewById(R.id.person_name_alt_iki);
        person_time_iki= rootView.findViewById(R.id.person_time_iki);
        imageViewiki = rootView.findViewById(R.id.imageViewiki);
        remove = rootView.findViewById(R.id.remove);

        // holding the story pauses the progress bar
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only down and up change the flag. Returning true claims the gesture, so the
                // later up event keeps reaching this listener.
                int eventaction =event.getAction();
                switch (eventaction){
                    case MotionEvent.ACTION_DOWN:
                        pauseProgress="1";
                        break;
                    case MotionEvent.ACTION_UP:
                        pauseProgress="0";
                        break;
                }
                return true;
            }
        });

        // Posts the stored id and token. The reply must be a JSON object holding a
        // "telrizaHikayeler" array, and a missing key or field ends parsing in the catch below.
        StringRequest getRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/getHikayelerKendin.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJsonForHikayeler=response;
                if (gelenlerJsonForHikayeler != null) {
                    try {
                        JSONObject jsonObjHikayeler = new JSONObject(gelenlerJsonForHikayeler);
                        // getJSONArray and getString throw when a key is missing. That jumps to
                        // the catch below, leaving only the spinner on screen.
                        gelenkayitlarForHikayeler = jsonObjHikayeler.getJSONArray(TAG_ANAKISIM);
                        // Every entry overwrites the same fields, so with several entries the last
                        // one is shown. With an empty array the fields keep whatever values they
                        // had before.
                        for(int i = 0; i<gelenkayitlarForHikayeler.length();i++){
                            JSONObject c = gelenkayitlarForHikayeler.getJSONObject(i);
                            userid = c.getString(TAG_KISI_ID);
                            username = c.getString(TAG_KISI_NAME);
                            time = c.getString(TAG_TIME);
                            hikayeid = c.getString(TAG_HIKAYE_ID);
                            gorulme = c.getString(TAG_GORULME);


                        }
                        // The path joins kisiid from preferences, not the user_id from the reply,
                        // with the story id: /telrizaHikayeler/<kisiid>/<hikayeid>.jpg.
                        Picasso.with(getActivity())
                                .load("https://www.appserver.example/telriza/telrizaHikayeler/"+kisiid+"/"+hikayeid+".jpg") ///resim yolu
                                .into(imageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // All remaining setup, including the progress thread,
                                        // lives in this success callback, so a failed image load
                                        // shows neither the bar nor the controls.
                                        progressBarCenter.setVisibility(View.GONE);
                                        eyecount.setVisibility(View.VISIBLE);
                                        eye.setVisibility(View.VISIBLE);
                                        eyecount.setText(gorulme);
                                        remove.setVisibility(View.VISIBLE);
                                        remove.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The bar is paused while the delete dialog is open.
                                                // The negative button and cancelling resume it.
                                                // Confirming leaves it paused, because the screen is
                                                // replaced on success; offline or a failed delete resumes it.
                                                pauseProgress="1";
                                                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                                                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View dialoglayout = inflater.inflate(R.layout.silinsinmihik, null);
                                                builder3.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        pauseProgress="0";
                                                    }
                                                });
                                                builder3.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Connected() refreshes isConnected, so it must run
                                                        // before the flag is read on the next line.
                                                        Connected();
                                                        if (!isConnected) {
                                                            Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                                                            pauseProgress="0";
                                                        } else {

                                                            // progress(true, 0) makes the wait dialog
                                                            // indeterminate; it stays up until one of the delete
                                                            // listeners dismisses it.
                                                            mdPick = new MaterialDialog.Builder(getActivity())
                                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                                    .progress(true, 0)
                                                                    .show();

                                                            StringRequest getRequestsatirsil = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/hikayeSil.php", new Response.Listener<String>() {


                                                                @Override
                                                                public void onResponse(String response) {
                                                                    // The wait dialog is dismissed here and in the error
                                                                    // listener, which also resumes the bar. On success
                                                                    // the profile activity is
                                                                    // restarted and this one finished, so the deleted
                                                                    // story is not shown again.
                                                                    mdPick.dismiss();
                                                                    // Raises the same shared flag as a finished bar,
                                                                    // then replaces the screen.
                                                                    pauseProgressForHandler = "1";
                                                                    // The new profile activity is started before this
                                                                    // one finishes, so the user is not left without a
                                                                    // screen in between.
                                                                    Intent intent = new Intent(getActivity(), ProfilDeneme.class);
                                                                    startActivity(intent);
                                                                    getActivity().finish();
                                                                }
                                                            }, new Response.ErrorListener() {
                                                                @Override
                                                                public void onErrorResponse(VolleyError error) {
                                                                    mdPick.dismiss();
                                                                    pauseProgress="0";
                                                                    Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();


                                                                }
                                                            }) {

                                                                @Override
                                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                                    // The delete endpoint takes the user id as
                                                                    // "kisi_id", while the story and viewer requests use
                                                                    // "kisi_id_telriza".
                                                                    Map<String,String> params = new HashMap<>();
                                                                    params.put("kisi_id",kisiid);
                                                                    params.put("hikaye_id",hikayeid);
                                                                    params.put("token",usertoken);
                                                                    return params;
                                                                }

                                                            };

                                                            // Queued through the shared singleton and handled
                                                            // asynchronously; the confirm handler returns at
                                                            // once while the wait dialog stays up.
                                                            MySingleton.getmInstance(getActivity()).addToRequestque(getRequestsatirsil);

                                                        }
                                                    }
                                                });
                                                builder3.setView(dialoglayout);
                                                AlertDialog alert3 = builder3.create();
                                                // Cancel fires on back or an outside tap, not on
                                                // button presses, which is why the negative button
                                                // resets the flag on its own.
                                                alert3.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {
                                                        pauseProgress="0";

                                                    }
                                                });
                                                // The dialog is shown before it is restyled, because
                                                // getButton returns the buttons only after show has
                                                // created them.
                                                alert3.show();
                                                if (alert3 != null && alert3.getWindow() != null) {
                                                    if (nightMode.equals("1")) {
                                                        TypedValue typedValueAlertBackground = new TypedValue();
                                                        // With resolveRefs set to true the attribute is
                                                        // followed to its final value, so data holds a
                                                        // colour rather than a reference.
                                                        getActivity().getTheme().resolveAttribute(R.attr.alertbackground, typedValueAlertBackground, true);
                                                        colorFromTheme = typedValueAlertBackground.data;

                                                        alert3.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                        Button positiveButton = alert3.getButton(DialogInterface.BUTTON_POSITIVE);
                                                        Button negativeButton = alert3.getButton(DialogInterface.BUTTON_NEGATIVE);
                                                        positiveButton.setTextColor(Color.WHITE);
                                                        negativeButton.setTextColor(Color.WHITE);


                                                    }
                                                }
                                            }
                                        });
                                        eye.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A count of "0" skips the dialog entirely and
                                                // leaves the bar running.
                                                if(!gorulme.equals("0")){
                                                    pauseProgress="1";

                                                    AlertDialog.Builder builder4 = new AlertDialog.Builder(getActivity());
                                                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                    View dialoglayout = inflater.inflate(R.layout.alert_begeni, null);
                                                    // lvForBegeni and prog must be assigned before
                                                    // goruntulenmelerAl runs, because its reply writes
                                                    // to both.
                                                    lvForBegeni = dialoglayout.findViewById(R.id.lvforbegeni);
                                                    prog = dialoglayout.findViewById(R.id.progressBar2);
                                                    prog.setVisibility(View.VISIBLE);
                                                    // The request is queued before the dialog is shown;
                                                    // its reply arrives later on the main thread and
                                                    // fills the list then.
                                                    goruntulenmelerAl();
                                                    builder4.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            // Closing with the button resumes the bar; the
                                                            // cancel listener covers back and outside taps.
                                                            pauseProgress="0";
                                                        }
                                                    });

                                                    builder4.setView(dialoglayout);
                                                    AlertDialog alert4 = builder4.create();
                                                    alert4.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                        @Override
                                                        public void onCancel(DialogInterface dialog) {
                                                            pauseProgress="0";

                                                        }
                                                    });

                                                    alert4.show();
                                                    // Same night styling as the delete dialog, but only
                                                    // the positive button exists here.
                                                    if (alert4 != null && alert4.getWindow() != null) {
                                                        if (nightMode.equals("1")) {
                                                            TypedValue typedValueAlertBackground = new TypedValue();
                                                            getActivity().getTheme().resolveAttribute(R.attr.alertbackground, typedValueAlertBackground, true);
                                                            colorFromTheme = typedValueAlertBackground.data;

                                                            alert4.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                            Button positiveButton = alert4.getButton(DialogInterface.BUTTON_POSITIVE);
                                                            positiveButton.setTextColor(Color.WHITE);
                                                        }
                                                    }
                                                }

                                            }
                                        });
                                        person_name_alt_iki.setVisibility(View.VISIBLE);
                                        person_name_alt_iki.setText(kisiisim);
                                        person_time_iki.setVisibility(View.VISIBLE);
                                        imageViewiki.setVisibility(View.VISIBLE);
                                        // Avatar thumbnail resized to 120 by 120. NO_CACHE asks
                                        // Picasso to skip its disk cache, so the latest upload is
                                        // fetched, and the placeholder shows until it arrives.
                                        Picasso.with(getActivity())
                                                .load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + kisiid + "/" + kisiid + "thum.jpg") ///resim yolu
                                                .placeholder(R.drawable.emptyforlist).resize(120, 120).networkPolicy(NetworkPolicy.NO_CACHE)
                                                .into(imageViewiki, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });
                                        // Copied to a final local so a later reply that overwrites
                                        // time does not change this parse.
                                        final String time1 = time;
                                        String curtimeyeni = getCurrentTimeYeni();
                                        // The same pattern that getCurrentTimeYeni writes, so both
                                        // strings are read in the same time zone. A time in any
                                        // other form throws into the catch and leaves the label
                                        // empty.
                                        SimpleDateFormat libFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        try {
                                            Date oldDate = libFormat.parse(time1);
                                            Date currentDate = libFormat.parse(curtimeyeni);
                                            DateTime dt1 = new DateTime(oldDate);
                                            DateTime dt2 = new DateTime(currentDate);
                                            // Whole days decide the branch. Posted at 2020-01-01
                                            // 10:00:00 and read at 2020-01-02 11:00:00 gives 1
                                            // day, so the raw time is shown.
                                            int days = Days.daysBetween(dt1, dt2).getDays();
                                            if ((days) > 0) {
                                                person_time_iki.setVisibility(View.VISIBLE);
                                                person_time_iki.setText(time);
                                            } else {
                                                // Within one day the hour count is already below 24,
                                                // so the modulo leaves it unchanged. 10:00:00 to
                                                // 12:30:00 gives 2, shown as "2 " plus the hours-ago
                                                // text.
                                                if ((Hours.hoursBetween(dt1, dt2).getHours() % 24) > 0) {
                                                    person_time_iki.setVisibility(View.VISIBLE);
                                                    person_time_iki.setText(Hours.hoursBetween(dt1, dt2).getHours() % 24 + " " + getActivity().getText(R.string.saatonce).toString());
                                                } else {
                                                    // At zero hours the minute count is below 60.
                                                    // 12:00:00 to 12:45:10 gives 45 minutes; 12:00:00 to
                                                    // 12:00:40 gives 0 and falls to the seconds-ago
                                                    // text.
                                                    if ((Minutes.minutesBetween(dt1, dt2).getMinutes() % 60) > 0) {
                                                        person_time_iki.setVisibility(View.VISIBLE);
                                                        person_time_iki.setText(Minutes.minutesBetween(dt1, dt2).getMinutes() % 60 + " " + getActivity().getText(R.string.dakikaonce).toString());
                                                    } else {
                                                        person_time_iki.setVisibility(View.VISIBLE);
                                                        person_time_iki.setText(getActivity().getText(R.string.saniyeleronce).toString());
                                                    }
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // An exact match hides the label with INVISIBLE, which
                                        // keeps its space in the layout instead of collapsing it
                                        // as GONE would.
                                        if (person_time_iki.getText().toString().equals("13:00")) {
                                            person_time_iki.setVisibility(View.INVISIBLE);
                                        }

                                        //progress bar
                                        new Thread(new Runnable() {
                                            public void run() {
                                                // Runs until the count passes 100 or onDestroy stops
                                                // it. Unpaused, that is 101 steps of 40 ms, about 4
                                                // seconds in all.
                                                while (progressStatus <= 100 && !progressStopped) {
                                                    if (pauseProgress.equals("0")) {

                                                        // The count rises before the sleep, so the first
                                                        // post shows 1 and the last shows 101.
                                                        progressStatus = progressStatus + 1;

                                                        try {
                                                            Thread.sleep(40);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // Views may only be touched on the thread that owns
                                                        // them, so each step is posted through the handler
                                                        // rather than set here.
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                progressHori.setProgress(progressStatus);
                                                                // 101 is reached only on the final step, so the
                                                                // shared flag is raised once, when the bar has run
                                                                // its full length.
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
                                    // Left empty, so a failed story image keeps the centre spinner
                                    // and shows no controls.
                                    @Override
                                    public void onError() {

                                    }
                                });






                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {
            // Left empty, so a failed story request leaves only the spinner, with no message.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The story request sends only the user id and token; the server picks the story.
                Map<String,String> params = new HashMap<>();
                params.put("kisi_id_telriza",kisiid);
                params.put("token",usertoken);
                return params;
            }

        };

        // Queued on the shared request queue; onCreateView returns before the listener above ever
        // runs.
        MySingleton.getmInstance(getActivity()).addToRequestque(getRequest);

        return  rootView;
    }

    /**
     * Resets the shared flag, pauses the bar and stops the worker loop. progressStopped is what
     * lets the thread exit; the pause alone would only stop the count from rising.
     */
    @Override
    public void onDestroy() {
        pauseProgressForHandler="0";
        pauseProgress="1";
        progressStopped = true;
        super.onDestroy();
    }

    //suanın zamanını stringoluşturur
    public String getCurrentTimeYeni() {
        // Formatted in the device's default time zone with the same pattern the story time is
        // parsed with, so the two values compare on equal terms.
        long currentTimeInMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeInMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    /**
     * Loads the viewers of the story in hikayeid. It expects a "telrizaHikayeGoruntulenmeler" array
     * whose entries carry kisi_id_telriza and isim_nick. A fresh list replaces the adapter on each
     * call. On a network or JSON error the dialog's spinner stays visible.
     */
    private void goruntulenmelerAl(){

        StringRequest getRequest1 = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/hikayeGoruntulenmelerAl.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJsonForBegenenler=response;
                if (gelenlerJsonForBegenenler != null) {
                    try {
                        JSONObject jsonObjBegenenlerim = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObjBegenenlerim.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                        // A new list is built on each reply and handed to a new adapter below, so
                        // the dialog shows only the latest reply's entries.
                        dataArrayForBegeniler = new ArrayList<>();

                        for(int i = 0; i<gelenkayitlarForBegenenler.length();i++){
                            JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID);
                            begenen_isim = c.getString(TAG_BEGENEN_ISIM);

                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);
                            dataArrayForBegeniler.add(prepare_begeniler);
                        }
                        // Built only after every entry has parsed; one bad entry throws before the
                        // adapter is set, and the spinner stays.
                        BegenilerForAdapter adapter2 = new BegenilerForAdapter(getActivity(),dataArrayForBegeniler);
                        lvForBegeni.setAdapter(adapter2);

                        // The spinner is hidden only here, after the adapter is in place.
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
                Map<String,String> params = new HashMap<>();
                // Same id and token as the story request, plus the story id taken from the last
                // parsed entry.
                params.put("kisi_id_telriza",kisiid);
                params.put("hikaye_id",hikayeid);
                params.put("token",usertoken);
                return params;
            }

        };

        // Sent through the same singleton queue as the other requests; the reply is handled
        // asynchronously in the listener above.
        MySingleton.getmInstance(getActivity()).addToRequestque(getRequest1);


    }

    /**
     * Sets isConnected from the active network. There may be none, hence the null check, and a
     * network that is still connecting already counts as connected.
     */
    private void Connected(){
        ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if(netInfo != null && netInfo.isConnectedOrConnecting()){
            isConnected = true;
        }
        else{
            isConnected = false;
        }
    }
}
