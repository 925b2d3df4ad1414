package com.telriza.telriza.telriza;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.File;
import java.util.ArrayList;

public class KisiProfilPopular extends AppCompatActivity
        implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private static String mFileName;

    ArrayList<KayitlarDataY> dataArray;
    KayitlarDataY prepare_data;
    private int tiklananDinlePos;
    private MediaPlayer mPlayer = null;

    private static KayitlarYForAdapter adapter;
    private String pathGelen;

/**
 * Inner, non-static task so it can use the activity's dataArray, adapter, mPlayer,
 * tiklananDinlePos and pathGelen directly. onPostExecute runs on the main thread, which is what
 * allows the adapter refresh there.
 */
public class Download extends AsyncTask<Void, Void, String>
{

    @Override
    protected void onPreExecute()
    {

    }

    @Override
    protected void onPostExecute(String s)
    {
        // Only a result equal to "done" starts playback and updates the row. Any other string
        // leaves the list and the player untouched.
        if(s.equals("done")) {
            // mFileName is static and shared with the completion listener below, which deletes the
            // file at this path. It is reset and rebuilt from pathGelen for every finished
            // download.
            mFileName = "";
            mFileName += pathGelen;
            startPlaying();
            // A fresh KayitlarDataY is built and swapped in instead of editing the existing row.
            // Every field is copied across, and only DinliyorMu gets a new value. A field added to
            // KayitlarDataY must be copied here and in the completion listener, or playing a
            // record resets it.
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
            // "yuklendi" is the state the row shows while its recording is playing. The completion
            // listener later replaces it with "kendiligindendurdu".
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

            // we give new data to previous data array
            dataArray.set(tiklananDinlePos, prepare_data);
            // The list must be refreshed after the row is replaced so the clicked item redraws in
            // its playing state. tiklananDinlePos must be a valid index into dataArray.
            adapter.notifyDataSetChanged();
            // The listener reads tiklananDinlePos and mFileName when playback ends, not now. If
            // either changes during playback, a different row is updated and a different file is
            // deleted. mPlayer must already be non-null here.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer)
                {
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
                    // Same field-by-field copy as in onPostExecute. It marks the row as having
                    // stopped on its own after playback reached the end.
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

                    dataArray.set(tiklananDinlePos,prepare_data);
                    adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();

                    // Reset only when playback finishes by itself, not when it is started.
                    MainActivity.ikikeredinleme = "0";
                    // deletes the played file from storage
                    File file = new File(mFileName);
                    // The file is removed only after playback completes, so each playback needs a
                    // fresh download. The boolean result of delete() is ignored.
                    if (file.exists()) {
                        file.delete();
                    }
                }
            });}
    }
}

}
