/*
 * Keeps a list of KayitlarDataY rows shown through a static adapter, and ties them to rewarded and
 * interstitial ads, listening reports, audio playback and image sharing. The two rewarded-ad
 * loaders record in hangiOdullu which request is in flight. When a load fails for anything but a
 * plain video request, the failure callback shows an interstitial and toggles the super like of
 * the row at posForBegeni. It does this by rebuilding that row and refreshing the adapter. The
 * sharing methods draw the title and poem onto a bundled drawable with drawTextToBitmap, store it
 * in MediaStore, and send it to one matching app or show a toast.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    /**
     * Interstitial created fresh on each rewarded-ad failure that falls through to the super-like
     * path, so a previous instance is simply replaced.
     */
    private InterstitialAd gecisReklam;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set by loadRewardedVideoAd to "video" and by loadRewardedVideoAdSuperLike to "superlike"
     * before loading. The failure callback reads it to choose between doing nothing extra and the
     * interstitial plus super-like toggle.
     */
    private String hangiOdullu="";
    /**
     * Index into dataArray of the row whose super like the failure callback toggles. It must point
     * at a valid row before a super-like rewarded ad is requested, or dataArray.get throws.
     */
    private int posForBegeni;
    private boolean isplaying=false;
    private MediaPlayer mPlayer = null;
    /**
     * Scratch holder for the recomputed super-like count as a decimal string; it is reset and
     * rewritten on every toggle.
     */
    private String yeniSayi;
    /**
     * Gate for showing a loaded interstitial: onAdLoaded shows it only while this equals "0".
     */
    private String adControl="0";
    /**
     * Dialog dismissed as soon as a rewarded ad fails to load, so it must already be assigned when
     * that callback can fire.
     */
    private MaterialDialog mdPick;

    /**
     * Rewarded-ad load failure handler. It always dismisses mdPick. Unless the failed request was
     * the plain video one, it starts an interstitial and flips the super-like state of the row at
     * posForBegeni locally.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        mdPick.dismiss();
        // Without a rewarded video, show an interstitial instead and still toggle the super like
        if(hangiOdullu!=null && !hangiOdullu.equals("video")) {

            // Built against this activity; the unit id is a configuration string passed straight
            // to the ad SDK.
            gecisReklam=new InterstitialAd(this);

            gecisReklam.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest =new AdRequest.Builder().build();

            gecisReklam.loadAd(adRequest);

            // The listener only reacts to a successful load; closing the ad needs no follow-up, so
            // onAdClosed is empty.
            gecisReklam.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    // Showing is skipped when adControl is null or anything other than "0", and
                    // also when the SDK reports no loaded ad.
                    if (adControl!=null) {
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


                // isSuperLike "0" means the row is not yet super-liked, so this branch adds one;
                // the else branch removes one. The server call is picked by row kind in the same
                // order in both branches: siirsoz "1" first, then repoemstate "2" with the repoem
                // id, otherwise the plain poem call.
                if (dataArray.get(posForBegeni).getIsSuperLike().equals("0")){

                    if(dataArray.get(posForBegeni).getSiirsoz().equals("1")) {

                        sendSuperLikeSoz();
                    }else {

                        if (dataArray.get(posForBegeni).getRepoemstate().equals("2")){

                            sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
                        }else {

                            sendSuperLike();
                        }
                    }

                    // The row is replaced by a new object instead of being mutated. Every field is
                    // copied from the current row, and only the super-like count and flag change,
                    // so any field added to KayitlarDataY must also be copied here and in the else
                    // branch, or it is lost on toggle.
                    prepare_data=new KayitlarDataY();

                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());

                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());

                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());

                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());

                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                    yeniSayi="";
                    // The stored count must be a decimal integer string, since Integer.parseInt
                    // throws otherwise. For example, "5" becomes "6" here.
                    int sayi =  Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
                    int yaklasiksayi = sayi+1;


                    yeniSayi = ""+yaklasiksayi;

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
                    // Marks the row as super-liked so that the next toggle on this position takes
                    // the decrement branch.
                    prepare_data.setIsSuperLike("1");
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    // Replacing the element and then notifying the adapter redraws the list with
                    // the new count and flag.
                    dataArray.set(posForBegeni,prepare_data);

                    adapter.notifyDataSetChanged();
                }else {

                    if(dataArray.get(posForBegeni).getSiirsoz().equals("1")) {

                        sendSuperLikeSoz();
                    }else {

                        if (dataArray.get(posForBegeni).getRepoemstate().equals("2")){

                            sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
                        }else {

                            sendSuperLike();
                        }
                    }

                    prepare_data=new KayitlarDataY();

                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());

                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());

                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());

                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());

                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                    yeniSayi="";
                    // The decrement is floored at zero: "5" becomes "4", while "0" stays "0", so
                    // the displayed count never goes negative.
                    int sayi =  Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
                    if (sayi==0){
                        yeniSayi = ""+sayi;
                    }else {
                        int eksiksayi = sayi-1;
                        yeniSayi = ""+eksiksayi;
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
                    // Clears the flag so that the next toggle on this row takes the increment
                    // branch again.
                    prepare_data.setIsSuperLike("0");
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    dataArray.set(posForBegeni,prepare_data);

                    adapter.notifyDataSetChanged();
                }

        }
    }

    /**
     * Path handed to MediaPlayer.setDataSource by startPlaying. It is static, so it is shared by
     * every instance of this activity.
     */
    private static String mFileName;

    KayitlarDataY prepare_data;
    private String usertoken;
    private String kisiid;
    /**
     * Static adapter over dataArray; notifyDataSetChanged is called on it after each in-place row
     * replacement.
     */
    private static KayitlarYForAdapter adapter;
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Releases the current player and drops the reference, so startPlaying can build a new one. It
     * expects mPlayer to be non-null when called.
     */
    private void stopPlaying() {
        isplaying=false;
        mPlayer.release();
        mPlayer = null;
    }
    /**
     * Creates a new player for mFileName and runs setDataSource, a synchronous prepare and start
     * in that order. An IOException from any of these is only logged.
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
     * Reports a listen of record kayitno with a POST through the shared Volley queue. Both
     * listeners are empty, so the outcome and any error are ignored by this class.
     */
    private void dinlemeYolla(final String kayitno){

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://www.app-host.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The form fields are read when Volley builds the request body, so kisiid and
                // usertoken at send time are what get posted, not their values when the request
                // was created.
                Map<String, String> params = new HashMap<>();

                params.put("kisi_id", kisiid);
                params.put("hangi_siir", kayitno);
                params.put("token", usertoken);
                return params;

            }
        };

        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest);
    }

    /**
     * Renders the title, a blank line and the poem onto the share drawable, inserts the image into
     * MediaStore, and restricts the send intent to the first resolver whose package name starts
     * with the given prefix. When none is found it shows a toast and returns without starting
     * anything.
     */
    private void shareFace(String baslik,String siir,String ilkdigerveri){
        Uri imageUri=null;
        Bitmap bm=drawTextToBitmap(this,R.drawable.sharepoemia,baslik+"\n\n"+siir);
        // MediaStore.Images.Media.insertImage saves the bitmap to the shared image store and
        // returns its content URI as a string, which is parsed into the stream extra.
        String pathe= MediaStore.Images.Media.insertImage(getContentResolver(),bm,"title",null);
        imageUri = Uri.parse(pathe);

        Intent share=new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM,imageUri);
        boolean installed=false;
        PackageManager pack=getPackageManager();
        // Only activities that can handle an image/png ACTION_SEND are listed, so a match here can
        // take the image.
        List<ResolveInfo> activityList = pack.queryIntentActivities(share,0);
        for(final ResolveInfo app : activityList)
        {
            if(app.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana"))
            {

                share.setPackage(app.activityInfo.packageName);
                installed = true;
                break;
            }
        }
        // When no resolver matched, a toast replaces the share and the image stays in MediaStore.
        if(installed==false)
        {
            displayToast(getText(R.string.facenotins).toString());


            return;
        }

        startActivity(share);
    }

    /**
     * Draws gText in white, with a one-pixel black shadow, centred on a mutable copy of resource
     * gResId, and returns that copy. Lines wrap to the bitmap width minus 16dp.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                   int gResId,
                                   String gText) {
        Resources resources = gContext.getResources();
        // Density converts dp to pixels. For example, at density 2.0 the text size is 36px and the
        // side margin total is 32px.
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap =
                BitmapFactory.decodeResource(resources, gResId);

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
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);
        // For a bitmap 1080px wide at density 2.0 the wrap width is 1080 minus 32, which is
        // 1048px.
        int mTextWidth=(int) canvas.getWidth()-(int)(16*scale);

        // draw text to the Canvas center
        StaticLayout mTextLayout = new StaticLayout(gText, paint, mTextWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int mTextHeight=(int)mTextLayout.getHeight();
        // Integer division happens before the float conversion. With 1080 and 1048 the left offset
        // is 16px, which splits the margin evenly.
        float xPosition=(bitmap.getWidth()-mTextWidth)/2;
        // Vertical centring: if the wrapped text is taller than the bitmap this goes negative, and
        // the text overflows the top and bottom edges equally.
        float yPosition=((bitmap.getHeight()-mTextHeight)/2);
        // save and restore bracket the translate, so the canvas origin is back at zero after the
        // layout is drawn.
        canvas.save();
        canvas.translate(xPosition,yPosition);
        mTextLayout.draw(canvas);
        canvas.restore();

        return bitmap;
    }


    /**
     * Same flow as shareFace but limited to resolvers whose package name starts with the Instagram
     * prefix. It shows its toast resource when none is installed.
     */
    private void shareinstagram(String baslik,String siir,String ilkdigerveri){
        Uri imageUri=null;
        Bitmap bm=drawTextToBitmap(this,R.drawable.sharepoemia,baslik+"\n\n"+siir);
        String pathe= MediaStore.Images.Media.insertImage(getContentResolver(),bm,"title",null);
        imageUri = Uri.parse(pathe);

        Intent share=new Intent(Intent.ACTION_SEND);

        share.setType("image/png");

        share.putExtra(Intent.EXTRA_STREAM,imageUri);

        boolean installed=false;
        PackageManager pack=getPackageManager();
        List<ResolveInfo> activityList = pack.queryIntentActivities(share,0);
        for(final ResolveInfo app : activityList)
        {
            if(app.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android"))
            {

                share.setPackage(app.activityInfo.packageName);
                installed = true;
                break;
            }
        }
        if(installed==false)
        {
            displayToast(getText(R.string.twitternoi).toString());

            return;
        }

        startActivity(share);
    }
    /**
     * Same flow as shareFace but limited to resolvers whose package name starts with the Twitter
     * prefix. It shows its toast resource when none is installed.
     */
    private void shareTwitter(String baslik,String siir,String ilkdigerveri){
        Uri imageUri=null;
        Bitmap bm=drawTextToBitmap(this,R.drawable.sharepoemia,baslik+"\n\n"+siir);
        String pathe= MediaStore.Images.Media.insertImage(getContentResolver(),bm,"title",null);
        imageUri = Uri.parse(pathe);

        Intent share=new Intent(Intent.ACTION_SEND);

        share.setType("image/png");

        share.putExtra(Intent.EXTRA_STREAM,imageUri);

        boolean installed=false;
        PackageManager pack=getPackageManager();
        List<ResolveInfo> activityList = pack.queryIntentActivities(share,0);
        for(final ResolveInfo app : activityList)
        {
            if(app.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android"))
            {

                share.setPackage(app.activityInfo.packageName);
                installed = true;
                break;
            }
        }
        if(installed==false)
        {
            displayToast(getText(R.string.twitternoi).toString());

            return;
        }

        startActivity(share);
    }
    /**
     * Returns false for null or empty input, which TextUtils.isEmpty treats alike. Otherwise the
     * whole sequence must match the platform email pattern, not just part of it.
     */
    private boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    /**
     * Returns true as soon as any one of the listed package names is installed, checking them in
     * order. It returns false only when none exist.
     */
    private boolean checkLuckyPatcher(){
        if (packageExists("com.dimonvideo.luckypatcher")){
            return true;
        }else if (packageExists("com.chelpus.lackypatch")){
            return true;
        }
        else if (packageExists("com.android.vending.billing.InAppBillingService.LACK")){
            return true;
        }
        else if (packageExists("com.android.vending.billing.InAppBillingService.CLON")){
            return true;
        }
        else if (packageExists("com.android.vending.billing.InAppBillingService.CRAC")){
            return true;
        }

        return false;
    }
    /**
     * getApplicationInfo throws when the package is not installed. Every exception is caught and
     * reported as absent, so this never throws.
     */
    private boolean packageExists(String targetPackage){
        ApplicationInfo info;
        try {
            info=getPackageManager().getApplicationInfo(targetPackage,0);
        } catch (Exception e) {
            return false;
        }
        return info != null;
    }
    /**
     * hangiOdullu is set before loadAd, so a failure callback for this request sees "video" and
     * skips the interstitial and super-like fallback.
     */
    private void loadRewardedVideoAd() {
        hangiOdullu="video";
            mRewardedVideoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID", new AdRequest.Builder().build());

    }
    /**
     * Marks the request as a super-like one before loading. If this load fails, the failure
     * callback toggles the row at posForBegeni, so that index must already be set.
     */
    private void loadRewardedVideoAdSuperLike() {
        hangiOdullu="superlike";
            mRewardedVideoAd.loadAd("YOUR_SUPERLIKE_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
    }
}
