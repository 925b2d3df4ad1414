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
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.List;

/**
 * This activity lists KayitlarDataY rows and offers sharing of a rendered text image. A super-like
 * on a row is applied only after a rewarded video ad pays out.
 */
public class ProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private static KayitlarYForAdapter adapter;
    ArrayList<KayitlarDataY> dataArray;
    private MaterialDialog mdPick;
    private RewardedVideoAd mRewardedVideoAd;
    private String yeniSayi;
    private int posForBegeni;
    KayitlarDataY prepare_data;


    /**
     * This builds an image of the title and text, stores it in the device media store, and sends
     * it only to the Facebook app. If no matching app is found, a toast is shown instead.
     */
    private void shareFace(String title, String Aciklama, String url) {

        Bitmap bitmaps = drawTextToBitmap(ProfilPopular.this, R.drawable.sharepoemia, title + "\n\n" + Aciklama);
        // Each share inserts a new image into the shared media store, so repeated shares add
        // repeated gallery entries.
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, "title", null);
        Uri bitmapUri = Uri.parse(bitmapPath);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/png");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, bitmapUri);

        PackageManager packManager = getPackageManager();
        // Only apps that accept an image/png ACTION_SEND are listed here, so the package check
        // below is made against those candidates alone.
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(sharingIntent, 0);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            // The match is a lower-cased prefix test on the package name, and the first match
            // wins.
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                // Setting the package sends the intent straight to that app instead of showing the
                // system chooser.
                sharingIntent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(sharingIntent);
        } else {
            displayToast(getText(R.string.facenotins).toString());
        }
    }


    /**
     * This draws gText in white with a black shadow, wrapped and centred on a copy of the drawable
     * gResId, and returns that copy.
     */
    public Bitmap drawTextToBitmap(Context gContext, int gResId, String gText) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);

        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // text size in pixels
        textPaint.setTextSize((int) (18 * scale));

        // text shadow
        textPaint.setShadowLayer(1f, 0f, 1f, Color.BLACK);
        // The layout width leaves a margin of 8 dp on each side, and StaticLayout wraps and
        // centres lines within it.
        int width = canvas.getWidth() - (int) (16 * scale);
        StaticLayout mTextLayout = new StaticLayout(gText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int height = mTextLayout.getHeight();

        // Both operands are ints, so the halving truncates before the float conversion. With
        // density 2.0 the layout is 32 px narrower than the bitmap, which gives x = 16.
        float x = (bitmap.getWidth() - width) / 2;
        // Text taller than the bitmap gives a negative y, so the block stays centred and is cut
        // off at the top and bottom.
        float y = (bitmap.getHeight() - height) / 2;

        // Save and restore wrap the translate so the offset applies only to drawing the layout.
        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);
        canvas.restore();
        return bitmap;
    }

    /**
     * This follows the same steps as shareFace, but the target is the Instagram package.
     */
    private void shareinstagram(String title, String Aciklama, String url) {

        Bitmap bitmaps = drawTextToBitmap(ProfilPopular.this, R.drawable.sharepoemia, title + "\n\n" + Aciklama);
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, "title", null);
        Uri bitmapUri = Uri.parse(bitmapPath);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/png");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, bitmapUri);

        PackageManager packManager = getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(sharingIntent, 0);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                sharingIntent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(sharingIntent);
        } else {
            displayToast(getText(R.string.twitternoi).toString());
        }
    }

    /**
     * This follows the same steps as shareFace, but the target is the Twitter package.
     */
    private void shareTwitter(String title, String Aciklama, String url) {

        Bitmap bitmaps = drawTextToBitmap(ProfilPopular.this, R.drawable.sharepoemia, title + "\n\n" + Aciklama);
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, "title", null);
        Uri bitmapUri = Uri.parse(bitmapPath);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/png");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, bitmapUri);

        PackageManager packManager = getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(sharingIntent, 0);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                sharingIntent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(sharingIntent);
        } else {
            displayToast(getText(R.string.twitternoi).toString());
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The dialog is dismissed before showing the ad, so mdPick must already exist when this
        // callback arrives. The ad is shown only if the SDK reports it as loaded.
        mdPick.dismiss();
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The branch is a toggle. "0" adds one to the super-like count and marks the row "1", and
        // "1" takes one away and marks it "0". For example, count "5" with flag "0" becomes "6"
        // with flag "1".
        if (dataArray.get(posForBegeni).getIsSuperLike().equals("0")) {
            // Dispatch order matters here. A row with siirsoz "1" goes to sendSuperLikeSoz even if
            // its repoemstate is "2". Only the remaining rows are checked for the repoem case.
            if (dataArray.get(posForBegeni).getSiirsoz().equals("1")) {
                sendSuperLikeSoz();
            } else if (dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }
            // The row is rebuilt as a new KayitlarDataY rather than edited, so every field has to
            // be copied by hand. A field added to KayitlarDataY needs a line in both branches, or
            // it is dropped from the row after a toggle.
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            // The stored count must be a plain decimal integer string, or parseInt throws and the
            // row is not updated.
            int currentLike = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
            int newLike = currentLike + 1;
            yeniSayi = "" + newLike;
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
            // Replacing the entry at posForBegeni and then notifying the adapter is what redraws
            // the row. posForBegeni must still point at the same item when the reward arrives.
            dataArray.set(posForBegeni, prepare_data);
            adapter.notifyDataSetChanged();
        } else {
            if (dataArray.get(posForBegeni).getSiirsoz().equals("1")) {
                sendSuperLikeSoz();
            } else if (dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            int currentLike = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
            // The count never goes below zero: "0" stays "0", and "3" becomes "2".
            if (currentLike == 0) {
                yeniSayi = currentLike + "";
            } else {
                int newLike = currentLike - 1;
                yeniSayi = "" + newLike;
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
            dataArray.set(posForBegeni, prepare_data);
            adapter.notifyDataSetChanged();
        }

    }


}
