/*
 * Loads a list of chat rooms from a server and handles the actions on each row: liking, asking to
 * join or cancelling that request, leaving, deleting one's own room, viewing likers and blocked
 * members, previewing the photo of a last message's author, and opening a room or the
 * room-creation screen. onCreate reads the night-mode flag, the signed-in id, the token and the
 * name from shared preferences, then KayitlariAl posts for the list and fills dataArray from the
 * JSON reply. onItemClick picks the action from the clicked view's id. Most actions first swap an
 * edited copy of the row into dataArray and refresh the adapter, then post a request whose reply
 * is ignored. Every request goes through MySingleton's queue and carries kisiid and usertoken.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.apradanas.prismoji.PrismojiManager;
import com.apradanas.prismoji.one.PrismojiOneProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SohbetOdalari extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private TextView mTextMessage;
    private String[] titles;
    private static String mFileName = null;
    private int tiklananDinlePos = 0;
    private AdRequest adRequest1;
    private AdView adView1;
    /**
     * Static, so it is shared by every instance of this screen. profilFotoGoster uses it to drop taps
     * that come within 500 ms of the previous one.
     */
    public static long lastClickTime;
    public static String bildirimicinMainAcikMi;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    /**
     * JSON key for the room owner's id in the room list. TAG_ENGELLENEN_KISI_ID reads the same
     * "kisi_id" key, but from entries of the blocked-members reply.
     */
    private static final String TAG_KISI_ID = "kisi_id";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_SOHBET_ID = "sohbet_id";
    /**
     * Key for the room name. The placeholder row is later recognised only by the name stored under
     * this field, so room names and that check are linked.
     */
    private static final String TAG_SOHBET_ISIM = "oda_ismi";
    private static final String TAG_SON_MESAJ = "son_mesaj";
    private static final String TAG_SON_MESAJ_USER_ID = "son_mesaj_user_id";
    private static final String TAG_SON_MESAJ_USER_NAME = "son_mesaj_user_name";
    private static final String TAG_MESAJ_SAYI = "mesaj_sayi";
    private static final String TAG_ONLINE = "cevrimici_sayi";
    private static final String TAG_BEGENI = "begeni_sayi";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_TAKIP= "takipediliyormu";
    private static final String TAG_GIZLILIK= "gizlilik";
    /**
     * Array key of the blocked-members reply that engellenenlerAl reads. Each entry holds
     * "kisi_id" and "engellenen".
     */
    private static final String TAG_ENGELLENENLER = "sohbetOdalariEngelliler";
    private static final String TAG_ENGELLENEN_KISI_ISIM = "engellenen";
    private static final String TAG_ENGELLENEN_KISI_ID = "kisi_id";
    /**
     * Array key of the likers reply that begenenlerAl reads. Each entry holds TAG_BEGENEN_KISI_ID
     * and TAG_BEGENEN_ISIM.
     */
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    /**
     * Per-room join state in the list reply. KayitlariAl turns "0" and "1" into two labels and any
     * other value into a third.
     */
    private static final String TAG_TAKIP_DURUM= "takipdurum";
    /**
     * Array key of the room-list reply that KayitlariAl reads.
     */
    private static final String TAG_ANAKISIM = "sohbetOdalari";

    /**
     * gelen_begenen_kisi_id is scratch space reused by both the likers loop and the
     * blocked-members loop. takipdurum holds the join state of the entry being parsed.
     */
    private String gelen_begenen_kisi_id,takipdurum;
    /**
     * Progress dialog shown while a room-delete request runs; the reply of that request dismisses
     * it.
     */
    private MaterialDialog md;
    private Handler bildrimsayikontrol;
    /**
     * Written only by Connected(), true when a network is active and connected or connecting.
     */
    private boolean isConnected;
    /**
     * Shared by every dialog themed in night mode. Each use resolves it again from the theme
     * before reading it, so no stale value carries over.
     */
    private int colorFromTheme;
    /**
     * Owner id of the row most recently tapped for a like. sendBegeni copies it into a final
     * before queuing, so a later tap cannot change a request already queued.
     */
    private String karsitarafidfortoplambegeniartir;

    /**
     * Owner id of the entry KayitlariAl is parsing. It is compared with kisiid, the signed-in id,
     * to decide whether the row is marked admin.
     */
    private String kisi_id;
    private String bildirimGeldiMi,bildirimGeldiMiMesaj;

    /**
     * Like the fields from here through begendimmi, holds one value of the entry KayitlariAl is
     * parsing. Each loop pass overwrites them before they are copied into a new SohbetlerData.
     */
    private String isim;
    private String hangisiir,hangiTip,ingmi;

    private String sohbetid,renk,saat;

    private ImageViewRounded foto;

    private String odaismi;

    private String sonmesaj;

    private String sonmesajuserid;

    private String sonmesajusername;

    private String mesajsayi;

    private String onlinesayi;

    private String begeniForCard;

    private String begendimmi;

    /**
     * Room id of the row most recently tapped for a like. onItemClick sets it just before
     * sendBegeni reads it.
     */
    private String sendBegeniHangiKayit;

    /**
     * usertoken comes from the "usertoken" preferences and is sent with every request. gizlilik is
     * the privacy value of the entry being parsed, where "0" marks a public room.
     */
    private String usertoken,gizlilik;

    /**
     * Of these, kisiid and kisiisim hold the signed-in user's id and name from shared preferences.
     * nightMode is "1" when the night theme is on. takip and yeniSayi are per-row scratch values.
     */
    private String font,baslik,reklamkontrol,okuma,siir,baslikg,siirg,siiryolu,favori,begenen_isim,nightMode,isadmin,sikayetKarsi,onecikmismi,kisiid,kisiisim,hediyeAktifMi,takip,yeniSayi,cevap,message,okundumu,pathGelen,tuy;

    private ImageView acilisev;

    private Animation animFadein;
    /**
     * Raw body of the last room-list reply; stays null until KayitlariAl gets an answer.
     */
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;

    private String gelenlerJsonForEngellenenler = null;

    private String gelenlerJsonForBegenenler = null;

    private JSONArray gelenkayitlarForEngellenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Scratch row used by parsing and by every click handler. Each use starts from a new
     * SohbetlerData, so the handlers replace row objects rather than editing ones already in
     * dataArray.
     */
    SohbetlerData prepare_data;
    BegenilerData prepare_begeniler_profil;
    BegenilerData prepare_begeniler;
    /**
     * Rows behind the room list. An index here equals the list position passed to onItemClick, and
     * every handler depends on that.
     */
    ArrayList<SohbetlerData> dataArray ;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Blocked members shown in the open blocked-members dialog. The unblock handler removes
     * entries from it by position.
     */
    ArrayList<BegenilerData> dataArrayForBegenilerprofil;


    /**
     * Room id read by begenenlerAl's getParams when Volley builds the request body. It must be set
     * before begenenlerAl is called.
     */
    private String send_kayitid_for_begenenler_al;

    /**
     * lvForBegeni is reassigned to the list view of whichever likers or blocked-members dialog
     * opened last. The asynchronous replies fill that view.
     */
    private ListView listView,lvForBegeni,lw_SlideMenu;

    /**
     * Adapter over dataArray. It stays null until the first reply adds a row.
     */
    private SohbetOdalariArrayAdapter adapter;
    private EngellenenlerForAdapter adapterEngelliler;
    private boolean isplaying = false;
    private String tiping;
    /**
     * prog follows the same rule as lvForBegeni: it is the spinner of the likers or
     * blocked-members dialog opened last.
     */
    private ProgressBar progressBar,prog;
    private ProgressBar forgelenler;
    /**
     * engellenenYok is the "none blocked" label of the open blocked-members dialog.
     */
    private TextView engellenenYok,henuzfavoriyok,acilisuyari;
    private ImageView kalp,oval;
    /**
     * isRoomBuy is cut from the room-list reply. The value "0" adds the create-a-room placeholder
     * row.
     */
    private String isRoomBuy,hediyeid;

    List<SlideMenuItem> items;
    SlideMenuAdapter adapterslide;

    private Context wrapper;
    private MediaPlayer mPlayer = null;
    private TextView textCartItemCount,textCartItemCountMesaj;
    private int posForBegeni,posForPaylas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView, so the night-mode flag
        // is read first. A missing flag counts as "0" and keeps the default theme.
        SharedPreferences customSharedPreference = getSharedPreferences("nightmode",
                Context.MODE_PRIVATE);
        String myCustomPreferenceData = customSharedPreference.getString("nightmode", "0");

        nightMode = myCustomPreferenceData.toString();

        if (nightMode.equals("1"))
        {
            setTheme(R.style.AppThemeNight);
        }


        super.onCreate(savedInstanceState);

        // Registers the emoji provider with PrismojiManager before the layout is inflated by
        // setContentView.
        PrismojiManager.install(new PrismojiOneProvider());

        // Missing ids, tokens and names default to the empty string, and that value is then sent
        // as is in each request.
        SharedPreferences prefsgetkisiid = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = prefsgetkisiid.getString("poemiano", "");
        SharedPreferences prefsgetusertoken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = prefsgetusertoken.getString("usertoken", "");

        SharedPreferences prefsgetkisiisim = getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = prefsgetkisiisim.getString("isim", "");

        setContentView(R.layout.sohbet_odalari);


        Telriza application = (Telriza) getApplication();

        forgelenler = findViewById(R.id.progressbar);
        kalp = findViewById(R.id.kalpp);

        // The resource string sets the language flag. Exactly "tr" gives "tr", and any other value
        // gives "ing".
        String ingcontrol = getText(R.string.ingmikontrol).toString();


        if (ingcontrol.equals("tr"))
        {
            ingmi = "tr";
        }
        else
        {
            ingmi = "ing";
        }

        this.setTitle(getText(R.string.sohbetodalari).toString());


        // The up arrow shown here is handled in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            listView = findViewById(R.id.listView1);
            listView.setClickable(true);

                progressBar = findViewById(R.id.progressBar3);
                // The list must exist before KayitlariAl runs, because its asynchronous reply
                // appends to it. Until that reply arrives, the list view has no adapter and shows
                // nothing.
                dataArray = new ArrayList<>();


                KayitlariAl();

                // Row clicks, including those reported for child views, arrive in onItemClick.
                listView.setOnItemClickListener(this);

        // Stores "2" under "chatekran". commit writes synchronously, so the value is stored before
        // onCreate returns.
        SharedPreferences chatekran = getSharedPreferences("chatEkraniAcikMi", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorchatekran = chatekran.edit();
        editorchatekran.putString("chatekran", "2");
        editorchatekran.commit();

    }


    /**
     * The lifecycle hooks from here to onDestroy only call through to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void onExit(int position){

    }

    /**
     * Up starts GenelSohbet explicitly and finishes this screen instead of relying on the back
     * stack. Returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {


        startActivity(new Intent(SohbetOdalari.this,GenelSohbet.class));
        finish();
        return true;
    }

    /**
     * No item id is matched, so every selection, including the home button, goes to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Posts the signed-in id and token for the room list. A null or "0" body only hides the
     * spinner. Any other body is split to find the purchase flag, parsed into one SohbetlerData
     * per entry, and appended to dataArray. When the flag is "0", the placeholder row follows.
     */
    private void KayitlariAl() {


        StringRequest stringReq = new StringRequest(Request.Method.POST,
                "https://www.appserver.example/telriza/getSohbetlerYeni.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJson = response;

                if(gelenlerJson == null)
                {

                    forgelenler.setVisibility(View.INVISIBLE);

                }
                else if(gelenlerJson.equals("0"))
                {

                    forgelenler.setVisibility(View.INVISIBLE);
                }
                else
                {

                    forgelenler.setVisibility(View.INVISIBLE);


                        // the room purchase flag follows the "32711" separator in the response
                        // str[1] exists only when the separator occurs in the body. A body without
                        // it leaves isRoomBuy empty, so no placeholder row is added.
                        String str[]=response.split("32711");

                        isRoomBuy = str.length > 1 ? str[1] : "";

                        try {


                            // The JSON object is parsed from the whole body. A missing key in any
                            // entry throws JSONException and ends the loop. Rows added before that
                            // entry stay, and the placeholder check below is skipped.
                            JSONObject jasonObject = new JSONObject(gelenlerJson);
                            gelenkayitlar = jasonObject.getJSONArray(TAG_ANAKISIM);
                            for (int i = 0; i < gelenkayitlar.length(); i++) {

                                JSONObject c = gelenkayitlar.getJSONObject(i);

                                // All fourteen keys are read with getString, so each entry must
                                // carry every one of them or parsing stops at that entry.
                                kisi_id = c.getString(TAG_KISI_ID);
                                isim = c.getString(TAG_KISI_ISIM);
                                sohbetid = c.getString(TAG_SOHBET_ID);
                                odaismi = c.getString(TAG_SOHBET_ISIM);
                                sonmesaj = c.getString(TAG_SON_MESAJ);
                                sonmesajuserid = c.getString(TAG_SON_MESAJ_USER_ID);
                                sonmesajusername = c.getString(TAG_SON_MESAJ_USER_NAME);
                                mesajsayi = c.getString(TAG_MESAJ_SAYI);
                                onlinesayi= c.getString(TAG_ONLINE);
                                begeniForCard= c.getString(TAG_BEGENI);
                                begendimmi= c.getString(TAG_BEGENDIMMI);
                                gizlilik = c.getString(TAG_GIZLILIK);
                                takip = c.getString(TAG_TAKIP);
                                takipdurum = c.getString(TAG_TAKIP_DURUM);


                                prepare_data = new SohbetlerData();
                                prepare_data.setKisiid(kisi_id);
                                // Owner names get a leading "@". This prefixed form is also what
                                // goes out later as the "kisi_isim" extra when a room opens.
                                prepare_data.setIsim("@"+isim);
                                prepare_data.setSohbetid(sohbetid);
                                prepare_data.setOdaismi(odaismi);
                                prepare_data.setSonmesaj(sonmesaj);
                                prepare_data.setSonmesajuserid(sonmesajuserid);
                                prepare_data.setSonmesajusername(sonmesajusername);
                                prepare_data.setMesajsayi(mesajsayi);
                                prepare_data.setOnlinesayi(onlinesayi);
                                prepare_data.setKalp(begeniForCard);
                                prepare_data.setBegendimMi(begendimmi);
                                // The photo slot is the entry's index as text: the first entry
                                // gets "0", the third gets "2".
                                prepare_data.setSetPhoto("" + i);

                                // The join state is stored as localized label text, not as the raw
                                // code. For example, "0" becomes the grupkatil label. onItemClick
                                // compares against these same strings, so the grupkatil and istekg
                                // labels must stay distinct.
                                if (takipdurum.equals("0"))
                                {
                                    prepare_data.setTakipdurum(getText(R.string.grupkatil).toString());
                                }
                                else if (takipdurum.equals("1"))
                                {
                                    prepare_data.setTakipdurum(getText(R.string.istekg).toString());
                                }
                                else
                                {
                                    prepare_data.setTakipdurum(getText(R.string.uyesin).toString());
                                }


                                // A row counts as admin when the room owner's id equals the
                                // signed-in id. In ccc, such a row can open a private room.
                                if (kisi_id.equals(kisiid))
                                {
                                    prepare_data.setIsAdmin("1");
                                }
                                else
                                {
                                    prepare_data.setIsAdmin("0");
                                }

                                prepare_data.setGizlilik(gizlilik);
                                prepare_data.setTakip(takip);

                                dataArray.add(prepare_data);

                                // Each pass sets a new adapter over the same dataArray. adapter
                                // therefore ends as the one made for the last row, and that is the
                                // one onItemClick notifies.
                                adapter = new SohbetOdalariArrayAdapter(SohbetOdalari.this, dataArray);
                                listView.setAdapter(adapter);
                            }

                            // placeholder entry that leads to creating an own room
                            if (isRoomBuy.equals("0"))
                            {
                                // The fixed ids and the name "Sohbet Odası" set here are what the
                                // ccc branch matches. Changing this name changes which rows lead
                                // to SohbetOdasiKur.
                                prepare_data = new SohbetlerData();
                                prepare_data.setKisiid("95690677");
                                prepare_data.setIsim("@appofficial");
                                prepare_data.setSohbetid("00");
                                prepare_data.setOdaismi("Sohbet Odası");
                                prepare_data.setSonmesaj("Buraya tıkla ve kendi sohbet odanı kur!");
                                prepare_data.setSonmesajuserid("95690677");
                                prepare_data.setSonmesajusername("appofficial");
                                prepare_data.setMesajsayi("0");
                                prepare_data.setOnlinesayi("0");
                                prepare_data.setKalp("0");
                                prepare_data.setBegendimMi("0");
                                prepare_data.setIsAdmin("0");
                                prepare_data.setTakipdurum("0");

                                dataArray.add(prepare_data);

                                adapter = new SohbetOdalariArrayAdapter(SohbetOdalari.this, dataArray);
                                listView.setAdapter(adapter);
                                // These three setters run after the row is added and the adapter
                                // is set. They change the same object the list holds, so the
                                // adapter still sees the values when it draws the row.
                                prepare_data.setSetPhoto("2");

                                prepare_data.setGizlilik("0");

                                prepare_data.setTakip("0");
                            }


                        } catch (JSONException e) {
                            // A parse failure is only logged. The spinner is already hidden, so
                            // the user sees whatever rows were added before the failure.
                            e.printStackTrace();
                        }


                }

            }
        }, new Response.ErrorListener() {
            // On a network error the spinner is hidden and a message is shown over the empty list.
            @Override
            public void onErrorResponse(VolleyError error) {

                forgelenler.setVisibility(View.INVISIBLE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so kisiid and usertoken
                // are read at that moment.
                Map<String,String> params = new HashMap<String,String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };


        // Queued on MySingleton's shared queue. The reply and error listeners above run later.
        MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }


    /**
     * Like onSupportNavigateUp, Back ends on GenelSohbet with this screen finished.
     */
    @Override
    public void onBackPressed() {


        super.onBackPressed();
        startActivity(new Intent(SohbetOdalari.this,GenelSohbet.class));
        finish();

    }


    /**
     * The clicked view's id chooses the action, and position indexes dataArray. An id that matches
     * no branch does nothing. Handlers that change a row build a full copy, swap it in with
     * dataArray.set and call notifyDataSetChanged before any reply can arrive.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

        int id =  view.getId();

        if (id == R.id.imageView12) {


                    // The room id and owner id go into fields because sendBegeni takes no
                    // arguments. It copies them as soon as it is called.
                    sendBegeniHangiKayit = dataArray.get(position).getSohbetid();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getKisiid();

                    // "0" means the room is not liked yet. Both branches send the same request;
                    // only the local change to the row differs.
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        sendBegeni();


                        // The row is rebuilt field by field rather than edited in place. Any field
                        // left out of this copy would be missing from the new row.
                        prepare_data = new SohbetlerData();

                        prepare_data.setKisiid(dataArray.get(position).getKisiid());
                        prepare_data.setIsim(dataArray.get(position).getIsim());
                        prepare_data.setSohbetid(dataArray.get(position).getSohbetid());
                        prepare_data.setOdaismi(dataArray.get(position).getOdaismi());
                        prepare_data.setSonmesaj(dataArray.get(position).getSonmesaj());
                        prepare_data.setSonmesajuserid(dataArray.get(position).getSonmesajuserid());
                        prepare_data.setSonmesajusername(dataArray.get(position).getSonmesajusername());
                        prepare_data.setMesajsayi(dataArray.get(position).getMesajsayi());
                        prepare_data.setOnlinesayi(dataArray.get(position).getOnlinesayi());
                        prepare_data.setIsAdmin(dataArray.get(position).getIsAdmin());
                        prepare_data.setSetPhoto(dataArray.get(position).getSetPhoto());
                        // Liking adds one, so a count of "4" becomes "5". getKalp must hold a
                        // decimal integer, or parseInt throws NumberFormatException.
                        int begenenDirectly = Integer.parseInt(dataArray.get(position).getKalp()) + 1;
                        yeniSayi = "" + begenenDirectly;
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGizlilik(dataArray.get(position).getGizlilik());
                        prepare_data.setTakip(dataArray.get(position).getTakip());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    } else {
                        sendBegeni();


                        prepare_data = new SohbetlerData();

                        prepare_data = new SohbetlerData();

                        prepare_data.setKisiid(dataArray.get(position).getKisiid());
                        prepare_data.setIsim(dataArray.get(position).getIsim());
                        prepare_data.setSohbetid(dataArray.get(position).getSohbetid());
                        prepare_data.setOdaismi(dataArray.get(position).getOdaismi());
                        prepare_data.setSonmesaj(dataArray.get(position).getSonmesaj());
                        prepare_data.setSonmesajuserid(dataArray.get(position).getSonmesajuserid());
                        prepare_data.setSonmesajusername(dataArray.get(position).getSonmesajusername());
                        prepare_data.setMesajsayi(dataArray.get(position).getMesajsayi());
                        prepare_data.setOnlinesayi(dataArray.get(position).getOnlinesayi());
                        prepare_data.setIsAdmin(dataArray.get(position).getIsAdmin());
                        prepare_data.setSetPhoto(dataArray.get(position).getSetPhoto());

                        // Unliking subtracts one but never goes below zero: "4" becomes "3", and
                        // "0" stays "0".
                        int begenenDirectly = Integer.parseInt(dataArray.get(position).getKalp());

                        if (begenenDirectly == 0)
                        {
                            yeniSayi = "" + begenenDirectly;
                        }
                        else
                        {
                            begenenDirectly = begenenDirectly - 1;
                            yeniSayi = "" + begenenDirectly;
                        }


                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGizlilik(dataArray.get(position).getGizlilik());
                        prepare_data.setTakip(dataArray.get(position).getTakip());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();

                    }
        } else if (id == R.id.mTextViewGroup) {

            // The state is read back from the label text set in KayitlariAl. The grupkatil label
            // sends a join request and switches the row to istekg. The istekg label asks whether
            // to cancel. Any other label, such as uyesin, does nothing in this branch.
            if (dataArray.get(position).getTakipdurum().equals(getText(R.string.grupkatil).toString())) {
                prepare_data = new SohbetlerData();

                prepare_data.setKisiid(dataArray.get(position).getKisiid());
                prepare_data.setIsim(dataArray.get(position).getIsim());
                prepare_data.setSohbetid(dataArray.get(position).getSohbetid());
                prepare_data.setOdaismi(dataArray.get(position).getOdaismi());
                prepare_data.setSonmesaj(dataArray.get(position).getSonmesaj());
                prepare_data.setSonmesajuserid(dataArray.get(position).getSonmesajuserid());
                prepare_data.setSonmesajusername(dataArray.get(position).getSonmesajusername());
                prepare_data.setMesajsayi(dataArray.get(position).getMesajsayi());
                prepare_data.setOnlinesayi(dataArray.get(position).getOnlinesayi());
                prepare_data.setIsAdmin(dataArray.get(position).getIsAdmin());
                prepare_data.setSetPhoto(dataArray.get(position).getSetPhoto());
                prepare_data.setKalp(dataArray.get(position).getKalp());
                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                prepare_data.setGizlilik(dataArray.get(position).getGizlilik());
                prepare_data.setTakip(dataArray.get(position).getTakip());
                // The label changes before the request is even queued, so the row shows the
                // request as pending right away.
                prepare_data.setTakipdurum(getText(R.string.istekg).toString());
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();

                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://www.appserver.example/telriza/takipEtOda.php", new Response.Listener<String>() {
                    // The reply and any error are ignored. The row keeps its new label whatever
                    // the server answers.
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

                        params.put("kisi_id_telriza", kisiid);
                        // dataArray.get(position) here is evaluated when Volley builds the body,
                        // not at the moment of the tap.
                        params.put("karsi_taraf", dataArray.get(position).getKisiid());
                        params.put("oda_id", dataArray.get(position).getSohbetid());
                        params.put("isim", kisiisim);
                        params.put("token", usertoken);
                        return params;
                    }
                };

                // DefaultRetryPolicy(0, 1, 1f) sets an initial timeout of 0 ms, at most one retry,
                // and a backoff multiplier of 1. Every request in this class uses it except the
                // three list loads.
                stringReq.setRetryPolicy(new DefaultRetryPolicy(

                        0,

                        1,

                        1f

                ));

                MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);


            } else if (dataArray.get(position).getTakipdurum().equals(getText(R.string.istekg).toString())) {

                // Confirmation dialog for cancelling a pending join request. The negative button
                // only closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(SohbetOdalari.this);


                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.istekiptal, null);


                builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        prepare_data = new SohbetlerData();

                        prepare_data = new SohbetlerData();

                        prepare_data.setKisiid(dataArray.get(position).getKisiid());
                        prepare_data.setIsim(dataArray.get(position).getIsim());
                        prepare_data.setSohbetid(dataArray.get(position).getSohbetid());
                        prepare_data.setOdaismi(dataArray.get(position).getOdaismi());
                        prepare_data.setSonmesaj(dataArray.get(position).getSonmesaj());
                        prepare_data.setSonmesajuserid(dataArray.get(position).getSonmesajuserid());
                        prepare_data.setSonmesajusername(dataArray.get(position).getSonmesajusername());
                        prepare_data.setMesajsayi(dataArray.get(position).getMesajsayi());
                        prepare_data.setOnlinesayi(dataArray.get(position).getOnlinesayi());
                        prepare_data.setIsAdmin(dataArray.get(position).getIsAdmin());
                        prepare_data.setSetPhoto(dataArray.get(position).getSetPhoto());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGizlilik(dataArray.get(position).getGizlilik());
                        prepare_data.setTakip(dataArray.get(position).getTakip());
                        // Confirming restores the grupkatil label on the row, then posts the
                        // cancellation with the same parameters as the join request.
                        prepare_data.setTakipdurum(getText(R.string.grupkatil).toString());
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();


                        StringRequest stringReq = new StringRequest(Request.Method.POST,
                                "https://www.appserver.example/telriza/takipiptalsohbet.php", new Response.Listener<String>() {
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

                                params.put("kisi_id_telriza", kisiid);
                                params.put("karsi_taraf", dataArray.get(position).getKisiid());
                                params.put("oda_id", dataArray.get(position).getSohbetid());
                                params.put("isim", kisiisim);
                                params.put("token", usertoken);
                                return params;
                            }
                        };

                        stringReq.setRetryPolicy(new DefaultRetryPolicy(

                                0,

                                1,

                                1f

                        ));

                        MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);
                    }
                });


                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                // In night mode, the window background comes from the theme's alertbackground
                // attribute and both buttons turn white. getButton is called after show(), because
                // the buttons only exist once the dialog is shown.
                if (dialog.getWindow() != null) {

                    if (nightMode.equals("1"))
                    {
                        TypedValue background = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, background, true);
                        colorFromTheme = background.data;

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        btnPositive.setTextColor(Color.WHITE);
                        btnNegative.setTextColor(Color.WHITE);
                    }


                }
            }


        } else if (id == R.id.mTextViewJoined) {
                    // Confirmation dialog for leaving a room the user has joined.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SohbetOdalari.this);


                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.odacik, null);


                    builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            prepare_data = new SohbetlerData();

                            prepare_data = new SohbetlerData();

                            prepare_data.setKisiid(dataArray.get(position).getKisiid());
                            prepare_data.setIsim(dataArray.get(position).getIsim());
                            prepare_data.setSohbetid(dataArray.get(position).getSohbetid());
                            prepare_data.setOdaismi(dataArray.get(position).getOdaismi());
                            prepare_data.setSonmesaj(dataArray.get(position).getSonmesaj());
                            prepare_data.setSonmesajuserid(dataArray.get(position).getSonmesajuserid());
                            prepare_data.setSonmesajusername(dataArray.get(position).getSonmesajusername());
                            prepare_data.setMesajsayi(dataArray.get(position).getMesajsayi());
                            prepare_data.setOnlinesayi(dataArray.get(position).getOnlinesayi());
                            prepare_data.setIsAdmin(dataArray.get(position).getIsAdmin());
                            prepare_data.setSetPhoto(dataArray.get(position).getSetPhoto());
                            prepare_data.setKalp(dataArray.get(position).getKalp());
                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                            prepare_data.setGizlilik(dataArray.get(position).getGizlilik());
                            // Leaving sets takip to "0" as well as resetting the label. For a
                            // private room, the ccc branch then no longer lets a non-admin user
                            // in.
                            prepare_data.setTakip("0");
                            prepare_data.setTakipdurum(getText(R.string.grupkatil).toString());
                            dataArray.set(position, prepare_data);
                            adapter.notifyDataSetChanged();


                            StringRequest stringReq = new StringRequest(Request.Method.POST,
                                    "https://www.appserver.example/telriza/takiptenciksohbetG.php", new Response.Listener<String>() {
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

                                    // Unlike the join and cancel requests, this one sends no
                                    // "isim".
                                    params.put("kisi_id_telriza", kisiid);
                                    params.put("karsi_taraf", dataArray.get(position).getKisiid());
                                    params.put("oda_id", dataArray.get(position).getSohbetid());
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };

                            stringReq.setRetryPolicy(new DefaultRetryPolicy(

                                    0,

                                    1,

                                    1f

                            ));

                            MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);
                        }
                    });


                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    if (dialog.getWindow() != null) {

                        if (nightMode.equals("1"))
                        {
                            TypedValue background = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, background, true);
                            colorFromTheme = background.data;

                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            btnPositive.setTextColor(Color.WHITE);
                            btnNegative.setTextColor(Color.WHITE);
                        }


                    }


        }
        else if (id == R.id.imageView15) {
                    // Confirmation dialog for deleting the user's own room.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SohbetOdalari.this);


                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.sohbet_silinsin_mi, null);


                    builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

                    builder.setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The delete request is sent only when the signed-in id differs from
                            // this fixed id. For that id, the positive button just closes the
                            // dialog.
                            if (!kisiid.equals("95690677")) {

                                // Indeterminate progress dialog, kept in md until the reply
                                // dismisses it.
                                md = new MaterialDialog.Builder(SohbetOdalari.this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();


                            StringRequest stringReq = new StringRequest(Request.Method.POST,
                                    "https://www.appserver.example/telriza/sohbetodasisil.php", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    md.dismiss();

                                    // After the reply, the screen restarts so that onCreate loads
                                    // the list again. From HONEYCOMB (API 11) on, recreate() is
                                    // used; older versions restart through getIntent().
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                                        recreate();
                                    else
                                    {
                                        Intent intenta = getIntent();
                                        finish();
                                        startActivity(intenta);
                                    }

                                    recreate();
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();

                                    // The request carries no room id. It sends only the signed-in
                                    // id, a fixed hangi_urun value and the token.
                                    params.put("kisi_id_telriza", kisiid);
                                    params.put("hangi_urun", "9826623");
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };

                            stringReq.setRetryPolicy(new DefaultRetryPolicy(

                                    0,

                                    1,

                                    1f

                            ));

                            MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);

                             }

                        }
                    });


                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    if (dialog.getWindow() != null) {

                        if (nightMode.equals("1"))
                        {
                            TypedValue background = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, background, true);
                            colorFromTheme = background.data;

                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            btnPositive.setTextColor(Color.WHITE);
                            btnNegative.setTextColor(Color.WHITE);
                        }


                    }


        }
        else if (id == R.id.imageView26) {
            // Opens SohbetOdasiDuzenle with no extras and closes this screen.
            Intent intent = new Intent(SohbetOdalari.this,SohbetOdasiDuzenle.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.imageView27) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SohbetOdalari.this);


                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.alert_engellenenler, null);

                    // These fields now point at the new dialog's views, which engellenenlerAl's
                    // reply fills. They must be set before that call.
                    lvForBegeni = dialogView.findViewById(R.id.lvforbegeni);
                    prog = dialogView.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    engellenenYok = dialogView.findViewById(R.id.textView93);
                    engellenenYok.setVisibility(View.INVISIBLE);

                // The request is queued before the dialog is shown. Volley's default delivery
                // posts the reply to the main thread, so it runs after this handler returns.
                engellenenlerAl(dataArray.get(position).getSohbetid());


                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    if (dialog.getWindow() != null) {
                        if (nightMode.equals("1"))
                        {
                            TypedValue background = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, background, true);
                            colorFromTheme = background.data;

                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                            // This dialog has only a positive button, so only that button is
                            // recoloured.
                            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                            btnPositive.setTextColor(Color.WHITE);

                        }

                    }
        } else if (id == R.id.textView12) {
                    // The like count lists who liked the room; begenenlerAl fills the dialog's
                    // list and hides its spinner when the reply comes.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SohbetOdalari.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.alert_begeni, null);
                    lvForBegeni = dialogView.findViewById(R.id.lvforbegeni);
                    prog = dialogView.findViewById(R.id.progressBar2);
                    // The room id goes through a field because begenenlerAl's getParams reads it
                    // when the request is built.
                    send_kayitid_for_begenenler_al = dataArray.get(position).getSohbetid();
                    begenenlerAl();
                    // With a null listener, the button only closes the dialog.
                    builder.setPositiveButton(getText(R.string.tmm).toString(), null);
                    builder.setView(dialogView);
                    builder.create().show();
        } else if (id == R.id.imageView19) {

                    // The photo and name belong to the author of the room's last message, not to
                    // the room owner.
                    profilFotoGoster(view,dataArray.get(position).getSonmesajuserid(),dataArray.get(position).getSonmesajusername());

        }
        else if (id == R.id.ccc) {

            // A public room ("0") opens for anyone. Any other privacy value needs isAdmin "1" or
            // takip "1"; otherwise the tap does nothing.
            if (dataArray.get(position).getGizlilik().equals("0"))
            {

                // The placeholder is recognised by name only. Any row named exactly "Sohbet Odası"
                // goes to SohbetOdasiKur instead of the chat.
                if (!dataArray.get(position).getOdaismi().equals("Sohbet Odası"))
                {
                    // The extras carry the room name as baslik, the owner name with its "@", the
                    // owner id, the room id, gizli_mi "0" for a public room, and nereden naming
                    // this screen.
                    Intent intent = new Intent(SohbetOdalari.this, SohbetChatScreen.class);
                            intent.putExtra("baslik", dataArray.get(position).getOdaismi());
                            intent.putExtra("kisi_isim", dataArray.get(position).getIsim());
                            intent.putExtra("kisi_id_oda", dataArray.get(position).getKisiid());
                            intent.putExtra("oda_id", dataArray.get(position).getSohbetid());
                            intent.putExtra("gizli_mi", "0");
                            intent.putExtra("nereden", "sohbetodalari");
                            startActivity(intent);
                            finish();
                }
                else
                {
                    // Writes "sohbetler" under "sohbetkur" before opening SohbetOdasiKur, then
                    // closes this screen.
                    SharedPreferences customSharedPreferencesohbet = getSharedPreferences("sohbetkur",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorsohbet = customSharedPreferencesohbet.edit();

                    editorsohbet.putString("sohbetkur", "sohbetler");
                    editorsohbet.commit();
                    Intent intent = new Intent(SohbetOdalari.this,SohbetOdasiKur.class);
                    startActivity(intent);
                    finish();
                }

            }
            else
            {
                if (dataArray.get(position).getIsAdmin().equals("1"))
                {

                    if (!dataArray.get(position).getOdaismi().equals("Sohbet Odası"))
                    {
                        Intent intent = new Intent(SohbetOdalari.this, SohbetChatScreen.class);
                        intent.putExtra("baslik", dataArray.get(position).getOdaismi());
                        intent.putExtra("kisi_isim", dataArray.get(position).getIsim());
                        intent.putExtra("kisi_id_oda", dataArray.get(position).getKisiid());
                        intent.putExtra("oda_id", dataArray.get(position).getSohbetid());
                        // A private room opens with gizli_mi "1"; the other extras match the
                        // public case.
                        intent.putExtra("gizli_mi", "1");
                        intent.putExtra("nereden", "sohbetodalari");
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        SharedPreferences customSharedPreferencesohbet = getSharedPreferences("sohbetkur",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorsohbet = customSharedPreferencesohbet.edit();
                        editorsohbet.putString("sohbetkur", "sohbetler");
                        editorsohbet.commit();
                        Intent intent = new Intent(SohbetOdalari.this,SohbetOdasiKur.class);
                        startActivity(intent);
                        finish();
                    }
                }
                else if (dataArray.get(position).getTakip().equals("1"))
                {
                    if (!dataArray.get(position).getOdaismi().equals("Sohbet Odası"))
                    {
                        Intent intent = new Intent(SohbetOdalari.this, SohbetChatScreen.class);
                        intent.putExtra("baslik", dataArray.get(position).getOdaismi());
                        intent.putExtra("kisi_isim", dataArray.get(position).getIsim());
                        intent.putExtra("kisi_id_oda", dataArray.get(position).getKisiid());
                        intent.putExtra("oda_id", dataArray.get(position).getSohbetid());
                        intent.putExtra("gizli_mi", "1");
                        intent.putExtra("nereden", "sohbetodalari");
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        SharedPreferences customSharedPreferencesohbet = getSharedPreferences("sohbetkur",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorsohbet = customSharedPreferencesohbet.edit();
                        editorsohbet.putString("sohbetkur", "sohbetler");
                        editorsohbet.commit();
                        Intent intent = new Intent(SohbetOdalari.this,SohbetOdasiKur.class);
                        startActivity(intent);
                        finish();
                    }
                }

            }


        }

    }

    /**
     * Posts the room id held in send_kayitid_for_begenenler_al under "hangi_siir". It lists the
     * likers in the current lvForBegeni and hides prog once the list is set.
     */
    private void begenenlerAl() {

        StringRequest stringReq = new StringRequest(Request.Method.POST,
                "https://www.appserver.example/telriza/BegenenlerAlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJsonForBegenenler = response;

                // A null body does nothing, so the spinner keeps turning. A "0" body is not a JSON
                // object, so the constructor throws and the catch also leaves the spinner visible.
                if (gelenlerJsonForBegenenler == null)
                {

                }
                else
                {

                    try {


                        JSONObject jasonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jasonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                        // A new list is built for each reply, so opening the dialog again never
                        // stacks earlier likers.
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

                        // An empty array gives an empty list with the spinner hidden; no
                        // empty-state text is shown in this dialog.
                        lvForBegeni.setAdapter(new BegenilerForAdapter(SohbetOdalari.this,dataArrayForBegeniler));

                        prog.setVisibility(View.GONE);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, new Response.ErrorListener() {
            // On a network error nothing runs, and the dialog's spinner stays visible.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);

    }

    /**
     * Posts the tapped room's id and owner id. Both fields are copied into finals now, because
     * getParams runs later, when a newer tap may already have overwritten the fields.
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringReq = new StringRequest(Request.Method.POST,
                "https://www.appserver.example/telriza/BegenGSohbetler.php", new Response.Listener<String>() {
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

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                // The owner id is sent under "toplam_begeni_icin_kisiidal", next to the room id
                // under "hangi_siir".
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);
                return params;
            }
        };

        stringReq.setRetryPolicy(new DefaultRetryPolicy(

                0,

                1,

                1f

        ));

        MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);
    }


    /**
     * Shows a dialog with the given user's profile photo. Unless that user is the signed-in one,
     * it also offers a button that opens their profile.
     */
    public void profilFotoGoster(View v, String basID, String basIsim) {

        // The keyboard is hidden even when the tap is then dropped by the check below.
        hideKeyboard(this);

        // Taps at 1000 ms and 1300 ms: the second is dropped because 300 < 500. lastClickTime
        // keeps 1000, so a tap at 1600 passes (600 ms).
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();


        // Uses the platform android.app.AlertDialog, not the androidx one used elsewhere in this
        // class. That is why the button constants below come from that class.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SohbetOdalari.this);


        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto = view.findViewById(R.id.imageView3);
        // The URL uses basID as both folder and file name. NO_CACHE on the memory and network
        // policies makes Picasso fetch the photo afresh each time. The eses placeholder shows
        // while it loads, and the image is center-cropped to 496x496.
        Picasso.with(SohbetOdalari.this)
                .load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + basID + "/" + basID + ".jpg")
                .placeholder(R.drawable.eses).centerCrop().resize(496, 496)
                .memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });


        // The Profil button is added only when basID differs from the signed-in id.
        if (!basID.equals(kisiid))
        {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // Records "sohbetodalari" under "profilgecis" before opening KisiProfilYeni
                    // with the user's id and name, then closes this screen.
                    SharedPreferences customSharedPreferencesprofilgecis = getSharedPreferences("profilneredengeciliyor",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorprofilgecis = customSharedPreferencesprofilgecis.edit();
                    editorprofilgecis.putString("profilgecis", "sohbetodalari");
                    editorprofilgecis.commit();

                    Intent intenta = new Intent(SohbetOdalari.this,KisiProfilYeni.class);
                    intenta.putExtra("kisi_id", basID);
                    intenta.putExtra("kisi_isim", basIsim);
                    startActivity(intenta);
                    finish();

                }
            });
        }

        // The kpt button only closes the dialog.
        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


            }
        });


        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();

        if (dialog.getWindow() != null) {

            if (nightMode.equals("1"))
            {
                TypedValue background = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, background, true);
                colorFromTheme = background.data;

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button btnPositive = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                // Despite its name, btnNegative holds the neutral Profil button.
                Button btnNegative = dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);

                // Below KITKAT_WATCH (API 20) the button text is set black; from that level on it
                // is set white.
                if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH)
                {
                    btnPositive.setTextColor(Color.BLACK);
                    btnNegative.setTextColor(Color.BLACK);
                }
                else
                {
                    btnPositive.setTextColor(Color.WHITE);
                    btnNegative.setTextColor(Color.WHITE);
                }


            }


        }

    }

    /**
     * Hides the soft keyboard using the window token of the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, a new View is used. It is not attached to a window, so its
            // window token is null.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Shows a long toast through the base context, centred horizontally and vertically.
     */
    private void displayToast(String message) {
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Sets isConnected to true only when an active network exists and is connected or connecting.
     * No active network counts as offline.
     */
    private void Connected() {

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            isConnected = true;
        } else {
            isConnected = false;
        }
    }


    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;

    /**
     * Loads the blocked members of one room into the current lvForBegeni. It wires each row's
     * button10 to an unblock request that also removes the row locally.
     */
    private void engellenenlerAl(String odaidgelen) {

        // A final copy of the room id, read later by both getParams and the unblock handler.
        final String odaid = odaidgelen;
        StringRequest stringReq = new StringRequest(Request.Method.POST,
                "https://www.appserver.example/telriza/engellenenlerAlSohbetG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJsonForEngellenenler = response;

                // A null or "0" body shows the empty label and hides the spinner.
                if (gelenlerJsonForEngellenenler == null) {

                    engellenenYok.setVisibility(View.VISIBLE);

                    prog.setVisibility(View.GONE);

                } else if (gelenlerJsonForEngellenenler.equals("0")) {

                    engellenenYok.setVisibility(View.VISIBLE);
                    prog.setVisibility(View.GONE);


                } else {

                    try {


                        JSONObject jasonObject = new JSONObject(gelenlerJsonForEngellenenler);
                        gelenkayitlarForEngellenenler = jasonObject.getJSONArray(TAG_ENGELLENENLER);
                        adapterEngelliler = new EngellenenlerForAdapter(SohbetOdalari.this, dataArrayForBegenilerprofil);
                        // A new list replaces the previous one for each reply, so entries never
                        // accumulate across openings.
                        dataArrayForBegenilerprofil = new ArrayList<BegenilerData>();


                        for (int i = 0; i < gelenkayitlarForEngellenenler.length(); i++) {

                            JSONObject c = gelenkayitlarForEngellenenler.getJSONObject(i);

                            gelen_begenen_kisi_id = c.getString(TAG_ENGELLENEN_KISI_ID);
                            begenen_isim = c.getString(TAG_ENGELLENEN_KISI_ISIM);


                            prepare_begeniler_profil = new BegenilerData();
                            prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler_profil.setIsim(begenen_isim);


                            dataArrayForBegenilerprofil.add(prepare_begeniler_profil);

                        }

                        // The list view gets a new adapter over the freshly built list.
                        lvForBegeni.setAdapter(new EngellenenlerForAdapter(SohbetOdalari.this,dataArrayForBegenilerprofil));
                        // Only a view with id button10 acts; other clicks in the row do
                        // nothing.
                        lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                                int id1 =  view.getId();

                                if (id1 == R.id.button10) {

                                    // The member id is read before the request is queued, because
                                    // the row is removed below.
                                    final String hangi_arkadas = dataArrayForBegenilerprofil.get(position).getKisiidforfoto();


                                    StringRequest stringReq = new StringRequest(Request.Method.POST,
                                            "https://www.appserver.example/telriza/engelKaldirSohbetG.php", new Response.Listener<String>() {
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

                                            // This endpoint takes the signed-in id under
                                            // "kisi_id", unlike the "kisi_id_telriza" key used by
                                            // the other requests.
                                            params.put("kisi_id", kisiid);
                                            params.put("karsi_taraf", hangi_arkadas);
                                            params.put("oda_id", odaid);
                                            params.put("token", usertoken);
                                            return params;
                                        }
                                    };


                                    stringReq.setRetryPolicy(new DefaultRetryPolicy(

                                            0,

                                            1,

                                            1f

                                    ));

                                    MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);

                                    // The row is removed right after queuing, without waiting for
                                    // the reply. With three members, unblocking one leaves two and
                                    // the label stays hidden; unblocking the last one shows the
                                    // label.
                                    dataArrayForBegenilerprofil.remove(position);
                                    adapterEngelliler.notifyDataSetChanged();

                                    if(dataArrayForBegenilerprofil.size() == 0){
                                        engellenenYok.setVisibility(View.VISIBLE);
                                    }

                                    // A new adapter is set over the shortened list so the view
                                    // matches it.
                                    lvForBegeni.setAdapter(new EngellenenlerForAdapter(SohbetOdalari.this,dataArrayForBegenilerprofil));

                                }

                            }
                        });

                        // An empty array also ends here. The list shows nothing and the empty
                        // label stays hidden, unlike with a "0" reply.
                        prog.setVisibility(View.GONE);
                        engellenenYok.setVisibility(View.GONE);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            // On a network error nothing runs, so the spinner stays and the empty label stays
            // hidden.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("oda_id", odaid);
                params.put("token", usertoken);
                return params;
            }
        };


        MySingleton.getmInstance(SohbetOdalari.this).addToRequestque(stringReq);

    }


    /**
     * Formats the current time in the device's default time zone as day-month hour:minute, without
     * a year. For example, 5 March at 14:07 gives "05-03 14:07".
     */
    public String getCurrentTimeYeni() {

        long mills = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(mills);

        SimpleDateFormat sdfcp = new SimpleDateFormat("dd-MM HH:mm");
        return  sdfcp.format(day.getTime());


    }

}
