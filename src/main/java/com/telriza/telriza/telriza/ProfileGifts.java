/*
 * Shows a list of gifts for the user id kept in shared preferences, loading it from a server in
 * blocks of 50 and letting a row be sent to a second endpoint. onCreate reads the id and token and
 * asks ProfileGiftsAl for the first block. That response holds a JSON array plus a total count
 * after a separator. Each entry with a known gift id becomes a NotiDataYeni row titled from a
 * string resource. The scroll listener watches for the bottom of the list and uses the shared
 * counters kacKerePaging, bolme, baslangicForileri, bitir and preLast to ask for further blocks,
 * and the error listener rolls those counters back. Tapping a row's control calls kullan and
 * removes the row at once.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own item click handler; onCreate registers it on the list.
 */
public class ProfileGifts extends AppCompatActivity implements AdapterView.OnItemClickListener  {

    /**
     * Shown by onScroll when a further block is requested, and hidden again by every response and
     * every error.
     */
    private ProgressBar progressbarr;
    private TextView bildirim;
    private boolean isConnected;
    private ImageViewRounded foto;


    /**
     * JSON keys; the parser reads the array under TAG_ANAKISIM_YORUM and, from each element, the
     * values under TAG_KISI_SAAT and TAG_KISI_HEDIYE_ID.
     */
    private static final String TAG_KISI_ISIM_YORUM = "isim";
    private static final String TAG_KISI_HEDIYE_ID = "hediyeid";
    private static final String TAG_KISI_SAAT = "saat";
    private static final String TAG_KISI_HANGI_SIIR = "hangi_siir";
    private static final String TAG_KISI_BASLIK = "baslik";
    private static final String TAG_KISI_YORUM = "yorum";
    private static final String TAG_KISI_BEGENI_MI = "begeniMi";
    private static final String TAG_KISI_GELEN_ID = "idgelen";
    private static final String TAG_ANAKISIM_YORUM = "telrizaBegenenler";

    /**
     * Visible from onCreate until the first response or error arrives.
     */
    private ProgressBar prog;

    /**
     * Backing list of the adapter. Blocks append to it and onItemClick removes from it, so a row's
     * list position is its index here.
     */
    ArrayList<NotiDataYeni> dataArray;

    private ListView lvForNoti;

    /**
     * Rebuilt for each parsed entry and set on the list again; onItemClick notifies whichever
     * instance is current.
     */
    private ProfileGiftsArrayAdapter adapter;
    NotiDataYeni prepare_data_noti;
    private NotiData coment;

    private String nightMode;

    private String baslik, yorum, ingmi, isim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Night mode is stored as the string "1"; any other value, including the "0" default,
        // keeps the normal theme.
        SharedPreferences mPref5 = getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode = mPref5.getString("nightmode","0");
        if (nightMode.equals("1"))
        {
            // Set before super.onCreate and setContentView so the layout inflates with the night
            // theme.
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.gifts_main);
        PrismojiManager.install(new PrismojiOneProvider());

        final Telriza telriza = (Telriza) getApplication();

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Dismisses the notification posted under id 2 when this screen opens.
        mNotificationManager.cancel(2);

        final SharedPreferences mPref4 = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = mPref4.getString("isim", "");



        dataArray = new ArrayList<NotiDataYeni>();






        lvForNoti = findViewById(R.id.lvforbildirim);
        progressbarr = findViewById(R.id.progressbar);
        // Hidden at start; only onScroll shows it, when a further block is requested.
        progressbarr.setVisibility(View.INVISIBLE);




