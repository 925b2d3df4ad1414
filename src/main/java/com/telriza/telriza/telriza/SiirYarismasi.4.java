package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity listing poem-contest entries loaded from the server. While the contest runs, it shows a
 * pinned info card followed by the entries; once finished, it shows the winners under a header.
 */
public class SiirYarismasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener  {

    private String usertoken,kisiid;
    private ProgressBar forgelenler;

    private String gelenlerJson=null;
    private JSONArray gelenkayitlar=null;

    private TextView henuzfavoriyok,textkendisiralaman;
    private ListView listView;

    private static YarismaForAdapter adapter;
    YarismaData prepare_data;
    /**
     * The per-entry strings are overwritten for each JSON record. yarismaBittiMi and starCheck
     * start at "0" and are only switched to "1" by KayitlariAl.
     */
    private String kisi_id,isim,hangisiir,hangiTip,tiping,baslik,siir,okuma,cevap,begeniForCard,siiryolu,baslikg,siirg,saat,tuy,begendimmi,okundumu,font,renk,favori,
            hediyeAktifMi,hediyeid,dinleme,kayityolu,dinledimi,premium,firstlabel,secondlabel,thirdlabel,pstar,isstared,rank,videoCheck,feelstate,gelentip,getYarismaId,kendiSiralaman,yarismaBittiMi="0",getKazananlar,ingmi,starCheck="0";

    private TextView mTextViewStartYarismaSecond;
    private TextView mTextViewStartYarisma;

    private int colorFromTheme,colorFromTheme2;

    ArrayList<YarismaData> dataArray;

    @Override
    public void onBackPressed() {
        // Backstackteki Fragment sayısı 0 sa ana sayfaya, değilse bir geri gitsin.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            // Fullscreen modu kapatıyoruz ki supportbar ve statubar gözüksün.
            this.getWindow().getDecorView().setSystemUiVisibility(0);

            // With resolveRefs true, data holds the final colour int of the theme attribute. This
            // one goes to the status bar and the next one to the action bar.
            TypedValue typedVal = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedVal, true);
            colorFromTheme = typedVal.data;

