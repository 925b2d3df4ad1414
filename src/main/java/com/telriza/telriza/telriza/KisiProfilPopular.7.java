package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.List;

public class KisiProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener,RewardedVideoAdListener {

    /**
     * Static, so all instances share one adapter. onRewarded and onEnter both refresh the list
     * through it after replacing a row.
     */
    private static KayitlarYForAdapter adapter;
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Static, so the debounce window is shared by every instance of this activity and by any other
     * class that reads or writes it.
     */
    public static long lastClickTime = 0;
    KayitlarDataY prepare_data;

    /**
     * Reset to "0" in onEnter whenever a recorded video is stopped.
     */
    private String preventDublicateVideoPlay = "0" ;
    /** Position of the item whose video is playing; 500 means none. */
    private int posForVideoStop = 500;

    //reklam reward
    private int posForBegeni;
    /**
     * Holds the last computed super-like count as a string. It is set before the copy in
     * onRewarded reads it.
     */
    private String yeniSayi;
    /**
     * Runs when the rewarded ad pays out, acting on the row at posForBegeni, which must be a valid
     * index into dataArray. The same request goes out in both branches. Only the local count and
     * the IsSuperLike flag differ: a row not yet super-liked gets count plus one and "1", and a
     * super-liked row gets count minus one and "0".
     */
    @Override
    public void onRewarded(RewardItem reward) {
        if(dataArray.get(posForBegeni).getIsSuperLike().equals("0")){
            // Siirsoz "1" is checked before Repoemstate "2", so a row matching both is sent
            // through sendSuperLikeSoz.
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }

            prepare_data = new  KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            // Same parse rule as the other branch. Here the count only rises, so "3" becomes "4".
            int yeni = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount()) + 1;
            yeniSayi = ""+ yeni;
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
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("1");
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
            // The row is replaced by a fresh KayitlarDataY that copies every field by hand. Any
            // field added to KayitlarDataY must also be copied here, in the other onRewarded
            // branch and in onEnter. Otherwise it falls back to the new object's default after a
            // super-like or a video stop.
            dataArray.set(posForBegeni, prepare_data);
            adapter.notifyDataSetChanged();

        }else{
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }
            // Same full field copy as the branch above, with the count and flag moved the other
            // way.
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            // The count must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException after the request above has already been sent and before the
            // row is updated.
            int yeni = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
            // The count drops by one but never below zero: "3" becomes "2", and "0" stays "0".
            if(yeni == 0){
                yeniSayi = ""+ yeni;
            }else{
                int c = 1;
                int yeni1 = yeni - c;
                yeniSayi = ""+ yeni1;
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
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("0");
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
            dataArray.set(posForBegeni, prepare_data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders the title and poem onto the share image, saves it to the media store and sends it as
     * image/png only to an activity whose package name starts with the given prefix.
     */
    private void shareFace(String baslik,String siir,String position){

        // The image is saved before the target lookup, so it stays in the media store even when no
        // matching app is found and only the toast is shown.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                drawTextToBitmap(KisiProfilPopular.this, R.drawable.sharepoemia,baslik + "\n\n" +  siir),
                "title",null);
        Uri screenshotUri = Uri.parse(path);

        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("image/png");
        emailIntent1.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);

        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent1, 0);
        Boolean check = false;
        for (final ResolveInfo info : matches) {
            // The package name is lowercased before the prefix test. The first matching activity
            // wins, and setPackage restricts the send intent to that package so no chooser
            // appears.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")){
                emailIntent1.setPackage(info.activityInfo.packageName);
                check = true;
                break;
            }
        }

        // When nothing matches, a toast is shown and no activity is started.
        if(!check){
            displayToast(getText(R.string.facenotins).toString());
        }else{
            startActivity(emailIntent1);
        }
    }

    /**
     * Returns a mutable copy of the drawable with the text drawn white, centered and wrapped. The
     * decoded resource itself is left untouched.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                   int gResId,
                                   String gText) {

        Resources resources = gContext.getResources();
        // The text size and margin are given in dp and converted to pixels through density. At
        // density 2.0 the 18 dp text is 36 px.
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);
        Bitmap.Config bitmapConfig =
                bitmap.getConfig();

        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        int textWidth = canvas.getWidth() - (int)(16 * scale);
        // The text area is the canvas width minus 16 dp, which leaves 8 dp on each side. For a
        // bitmap 1080 px wide at density 3, textWidth is 1032 and x below is 24. StaticLayout
        // wraps the text at that width and centers each line, and the "\n\n" from the callers
        // leaves a blank line between title and poem.
        StaticLayout _textStatic = new StaticLayout(gText,paint,textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f,
                0.0f,false);
        int textHeight = _textStatic.getHeight();
        float x = (bitmap.getWidth() - textWidth)/2;
        // The text is centered vertically. If it is taller than the bitmap, y goes negative and
        // the text is cut off at both top and bottom.
        float y = (bitmap.getHeight() - textHeight)/2;
        // StaticLayout always draws at the canvas origin, so the canvas is shifted to (x, y) and
        // then restored.
        canvas.save();

        canvas.translate(x, y);
        _textStatic.draw(canvas);
        canvas.restore();


        return bitmap;
    }

    /**
     * Same flow as shareFace, with a different package prefix and toast text.
     */
    private void shareinstagram(String baslik,String siir,String position){

        String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                drawTextToBitmap(KisiProfilPopular.this, R.drawable.sharepoemia,baslik + "\n\n" +  siir),
                "title",null);
        Uri screenshotUri = Uri.parse(path);

        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("image/png");
        emailIntent1.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);

        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent1, 0);
        Boolean check = false;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")){
                emailIntent1.setPackage(info.activityInfo.packageName);
                check = true;
                break;
            }
        }

        if(!check){
            displayToast(getText(R.string.twitternoi).toString());

        }else{
            startActivity(emailIntent1);
        }
    }

    /**
     * Same flow as shareFace, with a different package prefix and toast text.
     */
    private void shareTwitter(String baslik,String siir,String position){

        String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                drawTextToBitmap(KisiProfilPopular.this, R.drawable.sharepoemia,baslik + "\n\n" +  siir),
                "title",null);
        Uri screenshotUri = Uri.parse(path);

        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("image/png");
        emailIntent1.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);

        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent1, 0);
        Boolean check = false;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")){
                emailIntent1.setPackage(info.activityInfo.packageName);
                check = true;
                break;
            }
        }

        if(!check){
            displayToast(getText(R.string.twitternoi).toString());

        }else{
            startActivity(emailIntent1);
        }
    }

    /**
     * Called when a list item is entered. Positions above 4 are debounced, and any video recorded
     * as playing is marked stopped before the call returns.
     */
    public void onEnter(int position){

        if(position > 4){
            // Taps on positions above 4 within 1000 ms of the last accepted one are dropped. For
            // example, with the last accepted tap at 5000 ms, a tap at 5800 ms is ignored and one
            // at 6000 ms goes through. Positions 0 to 4 are never dropped and never move
            // lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        /** 500 marks that no video is playing */
        if (posForVideoStop != 500) {

            // Cleared together with the stop, so the next video play starts from "0".
            preventDublicateVideoPlay = "0" ;

            /** Stop the video playing at that position */
            prepare_data = new  KayitlarDataY();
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
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
            // The copy differs from the stored row only in VideoizleniyorMu, which becomes
            // "durdur". Replacing the row and notifying the adapter is what lets the list redraw
            // that item as stopped.
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();

            /** Reset to the default value */
            posForVideoStop = 500;
        }
    }
}
