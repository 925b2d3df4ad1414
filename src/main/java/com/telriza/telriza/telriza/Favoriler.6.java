package com.telriza.telriza.telriza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that lists the users returned by BegenenlerAlG.php for one record and shows profile and
 * badge dialogs. The request fields below are read when each request is built, so they must be set
 * before the matching send method runs.
 */
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener,RewardedVideoAdListener {

    private ListView lvForBegeni;
    private ProgressBar prog;

    private String usertoken;

    private String kisiid;

    private String nightMode;

    private String send_kayitid_for_begenenler_al;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;
    private String sendBegeniHangiKayit;
    private String karsitarafidfortoplambegeniartir;
    BegenilerData prepare_begeniler;

    private boolean isConnected;

    private int colorFromTheme;

    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJsonForBegenenler = null;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Posts the current user, record id and token, then fills the list from the "telrizaBegenenler"
     * array in the JSON reply.
     */
    private void begenenlerAl() {

        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/BegenenlerAlG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;
                        if(gelenlerJsonForBegenenler != null){
                            JSONObject jsonObject_begenenler;
                            try {
                                jsonObject_begenenler = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject_begenenler.getJSONArray("telrizaBegenenler");

                                // The list is rebuilt on every reply. The item click handler reads
                                // this same list by position, so it must stay in step with the
                                // adapter.
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject ob = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = ob.getString("kisi_id_begenen");
                                    begenen_isim = ob.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);

                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                lvForBegeni.setAdapter(new BegenilerForAdapter(Favoriler.this,dataArrayForBegeniler));

                                // The progress bar is hidden only after a successful parse. A JSON
                                // error or a network error leaves it visible.
                                prog.setVisibility(View.GONE);
                                lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        // Open KisiProfilYeni for anyone other than the current user.
                                        if (!kisiid.equals(dataArrayForBegeniler.get(position).getKisiidforfoto())) {
                                            SharedPreferences sp_favgecis = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sp_favgecis.edit();
                                            editor.putString("profilgecis", "favoriler");
                                            // Records that the profile is being opened from this
                                            // screen. It is written before startActivity so the
                                            // next screen can read it.
                                            editor.apply();

                                            Intent intentProfilGecisYeni = new Intent(Favoriler.this, KisiProfilYeni.class);
                                            intentProfilGecisYeni.putExtra("kisi_id", dataArrayForBegeniler.get(position).getKisiidforfoto());
                                            intentProfilGecisYeni.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());

                                            startActivity(intentProfilGecisYeni);
                                            finish();
                                        }
                                    }
                                });

                            } catch (JSONException e) {
                                // A malformed reply is only logged. The list keeps whatever
                                // adapter it had before.
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al); // hangi kayit.
                params.put("token", usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Fire-and-forget: both the reply and any error are ignored. sendBegeni, sendFavoriSoz and
     * sendFavori post the same four fields and differ only by endpoint.
     */
    private void sendBegeniSoz() {

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/BegenGSoz.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);
                return params;
            }
        };

        // DefaultRetryPolicy takes (timeout ms, retry count, backoff multiplier). Despite its
        // name, this value is passed as the retry count, and the timeout argument is 0.
        int MY_SOCKET_TIMEOUT_MS = 1;
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }
    private void sendBegeni() {

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/BegenG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);
                return params;
            }
        };

        // Same policy as in sendBegeniSoz: a timeout argument of 0 and one retry.
        int MY_SOCKET_TIMEOUT_MS = 1;
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }

    private void sendFavoriSoz() {

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/favoriEkleCikarGSoz.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);
                return params;
            }
        };

        // Same policy as in sendBegeniSoz: a timeout argument of 0 and one retry.
        int MY_SOCKET_TIMEOUT_MS = 1;
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }

    private void sendFavori() {

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/favoriEkleCikarG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);
                return params;
            }
        };

        // Same policy as in sendBegeniSoz: a timeout argument of 0 and one retry.
        int MY_SOCKET_TIMEOUT_MS = 1;
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }

    private ImageViewRounded foto;
    /**
     * Static, so it is shared by every instance and by both dialog methods. A tap on either one
     * within 500 ms of the last accepted tap is dropped.
     */
    public static long lastClickTime;
    public void myFancyMethod(android.view.View v, final String kisi_id_foto , final String kisi_isim) {
        // This runs before the debounce check, so the keyboard is hidden even when the tap is
        // dropped.
        hideKeyboard(Favoriler.this);

        // With a last accepted tap at 10,000 ms, a tap at 10,300 gives 300 < 500 and is ignored. A
        // tap at 10,600 gives 600 and opens the dialog.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog .Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        @SuppressLint("InflateParams")
        View mView = inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = (ImageViewRounded)mView.findViewById(R.id.imageView3);

        // Both memory and network caching are skipped, so a changed profile photo is fetched again
        // every time the dialog opens.
        Picasso.with(Favoriler.this)
                .load("https://www.app-server.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses).centerCrop().resize(496,496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });
        // The profile button is added only for other users, so a user cannot open their own
        // profile from here.
        if(!kisi_id_foto.equals(kisiid)){

        alertDialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            SharedPreferences sharedPrefsgecis = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefsgecis.edit();
            editor.putString("profilgecis","favoriler");
            // commit() writes synchronously, so the value is stored before KisiProfilYeni starts
            // and reads it.
            editor.commit();

                Intent intentProfilGecis = new Intent(Favoriler.this, KisiProfilYeni.class);
                intentProfilGecis.putExtra("kisi_id", kisi_id_foto);
                intentProfilGecis.putExtra("kisi_isim", kisi_isim);

                startActivity(intentProfilGecis);
                // Finishing after startActivity keeps this screen off the back stack.
                finish();

            }
        });
        }

        alertDialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialogBuilder.setView(mView);

        android.app.AlertDialog  alertDialog = alertDialogBuilder.create();
        // The colours below are applied after show(), because the dialog's window and buttons are
        // ready only once it is shown.
        alertDialog.show();

        // Only night mode "1" recolours the dialog. Any other value keeps the default dialog
        // styling.
        if(alertDialog.getWindow()!=null && nightMode.equals("1")){
            TypedValue typedValue = new TypedValue();

            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;

            ColorDrawable colorDrawable = new ColorDrawable(colorFromTheme);
            alertDialog.getWindow().setBackgroundDrawable(colorDrawable);

            Button pButton = (alertDialog.getButton(android.app.AlertDialog .BUTTON_POSITIVE));
            Button nButton = (alertDialog.getButton(android.app.AlertDialog .BUTTON_NEUTRAL));

            // On SDK below 20 the button text is black, otherwise it is white, so it stays
            // readable on the themed background.
            if (Build.VERSION.SDK_INT < 20) {
                pButton.setTextColor(Color.BLACK);
                nButton.setTextColor(Color.BLACK);

            } else
            {
                pButton.setTextColor(Color.WHITE);
                nButton.setTextColor(Color.WHITE);

            }
        }
    }

    /**
     * Shows a dialog with the image and name for the badge code kisi_tuy. A code that matches none
     * of the branches leaves the image and text as the layout defines them.
     */
    public void myFancyMethodForTuy(android.view.View v, final String kisi_tuy) {
        hideKeyboard(Favoriler.this);

        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder alertDialogBuilderTuy = new android.app.AlertDialog.Builder(this);

        // Get the layout inflater
        LayoutInflater inflaterTuy = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        @SuppressLint("InflateParams")
        View mViewTuy = inflaterTuy.inflate(R.layout.tuy_alert, null);

        final ImageView tuybuyuk = (ImageView)mViewTuy.findViewById(R.id.imageView49);
        final TextView tuyismi = (TextView)mViewTuy.findViewById(R.id.textView36);

            // Codes are compared as exact strings, so values such as "01" or " 1" match nothing.
            if(kisi_tuy.equals("0")){

                tuybuyuk.setImageResource(R.drawable.sairadayibuyuk);
                tuyismi.setText(getText(R.string.sairadayituyu).toString());
            }
            else if(kisi_tuy.equals("1")){

                tuybuyuk.setImageResource(R.drawable.sairbuyuk);
                tuyismi.setText(getText(R.string.sairtuyu).toString());
            }
            else if(kisi_tuy.equals("2")){

                tuybuyuk.setImageResource(R.drawable.bronzsairbuyuk);
                tuyismi.setText(getText(R.string.bronztuyu).toString());
            }
            else if(kisi_tuy.equals("3")){

                tuybuyuk.setImageResource(R.drawable.gumusbuyuk);
                tuyismi.setText(getText(R.string.gumusbuyuk).toString());
            }
            else if(kisi_tuy.equals("4")){

                tuybuyuk.setImageResource(R.drawable.altinbuyuk);
                tuyismi.setText(getText(R.string.altinbuyuk).toString());
            }
            else if(kisi_tuy.equals("18776432")){

                tuybuyuk.setImageResource(R.drawable.kristaltuy);
                tuyismi.setText(getText(R.string.kristal).toString());
            }
            else if(kisi_tuy.equals("345236")){

                tuybuyuk.setImageResource(R.drawable.altinelmas);
                tuyismi.setText(getText(R.string.altinelmas).toString());
            }
            else if(kisi_tuy.equals("6463345")){

                tuybuyuk.setImageResource(R.drawable.poemiatuyy);
                tuyismi.setText(getText(R.string.poemiatuy).toString());
            }
            else if(kisi_tuy.equals("3453215")){

                tuybuyuk.setImageResource(R.drawable.granittuy);
                tuyismi.setText(getText(R.string.granittuyy).toString());
            }
            else if(kisi_tuy.equals("3345221")){

                tuybuyuk.setImageResource(R.drawable.yagliboya);
                tuyismi.setText(getText(R.string.yagliboyaa).toString());
            }

            else if(kisi_tuy.equals("5563321")){

                tuybuyuk.setImageResource(R.drawable.koyucicekler);
                tuyismi.setText(getText(R.string.koyuciceklerr).toString());
            }

            else if(kisi_tuy.equals("2233441")){

                tuybuyuk.setImageResource(R.drawable.tastuy);
                tuyismi.setText(getText(R.string.tastuyy).toString());
            }
            else if(kisi_tuy.equals("6655441")){

                tuybuyuk.setImageResource(R.drawable.ahsaptuy);
                tuyismi.setText(getText(R.string.ahsaptuyy).toString());
            }

            else if(kisi_tuy.equals("1412234")){

                tuybuyuk.setImageResource(R.drawable.morcicekler);
                tuyismi.setText(getText(R.string.morciceklerr).toString());
            }

            else if(kisi_tuy.equals("1554433")){

                tuybuyuk.setImageResource(R.drawable.gecemavisi);
                tuyismi.setText(getText(R.string.gecemavisii).toString());
            }
        alertDialogBuilderTuy.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialogBuilderTuy.setView(mViewTuy);

        android.app.AlertDialog alertDialogTuy = alertDialogBuilderTuy.create();
        alertDialogTuy.show();
        if(alertDialogTuy.getWindow()!=null && nightMode.equals("1")){
            TypedValue typedValue = new TypedValue();

            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;

            ColorDrawable colorDrawable = new ColorDrawable(colorFromTheme);
            alertDialogTuy.getWindow().setBackgroundDrawable(colorDrawable);

            Button pButton = (alertDialogTuy.getButton(android.app.AlertDialog .BUTTON_POSITIVE));


            if (Build.VERSION.SDK_INT < 20) {
                pButton.setTextColor(Color.BLACK);

            } else
            {
                pButton.setTextColor(Color.WHITE);

            }
        }
    }

    /**
     * Shows a long toast centred on the screen. It uses the base context rather than the activity.
     */
    private void displayToast(String p_message) {
        Toast toast = Toast.makeText(getBaseContext(), p_message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Hides the soft keyboard for the focused window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            // A new View has no window token, so in this case null is passed to the input manager.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Updates isConnected. It is false when there is no active network, and true while a network
     * is connecting as well as when it is connected.
     */
    private void Connected() {
        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Formats the current time as "dd-MM HH:mm" with the default locale and time zone. For
     * example, 5 March at 14:07 gives "05-03 14:07". The year is not included.
     */
    public String getCurrentTimeYeni() {

        long date = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        String dateString = sdf.format(cal.getTime());

        return dateString;
    }

}
