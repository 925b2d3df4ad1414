package com.telriza.telriza.telriza;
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
 * Screen that lists records held in dataArray. A long press on a row toggles its like, and
 * scrolling reports rows entering and leaving view through onEnter and onExit.
 */
public class ProfilPopular extends AppCompatActivity
        implements
        AdapterView.OnItemClickListener,
        RewardedVideoAdListener {


    private ListView listView;

    private TextView henuzfavoriyok;

    private Animation animFadein;

    private ProgressBar forgelenler;

    private ImageView kalp;

    /**
     * Static, so one adapter is shared by every instance of this screen. notifyDataSetChanged
     * below redraws whichever list it was last bound to.
     */
    private static KayitlarYForAdapter adapter;

    private ProgressBar progressBar;

    private String kisiid, usertoken, kisiisim, ingmi, yeniSayi;

    ArrayList<KayitlarDataY> dataArray;


    /**
     * Static, so it keeps a value set by an earlier instance. It stays null until onCreate finds
     * an external cache directory.
     */
    private static String mFileName = null;

    private String sendBegeniHangiKayit, karsitarafidfortoplambegeniartir;


    private int posForBegeni;


    private String dilKontrol = "";

    private String nightMode;

    KayitlarDataY prepare_data;

    private String reklamkontrol;


    /**
     * The theme and the saved settings are read before the layout is built, because the theme
     * cannot change once views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        SharedPreferences settings = getSharedPreferences("nightmode",
                0);
        nightMode = settings.getString("nightmode", "0");
        // Only the stored value "1" turns on the night theme. A missing value defaults to "0",
        // which keeps the normal theme.
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        // setTheme must come before super.onCreate and setContentView, or the night theme is not
        // applied to this window.
        super.onCreate(savedInstanceState);

        SharedPreferences somsg7 = getSharedPreferences(
                "sharedpoemiaid", 0);
        kisiid = somsg7.getString("poemiano", "");

        SharedPreferences somsg9 = getSharedPreferences("usertoken", 0);
        usertoken = somsg9.getString("usertoken", "");

        SharedPreferences somsg6 = getSharedPreferences("sharedisim", 0);
        kisiisim = somsg6.getString("isim", "");


        SharedPreferences somsgreklam = getSharedPreferences("sharedreklam",
                0);
        reklamkontrol = somsgreklam.getString("reklam", "");


        setContentView(R.layout.favoriler_main);

        // getExternalCacheDir returns null when external storage is unavailable. In that case the
        // path is left as it was.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }


        henuzfavoriyok = (TextView) findViewById(R.id.textView90);

        // INVISIBLE rather than GONE, so the empty-list text keeps its space in the layout.
        henuzfavoriyok.setVisibility(View.INVISIBLE);


        Telriza application = (Telriza) getApplication();


        forgelenler = (ProgressBar) findViewById(R.id.progressbar);

        kalp = (ImageView) findViewById(R.id.kalpp);


        // Only a resource value of exactly "tr" gives "tr". Every other value maps to "ing".
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }

        SharedPreferences somsgdil = getSharedPreferences("dil", 0);
        String dilSozluk = somsgdil.getString("dil", "");


        // A language stored in preferences overrides the resource default. An empty stored value
        // means no choice was saved, so the resource is used.
        if (!dilSozluk.equals("")) {

            dilKontrol = dilSozluk;


        } else {
            dilKontrol = getText(R.string.dil).toString();
        }


        setTitle(getText(R.string.repoemler).toString());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        listView = (ListView) findViewById(R.id.listView1);

        listView.setClickable(true);

        listView.setLongClickable(true);


        progressBar = (ProgressBar) findViewById(R.id.progressBar3);


        // Created before KayitlariAl and before the listeners, which index into it by list
        // position.
        dataArray = new ArrayList<>();

        KayitlariAl();


        listView.setOnItemClickListener(this);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last known visible window. Each onScroll call is compared with it and then
            // overwrites it.
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                listView.getChildAt(0);


                // Positions between the old and new window edges have crossed in or out of view.
                // Example: the old window is 3..7 and the new one is first 5 with 4 visible,
                // giving 5..8. That calls onExit(3), onExit(4) and onEnter(8).
                if (firstVisibleItem > oldFirstVisibleItem) {
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i);
                    }
                }
                if (firstVisibleItem < oldFirstVisibleItem) {
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                // With visibleItemCount 0 this comes out as firstVisibleItem - 1.
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                if (lastVisibleItem < oldLastVisibleItem) {
                    for (int i = lastVisibleItem + 1; i <= oldLastVisibleItem; i++) {
                        onExit(i);
                    }
                }
                if (lastVisibleItem > oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++) {
                        onEnter(i);
                    }
                }


                // Updated only after both edges are compared. Saving earlier would make every
                // later call see no change.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;


            }
        });

        // burda chat ekranı aktif mi kapalı mı kontrolü sağlıyorum

        SharedPreferences somsgchat = getSharedPreferences("chatEkraniAcikMi", 0);
        SharedPreferences.Editor kayitsomsg99 = somsgchat.edit();
        kayitsomsg99.putString("chatekran", "2");
        // commit writes synchronously before continuing, unlike apply.
        kayitsomsg99.commit();


        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {


                // The chosen record and position go into fields before the send calls, which take
                // no arguments.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();

                posForBegeni = position;

                // A siirsoz of "1" goes to sendBegeniSoz. Otherwise a repoemstate of "2" goes to
                // sendBegeniRepoem with the repoem id, and everything else goes to sendBegeni. The
                // request is sent before the row is toggled.
                if (dataArray.get(posForBegeni).getSiirsoz().equals("1")) {
                    //sarkı söz
                    sendBegeniSoz();
                } else {
                    if (dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());
                    } else {
                        sendBegeni();

                    }

                }


                // Only "0" counts as not liked. Any other value takes the unlike branch.
                if (dataArray.get(posForBegeni).getBegendimMi().equals("0")) {

                    //beğenmemiş beğensin
                    prepare_data = new KayitlarDataY();


                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                    // kalp must hold an integer string, or parseInt throws NumberFormatException.
                    // Example: "12" becomes "13".
                    int sayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1;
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

                    // The row is replaced in place and the adapter is told to redraw. Without the
                    // notify call the list keeps showing the old heart count.
                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();


                    // kalpgibi plays on like and top_bottom plays on unlike, both on the same
                    // heart view.
                    animFadein = AnimationUtils.loadAnimation(ProfilPopular.this,
                            R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);


                } else {
                    //beğenmiş beğenmesin

                    prepare_data = new KayitlarDataY();


                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());


                    // The count never drops below zero. "0" stays "0", and "5" becomes "4".
                    int sayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if (sayi == 0) {
                        yeniSayi = "" + sayi;
                    } else {
                        int sayi2 = sayi - 1;
                        yeniSayi = "" + sayi2;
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

                    animFadein = AnimationUtils.loadAnimation(ProfilPopular.this,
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


                // Returning true consumes the long press, so the item-click handler does not also
                // run for it.
                return true;
            }
        });


    }

}
