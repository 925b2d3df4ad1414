/*
 * Shows one story photo inside the Hikayeler activity, with a timed progress bar, a like toggle, a
 * reply box and, for the story's owner, a viewer list. onCreateView reads the signed-in user's id,
 * name, token and night-mode flag from shared preferences and the story details from the fragment
 * arguments, then wires the views and sends Volley POST requests through MySingleton. Once the
 * story image loads, a background thread fills the progress bar while the volatile pauseProgress
 * flag is "0"; touching the image, typing a reply or opening the viewer dialog sets it to "1", and
 * onDestroy ends the thread. Like state and story completion are also written to the public static
 * fields begendiMi and pauseProgressForHandler.
 */
package com.telriza.telriza.telriza;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

public class FotoFragmentHikayeGoster extends Fragment {
    /**
     * Like state after the last tap: "1" after liking and "2" after unliking. It stays "0" until a
     * heart is tapped. It is static, so the value outlives this fragment instance.
     */
    public static String begendiMi = "0";
    private EditText messageEdit;
    private ImageView sendButton;
    private String usergelen;
    private String message;
    private String username;
    private String kisiid;
    private ProgressBar prog;
    private ProgressBar progressBarCenter;
    private ImageView kalpbir;
    private ImageView kalpiki;
    private String kisiisim;
    private String arkmi;
    private String begeni;
    private String hikayeid;
    private String nightMode;


    /**
     * Raw body and parsed array from the last viewer-list response. They are kept as fields but
     * only read inside the same response callback.
     */
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;

    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaHikayeGoruntulenmeler";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_telriza";
    private static final String TAG_BEGENEN_ISIM = "isim_nick";
    private String gelen_begenen_kisi_id;
    private String begenen_isim;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    private ListView lvForBegeni;

    /**
     * Random conversation id and "dd-MM HH:mm" timestamp, captured on the send click just before
     * sendMessage() reads them in getParams().
     */
    private int pickedNumber;
    private String saatforadapter;
    private String usertoken;
    private ImageView eye;
    private String gorulme;
    private TextView eyecount;

    private String[] KUFURLER;
    private int colorFromTheme;
    private int colorFromTheme2;

    private ProgressBar progressHori;
    private int progressStatus = 0;
    private Handler handler = new Handler();
    /**
     * "0" lets the progress thread advance and "1" holds it. It is volatile because the thread
     * reads it while UI callbacks write it.
     */
    private volatile String pauseProgress = "0";
    /**
     * Set only in onDestroy. It is the only exit from the progress loop other than reaching 101.
     */
    private volatile boolean destroyed;
    private Thread tread;
    /**
     * Becomes "1" once the bar has reached 101, on the UI thread. onDestroy resets it to "0". It
     * is static, so it is shared by every instance.
     */
    public static String pauseProgressForHandler = "0";

    private String send_kayitid_for_begenenler_al;


