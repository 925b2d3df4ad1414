/*
 * Loads a searched set of records from the server and shows them as rows of a ListView.
 * KayitlariAlSearched posts a Volley form request whose body comes from getParams. The response
 * listener clears dataArray, parses the "telriza" JSON array into KayitlarDataY objects, and binds
 * them through a fresh KayitlarYForAdapter. The progress bar, refresh layout, list view, dataArray
 * and the fields reklamkontrol, ingmi, kisiid, dilKontrol and usertoken must all be set before a
 * response arrives, because the listener reads them directly.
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
 * Receives list-item clicks and rewarded-video ad events through the two listener interfaces it
 * implements, besides hosting the record list.
 */
public class MainActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    /**
     * Loading indicator, hidden on every successful response path: null body, the "0" body, and
     * the body that is parsed.
     */
    private ProgressBar forgelenler;

    //data nesnesi için
    KayitlarDataY prepare_data;
    /**
     * Backing list for the ListView, shared by every load; it must be created before the first
     * response, since the listener calls isEmpty on it.
     */
    ArrayList<KayitlarDataY> dataArray;
    //adapter nesnesi için
    private static KayitlarYForAdapter adapter;

    /**
     * Receives a new adapter each time a row is added during parsing.
     */
    private ListView listView;
    /**
     * Its spinner is stopped only when a real result set arrives, not when the server answers "0".
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Both visible-item positions are reset to 0 at the start of every search load.
     */
    private int oldFirstVisibleItem=0;
    private int oldLastVisibleItem=0;

    /**
     * Scratch fields that the parser overwrites for each record before copying them into a
     * KayitlarDataY. reklamkontrol, usertoken, ingmi and wallpaper are only read in this method,
     * so they must be given values elsewhere before a response is handled.
     */
    private String reklamkontrol,usertoken,gelenlerJson = null,kisi_id,isim,premium,hangisiir,hangiTip,baslik,siir,okuma,
            cevap,begeniForCard,siiryolu,baslikg,siirg,saat,tuy,ingmi,hediyeAktifMi,hediyeid,begendimmi,okundumu,favori,
            onecikmismi,font,renk,dinleme,kayityolu,dinledimi,tiping,firstlabel,secondlabel,thirdlabel,pstar,isstared,
            yarismaid,isyarismasiir,hikayeCheck,videoCheck,labeluser,labeluserid,repoemsayi,superlikecount,feelstate,siirsoz,destekci,
            issuperliked,wallpaper;
    /**
     * Holds the array from the most recent parsed response.
     */
    private JSONArray gelenkayitlar = null;

    /**
     * Sent as the "dil" form field; it stays an empty string unless set elsewhere.
     */
    private String dilKontrol = "";
    /**
     * Becomes "1" once any loaded record has isstared "1"; this method never sets it back to "0".
     */
    private String starCheck = "0";
    /**
     * Id of the current user; it is sent with the request and compared with each record's kisi_id
     * to mark the user's own records.
     */
    private String kisiid;

    /**
     * Posts the search text siirGiden and the state value, then rebuilds the list from the reply.
     * The work is asynchronous: the method returns as soon as the request is queued, and the list
     * changes only when onResponse runs later.
     */
    private void KayitlariAlSearched(String siirGiden, String state) {
        // Clears the stored visible range so that positions from the previous list are not applied
        // to the new result set.
        oldFirstVisibleItem=0;
        oldLastVisibleItem=0;
        // A POST StringRequest whose form body is produced by getParams below; the reply arrives
        // as raw text.
        StringRequest istek = new StringRequest(Request.Method.POST,"https://api.example/telriza/getSiirlerSearchedWERSN.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Keeps the raw reply in a field, so the last body received stays available after
                // the callback ends.
                gelenlerJson = response;
                // A null body only hides the progress bar; the current list is left as it is.
                if(gelenlerJson == null){
                    forgelenler.setVisibility(View.INVISIBLE);
                }else{
                    // A literal "0" body is treated as having no results: the spinner is hidden,
                    // and the rows already in dataArray stay on screen.
                    if(gelenlerJson.equals("0")){
                        //ilerleme görseli gizlenir
                        forgelenler.setVisibility(View.INVISIBLE);
                    }else{
                        //aray var ise temizlenecek
                        if(!dataArray.isEmpty()){
                            // Existing rows are dropped so the new results replace the old ones
                            // instead of being added to them; the current adapter is told about
                            // the change at once.
                            dataArray.clear();
                            // The adapter is null before the first successful load, so the null
                            // check avoids a NullPointerException on the very first search.
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }
                        //ilerleme görseli gizlenir
                        forgelenler.setVisibility(View.INVISIBLE);
                        // The refresh spinner is stopped before parsing, so a JSON error further
                        // down still leaves it stopped.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // org.json getString throws JSONException when a key is missing. Because
                        // of that, one incomplete record stops the loop, and the records added
                        // before it stay in the list.
                        try {

                            //okunan deger parsing işlemine gönderilecek
                            JSONObject jsonObject = new JSONObject(gelenlerJson);
                            //şiir kayıtlarının olduğu arrayi getir
                            gelenkayitlar = jsonObject.getJSONArray("telriza");
                            mSwipeRefreshLayout.setRefreshing(false);
                            //dönme başlangıcı
                            for(int i=0;i<gelenkayitlar.length();i++){
                                //for döngüsünden alınan bir objeyi getir
                                JSONObject object = gelenkayitlar.getJSONObject(i);
                                //json objesindeki verileri sırayla alalım
                                kisi_id = object.getString("kisi_id_telriza");
                                // Every field is read with getString, so numeric JSON values
                                // arrive as their text form and are compared as strings below.
                                isim = object.getString("kisi_isim");
                                premium = object.getString("premium");
                                hangisiir  = object.getString("hangi_siir");
                                hangiTip = object.getString("siir_tip");
                                tiping = object.getString("siir_tip_ing");
                                baslik = object.getString("baslik");
                                siir = object.getString("siir");
                                okuma = object.getString("okuma");
                                cevap = object.getString("cevap");
                                begeniForCard = object.getString("begeni");
                                siiryolu = object.getString("resimyolu");
                                baslikg = object.getString("baslikg");
                                siirg = object.getString("siirg");
                                saat = object.getString("saat");
                                tuy = object.getString("tuy");
                                begendimmi = object.getString("begendimi");
                                okundumu = object.getString("okundumu");
                                font = object.getString("font");
                                renk = object.getString("renk");
                                onecikmismi = object.getString("ondemi");
                                favori = object.getString("favori");
                                hediyeAktifMi = object.getString("aktifmi");
                                hediyeid = object.getString("hediye");
                                dinleme = object.getString("dinleme");
                                kayityolu = object.getString("kayityolu");
                                dinledimi = object.getString("dinledimi");
                                firstlabel = object.getString("first_label");
                                secondlabel = object.getString("second_label");
                                thirdlabel = object.getString("third_label");
                                pstar = object.getString("pstar");
                                isstared = object.getString("isstared");
                                yarismaid = object.getString("yarismaid");
                                isyarismasiir = object.getString("is_yarisma_siir");
                                hikayeCheck = object.getString("hikayeCheck");
                                videoCheck = object.getString("videoCheck");
                                labeluser = object.getString("label_user");
                                labeluserid = object.getString("label_user_id");
                                repoemsayi = object.getString("repoem_sayi");
                                superlikecount = object.getString("super_like");
                                issuperliked = object.getString("is_super_liked");
                                feelstate = object.getString("feel_state");
                                siirsoz = object.getString("siirsoz");
                                destekci = object.getString("destekci");

                                // An empty placeholder row is inserted only when reklamkontrol is
                                // anything but "1".
                                if(!reklamkontrol.equals("1")){
                                    // The placeholder is added before record 2 is processed. With
                                    // four records r0 to r3, the list becomes r0, r1, placeholder,
                                    // r2, r3, and a reply with fewer than three records gets no
                                    // placeholder.
                                    if(i == 2){
                                        //reklam için boş bir kayıt eklenir
                                        prepare_data=new KayitlarDataY();
                                        // Most placeholder fields are empty strings, so no record
                                        // data is shown for that row.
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
                                        // Unlike the other placeholder fields, these flags are "0"
                                        // rather than empty, matching the defaults given to real
                                        // records.
                                        prepare_data.setPstar("0");
                                        prepare_data.setIsStared("0");
                                        prepare_data.setYarismaid("0");
                                        prepare_data.setIsyarismasiir("0");
                                        prepare_data.setHikayeCheck("");
                                        prepare_data.setHikayeGorulduMu("0");
                                        prepare_data.setVideoCheck("");
                                        prepare_data.setVideoizleniyorMu("0");
                                        // The placeholder gets wallpaper "6", while real rows take
                                        // the wallpaper field.
                                        prepare_data.setWallpaper("6");
                                        prepare_data.setLabeluser("");
                                        prepare_data.setLabeluserid("");
                                        //1-1 repoem özelleri
                                        prepare_data.setRepoemid("");
                                        prepare_data.setRepoemstate("0");
                                        prepare_data.setRepoemsayi("");
                                        //2 - 1- süper like ile alakalı özellikler
                                        prepare_data.setIsSuperLike("");
                                        prepare_data.setSuperLikeCount("");
                                        //3 - 1- feel bilgisi
                                        prepare_data.setFeelState("");
                                        prepare_data.setSiirsoz("");
                                        //4 - 1 - destekçi bilgisi
                                        prepare_data.setDestekci("");
                                        //dizimize verileri gönderelim
                                        dataArray.add(prepare_data);
                                        // The placeholder is bound right away, so it is visible
                                        // even if a later record fails to parse.
                                        adapter = new KayitlarYForAdapter(MainActivity.this,dataArray);
                                        listView.setAdapter(adapter); //listview için
                                    }
                                }
                                // A new object is created for each record, so rows already in
                                // dataArray are never changed by later iterations.
                                prepare_data=new KayitlarDataY();

                                //normal veriler
                                if(isstared.equals("1")){
                                    // Only records flagged "1" change starCheck; other values
                                    // leave it as it was.
                                    starCheck = "1";
                                }
                                // With ingmi equal to "ing", the row type comes from
                                // "siir_tip_ing"; any other value uses "siir_tip". ingmi must be
                                // non-null here.
                                if(ingmi.equals("ing")){
                                    prepare_data.setTip(tiping);
                                }else{
                                    prepare_data.setTip(hangiTip);
                                }
                                prepare_data.setBaslik(baslik);
                                prepare_data.setSiir(siir);
                                prepare_data.setKisiisim(isim);
                                prepare_data.setPremium(premium);

                                // The first match wins. A record by "telriza" gets "Admin", the
                                // user's own record gets R.string.siz, a record with
                                // is_yarisma_siir other than "0" gets R.string.yarisma, and all
                                // others get "0". For example, the user's own contest entry shows
                                // R.string.siz, because the own-record check comes before the
                                // contest check.
                                if(isim.equals("telriza")){
                                    prepare_data.setTakipdurum("Admin");
                                }else if(kisi_id.equals(kisiid)){
                                    prepare_data.setTakipdurum(getText(R.string.siz).toString()); //sizin şiiriniz olduğu için takip durumu da olmayacak
                                }else if(!isyarismasiir.equals("0")){
                                    prepare_data.setTakipdurum(getText(R.string.yarisma).toString());
                                }else{
                                    prepare_data.setTakipdurum("0");
                                }
                                prepare_data.setOkuma(okuma);
                                prepare_data.setYorum(cevap);
                                prepare_data.setKalp(begeniForCard);
                                prepare_data.setSiiryolu(siiryolu);
                                // The photo setter receives the record's kisi_id value.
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
                                // Every row starts with the text of R.string.dinle, whatever the
                                // server sent.
                                prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                prepare_data.setDinleme(dinleme);
                                prepare_data.setKayitYolu(kayityolu);
                                prepare_data.setDinledimi(dinledimi);
                                prepare_data.setFirstLabel(firstlabel);
                                prepare_data.setSecondLabel(secondlabel);
                                prepare_data.setThirdLabel(thirdlabel);
                                prepare_data.setPstar(pstar);
                                prepare_data.setIsStared(isstared);
                                prepare_data.setYarismaid(yarismaid);
                                prepare_data.setIsyarismasiir(isyarismasiir);
                                prepare_data.setHikayeCheck(hikayeCheck);
                                // Seen and watching state start at "0" for every loaded row.
                                prepare_data.setHikayeGorulduMu("0");
                                prepare_data.setVideoCheck(videoCheck);
                                prepare_data.setVideoizleniyorMu("0");
                                // The wallpaper field is not read from the JSON object, so every
                                // row gets the same value, whatever that field holds when parsing
                                // runs.
                                prepare_data.setWallpaper(wallpaper);
                                prepare_data.setLabeluser(labeluser);
                                prepare_data.setLabeluserid(labeluserid);
                                // The nickname and repoem fields are fixed at "0" for every result
                                // from this search.
                                prepare_data.setIsimnickiki("0");
                                //1 - 1 repoem orjinal ya da değil onun bilgisi
                                prepare_data.setRepoemid("0");
                                prepare_data.setRepoemstate("0");
                                prepare_data.setRepoemsayi(repoemsayi);
                                //2- süper like bilgileri
                                prepare_data.setIsSuperLike(issuperliked);
                                prepare_data.setSuperLikeCount(superlikecount);
                                //3 - feel bilgisi
                                prepare_data.setFeelState(feelstate);
                                prepare_data.setSiirsoz(siirsoz);
                                //4 - destekçi
                                prepare_data.setDestekci(destekci);
                                //dizimize verileri gönderelim
                                dataArray.add(prepare_data);
                                // A new adapter is built after each record, so the list shows the
                                // rows added so far even if parsing stops partway through.
                                adapter = new KayitlarYForAdapter(MainActivity.this,dataArray);
                                listView.setAdapter(adapter); //listview için
                            }

                        } catch (JSONException e) {
                            // A parse error is only printed; rows added before it stay, and the
                            // spinners have already been stopped above.
                            e.printStackTrace();
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            // On a network or server error nothing changes: the progress bar, refresh spinner and
            // list stay in their current state.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            // Volley calls this when it builds the POST body, so the field values are read at send
            // time, not when the request object was created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The keys are the form field names the server reads; a null value such as an
                // unset usertoken is placed in the map as it is.
                Map<String,String> map = new HashMap<>();//key ile value ları eşleyecek yapı
                map.put("kisi_id_telriza",kisiid);
                map.put("dil",dilKontrol);
                map.put("token",usertoken);
                map.put("state",state);
                map.put("siir",siirGiden);
                return map;
            }
        };

        // The request is handed to the queue held by MySingleton, which is obtained with this
        // activity as the context.
        MySingleton.getmInstance(MainActivity.this).addToRequestque(istek);

    }


}
