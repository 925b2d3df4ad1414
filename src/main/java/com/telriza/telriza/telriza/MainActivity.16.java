/*
 * Handles the end of a recording download for one list row. When the background task reports
 * "done", the activity points the shared file name at the downloaded path, starts playback, and
 * swaps the tapped row in dataArray for a copy marked "yuklendi" so the adapter redraws it. A
 * completion listener on mPlayer later swaps the same row for a copy marked "kendiligindendurdu",
 * resets ikikeredinleme to "0" and deletes the played file. State flows through fields: pathGelen
 * and tiklananDinlePos must be set before the task finishes, and mPlayer must hold a player when
 * onPostExecute reaches the listener step.
 */
package com.telriza.telriza.telriza;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.File;
import java.util.ArrayList;

/**
 * Activity that is also the list's item-click listener and the rewarded video ad listener, so list
 * taps and ad callbacks arrive at this same object.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * Rows whose changes are announced to adapter through notifyDataSetChanged; the download and
     * completion handlers replace entries by index rather than editing them in place.
     */
    ArrayList<KayitlarDataY> dataArray;


    /**
     * Static, so every instance of this activity shares it; notifyDataSetChanged is called on it
     * in both handlers, so it must be set before a download finishes.
     */
    private static KayitlarYForAdapter adapter;
    
    /**
     * Static path of the file being played. It is rebuilt from pathGelen on each successful
     * download and read again at completion to delete that file, so a newer download that changes
     * it in between also changes which file gets deleted.
     */
    private static  String mFileName = null;
    /**
     * Path of the finished download, copied into mFileName just before playback starts.
     */
    private String pathGelen;

    /**
     * Player that gets its completion listener in onPostExecute right after startPlaying, so it
     * must not be null by then.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Holds the most recently built row copy; the download handler and the completion listener
     * both overwrite it.
     */
    KayitlarDataY prepare_data = null;
    /**
     * Index in dataArray of the row whose recording is handled. Both handlers read it at the
     * moment they run, so they update whichever row it names then.
     */
    private int tiklananDinlePos = 0;

    /**
     * Public and static so code outside this class can read it; reset to "0" whenever playback
     * finishes on its own.
     */
    public static String ikikeredinleme = "0";

    /**
     * Background task whose result decides whether playback begins; only the text "done" starts
     * it.
     */
    public class Download extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Any other result leaves the row, mFileName and the player untouched.
            if (result.equals("done")) {
                // Resetting to an empty string and then appending means a null pathGelen becomes
                // the text "null" rather than a null reference.
                mFileName = "";
                mFileName += pathGelen;
                // Playback starts before the row is updated, so the row shows its new state only
                // after startPlaying returns.
                startPlaying();
                // A new object is built instead of editing the existing row. Every field is copied
                // from the current entry and only DinliyorMu changes. For example, with
                // tiklananDinlePos 2, entry 2 is replaced by a copy whose DinliyorMu is
                // "yuklendi". A field added to KayitlarDataY must be copied here too, or it is
                // lost from the row.
                prepare_data=new KayitlarDataY();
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
                // The one value not copied: this row is marked "yuklendi".
                prepare_data.setDinliyorMu("yuklendi");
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
                // Replacing at the same index keeps the list's order and size unchanged;
                // notifyDataSetChanged then lets the adapter redraw from dataArray.
                dataArray.set(tiklananDinlePos, prepare_data);
                adapter.notifyDataSetChanged();

                // The listener runs later, when playback ends, so it reads tiklananDinlePos,
                // dataArray and mFileName at that time instead of capturing their current values.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Same full copy as above, taken from the row as it is when playback ends,
                        // so changes made to that row while playing are kept; only DinliyorMu
                        // changes, to "kendiligindendurdu".
                        prepare_data=new KayitlarDataY();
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
                        prepare_data.setDinliyorMu("kendiligindendurdu");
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
                        dataArray.set(tiklananDinlePos, prepare_data);
                        adapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        // Cleared so the next playback starts from "0" again.
                        MainActivity.ikikeredinleme = "0";
                        // The downloaded file is removed after one play. The exists check skips a
                        // delete on a missing path, and the boolean that delete returns is
                        // ignored.
                        File file = new File(mFileName);
                        if (file.exists()) file.delete();
                    }
                });
            }
        }

        /**
         * Nothing is prepared before the background work runs.
         */
        @Override
        protected void onPreExecute() {
        }
    }}
