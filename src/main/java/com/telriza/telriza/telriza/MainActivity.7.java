/*
 * Fetches poem records from a remote PHP endpoint with a Volley POST and turns each one into a
 * KayitlarDataY row for the activity's ListView. KayitlariAlGuest builds the request, and its
 * getParams sends a fixed kisi_id_telriza plus the language string. It then hands the request to
 * the MySingleton queue, and the response listener parses the JSON later. Each record's values
 * pass through the activity's String fields before being copied into a new KayitlarDataY, so those
 * fields are scratch state shared by every loop iteration. Unless reklamkontrol is "1", blank rows
 * are inserted before the records at indices 2, 5 and 8.
 */
package com.telriza.telriza.telriza;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
 * Holds the feed as a list of KayitlarDataY rows in dataArray and shows them in listView through a
 * KayitlarYForAdapter. The listener reads dataArray, listView, forgelenler, mSwipeRefreshLayout,
 * reklamkontrol, ingmi and kisiid without null checks, so all of them must be set before a
 * non-empty response arrives.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,RewardedVideoAdListener {

    //siir
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Target of every adapter built in the response loop. It is rebound after each row is
     * appended, so the list always reflects the whole of dataArray.
     */
    private ListView listView;
    /**
     * Static, so one adapter reference is shared by every MainActivity instance. The response loop
     * replaces it with a new KayitlarYForAdapter after each append.
     */
    private static KayitlarYForAdapter adapter;
    /**
     * The row being filled at the moment. It is reassigned for every placeholder and every real
     * record, so a reference to it is only meaningful until the next assignment.
     */
    KayitlarDataY prepare_data;
    /**
     * Its refresh animation is stopped only after the "telriza" array has been read from a
     * non-empty response.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * This field and the other per-record Strings are overwritten on every loop iteration. After
     * the loop they hold the values of the last record parsed, or of the record that threw.
     */
    private String kisi_id;
    /**
     * Compared with each record's kisi_id to decide whether that record's takipdurum becomes the
     * R.string.siz text.
     */
    private String kisiid;
    private String isim;
    private String cevap;
    private String okuma;
    private String begeniForCard;
    private String hangiTip;
    private String baslik,baslikg;
    private String siir,siirg;
    private String tiping;
    private String siiryolu;
    private String hangisiir;
    private String dinleme;
    private String kayityolu;
    private String premium;
    private String firstlabel;
    private String secondlabel;
    /**
     * Compared with "ing" to choose between the siir_tip_ing and siir_tip values for a row's tip.
     */
    private String thirdlabel;        private String ingmi;
    private String labeluser;
    private String labeluserid;
    private String repoemsayi;
    private String superlikecount;
    private String issuperliked;
    private String feelstate;
    private String siirsoz;
    /**
     * Raw response body from the last successful request. It is kept after parsing and tested for
     * null and "0" before any JSON work.
     */
    private String gelenlerJson=null;



    // gelen kayıtlar için değişken
    private JSONArray gelenkayitlar=null;
    /**
     * Hidden on every successful response, whether the body is null, "0" or a full list. Network
     * errors leave it as it is.
     */
    private ProgressBar forgelenler;



    private String tuy;
    private String begendimmi;
    private String okundumu;
    private String font;
    private String renk;
    private String onecikmismi;
    private String favori;
    private String hediyeAktifMi;
    private String hediyeid;
    private String dinledimi;
    private String videoCheck;
    private String wallpaper;
    /**
     * When this equals "1", the blank rows at indices 2, 5 and 8 are skipped and only real records
     * are added.
     */
    private String reklamkontrol;
    private String destekci;
    private String saat;


    /**
     * Sends one POST request and, once the response arrives, appends its records to dataArray. It
     * never clears dataArray, so calling it again adds the new rows after the existing ones. It
     * returns as soon as the request is queued, and all list changes happen later in the listener.
     */
    private void KayitlariAlGuest() {
        // POST is needed because Volley only sends the getParams map as a form body for POST and
        // PUT requests.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app.example/telriza/getSiirlerHediyeliSesYEVWERSN.php",
                new Response.Listener<String>() {
                    // Volley delivers this callback on the main thread by default, which is why it
                    // can touch listView, the progress bar and the refresh layout directly.
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // Two bodies mean there is nothing to show: null and the literal "0". In
                        // both cases only the progress bar is hidden and no rows are added.
                        if (gelenlerJson == null) {
                            forgelenler.setVisibility(View.INVISIBLE);
                            //liste boşmuş
                        } else if (gelenlerJson.equals("0")) {
                            //bura da liste boşmuş
                            forgelenler.setVisibility(View.INVISIBLE);
                        } else {
                            //burda da listemiz tam
                            forgelenler.setVisibility(View.INVISIBLE);
                            // Any JSONException in parsing or field reading ends the whole loop.
                            // Rows already added to dataArray stay there.
                            try {
                                // A body that is neither null nor "0" must be a JSON object.
                                // Otherwise the constructor throws, the catch below runs, and no
                                // rows are added.
                                JSONObject jsonObject = new JSONObject(gelenlerJson);
                                // The records sit under the "telriza" key. If it is missing or not
                                // an array, getJSONArray throws before the refresh animation is
                                // stopped.
                                gelenkayitlar = jsonObject.getJSONArray("telriza");

                                // Runs once per response before any row is built, so the animation
                                // stops even if a later record fails to parse.
                                mSwipeRefreshLayout.setRefreshing(false);//refresh animasyonu bitsin,
                                // Record order is kept, and placeholders shift the positions. With
                                // ten records and placeholders on, they land at list positions 2,
                                // 6 and 10, and record 9 ends at position 12, for 13 rows in all.
                                for (int i = 0; i < gelenkayitlar.length(); i++) {
                                    JSONObject c = gelenkayitlar.getJSONObject(i);
                                    // getString throws when a key is missing. Every key below is
                                    // therefore required, and a record lacking any of them stops
                                    // the loop before its placeholder or row is added.
                                    kisi_id = c.getString("kisi_id_telriza");
                                    isim = c.getString("kisi_isim");
                                    hangisiir = c.getString("hangi_siir");
                                    hangiTip=c.getString("siir_tip");
                                    tiping = c.getString("siir_tip_ing");
                                    baslik=c.getString("baslik");
                                    siir = c.getString("siir");
                                    okuma = c.getString("okuma");
                                    cevap = c.getString("cevap");
                                    begeniForCard=c.getString("begeni");
                                    siiryolu = c.getString("resimyolu");
                                    baslikg = c.getString("baslikg");
                                    siirg = c.getString("siirg");
                                    saat=c.getString("saat");
                                    tuy = c.getString("tuy");
                                    begendimmi = c.getString("begendimi");
                                    okundumu = c.getString("okundumu");
                                    font = c.getString("font");
                                    renk = c.getString("renk");
                                    onecikmismi = c.getString("ondemi");
                                    favori = c.getString("favori");
                                    hediyeAktifMi = c.getString("aktifmi");
                                    hediyeid = c.getString("hediye");
                                    dinleme = c.getString("dinleme");
                                    kayityolu = c.getString("kayityolu");
                                    dinledimi = c.getString("dinledimi");
                                    premium = c.getString("premium");
                                    firstlabel = c.getString("first_label");
                                    secondlabel = c.getString("second_label");
                                    thirdlabel = c.getString("third_label");
                                    videoCheck = c.getString("videoCheck");
                                    wallpaper = c.getString("wallpaper_poem");
                                    labeluser = c.getString("label_user");
                                    labeluserid = c.getString("label_user_id");
                                    repoemsayi = c.getString("repoem_sayi");
                                    superlikecount=c.getString("super_like");
                                    issuperliked=c.getString("is_super_liked");
                                    feelstate=c.getString("feel_state");
                                    siirsoz=c.getString("siirsoz");
                                    destekci=c.getString("destekci");
                                    // Checked once per record. reklamkontrol is never changed
                                    // inside the loop, so the result is the same for every record
                                    // of one response.
                                    if (reklamkontrol.equals("1")) {
                                        // reklamları kapat
                                    } else {
                                        // Adds a blank row just before record 2 is added. Every
                                        // text field is empty, every flag is "0" and the wallpaper
                                        // is "6", so none of the record values read above reach
                                        // this row.
                                        if (i == 2) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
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
                                            prepare_data.setOnecikma("");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            // The placeholder joins the same list as the real
                                            // rows, so it takes up a list position and shifts
                                            // every later record by one.
                                            dataArray.add(prepare_data);
                                            // Rebuilt here so the blank row is visible at once,
                                            // even if a later record throws before the real row is
                                            // added.
                                            adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        // Same blank row as at index 2, placed before record 5. A
                                        // response with five or fewer records never reaches this
                                        // point.
                                        if (i == 5) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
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
                                            prepare_data.setOnecikma("");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        // Third and last blank row, placed before record 8. No
                                        // placeholders are added after this index, however long
                                        // the array is.
                                        if (i == 8) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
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
                                            prepare_data.setOnecikma("");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                    }
                                    // A fresh object is needed for each record because dataArray
                                    // keeps references. Refilling the previous object would change
                                    // the row already in the list.
                                    prepare_data = new KayitlarDataY();
                                    // Only the exact value "ing" selects the siir_tip_ing text.
                                    // Any other value, including other language strings, falls
                                    // back to siir_tip.
                                    if(ingmi.equals("ing"))//if dil erişimi
                                    {
                                        prepare_data.setTip(tiping);
                                    }
                                    else
                                    {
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
                                    prepare_data.setOnecikma(onecikmismi);
                                    prepare_data.setFavori(favori);
                                    prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                    prepare_data.setHediyeid(hediyeid);
                                    // Taken from a string resource rather than from the response,
                                    // so every real row gets the same locale-dependent text.
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    prepare_data.setDinledimi(dinledimi);
                                    // Premium and the three labels are copied straight from the
                                    // record, unlike the placeholder rows, which leave them empty.
                                    prepare_data.setPremium(premium);
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    // This endpoint supplies no star, contest or story data, so
                                    // these flags are fixed to "0" for every record.
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    // Real rows get "0" here, while placeholders get an empty
                                    // string. Code reading hikaye check can therefore tell the two
                                    // kinds of row apart.
                                    prepare_data.setHikayeCheck("0");
                                    prepare_data.setHikayeGorulduMu("0");
                                    // videoCheck and wallpaper come from the record. Placeholders
                                    // instead use an empty videoCheck and wallpaper "6".
                                    prepare_data.setVideoCheck(videoCheck);
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper(wallpaper);
                                    prepare_data.setLabeluser(labeluser);
                                    prepare_data.setLabeluserid(labeluserid);

                                    // The name check comes first. A record named "telriza" is
                                    // marked "Admin" even when its kisi_id equals kisiid.
                                    if (isim.equals("telriza")) {
                                        prepare_data.setTakipdurum("Admin");
                                    } else {
                                        // A record whose kisi_id equals kisiid gets the localized
                                        // R.string.siz text. All other records get "0".
                                        if (kisi_id.equals(kisiid)) {
                                            prepare_data.setTakipdurum(getText(R.string.siz).toString());
                                        } else {
                                            prepare_data.setTakipdurum("0");
                                        }
                                    }
                                    // Repoem id and state are fixed to "0" for every record of
                                    // this response, whatever the server sent.
                                    prepare_data.setIsimnickiki("0");
                                    prepare_data.setRepoemid("0");
                                    prepare_data.setRepoemstate("0");
                                    prepare_data.setRepoemsayi(repoemsayi);
                                    prepare_data.setRepoemsayi("0");
                                    // The super-like count comes from the record, but the liked
                                    // flag is always set to "0" here. The is_super_liked value
                                    // read above is not copied into the row.
                                    prepare_data.setSuperLikeCount(superlikecount);
                                    prepare_data.setIsSuperLike("0");
                                    prepare_data.setFeelState(feelstate);
                                    prepare_data.setSiirsoz(siirsoz);
                                    prepare_data.setDestekci(destekci);
                                    // The real row goes after any placeholder added for the same
                                    // index, so the blank row sits directly above it.
                                    dataArray.add(prepare_data);
                                    // A new adapter is built and bound after every append. For n
                                    // records with placeholders on, this makes up to n + 3
                                    // adapters, each wrapping the same dataArray.
                                    adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                    listView.setAdapter(adapter);
                                }
                            } catch (JSONException e) {
                                // Only prints the stack trace. The list keeps whatever rows were
                                // added before the failure, and the progress bar is already
                                // hidden.
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    // An empty body, so timeouts and HTTP errors change neither the list, the
                    // progress bar nor the refresh animation.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Volley calls this when it builds the POST body and form-encodes the returned map. It
            // is re-evaluated on each send, so the language string is read at send time.
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                // Sent with the same fixed value on every call, whatever kisiid holds.
                MyData.put("kisi_id_telriza", "123123");
                // Read from a string resource, so the value follows the device locale. The
                // server's choice of language text depends on this parameter.
                MyData.put("dil", getText(R.string.dil).toString());
                return MyData;
            }
        };
        // The request joins the queue held by MySingleton, which runs it asynchronously. Nothing
        // in this method waits for the response, so the list stays unchanged until onResponse
        // runs.
        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest);
    }

}
