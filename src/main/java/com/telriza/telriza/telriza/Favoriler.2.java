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
 * Screen that lists the user's favourites. Item taps go to this activity's onItemClick, and a long
 * press on a row toggles its like.
 */
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private ListView listView;

    private String ingmi;
    private String nightMode;

    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;

    private ProgressBar progressBar;

    ArrayList<KayitlarDataY> dataArray;
    KayitlarDataY prepare_data;

    private static KayitlarYForAdapter adapter;

    private static String mFileName;

    private TextView henuzfavoriyok;

    private ProgressBar forgelenler;

    private String kisiisim;
    private String kisiid;
    private String usertoken;
    private String reklamkontrol;
    private Animation animFadein;
    private ImageView kalp;

    private String sendBegeniHangiKayit;

    private String karsitarafidfortoplambegeniartir;

    private String yeniSayi;

    private int posForBegeni;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences preferences = getSharedPreferences("nightmode",MODE_PRIVATE);
        // If the preference is missing it defaults to "0", so only an explicit "1" turns on the
        // night theme.
        nightMode  = preferences.getString("nightmode","0");

        if(nightMode.equals("1")) {

            // The theme has to be set before super.onCreate and setContentView, or the views will
            // be inflated with the default theme.
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);

        SharedPreferences preferences_id = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        // These preferences default to an empty string when they are missing, so later code gets
        // "" rather than null.
        kisiid = preferences_id.getString("poemiano", "");

        SharedPreferences preferences_usertoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = preferences_usertoken.getString("usertoken", "");

        SharedPreferences preferences_isim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = preferences_isim.getString("isim", "");

        SharedPreferences preferences_reklamkontrol = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = preferences_reklamkontrol.getString("reklam", "");

        setContentView(R.layout.favoriler_main);

        // The path is only built when external cache storage is available. Because mFileName is
        // static, it otherwise keeps whatever an earlier instance stored in it.
        if (getExternalCacheDir() != null) {

            mFileName = getExternalCacheDir().getAbsolutePath();

            mFileName += "/audiorecordtest.m4a";

        }

        henuzfavoriyok = findViewById(R.id.textView90);
        // INVISIBLE rather than GONE, so the text still takes up its layout space while hidden.
        henuzfavoriyok.setVisibility(View.INVISIBLE);

        Telriza application = (Telriza) getApplication();

        forgelenler = findViewById(R.id.progressbar);

        kalp = findViewById(R.id.kalpp);


        String kontrol_deger = getString(R.string.ingmikontrol);

        // Only the exact value "tr" selects "tr". Any other resource value falls back to "ing".
        if (kontrol_deger.toString().equals("tr")) {

            ingmi = "tr";

        } else {

            ingmi = "ing";

        }

        String tittleFav = getString(R.string.favoriler);

        setTitle(tittleFav.toString());

        //back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);

        progressBar = (ProgressBar) findViewById(R.id.progressBar3);

        // The list starts out empty. The long-click handler reads from it by the adapter position,
        // so it must hold the same rows in the same order as the adapter.
        dataArray = new ArrayList<>();

        KayitlariAl();

        listView.setOnItemClickListener(this);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                listView.getChildAt(0);

                // Auto detect scroll

                if (firstVisibleItem > oldFirstVisibleItem) {

                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++)
                        onExit(i);

                }

                if (firstVisibleItem < oldFirstVisibleItem) {

                    // Rows that came back into view at the top are entered. For example, if the
                    // first visible row moves from 4 to 2, onEnter(2) and onEnter(3) are called.
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++)
                        onEnter(i);

                }

                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

                if (lastVisibleItem < oldLastVisibleItem) {

                    for (int i = oldLastVisibleItem; ++i <= lastVisibleItem; )
                        onExit(i);

                }

                if (lastVisibleItem > oldLastVisibleItem) {

                    // Rows newly shown at the bottom are entered. The range excludes the old last
                    // row and includes the new one: if the last visible row moves from 5 to 8,
                    // onEnter is called for 6, 7 and 8.
                    for (int i = oldLastVisibleItem; ++i <= lastVisibleItem; )
                        onEnter(i);

                }

                // Store this callback's range. The next callback computes its differences against
                // these values, and both start at 0.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;


            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }
        });

        SharedPreferences chatekrani = getSharedPreferences("chatEkraniAcikMi", MODE_PRIVATE);
        SharedPreferences.Editor editor_chat = chatekrani.edit();
        editor_chat.putString("chatekran", "2");
        // commit writes synchronously on the UI thread, so the value is on disk before the screen
        // finishes starting.
        editor_chat.commit();

        //------------------------------------------------
        //Long onclick
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // These are stored in fields before the send calls below, so anything those calls
                // run can read this row's values.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();

                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();

                posForBegeni = position;

                // The type of request depends on the row. Siirsoz "1" sends a soz like; otherwise
                // Repoemstate "2" sends a repoem like with that row's repoem id; any other row
                // sends a plain like.
                if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){


                    sendBegeniSoz();



                }else{

                    if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){


                        sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());


                    }else{

                        sendBegeni();

                    }

                }



                // This decides the new local state only from the row's current BegendimMi flag.
                // "0" becomes liked, and any other value becomes unliked. The request above has
                // already been sent, whatever its result.
                if (dataArray.get(posForBegeni).getBegendimMi().equals("0")) {

                    // A new row object is built with every field copied over, except the like
                    // count and the flag. It then replaces the old entry at the same position. Any
                    // field left out of this copy would be lost from the row.
                    prepare_data = new KayitlarDataY();

                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());

                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());

                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());

                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());

                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // getKalp must hold a decimal integer string, or parseInt throws
                    // NumberFormatException. For example, "12" becomes "13".
                    int kactane = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    kactane = kactane + 1;
                    yeniSayi = "" + kactane;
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

                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());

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

                    // adapter must already be assigned at this point. notifyDataSetChanged makes
                    // the list redraw with the replaced row.
                    dataArray.set(posForBegeni, prepare_data);

                    adapter.notifyDataSetChanged();

                    // The single kalp view plays the heart animation for a like, and top_bottom
                    // below for an unlike.
                    animFadein = AnimationUtils.loadAnimation(Favoriler.this, R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);

                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data = new KayitlarDataY();

                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());

                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());

                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());

                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());

                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                    // The count is not allowed to go below zero. For example, "5" becomes "4", but
                    // "0" stays "0".
                    int kactane = Integer.parseInt(dataArray.get(posForBegeni).getKalp());

                    if (kactane == 0) {

                        yeniSayi = "" + kactane;

                    } else {

                        kactane = kactane - 1;

                        yeniSayi = "" + kactane;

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

                    // This branch is reached for any flag other than "0", and it always writes
                    // "0".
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

                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());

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

                    animFadein = AnimationUtils.loadAnimation(Favoriler.this,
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


                // Returning true consumes the long press, so the row's regular click handler does
                // not also run.
                return true;
            }
        });
        //------------------------------------------------


    }

}
