/*
 * Screen with two server actions, each started by a button. One registers a random numeric code
 * for the current user and opens a share sheet with the code the server returns. The other sends a
 * code the user typed and reports the server's answer in a toast. onCreate reads the theme flag,
 * user id and token from SharedPreferences and the device ANDROID_ID, then wires both listeners.
 * Both actions POST the same four form fields through the MySingleton queue and show an
 * indeterminate dialog held in mdPick until the response or error arrives, and Back and Up both
 * reopen MainActivity.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class HediyeKazan extends AppCompatActivity{
    private Button gonder, davet;
    private EditText codeEdit;
    /**
     * code is generated once in onCreate, while codeYollanan is filled just before each send
     * request so getParams reads the value typed at that moment.
     */
    private String code, kisiid, usertoken, codeYollanan, nightMode;
    private int forcode;
    private TextView mTextViewKod;
    private String android_id;
    private MaterialDialog mdPick;
    private boolean isConnected;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    /**
     * Static, so one 500 ms debounce window is shared by both buttons and by every instance of
     * this screen: a tap on one button blocks the other for half a second.
     */
    public static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // uses it; only the exact string "1" selects night mode, and a missing key falls back to
        // "0".
        SharedPreferences preffs = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = preffs.getString("nightmode", "0");

        if(nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hediyekazan);
        setTitle(getText(R.string.hediyekazan).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        codeEdit = findViewById(R.id.input_name_oda);

        SharedPreferences sharedpreferencespoemiaid = HediyeKazan.this.getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        // Missing keys yield empty strings, and these are still sent as the kisi_id_telriza and
        // token fields.
        kisiid = sharedpreferencespoemiaid.getString("poemiano","");

        SharedPreferences usertokensharedpref = HediyeKazan.this.getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = usertokensharedpref.getString("usertoken","");

        // nextInt(1000000) yields 0 to 999999 with no zero padding, so 4821 becomes "4821"; the
        // value stays fixed for this activity instance, so repeated davet taps send the same code.
        SecureRandom rnd = new SecureRandom();
        forcode = rnd.nextInt(1000000);
        code = "" + forcode;

        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        davet = findViewById(R.id.buttonsatinal);
        gonder = findViewById(R.id.buttongonder);

        // Applies only below API 20 (KITKAT_WATCH).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
            davet.setTextColor(Color.BLUE);
            gonder.setTextColor(Color.BLUE);
        }

        davet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps within 500 ms of the last accepted tap on either button; unlike
                // gonder, this path posts without a connectivity check.
                if (SystemClock.elapsedRealtime()-lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                //hediye kodu ekle
                mdPick = new MaterialDialog.Builder(HediyeKazan.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                StringRequest request = new StringRequest(Request.Method.POST,
                        "https://www.appserver.example/telriza/kodEkle.php", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mdPick.dismiss();
                        // A body of "0" shares nothing; any other body is treated as the code and
                        // placed after " Kod: " in the share text, followed by the store link.
                        if (!response.equals("0")) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setAction(Intent.ACTION_SEND);
                            share.setType("text/plain");

                            share.putExtra(Intent.EXTRA_SUBJECT, "Subject");

                            share.putExtra(Intent.EXTRA_TEXT, getText(R.string.sendgiftad).toString() + " Kod: "
                                    + response + "\n" + "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");

                            startActivity(Intent.createChooser(share, "Share"));
                        }

                    }

                }, error -> {
                    // Any Volley error, a timeout included, only closes the dialog and shows the
                    // noi message.
                    mdPick.dismiss();
                    displayToast(getText(R.string.noi).toString());
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("kisi_id_telriza", kisiid);
                        params.put("code", code);
                        params.put("androidid", android_id);
                        params.put("token", usertoken);
                        return params;
                    }
                };

                // Arguments are initial timeout in milliseconds (0), number of retries (1) and
                // backoff multiplier (1f).
                request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

                MySingleton.getmInstance(HediyeKazan.this).addToRequestque(request);

            }
        });

        gonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime()-lastClickTime < 500){
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                // Refreshes isConnected synchronously; when it is false, the noi toast is shown
                // and no request is made.
                Connected();
                if (isConnected) {
                    // Empty input, or input shorter than 3 characters, is dropped silently, after
                    // the debounce time has already been updated.
                    if (codeEdit.getText().toString().equals("")) {
                        return;
                    }

                    if (codeEdit.getText().toString().length() < 3) {
                        return;
                    }

                    // Stored in a field so the later getParams call sends exactly this text, even
                    // if the EditText changes afterwards.
                    codeYollanan = codeEdit.getText().toString();
                    //kodyolla
                    mdPick = new MaterialDialog.Builder(HediyeKazan.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();

                    StringRequest request = new StringRequest(Request.Method.POST,
                            "https://www.appserver.example/telriza/kodYolla.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            // Only "0" and "1" produce a toast; any other body just closes the
                            // dialog.
                            if (response.equals("0")) {
                                displayToast(getText(R.string.gecersiz).toString());
                            } else if (response.equals("1")) {
                                displayToast(getText(R.string.kodyollandi).toString());
                            }

                        }

                    }, error -> {
                        mdPick.dismiss();
                        displayToast(getText(R.string.noi).toString());
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("kisi_id_telriza", kisiid);
                            params.put("code", codeYollanan);
                            params.put("androidid", android_id);
                            params.put("token", usertoken);
                            return params;
                        }
                    };

                    request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

                    MySingleton.getmInstance(HediyeKazan.this).addToRequestque(request);

                } else {
                    displayToast(getText(R.string.noi).toString());
                }
            }
        });


    }

        @Override
        public void onBackPressed() {
            // The default handling finishes this screen; MainActivity is then started explicitly
            // so the user lands on it.
            super.onBackPressed();
            Intent chooseactivity = new Intent(HediyeKazan.this, MainActivity.class);
            startActivity(chooseactivity);
            finish();
        }

        @Override
            public boolean onSupportNavigateUp(){
                // Up behaves like back: it opens MainActivity and closes this screen, and
                // returning true marks the navigation as handled.
                Intent chooseactivity = new Intent(HediyeKazan.this, MainActivity.class);
                startActivity(chooseactivity);
                finish();
                return true;
        }

    //BAĞLANTI KONTROLÜ
    private void Connected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; a network that is still connecting
        // counts as connected.
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_PICK) {
            int grantResult = grantResults[0];
        }

    }

    private void displayToast(String message){
        // Uses the base context and centres the toast on screen.
        Toast toast = Toast.makeText(getBaseContext(),message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

}
