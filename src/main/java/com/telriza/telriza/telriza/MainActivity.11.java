/*
 * Handles a per-row popup menu over a list of poem records and the callbacks of a rewarded video
 * ad. Each popup choice becomes a POST whose parameters come from the dataArray row at
 * posForPaylas, plus kisiid and usertoken; the outcome is never read back. A reward either credits
 * a watched video on the server or toggles a super like on the row at posForBegeni. That row is
 * then replaced in dataArray by a rebuilt copy and redrawn through the static adapter. nightMode,
 * mdPick, alertReklam and the two position fields are used without checks, so they must be set
 * before the menu or ad callbacks run.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the item-click and rewarded-video listener; the two position fields tie a menu action
 * or a reward back to one row of dataArray.
 */
public class MainActivity extends AppCompatActivity
 implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

/**
 * Static, so one adapter reference is shared by every instance of this activity; onRewarded calls
 * notifyDataSetChanged on it after replacing a row, so it must be set before a reward arrives.
 */
private static KayitlarYForAdapter adapter;
private AlertDialog alertReklam;
/**
 * Rows shown in the list; posForPaylas and posForBegeni index into it, and onRewarded replaces a
 * row with a whole new object rather than editing it in place.
 */
ArrayList<KayitlarDataY> dataArray;
private String kisiid;
private RewardedVideoAd mRewardedVideoAd;
/**
 * Dismissed as soon as the ad loads, so it must be non-null by then.
 */
private MaterialDialog mdPick;
private String nightMode;
/**
 * Index of the row whose super like a reward toggles; it must be within dataArray's bounds when
 * onRewarded runs, or get throws.
 */
private int posForBegeni;
/**
 * Index of the row the popup acts on; it is read later, inside each request's getParams, not when
 * the menu opens.
 */
private int posForPaylas;
KayitlarDataY prepare_data;
private String usertoken;
/**
 * Themed context rebuilt each time the popup opens; it is only used to create that popup.
 */
private Context wrapper;
/**
 * String form of the last computed super like count, written into the rebuilt row.
 */
private String yeniSayi;
/**
 * Selects what a reward means: "video" credits a watch, and any other value, including this empty
 * default, toggles a super like.
 */
private String hangiOdullu = "";


/**
 * Opens a themed popup for the row at posForPaylas and maps each chosen item to a POST carrying
 * kisiid and usertoken. One item asks for confirmation first, and one skips the request for a
 * specific poster name. Every request has empty response and error listeners, so nothing in the
 * activity changes on success or failure.
 */
