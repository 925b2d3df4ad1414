/*
 * Loads lists of people tied to a record and posts user actions on records to a PHP backend
 * through Volley, and shows a profile dialog for a chosen user. begenenlerAl, superLikesAl and
 * repoemlerAl POST the same three parameters. Each parses the "telrizaBegenenler" array into
 * BegenilerData rows, binds them to lvForBegeni and hides prog. The eight send methods are
 * fire-and-forget POSTs built from the same shared fields, and their responses are ignored. Volley
 * builds request parameters when it sends the request, so the shared fields must still hold the
 * intended values at that point. myFancyMethod opens a debounced dialog with a photo, navigation
 * buttons and a night-mode restyle.
 */
package com.telriza.telriza.telriza;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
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

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * Hidden when a list response is parsed successfully. On a parse failure or a network error it
     * stays as it was.
     */
    private ProgressBar prog;
    private String usertoken;
    /**
     * kisiid is sent as kisi_id_telriza by every request and compared against list rows and the
     * dialog target. kisiisim is sent only by the two repoem senders.
     */
    private String kisiid, kisiisim ;
    /**
     * Sent as toplam_begeni_icin_kisiidal by every send method, not by the three list loaders.
     */
    private String karsitarafidfortoplambegeniartir;
    /**
     * Sent as hangi_siir by the eight send methods.
     */
    private String sendBegeniHangiKayit;
    /**
     * Sent as hangi_siir by the three list loaders, kept apart from sendBegeniHangiKayit.
     */
    private String send_kayitid_for_begenenler_al;
    /**
     * Compared with "1" in myFancyMethod. It must be non-null whenever the dialog has a window,
     * because equals is called on it.
     */
    private String nightMode;

    /**
     * Scratch values overwritten on every parsed row, so after a loop they hold only the last row.
     */
    private String gelen_begenen_kisi_id, begenen_isim;
    /**
     * Shared by all three loaders, so whichever response is handled last overwrites the raw text
     * and the parsed array.
     */
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJsonForBegenenler = null;
    /**
     * Must be assigned before any loader response arrives, because every successful parse sets a
     * new adapter on it.
     */
    private ListView lvForBegeni;
    BegenilerData prepare_begeniler;
    /**
     * Replaced with a new list on every successful parse. The click listener reads it at click
     * time, so positions always match the adapter set alongside it.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Reassigned each time a dialog is built. It points at the photo view of the latest dialog
     * only.
     */
    private ImageViewRounded foto;
    /**
     * Static, so the half-second debounce is shared by every MainActivity instance, not kept per
     * screen.
     */
    public static long lastClickTime;
    /**
     * Holds the resolved alertbackground colour of the last dialog shown in night mode.
     */
    private int colorFromTheme;


    /**
     * Fetches the rows for send_kayitid_for_begenenles_al, shows them in lvForBegeni, and makes
     * each row open that user's profile. Of the three loaders, only this one registers a row click
     * listener.
     */
    private void begenenlerAl(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenenlerAlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                gelenlerJsonForBegenenler = response;

                if (gelenlerJsonForBegenenler != null){
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        // getJSONArray throws when the key is missing. The catch below then skips
                        // the rest, so the old adapter stays and prog stays visible.
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        // A fresh list per response keeps rows from a previous load from piling
                        // up. For example,
                        // {"telrizaBegenenler":[{"kisi_id_begenen":"7","kisi_isim_begenen":"x"}]}
                        // yields exactly one row with id "7".
                        dataArrayForBegeniler = new ArrayList<BegenilerData>();

                        for (int i =0; i < gelenkayitlarForBegenenler.length(); i++){

                            JSONObject jo = gelenkayitlarForBegenenler.getJSONObject(i);
                            // getString throws if either key is absent in any element, which
                            // aborts the whole parse, so no partial list is ever shown.
                            gelen_begenen_kisi_id = jo.getString("kisi_id_begenen");
                            begenen_isim = jo.getString("kisi_isim_begenen");

                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);

                            dataArrayForBegeniler.add(prepare_begeniler);

                        }
                        lvForBegeni.setAdapter(new BegenilerForAdapter(MainActivity.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);


                        // Registered on every successful response, each time replacing the
                        // previous listener. It stays on the view even after a later superLikesAl
                        // or repoemlerAl result replaces the rows.
                        lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opening one's own profile from the list is skipped
                                if (!kisiid.equals(dataArrayForBegeniler.get(position).getKisiidforfoto())) {
                                    // Records "main" under "profilgecis" before leaving. apply
                                    // writes in the background, unlike the commit used in
                                    // myFancyMethod.
                                    SharedPreferences nereden_geliyor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = nereden_geliyor.edit();
                                    editor.putString("profilgecis", "main");
                                    editor.apply();
                                    Intent git = new Intent(MainActivity.this, KisiProfilYeni.class);
                                    git.putExtra("kisi_id", dataArrayForBegeniler.get(position).getKisiidforfoto());
                                    git.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());
                                    startActivity(git);
                                    // Finishing means pressing back on the profile screen does not
                                    // return to this activity instance.
                                    finish();
                                }

                            }
                        });
                    }catch (JSONException e) {
                        // A malformed response is only logged. The list and progress bar keep
                        // their previous state.
                        e.printStackTrace();
                    }


                }

            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so the progress bar stays visible and the list is
            // unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Called by Volley when the body is built, so it reads kisiid,
                // send_kayitid_for_begenenler_al and usertoken as they are at send time.
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return  params;
            }
        };

        // No retry policy is set here, so Volley's default applies and a slow load may be sent
        // again.
        MySingleton.getmInstance(this).addToRequestque(x);


    }
    /**
     * Same request and parsing as begenenlerAl against another endpoint, but it adds no click
     * listener of its own. The response must still use the "telrizaBegenenler" key.
     */
    private void superLikesAl(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/superLikesAL.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Writes into the same shared response fields as the other loaders.
                gelenlerJsonForBegenenler = response;

                if (gelenlerJsonForBegenenler != null){
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        dataArrayForBegeniler = new ArrayList<BegenilerData>();

                        for (int i =0; i < gelenkayitlarForBegenenler.length(); i++){

                            JSONObject jo = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = jo.getString("kisi_id_begenen");
                            begenen_isim = jo.getString("kisi_isim_begenen");

                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);

                            dataArrayForBegeniler.add(prepare_begeniler);

                        }
                        // Replaces whatever adapter a previous loader set, so only the latest
                        // result is shown.
                        lvForBegeni.setAdapter(new BegenilerForAdapter(MainActivity.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return  params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(x);


    }

    /**
     * Third loader with identical parameters and parsing. Only the endpoint differs, and it
     * registers no click listener.
     */
    private void repoemlerAl(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/repoemlerAlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                gelenlerJsonForBegenenler = response;

                if (gelenlerJsonForBegenenler != null){
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        dataArrayForBegeniler = new ArrayList<BegenilerData>();

                        for (int i =0; i < gelenkayitlarForBegenenler.length(); i++){

                            JSONObject jo = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = jo.getString("kisi_id_begenen");
                            begenen_isim = jo.getString("kisi_isim_begenen");

                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);

                            dataArrayForBegeniler.add(prepare_begeniler);

                        }
                        // As in the other loaders, prog is hidden only after the adapter is bound.
                        lvForBegeni.setAdapter(new BegenilerForAdapter(MainActivity.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return  params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(x);


    }


    /**
     * Posts an action for sendBegeniHangiKayit and karsitarafidfortoplambegeniartir. The response
     * and any error are ignored, so the caller gets no confirmation.
     */
    private void sendSuperLikeSoz(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenSuperLikeSoz.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Same four parameters as sendSuperLike, sendBegeniSoz, sendBegeni, sendFavoriSoz
                // and sendFavori. Only the endpoint differs.
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return  params;
            }
        };

        // No timeout and no retries, so the action is sent only once
        x.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(x);


    }
    /**
     * Fire-and-forget POST with the shared four parameters. The outcome is never reported back to
     * the screen.
     */
    private void sendSuperLike(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenSuperLike.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return  params;
            }
        };

        // Same retry policy as the other send methods: initial timeout 0 and at most one retry.
        x.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(x);


    }
    /**
     * Fire-and-forget POST of the four shared parameters to its own endpoint.
     */
    private void sendBegeniSoz(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenGSoz.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return  params;
            }
        };

        x.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(x);


    }
    /**
     * Fire-and-forget POST of the four shared parameters. The response is discarded.
     */
    private void sendBegeni(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return  params;
            }
        };

        x.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(x);


    }

    /**
     * Like sendSuperLike but also sends repoemid and kisiisim. repoemid is final so the anonymous
     * request can read it later in getParams.
     */
    private void sendSuperLikeRepoem(final String repoemid){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenSuperLikerepoem.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                // repoemid comes from the argument, while the other values are read from the
                // fields at send time.
                params.put("repoemid",repoemid);
                params.put("isim",kisiisim);
                params.put("token",usertoken);
                return  params;
            }
        };

        x.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(x);


    }
    /**
     * Repoem counterpart of sendBegeni, adding repoemid and kisiisim to the shared four
     * parameters.
     */
    private void sendBegeniRepoem(final String repoemid){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenGrepoem.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("repoemid",repoemid);
                params.put("isim",kisiisim);
                params.put("token",usertoken);
                return  params;
            }
        };

        x.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(x);


    }
    /**
     * Fire-and-forget POST of the four shared parameters to the favoriEkleCikarGSoz endpoint.
     */
    private void sendFavoriSoz(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/favoriEkleCikarGSoz.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return  params;
            }
        };

        x.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(x);


    }
    /**
     * Same parameters as sendFavoriSoz, sent to the favoriEkleCikarG endpoint. The response is
     * ignored.
     */
    private void sendFavori(){
        StringRequest x = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/favoriEkleCikarG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return  params;
            }
        };

        x.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(x);


    }

    /**
     * Builds and shows a dialog with the photo of kisi_id_foto. It adds profile and gift buttons
     * for other users and always adds a close button. The view argument is not used.
     */
    public void myFancyMethod(View v, final String kisi_id_foto, final String kisi_isim) {
        // Runs before the debounce check, so even an ignored tap closes the keyboard.
        hideKeyboard(this);

        // Ignore repeated taps within half a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog supplies the container through setView.
        View kisiaktir = layoutInflater.inflate(R.layout.kisi_profil_alert, null);
        foto = (ImageViewRounded)kisiaktir.findViewById(R.id.imageView3);

        // The id is used both as folder and file name, so id "42" loads
        // telrizaProfilPhotos/42/42.jpg. Skipping the memory and network caches always fetches the
        // current photo. The image is cropped to 496 by 496 pixels, and eses shows while it loads.
        Picasso.with(MainActivity.this).load("https://www.verse-server.example/telriza/" + "telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto,
                new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        // Profile and gift buttons only appear for other users
        if (!kisi_id_foto.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // commit writes synchronously, so "main" is stored before the profile activity
                    // starts.
                    SharedPreferences.Editor cikisisaretle = getSharedPreferences("profilneredengeciliyor",Context.MODE_PRIVATE).edit();
                    cikisisaretle.putString("profilgecis","main");
                    cikisisaretle.commit();
                    Intent yonlendir = new Intent(MainActivity.this, KisiProfilYeni.class);
                    yonlendir.putExtra("kisi_id",kisi_id_foto);
                    yonlendir.putExtra("kisi_isim",kisi_isim);
                    startActivity(yonlendir);
                    finish();

                }
            });

            builder.setPositiveButton(getText(R.string.sendgift).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passes the target user under "kisigidenid". Finishing closes this screen, as
                    // the profile button does.
                    Intent yonlendir = new Intent(MainActivity.this, TelrizaStoreGifts.class);
                    yonlendir.putExtra("kisigidenid",kisi_id_foto);
                    startActivity(yonlendir);
                    finish();

                }
            });
        }

        // Dialog buttons dismiss the dialog after their listener, so the empty listener just
        // closes it.
        builder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        builder.setView(kisiaktir);

        android.app.AlertDialog alert = builder.create();

        // Buttons exist only once the dialog is shown, so the restyling below must come after
        // show.
        alert.show();


        if (alert.getWindow() != null && nightMode.equals("1")) {

            TypedValue typedValue4 = new TypedValue();
            Resources.Theme theme4 = this.getTheme();
            // Resolves the theme's alertbackground attribute, following references. data is then
            // used directly as the window colour.
            theme4.resolveAttribute(R.attr.alertbackground,typedValue4,true);
            colorFromTheme = typedValue4.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button customButton1;
            Button customButton2;
            Button customButton3;
            customButton1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            customButton2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            customButton3 = alert.getButton(DialogInterface.BUTTON_NEUTRAL);

            // On SDK levels below 20 the three button labels are black, and on 20 and above they
            // are white.
            if (Build.VERSION.SDK_INT < 20) {
                customButton1.setTextColor(Color.BLACK);
                customButton2.setTextColor(Color.BLACK);
                customButton3.setTextColor(Color.BLACK);
            } else {
                customButton1.setTextColor(Color.WHITE);
                customButton2.setTextColor(Color.WHITE);
                customButton3.setTextColor(Color.WHITE);

            }


        }


    }

}
