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
 * Screen over a list of KayitlarDataY rows. It stops audio and video playback state when it leaves
 * the foreground, and forwards lifecycle calls to IronSource and the rewarded video ad.
 */
public class GunlukPopular extends AppCompatActivity implements AdapterView.OnItemClickListener , RewardedVideoAdListener  {
    private static KayitlarYForAdapter adapter;
    private MediaPlayer mPlayer = null;
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Static, so it is shared by every instance of this screen. onStop deletes the file at this
     * path once playback there is stopped.
     */
    private static String mFileName;
    private String kisiid,usertoken;
    /**
     * Index into dataArray of the row whose audio is playing. onStop reads it only while isplaying
     * is true.
     */
    private int tiklananDinlePos;

    private boolean isplaying=false;

    private String preventDublicateVideoPlay="0";
    /**
     * 500 is a sentinel meaning no row has a running video. onPause treats any other value as an
     * index into dataArray and resets it to 500 afterwards, so a real row at index 500 would never
     * be handled.
     */
    private int posForVideoStop=500;


    KayitlarDataY prepare_data;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onStop() {
        super.onStop();
        if (isplaying){
            // The row is replaced with a fresh object rather than changed in place. Every field is
            // copied across, so a field added to KayitlarDataY must be added here too, or it is
            // lost from the row when playback stops.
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
            // The only changed field. It marks the row's audio as stopped so the adapter redraws
            // it in that state.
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
            prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

            //LİSTEYE SET EDİLDİ
            dataArray.set(tiklananDinlePos,prepare_data);
            adapter.notifyDataSetChanged();
            stopPlaying();
            // Resets the shared MainActivity flag to "0" once playback on this screen has ended.
            MainActivity.ikikeredinleme="0";

            File gid1 = new File(mFileName);
            if (gid1.exists()) {
                gid1.delete();
            }

        }
        // Runs whether or not isplaying is set, so a player never outlives the stopped screen. It
        // is nulled so later checks see that no player exists.
        if(mPlayer!=null){
            mPlayer.release();
            mPlayer =null ;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    protected void onResume() {
        super.onResume();

        IronSource.onResume(this);
        // The ad is created elsewhere and may still be null here, so every lifecycle call on it is
        // guarded.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        // Sent on every resume as the counterpart of the offline request in onPause. The response
        // and any error are ignored.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/cevrimiciOlG.php",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("token",usertoken);
                return params;
            }
        };
        // Timeout 0, at most one retry, backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0 ,1 ,1 ));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

    }

    @Override
    protected void onPause() {

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        // Only runs while a video row is marked as playing (anything but the 500 sentinel).
        if (posForVideoStop!=500){
            // Clears the flag so the next tap can start a video again.
            preventDublicateVideoPlay="0";

            // Same full-copy rebuild as in onStop, again needing every KayitlarDataY field. Here
            // the audio state is kept and only the video state changes.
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
            // The only changed field. It marks the row's video as stopped so the adapter redraws
            // it in that state.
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
            //LİSTEYE SET EDİLDİ
            dataArray.set(posForVideoStop,prepare_data);
            adapter.notifyDataSetChanged();
            // Back to the sentinel, so a second onPause without a new video does not rebuild the
            // row again.
            posForVideoStop=500;
        }




        // Marks the user offline with the last-seen time
        StringRequest stringRequest3=new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/cevrimdisiOlG.php",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("son_gorulme",getCurrentTimeYeni());
                params.put("token",usertoken);
                return params;
            }
        };
        // Same retry policy as the online request: timeout 0, one retry, multiplier 1.
        stringRequest3.setRetryPolicy(new DefaultRetryPolicy(0 ,1 ,1 ));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest3);
        // The offline request is queued before super.onPause, so it is sent on every pause,
        // including when the screen is about to finish.
        super.onPause();
        IronSource.onPause(this);
    }


    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity is still a valid context for the ad.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation always opens MainActivity and finishes this screen instead of returning
        // through the back stack. Returning true marks the event as handled.
        Intent i = new Intent(GunlukPopular.this,MainActivity.class);
        startActivity(i);
        finish();
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