private void showPopupMenuDelete(View v ) {



        // nightMode is compared with "1" exactly; any other value gives the light style, and a
        // null value would throw here.
        if (nightMode.equals("1"))
        {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
        }
        else
        {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
        }

       // The themed wrapper, not the activity, is passed so the popup takes the dark or light
       // style picked above.
       PopupMenu popup = new PopupMenu(wrapper, v,5);
       MenuInflater inflater = popup.getMenuInflater();
       inflater.inflate(R.menu.popup_main_guvenlik, popup.getMenu());




       popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

           @Override
           public boolean onMenuItemClick(MenuItem item) {




               // Items are matched by their visible title against string resources, so changing
               // the resource text or the menu title on only one side makes that item fall through
               // to return false.
               if (item.getTitle().toString().equals(getText(R.string.sil).toString()))
               {


                   // First action: a POST carrying the row's hangisiir value, sent at once with no
                   // confirmation.
                   StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/paylasimGuvenlikSil.php", new Response.Listener<String>() {

                       @Override
                       public void onResponse(String response) {

                       }
                   }, new Response.ErrorListener() {

                       @Override
                       public void onErrorResponse(VolleyError error) {

                       }
                   }) {
                       @Override
                       protected Map<String, String> getParams() throws AuthFailureError {

                           Map<String, String> params = new HashMap<>();

                           params.put("kisi_id", kisiid);


                           // Volley calls getParams when it builds the body at dispatch, so
                           // posForPaylas and dataArray are read then; if either changes between
                           // the click and the send, another row's value goes out.
                           params.put("hangi_siir", dataArray.get(posForPaylas).getHangisiir());

                           params.put("token", usertoken);

                           return params;
                       }
                   };

                   // Arguments are an initial timeout of 0 ms, one retry and a backoff multiplier
                   // of 1.0; every request in this class uses the same policy.
                   stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                   // Queued through MySingleton's getmInstance, with the outer activity passed as
                   // the context.
                   MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);


                   // true marks the click as handled so the menu does not pass it on.
                   return true;
               }

               else if (item.getTitle().toString().equals(getText(R.string.banla).toString()))
               {

                   // A row whose kisiisim is exactly the literal "telriza" only gets a toast, with
                   // no dialog and no request.
                   if (dataArray.get(posForPaylas).getKisiisim().equals("telriza"))
                   {
                       displayToast("Güvenlik aktif engellenmedi!");
                   }
                   else
                   {
                       AlertDialog.Builder builderFoto = new AlertDialog.Builder(MainActivity.this);
                       LayoutInflater inflaterFoto = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                       // Inflated with a null parent, so the layout's root layout params are not
                       // applied; the view only serves as the dialog body.
                       View viewFoto = inflaterFoto.inflate(R.layout.silinsinmi, null);



                       // The negative button only closes the dialog and sends nothing.
                       builderFoto.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                           public void onClick(final DialogInterface dialog, int id) {


                               // User cancelled the dialog
                           }
                       });

                       // The request is sent only from the positive button, so the server hears
                       // nothing until the user confirms.
                       builderFoto.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                           public void onClick(final DialogInterface dialog, int id) {


                               StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/fotoKontrolAlarmSilY.php", new Response.Listener<String>() {

                                   @Override
                                   public void onResponse(String response) {

                                   }
                               }, new Response.ErrorListener() {

                                   @Override
                                   public void onErrorResponse(VolleyError error) {

                                   }
                               }) {
                                   @Override
                                   protected Map<String, String> getParams() throws AuthFailureError {

                                       Map<String, String> params = new HashMap<>();

                                       params.put("kisi_id", kisiid);
                                       // karsi_taraf is filled from the row's getkisifoto value,
                                       // as in the branch below.
                                       params.put("karsi_taraf", dataArray.get(posForPaylas).getkisifoto());


                                       params.put("token", usertoken);
                                       return params;
                                   }
                               };


                               stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                               MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                           }
                       });


                       builderFoto.setView(viewFoto);
                       AlertDialog alertFoto = builderFoto.create();
                       alertFoto.show();
                   }




                   // Returns true even when only the toast ran, so this item's click is always
                   // consumed.
                   return true;
               }

               else if (item.getTitle().toString().equals(getText(R.string.engel).toString()))
               {

                   // Sent at once with no dialog, unlike the branch above, but with the same
                   // kisi_id, karsi_taraf and token fields.
                   StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/engelleTelrizaY.php", new Response.Listener<String>() {

                       @Override
                       public void onResponse(String response) {

                       }
                   }, new Response.ErrorListener() {

                       @Override
                       public void onErrorResponse(VolleyError error) {

                       }
                   }) {
                       @Override
                       protected Map<String, String> getParams() throws AuthFailureError {

                           Map<String, String> params = new HashMap<>();

                           params.put("kisi_id", kisiid);

                           params.put("karsi_taraf", dataArray.get(posForPaylas).getkisifoto());

                           params.put("token", usertoken);

                           return params;
                       }
                   };

                   stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                   MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                   return true;
               }


               else if (item.getTitle().equals("Günün Şiiri Seç(günde 1 kez)"))
               {



                   // This branch matches a hard-coded title literal rather than a resource, so it
                   // is reached only when the menu shows exactly that text. It sends the row's
                   // siir, kisiisim and hangisiir values together with a language value.
                   StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/editorunSecimiYolla.php", new Response.Listener<String>() {

                       @Override
                       public void onResponse(String response) {

                       }
                   }, new Response.ErrorListener() {

                       @Override
                       public void onErrorResponse(VolleyError error) {

                       }
                   }) {
                       @Override
                       protected Map<String, String> getParams() throws AuthFailureError {

                           Map<String, String> params = new HashMap<>();

                           params.put("kisi_id", kisiid);

                           params.put("siir", dataArray.get(posForPaylas).getSiir());
                           params.put("isim", dataArray.get(posForPaylas).getKisiisim());
                           params.put("hangi_siir", dataArray.get(posForPaylas).getHangisiir());
                           // dil comes from a string resource, so the value sent follows whichever
                           // locale's resources are active.
                           params.put("dil", getText(R.string.dil).toString());
                           params.put("token", usertoken);
                           return params;
                       }
                   };


                   stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                   MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                   return true;

               }

               // Items not handled here are left unconsumed
               return false;
           }});


       popup.show();


   }




