/*
 * Shows a list of profile-view entries for the signed-in user, fetched in pages of 50 from a
 * server and shown through ProfilGoruntulenmeArrayAdapter over dataArray. onCreate reads the user
 * id, name, token and night-mode flag from SharedPreferences, then requests the first page. The
 * list's scroll listener requests further pages and shares the paging counters with the reply and
 * error handlers of ProfilGoruntulenmeAl. Hidden viewers are listed with a tier label and no id.
 * Tapping such a row's reveal control loads a rewarded video, and onRewarded posts to a second
 * endpoint and replaces that row with the returned name and id. Tapping a visible viewer's picture
 * opens a photo dialog that can lead to their profile.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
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

public class ProfilGoruntulenme extends AppCompatActivity implements AdapterView.OnItemClickListener,RewardedVideoAdListener {

    /**
     * Keys read from each item of the "telrizaGoruntulenmeler" array in the server reply.
     */
    private static final String TAG_ANAKISIM_YORUM="telrizaGoruntulenmeler";
    private static final String TAG_ID="id";
    private static final String TAG_KISI_ISIM_YORUM="isim";
    private static final String TAG_KISI_GELEN_ID="idgelen";
    private static final String TAG_KISI_SAAT="saat";
    /**
     * Only matters for rows whose oanki is "1": it picks the tier string that follows R.string.one
     * in the shown name. Values other than "0" to "4" and "18776432" add no row at all.
     */
    private static final String TAG_TUY="tuy";
    /**
     * A value of "1" makes the row anonymous, with no name or id kept and Gizlilik set to "1". Any
     * other value shows the sender's real name and id.
     */
    private static final String TAG_KISI_O_AN_KI="oanki";


    /**
     * Session token from SharedPreferences, sent as "token" with both server requests; it is an
     * empty string if none was stored.
     */
    private String usertoken;

    /**
     * Row index whose reveal control started the rewarded ad. onRewarded reads and replaces
     * dataArray at this index, so it must still point at that row when the reward arrives.
     */
    private int posForAc;

    private String kisiisim;
    /**
     * Signed-in user's id, sent as kisi_id. Rows whose idgelen equals it are skipped when a reply
     * is parsed.
     */
    private String kisiid;
    private String baslik;
    private String yorum;
    private String yorumGelen;
    private String isim;
    private String begenimi;
    private String begenimiyorummu;
    private  String hangiSiir;
    private  String kayitid;
    private String oanki;
    /**
     * Total entry count reported after the delimiter in the server reply. Paging only happens when
     * it exceeds 50.
     */
    private int gelenbolumsayi=0;
    /**
     * Number of full 50-entry pages, using integer division: a total of 120 gives 2. It is set
     * only when the total is above 50.
     */
    private int bolme;
    /**
     * Offset of the most recent page request. It grows by 50 per middle page, and the error
     * handler rolls it back.
     */
    private int baslangicForileri=0;
    /**
     * Second parameter for middle-page requests; it is only ever set to 50.
     */
    private int sonForileri=0;
    /**
     * Counts bottom reaches that triggered paging, starting at 1 for the initial load. It is
     * compared with bolme to detect the final, partial page.
     */
    private int kacKerePaging=1;
    /**
     * Item count seen at the last bottom reach. onScroll fires repeatedly, so this stops the same
     * bottom from sending twice. It is also used to restore the scroll position after a page is
     * appended.
     */
    private int preLast;
    /**
     * Becomes "1" once the final page is requested; after that, further bottom reaches only hide
     * the spinner.
     */
    private String bitir="0";


    private ProgressBar prog;
    private ProgressBar progressbarr;
    private  TextView bildirim;
    private String goruntulenmeid;
    private String isimGelenYorum;
    private String ingmi;
    private String nightMode;
    private boolean isConnected = false;
    private  String tuy;
    private String gizliSairMi;
    private String saat;
    private String gelenlerJson=null;

    private JSONArray gelenyorumlar=null;
    private NotiData coment;

    private  MaterialDialog mdPick;
    private ListView lvForNoti;
    ProfilGoruntulenmeData prepare_data_noti;

    private String idgelen;
    private ProfilGoruntulenmeArrayAdapter adapter;

    /**
     * Backing list for the adapter. Rows are appended in server order, and onRewarded may replace
     * one in place.
     */
    ArrayList<ProfilGoruntulenmeData>dataArray;


    private int colorFromTheme;

    private ImageViewRounded foto;

    private RewardedVideoAd mRewardedVideoAd;



    /**
     * Static, so the 500 ms debounce in profilFotoGoster is shared by every instance of this
     * activity.
     */
    public static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView, or the views would
        // inflate with the default theme.
        SharedPreferences nightmoded = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode=nightmoded.getString("nightmode","0").toString();
        if(nightMode.equals("1"))
        {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.notiler_main);
        PrismojiManager.install(new PrismojiOneProvider());

        Telriza tc = (Telriza) getApplication();

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.cancel(2);



        SharedPreferences prefIsim = getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = prefIsim.getString("isim", "");
        SharedPreferences prefToken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = prefToken.getString("usertoken", "");

        dataArray = new ArrayList<ProfilGoruntulenmeData>();

       lvForNoti=findViewById(R.id.lvforbildirim);

        progressbarr=findViewById(R.id.progressbar);

        // The paging spinner stays hidden until a bottom reach asks for another page.
        progressbarr.setVisibility(View.INVISIBLE);

        lvForNoti.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (lvForNoti.getId() == R.id.lvforbildirim) {
                    final int lastItem = firstVisibleItem + visibleItemCount;
                    // The list is at its bottom when the first visible position plus the visible
                    // count equals the item count; for example, 40 + 10 equals 50 of 50.
                    if (lastItem == totalItemCount) {
                        if (preLast != lastItem) {
                            // With 50 or fewer entries, everything arrived in the first request,
                            // so only preLast is updated.
                            if(gelenbolumsayi>50){
                                progressbarr.setVisibility(View.VISIBLE);
                                preLast = lastItem;
                                // Trace with a total of 120 (bolme 2). First bottom: paging is 1,
                                // not 2, so the last branch sets the offset to 50 and asks for
                                // ("50","50"). Second bottom: paging 2 equals bolme and offset 50
                                // is not 120, so it asks for ("100","120") and sets bitir. Third
                                // bottom: paging is 3 and bitir is "1", so only the spinner is
                                // hidden.
                                if(kacKerePaging==bolme&&baslangicForileri==gelenbolumsayi){

                                }else if(kacKerePaging==bolme&&baslangicForileri!=gelenbolumsayi){

                                    // Final request: the offset is one page past the last middle
                                    // page, and the second parameter is the reported total rather
                                    // than 50.
                                    ProfilGoruntulenmeAl(baslangicForileri+50+"",gelenbolumsayi+"");

                                    bitir="1";
                                }else if(bitir.equals("1")){
                                    progressbarr.setVisibility(View.INVISIBLE);
                                }else
                                {
                                    baslangicForileri=baslangicForileri+50;
                                    sonForileri=50;
                                    ProfilGoruntulenmeAl(baslangicForileri+"",sonForileri+"");
                                }
                                // Incremented after every branch, including the ones that send no
                                // request.
                                kacKerePaging++;
                            }else{
                                preLast = lastItem;
                            }
                        }
                    }
                }

            }

        });


        prog = findViewById(R.id.progressBar2);

        prog.setVisibility(View.VISIBLE);
       bildirim=findViewById(R.id.bildirim);

        SharedPreferences kisipoemiano = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = kisipoemiano.getString("poemiano", "");

        if(getText(R.string.ingmikontrol).equals("tr"))
        {
            ingmi="tr";
        }else{
            ingmi="ing";
        }
        lvForNoti.setClickable(true);
        lvForNoti.setOnItemClickListener(this);
        setTitle(getText(R.string.goruntulenmetitle).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // First page uses offset "0" and size "50". Because basl is "0", the error handler does
        // not roll back any paging state for this request.
        ProfilGoruntulenmeAl("0","50");

    }

    @Override
    public void onBackPressed() {
        // Besides the default back handling, starts ProfilDeneme explicitly and finishes this
        // activity.
        super.onBackPressed();

        Intent gecisintent = new Intent();
        gecisintent = new Intent(this, ProfilDeneme.class);
        startActivity(gecisintent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The up arrow does the same as back: it starts ProfilDeneme and finishes this activity.
        Intent gecisintent = new Intent();
        gecisintent = new Intent(this, ProfilDeneme.class);
        startActivity(gecisintent);
        finish();
        return false;
    }

    private void displayToast(String message){
        // Long toast centred on screen; every call in this activity passes R.string.noi.
        Toast toast = Toast.makeText(this.getBaseContext(), message,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked view's id decides the action. A click whose view has any other id does
        // nothing.
        long id_On_Click_Item=view.getId();

        if(id_On_Click_Item==R.id.profilresimim){
            // Anonymous rows store an empty id, so their picture opens no dialog.
            if(!dataArray.get(position).getKisiid().equals("")){
               profilFotoGoster(view,dataArray.get(position).getKisiid(),dataArray.get(position).getIsim());
            }
        }else if(id_On_Click_Item==R.id.devamrvideo){
            // Remembered for onRewarded, which runs asynchronously after the ad.
            posForAc=position;
            // This wait dialog is dismissed in onRewardedVideoAdLoaded.
            mdPick = new MaterialDialog.Builder(this)
                    .content(getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0)
                    .show();
            // A listener is registered on each tap before the ad is requested. The reward flow
            // then continues in the RewardedVideoAdListener callbacks of this class.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(ProfilGoruntulenme.this);
            loadRewardedVideoAd();


        }
    }

    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(ProfilGoruntulenme.this);
        // Debounce: a call within 500 ms of the last accepted one returns without a dialog. The
        // timestamp is updated only when a call gets through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = li.inflate(R.layout.kisi_profil_alert, null);

        foto = view.findViewById(R.id.imageView3);



        // The photo URL uses the user id twice, as folder and as file name. Picasso skips both the
        // memory and network caches, then centre-crops and resizes the image to 496 by 496. Both
        // callbacks are empty.
        Picasso.with(this).load("https://www.app-server.example/telriza/telrizaProfilPhotos/"+kisi_id_foto+"/"+kisi_id_foto+".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // Only a non-empty id gets the button that opens that user's profile.
        if(!kisi_id_foto.equals("")) {
            alertDialogBuilder.setNeutralButton(getText( R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // Records in SharedPreferences where the profile was opened from. commit
                    // writes synchronously, before the next activity starts.
                    SharedPreferences prefProfilGecis = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor editor = prefProfilGecis.edit();
                    editor.putString("profilgecis", "goruntulenmelerden");

                    editor.commit();

                    Intent gecisintent = new Intent(ProfilGoruntulenme.this, KisiProfilYeni.class);
                    gecisintent.putExtra("kisi_id", kisi_id_foto);
                    gecisintent.putExtra("kisi_isim", kisi_isim);

                    startActivity(gecisintent);
                    finish();

                }
            });
        }

            // The positive button only closes the dialog, since AlertDialog dismisses on any
            // button press.
            alertDialogBuilder.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

        alertDialogBuilder.setView(view);

        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();

        if ((alert != null) && (alert.getWindow() != null)) {
            // In night mode, the dialog background comes from the theme's alertbackground
            // attribute, and the button text colour is set by hand.
            if (nightMode.equals("1")) {

                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme=typedValue.data;
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                Button c = alert.getButton(DialogInterface.BUTTON_NEUTRAL);

                // Button text is black below API level 20 (KITKAT_WATCH) and white from that level
                // on.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)) {
                    b.setTextColor(Color.BLACK);
                    c.setTextColor(Color.BLACK);
                } else {
                    b.setTextColor(Color.WHITE);
                    c.setTextColor(Color.WHITE);
                }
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
        // Flags value 0 asks for the keyboard to be hidden with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Posts one page request with offset basl and second parameter son, and appends the returned
     * rows to dataArray. The reply is the JSON body, then the delimiter 45567787, then either a
     * total count or "bitti".
     */
    private void ProfilGoruntulenmeAl(final String basl, final String son){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/profilGoruntulenmeAl.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressbarr.setVisibility(View.INVISIBLE);
                gelenlerJson=response;

                // A reply without the delimiter has no count part, so it is handled as a failure:
                // the spinner is hidden and the error toast shown.
                String[] parcalar = response.split("45567787");
                if (parcalar.length < 2) {
                    prog.setVisibility(View.INVISIBLE);
                    displayToast(getText(R.string.noi).toString());
                    return;
                }
                String sonlardavarmi = parcalar[1];
                // A numeric tail refreshes the total. A tail that fails to parse leaves
                // gelenbolumsayi at 0, which turns paging off.
                if (!sonlardavarmi.equals("bitti")) {

                    gelenbolumsayi=0;

                    try{
                        gelenbolumsayi = Integer.parseInt(sonlardavarmi);
                    }catch(NumberFormatException nfe)
                    {
                        System.out.println("Could not parse " + nfe);
                    }

                    // bolme keeps its previous value when the total is 50 or less.
                    if(gelenbolumsayi>50){
                        bolme=gelenbolumsayi/50;
                    }
                }

                if (gelenlerJson != null){
                    // This exact reply means there are no entries, so the empty-list text is shown
                    // instead of parsing.
                    if(gelenlerJson.equals("NOMESSAGE45567787bitti"))
                    {
                        prog.setVisibility(View.INVISIBLE);
                        bildirim.setText(getText(R.string.goruntulenmeyok).toString());
                    }
                    else{
                        prog.setVisibility(View.INVISIBLE);

                        try {
                            JSONObject jsonObj = new JSONObject(gelenlerJson);

                            gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM_YORUM);
                            for (int i = 0; i < gelenyorumlar.length(); i++) {
                                JSONObject v = gelenyorumlar.getJSONObject(i);
                                goruntulenmeid = v.getString(TAG_ID);
                                isimGelenYorum = v.getString(TAG_KISI_ISIM_YORUM);

                                idgelen=v.getString(TAG_KISI_GELEN_ID);
                                saat = v.getString(TAG_KISI_SAAT);
                                tuy = v.getString(TAG_TUY);
                                oanki=v.getString(TAG_KISI_O_AN_KI);

                                // Entries whose sender id equals the signed-in user's id are never
                                // added.
                                if(!idgelen.equals(kisiid)){


                                    if(oanki.equals("1"))
                                    {
                                        // Each tier value builds the same row, differing only in
                                        // the string appended to R.string.one. The id is left
                                        // empty and Gizlilik is "1", which marks the row as
                                        // revealable through the rewarded ad.
                                        if(tuy.equals("0")){
                                            prepare_data_noti = new ProfilGoruntulenmeData();


                                            prepare_data_noti.setId(goruntulenmeid);

                                            prepare_data_noti.setIsim(getText(R.string.one).toString()+" "+getText(R.string.sairaday));

                                            prepare_data_noti.setYazi(getText(R.string.profilgoruntu).toString());

                                            prepare_data_noti.setSaat(saat);

                                            prepare_data_noti.setKisiid("");

                                            prepare_data_noti.setGizlilik("1");

                                            dataArray.add(prepare_data_noti);
                                            // The adapter is rebuilt and reattached after every
                                            // added row, not once per page.
                                            adapter = new ProfilGoruntulenmeArrayAdapter(ProfilGoruntulenme.this, dataArray);
                                            lvForNoti.setAdapter(adapter);

                                        }else if(tuy.equals("1")){
                                            prepare_data_noti = new ProfilGoruntulenmeData();


                                            prepare_data_noti.setId(goruntulenmeid);

                                            prepare_data_noti.setIsim(getText(R.string.one).toString()+" "+getText(R.string.sair));

                                            prepare_data_noti.setYazi(getText(R.string.profilgoruntu).toString());

                                            prepare_data_noti.setSaat(saat);

                                            prepare_data_noti.setKisiid("");

                                            prepare_data_noti.setGizlilik("1");

                                            dataArray.add(prepare_data_noti);
                                            adapter = new ProfilGoruntulenmeArrayAdapter(ProfilGoruntulenme.this, dataArray);
                                            lvForNoti.setAdapter(adapter);

                                        }else if(tuy.equals("2")){
                                            prepare_data_noti = new ProfilGoruntulenmeData();


                                            prepare_data_noti.setId(goruntulenmeid);

                                            prepare_data_noti.setIsim(getText(R.string.one).toString()+" "+getText(R.string.bronzsair));

                                            prepare_data_noti.setYazi(getText(R.string.profilgoruntu).toString());

                                            prepare_data_noti.setSaat(saat);

                                            prepare_data_noti.setKisiid("");

                                            prepare_data_noti.setGizlilik("1");

                                            dataArray.add(prepare_data_noti);
                                            adapter = new ProfilGoruntulenmeArrayAdapter(ProfilGoruntulenme.this, dataArray);
                                            lvForNoti.setAdapter(adapter);
                                        }else if(tuy.equals("3")){
                                            prepare_data_noti = new ProfilGoruntulenmeData();


                                            prepare_data_noti.setId(goruntulenmeid);

                                            prepare_data_noti.setIsim(getText(R.string.one).toString()+" "+getText(R.string.gumussair));

                                            prepare_data_noti.setYazi(getText(R.string.profilgoruntu).toString());

                                            prepare_data_noti.setSaat(saat);

                                            prepare_data_noti.setKisiid("");

                                            prepare_data_noti.setGizlilik("1");

                                            dataArray.add(prepare_data_noti);
                                            adapter = new ProfilGoruntulenmeArrayAdapter(ProfilGoruntulenme.this, dataArray);
                                            lvForNoti.setAdapter(adapter);
                                        }else if(tuy.equals("4")){
                                            prepare_data_noti = new ProfilGoruntulenmeData();


                                            prepare_data_noti.setId(goruntulenmeid);

                                            prepare_data_noti.setIsim(getText(R.string.one).toString()+" "+getText(R.string.altinsair));

                                            prepare_data_noti.setYazi(getText(R.string.profilgoruntu).toString());

                                            prepare_data_noti.setSaat(saat);

                                            prepare_data_noti.setKisiid("");

                                            prepare_data_noti.setGizlilik("1");

                                            dataArray.add(prepare_data_noti);
                                            adapter = new ProfilGoruntulenmeArrayAdapter(ProfilGoruntulenme.this, dataArray);
                                            lvForNoti.setAdapter(adapter);
                                        }else if(tuy.equals("18776432")){
                                            prepare_data_noti = new ProfilGoruntulenmeData();


                                            prepare_data_noti.setId(goruntulenmeid);

                                            prepare_data_noti.setIsim(getText(R.string.one).toString()+" "+getText(R.string.kristalsair));

                                            prepare_data_noti.setYazi(getText(R.string.profilgoruntu).toString());

                                            prepare_data_noti.setSaat(saat);

                                            prepare_data_noti.setKisiid("");

                                            prepare_data_noti.setGizlilik("1");

                                            dataArray.add(prepare_data_noti);
                                            adapter = new ProfilGoruntulenmeArrayAdapter(ProfilGoruntulenme.this, dataArray);
                                            lvForNoti.setAdapter(adapter);
                                        }
                                    }else{

                                        // Visible viewer: the real name and sender id are kept, so
                                        // the picture click can open the photo dialog.
                                        prepare_data_noti = new ProfilGoruntulenmeData();


                                        prepare_data_noti.setId(goruntulenmeid);

                                        prepare_data_noti.setIsim(isimGelenYorum+" ");

                                        prepare_data_noti.setYazi(getText(R.string.adligoruntuledi).toString());

                                        prepare_data_noti.setSaat(saat);

                                        prepare_data_noti.setKisiid(idgelen);

                                        prepare_data_noti.setGizlilik("0");

                                        dataArray.add(prepare_data_noti);
                                        adapter = new ProfilGoruntulenmeArrayAdapter(ProfilGoruntulenme.this, dataArray);
                                        lvForNoti.setAdapter(adapter);

                                    }


                                }

                            }

                            // setAdapter above moves the list back to the top, so this scrolls to
                            // the position recorded in preLast at the last bottom reach.
                            if (kacKerePaging != 0) {
                                lvForNoti.setSelectionFromTop(preLast, 0);
                            }

                        } catch (JSONException e) {
                            // A JSON error is only printed; rows added before it stay in the list.
                            e.printStackTrace();

                        }

                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbarr.setVisibility(View.INVISIBLE);
                prog.setVisibility(View.INVISIBLE);
                // Undo the paging step of this request so the next bottom reach asks for it again.
                if (!basl.equals("0")) {
                    // Example: for basl "100" (the final request in the 120 trace), the offset
                    // returns to 50 and the paging count to 2. The next bottom reach then repeats
                    // that final request.
                    baslangicForileri = Integer.parseInt(basl) - 50;
                    kacKerePaging--;
                    bitir = "0";
                    preLast = 0;
                }
                displayToast(getText(R.string.noi).toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form fields for the POST; basl and son are sent exactly as passed in.
                HashMap<String, String> map = new HashMap<String, String>();

                map.put("kisi_id", kisiid);
                map.put("baslangic", ""+basl);
                map.put("son", ""+son);

                map.put("token", usertoken);

                return map;
            }
        };
        // The request is added to the shared Volley queue held by MySingleton.
        MySingleton.getmInstance(com.telriza.telriza.telriza.ProfilGoruntulenme.this).addToRequestque(stringRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad lifecycle calls are forwarded only once an ad instance has been created by a reveal
        // tap.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }
        IronSource.onResume(this);

    }

    @Override
    protected void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Closes the wait dialog, then shows the ad straight away if it reports itself loaded.
        if(mdPick!=null){
            mdPick.dismiss();
        }
        if (mRewardedVideoAd.isLoaded()) {

            mRewardedVideoAd.show();

        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // After the reward, asks the server to reveal the viewer of row posForAc. The reply is the
        // name, then the delimiter 301010, then the id; a reply without the delimiter only shows
        // the error toast.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/profilGoruntulenmeUpdate.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String[] ayir = response.split("301010");
                if (ayir.length < 2) {
                    displayToast(getText(R.string.noi).toString());
                    return;
                }
                String isimgelen = ayir[0];
                String kisi_id_gelen = ayir[1];

                prepare_data_noti = new ProfilGoruntulenmeData();


                prepare_data_noti.setId(dataArray.get(posForAc).getId());

                prepare_data_noti.setIsim(isimgelen);

                prepare_data_noti.setYazi(getText(R.string.adligoruntuledi).toString());

                prepare_data_noti.setSaat(dataArray.get(posForAc).getSaat());

                prepare_data_noti.setKisiid(kisi_id_gelen);

                prepare_data_noti.setGizlilik("0");

                // Replaces the anonymous row in place with a visible one that keeps its id and
                // time, so its picture now opens the profile dialog.
                dataArray.set(posForAc,prepare_data_noti);
                adapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                displayToast(getText(R.string.noi).toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("kisi_id_telriza", kisiid);
                // Reads the row id at send time, so posForAc must still index the same row.
                map.put("id", dataArray.get(posForAc).getId());
                map.put("token", usertoken);
                return map;
            }
        };
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(ProfilGoruntulenme.this).addToRequestque(stringRequest);


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {


    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
    /**
     * Requests an ad for the given unit id; onRewardedVideoAdLoaded shows it once it arrives.
     */
    private void loadRewardedVideoAd() {

        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

}