        lvForNoti.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (lvForNoti.getId() == R.id.lvforbildirim){

                    // One past the last visible index; it equals totalItemCount when the last row
                    // is on screen.
                    final int lastItem = firstVisibleItem + visibleItemCount;

                    // Paging only happens when the server reported more than 50 gifts; otherwise
                    // the first block holds them all and only preLast is tracked.
                    if(gelenbolumsayi > 50) {

                        if (lastItem == totalItemCount) {
                            if (preLast != lastItem) { //to avoid multiple calls for last item

                                progressbarr.setVisibility(View.VISIBLE);

                                // Remembering this row count stops the same bottom reach from
                                // queuing a second request; the error listener resets it to 0 so
                                // the same bottom can ask again.
                                preLast = lastItem;


                                // Nothing is requested when the counters reached bolme and the
                                // start already equals the total.
                                if (kacKerePaging == bolme && baslangicForileri == gelenbolumsayi) {
                                    //do nothing



                                } else if (kacKerePaging == bolme && baslangicForileri != gelenbolumsayi) {

                                    // Final block: with a total of 130, bolme is 2, and on the
                                    // second bottom reach baslangicForileri is 50, so this asks
                                    // for start "100" and passes the total "130" as son.
                                    String bas = Integer.toString(baslangicForileri + 50);
                                    String son = Integer.toString(gelenbolumsayi);

                                    ProfileGiftsAl(bas, son);

                                    // Marks that the last block was requested, so later bottom
                                    // reaches request nothing.
                                    bitir = "1";


                                } else {

                                    // After the final block only the spinner shown above is hidden
                                    // again.
                                    if (bitir.equals("1")) {


                                        progressbarr.setVisibility(View.INVISIBLE);


                                    } else {
                                        // Regular block: on the first bottom reach with a total of
                                        // 130, kacKerePaging is 1 and bolme 2, so the start moves
                                        // from 0 to 50 and 50 rows are asked for.
                                        baslangicForileri = baslangicForileri + 50;
                                        sonForileri = 50;

                                        String bas = Integer.toString(baslangicForileri);
                                        String son = Integer.toString(sonForileri);
                                        ProfileGiftsAl(bas, son);
                                    }

                                }


                                // Incremented after every handled bottom reach, including those
                                // that send nothing; a failed request decrements it again.
                                kacKerePaging++;


                            }
                        }
                    }
                    else
                    {
                        // With 50 or fewer gifts the bottom reach only updates preLast and never
                        // sends a request.
                        if (lastItem == totalItemCount) {
                            if (preLast != lastItem) { //to avoid multiple calls for last item

                                preLast = lastItem;

                            }}
                    }

                }
            }
        });



        prog = findViewById(R.id.progressBar2);
        prog.setVisibility(View.VISIBLE);

        bildirim = findViewById(R.id.bildirim);

        // Both kisiid and usertoken are sent with every request; a missing preference yields an
        // empty string.
        SharedPreferences mPref55 = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = mPref55.getString("poemiano", "");
        SharedPreferences mPref9 = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = mPref9.getString("usertoken", "");

        CharSequence ingdil = getText(R.string.ingmikontrol);
        // Language flag taken from a string resource: "tr" when the resource reads "tr", otherwise
        // "ing".
        if ((ingdil.equals("tr"))){ingmi="tr";} else {ingmi="ing";}

        lvForNoti.setClickable(true);
        // Row taps arrive in onItemClick of this activity.
        lvForNoti.setOnItemClickListener(this);


        setTitle(getText(R.string.hediyeler).toString());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);





        // First block: start 0, 50 rows. The response also sets gelenbolumsayi and bolme, which
        // onScroll needs.
        ProfileGiftsAl("0", "50");



        }

    @Override
    public void onBackPressed() {

        // The default back handling runs first, then ProfilDeneme is started explicitly and this
        // activity is finished.
        super.onBackPressed();
        final Intent ii = new Intent();
        ii.setClass(ProfileGifts.this, ProfilDeneme.class);
        startActivity(ii);
        finish();



    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation does the same as back: it opens ProfilDeneme and finishes this screen.
        final Intent ii = new Intent();
        ii.setClass(ProfileGifts.this, ProfilDeneme.class);
        startActivity(ii);
        finish();

        return false;
    }

    private void displayToast(String ss) {
        // Long toast centred on screen; used for the load error message.
        Toast toast = Toast.makeText(getBaseContext(), ss, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    public static long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The clicked row's view id decides whether the tap counts as use of the gift.
        long view2 = view.getId();


        // Stored in a field; kullan does not read it, only the removal below does.
        forsil = position;



        // Only a view with the textView83 id triggers the request and removal; other taps do
        // nothing.
        if(view2 == R.id.textView83) {

            // hangisiir holds the gift id, because the parser stores hediyeid through
            // setHangisiir.
            String hangisiir = dataArray.get(position).getHangisiir();
            String saat = dataArray.get(forsil).getSaat();

            kullan(hangisiir, saat);


            // The row is dropped before the server replies; kullan ignores both reply and error,
            // so a failed request still leaves the row gone until the list is loaded again.
            dataArray.remove(forsil);
            adapter.notifyDataSetChanged();
        // When the last row is removed, the empty-list message is shown in place of the rows.
        if (dataArray.size() == 0)
        {
            bildirim.setText(((getText(R.string.henuzhediyeyok)).toString()));

        }




}



}

    /**
     * Falls back to a fresh View when nothing has focus, so there is always a view to take a
     * window token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * kisiid and usertoken come from preferences in onCreate; saat and hediyeid are overwritten by
     * each parsed entry.
     */
    private String kisiid, kisiisim, usertoken, saat, hediyeid;

    /**
     * Raw text of the latest list response, separator and count included.
     */
    private String gelenlerJson;
    private JSONArray gelenyorumlar = null;
    /**
     * "1" once the final partial block was requested; reset to "0" when a request fails.
     */
    private String bitir = "0";

    /**
     * Bottom reaches handled so far, starting at 1; compared with bolme to find the final block.
     */
    private int kacKerePaging = 1;
    /**
     * Start offset of the latest regular block; the final block asks from this value plus 50.
     */
    private int baslangicForileri = 0;

    /**
     * Row count at the last bottom reach; also the row scrolled to the top after each block loads.
     */
    private int preLast;


    /**
     * Row count sent with a regular block, always 50 once set.
     */
    private int sonForileri = 0;
    /**
     * Total divided by 50 with integer division, e.g. 130 gives 2; only set when the total exceeds
     * 50.
     */
    private int bolme;
    /**
     * Total gift count from the latest response; 0 until one arrives or when the count does not
     * parse.
     */
    private int gelenbolumsayi = 0;

    /**
     * Posts the owner id, gift id, time and token to the gift-use endpoint; the listeners are
     * empty, so the outcome never reaches the screen.
     */
    private void kullan(String hediyeid, String saatgiden) {


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/hediyekullanG.php",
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

                params.put("kisi_id_telriza", kisiid);
                params.put("hediyeid", hediyeid);
                params.put("saat", saatgiden);
                params.put("token", usertoken);

                return params;
            }
        };
        // Initial timeout of 0 ms with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Queued on the shared request queue held by MySingleton.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }


    /**
     * Position of the last clicked row, set in onItemClick.
     */
    private int forsil;


    /**
     * Sets isConnected to true only when an active network exists and is connected or connecting.
     */
    private void Connected() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    private String begenimi, idgelen, yorumGelen, begenimiyorummu, kayitid, isimGelenYorum;

     private String hediyeisim, hangiSiir;
   /**
    * Fetches one block of gifts from baslangic; son is sent as given, either a row count or the
    * total. On success it updates the totals, appends rows and restores the scroll position; on
    * failure it undoes the paging step.
    */
   private void ProfileGiftsAl(final String baslangic, final String son){
       StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/ProfileGiftsPagingG.php",
               new Response.Listener<String>() {
                   @Override
                   public void onResponse(String response) {

                     // Hidden first, so the spinner goes away even when the response carries no
                     // usable rows.
                     progressbarr.setVisibility(View.INVISIBLE);


                       gelenlerJson = response;

                       // the total gift count follows the separator, or "bitti" when there is none
                       String[] texts = response.split("45567787");
                       String toplamsayi = texts.length > 1 ? texts[1] : "bitti";

                       // A response without the separator leaves gelenbolumsayi and bolme as they
                       // were.
                       if (!(toplamsayi.equals("bitti"))){

                           // Cleared before parsing, so a count that does not parse stays 0 and
                           // onScroll treats the list as a single block.
                           gelenbolumsayi = 0;

                           try {
                               gelenbolumsayi = Integer.parseInt(toplamsayi);
                           } catch (NumberFormatException nfe) {
                               System.out.println("Could not parse " + nfe);

                           }

                           if (gelenbolumsayi > 50)
                           {

                               // With 50 or fewer gifts bolme keeps its previous value, 0 at
                               // first; onScroll never reads it then, since it checks
                               // gelenbolumsayi first.
                               bolme = (gelenbolumsayi / 50);

                           }

                       }



                       if (null != gelenlerJson) {

                           // This exact reply means there are no gifts: the spinner is hidden and
                           // the empty message shown.
                           if (gelenlerJson.equals("NOMESSAGE45567787bitti")) {

                               prog.setVisibility(View.INVISIBLE);
                               bildirim.setText(((getText(R.string.henuzhediyeyok)).toString()));

                           }
                           else {
                               prog.setVisibility(View.INVISIBLE);

                               // On a JSON error the stack trace is printed and rows appended
                               // before the failing entry stay in the list.
                               try {
                                   JSONObject jsonObj = new JSONObject(gelenlerJson);

                                   gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM_YORUM);

                                   // Entries are kept in server order; one whose id matches none
                                   // of the fourteen branches below is skipped without a row.
                                   for (int i = 0; i < gelenyorumlar.length(); i++) {
                                       final JSONObject x = gelenyorumlar.getJSONObject(i);
                                       saat = x.getString(TAG_KISI_SAAT);
                                       hediyeid = x.getString(TAG_KISI_HEDIYE_ID);



                                       // Each branch differs only in the title resource; all store
                                       // the time and the gift id and then rebuild the adapter, so
                                       // after the loop the list shows the whole dataArray.
                                       if (hediyeid.equals("9842993"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.gul)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("7639224"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.papatya)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("9922765"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.yonca)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("6622983"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.ciceklicerceve)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("7676452"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.heart)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("4346323"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.kupa)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("3437754"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.turkbayragi)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("8371662"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.caybaslik)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("7199264"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.kahvebaslik)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("6619288"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.nazarbaslik)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("2214452"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.yuzukbaslik)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("5546621"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.elmasbaslik)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       } else if (hediyeid.equals("366125"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.caybardakbaslik)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       }else if (hediyeid.equals("2114553"))
                                       {
                                           prepare_data_noti = new NotiDataYeni();

                                           prepare_data_noti.setBaslik((((getText(R.string.noelbababaslik)).toString())));
                                           prepare_data_noti.setSaat(saat);
                                           prepare_data_noti.setHangisiir(hediyeid);
                                           dataArray.add(prepare_data_noti);
                                           adapter = new ProfileGiftsArrayAdapter(ProfileGifts.this, dataArray);
                                           lvForNoti.setAdapter(adapter);
                                       }


                                   }





                                   // Setting a new adapter resets the list position, so the list
                                   // is moved back to row preLast. With preLast at 50 after the
                                   // second block, row 50, the first new one, sits at the top.
                                   if (kacKerePaging != 0) {
                                       lvForNoti.setSelectionFromTop(preLast, 0);
                                   }

                               } catch (JSONException e) {
                                   // A failed parse leaves the counters as the success path set
                                   // them; no retry is scheduled.
                                   e.printStackTrace();
                               }
                           }
                       }
                   }
               },
               new Response.ErrorListener() {
                   @Override
                   public void onErrorResponse(VolleyError error) {
                       // Both spinners are hidden, since the failure may be the first load or a
                       // later block.
                       progressbarr.setVisibility(View.INVISIBLE);
                       prog.setVisibility(View.INVISIBLE);
                       // Undo the paging step of this request so the next bottom reach asks for it again.
                       if (!baslangic.equals("0")) {
                           // Worked undo: a failed regular block from "100" sets baslangicForileri
                           // back to 50, its value before the step. For the final block, which
                           // asked from baslangicForileri plus 50, this gives the unchanged value.
                           // The first block, start "0", is not undone.
                           baslangicForileri = Integer.parseInt(baslangic) - 50;
                           kacKerePaging--;
                           bitir = "0";
                           preLast = 0;
                       }
                       // A long centred toast shows the noi error text for every failed load.
                       displayToast(getText(R.string.noi).toString());
                   }
               }) {
           @Override
           protected Map<String, String> getParams() throws AuthFailureError {
               Map<String, String> params = new HashMap<String, String>();
               // kisi_id names the profile; baslangic and son give the start offset and the row
               // count or total.
               params.put("kisi_id", kisiid);
               params.put("baslangic", baslangic+"");
               params.put("son", son+"");
               params.put("token", usertoken);



               return params;
           }
       };




       // Runs on the shared MySingleton queue; both listeners run later on the main thread and
       // change the same fields onScroll uses.
       MySingleton.getmInstance(ProfileGifts.this).addToRequestque(stringRequest);

   }





}
