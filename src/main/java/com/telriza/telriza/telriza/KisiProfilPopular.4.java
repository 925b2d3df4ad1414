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
 * Lists the shared poems of the profile whose id is in kisiidGelen, loaded by KayitlariAl. Going
 * back reopens KisiProfilYeni for the same person.
 */
public class KisiProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    // XML bileşenlerini tanımlıyoruz
    private TextView henuzfavoriyok;
    /**
     * Hidden on every response that is not null, whatever it contains.
     */
    private ProgressBar forgelenler;

    // JSON dokümanlarını yakalayacak ve düzenleyecek değişkenler
    private String gelenlerJson = null;
    /**
     * Holds the "telriza" array from the last successful parse.
     */
    private JSONArray gelenkayitlar = null;

    // Veri taşıma değişkenleri
    private String kisi_id, isim, isimnickiki, hangisiir, hangiTip, tiping, baslik, siir, okuma, cevap, begeniForCard, siiryolu, baslikg, siirg, saat, tuy, begendimmi, okundumu, font, renk, hediyeAktifMi, hediyeid, favori, dinleme, kayityolu, dinledimi, premium, takipediliyormu, firstlabel, secondlabel, thirdlabel, videoCheck, wallpaper, labeluser, repoemsayi, superlikecount, issuperliked, feelstate, repoemkisiid, labeluserid, siirsoz, destekci;
    /**
     * The viewer's own id and token. They are sent as kisi_id_telriza and token; the profile owner
     * goes separately as other_user.
     */
    private String kisiid, usertoken;

    // Profili görüntülenen kişi
    private String kisiidGelen, kisiGelenisim;

    // Listview üzerinde veri depolamak için yeni bir sınıf nesnesi oluturuyoruz.
    KayitlarDataY prepare_data;

    // Bilgileri depolayacağımız arraylist.
    ArrayList<KayitlarDataY> dataArray;

    /**
     * dilKontrol starts as "" so the "dil" parameter has a value even if it is never set. ingmi
     * decides which type text a row shows.
     */
    private String ingmi, dilKontrol = "", reklamkontrol;

    // Liste bileşenleri
    private ListView listView;
    /**
     * Static, so one field is shared by every instance of this activity. It keeps the adapter, and
     * through it the context, of the last instance that received data.
     */
    private static KayitlarYForAdapter adapter;

    /**
     * Loads the profile's poems with one POST request. It fills dataArray and rebinds the list as
     * rows are added.
     */
    private void KayitlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/telriza/getKisiProfilRepeomSS.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // A null body shows the "no records yet" message. The "0" reply below
                        // hides both the progress bar and the message, so that case leaves the
                        // screen blank.
                        if (gelenlerJson == null) {
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);
                        } else if (gelenlerJson.equals("0")) { // Kayıtlar getirilemedi
                            // The server answers "0" when no records could be returned. Nothing is
                            // shown, not even the empty message.
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.INVISIBLE);
                        } else { // Kayıtlar geldi
                            forgelenler.setVisibility(View.INVISIBLE);

                            // A missing key in any item throws JSONException and stops the loop.
                            // Rows added before that stay in the list, and the progress bar is
                            // already hidden.
                            try {
                                // Gelen dokümanı parse ediyoruz
                                JSONObject jsonObject = new JSONObject(gelenlerJson);

                                // İlgili etiketleri buluyoruz
                                gelenkayitlar = jsonObject.getJSONArray("telriza");

                                // Gelen kayıtları dolaşıyoruz
                                for (int i = 0; i < gelenkayitlar.length(); i++) {

                                    // arrayden dönen çocukları alıyoruz
                                    JSONObject json = gelenkayitlar.getJSONObject(i);

                                    // bilgileri çekiyoruz
                                    kisi_id = json.getString("kisi_id_telriza");
                                    isim = json.getString("kisi_isim");
                                    isimnickiki = json.getString("isim_nick_2");
                                    hangisiir = json.getString("hangi_siir");
                                    hangiTip = json.getString("siir_tip");
                                    tiping = json.getString("siir_tip_ing");
                                    baslik = json.getString("baslik");
                                    siir = json.getString("siir");
                                    okuma = json.getString("okuma");
                                    cevap = json.getString("cevap");
                                    begeniForCard = json.getString("begeni");
                                    siiryolu = json.getString("resimyolu");
                                    baslikg = json.getString("baslikg");
                                    siirg = json.getString("siirg");
                                    saat = json.getString("saat");
                                    tuy = json.getString("tuy");
                                    begendimmi = json.getString("begendimi");
                                    okundumu = json.getString("okundumu");
                                    font = json.getString("font");
                                    renk = json.getString("renk");
                                    favori = json.getString("favori");
                                    hediyeAktifMi = json.getString("aktifmi");
                                    hediyeid = json.getString("hediye");
                                    dinleme = json.getString("dinleme");
                                    kayityolu = json.getString("kayityolu");
                                    dinledimi = json.getString("dinledimi");
                                    premium = json.getString("premium");
                                    takipediliyormu = json.getString("takipediliyormu");
                                    firstlabel = json.getString("first_label");
                                    secondlabel = json.getString("second_label");
                                    thirdlabel = json.getString("third_label");
                                    videoCheck = json.getString("videoCheck");
                                    wallpaper = json.getString("wallpaper_poem");
                                    labeluser = json.getString("label_user");
                                    labeluserid = json.getString("label_user_id");
                                    repoemkisiid = json.getString("repoem_kisi_id");
                                    repoemsayi = json.getString("repoem_sayi");
                                    superlikecount = json.getString("super_like");
                                    issuperliked = json.getString("is_super_liked");
                                    feelstate = json.getString("feel_state");
                                    siirsoz = json.getString("siirsoz");
                                    destekci = json.getString("destekci");

                                    // 3 adet boş ürün koyuyoruz
                                    if (!reklamkontrol.equals("1")) {
                                        // Inserts an all-empty placeholder row just before the
                                        // real item at response index 2, 5 and 8, and only when
                                        // reklamkontrol is not "1". Each placeholder pushes later
                                        // rows down by one, so placeholders end up at list
                                        // positions 2, 6 and 10 and the real items at 3, 7 and 11.
                                        // A response with 2 items or fewer gets no placeholder;
                                        // one with 3 to 5 items gets one.
                                        if (i == 2) {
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
                                            // Placeholders use wallpaper "6" and repoemstate "2",
                                            // unlike the empty strings used elsewhere. Real rows
                                            // also get repoemstate "2", so both kinds of row carry
                                            // that value.
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("2");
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
                                            // The placeholder goes into dataArray before the real
                                            // item of the same index, which is what puts it above
                                            // that item in the list.
                                            adapter = new KayitlarYForAdapter(KisiProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }

                                        // Same placeholder as at index 2, taken one slot further
                                        // down because of the earlier insert.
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
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("2");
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
                                            adapter = new KayitlarYForAdapter(KisiProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);

                                        }

                                        // Third and last placeholder; items after index 8 get
                                        // none.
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
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("2");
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
                                            adapter = new KayitlarYForAdapter(KisiProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                    }

                                    // Arraylistimize depolamak için yeni bir nesne oluşturuyoruz.
                                    prepare_data = new KayitlarDataY();

                                    // Kayıtları ekliyoruz
                                    if (ingmi.equals("ing")) {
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
                                    // The photo field is filled with the author's id, not with a
                                    // path.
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
                                    // Rows on this screen are never featured, and the video, star,
                                    // contest and story flags below are always "0" here whatever
                                    // the server sends.
                                    prepare_data.setOnecikma("0");
                                    prepare_data.setFavori(favori);
                                    prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                    prepare_data.setHediyeid(hediyeid);
                                    // The listen label comes from the string resources, so it
                                    // follows the device language. Placeholder rows get ""
                                    // instead.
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
                                    // The repoem id comes from repoem_kisi_id, which identifies
                                    // the person who reposted, not a poem.
                                    prepare_data.setRepoemid(repoemkisiid);
                                    prepare_data.setRepoemstate("2");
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
                                    // dataArray is appended to and never cleared in this method.
                                    // Calling KayitlariAl twice on the same list would show every
                                    // row twice.
                                    dataArray.add(prepare_data);
                                    // The new adapter wraps the same dataArray. Rebinding after
                                    // each add shows every row collected so far, placeholders
                                    // included.
                                    adapter = new KayitlarYForAdapter(KisiProfilPopular.this, dataArray);
                                    listView.setAdapter(adapter);
                                }
                                // Kaydırma konumu geldiyse listeyi oraya götürüyoruz
                                final Intent intent = getIntent();
                                // "scroll" must hold a decimal integer, or parseInt throws outside
                                // the JSONException catch. It is a list position, so it counts the
                                // placeholder rows as well. It is applied only after every row has
                                // been added, so the target row exists if it is in range.
                                if (intent.getStringExtra("scroll") != null) {
                                    listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } // Diğer hata kontrol else, sonu

                    } // Response sonu
                }, // Error listener başı
                new Response.ErrorListener() {
                    // Network and server errors are ignored. The progress bar stays visible and
                    // the empty message stays as it was.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

            // Post parametrelerini ekliyoruz
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Four POST fields: viewer id, viewer token, language and the profile owner's id,
                // in the key names the endpoint reads.
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                params.put("dil", dilKontrol);
                params.put("other_user", kisiidGelen);
                return params;
            }
        };

        // Volleye isteği ekliyoruz
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    } // Kayıtları Al sonu

    /**
     * Back always routes to the profile screen of the person being viewed, using the id and name
     * this screen was opened with.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. The intent below still starts
        // KisiProfilYeni with the same profile id and name, so the user lands on that person's
        // profile rather than on whatever screen was below.
        super.onBackPressed();
        final Intent intent = new Intent(this, KisiProfilYeni.class);
        intent.putExtra("kisi_id", kisiidGelen);
        intent.putExtra("kisi_isim", kisiGelenisim);
        startActivity(intent);
        // Makes sure this screen is not left on the back stack once the profile screen has been
        // started.
        finish();
    }

}
