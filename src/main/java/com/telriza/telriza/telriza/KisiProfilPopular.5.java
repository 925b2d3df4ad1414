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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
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
 * This is a list screen over dataArray. Every child-view click in a row is routed to onItemClick
 * and told apart by view id. It also implements the rewarded-ad listener, so the super-like flow
 * gets its ad callbacks on this activity.
 */
public class KisiProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener,RewardedVideoAdListener {


    private String kisiid;
    private boolean isConnected;
    private String kisiisim;
    KayitlarDataY prepare_data;
    private String sendBegeniHangiKayit,karsitarafidfortoplambegeniartir;
    private String usertoken;
    private String send_kayitid_for_begenenler_al;
    private ImageView kalp;
    private Animation animFadein;
    private ProgressBar prog;
    /**
     * The adapter is static, so it is shared by every instance of this activity. After each row
     * replacement it has to be notified before the change shows.
     */
    private static KayitlarYForAdapter adapter ;
    private ListView  lvForBegeni;
    /**
     * posForBegeni is the row of the latest like, favourite or super-like action. posForPaylas is
     * the row of the latest three-dot menu. Both are overwritten by each new tap.
     */
    private int posForBegeni,posForPaylas;
    private  RewardedVideoAd mRewardedVideoAd;
    private MaterialDialog mdPick;
    private String baslik,siir,yeniSayi;
    private String nightMode;
    private int colorFromTheme;
    /**
     * mFileName is static and shared across instances. The stop path deletes the file it names.
     */
    private static String mFileName;
    private int tiklananDinlePos;
    /**
     * preventDublicateVideoPlay is "0" when no video row is playing and "1" while one is. It is
     * compared as a string.
     */
    private String preventDublicateVideoPlay = "0";
    /**
     * 500 is the value written when no row is marked as playing a video.
     */
    private int posForVideoStop = 500;
    /**
     * dataArray backs the adapter. Rows are always replaced whole, never changed in place.
     */
    ArrayList<KayitlarDataY> dataArray;
    private String sikayetKarsi;

