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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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

public class ProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    private String kisiid, kisiisim, send_kayitid_for_begenenler_al, gelen_begenen_kisi_id, begenen_isim, sikayetKarsi, usertoken, pathGelen;
    private String sendBegeniHangiKayit, karsitarafidfortoplambegeniartir;
    private JSONArray gelenkayitlarForBegenenler = null;
    private ListView lvForBegeni;
    private ProgressBar prog;
    BegenilerData prepare_begeniler;
    private String preventDublicateVideoPlay = "0";
    private String gelenlerJsonForBegenenler = null;
    private int posForVideoStop = 500;
    KayitlarDataY prepare_data;
    private static KayitlarYForAdapter adapter;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    ArrayList<KayitlarDataY> dataArray;
    public static long lastClickTime;
    private RewardedVideoAd mRewardedVideoAd;

    public void onEnter(int dk) {
        // Only calls with dk above 4 are debounced. lastClickTime is static, so a call within 1000
        // ms of the last accepted one is dropped, even if that one came from another instance of
        // this screen.
        if (dk > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }
        // 500 is the marker for "no row is playing a video", so any other value must be a valid
        // index into dataArray. onEnter turns that row's video off and then restores the marker.
        if(posForVideoStop!= 500) {
            // Clearing this flag lets the next play request start a video again.
            preventDublicateVideoPlay = "0";
            // A fresh item is built from every field of the playing row, rather than editing that
            // row in place. Any new field added to KayitlarDataY must also be copied here, or it
            // comes back empty after a stop.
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
            // This is the only field not copied from the old row: it marks the video as stopped.
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
            //repoem
            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
            //star
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            //yarışma şiiri
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            //hikaye
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            //feel state
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
            // Replacing the row and then notifying the shared static adapter redraws that row with
            // its video stopped.
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            posForVideoStop = 500;
        }
    }

    public void onExit(int dk) {

    }

    /**
     * This posts a like for a repoem. The response and any error are ignored, so the screen is not
     * told whether it worked.
     */
    private void sendBegeniRepoem(final String repoAktifId) {
        String sendUrlForBegeni= "https://www.app.example/telriza/BegenGrepoem.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, sendUrlForBegeni, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String,String> paramsForBegeni=new HashMap<String, String>();
                paramsForBegeni.put("kisi_id_telriza",kisiid);
                paramsForBegeni.put("hangi_siir",sendBegeniHangiKayit);
                paramsForBegeni.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                paramsForBegeni.put("repoemid",repoAktifId);
                paramsForBegeni.put("isim",kisiisim);
                paramsForBegeni.put("token",usertoken);
                return paramsForBegeni;
            }
        };
        // A timeout of 0 is passed through to the connection, where 0 means no time limit. Because
        // the backoff multiplier is 1, the retry also waits without limit.
        int socketTimeout = 0;
        // One retry is allowed, so the same request can reach the server twice.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    private void repoemlerAl() {
        String send_url_for_begenenler_al ="https://www.app.example/telriza/repoemlerAlG.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, send_url_for_begenenler_al, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // repoemlerAl and superLikesAl write the same fields and the same list view.
                // Whichever response arrives last is the one shown.
                gelenlerJsonForBegenenler= response;
                if(gelenlerJsonForBegenenler !=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        // The reply must be an object with a "telrizaBegenenler" array. Each entry
                        // needs "kisi_id_begenen" and "kisi_isim_begenen". A missing key throws
                        // JSONException, so the list is not set and the progress bar stays
                        // visible. An empty array still sets an empty list and hides the bar.
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        dataArrayForBegeniler = new ArrayList<>();
                        for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                            JSONObject JO = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = JO.getString("kisi_id_begenen");
                            begenen_isim = JO.getString("kisi_isim_begenen");
                            prepare_begeniler = new BegenilerData();
                            //datayi hazirla
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);
                            dataArrayForBegeniler.add(prepare_begeniler);
                        }
                        lvForBegeni.setAdapter(new BegenilerForAdapter(ProfilPopular.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);
                    } catch (JSONException e) {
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
                Map<String, String> paramsForBegeninler=new HashMap<String, String>();
                paramsForBegeninler.put("kisi_id_telriza",kisiid);
                paramsForBegeninler.put("hangi_siir",send_kayitid_for_begenenler_al);
                paramsForBegeninler.put("token",usertoken);

                return paramsForBegeninler;
            }
        };
        // No retry policy is set here, so the Volley default applies.
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    private void kayitsil() {
        String sikayeturl= "https://www.app.example/telriza/SiirsilGER.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, sikayeturl, new Response.Listener<String>() {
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
                Map<String,String> paramsForsikayet=new HashMap<String, String>();
                // The record id to delete is taken from sikayetKarsi, which must be set before
                // this call.
                paramsForsikayet.put("hangi_siir",sikayetKarsi);
                paramsForsikayet.put("kisi_id",kisiid);
                paramsForsikayet.put("token",usertoken);
                return paramsForsikayet;
            }
        };
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Downloads the file at url on a background thread into external storage and records the saved
     * path in pathGelen.
     */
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
                URL url = new URL(this.url);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                // Files always go into a "DownLoad" folder under external storage. The folder is
                // created if missing, and mkdirs returning false is ignored.
                String PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                String lastWord = "";
                // The file name is the last non-empty path segment, because split drops trailing
                // empty strings. For "/a/b/song.mp3" the name is "song.mp3", and "/a/b/" gives
                // "b". A path of just "/" splits to an empty array, and the index below throws
                // outside the catch.
                String[] firstSeperation = url.getPath().split("/");
                lastWord += firstSeperation[firstSeperation.length - 1];

                int length = c.getContentLength();

                File file = new File(PATH);
                file.mkdirs();

                // An existing file with the same name is overwritten.
                File outputFile = new File(file, lastWord);

                // pathGelen is set before any byte is written, so it holds the path even when the
                // copy then fails.
                pathGelen = outputFile.getAbsolutePath();

                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = c.getInputStream();
                byte[] buffer = new byte[1024];

                int len1 = 0;

                // The body is copied in 1024-byte chunks until read returns -1, whatever the
                // Content-Length says.
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // "done" is returned whether or not the download succeeded.
            return "done";
        }
    }

    private void loadRewardedVideoAdSuperLike() {
        // mRewardedVideoAd must be set before this is called. The result arrives in the
        // rewarded-video callbacks of this activity.
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * This sends the same parameters as sendSuperLike to a different endpoint. Both depend on
     * sendBegeniHangiKayit and karsitarafidfortoplambegeniartir being set beforehand.
     */
    private void sendSuperLikeSoz() {
        String send_url_for_begeni_soz="https://www.app.example/telriza/BegenSuperLikeSoz.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, send_url_for_begeni_soz, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String,String> paramsForBegeni=new HashMap<String, String>();
                paramsForBegeni.put("kisi_id_telriza",kisiid);
                paramsForBegeni.put("hangi_siir",sendBegeniHangiKayit);
                paramsForBegeni.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                paramsForBegeni.put("token",usertoken);
                return paramsForBegeni;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    private void sendSuperLike() {
        String send_url_for_begeni="https://www.app.example/telriza/BegenSuperLike.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, send_url_for_begeni, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String,String> paramsForBegeni=new HashMap<String, String>();
                paramsForBegeni.put("kisi_id_telriza",kisiid);
                paramsForBegeni.put("hangi_siir",sendBegeniHangiKayit);
                paramsForBegeni.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                paramsForBegeni.put("token",usertoken);
                return paramsForBegeni;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * This sends the same request as sendSuperLike, plus the repoem id and the user's name.
     */
    private void sendSuperLikeRepoem(final String repoemsuper) {
        String send_url_for_begeni="https://www.app.example/telriza/BegenSuperLikerepoem.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, send_url_for_begeni, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String,String> paramsForBegeni=new HashMap<String, String>();
                paramsForBegeni.put("kisi_id_telriza",kisiid);
                paramsForBegeni.put("hangi_siir",sendBegeniHangiKayit);
                paramsForBegeni.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                paramsForBegeni.put("repoemid",repoemsuper);
                paramsForBegeni.put("isim",kisiisim);
                paramsForBegeni.put("token",usertoken);
                return paramsForBegeni;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    private void superLikesAl() {
        String send_url_for_superlike ="https://www.app.example/telriza/superLikesAL.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, send_url_for_superlike, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // This parses the same reply shape as repoemlerAl and writes the same fields, so
                // both screens share one list.
                gelenlerJsonForBegenenler= response;
                if(gelenlerJsonForBegenenler !=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        dataArrayForBegeniler = new ArrayList<>();
                        for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                            JSONObject JO = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = JO.getString("kisi_id_begenen");
                            begenen_isim = JO.getString("kisi_isim_begenen");
                            prepare_begeniler = new BegenilerData();
                            //datayi hazirla
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);
                            dataArrayForBegeniler.add(prepare_begeniler);
                        }
                        lvForBegeni.setAdapter(new BegenilerForAdapter(ProfilPopular.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);
                    } catch (JSONException e) {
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
                Map<String, String> paramsForBegeninler=new HashMap<String, String>();
                paramsForBegeninler.put("kisi_id_telriza",kisiid);
                paramsForBegeninler.put("hangi_siir",send_kayitid_for_begenenler_al);
                paramsForBegeninler.put("token",usertoken);

                return paramsForBegeninler;
            }
        };
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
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
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
