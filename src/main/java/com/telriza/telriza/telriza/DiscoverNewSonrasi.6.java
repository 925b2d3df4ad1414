package com.telriza.telriza.telriza;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private String usertoken;
    private String nightMode;

    private String send_kayitid_for_begenenler_al;
    private String sendBegeniHangiKayit;
    private String karsitarafidfortoplambegeniartir;

    //For Begenenlerin ac

    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;

    private String gelenlerJsonForBegenenler=null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;

    private String kisiid;

    private ImageViewRounded foto;

    private int colorFromTheme;

    private String gonderilenTip;
    private String etiket;

    private ProgressBar prog;

    private ListView lvForBegeni;



    /**
     * Shared by every instance of this screen, so a tap in one copy also blocks taps in another
     * for 500 ms.
     */
    public static long lastClickTime;   //for alertbox multiple click guard
    private void begenenlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/BegenenlerAlG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;


                        if(gelenlerJsonForBegenenler!=null) {

                            try {

                                JSONObject jsonObject1 = new JSONObject(gelenlerJsonForBegenenler);
                                // A missing "telrizaBegenenler" key throws and is caught below, so
                                // the list and progress bar are left as they were.
                                gelenkayitlarForBegenenler = jsonObject1.getJSONArray("telrizaBegenenler");
                                // A fresh list on each response, so a repeated request replaces
                                // the likers instead of appending to them.
                                dataArrayForBegeniler=new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject jsonObject2 = gelenkayitlarForBegenenler.getJSONObject(i);

                                    // Both fields are required; one entry without them throws and
                                    // drops the whole list, not just that row.
                                    gelen_begenen_kisi_id= jsonObject2.getString("kisi_id_begenen");

                                    begenen_isim = jsonObject2.getString("kisi_isim_begenen");

                                    prepare_begeniler= new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add (prepare_begeniler);


                                }//for sonu

                                lvForBegeni.setAdapter(new BegenilerForAdapter(DiscoverNewSonrasi.this, dataArrayForBegeniler));
                                // The progress bar is hidden only here, after a full successful
                                // parse.
                                prog.setVisibility(View.GONE);







                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }//null degilse














                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley builds these when the request is sent, so the fields are read then, not
                // when it is queued; kisiid, the item id and usertoken must be set by that time.
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);

    }
    /**
     * Same parameters as sendBegeni, sent to a different endpoint.
     */
    private void sendBegeniSoz(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/BegenGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ){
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
        // Timeout 0 ms, one retry, backoff multiplier 1. A retry sends the same POST again, so the
        // server can receive the like twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                1f));

        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);

    }
    private void sendBegeni(){
        StringRequest stringRequest33 = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {



                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ){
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
        stringRequest33.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                1f));

        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest33);

    }
    /**
     * The endpoint takes the user id under "kisi_id", not "kisi_id_telriza" as the like endpoints
     * do.
     */
    private void dinlemeYolla(final String hangi_sarki){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("hangi_siir",hangi_sarki);
                params.put("token",usertoken);

                return params;
            }
        };
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);


    }
    /**
     * Moves the view up by distance at once, and returns an animator that slides it back to
     * translationY 0. For distance 200 it starts 200 px above its place. The caller must start the
     * animator. A null listener is allowed.
     */
    public static ObjectAnimator createTopDownAnimation(View v, AnimatorListenerAdapter listener, float distance) {
        v.setTranslationY(-distance);

        ObjectAnimator enterAnim = ObjectAnimator.ofFloat(v, "translationY", 0f);

        enterAnim.removeAllListeners();
        if (listener != null) {
            enterAnim.addListener(listener);
        }

        return enterAnim;
    }
    /**
     * Shows a profile dialog for the tapped person. kisi_id_foto must not be null, because equals
     * is called on it.
     */
    public void myFancyMethod(View v,final String kisi_id_foto,final String kisi_isim){
        // Runs before the click guard, so the keyboard is hidden even when the tap is ignored.
        hideKeyboard(this);
        // A tap within 500 ms of the last accepted one is dropped, which stops double dialogs.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        final View dialogView = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto=(ImageViewRounded) dialogView.findViewById(R.id.imageView3);
        // Both caches are skipped, so the photo is fetched again on every open and a changed photo
        // shows at once. It is cropped to 496x496.
        Picasso.with(this)
                .load("https://www.poemserver.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop().resize(496,496)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {


                    }

                    @Override
                    public void onError() {

                    }
                });
        // The profile and gift buttons are only added when the tapped person is not the current
        // user.
        if(!kisi_id_foto.equals(kisiid)) {
            dialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {

                    SharedPreferences settingss = getSharedPreferences("profilneredengeciliyor", 0);

                    SharedPreferences.Editor editor = settingss.edit();
                    // Records that the profile was opened from this screen. commit writes it
                    // before the next activity starts and can read it.
                    editor.putString("profilgecis", "discoverNew");
                    editor.commit();
                    Intent i = new Intent(DiscoverNewSonrasi.this, KisiProfilYeni.class);
                    i.putExtra("kisi_id", kisi_id_foto);
                    i.putExtra("kisi_isim", kisi_isim);
                    i.putExtra("konutip", gonderilenTip);
                    i.putExtra("etiket", etiket);
                    startActivity(i);
                    // This screen is closed, so going back from the profile does not return here.
                    finish();

                }
            });

            dialogBuilder.setPositiveButton(getText(R.string.sendgift).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {


                    Intent i = new Intent(DiscoverNewSonrasi.this, TelrizaStoreGifts.class);
                    i.putExtra("kisigidenid", kisi_id_foto);
                    startActivity(i);
                    finish();
                }
            });
        }

        dialogBuilder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // nightMode must not be null. The buttons are read after show(), because AlertDialog
        // creates them there.
        if (alertDialog.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
            // Stored in a field, so each open of the dialog overwrites it.
            colorFromTheme=typedValue.data;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button b1=alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button b2=alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button b3=alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            // Below API 20 the button text is black, and from 20 on it is white.
            if (Build.VERSION.SDK_INT< 20) {
                b1.setTextColor(Color.BLACK);
                b2.setTextColor(Color.BLACK);
                b3.setTextColor(Color.BLACK);



            } else {
                b1.setTextColor(Color.WHITE);
                b2.setTextColor(Color.WHITE);
                b3.setTextColor(Color.WHITE);

            }
        }


    }
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }



}