    @Override
    public void onItemClick(AdapterView<?> amounts_adapter,View v, int pos, long id2) {
        long ID =v.getId();
        if(ID==R.id.dinlemekaydi) {
            // A video starts only when no other video row is playing on this screen and no audio
            // listen is active. MainActivity.ikikeredinleme is "1" from the start of a listen
            // until it is stopped.
            if (preventDublicateVideoPlay.equals("0")&&MainActivity.ikikeredinleme.equals("0")) {
                // These are set before the row is redrawn, so a second tap on any row is ignored
                // until the stop branch clears them.
                preventDublicateVideoPlay="1";
                posForVideoStop=pos;
                // Rows are never edited in place. Each action builds a fresh KayitlarDataY, copies
                // every field from the current row, changes only the fields the action affects,
                // and then replaces the row at the same index. A field added to KayitlarDataY must
                // be copied in every one of these blocks, or it comes back empty after the first
                // tap on that row.
                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(dataArray.get(pos).getKalp());
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                prepare_data.setFont(dataArray.get(pos).getFont());
                prepare_data.setRenk(dataArray.get(pos).getRenk());
                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                prepare_data.setFavori(dataArray.get(pos).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(pos).getDinliyorMu());
                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                prepare_data.setPremium(dataArray.get(pos).getPremium());
                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                // "izleniyor" is the only value changed in this copy. It marks this row as the one
                // whose video is shown.
                prepare_data.setVideoizleniyorMu("izleniyor");
                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                prepare_data.setPstar(dataArray.get(pos).getPstar());
                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());

                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(pos).getDestekci());

                // The row is replaced at the same index and then the adapter is notified. Without
                // the notify, the list keeps showing the old row.
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();


            }

        }
        else if(ID==R.id.durduraydinle) {

            // The play guard and the stored index are reset first, so any row may start a video
            // after this.
            preventDublicateVideoPlay="0";
            posForVideoStop=500;
            prepare_data=new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
            prepare_data.setTip(dataArray.get(pos).getTip());
            prepare_data.setBaslik(dataArray.get(pos).getBaslik());
            prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
            prepare_data.setSiir(dataArray.get(pos).getSiir());
            prepare_data.setOkuma(dataArray.get(pos).getOkuma());
            prepare_data.setYorum(dataArray.get(pos).getYorum());
            prepare_data.setKalp(dataArray.get(pos).getKalp());
            prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
            prepare_data.setSaat(dataArray.get(pos).getSaat());
            prepare_data.setTuy(dataArray.get(pos).getTuy());
            prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
            prepare_data.setFont(dataArray.get(pos).getFont());
            prepare_data.setRenk(dataArray.get(pos).getRenk());
            prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
            prepare_data.setFavori(dataArray.get(pos).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(pos).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
            prepare_data.setPremium(dataArray.get(pos).getPremium());
            prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
            // "durdur" marks the row's video as stopped. All other fields are carried over
            // unchanged.
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(pos).getDinleme());
            prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(pos).getPstar());
            prepare_data.setIsStared(dataArray.get(pos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(pos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(pos).getDestekci());
            dataArray.set(pos,prepare_data);
            adapter.notifyDataSetChanged();
        }
        else if (ID == R.id.superlikepuan) {
            // A zero super-like count opens no dialog, since there is nobody to list.
            if(dataArray.get(pos).getSuperLikeCount().equals("0")) {

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The list view, the progress bar and the record id are stored in fields before
                // superLikesAl is called, because that call takes no arguments. Opening another
                // such dialog replaces these references.
                final View textEntryView = factory.inflate(R.layout.alert_begeni, null);
                lvForBegeni = (ListView) textEntryView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArray.get(pos).getHangisiir();
                prog=(ProgressBar)textEntryView.findViewById(R.id.progressBar2);
                // The spinner is shown before loading starts.
                prog.setVisibility(View.VISIBLE);
                superLikesAl();
                // The positive button has no action of its own. Tapping it only closes the dialog.
                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                });
                builder.setView(textEntryView);
                AlertDialog dialog = builder.create();
                dialog.show();
                // This runs after show() because AlertDialog creates its buttons only when shown,
                // and getButton returns null before that. In night mode, the background comes from
                // the alertbackground theme attribute and the button text is set to white.
                if(dialog.getWindow() != null &&nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = KisiProfilPopular.this.getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positive.setTextColor(Color.WHITE);


                }
            }


        }
        else if(ID==R.id.empoji) {

            // A progress dialog stays up while the rewarded ad loads.
            mdPick = new MaterialDialog.Builder(KisiProfilPopular.this)
                    .content(getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0)
                    .show();
            // A rewarded ad instance is fetched and this activity is set as its listener on every
            // tap, so the ad callbacks arrive here.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(KisiProfilPopular.this);

            loadRewardedVideoAdSuperLike();
            // The record id, row index and owner id are kept in fields for the ad callbacks. A
            // later tap overwrites them.
            sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
            posForBegeni = pos;
            karsitarafidfortoplambegeniartir=dataArray.get(pos).getkisifoto();


        }
        else if (ID == R.id.repoemsayi) {
            // A zero repoem count opens no dialog. Otherwise the same dialog layout as the likers
            // list is used, filled by repoemlerAl.
            if(dataArray.get(pos).getRepoemsayi().equals("0")) {

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.alert_begeni, null);
                lvForBegeni = (ListView) textEntryView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArray.get(pos).getHangisiir();
                prog=(ProgressBar)textEntryView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                repoemlerAl();
                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                });
                builder.setView(textEntryView);
                AlertDialog dialog = builder.create();
                dialog.show();
                if(dialog.getWindow() != null &&nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = KisiProfilPopular.this.getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positive.setTextColor(Color.WHITE);


                }
            }


        }


        else if (ID == R.id.instagram) {


            // Sharing goes ahead only if storage write permission is already held. Otherwise the
            // permission is requested with code 3 and this tap ends.
            if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                mdPick = new MaterialDialog.Builder(KisiProfilPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

            // Both the folder and the file name in the image path come from getHangisiir(). For a
            // record id of 42, the path ends in 42/42.jpg.
            Picasso.with(KisiProfilPopular.this)
                    .load("https://www.app-host.example/telriza/telrizaPhotosWallpaper/" +dataArray.get(pos).getHangisiir() + "/"+dataArray.get(pos).getHangisiir()+".jpg")
                    .into(new Target() {

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // The waiting dialog is closed as soon as the bitmap arrives, before
                            // the image is saved and shared.
                            mdPick.dismiss();
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            // insertImage writes the bitmap into the shared MediaStore image
                            // collection and returns a content URI string. Each share therefore
                            // adds one more image to the device gallery.
                            String path = MediaStore.Images.Media.insertImage(KisiProfilPopular.this.getContentResolver(), bitmap, "Title", null);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // The type is set before queryIntentActivities, so only activities
                            // that accept this send type and MIME type are listed.
                            shareIntent.setType("image/png");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                            boolean found = false;
                            PackageManager packManager = getPackageManager();
                            List<ResolveInfo> resolvedInfoList = packManager
                                    .queryIntentActivities(shareIntent, 0);

                            // The first handler whose lowercased package name starts with the
                            // prefix is chosen. setPackage then sends the intent straight to that
                            // app, so no chooser appears.
                            for (ResolveInfo resolveInfo : resolvedInfoList) {
                                if (resolveInfo.activityInfo.packageName
                                        .toLowerCase()
                                        .startsWith("com.instagram.android")) {
                                    shareIntent.setPackage(resolveInfo.activityInfo.packageName);
                                    found = true;
                                    break;
                                }
                            }
                            // If no matching app is installed, only a toast is shown and nothing
                            // is started.
                            if (!found) {
                                displayToast(getText(R.string.twitternoi).toString());
                            } else {
                                startActivity(shareIntent);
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


        }
        else if (ID == R.id.twitter) {
            // Same flow as above, with a different package prefix and the same permission request
            // code.
            if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                mdPick = new MaterialDialog.Builder(KisiProfilPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // The image path is built the same way, from the record id used twice.
                Picasso.with(KisiProfilPopular.this)
                        .load("https://www.app-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(pos).getHangisiir() + "/"+dataArray.get(pos).getHangisiir()+".jpg")
                        .into(new Target() {

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                mdPick.dismiss();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(KisiProfilPopular.this.getContentResolver(), bitmap, "Title", null);
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("image/png");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                                boolean found = false;
                                PackageManager packManager = getPackageManager();
                                List<ResolveInfo> resolvedInfoList = packManager
                                        .queryIntentActivities(shareIntent, 0);

                                // The first installed handler whose package matches the prefix is
                                // chosen.
                                for (ResolveInfo resolveInfo : resolvedInfoList) {
                                    if (resolveInfo.activityInfo.packageName
                                            .toLowerCase()
                                            .startsWith("com.twitter.android")) {
                                        shareIntent.setPackage(resolveInfo.activityInfo.packageName);
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    displayToast(getText(R.string.twitternoi).toString());
                                } else {
                                    startActivity(shareIntent);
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
        }
        else if (ID == R.id.facebook) {

            // Same flow again, for another package prefix. The toast for a missing app uses
            // R.string.facenotins.
            if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                mdPick = new MaterialDialog.Builder(KisiProfilPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // The image path is built from the record id, as in the branches above.
                Picasso.with(KisiProfilPopular.this)
                        .load("https://www.app-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(pos).getHangisiir() + "/"+dataArray.get(pos).getHangisiir()+".jpg")
                        .into(new Target() {

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                mdPick.dismiss();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(KisiProfilPopular.this.getContentResolver(), bitmap, "Title", null);
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("image/png");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                boolean found = false;
                                PackageManager packManager = getPackageManager();
                                List<ResolveInfo> resolvedInfoList = packManager
                                        .queryIntentActivities(shareIntent, 0);

                                // Only a package whose name starts with the checked prefix is
                                // accepted.
                                for (ResolveInfo resolveInfo : resolvedInfoList) {
                                    if (resolveInfo.activityInfo.packageName
                                            .toLowerCase()
                                            .startsWith("com.facebook.katana")) {
                                        shareIntent.setPackage(resolveInfo.activityInfo.packageName);
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    displayToast(getText(R.string.facenotins).toString());
                                } else {
                                    startActivity(shareIntent);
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
        }
        else if (ID == 2131362472L) {
            // Opens the share_new dialog with four choices. Each choice reads the title, text and
            // name of row pos when it is tapped, not when the dialog is built.
            if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.share_new, null);
                ((TextView) textEntryView.findViewById(R.id.textView29)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArray.get(pos).getBaslik();
                        String paylasSiir = dataArray.get(pos).getSiir();
                        String paylasKisiisim = dataArray.get(pos).getKisiisim();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        // Resulting text for title "A", poem "B" and name "C": "A", a blank line,
                        // "B", a blank line, the R.string.sair label with ": C", then the store
                        // link on its own line.
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                paylasBaslik + "\n\n" + paylasSiir + "\n\n"
                                + getText(R.string.sair).toString() + ": " + paylasKisiisim
                                + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        // Plain-text sharing always goes through the system chooser, so the user
                        // picks the app.
                        startActivity(Intent.createChooser(sendIntent, "Share"));
                    }
                });
                ((ImageView) textEntryView.findViewById(R.id.imageView93)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArray.get(pos).getBaslik();
                        String paylasSiir = dataArray.get(pos).getSiir();
                        String paylasKisiisim = dataArray.get(pos).getKisiisim();
                        // These options pass only the three text parts and leave building the
                        // share to the helper methods.
                        shareFace(paylasBaslik, paylasSiir, paylasKisiisim);
                    }
                });
                ((ImageView) textEntryView.findViewById(R.id.imageView94)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArray.get(pos).getBaslik();
                        String paylasSiir = dataArray.get(pos).getSiir();
                        String paylasKisiisim = dataArray.get(pos).getKisiisim();
                        shareinstagram(paylasBaslik, paylasSiir, paylasKisiisim);
                    }
                });
                ((ImageView) textEntryView.findViewById(R.id.imageView95)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArray.get(pos).getBaslik();
                        String paylasSiir = dataArray.get(pos).getSiir();
                        String paylasKisiisim = dataArray.get(pos).getKisiisim();
                        shareTwitter(paylasBaslik, paylasSiir, paylasKisiisim);
                    }
                });
                builder.setView(textEntryView);
                // The dialog has no buttons. It closes by back press or by a tap outside it.
                builder.create().show();
            }
        }
        else if (ID == 2131363031L) {
            // Listening is started or stopped only while no video row is marked as playing. While
            // one is, the tap only shows the R.string.noi toast. When the device is offline,
            // nothing happens.
            if (preventDublicateVideoPlay.equals("0")) {
                // Connected() refreshes isConnected, so it has to run before the flag is read.
                Connected();
                if (isConnected) {
                    // API 22 and below have no runtime permissions. The "izinvarmi" preference is
                    // written as "1" and no permission check is made. commit() writes
                    // synchronously, so the value is stored before this handler continues.
                    if (Build.VERSION.SDK_INT <= 22) {
                        SharedPreferences.Editor izinEditor = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE).edit();
                        izinEditor.putString("izinvarmi", "1");
                        izinEditor.commit();
                        // The label currently shown on the row's textSes view acts as the play
                        // state. If it equals R.string.dinle, the tap starts listening. If it
                        // equals R.string.durdurr, the tap stops. Any other text does nothing. A
                        // new listen is allowed only while MainActivity.ikikeredinleme is "0", but
                        // stopping is always allowed.
                        TextView textSes = (TextView) v.findViewById(R.id.textSes);
                        if (MainActivity.ikikeredinleme.equals("0")
                                || !textSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                            if (textSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                                // The shared flag is set to "1" before the download starts, so a
                                // tap on another row cannot begin a second listen. It goes back to
                                // "0" only in the stop path.
                                MainActivity.ikikeredinleme = "1";
                                // The listen count is computed in advance as one more than the
                                // stored Dinleme string, for example "12" becomes "13". It is only
                                // applied if this is the row's first listen. A non-numeric Dinleme
                                // throws here.
                                yeniSayi = "" + (Integer.parseInt(dataArray.get(pos).getDinleme()) + 1);
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                                prepare_data.setTip(dataArray.get(pos).getTip());
                                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                                prepare_data.setSiir(dataArray.get(pos).getSiir());
                                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                                prepare_data.setYorum(dataArray.get(pos).getYorum());
                                prepare_data.setKalp(dataArray.get(pos).getKalp());
                                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(pos).getSaat());
                                prepare_data.setTuy(dataArray.get(pos).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                                prepare_data.setFont(dataArray.get(pos).getFont());
                                prepare_data.setRenk(dataArray.get(pos).getRenk());
                                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                                prepare_data.setFavori(dataArray.get(pos).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                                // "yukleniyor" puts the row in its loading state while the
                                // recording is fetched.
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                                prepare_data.setPremium(dataArray.get(pos).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(pos).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(pos).getPstar());
                                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(pos).getDestekci());
                                // dinleme sayısı yalnızca ilk dinlemede artırılır
                                if (dataArray.get(pos).getDinledimi().equals("1")) {
                                    prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                                } else {
                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    // dinlemeYolla is reached only on that first listen, so the
                                    // reported listen and the local count increase together, once
                                    // per row.
                                    dinlemeYolla(dataArray.get(pos).getHangisiir());
                                }
                                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                                dataArray.set(pos, prepare_data);
                                // The row index is kept in a field because the download runs after
                                // this handler returns.
                                tiklananDinlePos = pos;
                                // The download path is read back from the row that was just
                                // replaced, which holds the same KayitYolu as before. execute()
                                // returns at once.
                                new Download(KisiProfilPopular.this, dataArray.get(pos).getKayitYolu()).execute();
                                // Notifying after the download starts still runs on the main
                                // thread, so the row redraws in its loading state right away.
                                adapter.notifyDataSetChanged();
                            } else if (textSes.getText().toString().equals(getText(R.string.durdurr).toString())) {
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                                prepare_data.setTip(dataArray.get(pos).getTip());
                                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                                prepare_data.setSiir(dataArray.get(pos).getSiir());
                                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                                prepare_data.setYorum(dataArray.get(pos).getYorum());
                                prepare_data.setKalp(dataArray.get(pos).getKalp());
                                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(pos).getSaat());
                                prepare_data.setTuy(dataArray.get(pos).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                                prepare_data.setFont(dataArray.get(pos).getFont());
                                prepare_data.setRenk(dataArray.get(pos).getRenk());
                                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                                prepare_data.setFavori(dataArray.get(pos).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                                // "durduruldu" marks the row as stopped. Dinleme and Dinledimi are
                                // carried over unchanged, so stopping never alters the listen
                                // count.
                                prepare_data.setDinliyorMu("durduruldu");
                                prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                                prepare_data.setPremium(dataArray.get(pos).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(pos).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(pos).getPstar());
                                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(pos).getDestekci());
                                dataArray.set(pos, prepare_data);
                                adapter.notifyDataSetChanged();
                                // The order is: redraw the row, stop playback, then set the shared
                                // flag back to "0" so another row may start listening.
                                stopPlaying();
                                tiklananDinlePos = pos;
                                MainActivity.ikikeredinleme = "0";
                                // The local copy of the recording is deleted after stopping, so
                                // the next listen downloads it again.
                                File file = new File(mFileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    } else if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    } else {
                        // Same start and stop logic as the pre-23 path, reached once the
                        // permission is held.
                        TextView textSes = (TextView) v.findViewById(R.id.textSes);
                        if (MainActivity.ikikeredinleme.equals("0")
                                || !textSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                            if (textSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                                MainActivity.ikikeredinleme = "1";
                                yeniSayi = "" + (Integer.parseInt(dataArray.get(pos).getDinleme()) + 1);
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                                prepare_data.setTip(dataArray.get(pos).getTip());
                                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                                prepare_data.setSiir(dataArray.get(pos).getSiir());
                                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                                prepare_data.setYorum(dataArray.get(pos).getYorum());
                                prepare_data.setKalp(dataArray.get(pos).getKalp());
                                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(pos).getSaat());
                                prepare_data.setTuy(dataArray.get(pos).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                                prepare_data.setFont(dataArray.get(pos).getFont());
                                prepare_data.setRenk(dataArray.get(pos).getRenk());
                                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                                prepare_data.setFavori(dataArray.get(pos).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                                prepare_data.setPremium(dataArray.get(pos).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(pos).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(pos).getPstar());
                                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(pos).getDestekci());
                                // dinleme sayısı yalnızca ilk dinlemede artırılır
                                if (dataArray.get(pos).getDinledimi().equals("1")) {
                                    prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                                } else {
                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(pos).getHangisiir());
                                }
                                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                                dataArray.set(pos, prepare_data);
                                tiklananDinlePos = pos;
                                new Download(KisiProfilPopular.this, dataArray.get(pos).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged();
                            } else if (textSes.getText().toString().equals(getText(R.string.durdurr).toString())) {
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                                prepare_data.setTip(dataArray.get(pos).getTip());
                                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                                prepare_data.setSiir(dataArray.get(pos).getSiir());
                                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                                prepare_data.setYorum(dataArray.get(pos).getYorum());
                                prepare_data.setKalp(dataArray.get(pos).getKalp());
                                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(pos).getSaat());
                                prepare_data.setTuy(dataArray.get(pos).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                                prepare_data.setFont(dataArray.get(pos).getFont());
                                prepare_data.setRenk(dataArray.get(pos).getRenk());
                                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                                prepare_data.setFavori(dataArray.get(pos).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                                prepare_data.setDinliyorMu("durduruldu");
                                prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                                prepare_data.setPremium(dataArray.get(pos).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(pos).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(pos).getPstar());
                                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(pos).getDestekci());
                                dataArray.set(pos, prepare_data);
                                adapter.notifyDataSetChanged();
                                stopPlaying();
                                tiklananDinlePos = pos;
                                MainActivity.ikikeredinleme = "0";
                                File file = new File(mFileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            } else {
                displayToast(getText(R.string.noi).toString());
            }
        }
        else if(ID==R.id.tuygorunum) {
            // Shows the Tuy value of this row anchored to the tapped view.
            myFancyMethodForTuy(v, dataArray.get(pos).getTuy());

        }
        else if(ID==R.id.favori) {
            // The record id, row index and owner id go into fields because the favourite requests
            // take no arguments.
            sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
            posForBegeni = pos;
            karsitarafidfortoplambegeniartir=dataArray.get(pos).getkisifoto();

            // The same sendFavori or sendFavoriSoz call is made whether the row is being added or
            // removed. No direction is passed, so the request reads posForBegeni and
            // sendBegeniHangiKayit set above. The local favourite flag is flipped right away,
            // without waiting for any response.
            if (dataArray.get(pos).getFavori().equals("0")) {// favoriye eklenmeden önce
                // A Siirsoz value of "1" selects the Soz variant of the request. Every other value
                // uses the plain one.
                if(dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendFavoriSoz();
                } else {
                    sendFavori();
                }

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(dataArray.get(pos).getKalp());
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                // posForBegeni was set to pos a few steps earlier, so reading from either index
                // gives the same row here. If they are ever separated, every getter in this block
                // has to be checked.
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                // Only the favourite flag changes, set to "1". All other fields are carried over.
                prepare_data.setFavori("1");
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();
            } else {// favorilerden çıkarılacaksa

                // Same request routing as when adding. Only the local flag written below differs.
                if(dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendFavoriSoz();
                } else {
                    sendFavori();
                }

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(dataArray.get(pos).getKalp());
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                // The favourite flag is cleared to "0". All other fields are carried over.
                prepare_data.setFavori("0");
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();
            }



        }

        else if(ID==R.id.begenisayisi) {
            // The likers dialog opens only when the like count is not "0".
            if(!dataArray.get(pos).getKalp().equals("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.alert_begeni, null);
                lvForBegeni = (ListView) textEntryView.findViewById(R.id.lvforbegeni);
                // The record id is stored for begenenlerAl, which takes no arguments.
                send_kayitid_for_begenenler_al = dataArray.get(pos).getHangisiir();
                prog=(ProgressBar)textEntryView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();
                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                });
                builder.setView(textEntryView);
                AlertDialog dialog = builder.create();
                dialog.show();
                // Themed in night mode after show(), as for the other list dialogs.
                if(dialog.getWindow() != null &&nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = KisiProfilPopular.this.getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positive.setTextColor(Color.WHITE);
                }
            }

        }
        else if(ID==R.id.foto_profil) {
            // Passes the owner id and display name of the row to the profile popup.
            myFancyMethod(v, dataArray.get(pos).getkisifoto(), dataArray.get(pos).getKisiisim());
        }
        else if (ID==R.id.begeniyap) {
            // These fields tell the like requests which record and row to act on and whose total
            // to change. The next tap overwrites them.
            sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
            posForBegeni = pos;
            karsitarafidfortoplambegeniartir=dataArray.get(pos).getkisifoto();


            // The request is routed by the row's fields. Siirsoz "1" goes to sendBegeniSoz.
            // Otherwise, repoemstate "2" goes to sendBegeniRepoem with the repoem id. Everything
            // else goes to sendBegeni. The same routing runs for both like and unlike, and only
            // the local count and flag differ between them.
            if (dataArray.get(pos).getBegendimMi().equals("0")) {// Beğenilmeden önce
                if(dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                } else {
                    if(dataArray.get(pos).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(pos).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }


                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                // The optimistic count is one more than the stored Kalp string: "4" becomes "5". A
                // non-numeric Kalp makes parseInt throw before the row is replaced.
                yeniSayi = "" + (Integer.parseInt(dataArray.get(pos).getKalp()) + 1);
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                // BegendimMi "1" is what makes the next tap on this row take the unlike path.
                prepare_data.setBegendimMi("1");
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();
            } else {// beğenilmeden sonra

                if(dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                } else {
                    if(dataArray.get(pos).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(pos).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                // Unliking never makes the count negative. "0" stays "0" and "5" becomes "4". A
                // Kalp value that is not an integer makes parseInt throw NumberFormatException,
                // before the row is replaced.
                int yeniSayiInt = Integer.parseInt(dataArray.get(pos).getKalp());
                if (yeniSayiInt==0) {
                    yeniSayi = "" + yeniSayiInt;
                } else {
                    int yeniSayiInteklibir;
                    yeniSayiInteklibir=yeniSayiInt-1;
                    yeniSayi = "" + yeniSayiInteklibir;
                }
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                // BegendimMi "0" is what makes the next tap on this row take the like path again.
                prepare_data.setBegendimMi("0");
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();

            }





        }
        else if(ID==R.id.hazirlanma_tarihi) {
            // An id2 of 0 opens the reading screen for this row. Any other value turns the tap
            // into a like toggle on the same row.
            if(id2==0) {
                //tiklanan verilerdeki dosyaların hangisi olduğunun bilgisi gönderiliyor
                Intent gec = new Intent(KisiProfilPopular.this, Siiroku.class);
                gec.putExtra("baslik", dataArray.get(pos).getBaslik());
                // The scroll position is passed as a string of the row index, and "nereden" is set
                // to "popular" as the source of the call.
                gec.putExtra("scroll", "" + pos);
                gec.putExtra("fotovarmiyokmu", dataArray.get(pos).getSiirYolu());
                gec.putExtra("siir", dataArray.get(pos).getSiir());
                gec.putExtra("nereden", "popular");
                gec.putExtra("foto", dataArray.get(pos).getHangisiir());
                gec.putExtra("font", dataArray.get(pos).getFont());
                gec.putExtra("renk", dataArray.get(pos).getRenk());
                startActivity(gec);
                // This activity finishes after starting the reading screen, so it is not left on
                // the back stack.
                finish();
            } else {
                sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
                posForBegeni = pos;
                karsitarafidfortoplambegeniartir = dataArray.get(pos).getkisifoto();

                // A non-zero id2 toggles the like without opening anything. The request is sent
                // first, and then the local row is updated in the branch below.
                if (dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                } else {
                    if (dataArray.get(pos).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(pos).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }

                // At this point the like request has already been sent, but dataArray has not
                // changed yet. This check therefore still sees the state before the toggle and
                // picks the direction correctly. Moving the row replacement above the send calls
                // would invert it.
                if (dataArray.get(pos).getBegendimMi().equals("0")) {// Beğenilmeden önce
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Same optimistic count as the other like paths: "4" becomes "5".
                    yeniSayi = "" + (Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1);
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("1");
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    // The heart view plays the kalpgibi animation for a like and top_bottom for an
                    // unlike.
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {// beğenilmeden sonra
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Same clamp as the other unlike paths: 0 stays 0, otherwise the count drops
                    // by one.
                    int yeniSayiInt = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if (yeniSayiInt==0) {
                        yeniSayi = "" + yeniSayiInt;
                    } else {
                        yeniSayi = "" + (yeniSayiInt - 1);
                    }
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("0");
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    // The listener is attached with no actions in its callbacks.
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {}

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                }
            }


        }
        else if (ID == 2131363071L) {
            // Opens the reading screen for the row without checking id2, with the same extras as
            // the id2 == 0 path above, and finishes this activity.
            Intent gec = new Intent(KisiProfilPopular.this, Siiroku.class);
            gec.putExtra("baslik", dataArray.get(pos).getBaslik());
            gec.putExtra("fotovarmiyokmu", dataArray.get(pos).getSiirYolu());
            gec.putExtra("siir", dataArray.get(pos).getSiir());
            gec.putExtra("scroll", "" + pos);
            gec.putExtra("nereden", "popular");
            gec.putExtra("foto", dataArray.get(pos).getHangisiir());
            gec.putExtra("font", dataArray.get(pos).getFont());
            gec.putExtra("renk", dataArray.get(pos).getRenk());
            startActivity(gec);
            finish();
        }
        else if (ID == 2131362380L) {
            // An id2 of 0 opens the enlarged photo of the row and finishes this activity. Any
            // other value toggles the like, exactly as in the reading-screen branch.
            if(id2==0) {
                Intent fotoBuyult = new Intent(KisiProfilPopular.this, FotoBuyult.class);
                fotoBuyult.putExtra("foto", dataArray.get(pos).getHangisiir());
                fotoBuyult.putExtra("scroll", "" + pos);
                fotoBuyult.putExtra("nereden", "popular");
                startActivity(fotoBuyult);
                finish();
            } else {
                sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
                posForBegeni = pos;
                karsitarafidfortoplambegeniartir = dataArray.get(pos).getkisifoto();

                if (dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                } else {
                    if (dataArray.get(pos).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(pos).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }

                // As above, the like request has already been sent, and this check still sees the
                // state before the toggle.
                if (dataArray.get(pos).getBegendimMi().equals("0")) {// Beğenilmeden önce
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Like count plus one, computed from the stored string.
                    yeniSayi = "" + (Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1);
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("1");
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {// beğenilmeden sonra
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Unlike count minus one, never below zero.
                    int yeniSayiInt = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if (yeniSayiInt==0) {
                        yeniSayi = "" + yeniSayiInt;
                    } else {
                        yeniSayi = "" + (yeniSayiInt - 1);
                    }
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("0");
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {}

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                }
            }
        }

        else if(ID==R.id.begeni) {
            // The source is saved as "popular" before the comment screen opens. commit() is
            // synchronous, so the value is on disk before startActivity runs.
            SharedPreferences.Editor sharedneredengeldik = getSharedPreferences("sharedNeredenGeldik", Context.MODE_PRIVATE).edit();
            sharedneredengeldik.putString("nereden", "popular");
            sharedneredengeldik.commit();
            String benim_siirim_mi;
            // The post counts as the user's own when the row's kisifoto value equals kisiid. That
            // field is compared here as an owner id.
            if (dataArray.get(pos).getkisifoto().equals(kisiid)) {
                benim_siirim_mi = "1";
            } else {
                benim_siirim_mi = "0";
            }
            Intent yorum_yap = new Intent(KisiProfilPopular.this, YorumYap.class);
            yorum_yap.putExtra("isim", dataArray.get(pos).getKisiisim());
            yorum_yap.putExtra("yorum", dataArray.get(pos).getBaslik());
            yorum_yap.putExtra("kayitid", dataArray.get(pos).getHangisiir());
            // The row index is passed as a string, so the comment screen can hand the scroll
            // position back.
            yorum_yap.putExtra("scroll", "" + pos);// scroll pozisyonu
            yorum_yap.putExtra("gelenbaslik", dataArray.get(pos).getTip());
            yorum_yap.putExtra("benim_siirim_mi", benim_siirim_mi);
            startActivity(yorum_yap);
            finish();


        }


        else if(ID==R.id.favorieklegiris) {
            // The row index is kept in a field because the complaint button's listener runs later.
            // The next tap overwrites it.
            posForPaylas =pos;
            // Below API 20, a platform AlertDialog offers the complaint action. From API 20 on,
            // the popup menu is shown instead.
            if (android.os.Build.VERSION.SDK_INT < 20) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.alert_three_dot, null);
                builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                       // The complaint is sent only when online. Otherwise the R.string.noi toast
                       // is shown.
                       Connected();
                        if (isConnected) {

                            // The target record is stored in a field, and getParams reads it when
                            // Volley builds the request body. A change to sikayetKarsi before the
                            // request is sent changes the payload.
                            sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                            // The confirmation toast appears before the request is queued. Neither
                            // the response nor an error changes anything on screen.
                            displayToast(getText(R.string.sikayetkayit).toString());
                            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                    "https://www.app-host.example/telriza/sikayetetG.php",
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
                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    // The body carries the current user's id, the complained-about
                                    // record id and the user token.
                                    Map<String, String> parameters = new HashMap<>();
                                    parameters.put("kisi_id", kisiid);
                                    parameters.put("karsi_taraf", sikayetKarsi);
                                    parameters.put("token", usertoken);
                                    return parameters;
                                }
                            };
                            // The initial timeout is 0 ms, combined with Volley's default retry
                            // count and backoff multiplier.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    0,
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                            ));
                            // The request is queued on the shared queue held by MySingleton.
                            MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);


                        } else { displayToast(getText(R.string.noi).toString());}

                    }
                });
                builder.setView(textEntryView);
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
                // As with the other dialogs, the night-mode colours can only be applied after
                // show(), once the buttons exist.
                if(dialog.getWindow() != null &&nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = KisiProfilPopular.this.getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    positive.setTextColor(Color.WHITE);
                    negative.setTextColor(Color.WHITE);
                    neutral.setTextColor(Color.WHITE);
                    if (android.os.Build.VERSION.SDK_INT < 20) {
                        positive.setTextColor(Color.BLACK);
                        negative.setTextColor(Color.BLACK);
                        neutral.setTextColor(Color.BLACK);
                    } else {
                        positive.setTextColor(Color.WHITE);
                        negative.setTextColor(Color.WHITE);
                        neutral.setTextColor(Color.WHITE);
                    }

                }

            } else {
                // On API 20 and above, all choices for this row come from the popup menu anchored
                // to the tapped view.
                showPopupMenu(v);
            }
        }



    }


}
