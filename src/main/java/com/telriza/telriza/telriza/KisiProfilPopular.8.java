package com.telriza.telriza.telriza;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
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
 * Activity that fills lvForBegeni from the server and posts like requests. Every call goes through
 * the queue from MySingleton, and Volley delivers its callbacks on the main thread, so the
 * listeners can update lvForBegeni and prog directly.
 */
public class KisiProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * These fields are read when a request is sent, not when it is built. They must be set before
     * the call, and changing them later also affects requests still waiting in the queue.
     */
    private String kisiid,kisiisim,usertoken,send_kayitid_for_begenenler_al,gelen_begenen_kisi_id,begenen_isim,sendBegeniHangiKayit,karsitarafidfortoplambegeniartir,pathGelen;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private ListView lvForBegeni;
    private ProgressBar prog;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJsonForBegenenler = null;
    BegenilerData prepare_begeniler;
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Posts the current ids and token. It replaces the list with the people in the reply's
     * "telrizaBegenenler" array.
     */
    private void repoemlerAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/repoemlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // This method and superLikesAl share these fields and the list view. When
                        // both are in flight, the reply that arrives last decides what is shown.
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                                // A fresh list is built each time, so a reply replaces the shown
                                // rows instead of adding to them. An empty array shows an empty
                                // list and still hides the progress bar.
                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject get = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = get.getString("kisi_id_begenen");
                                    begenen_isim = get.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                BegenilerForAdapter begenilerForAdapter = new BegenilerForAdapter(KisiProfilPopular.this,dataArrayForBegeniler);
                                lvForBegeni.setAdapter(begenilerForAdapter);
                                // Reached only after every entry has parsed. A body without the
                                // array, or with an entry missing either key, leaves the progress
                                // bar showing and the earlier adapter in place.
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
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

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                // Volley cannot form-encode a null value, so kisiid,
                // send_kayitid_for_begenenler_al and usertoken must all be set before the request
                // goes out.
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);

                //returning parameters
                return params;
            }
        };

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }


    /**
     * Posts a like for repoemid. All other values come from the fields at send time, and the reply
     * body is not read.
     */
    private void sendBegeniRepoem(final String repoemid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/BegenGrepoem.php",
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

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                // sendBegeniHangiKayit and karsitarafidfortoplambegeniartir must be non-null when
                // this runs, for the same encoding reason as in repoemlerAl.
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("repoemid", repoemid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);

                //returning parameters
                return params;
            }
        };
        // The zero initial timeout is passed to the HTTP stack as its socket timeout, and
        // HttpURLConnection treats zero as no limit. A slow server is waited on rather than timed
        // out and sent the same like again. The read-only requests keep Volley's default policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy. DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void onExit(int action) {

    }

    /**
     * mRewardedVideoAd must already be non-null when this is called.
     */
    private void loadRewardedVideoAdSuperLike() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());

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
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * Uses the same parsing and the same shared fields as repoemlerAl, against a different
     * endpoint, so the notes there apply here too.
     */
    private void superLikesAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/superLikesAL.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject get = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = get.getString("kisi_id_begenen");
                                    begenen_isim = get.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                BegenilerForAdapter begenilerForAdapter = new BegenilerForAdapter(KisiProfilPopular.this,dataArrayForBegeniler);
                                lvForBegeni.setAdapter(begenilerForAdapter);
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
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

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);

                //returning parameters
                return params;
            }
        };

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Sends the same parameter set as sendSuperLike, but to a different endpoint. The reply is
     * ignored.
     */
    private void sendSuperLikeSoz() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/BegenSuperLikeSoz.php",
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

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);

                //returning parameters
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy. DEFAULT_BACKOFF_MULT));

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    private void sendSuperLike() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/BegenSuperLike.php",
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

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);

                //returning parameters
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy. DEFAULT_BACKOFF_MULT));

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Sends the same parameters as sendBegeniRepoem, but to the super-like endpoint.
     */
    private void sendSuperLikeRepoem(final String repoemid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/BegenSuperLikerepoem.php",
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

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("repoemid",repoemid);
                params.put("isim",kisiisim);
                params.put("token",usertoken);

                //returning parameters
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy. DEFAULT_BACKOFF_MULT));

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * As an inner class it writes pathGelen of the enclosing activity, and it keeps that activity
     * referenced until the task finishes.
     */
    public class Download extends AsyncTask<Void, Void, String> {
        Context context;
        String url;
        public Download(Context context, String url)
        {
            this.context=context;
            this.url=url;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try{
                URL url2=new URL(url);
                HttpURLConnection c=(HttpURLConnection)url2.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                // the file keeps the last segment of the URL path as its name
                String urlexample = url2.getPath();
                String[] parts= urlexample.split("/");
                // For a path of "/telriza/a/b.mp3" the parts end in "b.mp3". Because split drops
                // trailing empty strings, "/x/y/" gives "y". An existing file of the same name in
                // the folder is overwritten.
                String filename=parts[parts.length-1];

                c.getContentLength();

                // Files go to a "DownLoad" folder at the external storage root. mkdirs creates it
                // when missing, and its result is not checked.
                String PATH= Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file=new File(PATH);
                file.mkdirs();
                File outputFile=new File(file,filename);
                // Set before any byte is copied, so it names the file even when the copy later
                // fails. It is written from the background thread.
                pathGelen=outputFile.getAbsolutePath();
                FileOutputStream fos=new FileOutputStream(outputFile);
                InputStream is=c.getInputStream();
                byte[] buffer=new byte[1024];
                int len1=0;
                // Copies up to 1024 bytes at a time until read reports the end of the stream with
                // -1.
                while((len1=is.read(buffer))!=-1){
                    fos.write(buffer,0,len1);
                }
                fos.close();
                is.close();
            }
            catch(IOException e){
                e.printStackTrace();
            }


            // The result is "done" whether or not the download succeeded.
            return "done";
        }

    }


}
