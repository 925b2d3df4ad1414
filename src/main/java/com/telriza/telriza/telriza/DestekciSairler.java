/*
 * Screen that shows a count fetched from checkDestekci.php, lets the user watch a rewarded video
 * ad, and reports each earned reward to destekcisairekle.php, raising the shown count by one on
 * success. Tapping mTextviewDestekci opens a dialog whose list begenenlerAl fills from
 * DestekcilerAlG.php; choosing someone other than the current user opens their profile. The user
 * id read in onCreate goes into each request, and the token into the two later ones. The video
 * button gets its listener only after the count request succeeds. The ad instance is created on
 * the first button press, so the lifecycle hooks check it for null.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DestekciSairler extends AppCompatActivity implements RewardedVideoAdListener {
    private TextView mTextviewDestekci;
    private ProgressBar progressBar2;
    private TextView mTextviewCounter;
    private Button buttonvideo;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Waiting dialog for ad loading; it is created on each video button press and dismissed by the
     * ad load callbacks.
     */
    private MaterialDialog mdPick;
    /**
     * User id from the "sharedpoemiaid" preferences, or an empty string when unset; it is sent
     * with each request and compared with list entries so the user's own entry does not open a
     * profile.
     */
    private String kisiid;
    private int colorFromTheme;
    private int colorFromTheme2;
    /**
     * Token from the "usertoken" preferences, or an empty string when unset; it is sent with the
     * reward report and the list request.
     */
    private String usertoken;
    /**
     * A value of "1" selects the night theme; any other value, including the default "0", keeps
     * the normal theme.
     */
    private String nightMode;

    /**
     * Scratch state for the list response; it is overwritten on each parse and only read inside
     * begenenlerAl's listener.
     */
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;
    /**
     * Rows for the dialog list, rebuilt on each response; the adapter gets this same list, so item
     * click positions index it directly.
     */
    ArrayList<DestekcilerData> dataArrayForBegeniler;
    DestekcilerData prepare_begeniler;
    /**
     * JSON keys that each element of the "poeticusers" array must carry; one missing key aborts
     * the whole parse.
     */
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENENLER_ANAKISIM = "poeticusers";
    private static final String TAG_DESTEKCI="destekci";


    private String destekci;
    /**
     * Reassigned each time the dialog opens; the list response fills whichever list and spinner
     * were set last.
     */
    private ListView lvForBegeni;
    private ProgressBar forgelenler;
    private ProgressBar prog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        SharedPreferences prefs4 = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = prefs4.getString("nightmode", "0");
        if(nightMode.equals("1")){setTheme(R.style.AppThemeNight);}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.destekci_sairler);
        setTitle(getText(R.string.destekcisairler).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar2=findViewById(R.id.progressBar2);
        mTextviewCounter=findViewById(R.id.mTextviewCounter);
        buttonvideo=findViewById(R.id.buttonvideo);
        mTextviewDestekci=findViewById(R.id.mTextviewDestekci);
        SharedPreferences prefs2 = this.getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = prefs2.getString("poemiano", "");
        SharedPreferences prefs10=this.getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = prefs10.getString("usertoken", "");
         // The raw response body of this request is shown as-is in mTextviewCounter.
         StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/checkDestekci.php",
                 new Response.Listener<String>() {

             @Override
             public void onResponse(String response) {
                progressBar2.setVisibility(View.GONE);
                mTextviewCounter.setVisibility(View.VISIBLE);
                mTextviewCounter.setText(response);

                // The button is wired only here, so after a failed count request pressing it does
                // nothing.
                buttonvideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This spinner dialog stays up until the ad either loads or fails to
                            // load.
                            mdPick = new MaterialDialog.Builder(DestekciSairler.this)
                                    .content(getText(R.string.lutfenbekleyin).toString())
                                    .widgetColorRes(R.color.colorPrimaryDark)
                                    .progress(true, 0).show();
                             // Loading then ends in onRewardedVideoAdLoaded or
                             // onRewardedVideoAdFailedToLoad on this activity.
                             mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(DestekciSairler.this);
                             mRewardedVideoAd.setRewardedVideoAdListener(DestekciSairler.this);
                            loadRewardedVideoAd();

                        }
                    });






             }
         }, new Response.ErrorListener() {
             @Override
             public void onErrorResponse(VolleyError error) {
                // On failure the counter stays hidden and a toast is shown.
                progressBar2.setVisibility(View.GONE);
                Toast.makeText(DestekciSairler.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
             }
         }){
             protected Map<String, String> getParams() throws AuthFailureError {
                 Map<String, String> params = new HashMap<String, String>();
                 params.put("kisi_id", kisiid);
                 return params;
             }
         };

        // Initial timeout 0 ms, one retry and backoff multiplier 1.0; the reward report uses the
        // same settings.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        // Requests go through the shared queue obtained from MySingleton.
        MySingleton.getmInstance(DestekciSairler.this).addToRequestque(stringRequest);
        mTextviewDestekci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DestekciSairler.this);
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = layoutInflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni = layout.findViewById(R.id.lvforbegeni);
                prog=layout.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                // The fetch starts before the dialog is shown; lvForBegeni and prog must already
                // be assigned because the response writes into them.
                begenenlerAl();
                // The button only closes the dialog; its listener does nothing more.
                builder.setPositiveButton(getText(R.string.tmm).toString(),  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setView(layout);
                AlertDialog dialog=builder.create();
                dialog.show();
                // This runs after show() because getButton returns the button only once the dialog
                // exists. In night mode the window takes the theme's alertbackground colour and
                // the button text turns white.
                if(dialog.getWindow()!=null &&nightMode.equals("1")){
                    TypedValue typedValue=new TypedValue();
                    DestekciSairler.this.getTheme().resolveAttribute(R.attr.alertbackground,typedValue,true);
                    colorFromTheme=typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);

                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, it still opens MainActivity, so
        // back leads there.
        super.onBackPressed();
        startActivity(new Intent(DestekciSairler.this, MainActivity.class));
        finish();
    }

    /**
     * Must be called only after mRewardedVideoAd has been set in the button listener.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Null until the video button has been pressed once.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }
    }

    @Override
    protected void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation opens MainActivity and closes this screen; returning true marks the event
        // as handled.
        startActivity(new Intent(DestekciSairler.this, MainActivity.class));
        finish();
        return true;
    }

    @Override
        public void onRewardedVideoAdLoaded() {
        // mdPick is set here because loading starts only from the button listener, which creates
        // mdPick first.
        mdPick.dismiss();
        // The ad is shown as soon as it is ready.
        if (mRewardedVideoAd.isLoaded()) {
         mRewardedVideoAd.show();
        }}

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
      public void onRewarded(RewardItem reward) {
        // Reports the reward; the shown count goes up locally only on success and is not fetched
        // again.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/destekcisairekle.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Expects the counter to hold a plain integer from the first response; for
                        // example "7" becomes "8".
                        int sayi = Integer.parseInt(mTextviewCounter.getText().toString());
                        sayi++;
                        mTextviewCounter.setText(sayi + "");

                    }
                }, new Response.ErrorListener() {
            // Failures are ignored and the shown count stays unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        MySingleton.getmInstance(DestekciSairler.this).addToRequestque(stringRequest);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Dismisses the waiting dialog and shows the same error toast as the count request.
        if (mdPick != null) {
            mdPick.dismiss();
        }
        Toast.makeText(DestekciSairler.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Fetches the dialog's list and binds it; it must run after lvForBegeni and prog are assigned.
     */
    private void begenenlerAl() {


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/DestekcilerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                // Expects an object whose "poeticusers" key holds an array; each
                                // element becomes one DestekcilerData row, in order.
                                JSONObject facebookjsonobjesi = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = facebookjsonobjesi.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                                dataArrayForBegeniler = new ArrayList<DestekcilerData>();
                                // An empty array gives an empty list, and the spinner is still
                                // hidden.
                                for (int f = 0; f < gelenkayitlarForBegenenler.length(); f++) {
                                    JSONObject jo = gelenkayitlarForBegenenler.getJSONObject(f);
                                    gelen_begenen_kisi_id = jo.getString(TAG_BEGENEN_KISI_ID);
                                    begenen_isim = jo.getString(TAG_BEGENEN_ISIM);
                                    destekci=jo.getString(TAG_DESTEKCI);
                                    prepare_begeniler = new DestekcilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    prepare_begeniler.setDestekciler(destekci);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                lvForBegeni.setAdapter(new DestekcilerForAdapter(DestekciSairler.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);
                                lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Tapping the user's own entry does nothing; any other
                                        // entry opens the profile screen with that id and name.
                                        if(!kisiid.equals(dataArrayForBegeniler.get(position).getKisiidforfoto())) {
                                            // apply() updates the in-memory preferences at once,
                                            // so the "destekci" value can be read by the next
                                            // screen before it reaches disk.
                                            SharedPreferences.Editor edit = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                                            edit.putString("profilgecis", "destekci");
                                            edit.apply();
                                            Intent intent2 = new Intent(DestekciSairler.this, KisiProfilYeni.class);
                                            intent2.putExtra("kisi_id", dataArrayForBegeniler.get(position).getKisiidforfoto());
                                            intent2.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());
                                            startActivity(intent2);
                                            // Closes this screen after starting the profile.
                                            finish();
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                // On malformed JSON no adapter is set and the spinner stays
                                // visible.
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure hides the spinner and shows a toast, and the list stays empty.
                prog.setVisibility(View.GONE);
                Toast.makeText(DestekciSairler.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // This endpoint takes the id under "kisi_id_telriza", unlike the other two
                // requests.
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(DestekciSairler.this).addToRequestque(stringRequest);
    }


}
