/*
 * Shows the signed-in user's drafts in a ListView. It fetches them from the server with Volley
 * into dataArrayProfil and lets the user edit a draft in TaslakDuzenle or delete one after a
 * confirmation dialog. Deleting first removes the row locally, then posts the delete. If the
 * server answers "0" or the request fails, it clears the list and fetches it again. The item being
 * deleted is carried from the click to the request through the fields forsil and
 * send_kayitid_for_begenenler_al. Back and up navigation both return to SiirDeneme.
 */
package com.telriza.telriza.telriza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's drafts. The imageView26 view opens a draft in TaslakDuzenle, and imageView15 asks for
 * confirmation and then deletes the draft.
 */
public class Taslaklar extends AppCompatActivity implements AdapterView.OnItemClickListener{
    private String[] KUFURLER;
    private ListView lvForBegeni;
    private int colorFromTheme,forsil;
    private ProgressBar pb;
    private String gelenTakip,gelenTakipciler,kisiid,isim,begeniForCard,cevap,usertoken,karsitarafidfortoplambegeniartir;
    private String send_kayitid_for_begenenler_al,nightMode,ingmi;
    private ListView listView;
    private String siiryolu,saat,baslik,baslikg, siir, siirg, kayiting, hangiTip, tiping;
    /**
     * Raw response text from the latest fetch. It is kept in a field and parsed in the same
     * callback.
     */
    private String gelenlerJson=null;
    private JSONArray gelenkayitlar=null;
    private String hangisiir;
    private String kisi_id;
    private String okuma;
    private TextView kayityok;
    private boolean isConnected;
    /**
     * Backs the adapter. KayitlariAl only appends to it, so a refetch must clear it first, as
     * kayitsil does.
     */
    ArrayList<TaslaklarData> dataArrayProfil;
    TaslaklarData prepare_data_profil;
    private TaslaklarForAdapter adapter;
    private static final String TAG_BASLIK="baslik";
    private static final String TAG_SIIR="siir";
    private static final String TAG_BASLIK_G="baslikg";
    private static final String TAG_SIIR_G="siirg";
    private static final String TAG_HANGI_SIIR="hangi_siir";
    private static final String TAG_SIIR_TIP="siir_tip";
    private static final String TAG_SIIR_TIP_ING="siir_tip_ing";
    private static final String TAG_KISI_ID="kisi_id_telriza";
    /**
     * Key of the array inside the response object that holds one object per draft.
     */
    private static final String TAG_ANAKISIM="telrizaTaslaklar";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferencesNightMode = getSharedPreferences("nightmode",Context.MODE_PRIVATE);
        nightMode = sharedPreferencesNightMode.getString("nightmode","0");
        // The night theme has to be set before setContentView, or the inflated views would not
        // pick it up.
        if(nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        setContentView(R.layout.taslaklar_main);
        kayityok=findViewById(R.id.kayityok);
        kayityok.setVisibility(View.INVISIBLE);
        setTitle(getText(R.string.drafts).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //for tr or ing
        if(getText(R.string.ingmikontrol).toString().equals("tr")){
            ingmi="tr";
        }
        else{
            ingmi="ing";
        }
        KUFURLER= getResources().getStringArray(R.array.KUFURLERveFuncord);
        pb=findViewById(R.id.progressbar);
        //Shared Preferences ile kisi id cagir
        SharedPreferences sharedPreferences = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        // Falls back to an empty string when no id has been saved, and that empty value is still
        // sent to the server.
        kisiid = sharedPreferences.getString("poemiano", "");
        SharedPreferences sharedPreferencesTop = getSharedPreferences("usertoken",Context.MODE_PRIVATE);
        usertoken= sharedPreferencesTop.getString("usertoken","");
        listView = findViewById(R.id.listView3);
        listView.setClickable(true);
        listView.setLongClickable(true);
        dataArrayProfil = new ArrayList<>();
        // The fetch is asynchronous and its callback runs on the main thread, so setting the item
        // listener after queuing it still happens before any rows appear.
        KayitlariAl();
        listView.setOnItemClickListener(this);
    }
    /**
     * POSTs the user id and token. A body of exactly "0" means there are no drafts. Anything else
     * is parsed as an object whose telrizaTaslaklar array holds one entry per draft.
     */
    private void KayitlariAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/getTaslaklarG.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJson = response;
                if (gelenlerJson != null) {
                    // A body of "0" shows the empty-state text. The JSON parse below still runs on
                    // it, and because "0" is not a JSON object it throws a JSONException that is
                    // caught, so the list stays empty.
                    if(response.equals("0")) {
                        kayityok.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                    }
                    else{
                        pb.setVisibility(View.GONE);
                    }
                    try{
                        JSONObject jsonObj = new JSONObject(gelenlerJson);
                        // getJSONArray throws if the key is missing. The whole batch is then
                        // dropped, even entries that would have parsed.
                        gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);
                        for (int i = 0; i < gelenkayitlar.length(); i++) {
                            JSONObject c = gelenkayitlar.getJSONObject(i);
                            // Each getString throws on a missing key, which ends the loop at that
                            // entry. The drafts already added remain in the list.
                            kisi_id = c.getString(TAG_KISI_ID);
                            hangisiir = c.getString(TAG_HANGI_SIIR);
                            hangiTip = c.getString(TAG_SIIR_TIP);
                            tiping = c.getString(TAG_SIIR_TIP_ING);
                            baslik = c.getString(TAG_BASLIK);
                            siir = c.getString(TAG_SIIR);
                            baslikg = c.getString(TAG_BASLIK_G);
                            siirg = c.getString(TAG_SIIR_G);
                            prepare_data_profil = new TaslaklarData();
                            // Only one of the two type strings is kept, chosen by the language
                            // detected in onCreate. That stored type is what the edit screen
                            // receives.
                            if(ingmi.equals("ing")){
                                prepare_data_profil.setTip(tiping);
                            }
                            else{
                                prepare_data_profil.setTip(hangiTip);
                            }

                            prepare_data_profil.setBaslik(baslik);
                            prepare_data_profil.setSiir(siir);
                            prepare_data_profil.setBaslikgravity(baslikg);
                            prepare_data_profil.setSiirgravity(siirg);
                            prepare_data_profil.setHangisiir(hangisiir);
                            dataArrayProfil.add(prepare_data_profil);
                            // Each pass attaches a new adapter over the same list. The adapter
                            // that the delete path notifies is the one from the last entry.
                            adapter = new TaslaklarForAdapter(Taslaklar.this, dataArrayProfil);
                            listView.setAdapter(adapter);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the spinner on failure as well, so it does not keep spinning. The
                // empty-state text stays hidden.
                pb.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String,String> params=new HashMap<>();
                //Adding parameters to request
                params.put("kisi_id_telriza",kisiid);
                params.put("token",usertoken);

                //returning parameter
                return  params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    public boolean onSupportNavigateUp(){
        // Goes back to SiirDeneme with nereden set to taslaklar and closes this screen. Returning
        // true marks the up press as handled.
        Intent intent=new Intent(this,SiirDeneme.class);
        intent.putExtra("nereden","taslaklar");
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // The branch depends on the id of the view passed in. listUmutAdi, begeniparrent and
        // socyabacak are matched but do nothing, and any other id falls through without action.
        switch (view.getId()){
            case R.id.imageView26://duzenle
                Intent siirintent=new Intent(Taslaklar.this,TaslakDuzenle.class);
                // Passes the chosen draft's title, text, both gravity values, type and hangisiir
                // to the editor, then finishes this screen.
                siirintent.putExtra("gelenbaslikGravity",dataArrayProfil.get(position).getBaslikgravity());
                siirintent.putExtra("gelensiirGravity",dataArrayProfil.get(position).getSiirgravity());
                siirintent.putExtra("gelenbaslik",dataArrayProfil.get(position).getBaslik());
                siirintent.putExtra("gelensiir",dataArrayProfil.get(position).getSiir());
                siirintent.putExtra("gelentip",dataArrayProfil.get(position).getTip());
                siirintent.putExtra("gelenFotoid",dataArrayProfil.get(position).getHangisiir());
                startActivity(siirintent);
                finish();
                break;
            case R.id.listUmutAdi:
                break;
            case R.id.begeniparrent://begeni
                break;
            case R.id.socyabacak://paylas
                break;
            case R.id.imageView15:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams")View view3= inflater.inflate(R.layout.silinsinmi,null);
                lvForBegeni=view3.findViewById(R.id.lvforbegeni);
                // The dialog's button runs later, so the draft id and position are saved to fields
                // now. The id is read when kayitsil builds its request.
                send_kayitid_for_begenenler_al = dataArrayProfil.get(position).getHangisiir();
                forsil=position;
                // The negative button has no action of its own. The dialog closes when it is
                // pressed.
                alertDialog.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Connectivity is checked only when the user confirms. When offline, the
                        // row stays and a toast is shown.
                        Connected();
                        if(isConnected){
                            kayitsil(dataArrayProfil.get(forsil).getTip());
                            // The row is removed right away without waiting for the server;
                            // kayitsil reloads the list if the delete fails. kayitsil reads the id
                            // from a field, so this removal does not change what gets sent.
                            dataArrayProfil.remove(forsil);
                            // This notifies the adapter created for the last parsed entry, which
                            // wraps the same dataArrayProfil list.
                            adapter.notifyDataSetChanged();
                        }
                        else{
                            displayToast(getText(R.string.noi).toString());
                        }

                    }
                });
                alertDialog.setView(view3);
                AlertDialog alertDialog1=alertDialog.create();
                alertDialog1.show();
                // The buttons are looked up after show(), because getButton can return null before
                // the dialog is built. In night mode the background comes from the alertbackground
                // theme attribute and both button labels are set to white. Any other mode keeps
                // the default look.
                if (alertDialog1.getWindow() != null) {
                    switch (nightMode){
                        case "1":
                            TypedValue typedValue = new TypedValue();
                            Taslaklar.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                            colorFromTheme = typedValue.data;
                            alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button buttonbackb = alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button buttonbackn=alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                            buttonbackb.setTextColor(Color.WHITE);
                            buttonbackn.setTextColor(Color.WHITE);
                            break;

                    }

                }
                break;
        }

    }
    public void onBackPressed(){
        super.onBackPressed();
        // Mirrors up navigation: it opens SiirDeneme with the same nereden extra and then
        // finishes.
        Intent siirdenemeact= new Intent(this,SiirDeneme.class);
        siirdenemeact.putExtra("nereden","taslaklar");
        startActivity(siirdenemeact);
        finish();
    }
    private void displayToast(String message){
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        // Shown bottom-center, raised 72 pixels from the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,72);
        toast.show();
    }
    private void Connected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Stores the result in isConnected for the caller to read right after. A network that is
        // still connecting counts as connected.
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    /**
     * POSTs the saved draft id with the user id and token. When the server answers "0" (not
     * deleted) or the request fails, the list is fetched again so the draft shows up once more.
     */
    private void kayitsil(final String tiping){
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/SiirsilTaslakG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only "0" triggers a reload. Any other body is treated as success, so the
                        // local removal stands.
                        if (response.equals("0")) {
                            // The list is cleared before the refetch because KayitlariAl appends.
                            // Without clearing, every remaining draft would appear twice.
                            dataArrayProfil.clear();
                            adapter.notifyDataSetChanged();
                            KayitlariAl();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After a failure the list is rebuilt from the server, so a row that was removed
                // but not deleted shows up again.
                displayToast(getText(R.string.noi).toString());
                dataArrayProfil.clear();
                adapter.notifyDataSetChanged();
                KayitlariAl();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String,String> params=new HashMap<>();
                //Adding parameters to request
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("kisi_id",kisiid);
                params.put("token",usertoken);
                //returning parameter
                return  params;
            }

        };
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

}
