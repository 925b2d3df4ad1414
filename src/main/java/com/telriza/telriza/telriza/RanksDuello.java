/*
 * Shows the duel ranking screen. On creation it reads the theme, user name, id, token and language
 * from shared preferences, and topOnAl posts the id, language and token to the ranking endpoint.
 * The response callback fills a three-place podium from rows 0 to 2, showing names, poem counts,
 * profile photos and an optional gift badge. Every later row is pushed into RankDuelArrayAdapter
 * with rank numbers starting at 4, and the text after a separator in the response becomes the
 * user's own rank. The podium ids and names are kept in fields that the click listeners read, and
 * profilAc uses them to open another user's profile after a short debounce.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose views and parsed ranking data live in fields: the Volley response callback writes
 * them on the main thread, and the podium click listeners read them later.
 */
public class RanksDuello extends AppCompatActivity {
    private ListView lv;
    private boolean isConnected;
    private  String nightMode="";
    private ImageView smile,imgb;
    private Typeface custom_font;
    private String kisiisim,kisiid,kisiidGelen,yorum;
    private TextView textismin, textkendisiralaman;
    /**
     * These per-row values are overwritten for each JSON row in topOnAl's loop, so once parsing
     * ends they hold only the last row's data.
     */
    private String idgelen,isimGelenYorum,siirSayi,hediye,neredengelindi,usertoken,gorumleSayi;
    private RankDuelArrayAdapter adapter;
    private  TextView poemiakayityorum;
    private TextView rank1,rank2,rank3,rank1isim,rank2isim,rank3isim,rank1gorulmeSayi,rank2gorulmeSayi,rank3gorulmeSayi,
            rank1siirSayi,rank2SiirSayi,rank3SiirSayi, poemiatip, baslik ;
    private String aktifmi;
    private ImageViewRounded ikinci,birinci,ucuncu, foto;
    private String yorumGelen , rank, message,ss;

    /**
     * Key of the JSON array in the ranking response that holds one object per ranked user, in rank
     * order.
     */
    private  static final String TAG_ANAKISIM_YORUM="poeticusers";

    private JSONArray gelenyorumlar=null;
    private String gelenlerJson=null;
    /**
     * Rank number for the next list row. It starts at 4 because rows 0 to 2 go to the podium views
     * instead of the list.
     */
    private int ranksayi=4;
    private  ProgressBar forreklam;
    private String saatforadapter,dilKontrol="";
    /**
     * Per-row JSON keys. Each is read with getString, so a row missing any key throws
     * JSONException and ends the whole parse at that row.
     */
    private static  final String TAG_KISI_ISIM="isim";
    private static final String TAG_KISI_SIIR_SAYI ="siir_sayi";
    private static final String TAG_KISI_GORULME ="gorulme";
    private static final String TAG_KISI_GELEN_ID ="idgelen";
    private static final String TAG_KISI_HEDIYE="hediye";
    private static final String TAG_KISI_AKTIFMI="aktifmi";
    private String rankilkUc, kendiismin,birinciisim,ikinciisim,ucuncuisim,kendiSiralaman;
    /**
     * Word list loaded from an array resource in onCreate; WordFilter matches text against each
     * entry.
     */
    private String[] KUFURLER;
    private boolean refreshPending = false;
    /**
     * Profile ids for the three podium places. They stay null until the matching response row is
     * parsed, which is how profilAc tells that no data has arrived yet.
     */
    private String ikinciidForProfil, birinciidForProfil, ucuncuidForProfil;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be chosen before super.onCreate and setContentView; applied later, the
        // night style would not reach views that are already inflated.
        SharedPreferences prefNight = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = prefNight.getString("nightmode","0");

        if(nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.rankduello);
        Telriza application=(Telriza)getApplication();
        // Must be loaded before WordFilter can run, since WordFilter loops over this array.
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        SharedPreferences prefNereden =this.getSharedPreferences("sharedNeredenGeldik",Context.MODE_PRIVATE);
        neredengelindi = prefNereden.getString("nereden","");


