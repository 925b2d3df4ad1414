/*
 * Shows a poet ranking screen. On creation it applies the saved night theme and reads the user's
 * name, id, token and language from shared preferences, then posts them to a ranking endpoint
 * through the Volley queue held by MySingleton. The response handler fills the three podium slots
 * from the first three entries of the "poeticusers" array and adds a gift badge to active entries.
 * It appends every later entry to RankArrayAdapter, numbered from 4. Tapping a podium photo goes
 * through profilAc, which debounces the tap, ignores empty slots and the user's own id, records
 * where the profile was opened from and starts KisiProfilYeni.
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
 * onCreate, the Volley response handler and the click listeners all read and write the fields
 * below. Volley delivers responses on the main thread, so they are never touched from two threads
 * at once.
 */
public class Rank extends AppCompatActivity {

    /**
     * Filled from a string array resource in onCreate and only read by WordFilter. WordFilter must
     * not run before onCreate, or the loop over this null array throws.
     */
    private String[] KUFURLER;
    /**
     * Key of the top-level JSON array in the ranking response. The six keys below name the fields
     * read, each as a string, from every entry of that array.
     */
    private static final String TAG_ANAKISIM_YORUM = "poeticusers";
    private static final String TAG_KISI_ISIM = "isim";
    private static final String TAG_KISI_SIIR_SAYI= "siir_sayi";
    private static final String TAG_KISI_GORULME= "gorulme";
    private static final String TAG_KISI_GELEN_ID = "idgelen";
    private static final String TAG_KISI_HEDIYE = "hediye";
    private static final String TAG_KISI_AKTIFMI = "aktifmi";

    private boolean unusedFlag = false;
    /**
     * The number shown on the next list row. The first three entries go to the podium, so list
     * rows start at 4 and this rises by one per appended row. topOnAl runs once per onCreate, so
     * each new screen starts again from 4.
     */
    private int ranksayi=4;
    private String rank,rankilkUc;

    private Typeface custom_font;
    private String dilKontrol="";
    private boolean isConnected;
    private TextView textismin,textkendisiralaman;
    private String kendiismin,kendiSiralaman;

    private RankArrayAdapter adapter;
    private ListView lv;
    private ProgressBar forreklam;
    private String gelenlerJson = null;
    private JSONArray gelenyorumlar = null;
    private String usertoken;
    private String neredengelindi;
    private ImageView smile;


    /**
     * Most of these hold the fields of the JSON entry currently being parsed and are overwritten
     * on every loop pass in topOnAl. After the loop they hold the last entry's values.
     */
    private String yorumGelen, ss, saatforadapter, kisiisim, kisiid,isimGelenYorum,siirSayi,gorumleSayi,idgelen,hediye,aktifmi,yorum,kisiidGelen;
    private TextView baslik,poemiatip,poemiakayityorum,rank1,rank2,rank3,rank1isim,rank2isim,rank3isim,rank1siirSayi,rank2SiirSayi,rank3SiirSayi,rank1gorulmeSayi,rank2gorulmeSayi,rank3gorulmeSayi;
    private String message,birinciisim,ikinciisim,ucuncuisim;
    private ImageView imgb;
    private ImageViewRounded foto,birinci,ikinci,ucuncu;
    private String nightMode;
    /**
     * Static, so the 500 ms double-tap window in profilAc is shared by every Rank instance, not
     * reset per screen.
     */
    public static long lastClickTime=0;

