package com.telriza.telriza.telriza;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfilPopular  extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * Static, so the file path is shared by every instance of this activity.
     */
    private static String mFileName;
    ArrayList<KayitlarDataY> dataArray;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private Context wrapper;
    private ProgressBar prog;
    private ListView lvForBegeni;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJsonForBegenenler = null;
    private String gelen_begenen_kisi_id,send_kayitid_for_begenenler_al,begenen_isim;
    BegenilerData prepare_begeniler;
    /**
     * Static, so the adapter outlives any single instance. The delete menu calls
     * notifyDataSetChanged on it after changing dataArray.
     */
    private static KayitlarYForAdapter adapter;
    private String kisiid,usertoken;
    private boolean isConnected;
    private String sendBegeniHangiKayit;
    private String karsitarafidfortoplambegeniartir;
    private String sikayetKarsi;
    private int colorFromTheme;
    private String nightMode;
    private ImageViewRounded foto;
    private boolean isplaying = false;
    private MediaPlayer mPlayer = null;
    public static long lastClickTime = 0;
    private int posForPaylas;

    /**
     * Loads who liked the record in send_kayitid_for_begenenler_al and shows them in lvForBegeni.
     * The error listener is empty, so on failure the list and progress bar are left as they were.
     */
    private void begenenlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                //DEĞER ALDIRIM
                                JSONObject jsonObjectForBegenenler = new JSONObject(gelenlerJsonForBegenenler);
                                //BEGENIALDIRIM
                                gelenkayitlarForBegenenler = jsonObjectForBegenenler.getJSONArray("telrizaBegenenler");
                                // DATA ARAYIN OLUSTURUM
                                dataArrayForBegeniler = new ArrayList<>();
                                // FOR DONGUSUNUN OLUSTURULMASI
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    // SAKLIYALIM
                                    JSONObject serverResponse = gelenkayitlarForBegenenler.getJSONObject(i);
                                    // SAKLANILANI AYRISTIRALIM
                                    gelen_begenen_kisi_id = serverResponse.getString("kisi_id_begenen");
                                    // These are instance fields reused on each pass. After the
                                    // loop they hold the last liker's values.
                                    begenen_isim = serverResponse.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                ///////////// ADAPTER CEKMEK
                                lvForBegeni.setAdapter(new BegenilerForAdapter(ProfilPopular.this,dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                // getParams runs when Volley builds the request body, not when the request is
                // queued. The fields it reads must already hold this request's values and must not
                // be overwritten before it is sent.
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Fire-and-forget POST. Success and error responses are both ignored.
     */
    private void sendBegeniSoz(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/BegenGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                // sendBegeni, sendBegeniSoz, sendFavori and sendFavoriSoz all read the same two
                // fields, sendBegeniHangiKayit and karsitarafidfortoplambegeniartir. Set both
                // before calling any of them.
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return params;
            }
        };
        // Timeout 0 ms, at most one retry, backoff multiplier 1.0. A retry would send the same
        // POST a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    private void sendBegeni(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    private void sendFavoriSoz(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/favoriEkleCikarGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    private void sendFavori(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/favoriEkleCikarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Opens a profile dialog for the given person id and name. A neutral button leads to
     * KisiProfilYeni for anyone other than the current user.
     */
    public void myFancyMethod(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(this);
        // lastClickTime is static and shared with myFancyMethodForTuy, so a tap on either dialog
        // within 500 ms of the last accepted tap on either one is ignored. The keyboard is still
        // hidden first, even for an ignored tap.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = factory.inflate(R.layout.kisi_profil_alert, null);
        foto = (ImageViewRounded) layout.findViewById(R.id.imageView3);

        // The photo URL repeats the id as folder and file name, e.g. id 42 gives
        // ".../telrizaProfilPhotos/42/42.jpg". Both NO_CACHE policies skip the memory and HTTP
        // caches, so a changed photo appears on the next open. The image is center-cropped to
        // 496x496.
        Picasso.with(this).load("https://www.siirapp.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto+".jpg").placeholder(R.drawable.eses).centerCrop().resize(496,496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // PROFILE GIDER VE ISIM ALIR
        if(kisi_id_foto.equals(kisiid)){
        }else{
            alert.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int sanswer){
                    // The origin marker is saved with commit(), which writes synchronously, so it
                    // is stored before KisiProfilYeni starts. finish() then removes this screen
                    // from the back stack.
                    SharedPreferences prefs = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("profilgecis","profilpopular");
                    editor.commit();
                    Intent intent=new Intent(ProfilPopular.this,KisiProfilYeni.class);
                    intent.putExtra("kisi_id",kisi_id_foto);
                    intent.putExtra("kisi_isim",kisi_isim);
                    startActivity(intent);
                    finish();
                }
            });
        }
        alert.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });


        alert.setView(layout);
        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();

        /////////////////////////geceModuDialog////

        if (alertDialog.getWindow() != null && nightMode.equals("1")){
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button nBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button mBtn = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            // Below API 20 the button text is black; from API 20 up it is white.
            if (Build.VERSION.SDK_INT < 20){
                nBtn.setTextColor(Color.BLACK);
                mBtn.setTextColor(Color.BLACK);
            }else{
                nBtn.setTextColor(Color.WHITE);
                mBtn.setTextColor(Color.WHITE);
            }

        }

    }
    /**
     * Shows the badge dialog for the code in tuyisim. Codes are compared as strings.
     */
    public void myFancyMethodForTuy(View v, final String tuyisim) {
        hideKeyboard(this);
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = factory.inflate(R.layout.tuy_alert, null);

        ImageView tuygelen = (ImageView)layout.findViewById(R.id.imageView49);
        TextView aciklama = (TextView)layout.findViewById(R.id.textView36);

        // Each code selects one badge image and its description. A code with no match leaves the
        // image and text that the layout defines.
        if(tuyisim.equals("0")){
            tuygelen.setImageResource(R.drawable.sairadayibuyuk);
            aciklama.setText(getText(R.string.sairadayituyu).toString());
        }else if(tuyisim.equals("1")){
            tuygelen.setImageResource(R.drawable.sairbuyuk);
            aciklama.setText(getText(R.string.sairtuyu).toString());
        }else if(tuyisim.equals("2")){
            tuygelen.setImageResource(R.drawable.bronzsairbuyuk);
            aciklama.setText(getText(R.string.bronztuyu).toString());
        }else if(tuyisim.equals("3")){
            tuygelen.setImageResource(R.drawable.gumusbuyuk);
            aciklama.setText(getText(R.string.gumusbuyuk).toString());
        }else if(tuyisim.equals("4")){
            tuygelen.setImageResource(R.drawable.altinbuyuk);
            aciklama.setText(getText(R.string.altinbuyuk).toString());
        }else if(tuyisim.equals("18776432")){
            tuygelen.setImageResource(R.drawable.kristaltuy);
            aciklama.setText(getText(R.string.kristal).toString());
        }else if(tuyisim.equals("345236")){
            tuygelen.setImageResource(R.drawable.altinelmas);
            aciklama.setText(getText(R.string.altinelmas).toString());
        }else if(tuyisim.equals("6463345")){
            tuygelen.setImageResource(R.drawable.poemiatuyy);
            aciklama.setText(getText(R.string.poemiatuy).toString());
        }else if(tuyisim.equals("3453215")){
            tuygelen.setImageResource(R.drawable.granittuy);
            aciklama.setText(getText(R.string.granittuyy).toString());
        }else if(tuyisim.equals("3345221")){
            tuygelen.setImageResource(R.drawable.yagliboya);
            aciklama.setText(getText(R.string.yagliboyaa).toString());
        }else if(tuyisim.equals("5563321")){
            tuygelen.setImageResource(R.drawable.koyucicekler);
            aciklama.setText(getText(R.string.koyuciceklerr).toString());
        }else if(tuyisim.equals("2233441")){
            tuygelen.setImageResource(R.drawable.tastuy);
            aciklama.setText(getText(R.string.tastuyy).toString());
        }else if(tuyisim.equals("6655441")){
            tuygelen.setImageResource(R.drawable.ahsaptuy);
            aciklama.setText(getText(R.string.ahsaptuyy).toString());
        }else if(tuyisim.equals("1412234")){
            tuygelen.setImageResource(R.drawable.morcicekler);
            aciklama.setText(getText(R.string.morciceklerr).toString());
        }else if(tuyisim.equals("1554433")){
            tuygelen.setImageResource(R.drawable.gecemavisi);
            aciklama.setText(getText(R.string.gecemavisii).toString());
        }


        alert.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });


        alert.setView(layout);
        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();

        /////////////////////////geceModuDialog////

        if (alertDialog.getWindow() != null && nightMode.equals("1")){
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button nBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (Build.VERSION.SDK_INT < 20){
                nBtn.setTextColor(Color.BLACK);
            }else{
                nBtn.setTextColor(Color.WHITE);
            }

        }

    }
    ////////////////KEYBOARD GONDERME ICIN/////////////
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // The window token is null for a view that is not attached, so the fallback view only
        // avoids a null view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    private void displayToast(String message){
        Toast t = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }
    private void Connected(){
        ConnectivityManager Conn = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
        // isConnectedOrConnecting() is also true while a connection is still being set up, so a
        // request may start before the network is usable.
        isConnected = networkInfo != null && (networkInfo.isConnectedOrConnecting());
    }
    public String getCurrentTimeYeni() {
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Default locale and time zone, no year. For example, 5 March at 14:07 gives "05-03
        // 14:07".
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        return sdf.format(cal.getTime());
    }

    private void showPopupMenu(View v) {


        // The PopupMenu takes its style from the context it is given, so the theme is switched by
        // wrapping the activity context.
        if(nightMode.equals("1")){
            wrapper = new ContextThemeWrapper(ProfilPopular.this, R.style.YOURSTYLEDARK);
        }else{
            wrapper = new ContextThemeWrapper(ProfilPopular.this, R.style.YOURSTYLELIGHT);
        }

        PopupMenu popup = new PopupMenu(wrapper,v, Gravity.RIGHT);
        popup.getMenuInflater().inflate(R.menu.sil, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                // The item is matched by its visible title against the localized R.string.sil. The
                // menu title and that string must stay identical.
                if(String.valueOf(item.getTitle()).equals(getText(R.string.sil).toString())){
                    Connected();
                    if (isConnected) {
                        // The record id is read before the item is removed, because remove()
                        // shifts every later item down by one. posForPaylas must already point at
                        // the row that opened the menu.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                        kayitsil();
                        // The row is removed locally right away, without waiting for any server
                        // reply.
                        dataArray.remove(posForPaylas);
                        adapter.notifyDataSetChanged();
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                    return true;
                }
                return false;
            }
        });

        popup.show(); //showing popup menu
    }
    // Sends a listen record for the given recording
    private void dinlemeYolla(final String kayitno){
        // No retry policy is set, so Volley's default timeout and retry count apply.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("hangi_siir",kayitno);
                params.put("token",usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    // STOPPLAY
    private void stopPlaying() {
        // mPlayer must be non-null. The player is released before the reference is cleared so its
        // native resources are freed.
        isplaying = false;
        mPlayer.release();
        mPlayer = null;
    }
    // STARTPLAY
    private void startPlaying() {
        // isplaying becomes true before setup. If prepare() fails it stays true, and mPlayer holds
        // an unprepared player.
        isplaying = true;
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            // prepare() is synchronous and blocks the calling thread until the source is ready.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e("listenfaild", "prepare() failed");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 3 asks for a second permission. On a grant it also requests WRITE_EXTERNAL_STORAGE
        // under code 4 if that is not yet held. The "izinvarmi" flag is stored without waiting for
        // the code 4 answer.
        if (requestCode == 3){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                }
                SharedPreferences izinvarmi = this.getSharedPreferences("izinvarmi", MODE_PRIVATE);
                SharedPreferences.Editor editoraq = izinvarmi.edit();
                editoraq.putString("izinvarmi", "1");
                editoraq.commit();
            }
        }else if (requestCode == 4){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                SharedPreferences izinvarmi = this.getSharedPreferences("izinvarmi", MODE_PRIVATE);
                SharedPreferences.Editor editoraq = izinvarmi.edit();
                editoraq.putString("izinvarmi", "1");
                editoraq.commit();
            }
        }
    }
}