        this.setTitle(getText(R.string.kazananlarsira).toString());
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // A missing preference comes back as an empty string, not null, and that value is later
        // sent as is in the request parameters.
        SharedPreferences prefIsim=getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim= prefIsim.getString("isim", "");
        SharedPreferences prefId=getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid= prefId.getString("poemiano", "");
        SharedPreferences prefToken=getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken= prefToken.getString("usertoken", "");

        birinci=findViewById(R.id.user_profile_photo);
        ikinci=findViewById(R.id.imageView19);
        ucuncu=findViewById(R.id.imageView20);

        // Podium images start out not clickable. The response loop makes them clickable again once
        // at least one row has been parsed.
        birinci.setClickable(false);
        ikinci.setClickable(false);
        ucuncu.setClickable(false);



        rank1=findViewById (R.id.textView45);
        rank2=findViewById (R.id.textView46);
        rank3=findViewById (R.id.textView47);

        rank1isim =findViewById (R.id.textView5);
        rank2isim =findViewById (R.id.textView38);
        rank3isim =findViewById (R.id.textView41);

        rank1siirSayi = findViewById(R.id.user_profile_name);
        rank2SiirSayi =findViewById (R.id.textView39);
        rank3SiirSayi =findViewById (R.id.textView42);

        textismin=findViewById(R.id.emojicon_edit_text34);
        textkendisiralaman=findViewById(R.id.textView48);


        textismin.setText(kisiisim);



        SharedPreferences prefDil=getSharedPreferences("dil",Context.MODE_PRIVATE);
        dilKontrol= prefDil.getString("dil","");


        // Falls back to the language string resource when no language has been saved, so the
        // request always carries a language value.
        if(dilKontrol.equals("")){

            dilKontrol=getText(R.string.dil).toString();

        }



        lv = findViewById(R.id.listView3);
        // List adapter for rows from rank 4 onward. The ListView starts empty and grows only as
        // the response loop adds rows.
        adapter= new RankDuelArrayAdapter(this, R.layout.listitem_forchat,"","");
        lv.setAdapter(adapter);
        lv.setClickable(true);
        lv.setLongClickable(true);

        // The request is asynchronous. Volley delivers its callbacks on the main thread, so the
        // listeners set just below are in place before any response is handled.
        topOnAl();