    static final float STEP = 200f;


    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState){

        ((Hikayeler) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((Hikayeler) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((Hikayeler) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setStatusBarColor exists only from API 21. The draw-system-bar-backgrounds flag must be
        // on, and the translucent flag off, for the black colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((Hikayeler) getActivity()).getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        // Inflated with no parent, so the root's layout params from the XML are not applied. The
        // fragment manager attaches the returned view.
        View v = inflater.inflate(R.layout.foto_fragment_hikaye_goster, null);
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);


        messageEdit = v.findViewById(R.id.edit_story);
        sendButton = v.findViewById(R.id.sendMstory);
        sendButton.setFocusable(false);
        sendButton.setFocusableInTouchMode(false);
        kalpbir = v.findViewById(R.id.sendlike);
        kalpiki = v.findViewById(R.id.sendlikeiki);
        eyecount = v.findViewById(R.id.eyecount);
        eye = v.findViewById(R.id.eye);
        progressHori = v.findViewById(R.id.progressHori);
        progressBarCenter = v.findViewById(R.id.progressBarCenter);
        progressStatus = 0;


        // The stored id defaults to "". The own-story check below compares it with the story
        // owner's id, so with no stored id the viewer is treated as someone else.
        SharedPreferences prefs = getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = prefs.getString("poemiano", "");

        SharedPreferences prefsfortoken = getActivity().getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = prefsfortoken.getString("usertoken", "");

        SharedPreferences prefs2 = getActivity().getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = prefs2.getString("nightmode", "0");


        SharedPreferences pref = getActivity().getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = pref.getString("isim", "");// isimi aldım

        // The arguments must be present and must hold "user_id", because usergelen.equals(...)
        // runs below with no null check.
        Bundle args = getArguments();
        usergelen = args.getString("user_id");
        username = args.getString("username");
        String time = args.getString("time");
        arkmi = args.getString("arkmi");
        begeni = args.getString("begendimi");
        hikayeid = args.getString("hikayeid");
        gorulme = args.getString("gorulme");



        // With arkmi present, "begendimi" must also be present, since begeni.equals runs without a
        // null check. "0" selects the reduced layout. In that layout the reply box, send button
        // and first heart are hidden, and the second heart is used instead.
        if(arkmi!=null){

            if (arkmi.equals("0")){
                if(begeni.equals("1")){
                    kalpiki.setImageResource(R.drawable.heart_story_fill);
                }else{
                    kalpiki.setImageResource(R.drawable.heart_story);
                }

                sendButton.setVisibility(View.INVISIBLE);
                sendButton.setClickable(false);

                messageEdit.setVisibility(View.INVISIBLE);
                messageEdit.setClickable(false);

                kalpbir.setVisibility(View.INVISIBLE);
                kalpbir.setClickable(false);

                // The second heart is shown only for other people's stories, so nobody can like
                // their own story from this layout.
                if(!usergelen.equals(kisiid)) {
                    kalpiki.setVisibility(View.VISIBLE);
                    kalpiki.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both branches send the same request. Only the icon and the local and
                            // static flags differ between them. For example, the first tap on an
                            // unliked story gives begeni "1" and begendiMi "1", and a second tap
                            // gives "0" and "2".
                            if (begeni.equals("0")) {
                                sendBegeni();
                                kalpiki.setImageResource(R.drawable.heart_story_fill);
                                begeni = "1";
                                begendiMi = "1";
                            } else {
                                sendBegeni();
                                kalpiki.setImageResource(R.drawable.heart_story);
                                begeni = "0";
                                begendiMi = "2";
                            }


                        }
                    });
                }

            }else{
                if(begeni.equals("1")){
                    kalpbir.setImageResource(R.drawable.heart_story_fill);
                }else{
                    kalpbir.setImageResource(R.drawable.heart_story);
                }

            }
        }

        // The owner sees the view count and can open the viewer list. Any other viewer instead
        // records a view on the server as soon as the fragment is created.
        if(usergelen.equals(kisiid)){
            eye.setVisibility(View.VISIBLE);
            eyecount.setVisibility(View.VISIBLE);
            eyecount.setText(gorulme);
            eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog opens only when the count string is not exactly "0". The progress
                    // bar is held while the dialog is up.
                    if(!gorulme.equals("0")){
                        pauseProgress = "1";
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        View layout = inflater.inflate(R.layout.alert_begeni, null);

                        // lvForBegeni and prog must be assigned before goruntulenmelerAl() is
                        // called, because its callbacks fill and hide these views.
                        lvForBegeni =  layout.findViewById(R.id.lvforbegeni);
                        prog = layout.findViewById(R.id.progressBar2);
                        prog.setVisibility(View.VISIBLE);
                        goruntulenmelerAl();
                        // Both the OK button and cancelling the dialog resume the progress bar.
                        // Without the cancel listener, a back-press dismissal would leave the
                        // story paused.
                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                pauseProgress = "0";

                            }
                        });

                        builder.setView(layout);

                        final AlertDialog dialog = builder.create();

                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                       @Override
                                                       public void onCancel(DialogInterface dialogInterface) {
                                                           pauseProgress = "0";
                                                       }
                                                   }
                        );

                        dialog.show();

                        // Must call show() prior to fetching the button
                        if(dialog.getWindow() != null && nightMode.equals("1")){
                            // In night mode the dialog background comes from the theme's
                            // alertbackground attribute and the positive button text turns white.
                            final TypedValue value2 = new TypedValue();
                            getActivity().getTheme().resolveAttribute(R.attr.alertbackground, value2, true);
                            colorFromTheme = value2.data;
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            (dialog.getButton(DialogInterface.BUTTON_POSITIVE)).setTextColor(Color.WHITE);
                        }

                    }

                }
            });

        }else{
            // Records that this user opened the story. Success and failure are both ignored, so a
            // failed call changes nothing on screen.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-host.example/telriza/hikayeOkumaEkle.php",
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

                    Map<String, String> params = new HashMap<>();

                    params.put("kisi_id", kisiid);
                    params.put("hikaye_id", hikayeid);
                    return params;

                }

            };
            // An initial timeout of 0 ms with Volley's default retry count and backoff multiplier.
            // The same policy is used for the reply and like requests.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
        }



        // This listener is attached even when the first heart is hidden and non-clickable. The
        // toggle follows the same rules as the second heart above.
        kalpbir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(begeni.equals("0")){
                    sendBegeni();
                    kalpbir.setImageResource(R.drawable.heart_story_fill);
                    begeni = "1";
                    begendiMi = "1";
                }else{
                    sendBegeni();
                    kalpbir.setImageResource(R.drawable.heart_story);
                    begeni = "0";
                    begendiMi = "2";
                }
            }
        });



        messageEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Any text in the reply box holds the story so it does not run out while typing.
                // Clearing the box lets it run again.
                if(!messageEdit.getText().toString().equals("")){

                    pauseProgress = "1";


                }else{
                    pauseProgress = "0";

                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Taps within 500 ms of lastClickTime are ignored. The value is compared here but
                // is not updated anywhere in this class.
                if(SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }


                // Connected() must run first, because it refreshes the isConnected field checked
                // on the next line.
                Connected();
                if(isConnected){
                    message = messageEdit.getText().toString().trim();
                    // A message that is only whitespace trims to empty and is not sent.
                    if(message.length()==0){

                        sendButton.setFocusable(false);
                        sendButton.setFocusableInTouchMode(false);


                    }else{
                        // Masking runs before sending, so the server only receives the filtered
                        // text. The conversation id and timestamp are fixed here for getParams()
                        // to read.
                        message = WordFilter(message);
                        messageEdit.setText("");
                        messageEdit.requestFocus();
                        Random random = new Random();
                        pickedNumber = random.nextInt(100000000);
                        saatforadapter = getCurrentTimeYeniMesaj();
                        sendMessage();
                        Toast.makeText(getActivity(),getText(R.string.mesajgo).toString(),Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getActivity(),getText(R.string.noi).toString(),Toast.LENGTH_SHORT).show();
                }

            }});