    /**
     * Profile ids of the three podium entries. They stay null until the response supplies that
     * place, and profilAc ignores taps while the id is null.
     */
    private String birinciidForProfil,ikinciidForProfil,ucuncuidForProfil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // uses it. Only the stored value "1" selects night mode; a missing value defaults to "0".
        SharedPreferences sharedPreferencNightMode= getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode = sharedPreferencNightMode.getString("nightmode","0");
        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank);
        Telriza controller = (Telriza)this.getApplication();

        KUFURLER=getResources().getStringArray(R.array.KUFURLERveFuncord);

        SharedPreferences sharedPreferencesNereden= getSharedPreferences("sharedNeredenGeldik",MODE_PRIVATE);
        neredengelindi = sharedPreferencesNereden.getString("nereden","");
        setTitle(getText(R.string.sairsira).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences sharedPreferencesUserName= getSharedPreferences("sharedisim",MODE_PRIVATE);
        kisiisim = sharedPreferencesUserName.getString("isim","");

        // The user's own id. It is sent as "kisi_id" in the request, builds the user's own
        // thumbnail path, and lets profilAc skip opening the user's own profile. It is an empty
        // string if never stored.
        SharedPreferences sharedPreferences= getSharedPreferences("sharedpoemiaid",MODE_PRIVATE);
        kisiid = sharedPreferences.getString("poemiano","");

        SharedPreferences sharedPreferencesOld= getSharedPreferences("usertoken",MODE_PRIVATE);
        usertoken = sharedPreferencesOld.getString("usertoken","");



        birinci=findViewById(R.id.user_profile_photo);
        ikinci=findViewById(R.id.imageView19);
        ucuncu=findViewById(R.id.imageView20);

        // The response handler sets these back to clickable once any entry arrives.
        birinci.setClickable(false);
        ikinci.setClickable(false);
        ucuncu.setClickable(false);

        rank1=findViewById(R.id.textView45);
        rank2=findViewById(R.id.textView46);
        rank3=findViewById(R.id.textView47);

        rank1isim=findViewById(R.id.textView5);
        rank2isim=findViewById(R.id.textView38);
        rank3isim=findViewById(R.id.textView41);

        rank1siirSayi=findViewById(R.id.user_profile_name);
        rank2SiirSayi=findViewById(R.id.textView39);
        rank3SiirSayi=findViewById(R.id.textView42);


        rank1gorulmeSayi=findViewById(R.id.user_profile_short_bio);
        rank2gorulmeSayi=findViewById(R.id.textView40);
        rank3gorulmeSayi=findViewById(R.id.textView44);

        textismin=findViewById(R.id.emojicon_edit_text34);
        textkendisiralaman=findViewById(R.id.textView48);


        textismin.setText(kisiisim);

        // A stored language wins. An empty or missing value falls back to the app's string
        // resource, so the request always carries some language value.
        SharedPreferences itemDilInfo = getSharedPreferences("dil", MODE_PRIVATE);
        String storedDil = itemDilInfo.getString("dil", "");
        if (!storedDil.equals("")) {
            dilKontrol=storedDil;
        } else{
            dilKontrol=getText(R.string.dil).toString(); }

        lv = findViewById(R.id.listView3);
        // Starts empty. The response handler adds only the entries after the third, so with three
        // or fewer entries the list shows nothing.
        adapter = new RankArrayAdapter(this,R.layout.listitem_forchat,"","");
        lv.setAdapter(adapter);
        lv.setClickable(true);
        lv.setLongClickable(true);
        // The request runs asynchronously and its handler uses the views found above, so every
        // findViewById must come before this call.
        topOnAl();



        birinci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id and name are read when the tap happens, not when the listener is set.
                // Before the response fills them they are null, and profilAc ignores the tap.
                profilAc(v, birinciidForProfil,birinciisim);

            }
        });


        // Same as the first-place listener, for the second-place id and name.
        ikinci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilAc(v, ikinciidForProfil,ikinciisim);

            }
        });


        // Same as the first-place listener, for the third-place id and name.
        ucuncu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilAc(v, ucuncuidForProfil,ucuncuisim);

            }
        });



        ImageViewRounded smile = findViewById(R.id.smile_panel_imagebutton);
        // Loads the user's own thumbnail into a 144×144 image, built from kisiid. The placeholder
        // shows while loading, and both callbacks do nothing.
        Picasso.with(Rank.this)
                .load("https://api.example/telriza/telrizaProfilPhotos/" + kisiid + "/" + kisiid + "thum.jpg")
                .placeholder(R.drawable.esesyeniiki)
                .resize(144, 144)
                .into(smile, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                     public void onError() {

                    }


                });



    }





    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
             }

    /**
     * Back does not pop the back stack. It starts MainActivity and finishes this screen, so
     * pressing back again from MainActivity does not return here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Rank.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Up does the same as back. Returning true tells the support action bar that the navigation
     * was handled.
     */
    @Override
    public boolean onSupportNavigateUp(){

        Intent intent = new Intent(Rank.this, MainActivity.class);
        startActivity(intent);
        finish();

        return true;
    }

    /**
     * Returns true without inflating anything, so the bar shows no menu items while the up arrow
     * still works.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item){

        switch(item.getItemId()){

            // The home case only finishes this screen and then still returns the superclass
            // result.
            case android.R.id.home :
                Intent intent = new Intent(Rank.this, MainActivity.class);
                finish();
                break;


        }

        return super.onOptionsItemSelected(item);
    }





    /**
     * Uses the base context and centres the toast on screen instead of at its default bottom
     * position.
     */
    private void displayToast(String message){
        Toast toast1 = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.show();
    }
    /**
     * Only swaps the drawable. The caller picks the resource id.
     */
    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId){

        iconToBeChanged.setImageResource(drawableResourceId);

    }


    private void scrollMyListViewToBottom() {

        // Posted so it runs after the list has laid out its current rows. getCount() - 1 is the
        // last index; with 10 rows it selects row 9.
        lv.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                lv.setSelection(adapter.getCount() - 1);
            }
        });

    }


    private void Connected(){

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // An absent active network gives false. An active network counts as connected even while
        // it is still connecting.
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

    }

    /**
     * Posts kisi_id, dil and token as form fields and fills the screen from the reply. Nothing is
     * cached, so each call fetches and redraws from scratch.
     */
    private void topOnAl(){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/telriza/getRanksHediyeliG.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                gelenlerJson=response;
                // the user's own rank follows the separator in the response
                final String[] karsilastir = gelenlerJson.split("1869321121");
                // Without the separator the split gives one element and kendiSiralaman stays null.
                // Later, setText(null) then shows empty text. For "X<sep>Y", element 1 is "Y", the
                // text up to any second separator.
                if (karsilastir.length > 1) {
                    kendiSiralaman=karsilastir[1];
                }


                if(gelenlerJson!=null){
                    try {
                        // The whole response string is parsed as one JSON object. If the array key
                        // is missing, getJSONArray throws into the catch below, and neither the
                        // podium nor the user's own rank is set.
                        JSONObject jsonObject = new JSONObject(gelenlerJson);
                        gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM_YORUM);
                        for (int i = 0; i <gelenyorumlar.length(); i++) {
                            JSONObject catObj = gelenyorumlar.getJSONObject(i);
                            // getString throws if any key is missing from an entry. Entries
                            // already shown stay on screen, while later entries and the user's own
                            // rank are skipped.
                            isimGelenYorum = catObj.getString(TAG_KISI_ISIM);
                            siirSayi=catObj.getString(TAG_KISI_SIIR_SAYI);
                            gorumleSayi=catObj.getString(TAG_KISI_GORULME);
                            idgelen=catObj.getString(TAG_KISI_GELEN_ID);
                            hediye=catObj.getString(TAG_KISI_HEDIYE);
                            aktifmi=catObj.getString(TAG_KISI_AKTIFMI);

                            // Runs for every entry, so any non-empty array enables all three
                            // podium images even when fewer than three entries arrive. profilAc's
                            // null check then covers the empty slots.
                            birinci.setClickable(true);
                            ikinci.setClickable(true);
                            ucuncu.setClickable(true);

                            // Entry positions 0, 1 and 2 go to the podium slots. Every later
                            // position becomes a list row.
                            if(i==0){


                                // A badge appears only for active entries. hediye is matched
                                // against fixed codes. One code uses the second overlay view and
                                // every other code uses the first. An unmatched code shows no
                                // badge.
                                if(aktifmi.equals("1")){
                                    ImageView daire1 = findViewById(R.id.imageView79);
                                    ImageView daire2 = findViewById(R.id.imageView81);
                                    if(hediye.equals("9842993")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.gulkucuk);}
                                    else if(hediye.equals("7639224")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.papatyakucuk);}
                                    else if(hediye.equals("9922765")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.yoncakucuk);}
                                    else if(hediye.equals("6622983")) {daire2.setVisibility(View.VISIBLE);daire2.setImageResource(R.drawable.cercevebuyuk);}
                                    else if(hediye.equals("7676452")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kalpkucuk);}
                                    else if(hediye.equals("4346323")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kupakucuk);}
                                    else if(hediye.equals("3437754")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.turkbayragikucuk);}
                                    else if(hediye.equals("8371662")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.caykucuk);}
                                    else if(hediye.equals("7199264")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kahvekucuk);}
                                    else if(hediye.equals("6619288")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.nazarkucuk);}
                                    else if(hediye.equals("2214452")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.yuzukkucuk);}
                                    else if(hediye.equals("5546621")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.elmaskucuk);}
                                    else if(hediye.equals("366125")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.cayvapurkucuk);}
                                    else if(hediye.equals("2114553")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.noelkucuk);}
                                }

                                rank1.setText("1");
                                // Stored for the first-place click listener, which reads these
                                // fields when tapped.
                                birinciidForProfil=idgelen;
                                birinciisim=isimGelenYorum;
                                rank1isim.setText(isimGelenYorum);
                                rank1siirSayi.setText(siirSayi);
                                rank1gorulmeSayi.setText(gorumleSayi);
                                // Both cache policies are off, so Picasso fetches the photo from
                                // the network on every load. The image is cropped to fill 496×496.
                                Picasso.with(Rank.this)
                                        .load("https://api.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + ".jpg")
                                        .placeholder(R.drawable.eses).resize(496,496).centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(birinci, new Callback() {
                                            @Override
                                            public void onSuccess() {


                                            }
                                            @Override
                                            public void onError() {



                                            }


                                        });


                            }
                            else if(i==1){
                                // Same badge rule as first place, using the second-place overlay
                                // views.
                                if(aktifmi.equals("1")){
                                    ImageView daire1 = findViewById(R.id.imageView84);
                                    ImageView daire2 = findViewById(R.id.imageView82);
                                    if(hediye.equals("9842993")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.gulkucuk);}
                                    else if(hediye.equals("7639224")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.papatyakucuk);}
                                    else if(hediye.equals("9922765")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.yoncakucuk);}
                                    else if(hediye.equals("6622983")) {daire2.setVisibility(View.VISIBLE);daire2.setImageResource(R.drawable.cercevebuyuk);}
                                    else if(hediye.equals("7676452")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kalpkucuk);}
                                    else if(hediye.equals("4346323")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kupakucuk);}
                                    else if(hediye.equals("3437754")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.turkbayragikucuk);}
                                    else if(hediye.equals("8371662")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.caykucuk);}
                                    else if(hediye.equals("7199264")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kahvekucuk);}
                                    else if(hediye.equals("6619288")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.nazarkucuk);}
                                    else if(hediye.equals("2214452")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.yuzukkucuk);}
                                    else if(hediye.equals("5546621")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.elmaskucuk);}
                                    else if(hediye.equals("366125")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.cayvapurkucuk);}
                                    else if(hediye.equals("2114553")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.noelkucuk);}
                                }
                                // Stored for the second-place listener, as for first place.
                                rank2.setText("2");
                                rank2isim.setText(isimGelenYorum);
                                rank2SiirSayi.setText(siirSayi);
                                ikinciisim=isimGelenYorum;
                                ikinciidForProfil=idgelen;
                                rank2gorulmeSayi.setText(gorumleSayi);
                                Picasso.with(Rank.this)
                                        .load("https://api.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + ".jpg")
                                        .placeholder(R.drawable.eses).resize(496,496).centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(ikinci, new Callback() {
                                            @Override
                                            public void onSuccess() {


                                            }
                                            @Override
                                            public void onError() {



                                            }


                                        });


                            }
                            else if(i==2){
                                // Same badge rule as first place, using the third-place overlay
                                // views.
                                if(aktifmi.equals("1")){
                                    ImageView daire1 = findViewById(R.id.imageView85);
                                    ImageView daire2 = findViewById(R.id.imageView83);
                                    if(hediye.equals("9842993")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.gulkucuk);}
                                    else if(hediye.equals("7639224")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.papatyakucuk);}
                                    else if(hediye.equals("9922765")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.yoncakucuk);}
                                    else if(hediye.equals("6622983")) {daire2.setVisibility(View.VISIBLE);daire2.setImageResource(R.drawable.cercevebuyuk);}
                                    else if(hediye.equals("7676452")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kalpkucuk);}
                                    else if(hediye.equals("4346323")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kupakucuk);}
                                    else if(hediye.equals("3437754")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.turkbayragikucuk);}
                                    else if(hediye.equals("8371662")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.caykucuk);}
                                    else if(hediye.equals("7199264")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.kahvekucuk);}
                                    else if(hediye.equals("6619288")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.nazarkucuk);}
                                    else if(hediye.equals("2214452")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.yuzukkucuk);}
                                    else if(hediye.equals("5546621")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.elmaskucuk);}
                                    else if(hediye.equals("366125")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.cayvapurkucuk);}
                                    else if(hediye.equals("2114553")) {daire1.setVisibility(View.VISIBLE);daire1.setImageResource(R.drawable.noelkucuk);}
                                }
                                // Stored for the third-place listener, as for first place.
                                rank3.setText("3");
                                rank3isim.setText(isimGelenYorum);
                                rank3SiirSayi.setText(siirSayi);
                                ucuncuisim=isimGelenYorum;
                                ucuncuidForProfil=idgelen;
                                rank3gorulmeSayi.setText(gorumleSayi);
                                Picasso.with(Rank.this)
                                        .load("https://api.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + ".jpg")
                                        .placeholder(R.drawable.eses).resize(496,496).centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(ucuncu, new Callback() {
                                            @Override
                                            public void onSuccess() {


                                            }
                                            @Override
                                            public void onError() {



                                            }


                                        });


                            }
                            else{
                                // The row number comes from ranksayi. Entry index 3 is shown as
                                // "4" and index 4 as "5", because the podium took indices 0 to 2.
                                adapter.add(new OneCommentForTopOn(""+ranksayi, isimGelenYorum,siirSayi,gorumleSayi,idgelen,aktifmi,hediye));
                                adapter.notifyDataSetChanged();

                                ranksayi++;}
                        }


                        // Runs only if the whole loop parsed without error. It shows the text that
                        // followed the separator, or empty text if there was none.
                        textkendisiralaman.setText(kendiSiralaman);



                    } catch (JSONException e) {
                        // Parse errors are only printed. The user sees whatever was filled in
                        // before the failure.
                        e.printStackTrace();
                    }
                }

            }
        },new Response.ErrorListener(){

            // Network and server errors are dropped. The podium keeps its placeholders, the list
            // stays empty and no message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                HashMap<String, String> param = new HashMap<String,String>();
                param.put("kisi_id", kisiid);
                param.put("dil", dilKontrol);
                param.put("token", usertoken);
                return param;
            }

        };
        // Queued on the shared request queue. The listeners above run once the reply or an error
        // arrives.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }




    /**
     * 24-hour time in the default time zone, for example 14:05:09.
     */
    public String getCurrentTimeForM() {
        long dateInMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);

        return new SimpleDateFormat("HH:mm:ss").format(calendar.getTime());

    }

    /**
     * "hh" is a 12-hour clock with no AM/PM marker, so 14:05:09 and 02:05:09 both appear as
     * 02:05:09 after the two-digit year, month and day.
     */
    public String getCurrentTime() {
        long dateInMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);

        return new SimpleDateFormat("yy MM dd hh:mm:ss").format(calendar.getTime());

    }


    /**
     * Day comes before month, with 24-hour time and no year or seconds.
     */
    public String getCurrentTimeYeni() {
        long dateInMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);

        return new SimpleDateFormat("dd-MM HH:mm").format(calendar.getTime());


    }

    /**
     * Masks each list word wherever it appears, ignoring case. Matching always reads the
     * unmodified input, so overlapping and repeated matches are all found, and only the copy gets
     * asterisks. Example with "ab" in the list: "xAbab" matches at index 1 and index 3, giving
     * "x****". Cost grows with input length times list size. A null input throws at the
     * StringBuilder.
     */
    public String WordFilter(String yorum){

        //this is what we will return
        StringBuilder returnString = new StringBuilder(yorum);

        for(int i = 0; i < yorum.length(); i++) {

            for (String s : KUFURLER) {

                try {
                    // Near the end of the input, i + s.length() passes the string length.
                    // substring then throws, the catch below skips that word at that position, and
                    // the remaining words are still tried.
                    if (yorum.substring(i, i + s.length()).equalsIgnoreCase(s)) {
                        for (int h = i; h < (i + s.length()); h++) {
                            returnString.setCharAt(h, '*');
                        }
                    }
                } catch (Exception e) {
                    //if this is true we're trying to access outside of the string and we are done
                }
            }
        }
        return returnString.toString();
    }






    /**
     * Opens another poet's profile from a podium tap. The keyboard is hidden before the debounce
     * check, so even rejected taps close it.
     */
    public void profilAc(View v, String id, String ismiciksinkullaniciadi) {



        hideKeyboard(this);
        //preventing double, using threshold of 500 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }


        // Set before the id checks, so a tap on an empty slot or on the user's own entry still
        // starts a new 500 ms window.
        lastClickTime = SystemClock.elapsedRealtime();

        if(id==null){

        } else{
            // The user's own entry opens nothing.
            if(id.equals(kisiid)){

            }else{

                // commit writes synchronously, so "profilgecis" = "rank" is stored before
                // KisiProfilYeni starts and can read it.
                SharedPreferences sharedPreferencesKaraListe= getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesKaraListe.edit();
                editor.putString("profilgecis", "rank");
                editor.commit();

                // The id and name travel as extras. finish removes this screen, so leaving the
                // profile does not return here through the back stack.
                Intent k = new Intent(Rank.this, KisiProfilYeni.class);
                k.putExtra("kisi_id", id);
                k.putExtra("kisi_isim", ismiciksinkullaniciadi);
                startActivity(k);
                finish();






            }


        }
    }




    /**
     * Static and takes any activity, so other screens can call it without a Rank instance.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            // A fresh View gives a window token to pass even when nothing has focus, so the call
            // never dereferences null.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    /**
     * As an instance method it is not a JVM entry point. Its body is empty, so calling it has no
     * effect.
     */
    public void main(String[] args) {


    }

}
