package com.telriza.telriza.telriza;

import android.content.Intent;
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
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen listing one person's popular records. It keeps the audio and video playback flags of the
 * list rows in step with the activity lifecycle, and tells the server when the user comes online
 * or goes offline.
 */
public class KisiProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener,  RewardedVideoAdListener {

    KayitlarDataY prepare_data;
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Static, so every instance of this activity shares one adapter.
     */
    private static KayitlarYForAdapter adapter;
    private String usertoken;
    private String kisiid;
    private RewardedVideoAd mRewardedVideoAd;
    private boolean isplaying = false;
    private String preventDublicateVideoPlay = "0";
    /**
     * 500 is the sentinel for "no video row is being watched". onPause treats any other value as a
     * row index and puts 500 back after handling it.
     */
    private int posForVideoStop = 500;
    private MediaPlayer mPlayer = null;
    private String kisiGelenisim;
    private String kisiidGelen;
    private static String mFileName = null;
    /**
     * Row index of the audio being played. It is read only while isplaying is true.
     */
    private int tiklananDinlePos;

    @Override
    protected void onStop() {
        super.onStop();
        // While audio is playing, the row is rebuilt so the list shows it as stopped. Every field
        // is copied by hand, so a field added to KayitlarDataY but left out here is lost from that
        // row.
        if (isplaying) {
            prepare_data = new KayitlarDataY();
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
            // The only value changed on purpose. Every other field is carried over from the
            // current row.
            prepare_data.setDinliyorMu("durduruldu");
            prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
            prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
            prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());

            prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());
            
            // The whole row object is replaced rather than edited, and the adapter is told
            // afterwards so the list redraws.
            dataArray.set(tiklananDinlePos, prepare_data);
            adapter.notifyDataSetChanged();

            // Playback is stopped before the recording file is deleted, so the player is not
            // reading a file that has gone away.
            stopPlaying();
            // Resets the shared flag in MainActivity to "0" once listening here ends.
            MainActivity.ikikeredinleme = "0";
            File audioFile = new File(mFileName);

            if (audioFile.exists()) {
                audioFile.delete();
            }

        }
        // The player is released whether or not it was playing. Setting it to null lets later
        // checks see that there is no player.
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
        // IronSource needs its lifecycle calls mirrored. This one is paired with
        // IronSource.onPause in onPause.
        IronSource.onResume(this);

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        // Online notice for kisiid. The response body and any error are both ignored.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app-server.example/telriza/cevrimiciOlG.php", new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("token", usertoken);

                return params;
            }
        };

        // Initial timeout of 0 ms, at most one retry, and the default backoff multiplier. The
        // offline notice in onPause uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);


    }

    /**
     * Up navigation opens KisiProfilYeni with the incoming person's id and name, then finishes
     * this screen so Back does not return here.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(KisiProfilPopular.this, KisiProfilYeni.class);
        intent.putExtra("kisi_id", kisiidGelen);
        intent.putExtra("kisi_isim", kisiGelenisim);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onPause() {

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        // mark the video being watched as stopped when the activity pauses
        if (posForVideoStop != 500) {
            // Clears the duplicate-play guard so a video can be started again after the user
            // returns.
            preventDublicateVideoPlay = "0";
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
            // The only value changed on purpose. DinliyorMu is copied as it stands here, unlike in
            // onStop.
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
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());

            // The whole row is swapped in before notifying, the same way onStop does it.
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // Back to the sentinel, so a second pause without a new video does not rebuild the row
            // again.
            posForVideoStop = 500;
        }

        // Offline notice carrying a last-seen time. It is queued before super.onPause, and its
        // result is ignored.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app-server.example/telriza/cevrimdisiOlG.php", new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("son_gorulme", getCurrentTimeYeni());
                params.put("token", usertoken);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);

        super.onPause();

        // Runs after super.onPause, the reverse of the order in onResume.
        IronSource.onPause(this);

    }



    @Override
    protected void onDestroy() {
        // The rewarded ad is destroyed before super.onDestroy. The null check covers the case
        // where no ad was ever created.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }

        super.onDestroy();
    }

}