            TypedValue typedVal2 = new TypedValue();
            theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedVal2, true);
            colorFromTheme2 = typedVal2.data;

            // Toolbarı ayarlıyoruz gözükmesi için.
            getSupportActionBar().show();
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
            getSupportActionBar().setDisplayShowTitleEnabled(true);


            // setStatusBarColor exists only from API 21. It takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared, hence all
            // three calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorFromTheme);
            }

            // This runs after the bars are restored. The pop itself is asynchronous and happens on
            // a later main-thread pass.
            getSupportFragmentManager().popBackStack();
        }
        else {
            // With an empty back stack the default handling finishes this activity. MainActivity
            // is then always started explicitly, whatever lies beneath this activity.
            super.onBackPressed();
            startActivity(new Intent(SiirYarismasi.this, MainActivity.class));
            SiirYarismasi.this.finish();
        }

    }

    /**
     * Posts the user id and token, then fills dataArray from the reply. Volley delivers the reply
     * on the main thread, so views are changed directly in the listener. dataArray is appended to,
     * never cleared, so it must be non-null before the reply arrives, and a second call adds to
     * the existing items.
     */
    private void KayitlariAl() {


        // String Request initialized
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-host.example/app/getYarismaSiirlerYRS.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {



                gelenlerJson=response;



                // The body is either "0", meaning nothing to show, or several fields joined by the
                // literal separator 81662 and split below. The "0" check has to stay before the
                // split. A lone "0" would otherwise enter the finished-contest branch and fail on
                // split[1]. Any occurrence of the separator inside a poem or topic also splits
                // there and shifts every later index.
                if (gelenlerJson==null){
                    forgelenler.setVisibility(View.INVISIBLE);
                    henuzfavoriyok.setVisibility(View.VISIBLE);
                }
                else if(gelenlerJson.equals("0")){

                    forgelenler.setVisibility(View.INVISIBLE);
                    henuzfavoriyok.setVisibility(View.VISIBLE);

                }

                else {
                    //ilk önce ilk üç kelimeyi alıp, bunları yarışmaida, kendisiralaması ve tip diye düzenliyoruz
                    String[] split = response.split("81662");


                    //eğer yarışma başladıysa ve henüz kazanan çıkmadıysa
                    if (!split[0].equals("0")){

                        //Gönderilenden başlığı ve yarışma id'yi alıcaz//////////////////////////////////
                        getYarismaId=split[1];
                        // In the running-contest branches, split[1] to split[3] must exist. For
                        // example, "3" + sep + "12" + sep + "-" + sep + "Doğa" gives
                        // {"3","12","-","Doğa"}. Fewer parts throw ArrayIndexOutOfBoundsException,
                        // which nothing here catches. String.split also drops trailing empty
                        // parts, so an empty topic in the last field counts as missing.
                        kendiSiralaman=split[2];
                        gelentip=split[3];

                        forgelenler.setVisibility(View.INVISIBLE);

                        // A first part of exactly "3" means the contest is running with no entries
                        // yet, so only the pinned info card is listed. Any other first part except
                        // "0" is read as the entries JSON in the branch below.
                        if (split[0].equals("3")) {

                            mTextViewStartYarisma.setVisibility(View.GONE);
                            mTextViewStartYarismaSecond.setVisibility(View.VISIBLE);

                            // The info card is built from fixed values, not server data, and is
                            // added before any entry, so it sits at list position 0. In this
                            // method it is the only item given onecikma "1"; entries get "0".
                            prepare_data = new YarismaData();

                            // Expects ingmi to be non-null when the reply arrives, because equals
                            // is called on it.
                            if (ingmi.equals("ing")){
                                prepare_data.setTip("");
                            }
                            else {
                                prepare_data.setTip("");
                            }


                            prepare_data.setBaslik("Yarışma Konusu \""+gelentip+"\"");
                            prepare_data.setSiir(" - 1. şair 5K Pcoin, 2. şair 2.5K Pcoin ve 3. şair 1.5K Pcoin kazanır\n" +
                                    " - Yarışma 6 saat sürer\n" +
                                    " -  Yarışmaya katılmak için 500 Pcoin gereklidir\n" +
                                    " - Oy veren kullanıcılar +500 Pcoin kazanır\n" +
                                    " - Sadece bir kez oy verebilirsin (Oy geri alınmaz)\n" +
                                    " - Kazananların profillerine madalya eklenir\n" +
                                    " - Seçilen konuya dair şiir yazılmalıdır\n" +
                                    " - Yan hesap açıp Pstar ekleyen hesaplar kalıcı olarak engellenir\n" +
                                    " - Dereceye girenler yarışmaya 3 gün katılamazlar\n" +
                                    " - En çok Pstar toplayan şiir sistem tarafından otomatik olarak 1. 2. ve 3. seçilir\n" +
                                    " - Yarışmaya sadece yukarıda bulunan Yarışmaya Katıl! butonuna basarak katılabilirsiniz\n" +
                                    " - Uygulamada başka hesabı olan kullanıcılar oy veremez\n" +
                                    " Önemli olan sadece yarışmaya katılmaktır ve kazanamayan şairler her akşam yarışmaya tekrar katılabilirler. Bütün şairlerimize başarılar dileriz!");


                            prepare_data.setKisiisim("Telriza");
                            prepare_data.setOkuma("0");
                            prepare_data.setYorum("0");
                            prepare_data.setKalp("");
                            prepare_data.setSiiryolu("");
                            prepare_data.setkisifoto("95690677");
                            prepare_data.setHangisiir("12332212");
                            prepare_data.setBaslikgravity("orta");
                            prepare_data.setSiirgravity("sol");
                            prepare_data.setSaat(getCurrentTimeYeni());
                            prepare_data.setTuy("");
                            prepare_data.setBegendimMi("0");
                            prepare_data.setGorulduMu("0");
                            prepare_data.setFont("0");
                            prepare_data.setRenk("1");
                            prepare_data.setOnecikma("1");
                            prepare_data.setFavori("0");
                            prepare_data.setHediyeaktifmi("0");
                            prepare_data.setHediyeid("0");
                            prepare_data.setDinliyorMu("0");
                            prepare_data.setDinleme("0");
                            prepare_data.setKayitYolu("");
                            prepare_data.setDinledimi("0");
                            prepare_data.setPremium("1");
                            prepare_data.setTakipdurum("Admin");
                            prepare_data.setFirstLabel("yarışma");
                            prepare_data.setSecondLabel("hediye");
                            prepare_data.setThirdLabel("kazan");
                            prepare_data.setPstar("0");
                            prepare_data.setIsStared("0");
                            prepare_data.setRank("0");
                            prepare_data.setVideoCheck("0");
                            prepare_data.setVideoizleniyorMu("0");
                            prepare_data.setFeelState("16");

                            dataArray.add(prepare_data);


                            adapter = new YarismaForAdapter(SiirYarismasi.this,dataArray);
                            listView.setAdapter(adapter);

                        }
                        else {

                            //şiir sıralaması yoksa (-) yarışmaya katıl butonunu göster/////////////
                            if (kendiSiralaman.equals("-")){
                                mTextViewStartYarismaSecond.setVisibility(View.VISIBLE);
                            }

                            // In this branch the first start view is always hidden, while the
                            // second one appears only when the own rank is "-".
                            mTextViewStartYarisma.setVisibility(View.GONE);

                            // This is the same fixed info card as in the "3" branch, again placed
                            // at position 0 ahead of the entries.
                            prepare_data = new YarismaData();

                            if (ingmi.equals("ing")){
                                prepare_data.setTip("");
                            }
                            else {
                                prepare_data.setTip("");
                            }


                            prepare_data.setBaslik("Yarışma Konusu \""+gelentip+"\"");
                            prepare_data.setSiir(" - 1. şair 5K Pcoin, 2. şair 2.5K Pcoin ve 3. şair 1.5K Pcoin kazanır\n" +
                                    " - Yarışma 6 saat sürer\n" +
                                    " -  Yarışmaya katılmak için 500 Pcoin gereklidir\n" +
                                    " - Oy veren kullanıcılar +500 Pcoin kazanır\n" +
                                    " - Sadece bir kez oy verebilirsin (Oy geri alınmaz)\n" +
                                    " - Kazananların profillerine madalya eklenir\n" +
                                    " - Seçilen konuya dair şiir yazılmalıdır\n" +
                                    " - Yan hesap açıp Pstar ekleyen hesaplar kalıcı olarak engellenir\n" +
                                    " - Dereceye girenler yarışmaya 3 gün katılamazlar\n" +
                                    " - En çok Pstar toplayan şiir sistem tarafından otomatik olarak 1. 2. ve 3. seçilir\n" +
                                    " - Yarışmaya sadece yukarıda bulunan Yarışmaya Katıl! butonuna basarak katılabilirsiniz\n" +
                                    " - Uygulamada başka hesabı olan kullanıcılar oy veremez\n" +
                                    " Önemli olan sadece yarışmaya katılmaktır ve kazanamayan şairler her akşam yarışmaya tekrar katılabilirler. Bütün şairlerimize başarılar dileriz!");


                            prepare_data.setKisiisim("Telriza");
                            prepare_data.setOkuma("0");
                            prepare_data.setYorum("0");
                            prepare_data.setKalp("");
                            prepare_data.setSiiryolu("");
                            prepare_data.setkisifoto("95690677");
                            prepare_data.setHangisiir("12332212");
                            prepare_data.setBaslikgravity("orta");
                            prepare_data.setSiirgravity("sol");
                            prepare_data.setSaat(getCurrentTimeYeni());
                            prepare_data.setTuy("");
                            prepare_data.setBegendimMi("0");
                            prepare_data.setGorulduMu("0");
                            prepare_data.setFont("0");
                            prepare_data.setRenk("1");
                            prepare_data.setOnecikma("1");
                            prepare_data.setFavori("0");
                            prepare_data.setHediyeaktifmi("0");
                            prepare_data.setHediyeid("0");
                            prepare_data.setDinliyorMu("0");
                            prepare_data.setDinleme("0");
                            prepare_data.setKayitYolu("");
                            prepare_data.setDinledimi("0");
                            prepare_data.setPremium("1");
                            prepare_data.setTakipdurum("Admin");
                            prepare_data.setFirstLabel("yarışma");
                            prepare_data.setSecondLabel("hediye");
                            prepare_data.setThirdLabel("kazan");
                            prepare_data.setPstar("0");
                            prepare_data.setIsStared("0");
                            prepare_data.setRank("0");
                            prepare_data.setVideoCheck("0");
                            prepare_data.setVideoizleniyorMu("0");
                            prepare_data.setFeelState("16");

                            dataArray.add(prepare_data);


                            adapter = new YarismaForAdapter(SiirYarismasi.this,dataArray);
                            listView.setAdapter(adapter);


                            //Geri kalan kayıtları bi dokuduralım///////////////////////////////////////////////////
                            try {
                                // Here split[0] holds the entries JSON, an object with a "telriza"
                                // array. getString throws JSONException for any missing key. The
                                // catch then ends the loop, keeping the entries already added but
                                // skipping the rank text and the scroll below.
                                JSONObject jsonObject= new JSONObject(split[0]);
                                gelenkayitlar = jsonObject.getJSONArray("telriza");


                                for (int i = 0;i<gelenkayitlar.length();i++){
                                    JSONObject iliskichek = gelenkayitlar.getJSONObject(i);


                                    kisi_id=iliskichek.getString("kisi_id_telriza");
                                    isim=iliskichek.getString("kisi_isim");
                                    hangisiir=iliskichek.getString("hangi_siir");
                                    hangiTip=iliskichek.getString("siir_tip");
                                    tiping=iliskichek.getString("siir_tip_ing");
                                    baslik=iliskichek.getString("baslik");
                                    siir=iliskichek.getString("siir");
                                    okuma=iliskichek.getString("okuma");
                                    cevap=iliskichek.getString("cevap");
                                    begeniForCard =iliskichek.getString("begeni");
                                    siiryolu=iliskichek.getString("resimyolu");
                                    baslikg=iliskichek.getString("baslikg");
                                    siirg=iliskichek.getString("siirg");
                                    saat=iliskichek.getString("saat");
                                    tuy=iliskichek.getString("tuy");
                                    begendimmi=iliskichek.getString("begendimi");
                                    okundumu=iliskichek.getString("okundumu");
                                    font=iliskichek.getString("font");
                                    renk=iliskichek.getString("renk");
                                    favori=iliskichek.getString("favori");
                                    hediyeAktifMi=iliskichek.getString("aktifmi");
                                    hediyeid=iliskichek.getString("hediye");
                                    dinleme=iliskichek.getString("dinleme");
                                    kayityolu=iliskichek.getString("kayityolu");
                                    dinledimi=iliskichek.getString("dinledimi");
                                    premium=iliskichek.getString("premium");
                                    firstlabel=iliskichek.getString("first_label");
                                    secondlabel=iliskichek.getString("second_label");
                                    thirdlabel=iliskichek.getString("third_label");
                                    pstar=iliskichek.getString("pstar");
                                    isstared=iliskichek.getString("isstared");
                                    rank=iliskichek.getString("rank");
                                    videoCheck=iliskichek.getString("videoCheck");
                                    feelstate=iliskichek.getString("feel_state");

                                    // starCheck only ever moves to "1". One starred entry sets it
                                    // for the whole load, and nothing in this method resets it.
                                    if (isstared.equals("1")){
                                        starCheck="1";
                                    }



                                    prepare_data = new YarismaData();

                                    if (ingmi.equals("ing")){
                                        prepare_data.setTip(tiping);
                                    }
                                    else {
                                        prepare_data.setTip(hangiTip);
                                    }

                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setSiir(siir);
                                    prepare_data.setKisiisim(isim);
                                    prepare_data.setOkuma(okuma);
                                    prepare_data.setYorum(cevap);
                                    prepare_data.setKalp(begeniForCard);
                                    prepare_data.setSiiryolu(siiryolu);
                                    prepare_data.setkisifoto(kisi_id);
                                    prepare_data.setHangisiir(hangisiir);
                                    prepare_data.setBaslikgravity(baslikg);
                                    prepare_data.setSiirgravity(siirg);
                                    prepare_data.setSaat(saat);
                                    prepare_data.setTuy(tuy);
                                    prepare_data.setBegendimMi(begendimmi);
                                    prepare_data.setGorulduMu(okundumu);
                                    prepare_data.setFont(font);
                                    prepare_data.setRenk(renk);
                                    prepare_data.setOnecikma("0");
                                    prepare_data.setFavori(favori);
                                    prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                    prepare_data.setHediyeid(hediyeid);
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    prepare_data.setDinledimi(dinledimi);
                                    prepare_data.setPremium(premium);
                                    prepare_data.setTakipdurum(getText(R.string.yarisma).toString());
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    prepare_data.setPstar(pstar);
                                    prepare_data.setIsStared(isstared);
                                    prepare_data.setRank(rank);
                                    prepare_data.setVideoCheck(videoCheck);
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setFeelState(feelstate);


                                    dataArray.add(prepare_data);


                                    // A new adapter over the same dataArray is set after each
                                    // entry, so the list shows everything added so far even if a
                                    // later entry fails to parse.
                                    adapter = new YarismaForAdapter(SiirYarismasi.this,dataArray);
                                    listView.setAdapter(adapter);

                                }

                                // This is reached only when every entry parsed, since a
                                // JSONException jumps past it.
                                textkendisiralaman.setText(kendiSiralaman);

                                Intent intent = getIntent();
                                if ((intent.getStringExtra("scroll"))!=null) {
                                    // The "scroll" extra must be a decimal integer string.
                                    // Integer.parseInt throws NumberFormatException otherwise, and
                                    // the JSONException catch does not handle that. The index
                                    // counts the info card as position 0.
                                    listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    //eğer kazanan çıkmışsa
                    //kazanan varsa(yarışma bitmiş demektir)
                    else {

                        // For a finished contest the first part is "0", followed by winners JSON,
                        // contest id, own rank and topic, so the body needs at least five parts.
                        forgelenler.setVisibility(View.INVISIBLE);

                        //header layoutunu çağırıyoruz
                        LayoutInflater inflater = (LayoutInflater) SiirYarismasi.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The header is inflated with a null root, so it gets no layout params
                        // from a parent. It is attached to the list only after the winners parse.
                        View headerView = inflater.inflate(R.layout.yarisma_header, null, false/*attachToRoot*/);


                        // In the finished branch this view is shown as well, alongside the
                        // winners.
                        henuzfavoriyok.setVisibility(View.VISIBLE);



                        getKazananlar=split[1];
                        getYarismaId=split[2];
                        kendiSiralaman=split[3];
                        gelentip=split[4];

                        // This marks the contest as finished. The field starts at "0" and nothing
                        // in this class sets it back.
                        yarismaBittiMi="1";

                        try {
                            JSONObject jsonObject= new JSONObject(getKazananlar);
                            gelenkayitlar = jsonObject.getJSONArray("telriza");
                            for (int i = 0;i<gelenkayitlar.length();i++){
                                JSONObject iliskichek = gelenkayitlar.getJSONObject(i);


                                kisi_id=iliskichek.getString("kisi_id_telriza");
                                isim=iliskichek.getString("kisi_isim");
                                hangisiir=iliskichek.getString("hangi_siir");
                                hangiTip=iliskichek.getString("siir_tip");
                                tiping=iliskichek.getString("siir_tip_ing");
                                baslik=iliskichek.getString("baslik");
                                siir=iliskichek.getString("siir");
                                okuma=iliskichek.getString("okuma");
                                cevap=iliskichek.getString("cevap");
                                begeniForCard =iliskichek.getString("begeni");
                                siiryolu=iliskichek.getString("resimyolu");
                                baslikg=iliskichek.getString("baslikg");
                                siirg=iliskichek.getString("siirg");
                                saat=iliskichek.getString("saat");
                                tuy=iliskichek.getString("tuy");
                                begendimmi=iliskichek.getString("begendimi");
                                okundumu=iliskichek.getString("okundumu");
                                font=iliskichek.getString("font");
                                renk=iliskichek.getString("renk");
                                favori=iliskichek.getString("favori");
                                hediyeAktifMi=iliskichek.getString("aktifmi");
                                hediyeid=iliskichek.getString("hediye");
                                dinleme=iliskichek.getString("dinleme");
                                kayityolu=iliskichek.getString("kayityolu");
                                dinledimi=iliskichek.getString("dinledimi");
                                premium=iliskichek.getString("premium");
                                firstlabel=iliskichek.getString("first_label");
                                secondlabel=iliskichek.getString("second_label");
                                thirdlabel=iliskichek.getString("third_label");
                                pstar=iliskichek.getString("pstar");
                                isstared=iliskichek.getString("isstared");
                                rank=iliskichek.getString("rank");
                                videoCheck=iliskichek.getString("videoCheck");
                                feelstate=iliskichek.getString("feel_state");

                                if (isstared.equals("1")){
                                    starCheck="1";
                                }


                                prepare_data = new YarismaData();

                                if (ingmi.equals("ing")){
                                    prepare_data.setTip(tiping);
                                }
                                else {
                                    prepare_data.setTip(hangiTip);
                                }

                                prepare_data.setBaslik(baslik);
                                prepare_data.setSiir(siir);
                                prepare_data.setKisiisim(isim);
                                prepare_data.setOkuma(okuma);
                                prepare_data.setYorum(cevap);
                                prepare_data.setKalp(begeniForCard);
                                prepare_data.setSiiryolu(siiryolu);
                                prepare_data.setkisifoto(kisi_id);
                                prepare_data.setHangisiir(hangisiir);
                                prepare_data.setBaslikgravity(baslikg);
                                prepare_data.setSiirgravity(siirg);
                                prepare_data.setSaat(saat);
                                prepare_data.setTuy(tuy);
                                prepare_data.setBegendimMi(begendimmi);
                                prepare_data.setGorulduMu(okundumu);
                                prepare_data.setFont(font);
                                prepare_data.setRenk(renk);
                                prepare_data.setOnecikma("0");
                                prepare_data.setFavori(favori);
                                prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                prepare_data.setHediyeid(hediyeid);
                                prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                prepare_data.setDinleme(dinleme);
                                prepare_data.setKayitYolu(kayityolu);
                                prepare_data.setDinledimi(dinledimi);
                                prepare_data.setPremium(premium);
                                prepare_data.setTakipdurum(getText(R.string.yarisma).toString());
                                prepare_data.setFirstLabel(firstlabel);
                                prepare_data.setSecondLabel(secondlabel);
                                prepare_data.setThirdLabel(thirdlabel);
                                prepare_data.setPstar(pstar);
                                prepare_data.setIsStared(isstared);
                                prepare_data.setVideoCheck(videoCheck);
                                prepare_data.setVideoizleniyorMu("0");
                                prepare_data.setFeelState(feelstate);

                                // Ranks come from array position, so the server must send winners
                                // in placing order. Entries after the third get no setRank call
                                // here.
                                if (i==0) {
                                    prepare_data.setRank("1");
                                }
                                else if (i==1){
                                    prepare_data.setRank("2");
                                }
                                else if (i==2){
                                    prepare_data.setRank("3");
                                }






                                dataArray.add(prepare_data);


                                adapter = new YarismaForAdapter(SiirYarismasi.this,dataArray);
                                listView.setAdapter(adapter);



                            }



                            textkendisiralaman.setText(kendiSiralaman);

                            Intent intent = getIntent();
                            if ((intent.getStringExtra("scroll"))!=null) {
                                listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                            }

                            TextView textView13=(TextView)headerView.findViewById(R.id.textView92);
                            textView13.setText(getText(R.string.gununyarisma).toString()+" \""+gelentip+"\"");
                            // The header is added last, after the winners and the scroll position
                            // are set.
                            listView.addHeaderView(headerView);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }





                }

            }



        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){


            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // These are sent as form fields of the POST body. kisiid and usertoken are read
                // when Volley builds the body, not when the request is created.
                params.put("kisi_id_telriza", kisiid);
                params.put("token",usertoken);
                return params;

            }


        };



        // The request goes onto the app-wide queue held by MySingleton.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }


}
