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
 * Screen that lists the entries returned by getGunlukPopularRSS.php, with optional placeholder
 * rows mixed in. listView, forgelenler, henuzfavoriyok, dataArray, reklamkontrol, ingmi and kisiid
 * must be set before KayitlariAl runs, because the response handler uses them without null checks.
 */
public class GunlukPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private ListView listView;
    /**
     * Rows shown by the list, in display order. KayitlariAl only appends to it and never clears
     * it, so calling it a second time adds the whole set again after the first one.
     */
    ArrayList<KayitlarDataY> dataArray;
    private ProgressBar forgelenler;
    private static KayitlarYForAdapter adapter;
    private String videoCheck;
    private TextView henuzfavoriyok;
    private String reklamkontrol;
    private String dilKontrol = "";
    KayitlarDataY prepare_data;
    private String hediyeAktifMi;
    private String hediyeid;
    private String kayityolu;
    private String ingmi;
    private String premium;
    private String takipediliyormu;
    private String firstlabel;
    private String secondlabel;
    private String thirdlabel;
    private String wallpaper;
    private String labeluserid;
    private String labeluser;
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;
    /**
     * Id of the current user. It is sent as kisi_id_telriza and compared with repoem_kisi_id to
     * pick the repoem state of each row.
     */
    private String kisiid;
    private String usertoken;
    private String kisi_id;
    private String isim;
    private String isimnickiki;
    private String cevap;
    private String okuma;
    private String okundumu;
    private String begeniForCard;
    private String baslik;
    private String hangiTip;
    private String tiping;
    private String siiryolu;
    private String hangisiir;
    private String siir;
    private String siirg;
    private String baslikg;
    private String saat;
    private String tuy;
    private String begendimmi;
    private String font;
    private String renk;
    private String favori;
    private String dinledimi;
    private String dinleme;
    private String repoemkisiid;
    private String repoemsayi;
    private String superlikecount;
    private String issuperliked;
    private String feelstate;
    private String siirsoz;
    private String destekci;

    /**
     * Posts the user id, token and dilKontrol, then turns each object in the "telriza" array into a
     * list row. Placeholder rows are inserted along the way unless reklamkontrol is "1". Finally
     * the list scrolls to the position given by the "scroll" extra, if there is one.
     */
    private void KayitlariAl() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/getGunlukPopularRSS.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJson = response;
                if (gelenlerJson == null) {
                    forgelenler.setVisibility(View.INVISIBLE);
                    henuzfavoriyok.setVisibility(View.VISIBLE);
                } else {
                    // A body of exactly "0" hides both the progress bar and the empty-list text,
                    // so nothing but the empty list is shown. Only a null body makes
                    // henuzfavoriyok visible.
                    if (gelenlerJson.equals("0")) {
                        forgelenler.setVisibility(View.INVISIBLE);
                        henuzfavoriyok.setVisibility(View.INVISIBLE);
                    } else {
                        forgelenler.setVisibility(View.INVISIBLE);

                        try {
                            // getString throws JSONException when a key is missing. One incomplete
                            // entry therefore stops the loop: the rows added before it stay, the
                            // rest are dropped, and the scroll step below is skipped.
                            JSONObject jsonObject = new JSONObject(gelenlerJson);
                            gelenkayitlar = jsonObject.getJSONArray("telriza");

                            // The fields below only hold the current entry while it is copied into
                            // a row. Each pass overwrites them, so after the loop they keep the
                            // last entry's values.
                            for (int i = 0; i < gelenkayitlar.length(); i++) {
                                JSONObject c = gelenkayitlar.getJSONObject(i);
                                kisi_id = c.getString("kisi_id_telriza");
                                isim = c.getString("kisi_isim");
                                isimnickiki = c.getString("isim_nick_2");
                                hangisiir = c.getString("hangi_siir");
                                hangiTip = c.getString("siir_tip");
                                tiping = c.getString("siir_tip_ing");
                                baslik = c.getString("baslik");
                                siir = c.getString("siir");
                                okuma = c.getString("okuma");
                                cevap = c.getString("cevap");
                                begeniForCard = c.getString("begeni");
                                siiryolu = c.getString("resimyolu");
                                baslikg = c.getString("baslikg");
                                siirg = c.getString("siirg");
                                saat = c.getString("saat");
                                tuy = c.getString("tuy");
                                begendimmi = c.getString("begendimi");
                                okundumu = c.getString("okundumu");
                                font = c.getString("font");
                                renk = c.getString("renk");
                                favori = c.getString("favori");
                                hediyeAktifMi = c.getString("aktifmi");
                                hediyeid = c.getString("hediye");
                                dinleme = c.getString("dinleme");
                                kayityolu = c.getString("kayityolu");
                                dinledimi = c.getString("dinledimi");
                                premium = c.getString("premium");
                                takipediliyormu = c.getString("takipediliyormu");
                                firstlabel = c.getString("first_label");
                                secondlabel = c.getString("second_label");
                                thirdlabel = c.getString("third_label");
                                videoCheck = c.getString("videoCheck");
                                wallpaper = c.getString("wallpaper_poem");
                                labeluser = c.getString("label_user");
                                labeluserid = c.getString("label_user_id");
                                repoemkisiid = c.getString("repoem_kisi_id");
                                repoemsayi = c.getString("repoem_sayi");
                                superlikecount = c.getString("super_like");
                                issuperliked = c.getString("is_super_liked");
                                feelstate = c.getString("feel_state");
                                siirsoz = c.getString("siirsoz");
                                destekci = c.getString("destekci");


                                // Ad placeholder rows before entries 2, 5 and 8
                                if (!reklamkontrol.equals("1")){
                                    // A placeholder goes in before the entry, so the server order
                                    // shifts on screen. With all three placeholders, entry 2 ends
                                    // up at position 3, entry 5 at 7 and entry 8 at 11. With fewer
                                    // than 3 entries no placeholder is added.
                                    if (i == 2) {

                                        // All three placeholder blocks set the same values: empty
                                        // text, "0" flags and wallpaper "6". If a setter is added
                                        // to KayitlarDataY, add it to all three blocks and to the
                                        // real row below, so that no field is left at its default.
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
                                        prepare_data.setRepoemstate("0");
                                        prepare_data.setRepoemsayi("");
                                        prepare_data.setIsSuperLike("");
                                        prepare_data.setSuperLikeCount("");
                                        prepare_data.setFeelState("");
                                        prepare_data.setSiirsoz("");
                                        prepare_data.setDestekci("");
                                        dataArray.add(prepare_data);
                                        // Each add is followed by a new adapter over the same
                                        // dataArray. The adapter set after the last add covers
                                        // every row.
                                        adapter = new KayitlarYForAdapter(GunlukPopular.this, dataArray);
                                        listView.setAdapter(adapter);
                                    }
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
                                        prepare_data.setRepoemstate("0");
                                        prepare_data.setRepoemsayi("");
                                        prepare_data.setIsSuperLike("");
                                        prepare_data.setSuperLikeCount("");
                                        prepare_data.setFeelState("");
                                        prepare_data.setSiirsoz("");
                                        prepare_data.setDestekci("");
                                        dataArray.add(prepare_data);
                                        adapter = new KayitlarYForAdapter(GunlukPopular.this, dataArray);
                                        listView.setAdapter(adapter);
                                    }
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
                                        prepare_data.setRepoemstate("0");
                                        prepare_data.setRepoemsayi("");
                                        prepare_data.setIsSuperLike("");
                                        prepare_data.setSuperLikeCount("");
                                        prepare_data.setFeelState("");
                                        prepare_data.setSiirsoz("");
                                        prepare_data.setDestekci("");
                                        dataArray.add(prepare_data);
                                        adapter = new KayitlarYForAdapter(GunlukPopular.this, dataArray);
                                        listView.setAdapter(adapter);
                                    }
                                }

                                // Real row for entry i. It is always added after any placeholder
                                // for the same index.
                                prepare_data = new KayitlarDataY();
                                // Only the exact value "ing" picks the siir_tip_ing text. Any
                                // other value, including an empty one, uses siir_tip.
                                if (ingmi.equals("ing")){
                                    prepare_data.setTip(tiping);
                                }else{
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
                                // The photo field is filled with the author's kisi_id_telriza, not
                                // with an image path.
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
                                // These two fields take fixed string resources instead of server
                                // values, so every real row on this screen shows the same text
                                // there.
                                prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                prepare_data.setDinleme(dinleme);
                                prepare_data.setKayitYolu(kayityolu);
                                prepare_data.setDinledimi(dinledimi);
                                prepare_data.setPremium(premium);
                                prepare_data.setTakipdurum(getText(R.string.gunlukpopular).toString());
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
                                // Repoem state rule: repoem_kisi_id "0" gives "0", the current
                                // user's own id gives "1", and any other id gives "2". For
                                // example, with kisiid "42", "42" gives "1" and "17" gives "2". If
                                // kisiid is null, equals is false and any non-"0" id gives "2".
                                if (repoemkisiid.equals("0")){
                                    prepare_data.setRepoemstate("0"); // kimse paylaşmamış.
                                }else{
                                    if (repoemkisiid.equals(kisiid)){
                                        prepare_data.setRepoemstate("1"); //ben içine aldım..
                                    }else {
                                        prepare_data.setRepoemstate("2"); // birileri paylaşmiş.
                                    }
                                }
                                prepare_data.setRepoemsayi(repoemsayi);
                                prepare_data.setIsSuperLike(issuperliked);
                                prepare_data.setSuperLikeCount(superlikecount);
                                prepare_data.setFeelState(feelstate);
                                prepare_data.setSiirsoz(siirsoz);
                                prepare_data.setDestekci(destekci);
                                dataArray.add(prepare_data);
                                adapter = new KayitlarYForAdapter(GunlukPopular.this, dataArray);
                                listView.setAdapter(adapter);

                            }
                            // This runs only after every row, placeholders included, is in
                            // dataArray. The "scroll" value is therefore a list position, not a
                            // server entry index.
                            Intent intent = getIntent();
                            if (intent.getStringExtra("scroll") != null) {
                                // A non-numeric "scroll" extra throws NumberFormatException, which
                                // the JSONException handler below does not catch.
                                listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored: the progress bar keeps its current visibility and the list stays
            // as it was.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> prm = new HashMap<String, String>();
                prm.put("kisi_id_telriza", kisiid);
                prm.put("token", usertoken);
                prm.put("dil", dilKontrol);

                return prm;
            }
        };
        // The shared queue delivers both callbacks on the main thread, which is why the handlers
        // above can touch views directly.
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(request);
    }
}
