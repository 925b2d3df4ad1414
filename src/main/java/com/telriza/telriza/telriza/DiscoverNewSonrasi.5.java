package com.telriza.telriza.telriza;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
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
 * Screen that lists the discover entries for the label in etiket. Rows are numbered by rank, and
 * ad placeholder rows can be mixed in depending on reklamkontrol.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener , RewardedVideoAdListener{

    /**
     * Static, so every instance of this activity shares one adapter. Each load replaces it with a
     * new adapter bound to the current instance's list.
     */
    private static DiscoverNewForAdapter adapter;
    private String baslik;
    private String baslikg;
    private String begendimmi;
    private String begeniForCard;
    private String cevap;
    /**
     * Entries and placeholder rows are appended here in display order. Nothing in this method
     * clears the list first, so a second load appends after the existing rows.
     */
    ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
    private String destekci;
    private String dinledimi;
    private String dinleme;
    private String etiket;
    private String favori;
    private String feelstate;
    private String firstlabel;
    private String font;
    private String hangiTip;
    private String hangisiir;
    private String hediyeAktifMi;
    private String hediyeid;
    private String hikayeCheck;
    private String ingmi;
    private String isim;
    private String isimnickiki;
    private String issuperliked;
    private String kayityolu;
    private String kisi_id;
    private String kisiid;
    private String labeluser;
    private String labeluserid;
    private ListView listView;
    private String okuma;
    private String okundumu;
    private String onecikmismi;
    private ProgressBar pb;
    private String premium;
    DiscoverNewSonrasiData prepare_data_kayitlar;
    private String reklamkontrol;
    private String renk;
    private String repoemkisiid;
    private String repoemsayi;
    private String saat;
    private String secondlabel;
    private String siir;
    private String siirg;
    private String siirsoz;
    private String siiryolu;
    private String superlikecount;
    private String thirdlabel;
    private String tiping;
    private String tuy;
    private String usertoken;
    private String videoCheck;
    private String wallpaper;
    /**
     * Starts at 1 and is only ever increased. It is not reset when KayitlariAl runs, so a second
     * load continues numbering from where the last one stopped.
     */
    private int ranksayi = 1;
    /**
     * Raw response body from the most recent load. It stays null until a response arrives.
     */
    private String gelenlerJson = null;
    /**
     * The "telriza" array from the most recent successfully parsed response.
     */
    private JSONArray gelenkayitlar = null;


    /**
     * Loads the discover list from the server, reads each entry from the returned JSON and adds it
     * to the list view. When ads are not turned off, empty ad rows are added before entries 2, 5 and 8.
     */
    private void KayitlariAl() {


        // Sent as a POST so the form fields from getParams below go in the request body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.app.example/telriza/discoverNewSS.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJson = response;


                // gelenlerJson is assigned from the response just above. On this branch nothing is
                // parsed and only the progress bar is hidden.
                if (gelenlerJson == null){
                   pb.setVisibility(View.INVISIBLE);

                }
                else {
                    // A body of exactly "0" means the server found no records. The progress bar is
                    // hidden on every branch. Parsing still runs on "0", and new JSONObject("0")
                    // throws JSONException, which the catch swallows, so the list stays empty.
                    if(response.equals("0")){
                        // sqlden array boş tam kayıt gelemedi

                        pb.setVisibility(View.INVISIBLE);



                    }
                    else {

                        pb.setVisibility(View.INVISIBLE);


                    }

                    try {

                        // If any entry lacks one of the keys read below, getString throws
                        // JSONException and the loop stops at that entry. Rows added before it
                        // stay in the list, but the scroll position is never applied.
                        JSONObject jsonObject = new JSONObject(gelenlerJson);

                        // The server's list is read from the "telriza" key. If that key is missing,
                        // this throws JSONException and no rows are added.
                        gelenkayitlar = jsonObject.getJSONArray("telriza");

                        // An empty "telriza" array adds no rows at all, placeholders included,
                        // because placeholders are only added inside this loop.
                        for (int i = 0; i < gelenkayitlar.length(); i++) {

                            JSONObject jsonObject2 = gelenkayitlar.getJSONObject(i);

                            // These fields are overwritten on every pass. After the loop they hold
                            // the values of the last entry read.
                            kisi_id = jsonObject2.getString("kisi_id_telriza");
                            isim = jsonObject2.getString("kisi_isim");
                            isimnickiki = jsonObject2.getString("isim_nick_2");
                            hangisiir = jsonObject2.getString("hangi_siir");
                            hangiTip = jsonObject2.getString("siir_tip");
                            tiping = jsonObject2.getString("siir_tip_ing");
                            baslik = jsonObject2.getString("baslik");
                            siir = jsonObject2.getString("siir");
                            okuma = jsonObject2.getString("okuma");
                            cevap = jsonObject2.getString("cevap");
                            begeniForCard = jsonObject2.getString("begeni");
                            siiryolu = jsonObject2.getString("resimyolu");
                            baslikg = jsonObject2.getString("baslikg");
                            siirg = jsonObject2.getString("siirg");
                            saat = jsonObject2.getString("saat");
                            tuy = jsonObject2.getString("tuy");
                            begendimmi = jsonObject2.getString("begendimi");
                            okundumu = jsonObject2.getString("okundumu");
                            font = jsonObject2.getString("font");
                            renk = jsonObject2.getString("renk");
                            onecikmismi = jsonObject2.getString("ondemi");
                            favori = jsonObject2.getString("favori");
                            hediyeAktifMi = jsonObject2.getString("aktifmi");
                            hediyeid = jsonObject2.getString("hediye");
                            dinleme = jsonObject2.getString("dinleme");
                            kayityolu = jsonObject2.getString("kayityolu");
                            dinledimi = jsonObject2.getString("dinledimi");
                            premium = jsonObject2.getString("premium");
                            firstlabel = jsonObject2.getString("first_label");
                            secondlabel = jsonObject2.getString("second_label");
                            thirdlabel = jsonObject2.getString("third_label");
                            hikayeCheck = jsonObject2.getString("hikayeCheck");
                            videoCheck = jsonObject2.getString("videoCheck");
                            wallpaper = jsonObject2.getString("wallpaper_poem");
                            labeluser = jsonObject2.getString("label_user");
                            labeluserid = jsonObject2.getString("label_user_id");
                            repoemkisiid = jsonObject2.getString("repoem_kisi_id");
                            repoemsayi = jsonObject2.getString("repoem_sayi");
                            superlikecount = jsonObject2.getString("super_like");
                            issuperliked = jsonObject2.getString("is_super_liked");
                            feelstate = jsonObject2.getString("feel_state");
                            siirsoz = jsonObject2.getString("siirsoz");
                            destekci = jsonObject2.getString("destekci");


                                // Placeholder rows go in only when reklamkontrol is anything other
                                // than "1". Each one is added before the entry with the same array
                                // index, so the list positions shift. With ten entries,
                                // placeholders sit at list positions 2, 6 and 10, and entry 2
                                // moves to position 3.
                                if(!reklamkontrol.equals("1")){

                                    if(i == 2){

                                        // The placeholder row has empty text fields and "0" for
                                        // the flag fields, so it carries no entry data. Wallpaper
                                        // is set to "6" here, while real rows get wallpaper_poem
                                        // from the server. The blocks for index 5 and index 8
                                        // below are identical except for the index.
                                        prepare_data_kayitlar = new DiscoverNewSonrasiData();
                                        prepare_data_kayitlar.setTip("");
                                        prepare_data_kayitlar.setBaslik("");
                                        prepare_data_kayitlar.setSiir("");
                                        prepare_data_kayitlar.setKisiisim("");
                                        prepare_data_kayitlar.setIsimnickiki("");
                                        prepare_data_kayitlar.setOkuma("");
                                        prepare_data_kayitlar.setYorum("");
                                        prepare_data_kayitlar.setKalp("");
                                        prepare_data_kayitlar.setSiiryolu("");
                                        prepare_data_kayitlar.setBaslikgravity("");
                                        prepare_data_kayitlar.setSiirgravity("");
                                        prepare_data_kayitlar.setSaat("");
                                        prepare_data_kayitlar.setTuy("");
                                        prepare_data_kayitlar.setBegendimMi("");
                                        prepare_data_kayitlar.setkisifoto("");
                                        prepare_data_kayitlar.setHangisiir("");
                                        prepare_data_kayitlar.setGorulduMu("");
                                        prepare_data_kayitlar.setFont("");
                                        prepare_data_kayitlar.setRenk("");
                                        prepare_data_kayitlar.setOnecikma("");
                                        prepare_data_kayitlar.setFavori("");
                                        prepare_data_kayitlar.setHediyeaktifmi("");
                                        prepare_data_kayitlar.setHediyeid("");
                                        prepare_data_kayitlar.setDinliyorMu("");
                                        prepare_data_kayitlar.setDinleme("");
                                        prepare_data_kayitlar.setKayitYolu("");
                                        prepare_data_kayitlar.setDinledimi("");
                                        prepare_data_kayitlar.setPremium("");
                                        prepare_data_kayitlar.setFirstLabel("");
                                        prepare_data_kayitlar.setSecondLabel("");
                                        prepare_data_kayitlar.setThirdLabel("");
                                        prepare_data_kayitlar.setPstar("0");
                                        prepare_data_kayitlar.setIsStared("0");
                                        prepare_data_kayitlar.setYarismaid("0");
                                        prepare_data_kayitlar.setIsyarismasiir("0");
                                        prepare_data_kayitlar.setHikayeCheck("");
                                        prepare_data_kayitlar.setHikayeGorulduMu("0");
                                        prepare_data_kayitlar.setVideoCheck("");
                                        prepare_data_kayitlar.setVideoizleniyorMu("0");
                                        prepare_data_kayitlar.setWallpaper("6");
                                        prepare_data_kayitlar.setLabeluser("");
                                        prepare_data_kayitlar.setLabeluserid("");
                                        prepare_data_kayitlar.setRepoemid("");
                                        prepare_data_kayitlar.setRepoemstate("0");
                                        prepare_data_kayitlar.setRepoemsayi("");
                                        prepare_data_kayitlar.setRank("");
                                        prepare_data_kayitlar.setIsSuperLike("");
                                        prepare_data_kayitlar.setSuperLikeCount("");
                                        prepare_data_kayitlar.setFeelState("");
                                        prepare_data_kayitlar.setSiirsoz("");
                                        prepare_data_kayitlar.setDestekci("");
                                        dataArrayKayitlar.add((prepare_data_kayitlar));

                                        // A new adapter is built over the same dataArrayKayitlar
                                        // and set on the list after every row is added,
                                        // placeholders included. After the last row, the view
                                        // shows the full list.
                                        adapter = new DiscoverNewForAdapter( DiscoverNewSonrasi.this , dataArrayKayitlar);

                                        listView.setAdapter(adapter);

                                    }

                                    if(i == 5){

                                        prepare_data_kayitlar = new DiscoverNewSonrasiData();
                                        prepare_data_kayitlar.setTip("");
                                        prepare_data_kayitlar.setBaslik("");
                                        prepare_data_kayitlar.setSiir("");
                                        prepare_data_kayitlar.setKisiisim("");
                                        prepare_data_kayitlar.setIsimnickiki("");
                                        prepare_data_kayitlar.setOkuma("");
                                        prepare_data_kayitlar.setYorum("");
                                        prepare_data_kayitlar.setKalp("");
                                        prepare_data_kayitlar.setSiiryolu("");
                                        prepare_data_kayitlar.setBaslikgravity("");
                                        prepare_data_kayitlar.setSiirgravity("");
                                        prepare_data_kayitlar.setSaat("");
                                        prepare_data_kayitlar.setTuy("");
                                        prepare_data_kayitlar.setBegendimMi("");
                                        prepare_data_kayitlar.setkisifoto("");
                                        prepare_data_kayitlar.setHangisiir("");
                                        prepare_data_kayitlar.setGorulduMu("");
                                        prepare_data_kayitlar.setFont("");
                                        prepare_data_kayitlar.setRenk("");
                                        prepare_data_kayitlar.setOnecikma("");
                                        prepare_data_kayitlar.setFavori("");
                                        prepare_data_kayitlar.setHediyeaktifmi("");
                                        prepare_data_kayitlar.setHediyeid("");
                                        prepare_data_kayitlar.setDinliyorMu("");
                                        prepare_data_kayitlar.setDinleme("");
                                        prepare_data_kayitlar.setKayitYolu("");
                                        prepare_data_kayitlar.setDinledimi("");
                                        prepare_data_kayitlar.setPremium("");
                                        prepare_data_kayitlar.setFirstLabel("");
                                        prepare_data_kayitlar.setSecondLabel("");
                                        prepare_data_kayitlar.setThirdLabel("");
                                        prepare_data_kayitlar.setPstar("0");
                                        prepare_data_kayitlar.setIsStared("0");
                                        prepare_data_kayitlar.setYarismaid("0");
                                        prepare_data_kayitlar.setIsyarismasiir("0");
                                        prepare_data_kayitlar.setHikayeCheck("");
                                        prepare_data_kayitlar.setHikayeGorulduMu("0");
                                        prepare_data_kayitlar.setVideoCheck("");
                                        prepare_data_kayitlar.setVideoizleniyorMu("0");
                                        prepare_data_kayitlar.setWallpaper("6");
                                        prepare_data_kayitlar.setLabeluser("");
                                        prepare_data_kayitlar.setLabeluserid("");
                                        prepare_data_kayitlar.setRepoemid("");
                                        prepare_data_kayitlar.setRepoemstate("0");
                                        prepare_data_kayitlar.setRepoemsayi("");
                                        prepare_data_kayitlar.setRank("");
                                        prepare_data_kayitlar.setIsSuperLike("");
                                        prepare_data_kayitlar.setSuperLikeCount("");
                                        prepare_data_kayitlar.setFeelState("");
                                        prepare_data_kayitlar.setSiirsoz("");
                                        prepare_data_kayitlar.setDestekci("");
                                        dataArrayKayitlar.add((prepare_data_kayitlar));

                                        adapter = new DiscoverNewForAdapter( DiscoverNewSonrasi.this , dataArrayKayitlar);

                                        listView.setAdapter(adapter);

                                    }
                                    if(i == 8){

                                        prepare_data_kayitlar = new DiscoverNewSonrasiData();
                                        prepare_data_kayitlar.setTip("");
                                        prepare_data_kayitlar.setBaslik("");
                                        prepare_data_kayitlar.setSiir("");
                                        prepare_data_kayitlar.setKisiisim("");
                                        prepare_data_kayitlar.setIsimnickiki("");
                                        prepare_data_kayitlar.setOkuma("");
                                        prepare_data_kayitlar.setYorum("");
                                        prepare_data_kayitlar.setKalp("");
                                        prepare_data_kayitlar.setSiiryolu("");
                                        prepare_data_kayitlar.setBaslikgravity("");
                                        prepare_data_kayitlar.setSiirgravity("");
                                        prepare_data_kayitlar.setSaat("");
                                        prepare_data_kayitlar.setTuy("");
                                        prepare_data_kayitlar.setBegendimMi("");
                                        prepare_data_kayitlar.setkisifoto("");
                                        prepare_data_kayitlar.setHangisiir("");
                                        prepare_data_kayitlar.setGorulduMu("");
                                        prepare_data_kayitlar.setFont("");
                                        prepare_data_kayitlar.setRenk("");
                                        prepare_data_kayitlar.setOnecikma("");
                                        prepare_data_kayitlar.setFavori("");
                                        prepare_data_kayitlar.setHediyeaktifmi("");
                                        prepare_data_kayitlar.setHediyeid("");
                                        prepare_data_kayitlar.setDinliyorMu("");
                                        prepare_data_kayitlar.setDinleme("");
                                        prepare_data_kayitlar.setKayitYolu("");
                                        prepare_data_kayitlar.setDinledimi("");
                                        prepare_data_kayitlar.setPremium("");
                                        prepare_data_kayitlar.setFirstLabel("");
                                        prepare_data_kayitlar.setSecondLabel("");
                                        prepare_data_kayitlar.setThirdLabel("");
                                        prepare_data_kayitlar.setPstar("0");
                                        prepare_data_kayitlar.setIsStared("0");
                                        prepare_data_kayitlar.setYarismaid("0");
                                        prepare_data_kayitlar.setIsyarismasiir("0");
                                        prepare_data_kayitlar.setHikayeCheck("");
                                        prepare_data_kayitlar.setHikayeGorulduMu("0");
                                        prepare_data_kayitlar.setVideoCheck("");
                                        prepare_data_kayitlar.setVideoizleniyorMu("0");
                                        prepare_data_kayitlar.setWallpaper("6");
                                        prepare_data_kayitlar.setLabeluser("");
                                        prepare_data_kayitlar.setLabeluserid("");
                                        prepare_data_kayitlar.setRepoemid("");
                                        prepare_data_kayitlar.setRepoemstate("0");
                                        prepare_data_kayitlar.setRepoemsayi("");
                                        prepare_data_kayitlar.setRank("");
                                        prepare_data_kayitlar.setIsSuperLike("");
                                        prepare_data_kayitlar.setSuperLikeCount("");
                                        prepare_data_kayitlar.setFeelState("");
                                        prepare_data_kayitlar.setSiirsoz("");
                                        prepare_data_kayitlar.setDestekci("");
                                        dataArrayKayitlar.add((prepare_data_kayitlar));

                                        adapter = new DiscoverNewForAdapter( DiscoverNewSonrasi.this , dataArrayKayitlar);

                                        listView.setAdapter(adapter);

                                    }

                                }


                                prepare_data_kayitlar = new DiscoverNewSonrasiData();


                                // When ingmi is "ing", the type label comes from siir_tip_ing;
                                // otherwise it comes from siir_tip. Any other value of ingmi,
                                // including an empty one, falls to siir_tip.
                                if(ingmi.equals("ing")){

                                    prepare_data_kayitlar.setTip(tiping);
                                }
                                else {
                                    prepare_data_kayitlar.setTip(hangiTip);


                                }

                                prepare_data_kayitlar.setBaslik(baslik);
                                prepare_data_kayitlar.setSiir(siir);
                                prepare_data_kayitlar.setKisiisim(isim);
                                prepare_data_kayitlar.setIsimnickiki(isimnickiki);
                                prepare_data_kayitlar.setOkuma(okuma);
                                prepare_data_kayitlar.setYorum(cevap);
                                prepare_data_kayitlar.setKalp(begeniForCard);
                                prepare_data_kayitlar.setSiiryolu(siiryolu);
                                prepare_data_kayitlar.setBaslikgravity(baslikg);
                                prepare_data_kayitlar.setSiirgravity(siirg);
                                prepare_data_kayitlar.setSaat(saat);
                                prepare_data_kayitlar.setTuy(tuy);
                                prepare_data_kayitlar.setBegendimMi(begendimmi);
                                // The setkisifoto value is the entry's kisi_id_telriza, not a
                                // separate field from the response.
                                prepare_data_kayitlar.setkisifoto(kisi_id);
                                prepare_data_kayitlar.setHangisiir(hangisiir);
                                prepare_data_kayitlar.setGorulduMu(okundumu);
                                prepare_data_kayitlar.setFont(font);
                                prepare_data_kayitlar.setRenk(renk);
                                prepare_data_kayitlar.setOnecikma(onecikmismi);
                                prepare_data_kayitlar.setFavori(favori);
                                prepare_data_kayitlar.setHediyeaktifmi(hediyeAktifMi);
                                prepare_data_kayitlar.setHediyeid(hediyeid);
                                // This value always comes from the local string resource
                                // R.string.dinle, never from the response.
                                prepare_data_kayitlar.setDinliyorMu(getText(R.string.dinle).toString());
                                prepare_data_kayitlar.setDinleme(dinleme);
                                prepare_data_kayitlar.setKayitYolu(kayityolu);
                                prepare_data_kayitlar.setDinledimi(dinledimi);
                                prepare_data_kayitlar.setPremium(premium);
                                prepare_data_kayitlar.setFirstLabel(firstlabel);
                                prepare_data_kayitlar.setSecondLabel(secondlabel);
                                prepare_data_kayitlar.setThirdLabel(thirdlabel);
                                // Pstar, IsStared, Yarismaid and Isyarismasiir are always "0" for
                                // rows from this endpoint. The same is true of HikayeGorulduMu and
                                // VideoizleniyorMu below.
                                prepare_data_kayitlar.setPstar("0");
                                prepare_data_kayitlar.setIsStared("0");
                                prepare_data_kayitlar.setYarismaid("0");
                                prepare_data_kayitlar.setIsyarismasiir("0");
                                prepare_data_kayitlar.setHikayeCheck(hikayeCheck);
                                prepare_data_kayitlar.setHikayeGorulduMu("0");
                                prepare_data_kayitlar.setVideoCheck(videoCheck);
                                prepare_data_kayitlar.setVideoizleniyorMu("0");
                                prepare_data_kayitlar.setWallpaper(wallpaper);
                                prepare_data_kayitlar.setLabeluser(labeluser);
                                prepare_data_kayitlar.setLabeluserid(labeluserid);
                                prepare_data_kayitlar.setRepoemid(repoemkisiid);

                                // Repoem state is "0" when repoem_kisi_id is "0". It is "1" when
                                // repoem_kisi_id equals the current user's kisiid, and "2" for any
                                // other id. A null kisiid never matches, so that case falls to
                                // "2".
                                if(repoemkisiid.equals("0")){

                                    prepare_data_kayitlar.setRepoemstate("0");

                                }
                                else {

                                    if(repoemkisiid.equals(kisiid)){


                                        prepare_data_kayitlar.setRepoemstate("1");


                                    }
                                    else {

                                        prepare_data_kayitlar.setRepoemstate("2");


                                    }

                                }

                                prepare_data_kayitlar.setRepoemsayi(repoemsayi);
                                // Rank is the display position among real entries, written as "#"
                                // plus the counter. The first entry gets "#1" and the fifth gets
                                // "#5".
                                prepare_data_kayitlar.setRank("#" + ranksayi);
                                prepare_data_kayitlar.setIsSuperLike(issuperliked);
                                prepare_data_kayitlar.setSuperLikeCount(superlikecount);
                                prepare_data_kayitlar.setFeelState(feelstate);
                                prepare_data_kayitlar.setSiirsoz(siirsoz);
                                prepare_data_kayitlar.setDestekci(destekci);
                                dataArrayKayitlar.add((prepare_data_kayitlar));


                                adapter = new DiscoverNewForAdapter( DiscoverNewSonrasi.this , dataArrayKayitlar);

                                listView.setAdapter(adapter);

                                // ranksayi grows only for real entries, never for placeholders, so
                                // the rank labels stay consecutive. In the list above, entry 2
                                // shows "#3" even though a placeholder comes before it.
                                ranksayi = ranksayi + 1;

                        }

                        Intent intent = getIntent();
                        // The "scroll" extra is a list position, and that position counts
                        // placeholder rows as well as entries. It must be a decimal integer
                        // string. Integer.parseInt throws NumberFormatException for anything else,
                        // and the catch below only handles JSONException.
                        String scrollspot = intent.getStringExtra("scroll");
                        if(scrollspot!= null){

                            listView.setSelection(Integer.parseInt(scrollspot));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        })

        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The request is sent as form fields: kisi_id_telriza from kisiid, token from
                // usertoken, and label from etiket. These fields must be set before the request is
                // queued, because getParams reads them when the request goes out.
                Map<String,String> parametreler = new HashMap<String,String>();
                parametreler.put("kisi_id_telriza",kisiid);
                parametreler.put("token",usertoken);
                parametreler.put("label",etiket);
                return parametreler;
            }
        };
        // The request goes on the shared queue from MySingleton. Volley delivers onResponse on the
        // main thread, which is why the handler can touch the list view and progress bar directly.
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);



    }



}
