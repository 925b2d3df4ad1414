/*
 * Lists diary videos fetched from telrizaGunlukleri.php and opens a tapped entry's url in the
 * YouTube app. onCreate applies the saved night theme, reads the stored user id and token, and
 * calls KayitlariAl. Its response listener parses the poemiagunlukleri array into KayitlarDataG
 * rows, which are shown through TelrizaGunlukleriAdapter. The adapter forwards taps on each row's
 * play button into onItemClick, and that method opens the video. Back and up both leave this
 * screen for a fresh MainActivity.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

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

public class TelrizaGunlukleri extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * JSON keys: the array sits under poemiagunlukleri, and each entry gives id, baslik (the shown
     * title) and url as strings.
     */
    private static final String TAG_ANAKISIM="poemiagunlukleri";
    private static final String TAG_ID ="id";
    private static final String TAG_BASLIK="baslik";
    private static final String TAG_URL ="url";
    private String kisiid,nightMode,usertoken;
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;
    private ListView listView;
    ArrayList<KayitlarDataG> dataArray;
    private ProgressBar progressBar;
    KayitlarDataG prepare_data;
    private String id,baslik,url;
    private boolean isConnected;
    private TelrizaGunlukleriAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences prefsnm = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = prefsnm.getString("nightmode", "0");
        if (nightMode.equals("1")){setTheme(R.style.AppThemeNight);}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telriza_gunlukleri);
        // The title is a fixed literal rather than a string resource, so it does not change with
        // the device language.
        setTitle("Telriza Günlükleri");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences prefs = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = prefs.getString("poemiano", "");
        SharedPreferences prefsu = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = prefsu.getString("usertoken", "");


        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);


        progressBar = findViewById(R.id.progressbar);


        dataArray = new ArrayList<>();

        KayitlariAl();
        // Setting the listener after the request is queued is enough, because a response can only
        // be delivered after onCreate returns.
        listView.setOnItemClickListener(this);


    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and a new MainActivity is then started.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }





    /**
     * Posts the stored user id and token, and on success fills dataArray and rebinds the list. The
     * progress bar is hidden on every outcome.
     */
    private void KayitlariAl() {
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/telrizaGunlukleri.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJson = response;

                        if (gelenlerJson == null) {
                            progressBar.setVisibility(View.INVISIBLE);
                        } else if (gelenlerJson.equals("0")) {
                            progressBar.setVisibility(View.INVISIBLE);

                        } else {


                            progressBar.setVisibility(View.INVISIBLE);

                            try {
                                // A body that is not this JSON, or an entry missing a key, throws
                                // JSONException. Rows added before that point stay listed, and the
                                // noi toast is shown.
                                JSONObject jsonObj = new JSONObject(gelenlerJson);

                                gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                                for (int i = 0; i < gelenkayitlar.length(); i++) {

                                    JSONObject c = gelenkayitlar.getJSONObject(i);

                                    id = c.getString(TAG_ID);
                                    baslik = c.getString(TAG_BASLIK);
                                    url = c.getString(TAG_URL);


                                    prepare_data = new KayitlarDataG();
                                    prepare_data.setId(id);
                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setUrl(url);

                                    dataArray.add(prepare_data);
                                    // A new adapter is created for each entry, so each row appears
                                    // in the list as soon as it is parsed.
                                    adapter = new TelrizaGunlukleriAdapter(TelrizaGunlukleri.this, dataArray);
                                    listView.setAdapter(adapter);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(TelrizaGunlukleri.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(TelrizaGunlukleri.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("token",usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(TelrizaGunlukleri.this).addToRequestque(postRequest);
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Clicks forwarded from the play button open the video in YouTube
        if (view.getId() == R.id.imageView5) {
            Intent goURL = new Intent(Intent.ACTION_VIEW);
            goURL.setData(Uri.parse(dataArray.get(position).getUrl()));
            // Restricting the intent to the YouTube package keeps the link from opening in a
            // browser or any other handler.
            goURL.setPackage("com.google.android.youtube");
            startActivity(goURL);
        }

    }



}
