/*
 * Fetches a feed of entries from a server with a Volley POST, turns each JSON entry into a
 * KayitlarDataY and shows the list through a KayitlarYForAdapter in a ListView. KayitlariAl posts
 * the user id, language and token. On a reply that is neither null nor "0", it hides the progress
 * bar and parses the "telriza" array field by field into instance fields, then copies those fields
 * into a new KayitlarDataY that is appended to the shared dataArray. Swipe-to-refresh clears
 * dataArray and calls KayitlariAl again. The callback uses reklamkontrol, ingmi, dataArray,
 * listView, forgelenler and mSwipeRefreshLayout without null checks, so they must be set before
 * the first reply arrives.
 */
package com.telriza.telriza.telriza;

import android.content.Intent;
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
 * Registered as the list's item-click listener and as a rewarded video ad listener. The feed state
 * lives in the fields below and is rewritten by every response.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private ListView listView;
    /**
     * Static, so every instance of this activity shares one adapter reference. Each parsed row
     * replaces it with a new adapter over the same dataArray.
     */
    private static KayitlarYForAdapter adapter;
    /**
     * Hidden on every path through onResponse, including the null and "0" replies. It is left
     * untouched when the request fails.
     */
    private ProgressBar forgelenler;
    /**
     * Raw body of the latest reply. It is null until the first response arrives.
     */
    private String gelenlerJson = null;
    /**
     * kisiid is the id sent as kisi_id_telriza and compared against each row's poster and repoem
     * ids. kisi_id holds the poster id of the entry currently being parsed.
     */
    private String kisiid, kisi_id;
    /**
     * Sent as the "token" form parameter on every request.
     */
    private String usertoken;
    /**
     * This field and the ones below it are scratch values. Every loop iteration overwrites them,
     * so they only describe the entry being parsed at that moment.
     */
    private String isim;
    private String isimnickiki;
    private String premium;
    private String hangiTip;
    private String hangisiir;
    private String baslik;
    private String siir;
    private String okuma;
    private String cevap;
    private String begeniForCard;
    private String hediyeid;
    private String siiryolu;
    private String baslikg;
    private String siirg;
    private String saat;
    private String tuy;
    private String begendimmi;
    private String okundumu;
    private String font;
    private String renk;
    private String onecikmismi;
    private String favori;
    private String hediyeAktifMi;
    /**
     * Only the exact value "1" is checked. Any other value inserts the blank rows, and a null
     * value throws inside the response handler.
     */
    private String reklamkontrol;
    private String dinleme;
    private String kayityolu;
    private String dinledimi;
    private String firstlabel;
    private String secondlabel;
    private String thirdlabel;
    private String pstar;
    private String isstared;
    private String yarismaid;
    private String isyarismasiir;
    private String hikayeCheck;
    private String videoCheck;
    private String wallpaper;
    private String labeluser;
    private String labeluserid;
    private String repoemkisiid;
    private String repoemsayi;
    private String superlikecount;
    private String issuperliked;
    private String feelstate;
    private String siirsoz;
    private String destekci;
    /**
     * When this equals "ing", rows take their type from siir_tip_ing; any other value selects
     * siir_tip.
     */
    private String ingmi;
    private String tiping;
    /**
     * Public and static, so it is shared beyond this activity. A refresh resets it to "0" when
     * playback is active.
     */
    public static String ikikeredinleme = "0";
    //Yenileme
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list shared by every adapter this class creates. It is only emptied by a refresh, so
     * calling KayitlariAl without clearing first appends a second copy of the feed.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Each row gets a new object assigned here, so rows already in dataArray are never altered by
     * later iterations.
     */
    KayitlarDataY prepare_data;
    /**
     * Sent as the "dil" form parameter; it starts as an empty string.
     */
    private String dilKontrol = "";
    /**
     * Becomes "1" as soon as any parsed entry has isstared "1" and is never reset in this code.
     */
    private String starCheck = "0";
    /**
     * Becomes "1" after the first pull-to-refresh, so the intent's scroll position is applied only
     * to the initial load.
     */
    private String scrollCheck = "0";
    private JSONArray gelenkayitlar = null;
    /**
     * Checked on refresh to decide whether stopPlaying must run before the list is cleared.
     */
    private boolean isplaying=false;

    /**
     * Queues an asynchronous POST and returns at once. Volley delivers the listener callbacks on
     * the main thread, which is why they can touch the views directly.
     */
    private void KayitlariAl(){
        StringRequest request=new StringRequest(Request.Method.POST, "https://app.example/telriza/getSiirlerRSN.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stored before any checks so the null and "0" branches below can inspect it.
                gelenlerJson=response;
                // A null body or the literal "0" means there is nothing to show. Only the progress
                // bar is hidden; the refresh spinner and the current list are left as they are.
                if (gelenlerJson==null){
                    forgelenler.setVisibility(View.INVISIBLE);
                }else if(gelenlerJson.equals("0")){
                    forgelenler.setVisibility(View.INVISIBLE);
                }else {
                    forgelenler.setVisibility(View.INVISIBLE);
                    // Runs on every non-empty reply before parsing, so it runs even when the JSON
                    // turns out to be malformed.
                    presentShowcaseSequence();
                    // getString throws JSONException for any absent key. That abandons the
                    // remaining entries and skips the refresh-listener and scroll setup below,
                    // while rows already added stay visible.
                    try {
                        JSONObject jsonobject = new JSONObject(gelenlerJson);
                        // The reply must be an object whose "telriza" member is an array. Anything
                        // else lands in the catch block.
                        gelenkayitlar = jsonobject.getJSONArray("telriza");
                        // The spinner stops only after the array has been found, so a malformed
                        // reply leaves it running.
                        mSwipeRefreshLayout.setRefreshing(false);
                        for(int i = 0; i<gelenkayitlar.length(); i++){
                            JSONObject json = gelenkayitlar.getJSONObject(i);
                            // org.json returns numeric members as strings too, so every field here
                            // is compared as text later on.
                            kisi_id = json.getString("kisi_id_telriza");
                            isim = json.getString("kisi_isim");
                            isimnickiki = json.getString("isim_nick_2");
                            premium = json.getString("premium");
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
                            onecikmismi = json.getString("ondemi");
                            favori = json.getString("favori");
                            hediyeAktifMi = json.getString("aktifmi");
                            hediyeid = json.getString("hediye");
                            dinleme = json.getString("dinleme");
                            kayityolu = json.getString("kayityolu");
                            dinledimi = json.getString("dinledimi");
                            firstlabel = json.getString("first_label");
                            secondlabel = json.getString("second_label");
                            thirdlabel = json.getString("third_label");
                            pstar = json.getString("pstar");
                            isstared = json.getString("isstared");
                            yarismaid = json.getString("yarismaid");
                            isyarismasiir = json.getString("is_yarisma_siir");
                            hikayeCheck = json.getString("hikayeCheck");
                            videoCheck = json.getString("videoCheck");
                            wallpaper = json.getString("wallpaper_poem");
                            labeluser = json.getString("label_user");
                            labeluserid = json.getString("label_user_id");
                            repoemkisiid= json.getString("repoem_kisi_id");
                            repoemsayi = json.getString("repoem_sayi");
                            superlikecount = json.getString("super_like");
                            issuperliked = json.getString("is_super_liked");
                            feelstate = json.getString("feel_state");
                            siirsoz = json.getString("siirsoz");
                            destekci = json.getString("destekci");

                            // Empty placeholder entries before items 2, 5 and 8 unless reklamkontrol is "1"
                            if(!reklamkontrol.equals("1")){
                                // With ten entries and reklamkontrol not "1", the entries land at
                                // indices 0, 1, 3, 4, 5, 7, 8, 9, 11 and 12. Blank rows sit at 2,
                                // 6 and 10, giving 13 rows in total. This assumes dataArray
                                // started empty.
                                if(i==2){
                                    // Every text field is empty and the flag fields are "0", so
                                    // the adapter receives a row with no feed content.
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
                                    // The adapter is rebuilt and reattached over the same list
                                    // after every insertion, so the ListView always reflects
                                    // dataArray's current size.
                                    adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                    listView.setAdapter(adapter);
                                }
                                // Same blank row as at i == 2, inserted just before entry 5.
                                if(i==5){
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
                                // Same blank row again, inserted just before entry 8. Feeds
                                // shorter than nine entries get fewer blank rows.
                                if(i==8){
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
                            // The real entry is added after any blank row for the same index, so
                            // the blank row always precedes it.
                            prepare_data = new KayitlarDataY();
                            if(isstared.equals("1")){
                                starCheck = "1";
                            }
                            // A null ingmi throws here for every entry, not only the blank-row
                            // ones.
                            if(ingmi.equals("ing")){
                                prepare_data.setTip(tiping);
                            }else{
                                prepare_data.setTip(hangiTip);
                            }
                            prepare_data.setBaslik(baslik);
                            prepare_data.setSiir(siir);
                            prepare_data.setKisiisim(isim);
                            prepare_data.setIsimnickiki(isimnickiki);
                            prepare_data.setPremium(premium);
                            // The checks are ordered, and the first match wins. The fixed name
                            // gives "Admin", then the user's own id gives the siz text, then a
                            // contest flag other than "0" gives the yarisma text, and otherwise
                            // the value is "0". An own poem that is also a contest entry shows the
                            // siz text.
                            if(isim.equals("telriza")){
                                prepare_data.setTakipdurum("Admin");
                            }else if(kisi_id.equals(kisiid)){
                                prepare_data.setTakipdurum(getText(R.string.siz).toString());
                            }else if(!isyarismasiir.equals("0")){
                                prepare_data.setTakipdurum(getText(R.string.yarisma).toString());
                            } else{
                                prepare_data.setTakipdurum("0");
                            }
                            prepare_data.setOkuma(okuma);
                            prepare_data.setYorum(cevap);
                            prepare_data.setKalp(begeniForCard);
                            prepare_data.setSiiryolu(siiryolu);
                            // The photo field receives the poster id, not a path.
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
                            // Always set to the localized dinle text, whatever the reply contains.
                            prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                            prepare_data.setDinleme(dinleme);
                            prepare_data.setKayitYolu(kayityolu);
                            prepare_data.setDinledimi(dinledimi);
                            prepare_data.setFirstLabel(firstlabel);
                            prepare_data.setSecondLabel(secondlabel);
                            prepare_data.setThirdLabel(thirdlabel);
                            prepare_data.setPstar("0");
                            prepare_data.setIsStared("0");
                            prepare_data.setYarismaid("0");
                            prepare_data.setIsyarismasiir("0");
                            prepare_data.setHikayeCheck(hikayeCheck);
                            prepare_data.setHikayeGorulduMu("0");
                            prepare_data.setVideoCheck(videoCheck);
                            prepare_data.setVideoizleniyorMu("0");
                            prepare_data.setWallpaper(wallpaper);
                            prepare_data.setLabeluser(labeluser);
                            prepare_data.setLabeluserid(labeluserid);
                            prepare_data.setRepoemid(repoemkisiid);
                            // Three-way state from the repoem poster id. "0" means there is no
                            // repoem and gives "0". A match with kisiid gives "1", and any other
                            // id gives "2". For example, with kisiid "42", the values "0", "42"
                            // and "17" map to "0", "1" and "2".
                            if(repoemkisiid.equals("0")){
                                prepare_data.setRepoemstate("0");
                            }else if(repoemkisiid.equals(kisiid)){
                                prepare_data.setRepoemstate("1");
                            }else{
                                prepare_data.setRepoemstate("2");
                            }
                            prepare_data.setRepoemsayi(repoemsayi);
                            prepare_data.setIsSuperLike(issuperliked);
                            prepare_data.setSuperLikeCount(superlikecount);
                            prepare_data.setFeelState(feelstate);
                            prepare_data.setSiirsoz(siirsoz);
                            prepare_data.setDestekci(destekci);
                            // Appended to the shared list and followed by a new adapter, so the
                            // view grows row by row as the loop runs.
                            dataArray.add(prepare_data);
                            adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                            listView.setAdapter(adapter);
                        }
                        // Reinstalled after each successful parse, replacing the previous
                        // listener. Until the first good reply, pulling to refresh has no listener
                        // from this code.
                        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // Playback is stopped and the shared counter reset before the list
                                // is emptied, so no audio keeps running for a row that is about to
                                // disappear.
                                if(isplaying){
                                    ikikeredinleme="0";
                                    stopPlaying();
                                }
                                // The list must be cleared and the adapter notified before
                                // refetching. Otherwise the new rows are appended after the old
                                // ones and the ListView briefly keeps indexes into rows that no
                                // longer exist.
                                if (!dataArray.isEmpty()) {
                                    dataArray.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // Only queues a new request, so the flag on the next line is set
                                // long before that reply is parsed.
                                KayitlariAl();
                                scrollCheck = "1";
                            }
                        });
                        // On the first load, the "scroll" extra is parsed as an int and jumps the
                        // list there. A non-numeric value throws NumberFormatException, which the
                        // JSONException handler does not catch.
                        if (!scrollCheck.equals("1")) {
                            Intent mIntent = getIntent();
                            if (mIntent.getStringExtra("scroll") != null)
                                listView.setSelection(Integer.parseInt(mIntent.getStringExtra("scroll")));
                        }
                    } catch (JSONException e) {
                        // Only logs the error. Rows added before the failure remain in dataArray.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored. The progress bar and the refresh spinner keep
            // whatever state they had.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends this map form-encoded as the POST body. It is built when the
                // request is sent, so it uses the field values current at that moment.
                Map<String,String> params=new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("dil",dilKontrol);
                params.put("token",usertoken);
                return params;
            }
        };
        // Goes through the shared request queue in MySingleton, which sends the request off the
        // main thread.
        MySingleton.getmInstance(MainActivity.this).addToRequestque(request);
    }
}
