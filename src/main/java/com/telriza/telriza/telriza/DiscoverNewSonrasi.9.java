package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows items discovered after the first screen, plays their recordings and handles super-likes
 * granted through rewarded video ads.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private static DiscoverNewForAdapter adapter;
    ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
    private boolean isplaying = false;
    private MediaPlayer mPlayer = null;
    private static String mFileName;
    private MaterialDialog mdPick;
    private String yeniSayi;
    DiscoverNewSonrasiData prepare_data_kayitlar;
    private int posForBegeni;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    public void onRewardedVideoAdLoaded() {

        // mdPick must already be created when the load callback fires, because it is dismissed
        // before the ad is shown.
        mdPick.dismiss();

        // The ad is shown only when it reports loaded; otherwise the dialog is gone and nothing is
        // shown.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Toggles the super-like on the row at posForBegeni, so posForBegeni must be set before
        // the ad is shown. Entries with isSuperLike "0" send a super-like and gain one; any other
        // value sends again and loses one.
        if (dataArrayKayitlar.get(posForBegeni).getIsSuperLike().equals("0")) {
            // The siirsoz check comes first, so an entry with siirsoz "1" never takes the repoem
            // path, even when repoemstate is "2".
            if (dataArrayKayitlar.get(posForBegeni).getSiirsoz().equals("1")) {
                sendSuperLikeSoz();
            } else if (dataArrayKayitlar.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArrayKayitlar.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }

            prepare_data_kayitlar = new DiscoverNewSonrasiData();

            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
            //superlike count
            String superlikecount = dataArrayKayitlar.get(posForBegeni).getSuperLikeCount();
            // Throws NumberFormatException if the stored count is not a plain integer. For
            // example, "4" becomes "5".
            int son_alti = Integer.parseInt(superlikecount);
            son_alti = son_alti + 1;
            yeniSayi = Integer.toString(son_alti);

            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForBegeni).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForBegeni).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
            prepare_data_kayitlar.setSuperLikeCount(yeniSayi);
            // Marks the row as super-liked so the next reward on the same row takes the removal
            // branch.
            prepare_data_kayitlar.setIsSuperLike("1");
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

            // The row is replaced by a fresh copy rather than edited in place. Any field added to
            // DiscoverNewSonrasiData must be copied here and in the removal branch, or it falls
            // back to its default on the updated row.
            dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
            // adapter is static, so this refreshes whichever adapter was last assigned, shared by
            // every instance of this activity.
            adapter.notifyDataSetChanged();
        } else {

            if (dataArrayKayitlar.get(posForBegeni).getSiirsoz().equals("1")) {
                sendSuperLikeSoz();
            } else if (dataArrayKayitlar.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArrayKayitlar.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }

            prepare_data_kayitlar = new DiscoverNewSonrasiData();

            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
            //superlike kaldirma
            String superlikecount = dataArrayKayitlar.get(posForBegeni).getSuperLikeCount();
            int son_alti = Integer.parseInt(superlikecount);

            // The count is clamped so it never goes below zero. "0" stays "0", while "3" becomes
            // "2".
            if (son_alti == 0) {
                yeniSayi = Integer.toString(son_alti);
            } else {
                son_alti = son_alti - 1;
                yeniSayi = Integer.toString(son_alti);
            }

            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForBegeni).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForBegeni).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
            prepare_data_kayitlar.setSuperLikeCount(yeniSayi);
            prepare_data_kayitlar.setIsSuperLike("0");
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

            dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Only valid after startPlaying, since mPlayer is null before that and after each stop. The
     * player is released before the reference is cleared so the native resources are freed.
     */
    private void stopPlaying() {

        isplaying = false;
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * mFileName is static and shared across instances. prepare() is synchronous and blocks the
     * calling thread until the source is ready.
     */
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

    /**
     * Returns a mutable copy of the drawable resource with gText drawn in white, wrapped and
     * centred both ways.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                          int gResId,
                                          String gText) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        // decodeResource returns null when the resource can't be decoded, so gResId must name a
        // bitmap resource.
        Bitmap bitmap =
                BitmapFactory.decodeResource(resources, gResId);

        android.graphics.Bitmap.Config bitmapConfig =
                bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint =new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        int textWidth = canvas.getWidth() - (int)(16 * scale);
        // Uses a spacing multiplier of 1.0, no extra spacing and no font padding, so the layout
        // height is just the sum of the line heights.
        StaticLayout textLayout = new StaticLayout(gText,paint,textWidth, Layout.Alignment.ALIGN_CENTER,1.0f,
                0.0f,
                false);
        int textHeight = textLayout.getHeight();

        // The subtraction and halving use int arithmetic before the float conversion, so an odd
        // gap of 7 px gives an offset of 3.
        float x = (bitmap.getWidth() - textWidth)/2;
        // If the wrapped text is taller than the bitmap, y goes negative and the top and bottom
        // lines are cut off.
        float y = (bitmap.getHeight() - textHeight)/2;

        // Translating moves the layout origin to (x, y), and restore undoes it so later drawing on
        // this canvas is unaffected.
        canvas.save();
        canvas.translate(x, y);
        textLayout.draw(canvas);
        canvas.restore();

        return bitmap;
    }

}
