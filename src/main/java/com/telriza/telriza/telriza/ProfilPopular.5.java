package com.telriza.telriza.telriza;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity listing popular poems. All row actions arrive through onItemClick together with the
 * tapped child view, and the branch is picked by that view's id. The class also receives the
 * rewarded video callbacks used by the super like flow.
 */
public class ProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    private boolean isConnected;
    /**
     * posForVideoStop starts at 500 and is set back to 500 when a video is stopped. Any other
     * value is the position of the row last marked as playing. posForBegeni, posForPaylas and
     * tiklananDinlePos carry a row position from a tap to later code, so each newer tap overwrites
     * them.
     */
    private int posForBegeni,posForVideoStop=500,posForPaylas,tiklananDinlePos;
    private ImageView kalp;
    private Animation animFadein;
    /**
     * preventDublicateVideoPlay is a string flag compared with equals. "0" means no video was
     * started from this screen and "1" means one was. Any other text counts as busy.
     */
    private String kisiid,kisiisim,siir,baslik,sendBegeniHangiKayit,yeniSayi,preventDublicateVideoPlay="0",send_kayitid_for_begenenler_al,sikayetKarsi;
    private ProgressBar prog;
    private String nightMode;
    private ListView lvForBegeni;
    private int colorFromTheme;
    /**
     * adapter and mFileName are static, so they are shared by every instance of this activity and
     * keep their values after it finishes.
     */
    private static KayitlarYForAdapter adapter;
    /**
     * Row positions from the list index this array directly. It must hold the same items, in the
     * same order, as the adapter shows.
     */
    ArrayList<KayitlarDataY> dataArray;
    private String karsitarafidfortoplambegeniartir;
    private MaterialDialog mdPick;
    private static String mFileName;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * A scratch slot reused by every branch that rewrites a row. Each branch assigns a new
     * KayitlarDataY before filling it, so a row placed in dataArray is never refilled afterwards.
     */
    KayitlarDataY prepare_data;


    /**
     * super.onBackPressed() already finishes this activity by default. ProfilDeneme is started
     * explicitly so that back always lands on that screen, whatever lies under this one in the
     * task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent kk = new Intent(this,ProfilDeneme.class);
        startActivity(kk);
        finish();
    }

    /**
     * Single dispatcher for every row action. The position argument indexes dataArray. The id
     * argument is read by the text and picture branches as a mode switch. Branches that open
     * another screen call finish(), so this activity leaves the back stack and only the "scroll"
     * extra carries the list position onward.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
             /*popular ekranı için */
        if (view.getId()==R.id.covalan){
            // The origin marker is written with commit(), which writes synchronously. The value is
            // therefore stored before YorumYap is started.
            SharedPreferences shared = getSharedPreferences("sharedNeredenGeldik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("nereden", "popular");
            editor.commit();
            String hem;
            // hem is "1" only when the row's getkisifoto() value equals kisiid, and "0" otherwise.
            // It is passed on as benim_siirim_mi.
            if (dataArray.get(position).getkisifoto().equals(kisiid)) {
                hem = "1";
            } else {
                hem = "0";
            }
            Intent kk = new Intent(this, YorumYap.class);
            kk.putExtra("isim", dataArray.get(position).getKisiisim());
            kk.putExtra("yorum", dataArray.get(position).getBaslik());
            kk.putExtra("kayitid", dataArray.get(position).getHangisiir());
            // The position travels as text, so position 7 becomes "7".
            kk.putExtra("scroll", position + "");
            kk.putExtra("gelenbaslik", dataArray.get(position).getTip());
            kk.putExtra("benim_siirim_mi", hem);
            startActivity(kk);
            finish();

        } else if (view.getId()==R.id.textView5){
            // The count is compared as text. Any value other than the exact string "0" opens the
            // dialog, including "00" or an empty string.
            if (!dataArray.get(position).getSuperLikeCount().equals("0")) {

                AlertDialog alertDialog;
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View convertView = inflater.inflate(R.layout.alert_begeni, null);

                // lvForBegeni, prog and send_kayitid_for_begenenler_al are activity fields. They
                // are pointed at this dialog's views and record before superLikesAl() is called.
                // Opening any of the three list dialogs replaces all of them.
                lvForBegeni = (ListView) convertView.findViewById(R.id.lvforbegeni);

                send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                prog = (ProgressBar) convertView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                superLikesAl();

                // An empty listener is enough here, because an AlertDialog button dismisses the
                // dialog by itself after its listener returns.
                builder.setPositiveButton(this.getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setView(convertView);
                alertDialog = builder.create();
                alertDialog.show();
                // Styling comes after show() because an AlertDialog creates its buttons during
                // show(). Before that, getButton() returns null.
                if (alertDialog.getWindow() != null) {
                    // nightMode must be non-null by the time any dialog opens, since equals is
                    // called on it directly.
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        // With resolveRefs set to true, references are followed, so
                        // typedValue.data holds the final color of the alertbackground attribute.
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;

                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.WHITE);
                    }
                }
            }
        }else if (view.getId()==R.id.send_super_like){

            /*REKLAM*/
            mdPick = new MaterialDialog.Builder(this)
                    .content(this.getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0).show();
            // A wait dialog stays up while the rewarded ad loads. This activity is registered as
            // the ad's listener before the load is requested.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAdSuperLike();

            // These three fields record which row the pending super like belongs to. A tap on
            // another row before the ad finishes overwrites them.
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();
        }else if (view.getId()==R.id.textView4){
            // Same text comparison as the super like count: only the exact string "0" skips the
            // dialog.
            if (!dataArray.get(position).getRepoemsayi().equals("0")) {

                AlertDialog alertDialog;
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View convertView = inflater.inflate(R.layout.alert_begeni, null);

                lvForBegeni = (ListView) convertView.findViewById(R.id.lvforbegeni);

                // The same shared fields as the super like dialog are pointed at this dialog
                // before repoemlerAl() is called.
                send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                prog = (ProgressBar) convertView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                repoemlerAl();

                builder.setPositiveButton(this.getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setView(convertView);
                alertDialog = builder.create();
                alertDialog.show();
                // Buttons exist only after show(), so the night styling must stay below it.
                if (alertDialog.getWindow() != null) {
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;

                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.WHITE);
                    }
                }
            }

        } else if (view.getId()==R.id.textView2){
            // The origin marker is committed synchronously before KisiProfilYeni is started.
            SharedPreferences shared = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("profilgecis", "profilpopular");
            editor.commit();
            Intent kas = new Intent(this, KisiProfilYeni.class);
            kas.putExtra("kisi_id", dataArray.get(position).getLabeluserid());
            kas.putExtra("kisi_isim", dataArray.get(position).getLabeluser());
            startActivity(kas);
            finish();
        } else if (view.getId()==R.id.textView6){
            // The profile opens only when getRepoemid() differs from kisiid. When they are equal,
            // the tap is ignored.
            if (!dataArray.get(position).getRepoemid().equals(kisiid)) {
                SharedPreferences shared = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = shared.edit();
                editor.putString("profilgecis", "profilpopular");
                editor.commit();
                Intent kas = new Intent(this, KisiProfilYeni.class);
                kas.putExtra("kisi_id", dataArray.get(position).getRepoemid());
                kas.putExtra("kisi_isim", dataArray.get(position).getIsimnickiki());
                startActivity(kas);
                finish();
            }
        }else if (view.getId()==R.id.instagram){

            // Storage permission is checked because the downloaded image is inserted into
            // MediaStore before sharing. Request code 3 is used by every storage request in this
            // class. Without the permission, only the request is made and this tap goes no
            // further.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                mdPick = new MaterialDialog.Builder(this)
                        .content(this.getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();
                // Picasso delivers the downloaded bitmap to this Target on the main thread, so the
                // dialog and startActivity calls below run on the UI thread.
                Target loadtarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The wait dialog is closed first so it is gone before the target app
                        // opens.
                        mdPick.dismiss();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // insertImage stores the bitmap in the device gallery and returns its
                        // content URI as a string. That URI is what the receiving app reads
                        // through EXTRA_STREAM.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        PackageManager pack = getPackageManager();
                        // Only activities that accept this exact ACTION_SEND with its image type
                        // are returned.
                        List<ResolveInfo> list = pack.queryIntentActivities(share, 0);
                        boolean flag = false;

                        for (ResolveInfo info : list) {


                            // Package names are lowercased and matched by prefix. The first match
                            // is pinned with setPackage, so the share skips the chooser and goes
                            // straight to that app.
                            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                                flag = true;
                                share.setPackage(info.activityInfo.packageName);
                                break;
                            }
                        }
                        // Without a match, no share is started and the user only sees a toast.
                        if (!flag) {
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
                };
                // The image path repeats the record id as both folder and file name, so id 42
                // loads 42/42.jpg under the wallpaper folder.
                Picasso.with(this).load("https://www.media-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg").into(loadtarget);
            }
        }else if (view.getId()==R.id.twitter){

            // Same storage check and request code 3 as the Instagram share.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                mdPick = new MaterialDialog.Builder(this)
                        .content(this.getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();
                Target loadtarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        PackageManager pack = getPackageManager();
                        List<ResolveInfo> list = pack.queryIntentActivities(share, 0);
                        boolean flag = false;

                        for (ResolveInfo info : list) {


                            // Same matching as the Instagram share, with the Twitter package
                            // prefix.
                            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                                flag = true;
                                share.setPackage(info.activityInfo.packageName);
                                break;
                            }
                        }
                        if (!flag) {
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
                };
                // Same wallpaper path as the Instagram share: the record id serves as folder and
                // file name.
                Picasso.with(this).load("https://www.media-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg").into(loadtarget);
            }
        }else if (view.getId()==R.id.facee){

            // Same storage check and request code 3 as the other image shares.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                mdPick = new MaterialDialog.Builder(this)
                        .content(this.getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();
                Target loadtarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        PackageManager pack = getPackageManager();
                        List<ResolveInfo> list = pack.queryIntentActivities(share, 0);
                        boolean flag = false;

                        for (ResolveInfo info : list) {


                            // Same matching as the other image shares, with the Facebook package
                            // prefix and its own not-installed text.
                            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                                flag = true;
                                share.setPackage(info.activityInfo.packageName);
                                break;
                            }
                        }
                        if (!flag) {
                            displayToast(getText(R.string.facenotins).toString());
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
                };
                // Same wallpaper path as the other image shares.
                Picasso.with(this).load("https://www.media-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg").into(loadtarget);
            }
        }else if (view.getId()==R.id.paylas){

            // The share menu opens only when storage permission is already granted, even though
            // the plain-text option does not write any file.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = (View) inflater.inflate(R.layout.share_new, null);
                TextView tvtext = (TextView) convertView.findViewById(R.id.textView29);
                // Each listener captures position and reads dataArray only when clicked. It shares
                // whatever row sits at that index at click time.
                tvtext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String baslikk = dataArray.get(position).getBaslik();
                        String siirrr = dataArray.get(position).getSiir();
                        String kisi = dataArray.get(position).getKisiisim();
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        // The shared text is the title, a blank line, the poem, a blank line, the
                        // sair label with the author's name, and finally the store link on its own
                        // line.
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, baslikk + "\n\n" + siirrr + "\n\n" + getText(R.string.sair).toString() + ": " + kisi + "\n" + "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        // createChooser always shows the picker, even if the user had set a
                        // default app for plain text.
                        startActivity(Intent.createChooser(sharingIntent, "Share"));

                    }
                });

                // Each icon hands the row's title, poem and author name to the matching
                // app-specific share method.
                ImageView facefff = (ImageView) convertView.findViewById(R.id.imageView93);
                facefff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String basl = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiiism = dataArray.get(position).getKisiisim();
                        shareFace(basl, siir, kisiiism);
                    }
                });
                ImageView instaaaa = (ImageView) convertView.findViewById(R.id.imageView94);
                instaaaa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String basl = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiiism = dataArray.get(position).getKisiisim();
                        shareinstagram(basl, siir, kisiiism);
                    }
                });
                ImageView twii = (ImageView) convertView.findViewById(R.id.imageView95);
                twii.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String basl = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiiism = dataArray.get(position).getKisiisim();
                        shareTwitter(basl, siir, kisiiism);
                    }
                });

                builder.setView(convertView);
                AlertDialog adFor = builder.create();
                adFor.show();

            }
        }else if (view.getId()==R.id.order){
            // A video starts only when none was started from this screen and
            // MainActivity.ikikeredinleme is "0". The audio branch sets that flag to "1" while a
            // recording plays, and it refuses to run while preventDublicateVideoPlay is "1". From
            // this screen, video and audio therefore exclude each other.
            if (preventDublicateVideoPlay.equals("0") && MainActivity.ikikeredinleme.equals("0")) {
                // The guard is raised before the row is rebuilt, so a second tap during the
                // refresh is ignored.
                preventDublicateVideoPlay = "1";
                // The playing row's position is remembered here. 500 is the idle value.
                posForVideoStop = position;
                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(dataArray.get(position).getKalp());
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                prepare_data.setFont(dataArray.get(position).getFont());
                prepare_data.setRenk(dataArray.get(position).getRenk());
                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                prepare_data.setFavori(dataArray.get(position).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                prepare_data.setPremium(dataArray.get(position).getPremium());
                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                // Only the video state changes: "izleniyor" marks the row as playing. Every other
                // field is copied unchanged.
                prepare_data.setVideoizleniyorMu("izleniyor");
                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                prepare_data.setPstar(dataArray.get(position).getPstar());
                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());

                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(position).getDestekci());

                // Rows are never edited in place. The block above copies every KayitlarDataY field
                // into a fresh object, and dataArray.set replaces the row with it. A field left
                // out of the copy is lost for this row once the set runs. The same rule holds for
                // every copy block in this method, so a field added to KayitlarDataY has to be
                // added to each of them.
                dataArray.set(position, prepare_data);

                adapter.notifyDataSetChanged();
            }
        }else if (view.getId()==R.id.linearLayout35){
            // Stopping resets both the guard and the position to their idle values, whichever row
            // was tapped.
            preventDublicateVideoPlay = "0";
            posForVideoStop=500;
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
            prepare_data.setTip(dataArray.get(position).getTip());
            prepare_data.setBaslik(dataArray.get(position).getBaslik());
            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
            prepare_data.setSiir(dataArray.get(position).getSiir());
            prepare_data.setOkuma(dataArray.get(position).getOkuma());
            prepare_data.setYorum(dataArray.get(position).getYorum());
            prepare_data.setKalp(dataArray.get(position).getKalp());
            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
            prepare_data.setSaat(dataArray.get(position).getSaat());
            prepare_data.setTuy(dataArray.get(position).getTuy());
            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
            prepare_data.setFont(dataArray.get(position).getFont());
            prepare_data.setRenk(dataArray.get(position).getRenk());
            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
            prepare_data.setFavori(dataArray.get(position).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
            prepare_data.setPremium(dataArray.get(position).getPremium());
            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
            // "durdur" is the stopped value for the video field. Every other field is copied
            // unchanged.
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(position).getDinleme());
            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(position).getPstar());
            prepare_data.setIsStared(dataArray.get(position).getIsStared());
            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(position).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(position).getDestekci());

            dataArray.set(position, prepare_data);

            adapter.notifyDataSetChanged();
        }else if (view.getId()==R.id.kayitsabit) {
            // Audio playback is refused while a video is marked as started from this screen.
            if(preventDublicateVideoPlay.equals("0"))
            {
                Connected();
                if (isConnected) {
                    // Below API 23, storage permission is granted at install time. So no runtime
                    // check is made here, and izinvarmi is simply stored as "1".
                    if (Build.VERSION.SDK_INT <= 22) {
                        SharedPreferences shared = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = shared.edit();
                        editor.putString("izinvarmi", "1");
                        editor.commit();
                        // The action is chosen from the row's current button label, compared with
                        // the localized dinle and durdurr strings. The adapter's label text and
                        // these two strings must stay in step, or neither branch runs.
                        TextView text = (TextView) view.findViewById(R.id.textSes);
                        // While the static MainActivity.ikikeredinleme is not "0", a play tap does
                        // nothing. A tap on a row whose label already reads durdurr still reaches
                        // the stop branch below.
                        if (!MainActivity.ikikeredinleme.equals("0") && text.getText().toString().equals(this.getText(R.string.dinle).toString())) {

                        } else {
                            if (text.getText().toString().equals(this.getText(R.string.dinle).toString())) {
                                // The flag is set before the download starts, so play taps on any
                                // row are ignored until the stop branch resets it to "0".
                                MainActivity.ikikeredinleme = "1";
                                String say = dataArray.get(position).getDinleme();
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // count. A count of "12" becomes "13".
                                int a = Integer.parseInt(say);
                                a = a + 1;
                                yeniSayi = a + "";
                                /*Listede yeni sayı ekleme*/
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                prepare_data.setTip(dataArray.get(position).getTip());
                                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                prepare_data.setSiir(dataArray.get(position).getSiir());
                                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                prepare_data.setYorum(dataArray.get(position).getYorum());
                                prepare_data.setKalp(dataArray.get(position).getKalp());
                                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(position).getSaat());
                                prepare_data.setTuy(dataArray.get(position).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                prepare_data.setFont(dataArray.get(position).getFont());
                                prepare_data.setRenk(dataArray.get(position).getRenk());
                                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                prepare_data.setFavori(dataArray.get(position).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                // "yukleniyor" marks the row as loading while its recording is
                                // fetched. All other fields are copied unchanged.
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                // The listen count and dinlemeYolla() fire only on the first play
                                // of a row. After that getDinledimi() is "1", so replays keep the
                                // shown count and send nothing.
                                if (dataArray.get(position).getDinledimi().equals("1")) {
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                } else {
                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(position).getHangisiir());
                                }
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());

                                // The row is replaced before the download starts. tiklananDinlePos
                                // keeps the position of the row that started it.
                                dataArray.set(position, prepare_data);
                                tiklananDinlePos = position;
                                new Download(this, dataArray.get(position).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged();


                            } else if (text.getText().toString().equals(this.getText(R.string.durdurr).toString())) {

                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                prepare_data.setTip(dataArray.get(position).getTip());
                                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                prepare_data.setSiir(dataArray.get(position).getSiir());
                                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                prepare_data.setYorum(dataArray.get(position).getYorum());
                                prepare_data.setKalp(dataArray.get(position).getKalp());
                                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(position).getSaat());
                                prepare_data.setTuy(dataArray.get(position).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                prepare_data.setFont(dataArray.get(position).getFont());
                                prepare_data.setRenk(dataArray.get(position).getRenk());
                                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                prepare_data.setFavori(dataArray.get(position).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                // "durduruldu" marks the row as stopped. All other fields are
                                // copied unchanged.
                                prepare_data.setDinliyorMu("durduruldu");
                                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                dataArray.set(position, prepare_data);
                                adapter.notifyDataSetChanged();
                                // The row is redrawn as stopped before playback is stopped and the
                                // temporary file is removed.
                                stopPlaying();
                                tiklananDinlePos = position;
                                // Resetting the shared flag to "0" lets the next play tap on any
                                // row go through.
                                MainActivity.ikikeredinleme = "0";
                                // mFileName must already be set here, since new File(null) throws
                                // NullPointerException. The file is deleted only if it still
                                // exists.
                                File fileSes = new File(mFileName);
                                if (fileSes.exists()) {
                                    fileSes.delete();
                                }
                            }
                        }

                    } else {
                        // From API 23 on, storage is a runtime permission. Without it, only the
                        // request is made and this tap goes no further.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        } else {
                            // This branch repeats the pre-23 play and stop logic line for line.
                            // Any change to either has to be made in both places.
                            TextView text = (TextView) view.findViewById(R.id.textSes);
                            if (!MainActivity.ikikeredinleme.equals("0") && text.getText().toString().equals(this.getText(R.string.dinle).toString())) {

                            } else {
                                if (text.getText().toString().equals(this.getText(R.string.dinle).toString())) {
                                    MainActivity.ikikeredinleme = "1";
                                    String say = dataArray.get(position).getDinleme();
                                    int a = Integer.parseInt(say);
                                    a = a + 1;
                                    yeniSayi = a + "";
                                /*Listede yeni sayı ekleme*/
                                    prepare_data = new KayitlarDataY();
                                    prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                    prepare_data.setTip(dataArray.get(position).getTip());
                                    prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                    prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                    prepare_data.setSiir(dataArray.get(position).getSiir());
                                    prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                    prepare_data.setYorum(dataArray.get(position).getYorum());
                                    prepare_data.setKalp(dataArray.get(position).getKalp());
                                    prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                    prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                    prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                    prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                    prepare_data.setSaat(dataArray.get(position).getSaat());
                                    prepare_data.setTuy(dataArray.get(position).getTuy());
                                    prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                    prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                    prepare_data.setFont(dataArray.get(position).getFont());
                                    prepare_data.setRenk(dataArray.get(position).getRenk());
                                    prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                    prepare_data.setFavori(dataArray.get(position).getFavori());
                                    prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                    prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                    prepare_data.setDinliyorMu("yukleniyor");
                                    prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                    prepare_data.setPremium(dataArray.get(position).getPremium());
                                    prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                    prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                    prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                    prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                    prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                    prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                    prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                    prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                    prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                    prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                    prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                    prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                    prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                    prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                    if (dataArray.get(position).getDinledimi().equals("1")) {
                                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                    } else {
                                        prepare_data.setDinleme(yeniSayi);
                                        prepare_data.setDinledimi("1");
                                        dinlemeYolla(dataArray.get(position).getHangisiir());
                                    }
                                    prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());

                                    dataArray.set(position, prepare_data);
                                    tiklananDinlePos = position;
                                    new Download(this, dataArray.get(position).getKayitYolu()).execute();
                                    adapter.notifyDataSetChanged();


                                } else if (text.getText().toString().equals(this.getText(R.string.durdurr).toString())) {

                                    prepare_data = new KayitlarDataY();
                                    prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                    prepare_data.setTip(dataArray.get(position).getTip());
                                    prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                    prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                    prepare_data.setSiir(dataArray.get(position).getSiir());
                                    prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                    prepare_data.setYorum(dataArray.get(position).getYorum());
                                    prepare_data.setKalp(dataArray.get(position).getKalp());
                                    prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                    prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                    prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                    prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                    prepare_data.setSaat(dataArray.get(position).getSaat());
                                    prepare_data.setTuy(dataArray.get(position).getTuy());
                                    prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                    prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                    prepare_data.setFont(dataArray.get(position).getFont());
                                    prepare_data.setRenk(dataArray.get(position).getRenk());
                                    prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                    prepare_data.setFavori(dataArray.get(position).getFavori());
                                    prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                    prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                    prepare_data.setDinliyorMu("durduruldu");
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                    prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                    prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                    prepare_data.setPremium(dataArray.get(position).getPremium());
                                    prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                    prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                    prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                    prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                    prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                    prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                    prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                    prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                    prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                    prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                    prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                    prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                    prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                    prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                    dataArray.set(position, prepare_data);
                                    adapter.notifyDataSetChanged();
                                    stopPlaying();
                                    tiklananDinlePos = position;
                                    MainActivity.ikikeredinleme = "0";
                                    File fileSes = new File(mFileName);
                                    if (fileSes.exists()) {
                                        fileSes.delete();
                                    }
                                }
                            }
                        }
                    }
                }

            }else{
                displayToast(this.getText(R.string.noi).toString());
            }
        }else if (view.getId()==R.id.c_sayi) {
            // The row's tuy value is handed on together with the tapped view.
            String tuy=dataArray.get(position).getTuy();
            myFancyMethodForTuy(view,tuy);
        }else if (view.getId()==R.id.sil_pop) {
            // The position is kept in a field because the delete confirmation reads it later, from
            // the dialog callback.
            posForPaylas=position;

            // Below API 20, a confirmation dialog is shown. Newer versions show a popup menu
            // anchored on the tapped view.
            if (Build.VERSION.SDK_INT<20) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = (View) inflater.inflate(R.layout.silinsinmi, null);
                builder.setNegativeButton(this.getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton(this.getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Connectivity is checked when the user confirms, not when the dialog
                        // opened.
                        Connected();
                        if (isConnected) {
                            // sikayetKarsi is set to the record id before kayitsil() is called.
                            // The row is then removed from the list right away; no result from
                            // kayitsil() is checked here.
                            sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                            kayitsil();
                            // The removal uses posForPaylas as it stands at confirm time. Another
                            // row tapped while the dialog is open changes that value.
                            dataArray.remove(posForPaylas);
                            adapter.notifyDataSetChanged();

                        } else {
                            displayToast(ProfilPopular.this.getText(R.string.noi).toString());
                        }
                    }
                });


                builder.setView(view2);
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The framework AlertDialog also creates its buttons only in show(), so these
                // getButton() calls must stay after it.
                if (alertDialog.getWindow() != null) {
                    if (nightMode.equals("1")) {

                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;

                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                        positiveButton.setTextColor(Color.WHITE);
                        negativeButton.setTextColor(Color.WHITE);
                        neutralButton.setTextColor(Color.WHITE);

                        if (Build.VERSION.SDK_INT < 20) {
                            positiveButton.setTextColor(Color.BLACK);
                            negativeButton.setTextColor(Color.BLACK);
                            neutralButton.setTextColor(Color.BLACK);
                        } else {
                            positiveButton.setTextColor(Color.WHITE);
                            negativeButton.setTextColor(Color.WHITE);
                            neutralButton.setTextColor(Color.WHITE);
                        }
                    }
                }
            }else{
                showPopupMenu(view);
            }

        }else if (view.getId()==R.id.kalp) {
        // posForBegeni is set to position first, so the later reads through posForBegeni and
        // through position hit the same row.
        posForBegeni=position;
        sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
        karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();

        // The favorite flag toggles between "0" and "1". The same send method runs in both
        // directions, chosen only by whether getSiirsoz() is "1".
        if(dataArray.get(position).getFavori().equals("0")){
            if(dataArray.get(position).getSiirsoz().equals("1")) { sendFavoriSoz();}else{sendFavori();}

            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
            prepare_data.setTip(dataArray.get(position).getTip());
            prepare_data.setBaslik(dataArray.get(position).getBaslik());
            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
            prepare_data.setSiir(dataArray.get(position).getSiir());
            prepare_data.setOkuma(dataArray.get(position).getOkuma());
            prepare_data.setYorum(dataArray.get(position).getYorum());
            prepare_data.setKalp(dataArray.get(position).getKalp());
            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
            prepare_data.setSaat(dataArray.get(position).getSaat());
            prepare_data.setTuy(dataArray.get(position).getTuy());
            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
            prepare_data.setFont(dataArray.get(posForBegeni).getFont());
            prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
            // Only the favorite flag changes here. The like count and like state are copied as
            // they are.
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

            dataArray.set(position, prepare_data);
            adapter.notifyDataSetChanged();
        }else{
            if(dataArray.get(position).getSiirsoz().equals("1")) { sendFavoriSoz();}else{sendFavori();}

            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
            prepare_data.setTip(dataArray.get(position).getTip());
            prepare_data.setBaslik(dataArray.get(position).getBaslik());
            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
            prepare_data.setSiir(dataArray.get(position).getSiir());
            prepare_data.setOkuma(dataArray.get(position).getOkuma());
            prepare_data.setYorum(dataArray.get(position).getYorum());
            prepare_data.setKalp(dataArray.get(position).getKalp());
            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
            prepare_data.setSaat(dataArray.get(position).getSaat());
            prepare_data.setTuy(dataArray.get(position).getTuy());
            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
            prepare_data.setFont(dataArray.get(posForBegeni).getFont());
            prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
            // Removing the favorite sets the flag back to "0". All other fields are copied
            // unchanged.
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


            dataArray.set(position,prepare_data);
            adapter.notifyDataSetChanged();
        }

    }else if (view.getId()==2131362319) {
            // like toggle without animation
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            // The send methods below take no row argument, so the record id, position and
            // getkisifoto() value are written to these fields before any of them is called.
            posForBegeni = position;
            karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();

            if (dataArray.get(position).getBegendimMi().equals("0")) {
                // The server call is chosen here. siirsoz "1" wins first. Otherwise repoemstate
                // "2" sends the like against the repoem id. Otherwise the plain like is sent. The
                // same call is made whether the tap likes or unlikes.
                if(dataArray.get(position).getSiirsoz().equals("1")) {sendBegeniSoz();}else if(dataArray.get(position).getRepoemstate().equals("2")){sendBegeniRepoem(dataArray.get(position).getRepoemid());}else{sendBegeni();}

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // Like adds one to the shown count, so "7" becomes "8". Integer.parseInt throws
                // NumberFormatException if getKalp() is not plain digits.
                String say = dataArray.get(position).getKalp();
                int a = Integer.parseInt(say);
                a = a + 1;
                yeniSayi = a + "";
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
                // The row is now marked as liked. getBegendimMi() decides the direction of the
                // next tap on it.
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

                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();
            } else {
                if(dataArray.get(position).getSiirsoz().equals("1")) {sendBegeniSoz();}else if(dataArray.get(position).getRepoemstate().equals("2")){sendBegeniRepoem(dataArray.get(position).getRepoemid());}else{sendBegeni();}

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                String say = dataArray.get(position).getKalp();
                int a = Integer.parseInt(say);
                // Unlike takes one off the shown count but never goes below zero, so "7" becomes
                // "6" and "0" stays "0".
                if (a == 0) {
                    yeniSayi = a + "";
                } else {
                    int b = a - 1;
                    yeniSayi = b + "";
                }
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
                // The row is now marked as not liked, so the next tap likes it again.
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

                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();
            }

    }else if (view.getId()==R.id.CalanSikayet) {
            // The long id argument is used as a mode switch, not as a row id. A value of 0 opens
            // the reader for this row; any other value toggles the like with an animation.
            if (id == 0) {
                Intent fff = new Intent(this, Siiroku.class);
                fff.putExtra("baslik", dataArray.get(position).getBaslik());
                fff.putExtra("scroll", position + "");
                fff.putExtra("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
                fff.putExtra("siir", dataArray.get(position).getSiir());
                fff.putExtra("nereden", "popular");
                fff.putExtra("foto", dataArray.get(position).getHangisiir());
                fff.putExtra("font", dataArray.get(position).getFont());
                fff.putExtra("renk", dataArray.get(position).getRenk());
                startActivity(fff);
                finish();
            } else {
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();

                // In this branch the send call comes before the like state is checked. The same
                // call is made either way, and the check below only decides the local count and
                // animation.
                if(dataArray.get(position).getSiirsoz().equals("1")) {sendBegeniSoz();}else if(dataArray.get(position).getRepoemstate().equals("2")){sendBegeniRepoem(dataArray.get(position).getRepoemid());}else{sendBegeni();}


                if (dataArray.get(position).getBegendimMi().equals("0")) {

                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Same +1 rule as the like toggle without animation: "7" becomes "8".
                    String say = dataArray.get(posForBegeni).getKalp();
                    int a = Integer.parseInt(say);
                    a = a + 1;
                    yeniSayi = a + "";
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

                    // posForBegeni equals position here because it was set at the top of this
                    // branch.
                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();

                    // The kalp view field must already be assigned before this tap. kalpgibi plays
                    // on like and top_bottom on unlike.
                    animFadein = AnimationUtils.loadAnimation(this,
                            R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Same floor at zero on unlike: "7" becomes "6" and "0" stays "0".
                    String say = dataArray.get(posForBegeni).getKalp();
                    int a = Integer.parseInt(say);
                    if (a == 0) {
                        yeniSayi = a + "";
                    } else {
                        int b = a - 1;
                        yeniSayi = b + "";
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

                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(this,
                            R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }
                    });
                }

            }

    }else if (view.getId()==R.id.scroll) {
            // Opens the reader with the row's text, style values and scroll position, then
            // finishes this activity.
            Intent fff = new Intent(this, Siiroku.class);
            fff.putExtra("baslik", dataArray.get(position).getBaslik());
            fff.putExtra("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
            fff.putExtra("siir", dataArray.get(position).getSiir());
            fff.putExtra("scroll", position + "");
            fff.putExtra("nereden", "popular");
            fff.putExtra("foto", dataArray.get(position).getHangisiir());
            fff.putExtra("font", dataArray.get(position).getFont());
            fff.putExtra("renk", dataArray.get(position).getRenk());
            startActivity(fff);
            finish();
        }else if (view.getId()==R.id.CircleImageView) {
            // An avatar tap hands the row's getkisifoto() value and name to myFancyMethod,
            // together with the tapped view.
            myFancyMethod(view, dataArray.get(position).getkisifoto(), dataArray.get(position).getKisiisim());
        }else if (view.getId()==R.id.resim) {
            // Same id switch as the text area: 0 opens the enlarged picture, any other value
            // toggles the like with an animation.
            if (id == 0) {
                Intent fff = new Intent(this, FotoBuyult.class);
                fff.putExtra("foto", dataArray.get(position).getHangisiir());
                fff.putExtra("scroll", position + "");
                fff.putExtra("nereden", "popular");
                startActivity(fff);
                finish();
            } else {
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();

                if(dataArray.get(position).getSiirsoz().equals("1")) {sendBegeniSoz();}else if(dataArray.get(position).getRepoemstate().equals("2")){sendBegeniRepoem(dataArray.get(position).getRepoemid());}else{sendBegeni();}

                if (dataArray.get(position).getBegendimMi().equals("0")) {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Same +1 rule on like: "7" becomes "8".
                    String say = dataArray.get(posForBegeni).getKalp();
                    int a = Integer.parseInt(say);
                    a = a + 1;
                    yeniSayi = a + "";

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

                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();
                    // kalp must be assigned before this tap. The like plays kalpgibi on it.
                    animFadein = AnimationUtils.loadAnimation(this,
                            R.anim.kalpgibi);


                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Same floor at zero on unlike: "0" stays "0".
                    String say = dataArray.get(posForBegeni).getKalp();
                    int a = Integer.parseInt(say);
                    if (a == 0) {
                        yeniSayi = a + "";
                    } else {
                        int b = a - 1;
                        yeniSayi = b + "";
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

                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(this,
                            R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }
                    });
                }

            }

        }else if (view.getId()==R.id.imageView9) {
            // The likers list opens only when the like count is not the exact text "0". It reuses
            // the list fields shared with the super like and repoem dialogs.
            if(!dataArray.get(position).getKalp().equals("0")) {
                AlertDialog alertDialog;
                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View convertView = inflater.inflate(R.layout.alert_begeni, null);

                lvForBegeni = (ListView)convertView.findViewById(R.id.lvforbegeni);

                // The record id and this dialog's views are stored in the shared fields before
                // begenenlerAl() is called.
                send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                prog =(ProgressBar)convertView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();

                builder.setPositiveButton(this.getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setView(convertView);
                alertDialog = builder.create();
                alertDialog.show();
                if (alertDialog.getWindow() != null) {
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.WHITE);
                    }
                }
            }
        }
    }
}
