/*
 * Shows the notification list for the user whose id, name and token onCreate reads from
 * SharedPreferences. NotilerAl asks the server for 50 entries at a time, and its response listener
 * turns each JSON entry into a NotiDataYeni row whose text is chosen by the entry's begeniMi code,
 * appending it to dataArray. A scroll listener asks for further pages when the bottom row comes
 * into view, steering by the total count the server appends after a fixed marker; the request's
 * error listener winds those paging counters back. onItemClick switches on the id of the clicked
 * view: it either edits or removes the row in place and fires a POST whose reply is ignored, or it
 * starts another screen and finishes this one. An interstitial ad is loaded unless a stored flag
 * turns ads off, and a night-mode preference picks the theme and recolours the profile dialog.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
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
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.apradanas.prismoji.PrismojiManager;
import com.apradanas.prismoji.one.PrismojiOneProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the list's item-click listener in onCreate, so onItemClick gets every click the
 * list reports.
 */
public class Notiler extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Key of the entry array in the JSON reply NotilerAl parses.
     */
    private static final String TAG_ANAKISIM_YORUM = "telrizaBegenenler";

    /**
     * Keys read from each entry with getString. A single missing key throws JSONException and ends
     * parsing for the rest of that page.
     */
    private static final String TAG_KISI_ISIM_YORUM = "isim";
    private static final String TAG_KISI_YORUM = "yorum";
    private static final String TAG_KISI_GELEN_ID = "idgelen";
    /**
     * begeniMi holds the string code that decides which text, and for some codes which title and
     * name suffix, the row gets.
     */
    private static final String TAG_KISI_BEGENI_MI = "begeniMi";
    private static final String TAG_KISI_BASLIK = "baslik";
    private static final String TAG_KISI_SAAT = "saat";
    /**
     * Id carried into each row's hangisiir slot for non-gift rows; textView12 passes it on as
     * hangi_siir or kayitid.
     */
    private static final String TAG_KISI_HANGI_SIIR = "hangi_siir";
    private static final String TAG_KISI_HEDIYE = "hediye";
    private static final String TAG_KISI_HEDIYE_ID= "hediyeid";
    private static final String TAG_KISI_AKTIFMI= "aktifmi";
    /**
     * siirsoz equal to 1 switches codes 1, 14 and 10 to their siirsoz text and blanks the title.
     */
    private static final String TAG_SIIR_SOZ = "siirsoz";
    /**
     * Gift id of the entry being parsed. It is overwritten for each entry and copied into the
     * hangisiir slot of gift rows.
     */
    private String hediyeid;
    /**
     * Gift name for codes 27 and 28. It is assigned only by their lookups and never reset, so it
     * keeps its last value between entries and pages.
     */
    private String hediyeisim;

    private ProgressBar prog;

    private ListView lvForNoti;
    private NotiData coment;
    private TextView bildirim;
    /**
     * Shared by the textView12 branches that open TekSiirForBildirim or SiirYarismasi; the comment
     * branches use a local Intent of the same name instead.
     */
    private Intent intent;

    /**
     * Stored ad flag; the value 1 means no interstitial is loaded. onDestroy reads it again.
     */
    private String reklamkontrol;
    private InterstitialAd gecisReklam;
    /**
     * 0 while this activity lives; onDestroy sets 1 so a late-loading ad is not shown.
     */
    private String adControl = "0";

    /**
     * Mostly scratch fields overwritten for each JSON entry, plus the user's own name, id and
     * token and the ingmi tag set in onCreate.
     */
    private String kisiisim,yorum,ingmi,usertoken,kisiid,idgelen,isimGelenYorum,begenimiyorummu,yorumGelen,baslik,saat,hangiSiir,hediye,aktifmi;
    /**
     * Latest adapter set on the list. It stays null until the first row is added, and onItemClick
     * notifies it after editing dataArray.
     */
    private NotiArrayAdapter adapter;
    private ImageViewRounded  foto;
    /**
     * Written only by Connected(); callers read it right after calling.
     */
    private boolean isConnected;
    /**
     * Total notification count from the last reply that carried one. It stays 0 until then, and
     * paging only runs while it is above 50.
     */
    private int gelenbolumsayi = 0;
    /**
     * Number of the bottom hit on which the final page is requested: the total divided by 50 with
     * integer division, so 130 gives 2.
     */
    private int bolme;
    private String siirsoz;
    /**
     * Offset of the last middle page requested. It starts at 0 and grows by 50; a failed middle
     * page steps it back.
     */
    private int baslangicForileri = 0;
    /**
     * Set to 50 with each middle page and sent as son for it.
     */
    private int sonForileri= 0;
    /**
     * Number of paging bottom hits so far plus one. It is compared with bolme to find the last
     * request, and is decremented when a paged request fails.
     */
    private int kacKerePaging = 1;
    private ProgressBar progressbarr;
    /**
     * Rows in display order. Pages are appended, accepted or thanked rows are replaced at their
     * index, and rejected rows are removed.
     */
    ArrayList<NotiDataYeni> dataArray;
    /**
     * Row under construction, reassigned for every row built or replaced.
     */
    NotiDataYeni prepare_data_noti;
    /**
     * List size whose bottom has already triggered the scroll listener. A failed page resets it to
     * 0 so the same size can trigger again, and NotilerAl scrolls back to it after rebuilding the
     * adapter.
     */
    private int preLast;
    /**
     * 1 once the final page has been requested, after which bottom hits only hide the footer; a
     * failure of that request sets it back to 0.
     */
    private String bitir ="0";
    /**
     * Dialog background colour resolved from the theme in night mode.
     */
    private int colorFromTheme;
    /**
     * Raw text of the latest page reply, marker and count included.
     */
    private String gelenlerJson = null;
    private JSONArray gelenyorumlar = null;
    /**
     * Static, so the 500 ms tap window in profilFotoGoster is shared by all instances and survives
     * the screen being recreated.
     */
    public static long lastClickTime = 0;

    /**
     * Night-mode preference, read once in onCreate. Only the exact value 1 counts as night mode,
     * both for the theme and for the profile dialog colours.
     */
    private String nightMode;




    /**
     * Order matters here: the theme is set before super.onCreate and setContentView so the layout
     * inflates with it. The user id, name and token are read before the first NotilerAl, whose
     * request parameters use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences shared_night_mode = getSharedPreferences("nightmode", MODE_PRIVATE);

        nightMode = shared_night_mode.getString("nightmode", "0");

        // Any stored value other than exactly 1, including the default 0, keeps the day theme.
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.notiler_main);

        // Installs the emoji provider before any row exists; rows are only built when the first
        // reply arrives.
        PrismojiManager.install(new PrismojiOneProvider());


        Telriza telriza = ((Telriza) getApplication());
        // Get the notification manager
        NotificationManager mNotification = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the posted notification with id 2 when this screen opens.
        mNotification.cancel(2);

        // Stored user name, sent as isim with the accept, reject and thank requests; an empty
        // string when nothing is stored.
        SharedPreferences prefISimi = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = prefISimi.getString("isim","");

        // Token sent with every request this screen makes.
        SharedPreferences prefusertoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = prefusertoken.getString("usertoken","");

        SharedPreferences shared_reklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        // The empty-string default counts as ads on, since only 1 turns them off.
        reklamkontrol = shared_reklam.getString("reklam","");

        // Created even with ads off, but only loaded and given a listener when the flag is not 1.
        gecisReklam = new InterstitialAd(this);
        gecisReklam.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        if (!reklamkontrol.equals("1")) {
            AdRequest adr = new AdRequest.Builder().build();
            gecisReklam.loadAd(adr);
            // Shows the ad as soon as it has loaded, unless onDestroy has already marked this
            // screen as gone.
            gecisReklam.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // adControl is 0 for the life of the activity, so this check only blocks an ad
                    // that loads after onDestroy.
                    if (adControl.equals("0")) {
                        if (gecisReklam.isLoaded()) {
                            gecisReklam.show();
                        }
                    }
                }
                @Override
                public void onAdClosed() {

                }
            });


        }




        // Created before any request so the response listener and onItemClick always find a list,
        // possibly empty.
        dataArray = new ArrayList<>();

        lvForNoti = findViewById(R.id.lvforbildirim);

        // Footer spinner for paging, hidden until a later page is requested.
        progressbarr = findViewById(R.id.progressbar);
        progressbarr.setVisibility(View.INVISIBLE);

        // Drives paging: each time the bottom row comes into view at a new list size, at most one
        // further page is requested, and preLast remembers the size that already triggered.
        lvForNoti.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (!(lvForNoti.getId() == R.id.lvforbildirim)) {
                    return;
                }

                // Rows up to and including the last visible one. This equals totalItemCount
                // exactly when the bottom row is on screen, which also holds when every row fits
                // on screen without scrolling.
                final int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // onScroll fires repeatedly while the bottom stays visible; comparing against
                    // preLast keeps each list size from triggering more than once.
                    if (preLast != lastItem) {
                        // Only a server total above 50 means more than one page exists. Otherwise
                        // the position is just recorded and nothing is loaded.
                        if (gelenbolumsayi > 50) {
                            progressbarr.setVisibility(View.VISIBLE);
                            // Recorded before the request so further onScroll calls at this size
                            // are ignored while the page loads.
                            preLast = lastItem;
                            // kacKerePaging equal to bolme means this bottom hit sends the last
                            // request. With a total of 130, bolme is 2: the first hit (count 1)
                            // asks for 50,50, the second (count 2) asks for 100,130 and sets
                            // bitir, and the third only hides the footer. With a total of 60,
                            // bolme is 1 and the first hit goes straight to 50,60.
                            if (kacKerePaging == bolme) {
                                // Nothing is requested once the offset has reached the total; the
                                // footer stays visible in that case.
                                if (baslangicForileri == gelenbolumsayi) {
                                }else {
                                    // The last request starts one page past the current offset and
                                    // passes the total count as son instead of 50;
                                    // baslangicForileri itself is not advanced.
                                    NotilerAl(""+(baslangicForileri+50), ""+gelenbolumsayi);
                                    // Set after the request so every later bottom hit, now past
                                    // bolme, takes the bitir branch and only hides the footer.
                                    bitir ="1";



                                }
                            }else {
                                // After the final request, hits past bolme only undo the spinner
                                // shown above.
                                if (bitir.equals("1")) {
                                    progressbarr.setVisibility(View.INVISIBLE);
                                }else {
                                    // Middle pages move the offset on by 50 and always ask for 50
                                    // entries. For example, offset 0 becomes 50 and the request is
                                    // 50,50.
                                    baslangicForileri = baslangicForileri + 50;
                                    sonForileri = 50;
                                    NotilerAl(""+baslangicForileri, ""+sonForileri);
                                }
                            }
                            // Counts every paging bottom hit, including those that only hide the
                            // footer. The error listener decrements it when a paged request fails.
                            kacKerePaging++;
                        }else {
                            // Below the paging threshold, the size is recorded so onScroll stops
                            // rechecking it.
                            preLast = lastItem;
                        }
                    }
                }



            }
        });




        // Main spinner, shown until the first reply arrives; both the response and error listeners
        // hide it.
        prog = findViewById(R.id.progressBar2);
        prog.setVisibility(View.VISIBLE);

        // Shows the empty-state text when the reply says there are no notifications.
        bildirim = findViewById(R.id.bildirim);


                // User id, sent as kisi_id or kisi_id_telriza and compared with each entry's
                // idgelen so that entries from the user's own id get no row.
                SharedPreferences pref = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
                kisiid = pref.getString("poemiano","");





                // The ingmikontrol resource decides the tag: the exact text tr gives tr, and
                // anything else gives ing.
                CharSequence ingmikontrol = getText(R.string.ingmikontrol);
                if (ingmikontrol.equals("tr")) {
                    ingmi = "tr";
                }else {
                    ingmi = "ing";
                }


                // Clicks go to onItemClick, which dispatches on the clicked view's id.
                lvForNoti.setClickable(true);
                lvForNoti.setOnItemClickListener(this);


        // Title from a string resource, plus the up arrow that onSupportNavigateUp handles.
        setTitle(getText(R.string.bildirimbaslik).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // First page: offset 0, 50 entries. Its reply sets the total count that the scroll
        // listener pages by.
        NotilerAl("0", "50");


    }
    /**
     * Runs the default back handling, then starts MainActivity and finishes, so backing out of
     * this screen leads to MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent anaSayfa = new Intent();
        anaSayfa = new Intent(this, MainActivity.class);
        startActivity(anaSayfa);
        finish();
    }

    /**
     * The up arrow goes to MainActivity the same way back does, and returns false after starting
     * it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent anaSayfa = new Intent();
        anaSayfa = new Intent(this, MainActivity.class);
        startActivity(anaSayfa);
        finish();
        return false;
    }

    /**
     * Long toast centred on the screen; every call in this class passes the noi string.
     */
    private void displayToast(String message){
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Dispatches on the id of the view the list passes in. i indexes dataArray, the list the rows
     * come from, so each branch reads the row at i; ids not listed do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        int ID = view.getId();
        switch (ID) {
            // Passes the row's sender id and name so the dialog can load that photo and open that
            // profile.
            case R.id.imageView12:
                profilFotoGoster(view, dataArray.get(i).getKisiid(),dataArray.get(i).getIsim());
                break;
            // Accept action. What it does depends on whether the row text equals grupekle (code
            // 50), equals adliduel (code 98), or is anything else.
            case R.id.textView53:

                // Equality with grupekle identifies a code 50 row. Accepting rewrites it in place
                // to the katildi text used by code 51 before the server has answered, so the row
                // shows as accepted even if the request then fails.
                if (dataArray.get(i).getYazi().equals(getText(R.string.grupekle).toString())) {
                    // Rows are rebuilt field by field rather than edited. Any field added to
                    // NotiDataYeni must also be copied here and in the other rebuilds, or the new
                    // row carries it unset.
                    prepare_data_noti = new NotiDataYeni();
                    prepare_data_noti.setYazi(getText(R.string.katildi).toString());
                    prepare_data_noti.setIsim(dataArray.get(i).getIsim());
                    prepare_data_noti.setBaslik(dataArray.get(i).getBaslik());
                    prepare_data_noti.setSaat(dataArray.get(i).getSaat());
                    prepare_data_noti.setKisiid(dataArray.get(i).getKisiid());
                    prepare_data_noti.setComment(dataArray.get(i).getComment());
                    prepare_data_noti.setHangisiir(dataArray.get(i).getHangisiir());
                    prepare_data_noti.setHediyemi(dataArray.get(i).getHediyemi());
                    prepare_data_noti.setHediye(dataArray.get(i).getHediye());
                    prepare_data_noti.setAktifmi(dataArray.get(i).getAktifmi());
                    dataArray.set(i, prepare_data_noti);
                    adapter.notifyDataSetChanged();

                    // Read after the replacement; the copy keeps the same kisiid, so this is the
                    // sender's id either way.
                    String karsiid = dataArray.get(i).getKisiid();

                    // Sends the sender's id with this user's id, name and token. Both listeners
                    // are empty, so the reply and any error are dropped and the local change
                    // stays.
                    StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/telriza/takipKabulsohbetG.php", new Response.Listener<String>() {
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
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("karsi_taraf", karsiid);
                            params.put("kisi_id_telriza", kisiid);
                            params.put("isim", kisiisim);
                            params.put("token", usertoken);
                            return params;
                        }
                    };
                    // Passes a timeout value of 0 with Volley's default retry count and backoff
                    // multiplier; each action request in this class uses this same policy.
                    request.setRetryPolicy(new DefaultRetryPolicy(


                            0,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    // Queued through MySingleton; onItemClick returns without waiting for it.
                    MySingleton.getmInstance(Notiler.this).addToRequestque(request);


                }else if (dataArray.get(i).getYazi().equals(getText(R.string.adliduel).toString())) {


                    // Code 98 rows do not call the server here. The sender's id goes to
                    // CreateWallpaperPoemDuelNoti as other_kisi_id, and this screen finishes.
                    String other_kisi_id = dataArray.get(i).getKisiid();

                    Intent intent2 = new Intent();
                    intent2 = new Intent(Notiler.this, CreateWallpaperPoemDuelNoti.class);
                    intent2.putExtra("other_kisi_id", other_kisi_id);
                    startActivity(intent2);
                    finish();




                }else {
                    // Any row that is neither a code 50 nor a code 98 row lands here. Its text
                    // becomes adlitakipediyor, the code 4 text, and kabulet posts an acceptance
                    // for the sender's id.
                    prepare_data_noti = new NotiDataYeni();
                    prepare_data_noti.setYazi(getText(R.string.adlitakipediyor).toString());
                    prepare_data_noti.setIsim(dataArray.get(i).getIsim());
                    prepare_data_noti.setBaslik(dataArray.get(i).getBaslik());
                    prepare_data_noti.setSaat(dataArray.get(i).getSaat());
                    prepare_data_noti.setKisiid(dataArray.get(i).getKisiid());
                    prepare_data_noti.setComment(dataArray.get(i).getComment());
                    prepare_data_noti.setHangisiir(dataArray.get(i).getHangisiir());
                    prepare_data_noti.setHediyemi(dataArray.get(i).getHediyemi());
                    prepare_data_noti.setHediye(dataArray.get(i).getHediye());
                    prepare_data_noti.setAktifmi(dataArray.get(i).getAktifmi());
                    dataArray.set(i, prepare_data_noti);
                    adapter.notifyDataSetChanged();


                    // Called after the replacement; the copy keeps kisiid, so the same id is sent.
                    kabulet(dataArray.get(i).getKisiid());
                }
                break;
            // Thank action for a row.
            case R.id.textView83:
                // The comment field doubles as the thanked marker. Only rows whose comment is not
                // exactly tesekkuredildi can be thanked, and code 27 rows are built with it
                // already set, so tapping this view on them does nothing.
                if (!dataArray.get(i).getComment().equals("tesekkuredildi")) {


                    // Copies every field but sets the comment to the marker, so the row reads as
                    // thanked from now on.
                    prepare_data_noti = new NotiDataYeni();
                    prepare_data_noti.setYazi(dataArray.get(i).getYazi());
                    prepare_data_noti.setIsim(dataArray.get(i).getIsim());
                    prepare_data_noti.setBaslik(dataArray.get(i).getBaslik());
                    prepare_data_noti.setSaat(dataArray.get(i).getSaat());
                    prepare_data_noti.setKisiid(dataArray.get(i).getKisiid());
                    // The marker is set before the request goes out, so a second tap does nothing
                    // even while the first request is still pending.
                    prepare_data_noti.setComment("tesekkuredildi");
                    prepare_data_noti.setHangisiir(dataArray.get(i).getHangisiir());
                    prepare_data_noti.setHediyemi(dataArray.get(i).getHediyemi());
                    prepare_data_noti.setHediye(dataArray.get(i).getHediye());
                    prepare_data_noti.setAktifmi(dataArray.get(i).getAktifmi());
                    dataArray.set(i, prepare_data_noti);
                    adapter.notifyDataSetChanged();

                    // For gift rows, hangisiir holds the gift id rather than a poem id, so the
                    // second argument reaches the server as hediyeid; the row's saat is sent with
                    // it.
                    tesekkuret(dataArray.get(i).getKisiid(), dataArray.get(i).getHangisiir(), dataArray.get(i).getSaat());

                }
                break;
            // Reject or dismiss action. The endpoint depends on the row text; online, the row is
            // always removed locally, and offline nothing changes apart from a toast.
            case R.id.textView54:

                // Connected only sets isConnected, so it must run before the field is read.
                Connected();
                if (isConnected) {

                    // Sender's id, captured before the row is removed below.
                    String karsiid = dataArray.get(i).getKisiid();
                    // Code 50 rows are rejected through reddetoda.php, code 98 rows through
                    // reddetduel.php and all others through kayitsil. All three send the sender's
                    // id as karsi_taraf.
                    if (dataArray.get(i).getYazi().equals(getText(R.string.grupekle).toString())) {
                        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/telriza/reddetoda.php", new Response.Listener<String>() {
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
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("karsi_taraf", karsiid);
                                params.put("kisi_id_telriza", kisiid);
                                params.put("isim", kisiisim);
                                params.put("token", usertoken);
                                return params;
                            }
                        };
                        request.setRetryPolicy(new DefaultRetryPolicy(


                                0,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        MySingleton.getmInstance(Notiler.this).addToRequestque(request);

                    }else if (dataArray.get(i).getYazi().equals(getText(R.string.adliduel).toString())) {


                        // Same parameters as the code 50 rejection, but posted to the duel
                        // endpoint; the reply is ignored.
                        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/telriza/reddetduel.php", new Response.Listener<String>() {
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
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("karsi_taraf", karsiid);
                                params.put("kisi_id_telriza", kisiid);
                                params.put("isim", kisiisim);
                                params.put("token", usertoken);
                                return params;
                            }
                        };
                        request.setRetryPolicy(new DefaultRetryPolicy(


                                0,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        MySingleton.getmInstance(Notiler.this).addToRequestque(request);


                    }else {
                        // The follow rejection sends no name, only the two ids and the token.
                        kayitsil(dataArray.get(i).getKisiid());
                    }

                    // Removed right after queueing, before any reply, so the row is gone even if
                    // the server call fails. i is still valid here because nothing earlier in this
                    // call changed the list's size.
                    dataArray.remove(i);
                    adapter.notifyDataSetChanged();
                } else {

                    // Offline: the row and the server are left untouched.
                    displayToast(getText(R.string.noi).toString());

                }
                break;

            // Opens the screen a row points to, but only while a network is available.
            case R.id.textView12:

                Connected();
                if (isConnected) {
                    // The row text alone decides where to go. Tests use contains rather than
                    // equals and run in order, so a text that includes an earlier-tested string
                    // takes that earlier branch; a text that matches nothing does nothing.
                    String begenmi = dataArray.get(i).getYazi();

                    // gonderibegendi rows (code 1 outside siirsoz) open TekSiirForBildirim with
                    // the row's hangisiir as hangi_siir, and this screen finishes.
                    if (begenmi.contains(getText(R.string.gonderibegendi).toString())) {
                        String hangisiir = dataArray.get(i).getHangisiir();
                        // The field intent is reused; finish() below means back from
                        // TekSiirForBildirim does not return to this list.
                        intent = new Intent(Notiler.this, TekSiirForBildirim.class);
                        intent.putExtra("hangi_siir", hangisiir);
                        startActivity(intent);
                        finish();

                    }
                    else if (begenmi.contains(getText(R.string.gonderirepoemledinoti).toString())) {
                        String hangisiir = dataArray.get(i).getHangisiir();
                        intent = new Intent(Notiler.this, TekSiirForBildirim.class);
                        intent.putExtra("hangi_siir", hangisiir);
                        startActivity(intent);
                        finish();

                    }

                    else if (begenmi.contains(getText(R.string.sizietiketledinoti).toString())) {


                    }

                    else if (begenmi.contains(getText(R.string.kitapbegendi).toString())) {


                    }

                    else if (begenmi.contains(getText(R.string.pstarekledi).toString())) {

                        // pstarekledi rows (code 55) open SiirYarismasi with no extras.
                        intent = new Intent(Notiler.this, SiirYarismasi.class);
                        startActivity(intent);
                        finish();

                    }

                    else if (begenmi.contains(getText(R.string.adlifavoriek).toString())) {
                        String hangisiir = dataArray.get(i).getHangisiir();
                        intent = new Intent(Notiler.this, TekSiirForBildirim.class);
                        intent.putExtra("hangi_siir", hangisiir);
                        startActivity(intent);
                        finish();

                    }




                    else if (begenmi.contains(getText(R.string.gonderiyorum).toString() +": ")) {

                        // Records where YorumYap was opened from. commit writes synchronously, so
                        // the value is stored before the activity starts.
                        SharedPreferences.Editor shared_neredenGeldik = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
                        shared_neredenGeldik.putString("nereden", "notilerYorumdan");
                        shared_neredenGeldik.commit();

                        String hangisiir = dataArray.get(i).getHangisiir();
                        Intent intent = new Intent(Notiler.this, YorumYap.class);
                        intent.putExtra("isim", dataArray.get(i).getIsim());
                        intent.putExtra("yorum", getText(R.string.yorumlar).toString());
                        intent.putExtra("kayitid", hangisiir);
                        intent.putExtra("gelenbaslik", dataArray.get(i).getBaslik());
                        // Comment rows and comment-like rows pass 1 here; the reply branch below
                        // passes 0 with otherwise the same extras.
                        intent.putExtra("benim_siirim_mi", "1");
                        intent.putExtra("hangi_siir", hangisiir);
                        startActivity(intent);
                        finish();

                    } else if (begenmi.contains(getText(R.string.yorumbegendi).toString())) {

                        SharedPreferences.Editor shared_neredenGeldik = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
                        shared_neredenGeldik.putString("nereden", "notilerYorumdan");
                        shared_neredenGeldik.commit();

                        String hangisiir = dataArray.get(i).getHangisiir();
                        Intent intent = new Intent(Notiler.this, YorumYap.class);
                        intent.putExtra("isim", dataArray.get(i).getIsim());
                        intent.putExtra("yorum", getText(R.string.yorumlar).toString());
                        intent.putExtra("kayitid", hangisiir);
                        intent.putExtra("gelenbaslik", dataArray.get(i).getBaslik());
                        intent.putExtra("benim_siirim_mi", "1");
                        intent.putExtra("hangi_siir", hangisiir);
                        startActivity(intent);
                        finish();

                    } else if (begenmi.contains(getText(R.string.yorumyanit).toString()+": ")) {

                        SharedPreferences.Editor shared_neredenGeldik = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
                        shared_neredenGeldik.putString("nereden", "notilerYorumdan");
                        shared_neredenGeldik.commit();

                        String hangisiir = dataArray.get(i).getHangisiir();
                        Intent intent = new Intent(Notiler.this, YorumYap.class);
                        intent.putExtra("isim", dataArray.get(i).getIsim());
                        intent.putExtra("yorum", getText(R.string.yorumlar).toString());
                        intent.putExtra("kayitid", hangisiir);
                        intent.putExtra("gelenbaslik", dataArray.get(i).getBaslik());
                        // Replies (code 9) pass 0 here, while comment and comment-like rows pass
                        // 1.
                        intent.putExtra("benim_siirim_mi", "0");
                        intent.putExtra("hangi_siir", hangisiir);
                        startActivity(intent);
                        finish();

                    }  else if (begenmi.contains(getText(R.string.fotoonay).toString() )) {
                        // fotoonay rows (code 12) open the same single-item screen as likes, using
                        // hangisiir.
                        String hangisiir = dataArray.get(i).getHangisiir();
                        intent = new Intent(Notiler.this, TekSiirForBildirim.class);
                        intent.putExtra("hangi_siir", hangisiir);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    // Offline: shows the noi toast and opens nothing.
                    displayToast(getText(R.string.noi).toString());
                }

                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Forwards the resume to IronSource after the framework call.
        IronSource.onResume(this);

    }
    @Override
    public void onPause() {
        super.onPause();

        // Forwards the pause to IronSource after the framework call.
        IronSource.onPause(this);

    }


    /**
     * Posts a rejection of the given sender. Unlike the accept requests, it sends no name, only
     * both ids and the token; the reply and errors are ignored.
     */
    private void kayitsil(final String karsiTaraf) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/telriza/takipReddetG.php", new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<String, String>();
                // karsiTaraf is the sender's id; kisiid is this user's id, read in onCreate.
                params.put("karsi_taraf", karsiTaraf);
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(


                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(Notiler.this).addToRequestque(request);



    }
    /**
     * Posts an acceptance for karsiTaraf with this user's id, name and token. onItemClick uses it
     * for rows that are neither code 50 nor code 98, and the reply and errors are ignored.
     */
    private void kabulet(final String karsiTaraf) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/telriza/takipKabulG.php", new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("karsi_taraf", karsiTaraf);
                params.put("kisi_id_telriza", kisiid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(


                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(Notiler.this).addToRequestque(request);



    }
    /**
     * Posts a thank-you for a gift: the sender's id, this user's id and name, the gift id, the
     * row's saat and the token. The reply is ignored, and the row has already been marked thanked
     * locally.
     */
    private void tesekkuret(final String otheruser, final String hediyeid, final String saatgiden) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/telriza/tesekkuretG.php", new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("karsi_taraf", otheruser);
                params.put("kisi_id_telriza", kisiid);
                params.put("isim", kisiisim);
                // hediyeid here is the parameter, which shadows the field of the same name, so the
                // value sent is the one onItemClick passed in, not the last parsed entry's.
                params.put("hediyeid", hediyeid);
                params.put("saat", saatgiden);
                params.put("token", usertoken);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(


                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(Notiler.this).addToRequestque(request);



    }
    /**
     * Refreshes isConnected from the active network; it returns nothing, so callers read the field
     * afterwards.
     */
    private void Connected() {
        ConnectivityManager cconnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cconnectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, and no active network gives
        // false.
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    /**
     * Shows a dialog with the sender's profile photo, a button that opens their profile and a
     * button that just closes it. Night mode recolours the dialog after it is shown.
     */
    public void profilFotoGoster(final View v, final String kisi_id_foto, final String kisi_isim) {



        // Runs before the tap check, so the keyboard is hidden even for taps that are ignored.
        hideKeyboard(Notiler.this);



        // Taps inside the window return before any dialog is built.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        // Updated only when a dialog is about to be built, so a burst of taps produces a single
        // dialog.
        lastClickTime = SystemClock.elapsedRealtime();


        AlertDialog.Builder builder = new AlertDialog.Builder(Notiler.this);
        String kpt = getText(R.string.kpt).toString();
        String profil = getText(R.string.profil).toString();

        LayoutInflater inflater = (LayoutInflater) Notiler.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent and handed to the builder below; foto is kept in a field so
        // Picasso can fill it.
        View view = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto = view.findViewById(R.id.imageView3);

        // The id is used twice in the URL, as folder and as file name. Both the memory and network
        // caches are bypassed so a changed photo is fetched again; the image is cropped to 496 by
        // 496 and the callbacks are empty.
        Picasso.with(Notiler.this).load("https://api.example/telriza/telrizaProfilPhotos/" + kisi_id_foto +"/" + kisi_id_foto +".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });


        // The profile button opens KisiProfilYeni for the same id and name.
        builder.setNeutralButton(profil, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {


                // Tells the profile screen it was opened from here. commit writes synchronously,
                // so the value is stored before startActivity.
                SharedPreferences.Editor shared_profil_dan_geldik = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                shared_profil_dan_geldik.putString("profilgecis", "notiden");
                shared_profil_dan_geldik.commit();

                Intent intent = new Intent(Notiler.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", kisi_id_foto);
                intent.putExtra("kisi_isim", kisi_isim);
                startActivity(intent);
                // This screen finishes, so it does not stay behind the profile.
                finish();
            }
        });


        // The kpt button has an empty listener; pressing it only lets the dialog close.
        builder.setPositiveButton(kpt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });





        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // Shown before restyling, because AlertDialog returns its buttons from getButton only once
        // it has been shown.
        alertDialog.show();

        // getWindow can return null, in which case the restyling is skipped.
        if (alertDialog.getWindow()!=null) {

            // In day mode the dialog keeps its default look.
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                // Resolves the alertbackground attribute of the current theme, the night theme set
                // in onCreate; true follows references, and data is then used as the colour.
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;

                alertDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(colorFromTheme));
                Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button btnNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Below API level 20 (KITKAT_WATCH) the button text is set to black, from that
                // level up to white.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    btnPositive.setTextColor(Color.BLACK);
                    btnNeutral.setTextColor(Color.BLACK);
                }else {
                    btnPositive.setTextColor(Color.WHITE);
                    btnNeutral.setTextColor(Color.WHITE);


                }
            }
        }
    }
    /**
     * Static so it can serve any Activity. It hides the soft keyboard through the window token of
     * whichever view has focus.
     */
    public static void  hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new unattached View stands in so there is still a view to ask
        // for a token.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }




    /**
     * Requests one slice of notifications for this user, with baslangic and son as given: 0 and 50
     * first, then the next offset and 50 for middle pages, and the offset with the total count for
     * the last. The reply updates the paging counters and appends rows; the error listener undoes
     * the counter changes the scroll listener made.
     */
    private void NotilerAl(final String baslangic, final String son) {
        StringRequest sr = new StringRequest(Request.Method.POST,"https://api.example/telriza/notilerPagingHediyeliGS.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {



                // The footer spinner is hidden as soon as any reply arrives, whether or not it
                // parses.
                progressbarr.setVisibility(View.INVISIBLE);
                // Kept whole; the JSON parse below uses this same text.
                gelenlerJson = response;


                // the part after the "45567787" marker holds the total count, or "bitti"
                String results[] = response.split("45567787");
                // Example: a reply ending in the marker followed by 130 yields 130. A reply with
                // no marker, or one that ends right after it, splits into one piece because
                // trailing empty pieces are dropped, so s becomes bitti and the stored count is
                // kept.
                String s = results.length > 1 ? results[1] : "bitti";

                if (!s.equals("bitti")) {
                    // Reset first, so a count that fails to parse leaves 0, which stops scroll
                    // paging, rather than the previous reply's count.
                    gelenbolumsayi = 0;
                    try {
                        // parseInt rejects anything but an optionally signed decimal int,
                        // including surrounding spaces; that is the NumberFormatException case.
                        gelenbolumsayi = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        System.out.println("Could not parse " + e);
                    }

                    // A count of 50 or less leaves bolme untouched; the scroll listener only uses
                    // bolme while the count is above 50.
                    if (gelenbolumsayi > 50) {
                        // Integer division: 130 gives 2, 100 gives 2, 60 gives 1.
                        bolme = gelenbolumsayi / 50;
                    }
                }




                if (gelenlerJson != null) {
                    // Exact match on the empty-list reply. The split above has already produced
                    // bitti for it, so the count is kept; only the empty-state text is set and no
                    // row is added.
                    if (gelenlerJson.equals("NOMESSAGE45567787bitti")) {
                        prog.setVisibility(View.INVISIBLE);
                        bildirim.setText(getText(R.string.bildirim).toString());


                    } else {
                        prog.setVisibility(View.INVISIBLE);
                        try {
                            // Any JSONException, including one missing key in a single entry,
                            // jumps to the catch. Rows added before it stay in dataArray and on
                            // screen, and the scroll-back below is skipped.
                            JSONObject jsonObj = new JSONObject(gelenlerJson);


                            // The entry array key must be present, or the whole page adds nothing.
                            gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM_YORUM);

                            // Each entry is read fully into the shared fields before its code is
                            // tested, so any branch can use any of them.
                            for (int i = 0; i < gelenyorumlar.length(); i++) {

                                JSONObject c = gelenyorumlar.getJSONObject(i);


                                isimGelenYorum = c.getString(TAG_KISI_ISIM_YORUM);
                                yorumGelen = c.getString(TAG_KISI_YORUM);
                                idgelen = c.getString(TAG_KISI_GELEN_ID);
                                begenimiyorummu = c.getString(TAG_KISI_BEGENI_MI);
                                baslik = c.getString(TAG_KISI_BASLIK);
                                saat = c.getString(TAG_KISI_SAAT);
                                hangiSiir = c.getString(TAG_KISI_HANGI_SIIR);
                                hediyeid = c.getString(TAG_KISI_HEDIYE_ID);
                                hediye = c.getString(TAG_KISI_HEDIYE);
                                aktifmi = c.getString(TAG_KISI_AKTIFMI);
                                siirsoz = c.getString(TAG_SIIR_SOZ);


                                // Entries whose idgelen equals this user's id are skipped without
                                // a row.
                                if (!idgelen.equals(kisiid)) {




                                    // Each code picks its row text from a string resource, and a
                                    // code with no branch here adds no row. Gift codes put the
                                    // gift id, not hangi_siir, into the hangisiir slot.
                                    if (begenimiyorummu.equals("1")) {

                                        // Code 1 with siirsoz 1 gets the sozunuzubegendi text and
                                        // an empty title; without it, the row gets gonderibegendi
                                        // and the entry's title.
                                        if (siirsoz.equals("1")) {

                                            prepare_data_noti = new NotiDataYeni();
                                            prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                            prepare_data_noti.setBaslik("");
                                            prepare_data_noti.setYazi(getText(R.string.sozunuzubegendi).toString());
                                            prepare_data_noti.setComment(yorumGelen);
                                            prepare_data_noti.setSaat(saat);
                                            prepare_data_noti.setKisiid(idgelen);
                                            prepare_data_noti.setHangisiir(hangiSiir);
                                            prepare_data_noti.setHediyemi("0");
                                            prepare_data_noti.setHediye(hediye);
                                            prepare_data_noti.setAktifmi(aktifmi);

                                            dataArray.add(prepare_data_noti);
                                            // A new adapter is built and set after every added
                                            // row, and the field keeps the last one, which
                                            // onItemClick notifies after its edits.
                                            adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                            lvForNoti.setAdapter(adapter);



                                        }else {

                                            // gonderibegendi is the text textView12 tests first,
                                            // opening TekSiirForBildirim for the row's hangisiir.
                                            prepare_data_noti = new NotiDataYeni();
                                            prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                            prepare_data_noti.setBaslik(baslik);
                                            prepare_data_noti.setYazi(getText(R.string.gonderibegendi).toString());
                                            prepare_data_noti.setComment(yorumGelen);
                                            prepare_data_noti.setSaat(saat);
                                            prepare_data_noti.setKisiid(idgelen);
                                            prepare_data_noti.setHangisiir(hangiSiir);
                                            prepare_data_noti.setHediyemi("0");
                                            prepare_data_noti.setHediye(hediye);
                                            prepare_data_noti.setAktifmi(aktifmi);
                                            dataArray.add(prepare_data_noti);
                                            adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                            lvForNoti.setAdapter(adapter);

                                        }
                                    }


                                    else if (begenimiyorummu.equals("14")) {

                                        // Code 14 splits on siirsoz the same way as code 1, with
                                        // the super-like texts.
                                        if (siirsoz.equals("1")) {

                                            // Unlike most rows, this name gets no trailing space.
                                            prepare_data_noti = new NotiDataYeni();
                                            prepare_data_noti.setIsim(isimGelenYorum);
                                            prepare_data_noti.setBaslik("");
                                            prepare_data_noti.setYazi(getText(R.string.sozunuzusuperlike).toString());
                                            prepare_data_noti.setComment(yorumGelen);
                                            prepare_data_noti.setSaat(saat);
                                            prepare_data_noti.setKisiid(idgelen);
                                            prepare_data_noti.setHangisiir(hangiSiir);
                                            prepare_data_noti.setHediyemi("0");
                                            prepare_data_noti.setHediye(hediye);
                                            prepare_data_noti.setAktifmi(aktifmi);
                                            dataArray.add(prepare_data_noti);
                                            adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                            lvForNoti.setAdapter(adapter);

                                        }else {

                                            prepare_data_noti = new NotiDataYeni();
                                            prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                            prepare_data_noti.setBaslik(baslik);
                                            prepare_data_noti.setYazi(getText(R.string.gonderibegendisuper).toString());
                                            prepare_data_noti.setComment(yorumGelen);
                                            prepare_data_noti.setSaat(saat);
                                            prepare_data_noti.setKisiid(idgelen);
                                            prepare_data_noti.setHangisiir(hangiSiir);
                                            prepare_data_noti.setHediyemi("0");
                                            prepare_data_noti.setHediye(hediye);
                                            prepare_data_noti.setAktifmi(aktifmi);
                                            dataArray.add(prepare_data_noti);
                                            adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                            lvForNoti.setAdapter(adapter);

                                        }
                                    }



                                    else if (begenimiyorummu.equals("15")) {


                                        // Codes 15, 48 and 47 keep the entry's title and differ
                                        // only in text. Of their texts, only the code 47 one is
                                        // tested by name in textView12.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.gonderirepoembegendinotis).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    }

                                    else if (begenimiyorummu.equals("48")) {


                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.gonderirepoembegendinoti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    }

                                    else if (begenimiyorummu.equals("47")) {


                                        // gonderirepoemledinoti rows are opened in
                                        // TekSiirForBildirim by textView12.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.gonderirepoemledinoti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    }




                                    else if (begenimiyorummu.equals("66")) {


                                        // sizietiketledinoti rows match a textView12 branch that
                                        // opens nothing.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.sizietiketledinoti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    }else if (begenimiyorummu.equals("99")) {


                                        // Codes 99, 95, 97 and 96 differ only in text, and all
                                        // blank the title.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik("");
                                        prepare_data_noti.setYazi(getText(R.string.duellonubegendi).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    } else if (begenimiyorummu.equals("95")) {


                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik("");
                                        prepare_data_noti.setYazi(getText(R.string.duellokazan).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    } else if (begenimiyorummu.equals("97")) {


                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik("");
                                        prepare_data_noti.setYazi(getText(R.string.duellokabul).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    } else if (begenimiyorummu.equals("96")) {


                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik("");
                                        prepare_data_noti.setYazi(getText(R.string.duellobaslatildi).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    }else if (begenimiyorummu.equals("55")) {


                                        // pstarekledi is the text textView12 matches to open
                                        // SiirYarismasi.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.pstarekledi).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    }
                                    else if (begenimiyorummu.equals("35")) {


                                        // kitapbegendi rows match a textView12 branch that opens
                                        // nothing.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum + " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.kitapbegendi).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    }


                                    else if (begenimiyorummu.equals("2")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        // The ": " suffix matters: textView12 matches these rows on
                                        // gonderiyorum followed by ": ".
                                        prepare_data_noti.setYazi(getText(R.string.gonderiyorum).toString() +": ");
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }
                                    else if (begenimiyorummu.equals("81")) {

                                        // Code 81 keeps the name without the trailing space most
                                        // rows add and, like codes 2, 9 and 44, ends its text with
                                        // a colon and a space.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum);
                                        prepare_data_noti.setBaslik("");
                                        prepare_data_noti.setYazi(getText(R.string.destekyanitladi).toString() +": ");
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }

                                    else if (begenimiyorummu.equals("3")) {
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.adlitakip).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    } else if (begenimiyorummu.equals("98")) {
                                        // adliduel text here is compared by equality in textView53
                                        // and textView54 to route duel accept and reject.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.adliduel).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    } else if (begenimiyorummu.equals("50")) {
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        // Code "50" text; textView53 and textView54 recognise
                                        // these rows by exact equality with it.
                                        prepare_data_noti.setYazi(getText(R.string.grupekle).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }

                                    else if (begenimiyorummu.equals("51")) {
                                        // Same katildi text that an accepted code 50 row is
                                        // rewritten to in onItemClick.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum + " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.katildi).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }

                                    else if (begenimiyorummu.equals("52")) {
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.sohbetkabuletti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }

                                    else if (begenimiyorummu.equals("4")) {
                                        // Same adlitakipediyor text that the accept branch in
                                        // onItemClick writes after posting a follow acceptance.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.adlitakipediyor).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }
                                    else if (begenimiyorummu.equals("6")) {
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.adlikabuletti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }

                                    else if (begenimiyorummu.equals("9")) {
                                        // The colon-and-space suffix is part of what textView12
                                        // looks for when matching yorumyanit rows.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.yorumyanit).toString() + ": ");
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    } else if (begenimiyorummu.equals("44")) {
                                        // textView12 matches yorumbegendi with contains and no
                                        // suffix, so the added colon and space do not affect that
                                        // match.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.yorumbegendi).toString() +": ");
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }


                                    else if (begenimiyorummu.equals("10")) {

                                        // Code 10 splits on siirsoz like codes 1 and 14. Only the
                                        // adlifavoriek text of the other branch is tested by name
                                        // in textView12.
                                        if (siirsoz.equals("1")) {

                                            prepare_data_noti = new NotiDataYeni();
                                            prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                            prepare_data_noti.setBaslik("");
                                            prepare_data_noti.setYazi(getText(R.string.sozunuzufavori).toString());
                                            prepare_data_noti.setComment(yorumGelen);
                                            prepare_data_noti.setSaat(saat);
                                            prepare_data_noti.setKisiid(idgelen);
                                            prepare_data_noti.setHangisiir(hangiSiir);
                                            prepare_data_noti.setHediyemi("0");
                                            prepare_data_noti.setHediye(hediye);
                                            prepare_data_noti.setAktifmi(aktifmi);
                                            dataArray.add(prepare_data_noti);
                                            adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                            lvForNoti.setAdapter(adapter);



                                        }else {

                                            prepare_data_noti = new NotiDataYeni();
                                            prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                            prepare_data_noti.setBaslik(baslik);
                                            prepare_data_noti.setYazi(getText(R.string.adlifavoriek).toString());
                                            prepare_data_noti.setComment(yorumGelen);
                                            prepare_data_noti.setSaat(saat);
                                            prepare_data_noti.setKisiid(idgelen);
                                            prepare_data_noti.setHangisiir(hangiSiir);
                                            prepare_data_noti.setHediyemi("0");
                                            prepare_data_noti.setHediye(hediye);
                                            prepare_data_noti.setAktifmi(aktifmi);
                                            dataArray.add(prepare_data_noti);
                                            adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                            lvForNoti.setAdapter(adapter);

                                        }
                                    }


                                    else if (begenimiyorummu.equals("12")) {
                                        // fotoonay rows are opened by textView12 in
                                        // TekSiirForBildirim using hangisiir.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(baslik);
                                        prepare_data_noti.setYazi(getText(R.string.fotoonay).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hangiSiir);
                                        prepare_data_noti.setHediyemi("0");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);
                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);
                                    }







                                    else if (begenimiyorummu.equals("20")) {

                                        // Codes 20 to 26, 29 to 34 and 36 are gift rows. Each uses
                                        // a fixed gift-name string as the title, appends the size
                                        // string to the name and sets hediyemi to 1.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.gul).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        // The gift id goes into the hangisiir slot, and textView83
                                        // later sends it to tesekkuret as hediyeid.
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        // 1 marks a gift row; every non-gift row is built with 0.
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("21")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.papatya).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }

                                    else if (begenimiyorummu.equals("22")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.yonca).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("23")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.ciceklicerceve).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("24")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.heart).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("25")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.kupa).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("26")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.turkbayragi).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("29")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.caybaslik).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }


                                    else if (begenimiyorummu.equals("30")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.kahvebaslik).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("31")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.nazarbaslik).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("32")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.yuzukbaslik).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("33")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.elmasbaslik).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("34")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.caybardakbaslik).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("36")) {

                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(getText(R.string.noelbababaslik).toString());
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        prepare_data_noti.setComment(yorumGelen);
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("27")) {

                                        // The title comes from matching hediyeid against fourteen
                                        // fixed ids. An id not in the list leaves hediyeisim at
                                        // whatever an earlier code 27 or 28 entry set, or null if
                                        // none has been parsed since the activity started.
                                        if (hediyeid.equals("9842993")) {

                                            hediyeisim = getText(R.string.gul).toString();

                                        } else if (hediyeid.equals("7639224")) {
                                            hediyeisim = getText(R.string.papatya).toString();
                                        } else if (hediyeid.equals("9922765")) {
                                            hediyeisim = getText(R.string.yonca).toString();
                                        } else if (hediyeid.equals("6622983")) {
                                            hediyeisim = getText(R.string.ciceklicerceve).toString();
                                        } else if (hediyeid.equals("7676452")) {
                                            hediyeisim = getText(R.string.heart).toString();
                                        } else if (hediyeid.equals("4346323")) {
                                            hediyeisim = getText(R.string.kupa).toString();
                                        } else if (hediyeid.equals("3437754")) {
                                            hediyeisim = getText(R.string.turkbayragi).toString();
                                        } else if (hediyeid.equals("8371662")) {
                                            hediyeisim = getText(R.string.caybaslik).toString();
                                        } else if (hediyeid.equals("7199264")) {
                                            hediyeisim = getText(R.string.kahvebaslik).toString();
                                        } else if (hediyeid.equals("6619288")) {
                                            hediyeisim = getText(R.string.nazarbaslik).toString();
                                        } else if (hediyeid.equals("2214452")) {
                                            hediyeisim = getText(R.string.yuzukbaslik).toString();
                                        } else if (hediyeid.equals("5546621")) {
                                            hediyeisim = getText(R.string.elmasbaslik).toString();
                                        } else if (hediyeid.equals("366125")) {
                                            hediyeisim = getText(R.string.caybardakbaslik).toString();
                                        } else if (hediyeid.equals("2114553")) {
                                            hediyeisim = getText(R.string.noelbababaslik).toString();
                                        }



                                        // Code 27 rows use the gift text and the size string, like
                                        // the other gift rows.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " "+ getText(R.string.size).toString());
                                        prepare_data_noti.setBaslik(hediyeisim);
                                        prepare_data_noti.setYazi(getText(R.string.hediyeetti).toString());
                                        // Built already marked as thanked, so textView83 never
                                        // sends a thank-you for this row.
                                        prepare_data_noti.setComment("tesekkuredildi");
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }
                                    else if (begenimiyorummu.equals("28")) {

                                        // Same gift-id lookup as code 27, with the same fallback
                                        // to the previous name.
                                        if (hediyeid.equals("9842993")) {

                                            hediyeisim = getText(R.string.gul).toString();

                                        } else if (hediyeid.equals("7639224")) {
                                            hediyeisim = getText(R.string.papatya).toString();
                                        } else if (hediyeid.equals("9922765")) {
                                            hediyeisim = getText(R.string.yonca).toString();
                                        } else if (hediyeid.equals("6622983")) {
                                            hediyeisim = getText(R.string.ciceklicerceve).toString();
                                        } else if (hediyeid.equals("7676452")) {
                                            hediyeisim = getText(R.string.heart).toString();
                                        } else if (hediyeid.equals("4346323")) {
                                            hediyeisim = getText(R.string.kupa).toString();
                                        } else if (hediyeid.equals("3437754")) {
                                            hediyeisim = getText(R.string.turkbayragi).toString();
                                        } else if (hediyeid.equals("8371662")) {
                                            hediyeisim = getText(R.string.caybaslik).toString();
                                        } else if (hediyeid.equals("7199264")) {
                                            hediyeisim = getText(R.string.kahvebaslik).toString();
                                        } else if (hediyeid.equals("6619288")) {
                                            hediyeisim = getText(R.string.nazarbaslik).toString();
                                        } else if (hediyeid.equals("2214452")) {
                                            hediyeisim = getText(R.string.yuzukbaslik).toString();
                                        } else if (hediyeid.equals("5546621")) {
                                            hediyeisim = getText(R.string.elmasbaslik).toString();
                                        } else if (hediyeid.equals("366125")) {
                                            hediyeisim = getText(R.string.caybardakbaslik).toString();
                                        } else if (hediyeid.equals("2114553")) {
                                            hediyeisim = getText(R.string.noelbababaslik).toString();
                                        }



                                        // This row uses the tesekkuretti text and the name without
                                        // the size string.
                                        prepare_data_noti = new NotiDataYeni();
                                        prepare_data_noti.setIsim(isimGelenYorum+ " ");
                                        prepare_data_noti.setBaslik(hediyeisim);
                                        prepare_data_noti.setYazi(getText(R.string.tesekkuretti).toString());
                                        // The comment here is "tesekkuretti", which differs from
                                        // the "tesekkuredildi" marker that textView83 checks.
                                        prepare_data_noti.setComment("tesekkuretti");
                                        prepare_data_noti.setSaat(saat);
                                        prepare_data_noti.setKisiid(idgelen);
                                        prepare_data_noti.setHangisiir(hediyeid);
                                        prepare_data_noti.setHediyemi("1");
                                        prepare_data_noti.setHediye(hediye);
                                        prepare_data_noti.setAktifmi(aktifmi);

                                        dataArray.add(prepare_data_noti);
                                        adapter = new NotiArrayAdapter(Notiler.this, dataArray);
                                        lvForNoti.setAdapter(adapter);


                                    }


                                }

                            }

                            // Every setAdapter call above sent the list back to the top, and this
                            // brings row preLast back into view. kacKerePaging starts at 1 and
                            // only grows, so this runs for every parsed page; on the first page
                            // preLast is 0. The second argument is a pixel offset from the top,
                            // and 0 is passed there.
                            if (!(kacKerePaging == 0)){
                                lvForNoti.setSelectionFromTop(preLast,0);
                            }

                        } catch (JSONException e) {
                            // Only the stack trace is printed. Both spinners are already hidden,
                            // so a malformed page leaves the list as it was, with no message.
                            e.printStackTrace();
                        }
                    }

                }


            }
        }, new Response.ErrorListener()  {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides both spinners and shows the same noi toast that is used when offline.
                prog.setVisibility(View.INVISIBLE);
                progressbarr.setVisibility(View.INVISIBLE);
                displayToast(getText(R.string.noi).toString());
                // Only paged requests are rolled back; a failed first request leaves the empty
                // list and is not retried.
                if (!baslangic.equals("0")) {
                    // son is 50 only for middle pages. The last-page request carries the total
                    // count, which is above 50 whenever paging runs, so the two cases cannot be
                    // confused.
                    if (son.equals("50")) {
                        // Example: a failed 50,50 request takes the offset from 50 back to 0, so
                        // the next bottom hit asks for 50,50 again.
                        baslangicForileri = baslangicForileri - 50;
                    } else {
                        // With bitir back at 0 and kacKerePaging stepped back, the next bottom hit
                        // reaches the final-request path again and sends the same last request.
                        bitir = "0";
                    }
                    // Undoes the increment made when this request was triggered, keeping the count
                    // in step with bolme.
                    kacKerePaging--;
                    // Lets the same bottom position trigger a load again.
                    preLast = 0;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as POST form parameters; both values are already strings, so appending an
                // empty string leaves them unchanged.
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id", kisiid);
                params.put("baslangic", baslangic+"");
                params.put("son", son+"");
                params.put("token", usertoken);
                return params;
            }
        };


        // Queued through MySingleton. No retry policy is set here, so this request keeps the one a
        // StringRequest is built with, unlike the action requests.
        MySingleton.getmInstance(Notiler.this).addToRequestque(sr);
    }
    /**
     * Marks the ad as unwanted before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (!reklamkontrol.equals("1")) {
            // Only changed when ads were on, since otherwise no listener was set to read it.
            adControl="1";
        }

        super.onDestroy();
    }



}
