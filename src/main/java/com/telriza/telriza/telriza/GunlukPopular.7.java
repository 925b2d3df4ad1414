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
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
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

public class GunlukPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {


    ArrayList<KayitlarDataY> dataArray;
    private static KayitlarYForAdapter adapter;
    KayitlarDataY prepare_data;

    private String usertoken;
    private String kisiid;

    private RewardedVideoAd mRewardedVideoAd;

    private MaterialDialog mdPick;

    private boolean isplaying = false;
    private MediaPlayer mPlayer=null;
    private static String mFileName = null;


    private String yeniSayi;
    private int posForBegeni;




    /**
     * Sends a POST (Volley method 1) that records a listen of recording kayitno by kisiid. Both
     * the success and error responses are ignored, so the caller never learns whether it was
     * counted.
     */
    private void dinlemeYolla(final String kayitno){
        StringRequest stringRequest=new StringRequest(1, "https://www.backend.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }){
            // Volley calls this when the request is sent, not when it is built, so kisiid and
            // usertoken are read at send time.
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String, String> params=new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("hangi_siir",kayitno);
                params.put("token",usertoken);


                return params;
            }
        };

        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);
    }


    /**
     * Needs a live player: calling this when mPlayer is null throws. The field is cleared after
     * release so startPlaying always builds a fresh instance.
     */
    private void stopPlaying() {
        isplaying=false;
        mPlayer.release();
        mPlayer = null;

    }

    /**
     * isplaying becomes true before preparing, so it stays true even when prepare() fails and
     * nothing plays. prepare() is synchronous and blocks the calling thread while mFileName is
     * opened.
     */
    private void startPlaying() {
        isplaying=true;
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
        // Code 3 is the first permission step. If it is granted and write access is still missing,
        // the flow chains into code 4.
        switch (requestCode) {
            case 3:{
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                4);
                    }

                    // The "izinvarmi" flag is written as soon as step 3 is granted, even while the
                    // code 4 request is still waiting for an answer. commit() writes
                    // synchronously.
                    SharedPreferences.Editor editorizin=getSharedPreferences("izinvarmi",0).edit();
                    editorizin.putString("izinvarmi","1");
                    editorizin.commit();
                }
                break;
            }
            case 4:{
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                    SharedPreferences.Editor editorizin=getSharedPreferences("izinvarmi",0).edit();
                    editorizin.putString("izinvarmi","1");
                    editorizin.commit();
                }
                break;
            }

        }
    }



    @Override
    public void onRewardedVideoAdLoaded() {
        // The waiting dialog is closed first. The ad is shown only if it still reports loaded, so
        // a load callback without a ready ad just closes the dialog.
        mdPick.dismiss();

        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {


       // Toggles the super-like on the item at posForBegeni, which must already point at a valid
       // row when the reward arrives. "0" means not yet super-liked, so this branch adds one and
       // any other value removes one.
       if(dataArray.get(posForBegeni).getIsSuperLike().equals("0")){
            // Order matters: an item marked as a quote ("1") is sent as a quote even if it is also
            // a repoem. Only after that is repoem state "2" checked, and it sends the repoem id
            // instead.
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            }else{
                sendSuperLike();
            }

            // The row is replaced with a new object rather than changed in place. Every field must
            // be copied here and in the other branch, or that field falls back to the default of a
            // new KayitlarDataY.
            prepare_data=new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            // The count is kept as a string. "4" becomes "5". A value that is not a number throws
            // NumberFormatException and the row is left unchanged.
            int superlikeint=Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount())+1;
            yeniSayi=superlikeint+"";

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

            // These two are set explicitly rather than copied, and they are the only fields that
            // differ from the old row.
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




            // The row is swapped and the shared adapter refreshes at once, before any
            // sendSuperLike request has answered.
            dataArray.set(posForBegeni,prepare_data);
            adapter.notifyDataSetChanged();
        }else{
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            }else{
                sendSuperLike();
            }

            prepare_data=new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            // Removing never goes below zero: "3" becomes "2", and "0" stays "0".
            int superlikeint=Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
            if(superlikeint==0){
                yeniSayi=superlikeint+"";
            }else{
                superlikeint=superlikeint-1;
                yeniSayi=superlikeint+"";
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

            dataArray.set(posForBegeni,prepare_data);
            adapter.notifyDataSetChanged();
        }

    }



    /**
     * Renders the text onto the share image, stores it in the media library, and sends it only to
     * the first installed app whose package starts with the given prefix. If no app matches, a
     * toast is shown instead of opening a chooser.
     */
    private void shareFace(String siir,String poet,String kisiid){
        String writing=siir+"\n\n"+poet;

        Bitmap bitmapLogo=drawTextToBitmap(this,R.drawable.sharepoemia,writing);
        // insertImage returns the new item's content URI as a string, which is parsed here so it
        // can be attached as EXTRA_STREAM.
        Uri uri =  Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmapLogo, "title", null));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        boolean found=false;
        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        for (ResolveInfo info : resInfo) {
            // The package name is lowercased before comparing, so the prefix check is
            // case-insensitive.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                share.setPackage(info.activityInfo.packageName);
                found=true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.facenotins).toString());
        }
        else{
            startActivity(share);
        }
    }

    /**
     * Draws mText centred on a copy of the drawable and returns the copy, leaving the decoded
     * resource untouched.
     */
    public Bitmap drawTextToBitmap(Context context, int resourceId,String mText) {
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
        Bitmap.Config bitmapConfig = bitmap.getConfig();

        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        int margin=16;
        // The 16dp margin is split between both sides. At density 3 on a 1080px image, xmar is 48,
        // textWidth is 1032 and x is 24.
        float xmar=margin*scale;
        int textWidth=canvas.getWidth()-(int)(xmar);
        // Lines wrap at textWidth and are centred within it. Line spacing uses a multiplier of 1.0
        // with no extra space.
        StaticLayout mTextLayout = new StaticLayout(mText, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int bodyHeight=mTextLayout.getHeight();

        // Integer division happens before the float conversion, so an odd leftover pixel is
        // dropped. A text block taller than the image gives a negative y, and both top and bottom
        // are clipped.
        float x=(bitmap.getWidth()-textWidth)/2;
        float y=(bitmap.getHeight()-bodyHeight)/2;

        // Translating moves the layout's origin to (x, y). restore() undoes the translation so
        // later drawing on this canvas is not offset.
        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);
        canvas.restore();
        return bitmap;

    }


    /**
     * Same flow as shareFace but with a different package prefix. When no app matches, it shows
     * the twitternoi toast.
     */
    private void shareinstagram(String siir,String poet,String kisiid){
        String writing=siir+"\n\n"+poet;

        Bitmap bitmapLogo=drawTextToBitmap(this,R.drawable.sharepoemia,writing);
        Uri uri =  Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmapLogo, "title", null));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        boolean found=false;
        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                share.setPackage(info.activityInfo.packageName);
                found=true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else{
            startActivity(share);
        }
    }

    /**
     * Same flow as shareFace but with a different package prefix. When no app matches, it shows
     * the twitternoi toast.
     */
    private void shareTwitter(String siir,String poet,String kisiid){
        String writing=siir+"\n\n"+poet;

        Bitmap bitmapLogo=drawTextToBitmap(this,R.drawable.sharepoemia,writing);
        Uri uri =  Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmapLogo, "title", null));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        boolean found=false;
        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                share.setPackage(info.activityInfo.packageName);
                found=true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else{
            startActivity(share);
        }
    }

}
