package com.telriza.telriza.telriza;
import android.content.Intent;
import android.view.View;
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
 * An activity listing a profile's repoemed records. It serves as both the list's item click
 * listener and the rewarded-video ad listener.
 */
public class ProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener{

    /**
     * Rows are only ever appended here, in display order, with placeholders mixed in. A second
     * call to KayitlariAl adds the same records again after the first set. The list must exist
     * before the response arrives.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Being static, this field is shared by every instance of the activity and holds the last
     * adapter created. That adapter keeps its activity context reachable.
     */
    private static KayitlarYForAdapter adapter;
    KayitlarDataY prepare_data;
    private ListView listView;
    private TextView henuzfavoriyok;

    private ProgressBar forgelenler;

    private String dilKontrol = "";
    private String kisiid, usertoken;
    /**
     * Holds the raw body of the last response, before any parsing.
     */
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;

    /**
     * Most of these hold the current record only while the loop runs and are overwritten on every
     * pass. reklamkontrol and ingmi are only read here and must be assigned elsewhere before the
     * response is handled.
     */
    private String kisi_id, isim, isimnickiki, hangiTip, baslik,
            siir, okuma, cevap, begeniForCard, siiryolu, baslikg, siirg, dinleme,
            tuy, saat, tiping, hangisiir, begendimmi, okundumu, font, siirsoz, destekci,
            renk, favori, hediyeAktifMi, hediyeid, kayityolu, dinledimi, premium,
            takipediliyormu, firstlabel, secondlabel, thirdlabel, videoCheck, wallpaper,
            reklamkontrol, labeluser, labeluserid, repoemkisiid, repoemsayi, ingmi,
            superlikecount, issuperliked, feelstate;