/**
 * Called when the ad finishes loading. It closes the pick dialog first, then shows the ad only if
 * isLoaded still reports true.
 */
@Override
public void onRewardedVideoAdLoaded()
{

    mdPick.dismiss();

    if (mRewardedVideoAd.isLoaded()) {
        mRewardedVideoAd.show();
    }




}


/**
 * Reward callback; the branch taken depends on hangiOdullu as it was set before the ad was
 * requested.
 */
@Override
public void onRewarded(RewardItem reward)
{
    // hangiOdullu starts as an empty string, so this check matters only if it is set to null
    // elsewhere; in that case the reward is dropped.
    if (hangiOdullu!=null)
    {
        if (hangiOdullu.equals("video"))
        {
            // alertReklam is dismissed before the credit request, so it must already exist when a
            // video reward arrives.
            alertReklam.dismiss();


            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/videopcoinkazanekleY.php", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {


                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();

                    params.put("kisi_id", kisiid);

                    // izleme is always "1", so each reward callback reports one watch.
                    params.put("izleme","1");

                    params.put("token", usertoken);



                    return params;
                }
            };



            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            // Here the activity itself is the context, because this code is not inside an
            // anonymous class.
            MySingleton.getmInstance(this).addToRequestque(stringRequest1);

        }
        else
        {

            // Not yet super-liked: send the super like and raise the count
            if (dataArray.get(posForBegeni).getIsSuperLike().equals("0"))
            {

                // Sender choice: siirsoz "1" wins first; otherwise repoemstate "2" sends with the
                // row's repoemid, and anything else goes to sendSuperLike. The off branch below
                // repeats the same choice.
                if (dataArray.get(posForBegeni).getSiirsoz().equals("1"))
                {
                    sendSuperLikeSoz();
                }
                else
                {
                    if (dataArray.get(posForBegeni).getRepoemstate().equals("2"))
                    {
                        sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
                    }
                    else
                    {
                        sendSuperLike();
                    }



                }


                // A fresh KayitlarDataY copies every field of the current row and changes only the
                // super like count and flag. A field added to KayitlarDataY but not copied here
                // and in the off branch would be lost on every toggle.
                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                // The count is stored as a string: "4" gives 5 here and becomes "5" below. A
                // non-numeric value makes parseInt throw NumberFormatException.
                int deger = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount()) + 1;

                yeniSayi = "" + deger;


                prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());

                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setSuperLikeCount(yeniSayi);
                prepare_data.setIsSuperLike("1");
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                // Replaces the row and then tells the adapter so the list redraws; this happens
                // right after the send call, without waiting on any result from it.
                dataArray.set(posForBegeni, prepare_data);

                adapter.notifyDataSetChanged();



            }
            else
            {

                // Already super-liked: toggle it off and lower the count, not below zero
                if (dataArray.get(posForBegeni).getSiirsoz().equals("1"))
                {
                    // Uses the same sender choice as turning the super like on; nothing passed
                    // here says which way the toggle goes.
                    sendSuperLikeSoz();
                }
                else
                {
                    if (dataArray.get(posForBegeni).getRepoemstate().equals("2"))
                    {
                        sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
                    }
                    else
                    {
                        sendSuperLike();
                    }
                }







                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                // Example: "3" gives deger 3 and yeniSayi "2", while "0" stays "0".
                int deger = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());

                if (deger==0)
                {
                    yeniSayi = "" + deger;
                }

                else
                {
                    int deger2 = deger-1;

                    yeniSayi = "" + deger2;
                }



                prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());

                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setSuperLikeCount(yeniSayi);
                // The flag is cleared to "0" while the count holds the lowered value from above.
                prepare_data.setIsSuperLike("0");
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                // Same replacement and redraw as the on branch; prepare_data ends up as the object
                // now held in the list.
                dataArray.set(posForBegeni, prepare_data);

                adapter.notifyDataSetChanged();



            }
        }
    }



}

}
