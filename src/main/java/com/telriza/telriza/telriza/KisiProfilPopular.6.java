package com.telriza.telriza.telriza;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import com.google.android.gms.ads.reward.RewardedVideoAd;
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

/**
 * Screen that shows a user's profile dialogs, badge dialogs, likes, favourites and complaints. It
 * also reacts to rewarded video ad events.
 */
public class KisiProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    public static long lastClickTime;
    private MaterialDialog mdPick;
    private MediaPlayer mPlayer = null;
    private boolean isplaying = false;
    private int posForPaylas;
    private String usertoken;
    private String kisiid;
    private String begenen_isim;
    private boolean isConnected;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJsonForBegenenler = null;
    private String gelen_begenen_kisi_id;
    private ImageViewRounded foto;
    private ProgressBar prog;
    private int colorFromTheme;
    private ListView lvForBegeni;
    ArrayList<KayitlarDataY> dataArray;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    private String sendBegeniHangiKayit;
    private String karsitarafidfortoplambegeniartir;
    private String sikayetKarsi;
    private String send_kayitid_for_begenenler_al;
    private RewardedVideoAd mRewardedVideoAd;
    private Context wrapper;
    private String nightMode;

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Fetches the users who liked send_kayitid_for_begenenler_al and replaces the list adapter
     * with them.
     */
    private void begenenlerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                                // Each response builds a new list, so rows never accumulate across
                                // calls. An empty array gives an empty list and still hides the
                                // progress bar.
                                dataArrayForBegeniler = new ArrayList<>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = c.getString("kisi_id_begenen");
                                    begenen_isim = c.getString("kisi_isim_begenen");

                                    // A new BegenilerData is created per row, so list entries
                                    // never share one object.
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                lvForBegeni.setAdapter(new BegenilerForAdapter(KisiProfilPopular.this, dataArrayForBegeniler));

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
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);

                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    private void sendBegeniSoz() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/BegenGSoz.php",
                new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;
            }
        };


        // Initial timeout 0 ms, one retry, backoff 1. The retry timeout is 0 + 0 × 1 = 0 ms, so it
        // stays at 0. A retry resends the same parameters.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * sendBegeni, sendBegeniSoz, sendFavori and sendFavoriSoz post the same four fields to
     * different endpoints. Each ignores the response and uses the same zero-timeout retry policy.
     */
    private void sendBegeni() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/BegenG.php",
                new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    private void sendFavoriSoz() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/favoriEkleCikarGSoz.php",
                new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    private void sendFavori() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/favoriEkleCikarG.php",
                new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    public void myFancyMethod(View v, final String kisi_id_foto, final String kisi_isim) {

        hideKeyboard(KisiProfilPopular.this);

        // lastClickTime is static, so this 500 ms gate is shared by both dialog methods and by
        // every instance of this screen. elapsedRealtime is used because it keeps counting through
        // sleep and ignores wall-clock changes. The keyboard is hidden before the check, so even a
        // swallowed tap still hides it.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(KisiProfilPopular.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto = view.findViewById(R.id.imageView3);
        // Both caches are skipped so a changed profile photo is fetched again each time. Picasso's
        // centerCrop needs a target size, so resize must stay before it.
        Picasso.with(KisiProfilPopular.this).load("https://www.api-host.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });

        // The profile button is added only for someone other than the current user. kisi_id_foto
        // must not be null here.
        if (!kisi_id_foto.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    SharedPreferences pref = getSharedPreferences("profilneredengeciliyor", 0); // 0 - for private mode
                    Editor editor = pref.edit();

                    // The source screen is recorded before KisiProfilYeni starts. commit writes
                    // synchronously, so the value is stored before the next screen can read it.
                    editor.putString("profilgecis", "popular"); // Storing string
                    editor.commit(); // commit changes

                    Intent i = new Intent(KisiProfilPopular.this, KisiProfilYeni.class);
                    i.putExtra("kisi_id", kisi_id_foto);
                    i.putExtra("kisi_isim", kisi_isim);
                    startActivity(i);
                    // This screen is closed, so going back from the profile does not return here.
                    finish();

                }
            });
        }
        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.setView(view);

        android.app.AlertDialog alert = builder.create();

        // Styling comes after show() because the dialog's buttons and window exist only once it
        // has been shown.
        alert.show();

        // nightMode must be set before any dialog or popup opens, since equals is called on it.
        if (alert.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue2 = new TypedValue();
            Resources.Theme theme2 = getTheme();
            theme2.resolveAttribute(R.attr.alertbackground, typedValue2, true);
            colorFromTheme = typedValue2.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            Button pbutton2 = alert.getButton(DialogInterface.BUTTON_NEUTRAL);

            // Below API 20 the button text is black; from 20 on it is white on the themed
            // background.
            if (Build.VERSION.SDK_INT < 20) {
                nbutton.setTextColor(Color.BLACK);
                pbutton2.setTextColor(Color.BLACK);
            } else {
                nbutton.setTextColor(Color.WHITE);
                pbutton2.setTextColor(Color.WHITE);
            }
        }


    }

    public void myFancyMethodForTuy(View v, String tuy_id) {

        hideKeyboard(KisiProfilPopular.this);

        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(KisiProfilPopular.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.tuy_alert, null);

        ImageView ftuy = view.findViewById(R.id.imageView49);
        TextView ttuuy = (TextView) view.findViewById(R.id.textView36);

        // An id matching none of these cases leaves the layout's own image and text in place.
        // tuy_id must not be null.
        if (tuy_id.equals("0")) {
            ftuy.setImageResource(R.drawable.sairadayibuyuk);
            ttuuy.setText(getText(R.string.sairadayituyu).toString());
        } else if (tuy_id.equals("1")) {
            ftuy.setImageResource(R.drawable.sairbuyuk);
            ttuuy.setText(getText(R.string.sairtuyu).toString());
        } else if (tuy_id.equals("2")) {
            ftuy.setImageResource(R.drawable.bronzsairbuyuk);
            ttuuy.setText(getText(R.string.bronztuyu).toString());
        } else if (tuy_id.equals("3")) {
            ftuy.setImageResource(R.drawable.gumusbuyuk);
            ttuuy.setText(getText(R.string.gumusbuyuk).toString());
        } else if (tuy_id.equals("4")) {
            ftuy.setImageResource(R.drawable.altinbuyuk);
            ttuuy.setText(getText(R.string.altinbuyuk).toString());
        } else if (tuy_id.equals("18776432")) {
            ftuy.setImageResource(R.drawable.kristaltuy);
            ttuuy.setText(getText(R.string.kristal).toString());
        } else if (tuy_id.equals("345236")) {
            ftuy.setImageResource(R.drawable.altinelmas);
            ttuuy.setText(getText(R.string.altinelmas).toString());
        } else if (tuy_id.equals("6463345")) {
            ftuy.setImageResource(R.drawable.poemiatuyy);
            ttuuy.setText(getText(R.string.poemiatuy).toString());
        } else if (tuy_id.equals("3453215")) {
            ftuy.setImageResource(R.drawable.granittuy);
            ttuuy.setText(getText(R.string.granittuyy).toString());
        } else if (tuy_id.equals("3345221")) {
            ftuy.setImageResource(R.drawable.yagliboya);
            ttuuy.setText(getText(R.string.yagliboyaa).toString());
        } else if (tuy_id.equals("5563321")) {
            ftuy.setImageResource(R.drawable.koyucicekler);
            ttuuy.setText(getText(R.string.koyuciceklerr).toString());
        } else if (tuy_id.equals("2233441")) {
            ftuy.setImageResource(R.drawable.tastuy);
            ttuuy.setText(getText(R.string.tastuyy).toString());
        } else if (tuy_id.equals("6655441")) {
            ftuy.setImageResource(R.drawable.ahsaptuy);
            ttuuy.setText(getText(R.string.ahsaptuyy).toString());
        } else if (tuy_id.equals("1412234")) {
            ftuy.setImageResource(R.drawable.morcicekler);
            ttuuy.setText(getText(R.string.morciceklerr).toString());
        } else if (tuy_id.equals("1554433")) {
            ftuy.setImageResource(R.drawable.gecemavisi);
            ttuuy.setText(getText(R.string.gecemavisii).toString());
        }

        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.setView(view);

        android.app.AlertDialog alert = builder.create();

        alert.show();

        if (alert.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue2 = new TypedValue();
            Resources.Theme theme2 = getTheme();
            theme2.resolveAttribute(R.attr.alertbackground, typedValue2, true);
            colorFromTheme = typedValue2.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);

            if (Build.VERSION.SDK_INT < 20) {
                nbutton.setTextColor(Color.BLACK);
            } else {
                nbutton.setTextColor(Color.WHITE);

            }
        }

    }

    private void displayToast(String message) {

        // Centered long toast, using the base context rather than the activity.
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Stores the result in isConnected rather than returning it, so callers must call this before
     * reading the flag. A null active network counts as offline, and a connection still being set
     * up counts as online.
     */
    private void Connected() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public String getCurrentTimeYeni() {
        long dateMilli = System.currentTimeMillis();

        //Get Calendar Object
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateMilli);

        //Create date format
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");

        //Assign Calendar object to Date Format
        String formattedDate = sdf.format(c.getTime());

        //Return the formatted date time
        return formattedDate;
    }

    private void showPopupMenu(View v) {
        if (nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(KisiProfilPopular.this, R.style.YOURSTYLEDARK);
        } else {
            wrapper = new ContextThemeWrapper(KisiProfilPopular.this, R.style.YOURSTYLELIGHT);
        }

        // The wrapper gives the popup the dark or light style. 5 is Gravity.RIGHT, aligning the
        // menu to the anchor's right edge.
        PopupMenu popup = new PopupMenu(wrapper, v, 5);

        popup.getMenuInflater().inflate(R.menu.popup_main, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Items are matched by their visible title against the localized string, so the
                // menu title and R.string.sikayet must stay identical in every locale.
                if (String.valueOf(item.getTitle()).equals(getText(R.string.sikayet).toString())) {

                    Connected();

                    if (isConnected) {
                        // posForPaylas must be a valid index into dataArray when the menu is used.
                        // The id is copied into a field because getParams reads it later, at send
                        // time.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                        // The confirmation toast appears as soon as the request is queued,
                        // whatever the server later answers.
                        displayToast(getText(R.string.sikayetkayit).toString());

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/sikayetetG.php",
                                new Response.Listener<String>() {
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
                                Map<String, String> params = new HashMap<>();
                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", sikayetKarsi);
                                params.put("token", usertoken);

                                return params;
                            }
                        };


                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

                        MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);
                    } else {

                        displayToast(getText(R.string.noi).toString());
                    }
                    return true;
                }
                // Any title other than the complaint entry falls through to this call.
                return onMenuItemClick(item);
            }
        });

        popup.show();

    }

    /**
     * kayitno is captured as a final parameter rather than a field, so the id sent is fixed at
     * call time.
     */
    private void dinlemeYolla(final String kayitno) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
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
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("hangi_siir", kayitno);
                params.put("token", usertoken);

                return params;
            }
        };

        MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * Expects mPlayer to have been created by startPlaying, because it is released without a null
     * check.
     */
    private void stopPlaying() {
        isplaying = false;
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * prepare() runs synchronously on the calling thread. mFileName is static, so every instance
     * plays the same file.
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

    private static String mFileName;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request 3 chains into request 4 for write access when that is not yet granted. The
            // stored flag is set as soon as this first grant succeeds.
            case 3: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // also ask for write access if it is not granted yet
                    if (ContextCompat.checkSelfPermission(KisiProfilPopular.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(KisiProfilPopular.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                4);

                    }

                    SharedPreferences pref = getSharedPreferences("izinvarmi", 0); // 0 - for private mode
                    Editor editor = pref.edit();

                    editor.putString("izinvarmi", "1"); // Storing string
                    editor.commit(); // commit changes

                }

                break;
            }
            // A grant of write access alone also sets the shared "izinvarmi" flag to "1".
            case 4: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    SharedPreferences pref = getSharedPreferences("izinvarmi", 0); // 0 - for private mode
                    Editor editor = pref.edit();

                    editor.putString("izinvarmi", "1"); // Storing string
                    editor.commit(); // commit changes
                }
                break;
            }
        }


    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // mdPick must already be showing when the ad finishes loading. It is dismissed first, and
        // the ad is shown only if it still reports loaded.
        mdPick.dismiss();
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }
}
