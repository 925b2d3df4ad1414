/*
 * Lists photos awaiting moderation and sends the user's decision on each row to the server.
 * onCreate reads the saved user id and token, then KayitlariAl posts them and turns the JSON reply
 * into FotoKontrolData rows in dataArrayKayitlar, which backs a FotoKontrolArrayAdapter on the
 * ListView. onItemClick picks an action from the clicked view's id. Approve and delete post the
 * row's hangi_siir value and drop the row locally at once, while the third action asks for
 * confirmation before posting. All requests go through the MySingleton queue and read kisiid and
 * usertoken when their parameters are built.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import androidx.appcompat.app.AlertDialog;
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

public class FotoKontrolActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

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
    private int engelleVeyaOnayla;
    /**
     * Position of the row being approved or deleted, copied from the click position and then used
     * as the index to remove.
     */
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
     * User id from the sharedpoemiaid preferences under the key poemiano. It stays the empty
     * string when nothing was saved, and that empty value is then posted as is.
     */
    private String kisiid;
    /**
     * Token from the usertoken preferences; every request in this class sends it as the token
     * parameter.
     */
    private String usertoken;
    private String[] KUFURLER;
    private String konu;
    private String baslik;

    private ListView listView;

    /**
     * Rows shown by the adapter. KayitlariAl appends to it and onItemClick removes from it, so a
     * click position i must index the same row here.
     */
    ArrayList<FotoKontrolData> dataArrayKayitlar;
    FotoKontrolData prepare_data_kayitlar;
    private String gelenlerJson = null;
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Name of the array in the fetch reply; each of its entries is read with TAG_KISI_ID and
     * TAG_HANGI_SIIR.
     */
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
     * Stays null until the first entry of a fetch reply is parsed, and is replaced by a new
     * adapter for each later entry.
     */
    private FotoKontrolArrayAdapter adapter;
    private String isim;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.foto_kontrol_main);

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

        // Only queues the fetch. The rows arrive later in the Volley response callback on the main
        // thread, so the list is still empty when onCreate returns.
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
     * Up goes to DiscoverTelriza and back goes to MainActivity. Both call finish so this screen is
     * not left underneath.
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



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // The action comes from the id of the view passed in, and i is the clicked position in
        // dataArrayKayitlar. Any id other than button7, button8 or button9 does nothing.
        switch (view.getId()){

            case R.id.button7:
                // approve the photo and drop it from the list
                engelleVeyaOnayla = i;
                // Read into a final local before the row is removed below, so getParams can still
                // send it after the row has left the list.
                final String siirid = dataArrayKayitlar.get(i).getHangisiir();
                StringRequest requestOpen = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/fotoKontrolOnayG.php", new Response.Listener<String>() {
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
                        params.put("kisi_id",kisiid);
                        params.put("hangi_siir",siirid);
                        params.put("token",usertoken);
                        return params;
                    }
                };
                // Uses a 0 ms initial timeout, one retry and a backoff multiplier of 1, while the
                // fetch request keeps Volley's default policy.
                requestOpen.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                MySingleton.getmInstance(FotoKontrolActivity.this).addToRequestque(requestOpen);
                // The row is dropped as soon as the request is queued, without waiting for a
                // reply. Both listeners are empty, so the local list never changes back.
                dataArrayKayitlar.remove(engelleVeyaOnayla);
                adapter.notifyDataSetChanged();
                break;

            case R.id.button8:

                // Copied before the dialog opens, since the button callbacks run later; this case
                // leaves the row in the list.
                final String karsiTaraf = dataArrayKayitlar.get(i).getkisifoto();
                final AlertDialog.Builder b = new AlertDialog.Builder(FotoKontrolActivity.this);
                LayoutInflater inflaterp = (LayoutInflater)FotoKontrolActivity.this.getSystemService(FotoKontrolActivity.this.LAYOUT_INFLATER_SERVICE);
                // The inflated silinsinmi layout becomes the dialog body through setView below.
                View vp = inflaterp.inflate(R.layout.silinsinmi, null);
                // Dismissing with the negative button sends nothing.
                b.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                b.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Built only inside the positive button handler, so the request is sent
                        // when the user confirms, not when the row is clicked.
                        StringRequest requestArama = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/fotoKontrolAlarmSil.php", new Response.Listener<String>() {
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
                                params.put("kisi_id",kisiid);
                                // The value is copied from the list when the row is clicked.
                                // getkisifoto holds the kisi_id_telriza value from the fetch.
                                params.put("karsi_taraf",karsiTaraf);
                                params.put("token",usertoken);

                                return params;
                            }
                        };
                        requestArama.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                        MySingleton.getmInstance(FotoKontrolActivity.this).addToRequestque(requestArama);
                    }
                });
                b.setView(vp);
                AlertDialog ad = b.create();
                ad.show();

                break;

            case R.id.button9:
                // delete the photo and drop it from the list
                engelleVeyaOnayla = i;
                // Same order as approve: the id is captured first because the row is removed right
                // after the request is queued.
                final String siiridd = dataArrayKayitlar.get(i).getHangisiir();
                StringRequest requestEngel = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/fotoKontrolSil.php", new Response.Listener<String>() {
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
                        params.put("kisi_id",kisiid);
                        params.put("hangi_siir",siiridd);
                        params.put("token",usertoken);
                        return params;
                    }
                };
                requestEngel.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                MySingleton.getmInstance(FotoKontrolActivity.this).addToRequestque(requestEngel);
                // Removed without waiting for the server's answer, as with approve.
                dataArrayKayitlar.remove(engelleVeyaOnayla);
                adapter.notifyDataSetChanged();
                break;
        }



    }




    /**
     * Fetches the pending photos. The response must be a JSON object whose "telriza" array holds
     * entries with kisi_id_telriza and hangi_siir.
     */
    private void KayitlariAl(){
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/getFotoKontrolSiirlerG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJson = response;


                if (gelenlerJson != null) {
                    try {

                        // A JSONException ends the loop. It comes from a reply that is not an
                        // object, a missing telriza array, or an entry without one of the two
                        // keys, and entries appended before it stay listed. For example, if the
                        // third of five entries lacks hangi_siir, two rows are shown.
                        JSONObject jsonObj = new JSONObject(gelenlerJson);
                        gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                        for (int i = 0; i < gelenkayitlar.length(); i++) {
                            JSONObject jsonobj = gelenkayitlar.getJSONObject(i);

                            // kisi_id and hangisiir are fields, so each entry overwrites them;
                            // only the FotoKontrolData object keeps per-row values.
                            kisi_id = jsonobj.getString(TAG_KISI_ID);
                            hangisiir = jsonobj.getString(TAG_HANGI_SIIR);

                            prepare_data_kayitlar = new FotoKontrolData();
                            // The same kisi_id_telriza value fills both the name and the photo
                            // fields, and button8 in onItemClick reads it back through
                            // getkisifoto.
                            prepare_data_kayitlar.setKisiisim(kisi_id);
                            prepare_data_kayitlar.setkisifoto(kisi_id);
                            prepare_data_kayitlar.setHangisiir(hangisiir);

                            // Appended without clearing the list first; KayitlariAl is called only
                            // from onCreate, where the list has just been created.
                            dataArrayKayitlar.add(prepare_data_kayitlar);
                            // A new adapter is built and set inside the loop, once per entry. A
                            // reply with three entries creates three adapters and keeps the last,
                            // while an empty array creates none and leaves adapter null.
                            adapter = new FotoKontrolArrayAdapter(FotoKontrolActivity.this, dataArrayKayitlar);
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
                // The fetch sends the user id under kisi_id_telriza, while the action requests use
                // kisi_id.
                params.put("kisi_id_telriza",kisiid);
                params.put("token",usertoken);
                return params;
            }
        };


        // No retry policy is set here, so Volley's default applies.
        MySingleton.getmInstance(FotoKontrolActivity.this).addToRequestque(request);
    }


    //displaying toasts
    private void displayToast(String message){
        Toast toast = Toast.makeText(getBaseContext(),message,Toast.LENGTH_LONG);
        // Centered on the screen instead of the default position near the bottom.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }


}
