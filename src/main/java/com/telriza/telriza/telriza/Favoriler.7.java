package com.telriza.telriza.telriza;
import android.Manifest;
import android.content.Context;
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
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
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
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that shows dataArray through adapter. It handles the row complaint popup, playback of
 * the file at mFileName, a two-step storage permission request, rewarded-video super-likes and
 * image sharing to Facebook.
 */
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {


    /**
     * Static, so one adapter is shared by every instance of this activity. onRewarded notifies it
     * after replacing a row.
     */
    private static KayitlarYForAdapter adapter;
    ArrayList<KayitlarDataY> dataArray;
    KayitlarDataY prepare_data;
    private Context wrapper;
    private boolean isplaying =false;
    private MediaPlayer mPlayer = null;
    private static String mFileName = null;
    private String kisiid;
    private String usertoken;
    private boolean isConnected;
    private String yeniSayi;
    private int posForBegeni;
    private int posForPaylas;
    private MaterialDialog mdPick;
    private String nightMode;
    private String sikayetKarsi;
    private RewardedVideoAd mRewardedVideoAd;



private void showPopupMenu(View v) {

    // nightMode must be non-null. Only "1" selects the dark style, and every other value gives the
    // light one.
    if(nightMode.equals("1")){
        wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
    }else {
        wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
    }


    PopupMenu popup = new PopupMenu(wrapper, v, 5);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.popup_main, popup.getMenu());

    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        public boolean onMenuItemClick(MenuItem item) {


            if(item.getTitle() == Favoriler.this.getText(R.string.sikayet).toString()){
                Favoriler.this.Connected();
                if(isConnected){

                    // The complaint targets the row at posForPaylas, which has to be set before
                    // the menu is shown.
                    sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                    // The confirmation toast appears before anything is sent and regardless of the
                    // outcome, since both listeners ignore the result.
                    displayToast(Favoriler.this.getText(R.string.sikayetkayit).toString());

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sikayetetG.php",
                            new Response.Listener<String>() {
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
                            // getParams runs when Volley builds the body, so it reads
                            // sikayetKarsi, kisiid and usertoken as they are then, not as they
                            // were when the request was created.
                            Map<String, String> params = new HashMap<>();
                            params.put("kisi_id", Favoriler.this.kisiid);
                            params.put("karsi_taraf", sikayetKarsi);
                            params.put("token",Favoriler.this.usertoken);

                            return params;
                        }
                    };
                    // Zero initial timeout, while the retry count and backoff keep Volley's
                    // defaults.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            0,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    MySingleton.getmInstance(Favoriler.this).addToRequestque(stringRequest);
                }else{
                    displayToast(Favoriler.this.getText(R.string.noi).toString());
                }
                return true;
            }

            // Only the complaint item is consumed; any other item returns false.
            return false;


        }
    });

    popup.show(); //showing popup menu
}


/**
 * Reports a listen of recording kayitno with Volley's default retry policy. The response and
 * errors are both ignored.
 */
private void dinlemeYolla(final String kayitno){

    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/telrizaDinlemeEkleG.php",
            new Response.Listener<String>() {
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
            params.put("kisi_id", Favoriler.this.kisiid);
            params.put("hangi_siir", kayitno);
            params.put("token",Favoriler.this.usertoken);

            return params;
        }
    };
    MySingleton.getmInstance(Favoriler.this).addToRequestque(stringRequest);
//end dinlemeyolla method
}

/**
 * Requires mPlayer to be non-null, so a second call without startPlaying in between throws.
 */
private void stopPlaying() {
    isplaying =false;
    mPlayer.release();
    mPlayer = null;

}

/**
 * prepare() runs synchronously on the calling thread. If it fails, the error is only logged, while
 * isplaying stays true and mPlayer stays set, so stopPlaying still releases it.
 */
