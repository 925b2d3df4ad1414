package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;

/*
 * Daily popular poems screen: setup, list scroll tracking, and the long press
 * that toggles a like on an item.
 */
public class GunlukPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private static String mFileName;
    private String nightMode;
    private static KayitlarYForAdapter adapter;
    ArrayList<KayitlarDataY> dataArray;
    private String ingmi;
    private String kisiisim;
    private String usertoken;
    private String kisiid;
    private TextView henuzfavoriyok;
    private ProgressBar forgelenler;
    private ProgressBar progressBar;
    private String karsitarafidfortoplambegeniartir;
    private String dilKontrol="";
    private ListView listView;
    private ImageView kalp;
    private Animation animFadein;
    private String sendBegeniHangiKayit;
    private String reklamkontrol;
    private String yeniSayi;
    private int posForBegeni;
    KayitlarDataY prepare_data;

    /**
     * Both values start at 0. The first onScroll with first 0 and N rows visible therefore calls
     * onEnter for 1 to N-1, but never for row 0.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The night theme has to be applied before super.onCreate and setContentView, or the
        // layout inflates with the default theme. Only the value "1" selects it.
        SharedPreferences sharedPrefy = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = sharedPrefy.getString("nightmode","0");

        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);


        // Each value falls back to an empty string when it has never been stored.
        SharedPreferences sharedPref = this.getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = sharedPref.getString("poemiano","");
        SharedPreferences sharedPrefactin = this.getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = sharedPrefactin.getString("usertoken","");
        SharedPreferences sharedPrefisimler = this.getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = sharedPrefisimler.getString("isim","");
        SharedPreferences sharedPrefisim = this.getSharedPreferences("sharedreklam", Context.MODE_PRIVATE);
        reklamkontrol = sharedPrefisim.getString("reklam","");


        setContentView(R.layout.favoriler_main);

        // getExternalCacheDir returns null when external storage is unavailable. In that case
        // mFileName keeps whatever value the static field already held.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }
        henuzfavoriyok = findViewById(R.id.textView90);
        // The empty-favorites text starts hidden.
        henuzfavoriyok.setVisibility(View.INVISIBLE);

        final Telriza application=(Telriza)getApplication();
        forgelenler = (ProgressBar) findViewById(R.id.progressbar);
        kalp = (ImageView) findViewById(R.id.kalpp);

        // ingmi is "tr" only when the string resource says so; every other locale maps to "ing".
        String ingmikontrol = getText(R.string.ingmikontrol).toString();
        if (ingmikontrol.equals("tr")){
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }
        SharedPreferences sharedPrefdil = getSharedPreferences("dil", Context.MODE_PRIVATE);
        String sharedcomments1dil=sharedPrefdil.getString("dil","");
        // A stored language choice overrides the resource default. An empty value counts as no
        // choice.
        if (!sharedcomments1dil.equals("")){
            dilKontrol = sharedcomments1dil;
        } else {
            dilKontrol = getText(R.string.dil).toString();
        }

        String title12 = getText(R.string.gunlukpopular).toString();
        setTitle(title12);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView  = (ListView)findViewById(R.id.listView1);
        // Long clicks must be enabled for the like toggle below to receive presses.
        listView.setClickable(true);
        listView.setLongClickable(true);
        progressBar = (ProgressBar)findViewById(R.id.progressBar3);

        // The list is created before KayitlariAl runs, so it exists before any records are added.
        dataArray = new ArrayList<KayitlarDataY>();

        KayitlariAl();

        listView.setOnItemClickListener(this);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // not implementing
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                listView.getChildAt(0);

                // if firstVisibleItem > oldFirstVisibleItem ? user is scrolling down : user is scrolling up
                if(firstVisibleItem>oldFirstVisibleItem){
                    for(int i=oldFirstVisibleItem;i<firstVisibleItem;i++){
                        GunlukPopular.this.onExit(i);
                    }
                }
                // When scrolling back up, the rows that reappear at the top get onEnter, from the
                // new first index up to the old one.
                if(firstVisibleItem<oldFirstVisibleItem){
                    for(int i=firstVisibleItem;i<oldFirstVisibleItem;i++){
                        GunlukPopular.this.onEnter(i);
                    }
                }

                // This is the index of the last visible row. For example, first 5 with 4 visible
                // gives 8.
                int lastVisibileItem=firstVisibleItem+visibleItemCount-1;

                if(lastVisibileItem<oldLastVisibleItem){
                    for(int i=oldLastVisibleItem;++i<=lastVisibileItem;)
                        GunlukPopular.this.onExit(i);
                }
                // Rows that newly appear at the bottom get onEnter, starting after the old last
                // index. For example, an old last of 8 and a new last of 10 call onEnter(9) and
                // onEnter(10).
                if(lastVisibileItem>oldLastVisibleItem){
                    for(int i=oldLastVisibleItem;++i<=lastVisibileItem;)
                        GunlukPopular.this.onEnter(i);
                }
                // The current range is saved for the next callback, since every comparison above
                // is against the previous one.
                oldFirstVisibleItem=firstVisibleItem;
                oldLastVisibleItem=lastVisibileItem;
            }

        });


        // commit writes the "chatekran" flag synchronously, so the value is in place before the
        // method goes on.
        SharedPreferences.Editor editor2 = this.getSharedPreferences("chatEkraniAcikMi",Context.MODE_PRIVATE).edit();
        editor2.putString("chatekran", "2");
        editor2.commit();

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v,
                                           int position, long arg3) {

                        // A long press always sends the like request before the local row is
                        // changed. The endpoint is chosen by type: siirsoz "1" goes to
                        // sendBegeniSoz, a repoem state of "2" goes to sendBegeniRepoem with the
                        // repoem id, and anything else goes to sendBegeni. The same call is made
                        // whether the item is being liked or unliked.
                        sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                        karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                        posForBegeni = position;
                        if (dataArray.get(posForBegeni).getSiirsoz().equals("1")) {
                            sendBegeniSoz();
                        } else if (dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                            sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());
                        } else {
                            sendBegeni();
                        }
                        // The local toggle is decided by begendimMi. "0" becomes liked with one
                        // more heart; any other value becomes unliked with one fewer heart.
                        if (dataArray.get(posForBegeni).getBegendimMi().equals("0")) {
                            // A fresh KayitlarDataY is built by copying every field rather than
                            // editing the old one. A field added to KayitlarDataY must be copied
                            // here and in the unlike branch, or it falls back to its default after
                            // a like or unlike.
                            prepare_data = new KayitlarDataY();

                            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                            // getKalp must hold a decimal integer string, or Integer.parseInt
                            // throws NumberFormatException. For example, "12" becomes "13".
                            int sayiyi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                            int sayi = sayiyi + 1;
                            yeniSayi = "" + sayi;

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
                            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                            prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                            prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                            prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                            prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                            prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                            prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                            prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                            prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                            prepare_data.setSuperLikeCount( dataArray.get(posForBegeni).getSuperLikeCount());
                            prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                            // Replacing the row at the same index keeps the list size and order
                            // unchanged, so only that row redraws differently.
                            dataArray.set(posForBegeni, prepare_data);

                            // adapter is a static field that is not assigned in onCreate, so it
                            // must already be set when a long press arrives.
                            adapter.notifyDataSetChanged();
                            // The kalpgibi animation plays on like; the unlike branch plays
                            // top_bottom instead.
                            animFadein = AnimationUtils.loadAnimation(GunlukPopular.this,
                                    R.anim.kalpgibi);

                            kalp.setAnimation(animFadein);
                            kalp.startAnimation(animFadein);

                        } else {
                            prepare_data = new KayitlarDataY();

                            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                            // The count never goes below zero: "0" stays "0" and "5" becomes "4".
                            int sayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                            if (sayi == 0) {
                                yeniSayi = "" + sayi;
                            } else {
                                int sayiyi = sayi - 1;
                                yeniSayi = "" + sayiyi;
                            }

                            prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                            prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                            prepare_data.setKalp(yeniSayi);
                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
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
                            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                            prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                            prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                            prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                            prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                            prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                            prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                            prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                            prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                            prepare_data.setSuperLikeCount( dataArray.get(posForBegeni).getSuperLikeCount());
                            prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                            dataArray.set(posForBegeni, prepare_data);

                            adapter.notifyDataSetChanged();
                            animFadein = AnimationUtils.loadAnimation(GunlukPopular.this,
                                    R.anim.top_bottom);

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
                // Returning true consumes the long press, so the item click listener is not also
                // fired for the same touch.
                return true;
            }});
    }
}
