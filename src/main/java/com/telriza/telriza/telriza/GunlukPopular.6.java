package com.telriza.telriza.telriza;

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
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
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
 * Activity that posts likes, favorites and complaints, loads the liker list, and shows
 * profile-photo and badge dialogs. kisiid, usertoken and nightMode are read throughout and must be
 * set before any of these run.
 */
public class GunlukPopular extends AppCompatActivity implements AdapterView.OnItemClickListener,RewardedVideoAdListener  {
    public static long lastClickTime;

    private String sikayetKarsi;
    private String kisiid,nightMode;
    private ListView lvForBegeni;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    private String send_kayitid_for_begenenler_al;
    private String usertoken;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJsonForBegenenler = null;

    private int colorFromTheme;
    ArrayList<KayitlarDataY> dataArray;
    private int posForPaylas;
    private Context wrapper;

    private String sendBegeniHangiKayit;

    private String karsitarafidfortoplambegeniartir;


private ProgressBar prog;
    private ImageViewRounded foto;

ArrayList<BegenilerData>dataArrayForBegeniler;
BegenilerData prepare_begeniler;


    private boolean isConnected;

    private void Connected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // isConnectedOrConnecting is also true while a connection is still being set up, so a post
        // may be queued before the network can carry it.
        isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }




    /**
     * Fetches the users who liked send_kayitid_for_begenenler_al and fills lvForBegeni. It uses
     * the queue's default retry policy, and a failed request leaves the list unchanged.
     */
    private void begenenlerAl() {


        StringRequest stringRequestForbegenenler = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {


                            try {
                                JSONObject jsonObjectuu = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObjectuu.getJSONArray("telrizaBegenenler");

                                dataArrayForBegeniler=new ArrayList<BegenilerData>();


                                // A row missing either key throws JSONException. That abandons the
                                // whole list, and no adapter is set.
                                for (int k = 0; k < gelenkayitlarForBegenenler.length(); k++) {
                                    JSONObject joo = gelenkayitlarForBegenenler.getJSONObject(k);


                                    gelen_begenen_kisi_id = joo.getString("kisi_id_begenen");
                                    begenen_isim = joo.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);


                                }




                                // The progress bar is hidden only on this parsed-response path.
                                // After a network error or a JSONException it stays visible, and
                                // the previous adapter stays in place.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(GunlukPopular.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);


                                lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                                        // Tapping your own entry does nothing. Any other entry
                                        // records "popular" as the profile origin, opens that
                                        // profile and closes this screen.
                                        if(!kisiid.equals(dataArrayForBegeniler.get(position).getKisiidforfoto())) {

                                            SharedPreferences sharedPreferencesForprofilgelensayfa = GunlukPopular.this.getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor eighttoneleventoryme = sharedPreferencesForprofilgelensayfa.edit();
                                            eighttoneleventoryme.putString("profilgecis", "popular");
                                            // apply() writes to disk asynchronously but updates
                                            // the in-memory map at once, so the profile screen
                                            // started next in this process already sees "popular".
                                            eighttoneleventoryme.apply();
                                            Intent yollabeg = new Intent(GunlukPopular.this, KisiProfilYeni.class);
                                            yollabeg.putExtra("kisi_id",dataArrayForBegeniler.get(position).getKisiidforfoto());
                                            yollabeg.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());

                                            GunlukPopular.this.startActivity(yollabeg);
                                            GunlukPopular.this.finish();

                                        }
                                    }
                                });





                            } catch (JSONException e) {


                                e.printStackTrace();
                            }


                        }

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when the request is dispatched, not when it is built. The
                // fields below are therefore read at send time, so changing them after queueing
                // changes what is posted.
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza",kisiid);
                postMap.put("hangi_siir",  send_kayitid_for_begenenler_al);
                postMap.put("token", usertoken);


                return postMap;
            }

        };

        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegenenler);


    }





    /**
     * Like post for the Soz variant. Responses and errors are ignored, so nothing here reports
     * whether the like was stored.
     */
    private void sendBegeniSoz() {

        StringRequest stringRequestForbegeniSoz = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/BegenGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza", kisiid);
                postMap.put("hangi_siir", sendBegeniHangiKayit);
                postMap.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);


                postMap.put("token", usertoken);


                return postMap;
            }

        };
        // Timeout 0 ms, at most one retry, backoff multiplier 1. Because one retry is allowed, the
        // same like post can reach the server twice.
        stringRequestForbegeniSoz.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegeniSoz);
    }


    /**
     * Like post. Apart from the endpoint, the body matches sendBegeniSoz: user id, entry id, owner
     * id for the like total, and token.
     */
    private void sendBegeni() {

        StringRequest stringRequestForbegeni = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza", kisiid);
                postMap.put("hangi_siir", sendBegeniHangiKayit);
                postMap.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);


                postMap.put("token", usertoken);


                return postMap;
            }

        };
        stringRequestForbegeni.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegeni);
    }


    /**
     * Favorite toggle for the Soz variant, with the same body and retry policy as the like posts.
     */
    private void sendFavoriSoz() {

        StringRequest stringRequestForbegeni = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/favoriEkleCikarGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza", kisiid);
                postMap.put("hangi_siir", sendBegeniHangiKayit);
                postMap.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);


                postMap.put("token", usertoken);


                return postMap;
            }

        };
        stringRequestForbegeni.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegeni);
    }



    /**
     * Favorite toggle. The body is identical to sendFavoriSoz, and only the endpoint differs.
     */
    private void sendFavori() {

        StringRequest stringRequestForbegeni = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/favoriEkleCikarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza", kisiid);
                        postMap.put("hangi_siir", sendBegeniHangiKayit);
                        postMap.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);


                        postMap.put("token", usertoken);


                        return postMap;
                        }

                        };
        stringRequestForbegeni.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegeni);
    }








    /**
     * Shows a user's profile photo in a dialog, with a shortcut to their profile when it is not
     * the current user.
     */
    public void myFancyMethod(View v,String kisi_id_foto,String kisi_isim) {
        // custom dialog




        hideKeyboard(GunlukPopular.this);
        //Double Click Koruması

        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        // lastClickTime is static, so this 500 ms window is shared by both dialog methods and by
        // every instance of the screen. A badge dialog opened less than half a second ago also
        // blocks a profile dialog.
        lastClickTime = SystemClock.elapsedRealtime();
        //Double Click Koruması



        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(GunlukPopular.this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vg= inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = vg.findViewById(R.id.imageView3);




        // The photo path repeats the id. For example, kisi_id_foto "42" gives
        // .../telrizaProfilPhotos/42/42.jpg. Both caches are bypassed, so every opening refetches
        // the image and a changed photo shows at once.
        Picasso.with(GunlukPopular.this)
                .load("https://www.sample-host.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto+
                        ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496, 496)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {



                    }

                    @Override
                    public void onError() {


                    }
                });





        // The profile button is offered only for someone else's photo. Your own photo gets just
        // the close button.
        if(!kisi_id_foto.equals(kisiid)) {
            alert.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    SharedPreferences sharedPreferencesForprofilgelensayfa = GunlukPopular.this.getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                    SharedPreferences.Editor eighttoneleventoryme = sharedPreferencesForprofilgelensayfa.edit();
                    eighttoneleventoryme.putString("profilgecis", "popular");
                    // commit() writes synchronously before the profile screen starts. Either call
                    // leaves the same value visible to KisiProfilYeni.
                    eighttoneleventoryme.commit();
                    Intent yollacikis = new Intent(GunlukPopular.this, KisiProfilYeni.class);
                    yollacikis.putExtra("kisi_id", kisi_id_foto);
                    yollacikis.putExtra("kisi_isim", kisi_isim);




                    GunlukPopular.this.startActivity(yollacikis);
                    GunlukPopular.this.finish();


                }
            });
        }

        alert.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.setView(vg);
        android.app.AlertDialog dialog = alert.create();
        dialog.show();



        // Styling runs after show() because AlertDialog buttons are reached through getButton only
        // once the dialog exists. nightMode must be non-null, and only "1" applies dark styling.
        if (dialog.getWindow() != null && nightMode.equals("1")) {

            TypedValue typedValueForAlertBackground = new TypedValue();
            GunlukPopular.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValueForAlertBackground, true);
            // data is used directly as a color, so alertbackground must resolve to a color value.
            colorFromTheme = typedValueForAlertBackground.data;

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

            Button buttonNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);


            // Below API 20 the buttons get black text; from API 20 up they get white text over the
            // themed background.
            if(Build.VERSION.SDK_INT < 20){
                buttonPositive.setTextColor(Color.BLACK);
                buttonNeutral.setTextColor(Color.BLACK);

            } else{

                buttonPositive.setTextColor(Color.WHITE);
                buttonNeutral.setTextColor(Color.WHITE);
            }


        }

    }


    /**
     * Shows the badge image and title for the code tuyu in a dialog with a single close button.
     */
    public void myFancyMethodForTuy(View v,String tuyu) {




        // Hiding the keyboard runs before the click guard, so even a rejected double tap still
        // closes the keyboard.
        hideKeyboard(GunlukPopular.this);
        //Double Click Koruması

        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        //Double Click Koruması



        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(GunlukPopular.this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vg= inflater.inflate(R.layout.tuy_alert, null);

        ImageView tuyifoto=vg.findViewById(R.id.imageView49);

        TextView tuyifotobaslik=vg.findViewById(R.id.textView36);




        // Codes are compared as exact strings. A code not listed keeps the image and title from
        // tuy_alert, and a null tuyu throws before the dialog is built.
        if(tuyu.equals("0")){

            tuyifoto.setImageResource(R.drawable.sairadayibuyuk);
            tuyifotobaslik.setText(getText(R.string.sairadayituyu).toString());

        }else if(tuyu.equals("1")){

            tuyifoto.setImageResource(R.drawable.sairbuyuk);
            tuyifotobaslik.setText(getText(R.string.sairtuyu).toString());

        }else if(tuyu.equals("2")){

            tuyifoto.setImageResource(R.drawable.bronzsairbuyuk);
            tuyifotobaslik.setText(getText(R.string.bronztuyu).toString());

        }else if(tuyu.equals("3")){

            tuyifoto.setImageResource(R.drawable.gumusbuyuk);
            tuyifotobaslik.setText(getText(R.string.gumusbuyuk).toString());

        }else if(tuyu.equals("4")){

            tuyifoto.setImageResource(R.drawable.altinbuyuk);
            tuyifotobaslik.setText(getText(R.string.altinbuyuk).toString());

        }  else if(tuyu.equals("18776432")){

            tuyifoto.setImageResource(R.drawable.kristaltuy);
            tuyifotobaslik.setText(getText(R.string.kristal).toString());

        }else if(tuyu.equals("345236")){

            tuyifoto.setImageResource(R.drawable.altinelmas);
            tuyifotobaslik.setText(getText(R.string.altinelmas).toString());

        }else if(tuyu.equals("6463345")){

            tuyifoto.setImageResource(R.drawable.poemiatuyy);
            tuyifotobaslik.setText(getText(R.string.poemiatuy).toString());

        }else if(tuyu.equals("3453215")){

            tuyifoto.setImageResource(R.drawable.granittuy);
            tuyifotobaslik.setText(getText(R.string.granittuyy).toString());

        }else if(tuyu.equals("3345221")){

            tuyifoto.setImageResource(R.drawable.yagliboya);
            tuyifotobaslik.setText(getText(R.string.yagliboyaa).toString());

        }else if(tuyu.equals("5563321")){

            tuyifoto.setImageResource(R.drawable.koyucicekler);
            tuyifotobaslik.setText(getText(R.string.koyuciceklerr).toString());

        }else if(tuyu.equals("2233441")){

            tuyifoto.setImageResource(R.drawable.tastuy);
            tuyifotobaslik.setText(getText(R.string.tastuyy).toString());

        }else if(tuyu.equals("6655441")){

            tuyifoto.setImageResource(R.drawable.ahsaptuy);
            tuyifotobaslik.setText(getText(R.string.ahsaptuyy).toString());

        }else if(tuyu.equals("1412234")){

            tuyifoto.setImageResource(R.drawable.morcicekler);
            tuyifotobaslik.setText(getText(R.string.morciceklerr).toString());

        }else if(tuyu.equals("1554433")){

            tuyifoto.setImageResource(R.drawable.gecemavisi);
            tuyifotobaslik.setText(getText(R.string.gecemavisii).toString());

        }






        alert.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.setView(vg);
        android.app.AlertDialog dialog = alert.create();
        dialog.show();


        if (dialog.getWindow() != null && nightMode.equals("1")) {

            TypedValue typedValueForAlertBackground = new TypedValue();
            GunlukPopular.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValueForAlertBackground, true);
            colorFromTheme = typedValueForAlertBackground.data;

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);


            if(Build.VERSION.SDK_INT < 20){
                buttonPositive.setTextColor(Color.BLACK);

            } else{

                buttonPositive.setTextColor(Color.WHITE);

            }


        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            // A fresh View stands in when nothing has focus, so the call always has a view to take
            // the window token from.
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }




    private void displayToast(String str) {
        Toast toast = Toast.makeText(getBaseContext(), str, Toast.LENGTH_LONG); //fetches the given string into toast object
        toast.setGravity(Gravity.CENTER, 0, 0); //displays it on center
        toast.show(); //displays the toast on screen
    }


    public String getCurrentTimeYeni() {


        Long tsLong = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(tsLong);

        // Day-month and 24-hour time with no year, in the device's default time zone. For example,
        // 5 March at 14:07 gives "05-03 14:07".
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM HH:mm");
        String stringifiedDate2 = simpleDateFormat2.format(calendar.getTime());



        return stringifiedDate2;
    }


    private void showPopupMenu(View view) {
        // inflate menu
        if (nightMode.equals("1")) {
            // The popup takes its theme from this wrapper, so dark and light menus follow
            // nightMode.
            wrapper = new ContextThemeWrapper(GunlukPopular.this, R.style.YOURSTYLEDARK);

        } else {

            wrapper = new ContextThemeWrapper(GunlukPopular.this, R.style.YOURSTYLELIGHT);
        }


        // Gravity 5 is Gravity.RIGHT, which anchors the menu to the right edge of the view.
        PopupMenu popup = new PopupMenu(wrapper, view,5);
        popup.getMenuInflater().inflate(R.menu.popup_main, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {




                if(item.getTitle()==getText(R.string.sikayet).toString()){

                    // isConnected is only a cached field, so it is refreshed here right before
                    // being read.
                    Connected();
                    if(isConnected) {
                        // posForPaylas must already point at the tapped row in dataArray. Its
                        // getHangisiir value is posted as karsi_taraf.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();

                        // The confirmation toast is shown before the request is sent. Its response
                        // and errors are ignored, so the toast appears whether or not the
                        // complaint is stored.
                        displayToast(getText(R.string.sikayetkayit).toString());

                        StringRequest stringRequestForsikayetMySoz = new StringRequest(Request.Method.POST,
                                "https://www.sample-host.example/telriza/sikayetetG.php",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {


                                    }

                                },

                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                    }
                                }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> postMap = new HashMap<String, String>();
                                postMap.put("kisi_id", kisiid);
                                postMap.put("karsi_taraf", sikayetKarsi);

                                postMap.put("token", usertoken);


                                return postMap;
                            }

                        };
                        // Same policy as the like and favorite posts: 0 ms timeout, one retry,
                        // multiplier 1.
                        stringRequestForsikayetMySoz.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForsikayetMySoz);
                    }else{
                        displayToast(getText(R.string.noi).toString());
                    }

                    return true;

                }

                // Returning false for any other item leaves it unhandled here.
                return false;
            }
        });
        popup.show();
    }

}
