package com.telriza.telriza.telriza;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiirYarismasi extends AppCompatActivity implements AdapterView.OnItemClickListener,RewardedVideoAdListener {

    private MediaPlayer mPlayer = null;
    ArrayList<YarismaData> dataArray;
    YarismaData prepare_data;
    private static String mFileName = null;

    public static long lastClickTime = 0;

    //videoReward
    private InterstitialAd gecisReklam;
    private RewardedVideoAd mRewardedVideoAd;
    private String adControl = "0";

    private AlertDialog alertReklam;
    private String sendBegeniHangiKayit,karsitarafidfortoplambegeniartir,usertoken;

    private static YarismaForAdapter adapter;

    private String kisiid;




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    private void stopPlaying() {

        isplaying = false;

        mPlayer.release();
        mPlayer = null;
    }

    private boolean isplaying = false;

    private void startPlaying() {

        isplaying = true;

        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e("listenfaild", "prepare() failed");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 3) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ContextCompat.checkSelfPermission(SiirYarismasi.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SiirYarismasi.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            4);
                }

                SharedPreferences prefs = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                SharedPreferences.Editor duzenle = prefs.edit();
                duzenle.putString("izinvarmi", "1");
                duzenle.commit();


            }

        } else if (requestCode == 4) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                SharedPreferences prefs = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                SharedPreferences.Editor duzenle = prefs.edit();
                duzenle.putString("izinvarmi", "1");
                duzenle.commit();


            }

        }

    }


    @Override
    public void onRewardedVideoAdClosed() {


    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        alertReklam.dismiss();

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/telriza/videopcoinkazanyarisma.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("izleme", "1");
                params.put("token", usertoken);
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

        gecisReklam = new InterstitialAd(SiirYarismasi.this);
        // set the ad unit ID
        gecisReklam.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestgecis = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        gecisReklam.loadAd(adRequestgecis);


        gecisReklam.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adControl != null) {
                    if (adControl.equals("0")) {
                        if (gecisReklam.isLoaded()) {
                            gecisReklam.show();

                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {

            }
        });

        alertReklam.dismiss();

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/telriza/videopcoinkazanyarisma.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("izleme", "1");
                params.put("token", usertoken);
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);


    }

    private void shareFace(String baslik, String aciklama, String uygulamakayityolu) {
        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, baslik + "\n\n" + aciklama);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Boolean success = false;

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo res : resInfos) {
            String packageName = res.activityInfo.packageName.toLowerCase();
            if (packageName.startsWith("com.facebook.katana")) {
                shareIntent.setPackage(res.activityInfo.packageName);
                success = true;
                break;
            }
        }

        if (success == false) {
            displayToast(getText(R.string.facenotins).toString());

        } else {

            startActivity(shareIntent);

        }

    }

    public Bitmap drawTextToBitmap(Context gContext,
                                   int gResId,
                                   String gText) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;

        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);

        android.graphics.Bitmap.Config bitmapConfig =
                bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels////////////

        paint.setTextSize((int) (18 * scale));

        /// text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        int startOfText = (int) (16 * scale);

        StaticLayout mTextLayout = new StaticLayout(gText, paint, canvas.getWidth() - startOfText, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int textHeight = mTextLayout.getHeight();

        int x = (bitmap.getWidth() - canvas.getWidth() + startOfText) / 2;
        int y = (bitmap.getHeight() - textHeight) / 2;

        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);
        canvas.restore();


        return bitmap;
    }


    private void shareinstagram(String baslik, String aciklama, String uygulamakayityolu) {


        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, baslik + "\n\n" + aciklama);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Boolean success = false;

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo res : resInfos) {
            String packageName = res.activityInfo.packageName.toLowerCase();
            if (packageName.startsWith("com.instagram.android")) {
                shareIntent.setPackage(res.activityInfo.packageName);
                success = true;
                break;
            }
        }

        if (success == false) {
            displayToast(getText(R.string.twitternoi).toString());

        } else {

            startActivity(shareIntent);

        }

    }

    private void shareTwitter(String baslik, String aciklama, String uygulamakayityolu) {

        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, baslik + "\n\n" + aciklama);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Boolean success = false;

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo res : resInfos) {
            String packageName = res.activityInfo.packageName.toLowerCase();
            if (packageName.startsWith("com.twitter.android")) {
                shareIntent.setPackage(res.activityInfo.packageName);
                success = true;
                break;
            }
        }

        if (success == false) {
            displayToast(getText(R.string.twitternoi).toString());

        } else {

            startActivity(shareIntent);

        }

    }

    private MaterialDialog md;
    private String getYarismaId;


    private void checkPcoin() {


        md = new MaterialDialog.Builder(this)
                .content(getText(R.string.lutfenbekleyin).toString())
                .widgetColorRes(R.color.colorPrimaryDark)
                .progress(true, 0)
                .show();

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/telriza/checkPcoinYarismaY.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        md.dismiss();

                        if (response.equals("1")) {
                            /// katılım yarışma paylaşma sayfasına
                            Intent goSend = new Intent(SiirYarismasi.this, SiirPaylasYarisma.class);
                            goSend.putExtra("yarismaid", getYarismaId);
                            startActivity(goSend);
                            finish();

                        } else if (response.equals("0")) {
                            /// videoİzletme sayfasına
                            videoGoster();

                        } else if (response.equals("2")) {
                            displayToast("Dereceye girenler 3 gün yarışmaya katılamazlar!");

                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);


    }

    private void sendStar() {

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/telriza/sendStar.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);


    }


    private void videoGoster() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.alert_pcoin_kazan_yarisma, null);


        Button buttonHuawei = (Button) dialogView.findViewById(R.id.buttonvideo);
        if (Build.VERSION.SDK_INT < 20) {
            buttonHuawei.setTextColor(Color.BLUE);
        }
        buttonHuawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }

            }
        });

        dialogBuilder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialogBuilder.setView(dialogView);

        alertReklam = dialogBuilder.create();
        alertReklam.show();

        if (alertReklam != null) {
            if (alertReklam.getWindow() != null) {

                if (nightMode.equals("1")) {

                    TypedValue typedValue = new TypedValue();
                    SiirYarismasi.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alertReklam.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                    Button positiveButtonAlert = alertReklam.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button negativeButtonAlert = alertReklam.getButton(DialogInterface.BUTTON_NEGATIVE);

                    positiveButtonAlert.setTextColor(Color.WHITE);
                    negativeButtonAlert.setTextColor(Color.WHITE);


                }


            }
        }

    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    private String preventDublicateVideoPlay = "0";

    private int posForVideoStop = 500;

    private String nightMode;
    private int colorFromTheme;


    public void onExit(int curPos) {

    }

    public void onEnter(int curPos) {
        //**preventing doubleclick**//
        if (curPos > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        // stop the video that was playing at the remembered position
        if (posForVideoStop != 500) {
            preventDublicateVideoPlay = "0";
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
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setRank(dataArray.get(posForVideoStop).getRank());
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());

            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();

            posForVideoStop = 500;
        }

    }
}