        // Each listener reads the id and name fields at click time, not when it is set, so it
        // picks up whatever the response wrote into them.
        birinci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilAc(v,birinciidForProfil,birinciisim);
            }
        });

        ikinci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilAc(v,ikinciidForProfil,ikinciisim);
            }
        });

        ucuncu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilAc(v,ucuncuidForProfil,ucuncuisim);
            }
        });



        // Loads the signed-in user's own thumbnail, built from kisiid, at 144x144 pixels. The
        // placeholder shows until the image loads, and both callbacks are empty, so a failed load
        // changes nothing else.
        final ImageViewRounded pickImageIcon = this.findViewById(R.id.smile_panel_imagebutton);
        String ppfoto=("https://www.poetryhost.example/telriza/telrizaProfilPhotos/"+kisiid+"/"+kisiid+"thum.jpg");
        Picasso.with(this).load(ppfoto)

                .placeholder(R.drawable.esesyeniiki)
                .resize(144,144)
                .into(pickImageIcon, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {


                    }
                });



    }

    @Override
    public void onResume() {
        super.onResume();



    }


    @Override
    protected void onPause() {
        super.onPause();




    }

    /**
     * Back does not return to the previous stack entry. It starts Duellolar explicitly and
     * finishes this activity.
     */
    @Override
    public void onBackPressed() {


        Intent poemiaintent = new Intent(RanksDuello.this,Duellolar.class);
        startActivity(poemiaintent);
        RanksDuello.this.finish();





    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu is enabled but empty.
        return true;
    }
    @Override
    public boolean onSupportNavigateUp() {


        // The toolbar up arrow follows the same path as back: open Duellolar, then finish this
        // screen.
        Intent poemiaintent = new Intent(RanksDuello.this,Duellolar.class);
        startActivity(poemiaintent);
        RanksDuello.this.finish();


        return true;}


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // On the home item the activity only finishes; the call to super still runs afterwards and
        // returns its result.
        if (id == android.R.id.home) {

            Intent intent = new Intent(this,MainActivity.class);

            this.finish();

        }
        return super.onOptionsItemSelected(item);


    }
    private  void displayToast(String message){
        // Short toast centered both ways on screen; it uses the base context rather than the
        // activity.
        Toast toastBoldlu= Toast.makeText(getBaseContext(),message,Toast.LENGTH_SHORT);
        toastBoldlu.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER,0,0);
        toastBoldlu.show();
    }

    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId){
        iconToBeChanged.setImageResource(drawableResourceId);

    }



    /**
     * Posting to the ListView defers the selection until after the pending layout pass, so
     * adapter.getCount() includes rows that were just added.
     */
    private void  scrollMyListViewToBottom(){
        lv.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                lv.setSelection(adapter.getCount() -1);

            }
        });
    }
    /**
     * Stores the result in the isConnected field instead of returning it. A null active network,
     * meaning none, counts as not connected.
     */
    private void Connected(){
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        isConnected= networkInfo !=null && networkInfo.isConnectedOrConnecting();

    }

    private  void topOnAl(){
        // POST request for the ranking. Its parameters come from getParams below, and both the
        // podium and the list are filled only inside onResponse.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://www.poetryhost.example/telriza/getRanksDuel.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // The body holds the JSON object followed by the separator string and then the
                // user's own rank as plain text.
                gelenlerJson =response;
                // the user's own rank follows the JSON after this separator
                String[] separated = gelenlerJson.split("1869321121");


                // With no separator in the body, split yields one element and the own-rank text
                // becomes empty. With text such as JSON, separator, "12", it becomes "12".
                kendiSiralaman= separated.length > 1 ? separated[1] : "";

                if(gelenlerJson !=null) {
                    try {
                        // The whole body, including the trailing rank text, is handed to
                        // JSONObject; only the poeticusers array is read from the result.
                        JSONObject jsonObject = new JSONObject(gelenlerJson);
                        gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM_YORUM);

                        for (int i = 0; i < gelenyorumlar.length(); i++) {
                            JSONObject object = gelenyorumlar.getJSONObject(i);

                             isimGelenYorum = object.getString(TAG_KISI_ISIM);
                             siirSayi = object.getString(TAG_KISI_SIIR_SAYI);
                            gorumleSayi = object.getString(TAG_KISI_GORULME);
                            idgelen = object.getString(TAG_KISI_GELEN_ID);
                            hediye = object.getString(TAG_KISI_HEDIYE);
                            aktifmi = object.getString(TAG_KISI_AKTIFMI);



                            // Runs once per row, so the podium becomes clickable as soon as one
                            // row is parsed, even if there are fewer than three.
                            birinci.setClickable(true);
                            ikinci.setClickable(true);
                            ucuncu.setClickable(true);


                            // The row index picks the slot: i = 0, 1 and 2 go to the three podium
                            // places, and every index from 3 up falls through to the list adapter.
                            if (i == 0) {

                                // A gift badge is shown only when the aktifmi field equals "1".
                                // Each podium place has its own pair of badge views, looked up
                                // again for every row.
                                if(aktifmi.equals("1")){
                                    ImageView bg = findViewById(R.id.imageView79);//aktiviteden ilişkilendirilen bir id verilip burada tanıtılıyor;
                                    ImageView bg2 = findViewById(R.id.imageView81);//aktiviteden ilişkilendirilen bir id verilip burada tanıtılıyor;

                                    // The hediye code selects which drawable to show. Only the
                                    // code "6622983" uses the second view, bg2; every other listed
                                    // code uses bg. A code not in the chain leaves both views as
                                    // they were in the layout.
                                    if(hediye.equals("9842993")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.gulkucuk);
                                    }else if(hediye.equals("7639224")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.papatyakucuk);
                                    }else if(hediye.equals("9922765")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.yoncakucuk);
                                    }else if(hediye.equals("6622983")){
                                        bg2.setVisibility(View.VISIBLE);
                                        bg2.setImageResource(R.drawable.cercevebuyuk);
                                    }else if(hediye.equals("7676452")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.kalpkucuk);
                                    }else if(hediye.equals("4346323")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.kupakucuk);
                                    }else if(hediye.equals("3437754")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.turkbayragikucuk);
                                    }else if(hediye.equals("8371662")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.caykucuk);
                                    }else if(hediye.equals("7199264")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.kahvekucuk);
                                    }else if(hediye.equals("6619288")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.nazarkucuk);
                                    }else if(hediye.equals("2214452")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.yuzukkucuk);
                                    }else if(hediye.equals("5546621")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.elmaskucuk);
                                    }else if(hediye.equals("366125")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.cayvapurkucuk);
                                    }else if(hediye.equals("2114553")){
                                        bg.setVisibility(View.VISIBLE);
                                        bg.setImageResource(R.drawable.noelkucuk);
                                    }

                                }

                                // Rank labels are fixed text, not values from the response, so the
                                // order of rows in the array alone decides podium places.
                                rank1.setText("1");
                                // The id and name are kept in fields so the podium click listener
                                // can read them at click time. Until this row arrives they are
                                // null, and profilAc ignores the click.
                                birinciidForProfil= idgelen;
                                birinciisim= isimGelenYorum;
                                rank1isim.setText(isimGelenYorum);
                                rank1siirSayi.setText(siirSayi);
                                //profil resmini bulmak için
                                String profilUrl=("https://www.poetryhost.example/telriza/telrizaProfilPhotos/"+idgelen+"/"+idgelen+".jpg");
                                // Both the memory and network caches are bypassed, so each load
                                // fetches the photo again instead of reusing a cached copy. The
                                // image is then scaled and center-cropped to 496x496.
                                Picasso.with(RanksDuello.this).load(profilUrl)
                                        .placeholder(R.drawable.eses)
                                        .resize(496,496)
                                        .centerCrop()
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(birinci, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {


                                            }
                                        });




                            } else {
                                // Second place follows the same badge, label and photo steps as
                                // first place, but uses its own badge views and the ikinci image.
                                if (i == 1) {

                                    if(aktifmi.equals("1")){
                                        ImageView bg = findViewById(R.id.imageView84);//aktiviteden ilişkilendirilen bir id verilip burada tanıtılıyor;
                                        ImageView bg2 = findViewById(R.id.imageView82);//aktiviteden ilişkilendirilen bir id verilip burada tanıtılıyor;

                                        if(hediye.equals("9842993")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.gulkucuk);
                                        }else if(hediye.equals("7639224")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.papatyakucuk);
                                        }else if(hediye.equals("9922765")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.yoncakucuk);
                                        }else if(hediye.equals("6622983")){
                                            bg2.setVisibility(View.VISIBLE);
                                            bg2.setImageResource(R.drawable.cercevebuyuk);
                                        }else if(hediye.equals("7676452")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.kalpkucuk);
                                        }else if(hediye.equals("4346323")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.kupakucuk);
                                        }else if(hediye.equals("3437754")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.turkbayragikucuk);
                                        }else if(hediye.equals("8371662")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.caykucuk);
                                        }else if(hediye.equals("7199264")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.kahvekucuk);
                                        }else if(hediye.equals("6619288")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.nazarkucuk);
                                        }else if(hediye.equals("2214452")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.yuzukkucuk);
                                        }else if(hediye.equals("5546621")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.elmaskucuk);
                                        }else if(hediye.equals("366125")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.cayvapurkucuk);
                                        }else if(hediye.equals("2114553")){
                                            bg.setVisibility(View.VISIBLE);
                                            bg.setImageResource(R.drawable.noelkucuk);
                                        }

                                    }

                                    rank2.setText("2");
                                    rank2isim.setText(isimGelenYorum);
                                    rank2SiirSayi.setText(siirSayi);
                                    // Stored so the second-place click listener can pass this id
                                    // and name to profilAc.
                                    ikinciisim= isimGelenYorum;
                                    ikinciidForProfil= idgelen;

                                    String profilUrl=("https://www.poetryhost.example/telriza/telrizaProfilPhotos/"+idgelen+"/"+idgelen+".jpg");
                                    Picasso.with(RanksDuello.this).load(profilUrl)
                                            .placeholder(R.drawable.eses)
                                            .resize(496,496)
                                            .centerCrop()
                                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                                            .networkPolicy(NetworkPolicy.NO_CACHE)
                                            .into(ikinci, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {


                                                }
                                            });



                                } else {
                                    // Third place repeats the same steps with its own views, and
                                    // its id and name go to the ucuncu fields.
                                    if (i == 2) {
                                        if(aktifmi.equals("1")){
                                            ImageView bg = findViewById(R.id.imageView85);//aktiviteden ilişkilendirilen bir id verilip burada tanıtılıyor;
                                            ImageView bg2 = findViewById(R.id.imageView83);//aktiviteden ilişkilendirilen bir id verilip burada tanıtılıyor;

                                            if(hediye.equals("9842993")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.gulkucuk);
                                            }else if(hediye.equals("7639224")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.papatyakucuk);
                                            }else if(hediye.equals("9922765")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.yoncakucuk);
                                            }else if(hediye.equals("6622983")){
                                                bg2.setVisibility(View.VISIBLE);
                                                bg2.setImageResource(R.drawable.cercevebuyuk);
                                            }else if(hediye.equals("7676452")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.kalpkucuk);
                                            }else if(hediye.equals("4346323")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.kupakucuk);
                                            }else if(hediye.equals("3437754")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.turkbayragikucuk);
                                            }else if(hediye.equals("8371662")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.caykucuk);
                                            }else if(hediye.equals("7199264")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.kahvekucuk);
                                            }else if(hediye.equals("6619288")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.nazarkucuk);
                                            }else if(hediye.equals("2214452")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.yuzukkucuk);
                                            }else if(hediye.equals("5546621")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.elmaskucuk);
                                            }else if(hediye.equals("366125")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.cayvapurkucuk);
                                            }else if(hediye.equals("2114553")){
                                                bg.setVisibility(View.VISIBLE);
                                                bg.setImageResource(R.drawable.noelkucuk);
                                            }

                                        }
                                        rank3.setText("3");
                                        rank3isim.setText(isimGelenYorum);
                                        rank3SiirSayi.setText(siirSayi);
                                        ucuncuisim= isimGelenYorum;
                                        ucuncuidForProfil= idgelen;

                                        String profilUrl=("https://www.poetryhost.example/telriza/telrizaProfilPhotos/"+idgelen+"/"+idgelen+".jpg");
                                        Picasso.with(RanksDuello.this).load(profilUrl)
                                                .placeholder(R.drawable.eses)
                                                .resize(496,496)
                                                .centerCrop()
                                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                                .into(ucuncu, new com.squareup.picasso.Callback() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError() {


                                                    }
                                                });


                                    } else {
                                        // Each row after the podium becomes a list item whose
                                        // first field is the running rank as a string. The row at
                                        // i = 3 gets "4", i = 4 gets "5", and so on.
                                        // notifyDataSetChanged runs once for each added row.
                                        adapter.add(new OneCommentForTopOn(""+ ranksayi,isimGelenYorum,siirSayi, gorumleSayi,idgelen,aktifmi,hediye));
                                        adapter.notifyDataSetChanged();
                                        ranksayi++;
                                    }
                                }
                            }
                        }

                        // Reached only if every row parses; a JSONException jumps past this line,
                        // so the own-rank text stays unset while rows already applied remain on
                        // screen.
                        textkendisiralaman.setText(kendiSiralaman);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            // Network and server errors are ignored, so the screen keeps its placeholders and an
            // empty list.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){

            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("dil",dilKontrol);
                params.put("token",usertoken);
                return params;


            }

        };


        // The request is sent only after it is added to the shared queue here.
        MySingleton.getmInstance(RanksDuello.this).addToRequestque(stringRequest);


    }


    /**
     * 24-hour time with seconds, for example 14:05:09.
     */
    public String getCurrentTimeForM() {
        long millis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        return sdf.format(cal.getTime());
    }

    /**
     * Two-digit year, month and day followed by a 12-hour clock with no am/pm marker, so 14:05:09
     * prints its time part as 02:05:09.
     */
    public String getCurrentTime() {
        long millis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);

        SimpleDateFormat sdf = new SimpleDateFormat("yy MM dd hh:mm:ss");

        return sdf.format(cal.getTime());
    }


    /**
     * Day-month and 24-hour minutes, for example 09-03 14:05 for 9 March.
     */
    public String getCurrentTimeYeni() {
        long millis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");

        return sdf.format(cal.getTime());
    }


    // Masks every blacklisted word found in the text with '*'
    public String WordFilter(String text) {

        // Checks every start index in the text against every word in KUFURLER, ignoring case, and
        // masks matches in a copy. Matches are tested on the original text, so overlapping words
        // are all masked. For example, text "abcd" with the word "bc" matches at index 1 and
        // returns "a**d".
        char filteredCharacter='*';

        StringBuilder sb=new StringBuilder(text);
        for(int a=0;a<text.length();a++){


            for (String aKUFURLER : KUFURLER) {

                try {
                    // When a word would run past the end of the text, substring throws; the empty
                    // catch skips that word at that index and checking continues.
                    if (text.substring(a, a+ aKUFURLER.length()).equalsIgnoreCase(aKUFURLER)) {
                        for (int b = a; b < a + aKUFURLER.length(); b++) {
                            sb.setCharAt(b, filteredCharacter);



                        }
                    }
                }catch (Exception ignored){




                }

            }
        }return sb.toString();
    }



    /**
     * Opens another user's profile. The parameters shadow the fields of the same names, so the
     * values come from whichever podium listener called it.
     */
    public void profilAc(View v,String ikinciidForProfil,String ikinciisim) {

        hideKeyboard(this);
        // Debounce: a second call within 500 ms of the last accepted one returns at once. Because
        // lastClickTime is static, this window is shared by all instances of this activity.
        if (SystemClock.elapsedRealtime() - lastClickTime < mDoubleClickInterval){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // A null id means that podium row has not arrived, so the click does nothing beyond hiding
        // the keyboard and resetting the debounce time.
        if(ikinciidForProfil!=null){




            // Clicking one's own podium entry is ignored, so the profile screen opens only for
            // other users.
            if(ikinciidForProfil.equals(kisiid)){


            }else{


                // Records "rankduello" as the origin under profilgecis before the profile screen
                // starts; apply writes it asynchronously.
                SharedPreferences profilePreferences = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = profilePreferences.edit();
                edit.putString("profilgecis", "rankduello");
                edit.apply();




                // The profile screen receives the id and display name as extras, and this activity
                // finishes so it is not left under the profile.
                Intent intent= new Intent(this,KisiProfilYeni.class);
                intent.putExtra("kisi_id",ikinciidForProfil);
                intent.putExtra("kisi_isim",ikinciisim);
                this.startActivity(intent);
            this.finish();

            }

        }

    }


    /**
     * Static, so its value outlives this activity and is shared across every RanksDuello instance
     * in the process.
     */
    public static long lastClickTime = 0;
    private final static long mDoubleClickInterval = 500;

    /**
     * Static helper usable with any activity. It hides the soft keyboard using the focused view's
     * window token, and the flags value is 0.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void main(String[] args) {

    }

}
