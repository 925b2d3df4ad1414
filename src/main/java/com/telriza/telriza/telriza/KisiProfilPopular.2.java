package com.telriza.telriza.telriza;

import android.content.Intent;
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

/**
 * Activity that lists records for the person passed in the "kisi_id" and "kisi_isim" extras. A
 * long press on a row toggles its like, locally and through a request.
 */
public class KisiProfilPopular extends AppCompatActivity  implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    ArrayList<KayitlarDataY> dataArray;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView henuzfavoriyok;
    private String dilKontrol = "";
    KayitlarDataY prepare_data;
    private int posForBegeni;
    private ImageView kalp;
    private Animation animFadein;
    private String yeniSayi;


    /**
     * setTheme must run before super.onCreate and setContentView, or the night theme is not
     * applied to this activity's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefy = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = prefy.getString("nightmode", "0");
        // Only "1" selects the night theme. A missing preference defaults to "0".
        if(nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);

        }

        super.onCreate(savedInstanceState);
        SharedPreferences prefnew = getSharedPreferences("sharedpoemiaid", 0);
        kisiid = prefnew.getString("poemiano", "");
        SharedPreferences prefusertoken = getSharedPreferences("usertoken", 0);
        usertoken = prefusertoken.getString("usertoken", "");

        SharedPreferences prefnewisim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = prefnewisim.getString("isim", "");

        SharedPreferences prefreklam = getSharedPreferences("sharedreklam", 0);
        reklamkontrol = prefreklam.getString("reklam", "");

        setContentView(R.layout.favoriler_main);
        // getExternalCacheDir() returns null when external storage is unavailable. mFileName is
        // static, so in that case it keeps whatever an earlier instance set, or stays null.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }
        henuzfavoriyok = findViewById(R.id.textView90);
        // INVISIBLE keeps the view's layout space, whereas GONE would let other views move into
        // it.
        henuzfavoriyok.setVisibility(View.INVISIBLE);
        Telriza application = (Telriza)getApplication();
        forgelenler = findViewById(R.id.progressbar);
        kalp = findViewById(R.id.kalpp);
        // Any resource value other than "tr" is treated as "ing".
        String retVal = getText(R.string.ingmikontrol).toString();
        if(retVal.equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }
        SharedPreferences prefdil = getSharedPreferences("dil", MODE_PRIVATE);
        String restoredCheck = prefdil.getString("dil", "");
        // A stored "dil" preference overrides the language from resources. An empty string counts
        // as not set.
        if(!restoredCheck.equals("")) {

            dilKontrol = restoredCheck;
        } else {
            String retVal2 = getText(R.string.dil).toString();
            dilKontrol = retVal2;
        }
        setTitle(getText(R.string.repoemler).toString());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);


        progressBar = findViewById(R.id.progressBar3);


        dataArray = new ArrayList<>();

        Intent intent = getIntent();
        // The extras are read before KayitlariAl() runs, so the fields are already set when it is
        // called.
        kisiidGelen = intent.getStringExtra("kisi_id");
        kisiGelenisim = intent.getStringExtra("kisi_isim");
        KayitlariAl();

        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // The last seen visible window starts at 0..0. On the first onScroll with first=0 and
            // visibleItemCount=6, lastScreen is 5. onEnter then runs for rows 1..5, and row 0
            // never gets onEnter from this listener.
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                listView.getChildAt(0);
                // Index of the last visible row. For example, first=3 and visibleItemCount=5 give
                // 7.
                int lastScreen = firstVisibleItem + visibleItemCount - 1;

                // Rows that scrolled off the top, from the old first up to but not including the
                // new first, get onExit.
                if(firstVisibleItem > oldFirstVisibleItem) {
                    for(int i=oldFirstVisibleItem; i<firstVisibleItem; i++) {
                        onExit(i);
                    }
                }

                // Rows that came back in at the top get onEnter.
                if(firstVisibleItem < oldFirstVisibleItem) {
                    for(int i=firstVisibleItem; i<oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }

                if(lastScreen < oldLastVisibleItem) {
                    for(int i=oldLastVisibleItem+1; i<=lastScreen; i++) {
                        onExit(i);
                    }
                }

                // Rows newly shown at the bottom, from after the old last up to the new last, get
                // onEnter.
                if(lastScreen > oldLastVisibleItem) {
                    for(int i=oldLastVisibleItem+1; i<=lastScreen; i++) {
                        onEnter(i);
                    }
                }

                // Store the current window so the next onScroll call compares against it.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastScreen;

            }
        });

        // commit() writes synchronously and blocks until the preference is saved, unlike apply().
        SharedPreferences pref = getSharedPreferences("chatEkraniAcikMi", MODE_PRIVATE);
        SharedPreferences.Editor editorchat = pref.edit();
        editorchat.putString("chatekran", "2");
        editorchat.commit();
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                posForBegeni = position;
                // The request sent depends on the kind of row. Siirsoz "1" goes to
                // sendBegeniSoz(). Otherwise repoemstate "2" goes to sendBegeniRepoem() with the
                // repoem id. Anything else goes to sendBegeni(). This choice comes before the
                // local toggle, which reads begendimMi from the not-yet-replaced row.
                if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                } else {
                    if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }
                // Optimistic update: the row is rebuilt and swapped in right away, without waiting
                // for the like request above. Every field is copied from the old row; only the
                // heart count and begendimMi change. A field added to KayitlarDataY but not copied
                // here is lost on long press.
                if(dataArray.get(posForBegeni).getBegendimMi().equals("0")) {


                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Like path: the count goes up by one, so "12" becomes "13". This also throws
                    // on a non-numeric getKalp().
                    int yuklenecekKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1;
                    yeniSayi = "" + yuklenecekKalp;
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
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    // Swapping the element at the same index keeps the row's position.
                    // notifyDataSetChanged() then redraws it from the new object.
                    dataArray.set(posForBegeni, prepare_data);

                    adapter.notifyDataSetChanged();
                    // Liking plays the kalpgibi animation on the heart view. Unliking plays
                    // top_bottom instead.
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {

                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Unlike path: the count never drops below zero. For example, "5" becomes "4"
                    // and "0" stays "0". Integer.parseInt throws NumberFormatException if
                    // getKalp() is not a plain integer string.
                    int yuklenecekKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(yuklenecekKalp==0) {
                        yeniSayi = ""+yuklenecekKalp;
                    } else {
                        yuklenecekKalp = yuklenecekKalp - 1;
                        yeniSayi = ""+yuklenecekKalp;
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
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni, prepare_data);

                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.top_bottom);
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


                // Returning true consumes the long press, so onItemClick is not also delivered for
                // the same gesture.
                return true;
            }
        });

    }

    private ProgressBar forgelenler;
    private static KayitlarYForAdapter adapter;
    private static String mFileName;

    private String usertoken;
    private String kisiGelenisim;
    private String kisiidGelen;
    private String kisiid;
    private String kisiisim;
    private String nightMode;
    private String reklamkontrol;
    private String ingmi;
    private String sendBegeniHangiKayit;
    private String karsitarafidfortoplambegeniartir;
}
