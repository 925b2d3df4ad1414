package com.telriza.telriza.telriza;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;

public class SiirYarismasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private static String mFileName;

    private ListView listView;
    private String nightMode;
    private InterstitialAd gecisReklam;
    private AdView adView1;
    private String reklamkontrol;

    private Animation animFadein;

    private String adControl = "0";

    private ImageView kalp;

    private String usertoken,ingmi,kisiid,kisiisim;
    private TextView textismin,textkendisiralaman,henuzfavoriyok;
    private ProgressBar forgelenler,progressBar;

    //Arraylist and adapter
    ArrayList<YarismaData> dataArray; YarismaData prepare_data; private static YarismaForAdapter adapter;
    private int posForBegeni;
    private String sendBegeniHangiKayit,karsitarafidfortoplambegeniartir,yeniSayi;

    private RelativeLayout mRelativeLayoutYarisma;

    private TextView mTextViewStartYarisma,mTextViewStartYarismaSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be chosen before super.onCreate and setContentView, because views
        // inflated afterwards keep the theme that was active when they were built. Only the stored
        // value "1" switches to the night theme; a missing key reads as "0".
        SharedPreferences nightpref = getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode = nightpref.getString("nightmode", "0");


        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);

        //Kişi id
        SharedPreferences preferencess = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = preferencess.getString("poemiano", "");

        //Usertoken
        SharedPreferences preference = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = preference.getString("usertoken", "");

        //KAYITLI PROFIL
        SharedPreferences prel = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = prel.getString("isim", "");

        //REKLAM KONTROL
        SharedPreferences relk = getSharedPreferences("sharedreklam",MODE_PRIVATE);
        reklamkontrol = relk.getString("reklam","");

        //Interstital ad
        gecisReklam = new InterstitialAd(this);
        gecisReklam.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The stored value "1" selects the layouts without ads and skips every ad request. Any
        // other value, including an empty string for a missing key, gets the ad layouts and loads
        // both ads.
        if(reklamkontrol.equals("1")) {
            // Devices on API level 22 or lower get their own layout variant, in both the ad and
            // ad-free cases.
            if (Build.VERSION.SDK_INT <=22){
                setContentView(R.layout.siir_yarismasi_eskitel);
            }else{
                setContentView(R.layout.siir_yarismasi);

            }

        }else{
            if (Build.VERSION.SDK_INT <=22){
                setContentView(R.layout.siir_yarismasi_reklamli_eskitel);
            }else{
                setContentView(R.layout.siir_yarismasi_reklamli);
            }
                AdRequest adRequestx = new AdRequest.Builder().build();
                gecisReklam.loadAd(adRequestx);
                gecisReklam.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        // The interstitial is shown as soon as it finishes loading, but only while
                        // adControl is still "0", its starting value.
                        if (adControl != null && adControl.equals("0")) {
                            if (gecisReklam.isLoaded()) {
                                gecisReklam.show();
                            }
                        }

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                // This view only exists in the ad layouts, which is why it is looked up inside
                // this branch.
                adView1 = (AdView) findViewById(R.id.adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView1.loadAd(adRequest);

                adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdOpened() {
                    }
                });

            }

        // getExternalCacheDir returns null when external storage is unavailable. In that case
        // mFileName is left as it was, and because the field is static, that can be a value from
        // an earlier instance.
        if (this.getExternalCacheDir() != null) {
            mFileName = this.getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }

        henuzfavoriyok = findViewById(R.id.textView90);
        henuzfavoriyok.setVisibility(View.INVISIBLE);

        mTextViewStartYarisma = findViewById(R.id.mTextViewStartYarisma);
        mTextViewStartYarismaSecond = findViewById(R.id.mTextViewStartYarismaSecond);

        mTextViewStartYarismaSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPcoin();

            }
        });

        mTextViewStartYarisma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPcoin();

            }
        });

        final Telriza application = (Telriza) getApplication();

        forgelenler = (ProgressBar) findViewById(R.id.progressbar);

        textismin = (TextView) findViewById(R.id.emojicon_edit_text34);
        textkendisiralaman = (TextView) findViewById(R.id.textView48);

        //Kullanıcının ismi
        textismin.setText(kisiisim);

        ImageViewRounded mProfilResmi = (ImageViewRounded) findViewById(R.id.smile_panel_imagebutton);

        // The picture is fetched by the user id. The placeholder shows until the image loads and
        // also stays if loading fails, since both callbacks are empty.
        Picasso.with(this).load("https://www.sample-host.example/telriza/telrizaProfilPhotos/"+kisiid+"/"+kisiid+"thum.jpg").placeholder(R.drawable.esesyeniiki).resize(136,136).into(mProfilResmi, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        kalp = (ImageView) findViewById(R.id.kalpp);


        //Türkçe veya ingilizce olduğunu denetle.
        String ingmikontrol = getText(R.string.ingmikontrol).toString();
        // Only the exact resource value "tr" gives "tr"; every other locale falls back to "ing".
        if (ingmikontrol.equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }

        listView = (ListView) findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);

        progressBar = (ProgressBar) findViewById(R.id.progressBar3);

        mRelativeLayoutYarisma = findViewById(R.id.mRelativeLayoutYarisma);

        dataArray = new ArrayList<>();

        // The long-click handler below calls adapter.notifyDataSetChanged(), so adapter must
        // already be assigned before the first long click arrives.
        KayitlariAl();

        //Özel action bar
        ActionBar ab = getSupportActionBar();
        LayoutInflater inflater = (LayoutInflater)this.getLayoutInflater();
        View v = inflater.inflate(R.layout.action_siir_yarisma, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams( ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY );


        TextView imageButton = (TextView) v.findViewById(R.id.textView3);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SiirYarismasi.this,YarismaMini.class);
                startActivity(intent);
                // finish() removes this screen from the back stack, so Back does not return here.
                finish();
            }
        });

        ImageView imageButton3 = (ImageView) v.findViewById(R.id.imageButton2);
        imageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SiirYarismasi.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setCustomView(v, params);

        listView.setOnItemClickListener(this);

        // This listener compares the current visible range with the range seen on the previous
        // callback. Positions that scrolled off get onExit and positions that came into view get
        // onEnter.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                listView.getChildAt(0);

                // When scrolling down, the positions that left at the top run from the old first
                // position up to, but not including, the new one. For example, a move from 2 to 4
                // calls onExit(2) and onExit(3).
                if (firstVisibleItem > oldFirstVisibleItem) {

                    for (
                            int x = oldFirstVisibleItem;
                            x < firstVisibleItem;
                            x++
                    ) {

                        onExit(x);

                    }


                }

                // When scrolling up, the newly revealed top positions run from the new first
                // position up to, but not including, the old one. For example, a move from 5 to 3
                // calls onEnter(3) and onEnter(4).
                if (firstVisibleItem < oldFirstVisibleItem) {

                    for (
                            int x = firstVisibleItem;
                            x < oldFirstVisibleItem;
                            ++x
                    ) {

                        onEnter(x);

                    }

                }

                // This is the last visible position. For example, first 4 with 5 visible rows
                // gives 8.
                final int lastItem = firstVisibleItem + visibleItemCount - 1;

                if (lastItem < oldLastVisibleItem) {

                    for (
                            int x = oldLastVisibleItem;
                            ++x <= lastItem;

                            ) {

                        onExit(x);

                    }

                }


                // The pre-increment skips the old last position, which was already visible. For
                // example, old 6 and new 8 calls onEnter(7) and onEnter(8).
                if (lastItem > oldLastVisibleItem) {

                    for (
                            int x = oldLastVisibleItem;
                            ++x <= lastItem;

                            ) {

                        onEnter(x);

                    }

                }

                // Both bounds must be saved on every callback, or the next comparison would replay
                // the same positions.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastItem;

            }
        });

        SharedPreferences preferencessss = getSharedPreferences("chatEkraniAcikMi", MODE_PRIVATE);
        SharedPreferences.Editor editorPopupShow = preferencessss.edit();
        editorPopupShow.putString("chatekran", "2");
        // commit() writes synchronously, so the value is on disk before onCreate continues.
        editorPopupShow.commit();

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int posNo, long l) {

                // The list position is used directly as an index into dataArray, so list rows and
                // array entries must stay aligned one to one.
                sendBegeniHangiKayit = dataArray.get(posNo).getHangisiir();
                karsitarafidfortoplambegeniartir = dataArray.get(posNo).getkisifoto();
                posForBegeni = posNo;

                // The local count and the liked flag below change right after this call, whatever
                // its outcome.
                sendBegeni();

                // "0" means not yet liked, so this branch likes the item: the count goes up by one
                // and the flag becomes "1". The else branch undoes a like.
                if(dataArray.get(posForBegeni).getBegendimMi().equals("0")) {

                    // A fresh YarismaData is built instead of editing the old one, so every field
                    // must be copied by hand. Any field left out here or in the else branch is
                    // lost when the entry is replaced, so keep both branches in sync.
                    prepare_data = new YarismaData();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());;
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Integer.parseInt throws NumberFormatException if the stored count is not a
                    // plain decimal number. For example, "12" becomes "13".
                    int aktifsayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    int yeniaktifsayi = aktifsayi + 1;
                    yeniSayi = "" + yeniaktifsayi;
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

                    // The entry is replaced at the same index, and the adapter is then told to
                    // redraw the list.
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    // Liking plays the kalpgibi animation on the heart; unliking plays top_bottom
                    // instead.
                    animFadein = AnimationUtils.loadAnimation(SiirYarismasi.this,
                            R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                }else{

                    prepare_data = new YarismaData();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());;
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int aktifsayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());

                    // The count is floored at zero: "0" stays "0", while "5" becomes "4".
                    if(aktifsayi == 0){
                        yeniSayi = "" + aktifsayi;
                    }else{
                        int yeniaktifsayi = aktifsayi - 1;
                        yeniSayi = "" + yeniaktifsayi;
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

                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(SiirYarismasi.this, R.anim.top_bottom);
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
                // Returning true consumes the long press, so onItemClick does not also fire for
                // the same touch.
                return true;
            }
        });
    }

}
