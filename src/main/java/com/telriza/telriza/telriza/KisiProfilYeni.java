/*
 * Shows another person's profile: a header with counts, follow state and a badge, and under it a
 * list of that person's poems that can be liked, read, commented on, shared and reported. onCreate
 * wires the views and queues the header request. Only the header reply queues KayitlariAl, so the
 * follow state, the badge code and the like total are set before any poem row exists. Row taps
 * reach onItemClick, which dispatches on the tapped child view and on the id value the adapter
 * passes. Like toggles rebuild the row's ProfilData, change the shared like total and post to the
 * server. Scrolling marks rows as read through onEnter, presence is posted in onResume and
 * onPause, and all back paths go to the screen named by the stored origin key.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentKisiProfil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own item-click listener, registered in onCreate. Most state sits in fields
 * that one handler writes and a later callback reads. For example, a like tap sets
 * sendBegeniHangiKayit and karsitarafidfortoplambegeniartir, and sendBegeni then sends them. The
 * getParams bodies of the requests run when Volley builds the request body, which is after the
 * code that queued them has returned. So any field they read may have changed by then unless it
 * was copied first.
 */
public class KisiProfilYeni extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Poem rows in the order of the server reply. The adapter is built on this same list, so
     * handlers replace rows in place with set() and then call notifyDataSetChanged. Row positions
     * therefore stay the same as list indexes for the life of the screen.
     */
    ArrayList<ProfilData> dataArrayProfil;
    private ListView listView;
    /**
     * Number of poem rows parsed in KayitlariAl, which uses it to pick the badge band. It is never
     * reset, and it starts from 0 because KayitlariAl runs once per activity, from the header
     * reply.
     */
    private int countersiir;
    // JSON Response node names
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KISI_ID_PROFIL = "kisi_id_takipci";
    private static final String TAG_KISI_ISIM_PROFIL = "kisi_isim_takipci";
    private static final String TAG_TIP = "baslik";
    private static final String TAG_TIPG = "baslikg";
    private static final String TAG_SII = "siir";
    private static final String TAG_SIIG = "siirg";
    /**
     * Like count of one poem row. TAG_BEGENI further down in this group has the same key value.
     */
    private static final String TAG_KALP = "begeni";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_YORUM = "cevap";
    /**
     * Header key for the person's like total, which is read into begenitoplam and shown in the
     * takipciler view.
     */
    private static final String TAG_YORUMtoplam = "begenisayi";
    private static final String TAG_CUMLE = "cumle";
    /**
     * Header key for the follower count, which is shown in textViewkendisoz.
     */
    private static final String TAG_takipciler = "takipciler";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_BAS = "siir_tip";
    private static final String TAG_BASING = "siir_tip_ing";
    private static final String TAG_BID = "hangi_siir";
    private static final String TAG_TELRIZA = "telriza";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_POETUSER = "poeticusers";
    /**
     * Array key used by both the follower reply and the followed reply. Each entry inside uses
     * TAG_KISI_ID_PROFIL and TAG_KISI_ISIM_PROFIL.
     */
    private static final String TAG_POETUSERT = "telrizaTakipler";
    private static final String TAG_BEGENENLER_ANAKISIM_PROFIL = "telrizaBegenenler";
    private static final String TAG_BEGENI = "begeni";
    /**
     * Per-row flag that is "1" when the viewer has liked the poem. Every like toggle reads it to
     * decide whether the counts go up or down.
     */
    private static final String TAG_BEGENI_PROFIL = "begendimi";
    /**
     * Per-row flag that is "0" until the viewer has seen the poem. onEnter turns it into "1" and
     * reports the read once.
     */
    private static final String TAG_OKUNDUMU_PROFIL = "okundumu";
    private static final String TAG_SONGORULME_PROFIL = "songorulme";
    private static final String TAG_IML_PROFIL = "renk";
    private static final String TAG_FON_PROFIL = "font";
    /**
     * Per-row value copied unchanged through every row rebuild.
     */
    private static final String TAG_ONECIKMA_PROFIL = "ondemi";
    private static final  String TAG_CEVRIMICI = "cevrimici";
    /**
     * Written only by Connected(). Each reader therefore calls Connected() first and tests this
     * field straight after.
     */
    private boolean isConnected;
    /**
     * Index of the row most recently liked or unliked. The row rebuild that follows the like
     * request reads it.
     */
    private int posForBegeni;
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_TAKIP = "takip";
    private static final String TAG_IDPROFIL_BEGENENLER = "kisi_id_begenen";
    private static final String TAG_ISIM_PROFIL_BEGENENLER = "kisi_isim_begenen";
    /**
     * KayitlariAl replaces the adapter with a new one for each parsed row. onEnter and the like
     * handlers call notifyDataSetChanged on whichever instance is current.
     */
    private KisiProfilForAdapter adapter;
    ProfilData prepare_data_profil;
    /**
     * Holds either "tr" or "ing" and decides which poem type field, TAG_BAS or TAG_BASING, a row
     * shows.
     */
    private String ingmi;
    /**
     * The viewer's own id from shared preferences, or "" when none is stored. Comparing it with
     * kisiidGelen tells the viewer's own profile from another person's.
     */
    private String kisiid;
    private String kisiisim;
    private String begendimi;
    private String okundumu;
    /**
     * Scratch text for a recomputed count. The like toggles and the unfollow confirm write it just
     * before they use it.
     */
    private String yeniSayi;
    private int toplamsayiartir;
    private String gelenTakip;
    private String gelenTakipciler;
    /**
     * Owner id of the row being liked, taken from the row's kisifoto field. sendBegeni sends it
     * along with the poem id.
     */
    private String karsitarafidfortoplambegeniartir;
    private String songorulme;
    /**
     * List view of the people dialog opened most recently. Each of the three loaders fills
     * whatever list this field points to when its reply arrives.
     */
    ListView lvForBegeni;
    /**
     * Raw reply text reused by begenenlerAl, takipcilerAl and takipedilenlerAl alike.
     */
    private String gelenlerJsonForBegenenler = null;
    /**
     * Spinner of the people dialog opened most recently. A loader hides it only after a reply has
     * been parsed.
     */
    ProgressBar prog;
    /**
     * Raw header reply. It is split for follow state and badge code, and it is also parsed as
     * JSON.
     */
    private String gelenlerJsonForBegeniToplam = null;
    private JSONArray gelenkayitlarForBegeniToplam = null;
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private JSONArray gelenkayitlarForTakipciler = null;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;
    /**
     * Poem id whose likers begenenlerAl asks for. It must be set before that call, because
     * getParams reads it only when the request is sent.
     */
    private String send_kayitid_for_begenenler_al;
    /**
     * Shows the followed count. Its click handler tests only the first character of this text.
     */
    private TextView takip;
    /**
     * Shows the person's like total (begenitoplam), not followers. Like toggles rewrite it in the
     * form "<total> <label>".
     */
    private TextView takipciler;
    /**
     * Presence text from the header reply, passed on to ChatScreen together with songorulme.
     */
    private String cevrimici;
    private Animation animFadein;
    private ImageView kalp;
    private ImageView tuy;
    private ProgressBar pb;
    /**
     * Badge code taken from the third part of the split header reply. It is "" when the reply has
     * fewer parts, and then no badge branch in KayitlariAl matches. KayitlariAl overwrites it with
     * "5" for the fixed account name it checks.
     */
    private String varsayilanTuy;
    private TextView sair;
    /**
     * Shows the follower count. The unfollow confirm parses the number back out of this text.
     */
    private TextView textViewkendisoz;
    /**
     * Shows the person's about sentence in quotes, or is hidden when that sentence is empty.
     */
    private TextView begenisayi;
    /**
     * Static, so the one-second read throttle in onEnter carries over between instances of this
     * activity in the same process.
     */
    public static long lastClickTime = 0;
    public void onExit(int i)
    {

    }
    /**
     * Row index of the three-dot menu currently open. The share and report callbacks read it after
     * this handler has returned.
     */
    private int posForPaylas;
    private String sikayetKarsi;
    private String hangisiir;
    /**
     * Id of the person shown, from the intent extra kisi_id. Nearly every request sends it as
     * karsi_taraf.
     */
    private String kisiidGelen;
    private String kisiGelenisim;
    /**
     * Follow state from the second part of the header reply. "bos", "0" and "1" each choose a
     * follow button text, and "" leaves the button text as laid out.
     */
    private String takipdurum;
    /**
     * Follow button. Its current text is the follow state: the click handler and the chat button
     * both compare it with string resources.
     */
    private TextView takipet;
    /**
     * Marks row i as read when it scrolls into view. Rows above index 4 are throttled: a row that
     * enters less than 1000 ms after the last counted one returns at once. It is not tried again
     * until it enters again. Example: rows 5, 6 and 7 enter at 0, 300 and 1200 ms; rows 5 and 7
     * pass and row 6 is skipped. Rows 0 to 4 skip the throttle and leave lastClickTime unchanged.
     */
    public void onEnter(int i)
    {
        if (i > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return;
            }
            // The timer moves even when the row turns out to be read already. A read row therefore
            // also holds back the next unread one for a second.
            lastClickTime = SystemClock.elapsedRealtime();
        }

        // Only unread rows ("0") are rebuilt and reported, so a row is counted once per load
        // however often it scrolls in.
        if (dataArrayProfil.get(i).getGorulduMu().equals("0")) {
            // updating listview
            prepare_data_profil = new ProfilData();
            prepare_data_profil.setSiiryolu(dataArrayProfil.get(i).getSiirYolu());
            prepare_data_profil.setSiir(dataArrayProfil.get(i).getSiir());
            prepare_data_profil.setTip(dataArrayProfil.get(i).getTip());
            prepare_data_profil.setBaslik(dataArrayProfil.get(i).getBaslik());
            prepare_data_profil.setKisiisim(dataArrayProfil.get(i).getKisiisim());
            prepare_data_profil.setHangisiir(dataArrayProfil.get(i).getHangisiir());
            prepare_data_profil.setOkuma(dataArrayProfil.get(i).getOkuma());
            prepare_data_profil.setKalp(dataArrayProfil.get(i).getKalp());
            prepare_data_profil.setYorum(dataArrayProfil.get(i).getYorum());
            prepare_data_profil.setkisifoto(dataArrayProfil.get(i).getkisifoto());
            prepare_data_profil.setBaslikgravity(dataArrayProfil.get(i).getBaslikgravity());
            prepare_data_profil.setSiirgravity(dataArrayProfil.get(i).getSiirgravity());
            prepare_data_profil.setSaat(dataArrayProfil.get(i).getSaat());
            prepare_data_profil.setBegendimMi(dataArrayProfil.get(i).getBegendimMi());
            prepare_data_profil.setGorulduMu("1");
            prepare_data_profil.setFont(dataArrayProfil.get(i).getFont());
            prepare_data_profil.setRenk(dataArrayProfil.get(i).getRenk());
            prepare_data_profil.setOnecikma(dataArrayProfil.get(i).getOnecikma());

            // Replacing the element keeps the list size the same, so the adapter's positions and
            // posForBegeni stay valid.
            dataArrayProfil.set(i, prepare_data_profil);

            // refreshing the list view
            adapter.notifyDataSetChanged();
            // Reports the read to the server. Both the reply and any error are ignored, so a
            // failed report is not repeated and the row stays marked read on this screen.
            StringRequest gecisRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/okumaEkleinsert.php",

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {

                // Runs when Volley builds the body, after onEnter has returned. It reads row i
                // again, which still holds the same poem because set() kept the position.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> values = new HashMap<>();
                    values.put("kisi_id", kisiid);
                    values.put(TAG_BID, dataArrayProfil.get(i).getHangisiir());
                    return values;
                }
            };
            // Zero initial timeout, with Volley's default retry count and backoff multiplier. The
            // other posts whose replies are ignored use the same policy, except dinlemeYolla,
            // which sets none.
            gecisRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(gecisRequest);
        }
    }

    /**
     * A new list is built by each people loader and handed to a new BegenilerForAdapter on the
     * current dialog's list.
     */
    private ArrayList<BegenilerData>  dataArrayForBegenilerprofil ;
    BegenilerData prepare_begeniler_profil;
    private ImageView foto;
    private TextView baslikisim;

    /**
     * Sets up the screen: it reads identity and origin, may record the visit, registers listeners
     * and queues the header and photo requests. The list starts empty. Rows appear only after the
     * header reply has queued KayitlariAl and that reply has been parsed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout provides its own back arrow (imageView33, wired below), so the action bar is
        // hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.kisi_profili_actionsiz);
        Telriza application = (Telriza) getApplication();
        // The ingmikontrol string resource serves as a language marker. "tr" selects the TAG_BAS
        // type field and any other value selects TAG_BASING.
        if (getText(R.string.ingmikontrol).toString().equals("tr")){
            ingmi = "tr";
        }
        else {
            ingmi = "ing";
        }
        foto = findViewById(R.id.user_profile_photo);
        takipet = findViewById(R.id.textView52);
        // Hidden until the header reply shows it, and it is shown only on someone else's profile.
        takipet.setVisibility(View.INVISIBLE);


        kalp = findViewById(R.id.kalpp);
        tuy = findViewById(R.id.imageView17);
        // Hidden until KayitlariAl picks a badge drawable. It stays hidden when no badge branch
        // matches.
        tuy.setVisibility(View.INVISIBLE);

        pb = findViewById(R.id.progressbar);

        sair = findViewById(R.id.textView5);
        kayityok = findViewById(R.id.kayityok);
        kayityok.setVisibility(View.INVISIBLE);
        // The viewer's own id. It is "" when unset, and then every request sends an empty own id.
        SharedPreferences prefId = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = prefId.getString("poemiano", "");

        // Origin key written by the screen that opened this one. The back arrow,
        // onSupportNavigateUp and onBackPressed all choose their target from it.
        SharedPreferences prefProfilGecis = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
        neredengelindi = prefProfilGecis.getString("profilgecis", "");
        listView = findViewById(R.id.listView3);
        listView.setClickable(true);
        listView.setLongClickable(true);
        begenisayi = findViewById(R.id.user_profile_short_bio);
        textViewkendisoz = findViewById(R.id.textView29);

        Intent intent = getIntent();
        // Id and name of the viewed person. The name is also the title and is matched against the
        // fixed account name in KayitlariAl.
        kisiidGelen = intent.getStringExtra("kisi_id");
        kisiGelenisim = intent.getStringExtra(TAG_KISI_ISIM);
        // pagingAktifMi is handed on to FotoBuyult, which brings it back; this list loads whole, so
        // nothing pages here. goruntulenmeOnle "1" means this visit was already counted (a return
        // from YorumYap). etiket leads back to DiscoverNewSonrasi.
        pagingAktifMi = intent.getStringExtra("pagingAktifMi");
        if (pagingAktifMi == null) {
            pagingAktifMi = "0";
        }
        goruntulenmeOnle = intent.getStringExtra("goruntulenmeOnle");
        etiket = intent.getStringExtra("etiket");
        // A visit is recorded only when the caller has not marked it as counted and the profile is
        // not the viewer's own. kisiid defaults to "", so equals is called on a non-null value.
        if (!"1".equals(goruntulenmeOnle) && !kisiid.equals(kisiidGelen)) {
            goruntulenmeEkle();
        }
        takip = findViewById(R.id.textView55);
        takipciler = findViewById(R.id.textView565);

        // The viewer's own name, which the follow request sends.
        SharedPreferences prefIsim=getSharedPreferences("sharedisim",MODE_PRIVATE);
        kisiisim=prefIsim.getString("isim","");


        // Keeps the first and last visible index from the previous call, so each onScroll passes
        // only the rows that have just come into view to onEnter.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int oldFirstVisibleItem = 0;
            private int oldLastVisibleItem = 0;

            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {

                // The top edge moved down, so the rows between the old first index and the new
                // first index left the view.
                if(firstVisibleItem>oldFirstVisibleItem) {
                    for(int i=oldFirstVisibleItem;i<firstVisibleItem;++i) {
                        onExit(i);
                    }
                }
                // The top edge moved up while scrolling back, so the rows from the new first index
                // up to the old one entered. Example: old first 6, new first 4 → onEnter(4),
                // onEnter(5).
                if(firstVisibleItem<oldFirstVisibleItem) {
                    for(int i=firstVisibleItem;i<oldFirstVisibleItem;++i) {
                        onEnter(i);
                    }
                }


                // Index of the bottom visible row, or -1 when nothing is visible.
                int lastInScreen = firstVisibleItem + visibleItemCount-1;
                if(lastInScreen<oldLastVisibleItem) {
                    for(int i=oldLastVisibleItem+1;i<=lastInScreen;++i) {
                        onExit(i);
                    }
                }
                // The bottom edge moved down, so every row after the old last index up to the new
                // one entered. Example: old last 5, first 2 with 5 rows visible → last is 6 →
                // onEnter(6).
                if(lastInScreen>oldLastVisibleItem) {
                    for(int i=oldLastVisibleItem+1;i<=lastInScreen;++i) {
                        onEnter(i);
                    }
                }

                // Saved after both edge checks, so the next call compares against this frame.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastInScreen;
            }

            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // do nothing
            }
        });

        // Header request. It sends the viewer's id and the viewed id, and the reply carries the
        // header JSON plus the follow state and the badge code, separated by a fixed marker
        // string.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/getProfilWithTuy.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String re) {
                        gelenlerJsonForBegeniToplam = re;
                            // After the split, index 1 is the follow state and index 2 the badge
                            // code. A missing part becomes "", so the later equals checks on it
                            // match nothing instead of throwing.
                            String[] value = gelenlerJsonForBegeniToplam.split("55455411");
                            takipdurum= value.length > 1 ? value[1] : "";
                            varsayilanTuy= value.length > 2 ? value[2] : "";

                        if (gelenlerJsonForBegeniToplam != null) {
                            try {
                                // The whole reply, marker parts included, goes to the JSON parser.
                                // If the parse fails, the catch skips the view updates in this
                                // try, but the follow text below is still set and KayitlariAl is
                                // still called.
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegeniToplam);
                                gelenkayitlarForBegeniToplam = jsonObj.getJSONArray(TAG_POETUSER);
                                // When the array holds several objects, the loop leaves every
                                // field holding the values of the last one.
                                for (int i = 0; i < gelenkayitlarForBegeniToplam.length(); i++) {
                                    JSONObject c = gelenkayitlarForBegeniToplam.getJSONObject(i);

                                    begenitoplam = c.getString(TAG_YORUMtoplam);
                                    gelenhakkimda = c.getString(TAG_CUMLE);
                                    gelenTakip = c.getString(TAG_TAKIP);
                                    gelenTakipciler = c.getString(TAG_takipciler);
                                    cevrimici = c.getString(TAG_CEVRIMICI);
                                    songorulme  = c.getString(TAG_SONGORULME_PROFIL);
                                    // "1" when the person has a story: the profile photo then opens it.
                                    hikayeVarMi = c.optString(TAG_HIKAYE, "0");
                                }
                                // The counts become visible only here, so a failed parse leaves
                                // them hidden.
                                textViewkendisoz.setVisibility(View.VISIBLE);
                                if (!kisiid.equals(kisiidGelen)) {
                                    takipet.setVisibility(View.VISIBLE);
                                }
                                takip.setVisibility(View.VISIBLE);
                                takipciler.setVisibility(View.VISIBLE);
                                // Each view shows "<number> <label>", and takip and
                                // textViewkendisoz also end with " / ". The click handlers test
                                // the first character of these texts, and the unfollow confirm
                                // strips the label to parse the number, so both depend on this
                                // format.
                                takip.setText(gelenTakip+" "+getText(R.string.takip).toString()+" / ");
                                takipciler.setText(begenitoplam+" "+getText(R.string.beg).toString());
                                textViewkendisoz.setText(gelenTakipciler+" "+getText(R.string.takipci).toString()+" / ");

                                // An empty about sentence hides the quote view entirely instead of
                                // showing empty quotes.
                                if (gelenhakkimda.equals("")){
                                    begenisayi.setVisibility(View.GONE);
                                }
                                else {
                                    begenisayi.setVisibility(View.VISIBLE);
                                    begenisayi.setText("\""+gelenhakkimda+"\"");
                                }

                            } catch (final JSONException e) {
                                e.printStackTrace();
                            }
                            // Any follow state other than these three leaves the button text as
                            // laid out. The follow click handler then matches none of its
                            // branches.
                            if (takipdurum.equals("bos")){
                                takipet.setText(getText(R.string.takipe).toString());

                            }
                            else if (takipdurum.equals("0")){
                                takipet.setText(getText(R.string.istekg).toString());
                            }
                            else if (takipdurum.equals("1")){
                                takipet.setText(getText(R.string.takipedi).toString());
                            }
                        }
                        // Queued only from this success listener, so KayitlariAl finds
                        // varsayilanTuy and begenitoplam already set. An error reply ends in the
                        // empty listener below, and the poem list is then never requested.
                        KayitlariAl();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> values = new HashMap<>();
                // The viewer's id goes under TAG_KISI_ID and the viewed person under karsi_taraf.
                values.put(TAG_KISI_ID, kisiid);
                values.put("karsi_taraf", kisiidGelen);
                return values;
            }

        };
        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(stringRequest);


    // The photo path is built from the viewed id. Memory and network caches are both skipped, so a
    // newly uploaded photo shows at once. The spinner pb is hidden on success and on error alike.
    Picasso.with(this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+kisiidGelen+"/"+kisiidGelen
            +".jpg").placeholder(R.drawable.eses).resize(496,496).centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
      @Override
      public void onSuccess() {
        pb.setVisibility(View.GONE);
      }

      @Override
      public void onError() {
          pb.setVisibility(View.GONE);
      }
    });

        // Opens the followed list in a dialog unless the shown count starts with "0". Only the
        // first character is tested: "0 ..." blocks the dialog, while "10 ..." opens it.
        takip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (!takip.getText().toString().substring(0,1).equals("0")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilYeni.this);
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The alert_begeni layout serves all three people lists. Its list and spinner
                    // go into the fields the loader's reply will fill.
                    final View view = layoutInflater.inflate(R.layout.alert_begeni, null);
                    lvForBegeni = view.findViewById(R.id.lvforbegeni);
                    prog = view.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    // Queued before the dialog is shown. Its reply fills lvForBegeni whenever it
                    // arrives and then hides the spinner.
                    takipedilenlerAl();
                    // The OK button has no action of its own, because an AlertDialog button
                    // dismisses the dialog by itself.
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });


                    builder.setView(view);
                    AlertDialog dialog = builder.create();

                    dialog.show();
                    Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        // Back arrow. It starts the screen named by neredengelindi and finishes this one.
        // onSupportNavigateUp and onBackPressed repeat the same table, so a new origin key must be
        // added in all three places.
        ImageView geri = findViewById(R.id.imageView33);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "main" returns to MainActivity and the later keys each open their own screen.
                if (neredengelindi.equals("main")) {

                    Intent intent = new Intent(KisiProfilYeni.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("konusmalar")) {
                    Intent intent = new Intent(KisiProfilYeni.this, TelrizaKonusmalar.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("notiden")) {
                    Intent intent = new Intent(KisiProfilYeni.this, Notiler.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("kendiProfilimden")) {

                } else if (neredengelindi.equals("sairara")) {
                    Intent intent = new Intent(KisiProfilYeni.this, SairAra.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("gununsiiri")) {
                    Intent intent = new Intent(KisiProfilYeni.this, GununSiiri.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("gununsairi")) {
                    Intent intent = new Intent(KisiProfilYeni.this, GununSairi.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("rank")) {
                    Intent intent = new Intent(KisiProfilYeni.this, Rank.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("discoverNew") && etiket != null) {
                    etiketeDon();
                } else if (neredengelindi.equals("discoverEtiket")) {
                    startActivity(new Intent(KisiProfilYeni.this, DiscoverEtiketler.class));
                    finish();
                } else if (neredengelindi.equals("discoverAna")) {
                    // The konutip extra from the starting intent is passed on as siirtip, and it
                    // may be null when the caller did not send it.
                    String gelenTip = getIntent().getStringExtra("konutip");
                    Intent intent = new Intent(KisiProfilYeni.this, DiscoverAnaSiirler.class);
                    intent.putExtra("siirtip", gelenTip);
                    startActivity(intent);
                    finish();
                } else {
                    String gelenTip = getIntent().getStringExtra("konutip");
                    Intent intent = new Intent(KisiProfilYeni.this, DiscoverSiirler.class);
                    intent.putExtra("siirtip", gelenTip);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Messaging is allowed only when the follow text equals takipedi. Only a header state of
        // "1" sets that text, because a follow tap sets istekg instead, so chat stays closed until
        // a later load shows the follow as accepted.
        ImageView chat = findViewById(R.id.imageView38);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takipet.getText().toString().equals(getText(R.string.takipedi).toString())) {
                    if (neredengelindi.equals("main")) {
                        // ChatScreen is told where it came from through the "nereden" preference.
                        // commit() writes it synchronously, before the activity starts.
                        SharedPreferences prefNereden = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefNereden.edit();
                        editor.putString("nereden", "kisiprofilinden");
                        editor.commit();
                        // From "main", ChatScreen receives the name under both TAG_KISI_ISIM and
                        // "isim", along with presence and last-seen time.
                        Intent intent = new Intent(KisiProfilYeni.this, ChatScreen.class);
                        intent.putExtra("kisi_id", kisiidGelen);
                        intent.putExtra(TAG_KISI_ISIM, kisiGelenisim);
                        intent.putExtra("isim", kisiGelenisim);
                        intent.putExtra("cevrimici",cevrimici);
                        intent.putExtra("songorulme",songorulme);
                        startActivity(intent);
                        finish();
                    } else {
                        // From any other origin, the konutip extra is also passed on as konu_tip.
                        String gelenTip = getIntent().getStringExtra("konutip");
                        SharedPreferences prefNereden = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefNereden.edit();
                        editor.putString("nereden", "kisiprofilinden");
                        editor.commit();
                        Intent intent = new Intent(KisiProfilYeni.this, ChatScreen.class);
                        intent.putExtra("kisi_id", kisiidGelen);
                        intent.putExtra("isim", kisiGelenisim);
                        intent.putExtra("konu_tip", gelenTip);
                        intent.putExtra("cevrimici",cevrimici);
                        intent.putExtra("songorulme",songorulme);
                        startActivity(intent);
                        finish();
                    }
                }
                else {
                    // Shown when the viewer does not follow the person.
                    displayToast(getText(R.string.mesaicin).toString());
                }
            }
        });


        // Opens the follower list in a dialog, with the same first-character test as the followed
        // list: "0 ..." blocks it.
        textViewkendisoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (!textViewkendisoz.getText().toString().substring(0,1).equals("0")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilYeni.this);
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View view = layoutInflater.inflate(R.layout.alert_begeni, null);
                    lvForBegeni = view.findViewById(R.id.lvforbegeni);
                    prog = view.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    // Queued before the dialog shows, like takipedilenlerAl above, and it fills
                    // the same shared list and spinner fields.
                    takipcilerAl();
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });


                    builder.setView(view);
                    AlertDialog dialog = builder.create();

                    dialog.show();
                    Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                }
            }
        });


        baslikisim = findViewById(R.id.user_profile_name);
        begenisayi = findViewById(R.id.user_profile_short_bio);
        // The name shown is the one from the intent, not from the header reply. Tapping it opens
        // the profile menu.
        baslikisim.setText(kisiGelenisim);
        baslikisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilMenusuGoster(v);
            }
        });
        // The photo opens either the story or the enlarged photo, depending on hikayeVarMi.
        // hikayeVarMi stays "0" until the header reply has been parsed.
        foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoAc();
            }
        });

        dataArrayProfil = new ArrayList<>();

        // Taps go to onItemClick. Long presses are handled here and always return true, so a long
        // press is not also delivered as a click.
        listView.setOnItemClickListener(this);
        // Toggles the like of the pressed row and plays the heart animation. sendBegeni goes out
        // first with the row's poem id and owner id. The local row then flips according to its
        // current begendimMi.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();

                karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();

                posForBegeni = position;

                sendBegeni();

                //BEGENDIM MI İLK TİME
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {

                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());


                    {
                        // getKalp must hold a decimal integer. Any other text makes parseInt throw
                        // NumberFormatException.
                        int sayiartir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                        yeniSayi = String.valueOf(sayiartir + 1);

                    }
                    {
                        // begenitoplam comes from the header reply. That reply is parsed before
                        // KayitlariAl is queued, so it is in place whenever a row exists to be
                        // pressed.
                        toplamsayiartir = Integer.parseInt(begenitoplam);

                        toplamsayiartir = toplamsayiartir + 1;
                        begenitoplam = String.valueOf(toplamsayiartir);
                        takipciler.setText(toplamsayiartir+" "+getText(R.string.beg).toString());
                    }

                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    // Marks the row as liked, so the next toggle on it takes the unlike path.
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFont(dataArrayProfil.get(posForBegeni).getFont());
                    prepare_data_profil.setRenk(dataArrayProfil.get(posForBegeni).getRenk());
                    prepare_data_profil.setOnecikma(dataArrayProfil.get(posForBegeni).getOnecikma());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    // refreshing the list view
                    adapter.notifyDataSetChanged();

                    // kalpgibi plays on the large kalp view for a like, and top_bottom plays for
                    // an unlike.
                    animFadein = AnimationUtils.loadAnimation(KisiProfilYeni.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }

                //BEGENDIMMI İKİNCİ KEZ
                else {

                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());

                    {
                        // The row count drops by one but stops at 0. Example: "3" → "2" and "0" →
                        // "0".
                        int sayiartir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                       if (sayiartir == 0){
                           yeniSayi = String.valueOf(sayiartir);
                       }
                       else {
                           yeniSayi = String.valueOf(sayiartir - 1);
                       }
                    }

                    if (!begenisayi.equals("0")){
                        // The header total drops by one. Example: "121" → "120", and the view
                        // shows "120 <label>".
                        toplamsayiartir = Integer.parseInt(begenitoplam);

                        toplamsayiartir = toplamsayiartir - 1;
                        begenitoplam = String.valueOf(toplamsayiartir);
                        takipciler.setText(toplamsayiartir+" "+getText(R.string.beg).toString());
                    }

                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    // Marks the row as not liked, so the next toggle takes the like path again.
                    prepare_data_profil.setBegendimMi("0");
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFont(dataArrayProfil.get(posForBegeni).getFont());
                    prepare_data_profil.setRenk(dataArrayProfil.get(posForBegeni).getRenk());
                    prepare_data_profil.setOnecikma(dataArrayProfil.get(posForBegeni).getOnecikma());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    // refreshing the list view
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(KisiProfilYeni.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
                return true;
            }
        });

        // Three-state follow button driven by its own text. Follow becomes pending; pending
        // becomes follow again after a confirm; following becomes follow after a confirm. Texts
        // change at once, without waiting for the server, and the replies are not read.
        takipet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takipet.getText().toString().equals(getText(R.string.takipe).toString())){

                    // Shown as pending at once. The server's answer is never read, so a failed
                    // request still shows pending until the next load.
                    takipet.setText(getText(R.string.istekg).toString());
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/takipEt.php",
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
                            Map<String, String> values = new HashMap<>();
                            // Sends the viewer's id, the viewed id and the viewer's name.
                            values.put(TAG_KISI_ID,kisiid);
                            values.put("karsi_taraf",kisiidGelen);
                            values.put("isim",kisiisim);
                            return values;
                        }

                    };
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(stringRequest);
                }

                else if (takipet.getText().toString().equals(getText(R.string.istekg).toString())) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(KisiProfilYeni.this);
                    LayoutInflater layoutInflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View view2 = layoutInflater2.inflate(R.layout.istekiptal, null);
                    builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Set back to follow before the cancel request is queued. The follower
                            // count is not changed, because a pending request was never counted in
                            // it.
                            takipet.setText(getText(R.string.takipe).toString());

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/takipiptalAzaltmas\u0131z.php",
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
                                    Map<String, String> values = new HashMap<>();
                                    values.put(TAG_KISI_ID, kisiid);
                                    values.put("karsi_taraf", kisiidGelen);
                                    return values;
                                }

                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(stringRequest);
                        }
                    });
                    builder.setView(view2);
                    AlertDialog dialog2 = builder.create();

                    dialog2.show();
                    Button pbutton2 = dialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button nbutton2 = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                }
                else if (takipet.getText().toString().equals(getText(R.string.takipedi).toString())) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(KisiProfilYeni.this);
                    LayoutInflater layoutInflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View view2 = layoutInflater2.inflate(R.layout.takipbirak, null);
                    builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            takipet.setText(getText(R.string.takipe).toString());
                            // The follower count is read back from its label by removing the "
                            // <takipci> / " suffix that the header handler wrote. Example: "12"
                            // plus suffix → 12 → 11, shown again as "11" plus suffix.
                            int sayiartir = Integer.parseInt(textViewkendisoz.getText().toString().replace(" "+getText(R.string.takipci).toString()+" / ",""));

                            sayiartir = sayiartir - 1;
                            yeniSayi = String.valueOf(sayiartir);
                            textViewkendisoz.setText(yeniSayi+" "+getText(R.string.takipci).toString()+" / ");
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/takipiptal.php",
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
                                    Map<String, String> values = new HashMap<>();
                                    values.put(TAG_KISI_ID, kisiid);
                                    values.put("karsi_taraf", kisiidGelen);
                                    return values;
                                }

                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(stringRequest);
                        }
                    });
                    builder.setView(view2);
                    AlertDialog dialog2 = builder.create();

                    dialog2.show();
                    Button pbutton2 = dialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button nbutton2 = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

}

    /**
     * Loads the viewed person's poems into the list. It then picks the badge from the row count
     * and the header's badge code, and restores a scroll position handed in through the intent. It
     * is called once, from the header reply.
     */
    private void KayitlariAl() {
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/getProfilFontRenk.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;

                        if (gelenlerJson != null) {
                            // A bare "0" reply means there are no poems, so the empty text and the
                            // entry-level badge are shown. The JSON parse below then fails on "0",
                            // and the catch ends the handler before the badge and scroll steps.
                            if (response.equals("0")){
                                // The fixed account name checked here gets the gold badge and a
                                // fixed handle instead of the empty-list texts.
                                if (kisiGelenisim.equals("telriza")){
                                    pb.setVisibility(View.GONE);
                                    kayityok.setVisibility(View.VISIBLE);
                                    sair.setText("@appaccount");
                                    tuy.setVisibility(View.VISIBLE);
                                    tuy.setImageResource(R.drawable.altinsair);
                                }
                                else {
                                    pb.setVisibility(View.GONE);
                                    kayityok.setVisibility(View.VISIBLE);
                                    kayityok.setText(getText(R.string.henuzyok).toString());
                                    sair.setText(getText(R.string.sairaday).toString());
                                    tuy.setVisibility(View.VISIBLE);
                                    tuy.setImageResource(R.drawable.sairadayi);
                                }

                            }
                            else {
                                // Any other reply only hides the spinner. The rows come from the
                                // JSON parsed below.
                                pb.setVisibility(View.GONE);
                            }
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJson);
                                gelenkayitlar = jsonObj.getJSONArray(TAG_TELRIZA);
                                for (int i = 0; i < gelenkayitlar.length(); i++) {
                                    JSONObject c = gelenkayitlar.getJSONObject(i);
                                    // Each parsed row adds one, so after the loop countersiir
                                    // equals the number of poems returned.
                                    countersiir = countersiir + 1;
                                    kisi_id = c.getString(TAG_KISI_ID);
                                    isim = c.getString(TAG_KISI_ISIM);
                                    hangisiir = c.getString(TAG_BID);
                                    hangiTip = c.getString(TAG_BAS);
                                    tiping = c.getString(TAG_BASING);
                                    baslik = c.getString(TAG_TIP);
                                    siir = c.getString(TAG_SII);
                                    okuma = c.getString(TAG_OKUMA);
                                    cevap = c.getString(TAG_YORUM);
                                    begeniForCard = c.getString(TAG_KALP);
                                    siiryolu = c.getString(TAG_SIIR_YOLU);
                                    baslikg = c.getString(TAG_TIPG);
                                    siirg = c.getString(TAG_SIIG);
                                    saat = c.getString(TAG_SAAT);
                                    begendimi = c.getString(TAG_BEGENI_PROFIL);
                                    okundumu = c.getString(TAG_OKUNDUMU_PROFIL);
                                    font = c.getString(TAG_FON_PROFIL);
                                    renk = c.getString(TAG_IML_PROFIL);
                                    onecikmismi  =c.getString(TAG_ONECIKMA_PROFIL);

                                    prepare_data_profil = new ProfilData();

                                    // ingmi picks the English type text for "ing" and the Turkish
                                    // one otherwise. Both are read from every row either way.
                                    if (ingmi.equals("ing")){
                                        prepare_data_profil.setTip(tiping);
                                    }
                                    else {
                                        prepare_data_profil.setTip(hangiTip);
                                    }

                                    prepare_data_profil.setBaslik(baslik);
                                    prepare_data_profil.setSiir(siir);
                                    prepare_data_profil.setKisiisim(isim);
                                    prepare_data_profil.setOkuma(okuma);
                                    prepare_data_profil.setYorum(cevap);
                                    prepare_data_profil.setKalp(begeniForCard);
                                    prepare_data_profil.setSiiryolu(siiryolu);
                                    prepare_data_profil.setBaslikgravity(baslikg);
                                    prepare_data_profil.setSiirgravity(siirg);
                                    prepare_data_profil.setSaat(saat);
                                    prepare_data_profil.setBegendimMi(begendimi);
                                    // The owner id is stored in the kisifoto field. Likes send it
                                    // as the owner, and the comment screen compares it with the
                                    // viewer's id.
                                    prepare_data_profil.setkisifoto(kisi_id);
                                    prepare_data_profil.setHangisiir(hangisiir);
                                    prepare_data_profil.setGorulduMu(okundumu);
                                    prepare_data_profil.setFont(font);
                                    prepare_data_profil.setRenk(renk);
                                    prepare_data_profil.setOnecikma(onecikmismi);

                                    dataArrayProfil.add(prepare_data_profil);
                                    // A new adapter is set for each row. After the last pass the
                                    // list is bound to dataArrayProfil with every row.
                                    adapter = new KisiProfilForAdapter(KisiProfilYeni.this, dataArrayProfil);
                                    listView.setAdapter(adapter);

                                }
                                // The fixed account name gets the gold badge whatever the count.
                                // varsayilanTuy becomes "5", which matches none of the code
                                // branches below.
                                if (kisiGelenisim.equals("telriza")){
                                    sair.setText("@appaccount");
                                    tuy.setVisibility(View.VISIBLE);
                                    tuy.setImageResource(R.drawable.altinsair);
                                    varsayilanTuy = "5";
                                }
                                else {
                                    // Code "0" chooses the badge by poem count alone, in these
                                    // bands: under 15, 15–29, 30–44, 45–99 and 100 or more.
                                    // Example: 32 poems → bronzsair text and drawable.
                                    if (varsayilanTuy.equals("0")){
                                        if (countersiir >= 15 && countersiir < 30){
                                            sair.setText(getText(R.string.sairim).toString());
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.sairlogo);
                                        }
                                        else if (countersiir < 15){
                                            sair.setText(getText(R.string.sairaday).toString());
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.sairadayi);
                                        }
                                        else if (countersiir >= 30 && countersiir < 45){
                                            sair.setText(getText(R.string.bronzsair).toString());
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.bronzsair);
                                        }
                                        else if (countersiir >= 45 && countersiir < 100){
                                            sair.setText(getText(R.string.gumussair).toString());
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.gumussair);
                                        }
                                        else if (countersiir >= 100){
                                            sair.setText(getText(R.string.altinsair).toString());
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.altinsair);
                                        }


                                    }
                                    else {
                                        // Each nonzero code has its own badge drawable. The text
                                        // adds the next band's threshold over the poem count: 20
                                        // poems → sairim text plus " 30/20", and 100 or more shows
                                        // only altinsair. The code branches below differ only in
                                        // the drawable.
                                        if (varsayilanTuy.equals("18776432")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){

                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.kristaltuymini);
                                        }
                                        else     if (varsayilanTuy.equals("345236")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){

                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.altinelmasmini);
                                        }
                                        else     if (varsayilanTuy.equals("6463345")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){
                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.poemiamini);
                                        }
                                        else     if (varsayilanTuy.equals("3453215")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){
                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.granitmini);
                                        }
                                        else     if (varsayilanTuy.equals("3345221")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){
                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.yaglimini);
                                        }
                                        else     if (varsayilanTuy.equals("5563321")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){
                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.koyucicekmini);
                                        }
                                        else     if (varsayilanTuy.equals("2233441")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){
                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.tasmini);
                                        }
                                        else     if (varsayilanTuy.equals("6655441")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){
                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.ahsapmini);
                                        }
                                        else     if (varsayilanTuy.equals("1412234")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){
                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.morciceklermini);
                                        }
                                        else     if (varsayilanTuy.equals("1554433")){
                                            if (countersiir >= 15 && countersiir < 30){
                                                sair.setText(getText(R.string.sairim).toString()+" 30/"+countersiir);
                                            }
                                            else if (countersiir < 15){
                                                sair.setText(getText(R.string.sairaday).toString()+" 15/"+countersiir);
                                            }
                                            else if (countersiir >= 30 && countersiir < 45){
                                                sair.setText(getText(R.string.bronzsair).toString()+" 45/"+countersiir);
                                            }
                                            else if (countersiir >= 45 && countersiir < 100){
                                                sair.setText(getText(R.string.gumussair).toString()+" 100/"+countersiir);
                                            }
                                            else if (countersiir >= 100){
                                                sair.setText(getText(R.string.altinsair).toString());
                                            }
                                            tuy.setVisibility(View.VISIBLE);
                                            tuy.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    }


                                }


                                // A scroll extra in the starting intent gives the row to jump to.
                                // This screen sends its row index under the same name to the
                                // screens it opens. The extra must be a decimal integer, or
                                // parseInt throws.
                                Intent intent = getIntent();
                                String scrollll = intent.getStringExtra("scroll");
                                if (scrollll != null) {
                                    int scroll = Integer.parseInt(scrollll);

                                    listView.setSelection(scroll);

                                }


                            } catch (final JSONException e) {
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

            // Here the viewed id goes under TAG_KISI_ID and the viewer's id under kisi_id_kendim,
            // the reverse of the header request, where the viewed id travels as karsi_taraf.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> values = new HashMap<>();
                values.put(TAG_KISI_ID, kisiidGelen);
                values.put("kisi_id_kendim",kisiid);

                return values;
            }

        };
        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(stringRequest);
    }


    /**
     * Posts the viewer as online each time the screen comes to the front. The reply is ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StringRequest gecisRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/cevrimiciOl.php",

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
                Map<String, String> values = new HashMap<>();
                values.put("kisi_id", kisiid);

                return values;
            }
        };
        gecisRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(gecisRequest);
    }

    /**
     * Origin key read in onCreate. The three back paths and the comment branch in onItemClick use
     * it.
     */
    private String neredengelindi;
    /**
     * Posts the viewer as offline with a last-seen stamp. The request is queued before
     * super.onPause().
     */
    @Override
    protected void onPause() {

        StringRequest gecisRequest2 = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/cevrimdisiOl.php",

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
                Map<String, String> values = new HashMap<>();
                values.put("kisi_id", kisiid);
                // The stamp is built in getParams, when Volley sends the request, in the "dd-MM
                // HH:mm" form from getCurrentTimeYeni.
                values.put("son_gorulme", getCurrentTimeYeni().toString());

                return values;
            }
        };
        gecisRequest2.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(gecisRequest2);
        super.onPause();
    }


    /**
     * Up uses the same origin table as the back arrow and always returns true, so the default Up
     * handling does not also run.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        if (neredengelindi.equals("main")){

            Intent intent = new Intent(KisiProfilYeni.this,MainActivity.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("konusmalar")){
            Intent intent = new Intent(KisiProfilYeni.this,TelrizaKonusmalar.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("notiden")) {
            Intent intent = new Intent(KisiProfilYeni.this,Notiler.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("kendiProfilimden")){

        }
        else if (neredengelindi.equals("sairara")){
            Intent intent = new Intent(KisiProfilYeni.this,SairAra.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("gununsiiri")){
            Intent intent = new Intent(KisiProfilYeni.this,GununSiiri.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("gununsairi")){
            Intent intent = new Intent(KisiProfilYeni.this,GununSairi.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("rank")){
            Intent intent = new Intent(KisiProfilYeni.this,Rank.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("discoverNew") && etiket != null){
            etiketeDon();
        }
        else if (neredengelindi.equals("discoverEtiket")){
            startActivity(new Intent(KisiProfilYeni.this, DiscoverEtiketler.class));
            finish();
        }
        else if (neredengelindi.equals("discoverAna")){
            String gelenTip = getIntent().getStringExtra("konutip");
            Intent intent = new Intent(KisiProfilYeni.this,DiscoverAnaSiirler.class);
            intent.putExtra("siirtip",gelenTip);
            startActivity(intent);
            finish();
        }
        else {
            String gelenTip = getIntent().getStringExtra("konutip");
            Intent intent = new Intent(KisiProfilYeni.this,DiscoverSiirler.class);
            intent.putExtra("siirtip",gelenTip);
            startActivity(intent);
            finish();
        }

        return true;
    }

    /**
     * Back first closes an open fragment. When none is open, super.onBackPressed() finishes this
     * activity and the origin table below then starts the screen to return to.
     */
    @Override
    public void onBackPressed() {
        // An open photo, reader or story is closed first, undoing what it changed on the window.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Brings the system bars back, which a full-screen fragment may have hidden.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                // The status bar colour comes from the theme attribute afterPoemReadPrimaryDark.
                // Setting it needs Lollipop or later.
                getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                getWindow().setStatusBarColor(typedValue.data);
            }
            // Closes only the top fragment, one per back press, since fragmentAc adds one
            // back-stack entry per open.
            getSupportFragmentManager().popBackStack();
            return;
        }
        // With "kendiProfilimden" no branch starts anything, so back only finishes this screen.
        super.onBackPressed();
        if (neredengelindi.equals("main")){

            Intent intent = new Intent(KisiProfilYeni.this,MainActivity.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("konusmalar")){
            Intent intent = new Intent(KisiProfilYeni.this,TelrizaKonusmalar.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("notiden")) {
            Intent intent = new Intent(KisiProfilYeni.this,Notiler.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("kendiProfilimden")){

        }
        else if (neredengelindi.equals("sairara")){
            Intent intent = new Intent(KisiProfilYeni.this,SairAra.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("gununsiiri")){
            Intent intent = new Intent(KisiProfilYeni.this,GununSiiri.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("gununsairi")){
            Intent intent = new Intent(KisiProfilYeni.this,GununSairi.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("rank")){
            Intent intent = new Intent(KisiProfilYeni.this,Rank.class);
            startActivity(intent);
            finish();
        }
        else if (neredengelindi.equals("discoverNew") && etiket != null){
            etiketeDon();
        }
        else if (neredengelindi.equals("discoverEtiket")){
            startActivity(new Intent(KisiProfilYeni.this, DiscoverEtiketler.class));
            finish();
        }
        else if (neredengelindi.equals("discoverAna")){
            String gelenTip = getIntent().getStringExtra("konutip");
            Intent intent = new Intent(KisiProfilYeni.this,DiscoverAnaSiirler.class);
            intent.putExtra("siirtip",gelenTip);
            startActivity(intent);
            finish();
        }
        else {
            String gelenTip = getIntent().getStringExtra("konutip");
            Intent intent = new Intent(KisiProfilYeni.this,DiscoverSiirler.class);
            intent.putExtra("siirtip",gelenTip);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Empty-list text, shown when KayitlariAl gets the "0" reply.
     */
    private TextView kayityok;
    /**
     * Header key for the story flag, read with optString and a default of "0".
     */
    private static final String TAG_HIKAYE = "hikayeCheck";
    String pagingAktifMi;
    String goruntulenmeOnle;
    String etiket;
    /**
     * "1" only after a header reply reports a story, and "0" before that reply arrives.
     */
    String hikayeVarMi = "0";
    // What Siiroku, FotoBuyult and YorumYap are told about their origin, so they come back here.
    // ProfilDeneme sets its own.
    String neredenSiir = "kisiprofil";
    String neredenYorum = "kisiprofilinden";
    private String hangiTip;
    private String tiping;
    private String isim;
    private String renk;
    private String font;
    private String onecikmismi;
    private String baslik;
    private String siir;
    private String siiryolu;
    private String okuma;
    private String cevap;
    private String kisi_id;
    private String baslikg;
    private String siirg;
    private String saat;
    /**
     * Poem id of the row being liked, set by each like handler just before sendBegeni.
     */
    private String sendBegeniHangiKayit;
    private String gelenhakkimda;
    private String begeniForCard;
    /**
     * Like total from the header, kept as text and parsed again on every like toggle. It is null
     * until the header reply has been parsed.
     */
    private String begenitoplam;

    /**
     * Dispatches on the id of the tapped child view and on the id value: 0 for a tap and another
     * value otherwise, as the first comment below says. Branches are tried in order, so the id-0
     * fragment branches at the top come before the lower branches for the same views.
     */
    @Override
    public void onItemClick (AdapterView < ? > parent, View view, int position, long id) {

        // A tap (id 0) on the poem text or title opens the reader, on the poem photo the photo,
        // over the profile as in the neighbour hosts. A long press goes on to the branches below.
        if ((view.getId() == R.id.textOynat || view.getId() == R.id.textView13) && id == 0) {
            Bundle args = new Bundle();
            args.putString("baslik", dataArrayProfil.get(position).getBaslik());
            args.putString("fotovarmiyokmu", dataArrayProfil.get(position).getSiirYolu());
            args.putString("siir", dataArrayProfil.get(position).getSiir());
            // The poem id travels under "foto", and the reader fragment reads all of these keys
            // from its arguments.
            args.putString("foto", dataArrayProfil.get(position).getHangisiir());
            args.putString("font", dataArrayProfil.get(position).getFont());
            args.putString("renk", dataArrayProfil.get(position).getRenk());
            args.putString("siirg", dataArrayProfil.get(position).getSiirgravity());
            args.putString("baslikg", dataArrayProfil.get(position).getBaslikgravity());
            fragmentAc(siirOkuFragment(), args);
            return;
        }
        if (view.getId() == R.id.imageView5 && id == 0) {
            Bundle args = new Bundle();
            // The enlarged-photo fragment gets only the poem id.
            args.putString("foto", dataArrayProfil.get(position).getHangisiir());
            fragmentAc(fotoFragment(), args);
            return;
        }

        // Comment icon. It opens YorumYap for the row and finishes this screen. The three origin
        // branches differ only in konuTipforDiscover: the konutip extra for "discover" and
        // "discoverAna", and the poem id otherwise.
        if (view.getId() == R.id.imageView10) {
            if (neredengelindi.equals("discover")) {
                String gelenTip = getIntent().getStringExtra("konutip");
                SharedPreferences prefNereden = this.getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefNereden.edit();
                // YorumYap learns where to return through the "nereden" preference, written with
                // commit() before it starts.
                editor.putString("nereden", neredenYorum);
                editor.commit();
                String benim_siirim_mi;

                // "1" when the row's owner id equals the viewer's own id, and "0" otherwise.
                if (dataArrayProfil.get(position).getkisifoto().equals(kisiid)) {
                    benim_siirim_mi = "1";
                } else {
                    benim_siirim_mi = "0";
                }
                Intent intent = new Intent(KisiProfilYeni.this, YorumYap.class);
                intent.putExtra("isim", dataArrayProfil.get(position).getKisiisim());
                intent.putExtra("yorum", dataArrayProfil.get(position).getBaslik());
                intent.putExtra("konuTipforDiscover", gelenTip);
                intent.putExtra("kayitid", dataArrayProfil.get(position).getHangisiir());
                intent.putExtra("gelenbaslik", dataArrayProfil.get(position).getTip());
                intent.putExtra("kisi_id", kisiidGelen);
                // The row index travels as text, so a return can jump to the same row through the
                // scroll extra.
                intent.putExtra("scroll", "" + position);
                intent.putExtra("kisi_isim", kisiGelenisim);
                intent.putExtra("benim_siirim_mi", "" + benim_siirim_mi);

                startActivity(intent);
                KisiProfilYeni.this.finish();
            }
            else if (neredengelindi.equals("discoverAna")) {
                String gelenTip = getIntent().getStringExtra("konutip");
                SharedPreferences prefNereden = this.getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefNereden.edit();
                editor.putString("nereden", neredenYorum);
                editor.commit();
                String benim_siirim_mi;

                if (dataArrayProfil.get(position).getkisifoto().equals(kisiid)) {
                    benim_siirim_mi = "1";
                } else {
                    benim_siirim_mi = "0";
                }
                Intent intent = new Intent(KisiProfilYeni.this, YorumYap.class);
                intent.putExtra("isim", dataArrayProfil.get(position).getKisiisim());
                intent.putExtra("yorum", dataArrayProfil.get(position).getBaslik());
                intent.putExtra("konuTipforDiscover", gelenTip);
                intent.putExtra("kayitid", dataArrayProfil.get(position).getHangisiir());
                intent.putExtra("gelenbaslik", dataArrayProfil.get(position).getTip());
                intent.putExtra("kisi_id", kisiidGelen);
                intent.putExtra("scroll", "" + position);
                intent.putExtra("kisi_isim", kisiGelenisim);
                intent.putExtra("benim_siirim_mi", "" + benim_siirim_mi);

                startActivity(intent);
                KisiProfilYeni.this.finish();
            }
            else{
                SharedPreferences prefNereden = this.getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefNereden.edit();
                editor.putString("nereden", neredenYorum);
                editor.commit();
                String benim_siirim_mi;

                if (dataArrayProfil.get(position).getkisifoto().equals(kisiid)) {
                    benim_siirim_mi = "1";
                } else {
                    benim_siirim_mi = "0";
                }
                Intent intent = new Intent(KisiProfilYeni.this, YorumYap.class);
                intent.putExtra("isim", dataArrayProfil.get(position).getKisiisim());
                intent.putExtra("yorum", dataArrayProfil.get(position).getBaslik());
                intent.putExtra("konuTipforDiscover", dataArrayProfil.get(position).getHangisiir());
                intent.putExtra("kayitid", dataArrayProfil.get(position).getHangisiir());
                intent.putExtra("gelenbaslik", dataArrayProfil.get(position).getTip());
                intent.putExtra("kisi_id", kisiidGelen);
                intent.putExtra("scroll", "" + position);
                intent.putExtra("kisi_isim", kisiGelenisim);
                intent.putExtra("benim_siirim_mi", "" + benim_siirim_mi);

                startActivity(intent);
                KisiProfilYeni.this.finish();
            }
        } else if (view.getId() == R.id.imageView41) {
            // Kept in a field because the share and report callbacks run after this method has
            // returned.
            posForPaylas = position;

            // Below API 20 (KITKAT_WATCH) the options appear in an AlertDialog with three buttons.
            // From API 20 on they appear in a popup menu anchored at the tapped view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                android.app.AlertDialog.Builder builder;
                builder = new android.app.AlertDialog.Builder(KisiProfilYeni.this);
                LayoutInflater layoutInflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view2 = layoutInflater2.inflate(R.layout.alert_three_dot, null);
                builder.setNeutralButton(getText(R.string.paylas).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Connected() refreshes isConnected. Without a network only the noi toast
                        // appears and nothing is sent.
                        Connected();
                        if (isConnected) {
                            String gelenbaslik_paylas = dataArrayProfil.get(posForPaylas).getBaslik();
                            String gelensiir_paylas = dataArrayProfil.get(posForPaylas).getSiir();
                            String gelenkisiisim_paylas = dataArrayProfil.get(posForPaylas).getKisiisim();

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                            // The shared text is the title, a blank line, the poem, a blank line,
                            // "<poet label>: <name>", and then the store link.
                            sendIntent.putExtra(Intent.EXTRA_TEXT,
                                    gelenbaslik_paylas
                                            + "\n\n" +
                                            gelensiir_paylas
                                            + "\n\n" +
                                            getText(R.string.sair).toString()
                                            + ": " +
                                            gelenkisiisim_paylas
                                            + "\n" +
                                            "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                            startActivity(Intent.createChooser(sendIntent, "Share"));
                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                });
                builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Connected();
                        if (isConnected) {
                            // The toast is shown before the request is queued, so it does not wait
                            // for the server. The report sends the viewer's id and the poem id.
                            sikayetKarsi = dataArrayProfil.get(posForPaylas).getHangisiir();
                            displayToast(getText(R.string.sikayetkayit).toString());
                            StringRequest insertAbesRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/sikayetet.php",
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
                                    Map<String, String> values = new HashMap<>();
                                    values.put("kisi_id", kisiid);
                                    values.put("karsi_taraf", sikayetKarsi);

                                    return values;
                                }

                            };
                            insertAbesRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(insertAbesRequest);
                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                });
                builder.setView(view2);
                android.app.AlertDialog dialog2 = builder.create();

                dialog2.show();
                Button pbutton2 = dialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button nbutton2 = dialog2.getButton(DialogInterface.BUTTON_NEUTRAL);
                Button npbutton2 = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
            } else {
                showPopupMenu(view);
            }
        } else if (view.getId() == R.id.imageView12) {

            // Like icon. It runs the same toggle as the long press, without the heart animation.
            // sendBegeni is called in both branches before the row is rebuilt.
            sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();

            posForBegeni = position;

            karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();

            // Not liked yet: the row count and the header total rise by one, and the row is marked
            // "1".
            if (dataArrayProfil.get(position).getBegendimMi().equals("0")) {

                sendBegeni();
                prepare_data_profil = new ProfilData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                {
                    int sayiartir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    yeniSayi = String.valueOf(sayiartir + 1);

                }

                {
                    toplamsayiartir = Integer.parseInt(begenitoplam);

                    toplamsayiartir = toplamsayiartir + 1;
                    begenitoplam = String.valueOf(toplamsayiartir);
                    takipciler.setText(toplamsayiartir + " " + getText(R.string.beg).toString());
                }

                prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                prepare_data_profil.setKalp(yeniSayi);
                prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                prepare_data_profil.setBegendimMi("1");
                prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                prepare_data_profil.setFont(dataArrayProfil.get(posForBegeni).getFont());
                prepare_data_profil.setRenk(dataArrayProfil.get(posForBegeni).getRenk());
                prepare_data_profil.setOnecikma(dataArrayProfil.get(posForBegeni).getOnecikma());

                dataArrayProfil.set(posForBegeni, prepare_data_profil);

                adapter.notifyDataSetChanged();

            }
            else {

                sendBegeni();
                prepare_data_profil = new ProfilData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());

                {
                    int sayiartir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    if (sayiartir == 0) {
                        yeniSayi = String.valueOf(sayiartir);
                    }
                    else{
                        yeniSayi = String.valueOf(sayiartir - 1);
                    }

                }

                if (!begenisayi.equals("0")){
                    toplamsayiartir = Integer.parseInt(begenitoplam);

                    toplamsayiartir = toplamsayiartir - 1;
                    begenitoplam = String.valueOf(toplamsayiartir);

                    takipciler.setText(toplamsayiartir+" "+getText(R.string.beg).toString());
                }

                prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                prepare_data_profil.setKalp(yeniSayi);
                prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                prepare_data_profil.setBegendimMi("0");
                prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                prepare_data_profil.setFont(dataArrayProfil.get(posForBegeni).getFont());
                prepare_data_profil.setRenk(dataArrayProfil.get(posForBegeni).getRenk());
                prepare_data_profil.setOnecikma(dataArrayProfil.get(posForBegeni).getOnecikma());

                dataArrayProfil.set(posForBegeni, prepare_data_profil);

                adapter.notifyDataSetChanged();

            }
        }else if (view.getId()== R.id.textOynat ){
            // The first branch of this method takes id 0 for this view, so the like toggle in the
            // else part below is the path taken here.
            if (id == 0) {
                Intent intent = new Intent(KisiProfilYeni.this, Siiroku.class);
                intent.putExtra("baslik", dataArrayProfil.get(position).getBaslik());
                intent.putExtra("siir", dataArrayProfil.get(position).getSiir());
                intent.putExtra("fotovarmiyokmu", dataArrayProfil.get(position).getSiirYolu());
                intent.putExtra("nereden", neredenSiir);
                intent.putExtra("scroll", "" + position);
                intent.putExtra("foto",dataArrayProfil.get(position).getHangisiir());
                intent.putExtra("kisi_isim", kisiGelenisim);
                intent.putExtra("kisi_id", kisiidGelen);
                intent.putExtra("font", dataArrayProfil.get(position).getFont());
                intent.putExtra("renk", dataArrayProfil.get(position).getRenk());

                startActivity(intent);
            }
            else {
                // Same like toggle as the long press, heart animation included. The poem id and
                // owner id are stored for sendBegeni first.
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();

                posForBegeni = position;

                karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();

                sendBegeni();

                //BEGENDIM MI İLK TİME
                if (dataArrayProfil.get(position).getBegendimMi().equals("0")) {

                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());


                    {
                        int sayiartir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                        yeniSayi = String.valueOf(sayiartir + 1);

                    }
                    {
                        toplamsayiartir = Integer.parseInt(begenitoplam);

                        toplamsayiartir = toplamsayiartir + 1;
                        begenitoplam = String.valueOf(toplamsayiartir);
                        takipciler.setText(toplamsayiartir+" "+getText(R.string.beg).toString());
                    }

                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFont(dataArrayProfil.get(posForBegeni).getFont());
                    prepare_data_profil.setRenk(dataArrayProfil.get(posForBegeni).getRenk());
                    prepare_data_profil.setOnecikma(dataArrayProfil.get(posForBegeni).getOnecikma());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    // refreshing the list view
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(KisiProfilYeni.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }

                //BEGENDIMMI İKİNCİ KEZ
                else {

                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());

                    {
                        int sayiartir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                        if (sayiartir == 0){
                            yeniSayi = String.valueOf(sayiartir);
                        }
                        else {
                            yeniSayi = String.valueOf(sayiartir - 1);
                        }
                    }

                    if (!begenisayi.equals("0")){
                        toplamsayiartir = Integer.parseInt(begenitoplam);

                        toplamsayiartir = toplamsayiartir - 1;
                        begenitoplam = String.valueOf(toplamsayiartir);
                        takipciler.setText(toplamsayiartir+" "+getText(R.string.beg).toString());
                    }


                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("0");
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFont(dataArrayProfil.get(posForBegeni).getFont());
                    prepare_data_profil.setRenk(dataArrayProfil.get(posForBegeni).getRenk());
                    prepare_data_profil.setOnecikma(dataArrayProfil.get(posForBegeni).getOnecikma());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    // refreshing the list view
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(KisiProfilYeni.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            }

        }
        else if (view.getId()==R.id.textView13){
                // Reached only with a non-zero id, because the first branch takes id 0. It opens
                // Siiroku as an activity and leaves this screen open under it.
                Intent intent = new Intent(KisiProfilYeni.this, Siiroku.class);
                intent.putExtra("baslik", dataArrayProfil.get(position).getBaslik());
                intent.putExtra("fotovarmiyokmu", dataArrayProfil.get(position).getSiirYolu());
                intent.putExtra("siir", dataArrayProfil.get(position).getSiir());
                intent.putExtra("nereden", neredenSiir);
                intent.putExtra("scroll", "" + position);
                intent.putExtra("foto", dataArrayProfil.get(position).getHangisiir());
                intent.putExtra("kisi_isim", kisiGelenisim);
                intent.putExtra("kisi_id", kisiidGelen);
                intent.putExtra("font", dataArrayProfil.get(position).getFont());
                intent.putExtra("renk", dataArrayProfil.get(position).getRenk());

                KisiProfilYeni.this.startActivity(intent);
        }
        // poem photo: opens the enlarged photo, or toggles the like
        else if (view.getId() == R.id.imageView5) {
            if (id == 0) {
                Intent intent = new Intent(KisiProfilYeni.this, FotoBuyult.class);
                intent.putExtra("foto", dataArrayProfil.get(position).getHangisiir());
                intent.putExtra("nereden", neredenSiir);
                intent.putExtra("scroll", "" + position);
                intent.putExtra("kisi_isim", kisiGelenisim);
                intent.putExtra("kisi_id", kisiidGelen);
                intent.putExtra("pagingAktifMi", pagingAktifMi);
                startActivity(intent);
                finish();
            }
            else {
                // Poem photo with a non-zero id: the like toggle with animation, as on the long
                // press. A tap with id 0 is already taken by the photo fragment branch at the top.
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();

                posForBegeni = position;

                karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();

                sendBegeni();

                //BEGENDIM MI İLK TİME
                if (dataArrayProfil.get(position).getBegendimMi().equals("0")) {

                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());

                    {
                        int sayiartir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                        yeniSayi = String.valueOf(sayiartir + 1);

                    }
                    {
                        toplamsayiartir = Integer.parseInt(begenitoplam);

                        toplamsayiartir = toplamsayiartir + 1;
                        begenitoplam = String.valueOf(toplamsayiartir);
                        takipciler.setText(toplamsayiartir+" "+getText(R.string.beg).toString());
                    }

                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFont(dataArrayProfil.get(posForBegeni).getFont());
                    prepare_data_profil.setRenk(dataArrayProfil.get(posForBegeni).getRenk());
                    prepare_data_profil.setOnecikma(dataArrayProfil.get(posForBegeni).getOnecikma());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    // refreshing the list view
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(KisiProfilYeni.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }

                //BEGENDIMMI İKİNCİ KEZ
                else {

                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());

                    {
                        int sayiartir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                        if (sayiartir == 0){
                            yeniSayi = String.valueOf(sayiartir);
                        }
                        else {
                            yeniSayi = String.valueOf(sayiartir - 1);
                        }
                    }

                    if (!begenisayi.equals("0")){
                        toplamsayiartir = Integer.parseInt(begenitoplam);

                        toplamsayiartir = toplamsayiartir - 1;
                        begenitoplam = String.valueOf(toplamsayiartir);
                        takipciler.setText(toplamsayiartir+" "+getText(R.string.beg).toString());
                    }

                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("0");
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFont(dataArrayProfil.get(posForBegeni).getFont());
                    prepare_data_profil.setRenk(dataArrayProfil.get(posForBegeni).getRenk());
                    prepare_data_profil.setOnecikma(dataArrayProfil.get(posForBegeni).getOnecikma());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    // refreshing the list view
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(KisiProfilYeni.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            }
        }
        else if (view.getId() == R.id.textView64){
            // Opens the likers dialog only when the row's like count is not "0".
            if (!dataArrayProfil.get(position).getKalp().equals("0")) {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(KisiProfilYeni.this);
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view2 = layoutInflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni = view2.findViewById(R.id.lvforbegeni);
                // Set before begenenlerAl, because its getParams reads this field when the request
                // is sent.
                send_kayitid_for_begenenler_al = dataArrayProfil.get(position).getHangisiir();
                prog = view2.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();
                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
                builder.setView(view2);
                AlertDialog dialog2 = builder.create();

                dialog2.show();
                Button pbutton2 = dialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button nbutton2 = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
            }
        }


    }

    /**
     * Posts a like action for the poem in sendBegeniHangiKayit, owned by
     * karsitarafidfortoplambegeniartir. Like and unlike send the same request. The reply is
     * ignored, and the screen's counts are changed by the callers.
     */
    private void sendBegeni() {
        // Copied into finals now because getParams runs later, when a newer tap may already have
        // changed the fields.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;


        StringRequest insertAbesRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/Begen.php",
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
                Map<String, String> values = new HashMap<>();
                values.put(TAG_KISI_ID, kisiid);
                values.put("hangi_siir", hangiSiir);
                // The owner id goes under its own key next to the viewer's id and the poem id.
                values.put("toplam_begeni_icin_kisiidal", sahipId);

                return values;
            }

        };
        insertAbesRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(insertAbesRequest);
    }


    /**
     * Loads who liked the poem in send_kayitid_for_begenenler_al into the currently open dialog.
     */
    private void begenenlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/BegenenlerAl.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObj.getJSONArray(TAG_BEGENENLER_ANAKISIM_PROFIL);

                                // A new list on each reply, so a second dialog does not show the
                                // entries of the first.
                                dataArrayForBegenilerprofil = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = c.getString(TAG_IDPROFIL_BEGENENLER);
                                    begenen_isim = c.getString(TAG_ISIM_PROFIL_BEGENENLER);

                                    prepare_begeniler_profil = new BegenilerData();

                                    prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler_profil.setIsim(begenen_isim);

                                    dataArrayForBegenilerprofil.add(prepare_begeniler_profil);

                                }
                                // The spinner is hidden only after a parsed reply. An error or bad
                                // JSON leaves it spinning in the open dialog until the dialog is
                                // closed.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(KisiProfilYeni.this, dataArrayForBegenilerprofil));
                                prog.setVisibility(View.GONE);

                            } catch (final JSONException e) {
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
                Map<String, String> values = new HashMap<>();
                values.put(TAG_KISI_ID, "123123");
                // The poem id set by the likes-count tap.
                values.put(TAG_BID, send_kayitid_for_begenenler_al);
                return values;
            }

        };
        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(stringRequest);

    }

    /**
     * Short toast centred on the screen, created from the base context.
     */
    private void displayToast(final String str) {
        Toast toast = Toast.makeText(getBaseContext(), str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Posts the viewer's id with the given record id to a separate endpoint. The reply is not
     * read, and no retry policy is set, so Volley's default applies.
     */
    private void dinlemeYolla(final String ID) {

        StringRequest sendDinlemeRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/funcordDinlemeEkle.php",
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

                Map<String, String> values = new HashMap<>();
                values.put("kisi_id", kisiid);
                values.put("hangi_kayita", ID);

                return values;

            }
        };
        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(sendDinlemeRequest);
    }