    // Loads the profile's repoemed records from the server and fills the list view,
    // inserting empty ad cards at positions 2, 5 and 8 unless ads are turned off.
    private void KayitlariAl(){
        StringRequest istekKayitlarim = new StringRequest(Request.Method.POST, "https://api.example/app/getProfilRepoemlerSS.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // The progress bar is hidden in every branch before any parsing, so it is
                        // gone even when parsing later fails.
                        if (gelenlerJson == null){
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);
                        }else if (gelenlerJson.equals("0")){
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.INVISIBLE);
                        }else {
                            forgelenler.setVisibility(View.INVISIBLE);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(gelenlerJson);
                                // The body must be an object whose "telriza" key holds an array. If
                                // the key is missing or is not an array, the method throws and the
                                // list stays empty.
                                gelenkayitlar = jsonObject.getJSONArray("telriza");
                                // Every record must carry every key read below, because getString
                                // throws on a missing key. A throw stops the loop at that record
                                // and skips the scroll step. Rows added before it stay in the
                                // list, since the list is re-bound after each addition.
                                for (int i = 0; i < gelenkayitlar.length(); i++) {
                                    JSONObject jo = gelenkayitlar.getJSONObject(i);
                                    kisi_id = jo.getString("kisi_id_telriza");
                                    isim = jo.getString("kisi_isim");
                                    isimnickiki = jo.getString("isim_nick_2");
                                    hangisiir = jo.getString("hangi_siir");
                                    hangiTip = jo.getString("siir_tip");
                                    tiping = jo.getString("siir_tip_ing");
                                    baslik = jo.getString("baslik");
                                    siir = jo.getString("siir");
                                    okuma = jo.getString("okuma");
                                    cevap = jo.getString("cevap");
                                    begeniForCard = jo.getString("begeni");
                                    siiryolu = jo.getString("resimyolu");
                                    baslikg = jo.getString("baslikg");
                                    siirg = jo.getString("siirg");
                                    saat = jo.getString("saat");
                                    tuy = jo.getString("tuy");
                                    begendimmi = jo.getString("begendimi");
                                    okundumu = jo.getString("okundumu");
                                    font = jo.getString("font");
                                    renk = jo.getString("renk");
                                    favori = jo.getString("favori");
                                    hediyeAktifMi = jo.getString("aktifmi");
                                    hediyeid = jo.getString("hediye");
                                    dinleme = jo.getString("dinleme");
                                    kayityolu = jo.getString("kayityolu");
                                    dinledimi = jo.getString("dinledimi");
                                    premium = jo.getString("premium");
                                    takipediliyormu = jo.getString("takipediliyormu");
                                    firstlabel = jo.getString("first_label");
                                    secondlabel = jo.getString("second_label");
                                    thirdlabel = jo.getString("third_label");
                                    videoCheck = jo.getString("videoCheck");
                                    wallpaper = jo.getString("wallpaper_poem");
                                    labeluser = jo.getString("label_user");
                                    labeluserid = jo.getString("label_user_id");
                                    repoemkisiid = jo.getString("repoem_kisi_id");
                                    repoemsayi = jo.getString("repoem_sayi");
                                    superlikecount = jo.getString("super_like");
                                    issuperliked = jo.getString("is_super_liked");
                                    feelstate = jo.getString("feel_state");
                                    siirsoz = jo.getString("siirsoz");
                                    destekci = jo.getString("destekci");

                                    // The value "1" turns the placeholder rows off. Any other
                                    // value, including an empty string, turns them on. This field
                                    // and ingmi must be set before the response arrives, because
                                    // calling equals on a null value throws here.
                                    if (reklamkontrol.equals("1")){
                                    }else {
                                        // The placeholder goes in just before record i, so it
                                        // shifts every later row down by one. Starting from an
                                        // empty list, the placeholders land at list positions 2, 6
                                        // and 10, ahead of records 2, 5 and 8. A response with
                                        // fewer than three records gets no placeholder, and one
                                        // with more than nine still gets only three.
                                        if (i == 2){
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");
                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");
                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("1");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            // The adapter is rebuilt and set again after every
                                            // added row, so the list shows whatever has been
                                            // parsed so far.
                                            adapter = new KayitlarYForAdapter(ProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        if (i == 5){
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");
                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");
                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("1");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            adapter = new KayitlarYForAdapter(ProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        if (i == 8){
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");
                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");
                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("1");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            adapter = new KayitlarYForAdapter(ProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                    }




                                    prepare_data = new KayitlarDataY();
                                    // With the language flag "ing", the card shows the type text
                                    // from siir_tip_ing; any other value uses siir_tip.
                                    if (ingmi.equals("ing")){
                                        prepare_data.setTip(tiping);
                                    }else {
                                        prepare_data.setTip(hangiTip);
                                    }
                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setSiir(siir);
                                    prepare_data.setKisiisim(isim);
                                    prepare_data.setIsimnickiki(isimnickiki);
                                    prepare_data.setOkuma(okuma);
                                    prepare_data.setYorum(cevap);
                                    // The card's like count comes from the begeni key. super_like
                                    // is kept separately below.
                                    prepare_data.setKalp(begeniForCard);
                                    prepare_data.setSiiryolu(siiryolu);
                                    // The photo field receives the poster's id from
                                    // kisi_id_telriza.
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
                                    // Real records get the localized listen label. Placeholders
                                    // get an empty string instead.
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    prepare_data.setDinledimi(dinledimi);
                                    prepare_data.setPremium(premium);
                                    prepare_data.setTakipdurum(takipediliyormu);
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    prepare_data.setVideoCheck(videoCheck);
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper(wallpaper);
                                    prepare_data.setLabeluser(labeluser);
                                    prepare_data.setLabeluserid(labeluserid);
                                    // The repoem id is taken from repoem_kisi_id.
                                    prepare_data.setRepoemid(repoemkisiid);
                                    // Every row built here is marked with repoem state "1",
                                    // placeholders included.
                                    prepare_data.setRepoemstate("1");
                                    prepare_data.setRepoemsayi(repoemsayi);
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    prepare_data.setHikayeCheck("0");
                                    prepare_data.setHikayeGorulduMu("0");
                                    prepare_data.setIsSuperLike(issuperliked);
                                    prepare_data.setSuperLikeCount(superlikecount);
                                    prepare_data.setFeelState(feelstate);
                                    prepare_data.setSiirsoz(siirsoz);
                                    prepare_data.setDestekci(destekci);
                                    dataArray.add(prepare_data);
                                    adapter = new KayitlarYForAdapter(ProfilPopular.this, dataArray);
                                    listView.setAdapter(adapter);

                                }

                                Intent intent = getIntent();
                                // The scroll extra must be a decimal integer string. Anything else
                                // makes parseInt throw NumberFormatException, and the
                                // JSONException handler below does not catch that. The index
                                // counts list rows, placeholder rows included.
                                if (intent.getStringExtra("scroll") != null) {
                                    // Selection runs only after all rows are added, so the index
                                    // can reach rows from late records.
                                    listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            // An error response changes nothing on screen: the progress bar keeps its current
            // visibility and no message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The person id, token and language code are sent as POST form fields. The
                // language code is an empty string unless it has been set elsewhere.
                Map<String, String> Parametreler = new HashMap<>();
                Parametreler.put("kisi_id_telriza", kisiid);
                Parametreler.put("token", usertoken);
                Parametreler.put("dil", dilKontrol);

                return Parametreler;
            }
        };

        // The request goes through the shared queue. Volley delivers the listener callbacks on the
        // main thread, which is why the views are touched directly in them.
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(istekKayitlarim);
    }



}