//STORY
        TextView personTimeIki = v.findViewById(R.id.person_time_iki);
        TextView personNameIki = v.findViewById(R.id.person_name_alt_iki);

        personNameIki.setText(username);

        // The current time is formatted in the same pattern used to parse the story time, so both
        // parse the same way. An unparseable or null time falls into the catch and leaves the
        // label unchanged.
        String veri2 = getCurrentTimeYeni();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date conv_olday = null;
        Date conv_simdi = null;
        try {
            conv_olday = simpleDateFormat.parse(time);
            conv_simdi = simpleDateFormat.parse(veri2);
            DateTime dt_olur = new DateTime(conv_olday);
            DateTime dt_simdi = new DateTime(conv_simdi);
            int day_sabanil = Days.daysBetween(dt_olur, dt_simdi).getDays();
            // The age label picks its unit. If a whole day or more has passed, the raw timestamp
            // is shown. Otherwise whole hours are shown, then whole minutes, then a "seconds ago"
            // text. For example, a story posted 2 h 30 min ago shows "2" plus the hours text, and
            // one posted 45 min ago shows "45" plus the minutes text.
            if(day_sabanil>0){
                personTimeIki.setVisibility(View.VISIBLE);
                personTimeIki.setText(time);
            }else{
                // The modulo does not change the result here, because this branch runs only when
                // fewer than 24 hours have passed. The same holds for minutes % 60 below, which
                // runs only under one hour.
                int hours = Hours.hoursBetween(dt_olur, dt_simdi).getHours() % 24;
                if(hours>0){
                    personTimeIki.setVisibility(View.VISIBLE);
                    personTimeIki.setText(hours + " " + getActivity().getText(R.string.saatonce).toString());
                }else{
                    int dakika = Minutes.minutesBetween(dt_olur, dt_simdi).getMinutes() % 60;
                    if(dakika>0){
                        personTimeIki.setVisibility(View.VISIBLE);
                        personTimeIki.setText(dakika + " " +  getActivity().getText(R.string.dakikaonce).toString());
                    }else{
                        personTimeIki.setVisibility(View.VISIBLE);
                        personTimeIki.setText(getActivity().getText(R.string.saniyeleronce).toString());
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if(personTimeIki.getText().toString().equals("13:00")){
            personTimeIki.setVisibility(View.INVISIBLE);
        }


        final ImageView storyImage = v.findViewById(R.id.imageView7);

        final ImageView storyProfileImage = v.findViewById(R.id.imageViewiki);


        // The owner's 120x120 thumbnail is fetched without using the HTTP cache. The callbacks are
        // empty, so a failure just leaves the placeholder.
        Picasso.with(getActivity()).load("https://www.story-host.example/telriza/telrizaProfilPhotos/" + usergelen + "/" + usergelen + "thum.jpg")
                .placeholder(R.drawable.emptyforlist)
                .resize(120, 120)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(storyProfileImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }


                });

        // The story image skips both Picasso's memory cache and the network cache. The progress
        // timer starts only in onSuccess, so if the load fails the spinner stays and the bar never
        // moves.
        Picasso.with(getActivity())
                .load("https://www.story-host.example/telriza/telrizaHikayeler/"+usergelen+"/"+this.hikayeid+".jpg")
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(storyImage, new com.squareup.picasso.Callback() {

                    @Override
                    public void onSuccess() {
                        progressBarCenter.setVisibility(View.GONE);

                        // Advances the story progress bar while it is not paused
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                 // Each unpaused pass adds 1 and sleeps 40 ms. Going from 0 to 101
                                 // therefore takes about 4 s of unpaused time. While paused, the
                                 // loop keeps spinning without sleeping until the flag returns to
                                 // "0" or destroyed is set.
                                 while (progressStatus <= 100 && !destroyed) {
                                     if(pauseProgress.equals("0")){
                                         progressStatus += 1;
                                         try {
                                             Thread.sleep(40);
                                         } catch (InterruptedException e) {
                                             e.printStackTrace();
                                         }

                                         // Views may only be touched on the main thread, so the
                                         // update goes through the Handler. The posted code reads
                                         // progressStatus when it runs, not when it was posted.
                                         handler.post(new Runnable() {
                                             @Override
                                             public void run() {
                                                 progressHori.setProgress(progressStatus);

                                                 // 101 is the value after the final increment that
                                                 // ends the loop, so this marks the story as
                                                 // finished.
                                                 if(progressStatus == 101){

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
                    public void onError() { }


                });


        // Holding a finger on the image pauses the story and lifting it resumes. Returning true
        // consumes ACTION_DOWN, which is required for the ACTION_UP of the same gesture to be
        // delivered here.
        storyImage.setOnTouchListener(new View.OnTouchListener() {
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



        return v;
    }


    public void main(String args[]){
    }

    @Override
    public void onDestroy()
    {
        // Clears the finished flag and ends the progress loop once the fragment is destroyed.
        pauseProgressForHandler = "0";
        // Setting pause and destroyed together stops the increments, and destroyed also ends the
        // loop. The static finished flag is cleared so the next story starts from "0".
        pauseProgress = "1";
        destroyed = true;

        super.onDestroy();

    }

    //SİMDİ SAATİNİ ALIYORUZ
    public String getCurrentTimeYeni() {

        // Returns the current local time as "yyyy-MM-dd HH:mm:ss", the same pattern used to parse
        // the story's time argument.
        long date = System.currentTimeMillis();

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = sdf.format(cal1.getTime());

        return dateString;

    }
    public String getCurrentTimeYeniMesaj() {

        long date = System.currentTimeMillis();

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date);

        // A shorter "dd-MM HH:mm" stamp that is sent as the message's "saat" field. It has no year
        // or seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        String dateString = sdf.format(cal1.getTime());

        return dateString;

    }
    //SİMDİ SAATİNİ ALIYORUZ - bitimi

    private boolean isConnected;
    /**
     * Stores the result in isConnected instead of returning it. An active network that is only
     * connecting also counts as connected.
     */
    private void Connected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    //KUFÜR KONTROLÜ
    public String WordFilter(String input) {
        // Matches are tested against the unchanged input while masks are written into the copy, so
        // overlapping matches are all masked. For example, with "abcd" and a listed word "bc",
        // positions 1 to 2 become '*', giving "a**d".
        StringBuilder stringBuilder = new StringBuilder(input);

        for (int idx = 0; idx < input.length(); ++idx) {
            for (String word : KUFURLER) {

                try {
                    // The match ignores case. When idx + word length runs past the end, substring
                    // throws and the catch skips that word at that position.
                    if ((input.substring(idx, idx + word.length())).equalsIgnoreCase(word)) {
                        for (int cursor = idx; cursor < idx + word.length(); ++cursor) {
                            stringBuilder.setCharAt(cursor, '*');
                        }
                    }
                }catch (Exception e){
                }

            }
        }

        return stringBuilder.toString();
    }

    //SEND BUTONUNA BASINCA GÖNDERME İŞLEMİ
    private void sendMessage() {
        // The message is sent as a chat message to the story owner, prefixed with the story-reply
        // string. The sender's id is also sent as "sagsol". Success is ignored, and only a failure
        // shows a toast.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-host.example/telriza/sendMFotosuzG.php",
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The callback may arrive after the fragment is detached. getActivity() is
                        // then null, so the toast is skipped.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("kisi_id", kisiid);
                params.put("karsi_taraf", usergelen);
                params.put("msg", getText(R.string.hikyanit).toString() + " " + message);
                params.put("saat", saatforadapter);
                params.put("sagsol", kisiid);
                params.put("konusma_id", String.valueOf(pickedNumber));
                params.put("isim", kisiisim);
                params.put("token", usertoken);

                return params;

            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);

    }

    private void sendBegeni() {
        // The same request is used for both like and unlike: it carries the viewer, the owner, the
        // story id, the viewer's name and the token. Both callbacks are empty, so the heart icon
        // changes even if the call fails.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-host.example/telriza/begenHikaye.php",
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

                Map<String, String> params = new HashMap<>();

                params.put("kisi_id_telriza", kisiid);
                params.put("other_user_id", usergelen);
                params.put("hikaye_id", hikayeid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);

                return params;

            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }

    /**
     * Fetches the viewers of this story into the dialog's list. The expected body is an object
     * holding a "telrizaHikayeGoruntulenmeler" array of entries with "kisi_id_telriza" and
     * "isim_nick". No retry policy is set, so Volley's default applies.
     */
    private void goruntulenmelerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.story-host.example/telriza/hikayeGoruntulenmelerAl.php",
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if(gelenlerJsonForBegenenler!=null){

                            try {
                                // Any JSONException, such as a missing array or field, is caught,
                                // leaving the list empty and the spinner visible.
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                                // The list is rebuilt from scratch on each response. Each entry
                                // becomes a BegenilerData holding the viewer's id and name, in
                                // server order.
                                dataArrayForBegeniler = new ArrayList<>();

                                for(int i=0; i<gelenkayitlarForBegenenler.length(); i++){

                                    JSONObject obj = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = obj.getString(TAG_BEGENEN_KISI_ID);
                                    begenen_isim = obj.getString(TAG_BEGENEN_ISIM);

                                    // Save Data To Array List
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);

                                    dataArrayForBegeniler.add(prepare_begeniler);

                                }
                                BegenilerForAdapter begenilerForAdapter = new BegenilerForAdapter(getActivity(), dataArrayForBegeniler);

                                lvForBegeni.setAdapter(begenilerForAdapter);
                                prog.setVisibility(View.GONE);

                            }catch (JSONException e){
                                e.printStackTrace();

                            }


                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The spinner is hidden on failure. The list keeps whatever adapter it
                        // had, which is none for a newly built dialog.
                        prog.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hikaye_id", hikayeid);
                params.put("token", usertoken);

                return params;

            }


        };
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);

    }

    /**
     * Static, so every instance of this fragment shares one value.
     */
    public static long lastClickTime;

}
