/*
 * Gives admins the same pending-photo list as the non-admin screen, with approve and delete as the
 * only row actions. onCreate loads the saved id and token, and KayitlariAl fills dataArrayKayitlar
 * from the server's JSON and attaches a FotoKontrolArrayAdapterAdmins. onItemClick then posts the
 * chosen action for the clicked row. A row is removed from the list the moment its request is
 * queued, and if that request fails, its error listener puts the same row object back and shows a
 * toast. Every request goes through the MySingleton queue and sends kisiid and usertoken.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FotoKontrolActivityAdmins extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private String gonderilenTip;
    private boolean isConnected;
    private String message;
    private int posForPaylas;
    private int posForBegeni;
    private ProgressBar prog;
    private int tip;
    private String sikayetKarsi;
    private String displayMiProgessMi = "";

    private String siiryolu;
    private String siir;
    /**
     * Clicked position, set just before the row at that index is removed.
     */
    private int engelleVeyaOnayla;
    private int forKayitid;

    private String begendimmi;
    private String sendBegeniHangiKayit;
    private String send_kayitid_for_begenenler_al;
    private boolean begendimkontrol = false;

    private ListView lvForBegeni;
    private ProgressBar pacilis;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;

    private String kisi_id;
    BegenilerData prepare_begeniler;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private ImageView kalpiki;
    private boolean b = false;

    private String okuma;
    private String ingmi;
    private String renk;
    private String font;

    private String kisiisim;
    private String okundumu;
    private EditText konuBaslik;

    private String hangisiir;

    private String begeniForCard;
    private String saat;

    private String baslikg;
    private String siirg;
    private String tuy;

    private String hangiTip;

    private String yeniSayi;
    private String karsitarafidfortoplambegeniartir;

    public static long lastClickTime;
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;

    private FragmentManager fragmentManager;
    private Fragment fragment;
    private TextView miksende;
    private TextView onsaniyenvar;
    public ImageView oval;

    /**
     * User id from sharedpoemiaid under poemiano, or the empty string if nothing was stored; it is
     * sent with every request.
     */
    private String kisiid;
    private String usertoken;
    private String[] KUFURLER;
    private String konu;
    private String baslik;

    private ListView listView;

    /**
     * Rows behind the adapter. Positions from onItemClick index it directly, and failed requests
     * reinsert into it.
     */
    ArrayList<FotoKontrolData> dataArrayKayitlar;
    FotoKontrolData prepare_data_kayitlar;
    private String gelenlerJson = null;
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";

    private TextView sp;
    private ProgressBar pb;
    private CardView cc1;
    private ImageViewRounded foto;
    private TextView siiryok;
    private TextView tipaction;
    private ImageView begeni;
    private ImageView kalp;
    private Animation animFadein;
    private AnimationSet animation;
    private String selectedFilePath;
    private String cevap;
    private String tiping;
    private String favori;
    /**
     * Null until the first parsed entry; a new instance replaces it for each entry in the reply.
     */
    private FotoKontrolArrayAdapterAdmins adapter;
    private String isim;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.foto_kontrol_main_admins);

        // get user id and token
        SharedPreferences sp = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = sp.getString("poemiano","");
        SharedPreferences spt = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = spt.getString("usertoken","");


        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        cc1 = findViewById(R.id.ccc);
        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);
        dataArrayKayitlar = new ArrayList<>();

        // Queues the fetch and returns; rows appear only when the response callback runs.
        KayitlariAl();
        listView.setOnItemClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Up leads to DiscoverTelriza while back leads to MainActivity. Each finishes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(this,DiscoverTelriza.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }



    /**
     * The action is chosen by the id of the view passed in. Only button7 and button9 are handled,
     * and any other id is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        switch (view.getId()){

            case R.id.button7:
                // approve the photo and drop it from the list
                engelleVeyaOnayla = i;
                // Captured in finals before removal, so getParams and the error listener still
                // reach them after the list has changed.
                final String siirid = dataArrayKayitlar.get(i).getHangisiir();
                // The row object itself is kept, so a failed request reinserts this same instance.
                final FotoKontrolData kaldirilan = dataArrayKayitlar.get(i);
                StringRequest requestOpen = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/fotoKontrolOnayG.php", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                }, new Response.ErrorListener() {
                    // On failure the row goes back at index i, clamped by Math.min to the current
                    // size. If the list holds 6 rows and i is 2, it returns to position 2. If
                    // other removals left only 2 rows while i is 4, it is appended at index 2
                    // instead of causing an IndexOutOfBoundsException.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // put the row back so it stays pending for review
                        dataArrayKayitlar.add(Math.min(i, dataArrayKayitlar.size()), kaldirilan);
                        adapter.notifyDataSetChanged();
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("kisi_id",kisiid);
                        params.put("hangi_siir",siirid);
                        params.put("token",usertoken);
                        return params;
                    }
                };
                // Allows one retry with a 0 ms initial timeout and a multiplier of 1; the error
                // listener runs only once the request has finally failed.
                requestOpen.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                MySingleton.getmInstance(FotoKontrolActivityAdmins.this).addToRequestque(requestOpen);
                // remove(int) drops the clicked index immediately after queuing. If the request
                // later fails, the error listener puts the row back.
                dataArrayKayitlar.remove(engelleVeyaOnayla);
                adapter.notifyDataSetChanged();
                break;



            // Mirrors approve with the same capture, removal and reinsertion steps; only the
            // endpoint differs.
            case R.id.button9:
                // delete the photo and drop it from the list
                engelleVeyaOnayla = i;
                final String siiridd = dataArrayKayitlar.get(i).getHangisiir();
                final FotoKontrolData kaldirilann = dataArrayKayitlar.get(i);
                StringRequest requestEngel = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/fotoKontrolSil.php", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // put the row back so it stays pending for review
                        dataArrayKayitlar.add(Math.min(i, dataArrayKayitlar.size()), kaldirilann);
                        adapter.notifyDataSetChanged();
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("kisi_id",kisiid);
                        params.put("hangi_siir",siiridd);
                        params.put("token",usertoken);
                        return params;
                    }
                };
                requestEngel.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                MySingleton.getmInstance(FotoKontrolActivityAdmins.this).addToRequestque(requestEngel);
                // Removal does not wait for the reply. The success listener is empty, so on
                // success the row stays gone.
                dataArrayKayitlar.remove(engelleVeyaOnayla);
                adapter.notifyDataSetChanged();
                break;
        }



    }




    /**
     * Loads pending photos from the same endpoint as the non-admin screen. It expects a "telriza"
     * array of entries holding kisi_id_telriza and hangi_siir.
     */
    private void KayitlariAl(){
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/getFotoKontrolSiirlerG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJson = response;


                if (gelenlerJson != null) {
                    try {

                        // A reply that is not a JSON object throws here, and nothing is added.
                        JSONObject jsonObj = new JSONObject(gelenlerJson);
                        // A missing "telriza" key throws, and the list stays empty.
                        gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                        // An entry missing either key throws; rows parsed before it stay listed.
                        for (int i = 0; i < gelenkayitlar.length(); i++) {
                            JSONObject jsonobj = gelenkayitlar.getJSONObject(i);

                            // These fields are overwritten on each pass; each row's values live
                            // only in its own FotoKontrolData.
                            kisi_id = jsonobj.getString(TAG_KISI_ID);
                            hangisiir = jsonobj.getString(TAG_HANGI_SIIR);

                            prepare_data_kayitlar = new FotoKontrolData();
                            // kisi_id_telriza is stored twice, as both the name and the photo
                            // value.
                            prepare_data_kayitlar.setKisiisim(kisi_id);
                            prepare_data_kayitlar.setkisifoto(kisi_id);
                            prepare_data_kayitlar.setHangisiir(hangisiir);

                            // The list is not cleared before appending; the only call to
                            // KayitlariAl is from onCreate on a new list.
                            dataArrayKayitlar.add(prepare_data_kayitlar);
                            // Rebuilt per entry, so five entries mean five adapters with the last
                            // one kept, and an empty array leaves adapter null.
                            adapter = new FotoKontrolArrayAdapterAdmins(FotoKontrolActivityAdmins.this, dataArrayKayitlar);
                            listView.setAdapter(adapter);

                        }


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
                Map<String, String> params = new HashMap<>();
                // The user id goes under kisi_id_telriza here but under kisi_id in the approve and
                // delete requests.
                params.put("kisi_id_telriza",kisiid);
                params.put("token",usertoken);
                return params;
            }
        };


        // Queued with Volley's default retry policy, unlike the approve and delete requests.
        MySingleton.getmInstance(FotoKontrolActivityAdmins.this).addToRequestque(request);
    }


    //displaying toasts
    private void displayToast(String message){
        Toast toast = Toast.makeText(getBaseContext(),message,Toast.LENGTH_LONG);
        // Centered on screen; the error listeners use it to report a failed approve or delete.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }


}
