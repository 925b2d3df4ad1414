package com.telriza.telriza.telriza;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Activity that lists favourite entries. It handles row taps and rewarded-video ad callbacks, and
 * can download a row's recording to play it.
 */
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    ArrayList<KayitlarDataY> dataArray;
    /**
     * Static, so it is shared by every instance of this activity; the download callbacks below
     * refresh the list through it.
     */
    private static KayitlarYForAdapter adapter;

    KayitlarDataY prepare_data;

    /**
     * Static path of the file being played. The completion listener reads it when playback ends,
     * so it names whichever file was set most recently, not the one current when the listener was
     * registered.
     */
    private static String mFileName = null;
    private MediaPlayer mPlayer = null;

    /**
     * Index into dataArray of the row whose recording is being fetched. It must still be a valid
     * index when onPostExecute and the completion listener run.
     */
    private int tiklananDinlePos;

    private String pathGelen;



    /**
     * Downloads one recording on a background thread. It saves the recording under external
     * storage in "DownLoad/" and then plays it and updates the row on the UI thread.
     */
    public class Download extends AsyncTask<Void, Void, String> {
        Context context;
        String url;
        public Download(Context context, String url){
            this.context = context;

            this.url = url;
        }


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Appending "" turns a null url into the text "null". That has no protocol, so it
                // throws MalformedURLException, which the IOException catch handles.
                URL url = new URL(this.url + "");
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                String PATH;

                // The saved file takes the last segment of the URL path. For example,
                // "/kayit/ses.mp3" is saved as "ses.mp3", so a later download with the same name
                // overwrites it.
                String[] parts = url.getPath().split("/");
                String lastWord = parts[parts.length - 1];
                String fileName = lastWord;

                c.getContentLength();


                // mkdirs creates the folder if it is missing; its false result when the folder
                // already exists is ignored.
                PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file = new File(PATH);
                file.mkdirs();
                File outputfile = new File(file, fileName);
                String filePath=outputfile.getAbsolutePath();
                // The path is recorded before any bytes are copied, so onPostExecute can read it
                // after this method returns.
                pathGelen = filePath;
                FileOutputStream fos = new FileOutputStream(outputfile);

                InputStream is = c.getInputStream();

                // Copies in 1024-byte chunks. read returns -1 only at end of stream and may fill
                // less than the buffer, so only len1 bytes are written each pass.
                byte[] buffer = new byte[1024];
                int len1 = 0;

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

        @Override
        protected void onPostExecute(String result) {

            if (result.equals("done")) {
                // mFileName must hold the new path before startPlaying is called.
                mFileName = "";
                // play the downloaded file
                mFileName = pathGelen;
                startPlaying();

                // The row is rebuilt as a new object rather than changed in place. Every field is
                // copied from the tapped row, and only DinliyorMu is set to "yuklendi". Any field
                // added to KayitlarDataY must be copied here and in the completion listener, or
                // the row loses it.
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

                // Replacing the item at the same index keeps its position in the list;
                // notifyDataSetChanged then redraws it.
                dataArray.set(tiklananDinlePos, prepare_data);

                adapter.notifyDataSetChanged();

                // Registered after startPlaying. The listener reads tiklananDinlePos when playback
                // finishes, so if another row was tapped in the meantime, that row is the one
                // updated.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer m) {

                        // Same full copy as above, with DinliyorMu set to "kendiligindendurdu"
                        // when playback reaches the end on its own.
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
                        dataArray.set(tiklananDinlePos, prepare_data);

                        adapter.notifyDataSetChanged();

                        adapter.notifyDataSetChanged();
                        // Reset to "0" only on natural completion of playback.
                        MainActivity.ikikeredinleme = "0";
                        // remove the downloaded file once playback has finished
                        File file = new File(mFileName);
                        // The exists check means a missing file is skipped.
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                });
            }
        }
    }

}
