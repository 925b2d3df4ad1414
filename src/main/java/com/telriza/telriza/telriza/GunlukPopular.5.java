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
 * Activity that shows a feed of KayitlarDataY rows held in dataArray and displayed through
 * adapter. Taps inside a row reach onItemClick, which picks a branch by the id of the tapped child
 * view. The activity is also the listener for rewarded-ad events.
 */
public class GunlukPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    /**
     * The adapter is static, so one instance is shared by every instance of this activity.
     */
    private static KayitlarYForAdapter adapter;
    private String nightMode;
    private int colorFromTheme;
    KayitlarDataY prepare_data;
    ArrayList<KayitlarDataY> dataArray;
    private String usertoken;
    private boolean isplaying=false;
    private String sikayetKarsi;
    private MaterialDialog mdPick;
    /**
     * "0" while no video row is playing, and "1" from Play until Stop. The listen branch also
     * reads it.
     */
    private String preventDublicateVideoPlay="0";
    private String siir,baslik,kisiid,kisiisim;
    private Animation animFadein;
    /**
     * Row index of the playing video. 500 is both its initial value and the value the Stop branch
     * writes back.
     */
    private int posForVideoStop=500;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Path of the downloaded recording. The stop branches delete the file at this path.
     */
    private static String mFileName = null;
    private boolean isConnected;
    /**
     * Reset to 0 whenever the feed is rebuilt after a repoem.
     */
    private int oldFirstVisibleItem=0;
    private int oldLastVisibleItem=0;
    /**
     * Per-tap values handed to send and list-loading methods that take no row argument. They must
     * be set before those methods are called.
     */
    private String sendBegeniHangiKayit,karsitarafidfortoplambegeniartir,yeniSayi,send_kayitid_for_begenenler_al;
    private int posForBegeni;
    private ListView lvForBegeni;
    private ProgressBar prog;
    private ImageView kalp;
    private int tiklananDinlePos,posForPaylas;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always returns to MainActivity. super.onBackPressed() already finishes this
        // activity, so the later finish() adds nothing.
        Intent intent=new Intent(GunlukPopular.this,MainActivity.class);
        startActivity(intent);
        GunlukPopular.this.finish();
    }




    /**
     * position indexes dataArray and must be valid for it at the moment of the tap. id is not a
     * row id here. The photo and reading branches treat id 0 as "open the screen" and any other
     * value as "toggle the like".
     */
    @Override
    public void onItemClick(AdapterView<?> parent,final View view, final int position, long id) {
        if(view.getId()==R.id.textTekrari){
            // The origin is saved with commit(), which writes synchronously, so it is stored
            // before YorumYap starts and this activity finishes.
            SharedPreferences.Editor editor=getSharedPreferences("sharedNeredenGeldik",MODE_PRIVATE).edit();
            editor.putString("nereden","popular");
            editor.commit();
            String gelenkisiid;
            // benim_siirim_mi is "1" when the poem's owner id (getkisifoto()) equals the signed-in
            // user's kisiid, and "0" otherwise.
            if(dataArray.get(position).getkisifoto().equals(kisiid)){
                gelenkisiid="1";
            }else{
                gelenkisiid="0";
            }
            Intent intent= new Intent(GunlukPopular.this,YorumYap.class);
            intent.putExtra("isim",dataArray.get(position).getKisiisim());
            intent.putExtra("yorum",dataArray.get(position).getBaslik());
            intent.putExtra("kayitid",dataArray.get(position).getHangisiir());
            // scroll carries the tapped position as text.
            intent.putExtra("scroll",""+position);
            intent.putExtra("gelenbaslik",dataArray.get(position).getTip());
            intent.putExtra("benim_siirim_mi",gelenkisiid);
            startActivity(intent);
            // This activity finishes whenever it opens another screen. onBackPressed then starts
            // MainActivity explicitly rather than relying on the back stack.
            GunlukPopular.this.finish();
        }else if(view.getId()==R.id.textBegeniSaati){
            // The super-like list opens only when the count is not "0". With "0" the tap does
            // nothing.
            if(!dataArray.get(position).getSuperLikeCount().equals("0")){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);
                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_begeni, null, false);
                // lvForBegeni and prog are overwritten by each list dialog (super likes, repoems,
                // likes). They always point at the views of the most recently opened list.
                lvForBegeni=(ListView)messageView.findViewById(R.id.lvforbegeni);
                // The record id is passed through this field because superLikesAl takes no
                // argument. The loader starts before the dialog is shown.
                send_kayitid_for_begenenler_al=dataArray.get(position).getHangisiir();
                prog=(ProgressBar)messageView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                superLikesAl();
                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });


                alertDialogBuilder.setView(messageView);
                final AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
                // Styling happens after show() because AlertDialog creates its buttons only then.
                // Calling getButton before that returns null.
                if (alertDialog != null && alertDialog.getWindow() != null) {
                    // In night mode ("1"), the dialog gets the theme's alertbackground colour and
                    // white button text so the text stays readable on it.
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        // Despite its name, bNegative holds the positive button, which is the only
                        // button this dialog has.
                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        bNegative.setTextColor(Color.WHITE);
                    }
                }


            }
        }else if(view.getId()==R.id.imageView9822){
            mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                    .content(getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0)
                    .show();

            // A rewarded ad is requested with this activity as its listener, and the wait dialog
            // stays up while the ad loads.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(GunlukPopular.this);
            mRewardedVideoAd.setRewardedVideoAdListener(GunlukPopular.this);

            loadRewardedVideoAdSuperLike();  //ödüllü reklamı yüklüyoruz burada

            // The target row is kept in fields because the ad result arrives through the listener
            // callbacks after this method has returned.
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();

        }
        else if(view.getId()==R.id.imageView337){
            // Repoem is offered only on someone else's poem, where getkisifoto() is compared with
            // kisiid as the owner id, and only when Repoemstate is not "1". Otherwise the tap does
            // nothing.
            if((!dataArray.get(position).getkisifoto().equals(kisiid)) && (!dataArray.get(position).getRepoemstate().equals("1")) ){
                mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // Siirsoz "0" and all other values run the same check and confirmation. They
                // differ only in the success endpoint (repoemle.php or repoemleG.php) and in the
                // messages shown.
                if(dataArray.get(position).getSiirsoz().equals("0")){
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemcheck.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();

                            // A response of exactly "1" means this user has already repoemed the
                            // poem. Any other body opens the confirmation dialog.
                            if(response.equals("1")){
                                displayToast(getText(R.string.zatenrepoem).toString());
                            }else{
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);

                                final View messageView = ((LayoutInflater) GunlukPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.repoemlensinmi, null, false);
                                alertDialogBuilder.setNegativeButton(getText(R.string.i).toString(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                            }
                                        });
                                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                // Connectivity is checked again on confirm because
                                                // the dialog can stay open for a while. isConnected
                                                // is read only after Connected() runs.
                                                Connected();
                                                if(isConnected){
                                                    mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                                                            .content(getText(R.string.lutfenbekleyin).toString())
                                                            .widgetColorRes(R.color.colorPrimaryDark)
                                                            .progress(true, 0)
                                                            .show();
                                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemle.php", new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            mdPick.dismiss();

                                                            // After a successful repoem the feed is rebuilt from
                                                            // scratch. The scroll markers go back to 0, and any
                                                            // playing recording is stopped because its row is
                                                            // about to disappear.
                                                            oldFirstVisibleItem=0;
                                                            oldLastVisibleItem=0;

                                                            if(isplaying){
                                                                MainActivity.ikikeredinleme="0";
                                                                stopPlaying();
                                                            }

                                                            // notifyDataSetChanged runs right after clear, so
                                                            // the ListView does not draw positions that no
                                                            // longer exist while KayitlariAl loads the new feed.
                                                            if(!dataArray.isEmpty()){
                                                                dataArray.clear();
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            KayitlariAl();

                                                            displayToast(getText(R.string.repoemledinb).toString());

                                                        }
                                                    }, new Response.ErrorListener() {

                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                        }
                                                    }) {
                                                        @Override
                                                        protected Map<String, String> getParams() throws AuthFailureError {
                                                            Map<String, String> parametre = new HashMap<String, String>();
                                                            parametre.put("kisi_id", kisiid);
                                                            // Volley calls getParams when it sends the request,
                                                            // not when the request is created.
                                                            // dataArray.get(position) is therefore read at send
                                                            // time, and position must still name the same poem
                                                            // then.
                                                            parametre.put("other_user_id", dataArray.get(position).getkisifoto());
                                                            parametre.put("hangi_siir", dataArray.get(position).getHangisiir());
                                                            parametre.put("isim", kisiisim);
                                                            parametre.put("token", usertoken);
                                                            return parametre;
                                                        }
                                                    };
                                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                                                }else {
                                                    displayToast(getText(R.string.noi).toString());
                                                }
                                            }
                                        });


                                alertDialogBuilder.setView(messageView);
                                final AlertDialog alertDialog = alertDialogBuilder.create();

                                alertDialog.show();


                                if (alertDialog != null && alertDialog.getWindow() != null) {
                                    if(nightMode.equals("1")){
                                        TypedValue typedValue = new TypedValue();
                                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                        colorFromTheme = typedValue.data;
                                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                                        Button bPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                                        bPositive.setTextColor(Color.WHITE);
                                        bNegative.setTextColor(Color.WHITE);
                                    }
                                }

                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> parametre = new HashMap<String, String>();
                            parametre.put("kisi_id_telriza", kisiid);
                            parametre.put("hangi_siir", dataArray.get(position).getHangisiir());
                            parametre.put("token", usertoken);
                            return parametre;
                        }
                    };
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                }else{
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemcheck.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();

                            if(response.equals("1")){
                                // A response of "1" means the Soz item has already been repoemed.
                                // Any other body opens the same confirmation dialog as above.
                                displayToast(getText(R.string.zatenrepoemsoz).toString());
                            }else{
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);

                                final View messageView = ((LayoutInflater) GunlukPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.repoemlensinmi, null, false);
                                alertDialogBuilder.setNegativeButton(getText(R.string.i).toString(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                            }
                                        });
                                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                Connected();
                                                if(isConnected){
                                                    mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                                                            .content(getText(R.string.lutfenbekleyin).toString())
                                                            .widgetColorRes(R.color.colorPrimaryDark)
                                                            .progress(true, 0)
                                                            .show();
                                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemleG.php", new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            mdPick.dismiss();

                                                            oldFirstVisibleItem=0;
                                                            oldLastVisibleItem=0;

                                                            if(isplaying){
                                                                MainActivity.ikikeredinleme="0";
                                                                stopPlaying();
                                                            }

                                                            if(!dataArray.isEmpty()){
                                                                dataArray.clear();
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            // Same rebuild as the other repoem path: reset the
                                                            // scroll markers, stop playback, empty the list, and
                                                            // reload it.
                                                            KayitlariAl();

                                                            displayToast(getText(R.string.repoemledinbs).toString());

                                                        }
                                                    }, new Response.ErrorListener() {

                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                        }
                                                    }) {
                                                        @Override
                                                        protected Map<String, String> getParams() throws AuthFailureError {
                                                            Map<String, String> parametre = new HashMap<String, String>();
                                                            parametre.put("kisi_id", kisiid);
                                                            parametre.put("other_user_id", dataArray.get(position).getkisifoto());
                                                            parametre.put("hangi_siir", dataArray.get(position).getHangisiir());
                                                            parametre.put("isim", kisiisim);
                                                            parametre.put("token", usertoken);
                                                            return parametre;
                                                        }
                                                    };
                                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                                                }else {
                                                    displayToast(getText(R.string.noi).toString());
                                                }
                                            }
                                        });


                                alertDialogBuilder.setView(messageView);
                                final AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();

                                if (alertDialog != null && alertDialog.getWindow() != null) {
                                    if(nightMode.equals("1")){
                                        TypedValue typedValue = new TypedValue();
                                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                        colorFromTheme = typedValue.data;
                                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                                        Button bPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                                        bPositive.setTextColor(Color.WHITE);
                                        bNegative.setTextColor(Color.WHITE);
                                    }
                                }

                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> parametre = new HashMap<String, String>();
                            parametre.put("kisi_id_telriza", kisiid);
                            parametre.put("hangi_siir", dataArray.get(position).getHangisiir());
                            parametre.put("token", usertoken);
                            return parametre;
                        }
                    };
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                }

            }

        }

        else if(view.getId()==R.id.isim){
            // The origin is saved with commit() before the profile screen starts, the same way as
            // for the comment screen.
            SharedPreferences.Editor editor=getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE).edit();
            editor.putString("profilgecis","popular");
            editor.commit();
            Intent intent = new Intent(GunlukPopular.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id", dataArray.get(position).getLabeluserid());
            intent.putExtra("kisi_isim", dataArray.get(position).getLabeluser());
            startActivity(intent);
            GunlukPopular.this.finish();
        }

        else if(view.getId()==R.id.textBegenSayisi){
            // The repoem list opens only when Repoemsayi is not "0". It shares lvForBegeni, prog
            // and the record field with the other list dialogs.
            if(!dataArray.get(position).getRepoemsayi().equals("0")) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);
                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_begeni, null, false);
                lvForBegeni=(ListView)messageView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al=dataArray.get(position).getHangisiir();
                prog=(ProgressBar)messageView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                repoemlerAl();

                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });


                alertDialogBuilder.setView(messageView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();



                if (alertDialog != null && alertDialog.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        bNegative.setTextColor(Color.WHITE);
                    }
                }


            }
        }


        else if(view.getId()==R.id.isimrepoem){
            // Tapping the repoemer's name opens that person's profile, but nothing happens when it
            // is the signed-in user.
            if(!dataArray.get(position).getRepoemid().equals(kisiid)){

                SharedPreferences.Editor editor=getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE).edit();
                editor.putString("profilgecis","popular");
                editor.commit();
                Intent intent = new Intent(GunlukPopular.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", dataArray.get(position).getRepoemid());
                intent.putExtra("kisi_isim", dataArray.get(position).getIsimnickiki());
                startActivity(intent);
                GunlukPopular.this.finish();

            }

        }else if(view.getId()==R.id.wallpaper3){
            // insertImage writes into the shared image store, so storage permission is needed.
            // Without it, only the permission request (code 3) is made and the tap ends there.
            if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},3);

            }else {
                mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // The wallpaper URL uses the record id twice, once as the folder and once as the
                // file name. For example, id 42 loads telrizaPhotosWallpaper/42/42.jpg.
                Picasso.with(GunlukPopular.this).load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+ dataArray.get(position).getHangisiir() +"/"+ dataArray.get(position).getHangisiir() +".jpg").into(new Target()
                {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                    {


                        mdPick.dismiss();


                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // The bitmap is stored in MediaStore so the receiving app can read it
                        // through the returned content URI.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"Title", null);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        final PackageManager packageManager = getPackageManager();
                        boolean instagramInstalled = false;
                        // Only activities that accept this image share are queried. The first one
                        // whose package starts with com.instagram.android is pinned, so the share
                        // opens that app directly without a chooser.
                        List<ResolveInfo> list = packageManager.queryIntentActivities(shareIntent, 0);
                        for(final ResolveInfo app : list){
                            final String packageName = app.activityInfo.packageName;
                            if(packageName.toLowerCase().startsWith("com.instagram.android")) {
                                shareIntent.setPackage(app.activityInfo.packageName);
                                instagramInstalled = true;
                                break;
                            }
                        }

                        if(instagramInstalled){
                            startActivity(shareIntent);


                        }else{
                            displayToast(getText(R.string.twitternoi).toString());
                        }

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable)
                    {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {}
                });

            }

        }
        else if(view.getId()==R.id.wallpaper){
            if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},3);

            }else {
                mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                Picasso.with(GunlukPopular.this).load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+ dataArray.get(position).getHangisiir() +"/"+ dataArray.get(position).getHangisiir() +".jpg").into(new Target()
                {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                    {


                        mdPick.dismiss();


                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"Title", null);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        final PackageManager packageManager = getPackageManager();
                        boolean twitterInstalled = false;
                        List<ResolveInfo> list = packageManager.queryIntentActivities(shareIntent, 0);
                        for(final ResolveInfo app : list){
                            final String packageName = app.activityInfo.packageName;
                            // Same lookup as the Instagram share, pinned to a package starting
                            // with com.twitter.android. If none is found, a toast is shown.
                            if(packageName.toLowerCase().startsWith("com.twitter.android")) {
                                shareIntent.setPackage(app.activityInfo.packageName);
                                twitterInstalled = true;
                                break;
                            }
                        }

                        if(twitterInstalled){
                            startActivity(shareIntent);


                        }else{
                            displayToast(getText(R.string.twitternoi).toString());
                        }

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable)
                    {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {}
                });

            }

        }

        else if(view.getId()==R.id.lin10){

            if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},3);

            }else {
                mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                Picasso.with(GunlukPopular.this).load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+ dataArray.get(position).getHangisiir() +"/"+ dataArray.get(position).getHangisiir() +".jpg").into(new Target()
                {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                    {
                        mdPick.dismiss();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"Title", null);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        final PackageManager packageManager = getPackageManager();
                        boolean facebookInstalled = false;
                        List<ResolveInfo> list = packageManager.queryIntentActivities(shareIntent, 0);
                        for(final ResolveInfo app : list){
                            final String packageName = app.activityInfo.packageName;
                            // Same lookup, pinned to a package starting with com.facebook.katana.
                            // If none is found, facenotins is shown.
                            if(packageName.toLowerCase().startsWith("com.facebook.katana")) {
                                shareIntent.setPackage(app.activityInfo.packageName);
                                facebookInstalled = true;
                                break;
                            }
                        }

                        if(facebookInstalled){
                            startActivity(shareIntent);


                        }else{
                            displayToast(getText(R.string.facenotins).toString());
                        }

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable)
                    {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {}
                });

            }


        }

        else if(view.getId()==R.id.lin8){
            if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},3);

            }else {
                // The share sheet offers plain text and three apps. Each listener reads the row
                // when the user taps, not when the sheet opens.
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(GunlukPopular.this);

                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_new, null, false);
                final TextView metinlisosyal = (TextView) messageView.findViewById(R.id.textView29);
                ImageView face= (ImageView)messageView.findViewById(R.id.imageView93);
                ImageView twitter=(ImageView)messageView.findViewById(R.id.imageView95);
                ImageView instagram=(ImageView)messageView.findViewById(R.id.imageView94);



                metinlisosyal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String baslik = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiisim = dataArray.get(position).getKisiisim();

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        // Example: title "A", poem "B" and poet "C" give "A\n\nB\n\n" + sair + ":
                        // C\n", followed by the app's store page address.
                        sendIntent.putExtra(Intent.EXTRA_TEXT,baslik+"\n\n"+siir+"\n\n"+
                                getText(R.string.sair).toString()+": "+kisiisim+"\n"+"https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        startActivity(Intent.createChooser(sendIntent, "Share"));

                    }
                });

                face.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String baslik = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiisim = dataArray.get(position).getKisiisim();
                        shareFace(baslik,siir,kisiisim);
                    }
                });
                instagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String baslik = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiisim = dataArray.get(position).getKisiisim();
                        shareinstagram(baslik,siir,kisiisim);
                    }
                });
                twitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String baslik = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiisim = dataArray.get(position).getKisiisim();
                        shareTwitter(baslik,siir,kisiisim);
                    }
                });


                alertDialog.setView(messageView);
                alertDialog.create().show();

            }
        }
        else if(view.getId()==R.id.ImageButtonPlay){
            // Video plays only when no video is already flagged and no recording is playing. Only
            // the Stop branch clears the video flag.
            if(preventDublicateVideoPlay.equals("0") && MainActivity.ikikeredinleme.equals("0")) {
                preventDublicateVideoPlay = "1";
                    posForVideoStop = position;
                    // Rows are never edited in place. Every state change builds a fresh
                    // KayitlarDataY, copies each field from the current row, changes one or two
                    // fields, and swaps the new object in with set(). If a field is added to
                    // KayitlarDataY, it must be copied in every such block in this method, or that
                    // field is lost from the row after the swap.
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
                    // "izleniyor" marks this row as the one playing video. The Stop branch writes
                    // "durdur" instead.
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
                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(position).getPstar());
                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(position).getDestekci());
                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged();

            }

        }
        else if(view.getId()==R.id.ImageButtonStop){
            preventDublicateVideoPlay="0";
            // posForVideoStop goes back to its initial value of 500 when the video stops.
            posForVideoStop=500;
            prepare_data=new KayitlarDataY();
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
            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
            prepare_data.setPstar(dataArray.get(position).getPstar());
            prepare_data.setIsStared(dataArray.get(position).getIsStared());
            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());

            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(position).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(position).getDestekci());


            dataArray.set(position,prepare_data);
            adapter.notifyDataSetChanged();

        }



        else if(view.getId()==R.id.textSes){

            // A recording can only start or stop while no video row is marked playing.
            // preventDublicateVideoPlay stays "1" from Play until Stop.
            if(preventDublicateVideoPlay.equals("0")){

                Connected();
                if(isConnected){
                    // Runtime permissions begin at API 23. Up to API 22, storage access is granted
                    // at install, so only a preference flag is written before playback.
                    if(Build.VERSION.SDK_INT<=22) {
                        SharedPreferences.Editor editor=getSharedPreferences("izinvarmi",MODE_PRIVATE).edit();
                        editor.putString("izinvarmi","1");
                        editor.commit();

                        final TextView textViewSes=(TextView)view.findViewById(R.id.textSes);
                        // a new playback is not started while another one is still running
                        if(MainActivity.ikikeredinleme.equals("0") || !textViewSes.getText().toString().equals(getText(R.string.dinle).toString())){

                            // The button's own text carries the state: dinle means idle, durdurr
                            // means playing. The branch taken follows that text, not a field.
                            if(textViewSes.getText().toString().equals(getText(R.string.dinle).toString())){
                                // MainActivity.ikikeredinleme is "1" while a recording plays. It
                                // also blocks video play and listen taps on other rows until a
                                // stop or a reload clears it.
                                MainActivity.ikikeredinleme="1";
                                // Example: a Dinleme of "12" gives a yeniSayi of "13". The new
                                // value is applied only on this user's first listen to the poem.
                                yeniSayi=""+(Integer.parseInt(dataArray.get(position).getDinleme())+1);

                                prepare_data=new KayitlarDataY();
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
                                // "yukleniyor" marks the row as loading while Download fetches the
                                // recording.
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
                                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                // Dinledimi "1" means this user has already listened, so the count
                                // stays as it is and nothing is reported. Otherwise the count
                                // rises by one, the row is marked as listened, and dinlemeYolla
                                // reports the listen once.
                                if(dataArray.get(position).getDinledimi().equals("1")){
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                }else{

                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(position).getHangisiir());

                                }

                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());

                                dataArray.set(position,prepare_data);

                                tiklananDinlePos=position;
                                // Download receives the row's KayitYolu. tiklananDinlePos records
                                // which row started playback.
                                new GunlukPopular.Download(GunlukPopular.this,dataArray.get(position).getKayitYolu()).execute();

                                adapter.notifyDataSetChanged();

                            }else if(textViewSes.getText().toString().equals(getText(R.string.durdurr).toString())){

                                prepare_data=new KayitlarDataY();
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
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());
                                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());

                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());

                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());

                                dataArray.set(position,prepare_data);

                                adapter.notifyDataSetChanged();

                                // Stop runs in this order: the row is first marked "durduruldu",
                                // then the player stops, then the global flag is cleared so
                                // another row may play, and finally the downloaded file at
                                // mFileName is removed.
                                stopPlaying();

                                tiklananDinlePos=position;
                                MainActivity.ikikeredinleme="0";
                                String url = GunlukPopular.mFileName;
                                final File file = new File(url);
                                if (file.exists())
                                    file.delete();

                            }


                        }



                    }else{
                        // From API 23 on, storage permission is checked first. The tap that
                        // triggers the request does nothing else, so the user has to tap again
                        // after granting.
                        if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},3);

                        }else {
                            final TextView textViewSes=(TextView)view.findViewById(R.id.textSes);
                            if(MainActivity.ikikeredinleme.equals("0") || !textViewSes.getText().toString().equals(getText(R.string.dinle).toString())){

                                if(textViewSes.getText().toString().equals(getText(R.string.dinle).toString())){
                                    MainActivity.ikikeredinleme="1";

                                    // Same first-listen rule as the pre-API-23 path: the count
                                    // goes up by one only when Dinledimi is not "1".
                                    yeniSayi=""+(Integer.parseInt(dataArray.get(position).getDinleme())+1);
                                    prepare_data=new KayitlarDataY();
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
                                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                    prepare_data.setDestekci(dataArray.get(position).getDestekci());


                                    if(dataArray.get(position).getDinledimi().equals("1")){
                                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                    }else{

                                        prepare_data.setDinleme(yeniSayi);
                                        prepare_data.setDinledimi("1");
                                        dinlemeYolla(dataArray.get(position).getHangisiir());
                                    }

                                    prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                    dataArray.set(position,prepare_data);

                                    tiklananDinlePos=position;
                                    new GunlukPopular.Download(GunlukPopular.this,dataArray.get(position).getKayitYolu()).execute();
                                    adapter.notifyDataSetChanged();

                                }else if(textViewSes.getText().toString().equals(getText(R.string.durdurr).toString())){

                                    prepare_data=new KayitlarDataY();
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
                                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                    prepare_data.setDestekci(dataArray.get(position).getDestekci());


                                    dataArray.set(position,prepare_data);
                                    adapter.notifyDataSetChanged();
                                    // Same stop order as the pre-API-23 path: update the row, stop
                                    // the player, clear the flag, delete the file.
                                    stopPlaying();
                                    tiklananDinlePos=position;

                                    MainActivity.ikikeredinleme="0";
                                    String url = GunlukPopular.mFileName;
                                    final File file = new File(url);
                                    if (file.exists())
                                        file.delete();

                                }

                            }

                        }

                    }

                }else{
                    displayToast(getText(R.string.noi).toString());

                }


            }



        }


        else if(view.getId()==R.id.textBegeniSayisi){

            // The like list opens only when the heart count is not "0". It uses the same shared
            // list fields as the other list dialogs.
            if(!dataArray.get(position).getKalp().equals("0")){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);
                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_begeni, null, false);
                lvForBegeni=(ListView)messageView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al=dataArray.get(position).getHangisiir();
                prog=(ProgressBar)messageView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();



                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });


                alertDialogBuilder.setView(messageView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                if (alertDialog != null && alertDialog.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        bNegative.setTextColor(Color.WHITE);
                    }
                }
            }
        }


        else if(view.getId()==R.id.textTuy){
            myFancyMethodForTuy(view,dataArray.get(position).getTuy());
        }


        else if(view.getId()==R.id.three_dot_menu){
            posForPaylas=position;
            // Below API 20 the menu is a platform AlertDialog with a report button. From API 20
            // on, showPopupMenu(view) handles it instead.
            if (Build.VERSION.SDK_INT < 20)
            {
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(GunlukPopular.this);

                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_three_dot, null, false);
                alertDialogBuilder.setNegativeButton(getText(R.string.iptal).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });
                alertDialogBuilder.setPositiveButton(getText(R.string.sikayet).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Connected();
                                if (isConnected) {
                                    // posForPaylas is set on every three-dot tap, so at confirm
                                    // time it still names the row whose menu was opened.
                                    sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                                    // The confirmation toast is shown before the report request is
                                    // sent, and the response body is not read.
                                    displayToast(getText(R.string.sikayetkayit).toString());

                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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
                                            Map<String, String> parametre = new HashMap<String, String>();
                                            parametre.put("kisi_id", kisiid);
                                            parametre.put("karsi_taraf", sikayetKarsi);
                                            parametre.put("token", usertoken);
                                            return parametre;
                                        }
                                    };
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                                }else{
                                    displayToast(getText(R.string.noi).toString());
                                }


                            }
                        });


                alertDialogBuilder.setView(messageView);
                final android.app.AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();


                if (alertDialog != null && alertDialog.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        Button bPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button bNotr=alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                        bPositive.setTextColor(Color.WHITE);
                        bNegative.setTextColor(Color.WHITE);
                        bNotr.setTextColor(Color.WHITE);

                        // Inside this branch SDK_INT is always below 20, so the black text set
                        // here replaces the white set just above.
                        if(Build.VERSION.SDK_INT < 20){
                            bPositive.setTextColor(Color.BLACK);
                            bNegative.setTextColor(Color.BLACK);
                            bNotr.setTextColor(Color.BLACK);
                        }else{
                            bPositive.setTextColor(Color.WHITE);
                            bNegative.setTextColor(Color.WHITE);
                            bNotr.setTextColor(Color.WHITE);
                        }
                    }
                }
            }else{
                showPopupMenu(view);
            }



        }

        else if(view.getId()==R.id.kisi_foto_pop){
            myFancyMethod(view,dataArray.get(position).getkisifoto(),dataArray.get(position).getKisiisim());


        }



        else if(view.getId()==R.id.imageViewPopularFoto){
            // id 0 opens the full-size photo and finishes this activity. Any other id toggles the
            // like on this row instead.
            if(id==0){
                Intent intent= new Intent(GunlukPopular.this,FotoBuyult.class);
                intent.putExtra("foto",dataArray.get(position).getHangisiir());
                intent.putExtra("scroll",""+position);
                intent.putExtra("nereden","popular");
                startActivity(intent);
                GunlukPopular.this.finish();

            }else{

                // These three fields are set before the send call because the send methods here
                // take no row argument. They must already describe this row when the request is
                // built.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                // The like request depends on the row type. Siirsoz "1" goes through
                // sendBegeniSoz. Repoemstate "2" goes through sendBegeniRepoem with the repoem
                // owner's id. Every other row goes through sendBegeni.
                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                }else {
                    if(dataArray.get(position).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    }else{
                        sendBegeni();
                    }

                }


                // The same send call is made for both like and unlike. The row's current
                // BegendimMi decides which way the local count moves and which animation plays.
                if (dataArray.get(position).getBegendimMi().equals("0")) {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni ).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // The heart count is stored as text and parsed on each change. For example,
                    // "5" becomes "6". A non-numeric value makes Integer.parseInt throw
                    // NumberFormatException.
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    // posForBegeni was set to position above, so both indexes name the same row.
                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(GunlukPopular.this, R.anim.kalpgibi);

                    // kalp is not assigned in this method, so it must already point at a view
                    // before this branch runs.
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data=new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni ).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Unlike stops at zero. "5" becomes "4", but "0" stays "0", so the shown count
                    // never goes negative.
                    final int sayiKalp=Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(sayiKalp==0){
                        yeniSayi = "" + (sayiKalp) ;
                    }else{
                        yeniSayi = "" + (sayiKalp - 1);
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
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

                    animFadein = AnimationUtils.loadAnimation(GunlukPopular.this, R.anim.top_bottom);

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

        }


        else if(view.getId()==R.id.textFavoriSaati){

            sendBegeniHangiKayit=dataArray.get(position).getHangisiir();
            posForBegeni=position;
            karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();
            // Favori "0" means the row is not yet a favourite, so it flips to "1". Otherwise it
            // flips back to "0". In both cases the request goes out first, through the Soz variant
            // when Siirsoz is "1".
            if(dataArray.get(position).getFavori().equals("0")){

                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendFavoriSoz();
                }else{
                    sendFavori();
                }

                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position ).getBaslik());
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
                // posForBegeni was set to position just above, so mixing the two indexes in this
                // block reads the same row.
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                dataArray.set(position,prepare_data);

                adapter.notifyDataSetChanged();

            }else{

                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendFavoriSoz();
                }else{
                    sendFavori();
                }
                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position ).getBaslik());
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                dataArray.set(position,prepare_data);

                adapter.notifyDataSetChanged();

            }

        }
        else if(view.getId()==2131362319){
            // like button: toggles the like without an animation
            sendBegeniHangiKayit=dataArray.get(position).getHangisiir();
            posForBegeni=position;
            karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();
            // Same like toggle as the photo branch, using the same count rules, but without the
            // heart animation.
            if(dataArray.get(position).getBegendimMi().equals("0")){

                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                }else {
                    if(dataArray.get(position).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    }else{
                        sendBegeni();
                    }
                }

                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                yeniSayi = "" + (Integer.parseInt(dataArray.get(position).getKalp()) + 1);
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                dataArray.set(position,prepare_data);

                adapter.notifyDataSetChanged();

            }else{

                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                }else {
                    if(dataArray.get(position).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    }else{
                        sendBegeni();
                    }
                }

                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // Same floor as above: a count of "0" stays "0", and "3" becomes "2".
                final int sayiKalp=Integer.parseInt(dataArray.get(position).getKalp());
                if(sayiKalp==0){
                    yeniSayi = "" + (sayiKalp) ;
                }else{
                    yeniSayi = "" + (sayiKalp - 1);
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                dataArray.set(position,prepare_data);

                adapter.notifyDataSetChanged();

            }

        }
        else if(view.getId()==R.id.textOkumaSaati){
            // Same split as the photo branch: id 0 opens the reading screen, any other id toggles
            // the like.
            if(id==0){

                Intent intent= new Intent(GunlukPopular.this,Siiroku.class);
                intent.putExtra("baslik",dataArray.get(position).getBaslik());
                intent.putExtra("scroll",""+position);
                intent.putExtra("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
                intent.putExtra("siir",dataArray.get(position).getSiir());
                intent.putExtra("nereden","popular");
                intent.putExtra("foto",dataArray.get(position).getHangisiir());
                intent.putExtra("font",dataArray.get(position).getFont());
                intent.putExtra("renk",dataArray.get(position).getRenk());
                startActivity(intent);
                GunlukPopular.this.finish();
            }else{
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                }else {
                    if(dataArray.get(position).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    }else{
                        sendBegeni();
                    }

                }


                if (dataArray.get(position).getBegendimMi().equals("0")) {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni ).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(GunlukPopular.this, R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data=new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni ).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    final int sayiKalp=Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(sayiKalp==0){
                        yeniSayi = "" + (sayiKalp) ;
                    }else{
                        yeniSayi = "" + (sayiKalp - 1);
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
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

                    animFadein = AnimationUtils.loadAnimation(GunlukPopular.this, R.anim.top_bottom);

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

        }
        else if(view.getId()==2131363071){
            // opens the poem for reading
            Intent intent= new Intent(GunlukPopular.this,Siiroku.class);
            intent.putExtra("baslik",dataArray.get(position).getBaslik());
            intent.putExtra("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
            intent.putExtra("siir",dataArray.get(position).getSiir());
            intent.putExtra("scroll",""+position);
            intent.putExtra("nereden","popular");
            intent.putExtra("foto",dataArray.get(position).getHangisiir());
            intent.putExtra("font",dataArray.get(position).getFont());
            intent.putExtra("renk",dataArray.get(position).getRenk());
            startActivity(intent);
            GunlukPopular.this.finish();
        }

    }
}
