package com.telriza.telriza.telriza;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.telriza.telriza.telriza.fragments.FotoFragmentYarisma;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentYarisma;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen listing contest entries. Every tap on a list row or a routed child view arrives in
 * onItemClick, and the branch is chosen by the id of the view passed in. Row state is kept as
 * strings, mostly "0" and "1", and each change replaces the whole YarismaData at that position.
 */
public class SiirYarismasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener{
    /**
     * Rows shown by the adapter. Entries are replaced with set(), never edited in place, and the
     * list is redrawn after each change.
     */
    ArrayList<YarismaData> dataArray;
    private boolean isConnected;
    private String sikayetKarsi;
    private ListView lvForBegeni;
    private String kisiid;
    private String kisiisim;
    private String siir;
    private String usertoken;
    private String sendBegeniHangiKayit;
    private String send_kayitid_for_begenenler_al;
    /**
     * Static, so one adapter is shared by every instance of this activity.
     */
    private static YarismaForAdapter adapter;
    private String nightMode;
    private int colorFromTheme;
    private String yeniSayi;
    private String karsitarafidfortoplambegeniartir;
    /**
     * "1" blocks giving stars.
     */
    private String yarismaBittiMi="0";
    /**
     * "1" while a row's video is marked as playing. While it is "1", neither a new video nor a
     * recording can start through this method.
     */
    private String preventDublicateVideoPlay = "0";
    /**
     * 500 means "no row has a video marked as playing". Tests compare against exactly 500, so the
     * marker only stays distinct from a real position while the list holds 500 rows or fewer. The
     * stop-video branch and the open-poem branch set it back to 500.
     */
    private int posForVideoStop = 500;
    /**
     * "1" once a star tap has passed the checks. After that, further star taps do nothing.
     */
    private String starCheck = "0";
    private String baslik;
    private ImageView kalp;
    private Animation animFadein;
    private int tiklananDinlePos;
    /**
     * Static path of the downloaded recording. The stop branches delete that file.
     */
    private static String mFileName;
    private int posForBegeni;
    private int posForPaylas;
    private ProgressBar prog;
    YarismaData prepare_data;

    /**
     * Branches on the clicked view's id. position indexes dataArray, and the "id" argument is used
     * only by the two image branches, where 0 means open and anything else means like.
     */
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        int objectId = (int) view.getId();

        if(objectId == R.id.textView36) {
            String ukime = "1";

            // commit() writes synchronously, so "nereden" is stored before YorumYap is started and
            // this activity finishes.
            SharedPreferences.Editor editor = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
            editor.putString("nereden","SiirYarismasi");
            editor.commit();
            // ukime is "1" only when the entry's getkisifoto equals kisiid. It is passed on as
            // benim_siirim_mi, so the initial value never survives.
            if(!dataArray.get(position).getkisifoto().equals(kisiid)){
                ukime = "0";
            }else{
                ukime = "1";
            }
            Intent cagir = new Intent(SiirYarismasi.this, YorumYap.class);
            cagir.putExtra("isim", dataArray.get(position).getKisiisim());
            cagir.putExtra("yorum", dataArray.get(position).getBaslik());
            cagir.putExtra("kayitid", dataArray.get(position).getHangisiir());
            cagir.putExtra("scroll", ""+position);
            cagir.putExtra("gelenbaslik", dataArray.get(position).getTip());
            cagir.putExtra("benim_siirim_mi", ukime);
            startActivity(cagir);
            // Finishing right after startActivity drops this screen from the back stack. The
            // "scroll" extra carries the tapped position as a string.
            finish();

        }