/**
 * Loads the viewed person's followers into the open people dialog. It parses exactly like
 * takipedilenlerAl; only the endpoint differs.
 */
private void takipcilerAl(){
    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/takipcilerAl.php",
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Reuses the same raw-text field as the other two loaders.
                    gelenlerJsonForBegenenler = response;

                    if (gelenlerJsonForBegenenler != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                            gelenkayitlarForTakipciler = jsonObj.getJSONArray(TAG_POETUSERT);

                            dataArrayForBegenilerprofil = new ArrayList<>();

                            // Each entry becomes one BegenilerData with the person's id, used for
                            // the photo, and their name.
                            for (int i = 0; i < gelenkayitlarForTakipciler.length(); i++) {
                                JSONObject c = gelenkayitlarForTakipciler.getJSONObject(i);

                                gelen_begenen_kisi_id = c.getString(TAG_KISI_ID_PROFIL);
                                begenen_isim = c.getString(TAG_KISI_ISIM_PROFIL);

                                prepare_begeniler_profil = new BegenilerData();

                                prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                                prepare_begeniler_profil.setIsim(begenen_isim);

                                    dataArrayForBegenilerprofil.add(prepare_begeniler_profil);

                            }
                            // Fills whichever dialog last set lvForBegeni and prog. The spinner
                            // stays on when the reply cannot be parsed.
                            lvForBegeni.setAdapter(new BegenilerForAdapter(KisiProfilYeni.this, dataArrayForBegenilerprofil));
                            prog.setVisibility(View.GONE);

                        } catch (final JSONException e) {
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
            Map<String, String> values = new HashMap<>();
            // Only the viewed id is sent; no viewer id is needed for this list.
            values.put("karsi_taraf", kisiidGelen);

            return values;
        }

    };
    MySingleton.getmInstance(this).addToRequestque(stringRequest);

}


    /**
     * Loads the people the viewed person follows into the open people dialog, using the same array
     * and keys as takipcilerAl.
     */
    private void takipedilenlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/takipEdilenlerAl.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForTakipciler = jsonObj.getJSONArray(TAG_POETUSERT);

                                dataArrayForBegenilerprofil = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForTakipciler.length(); i++) {
                                    JSONObject c = gelenkayitlarForTakipciler.getJSONObject(i);

                                    gelen_begenen_kisi_id = c.getString(TAG_KISI_ID_PROFIL);
                                    begenen_isim = c.getString(TAG_KISI_ISIM_PROFIL);

                                    prepare_begeniler_profil = new BegenilerData();

                                    prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler_profil.setIsim(begenen_isim);

                                    dataArrayForBegenilerprofil.add(prepare_begeniler_profil);

                                }
                                // Same hand-off as in takipcilerAl: a new adapter on the current
                                // dialog's list, then the spinner is hidden.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(KisiProfilYeni.this, dataArrayForBegenilerprofil));
                                prog.setVisibility(View.GONE);

                            } catch (final JSONException e) {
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
                Map<String, String> values = new HashMap<>();
                // Only the viewed id is sent.
                values.put("karsi_taraf", kisiidGelen);

                return values;
            }

        };
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }


    /**
     * Sets isConnected from the active network. No active network gives false, and a connection
     * still being set up counts as connected.
     */
    private void Connected() {
        ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        isConnected=(networkInfo!=null&&networkInfo.isConnectedOrConnecting());
    }

    /**
     * Current local time as "dd-MM HH:mm", without a year or seconds, using the device's default
     * time zone and locale.
     */
    public String getCurrentTimeYeni() {

        long dateTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        // Example: the 5th of March at 14:07 gives "05-03 14:07".
        SimpleDateFormat dateFormatYear = new SimpleDateFormat("dd-MM HH:mm");
        final String date = dateFormatYear.format(cal.getTime());
        return  date;
    }

    /**
     * Popup for share and report on the row in posForPaylas, anchored to the right of the tapped
     * view.
     */
    private void showPopupMenu(View view){
        PopupMenu popupMenu = new PopupMenu(KisiProfilYeni.this,view,Gravity.RIGHT);

        popupMenu.getMenuInflater().inflate(R.menu.popup_main,popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                // Items are matched by title against string resources, so the titles in popup_main
                // must be these same strings.
                if (item.getTitle().toString().equals(getText(R.string.paylas).toString())){
                    Connected();
                    if (isConnected) {
                        String gelenbaslik_paylas = dataArrayProfil.get(posForPaylas).getBaslik();
                        String gelensiir_paylas = dataArrayProfil.get(posForPaylas).getSiir();
                        String gelenkisiisim_paylas = dataArrayProfil.get(posForPaylas).getKisiisim();

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                gelenbaslik_paylas
                                + "\n\n" +
                                gelensiir_paylas
                                + "\n\n" +
                                getText(R.string.sair).toString()
                                + ": "+
                                gelenkisiisim_paylas
                                + "\n"+
                                "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        startActivity(Intent.createChooser(sendIntent, "Share"));
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                    return true;
                }else if (item.getTitle().toString().equals(getText(R.string.sikayet).toString())){
                    Connected();
                    if (isConnected) {
                        // Same report as the dialog path: the viewer's id and the poem id, with
                        // the toast shown before sending.
                        sikayetKarsi = dataArrayProfil.get(posForPaylas).getHangisiir();
                        displayToast(getText(R.string.sikayetkayit).toString());
                        StringRequest insertAbesRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/sikayetet.php",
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
                                Map<String, String> values = new HashMap<>();
                                values.put("kisi_id", kisiid);
                                values.put("karsi_taraf", sikayetKarsi);

                                return values;
                            }

                        };
                        insertAbesRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(insertAbesRequest);
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }

                    return true;
                }
                // Any other item is left unhandled.
                return false;
            }
        });


        popupMenu.show();
    }

    // The fragments open over the whole profile in R.id.ffff, as in the neighbour hosts; back
    // closes them (onBackPressed).
    void fragmentAc(Fragment fr, Bundle args) {
        // The arguments are attached before the transaction, so the fragment finds them when it is
        // created.
        fr.setArguments(args);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added, not replaced, so the profile stays laid out underneath. Each open
        // adds one back-stack entry, which onBackPressed counts before popping.
        fragmentTransaction.add(R.id.ffff, fr, "HELLO");
        fragmentTransaction.addToBackStack("kisi_profil_fragment");
        fragmentTransaction.commit();
    }

    Fragment siirOkuFragment() {
        // The reader fragment receives the bundle filled in onItemClick.
        return new SiirOkuFragmentKisiProfil();
    }

    Fragment fotoFragment() {
        return new FotoFragmentKisiProfil();
    }

    // The profile photo shows the person's story when there is one ("00" otherwise: the photo
    // fragment then shows the profile photo itself).
    void profilFotoAc() {
        Bundle args = new Bundle();
        // "1" opens the story fragment for the viewed person; any other value opens the photo
        // fragment.
        if (hikayeVarMi.equals("1")) {
            args.putString("user_id", kisiidGelen);
            args.putString("username", kisiGelenisim);
            args.putString("arkmi", "0");
            // arkmi is sent as "0". The poll started next closes the story when it ends.
            fragmentAc(new FotoFragmentKisiHikGor(), args);
            hikayeBitinceKapat();
        } else {
            args.putString("foto", "00");
            // The photo fragment gets the viewed id under kisiFotoMu, alongside the "00" marker.
            args.putString("kisiFotoMu", kisiidGelen);
            fragmentAc(new FotoFragmentKisiProfil(), args);
        }
    }

    // The story fragment raises its static flag when its progress ends; the profile then closes it.
    void hikayeBitinceKapat() {
        // Checks every 500 ms. It stops when the end flag fires, closing the story through
        // onBackPressed, or when the back stack is already empty, for example after the user
        // closed the story. Example: a story ending at 3.2 s is closed by the check at 3.5 s.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hikayeBittiMi()) {
                    onBackPressed();
                } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    handler.postDelayed(this, 500);
                }
            }
        }, 500);
    }

    /**
     * Consumes the static end flag of FotoFragmentKisiHikGor. Resetting it to "0" here means one
     * story end closes only one story.
     */
    boolean hikayeBittiMi() {
        if (FotoFragmentKisiHikGor.pauseProgressForHandler.equals("1")) {
            FotoFragmentKisiHikGor.pauseProgressForHandler = "0";
            return true;
        }
        return false;
    }

    // The name opens the person's repoems, books and about; the Up and back of these screens return
    // here with the same id and name.
    void profilMenusuGoster(View view) {
        // Items are added at run time without ids, so the handler matches titles. Any title other
        // than the first and the third opens the books screen.
        PopupMenu popupMenu = new PopupMenu(KisiProfilYeni.this, view);
        popupMenu.getMenu().add(getText(R.string.repoemler));
        popupMenu.getMenu().add(getText(R.string.booksbottom));
        popupMenu.getMenu().add(getText(R.string.hakkimda));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                if (item.getTitle().toString().equals(getText(R.string.repoemler).toString())) {
                    intent = new Intent(KisiProfilYeni.this, KisiProfilPopular.class);
                    intent.putExtra("kisi_id", kisiidGelen);
                    intent.putExtra("kisi_isim", kisiGelenisim);
                } else if (item.getTitle().toString().equals(getText(R.string.hakkimda).toString())) {
                    intent = new Intent(KisiProfilYeni.this, HakkindaKisiProfil.class);
                    intent.putExtra("kisi_id", kisiidGelen);
                    intent.putExtra("kisi_isim", kisiGelenisim);
                } else {
                    intent = new Intent(KisiProfilYeni.this, KitaplarKisiProfil.class);
                    intent.putExtra("kisi_id", kisiidGelen);
                    // KitaplarKisiProfil takes the name under kisiisimgelen, unlike the other two
                    // screens, which take kisi_isim.
                    intent.putExtra("kisiisimgelen", kisiGelenisim);
                }
                startActivity(intent);
                // This screen finishes. The opened screens return here through their own Up and
                // back, with the same id and name.
                finish();
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Returns to DiscoverNewSonrasi with the tag this screen was opened with. It is reached only
     * when etiket is not null.
     */
    private void etiketeDon() {
        Intent intent = new Intent(KisiProfilYeni.this, DiscoverNewSonrasi.class);
        intent.putExtra("etiket", etiket);
        startActivity(intent);
        finish();
    }

    // Records this visit for the person's "who viewed my profile" list (ProfilGoruntulenme); the
    // reply is not read.
    private void goruntulenmeEkle() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/profilGoruntulenmeEkle.php",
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
                Map<String, String> values = new HashMap<>();
                // The viewer goes under TAG_KISI_ID and the viewed person under karsi_taraf, the
                // same pair the header request sends.
                values.put(TAG_KISI_ID, kisiid);
                values.put("karsi_taraf", kisiidGelen);
                return values;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(KisiProfilYeni.this).addToRequestque(stringRequest);
    }

}
