/*
 * Shows six fixed accounts, each with a hard-coded display name and numeric id, and lets the user
 * view a profile or send a message. An avatar tap goes to profilFotoGoster, which shows a large
 * photo and can open KisiProfilYeni. A tap on any of the six text views goes to sendQuestion,
 * whose send button shows a progress dialog and calls sendToAdminWservice; the Volley listeners
 * there dismiss it. Both dialog methods share the 500 ms tap debounce in lastClickTime and the
 * night-mode recoloring. Back and Up both replace this screen with a new MainActivity.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class Admins extends AppCompatActivity {
    /**
     * Id of the current user, read in onCreate from the "sharedpoemiaid" preferences key
     * "poemiano" (empty string when unset). It is posted as user_id and compared with the tapped
     * id to hide the profile button on one's own entry.
     */
    private String kisiid;
    /**
     * Static, so one timestamp is shared by sendQuestion, profilFotoGoster and every Admins
     * instance. A tap less than 500 ms after the last accepted one, in either method, is dropped.
     * It starts at 0, so the first tap passes.
     */
    public static long lastClickTime;
    private ImageViewRounded imageView;
    private ImageViewRounded imageView2;
    private ImageViewRounded imageView22;
    private ImageViewRounded imageView222;
    private ImageViewRounded imageView2222;
    private ImageViewRounded imageView22222;
    private TextView person_name_alt,person_name_alt2,person_name_alt22,person_name_alt222,person_name_alt2222,person_name_alt22222;
    /**
     * Progress dialog for the message in flight. It is kept in a field because it is created in
     * the send button's click handler and dismissed later from the Volley callbacks; each send
     * replaces the reference.
     */
    private MaterialDialog mMaterialDialog;
    private int colorFromTheme;
    /**
     * Theme flag from the "nightmode" preferences. Exactly "1" selects the night theme and
     * recolors the dialogs; any other value, including the default "0", keeps the normal theme.
     */
    private String nightMode;
    /**
     * Image view inside the most recently built profile dialog; it is overwritten on each
     * profilFotoGoster call.
     */
    private ImageViewRounded foto;
    private TextView textViewfirst,textViewsecond,textViewthird,textViewfourth,textViewfifth,textViewsixth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the layout inflates with
        // it; setting it afterwards would not restyle views already created.
        SharedPreferences settings = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = settings.getString("nightmode", "0");

        if(nightMode.equals("1"))
        {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.admins);
        setTitle("Admin/Editörler");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final SharedPreferences settings3 = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        // With the default empty string no hard-coded id matches, so every profile dialog offers
        // the profile button.
        kisiid= settings3.getString("poemiano", "");

        person_name_alt=findViewById(R.id.person_name_alt);
        person_name_alt2=findViewById(R.id.person_name_alt2);
        person_name_alt22=findViewById(R.id.person_name_alt22);
        person_name_alt222=findViewById(R.id.person_name_alt222);
        person_name_alt2222=findViewById(R.id.person_name_alt2222);
        person_name_alt22222=findViewById(R.id.person_name_alt22222);

        // The escape sequences are UTF-16 surrogate pairs, each forming one supplementary
        // character appended to the name; the other names carry a literal character instead.
        person_name_alt.setText("telriza\uD83C\uDF1F");
        person_name_alt2.setText("sairkalem⭐");
        person_name_alt22.setText("kalem_usta⭐");
        person_name_alt222.setText("gokyuzu\uD83D\uDCAB");
        person_name_alt2222.setText("dizeci\uD83D\uDCAB");
        person_name_alt22222.setText("misraci\uD83D\uDCAB");

        imageView=findViewById(R.id.imageView);
        imageView2=findViewById(R.id.imageView2);
        imageView22=findViewById(R.id.imageView22);
        imageView222=findViewById(R.id.imageView222);
        imageView2222=findViewById(R.id.imageView2222);
        imageView22222=findViewById(R.id.imageView22222);


        // Each avatar passes its handle without the trailing symbol, plus its id. The id picks
        // both the photo URL and the profile opened; the handle is only forwarded to
        // KisiProfilYeni.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster("telriza","95690677");
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster("sairkalem","88738658");
            }
        });

        imageView22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster("kalem_usta","81405641");
            }
        });

        imageView222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster("gokyuzu","3548607");
            }
        });

        imageView2222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster("dizeci","85684000");
            }
        });

        imageView22222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster("misraci","74561906");
            }
        });

        textViewfirst=findViewById(R.id.textViewfirst);
        textViewsecond=findViewById(R.id.textViewsecond);
        textViewthird=findViewById(R.id.textViewthird);
        textViewfourth=findViewById(R.id.textViewfourth);
        textViewfifth=findViewById(R.id.textViewfifth);
        textViewsixth=findViewById(R.id.textViewsixth);

        // All six text views open the same message dialog; which one is tapped does not change
        // what is sent.
        textViewfirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQuestion();
            }
        });

        textViewsecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQuestion();
            }
        });
        textViewthird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQuestion();
            }
        });
        textViewfourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQuestion();
            }
        });
        textViewfifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQuestion();
            }
        });
        textViewsixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQuestion();
            }
        });

        // The thumbnail URL is the base path, the id, a slash, the id again and "thum.jpg", so id
        // 95690677 gives .../95690677/95690677thum.jpg. NetworkPolicy.NO_CACHE skips the disk
        // cache and loads from the network, so a changed photo shows. The image is resized to
        // 144x144, and the empty callbacks add no handling of their own.
        Picasso.with(this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+"95690677"+"/"+"95690677"+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // Same thumbnail load as the first avatar, for the second id.
        Picasso.with(this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+"88738658"+"/"+"88738658"+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView2, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

        Picasso.with(this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+"81405641"+"/"+"81405641"+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView22, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });

        Picasso.with(this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+"3548607"+"/"+"3548607"+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView222, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });

        Picasso.with(this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+"85684000"+"/"+"85684000"+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView2222, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });

        // Last of the six thumbnail loads. All six repeat the same URL pattern and 144x144 size,
        // so changing the path means editing every call.
        Picasso.with(this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+"74561906"+"/"+"74561906"+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView22222, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });


    }



    /**
     * super.onBackPressed finishes this activity by default; a new MainActivity is then started,
     * so back shows a fresh MainActivity on top of the stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent main = new Intent(Admins.this, MainActivity.class);
        startActivity(main);
        finish();

    }

    /**
     * Up navigation does the same as back, without calling super; returning true tells the support
     * library the event was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        Intent main = new Intent(Admins.this, MainActivity.class);
        startActivity(main);
        finish();
        return true;
    }

    /**
     * Opens a dialog with a text field. On send with non-empty text it shows an indeterminate
     * progress dialog and posts the text with kisiid; cancel only closes the dialog.
     */
    private void sendQuestion() {
        // The keyboard is hidden before the debounce check, so even a dropped tap hides it.
        hideKeyboard(this);

        // Debounce example: with lastClickTime 10000, a tap at 10300 gives 300 < 500 and returns;
        // a tap at 10600 passes and stores 10600.
        if(SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(Admins.this);

        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root layout params in ask_question are not applied;
        // the view is attached through setView below.
        final View view =inflater.inflate(R.layout.ask_question,null);
        final EditText mEditTextQuestion=view.findViewById(R.id.mEditTextQuestion);

        builder.setPositiveButton(getText(R.string.send).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the exact empty string is rejected; text made of spaces is sent. With empty
                // text the dialog simply closes, since the positive button dismisses it, and
                // nothing is sent.
                if(!mEditTextQuestion.getText().toString().equals(""))
                {
                    // The progress dialog is dismissed by the listeners in
                    // sendToAdminWservice.
                    mMaterialDialog = new MaterialDialog.Builder(Admins.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorAccent)
                            .progress(true, 0)
                            .show();
                    sendToAdminWservice(kisiid,mEditTextQuestion.getText().toString());
                    hideKeyboard(Admins.this);
                }


            }
        });

        builder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setView(view);


        AlertDialog alert = builder.create();
        alert.show();


        // The recoloring runs after show because getButton returns the buttons only once the
        // dialog has been created, which show does.
        if(alert.getWindow() !=null) {
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button button1 = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button3 = alert.getButton(AlertDialog.BUTTON_NEUTRAL);


                // Before API 20 (KITKAT_WATCH) the button text is set black; from API 20 on it is
                // white, against the background resolved from the alertbackground theme attribute.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    button1.setTextColor(Color.BLACK);
                    button2.setTextColor(Color.BLACK);
                    button3.setTextColor(Color.BLACK);
                } else {
                    button1.setTextColor(Color.WHITE);
                    button2.setTextColor(Color.WHITE);
                    button3.setTextColor(Color.WHITE);

                }


            }

        }

    }

    /**
     * Shows a dialog with the person's full photo. The neutral profile button is offered only when
     * the id differs from kisiid; it stores the origin and opens KisiProfilYeni with the id and
     * name, then finishes this screen. Uses the same debounce and night-mode coloring as
     * sendQuestion.
     */
    public void profilFotoGoster(final String kisi_isim,final String kisi_id_foto) {
        hideKeyboard(this);

        if(SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(Admins.this);

        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        final View view =inflater.inflate(R.layout.kisi_profil_alert,null);

        foto=view.findViewById(R.id.imageView3) ;


        // The full photo URL is base path, id, slash, id, ".jpg", center-cropped to 496x496. Both
        // policies are NO_CACHE, so each open skips the memory-cache lookup and the disk cache and
        // downloads the photo again.
        Picasso.with(this).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+kisi_id_foto+"/"+kisi_id_foto+".jpg").placeholder(R.drawable.eses).centerCrop().resize(496,496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto,new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // Opening one's own entry shows only the close button, because when kisiid equals the
        // tapped id no neutral button is added.
        if(!kisi_id_foto.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The origin "admins" is saved under "profilgecis" in the
                    // "profilneredengeciliyor" preferences. commit writes it synchronously, so it
                    // is stored before KisiProfilYeni starts.
                    SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                    editor.putString("profilgecis", "admins");
                    editor.commit();

                    Intent intent=new Intent(Admins.this,KisiProfilYeni.class);
                    intent.putExtra("kisi_id",kisi_id_foto);
                    intent.putExtra("kisi_isim",kisi_isim);
                    startActivity(intent);
                    // This screen is finished, so back from the profile does not return to it.
                    finish();

                }
            });
        }

        builder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setView(view);

        AlertDialog alert = builder.create();
        alert.show();

        // Same night-mode background and button coloring as in sendQuestion.
        if(alert.getWindow() !=null) {
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button button1 = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button3 = alert.getButton(AlertDialog.BUTTON_NEUTRAL);


                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    button1.setTextColor(Color.BLACK);
                    button2.setTextColor(Color.BLACK);
                    button3.setTextColor(Color.BLACK);
                } else {
                    button1.setTextColor(Color.WHITE);
                    button2.setTextColor(Color.WHITE);
                    button3.setTextColor(Color.WHITE);

                }


            }
        }




    }

    /**
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus,
     * a new View is created so the call still has a view to take a token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if (v == null) {
            v = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Posts user_id and comment as form fields. Success and error each dismiss the progress
     * dialog, if one exists, and show a short toast; the response body is not read.
     */
    private void sendToAdminWservice(final String userId, final String comment) {

        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/sendToAdminN.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (mMaterialDialog != null) {
                            mMaterialDialog.dismiss();
                        }
                        Toast.makeText(Admins.this, getText(R.string.message_send).toString(), Toast.LENGTH_SHORT).show();


                    }

                }, new Response.ErrorListener() {
            // No retry is made here.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mMaterialDialog != null) {
                    mMaterialDialog.dismiss();
                }
                Toast.makeText(Admins.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when building the POST body and encodes this map as form
                // fields.
                Map<String,String> params=new HashMap<>();
                params.put("user_id",userId);
                params.put("comment",comment);

                return params;
            }
        };
        // Built with a 0 ms initial timeout plus Volley's default retry count and backoff
        // multiplier, in place of the request's own defaults.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the request queue held by MySingleton; results arrive later through the
        // listeners above.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }



}
