package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;

/**
 * Lists the records for the tag passed in the "etiket" extra. It shows a banner ad unless the
 * reklam preference is "1", and a long press toggles the like on a row locally.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {


    /**
     * Static, so it is shared across instances and survives this activity being recreated.
     */
    private static String mFileName = null;

    /**
     * Public and static, so the half-second tap guard is shared by all instances of this activity.
     */
    public static long lastClickTime = 0;


    private String etiket;


    private String nightMode;
    private String karsitarafidfortoplambegeniartir;

    private String reklamkontrol;


    private AdView adView1;
    private AdRequest adRequest1;


    private CardView cc1;
    public ImageView oval;

    private String displayMiProgessMi = "";

    private String[] KUFURLER;


    private String ingmi;

    private ImageView kalp;
    private ProgressBar progressbar;

    private Animation animFadein;
    private ProgressBar pb;


    private String usertoken;

    private String kisiid;
    private String kisiisim;


    private ListView listView;

    /**
     * Index into dataArrayKayitlar of the row most recently long-pressed. It is valid only while
     * the list is not reordered.
     */
    private int posForBegeni;
    private String sendBegeniHangiKayit;

    /**
     * Holds the counter as a decimal string after the latest like or unlike.
     */
    private String yeniSayi;


    private static DiscoverNewForAdapter adapter;

    ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
    DiscoverNewSonrasiData prepare_data_kayitlar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView so that the inflated views
        // pick up the night style. If the preference is absent it defaults to "0", the normal
        // theme.
        SharedPreferences sharedPrefnight_mode = getSharedPreferences(
                "nightmode", Context.MODE_PRIVATE);
        nightMode = sharedPrefnight_mode.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SharedPreferences reklamsharedkullan = getSharedPreferences(
                "sharedreklam", Context.MODE_PRIVATE);
        // Read before setContentView because it decides which layout is inflated.
        reklamkontrol = reklamsharedkullan.getString("reklam", "");

        SharedPreferences shared = getSharedPreferences(
                "usertoken", Context.MODE_PRIVATE);
        // Empty when no token has been stored.
        usertoken = (shared.getString("usertoken", ""));

        // A reklam value of "1" selects the layout without an ad. An absent preference defaults to
        // "", which shows ads.
        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.discover_etiketler);
        } else {
            setContentView(R.layout.discover_sonrasi_r);
        }


        oval = (ImageView) findViewById(R.id.imageButtonOval);


        // Same condition as the layout choice above. The AdView is looked up only when
        // discover_sonrasi_r was inflated, so the two checks must change together.
        if (!reklamkontrol.equals("1")) {
            adView1 = (AdView) findViewById(R.id.adView);
            adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {
                }
            });

        }

        kalp = (ImageView) findViewById(R.id.kalpp);
        pb = (ProgressBar) findViewById(R.id.progressbar);
        pb.setVisibility(View.VISIBLE);

        Telriza obj = (Telriza) getApplication();


        // The language flag comes from a string resource, so it follows whichever locale resources
        // are loaded, not a stored preference.
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }

        // API 21 and above get "progress"; older versions get "display".
        if (Build.VERSION.SDK_INT >= 21) {
            displayMiProgessMi = "progress";
        } else {
            displayMiProgessMi = "display";
        }


        SharedPreferences sharedidtoken = getSharedPreferences(
                "sharedpoemiaid", Context.MODE_PRIVATE);

        // Empty when no id has been stored.
        kisiid = (sharedidtoken.getString("poemiano", ""));

        SharedPreferences sharedisim = getSharedPreferences(
                "sharedisim", Context.MODE_PRIVATE);

        kisiisim = (sharedisim.getString("isim", ""));


        // getExternalCacheDir returns null when external storage is unavailable. mFileName is
        // static, so it then keeps whatever value it already had.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }


        // Loaded once per onCreate from resources.
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        cc1 = (CardView) findViewById(R.id.ccc);
        oval = (ImageView) findViewById(R.id.imageButtonOval);


        listView = (ListView) findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);

        // Starts empty on every onCreate; KayitlariAl runs after it is created.
        dataArrayKayitlar = new ArrayList<>();


        etiket = getIntent().getStringExtra("etiket");


        // Capitalises only the first character and lowercases the rest, using the default locale,
        // so "yAZ" becomes "Yaz". An empty tag throws StringIndexOutOfBoundsException, and a
        // missing "etiket" extra throws NullPointerException.
        String strNew = etiket.substring(0, 1).toUpperCase() + etiket.substring(1).toLowerCase();


        this.setTitle(strNew);


        KayitlariAl();


        // Plain taps go to this activity's onItemClick, while long presses are handled separately
        // below.
        listView.setOnItemClickListener(this);


        // Long click toggles the like state of the item and updates its counter locally
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The record id, position and kisifoto value are stored in fields, and the
                // matching send call runs before the local like state is flipped below.
                sendBegeniHangiKayit = dataArrayKayitlar.get(position).getHangisiir();


                posForBegeni = position;

                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(posForBegeni).getkisifoto();
                // Order matters: a record with siirsoz "1" uses sendBegeniSoz even when its
                // repoemstate is "2". Only non-siirsoz records with repoemstate "2" pass their
                // repoem id.
                if (dataArrayKayitlar.get(posForBegeni).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                }
                else {
                    if (dataArrayKayitlar.get(posForBegeni).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                    } else {
                        sendBegeni();
                    }
                }


                // Only "0" counts as not liked. Any other value, including an unexpected one,
                // takes the unlike path.
                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {
                    // Every field is copied by hand into a fresh record, with only the counter and
                    // the liked flag changed. A field added to DiscoverNewSonrasiData must be
                    // copied here and in the unlike branch below, or a long press resets it.
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());


                    // The counter must be a decimal integer string or parseInt throws
                    // NumberFormatException. For example, "12" becomes "13".
                    int sayi = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp()) + 1;
                    yeniSayi = "" + sayi;

                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());

                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());

                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());

                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());

                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());

                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());

                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());

                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());

                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());

                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());

                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    // The adapter is static, so every instance of this activity shares it.
                    // Replacing the list element alone does not redraw the row; this notify call
                    // does.
                    adapter.notifyDataSetChanged();


                    // A like plays kalpgibi on the heart view, and an unlike plays top_bottom
                    // instead.
                    animFadein = AnimationUtils.loadAnimation(DiscoverNewSonrasi.this,
                            R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());


                    // Unliking never takes the counter below zero: "5" becomes "4", and "0" stays
                    // "0".
                    int sayi = Integer.parseInt((dataArrayKayitlar.get(posForBegeni).getKalp()));

                    if (sayi == 0) {
                        yeniSayi = "" + sayi;
                    } else {
                        sayi = sayi - 1;
                        yeniSayi = "" + sayi;

                    }
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());

                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());

                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());

                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());

                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());

                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());

                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());

                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());

                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());

                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());

                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(DiscoverNewSonrasi.this,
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

                // Returning true consumes the long press, so the list does not also deliver a
                // normal item click for it.
                return true;
            }
        });



        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Compares the visible range with the one from the previous call and reports only the
            // indices that crossed its edges. For example, going from 2..6 to first 4 with 5
            // visible (4..8) calls onExit(2), onExit(3), then onEnter(7), onEnter(8).
            public void onScroll(
                    final AbsListView view,
                    final int firstVisibleItem,
                    final int visibleItemCount,
                    final int totalItemCount) {
                // When the list scrolls down, rows above the new first visible row have left the
                // screen.
                if (firstVisibleItem > oldFirstVisibleItem) {
                    // list is scrolled down we should deactivate visible items
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i);
                    }
                }
                // When the list scrolls up, rows between the new first row and the old first row
                // have come into view.
                if (firstVisibleItem < oldFirstVisibleItem) {
                    // list is scrolled up we should activate items
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                // Inclusive index of the last visible row. If visibleItemCount is 0, this is
                // firstVisibleItem - 1.
                final int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                if (lastVisibleItem < oldLastVisibleItem) {
                    // list is scrolled up we should deactivate visible items
                    for (int i = lastVisibleItem + 1; i <= oldLastVisibleItem; i++) {
                        onExit(i);
                    }
                }
                if (lastVisibleItem > oldLastVisibleItem) {
                    // list is scrolled down we should activate items
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                // Must be updated after both comparisons, because each comparison reads the range
                // from the previous call.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;
            }
        });

        // The oval button is hidden below API 20, so its click listener can only fire on API 20
        // and above.
        if (Build.VERSION.SDK_INT < 20) {
            oval.setVisibility(View.GONE);
        } else {
            oval.setVisibility(View.VISIBLE);
        }

        oval.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();


                // The first Intent is replaced at once by the next line; only the explicit
                // SiirDeneme intent is started.
                Intent chart = new Intent();
                chart = new Intent(DiscoverNewSonrasi.this, SiirDeneme.class);
                chart.putExtra("nereden", "discoverNew");
                chart.putExtra("etiket", etiket);
                startActivity(chart);
                // finish runs after startActivity, so this screen leaves the back stack. The tag
                // is passed on so SiirDeneme receives the same "etiket".
                finish();
            }
        });

    }

    /**
     * Both bounds start at 0 and are shared by every scroll callback of this activity instance.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;

}