private void startPlaying() {

    isplaying =true;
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
public void onRequestPermissionsResult(int requestCode,
                                       String permissions[], int[] grantResults) {
    switch (requestCode) {
        // Once code 3 is granted, WRITE_EXTERNAL_STORAGE is requested under code 4 if it is not
        // held yet.
        case 3: {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            4);
                }

                // The izinvarmi flag becomes "1" here even while the code 4 request is still
                // pending. commit() writes synchronously on this thread.
                SharedPreferences.Editor editor = getSharedPreferences("izinvarmi", MODE_PRIVATE).edit();
                editor.putString("izinvarmi", "1");
                editor.commit();

            }
            break;
        }
        case 4: {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences.Editor editor = getSharedPreferences("izinvarmi", MODE_PRIVATE).edit();
                editor.putString("izinvarmi", "1");
                editor.commit();
            }
            break;
        }
    }
}



    @Override
    public void onRewardedVideoAdLoaded() {

        // mdPick must already be set when the ad loads. It is closed even if isLoaded() turns out
        // false and nothing is shown.
        mdPick.dismiss();
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {


        // A reward toggles the super-like of the row at posForBegeni. "0" adds one and any other
        // value removes one. Both branches pick the same request: Siirsoz "1" first, then
        // Repoemstate "2", otherwise the plain one.
        if(dataArray.get(posForBegeni).getIsSuperLike().equals("0")){

            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            }else{
                sendSuperLike();
            }

            // A fresh KayitlarDataY replaces the old row instead of editing it. Any field not
            // copied here falls back to the class default, so a new field must be copied in both
            // branches.
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

            // parseInt throws NumberFormatException on a null or non-numeric count. By then the
            // request is already queued, but the row is not yet replaced.
            int superlikesayi = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());

            // Example: a count of "4" becomes "5", and the row is marked with "1".
            superlikesayi = superlikesayi + 1;
            yeniSayi = superlikesayi+ "";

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
            prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());

            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("1");
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());



            // The row is updated locally at once, without waiting for any server answer.
            dataArray.set(posForBegeni, prepare_data);

            adapter.notifyDataSetChanged();

        }else{

            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            }else{
                sendSuperLike();
            }

            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

            // Example: "5" becomes "4", while "0" stays "0" and the row is marked with "0".
            int superlikesayi = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());

            if(superlikesayi==0){
                // count never goes below zero
                yeniSayi = superlikesayi+ "";
            }else {
                superlikesayi = superlikesayi - 1;
                yeniSayi = superlikesayi+ "";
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
            prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
            prepare_data.setFont(dataArray.get(posForBegeni).getFont());
            prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
            prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
            prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
            prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());

            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("0");
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

            dataArray.set(posForBegeni, prepare_data);

            adapter.notifyDataSetChanged();

        }

    }

    private void shareFace(String kisiadi, String repoemsiiri, String shareyolu) {


        // The shared picture is the name, a blank line, then the poem, drawn on the sharepoemia
        // drawable. insertImage stores it in the device image collection before any share target
        // is checked, so it stays there even when no Facebook app is found.
        Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), drawTextToBitmap(this,R.drawable.sharepoemia,kisiadi + "\n" + "\n" + repoemsiiri), "title", null));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

        boolean facebookAppFound = false;
        List<ResolveInfo> matches = this.getPackageManager().queryIntentActivities(shareIntent, 0);
        for (ResolveInfo info : matches) {
            // Only the first matching activity counts, and the intent is then limited to its
            // package.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                facebookAppFound = true;
                break;
            }
        }


        if (!facebookAppFound) {
            displayToast(getText(R.string.facenotins).toString());

        } else {
            startActivity(shareIntent);
        }


    }


    /**
     * Returns a mutable copy of resource gResId with gText centred on it; the decoded resource
     * itself is left unchanged.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                    int gResId,
                                    String gText) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap =
                BitmapFactory.decodeResource(resources, gResId);

        android.graphics.Bitmap.Config bitmapConfig =
                bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are immutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialiased Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // text color
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18* scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center

        int width = canvas.getWidth() - (int) (16 *scale);

        // The wrap width is the image width less 16 dp, leaving 8 dp each side once centred. Line
        // spacing is single, with no extra spacing and no font padding.
        StaticLayout gStaticLayout = new StaticLayout(gText , paint, width,
                Layout.Alignment.ALIGN_CENTER,1 , 0.0f, false);

        int textHeight = gStaticLayout.getHeight();


        // get position of text's top left corner
        float x = (bitmap.getWidth() - width)/2;
        // Both offsets use integer division before widening to float. Example: at density 2.0 on a
        // 1080 px wide image, the text is 36 px, the layout 1048 px wide and x is 16.
        float y = (bitmap.getHeight() - textHeight)/2;





        // save and restore undo the translate, leaving the canvas as it was.
        canvas.save();
        canvas.translate(x, y);
        gStaticLayout.draw(canvas);
        canvas.restore();


        return bitmap;
    }











    //END OF CLASS
}
