package com.telriza.telriza.telriza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen that plays recordings from a discover list, where a recording can be reported, badges
 * shown and favorites changed. The adapter and recording path are static, so they are shared by
 * every instance of this screen.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
   private static String mFileName = null;
   private static DiscoverNewForAdapter adapter;
   private String kisiid, sendBegeniHangiKayit, karsitarafidfortoplambegeniartir,
           usertoken, sikayetKarsi, nightMode;
   private boolean isConnected;
   private Context wrapper;
   ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
   DiscoverNewSonrasiData prepare_data_kayitlar;
   private int tiklananDinlePos, posForPaylas,colorFromTheme;
   /**
    * Static, so the 500 ms tap guard in myFancyMethodForTuy applies across all instances of this
    * screen and not to each one separately.
    */
   public static long lastClickTime = 0;
   private MediaPlayer mPlayer = null;
   private boolean isplaying = false;

   /**
    * Builds the overflow menu for one list item. nightMode must be set before this runs, because
    * only "1" picks the dark style and a null value throws.
    */
   private void showPopupMenu(View v) {
      PopupMenu popupMenu;
      if (nightMode.equals("1")) {
         wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
      } else {
         wrapper	= new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
      }
      popupMenu = new PopupMenu(wrapper, v, Gravity.RIGHT);
      popupMenu.getMenuInflater().inflate(R.menu.popup_main, popupMenu.getMenu());
      popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
         @Override
         public boolean onMenuItemClick(MenuItem item) {
            // Items are matched by their shown title against the string resource, so renaming a
            // menu item's title in the menu file without changing the resource stops it from
            // matching.
            if (String.valueOf(item.getTitle()).equals(getText(R.string.paylas).toString())) {
               // The share branch only checks the connection and shows a toast when offline. It
               // returns true either way, so the menu click counts as handled.
               Connected();
               if (!isConnected) {
                  displayToast(getText(R.string.noi).toString());
               }
               return true;
            }
            if (String.valueOf(item.getTitle()).equals(getText(R.string.sikayet).toString())) {
               Connected();
               if (isConnected) {
                  // posForPaylas must already point at the item whose menu was opened. Its poem id
                  // is kept in a field because getParams reads it later, when Volley sends the
                  // request, not when it is queued.
                  sikayetKarsi = dataArrayKayitlar.get(posForPaylas).getHangisiir();
                  // Confirms the report as soon as it is queued. The response and any error are
                  // not looked at.
                  displayToast(getText(R.string.sikayetkayit).toString());
                  StringRequest stringRequestlogin = new StringRequest(Request.Method.POST, "https://www.backend.example/app/sikayetetG.php", new Response.Listener<String>() {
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
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("kisi_id", kisiid);
                        hashMap.put("karsi_taraf", sikayetKarsi);
                        hashMap.put("token", usertoken);
                        return hashMap;
                     }
                  };
                  // Zero initial timeout with Volley's default retry count and backoff multiplier.
                  // The same policy is used by both favorite requests below.
                  stringRequestlogin.setRetryPolicy(new DefaultRetryPolicy(
                          0,
                          DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                          DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                  MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequestlogin);

               } else {
                  displayToast(getText(R.string.noi).toString());
               }
               return true;
            }
            return onMenuItemClick(item);
         }
      });
      popupMenu.show();
   }

   /**
    * Done in onStop so leaving the screen while a recording plays resets its row to the stopped
    * state and removes the recording file.
    */
   @Override
   protected void onStop() {
      super.onStop();
      if (isplaying) {
         // A new row object is built with every field copied from the playing row and only
         // dinliyorMu changed to "durduruldu". Any field added to DiscoverNewSonrasiData must also
         // be copied here, or it is lost from that row.
         prepare_data_kayitlar = new DiscoverNewSonrasiData();
         prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(tiklananDinlePos).getSiirYolu());
         prepare_data_kayitlar.setTip(dataArrayKayitlar.get(tiklananDinlePos).getTip());
         prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(tiklananDinlePos).getBaslik());
         prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(tiklananDinlePos).getKisiisim());
         prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(tiklananDinlePos).getSiir());
         prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(tiklananDinlePos).getOkuma());
         prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(tiklananDinlePos).getYorum());
         prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(tiklananDinlePos).getKalp());
         prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(tiklananDinlePos).getkisifoto());
         prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(tiklananDinlePos).getHangisiir());
         prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(tiklananDinlePos).getBaslikgravity());
         prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(tiklananDinlePos).getSiirgravity());
         prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(tiklananDinlePos).getSaat());
         prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(tiklananDinlePos).getTuy());
         prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(tiklananDinlePos).getBegendimMi());
         prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getGorulduMu());
         prepare_data_kayitlar.setFont(dataArrayKayitlar.get(tiklananDinlePos).getFont());
         prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(tiklananDinlePos).getRenk());
         prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(tiklananDinlePos).getOnecikma());
         prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(tiklananDinlePos).getFavori());
         prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(tiklananDinlePos).getHediyeaktifmi());
         prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(tiklananDinlePos).getHediyeid());
         prepare_data_kayitlar.setDinliyorMu("durduruldu");
         prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(tiklananDinlePos).getDinleme());
         prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(tiklananDinlePos).getKayitYolu());
         prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(tiklananDinlePos).getDinledimi());
         prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(tiklananDinlePos).getPremium());
         prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(tiklananDinlePos).getFirstLabel());
         prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(tiklananDinlePos).getSecondLabel());
         prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(tiklananDinlePos).getThirdLabel());
         prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(tiklananDinlePos).getPstar());
         prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(tiklananDinlePos).getIsStared());
         prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(tiklananDinlePos).getYarismaid());
         prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(tiklananDinlePos).getIsyarismasiir());
         prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
         prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());
         prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(tiklananDinlePos).getVideoCheck());
         prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(tiklananDinlePos).getVideoizleniyorMu());
         prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(tiklananDinlePos).getWallpaper());
         prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(tiklananDinlePos).getLabeluser());
         prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(tiklananDinlePos).getLabeluserid());
         prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(tiklananDinlePos).getIsimnickiki());
         prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(tiklananDinlePos).getRepoemid());
         prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(tiklananDinlePos).getRepoemstate());
         prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(tiklananDinlePos).getRepoemsayi());
         prepare_data_kayitlar.setRank(dataArrayKayitlar.get(tiklananDinlePos).getRank());
         prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(tiklananDinlePos).getSuperLikeCount());
         prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(tiklananDinlePos).getIsSuperLike());
         prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(tiklananDinlePos).getFeelState());
         prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(tiklananDinlePos).getSiirsoz());
         prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(tiklananDinlePos).getDestekci());
         // The list is updated and the adapter notified before playback stops, so the row shows
         // the stopped state. tiklananDinlePos must still be a valid index at this point.
         dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);
         adapter.notifyDataSetChanged();
         stopPlaying();
         // Resets the shared flag in MainActivity together with stopping playback.
         MainActivity.ikikeredinleme = "0";
         // mFileName must be non-null whenever isplaying is true, or new File throws here. The
         // file is deleted only if it exists.
         File file = new File(mFileName);
         if (file.exists()) {
            file.delete();
         }
      }
      // Runs whether or not playback was active, so the player is always released and cleared when
      // the screen stops.
      if (mPlayer != null) {
         mPlayer.release();
         mPlayer = null;
      }
   }

   /**
    * Shows a dialog with the image and title for badge code tuyno.
    */
   public void myFancyMethodForTuy(View v, final String tuyno) {
      // The keyboard is hidden before the tap guard, so even taps that are ignored close it.
      hideKeyboard(DiscoverNewSonrasi.this);
      // Taps less than 500 ms after the last accepted one are dropped, so one double tap opens
      // only one dialog.
      if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
         return;
      }
      lastClickTime = SystemClock.elapsedRealtime();
      android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
      LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
      @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.tuy_alert, null);
      ImageView tuyimageview = dialogView.findViewById(R.id.imageView49);
      TextView tuybaslik = dialogView.findViewById(R.id.textView36);
      // Codes are compared as exact strings. A code that matches none of them leaves the image and
      // title from the tuy_alert layout unchanged.
      if (tuyno.equals("0")) {
         tuyimageview.setImageResource(R.drawable.sairadayibuyuk);
         tuybaslik.setText(getText(R.string.sairadayituyu).toString());
      } else if (tuyno.equals("1")) {
         tuyimageview.setImageResource(R.drawable.sairbuyuk);
         tuybaslik.setText(getText(R.string.sairtuyu).toString());
      } else if (tuyno.equals("2")) {
         tuyimageview.setImageResource(R.drawable.bronzsairbuyuk);
         tuybaslik.setText(getText(R.string.bronztuyu).toString());
      } else if (tuyno.equals("3")) {
         tuyimageview.setImageResource(R.drawable.gumusbuyuk);
         tuybaslik.setText(getText(R.string.gumusbuyuk).toString());
      } else if (tuyno.equals("4")) {
         tuyimageview.setImageResource(R.drawable.altinbuyuk);
         tuybaslik.setText(getText(R.string.altinbuyuk).toString());
      } else if (tuyno.equals("18776432")) {
         tuyimageview.setImageResource(R.drawable.kristaltuy);
         tuybaslik.setText(getText(R.string.kristal).toString());
      } else if (tuyno.equals("345236")) {
         tuyimageview.setImageResource(R.drawable.altinelmas);
         tuybaslik.setText(getText(R.string.altinelmas).toString());
      } else if (tuyno.equals("6463345")) {
         tuyimageview.setImageResource(R.drawable.poemiatuyy);
         tuybaslik.setText(getText(R.string.poemiatuy).toString());
      } else if (tuyno.equals("3453215")) {
         tuyimageview.setImageResource(R.drawable.granittuy);
         tuybaslik.setText(getText(R.string.granittuyy).toString());
      } else if (tuyno.equals("3345221")) {
         tuyimageview.setImageResource(R.drawable.yagliboya);
         tuybaslik.setText(getText(R.string.yagliboyaa).toString());
      } else if (tuyno.equals("5563321")) {
         tuyimageview.setImageResource(R.drawable.koyucicekler);
         tuybaslik.setText(getText(R.string.koyuciceklerr).toString());
      } else if (tuyno.equals("2233441")) {
         tuyimageview.setImageResource(R.drawable.tastuy);
         tuybaslik.setText(getText(R.string.tastuyy).toString());
      } else if (tuyno.equals("6655441")) {
         tuyimageview.setImageResource(R.drawable.ahsaptuy);
         tuybaslik.setText(getText(R.string.ahsaptuyy).toString());
      } else if (tuyno.equals("1412234")) {
         tuyimageview.setImageResource(R.drawable.morcicekler);
         tuybaslik.setText(getText(R.string.morciceklerr).toString());
      } else if (tuyno.equals("1554433")) {
         tuyimageview.setImageResource(R.drawable.gecemavisi);
         tuybaslik.setText(getText(R.string.gecemavisii).toString());
      }

      // The button has no action of its own. Clicking it only closes the dialog.
      dialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int whichButton) {
         }
      });

      dialogBuilder.setView(dialogView);
      android.app.AlertDialog alertDialog = dialogBuilder.create();
      // The styling below comes after show(), because AlertDialog creates its buttons there and
      // getButton would return null before that.
      alertDialog.show();
      // Only night mode changes the colors. The background comes from the theme attribute
      // alertbackground.
      if (alertDialog.getWindow() != null && nightMode.equals("1")) {
         TypedValue typedValue = new TypedValue();
         getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
         colorFromTheme = typedValue.data;
         alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
         Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
         positiveButton.setTextColor(Color.WHITE);
         // Below API 20 the button text is black, otherwise white.
         if (Build.VERSION.SDK_INT < 20) {
            positiveButton.setTextColor(Color.BLACK);
         } else {
            positiveButton.setTextColor(Color.WHITE);
         }
      }

   }

   /**
    * Sends the favorite toggle for a poem's words. It posts the same fields as sendFavori but to a
    * different endpoint. kisiid, sendBegeniHangiKayit, karsitarafidfortoplambegeniartir and
    * usertoken are read when the request is sent, so they must stay set until then.
    */
   private void sendFavoriSoz() {
      StringRequest stringRequestlogin = new StringRequest(Request.Method.POST, "https://www.backend.example/app/favoriEkleCikarGSoz.php", new Response.Listener<String>() {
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
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("kisi_id_telriza", kisiid);
            hashMap.put("hangi_siir", sendBegeniHangiKayit);
            hashMap.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
            hashMap.put("token", usertoken);
            return hashMap;
         }
      };
      stringRequestlogin.setRetryPolicy(new DefaultRetryPolicy(
              0,
              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      MySingleton.getmInstance(this).addToRequestque(stringRequestlogin);
   }
   /**
    * Sends the favorite toggle for the poem itself, with the same fields and timing rule as
    * sendFavoriSoz. Results and errors are not handled, so the screen does not learn whether the
    * change was stored.
    */
   private void sendFavori() {
      StringRequest stringRequestlogin = new StringRequest(Request.Method.POST, "https://www.backend.example/app/favoriEkleCikarG.php", new Response.Listener<String>() {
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
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("kisi_id_telriza", kisiid);
            hashMap.put("hangi_siir", sendBegeniHangiKayit);
            hashMap.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
            hashMap.put("token", usertoken);
            return hashMap;
         }
      };
      stringRequestlogin.setRetryPolicy(new DefaultRetryPolicy(
              0,
              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      MySingleton.getmInstance(this).addToRequestque(stringRequestlogin);
   }
}
