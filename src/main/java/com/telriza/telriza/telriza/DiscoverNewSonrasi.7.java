package com.telriza.telriza.telriza;
import android.os.SystemClock;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that handles list item clicks and rewarded video ad callbacks. It keeps the row data in
 * dataArrayKayitlar and shows it through adapter.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener
{

    private String kisiid, usertoken;
    /**
     * "0" is written back here whenever the playing row is stopped.
     */
    private String preventDublicateVideoPlay="0";
    // 500 means no item is marked as playing a video
    private int posForVideoStop=500;



    /**
     * This field is static, so the 1000 ms window is shared by every instance of this activity.
     */
    public static long lastClickTime = 0;

    /**
     * Marks the item at position as seen and stops any video playing in another row. position must
     * be a valid index of dataArrayKayitlar, and posForVideoStop must be a valid index or 500, or
     * get() throws.
     */
    public void onEnter(int position)
    {

        // Only positions above 4 are throttled. For example, clicks on 6 and then 7 within 1000 ms
        // drop the second one, while clicks on 2 and 3 are both handled.
        if(position>4)
        {
            // elapsedRealtime() is monotonic, so changes to the wall clock cannot open or close
            // this window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            {
                return;
            }
            // The timestamp moves only when a click gets through, so dropped clicks do not extend
            // the wait.
            lastClickTime = SystemClock.elapsedRealtime();
        }


        if(posForVideoStop!=500)
        {
            preventDublicateVideoPlay="0";
            // Each row is replaced with a fresh DiscoverNewSonrasiData, and every field is copied
            // by hand. A field added to that class must also be copied here and in the block
            // below, or it falls back to its default on every click.
            prepare_data_kayitlar=new DiscoverNewSonrasiData();
            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForVideoStop).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForVideoStop).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForVideoStop).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForVideoStop).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForVideoStop).getSiir());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForVideoStop).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForVideoStop).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForVideoStop).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForVideoStop).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForVideoStop).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForVideoStop).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForVideoStop).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForVideoStop).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForVideoStop).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForVideoStop).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForVideoStop).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForVideoStop).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForVideoStop).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForVideoStop).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForVideoStop).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForVideoStop).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForVideoStop).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForVideoStop).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForVideoStop).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForVideoStop).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForVideoStop).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForVideoStop).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForVideoStop).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForVideoStop).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForVideoStop).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForVideoStop).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForVideoStop).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForVideoStop).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForVideoStop).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForVideoStop).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForVideoStop).getVideoCheck());
            // This is the only field that changes in this copy. "durdur" is written into the row
            // that was marked as playing.
            prepare_data_kayitlar.setVideoizleniyorMu("durdur");
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForVideoStop).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForVideoStop).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForVideoStop).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForVideoStop).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForVideoStop).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForVideoStop).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForVideoStop).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForVideoStop).getRank());
            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForVideoStop).getSuperLikeCount());
            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForVideoStop).getIsSuperLike());
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForVideoStop).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForVideoStop).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForVideoStop).getDestekci());
            // The new object must be stored back into the list before notifyDataSetChanged(),
            // because the adapter reads rows from this list.
            dataArrayKayitlar.set(posForVideoStop, prepare_data_kayitlar);
            adapter.notifyDataSetChanged();

            // Resetting the marker after the swap means the stop runs once per playing row, not on
            // every later click.
            posForVideoStop=500;
        }

        // Only rows still marked "0" are copied with "1" and reported, so each row sends at most
        // one request while it stays in this list.
        if(dataArrayKayitlar.get(position).getGorulduMu().equals("0"))
        {
            prepare_data_kayitlar = new DiscoverNewSonrasiData();
            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
            // The flag is set locally before the request is sent, so a repeat click does not send
            // a second request while the first is still in flight.
            prepare_data_kayitlar.setGorulduMu("1");
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(position).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(position).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(position).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(position).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(position).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(position).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(position).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(position).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(position).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(position).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(position).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(position).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(position).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(position).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(position).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(position).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(position).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(position).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(position).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(position).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(position).getVideoCheck());
            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(position).getVideoizleniyorMu());
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(position).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(position).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(position).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(position).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(position).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(position).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(position).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(position).getRank());
            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(position).getSuperLikeCount());
            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(position).getIsSuperLike());
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(position).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(position).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(position).getDestekci());
            dataArrayKayitlar.set(position, prepare_data_kayitlar);

            adapter.notifyDataSetChanged();


            // Both listeners are empty. The server reply and any error are ignored, and the row
            // stays "1" whatever the result.
            StringRequest insertRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/okumaEkleinsertGY.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {


                        }
                    }
                    , new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {


                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    params.put("kisi_id", kisiid);
                    // getParams() runs when Volley builds the request body, not at click time, so
                    // it reads whatever row is at position at that moment.
                    params.put("hangi_siir",dataArrayKayitlar.get(position).getHangisiir());
                    // other_user takes its value from getkisifoto(), as written.
                    params.put("other_user",dataArrayKayitlar.get(position).getkisifoto());
                    params.put("token",usertoken);

                    return params;
                }
            };
            // The arguments are an initial timeout of 0 ms, at most one retry, and a backoff
            // multiplier of 1.0, which keeps any retry timeout the same.
            insertRequest.setRetryPolicy(new DefaultRetryPolicy(0,1, 1.0f));
            MySingleton.getmInstance(this).addToRequestque(insertRequest);




        }



    }


    ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
    private static DiscoverNewForAdapter  adapter;
    DiscoverNewSonrasiData prepare_data_kayitlar;

    /**
     * Returns the local time as day-month hour:minute with no year, for example "05-03 14:07".
     * SimpleDateFormat uses the default locale, and a new formatter is made on each call.
     */
    public String getCurrentTimeYeni() {
        long date = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);


        SimpleDateFormat format = new SimpleDateFormat("dd-MM HH:mm");
        return format.format(cal.getTime());

    }


}
