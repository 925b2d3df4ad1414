package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the user's favourites list and the lists of who liked or super-liked a record, and shares
 * a record as an image to Instagram or Twitter. All server calls are Volley POSTs that carry
 * kisiid and usertoken.
 */
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * Static, so every instance of this activity shares one adapter; onEnter redraws the list
     * through it.
     */
    private static KayitlarYForAdapter adapter;
    // Time of the last accepted onEnter call, used to debounce rapid calls
    public static long lastClickTime;
    KayitlarDataY prepare_data;
    ArrayList<KayitlarDataY> dataArray;
    private String kisiid, kisiisim, send_kayitid_for_begenenler_al, usertoken;
    private String begenen_isim ,sendBegeniHangiKayit, karsitarafidfortoplambegeniartir;

    private ProgressBar prog;
    private ListView lvForBegeni;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    private String gelen_begenen_kisi_id;

    private JSONArray gelenkayitlarForBegenenler = null;

    private RewardedVideoAd mRewardedVideoAd;
    // 500 means no list item currently has a video to stop
    private int posForVideoStop = 500;

    /**
     * Renders the title and message onto the sharepoemia drawable, saves the result to the shared
     * image store and sends it only to Instagram. gorsel is not read.
     */
    private void shareinstagram(String title, String mesaj, String gorsel)
    {
        String mystring = title + "\n\n" + mesaj;

        Bitmap image = drawTextToBitmap(this, R.drawable.sharepoemia, mystring);

        // Every share adds a new image titled "title" to the device gallery. The returned string
        // is a content URI for that image.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), image, "title", null);
        Uri uri = Uri.parse(path);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = this.getPackageManager();
        // Flags 0 lists every activity that can take an image/png ACTION_SEND. The loop keeps the
        // first whose lower-cased package name starts with the Instagram prefix.
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(sendIntent, 0);
        boolean resolved = false;
        for (ResolveInfo resInfo: resInfoList){
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                // Pinning the package sends the intent straight to that app, with no chooser.
                sendIntent.setPackage(resInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }

        // With no matching app installed, only the twitternoi message is shown and nothing is
        // sent.
        if (resolved == false){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else {
            startActivity(sendIntent);
        }
    }

    /**
     * Same flow as shareinstagram, but aimed at packages that start with the Twitter prefix.
     * gorsel is not read here either.
     */
    private void shareTwitter(String title, String mesaj, String gorsel)
    {
        String mystring = title + "\n\n" + mesaj;

        Bitmap image = drawTextToBitmap(this, R.drawable.sharepoemia, mystring);

        String yol = MediaStore.Images.Media.insertImage(getContentResolver(), image, "title", null);
        Uri uri = Uri.parse(yol);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(shareIntent, 0);
        boolean resolved = false;
        for (ResolveInfo resInfo: resInfoList){
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                shareIntent.setPackage(resInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }

        if (resolved == false){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else {
            startActivity(shareIntent);
        }
    }


    public void onExit(int pos)
    {
    }

    /**
     * Called as list position pos becomes active. It first stops the video at posForVideoStop, if
     * any.
     */
    public void onEnter(int pos){

        // Only positions above 4 are debounced. Calls for positions 0 to 4 always pass and do not
        // update lastClickTime. Example: a call at 10 500 ms after an accepted one at 10 000 ms
        // returns early for pos 7, but not for pos 3.
        if (pos > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                return;
            lastClickTime = SystemClock.elapsedRealtime();
        }

        // While posForVideoStop is not 500 it must be a valid index into dataArray, or every get
        // below throws.
        if (posForVideoStop != 500){
            preventDublicateVideoPlay = "0";
            // A new item is built as a copy of the old one rather than changing it in place. Only
            // VideoizleniyorMu differs: it is set to "durdur" so the adapter draws that row as
            // stopped.
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
            prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
            prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
            prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
            prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
            prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
            prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
            prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
            prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
            prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
            prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
            prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());



            // The copy replaces the entry at the same index. notifyDataSetChanged then makes the
            // list redraw that row.
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // Back to the sentinel, so the next onEnter does not stop the same row again.
            posForVideoStop = 500;
        }
    }

    private  String preventDublicateVideoPlay = "0";
    private  String gelenlerJsonForBegenenler = null;
    /**
     * Loads the users behind a record (send_kayitid_for_begenenler_al) into lvForBegeni and hides
     * prog once the list is built.
     */
    private void repoemlerAl(){
        StringRequest begenenlerAlReistrasyon = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/repoemlerAlG.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null){
                            try {
                                // The reply must be an object whose "telrizaBegenenler" array holds
                                // items with "kisi_id_begenen" and "kisi_isim_begenen". If one is
                                // missing, a JSONException skips the rest. No adapter is set and
                                // prog stays visible. An empty array gives an empty list and still
                                // hides prog.
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");

                                // A fresh list is built on every reply, so earlier results are
                                // dropped rather than merged.
                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject gelenobjeForBegenenler = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = gelenobjeForBegenenler.getString("kisi_id_begenen");
                                    begenen_isim = gelenobjeForBegenenler.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();

                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                lvForBegeni.setAdapter(new BegenilerForAdapter(Favoriler.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);

                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",send_kayitid_for_begenenler_al);
            params.put("token",usertoken);
            return params;
        }
        };
        MySingleton.getmInstance(this).addToRequestque(begenenlerAlReistrasyon);
    }

    /**
     * Sends a like for a repoem. The reply is ignored and errors are dropped, so the screen gets
     * no result back.
     */
    private void sendBegeniRepoem(final String repoem_id){
        StringRequest sendBegeniRegister = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenGrepoem.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",sendBegeniHangiKayit);
            params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
            params.put("repoemid",repoem_id);
            params.put("isim",kisiisim);
            params.put("token",usertoken);
            return params;
        }
        };
        // At most one retry, and the multiplier of 1 keeps the timeout the same on that retry.
        sendBegeniRegister.setRetryPolicy( new DefaultRetryPolicy( 0, 1,
                1f ) );
        MySingleton.getmInstance(this).addToRequestque(sendBegeniRegister);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * mRewardedVideoAd must be assigned before this runs. The result arrives through the
     * RewardedVideoAdListener callbacks, and all of them are empty here.
     */
    private void loadRewardedVideoAdSuperLike() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    /**
     * Same parameters as sendBegeniRepoem, including repoemid and isim, but posted to the
     * super-like endpoint. The reply is ignored.
     */
    private void sendSuperLikeRepoem(final String repoem_id){
        StringRequest sendBegeniRegisterSuperLike = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenSuperLikerepoem.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",sendBegeniHangiKayit);
            params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
            params.put("repoemid",repoem_id);
            params.put("isim",kisiisim);
            params.put("token",usertoken);
            return params;
        }
        };
        sendBegeniRegisterSuperLike.setRetryPolicy( new DefaultRetryPolicy( 0, 1,
                1f ) );
        MySingleton.getmInstance(this).addToRequestque(sendBegeniRegisterSuperLike);
    }

    /**
     * Super-like for a soz record. Unlike the repoem calls, it sends neither repoemid nor isim.
     */
    private void sendSuperLikeSoz(){
        StringRequest superLikeReq = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenSuperLikeSoz.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",sendBegeniHangiKayit);
            params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
            params.put("token",usertoken);
            return params;
        }
        };
        superLikeReq.setRetryPolicy( new DefaultRetryPolicy( 0, 1,
                1f ) );
        MySingleton.getmInstance(this).addToRequestque(superLikeReq);
    }

    /**
     * Plain super-like for sendBegeniHangiKayit, with the same parameters as sendSuperLikeSoz. The
     * reply is ignored.
     */
    private void sendSuperLike(){
        StringRequest rewardedVideoRegisterBegenSuperLike = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenSuperLike.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",sendBegeniHangiKayit);
            params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
            params.put("token",usertoken);
            return params;
        }
        };
        rewardedVideoRegisterBegenSuperLike.setRetryPolicy( new DefaultRetryPolicy( 0, 1,
                1f ) );
        MySingleton.getmInstance(this).addToRequestque(rewardedVideoRegisterBegenSuperLike);
    }

    /**
     * Same parsing and list filling as repoemlerAl, from the super-likes endpoint. Both write to
     * the same fields and to lvForBegeni, so whichever reply arrives last is what the list shows.
     */
    private void superLikesAl(){
        StringRequest superlikeJsoniAl = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/superLikesAL.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null){
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");

                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject gelenobjeForBegenenler = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = gelenobjeForBegenenler.getString("kisi_id_begenen");
                                    begenen_isim = gelenobjeForBegenenler.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();

                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                lvForBegeni.setAdapter(new BegenilerForAdapter(Favoriler.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);

                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",send_kayitid_for_begenenler_al);
            params.put("token",usertoken);
            return params;
        }
        };
        MySingleton.getmInstance(this).addToRequestque(superlikeJsoniAl);
    }
}
