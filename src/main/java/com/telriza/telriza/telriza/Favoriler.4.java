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
 * Screen listing the user's favorited poems. Rows come from one POST request, and empty rows are
 * mixed in unless reklamkontrol is "1".
 */
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private static KayitlarYForAdapter adapter;

    private ListView listView;

    private TextView henuzfavoriyok;

    private String kisiid, usertoken;

    private String reklamkontrol;

    private String hangisiir, tiping, hangiTip, baslik, siir, isim, okuma, cevap, begeniForCard, siiryolu, isimnickiki, hediyeAktifMi, kisi_id, hediyeid, ingmi, font, renk;

    private String baslikg, siirg, saat, tuy, begendimmi, okundumu, favori;

    private String dinleme, kayityolu, dinledimi;

    private String premium;

    private String firstlabel, secondlabel, thirdlabel;

    private String videoCheck;

    private String wallpaper;

    private String labeluser;

    private String labeluserid;

    private ProgressBar forgelenler;

    private String gelenlerJson = null;

    private JSONArray gelenkayitlar = null;

    private String repoemkisiid;

    private String repoemsayi;

    private String superlikecount;

    private String issuperliked;

    private String feelstate;

    private String siirsoz;

    private String destekci;

    KayitlarDataY prepare_data;

    ArrayList<KayitlarDataY> dataArray;

    /**
     * Fetches the favorites for kisiid with usertoken and fills dataArray. kisiid, usertoken,
     * reklamkontrol, ingmi, dataArray, listView, forgelenler and henuzfavoriyok must be set before
     * the response arrives, because the callbacks use them without checks.
     */
    private void KayitlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/api/getFavRSS.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response){

                        // The raw body is kept in a field, so it remains readable after this
                        // callback returns.
                        gelenlerJson = response;

                        // A null body and the literal "0" both mean the user has no favorites.
                        // Either way the spinner is hidden and the empty-state text is shown
                        // instead of the list.
                        if(gelenlerJson == null) {

                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);
                        }else if (gelenlerJson.equals("0")) {
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);

                        }else{

                            // The spinner is hidden before parsing, so it also stays hidden when
                            // the JSON turns out malformed.
                            forgelenler.setVisibility(View.INVISIBLE);

                            JSONObject jsonObject;

                            try {

                                jsonObject = new JSONObject(gelenlerJson);

                                // The payload must be an object holding an array under "telriza".
                                // Any other shape throws and leaves the list unchanged.
                                gelenkayitlar = jsonObject.getJSONArray("telriza");

                                for(int i = 0; i < gelenkayitlar.length(); i++){

                                    // The shared fields are overwritten on each pass, so after the
                                    // loop they hold only the last record's values.
                                    JSONObject obj = gelenkayitlar.getJSONObject(i);

                                    // getString throws JSONException when a key is missing. All
                                    // keys are read before anything is added for this record, so a
                                    // bad record adds no row. Rows added for earlier records stay
                                    // in the list, and the loop ends there.
                                    kisi_id = obj.getString("kisi_id_telriza");
                                    isim = obj.getString("kisi_isim");
                                    isimnickiki = obj.getString("isim_nick_2");

                                    hangisiir = obj.getString("hangi_siir");
                                    hangiTip = obj.getString("siir_tip");
                                    tiping = obj.getString("siir_tip_ing");
                                    baslik = obj.getString("baslik");
                                    siir = obj.getString("siir");

                                    okuma = obj.getString("okuma");
                                    cevap = obj.getString("cevap");
                                    begeniForCard = obj.getString("begeni");
                                    siiryolu = obj.getString("resimyolu");

                                    baslikg = obj.getString("baslikg");
                                    siirg = obj.getString("siirg");
                                    saat = obj.getString("saat");
                                    tuy = obj.getString("tuy");
                                    begendimmi = obj.getString("begendimi");
                                    okundumu = obj.getString("okundumu");

                                    font = obj.getString("font");
                                    renk = obj.getString("renk");
                                    favori = obj.getString("favori");
                                    hediyeAktifMi = obj.getString("aktifmi");
                                    hediyeid = obj.getString("hediye");

                                    dinleme = obj.getString("dinleme");
                                    kayityolu = obj.getString("kayityolu");
                                    dinledimi = obj.getString("dinledimi");

                                    premium = obj.getString("premium");

                                    firstlabel = obj.getString("first_label");
                                    secondlabel = obj.getString("second_label");
                                    thirdlabel = obj.getString("third_label");

                                    videoCheck = obj.getString("videoCheck");

                                    wallpaper = obj.getString("wallpaper_poem");

                                    labeluser = obj.getString("label_user");
                                    labeluserid = obj.getString("label_user_id");

                                    repoemkisiid = obj.getString("repoem_kisi_id");
                                    repoemsayi = obj.getString("repoem_sayi");

                                    superlikecount = obj.getString("super_like");
                                    issuperliked = obj.getString("is_super_liked");

                                    feelstate = obj.getString("feel_state");

                                    siirsoz = obj.getString("siirsoz");

                                    destekci = obj.getString("destekci");

                                    // Unless reklamkontrol is "1", an empty row goes in before the
                                    // records at i == 2, 5 and 8. List positions then stop
                                    // matching server indices: records 0 and 1 sit at positions 0
                                    // and 1, an empty row at 2, record 2 at 3, an empty row at 6,
                                    // record 5 at 7, an empty row at 10, and record 8 at 11. With
                                    // fewer than three records no empty row is added.
                                    // reklamkontrol must be non-null here, or equals throws a
                                    // NullPointerException, which the JSONException catch does not
                                    // handle.
                                    if (!reklamkontrol.equals("1")){

                                        //2. kayittan once bos bir satir ekliyoruz

                                        if (i == 2) {

                                            // This row is built field by field like a real one so
                                            // the adapter finds no nulls. Empty strings stand for
                                            // absent text, while "0" flags and wallpaper "6" are
                                            // fixed values the adapter receives for these rows.
                                            // Its setters must match the ones used for real
                                            // records below; a setter added there but not here
                                            // leaves this row's field unset.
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
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");

                                            dataArray.add(prepare_data);

                                            adapter = new KayitlarYForAdapter(Favoriler.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        //5. kayittan once bos bir satir ekliyoruz

                                        if (i == 5) {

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
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");

                                            dataArray.add(prepare_data);

                                            adapter = new KayitlarYForAdapter(Favoriler.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        //8. kayittan once bos bir satir ekliyoruz

                                        if (i == 8) {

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
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");

                                            dataArray.add(prepare_data);

                                            adapter = new KayitlarYForAdapter(Favoriler.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                    }

                                    // Fields that never come from this endpoint are fixed:
                                    // featured, video-watching, star, contest and story flags are
                                    // always "0" for favorites.
                                    prepare_data = new KayitlarDataY();

                                    // ingmi chooses which type label the card shows: "ing" takes
                                    // siir_tip_ing, anything else takes siir_tip. ingmi must be
                                    // set before the response arrives, or equals throws a
                                    // NullPointerException.
                                    if (ingmi.equals("ing")){
                                        prepare_data.setTip(tiping);
                                    } else {
                                        prepare_data.setTip(hangiTip);
                                    }
                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setSiir(siir);
                                    prepare_data.setKisiisim(isim);
                                    prepare_data.setIsimnickiki(isimnickiki);
                                    prepare_data.setOkuma(okuma);
                                    prepare_data.setYorum(cevap);
                                    prepare_data.setKalp(begeniForCard);
                                    prepare_data.setSiiryolu(siiryolu);
                                    // The photo is set from the poster's id, kisi_id, not from a
                                    // separate image field.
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
                                    // The listen label and the follow-state text come from string
                                    // resources, so they follow the device language and are the
                                    // same for every favorite row.
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    prepare_data.setDinledimi(dinledimi);
                                    prepare_data.setPremium(premium);
                                    // Every row here is marked with the favori label, because
                                    // every entry on this screen is already a favorite.
                                    prepare_data.setTakipdurum(getText(R.string.favori).toString());
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    prepare_data.setVideoCheck(videoCheck);
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper(wallpaper);
                                    prepare_data.setLabeluser(labeluser);
                                    prepare_data.setLabeluserid(labeluserid);
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    prepare_data.setHikayeCheck("0");
                                    prepare_data.setHikayeGorulduMu("0");
                                    prepare_data.setRepoemid(repoemkisiid);
                                    prepare_data.setIsSuperLike(issuperliked);
                                    prepare_data.setSuperLikeCount(superlikecount);

                                    // The repoem state compares the repoem author with the
                                    // signed-in user. "0" on the server means no repoem. A match
                                    // with kisiid gives "1", and any other id gives "2".
                                    // repoem_kisi_id must be present, since a null from the JSON
                                    // would fail on equals.
                                    if (repoemkisiid.equals("0")) {
                                        prepare_data.setRepoemstate("0"); //siire ait repoem yok
                                    } else if (repoemkisiid.equals(kisiid)){

                                        prepare_data.setRepoemstate("1");  //repoem'i kullanicinin kendisi yapmis
                                    } else {

                                        prepare_data.setRepoemstate("2");  //repoem'i baska biri yapmis

                                    }
                                    prepare_data.setRepoemsayi(repoemsayi);
                                    prepare_data.setFeelState(feelstate);
                                    prepare_data.setSiirsoz(siirsoz);
                                    prepare_data.setDestekci(destekci);

                                    dataArray.add(prepare_data);

                                    // The adapter is rebuilt and reattached after every row, not
                                    // once after the loop. Rows added before a parse failure
                                    // therefore still show. The list shows the contents of
                                    // dataArray, so dataArray must already be created before this
                                    // request.
                                    adapter = new KayitlarYForAdapter(Favoriler.this, dataArray);
                                    listView.setAdapter(adapter);

                                }
                                // The scroll position is read only after all rows are in the list,
                                // so setSelection can reach any of them.
                                Intent intent = getIntent();
                                String scroll = intent.getStringExtra("scroll");

                                if(scroll != null) {
                                    // The "scroll" extra is a list position, so it counts the
                                    // inserted empty rows as well as the records. It must parse as
                                    // an int, or parseInt throws NumberFormatException. It is
                                    // applied only after the whole array parses; a JSONException
                                    // skips it.
                                    listView.setSelection(Integer.parseInt(scroll));
                                }
                            } catch (JSONException e) {
                                // A parse error is only logged. Rows already added stay in the
                                // list, and no empty-state message is shown.
                                e.printStackTrace();
                                }
                            }
                        }
                },
                new Response.ErrorListener() {
                    // On a network or server error nothing changes on screen. The progress bar
                    // stays visible and the empty-state text stays hidden.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }

                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The server identifies the user by kisi_id_telriza together with token. Both are
                // read when Volley builds the body, not when the request is created.
                HashMap<String, String> params2 = new HashMap<String, String>();
                params2.put("kisi_id_telriza", kisiid);
                params2.put("token", usertoken);
                return params2;
            }
        };

        // Volley runs the request off the main thread and delivers both callbacks on the main
        // thread, so the listeners can touch views directly.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

}
