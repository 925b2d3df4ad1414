/*
 * Shows one poem as a single-row list and lets the user like it, see who liked it, open its text
 * or photo, comment on it and play its audio recording. Back or up always leads to Notiler.
 * onCreate reads the user id, token and poem id, then calls KayitlariAl, which turns the response
 * into ProfilData rows behind a NotiForAdapterGecis adapter. onItemClick branches on the tapped
 * child view; every change copies the row into a new ProfilData, sets it back and notifies the
 * adapter. Playback goes through Download, which saves the recording and starts a MediaPlayer,
 * while the static MainActivity.ikikeredinleme flag blocks a second listen from starting.
 */
package com.telriza.telriza.telriza;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is its own item-click listener for the list. All row state lives in
 * dataArrayProfil, and the index of the last tapped row is kept in posForBegeni and
 * tiklananDinlePos for the asynchronous callbacks that finish after the tap has returned.
 */
public class TekSiirForBildirim extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

    /**
     * Static, so it is shared by every instance of this activity. It starts as the external cache
     * path plus "/audiorecordtest.m4a" when that directory exists. Download.onPostExecute replaces
     * it with the downloaded file's path; startPlaying reads it, and the stop paths delete the
     * file it names.
     */
    private static String mFileName = null;
    private static String mFileNameProfil;
    private String thumimg;
    /**
     * Key of the JSON array in the poem response. KayitlariAl turns each entry of this array into
     * one row.
     */
    private static final String TAG_ANAKISIM = "telriza";
    private String baslik,baslikg,siiryolu,hangiTip, yeniSayi,tiping;
    private ListView listView;
    /**
     * Keys read from each poem entry in KayitlariAl. A missing key makes getString throw
     * JSONException, which ends the parse and leaves the rows already added in place.
     */
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private PopupMenu popupMenu;
    private ImageView threedot,tuy,kalp;
    private ImageView tik;
    private TextView baslikisim,textViewkendisoz;
    private TextView kayityok;
    /**
     * ingmi is "tr" or "ing" as set in onCreate, and it picks which type column is shown.
     * nightMode is the stored "0" or "1". kisiid and usertoken are sent with every request this
     * activity makes.
     */
    private String ingmi,nightMode,message,okuma,siir,cevap,siirg,saat,begendimi,hangisiir,begeniForCard,kisi_id,
            kisiid,isim,dinledimi,usertoken,kayityolu,kisiisim,kisicumle,begenitoplam,gelenTakip,dinleme;
    private String kayiting;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    private static final int WRITE_PERMISSON = 2;

    /**
     * Row index of the last listen or stop tap. Download.onPostExecute and the completion listener
     * update this row because they run long after the tap.
     */
    private int tiklananDinlePos;

    /**
     * Request codes for the write-storage permission: 3 is used from the listen tap, and 4 is the
     * follow-up request made from onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;

    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL = 100;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;

    private ImageView foto;
    private InputStream inputStream;

    private Uri selectedImageUri;
    private static final String TAG_BEGENI_TOPLAM_ANAKISIM="poeticusers";
    private int toplamsayiartir;
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private TextView sair;
    private static final String TAG_TAKIPCILER = "takipciler",TAG_TAKIP = "takip",TAG_OKUMA = "okuma" ;
    private TextView takip,takipciler;
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_BEGENI= "begeni",TAG_CEVAP = "cevap";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";

    private Fragment fragment;
    private FragmentManager fragmentManager;
    /**
     * Absolute path of the file Download writes. It is set on the background thread before the
     * bytes are streamed, and onPostExecute copies it into mFileName.
     */
    private String pathGelen;
    private int forsil;
    private CardView cc1;
    private Animation animFadein;

    /**
     * Set by startPlaying and cleared by stopPlaying. onPostExecute reads it to tell a started
     * playback from a failed one, and onStop reads it to stop a running one.
     */
    private boolean isplaying=false;
    private static final String TAG_KAYITYOLU = "kayityolu";

    private JSONArray gelenkayitlarForTakipciler = null;
    private String gelenlerJsonForBegenenler = null;
    /**
     * A new player is created for each playback in startPlaying and is released and nulled in
     * stopPlaying, so it is non-null only while a recording is loaded.
     */
    private MediaPlayer mPlayer= null;
    private String gelenlerJson = null;
    private String gelenlerJsonForBegeniToplam = null;
    private static final String TAG_BEGENI_TOPLAM = "begenisayi";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private boolean isConnected;
    private JSONArray gelenkayitlar = null;
    private ListView lvForBegeni;
    private JSONArray gelenkayitlarForBegeniToplam = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Poem id for begenenlerAl. It is set just before the call because getParams reads the field
     * only when Volley builds the request body, not when the request is queued.
     */
    private String send_kayitid_for_begenenler_al;
    /**
     * Holds the tapped row's kisifoto value, which KayitlariAl fills from kisi_id_telriza.
     * sendBegeni sends it as toplam_begeni_icin_kisiidal.
     */
    private String karsitarafidfortoplambegeniartir;
    private ProgressBar prog;
    private static final String TAG_TAKIP_ISIM_PROFIL = "kisi_isim_takipci",TAG_TAKIPCILER_ANAKISIM_PROFIL = "telrizaTakipler",
            TAG_TAKIPCI_KISI_ID_PROFIL = "kisi_id_takipci";
    private static final String TAG_BEGENEN_ISIM_PROFIL = "kisi_isim_begenen",TAG_BEGENEN_KISI_ID_PROFIL = "kisi_id_begenen",
            TAG_BEGENENLER_ANAKISIM_PROFIL = "telrizaBegenenler";
    private  Bitmap myBitmap;
    private ProgressBar pb;
    private String gelen_begenen_kisi_id,begenen_isim;
    ArrayList<BegenilerData> dataArrayForBegenilerprofil;
    BegenilerData prepare_begeniler_profil;
    ProfilData prepare_data_profil;
    /**
     * posForBegeni is the row index of the latest tap. It is set at the top of onItemClick and by
     * the like handlers, and the textView12 dialog and onStop read it.
     */
    private int countersiir,posForBegeni;
    private TextView begenisayi;
    /**
     * Poem id of the row being liked or unliked. sendBegeni copies it into a final local at call
     * time, so it must be set before each call.
     */
    private String sendBegeniHangiKayit;
    private EditText forhakkimda;private String image_str;
    /**
     * Static, so it outlives this instance. KayitlariAl assigns it, and every row update calls
     * notifyDataSetChanged on it.
     */
    private static NotiForAdapterGecis adapter;
    /**
     * Backing list of the adapter. Rows are replaced with set() instead of being edited, and each
     * replacement is a full copy built field by field.
     */
    ArrayList<ProfilData> dataArrayProfil;
    private File finalFile,forOn;
    private Bitmap rotatedBitmap;
    private File file;
    private String[] KUFURLER;
    /**
     * Poem id from the "hangi_siir" intent extra. KayitlariAl sends it as hangi_siir, and it is
     * null if the extra was absent.
     */
    private String gideceksiirid;
    private int colorFromTheme;

    /**
     * Applies the theme, reads the stored user id and token and the poem id, prepares the default
     * audio path and starts KayitlariAl. The listeners are attached right after the request is
     * queued, so they have rows to act on only once the response has filled the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // uses it. A stored "1" picks the night theme; anything else, including the default "0",
        // keeps the theme from the manifest.
        final SharedPreferences preferences1=getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode=preferences1.getString("nightmode","0");
        if(nightMode.equals("1")){
            //loading the NightMode theme
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tek_siir_for_profil);

        // A locale-dependent string resource decides the language. "tr" keeps ingmi as "tr" and
        // the siir_tip column is shown; any other value sets ingmi to "ing", and KayitlariAl shows
        // siir_tip_ing instead.
        String ingtrcontrol = getText(R.string.ingmikontrol).toString();
        if (ingtrcontrol.equals("tr")){ingmi = "tr";}
        else {ingmi="ing";}


        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        kalp=findViewById(R.id.kalpp);
        pb=findViewById(R.id.progressbar);

        setTitle(getText(R.string.siirr).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // The stored user id and token default to empty strings when absent, and they are sent
        // unchanged in every request below.
        SharedPreferences idPreferences = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = idPreferences.getString("poemiano", "");

        SharedPreferences preferencesa = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = preferencesa.getString("usertoken","");


        // getExternalCacheDir can return null when shared storage is unavailable. In that case
        // mFileName keeps whatever value the static field already holds.
        if (this.getExternalCacheDir()!=null){
            mFileName = this.getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }



        listView = findViewById(R.id.listView3);
        listView.setClickable(true);
        listView.setLongClickable(true);

        // The list is created before KayitlariAl is queued so the response handler has a list to
        // fill.
        dataArrayProfil = new ArrayList<ProfilData>();

        gideceksiirid= getIntent().getStringExtra("hangi_siir");

        // The request is asynchronous. The list stays empty and has no adapter from this instance
        // until the response arrives.
        KayitlariAl();


        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);


        // A long press toggles the like on the pressed row. It records the poem and owner ids,
        // posts the toggle, updates the row's count and flag locally, and animates the kalp view.
        // Returning true consumes the press, so no item click follows it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                sendBegeniHangiKayit=dataArrayProfil.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayProfil.get(posForBegeni).getkisifoto();
                // sendBegeni is posted before the local state is checked. The server receives the
                // same fields for a like and an unlike; only the local branch below differs.
                sendBegeni();
                // begendimMi "0" means the row is not yet liked, so the count goes up by one and
                // the flag becomes "1". For example, kalp "3" gives yeniSayi "4".
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    // ProfilData is rebuilt field by field instead of being edited. Any field left
                    // out of such a copy would be dropped from the row, so a new ProfilData field
                    // has to be added to every copy block in this class.
                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    // Integer.parseInt throws NumberFormatException if the server sent a kalp
                    // value that is not a plain integer.
                    int artir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    artir += 1;
                    yeniSayi = "" + artir;
                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setDinliyorMu(dataArrayProfil.get(posForBegeni).getDinliyorMu());
                    prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                    prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());


                    prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    // The adapter redraws the row from the object that has just replaced the old
                    // one.
                    adapter.notifyDataSetChanged();


                    // The kalpgibi animation runs on the kalp view found in onCreate, not on a
                    // view inside the row.
                    animFadein = AnimationUtils.loadAnimation(TekSiirForBildirim.this, R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {
                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    // An unlike lowers the count by one but never below zero: "5" becomes "4",
                    // while "0" stays "0". The flag then goes back to "0".
                    int cikar = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    if (cikar == 0) {
                        yeniSayi = "" + cikar;
                    } else {
                        cikar -= 1;
                        yeniSayi = "" + cikar;
                    }

                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("0");
                    prepare_data_profil.setDinliyorMu(dataArrayProfil.get(posForBegeni).getDinliyorMu());
                    prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                    prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());

                    prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    adapter.notifyDataSetChanged();

                    // The unlike path uses the top_bottom animation instead of kalpgibi.
                    animFadein = AnimationUtils.loadAnimation(TekSiirForBildirim.this, R.anim.top_bottom );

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


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means the inflated menu is not shown.
        getMenuInflater().inflate(R.menu.menu, menu);

        return false;
    }


    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation starts Notiler as a new activity and finishes this one, whatever screen
        // led here.
        Intent i = new Intent(TekSiirForBildirim.this,Notiler.class);
        startActivity(i);
        finish();

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches defer to the superclass, so navigation_home gets the default handling.
        if (item.getItemId() == R.id.navigation_home) {

            return super.onOptionsItemSelected(item);
        } else {

            return super.onOptionsItemSelected(item);


        }
    }


    /**
     * Fetches the single poem. The response is a JSON object whose "telriza" array holds one entry
     * per row, and each entry is turned into a ProfilData.
     */
    private void KayitlariAl() {

        // Queued with Volley's default retry policy. The form fields come from getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/getSiirTekForBildirimGSes.php",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        gelenlerJson = response;

                        if (gelenlerJson != null) {

                            // A body of "0" hides the spinner just as any other body does. It then
                            // fails JSON parsing in the try block, so the catch is reached and the
                            // list stays empty.
                            if (response.equals("0")) {

                                pb.setVisibility(View.GONE);

                            } else {

                                pb.setVisibility(View.GONE);

                            }

                            try {

                                // Any JSONException, whether from a missing array or a missing
                                // key, is only printed. Rows parsed before the failure stay in the
                                // list.
                                JSONObject jsonObject = new JSONObject(gelenlerJson);
                                gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                                for (int i = 0; i < gelenkayitlar.length(); i++) {

                                    JSONObject c = gelenkayitlar.getJSONObject(i);

                                    countersiir++;

                                    kisi_id = c.getString(TAG_KISI_ID);
                                    isim = c.getString(TAG_KISI_ISIM);
                                    hangisiir = c.getString(TAG_HANGI_SIIR);
                                    hangiTip = c.getString(TAG_SIIR_TIP);
                                    tiping = c.getString(TAG_SIIR_TIP_ING);
                                    baslik = c.getString(TAG_BASLIK);
                                    siir = c.getString(TAG_SIIR);
                                    okuma = c.getString(TAG_OKUMA);
                                    cevap = c.getString(TAG_CEVAP);
                                    begeniForCard = c.getString(TAG_BEGENI);
                                    siiryolu = c.getString(TAG_SIIR_YOLU);
                                    baslikg = c.getString(TAG_BASLIK_G);
                                    siirg = c.getString(TAG_SIIR_G);
                                    saat = c.getString(TAG_SAAT);
                                    begendimi = c.getString(TAG_BEGENDIMMI);
                                    dinleme = c.getString(TAG_DINLEME_SAYI);
                                    kayityolu = c.getString(TAG_KAYITYOLU);
                                    dinledimi = c.getString(TAG_DINLEDIMI);

                                    prepare_data_profil = new ProfilData();


                                    // Only one of the two type columns ends up in the row, chosen
                                    // by ingmi.
                                    if (ingmi.equals("ing")) {
                                        prepare_data_profil.setTip(tiping);
                                    } else {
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
                                    // The row's kisifoto holds the poster's kisi_id_telriza. The
                                    // like handlers later send it as the owner id.
                                    prepare_data_profil.setkisifoto(kisi_id);
                                    prepare_data_profil.setHangisiir(hangisiir);
                                    // Every row starts in the idle listen state with the dinle
                                    // string. The listen branch of onItemClick compares the tapped
                                    // text against that same string.
                                    prepare_data_profil.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data_profil.setDinleme(dinleme);
                                    prepare_data_profil.setKayitYolu(kayityolu);
                                    prepare_data_profil.setDinledimi(dinledimi);
                                    dataArrayProfil.add(prepare_data_profil);

                                    // A new adapter is built and set after every added row, so
                                    // after the loop it wraps the whole list. With an empty array,
                                    // no adapter is set here.
                                    adapter = new NotiForAdapterGecis(TekSiirForBildirim.this, dataArrayProfil);
                                    listView.setAdapter(adapter);



                                }


                            } catch (JSONException e) {

                                e.printStackTrace();
                            }


                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network error the spinner is hidden and the noi toast is shown. The
                        // list stays empty and no retry is made from here.
                        pb.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // The user id is sent under both kisi_id_telriza and kisi_id_kendim. hangi_siir is
                // the id taken from the intent.
                params.put("kisi_id_telriza", kisiid);

                params.put("kisi_id_kendim", kisiid);
                params.put("hangi_siir", gideceksiirid);
                params.put("token",usertoken);

                return params;
            }
        };

        // MySingleton queues the request. getParams runs later, when Volley builds the body.
        MySingleton.getmInstance(TekSiirForBildirim.this).addToRequestque(stringRequest);

    }


    /**
     * Dispatches on the id of the view passed in: comment, listen or stop, like, open poem, photo,
     * and likers list. i is the row index into dataArrayProfil. l is read only by the textOynat
     * and imageView5 branches, where 0 opens another screen and any other value toggles the like.
     */
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, long l) {


        // Recorded first so every branch below, including the textView12 dialog, works on the
        // tapped row.
        posForBegeni=i;

        if (view.getId()==R.id.imageView10){

            // commit() writes synchronously, so "nereden" is stored before YorumYap starts. The
            // row's baslik is passed as "yorum", its type as "gelenbaslik", and its poem id under
            // both "kayitid" and "hangi_siir".
            SharedPreferences pic = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
            SharedPreferences.Editor editix = pic.edit();
            editix.putString("nereden","notilerden");
            editix.commit();

            // This activity finishes after starting YorumYap, so it is no longer on the back stack
            // behind that screen.
            Intent i2 = new Intent(TekSiirForBildirim.this,YorumYap.class);
            i2.putExtra("isim", dataArrayProfil.get(i).getKisiisim());
            i2.putExtra("yorum", dataArrayProfil.get(i).getBaslik());
            i2.putExtra("scroll", "" + i);
            i2.putExtra("kayitid", dataArrayProfil.get(i).getHangisiir());
            i2.putExtra("gelenbaslik", dataArrayProfil.get(i).getTip());
            i2.putExtra("benim_siirim_mi","1");
            i2.putExtra("hangi_siir",dataArrayProfil.get(i).getHangisiir());
            startActivity(i2);
            finish();


        }



        else if(view.getId()==R.id.textSes){




            // Connected() only sets isConnected, so it has to run right before the field is read.
            // With no network, only the noi toast is shown.
            Connected();
            if(isConnected==true){

                // Up to API 22 (LOLLIPOP_MR1), storage access needs no runtime grant, so the
                // listen starts directly. Newer versions go through the permission check in the
                // else branch, because Download writes to external storage.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {


                    final TextView durdurText = view.findViewById(R.id.textSes);



                    // a second listen only starts once the previous one has stopped
                    if (MainActivity.ikikeredinleme.equals("0")
                            || !durdurText.getText().toString().equals(getText(R.string.dinle).toString())) {


                        // The text of the tapped textSes view selects the action: dinle starts a
                        // listen, durdurr stops one, and any other text does nothing. For example,
                        // while one recording plays the flag is "1": tapping dinle elsewhere fails
                        // the guard, while tapping durdurr passes it and stops playback.
                        if(durdurText.getText().toString().equals(getText(R.string.dinle).toString())){
                            // The shared flag is raised before the download starts, so any other
                            // dinle tap is ignored until a stop, a completion or a failure lowers
                            // it to "0".
                            MainActivity.ikikeredinleme="1";
                            // The listen count rises only once per row. If dinledimi is already
                            // "1", the count stays; otherwise it becomes count + 1, dinledimi
                            // becomes "1", and dinlemeYolla reports the listen. For example,
                            // dinleme "7" with dinledimi "0" shows "8", and a second listen still
                            // shows "8".
                            int artir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getDinleme());
                            artir+=1;
                            yeniSayi = "" + artir;

                            prepare_data_profil = new ProfilData();
                            prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                            prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                            prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                            prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                            prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                            prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                            prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                            prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                            prepare_data_profil.setKalp(dataArrayProfil.get(posForBegeni).getKalp());
                            prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                            prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                            prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                            prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                            prepare_data_profil.setBegendimMi(dataArrayProfil.get(posForBegeni).getBegendimMi());
                            // yukleniyor marks the row as loading until Download.onPostExecute
                            // replaces it with yuklendi or kendiligindendurdu.
                            prepare_data_profil.setDinliyorMu("yukleniyor");
                            prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());

                            if (dataArrayProfil.get(posForBegeni).getDinledimi().equals("1")) {
                                prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                            }

                            else{
                                prepare_data_profil.setDinleme(yeniSayi);
                                prepare_data_profil.setDinledimi("1");
                                dinlemeYolla(dataArrayProfil.get(posForBegeni).getHangisiir());
                            }



                            prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                            dataArrayProfil.set(posForBegeni, prepare_data_profil);

                            // Stored before the download starts because onPostExecute and the
                            // completion listener update this row later.
                            tiklananDinlePos=i;

                            // The download URL is the row's kayitYolu, read from the copy just
                            // stored. The task runs on a background thread, so the row shows
                            // yukleniyor until the file arrives.
                            new TekSiirForBildirim.Download(TekSiirForBildirim.this, dataArrayProfil.get(posForBegeni).getKayitYolu()).execute();

                            adapter.notifyDataSetChanged();



                        }
                        else if(durdurText.getText().toString().equals(getText(R.string.durdurr).toString())){

                            // A stop marks the row durduruldu, releases the player, lowers the
                            // shared flag so another listen can start, and deletes the file at
                            // mFileName.
                            prepare_data_profil = new ProfilData();
                            prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                            prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                            prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                            prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                            prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                            prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                            prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                            prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                            prepare_data_profil.setKalp(dataArrayProfil.get(posForBegeni).getKalp());
                            prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                            prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                            prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                            prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                            prepare_data_profil.setBegendimMi(dataArrayProfil.get(posForBegeni).getBegendimMi());
                            prepare_data_profil.setDinliyorMu("durduruldu");
                            prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());
                            prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                            prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                            dataArrayProfil.set(posForBegeni, prepare_data_profil);

                            tiklananDinlePos=i;
                            adapter.notifyDataSetChanged();

                            stopPlaying();
                            MainActivity.ikikeredinleme="0";


                            // By this point mFileName holds the downloaded file's path, set in
                            // onPostExecute, so the saved recording is removed after each stop.
                            File file = new File(mFileName);
                            if (file.exists())
                                file.delete();

                        }

                    }

                }

                else{
                    // Without the grant, a request is made with code 3 and this tap ends there.
                    // onRequestPermissionsResult does not start playback, so the user has to tap
                    // again after granting.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED){

                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_PICK);


                    }
                    else{

                        // With the permission present, the listen and stop flow matches the
                        // pre-API-23 branch above.
                        final TextView durdurText = view.findViewById(R.id.textSes);



                        // a second listen only starts once the previous one has stopped
                        if (MainActivity.ikikeredinleme.equals("0")
                                || !durdurText.getText().toString().equals(getText(R.string.dinle).toString())) {

                            if(durdurText.getText().toString().equals(getText(R.string.dinle).toString())){


                                MainActivity.ikikeredinleme="1";

                                // Same rule as above: the count rises only while dinledimi is not
                                // yet "1", and only then is dinlemeYolla called.
                                int artir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getDinleme());
                                artir += 1;
                                yeniSayi = "" + artir;

                                prepare_data_profil = new ProfilData();
                                prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                                prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                                prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                                prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                                prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                                prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                                prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                                prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                                prepare_data_profil.setKalp(dataArrayProfil.get(posForBegeni).getKalp());
                                prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                                prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                                prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                                prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                                prepare_data_profil.setBegendimMi(dataArrayProfil.get(posForBegeni).getBegendimMi());
                                prepare_data_profil.setDinliyorMu("yukleniyor");
                                prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());

                                if (dataArrayProfil.get(posForBegeni).getDinledimi().equals("1")) {
                                    prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                                }

                                else{
                                    prepare_data_profil.setDinleme(yeniSayi);
                                    prepare_data_profil.setDinledimi("1");
                                    dinlemeYolla(dataArrayProfil.get(posForBegeni).getHangisiir());
                                }



                                prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                                dataArrayProfil.set(posForBegeni, prepare_data_profil);

                                tiklananDinlePos=i;

                                // Same download-then-play path as above, with tiklananDinlePos
                                // already pointing at this row.
                                new TekSiirForBildirim.Download(TekSiirForBildirim.this, dataArrayProfil.get(posForBegeni).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged();


                            }
                            else if(durdurText.getText().toString().equals(getText(R.string.durdurr).toString())){
                                // Same stop path as above: mark durduruldu, release the player,
                                // lower the flag and delete the file.
                                prepare_data_profil = new ProfilData();
                                prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                                prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                                prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                                prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                                prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                                prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                                prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                                prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                                prepare_data_profil.setKalp(dataArrayProfil.get(posForBegeni).getKalp());
                                prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                                prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                                prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                                prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                                prepare_data_profil.setBegendimMi(dataArrayProfil.get(posForBegeni).getBegendimMi());
                                prepare_data_profil.setDinliyorMu("durduruldu");
                                prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());
                                prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                                prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                                dataArrayProfil.set(posForBegeni, prepare_data_profil);

                                tiklananDinlePos=i;
                                adapter.notifyDataSetChanged();

                                stopPlaying();
                                MainActivity.ikikeredinleme="0";

                                File file = new File(mFileName);
                                if (file.exists())
                                    file.delete();
                            }

                        }





                    }
                }



            }

            else{
                // Reached only when Connected() found no active network.
                displayToast(getText(R.string.noi).toString());
            }




        }








        else if(view.getId()==R.id.imageView12){

            // A tap on this view toggles the like without an animation. Here sendBegeni is called
            // inside each branch, and it sends the same request either way.
            sendBegeniHangiKayit=dataArrayProfil.get(i).getHangisiir();
            posForBegeni=i;
            karsitarafidfortoplambegeniartir=dataArrayProfil.get(posForBegeni).getkisifoto();

            if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                sendBegeni();
                prepare_data_profil = new ProfilData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                prepare_data_profil.setDinliyorMu(dataArrayProfil.get(posForBegeni).getDinliyorMu());
                prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());

                // Like: the kalp count goes up by one and begendimMi becomes "1"; for example, "0"
                // becomes "1".
                int artir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                artir += 1;
                yeniSayi = "" + artir;
                prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                prepare_data_profil.setKalp(yeniSayi);
                prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());

                prepare_data_profil.setBegendimMi("1");

                dataArrayProfil.set(posForBegeni, prepare_data_profil);

                adapter.notifyDataSetChanged();

            }

            else {
                sendBegeni();
                prepare_data_profil = new ProfilData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());

                prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                // Unlike with the zero floor: "1" becomes "0", and "0" stays "0".
                int cikar = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                if (cikar == 0) {
                    yeniSayi = "" + cikar;
                } else {
                    cikar -= 1;
                    yeniSayi = "" + cikar;
                }


                prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                prepare_data_profil.setKalp(yeniSayi);
                prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());

                prepare_data_profil.setBegendimMi("0");
                prepare_data_profil.setDinliyorMu(dataArrayProfil.get(posForBegeni).getDinliyorMu());
                prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());

                dataArrayProfil.set(posForBegeni, prepare_data_profil);
                adapter.notifyDataSetChanged();
            }
        }

        else if(view.getId()==R.id.textOynat){
            // An l of 0 opens Siiroku with the poem text, the photo field and "nereden" set to
            // "notiden", and this activity stays open. Any other l toggles the like with an
            // animation.
            if(l==0) {

                Intent i2 = new Intent(TekSiirForBildirim.this, Siiroku.class);
                i2.putExtra("baslik", dataArrayProfil.get(i).getBaslik());
                i2.putExtra("fotovarmiyokmu",dataArrayProfil.get(i).getSiirYolu());
                i2.putExtra("scroll", "" + i);
                i2.putExtra("siir", dataArrayProfil.get(i).getSiir());
                i2.putExtra("nereden","notiden");
                i2.putExtra("foto", dataArrayProfil.get(i).getHangisiir());


                startActivity(i2);

            }

            else{

                // Same toggle as the long-press listener in onCreate: the request is posted first,
                // then the local count and flag change.
                sendBegeniHangiKayit=dataArrayProfil.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayProfil.get(posForBegeni).getkisifoto();
                sendBegeni();
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    int artir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    artir += 1;
                    yeniSayi = "" + artir;
                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setDinliyorMu(dataArrayProfil.get(posForBegeni).getDinliyorMu());
                    prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                    prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                    prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    adapter.notifyDataSetChanged();


                    animFadein = AnimationUtils.loadAnimation(TekSiirForBildirim.this, R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {
                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    int cikar = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    if (cikar == 0){
                        yeniSayi = "" + cikar;
                    }

                    else {
                        cikar -= 1;
                        yeniSayi = "" + cikar;
                    }


                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());

                    prepare_data_profil.setBegendimMi("0");
                    prepare_data_profil.setDinliyorMu(dataArrayProfil.get(posForBegeni).getDinliyorMu());
                    prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                    prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                    prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(TekSiirForBildirim.this,R.anim.top_bottom );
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

        else   if(view.getId()==R.id.textView13){

            // Opens Siiroku as textOynat does, but with "nereden" set to "profil". This activity
            // also stays on the back stack here.
            Intent i2 = new Intent(TekSiirForBildirim.this,Siiroku.class);
            i2.putExtra("baslik",  dataArrayProfil.get(i).getBaslik());
            i2.putExtra("scroll", "" + i);
            i2.putExtra("fotovarmiyokmu",dataArrayProfil.get(i).getSiirYolu());
            i2.putExtra("siir", dataArrayProfil.get(i).getSiir());
            i2.putExtra("nereden","profil");
            i2.putExtra("foto", dataArrayProfil.get(i).getHangisiir());


            startActivity(i2);
        }

        else if (view.getId() == R.id.imageView5 ) {


            // An l of 0 opens FotoBuyult with the poem id as both "foto" and "hangi_siir" and
            // finishes this activity. Any other l toggles the like with an animation.
            if (l == 0) {
                Intent i2 = new Intent(TekSiirForBildirim.this, FotoBuyult.class);
                i2.putExtra("foto", dataArrayProfil.get(i).getHangisiir());
                i2.putExtra("scroll", "" + i);
                i2.putExtra("nereden","notiden");
                i2.putExtra("hangi_siir", dataArrayProfil.get(i).getHangisiir());
                startActivity(i2);
                finish();
            }
            else{
                // Same like toggle as the textOynat branch, including the kalpgibi and top_bottom
                // animations.
                sendBegeniHangiKayit=dataArrayProfil.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayProfil.get(posForBegeni).getkisifoto();
                sendBegeni();
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    int artir = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    artir += 1;
                    yeniSayi = "" + artir;
                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setDinliyorMu(dataArrayProfil.get(posForBegeni).getDinliyorMu());
                    prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                    prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                    prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);

                    adapter.notifyDataSetChanged();


                    animFadein = AnimationUtils.loadAnimation(TekSiirForBildirim.this, R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {
                    prepare_data_profil = new ProfilData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    int cikar = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    if (cikar == 0) {
                        yeniSayi = "" + cikar;
                    } else {
                        cikar -= 1;
                        yeniSayi = "" + cikar;
                    }

                    prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
                    prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
                    prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
                    prepare_data_profil.setBegendimMi("0");
                    prepare_data_profil.setDinliyorMu(dataArrayProfil.get(posForBegeni).getDinliyorMu());
                    prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
                    prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
                    prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());

                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(TekSiirForBildirim.this, R.anim.top_bottom);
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



        else if (view.getId() == R.id.textView12) {
            // A kalp count of "0" opens no dialog. Otherwise a dialog is built around an empty
            // likers list that begenenlerAl fills when its response arrives.
            if (dataArrayProfil.get(posForBegeni).getKalp().equals("0")) {

            }

            else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(TekSiirForBildirim.this);

                LayoutInflater myLayout = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the dialog supplies the container through
                // setView.
                final View dialogView_begeni = myLayout.inflate(R.layout.alert_begeni, null);


                // lvForBegeni, prog and send_kayitid_for_begenenler_al must be assigned before
                // begenenlerAl is called, because its response handler and getParams read these
                // fields.
                lvForBegeni = dialogView_begeni.findViewById(R.id.lvforbegeni);

                send_kayitid_for_begenenler_al = dataArrayProfil.get(posForBegeni).getHangisiir();
                prog = dialogView_begeni.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();

                // The positive button only closes the dialog.
                dialog.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                dialog.setView(dialogView_begeni);
                AlertDialog alert = dialog.create();
                alert.show();
                // In night mode the background colour is read from the theme's alertbackground
                // attribute and the button text is set to white. This runs after show() because
                // AlertDialog creates its window content and buttons only when shown.
                if(alert.getWindow() != null && nightMode.equals("1"))
                {   TypedValue typedValue = new TypedValue();
                    //setting the color of alertdialog background according to theme
                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                    alert.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(Color.WHITE);
                }



            }
        }




    }



    /**
     * Posts one like toggle for the poem in sendBegeniHangiKayit on behalf of kisiid, with the
     * owner id from karsitarafidfortoplambegeniartir. Both fields are copied into finals at call
     * time, so a later tap that changes them cannot alter a request already queued. The request
     * carries no like or unlike direction. The response and errors are not read, and callers
     * update the row locally.
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // error
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };

        // DefaultRetryPolicy(0, 1, 1) sets an initial timeout of 0 ms, at most one retry, and a
        // backoff multiplier of 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                1));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Loads who liked the poem from the "telrizaBegenenler" array, with one id and name per entry.
     * The list is rebuilt on every call, and the spinner is hidden only after a successful parse.
     */
    private void begenenlerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {

                            try {

                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM_PROFIL);


                                // A fresh list is built for each response, so a second dialog
                                // never shows names from an earlier one.
                                dataArrayForBegenilerprofil = new ArrayList<BegenilerData>();


                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);



                                    // Each entry gives the liker's id, stored with
                                    // setKisiidforfoto, and the liker's name.
                                    gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID_PROFIL);
                                    begenen_isim = c.getString(TAG_BEGENEN_ISIM_PROFIL);


                                    prepare_begeniler_profil = new BegenilerData();


                                    prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);


                                    prepare_begeniler_profil.setIsim(begenen_isim);

                                    dataArrayForBegenilerprofil.add(prepare_begeniler_profil);



                                }

                                lvForBegeni.setAdapter(new BegenilerForAdapter(TekSiirForBildirim.this,dataArrayForBegenilerprofil));
                                prog.setVisibility(View.GONE);

                            } catch (JSONException e) {

                                e.printStackTrace();
                            }


                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network error the spinner is hidden and the noi toast is shown. The
                        // dialog stays open with an empty list.
                        prog.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("kisi_id_telriza", kisiid);
                // send_kayitid_for_begenenler_al is read here, when Volley builds the body, not at
                // the moment begenenlerAl was called.
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(TekSiirForBildirim.this).addToRequestque(stringRequest);

    }

    /**
     * Returns false, leaving the long press unconsumed.
     */
    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int i, long l) {

        return false;
    }

    /**
     * After the default back handling, this starts Notiler explicitly, so back always lands on
     * that screen as a new activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(TekSiirForBildirim.this,Notiler.class);
        startActivity(i);
        finish();
    }

    /**
     * Shows a short toast at the bottom centre, raised by a 72-pixel y offset. getBaseContext() is
     * used as its context.
     */
    private void displayToast(String s) {

        Toast toast=Toast. makeText(getBaseContext(), s, Toast. LENGTH_SHORT);

        toast.setGravity(Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL, 0, 72);

        toast.show();

    }


    /**
     * Stores its answer in isConnected instead of returning it. The field is true only when an
     * active network exists and is connected or connecting; with no active network it is false.
     */
    private void Connected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork .isConnectedOrConnecting();
    }



    /**
     * Code 3 comes from the listen tap: if it was granted but write access is still missing, a
     * second request is made with code 4. A granted code 4 stores "izinvarmi" = "1" with a
     * synchronous commit. Denials and other codes do nothing, and no listen is started from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_PICK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                WRITE_PERMISSON_PICK);
                    }
                }
                break;

            }
            case WRITE_PERMISSON_PICK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    SharedPreferences preferencesij=   getSharedPreferences("izinvarmi", MODE_PRIVATE);
                    SharedPreferences.Editor editxj= preferencesij.edit();
                    editxj.putString("izinvarmi","1");
                    editxj.commit();

                }
                break;

            }
        }
    }


    /**
     * Precondition: mPlayer is non-null, as it is after startPlaying. Nulling the field afterwards
     * lets the null check in onStop skip an already released player.
     */
    private void stopPlaying() {

        isplaying=false;
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * If a recording is playing when the activity stops, the row at posForBegeni is marked
     * durduruldu, the player is stopped, the shared flag is lowered and the file is deleted. Any
     * player that remains is then released, so no MediaPlayer stays held after onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isplaying) {
            prepare_data_profil = new ProfilData();
            prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
            prepare_data_profil.setTip(dataArrayProfil.get(posForBegeni).getTip());
            prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
            prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
            prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
            prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
            prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
            prepare_data_profil.setYorum(dataArrayProfil.get(posForBegeni).getYorum());
            prepare_data_profil.setKalp(dataArrayProfil.get(posForBegeni).getKalp());
            prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
            prepare_data_profil.setBaslikgravity(dataArrayProfil.get(posForBegeni).getBaslikgravity());
            prepare_data_profil.setSiirgravity(dataArrayProfil.get(posForBegeni).getSiirgravity());
            prepare_data_profil.setSaat(dataArrayProfil.get(posForBegeni).getSaat());
            prepare_data_profil.setBegendimMi(dataArrayProfil.get(posForBegeni).getBegendimMi());
            prepare_data_profil.setDinliyorMu("durduruldu");
            prepare_data_profil.setDinledimi(dataArrayProfil.get(posForBegeni).getDinledimi());
            prepare_data_profil.setDinleme(dataArrayProfil.get(posForBegeni).getDinleme());
            prepare_data_profil.setKayitYolu(dataArrayProfil.get(posForBegeni).getKayitYolu());
            dataArrayProfil.set(posForBegeni, prepare_data_profil);

            adapter.notifyDataSetChanged();

            stopPlaying();
            MainActivity.ikikeredinleme = "0";

            File file = new File(mFileName);
            if (file.exists())
                file.delete();
        }

        if (null != mPlayer) {
            mPlayer.release();
            mPlayer = null;
        }
    }


    /**
     * isplaying is set before preparing so that a failed prepare, which calls stopPlaying, leaves
     * it false, and onPostExecute reads that to choose the row state. prepare() is synchronous and
     * runs on the calling thread, which is the main thread when called from onPostExecute.
     */
    private void startPlaying() {

        isplaying=true;
        mPlayer = new MediaPlayer();
        try {

            mPlayer.setDataSource(mFileName);
            mPlayer.prepare();
            mPlayer.start();


        } catch (IOException e) {
            Log.e("listenfaild", "prepare() failed");
            stopPlaying();
        }
    }




    /**
     * Downloads one recording URL into external storage in the background, then plays it and
     * updates the row on the main thread. It shares the outer instance's fields: doInBackground
     * writes pathGelen, and onPostExecute writes mFileName and reads tiklananDinlePos, isplaying
     * and mPlayer.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        Context context;
        /**
         * The recording URL, taken from the row's kayitYolu.
         */
        String createFolderURL;


        public Download(Context context, String createFolderURL) {

            this.context = context;
            this.createFolderURL = createFolderURL;


        }

        @Override
        protected void onPreExecute() {



        }

        /**
         * Runs off the main thread, so it touches only the network, the file system and pathGelen.
         */
        @Override
        protected String doInBackground(Void... arg0) {


            try {

                // A malformed URL throws MalformedURLException, which is an IOException, so the
                // task returns "hata".
                URL url = new URL(createFolderURL);

                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setDoOutput(false);
                con.connect();

                // the last path segment is used as the local file name
                String[] fileNameArray = url.getPath().split("/");
                // For example, for the URL path /files/rec.m4a, split gives "", "files" and
                // "rec.m4a", and the file is saved as rec.m4a.
                String fileName = fileNameArray[fileNameArray.length-1];

                con.getContentLength();

                //this will be used to store the downloaded data

                String sdcard= Environment.getExternalStorageDirectory()+"/DownLoad/";

                // Creates the DownLoad folder under the external storage root if it is missing.
                // Writing here is why the listen tap checks WRITE_EXTERNAL_STORAGE on API 23 and
                // later.
                File file = new File(sdcard );
                file.mkdirs();
                File outputFile = new File( file, fileName );
                // Set before any bytes are written, so onPostExecute finds the path even when the
                // transfer below throws.
                pathGelen = outputFile.getAbsolutePath();



                // An existing file with the same name is truncated and overwritten.
                FileOutputStream fileOutput=new FileOutputStream(outputFile);
                InputStream inputStream=null;
                try {

                    //this will be used in reading the data from the internet
                    inputStream=con.getInputStream();

                    //create a buffer...
                    byte[] buffer= new byte[1024];
                    int bufferLength=0;

                    // Copies at most 1024 bytes per read until read returns -1 at the end of the
                    // stream. A 2500-byte body could take reads of 1024, 1024 and 452 bytes.
                    while((bufferLength=inputStream.read(buffer))!=-1){

                        fileOutput.write(buffer,0,bufferLength);
                    }

                } finally {
                    //close the output stream when complete //
                    fileOutput.close();

                    // close the input stream when complete //
                    if (inputStream != null)
                        inputStream.close();
                    // The finally block closes both streams and disconnects whether the copy
                    // finished or threw.
                    con.disconnect();
                }

                // A download that threw returns "hata" below, so onPostExecute plays only a
                // complete file.
                return "done";

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached only through the catch.
            return "hata";

        }

        /**
         * Runs on the main thread with "done" or "hata", the only two values doInBackground
         * returns.
         */
        @Override
        protected void onPostExecute(String result) {

            if(result.equals("done") || result.equals("hata")){

                // mFileName is pointed at the downloaded file for both results, so startPlaying
                // reads it and the cleanup below deletes it.
                mFileName="";
                mFileName+=pathGelen;
                if (result.equals("done"))
                    startPlaying();

                prepare_data_profil = new ProfilData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(tiklananDinlePos).getSiirYolu());
                prepare_data_profil.setTip(dataArrayProfil.get(tiklananDinlePos).getTip());
                prepare_data_profil.setBaslik(dataArrayProfil.get(tiklananDinlePos).getBaslik());
                prepare_data_profil.setSiir(dataArrayProfil.get(tiklananDinlePos).getSiir());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(tiklananDinlePos).getKisiisim());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(tiklananDinlePos).getHangisiir());
                prepare_data_profil.setOkuma(dataArrayProfil.get(tiklananDinlePos).getOkuma());
                prepare_data_profil.setYorum(dataArrayProfil.get(tiklananDinlePos).getYorum());
                prepare_data_profil.setKalp(dataArrayProfil.get(tiklananDinlePos).getKalp());
                prepare_data_profil.setkisifoto(dataArrayProfil.get(tiklananDinlePos).getkisifoto());
                prepare_data_profil.setBaslikgravity(dataArrayProfil.get(tiklananDinlePos).getBaslikgravity());
                prepare_data_profil.setSiirgravity(dataArrayProfil.get(tiklananDinlePos).getSiirgravity());
                prepare_data_profil.setSaat(dataArrayProfil.get(tiklananDinlePos).getSaat());
                prepare_data_profil.setBegendimMi(dataArrayProfil.get(tiklananDinlePos).getBegendimMi());
                // isplaying shows the outcome: true after a started playback gives yuklendi, and
                // false after a failed download or prepare gives kendiligindendurdu.
                prepare_data_profil.setDinliyorMu(isplaying ? "yuklendi" : "kendiligindendurdu");
                prepare_data_profil.setDinledimi(dataArrayProfil.get(tiklananDinlePos).getDinledimi());
                prepare_data_profil.setDinleme(dataArrayProfil.get(tiklananDinlePos).getDinleme());
                prepare_data_profil.setKayitYolu(dataArrayProfil.get(tiklananDinlePos).getKayitYolu());
                dataArrayProfil.set(tiklananDinlePos, prepare_data_profil);

                adapter.notifyDataSetChanged();


                // The early return matters: after a failure mPlayer is null, so setting the
                // completion listener below would throw. The flag is lowered and the unplayable
                // file removed so the next listen can start.
                if (!isplaying) {
                    MainActivity.ikikeredinleme = "0";
                    File failedFile = new File(mFileName);
                    if (failedFile.exists())
                        failedFile.delete();
                    return;
                }

                // When playback ends by itself, the row is marked kendiligindendurdu, the player
                // is released, the flag is lowered and the file is deleted. This is the same
                // cleanup as a manual stop.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        prepare_data_profil = new ProfilData();
                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(tiklananDinlePos).getSiirYolu());
                        prepare_data_profil.setTip(dataArrayProfil.get(tiklananDinlePos).getTip());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(tiklananDinlePos).getBaslik());
                        prepare_data_profil.setSiir(dataArrayProfil.get(tiklananDinlePos).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(tiklananDinlePos).getKisiisim());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(tiklananDinlePos).getHangisiir());
                        prepare_data_profil.setOkuma(dataArrayProfil.get(tiklananDinlePos).getOkuma());
                        prepare_data_profil.setYorum(dataArrayProfil.get(tiklananDinlePos).getYorum());
                        prepare_data_profil.setKalp(dataArrayProfil.get(tiklananDinlePos).getKalp());
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(tiklananDinlePos).getkisifoto());
                        prepare_data_profil.setBaslikgravity(dataArrayProfil.get(tiklananDinlePos).getBaslikgravity());
                        prepare_data_profil.setSiirgravity(dataArrayProfil.get(tiklananDinlePos).getSiirgravity());
                        prepare_data_profil.setSaat(dataArrayProfil.get(tiklananDinlePos).getSaat());
                        prepare_data_profil.setBegendimMi(dataArrayProfil.get(tiklananDinlePos).getBegendimMi());
                        prepare_data_profil.setDinliyorMu("kendiligindendurdu");
                        prepare_data_profil.setDinledimi(dataArrayProfil.get(tiklananDinlePos).getDinledimi());
                        prepare_data_profil.setDinleme(dataArrayProfil.get(tiklananDinlePos).getDinleme());
                        prepare_data_profil.setKayitYolu(dataArrayProfil.get(tiklananDinlePos).getKayitYolu());
                        dataArrayProfil.set(tiklananDinlePos, prepare_data_profil);

                        adapter.notifyDataSetChanged();

                        adapter.notifyDataSetChanged();
                        stopPlaying();
                        MainActivity.ikikeredinleme = "0";

                        File file = new File(mFileName);
                        if (file.exists())
                            file.delete();
                    }

                });

            }



        }
    }



    /**
     * Reports one listen of poem kayitno for kisiid. It is called only from the listen branch
     * while the row's dinledimi is not yet "1", so each loaded row is reported at most once. The
     * response and any error are ignored.
     */
    private void dinlemeYolla(final String kayitno) {


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // error
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // This endpoint takes the user id under kisi_id, while the other requests use
                // kisi_id_telriza.
                params.put("kisi_id", kisiid);
                params.put("hangi_siir",kayitno);
                params.put("token", usertoken);
                return params;
            }
        };


        // Queued with Volley's default retry policy, unlike sendBegeni, which sets its own.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }


}
