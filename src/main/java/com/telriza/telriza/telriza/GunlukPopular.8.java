package com.telriza.telriza.telriza;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
 * Activity that lists records, stops an item's video through onEnter, and posts likes and super
 * likes for records and repoems. Volley delivers every reply on the main thread, so the listeners
 * may touch views directly.
 */
public class GunlukPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    private String kisiid, kisiisim;
    private ProgressBar prog;
    private String gelen_begenen_kisi_id;
    private String begenen_isim, usertoken;
    private ListView lvForBegeni;
    private JSONArray gelenkayitlarForBegenenler = null;
    ArrayList<KayitlarDataY> dataArray;
    private String preventDublicateVideoPlay = "0";
    KayitlarDataY prepare_data;
    private String send_kayitid_for_begenenler_al, sendBegeniHangiKayit, karsitarafidfortoplambegeniartir;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    private String gelenlerJsonForBegenenler = null;
    private static KayitlarYForAdapter adapter;
    /**
     * Holds the index of the item whose video must be stopped, or 500 when there is none. Any
     * other value must be a valid index into dataArray when onEnter runs, or the get calls throw.
     */
    private int posForVideoStop = 500;
    private String pathGelen;
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * This is static, so the 1000 ms window in onEnter is shared by every instance of this
     * activity rather than kept per screen.
     */
    public static long lastClickTime;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items lets the options menu show, but it stays empty.
        return true;
    }

    public void onExit(int position) {

    }

    /**
     * Repeated calls for positions above 4 are dropped when they come less than 1000 ms after the
     * last accepted one. Positions 0 to 4 skip the check and never move lastClickTime. For
     * example, if a call is accepted at 10000 ms, one at 10600 returns early and one at 11000 goes
     * through.
     */
    public void onEnter(int position) {
        if (position > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        // 500 marks that no item's video is waiting to be stopped
        if (posForVideoStop != 500) {
            preventDublicateVideoPlay = "0";
            // The item is replaced with a fresh copy rather than edited in place. Every field is
            // carried over and only VideoizleniyorMu becomes "durdur". A field added to
            // KayitlarDataY but not copied here comes back at its default after a stop.
            prepare_data = new KayitlarDataY();

            prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
            prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
            prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
            prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
            prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
            prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
            prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
            prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
            prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());

            prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
            prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
            prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());

            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());

            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());

            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());

            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());

            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());

            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());

            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());

            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());

            // The copy must be in the list before notifyDataSetChanged so the redraw shows the
            // stopped state. Resetting to 500 afterwards keeps the next onEnter from stopping the
            // same item again.
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            posForVideoStop = 500;
        }
    }

    ///////////////////////////////////REPOEMLER AL BEGENENLER/////////////////////////////////
    private void repoemlerAl() {
        // Method 1 is Volley's POST. This request and superLikesAl write the same fields and the
        // same ListView, so when both are in flight the reply that arrives last decides what the
        // list shows.
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/repoemlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObj.getJSONArray("telrizaBegenenler");
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                // A missing "kisi_id_begenen" or "kisi_isim_begenen" in any entry
                                // throws JSONException. That drops the whole list and leaves the
                                // progress bar showing.
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject e = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = e.getString("kisi_id_begenen");
                                    begenen_isim = e.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                // A new adapter replaces the previous list rather than appending
                                // to it. An empty array gives an empty list.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(GunlukPopular.this, dataArrayForBegeniler));
                                // The progress bar is hidden only after a successful parse; on a
                                // network error or bad JSON it stays visible.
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
            // Volley calls getParams only when it builds the request body on its own thread. The
            // fields read here are therefore taken at send time, not when the request was queued,
            // so they must be set before queueing and left unchanged until it goes out.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);


                return params;
            }
        };
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////REPOEMLER AL BEGENENLER/////////////////////////////////

    ///////////////////////////////////REPOEM BEGENDIM TOPLAM BEGENI EKLE/////////////////////////////////
    private void sendBegeniRepoem(final String repoemid) {
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/BegenGrepoem.php",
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
            // As in repoemlerAl, every field here, including repoemid and kisiisim, is read when
            // Volley sends the request.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("repoemid", repoemid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);

                return params;
            }
        };
        // A timeout of 0 puts no time limit on the connection. One retry is allowed with no
        // backoff, so the same like can reach the server up to twice.
        strreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////REPOEM BEGENDIM TOPLAM BEGENI EKLE/////////////////////////////////


    ///////////////////////////////////REWARDED VIDEO SUPERLIKE/////////////////////////////////
    private void loadRewardedVideoAdSuperLike() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build()); //super like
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
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
    ///////////////////////////////////REWARDED VIDEO SUPERLIKE/////////////////////////////////


    ///////////////////////////////////REPOEM SUPERLIKE ADD/////////////////////////////////
    private void sendSuperLikeRepoem(final String repoemid) {
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/BegenSuperLikerepoem.php",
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("repoemid", repoemid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);

                return params;
            }
        };
        // Same retry policy as sendBegeniRepoem: no timeout and at most one resend with the same
        // parameters.
        strreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////REPOEM SUPERLIKE ADD/////////////////////////////////


    ///////////////////////////////////SÖZ SUPERLIKE ADD/////////////////////////////////
    private void sendSuperLikeSoz() {
        // Unlike the repoem variants, this sends no repoemid or isim; the record is identified
        // only by sendBegeniHangiKayit.
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/BegenSuperLikeSoz.php",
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;
            }
        };
        // Same retry policy: no timeout and at most one resend.
        strreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////SÖZ SUPERLIKE ADD/////////////////////////////////


    ///////////////////////////////////SUPERLIKE ADD/////////////////////////////////
    private void sendSuperLike() {
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/BegenSuperLike.php",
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;
            }
        };
        // Same retry policy: no timeout and at most one resend.
        strreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////SUPERLIKE ADD/////////////////////////////////


    ///////////////////////////////////SUPERLIKE BEGENENLERI AL/////////////////////////////////
    private void superLikesAl() {
        // Posts to a different endpoint than repoemlerAl but parses the same "telrizaBegenenler"
        // shape into the same list, so replies from both are shown the same way.
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/superLikesAL.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObj.getJSONArray("telrizaBegenenler");
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject e = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = e.getString("kisi_id_begenen");
                                    begenen_isim = e.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                lvForBegeni.setAdapter(new BegenilerForAdapter(GunlukPopular.this, dataArrayForBegeniler));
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////SUPERLIKE BEGENENLERI AL/////////////////////////////////



    public class Download extends AsyncTask<Void, Void, String> {

        Context context;
        String url;

        public Download(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                URL surl = new URL(url);
                HttpURLConnection c = (HttpURLConnection) surl.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                // The file name is the last non-empty segment of the URL path, and the query
                // string is not part of getPath. For example, "/a/poem.mp3?x=1" saves as
                // "poem.mp3" and "/a/b/" saves as "b".
                String[] paths = surl.getPath().split("/");
                String name = paths[paths.length - 1];

                c.getContentLength();

                // mkdirs returns false when the folder already exists, which is expected on later
                // runs. A real failure shows up as an IOException from FileOutputStream.
                String PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file1 = new File(PATH);
                file1.mkdirs();
                File f = new File(file1, name);
                // This is set before any bytes are read, so pathGelen names the file even when the
                // download stops partway. It is written from the background thread.
                pathGelen=f.getAbsolutePath();
                // An existing file with the same name is overwritten, not appended to.
                FileOutputStream fos = new FileOutputStream(f);
                InputStream is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1;
                // read returns up to 1024 bytes, or -1 at end of stream. Only len1 bytes are
                // written, so a short final chunk carries no leftover buffer data.
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }

                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "done";
        }


    }

}
