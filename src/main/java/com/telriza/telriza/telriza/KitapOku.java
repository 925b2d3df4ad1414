/*
 * Displays one collection of entries (poems) belonging to another user, with its title,
 * description, counts, owner badge and cover image. On request, it loads the entries into a list.
 * onCreate reads the collection and owner details from the launching intent, and reads the
 * viewer's id, name and token from shared preferences. It then fills the header and wires the
 * listeners. The read button posts the kitapid extra with the viewer's id and token, and turns
 * each JSON row into a SiirOkuData kept in dataArrayDiscover. Tapping a row may post a read mark,
 * sets that row's read flag to "1" locally, and opens the entry in a fragment. The back icon, the
 * back button and up navigation choose a screen from the "nereden" extra, start it and finish this
 * activity.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KitapOku extends AppCompatActivity {

    /**
     * Rows behind the list view, shared by index between the load response, which appends to it,
     * and the row click listener, which reads from it and replaces entries in it.
     */
    ArrayList<SiirOkuData> dataArrayDiscover;
    /**
     * Scratch reference only: every use first assigns a new SiirOkuData before filling it, so each
     * list slot holds its own object.
     */
    public SiirOkuData prepare_data_discover;
    private SiirOkuAdapter adapter;
    /**
     * Fields from the intent and per-row values from the parse loop share these slots, so after a
     * load okunma and begendimmi hold the last row's values, not the collection's.
     */
    private String kitapid, baslik, okunma, siir, siirg, font, renk,fotovarmi, begendimmi, begeni,hangi_siir,baslikg;
    /**
     * Raw text of the last load response and its parsed row array; both are written only by the
     * read button's response listener.
     */
    private String gelenlerJsonDiscover=null;
    private JSONArray gelenkayitlarDiscover=null;
    /**
     * Key of the top-level array that holds the rows in the load response.
     */
    private static final String TAG_KONU_ANAKISIM = "telriza";
    /**
     * Row field keys. The parse loop reads hangi_siir, baslik, okuma, baslikGravity, siir,
     * siirGravity, font, renk, resim_yolu, begendimi, begeni, tuy and okudumu, and each read
     * throws JSONException if its key is absent.
     */
    private static final String TAG_KISI_ID       = "kisi_id_telriza";
    private static final String TAG_KAYITYOLU     = "kayityolu";
    /**
     * The value under this key is stored as fotovarmi and passed to the entry fragment as
     * "fotovarmiyokmu".
     */
    private static final String TAG_SIIR_YOLU     = "resim_yolu";
    private static final String TAG_HANGI_SIIR    = "hangi_siir";
    private static final String TAG_OKUMA         = "okuma";
    private static final String TAG_BASLIK        = "baslik";
    private static final String TAG_SIIR          = "siir";
    private static final String TAG_FONT          = "font";
    private static final String TAG_RENK          = "renk";
    private static final String TAG_BEGENI        = "begeni";
    private static final String TAG_DINLEME_SAYI  = "dinleme";
    private static final String TAG_HEDIYE        = "hediye";
    private static final String TAG_BEGENDIMMI    = "begendimi";
    private static final String TAG_SIIR_G        = "siirGravity";
    private static final String TAG_BASLIK_G      = "baslikGravity";
    private static final String TAG_CEVAP         = "cevap";
    private static final String TAG_DINLEDIMI     = "dinledimi";
    private static final String TAG_SAAT          = "saat";
    private static final String TAG_KISI_ISIM     = "kisi_isim";
    private static final String TAG_FAV           = "favori";
    private static final String TAG_AKTIF_MI      = "aktifmi";
    private static final String TAG_PREMIUM       = "premium";
    private static final String TAG_ONE_CIKAN     = "ondemi";
    private static final String TAG_TUY           = "tuy";
    private static final String TAG_OKUNDUMU      = "okudumu";
    private static final String TAG_SIIR_TIP      = "siir_tip";
    private static final String TAG_SIIR_TIP_ING  = "siir_tip_ing";

    private ProgressBar progressBar5,pb;
    private TextView textViewUserName,textViewAciklama,textViewGorulme,textViewYorum,textViewBegeni,textViewTip,kitapismi;
    private ImageView  back,kalp,fotoUser,paylas,fotokitap,imageView14,imageView109;
    private ListView siirler;
    /**
     * Owner data from intent extras. otherUserId is compared with the viewer id to decide read
     * marking and is built into the profile photo URL; otherUserTuy picks the badge;
     * otherUserPremium shows or hides the premium icon.
     */
    private String otherUserName,otherUserId,otherUserTuy,tip,otherUserPremium;
    /**
     * kisiid, kisiisim and token come from shared preferences and identify the viewer in both POST
     * requests. fotoid names the cover image path and is the argument for the cover fragment.
     */
    private  String kisiid,kisiisim,aciklama,yorum,token,fotoid;
    private TextView oku;
    private int colorFromTheme,colorFromTheme2;
    /**
     * Written by Connected() immediately before the read button listener reads it, so it reflects
     * the state at the moment of the tap.
     */
    private boolean isConnected;
    /**
     * okudumu is the per-row read flag ("0" unread, "1" read) as copied during parsing. nereden
     * selects the return screen in the back handlers.
     */
    private String okudumu,nightMode,nereden,begenisayi,tuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView so that the layout is
        // inflated with it. Only the value "1" selects AppThemeNight; any other value keeps the
        // default theme.
        SharedPreferences shared = getSharedPreferences("nightmode", Context.MODE_PRIVATE);

        nightMode = shared.getString("nightmode", "0");

        if(nightMode.equals("1"))
        {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);

        // Requests fullscreen so the status bar is hidden while this screen is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        getSupportActionBar().hide();
        setContentView(R.layout.kitap_oku);
        // All extras are read as strings. otherUserId, otherUserPremium, otherUserTuy, begendimmi
        // and nereden later have equals called on them directly, so the launching screen must
        // supply each of them.
        Intent i = getIntent();
        otherUserName       = i.getStringExtra("otherUserName");
        otherUserId         = i.getStringExtra("otherUserId");
        otherUserTuy        = i.getStringExtra("otherUserTuy");
        otherUserPremium    = i.getStringExtra("otherUserPremium");
        baslik              = i.getStringExtra("baslik");
        aciklama            = i.getStringExtra("aciklama");
        okunma              = i.getStringExtra("okunma");
        yorum               = i.getStringExtra("yorum");
        begeni              = i.getStringExtra("begeni");
        begendimmi          = i.getStringExtra("begendimmi");
        kitapid             = i.getStringExtra("kitapid");
        fotoid              = i.getStringExtra("fotoid");
        nereden             = i.getStringExtra("nereden");
        tip                 = i.getStringExtra("tip");

        SharedPreferences shareduserid = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = shareduserid.getString("poemiano", "");

        SharedPreferences sharedisim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = sharedisim.getString("isim", "");

        SharedPreferences tok = getSharedPreferences("usertoken", MODE_PRIVATE);
        token = tok.getString("usertoken", "");


        // Created empty here so that the parser and the click listener work on one shared list;
        // the list view gets no adapter until a load response arrives.
        dataArrayDiscover = new ArrayList<>();

        siirler = findViewById(R.id.siirler);
        siirler.setClickable(true);
        siirler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                // Mark the poem as read once when someone other than its owner opens it
                if(!otherUserId.equals(kisiid)&&dataArrayDiscover.get(position).getOkudumu().equals("0"))
                {
                    // Posts the viewer id, the row's hangi_siir and the token. Both listeners are
                    // empty, so the server's answer is ignored and the local flag below changes
                    // whatever the outcome.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/okumaEkleinsertG.php",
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
                            params.put("hangi_siir", dataArrayDiscover.get(position).getHangisiir());
                            params.put("token", token);
                            return params;
                        }
                    };
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            0,
                            1,
                            1f));
                    // Queued on the request queue that MySingleton provides for this activity's
                    // context.
                    MySingleton.getmInstance(KitapOku.this).addToRequestque(stringRequest);

                    // Instead of changing the existing row, every field is copied into a new
                    // SiirOkuData with okudumu set to "1", and that copy is put at the same
                    // position. Example: row 2 with okudumu "0" is tapped, the request is sent,
                    // and row 2 becomes a copy with "1"; a second tap on row 2 fails the condition
                    // and only opens the fragment.
                    prepare_data_discover = new SiirOkuData();
                    prepare_data_discover.setHangisiir(dataArrayDiscover.get(position).getHangisiir());
                    prepare_data_discover.setBaslik(dataArrayDiscover.get(position).getBaslik());
                    prepare_data_discover.setBaslikg(dataArrayDiscover.get(position).getBaslikg());
                    prepare_data_discover.setOkuma(dataArrayDiscover.get(position).getOkuma());
                    prepare_data_discover.setSiir(dataArrayDiscover.get(position).getSiir());
                    prepare_data_discover.setSiirg(dataArrayDiscover.get(position).getSiirg());
                    prepare_data_discover.setFont(dataArrayDiscover.get(position).getFont());
                    prepare_data_discover.setRenk(dataArrayDiscover.get(position).getRenk());
                    prepare_data_discover.setBegendimi(dataArrayDiscover.get(position).getBegendimi());
                    prepare_data_discover.setBegenisayi(dataArrayDiscover.get(position).getBegenisayi());
                    prepare_data_discover.setFotovarmi(dataArrayDiscover.get(position).getFotovarmi());
                    prepare_data_discover.setTuy(dataArrayDiscover.get(position).getTuy());
                    prepare_data_discover.setOkudumu("1");
                    dataArrayDiscover.set(position, prepare_data_discover);

                }


                // Runs for every tap, whether or not a read mark was sent, and reads the row after
                // any replacement above.
                FragmentManager fragmentManager = KitapOku.this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                SiirOkuFragmentKitap someFragment = new SiirOkuFragmentKitap();
                Bundle args = new Bundle();
                // Per-row values are passed as arguments; "foto" and "hangisiir" both carry the
                // row's hangi_siir.
                args.putString("baslik",dataArrayDiscover.get(position).getBaslik());
                args.putString("fotovarmiyokmu",dataArrayDiscover.get(position).getFotovarmi());
                args.putString("siir",dataArrayDiscover.get(position).getSiir());
                args.putString("foto",dataArrayDiscover.get(position).getHangisiir());
                args.putString("font",dataArrayDiscover.get(position).getFont());
                args.putString("renk",dataArrayDiscover.get(position).getRenk());
                args.putString("siirg",dataArrayDiscover.get(position).getSiirg());
                args.putString("baslikg",dataArrayDiscover.get(position).getBaslikg());

                // "kitapismi" is the collection title from the intent, and "kisiisim" below is the
                // owner's name, not the viewer's.
                args.putString("kitapismi",baslik);
                args.putString("begendimi",dataArrayDiscover.get(position).getBegendimi());
                args.putString("otheruserid",otherUserId);
                args.putString("okuma",dataArrayDiscover.get(position).getOkuma());
                args.putString("kalp",dataArrayDiscover.get(position).getBegenisayi());
                args.putString("tuy",dataArrayDiscover.get(position).getTuy());
                args.putString("kisiisim",otherUserName);
                args.putString("hangisiir",dataArrayDiscover.get(position).getHangisiir());
                args.putString("usertoken",token);

                someFragment.setArguments(args);
                // The fragment is added on top of the drawerLayout container, not replaced, and
                // pushed on the back stack so that onBackPressed pops it before leaving the
                // activity.
                transaction.add(R.id.drawerLayout, someFragment, "HELLO");
                transaction.addToBackStack("siir_oku");
                transaction.commit();
            }
        });

        // Header texts are shown exactly as the intent strings arrived, counts included, with no
        // formatting.
        textViewUserName = findViewById(R.id.person_name_alt);
        textViewUserName.setText(otherUserName);

        textViewAciklama = findViewById(R.id.textView137);
        textViewAciklama.setText(aciklama);

        textViewGorulme = findViewById(R.id.textView);
        textViewGorulme.setText(okunma);

        textViewYorum = findViewById(R.id.textView8);
        textViewYorum.setText(yorum);

        textViewBegeni = findViewById(R.id.textView12);
        textViewBegeni.setText(begeni);

        textViewTip = findViewById(R.id.textView55);
        textViewTip.setText(tip);

        imageView109 = findViewById(R.id.imageView109);

        // The premium value "0" hides the icon but keeps its space (INVISIBLE); any other value
        // shows it.
        if(otherUserPremium.equals("0"))
        {
            imageView109.setVisibility(View.INVISIBLE);
        }
        else
        {
            imageView109.setVisibility(View.VISIBLE);
        }

        kitapismi = findViewById(R.id.kitapismi);
        kitapismi.setText(baslik);

        progressBar5 = findViewById(R.id.progressBar5);
        // The spinner stays hidden until the read button starts a load.
        progressBar5.setVisibility(View.GONE);

        kalp = findViewById(R.id.imageView12);
        imageView14 = findViewById(R.id.imageView14);
        back = findViewById(R.id.imageView8);

        // Same three routes as the else branch of onBackPressed, but without popping the fragment
        // back stack first, so tapping the icon while an entry fragment is open leaves the
        // activity directly.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "kitaplar" goes to SiirKitaplari with no extras; "profil" goes to
                // KitaplarDuzenle with the viewer's own id and name; any other value goes to
                // KitaplarKisiProfil with the owner's id and name.
                if(nereden.equals("kitaplar"))
                {
                    Intent i = new Intent(KitapOku.this, SiirKitaplari.class);
                    startActivity(i);
                    finish();
                }
                else if(nereden.equals("profil"))
                {
                    Intent i = new Intent(KitapOku.this, KitaplarDuzenle.class);
                    i.putExtra("kisi_id", kisiid);
                    i.putExtra("kisiisimgelen", kisiisim);
                    startActivity(i);
                    finish();
                }
                else{
                    Intent i = new Intent(KitapOku.this, KitaplarKisiProfil.class);
                    i.putExtra("kisi_id", otherUserId);
                    i.putExtra("kisiisimgelen", otherUserName);
                    startActivity(i);
                    finish();
                }
            }
        });

        oku = findViewById(R.id.textView3);

        oku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refreshes isConnected so that the branch below uses the current network state.
                Connected();


                if(isConnected)
                {

                    // Hides the button, description and type and shows the spinner; only the error
                    // listener brings these views back.
                    oku.setVisibility(View.GONE);
                    textViewAciklama.setVisibility(View.GONE);
                    textViewTip.setVisibility(View.GONE);
                    progressBar5.setVisibility(View.VISIBLE);

                    final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/getSiirlerKisiKitap.php",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    gelenlerJsonDiscover = response;


                                    // Both branches hide the spinner. The button, description and
                                    // type stay hidden after any response, including one that
                                    // fails to parse, so the list cannot be loaded again from this
                                    // screen.
                                    if(gelenlerJsonDiscover==null)
                                    {
                                        progressBar5.setVisibility(View.INVISIBLE);

                                    }
                                    else
                                        {
                                        progressBar5.setVisibility(View.INVISIBLE);


                                                try {

                                                JSONObject jsonObject = new JSONObject(gelenlerJsonDiscover);
                                                // Rows sit in a JSON array under the "telriza" key; a
                                                // missing key or field throws JSONException, and
                                                // rows added before the failure stay in the list.
                                                gelenkayitlarDiscover = jsonObject.getJSONArray(TAG_KONU_ANAKISIM);
                                                    for (int i = 0; i < gelenkayitlarDiscover.length(); i++) {

                                                        JSONObject c = gelenkayitlarDiscover.getJSONObject(i);

                                                        // Each row is copied into the activity's own fields
                                                        // first, so okunma and begendimmi from the
                                                        // intent are overwritten by the row values while
                                                        // this loop runs; the poem title is kept local.
                                                        hangi_siir = c.getString(TAG_HANGI_SIIR);
                                                        String siirBaslik = c.getString(TAG_BASLIK);
                                                        okunma = c.getString(TAG_OKUMA);
                                                        baslikg = c.getString(TAG_BASLIK_G);
                                                        siir = c.getString(TAG_SIIR);
                                                        siirg = c.getString(TAG_SIIR_G);
                                                        font = c.getString(TAG_FONT);
                                                        renk = c.getString(TAG_RENK);
                                                        fotovarmi  = c.getString(TAG_SIIR_YOLU);
                                                        begendimmi = c.getString(TAG_BEGENDIMMI);
                                                        begenisayi = c.getString(TAG_BEGENI);
                                                        tuy = c.getString(TAG_TUY);
                                                        okudumu = c.getString(TAG_OKUNDUMU);



                                                        // A fresh object per row is appended, so a second
                                                        // load would add rows after the existing ones rather
                                                        // than replace them.
                                                        prepare_data_discover = new SiirOkuData();
                                                        prepare_data_discover.setHangisiir(hangi_siir);
                                                        prepare_data_discover.setBaslik(siirBaslik);
                                                        prepare_data_discover.setBaslikg(baslikg);
                                                        prepare_data_discover.setOkuma(okunma);
                                                        prepare_data_discover.setSiir(siir);
                                                        prepare_data_discover.setSiirg(siirg);
                                                        prepare_data_discover.setFont(font);
                                                        prepare_data_discover.setRenk(renk);
                                                        prepare_data_discover.setBegendimi(begendimmi);
                                                        prepare_data_discover.setBegenisayi(begenisayi);
                                                        prepare_data_discover.setFotovarmi(fotovarmi);
                                                        prepare_data_discover.setTuy(tuy);
                                                        prepare_data_discover.setOkudumu(okudumu);
                                                        dataArrayDiscover.add(prepare_data_discover);

                                                            adapter = new SiirOkuAdapter(KitapOku.this, dataArrayDiscover);
                                                            siirler.setAdapter(adapter);


                                                    }

                                                } catch (JSONException e) {
                                                    // Parse failures are only printed; the spinner is
                                                    // already hidden and no message is shown.
                                                    e.printStackTrace();
                                                }
                                    }


                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Restores the pre-load state, so the user can tap the read
                                    // button again, and shows the no-connection message.
                                    progressBar5.setVisibility(View.INVISIBLE);
                                    oku.setVisibility(View.VISIBLE);
                                    textViewAciklama.setVisibility(View.VISIBLE);
                                    textViewTip.setVisibility(View.VISIBLE);
                                    displayToast(getText(R.string.noi).toString());
                                }
                            }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();


                            // The viewer id goes under "kisi_id_telriza" here, while the read
                            // request uses "kisi_id"; each endpoint expects its own key.
                            params.put("kisi_id_telriza", kisiid);
                            params.put("token", token);
                            params.put("kitapid", kitapid);



                            return params;
                        }

                    };
                    // Volley delivers the response on the main thread, which is why the listeners
                    // above can change views directly.
                    MySingleton.getmInstance(KitapOku.this).addToRequestque(stringRequest);



                }
                else{

                    // With no active network, nothing is sent and the views stay as they were;
                    // only the message appears.
                    displayToast(getText(R.string.noi).toString());

                }


            }
        });

       // Badge icon for the other user's level code
       if(otherUserTuy.equals("0"))
        {
            // Each known level code shows its own drawable. An unlisted value leaves imageView14
            // as the layout defines it.
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.sairadayi);
        }
        else if(otherUserTuy.equals("1"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.sairlogo);
        }
        else if(otherUserTuy.equals("2"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.bronzsair);
        }
        else if(otherUserTuy.equals("3"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.gumussair);
        }
        else if(otherUserTuy.equals("4"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.altinsair);
        }
        else if(otherUserTuy.equals("18776432"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.kristaltuymini);
        }
        else if(otherUserTuy.equals("345236"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.altinelmasmini);
        }
        else if(otherUserTuy.equals("6463345"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.poemiamini);
        }
        else if(otherUserTuy.equals("3453215"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.granitmini);
        }
        else if(otherUserTuy.equals("3345221"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.yaglimini);
        }
        else if(otherUserTuy.equals("5563321"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.koyucicekmini);
        }
        else if(otherUserTuy.equals("2233441"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.tasmini);
        }
        else if(otherUserTuy.equals("6655441"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.ahsapmini);
        }
        else if(otherUserTuy.equals("1412234"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.morciceklermini);
        }
        else if(otherUserTuy.equals("1554433"))
        {
            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImageResource(R.drawable.gecemavisimini);
        }

        // Owner avatar, filled by the first Picasso load below.
        fotoUser = findViewById(R.id.imageView);

        fotokitap  = findViewById(R.id.imageView2);
        // Tapping the cover opens a fragment with fotoid, added over the layout and pushed on the
        // back stack, so the back button closes it first.
        fotokitap.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {

                FragmentManager fragmentManager = KitapOku.this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                FotoFragmentKitap someFragment = new FotoFragmentKitap();
                Bundle args = new Bundle();
                args.putString("foto",fotoid);
                someFragment.setArguments(args);
                transaction.add(R.id.drawerLayout, someFragment, "HELLO");
                transaction.addToBackStack("my_main_fragment");
                transaction.commit();

            }
        });

        pb = findViewById(R.id.pbpb);

        // Uses the begendimmi value from the intent, since no load has run yet. "0" shows an
        // outlined heart and anything else a filled one; the icon is not redrawn when parsing
        // later overwrites the field.
        if(begendimmi.equals("0"))
        {
            kalp.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        }
        else
        {
            kalp.setImageResource(R.drawable.ic_favorite_black_48dp);
        }


        // The URL repeats the owner id as folder and file name; for example, id "42" gives
        // .../42/42thumb.jpg with "thum" inserted, i.e. .../42/42thum.jpg. The image is resized to
        // 144x144 with a placeholder, skips both memory and disk cache lookups so it is fetched
        // again on each visit, and both callbacks do nothing.
        Picasso.with(KitapOku.this)
                .load("https://www.app-server.example/telriza/telrizaProfilPhotos/"+otherUserId+"/"+otherUserId+"thum"+".jpg")
                .placeholder(R.drawable.emptyforlist)
                .resize(144, 144)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(fotoUser, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });


        // The cover URL uses fotoid as folder and file name, e.g. "7" gives .../7/7.jpg. It has no
        // placeholder, and the pb spinner is hidden once the load succeeds (INVISIBLE) or fails
        // (GONE).
        Picasso.with(KitapOku.this)
                .load("https://www.app-server.example/telriza/telrizaSiirKitaplariPhotos/"+fotoid+"/"+fotoid+".jpg")
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)

                .into(fotokitap, new Callback() {
                    @Override
                    public void onSuccess() {
                        pb.setVisibility(View.INVISIBLE);



                    }

                    @Override
                    public void onError() {
                        pb.setVisibility(View.GONE);

                    }
                });

        // Enables the up arrow, whose press is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Closes the top added fragment (an entry or the cover) before anything else. Only with an
     * empty back stack does it finish through super.onBackPressed and then start the screen chosen
     * by nereden, with the same mapping as the back icon.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
        else
        {
            super.onBackPressed();


            if(nereden.equals("kitaplar"))
            {
                Intent i = new Intent(KitapOku.this, SiirKitaplari.class);
                startActivity(i);
                finish();
            }
            else if(nereden.equals("profil"))
            {
                Intent i = new Intent(KitapOku.this, KitaplarDuzenle.class);
                i.putExtra("kisi_id", kisiid);
                i.putExtra("kisiisimgelen", kisiisim);
                startActivity(i);
                finish();
            }
            else{
                Intent i = new Intent(KitapOku.this, KitaplarKisiProfil.class);
                i.putExtra("kisi_id", otherUserId);
                i.putExtra("kisiisimgelen", otherUserName);
                startActivity(i);
                finish();
            }

        }


    }

    @Override
    public boolean onSupportNavigateUp() {

        if(nereden.equals("kitaplar")){
            Intent i = new Intent(KitapOku.this, SiirKitaplari.class);
            startActivity(i);
            finish();
        }
        else{

            Intent i = new Intent(KitapOku.this, KisiProfilYeni.class);
            i.putExtra("kisi_id", otherUserId);
            i.putExtra("kisi_isim", otherUserName);
            startActivity(i);
            finish();
        }
        return true;
    }

    /**
     * Sets isConnected to true only when an active network exists and reports connected or
     * connecting; no active network gives false.
     */
    private void Connected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows a long toast centred on the screen, built with the base context rather than the
     * activity.
     */
    private void displayToast(String string) {
        Toast toast = Toast.makeText(getBaseContext(), string,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
