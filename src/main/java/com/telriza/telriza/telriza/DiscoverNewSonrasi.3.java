package com.telriza.telriza.telriza;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that forwards its lifecycle to the ad SDKs and IronSource, reports online and offline
 * status to the server, and stops any playing list video when paused.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener    {


  public ImageView oval;


  private String kisiid,reklamkontrol;
  ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
  DiscoverNewSonrasiData prepare_data_kayitlar;
  private boolean isConnected;

  private AdView adView1;

  private int colorFromTheme,colorFromTheme2;


  private RewardedVideoAd mRewardedVideoAd;

  /**
   * Static, so one adapter is shared by every instance of this activity; onPause relies on it
   * being set before it refreshes the list.
   */
  private static DiscoverNewForAdapter adapter;
  private String usertoken;
  /**
   * Reset to "0" whenever the playing video is stopped in onPause.
   */
  private String preventDublicateVideoPlay = "0";
  // 500 means that no list item's video is currently playing
  private int posForVideoStop = 500;
  boolean stop = false;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    item.getItemId();

    return super.onOptionsItemSelected(item);
  }


  @Override
  protected void onResume() {

    super.onResume();

      IronSource.onResume(this);

      if (mRewardedVideoAd!=null) {
          mRewardedVideoAd.resume(this);
      }



      // reklamkontrol must be set before the first onResume, since a null value throws here; when
      // it is "1" the banner is left alone.
      if(reklamkontrol.equals("1")){

      }
      else if (adView1!=null) {

          adView1.resume();

      }


    // Marks the user as online
    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/app/cevrimiciOlG.php",
            new Response.Listener<String>() {



              // Response and errors are ignored, so a failed status call is never retried by this
              // code and never shown to the user.
              @Override
              public void onResponse (String response){

              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {

              }
            }

    ) {




      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("kisi_id",kisiid);
        params.put("token",usertoken);
        return params;
      }
    };

    // The initial timeout is 0 ms, while the retry count and backoff multiplier come from Volley's
    // defaults.
    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);




  }

  @Override
  protected void onDestroy() {
      if (mRewardedVideoAd!=null) {
          mRewardedVideoAd.destroy(this);
      }

      // Same reklamkontrol rule as onResume: with "1" the banner is never destroyed here.
      if(reklamkontrol.equals("1")){
      }
      else if (adView1!=null) {
          adView1.destroy();

      }

      super.onDestroy();
  }
  


  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    switch (requestCode) {
      // A grant for request 3 leads to a request for write storage access under code 4, but only
      // when that access is not already held.
      case 3: {

        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          if (ContextCompat.checkSelfPermission(this,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    4);

          }

        }
        break;
      }


      case 4: {

        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          SharedPreferences sharedPref = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
          SharedPreferences.Editor editoro = sharedPref.edit();
          editoro.putString("izinvarmi", "1");
          // commit() writes synchronously, so the flag is already stored when this returns.
          editoro.commit();
        }

        break;
      }



    }
  }
  
  @Override
  protected void onPause() {
      if (mRewardedVideoAd!=null) {
          mRewardedVideoAd.pause(this);
      }

      if(reklamkontrol.equals("1")){

      }
      else if (adView1!=null) {
        adView1.pause();

      }

    // Stops the playing video by replacing its item with a copy marked "durdur"
    if (posForVideoStop!=500)
    {

      preventDublicateVideoPlay="0";

      // A new object is built instead of changing the old one, so the item is replaced in the
      // list. Any field added to DiscoverNewSonrasiData must also be copied here, or it is lost
      // when the video is stopped.
      prepare_data_kayitlar = new DiscoverNewSonrasiData();
      // posForVideoStop must be a valid index into dataArrayKayitlar whenever it differs from 500.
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
      // This is the only field not copied from the original item.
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

      dataArrayKayitlar.set(posForVideoStop,prepare_data_kayitlar);
      adapter.notifyDataSetChanged();

      // Resetting to 500 makes a second onPause skip the copy.
      posForVideoStop=500;

    }


    // Marks the user as offline with the last seen time
    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/app/cevrimdisiOlG.php",
            new Response.Listener<String>() {



              @Override
              public void onResponse (String response){

              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {

              }
            }

    ) {




      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("kisi_id",kisiid);
        params.put("son_gorulme",getCurrentTimeYeni());
        params.put("token",usertoken);
        return params;
      }
    };

    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);

      // The offline request is queued before super.onPause(), so it is sent even if the activity
      // is torn down after pausing.
      super.onPause();

      IronSource.onPause(this);
  }

  @Override
  public boolean onSupportNavigateUp() {

    // Up always goes to DiscoverNew. Returning true stops the default up navigation from also
    // running.
    Intent sonrakiyeDon = new Intent(this,DiscoverNew.class);
    startActivity(sonrakiyeDon);

    finish();

    return true;
  }

  @Override
  public void onBackPressed(){

    // Both flags are set before either branch, so they apply whether a fragment is popped or the
    // activity is left.
    FotoFragmentHikayeDiscoverNewGoster.pauseProgressForHandler="0";
    stop = true;

    // When a fragment is shown, the bars it changed are restored before popping it: system UI, the
    // oval, the action bar and the status bar color.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

      // Clearing all visibility flags brings back the status and navigation bars after a
      // full-screen view.
      getWindow().getDecorView().setSystemUiVisibility(0);

      oval.setVisibility(View.VISIBLE);
      TypedValue typedValuee = new TypedValue();
      Resources.Theme theme = getTheme();
      // resolveRefs is true, so data holds the final value rather than a reference to a resource.
      theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValuee, true);
      colorFromTheme = typedValuee.data;

      TypedValue typedValuee2 = new TypedValue();
      Resources.Theme theme2 = getTheme();
      theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValuee2, true);
      colorFromTheme2 = typedValuee2.data;

      getSupportActionBar().show();
      getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      // setStatusBarColor needs API 21, and it only takes effect with system bar backgrounds drawn
      // and translucent status cleared.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(colorFromTheme);
      }

      getSupportFragmentManager().popBackStack();
    }
    else
    {
      // With no fragments on the stack, leaving always goes to DiscoverNew, the same as pressing
      // up.
      super.onBackPressed();


      Intent sonrakiyeDon = new Intent(this,DiscoverNew.class);
      startActivity(sonrakiyeDon);

      finish();


    }
  }

  /**
   * Capitalizes the first character and lowercases the rest, for example "hELLO" gives "Hello". An
   * empty string throws StringIndexOutOfBoundsException and null throws NullPointerException. Case
   * mapping uses the default locale, so under a Turkish locale "i" becomes "İ".
   */
  public static String firstLetterCaps(String data)
  {

    return data.substring(0, 1).toUpperCase() + data.substring(1).toLowerCase();
  }

  /**
   * Updates isConnected, which is also true while a connection is still being set up; with no
   * active network it is false.
   */
  private void Connected()
  {
    ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    isConnected = activeNetwork != null &&
            activeNetwork.isConnectedOrConnecting();
  }

  private void displayToast(String data)
  {

    // Short toast centred on screen.
    Toast toast = Toast.makeText(getBaseContext(), data, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);;
    toast.show();
  }
}