        else if(objectId == R.id.textView41) {

              // Request code 3. The tap is not replayed once permission is granted, so the share
              // dialog opens only on a later tap.
              if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {


                    AlertDialog.Builder builder = new AlertDialog.Builder(SiirYarismasi.this);
                    LayoutInflater inflaterweb = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View express_view = inflaterweb.inflate(R.layout.share_new, null);

                    final TextView textmsg = (TextView) express_view.findViewById(R.id.textView29);
                    // Each share listener reads dataArray.get(position) when its icon is tapped,
                    // not when the dialog opened. It picks up whatever entry sits at that index at
                    // that moment.
                    textmsg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String baslik = "";
                            String siir = "";
                            String isim = "";

                            baslik = dataArray.get(position).getBaslik();
                            siir = dataArray.get(position).getSiir();
                            isim = dataArray.get(position).getKisiisim();


                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                            // The shared text is the title, a blank line, the poem, a blank line,
                            // then the localized poet label with the name, followed by the store
                            // page address.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, baslik + "\n\n" + siir + "\n\n" + getText(R.string.sair).toString() + ": " + isim + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                            SiirYarismasi.this.startActivity(Intent.createChooser(sendIntent, "Share"));
                        }
                    });


                    ImageView imagesfb = (ImageView) express_view.findViewById(R.id.imageView93);
                    imagesfb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String baslik = "";
                            String siir = "";
                            String isim = "";

                            baslik = dataArray.get(position).getBaslik();
                            siir = dataArray.get(position).getSiir();
                            isim = dataArray.get(position).getKisiisim();
                            shareFace(baslik, siir, isim);
                        }
                    });

                    ImageView instashare = (ImageView) express_view.findViewById(R.id.imageView94);
                    instashare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String baslik = "";
                            String siir = "";
                            String isim = "";

                            baslik = dataArray.get(position).getBaslik();
                            siir = dataArray.get(position).getSiir();
                            isim = dataArray.get(position).getKisiisim();
                            shareinstagram(baslik, siir, isim);
                        }
                    });

                    ImageView twittershare = (ImageView) express_view.findViewById(R.id.imageView95);
                    twittershare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String baslik = "";
                            String siir = "";
                            String isim = "";

                            baslik = dataArray.get(position).getBaslik();
                            siir = dataArray.get(position).getSiir();
                            isim = dataArray.get(position).getKisiisim();
                            shareTwitter(baslik, siir, isim);
                        }
                    });

                    builder.setView(express_view);
                    builder.create().show();
                }

        }
        else if(objectId == R.id.textView91) {

            String ukime = "1";


            if(dataArray.get(position).getkisifoto().equals(kisiid)){
                ukime = "1";
            }else{
                ukime = "0";
            }

            // A star goes only to someone else's entry, where getkisifoto differs from kisiid, and
            // only while yarismaBittiMi is not "1".
            if(!ukime.equals("1") && !yarismaBittiMi.equals("1")){
                // starCheck is set to "1" on the first star tap that gets this far, before the
                // isStared check, and nothing in this method sets it back. So at most one star
                // request goes out per instance of this activity. A tap on an already starred row
                // also uses up that one chance without sending anything.
                if(starCheck.equals("1")){

                }else{
                    starCheck = "1";
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    if (dataArray.get(position).getIsStared().equals("0")) {
                        // sendStar takes no arguments, so sendBegeniHangiKayit, posForBegeni and
                        // karsitarafidfortoplambegeniartir are assigned before it. The row's count
                        // is raised locally right after, without waiting for the request to
                        // finish.
                        sendStar();
                        // The confirmation dialog is shown only when a star is actually sent, that
                        // is when isStared was "0".
                        AlertDialog.Builder builder = new AlertDialog.Builder(SiirYarismasi.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View express_view;
                        express_view = inflater.inflate(R.layout.alert_yarisma_pcoin, null);

                        // The OK button only closes the dialog.
                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        });

                        builder.setView(express_view);
                        final AlertDialog alert = builder.create();
                        alert.show();

                        // Button colours can only be set after show(). The dialog creates its
                        // buttons when it is first shown, so getButton returns null before that.
                        if (alert.getWindow() != null) {
                            if (nightMode.equals("1")) {
                                TypedValue typedValue = new TypedValue();
                                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                // typedValue.data holds the colour resolved from the
                                // alertbackground theme attribute for night mode.
                                colorFromTheme = typedValue.data;
                                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                Button d1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                Button d2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                                d1.setTextColor(Color.WHITE);
                                d2.setTextColor(Color.WHITE);
                            }
                        }
                        // Every row change builds a fresh YarismaData, copies each field from the
                        // current row and swaps it in with set(), then redraws through
                        // notifyDataSetChanged. A field added to YarismaData has to be copied in
                        // every one of these blocks. Otherwise that row loses the value on its
                        // next tap.
                        prepare_data = new YarismaData();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        // Example: pstar "4" becomes "5", and isStared is set to "1" below. A
                        // non-numeric or null pstar throws NumberFormatException here. By then the
                        // request has already gone out and the dialog is already showing.
                        int dec = Integer.parseInt(dataArray.get(position).getPstar());
                        dec++;
                        yeniSayi = "" + dec;
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                        prepare_data.setFont(dataArray.get(position).getFont());
                        prepare_data.setRenk(dataArray.get(position).getRenk());
                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                        prepare_data.setFavori(dataArray.get(position).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setPremium(dataArray.get(position).getPremium());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                        prepare_data.setPstar(yeniSayi);
                        prepare_data.setIsStared("1");
                        prepare_data.setRank(dataArray.get(position).getRank());
                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                        prepare_data.setFeelState(dataArray.get(position).getFeelState());
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

        }
        else if(objectId == R.id.textView99) {

            // A video starts only when no video is marked as playing and
            // MainActivity.ikikeredinleme is "0", meaning no recording is loading or playing. The
            // audio branch in turn checks preventDublicateVideoPlay, so through this method one
            // medium cannot start while the other runs.
            if(preventDublicateVideoPlay.equals("0") && MainActivity.ikikeredinleme.equals("0")) {
                preventDublicateVideoPlay = "1";

                // posForVideoStop remembers the playing row so that opening a poem can mark it
                // stopped first.
                posForVideoStop = position;


                posForBegeni = position;
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                // "izleniyor" marks this row's video as playing; "durdur" in the stop branches
                // marks it stopped.
                prepare_data.setVideoizleniyorMu("izleniyor");
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(posForBegeni, prepare_data);
                adapter.notifyDataSetChanged();
            }


        }

        else if(objectId == R.id.textView100) {
            // Both markers are cleared whichever row's stop control is tapped. The "durdur" state
            // is written to the tapped row.
            preventDublicateVideoPlay = "0";
            posForVideoStop = 500;

            posForBegeni = position;
            // Apart from the video state, every field is copied unchanged.
            prepare_data = new YarismaData();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
            prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
            prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
            prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
            prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
            prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
            prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
            prepare_data.setFont(dataArray.get(posForBegeni).getFont());
            prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
            prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
            prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
            prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setRank(dataArray.get(posForBegeni).getRank());
            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            dataArray.set(posForBegeni, prepare_data);
            adapter.notifyDataSetChanged();

        }

        else if(objectId == R.id.textView98){

            if(preventDublicateVideoPlay.equals("0")) {

                Connected();
                // One connectivity check covers both start and stop. Offline, even a stop tap only
                // shows the toast.
                if (isConnected) {
                    // Up to API 22, permissions are granted at install, so no runtime request is
                    // made. The izinvarmi preference is set to "1" on each such tap.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

                        // The flag is written with commit(), so it is stored before the recording
                        // is fetched.
                        SharedPreferences.Editor editor = getSharedPreferences("izinvarmi", MODE_PRIVATE).edit();
                        editor.putString("izinvarmi","1");
                        editor.commit();

                        TextView buttonSes = (TextView) view.findViewById(R.id.textSes);

                        // Starting a recording needs MainActivity.ikikeredinleme to be "0".
                        // Stopping is always let through. The row's textSes label is the state
                        // here: the dinle text means idle and the durdurr text means playing. If
                        // the label matches neither string, the tap does nothing, and any change
                        // to those strings changes which branch runs.
                        if (MainActivity.ikikeredinleme.equals("0") || !buttonSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                            if(buttonSes.getText().toString().equals(getText(R.string.dinle).toString())){
                                MainActivity.ikikeredinleme = "1";

                                // This parse runs before the first-listen check. A non-numeric or
                                // null dinleme throws NumberFormatException even on a replay,
                                // where the count would not change.
                                int sayi = Integer.parseInt(dataArray.get(position).getDinleme());
                                sayi++;
                                yeniSayi = "" + sayi;


                                prepare_data = new YarismaData();
                                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                prepare_data.setTip(dataArray.get(position).getTip());
                                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                prepare_data.setSiir(dataArray.get(position).getSiir());
                                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                prepare_data.setYorum(dataArray.get(position).getYorum());
                                prepare_data.setKalp(dataArray.get(position).getKalp());
                                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(position).getSaat());
                                prepare_data.setTuy(dataArray.get(position).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                prepare_data.setFont(dataArray.get(position).getFont());
                                prepare_data.setRenk(dataArray.get(position).getRenk());
                                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                prepare_data.setFavori(dataArray.get(position).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                // "yukleniyor" marks the row as loading until the downloaded
                                // recording is handled.
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setRank(dataArray.get(position).getRank());
                                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());


                                // The listen count rises once per row. Only while getDinledimi is
                                // "0" is the new count kept, the row marked "1" and dinlemeYolla
                                // sent. Example: dinleme "7" with dinledimi "0" becomes "8";
                                // playing again keeps "8" and sends nothing.
                                if (dataArray.get(position).getDinledimi().equals("1")) {
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                } else {
                                    prepare_data.setDinleme(yeniSayi);
                                    // Marked as heard so a later play of this row does not count
                                    // again.
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(position).getHangisiir());
                                }

                                // The recording path is set after the count block, whichever way
                                // that block went.
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                dataArray.set(position, prepare_data);
                                // tiklananDinlePos holds the row whose recording was last started
                                // or stopped.
                                tiklananDinlePos = position;
                                // The download uses the recording path of the row just written
                                // back, which is copied unchanged from the old row.
                                new Download(SiirYarismasi.this, dataArray.get(position).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged();
                            }
                            else if(buttonSes.getText().toString().equals(getText(R.string.durdurr).toString())){
                                prepare_data = new YarismaData();
                                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                prepare_data.setTip(dataArray.get(position).getTip());
                                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                prepare_data.setSiir(dataArray.get(position).getSiir());
                                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                prepare_data.setYorum(dataArray.get(position).getYorum());
                                prepare_data.setKalp(dataArray.get(position).getKalp());
                                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(position).getSaat());
                                prepare_data.setTuy(dataArray.get(position).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                prepare_data.setFont(dataArray.get(position).getFont());
                                prepare_data.setRenk(dataArray.get(position).getRenk());
                                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                prepare_data.setFavori(dataArray.get(position).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                // "durduruldu" marks the row as stopped, and the listen count is
                                // left as it is.
                                prepare_data.setDinliyorMu("durduruldu");
                                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setRank(dataArray.get(position).getRank());
                                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                dataArray.set(position, prepare_data);
                                adapter.notifyDataSetChanged();
                                // Order: the row is redrawn as "durduruldu", playback stops, then
                                // the flag goes back to "0" so another recording may start.
                                stopPlaying();
                                tiklananDinlePos = position;
                                MainActivity.ikikeredinleme = "0";
                                // mFileName is static and must already hold a path here, since new
                                // File(null) throws NullPointerException. The file is deleted only
                                // after stopPlaying and after the flag is reset, so a later start
                                // downloads it again.
                                File fdelete = new File(mFileName);
                                if (fdelete.exists()) {
                                    fdelete.delete();
                                }
                            }
                        }

                    } else {

                        // From API 23 storage permission is requested at runtime with request code
                        // 3. The listen tap is not replayed after the grant, so the user has to
                        // tap again.
                        if (ContextCompat.checkSelfPermission(SiirYarismasi.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(SiirYarismasi.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    3);
                        } else {

                            TextView buttonSes = (TextView) view.findViewById(R.id.textSes);

                            if (MainActivity.ikikeredinleme.equals("0") || !buttonSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                                if(buttonSes.getText().toString().equals(getText(R.string.dinle).toString())){
                                    MainActivity.ikikeredinleme = "1";
                                    int sayi = Integer.parseInt(dataArray.get(position).getDinleme());
                                    sayi++;
                                    yeniSayi = "" + sayi;

                                    prepare_data = new YarismaData();
                                    prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                    prepare_data.setTip(dataArray.get(position).getTip());
                                    prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                    prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                    prepare_data.setSiir(dataArray.get(position).getSiir());
                                    prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                    prepare_data.setYorum(dataArray.get(position).getYorum());
                                    prepare_data.setKalp(dataArray.get(position).getKalp());
                                    prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                    prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                    prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                    prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                    prepare_data.setSaat(dataArray.get(position).getSaat());
                                    prepare_data.setTuy(dataArray.get(position).getTuy());
                                    prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                    prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                    prepare_data.setFont(dataArray.get(position).getFont());
                                    prepare_data.setRenk(dataArray.get(position).getRenk());
                                    prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                    prepare_data.setFavori(dataArray.get(position).getFavori());
                                    prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                    prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                    prepare_data.setDinliyorMu("yukleniyor");
                                    prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                    prepare_data.setPremium(dataArray.get(position).getPremium());
                                    prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                    prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                    prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                    prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setRank(dataArray.get(position).getRank());
                                    prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                    prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                    if (dataArray.get(position).getDinledimi().equals("1")) {
                                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                    } else {
                                        prepare_data.setDinleme(yeniSayi);
                                        prepare_data.setDinledimi("1");
                                        dinlemeYolla(dataArray.get(position).getHangisiir());
                                    }

                                    prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                    dataArray.set(position, prepare_data);
                                    tiklananDinlePos = position;
                                    new Download(SiirYarismasi.this, dataArray.get(position).getKayitYolu()).execute();
                                    adapter.notifyDataSetChanged();
                                }
                                else if(buttonSes.getText().toString().equals(getText(R.string.durdurr).toString())){
                                    prepare_data = new YarismaData();
                                    prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                    prepare_data.setTip(dataArray.get(position).getTip());
                                    prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                    prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                    prepare_data.setSiir(dataArray.get(position).getSiir());
                                    prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                    prepare_data.setYorum(dataArray.get(position).getYorum());
                                    prepare_data.setKalp(dataArray.get(position).getKalp());
                                    prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                    prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                    prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                    prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                    prepare_data.setSaat(dataArray.get(position).getSaat());
                                    prepare_data.setTuy(dataArray.get(position).getTuy());
                                    prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                    prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                    prepare_data.setFont(dataArray.get(position).getFont());
                                    prepare_data.setRenk(dataArray.get(position).getRenk());
                                    prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                    prepare_data.setFavori(dataArray.get(position).getFavori());
                                    prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                    prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                    prepare_data.setDinliyorMu("durduruldu");
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                    prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                    prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                    prepare_data.setPremium(dataArray.get(position).getPremium());
                                    prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                    prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                    prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                    prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setRank(dataArray.get(position).getRank());
                                    prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                    prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    dataArray.set(position, prepare_data);
                                    adapter.notifyDataSetChanged();
                                    stopPlaying();
                                    tiklananDinlePos = position;
                                    MainActivity.ikikeredinleme = "0";
                                    File fdelete = new File(mFileName);
                                    if (fdelete.exists()) {
                                        fdelete.delete();
                                    }
                                }
                            }

                        }
                    }
                } else {
                    displayToast(getText(R.string.noi).toString());
                }
            }

        }
        else if(objectId == R.id.textView31){
            // Passes the clicked view and the row's tuy value to myFancyMethodForTuy.
            myFancyMethodForTuy(view, dataArray.get(position).getTuy());
        }
        else if(objectId == R.id.textView39){

            posForPaylas = position;

            // Below API 20 the report option appears in a framework AlertDialog with cancel and
            // report buttons. From 20 on, showPopupMenu handles the tap instead.
            if (android.os.Build.VERSION.SDK_INT < 20) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SiirYarismasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View express_view;
                express_view = inflater.inflate(R.layout.alert_three_dot, null);

                builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });

                builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Connected();
                        if (isConnected) {

                            // The entry is read through posForPaylas when the report button is
                            // pressed. posForPaylas is overwritten by every tap on this control.
                            sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                            // The confirmation toast appears before the request is sent, and both
                            // listeners below ignore the outcome. The user sees the message
                            // whatever the server does.
                            displayToast(getText(R.string.sikayetkayit).toString());

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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
                                    Map<String, String> params = new HashMap<>();
                                    params.put("kisi_id", kisiid);
                                    params.put("karsi_taraf", sikayetKarsi);
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };

                            // Initial timeout 0 ms, at most one retry, default backoff multiplier.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    0,
                                    1,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                            MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                });

                builder.setView(express_view);
                final android.app.AlertDialog alert = builder.create();
                alert.show();

                if (alert.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button d1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button d2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button d3 = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
                        d1.setTextColor(Color.WHITE);
                        d2.setTextColor(Color.WHITE);
                        d3.setTextColor(Color.WHITE);

                        // Inside this branch SDK_INT is always below 20. So the black colours set
                        // here are the ones that stay, replacing the white set just above.
                        if (android.os.Build.VERSION.SDK_INT < 20) {
                            d1.setTextColor(Color.BLACK);
                            d2.setTextColor(Color.BLACK);
                            d3.setTextColor(Color.BLACK);
                        } else {
                            d1.setTextColor(Color.WHITE);
                            d2.setTextColor(Color.WHITE);
                            d3.setTextColor(Color.WHITE);
                        }
                    }
                }
            } else {
                showPopupMenu(view);
            }


        }

        else if(objectId == R.id.textView30){
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();

            // sendFavori is called for both directions. Any favori value other than "0" counts as
            // set and becomes "0"; "0" becomes "1".
            if(dataArray.get(position).getFavori().equals("0")){
                sendFavori();
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                // Favourite turned on locally right after the request is made.
                prepare_data.setFavori("1");
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                // position and posForBegeni are equal here, so set() replaces the same row that
                // was read.
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();
            }
            else{
                sendFavori();
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                // Favourite turned off locally right after the request is made.
                prepare_data.setFavori("0");
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();
            }


        }



        else if(objectId == R.id.imageOne) {

            // Passes the clicked view with the row's getkisifoto and name to myFancyMethod.
            myFancyMethod(view, dataArray.get(position).getkisifoto(), dataArray.get(position).getKisiisim());

        }




        else if(objectId == R.id.begeni) {
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            posForBegeni = position;

            karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
            // Any begendimMi other than "0" counts as liked, so that row is unliked and its count
            // lowered. sendBegeni is called in both cases.
            if (dataArray.get(position).getBegendimMi().equals("0")) {
                sendBegeni();
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                int dec = Integer.parseInt(dataArray.get(position).getKalp());
                dec++;
                yeniSayi = "" + dec;
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
                prepare_data.setBegendimMi("1");
                // From here the copy reads through posForBegeni, which was just set to position,
                // so both indexes name the same row.
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();


            } else {
                sendBegeni();
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // An unlike never lowers the count below zero. Example: "3" becomes "2", and "0"
                // stays "0".
                int dec = Integer.parseInt(dataArray.get(position).getKalp());
                if (dec == 0) {
                    yeniSayi = "" + dec;
                } else {
                    dec--;
                    yeniSayi = "" + dec;
                }
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
                prepare_data.setBegendimMi("0");
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();

            }
        }

        else if(objectId == R.id.imageView31) {
            // id 0 opens the poem, any other id toggles the like
            if (id == 0) {

                    // Before a poem opens, any row marked as playing a video is set to "durdur"
                    // and both markers are cleared, so the video does not keep its playing state
                    // under the fragment.
                    if(posForVideoStop!=500) {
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

                        posForVideoStop = 500;
                    }

                    // The action bar is hidden while the full-screen fragment covers the list.
                    // Nothing in this method shows it again.
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }
                    FragmentTransaction fragT = getSupportFragmentManager().beginTransaction();
                    // The fragment gets the row's title, image flag, text, id, font, colour and
                    // both gravities through its arguments.
                    SiirOkuFragmentYarisma fragment = new SiirOkuFragmentYarisma();
                    Bundle bundle = new Bundle();
                    bundle.putString("baslik", dataArray.get(position).getBaslik());
                    bundle.putString("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
                    bundle.putString("siir", dataArray.get(position).getSiir());
                    bundle.putString("foto", dataArray.get(position).getHangisiir());
                    bundle.putString("font", dataArray.get(position).getFont());
                    bundle.putString("renk", dataArray.get(position).getRenk());
                    bundle.putString("siirg", dataArray.get(position).getSiirgravity());
                    bundle.putString("baslikg", dataArray.get(position).getBaslikgravity());
                    fragment.setArguments(bundle);
                    // add, not replace, keeps the list under the fragment. The back stack entry
                    // lets Back remove the fragment. Both fragments here use the tag "HELLO".
                    fragT.add(R.id.ffff, fragment, "HELLO");
                    fragT.addToBackStack("siir_oku_yarisma");
                    fragT.commit();

                } else {
                    // sendBegeni takes no arguments, so these three fields are assigned first. It
                    // is called before the local check below, and that check reads the row as it
                    // was before this tap.
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                            posForBegeni = position;
                            karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    sendBegeni();
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        prepare_data = new YarismaData();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Example: kalp "12" becomes "13" and begendimMi becomes "1". A
                        // non-numeric or null kalp throws NumberFormatException after sendBegeni
                        // has already run.
                        int dec = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        dec++;
                        yeniSayi = "" + dec;
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();

                        // kalpgibi plays on a like and top_bottom on an unlike. kalp must already
                        // be assigned when this runs, or startAnimation throws
                        // NullPointerException.
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                    } else {
                        prepare_data = new YarismaData();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        int dec = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        // An unlike never takes the count below zero. "0" stays "0"; "5" becomes
                        // "4".
                        if (dec == 0) {
                            yeniSayi = "" + dec;
                        } else {
                            dec--;
                            yeniSayi = "" + dec;
                        }

                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();

                        animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                        // The listener is attached after the animation started, and all its
                        // callbacks are empty.
                        animFadein.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }
                }
            }
        else if(objectId == R.id.textView80) {
            // Opens the poem in Siiroku with "nereden" so the next screen knows where it was
            // opened from. finish() keeps this screen off the back stack.
            Intent i = new Intent(SiirYarismasi.this, Siiroku.class);
            i.putExtra("baslik", dataArray.get(position).getBaslik());
            i.putExtra("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
            i.putExtra("siir", dataArray.get(position).getSiir());
            i.putExtra("scroll", ""+position);
            i.putExtra("nereden", "SiirYarismasi");
            i.putExtra("foto", dataArray.get(position).getHangisiir());
            i.putExtra("font", dataArray.get(position).getFont());
            i.putExtra("renk", dataArray.get(position).getRenk());
            startActivity(i);
            finish();



        }

        else if(objectId == 2131362380) {
            // id 0 opens the photo, any other id toggles the like
            if (id == 0) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                // Same pattern as the poem fragment, under its own back stack name. Unlike the
                // poem branch, no playing video is stopped before it opens.
                FragmentTransaction fragT = getSupportFragmentManager().beginTransaction();
                FotoFragmentYarisma fragment = new FotoFragmentYarisma();
                Bundle bundle = new Bundle();
                bundle.putString("foto", dataArray.get(position).getHangisiir());
                fragment.setArguments(bundle);
                fragT.add(R.id.ffff, fragment, "HELLO");
                // Back pops this fragment and returns to the list.
                fragT.addToBackStack("my_ana_fragment");
                fragT.commit();

            } else {
                // Same like toggle as the poem image branch: fields first, then sendBegeni, then
                // the local change judged by the row's previous begendimMi.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                sendBegeni();
                if (dataArray.get(position).getBegendimMi().equals("0")) {
                    prepare_data = new YarismaData();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int dec = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    dec++;
                    yeniSayi = "" + dec;
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("1");
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {
                    prepare_data = new YarismaData();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int dec = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if (dec == 0) {
                        yeniSayi = "" + dec;
                    } else {
                        dec--;
                        yeniSayi = "" + dec;
                    }

                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("0");
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            }
        }

        else if(objectId == R.id.imageView000 && !dataArray.get(position).getKalp().equals("0")){

                    AlertDialog.Builder builder = new AlertDialog.Builder(SiirYarismasi.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View express_view;
                    express_view = inflater.inflate(R.layout.alert_begeni, null);

                    // begenenlerAl takes no arguments. The list view, the entry id and the
                    // progress bar are stored in fields first, so it works on this dialog's views
                    // and this entry.
                    lvForBegeni = (ListView) express_view.findViewById(R.id.lvforbegeni);
                    // The entry id is kept in a field and read by begenenlerAl, which takes no
                    // arguments.
                    send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                    prog = (ProgressBar) express_view.findViewById(R.id.progressBar2);
                    // The progress bar is shown as soon as the dialog is built, before the request
                    // is made.
                    prog.setVisibility(View.VISIBLE);

                    begenenlerAl();

                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });

                    builder.setView(express_view);
                    final AlertDialog alert = builder.create();
                    alert.show();

                    if (alert.getWindow() != null) {
                        // Only the positive button exists in this dialog, so it is the only one
                        // recoloured.
                        if(nightMode.equals("1")){
                            TypedValue typedValue = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                            colorFromTheme = typedValue.data;
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button d1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                            d1.setTextColor(Color.WHITE);
                        }
                    }

                }


    }

}
