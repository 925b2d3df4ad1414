package com.telriza.telriza.telriza;

import android.media.MediaPlayer;
import android.view.MenuItem;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen whose list rows are YarismaData entries with audio and video playback; it pauses and
 * stops them as the screen leaves, and tells the server when the user goes online or offline.
 */
public class SiirYarismasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    ArrayList<YarismaData> dataArray;
    YarismaData prepare_data;
    private static YarismaForAdapter adapter;
    private static String mFileName;
    //hangi sıra tıklandı
    private int tiklananDinlePos;
    private String kisiid;

    private RewardedVideoAd mRewardedVideoAd;
    private String usertoken;

    private AdView adView1;

    private String reklamkontrol;

    private boolean isplaying =false ;
    private String preventDublicateVideoPlay = "0";

    /**
     * 500 is the sentinel for "no video row is active"; onPause only touches the list when this
     * differs, so a real row at index 500 would be taken for "none".
     */
    private int posForVideoStop = 500;

    private MediaPlayer mPlayer = null;

    private String adControl = "0";

    @Override
    protected void onStop() {
        super.onStop();

        // While playing, tiklananDinlePos must index the playing row; the entry is replaced by a
        // full copy whose DinliyorMu is "durduruldu", leaving the old object unchanged, so the
        // adapter shows the row as stopped.
        if (isplaying) {
            prepare_data = new YarismaData();
            prepare_data.setSiiryolu(dataArray.get(tiklananDinlePos).getSiirYolu());
            prepare_data.setTip(dataArray.get(tiklananDinlePos).getTip());
            prepare_data.setBaslik(dataArray.get(tiklananDinlePos).getBaslik());
            prepare_data.setKisiisim(dataArray.get(tiklananDinlePos).getKisiisim());
            prepare_data.setSiir(dataArray.get(tiklananDinlePos).getSiir());
            prepare_data.setOkuma(dataArray.get(tiklananDinlePos).getOkuma());
            prepare_data.setYorum(dataArray.get(tiklananDinlePos).getYorum());
            prepare_data.setKalp(dataArray.get(tiklananDinlePos).getKalp());
            prepare_data.setkisifoto(dataArray.get(tiklananDinlePos).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(tiklananDinlePos).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(tiklananDinlePos).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(tiklananDinlePos).getSiirgravity());
            prepare_data.setSaat(dataArray.get(tiklananDinlePos).getSaat());
            prepare_data.setTuy(dataArray.get(tiklananDinlePos).getTuy());
            prepare_data.setBegendimMi(dataArray.get(tiklananDinlePos).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(tiklananDinlePos).getGorulduMu());
            prepare_data.setFont(dataArray.get(tiklananDinlePos).getFont());
            prepare_data.setRenk(dataArray.get(tiklananDinlePos).getRenk());
            prepare_data.setOnecikma(dataArray.get(tiklananDinlePos).getOnecikma());
            prepare_data.setFavori(dataArray.get(tiklananDinlePos).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(tiklananDinlePos).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(tiklananDinlePos).getHediyeid());
            prepare_data.setDinliyorMu("durduruldu");
            prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
            prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
            prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setRank(dataArray.get(tiklananDinlePos).getRank());
            prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            // The copy goes in before notifyDataSetChanged so the redraw sees the stopped state.
            dataArray.set(tiklananDinlePos, prepare_data);
            adapter.notifyDataSetChanged();
            stopPlaying();
            MainActivity.ikikeredinleme = "0";

            // mFileName must be non-null whenever isplaying is true, since new File(null) throws
            // NullPointerException; the recording file is removed once playback stops.
            File fp = new File(mFileName);
            if (fp.exists()) {
                fp.delete();
            }

        }

        // Released whether or not isplaying was set, so no player outlives the visible activity.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reklamkontrol must be assigned before onResume, or equals throws; "1" means the banner
        // is not in use, so it is neither resumed nor paused.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.resume();
            }
        }

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        // Reports the user as online each time the activity resumes, sending kisi_id and token.
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-server.example/api/cevrimiciOlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parameters = new HashMap<>();
                parameters.put("kisi_id", kisiid);
                parameters.put("token", usertoken);
                return parameters;
            }
        };
        // Timeout 0 ms, one retry, backoff multiplier 1; the response and any error are ignored,
        // so the call is fire-and-forget.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));

        MySingleton.getmInstance(this).addToRequestque(request);
    }

    @Override
    protected void onPause() {

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.pause();
            }
        }

        // A video row is active: its entry is swapped for a copy marked "durdur" so the adapter
        // redraws it stopped, and preventDublicateVideoPlay goes back to "0" so a video can start
        // again.
        if (posForVideoStop != 500) {
            preventDublicateVideoPlay = "0";
            prepare_data = new YarismaData();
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
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setRank(dataArray.get(posForVideoStop).getRank());
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());

            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();

            // Back to the sentinel so a later onPause does not rewrite the same row.
            posForVideoStop = 500;
        }

        // Mirror of the onResume call: reports the user as offline, with the current time from
        // getCurrentTimeYeni as son_gorulme.
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-server.example/api/cevrimdisiOlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parameters = new HashMap<>();
                parameters.put("kisi_id", kisiid);
                parameters.put("son_gorulme", getCurrentTimeYeni());
                parameters.put("token", usertoken);
                return parameters;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));

        MySingleton.getmInstance(this).addToRequestque(request);

        // Called last, after the row reset and the offline request have been queued.
        super.onPause();


    }

    @Override
    protected void onDestroy() {

        // adControl becomes "1" only when the banner was in use; the banner is destroyed before
        // super.onDestroy.
        if (!reklamkontrol.equals("1")) {
            adControl = "1";
            if (adView1 != null) {
                adView1.destroy();
            }
        }

        super.onDestroy();

        // The rewarded video ad is torn down after super.onDestroy, so it lives until the base
        // class has finished.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }





}
