package com.telriza.telriza.telriza;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List screen for entries. Each tap is dispatched by the view id of the tapped child. It also acts
 * as the rewarded-video listener for the ad button.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    /**
     * Rows are replaced whole on every change, never changed in place.
     */
    ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
    /**
     * static, so this reference is shared by every instance of the activity.
     */
    private static DiscoverNewForAdapter adapter;
    private String kisiid;
    private String kisiisim;
    private String usertoken;
    private boolean isConnected;
    private ProgressBar prog;


    private AnimationSet animation;
    private ListView lvForBegeni;
    private String send_kayitid_for_begenenler_al;
    private String karsitarafidfortoplambegeniartir;

    private int colorFromTheme;
    private int colorFromTheme2;
    /**
     * static and null until set. The stop branches build a File from it.
     */
    private static String mFileName = null;

    /**
     * "1" after the first star given on this screen. It blocks any further star taps until the
     * activity is recreated.
     */
    private String starCheck="0";
    private String yeniSayi;
    public ImageView oval;
    private String siir;
    private String baslik;
    private String gonderilenTip;
    private String etiket;
    private int posForPaylas;
    private String sendBegeniHangiKayit;
    private int posForBegeni;
    private String sikayetKarsi;
    private int tiklananDinlePos;
    private boolean isplaying = false;
    private String nightMode;

    private RewardedVideoAd mRewardedVideoAd;
    private MaterialDialog mdPick;


    private Animation animFadein;
    private ImageView kalp;

    /**
     * "1" while one row is in the video-playing state. The pause branch refuses to start another
     * while it is "1", and the play button, the reader branches and the text branch set it back to
     * "0".
     */
    private String preventDublicateVideoPlay="0";
    /**
     * 500 is a sentinel meaning "no row is currently set to video-playing". Any other value is the
     * index of the row that the pause button put into "izleniyor". Branches that open a
     * full-screen view reset that row to "durdur" and put 500 back.
     */
    private int posForVideoStop=500;

    /**
     * Reset to 0 when the list is reloaded after a repoem.
     */
    private int oldFirstVisibleItem=0;
    private int oldLastVisibleItem=0;
    private Handler mesajlar;
    /**
     * Ends the story polling loop once it is true.
     */
    boolean stop=false;

    /**
     * Scratch object, replaced on each state change before it is put into the list.
     */
    DiscoverNewSonrasiData prepare_data_kayitlar;



    /**
     * Every row action goes through here, keyed on view.getId(). i is the row index, and for the
     * image views l chooses between opening and liking. Row state changes replace the element at i
     * with a full copy and then refresh the adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, final long l) {

        if(view.getId()==R.id.imageViewComment) {
            // commit() writes synchronously, so the value is stored before YorumYap starts.
            // apply() would write it in the background.
            SharedPreferences.Editor editor1 = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
            editor1.putString("nereden", "discoverAna");
            editor1.commit();
            String benimSiirim;
            // getkisifoto is compared with the user's own id, so here it carries the entry
            // author's id. The same value is sent as other_user_id in the repoem request.
            if(dataArrayKayitlar.get(i).getkisifoto().equals(kisiid))
            {
                benimSiirim="1";
            }else
            {
                benimSiirim="0";
            }
            Intent b = new Intent(DiscoverNewSonrasi.this, YorumYap.class);
            b.putExtra("isim", dataArrayKayitlar.get(i).getKisiisim());
            b.putExtra("yorum", dataArrayKayitlar.get(i).getBaslik());
            b.putExtra("kayitid", dataArrayKayitlar.get(i).getHangisiir());
            // The tapped position goes out as a string.
            b.putExtra("scroll", ""+i);
            b.putExtra("gelenbaslik",dataArrayKayitlar.get(i).getTip());
            b.putExtra("konutip",gonderilenTip);
            b.putExtra("benim_siirim_mi",benimSiirim);
            startActivity(b);
            // This screen is finished after starting YorumYap, so Back does not return to it.
            finish();

        }else if(view.getId()==R.id.imageViewSuperLike3)
        {
            // The list dialog opens only when the count is not "0". A tap on a zero count does
            // nothing.
            if(!dataArrayKayitlar.get(i).getSuperLikeCount().equals("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni = (ListView) v.findViewById(R.id.lvforbegeni);
                // The loader takes no arguments, so the entry id, list view and progress bar are
                // put into fields before superLikesAl() runs.
                send_kayitid_for_begenenler_al = dataArrayKayitlar.get(i).getHangisiir();
                prog = (ProgressBar) v.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                superLikesAl();

                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.setView(v);
                AlertDialog alert = builder.create();


                alert.show();
                // Night-mode styling is applied after show(), because getWindow() and getButton()
                // only give usable views once the dialog exists on screen. The background comes
                // from the theme's alertbackground attribute.
                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    nbutton.setTextColor(Color.WHITE);
                }
            }
        }else if(view.getId()==R.id.gif_degistir_btn)
        {
            mdPick =  new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();

            // A new rewarded ad instance is loaded on each tap, with this activity as listener.
            // The spinner above stays until the listener dismisses mdPick.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(DiscoverNewSonrasi.this);
            mRewardedVideoAd.setRewardedVideoAdListener(DiscoverNewSonrasi.this);
            loadRewardedVideoAdSuperLike();


            // The row is kept in fields because the rewarded-ad callbacks carry no row index.
            sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
            posForBegeni=i;
            karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();


        }else if(view.getId()==R.id.textViewKisiAdlari)
        {
            // Written with commit() before the profile activity starts, so the new screen can read
            // it at once.
            SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
            editor.putString("profilgecis", "discoverNew");
            editor.commit();
            Intent intent = new Intent(DiscoverNewSonrasi.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id", dataArrayKayitlar.get(i).getLabeluserid());
            intent.putExtra("kisi_isim", dataArrayKayitlar.get(i).getLabeluser());
            intent.putExtra("etiket", etiket);
            startActivity(intent);
            // Finished after starting the profile, so it leaves the back stack.
            finish();
        }else if(view.getId()==R.id.facebook_ss)
        {
            // Storage permission is needed because the image is written to MediaStore before
            // sharing. Without it, only the request is made and the tap must be repeated.
            if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }else {
                mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                // The image path uses the entry id twice, as folder and file name.
                Picasso.with(DiscoverNewSonrasi.this).load("https://www.poem-backend.example/telriza/telrizaPhotosWallpaper/"+ dataArrayKayitlar.get(i).getHangisiir()+"/"+ dataArrayKayitlar.get(i).getHangisiir()+ ".jpg").into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The spinner is dismissed only on success. onBitmapFailed leaves it
                        // alone.
                        mdPick.dismiss();

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // insertImage returns the content URI as a string, and that URI is shared
                        // through EXTRA_STREAM.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));


                        PackageManager pm = getPackageManager();
                        boolean appInstalled = false;
                        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, 0);
                        // The first activity whose package starts with the given prefix is used.
                        // The prefix test is on a lower-cased name, so case does not matter.
                        for (ResolveInfo resInfo : resInfos) {
                            String packageName = resInfo.activityInfo.packageName;
                            if (packageName.toLowerCase().startsWith("com.facebook.katana")) {
                                share.setPackage(packageName);
                                appInstalled = true;
                                break;
                            }
                        }
                        // If no matching app handles the intent, only a toast is shown and nothing
                        // is launched.
                        if (!appInstalled) {
                            displayToast(getText(R.string.facenotins).toString());
                        } else {
                            startActivity(share);
                        }
                    }

                    // A failed load does nothing.
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        }else if(view.getId()==R.id.twitter_ss)
        {
            if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }else {
                mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                Picasso.with(DiscoverNewSonrasi.this).load("https://www.poem-backend.example/telriza/telrizaPhotosWallpaper/"+ dataArrayKayitlar.get(i).getHangisiir()+"/"+ dataArrayKayitlar.get(i).getHangisiir()+ ".jpg").into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));


                        PackageManager pm = getPackageManager();
                        boolean appInstalled = false;
                        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, 0);
                        for (ResolveInfo resInfo : resInfos) {
                            String packageName = resInfo.activityInfo.packageName;
                            // Same targeted share as above, with a different package prefix.
                            if (packageName.toLowerCase().startsWith("com.twitter.android")) {
                                share.setPackage(packageName);
                                appInstalled = true;
                                break;
                            }
                        }
                        if (!appInstalled) {
                            displayToast(getText(R.string.twitternoi).toString());
                        } else {
                            startActivity(share);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        }else if(view.getId()==R.id.instagram_ss)
        {
            if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }else {
                mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                Picasso.with(DiscoverNewSonrasi.this).load("https://www.poem-backend.example/telriza/telrizaPhotosWallpaper/"+ dataArrayKayitlar.get(i).getHangisiir()+"/"+ dataArrayKayitlar.get(i).getHangisiir()+ ".jpg").into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));


                        PackageManager pm = getPackageManager();
                        boolean appInstalled = false;
                        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, 0);
                        for (ResolveInfo resInfo : resInfos) {
                            String packageName = resInfo.activityInfo.packageName;
                            // Same targeted share, with a third package prefix.
                            if (packageName.toLowerCase().startsWith("com.instagram.android")) {
                                share.setPackage(packageName);
                                appInstalled = true;
                                break;
                            }
                        }
                        if (!appInstalled) {
                            displayToast(getText(R.string.twitternoi).toString());
                        } else {
                            startActivity(share);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        }else if(view.getId()==R.id.gravatar_pause_button)
        {
            // A row enters the playing state only if no other row has one ("0") and no recording
            // is playing anywhere in the app (MainActivity.ikikeredinleme, a static flag shared
            // across screens). This row's index is then kept so it can be reset later.
            if(preventDublicateVideoPlay.equals("0")&&MainActivity.ikikeredinleme.equals("0")) {
                preventDublicateVideoPlay = "1";
                posForVideoStop = i;
                // Copy of row i with only VideoizleniyorMu changed to "izleniyor". Every other
                // field must be carried over by hand.
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(i).getDinliyorMu());
                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                prepare_data_kayitlar.setVideoizleniyorMu("izleniyor");
                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());

                // Rows are never changed in place. Each state change builds a new
                // DiscoverNewSonrasiData, copies every field and swaps it in. A field added to
                // that class and not copied in every such block comes back at its default after
                // the tap.
                dataArrayKayitlar.set(i, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();
            }
        }else if(view.getId()==R.id.gravatar_play_button)
        {
            // Stopping needs no guard: the flag and sentinel are cleared first and the row is
            // marked "durdur" whatever it was before.
            preventDublicateVideoPlay="0";
            posForVideoStop=500;
            // Copy of row i with VideoizleniyorMu set to "durdur". The guards were cleared above,
            // so this row may be started again.
            prepare_data_kayitlar = new DiscoverNewSonrasiData();

            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(i).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
            prepare_data_kayitlar.setVideoizleniyorMu("durdur");
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());
            dataArrayKayitlar.set(i, prepare_data_kayitlar);
            adapter.notifyDataSetChanged();
        } else if(view.getId()==R.id.textPaylas)
        {
            if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.share_new, null);
                TextView dahasonra = (TextView) v.findViewById(R.id.textView29);

                ImageView imageViewFacebook = (ImageView) v.findViewById(R.id.imageView93);

                ImageView imageViewTweet = (ImageView) v.findViewById(R.id.imageView95);

                ImageView imageViewInstagram = (ImageView) v.findViewById(R.id.imageView94);

                // Each share listener reads row i when it is clicked, not when the dialog is
                // built.
                dahasonra.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArrayKayitlar.get(i).getBaslik();
                        String paylasSiir = dataArrayKayitlar.get(i).getSiir();
                        String paylasIsim = dataArrayKayitlar.get(i).getKisiisim();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        // Plain-text share: title, text and author, separated by blank lines,
                        // followed by the store link.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, paylasBaslik + "\n\n" + paylasSiir + "\n\n" + getText(R.string.sair).toString() + ": " + paylasIsim + "\n" + "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        startActivity(Intent.createChooser(sendIntent, "Share"));
                    }
                });

                imageViewFacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String paylasBaslik = dataArrayKayitlar.get(i).getBaslik();
                        String paylasSiir = dataArrayKayitlar.get(i).getSiir();
                        String paylasIsim = dataArrayKayitlar.get(i).getKisiisim();
                        shareFace(paylasBaslik, paylasSiir, paylasIsim);
                    }
                });

                imageViewTweet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String paylasBaslik = dataArrayKayitlar.get(i).getBaslik();
                        String paylasSiir = dataArrayKayitlar.get(i).getSiir();
                        String paylasIsim = dataArrayKayitlar.get(i).getKisiisim();
                        shareTwitter(paylasBaslik, paylasSiir, paylasIsim);
                    }
                });

                imageViewInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String paylasBaslik = dataArrayKayitlar.get(i).getBaslik();
                        String paylasSiir = dataArrayKayitlar.get(i).getSiir();
                        String paylasIsim = dataArrayKayitlar.get(i).getKisiisim();
                        shareinstagram(paylasBaslik, paylasSiir, paylasIsim);
                    }
                });

                builder.setView(v);
                AlertDialog alert = builder.create();
                alert.show();
            }

        }else if(view.getId()==R.id.textViewStar)
        {
            // Starring is refused on the user's own entry and after any star in this activity
            // instance. starCheck is never set back to "0" here, so one star per screen visit.
            if(dataArrayKayitlar.get(i).getkisifoto().equals(kisiid)||starCheck.equals("1"))
            {

            }else
            {
                starCheck="1";
                sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();


                // The request and the count change happen only if the row is not starred yet. If
                // it already is, starCheck is still set to "1" and nothing else happens.
                if(dataArrayKayitlar.get(i).getIsStared().equals("0"))
                {
                    sendStar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View v = inflater.inflate(R.layout.alert_yarisma_pcoin, null);

                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.setView(v);
                    AlertDialog alert = builder.create();
                    alert.show();
                    if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = getTheme();
                        theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button nobutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.WHITE);
                        nobutton.setTextColor(Color.WHITE);
                    }

                    // Copy of row i with Pstar raised by one and IsStared set to "1". The other
                    // fields keep their values.
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                    // getPstar must parse as an integer. For example, "4" becomes "5", which is
                    // stored with IsStared set to "1".
                    Integer yeniStarSayisi=Integer.parseInt(dataArrayKayitlar.get(i).getPstar())+1;
                    yeniSayi=""+yeniStarSayisi;
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(i).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                    prepare_data_kayitlar.setPstar(yeniSayi);
                    prepare_data_kayitlar.setIsStared("1");
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());


                    dataArrayKayitlar.set(i, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                }
            }
        } else if(view.getId()==R.id.textSes) {

            // Audio cannot start while a row is in the video-playing state. In that case nothing
            // happens, and the tap is silently ignored.
            if (preventDublicateVideoPlay.equals("0")) {
                Connected();
                if (isConnected) {
                // Up to API 22 (LOLLIPOP_MR1) storage permission is granted at install time, so no
                // runtime check is made. From API 23 the else branch asks for
                // WRITE_EXTERNAL_STORAGE before the recording is downloaded.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

                    TextView pausetim = (TextView) view.findViewById(R.id.textSes);
                    // The button label is the playback state. "dinle" means idle and "durdurr"
                    // means playing. A new start is allowed only while no recording is playing
                    // app-wide. A stop tap always passes, because its label is not "dinle".
                    if (MainActivity.ikikeredinleme.equals("0")||!pausetim.getText().toString().equals(getText(R.string.dinle).toString())) {

                        if (pausetim.getText().toString().equals(getText(R.string.dinle).toString())) {
                            // The shared flag is raised before the download starts, so a second
                            // row tapped during loading is refused by the check above.
                            MainActivity.ikikeredinleme="1";
                            // getDinleme must hold a decimal integer string, or parseInt throws
                            // NumberFormatException. For example, "7" becomes "8". The new count
                            // is only stored if this user has not been counted before.
                            Integer yeniDinlemeS = Integer.parseInt(dataArrayKayitlar.get(i).getDinleme()) + 1;
                            yeniSayi = "" + yeniDinlemeS;
                            prepare_data_kayitlar = new DiscoverNewSonrasiData();

                            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                            // "yukleniyor" puts the row into the loading state while the recording
                            // downloads. The adapter reads this field to draw the row.
                            prepare_data_kayitlar.setDinliyorMu("yukleniyor");
                            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());

                            // A listen is counted once per user. If Dinledimi is already "1", the
                            // old count is kept and nothing is sent. Otherwise the count goes up,
                            // the row is marked as counted and dinlemeYolla reports it.
                            if (dataArrayKayitlar.get(i).getDinledimi().equals("1")) {
                                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                            } else {

                                prepare_data_kayitlar.setDinleme(yeniSayi);
                                prepare_data_kayitlar.setDinledimi("1");
                                dinlemeYolla(dataArrayKayitlar.get(i).getHangisiir());

                            }
                            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());

                            // The new row object must be in the list before the download starts
                            // and before notifyDataSetChanged, so the loading state is what gets
                            // drawn.
                            dataArrayKayitlar.set(i, prepare_data_kayitlar);

                            // tiklananDinlePos records which row the running download or playback
                            // belongs to, so later state changes can find that row.
                            tiklananDinlePos = i;

                            // The download runs on a new Download task for each start, with the
                            // row's recording path. tiklananDinlePos is set just before it.
                            new DiscoverNewSonrasi.Download(DiscoverNewSonrasi.this, dataArrayKayitlar.get(i).getKayitYolu()).execute();

                            adapter.notifyDataSetChanged();
                        } else if (pausetim.getText().toString().equals(getText(R.string.durdurr).toString())) {
                            prepare_data_kayitlar = new DiscoverNewSonrasiData();

                            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());

                            // "durduruldu" marks the row stopped. Playback is stopped after the
                            // list refresh, and then the shared flag is lowered so another row may
                            // start.
                            prepare_data_kayitlar.setDinliyorMu("durduruldu");
                            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());


                            dataArrayKayitlar.set(i, prepare_data_kayitlar);
                            adapter.notifyDataSetChanged();

                            // Playback is stopped before the flag is released, so a new start
                            // cannot overlap the old one.
                            stopPlaying();

                            tiklananDinlePos = i;
                            MainActivity.ikikeredinleme = "0";
                            // mFileName is static and must already hold a path at this point,
                            // since new File(null) throws NullPointerException. The local file is
                            // removed after each stop, so the next play downloads it again.
                            final File file = new File(mFileName);
                            if (file.exists()) file.delete();
                        }
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        // Request code 3 is shared by every WRITE_EXTERNAL_STORAGE request in this
                        // handler. The tap is not retried by itself, so the user has to tap again
                        // after granting.
                        ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                3);
                    } else {

                        TextView pausetim = (TextView) view.findViewById(R.id.textSes);
                        // Same gate as the pre-API-23 path: a start needs the shared flag at "0",
                        // but a stop is always let through.
                        if (MainActivity.ikikeredinleme.equals("0")||!pausetim.getText().toString().equals(getText(R.string.dinle).toString())) {
                            if (pausetim.getText().toString().equals(getText(R.string.dinle).toString())) {
                                MainActivity.ikikeredinleme="1";
                                Integer yeniDinlemeS = Integer.parseInt(dataArrayKayitlar.get(i).getDinleme()) + 1;
                                yeniSayi = "" + yeniDinlemeS;
                                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                                prepare_data_kayitlar.setDinliyorMu("yukleniyor");
                                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                                prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());
                                // Same once-per-user rule as the pre-API-23 path: only the first
                                // listen increments the count and calls dinlemeYolla.
                                if (dataArrayKayitlar.get(i).getDinledimi().equals("1")) {
                                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                                } else {
                                    prepare_data_kayitlar.setDinleme(yeniSayi);
                                    prepare_data_kayitlar.setDinledimi("1");
                                    dinlemeYolla(dataArrayKayitlar.get(i).getHangisiir());
                                }
                                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());

                                dataArrayKayitlar.set(i, prepare_data_kayitlar);
                                tiklananDinlePos = i;
                                new DiscoverNewSonrasi.Download(DiscoverNewSonrasi.this, dataArrayKayitlar.get(i).getKayitYolu()).execute();

                                adapter.notifyDataSetChanged();
                            } else if (pausetim.getText().toString().equals(getText(R.string.durdurr).toString())) {


                                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());

                                prepare_data_kayitlar.setDinliyorMu("durduruldu");
                                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                                prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());


                                dataArrayKayitlar.set(i, prepare_data_kayitlar);
                                adapter.notifyDataSetChanged();

                                stopPlaying();

                                tiklananDinlePos = i;
                                MainActivity.ikikeredinleme = "0";
                                // Same as the pre-API-23 stop: mFileName must be set, and the
                                // local copy is deleted after stopping.
                                final File file = new File(mFileName);
                                if (file.exists()) file.delete();
                            }
                        }
                    }
                }
                }
            } else {
                displayToast(getText(R.string.noi).toString());
            }

        }else if(view.getId()==R.id.textViewSaat)
        {
                sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();

                // The favourite flag is flipped locally: "0" becomes "1" and anything else becomes
                // "0". The same sender is called in both branches, and Siirsoz "1" picks the soz
                // variant.
                if (dataArrayKayitlar.get(i).getFavori().equals("0")) {
                    if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                    {
                        sendFavoriSoz();
                    }else {
                        sendFavori();
                    }
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                    // posForBegeni was assigned i a few lines up, so reading from either index
                    // gives the same row.
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                    prepare_data_kayitlar.setFavori("1");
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
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

                    // The row is written back at i, the index it was copied from.
                    dataArrayKayitlar.set(i,prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();
                } else {

                    if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                    {
                        sendFavoriSoz();
                    }else {
                        sendFavori();
                    }
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                    prepare_data_kayitlar.setFavori("0");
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
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

                    dataArrayKayitlar.set(i,prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();

                }

        }else if(view.getId() == R.id.imageViewbegeni)
        {
            sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
            posForBegeni=i;
            karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();

            // The request variant is chosen in a fixed order. A siirsoz entry ("1") always uses
            // the soz request, a repoem ("2") uses the repoem request with its id, and anything
            // else uses the plain request. The same send call is made for like and unlike.
            if (dataArrayKayitlar.get(i).getBegendimMi().equals("0")) {  //beg yapmamis
                if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                {
                    sendBegeniSoz();
                }else if(dataArrayKayitlar.get(i).getRepoemstate().equals("2"))
                {
                    String repoemid=dataArrayKayitlar.get(i).getRepoemid();
                    sendBegeniRepoem(repoemid);
                } else {
                    sendBegeni();
                }
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                // Optimistic like: the count is raised locally before the server answers. For
                // example, "12" becomes "13", and BegendimMi flips to "1".
                Integer yeniBegeni = Integer.parseInt(dataArrayKayitlar.get(i).getKalp()) + 1;
                yeniSayi = "" + yeniBegeni;
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                prepare_data_kayitlar.setKalp(yeniSayi);
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                // Local state is set to liked. The server request went out just above.
                prepare_data_kayitlar.setBegendimMi("1");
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
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                dataArrayKayitlar.set(i,prepare_data_kayitlar);

                adapter.notifyDataSetChanged();
            } else {

                if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                {
                    sendBegeniSoz();
                }else if(dataArrayKayitlar.get(i).getRepoemstate().equals("2"))
                {
                    String repoemid=dataArrayKayitlar.get(i).getRepoemid();
                    sendBegeniRepoem(repoemid);
                } else {
                    sendBegeni();
                }
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                Integer cikinca = Integer.parseInt(dataArrayKayitlar.get(i).getKalp());
                // The displayed count never goes below zero. For example, "3" becomes "2" and "0"
                // stays "0". getKalp must hold a decimal integer string.
                if (cikinca == 0) {
                    yeniSayi = "" + cikinca;
                } else {
                    Integer cikinca2 = cikinca - 1;
                    yeniSayi = "" + cikinca2;
                }
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                prepare_data_kayitlar.setKalp(yeniSayi);
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                // Local state is set back to not liked, with the count lowered by one but kept at
                // zero or above.
                prepare_data_kayitlar.setBegendimMi("0");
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
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

                dataArrayKayitlar.set(i,prepare_data_kayitlar);

                adapter.notifyDataSetChanged();

            }
        }else if(view.getId() == R.id.textViewTuy)
        {
            // The tap is passed on to myFancyMethodForTuy together with the row's Tuy value.
            myFancyMethodForTuy(view, dataArrayKayitlar.get(i).getTuy());

        }else if(view.getId() == R.id.imageViewYan)
        {
            // The adapter's id argument picks the action. 0 opens the reader fragment, and any
            // other value toggles the like on this row.
            if(l==0)
            {
                // If a video row is active, it is put back to "durdur" and both guards are cleared
                // before the reader fragment covers the list. A later tap can then start playback
                // again.
                if(posForVideoStop!=500)
                {
                    preventDublicateVideoPlay="0";
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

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
                    dataArrayKayitlar.set(posForVideoStop, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();
                    posForVideoStop=500;
                }
                // The action bar is hidden and the oval made invisible before the reader fragment
                // is added over R.id.ffff.
                getSupportActionBar().hide();
                oval.setVisibility(View.INVISIBLE);
                FragmentTransaction fg = getSupportFragmentManager().beginTransaction();
                SiirOkuFragmentDisNew sofd= new SiirOkuFragmentDisNew();
                Bundle tiklanan=new Bundle();
                tiklanan.putString("baslik",dataArrayKayitlar.get(i).getBaslik());
                tiklanan.putString("fotovarmiyokmu",dataArrayKayitlar.get(i).getSiirYolu());
                tiklanan.putString("siir",dataArrayKayitlar.get(i).getSiir());
                tiklanan.putString("foto",dataArrayKayitlar.get(i).getHangisiir());
                tiklanan.putString("font",dataArrayKayitlar.get(i).getFont());
                tiklanan.putString("renk",dataArrayKayitlar.get(i).getRenk());
                tiklanan.putString("siirg",dataArrayKayitlar.get(i).getSiirgravity());
                tiklanan.putString("baslikg",dataArrayKayitlar.get(i).getBaslikgravity());
                sofd.setArguments(tiklanan);
                // Added, not replaced, so the list stays underneath. Back pops "siir_oku_ana".
                fg.add(R.id.ffff, sofd, "HELLO");
                fg.addToBackStack("siir_oku_ana");
                fg.commit();

            }else
            {
                sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();

                // Request selection follows the same order as imageViewbegeni: soz first, then
                // repoem with its id, then plain.
                if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                {
                    sendBegeniSoz();
                }else if(dataArrayKayitlar.get(i).getRepoemstate().equals("2"))
                {
                    String repoemid=dataArrayKayitlar.get(i).getRepoemid();
                    sendBegeniRepoem(repoemid);
                } else {
                    sendBegeni();
                }

                // The request is sent before this check, so it reads the state from before the
                // tap: "0" means the like is being added, otherwise removed. posForBegeni was set
                // to i just above, so it is the same row.
                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {  //beg yapmamis

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    Integer yeniBegeni=Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp())+1;
                    yeniSayi=""+yeniBegeni;
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("1");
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
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    // kalp is a shared field, so the animation always plays on that one view,
                    // whatever row was tapped. The like uses kalpgibi and the unlike uses
                    // top_bottom.
                    animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    Integer cikinca=Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    if(cikinca==0)
                    {
                        yeniSayi=""+cikinca;
                    }else
                    {
                        Integer cikinca2=cikinca-1;
                        yeniSayi=""+cikinca2;
                    }
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("0");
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
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    // The listener is attached after startAnimation and all its callbacks are
                    // empty, so the end of the animation triggers nothing.
                    animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }

        }else if(view.getId()==R.id.textViewBaslik)
        {
            // Same reset as in the image branch: an active video row is stopped and the sentinel
            // restored before the reader opens.
            if(posForVideoStop!=500)
            {
                preventDublicateVideoPlay="0";
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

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
                dataArrayKayitlar.set(posForVideoStop, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();
                posForVideoStop=500;
            }
            // Same as the image branch, except that the transaction is run at once below.
            getSupportActionBar().hide();
            oval.setVisibility(View.INVISIBLE);
            FragmentTransaction fg = getSupportFragmentManager().beginTransaction();
            SiirOkuFragmentDisNew sofd= new SiirOkuFragmentDisNew();
            Bundle tiklanan=new Bundle();
            tiklanan.putString("baslik",dataArrayKayitlar.get(i).getBaslik());
            tiklanan.putString("fotovarmiyokmu",dataArrayKayitlar.get(i).getSiirYolu());
            tiklanan.putString("siir",dataArrayKayitlar.get(i).getSiir());
            tiklanan.putString("foto",dataArrayKayitlar.get(i).getHangisiir());
            tiklanan.putString("font",dataArrayKayitlar.get(i).getFont());
            tiklanan.putString("renk",dataArrayKayitlar.get(i).getRenk());
            tiklanan.putString("siirg",dataArrayKayitlar.get(i).getSiirgravity());
            tiklanan.putString("baslikg",dataArrayKayitlar.get(i).getBaslikgravity());
            sofd.setArguments(tiklanan);
            fg.add(R.id.ffff, sofd, "HELLO");
            fg.addToBackStack("siir_oku_ana");
            fg.commit();
            // Runs the commit at once instead of on a later main-thread pass. Only this reader
            // path does this.
            getSupportFragmentManager().executePendingTransactions();

        }else if(view.getId()==R.id.textViewSiir)
        {
            // An active video row is reset before either the story fragment or the profile popup
            // takes over.
            if (posForVideoStop != 500) {
                preventDublicateVideoPlay = "0";
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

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
                dataArrayKayitlar.set(posForVideoStop, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();
                posForVideoStop = 500;
            }
            // The story fragment is shown only when the row has a story and it has not been seen
            // yet. In every other case the profile popup is used.
            if(dataArrayKayitlar.get(i).getHikayeCheck().equals("1"))  //oval var
            {
                if (dataArrayKayitlar.get(i).getHikayeGorulduMu().equals("0")) {//gorulmemis
                    if (getSupportActionBar() != null) getSupportActionBar().hide();
                    oval.setVisibility(View.INVISIBLE);
                    FragmentTransaction fragment = getSupportFragmentManager().beginTransaction();
                    FotoFragmentHikayeDiscoverNewGoster fragment2 = new FotoFragmentHikayeDiscoverNewGoster();//ikinci framgent olusturuyoruz

                    Bundle degerler = new Bundle();
                    degerler.putString("user_id",dataArrayKayitlar.get(i).getkisifoto());
                    degerler.putString("username",dataArrayKayitlar.get(i).getKisiisim());
                    // arkmi is "0" for the user's own story and "1" for someone else's.
                    if(kisiid.equals(dataArrayKayitlar.get(i).getkisifoto()))
                    {
                        degerler.putString("arkmi","0");
                    }else
                    {
                        degerler.putString("arkmi","1");
                    }
                    fragment2.setArguments(degerler);
                    fragment.add(R.id.ffff, fragment2, "HELLO");
                    fragment.addToBackStack("my_main_fragment");
                    fragment.commit();

                    // The flag has to be cleared before the poll is posted. Otherwise a value of
                    // true left from an earlier story would stop the loop after its first run.
                    stop = false;

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(i).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                    // The row is marked as seen at once, so the next tap goes to the profile popup
                    // instead.
                    prepare_data_kayitlar.setHikayeGorulduMu("1");
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());


                    dataArrayKayitlar.set(i, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    // A fresh Handler is made for each story tap, bound to the thread running
                    // onItemClick (the UI thread). The runnable below holds the activity through
                    // its inner-class reference for as long as it keeps re-posting.
                    mesajlar = new Handler();
                    final Runnable r = new Runnable() {
                        public void run() {
                            // The story fragment signals through this static flag. The handler
                            // sets it back to "0" at once, so one "1" is handled once even if the
                            // back stack turns out to be empty.
                            if(FotoFragmentHikayeDiscoverNewGoster.pauseProgressForHandler.equals("1"))
                            {
                                FotoFragmentHikayeDiscoverNewGoster.pauseProgressForHandler="0";
                                // The UI is restored and the stack popped only if something is on
                                // the back stack. With a count of 0 the flag is consumed but
                                // nothing else changes, and polling continues.
                                int backcount = getSupportFragmentManager().getBackStackEntryCount();
                                if (backcount > 0) {

                                    // Before popping, the system UI, oval, action bar and status
                                    // bar colours are restored from the afterPoemRead theme
                                    // attributes.
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                    oval.setVisibility(View.VISIBLE);
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = getTheme();
                                    theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                    colorFromTheme = typedValue.data;

                                    TypedValue typedValue2 = new TypedValue();
                                    theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                    colorFromTheme2 = typedValue2.data;

                                    getSupportActionBar().show();
                                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                    // setStatusBarColor exists from API 21. The translucent-status
                                    // flag is cleared and the system-bar flag added, so the colour
                                    // takes effect.
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        Window window = getWindow();
                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        window.setStatusBarColor(colorFromTheme);
                                    }
                                    getSupportFragmentManager().popBackStack();
                                    FotoFragmentHikayeDiscoverNewGoster.pauseProgressForHandler = "0";
                                    stop = true;
                                }
                            }
                            if (!stop) mesajlar.postDelayed(this, 500);
                        }
                    };
                    // The first check runs 500 ms after the fragment is committed, not at once.
                    mesajlar.postDelayed(r, 500);
                }else {

                    // A story that was already seen goes to the profile popup.
                    myFancyMethod(view, dataArrayKayitlar.get(i).getkisifoto(), dataArrayKayitlar.get(i).getKisiisim());

                }
            }else {

                myFancyMethod(view, dataArrayKayitlar.get(i).getkisifoto(), dataArrayKayitlar.get(i).getKisiisim());

            }
        }else if(view.getId()==R.id.imageViewan)
        {
            // As with imageViewYan, an id of 0 opens the photo fragment and any other value
            // toggles the like.
            if(l==0)
            {
                // Unlike the reader branches, this path leaves the action bar and any active video
                // row as they are.
                oval.setVisibility(View.INVISIBLE);
                FragmentTransaction fg = getSupportFragmentManager().beginTransaction();
                FotoFragmentDiscoverSonrasi fg2= new FotoFragmentDiscoverSonrasi();//ikinci framgent olusturuyoruz
                Bundle tiklanan=new Bundle();
                tiklanan.putString("foto",dataArrayKayitlar.get(i).getHangisiir());
                fg2.setArguments(tiklanan);
                fg.add(R.id.ffff, fg2, "HELLO");
                fg.addToBackStack("my_ana_fragment");
                fg.commit();

            }else
            {
                sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();

                if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                {
                    sendBegeniSoz();
                }else if(dataArrayKayitlar.get(i).getRepoemstate().equals("2"))
                {
                    String repoemid=dataArrayKayitlar.get(i).getRepoemid();
                    sendBegeniRepoem(repoemid);
                } else {
                    sendBegeni();
                }

                // Reads the pre-tap like state, since the request was already sent. posForBegeni
                // equals i here.
                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {  //beg yapmamis

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    Integer yeniBegeni=Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp())+1;
                    yeniSayi=""+yeniBegeni;
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("1");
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
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    Integer cikinca=Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    if(cikinca==0)
                    {
                        yeniSayi=""+cikinca;
                    }else
                    {
                        Integer cikinca2=cikinca-1;
                        yeniSayi=""+cikinca2;
                    }
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("0");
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
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }

        }else if (view.getId() == R.id.textPaylas2) {
            // The row index is kept in a field because the dialog's button callbacks run later and
            // read it from there.
            posForPaylas = i;
            // Below API 20 a framework AlertDialog with a report button is shown. From API 20 on,
            // showPopupMenu handles the tap instead.
            if(Build.VERSION.SDK_INT<20) {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v2 = inflater2.inflate(R.layout.alert_three_dot, null);

                builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });
                builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Connected();
                        if (isConnected) {

                            // The entry id is taken from posForPaylas, the field set when the menu
                            // was opened, not from the click argument.
                            sikayetKarsi=dataArrayKayitlar.get(posForPaylas).getHangisiir();

                            // The confirmation toast appears as soon as the request is queued,
                            // before any reply.
                            displayToast(getText(R.string.sikayetkayit).toString());

                            StringRequest request2 = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/sikayetetG.php", new com.android.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                }
                            }, new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringMap = new HashMap<>();
                                    stringMap.put("kisi_id", kisiid);
                                    stringMap.put("karsi_taraf", sikayetKarsi);
                                    stringMap.put("token", usertoken);
                                    return stringMap;
                                }
                            };

                            // Initial timeout 0 ms, one retry, backoff multiplier 1. The response
                            // and error listeners do nothing.
                            request2.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                            MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request2);

                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }

                    }
                });
                builder.setView(v2);
                android.app.AlertDialog alert = builder.create();
                alert.show();
                // The buttons are looked up after show(), because an AlertDialog creates them only
                // when it is shown.
                Button nobutton = alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
                Button nutralbutton = alert.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
                Button pbutton = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);


                // This check repeats the outer SDK_INT < 20 condition, so inside this block the
                // buttons are always set to black.
                if (Build.VERSION.SDK_INT < 20) {
                    pbutton.setTextColor(Color.BLACK);
                    nobutton.setTextColor(Color.BLACK);
                    nutralbutton.setTextColor(Color.BLACK);
                } else {
                    pbutton.setTextColor(Color.WHITE);
                    nobutton.setTextColor(Color.WHITE);
                    nutralbutton.setTextColor(Color.WHITE);
                }
            }else
            {
                showPopupMenu(view);
            }

        }else if (view.getId() == R.id.imageViewBegeniSayisi)
        {
            // The repoem list opens only for a non-zero repoem count.
            if(!dataArrayKayitlar.get(i).getRepoemsayi().equals("0"))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni=(ListView) v.findViewById(R.id.lvforbegeni);
                // Fields are filled before repoemlerAl(), which takes no arguments.
                send_kayitid_for_begenenler_al=dataArrayKayitlar.get(i).getHangisiir();
                prog=(ProgressBar) v.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                repoemlerAl();

                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.setView(v);
                AlertDialog alert=builder.create();


                alert.show();
                // Same night-mode styling, done after show() for the same reason.
                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    nbutton.setTextColor(Color.WHITE);
                }
            }

        } else if (view.getId() == R.id.textViewKalp) {

            // The like list opens only for a non-zero like count.
            if(!dataArrayKayitlar.get(i).getKalp().equals("0") ){
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni=(ListView) v.findViewById(R.id.lvforbegeni);
                // Fields are filled before begenenlerAl(), which takes no arguments.
                send_kayitid_for_begenenler_al=dataArrayKayitlar.get(i).getHangisiir();
                prog=(ProgressBar) v.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();

                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.setView(v);
                AlertDialog alert=builder.create();


                alert.show();
                // Styling after show(), as with the other dialogs, because the positive button
                // does not exist before then.
                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    nbutton.setTextColor(Color.WHITE);
                }

            }

        } else if (view.getId() == 2131363175) {
            // name of the user who repoemed the entry: open that user's profile
            if(!dataArrayKayitlar.get(i).getRepoemid().equals(kisiid))
            {
                // Written with commit() before the profile activity is started.
                SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                editor.putString("profilgecis", "discoverNew");
                editor.commit();
                Intent intent = new Intent(DiscoverNewSonrasi.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", dataArrayKayitlar.get(i).getRepoemid());
                intent.putExtra("kisi_isim", dataArrayKayitlar.get(i).getIsimnickiki());
                // Unlike the name tap above, this also passes konutip.
                intent.putExtra("konutip", gonderilenTip);
                intent.putExtra("etiket", etiket);
                startActivity(intent);
                finish();
            }

        } else if (view.getId() == 2131362308) {
            // repoem: ask the server whether it was already repoemed, then confirm and send
            if(!dataArrayKayitlar.get(i).getkisifoto().equals(kisiid) && !dataArrayKayitlar.get(i).getRepoemstate().equals("1"))
            {
                // Repoem is refused for the user's own entry and for rows whose Repoemstate is
                // "1". The progress dialog stays up until the check request answers.
                mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                if(dataArrayKayitlar.get(i).getSiirsoz().equals("0"))
                {
                    // First request: the server answers "1" if this user already repoemed the
                    // entry. Any other body opens the confirmation dialog.
                    StringRequest request = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/repoemcheck.php", new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            // The answer is compared as a whole string. Any other body, including
                            // an empty one, counts as "not yet repoemed".
                            if (response.equals("1")) {
                                displayToast(getText(R.string.zatenrepoem).toString());
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View v = inflater.inflate(R.layout.repoemlensinmi, null);

                                builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // User cancelled the dialog
                                    }
                                });
                                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Connectivity is checked again at confirm time, since the
                                        // dialog may have stayed open for a while.
                                        Connected();
                                        if (isConnected) {
                                            mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                                            StringRequest request2 = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/repoemle.php", new com.android.volley.Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    mdPick.dismiss();
                                                    // After a successful repoem the scroll tracking is
                                                    // reset to 0, because the list is cleared and
                                                    // reloaded from the start.
                                                    oldFirstVisibleItem = 0;
                                                    oldLastVisibleItem = 0;
                                                    // Any playing recording is stopped and the shared
                                                    // flag lowered before the rows it refers to are
                                                    // cleared.
                                                    if (isplaying) {
                                                        MainActivity.ikikeredinleme = "0";
                                                        stopPlaying();
                                                    }
                                                    // The adapter is told about the empty list before
                                                    // KayitlariAl refills it, so it never draws rows
                                                    // that are gone.
                                                    if (!dataArrayKayitlar.isEmpty()) {
                                                        dataArrayKayitlar.clear();
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                    KayitlariAl();
                                                    displayToast(getText(R.string.repoemledinb).toString());
                                                }
                                            }, new com.android.volley.Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }) {
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> stringMap = new HashMap<>();
                                                    stringMap.put("kisi_id", kisiid);
                                                    // Volley calls getParams when it builds the request
                                                    // body, so row i is read at send time, not when the
                                                    // confirmation was tapped.
                                                    stringMap.put("other_user_id", dataArrayKayitlar.get(i).getkisifoto());
                                                    stringMap.put("hangi_siir", dataArrayKayitlar.get(i).getHangisiir());
                                                    stringMap.put("isim", kisiisim);
                                                    stringMap.put("token", usertoken);
                                                    return stringMap;
                                                }
                                            };

                                            request2.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                                            MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request2);
                                        } else {
                                            displayToast(getText(R.string.noi).toString());
                                        }
                                    }
                                });
                                builder.setView(v);
                                AlertDialog alert = builder.create();
                                alert.show();
                                // Styled after show(). Both the positive and negative buttons
                                // exist here, because both were set on the builder.
                                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = getTheme();
                                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                                    colorFromTheme = typedValue.data;
                                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                    Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                    Button nobutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    nbutton.setTextColor(Color.WHITE);
                                    nobutton.setTextColor(Color.WHITE);
                                }
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> stringMap = new HashMap<>();
                            // The check request sends the user under "kisi_id_telriza", while the
                            // repoem request below uses "kisi_id". The keys differ per endpoint.
                            stringMap.put("kisi_id_telriza", kisiid);
                            stringMap.put("hangi_siir", dataArrayKayitlar.get(i).getHangisiir());
                            stringMap.put("token", usertoken);
                            return stringMap;
                        }
                    };

                    // DefaultRetryPolicy(0, 1, 1f): initial timeout 0 ms, at most one retry,
                    // backoff multiplier 1.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                    MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request);
                }else
                {
                    // Same check flow for entries whose Siirsoz is not "0". Only the toast texts
                    // and the repoem endpoint differ.
                    StringRequest request = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/repoemcheck.php", new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            if (response.equals("1")) {
                                displayToast(getText(R.string.zatenrepoemsoz).toString());
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View v = inflater.inflate(R.layout.repoemlensinmi, null);

                                builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // User cancelled the dialog
                                    }
                                });
                                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Connected();
                                        if (isConnected) {
                                            mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                                            // The repoem request for this variant. On success the
                                            // list is reset and reloaded exactly as in the other
                                            // branch.
                                            StringRequest request2 = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/repoemleG.php", new com.android.volley.Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    mdPick.dismiss();
                                                    oldFirstVisibleItem = 0;
                                                    oldLastVisibleItem = 0;
                                                    if (isplaying) {
                                                        MainActivity.ikikeredinleme = "0";
                                                        stopPlaying();
                                                    }
                                                    if (!dataArrayKayitlar.isEmpty()) {
                                                        dataArrayKayitlar.clear();
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                    KayitlariAl();
                                                    displayToast(getText(R.string.repoemledinbs).toString());
                                                }
                                            }, new com.android.volley.Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }) {
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> stringMap = new HashMap<>();
                                                    stringMap.put("kisi_id", kisiid);
                                                    stringMap.put("other_user_id", dataArrayKayitlar.get(i).getkisifoto());
                                                    stringMap.put("hangi_siir", dataArrayKayitlar.get(i).getHangisiir());
                                                    stringMap.put("isim", kisiisim);
                                                    stringMap.put("token", usertoken);
                                                    return stringMap;
                                                }
                                            };

                                            request2.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                                            MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request2);
                                        } else {
                                            displayToast(getText(R.string.noi).toString());
                                        }
                                    }
                                });
                                builder.setView(v);
                                AlertDialog alert = builder.create();
                                alert.show();
                                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = getTheme();
                                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                                    colorFromTheme = typedValue.data;
                                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                    Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                    Button nobutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    nbutton.setTextColor(Color.WHITE);
                                    nobutton.setTextColor(Color.WHITE);
                                }
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("kisi_id_telriza", kisiid);
                            stringMap.put("hangi_siir", dataArrayKayitlar.get(i).getHangisiir());
                            stringMap.put("token", usertoken);
                            return stringMap;
                        }
                    };

                    request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                    MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request);
                }
            }
        }
    }

}
