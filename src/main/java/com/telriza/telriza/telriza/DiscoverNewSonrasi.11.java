package com.telriza.telriza.telriza;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.File;
import java.util.ArrayList;

/**
 * Screen that lists recordings and plays the one the user clicks once its download finishes.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
    DiscoverNewSonrasiData prepare_data_kayitlar;
    /**
     * Static, so every instance of this activity shares one adapter. Notifying it affects
     * whichever list it was last bound to.
     */
    private static DiscoverNewForAdapter adapter;
    /**
     * Index into dataArrayKayitlar of the row whose recording is being played.
     */
    private int tiklananDinlePos;
    /**
     * Static, so the path is shared across instances. The completion listener reads it to find the
     * file to delete.
     */
    private static String mFileName = null;
    private MediaPlayer mPlayer = null;
    private String pathGelen;

    /**
     * onPostExecute runs on the main thread, which is why it can touch the adapter and start the
     * player directly.
     */
    public class Download extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String s) {
            // Only the "done" result starts playback and updates the row. Any other result leaves
            // the list and the player untouched.
            if (s.equals("done")) {

                mFileName = "";
                access$9184(pathGelen);

                // Playback begins before the row is marked as loaded, so the sound may start
                // slightly ahead of the list update.
                startPlaying();

                // Mark the clicked recording as loaded
                prepare_data_kayitlar = new DiscoverNewSonrasiData();
                // Every field of the clicked entry is copied into a fresh object that then
                // replaces the old one. A field later added to DiscoverNewSonrasiData but not
                // copied here will not carry over to the replaced row. The same holds in the
                // completion listener below.
                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(tiklananDinlePos).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(tiklananDinlePos).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(tiklananDinlePos).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(tiklananDinlePos).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(tiklananDinlePos).getSiir());
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(tiklananDinlePos).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(tiklananDinlePos).getYorum());
                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(tiklananDinlePos).getKalp());
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(tiklananDinlePos).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(tiklananDinlePos).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(tiklananDinlePos).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(tiklananDinlePos).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(tiklananDinlePos).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(tiklananDinlePos).getTuy());
                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(tiklananDinlePos).getBegendimMi());
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(tiklananDinlePos).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(tiklananDinlePos).getRenk());
                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(tiklananDinlePos).getOnecikma());
                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(tiklananDinlePos).getFavori());
                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(tiklananDinlePos).getHediyeaktifmi());
                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(tiklananDinlePos).getHediyeid());

                // This is the only value that differs from the original entry. The row is marked
                // "yuklendi" once the download has finished and playback has been started.
                prepare_data_kayitlar.setDinliyorMu("yuklendi");
                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(tiklananDinlePos).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(tiklananDinlePos).getKayitYolu());
                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(tiklananDinlePos).getDinledimi());
                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(tiklananDinlePos).getPremium());

                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(tiklananDinlePos).getFirstLabel());
                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(tiklananDinlePos).getSecondLabel());
                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(tiklananDinlePos).getThirdLabel());
                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(tiklananDinlePos).getPstar());
                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(tiklananDinlePos).getIsStared());
                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(tiklananDinlePos).getYarismaid());
                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(tiklananDinlePos).getIsyarismasiir());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());
                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(tiklananDinlePos).getVideoCheck());

                prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(tiklananDinlePos).getVideoizleniyorMu());
                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(tiklananDinlePos).getWallpaper());
                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(tiklananDinlePos).getLabeluser());
                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(tiklananDinlePos).getLabeluserid());
                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(tiklananDinlePos).getIsimnickiki());


                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(tiklananDinlePos).getRepoemid());
                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(tiklananDinlePos).getRepoemstate());
                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(tiklananDinlePos).getRepoemsayi());
                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(tiklananDinlePos).getRank());
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(tiklananDinlePos).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(tiklananDinlePos).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(tiklananDinlePos).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(tiklananDinlePos).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(tiklananDinlePos).getDestekci());
                // The entry is replaced at the same index rather than appended, so
                // tiklananDinlePos must still be a valid index into dataArrayKayitlar.
                dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);
                // Notifying after the replacement is what makes the row redraw with its new state.
                adapter.notifyDataSetChanged();
                // The listener is attached after startPlaying has run, so startPlaying must leave
                // mPlayer non-null or this call throws.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // Mark the recording as stopped by itself once playback ends
                        prepare_data_kayitlar = new DiscoverNewSonrasiData();

                        // tiklananDinlePos is read when playback completes, not when it started.
                        // If the field changed in between, this listener rewrites the row at the
                        // newer position.
                        prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(tiklananDinlePos).getSiirYolu());
                        prepare_data_kayitlar.setTip(dataArrayKayitlar.get(tiklananDinlePos).getTip());
                        prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(tiklananDinlePos).getBaslik());
                        prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(tiklananDinlePos).getKisiisim());
                        prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(tiklananDinlePos).getSiir());
                        prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(tiklananDinlePos).getOkuma());
                        prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(tiklananDinlePos).getYorum());
                        prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(tiklananDinlePos).getKalp());
                        prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(tiklananDinlePos).getkisifoto());
                        prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(tiklananDinlePos).getHangisiir());
                        prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(tiklananDinlePos).getBaslikgravity());
                        prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(tiklananDinlePos).getSiirgravity());
                        prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(tiklananDinlePos).getSaat());
                        prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(tiklananDinlePos).getTuy());
                        prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(tiklananDinlePos).getBegendimMi());
                        prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getGorulduMu());
                        prepare_data_kayitlar.setFont(dataArrayKayitlar.get(tiklananDinlePos).getFont());
                        prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(tiklananDinlePos).getRenk());
                        prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(tiklananDinlePos).getOnecikma());
                        prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(tiklananDinlePos).getFavori());
                        prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(tiklananDinlePos).getHediyeaktifmi());
                        prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(tiklananDinlePos).getHediyeid());

                        // This is the only value that differs from the original entry. The row is
                        // marked "kendiligindendurdu" when the player reaches the end by itself.
                        prepare_data_kayitlar.setDinliyorMu("kendiligindendurdu");
                        prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(tiklananDinlePos).getDinleme());
                        prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(tiklananDinlePos).getKayitYolu());
                        prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(tiklananDinlePos).getDinledimi());
                        prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(tiklananDinlePos).getPremium());

                        prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(tiklananDinlePos).getFirstLabel());
                        prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(tiklananDinlePos).getSecondLabel());
                        prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(tiklananDinlePos).getThirdLabel());
                        prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(tiklananDinlePos).getPstar());
                        prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(tiklananDinlePos).getIsStared());
                        prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(tiklananDinlePos).getYarismaid());
                        prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(tiklananDinlePos).getIsyarismasiir());
                        prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
                        prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());
                        prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(tiklananDinlePos).getVideoCheck());

                        prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(tiklananDinlePos).getVideoizleniyorMu());
                        prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(tiklananDinlePos).getWallpaper());
                        prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(tiklananDinlePos).getLabeluser());
                        prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(tiklananDinlePos).getLabeluserid());
                        prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(tiklananDinlePos).getIsimnickiki());


                        prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(tiklananDinlePos).getRepoemid());
                        prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(tiklananDinlePos).getRepoemstate());
                        prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(tiklananDinlePos).getRepoemsayi());
                        prepare_data_kayitlar.setRank(dataArrayKayitlar.get(tiklananDinlePos).getRank());
                        prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(tiklananDinlePos).getSuperLikeCount());
                        prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(tiklananDinlePos).getIsSuperLike());
                        prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(tiklananDinlePos).getFeelState());
                        prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(tiklananDinlePos).getSiirsoz());
                        prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(tiklananDinlePos).getDestekci());
                        // The entry is swapped in place at the same index, so the list size never
                        // changes here.
                        dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);
                        adapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        // This shared static flag is reset to "0" every time a recording plays to
                        // its end.
                        MainActivity.ikikeredinleme = "0";
                        // The recording file is removed only on natural completion. Other paths
                        // through this class leave it on disk.
                        File file = new File(mFileName);
                        if (file.exists()) {
                            file.delete();

                        }
                    }
                });
            }
        }

    }
}
