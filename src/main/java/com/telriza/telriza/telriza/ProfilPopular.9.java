package com.telriza.telriza.telriza;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.File;
import java.util.ArrayList;

/**
 * Activity that handles item clicks and rewarded video callbacks; the Download task below updates
 * rows of dataArray through the shared adapter.
 */
public class ProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    ArrayList<KayitlarDataY> dataArray;
    KayitlarDataY prepare_data;
    /**
     * Static, so every instance shares it; the completion listener deletes whatever file this path
     * names when playback ends.
     */
    private static String mFileName = null;
    private static KayitlarYForAdapter adapter;
    private MediaPlayer mPlayer = null;
    /**
     * Index into dataArray of the row being played. Both callbacks read it when they run, so if it
     * changes before playback ends, a different row gets the final state.
     */
    private int tiklananDinlePos;
    private String pathGelen;
    /**
     * onPostExecute runs on the main thread, which is what lets it change dataArray and call
     * notifyDataSetChanged directly.
     */
    public class Download extends AsyncTask<Void,Void,String> {
        @Override
        protected void onPreExecute() {//İşlem başlamadan önce çalışan metot

        }



        @Override
        protected void onPostExecute(String result){//İşlem sonlandıktan sonra çalışan metot
            // Only the "done" result starts playback and updates the row; any other result leaves
            // everything unchanged.
            if(result.equals("done")) {
                mFileName = "";
                // mFileName is reset before access$8084(pathGelen) and startPlaying run, so the
                // value they leave is the path the completion listener later deletes.
                access$8084(pathGelen);
                startPlaying();
                // A new KayitlarDataY replaces the row instead of editing the old one. Every field
                // is copied and only DinliyorMu changes. Any field added to KayitlarDataY must
                // also be copied here and in the completion listener, or the row loses it.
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
                // The one field that differs from the source row: it marks the row as loaded while
                // playback runs.
                prepare_data.setDinliyorMu("yuklendi");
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
                // The element is replaced before notifyDataSetChanged so the adapter redraws the
                // row with the new state.
                dataArray.set(tiklananDinlePos, prepare_data);
                adapter.notifyDataSetChanged();
                // The listener is attached after startPlaying, to whatever mPlayer holds at that
                // moment.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // This copies from the element present when playback finishes. Normally
                        // that is the copy stored above, so every field carries over except
                        // DinliyorMu.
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
                        // The only changed field: it marks that playback ended by itself.
                        prepare_data.setDinliyorMu("kendiligindendurdu");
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
                        dataArray.set(tiklananDinlePos, prepare_data);
                        adapter.notifyDataSetChanged();


                        adapter.notifyDataSetChanged();
                        // Resets the shared static flag on MainActivity once playback is over.
                        MainActivity.ikikeredinleme = "0";
                        // The file is removed only after playback completes. Because mFileName is
                        // static, the path deleted is the value it holds at completion, not
                        // necessarily the one set above. The exists check skips a missing file,
                        // and the result of delete is ignored.
                        File dosyamorg = new File(mFileName);
                        if(dosyamorg.exists()){
                            dosyamorg.delete();
                        }
                    }
                });
            }
        }

        @Override
        protected String doInBackground(Void... data) {
            return null;
        }
    }











}
