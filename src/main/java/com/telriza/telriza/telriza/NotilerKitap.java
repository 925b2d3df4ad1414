/*
 * Shows the signed-in user's book-related notifications in a paged list and lets them act on each
 * row. onCreate reads the user id, name and token from shared preferences and asks the server for
 * the first 50 entries. NotilerKitapAl parses each JSON reply into NotiDataYeni rows appended to
 * dataArray, and a scroll listener asks for further pages when the bottom of the list is reached.
 * The paging counters are shared between that listener and the response handler. A row click
 * either posts an accept, reject or thanks request through the shared Volley queue while changing
 * dataArray at once, or opens another screen and finishes this one.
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
 * Acts as its own item-click listener, so taps on list rows arrive in onItemClick with the row
 * position.
 */
public class NotilerKitap extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private int colorFromTheme;
    /**
     * Total entry count read from the server reply after the 45567787 marker. It stays 0 until a
     * reply sets it, and the scroll listener pages only while it is above 50.
     */
    private int gelenbolumsayi = 0;
    /**
     * Whole number of 50-entry pages in gelenbolumsayi, for example 130 gives 2. It is set only
     * when the total exceeds 50.
     */
    private int bolme;
    /**
     * baslangicForileri is the offset of the last page requested. kacKerePaging counts bottom
     * hits, starting at 1. preLast holds the item count at the last bottom hit, so one arrival at
     * the bottom triggers at most one request.
     */
    private int baslangicForileri=0, sonForileri=0, kacKerePaging = 1, preLast;
    private String begenimi, kisiid, kisiisim, isim, yorum, saat, isimGelenYorum, yorumGelen, hediye, hediyeisim,
            idgelen, aktifmi, ingmi, baslik, hediyeid, kayitid, bitir = "0", usertoken, begenimiyorummu, hangiSiir,nightMode;
    private NotiData coment;
    private ProgressBar prog,progressbarr;
    private ListView lvForNoti;
    private TextView bildirim;
    private ImageViewRounded foto;
    private String gelenlerJson = null;
    private JSONArray gelenyorumlar = null;
    private static final String TAG_KISI_GELEN_ID = "idgelen";
    private static final String TAG_KISI_HANGI_SIIR = "id";
    private static final String TAG_ANAKISIM_YORUM = "telrizaKitapBegenenler";
    private static final String TAG_KISI_ISIM_YORUM = "isim";
    private static final String TAG_KISI_YORUM = "yorum";
    private static final String TAG_KISI_BASLIK = "kitap_ismi";
    private static final String TAG_KISI_SAAT = "saat";
    private static final String TAG_KISI_AKTIFMI = "aktifmi";
    /**
     * Backing list for the adapter. NotilerKitapAl appends rows to it, and onItemClick replaces or
     * removes rows in place by position.
     */
    ArrayList<NotiDataYeni> dataArray;
    /**
     * Scratch reference reused for every row built in this class. Each use assigns a fresh object
     * before filling it, so rows already in dataArray are not changed.
     */
    NotiDataYeni prepare_data_noti;
    private boolean isConnected;
    /**
     * Created only when a parsed row is added, so it stays null until a reply produces at least
     * one row.
     */
    private NotiArrayAdapter adapter;
    private static final String TAG_KISI_HEDIYE_ID = "hediyeid";
    private static final String TAG_KISI_HEDIYE = "hediye";
    private static final String TAG_KISI_BEGENI_MI = "begeniMi";
    /**
     * Static, so the 500 ms double-tap guard in profilFotoGoster spans every instance of this
     * activity.
     */
    public static long lastClickTime = 0;// cift tiklamayi onlemek iccin
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night theme must be set before super.onCreate and setContentView, otherwise the
        // inflated views keep the default theme.
        SharedPreferences setDarkMode = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = setDarkMode.getString("nightmode", "0");
        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notiler_main);
        PrismojiManager.install(new PrismojiOneProvider());
        Telriza app = (Telriza) getApplication();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels any shown notification with id 2 when this screen opens.
        notificationManager.cancel(2);
        SharedPreferences shared = getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        // Missing preferences give empty strings; the values are sent to the server as they are.
        kisiisim = (shared.getString("isim", ""));
        SharedPreferences sharedusertoken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = (sharedusertoken.getString("usertoken", ""));
        dataArray = new ArrayList<>();
        lvForNoti = findViewById(R.id.lvforbildirim);
        progressbarr = findViewById(R.id.progressbar);
        progressbarr.setVisibility(View.INVISIBLE);
        // onScroll fires many times during a single fling. The preLast comparison keeps one
        // arrival at the bottom from sending more than one page request.
        lvForNoti.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                switch (lvForNoti.getId()) {
                    case R.id.lvforbildirim:
                        // The bottom is reached when the index after the last visible row equals
                        // the item count.
                        final int lastItem = firstVisibleItem + visibleItemCount;
                        if (lastItem == totalItemCount) {
                            if (preLast != lastItem) {
                                // With 50 or fewer entries the first request already returned
                                // everything, so only preLast is updated.
                                if (gelenbolumsayi > 50) {
                                    progressbarr.setVisibility(View.VISIBLE);
                                    preLast = lastItem;
                                    // Worked case with 130 entries and bolme 2. On the first
                                    // bottom hit kacKerePaging is 1, so the final else asks for
                                    // offset 50 and count 50. On the second hit kacKerePaging
                                    // equals bolme, so it asks with baslangic 100 and son 130 and
                                    // sets bitir. On the third hit it only hides the progress bar.
                                    if (kacKerePaging == bolme && baslangicForileri == gelenbolumsayi  ) {
                                    }
                                    else if (kacKerePaging == bolme && baslangicForileri != gelenbolumsayi ) {
                                        NotilerKitapAl("" + (50 + baslangicForileri), "" + gelenbolumsayi);
                                        bitir = "1";
                                    }
                                    else if (bitir.equals("1")) {
                                        progressbarr.setVisibility(View.INVISIBLE);
                                    }
                                    else {
                                        baslangicForileri = baslangicForileri + 50;
                                        sonForileri = 50;
                                        NotilerKitapAl("" + baslangicForileri, "" + sonForileri);
                                    }
                                    // Incremented on every bottom hit past the first page,
                                    // including hits that send no request.
                                    kacKerePaging++;
                                }
                                else {
                                    preLast = lastItem;
                                }
                            }
                        }

                }
            }
        });
        // prog covers the first load and progressbarr covers later pages. Both are hidden in
        // NotilerKitapAl's listeners.
        prog = findViewById(R.id.progressBar2);
        prog.setVisibility(View.VISIBLE);
        bildirim = findViewById(R.id.bildirim);
        SharedPreferences sharedid = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = (sharedid.getString("poemiano", ""));
        // ingmi becomes "tr" when the ingmikontrol resource reads "tr", and "ing" otherwise.
        boolean ingmikontrol = getText(R.string.ingmikontrol).equals("tr");
        if (!ingmikontrol) {ingmi = "ing";} else {ingmi = "tr";}
        lvForNoti.setClickable(true);
        lvForNoti.setOnItemClickListener ( this);
        setTitle(getText(R.string.bildirimbaslikkitap).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // First page is offset "0", count "50". Later pages come only from the scroll listener.
        NotilerKitapAl("0", "50");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent projectsIntent= new Intent();
        projectsIntent= new Intent(this, SiirKitaplari.class);
        startActivity(projectsIntent);
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled here by starting SiirKitaplari and finishing this activity.
        Intent projectsIntent= new Intent();
        projectsIntent= new Intent(this, SiirKitaplari.class);
        startActivity(projectsIntent);
        finish();
        return false;
    }
    /**
     * Shows a long toast centred on screen. The click and network error paths use it for the noi
     * message.
     */
    private void displayToast(String s) {
        Toast toast = Toast.makeText(getBaseContext(), s, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long arg3) {
        switch (v.getId()) {
            case R.id.imageView12:
                    // Opens the profile photo dialog for the sender of the tapped row.
                    profilFotoGoster(v, dataArray.get(position).getKisiid(), dataArray.get(position).getIsim());
                break;
            case R.id.textView53:
                    String yazinot = dataArray.get(position).getYazi();
                    // Rows whose text equals the grupekle string get the katildi text and a
                    // request to takipKabulsohbetG. All other rows get the adlitakipediyor text
                    // and a kabulet call. In both cases every other field is copied unchanged.
                    if (yazinot.equals(getText(R.string.grupekle).toString())) {
                        prepare_data_noti = new NotiDataYeni();
                        prepare_data_noti.setYazi(getText(R.string.katildi).toString());
                        prepare_data_noti.setIsim(dataArray.get(position).getIsim());
                        prepare_data_noti.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data_noti.setSaat(dataArray.get(position).getSaat());
                        prepare_data_noti.setKisiid(dataArray.get(position).getKisiid());
                        prepare_data_noti.setComment(dataArray.get(position).getComment());
                        prepare_data_noti.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data_noti.setHediyemi(dataArray.get(position).getHediyemi());
                        prepare_data_noti.setHediye(dataArray.get(position).getHediye());
                        prepare_data_noti.setAktifmi(dataArray.get(position).getAktifmi());
                        // set returns the replaced element, which is kept so the error listener
                        // can restore it.
                        final NotiDataYeni eskiSatir = dataArray.set(position, prepare_data_noti);
                        final NotiDataYeni yeniSatir = prepare_data_noti;
                        adapter.notifyDataSetChanged();
                        // Read after the swap; the new row carries the same kisiid, so the value
                        // is unchanged.
                        final String karsiid = dataArray.get(position).getKisiid();
                        // The row is changed before this request is sent. A failed request
                        // puts the previous row back and shows a message.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/takipKabulsohbetG.php",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // The new row is looked up again instead of using
                                        // position, because rows may have been removed or added
                                        // while the request was pending. If the row is gone, only
                                        // the message is shown.
                                        int satir = dataArray.indexOf(yeniSatir);
                                        if (satir >= 0) {
                                            dataArray.set(satir, eskiSatir);
                                            adapter.notifyDataSetChanged();
                                        }
                                        displayToast(getText(R.string.noi).toString());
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
                        // Zero initial timeout, one retry and Volley's default backoff multiplier.
                        // Every accept, reject and thanks request in this class uses this policy.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MySingleton.getmInstance(NotilerKitap.this).addToRequestque(stringRequest);
                    } else {
                        prepare_data_noti = new NotiDataYeni();
                        prepare_data_noti.setYazi(getText(R.string.adlitakipediyor).toString());
                        prepare_data_noti.setIsim(dataArray.get(position).getIsim());
                        prepare_data_noti.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data_noti.setSaat(dataArray.get(position).getSaat());
                        prepare_data_noti.setKisiid(dataArray.get(position).getKisiid());
                        prepare_data_noti.setComment(dataArray.get(position).getComment());
                        prepare_data_noti.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data_noti.setHediyemi(dataArray.get(position).getHediyemi());
                        prepare_data_noti.setHediye(dataArray.get(position).getHediye());
                        prepare_data_noti.setAktifmi(dataArray.get(position).getAktifmi());
                        // This branch has no connection check and no rollback. The row shows the
                        // new text whatever the server answers.
                        dataArray.set(position, prepare_data_noti);
                        adapter.notifyDataSetChanged();
                        // Reads the id back from the row just stored, which equals the original
                        // row's id.
                        kabulet(dataArray.get(position).getKisiid());
                    }
                break;
            case R.id.textView83:
                    // Thanks are sent only once per notification
                    if (!dataArray.get(position).getComment().equals("tesekkuredildi")) {
                        prepare_data_noti = new NotiDataYeni();
                        prepare_data_noti.setYazi(dataArray.get(position).getYazi());
                        prepare_data_noti.setIsim(dataArray.get(position).getIsim());
                        prepare_data_noti.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data_noti.setSaat(dataArray.get(position).getSaat());
                        prepare_data_noti.setKisiid(dataArray.get(position).getKisiid());
                        // Storing "tesekkuredildi" in the comment field is what the check above
                        // tests, so a second tap on the same row sends nothing.
                        prepare_data_noti.setComment("tesekkuredildi");
                        prepare_data_noti.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data_noti.setHediyemi(dataArray.get(position).getHediyemi());
                        prepare_data_noti.setHediye(dataArray.get(position).getHediye());
                        prepare_data_noti.setAktifmi(dataArray.get(position).getAktifmi());
                        dataArray.set(position, prepare_data_noti);
                        adapter.notifyDataSetChanged();
                        // The row's hangisiir is sent as the hediyeid parameter, and its saat is
                        // sent as saat.
                        tesekkuret(dataArray.get(position).getKisiid(),dataArray.get(position).getHangisiir(),dataArray.get(position).getSaat());
                    }
                break;
            case R.id.textView54:
                // Refreshes isConnected; the check below reads the field that this call sets.
                Connected();
                    if (isConnected == true) {
                        // Captured before the row is removed below, because getParams runs later
                        // on the request queue.
                        final String karsiid = dataArray.get(position).getKisiid();
                        String yazinot2 = dataArray.get(position).getYazi();
                        // grupekle rows are rejected through reddetoda and all other rows through
                        // kayitsil. Both send this user's id and token.
                        if (yazinot2.equals(getText(R.string.grupekle).toString())) {
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/reddetoda.php",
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
                                    params.put("karsi_taraf", karsiid);
                                    params.put("kisi_id_telriza", kisiid);
                                    params.put("isim", kisiisim);
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };
                            // Uses the same zero-timeout, single-retry policy as the accept
                            // request.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MySingleton.getmInstance(NotilerKitap.this).addToRequestque(stringRequest);
                        } else {
                            kayitsil(dataArray.get(position).getKisiid());
                        }
                        // The row is removed at once, without waiting for the server reply.
                        dataArray.remove(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                break;
            case R.id.textView12:
                Connected();
                    if (isConnected == true) {
                        String yazinot3 = dataArray.get(position).getYazi();
                        // The checks run in order with contains, so the first matching text
                        // decides. Rows with the kitapbegendi text do nothing when tapped.
                        if (yazinot3.contains(getText(R.string.gonderibegendi).toString())) {
                            String hangisiir;
                            hangisiir = (dataArray.get(position).getHangisiir());
                            // Opens the single-poem screen with the row's hangisiir under
                            // "hangi_siir", then finishes this activity.
                            Intent poemgecis = new Intent(this, TekSiirForBildirim.class);
                            poemgecis.putExtra("hangi_siir", hangisiir);
                            startActivity(poemgecis);
                            finish();
                        } else if (yazinot3.contains(getText(R.string.kitapbegendi).toString())) {
                        } else if (yazinot3.contains(getText(R.string.gonderiyorumkitap).toString()+ ": ")) {
                            // commit writes synchronously, so "notilerkitapyorumdan" is already
                            // stored in sharedNeredenGeldik when the next screen starts.
                            SharedPreferences posbasGitmek = getSharedPreferences("sharedNeredenGeldik", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorPosbas = posbasGitmek.edit();
                            editorPosbas.putString("nereden", "notilerkitapyorumdan");
                            editorPosbas.commit();
                            String hangisiir = (dataArray.get(position).getHangisiir());
                            Intent yorumgecis = new Intent(this, YorumYapKitaplar.class);
                            yorumgecis.putExtra("isim", dataArray.get(position).getIsim());
                            yorumgecis.putExtra("yorum", getText(R.string.yorumlar).toString());
                            yorumgecis.putExtra("kayitid", hangisiir);
                            yorumgecis.putExtra("gelenbaslik", dataArray.get(position).getBaslik());
                            // The row's hangisiir goes out as both kayitid and hangi_siir.
                            // benim_siirim_mi is "1" here and in the next branch, and "0" for
                            // replies.
                            yorumgecis.putExtra("benim_siirim_mi", "1");
                            yorumgecis.putExtra("hangi_siir", hangisiir);
                            startActivity(yorumgecis);
                            finish();
                        } else if (yazinot3.contains(getText(R.string.yorumbegendi).toString())) {
                            SharedPreferences posbasGitmek = getSharedPreferences("sharedNeredenGeldik", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorPosbas = posbasGitmek.edit();
                            editorPosbas.putString("nereden", "notilerkitapyorumdan");
                            editorPosbas.commit();
                            String hangisiir = (dataArray.get(position).getHangisiir());
                            Intent yorumgecis = new Intent(this, YorumYapKitaplar.class);
                            yorumgecis.putExtra("isim", dataArray.get(position).getIsim());
                            yorumgecis.putExtra("yorum", getText(R.string.yorumlar).toString());
                            yorumgecis.putExtra("kayitid", hangisiir);
                            yorumgecis.putExtra("gelenbaslik", dataArray.get(position).getBaslik());
                            yorumgecis.putExtra("benim_siirim_mi", "1");
                            yorumgecis.putExtra("hangi_siir", hangisiir);
                            startActivity(yorumgecis);
                            finish();
                        } else if (yazinot3.contains(getText(R.string.yorumyanit).toString()+ ": ")) {
                            SharedPreferences posbasGitmek = getSharedPreferences("sharedNeredenGeldik", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorPosbas = posbasGitmek.edit();
                            editorPosbas.putString("nereden", "notilerkitapyorumdan");
                            editorPosbas.commit();
                            String hangisiir = (dataArray.get(position).getHangisiir());
                            Intent yorumgecis = new Intent(this, YorumYapKitaplar.class);
                            yorumgecis.putExtra("isim", dataArray.get(position).getIsim());
                            yorumgecis.putExtra("yorum", getText(R.string.yorumlar).toString());
                            yorumgecis.putExtra("kayitid", hangisiir);
                            yorumgecis.putExtra("gelenbaslik", dataArray.get(position).getBaslik());
                            // Replies differ from the two branches above only in this "0" flag.
                            yorumgecis.putExtra("benim_siirim_mi", "0");
                            yorumgecis.putExtra("hangi_siir", hangisiir);
                            startActivity(yorumgecis);
                            finish();
                        }
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                break;
        }
    }
    /**
     * Posts a reject for karsiTaraf to takipReddetG with this user's id and token. The reply and
     * any error are ignored.
     */
    private void kayitsil(final String karsiTaraf){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/takipReddetG.php",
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
                params.put("karsi_taraf",karsiTaraf);
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(NotilerKitap.this).addToRequestque(stringRequest);
    }
    /**
     * Posts an accept for karsiTaraf to takipKabulG, also sending this user's name. The reply and
     * any error are ignored.
     */
    private void kabulet(final String karsiTaraf){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/takipKabulG.php",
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
                params.put("karsi_taraf",karsiTaraf);
                params.put("kisi_id_telriza", kisiid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);
                return params;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(NotilerKitap.this).addToRequestque(stringRequest);
    }
    /**
     * Posts a thanks to tesekkuretG. hediyeid and saatgiden are passed through unchanged, and the
     * reply is not handled.
     */
    private void tesekkuret(final String otheruser, final String hediyeid, final String saatgiden){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/tesekkuretG.php",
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
                params.put("karsi_taraf",otheruser);
                params.put("kisi_id_telriza", kisiid);
                params.put("isim",kisiisim);
                params.put("hediyeid",hediyeid);
                params.put("saat",saatgiden);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(NotilerKitap.this).addToRequestque(stringRequest);
    }
    /**
     * Stores the result in the isConnected field instead of returning it. A null active network
     * counts as not connected, and a network that is still connecting counts as connected.
     */
    private void Connected() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    /**
     * Shows a dialog with the user's profile photo, a button that opens KisiProfilYeni and a close
     * button.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        // custom dialog
        hideKeyboard(this);
        // Taps within 500 ms of the previously accepted tap are dropped. For example, taps at 1000
        // ms and 1300 ms open one dialog; the keyboard is still hidden for both.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto = dialogView.findViewById(R.id.imageView3);
        Picasso picasso = Picasso.with(this);
        // Both the memory and network caches are skipped, so each open downloads the photo again.
        // The placeholder shows until the photo arrives, and the image is cropped to 496 by 496
        // pixels.
        picasso.load("https://www.app-server.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/"+kisi_id_foto+".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496,496)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError() {
                    }
                });
        builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The "notiden" flag is committed synchronously before KisiProfilYeni starts, and
                // then this screen finishes.
                SharedPreferences shared = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = shared.edit();
                editor.putString("profilgecis", "notiden");
                editor.commit();
                Intent projectsIntent = new Intent(NotilerKitap.this, KisiProfilYeni.class);
                projectsIntent.putExtra("kisi_id", kisi_id_foto);
                projectsIntent.putExtra("kisi_isim", kisi_isim);
                startActivity(projectsIntent);
                finish();
            }
        });
        // The click handler is empty; the AlertDialog button closes the dialog by itself.
        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();
        alert.show();
        // Styling happens after show because AlertDialog creates its buttons only when shown;
        // before that, getButton returns null.
        if (alert.getWindow() != null && nightMode.equals("1")) {
            final TypedValue value = new TypedValue();
            // The dialog background is taken from the alertbackground attribute of the current
            // night theme.
            this.getTheme().resolveAttribute(R.attr.alertbackground, value, true);
            colorFromTheme = value.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button mPositiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            Button mNeutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
            // Button text is black below API 20 (KITKAT_WATCH) and white from API 20 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                mPositiveButton.setTextColor(Color.BLACK);
                mNeutralButton.setTextColor(Color.BLACK);
            } else {
                mPositiveButton.setTextColor(Color.WHITE);
                mNeutralButton.setTextColor(Color.WHITE);
            }
        }
    }
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Passing 0 as flags hides the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Requests one page of notifications with offset baslangic and count son, then appends the
     * parsed rows to dataArray. The same reply text is read twice: once split at the marker for
     * the total, and once as the JSON body.
     */
    private void NotilerKitapAl (final String baslangic, final String son) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/NotilerKitapPagingHediyeliG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress bars are hidden here and in the error listener.
                        progressbarr.setVisibility(View.INVISIBLE);
                        gelenlerJson = response;
                        // The part after the marker, if present, is the total. With no marker,
                        // gelenAyirma is "bitti" and the paging counters keep their earlier
                        // values.
                        String[] ayir = response.split("45567787");
                        String gelenAyirma = ayir.length > 1 ? ayir[1] : "bitti";
                        if (!gelenAyirma.equals("bitti")) {
                            // Reset before parsing, so an unparsable total leaves 0, and the
                            // scroll listener then stops paging.
                            gelenbolumsayi = 0;
                            try {
                                gelenbolumsayi = Integer.parseInt(gelenAyirma);
                            } catch (NumberFormatException nfe) {
                                System.out.println("Could not parse " + nfe);
                            }
                            if (gelenbolumsayi > 50) {
                                // Integer division: a total of 130 gives 2, 100 gives 2 and 51
                                // gives 1.
                                bolme = gelenbolumsayi / 50;
                            }
                        }
                        if (gelenlerJson != null) {
                            // Only this exact reply shows the empty-list message; nothing is
                            // parsed in that case.
                            if (gelenlerJson.equals("NOMESSAGE45567787bitti")) {
                                prog.setVisibility(View.INVISIBLE);
                                bildirim.setText(getText(R.string.bildirim).toString());
                            } else {
                                prog.setVisibility(View.INVISIBLE);
                                try {
                                    JSONObject jsonObject = new JSONObject(gelenlerJson);
                                    // Each element must supply all ten string fields. A missing
                                    // key throws JSONException, which ends the loop and keeps the
                                    // rows added so far.
                                    gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM_YORUM);
                                    for (int i = 0; i < gelenyorumlar.length(); i++) {
                                        JSONObject j = gelenyorumlar.getJSONObject(i);
                                        isimGelenYorum = j.getString(TAG_KISI_ISIM_YORUM);
                                        yorumGelen = j.getString(TAG_KISI_YORUM);
                                        idgelen = j.getString(TAG_KISI_GELEN_ID);
                                        begenimiyorummu = j.getString(TAG_KISI_BEGENI_MI);
                                        baslik = j.getString(TAG_KISI_BASLIK);
                                        saat = j.getString(TAG_KISI_SAAT);
                                        hangiSiir = j.getString(TAG_KISI_HANGI_SIIR);
                                        hediyeid = j.getString(TAG_KISI_HEDIYE_ID);
                                        hediye = j.getString(TAG_KISI_HEDIYE);
                                        aktifmi = j.getString(TAG_KISI_AKTIFMI);
                                        // Entries whose sender id equals the signed-in user's id
                                        // are skipped.
                                        if (!idgelen.equals(kisiid)) {
                                            // The begeniMi values 70, 71, 74 and 73 each choose
                                            // the text stored for the row. Any other value adds no
                                            // row. All four paths set hediyemi to "0".
                                            if (begenimiyorummu.equals("70")) {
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
                                                // The adapter is rebuilt and reattached for every
                                                // added row, which resets the list to its top. The
                                                // selection call after the loop restores the
                                                // position.
                                                adapter = new NotiArrayAdapter(NotilerKitap.this, dataArray);
                                                lvForNoti.setAdapter(adapter);
                                            } else if (begenimiyorummu.equals("71")) {
                                                prepare_data_noti = new NotiDataYeni();
                                                prepare_data_noti.setIsim(isimGelenYorum + " ");
                                                prepare_data_noti.setBaslik(baslik);
                                                prepare_data_noti.setYazi(getText(R.string.gonderiyorumkitap).toString()+ ": ");
                                                prepare_data_noti.setComment(yorumGelen);
                                                prepare_data_noti.setSaat(saat);
                                                prepare_data_noti.setKisiid(idgelen);
                                                prepare_data_noti.setHangisiir(hangiSiir);
                                                prepare_data_noti.setHediyemi("0");
                                                prepare_data_noti.setHediye(hediye);
                                                prepare_data_noti.setAktifmi(aktifmi);
                                                dataArray.add(prepare_data_noti);
                                                adapter = new NotiArrayAdapter(NotilerKitap.this, dataArray);
                                                lvForNoti.setAdapter(adapter);
                                            } else if (begenimiyorummu.equals("74")) {
                                                prepare_data_noti = new NotiDataYeni();
                                                prepare_data_noti.setIsim(isimGelenYorum + " ");
                                                prepare_data_noti.setBaslik(baslik);
                                                prepare_data_noti.setYazi(getText(R.string.yorumbegendi).toString()+ ": ");
                                                prepare_data_noti.setComment(yorumGelen);
                                                prepare_data_noti.setSaat(saat);
                                                prepare_data_noti.setKisiid(idgelen);
                                                prepare_data_noti.setHangisiir(hangiSiir);
                                                prepare_data_noti.setHediyemi("0");
                                                prepare_data_noti.setHediye(hediye);
                                                prepare_data_noti.setAktifmi(aktifmi);
                                                dataArray.add(prepare_data_noti);
                                                adapter = new NotiArrayAdapter(NotilerKitap.this, dataArray);
                                                lvForNoti.setAdapter(adapter);
                                            } else if (begenimiyorummu.equals("73")) {
                                                prepare_data_noti = new NotiDataYeni();
                                                prepare_data_noti.setIsim(isimGelenYorum + " ");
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
                                                adapter = new NotiArrayAdapter(NotilerKitap.this, dataArray);
                                                lvForNoti.setAdapter(adapter);
                                            }
                                        }
                                    }
                                    // kacKerePaging starts at 1 and is only ever incremented, so
                                    // this runs after every parsed reply. On the first load
                                    // preLast is 0, so the list stays at the top; on later loads
                                    // it returns to the last bottom hit.
                                    if (kacKerePaging != 0) {
                                        lvForNoti.setSelectionFromTop(preLast, 0);
                                    }
                                } catch (JSONException e) {
                                    // caught to json exception
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Both bars are hidden on failure so neither keeps spinning, and the
                        // no-connection message is shown.
                        progressbarr.setVisibility(View.INVISIBLE);
                        prog.setVisibility(View.INVISIBLE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The offset and count are sent as strings, together with the user's id and token.
                params.put("kisi_id", kisiid);
                params.put("baslangic", "" + baslangic);
                params.put("son", "" + son);
                params.put("token", usertoken);
                return params;
            }
        };
        // No retry policy is set here, so page requests use Volley's default policy.
        MySingleton.getmInstance(NotilerKitap.this).addToRequestque(stringRequest);
    }
}
