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
 * Screen for the favoriler list. Every tap on a row's child view arrives in onItemClick and is
 * told apart by view id. A row is never edited in place: a branch builds a new KayitlarDataY,
 * copies every field from the current row, changes one or two of them, puts the copy back with
 * dataArray.set and then calls adapter.notifyDataSetChanged. A field added to KayitlarDataY has to
 * be copied in every one of these blocks. Otherwise the copy leaves it unset and the row loses
 * that value after the first tap that rebuilds it.
 */
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * Overwritten each time a dialog is given night colours. It is read from
     * R.attr.alertbackground of the current theme.
     */
    private int colorFromTheme;
    /**
     * "1" selects night colouring for dialogs. It must be non-null before any dialog branch runs,
     * since equals is called on it directly.
     */
    private String nightMode;

    private ProgressBar prog;
    private String kisiid;
    private String kisiisim;
    private String usertoken;

    private String baslik;
    private String siir;

    private ImageView kalp;
    private Animation animFadein;
    private String karsitarafidfortoplambegeniartir;

    /**
     * Row index of the last begeni, favori or super-like tap. The row copies read through it after
     * it has been set to position.
     */
    private int posForBegeni;

    private int posForPaylas;

    private String sikayetKarsi;

    private MaterialDialog mdPick;

    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Static path of the downloaded audio file, shared by all instances of this class. Both stop
     * branches delete the file it names.
     */
    private static String mFileName = null;

    private int tiklananDinlePos;
    private boolean isConnected;



    /**
     * Scratch copy reused by every branch that rebuilds a row. It is only meaningful inside the
     * branch that just filled it.
     */
    KayitlarDataY prepare_data;

    /**
     * Last computed count as a decimal string, e.g. kalp "12" tapped to add gives "13". It is
     * shared by the kalp and dinleme updates.
     */
    private String yeniSayi;


    /**
     * 500 means no video row is active. video_ayrac stores the tapped position here and
     * videobutton puts it back to 500.
     */
    private int posForVideoStop = 500;

    private String sendBegeniHangiKayit;

    /**
     * Checked before a list reload. When it is true, playback is stopped and the shared flag reset
     * before the rows are cleared.
     */
    private boolean isplaying = false;

    /**
     * "0" allows a video row to be marked izleniyor and "1" blocks it. videobutton sets it back to
     * "0". The videoplayi branch checks it too, so dinle does nothing while a video row is active.
     */
    private String preventDublicateVideoPlay = "0";

    private ListView lvForBegeni;

    private String send_kayitid_for_begenenler_al;

    /**
     * Both markers are set back to 0 whenever the list is rebuilt after a repoem.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;



    /**
     * Backing list of the adapter. Every local change goes through dataArray.set and is followed
     * by adapter.notifyDataSetChanged.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Static, so every instance of this class shares one adapter reference.
     */
    private static com.telriza.telriza.telriza.KayitlarYForAdapter adapter;

    /**
     * super.onBackPressed finishes this screen. MainActivity is then started explicitly, so back
     * always leads there rather than to whatever was below this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Favoriler.this, MainActivity.class));
        finish();
    }

    /**
     * Dispatches every row child tap by view id. position indexes dataArray and must be valid for
     * it. id is a flag only for baslik_eklenmis_aciklama and baslik_eklenmis_fotograf. Each branch
     * either opens another screen and finishes, opens a dialog, or rebuilds the tapped row.
     */
    @Override
    public void onItemClick ( final AdapterView<?> parent , final View view , final int position , final long id ) {
        if(view.getId () == R.id.yine_begen){
            String yenisevmezligim;

            // commit writes synchronously, so nereden is already stored as "favoriler" when
            // YorumYap starts.
            SharedPreferences out = getSharedPreferences("sharedNeredenGeldik",0);
            SharedPreferences.Editor out_editor = out.edit();
            out_editor.putString("nereden","favoriler");
            out_editor.commit();

            // In this list kisifoto holds the owner's user id; the same value is sent as
            // other_user_id in the repoem requests. benim_siirim_mi is "1" only when it equals the
            // current user's id.
            if(dataArray.get (position).getkisifoto ().equals (kisiid)){
                yenisevmezligim = "1";
            }else{
                yenisevmezligim ="0";
            }

            Intent gonder = new Intent(Favoriler.this,YorumYap.class);
            gonder.putExtra("isim",dataArray.get(position).getKisiisim());
            gonder.putExtra("yorum",dataArray.get(position).getBaslik());
            gonder.putExtra("kayitid",dataArray.get(position).getHangisiir());
            // The scroll extra is the row position as a string, e.g. row 4 gives "4".
            gonder.putExtra("scroll",""+position);
            gonder.putExtra("gelenbaslik",dataArray.get(position).getTip());
            gonder.putExtra("benim_siirim_mi",yenisevmezligim);
            startActivity(gonder);
            // This screen finishes once the next screen has started, so it is not kept below it.
            finish();
        }else if(view.getId () == R.id.imageView20){
            // Counts are strings. Only the exact string "0" skips the dialog.
            if(!dataArray.get(position).getSuperLikeCount().equals("0")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
                View dialogLayout = inflater.inflate ( R.layout.alert_begeni , null);
                // lvForBegeni and prog are fields, and they are set before superLikesAl starts, so
                // the fetch has this dialog's list and progress bar. Opening another list dialog
                // replaces them.
                lvForBegeni = dialogLayout.findViewById ( R.id.lvforbegeni );
                // The fetch reads the record id from this field, so it has to be set before
                // superLikesAl is called.
                send_kayitid_for_begenenler_al = dataArray.get (position).getHangisiir ();
                prog = ( ProgressBar ) dialogLayout.findViewById ( R.id.progressBar2 );
                prog.setVisibility (View.VISIBLE);
                superLikesAl ();
                builder.setPositiveButton ( getText(R.string.tmm).toString(), new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick ( final DialogInterface dialogInterface , final int i ) {
                    }
                } );
                builder.setView ( dialogLayout );
                final AlertDialog alertDialog = builder.create ( );
                alertDialog.show ( );
                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                if ( alertDialog.getWindow ( ) != null ) {
                    // Night mode only: the dialog background takes the alertbackground theme
                    // colour and the positive button text turns white over it. Any nightMode value
                    // other than "1" keeps the default theme.
                    if(nightMode.equals ("1")){
                        TypedValue color = new TypedValue();
                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                        colorFromTheme = color.data;
                        alertDialog.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                        Button nbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        nbutton.setTextColor(Color.WHITE);
                    }
                }
            }
        }else if(view.getId () == R.id.adlar2){
            // The progress dialog is opened before the rewarded video ad is loaded and is kept in
            // mdPick. Any later branch that opens a progress dialog replaces the reference.
            mdPick = new MaterialDialog.Builder(Favoriler.this)
                    .content(getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0).show();

            // This activity is the ad listener. The callbacks run later on the main thread, after
            // this handler has returned. The row fields set below are therefore in place before
            // any callback, even though they are assigned after the load starts.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAdSuperLike();

            // These three fields name the row for the ad callbacks and the send calls. Another tap
            // that sets them before the ad finishes moves the target to that row.
            sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto();

            }else if(view.getId () == R.id.imageView17){
            // Records owned by the current user, and rows whose repoemstate is "1", are left as
            // they are. No dialog opens and no request is made.
            if(dataArray.get (position).getkisifoto().equals (kisiid) || dataArray.get(position).getRepoemstate ().equals ("1")){
                // kendi şiirim ya da repoem ise işlem yapılmıyor
            }else{
                mdPick = new MaterialDialog.Builder(Favoriler.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();
                // siirsoz "0" takes the repoemle.php path. Any other value takes the söz path
                // below, which uses repoemleG.php and its own toast strings. Both paths first ask
                // repoemcheck.php whether the repoem already exists.
                if(dataArray.get (position).getSiirsoz ().equals ("0")){

                    StringRequest kontrol = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/repoemcheck.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            // Only the exact body "1" counts as already done. Any other body,
                            // including an empty one, opens the confirm dialog.
                            if(response.equals("1")){
                                displayToast(getText(R.string.zatenrepoem).toString());
                                // yinerepoemledin
                            }else{

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Favoriler.this);
                                // inflate layout
                                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( LAYOUT_INFLATER_SERVICE );
                                View dialogLayout = inflater.inflate ( R.layout.repoemlensinmi , null);
                                alertDialog.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                                alertDialog.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Connected() sets isConnected as a side effect. It has to
                                        // run before the check on the next line, or the check
                                        // reads a stale value.
                                        Connected();

                                        if(isConnected==true){

                                            // mdPick is replaced here. The check's dialog was
                                            // already dismissed at the top of onResponse, so only
                                            // the new one is open.
                                            mdPick = new MaterialDialog.Builder(Favoriler.this)
                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                    .progress(true, 0).show();

                                            StringRequest repoemiyap = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/repoemle.php", new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    mdPick.dismiss();

                                                    // A successful repoem rebuilds the whole list from
                                                    // the server. The scroll markers go back to 0 so
                                                    // that they match the new list. If audio is playing
                                                    // it is stopped and MainActivity.ikikeredinleme is
                                                    // set back to "0". Otherwise that shared flag would
                                                    // stay "1" after the rows are gone, and every later
                                                    // dinle tap would be ignored.
                                                    oldFirstVisibleItem = 0;
                                                    oldLastVisibleItem = 0;
                                                    if(isplaying==true){
                                                        MainActivity.ikikeredinleme = "0";
                                                        stopPlaying ( );
                                                    }

                                                    // The rows are cleared and the adapter notified
                                                    // before KayitlariAl starts, so the old rows are
                                                    // gone before the reload adds new ones. The isEmpty
                                                    // check only skips a notify that would change
                                                    // nothing.
                                                    if(!dataArray.isEmpty ()){
                                                        dataArray.clear ();
                                                        adapter.notifyDataSetChanged ( );
                                                    }

                                                    KayitlariAl ( );

                                                    displayToast(getText(R.string.repoemledinb).toString());

                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                }
                                            }) {

                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    // Volley calls getParams when it builds the request
                                                    // body, not when the request is created.
                                                    // dataArray.get(position) is therefore read at send
                                                    // time. The row has to still be at that index by
                                                    // then, or other_user_id and hangi_siir name
                                                    // whatever record has moved into that slot.
                                                    Map<String, String> params = new HashMap<String, String>();
                                                    params.put("kisi_id", kisiid);
                                                    params.put("other_user_id", dataArray.get (position).getkisifoto());
                                                    params.put("hangi_siir", dataArray.get (position).getHangisiir ());
                                                    params.put("isim", kisiisim);
                                                    params.put("token", usertoken);
                                                    return params;
                                                }
                                            };

                                            // The DefaultRetryPolicy arguments are an initial
                                            // timeout of 0 ms, one retry and a backoff multiplier
                                            // of 1.0. A retry sends the same POST again with the
                                            // same parameters.
                                            repoemiyap.setRetryPolicy(new
                                                    DefaultRetryPolicy(0,
                                                    1,
                                                    1.0f));
                                            MySingleton.getmInstance(Favoriler.this).addToRequestque(repoemiyap);

                                        }else{
                                            displayToast(getText(R.string.noi).toString());}

                                    }});

                                alertDialog.setView(dialogLayout);
                                final AlertDialog alertDialogi = alertDialog.create ( );
                                alertDialogi.show ( );
                                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                                if ( alertDialogi.getWindow ( ) != null ) {
                                    if(nightMode.equals ("1")){
                                        TypedValue color = new TypedValue();
                                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                                        colorFromTheme = color.data;
                                        alertDialogi.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                                        Button pbutton = alertDialogi.getButton(AlertDialog.BUTTON_POSITIVE);
                                        final Button nbutton = alertDialogi.getButton ( AlertDialog.BUTTON_NEGATIVE );
                                        pbutton.setTextColor(Color.WHITE);
                                        nbutton.setTextColor (Color.WHITE);

                                    }
                                }

                            }}
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            // The check sends the user id under kisi_id_telriza, while the repoem
                            // requests send it under kisi_id. The key names must match what each
                            // endpoint expects.
                            params.put("kisi_id_telriza", kisiid);
                            params.put("hangi_siir", dataArray.get (position).getHangisiir ());
                            params.put("token", usertoken);
                            return params;
                        }
                    };

                    kontrol.setRetryPolicy(new
                            DefaultRetryPolicy(0,
                            1,
                            1.0f));
                    MySingleton.getmInstance(Favoriler.this).addToRequestque(kontrol);
                }else{///-----------------------------------sözler

                    // Same flow as the siirsoz "0" branch above. The only differences are the
                    // zatenrepoemsoz toast, the repoemleG.php endpoint and the repoemledinbs
                    // toast.
                    StringRequest kontrol = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/repoemcheck.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            if(response.equals("1")){
                                displayToast(getText(R.string.zatenrepoemsoz).toString());
                                // yinerepoemledin
                            }else{
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Favoriler.this);
                                // inflate layout
                                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( LAYOUT_INFLATER_SERVICE );
                                View dialogLayout = inflater.inflate ( R.layout.repoemlensinmi , null);
                                alertDialog.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                                alertDialog.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Connected();

                                        if(isConnected==true){


                                            mdPick = new MaterialDialog.Builder(Favoriler.this)
                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                    .progress(true, 0).show();

                                            // Sends the same five parameters as repoemle.php. On
                                            // success the list is reset and reloaded in the same
                                            // order as the poem path.
                                            StringRequest repoemiyap = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/repoemleG.php", new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    mdPick.dismiss();

                                                    oldFirstVisibleItem = 0;
                                                    oldLastVisibleItem = 0;
                                                    if(isplaying==true){
                                                        MainActivity.ikikeredinleme = "0";
                                                        stopPlaying ( );
                                                    }

                                                    if(!dataArray.isEmpty ()){
                                                        dataArray.clear ();
                                                        adapter.notifyDataSetChanged ( );
                                                    }

                                                    KayitlariAl ( );

                                                    displayToast(getText(R.string.repoemledinbs).toString());


                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                }
                                            }) {

                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> params = new HashMap<String, String>();
                                                    params.put("kisi_id", kisiid);
                                                    params.put("other_user_id", dataArray.get (position).getkisifoto());
                                                    params.put("hangi_siir", dataArray.get (position).getHangisiir ());
                                                    params.put("isim", kisiisim);
                                                    params.put("token", usertoken);
                                                    return params;
                                                }
                                            };

                                            repoemiyap.setRetryPolicy(new
                                                    DefaultRetryPolicy(0,
                                                    1,
                                                    1.0f));
                                            MySingleton.getmInstance(Favoriler.this).addToRequestque(repoemiyap);

                                        }else{
                                            displayToast(getText(R.string.noi).toString());
                                        }// end of else if net not conoected

                                    }});

                                alertDialog.setView(dialogLayout);
                                final AlertDialog alertDialogi = alertDialog.create ( );
                                alertDialogi.show ( );
                                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                                if ( alertDialogi.getWindow ( ) != null ) {
                                    if(nightMode.equals ("1")){
                                        TypedValue color = new TypedValue();
                                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                                        colorFromTheme = color.data;
                                        alertDialogi.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                                        Button pbutton = alertDialogi.getButton(AlertDialog.BUTTON_POSITIVE);
                                        final Button nbutton = alertDialogi.getButton ( AlertDialog.BUTTON_NEGATIVE );
                                        pbutton.setTextColor(Color.WHITE);
                                        nbutton.setTextColor (Color.WHITE);

                                    }
                                }

                            }}
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("kisi_id_telriza", kisiid);
                            params.put("hangi_siir", dataArray.get (position).getHangisiir ());
                            params.put("token", usertoken);
                            return params;
                        }
                    };

                    kontrol.setRetryPolicy(new
                            DefaultRetryPolicy(0,
                            1,
                            1.0f));
                    MySingleton.getmInstance(Favoriler.this).addToRequestque(kontrol);

                }
            }

        }else if(view.getId () == R.id.imageView23){
            // A repoemsayi of "0" opens nothing. Otherwise repoemlerAl fills the list, using the
            // same field setup as the super-like dialog.
            if(!dataArray.get (position).getRepoemsayi ().equals ("0")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
                View dialogLayout = inflater.inflate ( R.layout.alert_begeni , null);
                lvForBegeni = dialogLayout.findViewById ( R.id.lvforbegeni );
                send_kayitid_for_begenenler_al = dataArray.get (position).getHangisiir ();
                prog = ( ProgressBar ) dialogLayout.findViewById ( R.id.progressBar2 );
                prog.setVisibility (View.VISIBLE);
                repoemlerAl ( );
                builder.setPositiveButton ( getText(R.string.tmm).toString(), new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick ( final DialogInterface dialogInterface , final int i ) {
                    }
                } );
                builder.setView ( dialogLayout );
                final AlertDialog alertDialog = builder.create ( );
                alertDialog.show ( );
                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                if ( alertDialog.getWindow ( ) != null ) {
                    if(nightMode.equals ("1")){
                        TypedValue color = new TypedValue();
                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                        colorFromTheme = color.data;
                        alertDialog.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                        Button nbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        nbutton.setTextColor(Color.WHITE);
                    }
                }
            }

        }else if(view.getId () == R.id.siirin_sahibi){
            // getRepoemid holds the user whose profile opens from this row. When it equals kisiid
            // the tap is ignored, so the current user's own id never opens KisiProfilYeni from
            // here.
            if(dataArray.get (position).getRepoemid ().equals (kisiid)){
                // kendi kendine gitmesin- durumu
            }else {
                // commit writes synchronously, so profilgecis is stored before KisiProfilYeni
                // starts.
                SharedPreferences out = getSharedPreferences("profilneredengeciliyor",0);
                SharedPreferences.Editor out_editor = out.edit();
                out_editor.putString("profilgecis","favoriler");
                out_editor.commit();
                Intent intent = new Intent(Favoriler.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", dataArray.get(position).getRepoemid ());
                intent.putExtra("kisi_isim", dataArray.get(position).getIsimnickiki ());
                startActivity(intent);
                finish();
            }

        }else if(view.getId () == R.id.etiket){
            // The etiket tap opens the labeluser profile. Unlike siirin_sahibi, there is no check
            // against kisiid here.
            SharedPreferences out = getSharedPreferences("profilneredengeciliyor",0);
            SharedPreferences.Editor out_editor = out.edit();
            out_editor.putString("profilgecis","favoriler");
            out_editor.commit();
            Intent intent = new Intent(Favoriler.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id",dataArray.get(position).getLabeluserid ());
            intent.putExtra("kisi_isim", dataArray.get(position).getLabeluser ());

            startActivity(intent);
            finish();
        }else if(view.getId () == R.id.video_ayrac){
            // Both flags must be "0": no video row may already be active and no listening may be
            // in progress, since MainActivity.ikikeredinleme is shared with MainActivity.
            if(preventDublicateVideoPlay.equals ("0")&&MainActivity.ikikeredinleme.equals ("0")){
                // The flag is set before the row changes. A second video_ayrac tap is then ignored
                // until videobutton runs.
                preventDublicateVideoPlay = "1";
                posForVideoStop = position;

                prepare_data = new KayitlarDataY ();
                prepare_data.setSiiryolu ( dataArray.get ( position ).getSiirYolu ( ) );
                prepare_data.setTip ( dataArray.get ( position ).getTip ( ) );
                prepare_data.setBaslik ( dataArray.get ( position ).getBaslik ( ) );
                prepare_data.setKisiisim ( dataArray.get ( position ).getKisiisim ( ) );
                prepare_data.setSiir ( dataArray.get ( position ).getSiir ( ) );
                prepare_data.setOkuma ( dataArray.get ( position ).getOkuma ( ) );
                prepare_data.setYorum ( dataArray.get ( position ).getYorum ( ) );
                prepare_data.setKalp ( dataArray.get ( position ).getKalp ( ) );
                prepare_data.setkisifoto ( dataArray.get ( position ).getkisifoto ( ) );
                prepare_data.setHangisiir ( dataArray.get ( position ).getHangisiir ( ) );
                prepare_data.setBaslikgravity ( dataArray.get ( position ).getBaslikgravity ( ) );
                prepare_data.setSiirgravity ( dataArray.get ( position ).getSiirgravity ( ) );
                prepare_data.setSaat ( dataArray.get ( position ).getSaat ( ) );
                prepare_data.setTuy ( dataArray.get ( position ).getTuy ( ) );
                prepare_data.setBegendimMi ( dataArray.get ( position ).getBegendimMi ( ) );
                prepare_data.setGorulduMu ( dataArray.get ( position ).getGorulduMu ( ) );
                prepare_data.setFont ( dataArray.get ( position ).getFont ( ) );
                prepare_data.setRenk ( dataArray.get ( position ).getRenk ( ) );
                prepare_data.setOnecikma ( dataArray.get ( position ).getOnecikma ( ) );
                prepare_data.setFavori ( dataArray.get ( position ).getFavori ( ) );
                prepare_data.setHediyeaktifmi ( dataArray.get ( position ).getHediyeaktifmi ( ) );
                prepare_data.setHediyeid ( dataArray.get ( position ).getHediyeid ( ) );
                prepare_data.setDinliyorMu ( dataArray.get ( position ).getDinliyorMu ( ) );
                prepare_data.setDinledimi ( dataArray.get ( position ).getDinledimi ( ) );
                prepare_data.setPremium ( dataArray.get ( position ).getPremium ( ) );
                prepare_data.setFirstLabel ( dataArray.get ( position ).getFirstLabel ( ) );
                prepare_data.setSecondLabel ( dataArray.get ( position ).getSecondLabel ( ) );
                prepare_data.setThirdLabel ( dataArray.get ( position ).getThirdLabel ( ) );
                prepare_data.setVideoCheck ( dataArray.get ( position ).getVideoCheck ( ) );
                // Only VideoizleniyorMu changes here. Every other field is copied from the current
                // row.
                prepare_data.setVideoizleniyorMu ( "izleniyor" );
                prepare_data.setTakipdurum ( dataArray.get ( position ).getTakipdurum ( ) );
                prepare_data.setDinleme ( dataArray.get ( position ).getDinleme ( ) );
                prepare_data.setDinledimi ( dataArray.get ( position ).getDinledimi ( ) );
                prepare_data.setKayitYolu ( dataArray.get ( position ).getKayitYolu ( ) );
                prepare_data.setWallpaper ( dataArray.get ( position ).getWallpaper ( ) );
                prepare_data.setLabeluser ( dataArray.get ( position ).getLabeluser ( ) );
                prepare_data.setLabeluserid ( dataArray.get ( position ).getLabeluserid ( ) );
                prepare_data.setIsimnickiki ( dataArray.get ( position ).getIsimnickiki ( ) );
                prepare_data.setRepoemid ( dataArray.get ( position ).getRepoemid ( ) );
                prepare_data.setRepoemstate ( dataArray.get ( position ).getRepoemstate ( ) );
                prepare_data.setRepoemsayi ( dataArray.get ( position ).getRepoemsayi ( ) );
                prepare_data.setPstar ( dataArray.get ( position ).getPstar ( ) );
                prepare_data.setIsStared ( dataArray.get ( position ).getIsStared ( ) );
                prepare_data.setYarismaid ( dataArray.get ( position ).getYarismaid ( ) );
                prepare_data.setIsyarismasiir ( dataArray.get ( position ).getIsyarismasiir ( ) );
                prepare_data.setHikayeCheck ( dataArray.get ( position ).getHikayeCheck ( ) );
                prepare_data.setHikayeGorulduMu ( dataArray.get ( position ).getHikayeGorulduMu ( ) );
                //super like için
                prepare_data.setSuperLikeCount ( dataArray.get ( position ).getSuperLikeCount ( ) );
                prepare_data.setIsSuperLike ( dataArray.get ( position ).getIsSuperLike ( ) );
                //feeling için////----
                prepare_data.setFeelState ( dataArray.get ( position ).getFeelState ( ) );
                prepare_data.setSiirsoz ( dataArray.get ( position ).getSiirsoz ( ) );
                prepare_data.setDestekci ( dataArray.get ( position ).getDestekci ( ) );

                // The row is replaced rather than changed in place, and only VideoizleniyorMu
                // differs from the old row.
                dataArray.set ( position , prepare_data );
                adapter.notifyDataSetChanged ( );
            }



        }else if(view.getId () == R.id.videobutton) {
            // Ends the active video: the flag goes back to "0", posForVideoStop goes back to the
            // 500 sentinel and the row is marked durdur. It runs even when no video was active.
            preventDublicateVideoPlay = "0";
            posForVideoStop = 500;

            prepare_data = new KayitlarDataY ();
            prepare_data.setSiiryolu ( dataArray.get ( position ).getSiirYolu ( ) );
            prepare_data.setTip ( dataArray.get ( position ).getTip ( ) );
            prepare_data.setBaslik ( dataArray.get ( position ).getBaslik ( ) );
            prepare_data.setKisiisim ( dataArray.get ( position ).getKisiisim ( ) );
            prepare_data.setSiir ( dataArray.get ( position ).getSiir ( ) );
            prepare_data.setOkuma ( dataArray.get ( position ).getOkuma ( ) );
            prepare_data.setYorum ( dataArray.get ( position ).getYorum ( ) );
            prepare_data.setKalp ( dataArray.get ( position ).getKalp ( ) );
            prepare_data.setkisifoto ( dataArray.get ( position ).getkisifoto ( ) );
            prepare_data.setHangisiir ( dataArray.get ( position ).getHangisiir ( ) );
            prepare_data.setBaslikgravity ( dataArray.get ( position ).getBaslikgravity ( ) );
            prepare_data.setSiirgravity ( dataArray.get ( position ).getSiirgravity ( ) );
            prepare_data.setSaat ( dataArray.get ( position ).getSaat ( ) );
            prepare_data.setTuy ( dataArray.get ( position ).getTuy ( ) );
            prepare_data.setBegendimMi ( dataArray.get ( position ).getBegendimMi ( ) );
            prepare_data.setGorulduMu ( dataArray.get ( position ).getGorulduMu ( ) );
            prepare_data.setFont ( dataArray.get ( position ).getFont ( ) );
            prepare_data.setRenk ( dataArray.get ( position ).getRenk ( ) );

            prepare_data.setOnecikma ( dataArray.get ( position ).getOnecikma ( ) );
            prepare_data.setFavori ( dataArray.get ( position ).getFavori ( ) );
            prepare_data.setHediyeaktifmi ( dataArray.get ( position ).getHediyeaktifmi ( ) );
            prepare_data.setHediyeid ( dataArray.get ( position ).getHediyeid ( ) );
            prepare_data.setDinliyorMu ( dataArray.get ( position ).getDinliyorMu ( ) );
            prepare_data.setDinledimi ( dataArray.get ( position ).getDinledimi ( ) );
            prepare_data.setPremium ( dataArray.get ( position ).getPremium ( ) );
            prepare_data.setFirstLabel ( dataArray.get ( position ).getFirstLabel ( ) );
            prepare_data.setSecondLabel ( dataArray.get ( position ).getSecondLabel ( ) );
            prepare_data.setThirdLabel ( dataArray.get ( position ).getThirdLabel ( ) );
            prepare_data.setVideoCheck ( dataArray.get ( position ).getVideoCheck ( ) );
            prepare_data.setVideoizleniyorMu ( "durdur" );
            prepare_data.setTakipdurum ( dataArray.get ( position ).getTakipdurum ( ) );
            prepare_data.setDinleme ( dataArray.get ( position ).getDinleme ( ) );
            prepare_data.setDinledimi ( dataArray.get ( position ).getDinledimi ( ) );
            prepare_data.setKayitYolu ( dataArray.get ( position ).getKayitYolu ( ) );
            prepare_data.setWallpaper ( dataArray.get ( position ).getWallpaper ( ) );
            prepare_data.setLabeluser ( dataArray.get ( position ).getLabeluser ( ) );
            prepare_data.setLabeluserid ( dataArray.get ( position ).getLabeluserid ( ) );
            prepare_data.setIsimnickiki ( dataArray.get ( position ).getIsimnickiki ( ) );
            prepare_data.setRepoemid ( dataArray.get ( position ).getRepoemid ( ) );
            prepare_data.setRepoemstate ( dataArray.get ( position ).getRepoemstate ( ) );
            prepare_data.setRepoemsayi ( dataArray.get ( position ).getRepoemsayi ( ) );
            //super like için
            prepare_data.setSuperLikeCount ( dataArray.get ( position ).getSuperLikeCount ( ) );
            prepare_data.setIsSuperLike ( dataArray.get ( position ).getIsSuperLike ( ) );
            prepare_data.setPstar ( dataArray.get ( position ).getPstar ( ) );
            prepare_data.setIsStared ( dataArray.get ( position ).getIsStared ( ) );
            prepare_data.setYarismaid ( dataArray.get ( position ).getYarismaid ( ) );
            prepare_data.setIsyarismasiir ( dataArray.get ( position ).getIsyarismasiir ( ) );
            prepare_data.setHikayeCheck ( dataArray.get ( position ).getHikayeCheck ( ) );
            prepare_data.setHikayeGorulduMu ( dataArray.get ( position ).getHikayeGorulduMu ( ) );

            //feeling için////----
            prepare_data.setFeelState ( dataArray.get ( position ).getFeelState ( ) );
            prepare_data.setSiirsoz ( dataArray.get ( position ).getSiirsoz ( ) );
            prepare_data.setDestekci ( dataArray.get ( position ).getDestekci ( ) );

            // Same replacement with VideoizleniyorMu "durdur". Every other field is copied
            // unchanged.
            dataArray.set ( position , prepare_data );
            adapter.notifyDataSetChanged ( );

        }else if(view.getId () == R.id.imageView27) {//instagram indirme
            // WRITE_EXTERNAL_STORAGE is requested with request code 3 when it is missing. This tap
            // then only asks, and nothing is downloaded or shared.
            if ( ContextCompat.checkSelfPermission ( Favoriler.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                // izin yok
                ActivityCompat.requestPermissions ( Favoriler.this ,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                        3 );
            } else {
                mdPick = new MaterialDialog.Builder(Favoriler.this)
                        .content ( getText( R.string.lutfenbekleyin ).toString() )
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();

                // The image URL uses the record id both as the folder and as the file name. For
                // example, record id 42 loads telrizaPhotosWallpaper/42/42.jpg.
                Picasso.with(Favoriler.this)
                        .load("https://www.poem-server.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg")
                        .into(new Target() {
                            @Override
                            public void onBitmapLoaded (Bitmap bitmap, Picasso.LoadedFrom from){
                                // The progress dialog is dismissed first, so it closes whether
                                // sharing starts or the toast below is shown.
                                mdPick.dismiss ();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                // insertImage writes the bitmap to the shared image store and
                                // returns a content URI string. That URI is what the receiving app
                                // gets through EXTRA_STREAM.
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                share.setType("image/png");
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                PackageManager pm1 = getPackageManager();
                                boolean isIntentSafe = false;
                                List<ResolveInfo> resInfo = pm1.queryIntentActivities(share, 0);
                                // queryIntentActivities lists every app that accepts this SEND.
                                // The first one whose lowercased package name starts with the
                                // prefix is fixed with setPackage, so no chooser is shown.
                                for (ResolveInfo resolveInfo : resInfo) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    if (packageName.toLowerCase().startsWith("com.instagram.android")) {
                                        share.setPackage(packageName);
                                        isIntentSafe = true;
                                        break;
                                    }
                                }
                                // When no app matches, a toast is shown and nothing is started.
                                // The image already written to the store stays there.
                                if (!isIntentSafe) {
                                    displayToast(getString(R.string.twitternoi));
                                    return;
                                }
                                startActivity(share);
                            }

                            @Override
                            public void onBitmapFailed (Drawable errorDrawable){

                            }

                            @Override
                            public void onPrepareLoad (Drawable placeHolderDrawable){

                            }
                        });


            }
        }else if(view.getId () == R.id.imageView28) {//face indirme

            if ( ContextCompat.checkSelfPermission ( Favoriler.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                // izin yok
                ActivityCompat.requestPermissions ( Favoriler.this ,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                        3 );
            } else {
                mdPick = new MaterialDialog.Builder(Favoriler.this)
                        .content ( getText( R.string.lutfenbekleyin ).toString() )
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();

                // Same flow as the branch above; only the package prefix and the toast string
                // differ.
                Picasso.with(Favoriler.this)
                        .load("https://www.poem-server.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg")
                        .into(new Target() {
                            @Override
                            public void onBitmapLoaded (Bitmap bitmap, Picasso.LoadedFrom from){
                                mdPick.dismiss ();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                share.setType("image/png");
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                PackageManager pm = getPackageManager();
                                boolean isIntentSafe = false;
                                List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
                                for (ResolveInfo resolveInfo : resInfo) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    if (packageName.toLowerCase().startsWith("com.facebook.katana")) {
                                        share.setPackage(packageName);
                                        isIntentSafe = true;
                                        break;
                                    }
                                }
                                if (!isIntentSafe) {
                                    displayToast(getString(R.string.facenotins));
                                    return;
                                }
                                startActivity(share);

                            }

                            @Override
                            public void onBitmapFailed (Drawable errorDrawable){

                            }

                            @Override
                            public void onPrepareLoad (Drawable placeHolderDrawable){

                            }
                        });


            }

        }else if(view.getId () == R.id.imageView30) {//twitter indirme

            if ( ContextCompat.checkSelfPermission ( Favoriler.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                // izin yok
                ActivityCompat.requestPermissions ( Favoriler.this ,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                        3 );
            } else {
                mdPick = new MaterialDialog.Builder(Favoriler.this)
                        .content ( getText( R.string.lutfenbekleyin ).toString() )
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();

                // Same flow again, with a third package prefix.
                Picasso.with(Favoriler.this)
                        .load("https://www.poem-server.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg")
                        .into(new Target() {
                            @Override
                            public void onBitmapLoaded (Bitmap bitmap, Picasso.LoadedFrom from){
                                mdPick.dismiss ();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                share.setType("image/png");
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                PackageManager pm = getPackageManager();
                                boolean isIntentSafe = false;
                                List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
                                for (ResolveInfo resolveInfo : resInfo) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    if (packageName.toLowerCase().startsWith("com.twitter.android")) {
                                        share.setPackage(packageName);
                                        isIntentSafe = true;
                                        break;
                                    }
                                }
                                if (!isIntentSafe) {
                                    displayToast(getString(R.string.twitternoi));
                                    return;
                                }
                                startActivity(share);

                            }

                            @Override
                            public void onBitmapFailed (Drawable errorDrawable){

                            }

                            @Override
                            public void onPrepareLoad (Drawable placeHolderDrawable){

                            }
                        });


            }
        }else if(view.getId () == R.id.imageView19) {//diğer indirme

            if ( ContextCompat.checkSelfPermission ( Favoriler.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                // izin yok
                ActivityCompat.requestPermissions ( Favoriler.this ,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                        3 );
            } else {
                // with builder
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
                // The share_new dialog offers a plain text share and three app-specific shares.
                // Each one reads the row again when it is tapped.
                View dialogLayout = inflater.inflate ( R.layout.share_new , null);

                TextView yineipinpayla1= (TextView)dialogLayout.findViewById(R.id.textView29);
                yineipinpayla1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // These values are read at tap time, so they reflect the row as it is when
                        // the option is chosen, not when the dialog opened.
                        String shareBodyBaslik = dataArray.get(position).getBaslik();
                        String shareBody = dataArray.get(position).getSiir();
                        String shareisim = dataArray.get(position).getKisiisim();

                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        // The shared text is the title, a blank line, the poem, a blank line, the
                        // sair string with the name, a newline, then the store link. For title
                        // "A", poem "B" and name "C" this gives "A\n\nB\n\n<sair>: C\n<link>".
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyBaslik + "\n\n" + shareBody + "\n\n"+ getText(R.string.sair).toString()+": "+ shareisim + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");

                        // createChooser always shows the app picker, even when a default app is
                        // set for text/plain.
                        startActivity(Intent.createChooser(sharingIntent, "Share"));

                    }

                });

                ImageView face = ( ImageView ) dialogLayout.findViewById ( R.id.imageView93 );
                face.setOnClickListener ( new View.OnClickListener() {
                    @Override
                    public void onClick ( View view ) {

                        String shareBodyBaslik = dataArray.get ( position ).getBaslik ( );
                        String shareBody = dataArray.get ( position ).getSiir ( );
                        String shareisim = dataArray.get ( position ).getKisiisim ( );
                        // shareFace gets the title, the poem and the name in that order. The two
                        // calls below take the same three arguments.
                        shareFace ( shareBodyBaslik , shareBody , shareisim );}
                } );

                ImageView instagram = ( ImageView ) dialogLayout.findViewById ( R.id.imageView94 );
                instagram.setOnClickListener ( new View.OnClickListener() {
                    @Override
                    public void onClick ( View view ) {

                        String shareBodyBaslik = dataArray.get ( position ).getBaslik ( );
                        String shareBody = dataArray.get ( position ).getSiir ( );
                        String shareisim = dataArray.get ( position ).getKisiisim ( );
                        shareinstagram ( shareBodyBaslik , shareBody , shareisim );}
                } );

                ImageView tweet = ( ImageView ) dialogLayout.findViewById ( R.id.imageView95 );
                tweet.setOnClickListener ( new View.OnClickListener() {
                    @Override
                    public void onClick ( View view ) {

                        String shareBodyBaslik = dataArray.get ( position ).getBaslik ( );
                        String shareBody = dataArray.get ( position ).getSiir ( );
                        String shareisim = dataArray.get ( position ).getKisiisim ( );
                        shareTwitter ( shareBodyBaslik , shareBody , shareisim );}
                } );

                alertDialog.setView(dialogLayout);

                alertDialog.create ().show ();

            }

        }else if(view.getId () == R.id.videoplayi) {//dinleme butonu

            // No listening starts or stops while a video row is active (flag "1"). The tap is then
            // ignored without a toast.
            if (preventDublicateVideoPlay.equals ("0")){

                Connected();
                if(isConnected==true){
                    // Runtime permissions exist only from API 23 on. Up to API 22 storage access
                    // is granted at install, so this branch records izinvarmi as "1" and goes
                    // straight to playback without asking.
                    if (Build.VERSION.SDK_INT <= 22) {
                        SharedPreferences.Editor editor = getSharedPreferences
                                ("izinvarmi",0).edit();
                        editor.putString("izinvarmi","1");
                        editor.commit();

                        TextView durdur= (TextView)view.findViewById(R.id.textSes);
                        // Playback starts only when the shared flag MainActivity.ikikeredinleme is
                        // "0" and the row's button text equals the dinle string. Stopping needs
                        // the durdurr string. The state is read from the visible text, so both
                        // strings must match exactly what the adapter puts in textSes for the
                        // current locale. Any other text leaves the tap without effect.
                        if(MainActivity.ikikeredinleme.equals("0")&&durdur.getText().toString().equals(getText(R.string.dinle).toString())){
                            // The shared flag is set to "1" before the download starts. A tap on
                            // any other row, here or in MainActivity, then cannot start a second
                            // playback until a stop branch sets it back to "0".
                            MainActivity.ikikeredinleme = "1";
                            // dinleme must be a decimal integer string, for example "7", which
                            // gives "8". Any other text makes Integer.parseInt throw
                            // NumberFormatException. The new value is computed on every start but
                            // is used only when dinledimi is not "1".
                            yeniSayi = ""+(Integer.parseInt(dataArray.get(position).getDinleme())+1);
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
                            // değişenler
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

                            //feeling için////----
                            prepare_data.setFeelState(dataArray.get(position).getFeelState());
                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(position).getDestekci());
                            // dinleme sayısı yalnızca ilk dinlemede artırılır
                            if(dataArray.get(position).getDinledimi().equals("1")){
                                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                            }else{
                                prepare_data.setDinleme(yeniSayi);
                                prepare_data.setDinledimi("1");
                                // Only the first listen sends dinlemeYolla. The copy carries
                                // dinledimi "1", so replaying the same row later neither raises
                                // the local count nor sends again.
                                dinlemeYolla(dataArray.get(position).getHangisiir());
                            }

                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                            // The row is stored with DinliyorMu "yukleniyor" before Download is
                            // started. Download is given the KayitYolu of that same row.
                            dataArray.set(position, prepare_data);
                            tiklananDinlePos = position;
                            new Download(Favoriler.this,dataArray.get(position).getKayitYolu()).execute();
                            adapter.notifyDataSetChanged ( );
                        }else if(durdur.getText().toString().equals(getText(R.string.durdurr).toString())){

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
                            // değişenler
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

                            //feeling için////----
                            prepare_data.setFeelState(dataArray.get(position).getFeelState());
                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(position).getDestekci());
                            // Stored with DinliyorMu "durduruldu" before stopPlaying runs, so the
                            // adapter is notified ahead of the stop.
                            dataArray.set(position,prepare_data);
                            adapter.notifyDataSetChanged ( );

                            // The stop order is: mark the row durduruldu, stopPlaying, set the
                            // shared flag back to "0", then delete the downloaded file. The file
                            // is deleted only after playback has stopped.
                            stopPlaying ( );
                            tiklananDinlePos = position;

                            MainActivity.ikikeredinleme="0";


                            // mFileName must be non-null when a stop reaches this line, because
                            // new File(null) throws NullPointerException. A missing file is
                            // skipped by the exists check.
                            File file = new File(mFileName);
                            if(file.exists())
                                file.delete();
                        }



                    } else {
                        // From API 23 the storage permission is checked on every tap and requested
                        // with request code 3 when missing. When it is missing nothing plays on
                        // this tap.
                        if (ContextCompat.checkSelfPermission ( Favoriler.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED ) {
                            // izin yok
                            ActivityCompat.requestPermissions ( Favoriler.this ,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                                    3 );
                        } else {
                            // This block repeats the API 22 flow above line for line. A change to
                            // either the start or the stop path has to be made in both.
                            TextView durdur= (TextView)view.findViewById(R.id.textSes);
                            if(MainActivity.ikikeredinleme.equals("0")&&durdur.getText().toString().equals(getText(R.string.dinle).toString())){
                                MainActivity.ikikeredinleme = "1";
                                yeniSayi = ""+(Integer.parseInt(dataArray.get(position).getDinleme())+1);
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
                                // değişenler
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

                                //feeling için////----
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());
                                // dinleme sayısı yalnızca ilk dinlemede artırılır
                                if(dataArray.get(position).getDinledimi().equals("1")){
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                }else{
                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(position).getHangisiir());
                                }
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                dataArray.set(position, prepare_data);
                                tiklananDinlePos = position;

                                new Download(Favoriler.this,dataArray.get(position).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged ( );

                            }else if(durdur.getText().toString().equals(getText(R.string.durdurr).toString())){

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
                                // değişenler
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

                                //feeling için////----
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());
                                dataArray.set(position,prepare_data);
                                adapter.notifyDataSetChanged ( );

                                stopPlaying ( );
                                tiklananDinlePos = position;

                                MainActivity.ikikeredinleme="0";


                                File file = new File(mFileName);
                                if(file.exists())
                                    file.delete();
                            }


                        }
                    }// end of sdk<23
                }else{
                    // No connection: only a toast. The row and the shared flag stay unchanged.
                    displayToast(getText(R.string.noi).toString());}

            }//end of prevent dublicate
        }
        else if(view.getId () == R.id.imageView25){//play tuy

            // Passes the tapped view and the row's tuy value to myFancyMethodForTuy.
            myFancyMethodForTuy(view,dataArray.get(position).getTuy());

        }
        else if(view.getId () == R.id.imageView22){//üç nokta menüsü
            // posForPaylas holds this row until a later three-dot tap. The complaint button reads
            // it when pressed.
            posForPaylas = position;
            // Below API 20 (KITKAT_WATCH) the three-dot menu is a platform AlertDialog with
            // alert_three_dot and a sikayet button. On later versions showPopupMenu is used
            // instead.
            if(Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT_WATCH ) {
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogLayout = inflater.inflate(R.layout.alert_three_dot, null);

                alertDialog.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alertDialog.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Connected();
                        if (isConnected == true) {
                            // sikayetKarsi is the record id (getHangisiir), not a user id. It is
                            // read through posForPaylas when the button is pressed, which is the
                            // row whose menu was opened.
                            sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();

                            // The toast is shown before the request is queued. The response body
                            // and any error are both ignored, so the toast appears whatever the
                            // server answers.
                            displayToast(getText(R.string.sikayetkayit).toString());
                            // Sent to sikayetetG.php with kisi_id, karsi_taraf and token.
                            StringRequest sikayetapp = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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
                                    Map<String, String> params = new HashMap<String, String>();

                                    params.put("kisi_id", kisiid);
                                    params.put("karsi_taraf", sikayetKarsi);
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };

                            // Same retry policy as the repoem requests: timeout 0 ms, one retry,
                            // multiplier 1.0.
                            sikayetapp.setRetryPolicy(new
                                    DefaultRetryPolicy(0,
                                    1,
                                    1.0f));
                            MySingleton.getmInstance(Favoriler.this).addToRequestque(sikayetapp);

                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                });

                alertDialog.setView(dialogLayout);
                final android.app.AlertDialog alertDialogi = alertDialog.create();
                alertDialogi.show();
                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                if (alertDialogi.getWindow() != null) {
                    if (nightMode.equals ("1")) {
                        TypedValue color = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, color, true);
                        colorFromTheme = color.data;
                        alertDialogi.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button pbutton = alertDialogi.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button nbutton = alertDialogi.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button mbutton = alertDialogi.getButton(DialogInterface.BUTTON_NEUTRAL);

                            // The colours set last are the ones that stay. Every device that
                            // reaches this branch is below API 20, so the version test below
                            // always holds and the button texts end black.
                            pbutton.setTextColor(Color.WHITE);
                            nbutton.setTextColor(Color.WHITE);
                            mbutton.setTextColor(Color.WHITE);
                            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH ) {
                                pbutton.setTextColor(Color.BLACK);
                                nbutton.setTextColor(Color.BLACK);
                                mbutton.setTextColor(Color.BLACK);
                            }else{
                                pbutton.setTextColor(Color.WHITE);
                                nbutton.setTextColor(Color.WHITE);
                                mbutton.setTextColor(Color.WHITE);
                            }
                    }
                }
            }else{
                showPopupMenu (view);
            }

        } else if(view.getId () == R.id.foto_kalp_favori){//beğeni

            // These three fields are filled in before the send call, so they already name this row
            // when the call runs. posForBegeni is also what the copy below reads from, and it
            // equals position at this point.
            sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto ();
            if(dataArray.get (position).getBegendimMi ().equals ("0")){
                // The send call is picked in this order. siirsoz "1" uses sendBegeniSoz. Otherwise
                // repoemstate "2" uses sendBegeniRepoem with the repoem id. Everything else uses
                // sendBegeni. A row that matches both tests is sent as söz.
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendBegeniSoz ( );
                }else if(dataArray.get(position).getRepoemstate ().equals ("2")){
                    sendBegeniRepoem (dataArray.get(position).getRepoemid ());
                }else{
                    sendBegeni();}

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // Raises the kalp count by one, e.g. "12" becomes "13". kalp must be a decimal
                // integer string or parseInt throws NumberFormatException.
                yeniSayi = ""+(Integer.parseInt(dataArray.get(position).getKalp())+1);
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
                // From here on the copy reads through posForBegeni. It was set to position above,
                // so this is the same row.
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

                //feeling için////----
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                // Only kalp and begendimMi differ from the old row. Every other field is copied.
                dataArray.set(position,prepare_data);
                adapter.notifyDataSetChanged ( );

            }else{

                // The same send call is used to add and to remove. No argument says which
                // direction is meant; only the local update below differs.
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendBegeniSoz ( );
                }else if(dataArray.get(position).getRepoemstate ().equals ("2")){
                    sendBegeniRepoem (dataArray.get(position).getRepoemid ());
                }else{
                    sendBegeni();}

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // Lowering the count stops at zero: "0" stays "0" and "5" becomes "4". The count
                // never goes negative locally, even if the server's number differs.
                int kalp = Integer.parseInt(dataArray.get(position).getKalp());
                if(kalp==0){
                    yeniSayi = ""+kalp;
                }else{
                    yeniSayi = ""+(kalp-1);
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

                //feeling için////----
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(position,prepare_data);
                adapter.notifyDataSetChanged ( );
            }


        }else if(view.getId () == R.id.favori_imageview){

            sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto ();
            // favori "0" becomes "1", and anything else becomes "0". The row stays in this list
            // when its favori flag is cleared. Only the flag changes, and kalp is copied
            // unchanged.
            if(dataArray.get(position).getFavori ().equals ("0")){
                // siirsoz "1" sends through sendFavoriSoz and every other value through
                // sendFavori. The same call is used in both directions.
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendFavoriSoz ( );
                }else{
                    sendFavori();}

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

                //feeling için////----
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                // Only favori differs from the old row.
                dataArray.set(position,prepare_data);
                adapter.notifyDataSetChanged ( );
            }else{
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendFavoriSoz ( );
                }else{
                    sendFavori();}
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

                //feeling için////----
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(position,prepare_data);
                adapter.notifyDataSetChanged ( );
            }


        }else if(view.getId () == R.id.baslik_eklenmis_aciklama){
            // The id argument is used by the adapter as a flag, not as a row id. 0 opens Siiroku
            // for this record. Any other value toggles begeni on the row without leaving the
            // screen. An adapter that passes real row ids here would stop the reading screen from
            // opening for every row but the one with id 0.
            if(id == 0){
                Intent intent2 = new Intent(Favoriler.this, Siiroku.class);
                intent2.putExtra("baslik", dataArray.get(position).getBaslik());
                intent2.putExtra("scroll", "" + position);
                intent2.putExtra("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
                intent2.putExtra("siir", dataArray.get(position).getSiir());
                intent2.putExtra("nereden", "favoriler");
                intent2.putExtra("foto", dataArray.get(position).getHangisiir());
                intent2.putExtra("font", dataArray.get(position).getFont());
                intent2.putExtra("renk", dataArray.get(position).getRenk());
                startActivity(intent2);
                finish();
            }else{

                sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto ();
                // The send call runs before the local row is touched. getBegendimMi below
                // therefore still returns the value from before this tap, and that value picks the
                // direction of the local update. If the two steps were swapped, the branch would
                // read the new state and count the wrong way.
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendBegeniSoz ( );
                }else if(dataArray.get(position).getRepoemstate ().equals ("2")){
                    sendBegeniRepoem (dataArray.get(position).getRepoemid ());
                }else{
                    sendBegeni();}

                if(dataArray.get(position).getBegendimMi().equals("0")){

                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    yeniSayi = ""+(Integer.parseInt(dataArray.get(posForBegeni).getKalp())+1);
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

                    //feeling için////----
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    // Only kalp and begendimMi change, and the animation starts after the adapter
                    // has been notified.
                    dataArray.set(position,prepare_data);
                    adapter.notifyDataSetChanged ( );

                    // Sadece ikon animasyonu için
                    animFadein = AnimationUtils.loadAnimation (this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }else{

                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int kalpSayisi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(kalpSayisi==0){
                        yeniSayi = ""+kalpSayisi;
                    }else{
                        yeniSayi = ""+(kalpSayisi-1);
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

                    //feeling için////----
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(position,prepare_data);
                    adapter.notifyDataSetChanged ( );

                    // Sadece ikon animasyonu için
                    animFadein = AnimationUtils.loadAnimation (this, R.anim.top_bottom);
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

        }else if(view.getId () == R.id.siirlerim_baslik){
            // siirlerim_baslik always opens Siiroku. There is no id check here, unlike
            // baslik_eklenmis_aciklama.
            Intent intent2 = new Intent(Favoriler.this, Siiroku.class);
            intent2.putExtra("baslik",dataArray.get(position).getBaslik());
            intent2.putExtra("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
            intent2.putExtra("siir",dataArray.get(position).getSiir());
            intent2.putExtra("scroll","" + position);
            intent2.putExtra("nereden", "favoriler");
            intent2.putExtra("foto", dataArray.get(position).getHangisiir());
            intent2.putExtra("font",dataArray.get(position).getFont());
            intent2.putExtra("renk",dataArray.get(position).getRenk());

            startActivity(intent2);
            finish();
        }
        else if(view.getId () == R.id.favoritepiecesfotokisi){

            // Passes the tapped view, the owner id (kisifoto) and the display name to
            // myFancyMethod.
            myFancyMethod(view,dataArray.get(position).getkisifoto (),dataArray.get(position).getKisiisim ());

        }
        else if(view.getId () == R.id.baslik_eklenmis_fotograf){

            // Same id flag as baslik_eklenmis_aciklama. 0 opens FotoBuyult with the record id as
            // foto. Any other value toggles begeni on this row.
            if(id == 0){
                Intent intent2 = new Intent(Favoriler.this, FotoBuyult.class);
                intent2.putExtra("foto", dataArray.get(position).getHangisiir());
                intent2.putExtra("scroll","" + position);
                intent2.putExtra("nereden", "favoriler");
                startActivity(intent2);
                finish();
            }else{

                sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto ();
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendBegeniSoz ( );
                }else if(dataArray.get(position).getRepoemstate ().equals ("2")){
                    sendBegeniRepoem (dataArray.get(position).getRepoemid ());
                }else{
                    sendBegeni();}

                // The send call above has already run, so begendimMi here is still the state from
                // before this tap.
                if(dataArray.get(position).getBegendimMi().equals("0")){
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    yeniSayi = ""+(Integer.parseInt(dataArray.get(posForBegeni).getKalp())+1);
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

                    //feeling için////----
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    // Same update as the baslik_eklenmis_aciklama branch, followed by the same
                    // kalpgibi animation.
                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged ( );

                    // Sadece ikon animasyonu için
                    animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }else{
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int kalpSayisi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(kalpSayisi==0){
                        yeniSayi = ""+kalpSayisi;
                    }else{
                        yeniSayi = ""+(kalpSayisi-1);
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

                    //feeling için////----
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged ( );

                    // Sadece ikon animasyonu için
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

        }else if(view.getId () == R.id.begeniler){
            // A kalp count of "0" opens nothing. Otherwise begenenlerAl fills the list, using the
            // same field setup as the super-like dialog.
            if(!dataArray.get (position).getKalp ().equals ("0")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
                View dialogLayout = inflater.inflate ( R.layout.alert_begeni , null);
                lvForBegeni = dialogLayout.findViewById ( R.id.lvforbegeni );
                send_kayitid_for_begenenler_al = dataArray.get (position).getHangisiir ();
                prog = ( ProgressBar ) dialogLayout.findViewById ( R.id.progressBar2 );
                prog.setVisibility (View.VISIBLE);
                // The list and progress bar fields and the record id are all set above, before the
                // fetch starts.
                begenenlerAl ( );
                builder.setPositiveButton ( getText(R.string.tmm).toString(), new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick ( final DialogInterface dialogInterface , final int i ) {
                    }
                } );
                builder.setView ( dialogLayout );
                final AlertDialog alertDialog = builder.create ( );
                alertDialog.show ( );
                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                if ( alertDialog.getWindow ( ) != null ) {
                    if(nightMode.equals ("1")){
                        TypedValue color = new TypedValue();
                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                        colorFromTheme = color.data;
                        alertDialog.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                        Button nbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        nbutton.setTextColor(Color.WHITE);
                    }
                }
            }

        }
    }
}
