/*
 * Runs the main feed screen. It keeps a list of KayitlarDataY rows that a shared static adapter
 * displays. When audio or video playback has to stop, it replaces the affected row with a
 * field-by-field copy whose playback field is changed, then refreshes the adapter. While a
 * signed-in user has the screen in the foreground, it checks static flags set by
 * MyFirebaseMessagingService once a second to raise the badge counts, and it posts an online
 * request on resume and an offline request with a timestamp on pause. Ads follow the activity
 * lifecycle, and each menu target starts another screen and finishes this one.
 */
package com.telriza.telriza.telriza;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.telriza.telriza.telriza.fcm.MyFirebaseMessagingService;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the list item click and rewarded video callbacks itself, so those callbacks share the
 * playback and ad fields declared below.
 */
public class MainActivity extends AppCompatActivity
        implements
        AdapterView.OnItemClickListener,
        RewardedVideoAdListener {

    /**
     * Static, so it is shared by every instance of the activity. Each row replacement in dataArray
     * is followed by notifyDataSetChanged on it so the list redraws the changed row.
     */
    private static KayitlarYForAdapter adapter;
    /**
     * Public static flag, set to "1" in onResume and "0" in onPause, and only for non-guest users.
     * Other classes can read it to tell whether this screen is in the foreground.
     */
    public static String bildirimicinMainAcikMi;
    /**
     * Path of the file that onStop deletes after stopping playback, when isplaying is true.
     */
    private static String mFileName;
    /**
     * Badge views for notifications and messages. The polling runnable reads their text as a
     * decimal integer and writes back the incremented value.
     */
    private TextView textCartItemCount, textCartItemCountMesaj;
    /**
     * Owns the polling runnable that onResume posts. onPause cancels it with
     * removeCallbacksAndMessages(null), which also drops any other pending posts on this handler.
     */
    private Handler bildrimsayikontrol;
    /**
     * Snapshots of the static service flags, taken on every polling tick.
     */
    private String bildirimGeldiMi,bildirimGeldiMiMesaj;
    private AdView adView1;
    /**
     * Set to "1" in onDestroy, and only when banner ads are enabled.
     */
    private String adControl = "0";
    /**
     * The value "1" skips every banner resume, pause and destroy call. It must be non-null by the
     * first onResume, because equals is called on it directly.
     */
    private String reklamkontrol;
    /**
     * Public static, and reset to "0" in onStop once the playing recording has been stopped.
     */
    public static String ikikeredinleme = "0";
    /**
     * Gates the row rebuild and file cleanup in onStop. Those steps run only while this is true.
     */
    private boolean isplaying = false;
    /**
     * The value "1" marks a guest. A guest gets no badge polling and no presence requests, and the
     * menu shows a sign-in toast instead of opening screens. It must be non-null before onResume
     * and onPause run.
     */
    private String isGuest;
    /**
     * Rows backing the adapter. Rows are never edited in place here; a changed row is rebuilt as a
     * new object and set back at the same index.
     */
    ArrayList<KayitlarDataY> dataArray;
    KayitlarDataY prepare_data;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Index in dataArray of the row whose recording was started. onStop uses it to mark that row
     * as stopped.
     */
    private int tiklananDinlePos;
    public ActionBarDrawerToggle toggle;
    /**
     * Reset to "0" in onPause whenever a playing video row is marked as stopped.
     */
    private String preventDublicateVideoPlay = "0";

    // 500 means no video is currently playing
    private int posForVideoStop = 500;
    /**
     * Released and nulled in onStop on every stop, whether or not isplaying was set.
     */
    private MediaPlayer mPlayer = null;
    /**
     * The id and token below are sent as form parameters with both presence requests.
     */
    private String kisiid;
    private String usertoken;

    /**
     * Marks the row being listened to as stopped, halts playback, deletes the file at mFileName
     * and frees the media player.
     */
    @Override
    protected void onStop() {
        super.onStop();


        // The row at tiklananDinlePos is rebuilt by copying every getter into a new KayitlarDataY.
        // Any field added to that class must also be copied here, or it will be lost from the row
        // when playback stops.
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
            // This is the only value that differs from the original row: the listening state
            // becomes "durduruldu" and every other field is copied unchanged.
            prepare_data.setDinliyorMu("durduruldu");
            prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
            prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
            prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
            prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
            prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());

            prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
            prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

            // Setting the copy at the same index keeps the row's position, so the adapter redraws
            // it in place after the notify call below.
            dataArray.set(tiklananDinlePos, prepare_data);

            adapter.notifyDataSetChanged();

            // Playback is stopped through stopPlaying before the file at mFileName is deleted.
            stopPlaying();

            ikikeredinleme = "0";


            // The exists check skips a missing file. The boolean returned by delete is ignored, so
            // a failed delete goes unnoticed.
            File dosya = new File(mFileName);
            if (dosya.exists()) {
                dosya.delete();
            }


        }
        // Runs outside the isplaying branch, so the player is released on every stop. Nulling the
        // field lets later code see that no player exists.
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
        // Order matters here: the rewarded ad and IronSource are resumed before the presence work,
        // and the banner is resumed last.
        super.onResume();
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }
        IronSource.onResume(this);

        if (!isGuest.equals("1")) {

            // Tells other classes the main screen is in the foreground. onPause sets it back to
            // "0".
            bildirimicinMainAcikMi = "1";


            // Polls every second for new notifications and messages and updates the badges
            bildrimsayikontrol = new Handler();
            // First run is 1000 ms after resume. The runnable reposts itself at the end of each
            // run, so it repeats about every second until onPause removes it.
            bildrimsayikontrol.postDelayed(new Runnable() {
                @Override
                public void run() {

                    bildirimGeldiMi = MyFirebaseMessagingService.bildirimVarMi;
                    bildirimGeldiMiMesaj = MyFirebaseMessagingService.bildirimVarMiMainMesaj;

                    // Only one flag is handled per tick. If both are "1", the notification badge
                    // is raised now and the message flag waits for the next tick, about a second
                    // later.
                    if (bildirimGeldiMi.equals("1")) {

                        // A badge reading "0" is made visible and set to "1". Any other value is
                        // parsed and incremented, so "3" becomes "4". The text must hold a decimal
                        // integer, or parseInt throws.
                        if (textCartItemCount.getText().equals("0")) {
                            textCartItemCount.setVisibility(View.VISIBLE);
                            textCartItemCount.setText("1");
                        } else {
                            int c = Integer.parseInt(textCartItemCount.getText().toString());
                            c = c + 1;
                            String d = "" + c;
                            textCartItemCount.setVisibility(View.VISIBLE);
                            textCartItemCount.setText(d);
                        }

                        // Clearing the shared flag makes each notification raise the count once.
                        // The service can set the flag again for the next one.
                        MyFirebaseMessagingService.bildirimVarMi = "0";

                    } else if (bildirimGeldiMiMesaj.equals("1")) {

                        if (textCartItemCountMesaj.getText().equals("0")) {
                            textCartItemCountMesaj.setVisibility(View.VISIBLE);
                            textCartItemCountMesaj.setText("1");
                        } else {
                            int c = Integer.parseInt(textCartItemCountMesaj.getText().toString());
                            c = c + 1;
                            String d = "" + c;
                            textCartItemCountMesaj.setVisibility(View.VISIBLE);
                            textCartItemCountMesaj.setText(d);
                        }

                        // Same reset as for notifications, applied to the message flag so each
                        // message is counted once.
                        MyFirebaseMessagingService.bildirimVarMiMainMesaj = "0";
                    }

                    // Rescheduling with this keeps a single runnable alive on the handler. That is
                    // what lets removeCallbacksAndMessages in onPause end the loop.
                    bildrimsayikontrol.postDelayed(this, 1000);

                }
            }, 1000);

            // Marks the user as online. Both listeners are empty, so the server response and any
            // network error are ignored.
            StringRequest cevrimici = new StringRequest(Request.Method.POST, "https://www.backend.example/app/cevrimiciOlG.php",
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

                    // Volley calls this when it builds the request body, so the id and token
                    // values current at that moment are the ones sent.
                    Map<String, String> kayitlar = new HashMap<String, String>();
                    kayitlar.put("kisi_id", kisiid);
                    kayitlar.put("token", usertoken);

                    return kayitlar;
                }
            };

            // The policy sets an initial timeout of 0 ms, one retry and a backoff multiplier of
            // 1.0.
            cevrimici.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            // Queued on the app-wide request queue that MySingleton holds, rather than on one
            // created by this activity.
            MySingleton.getmInstance(this).addToRequestque(cevrimici);


        }

        // The banner is touched only when ads are enabled and the view exists.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses the ads first, then handles presence and video state, and calls super.onPause
        // before IronSource.onPause.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.pause();
            }
        }

        if (!isGuest.equals("1")) {

            // Clears the foreground flag, and the handler call below stops the badge polling
            // started in onResume.
            bildirimicinMainAcikMi = "0";
            bildrimsayikontrol.removeCallbacksAndMessages(null);

            // Marks the user as offline and sends a last-seen time from getCurrentTimeYeni along
            // with the id and token. Responses and errors are ignored, as with the online request.
            StringRequest cevrimdisi = new StringRequest(Request.Method.POST, "https://www.backend.example/app/cevrimdisiOlG.php",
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

                    Map<String, String> kayitlar = new HashMap<String, String>();
                    kayitlar.put("kisi_id", kisiid);
                    kayitlar.put("son_gorulme", getCurrentTimeYeni());
                    kayitlar.put("token", usertoken);

                    return kayitlar;
                }
            };

            // Same single-retry policy as the online request.
            cevrimdisi.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            MySingleton.getmInstance(this).addToRequestque(cevrimdisi);

            // A value other than the 500 sentinel means a video row is playing, so that row must
            // be marked as stopped before the screen goes away.
            if (posForVideoStop != 500) {
                preventDublicateVideoPlay = "0";

                // Rebuilt with the same copy pattern as in onStop, but with the video playing
                // state changed instead of the listening state. New KayitlarDataY fields need
                // copying here too.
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
                prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                // The only changed value: the video state becomes "durdur" and all other fields
                // are copied.
                prepare_data.setVideoizleniyorMu("durdur");
                prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
                prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());

                prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());


                // Replaces the row at the same index and refreshes the adapter, so the list shows
                // the video as stopped.
                dataArray.set(posForVideoStop, prepare_data);

                adapter.notifyDataSetChanged();

                // Restores the sentinel, so a later pause does not rebuild the same row again.
                posForVideoStop = 500;
            }


        }

        super.onPause();

        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Frees the rewarded ad before the activity is torn down.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        // With ads enabled, records the destroy in adControl and frees the banner view, if there
        // is one.
        if (!reklamkontrol.equals("1")) {
            adControl = "1";
            if (adView1 != null) {
                adView1.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 3 leads into request code 4. Once code 3 is granted, write storage is
        // requested under code 4 if it is not already held. In both cases a granted result stores
        // "1" under "izinvarmi", and a denial leaves the preference unchanged.
        switch (requestCode) {
            case 3: {
                // An empty grantResults array counts as a denial, so nothing is stored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                            .PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                    }
                    SharedPreferences sharedPref = getSharedPreferences("izinvarmi", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("izinvarmi", "1");
                    // commit writes synchronously, so the flag is on disk before the method
                    // returns.
                    editor.commit();

                }
                return;
            }
            case 4: {
                // Reached from the follow-up request above. A grant stores the same preference
                // flag.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferences sharedPref = getSharedPreferences("izinvarmi", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("izinvarmi", "1");
                    editor.commit();
                }
                return;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Below SDK 20 the handled items include create; from 20 on they include premium instead.
        // The two branches are otherwise nearly the same.
        if (Build.VERSION.SDK_INT < 20) {

            int id = item.getItemId();

            // The drawer toggle gets the first chance at the item, so the home button opens the
            // drawer before any id check runs.
            if (toggle.onOptionsItemSelected(item)) {
                return true;
            }

            // Each screen target starts its activity and then finishes this one. Guests get a
            // sign-in toast instead.
            if (id == R.id.noti) {
                if (!isGuest.equals("1")) {
                    Intent intent = new Intent(MainActivity.this, Notiler.class);
                    startActivity(intent);
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

            } else if (id == R.id.create) {
                // The extra "nereden" is set to "main" for the opened screen.
                Intent i = new Intent();
                i = new Intent(MainActivity.this, SiirDeneme.class);
                i.putExtra("nereden", "main");
                startActivity(i);
                finish();
            } else if (id == R.id.mesajj) {
                if (!isGuest.equals("1")) {
                    Intent intent4 = new Intent(MainActivity.this, TelrizaKonusmalar.class);
                    startActivity(intent4);
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.storee) {

                if (!isGuest.equals("1")) {
                    // The store opens only when checkLuckyPatcher returns false. If it returns
                    // true, nothing more happens here.
                    if(!checkLuckyPatcher()){
                        Intent intent = new Intent(MainActivity.this, TelrizaStore.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            }


            // Unmatched items, and matched ones that fall through, go to the superclass handler
            // for its default result.
            return super.onOptionsItemSelected(item);

        } else {

            int id = item.getItemId();

            // Same toggle-first handling as in the older-SDK branch.
            if (toggle.onOptionsItemSelected(item)) {
                return true;
            }

            if (id == R.id.noti) {
                if (!isGuest.equals("1")) {
                    Intent intent = new Intent(MainActivity.this, Notiler.class);
                    startActivity(intent);
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.mesajj) {
                if (!isGuest.equals("1")) {
                    Intent i = new Intent();
                    Intent intent4 = new Intent(MainActivity.this, TelrizaKonusmalar.class);
                    startActivity(intent4);
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.storee) {
                if (!isGuest.equals("1")) {
                    // Same condition as above: the store opens only when checkLuckyPatcher returns
                    // false.
                    if(!checkLuckyPatcher()){
                        Intent intent = new Intent(MainActivity.this, TelrizaStore.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.premium) {
                if (!isGuest.equals("1")) {
                    checkLuckyPatcher();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            }

            // As in the other branch, items not consumed by the toggle fall through to the
            // superclass result.
            return super.onOptionsItemSelected(item);
        }

    }
}
