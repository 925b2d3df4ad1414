/*
 * Shows a list of messages that the server returns for the saved user id and token. KayitlariAl
 * fills it once from onCreate, and each row is shown as the sender nick followed by the text. The
 * two row buttons act on the clicked row. imageButton posts the message id and token, then removes
 * the row on a response. imageButton1 opens a text dialog and posts the typed reply with the row's
 * user id and message id, then removes the row on success. Both actions share dataArrayKayitlar
 * and the engelleVeyaOnayla position, and both call adapter.notifyDataSetChanged, so the load must
 * have created the adapter first.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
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

import com.afollestad.materialdialogs.MaterialDialog;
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

/**
 * Only clicks whose view id is imageButton or imageButton1 do anything. A click reported with any
 * other view, such as the row itself, falls through the switch.
 */
public class MesajKontrolActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    private ListView listView;
    private EditText konuBaslik;
    private TextView siiryok;
    private TextView miksende;
    /**
     * The window in milliseconds within which sendQuestion ignores a repeated call.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;
    private boolean isConnected;
    private Animation animFadein;
    private AnimationSet animation;
    private String kisiid;
    private String tuy;
    private ImageViewRounded foto;
    private String renk;
    private String font;
    private String yeniSayi;
    private String usertoken;
    private String ingmi;
    private String okundumu;
    private ProgressBar prog;
    private boolean b=false;
    private ProgressBar pb;
    private String okuma;
    private CardView cc1;
    private String isim_nick;
    private String user_id;
    private String comment;
    private String time;
    private String hangisiir;
    public ImageView oval;
    private TextView sp;
    private String isim;
    private ImageView kalp;
    private ImageView begeni;
    private ImageView kalpiki;
    private int posForPaylas;
    private int posForBegeni;
    private String karsitarafidfortoplambegeniartir;
    private String begendimmi;
    private String begeniForCard;
    private int tip;
    private String favori;
    private TextView tipaction;
    private String sikayetKarsi;
    private String kisiisim;
    private String saat;
    private String[] KUFURLER;
    private String tiping;
    private String hangiTip;
    private String baslik;
    private String konu;
    private String siiryolu;
    private String selectedFilePath;
    private int forKayitid;
    private Fragment fragment;
    private String siirg;
    private String baslikg;
    private String gonderilenTip;
    private FragmentManager fragmentManager;
    private ListView lvForBegeni;
    private String message;
    /**
     * This value is static, so it is shared by every instance of this screen. A dialog opened in
     * one instance blocks another instance for 500 ms.
     */
    public static long lastClickTime = 0;
    private MaterialDialog mMaterialDialog;
    private ProgressBar pacilis;
    private TextView onsaniyenvar;
    private String send_kayitid_for_begenenler_al;
    private String selectedUserid;
    private String cevap;
    /**
     * This list backs the adapter. Response callbacks remove rows by object reference, and the
     * adapter sees the same list.
     */
    ArrayList<MesajKontrolData> dataArrayKayitlar;
    ArrayList<BegenilerData>dataArrayForBegeniler;

    MesajKontrolData prepare_data_kayitlar;
    BegenilerData prepare_begeniler;
    /**
     * This is assigned only when a load response holds at least one record. Until then it is
     * null.
     */
    private MesajKontrolArrayAdapter adapter;
    private String sendBegeniHangiKayit;
    private MaterialDialog mdPick;
    /**
     * Position of the last clicked row. getParams reads it when Volley builds the request body, so
     * it must still point at the same row by then.
     */
    private int engelleVeyaOnayla;
    private static final String TAG_COMMENT = "comment";
    private static final String TAG_ISIM = "isim_nick";
    private static final String TAG_MESSAGE_ID = "message_id";
    private static final String TAG_USER_ID = "user_id";
    private static final String TAG_TIME = "time";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private String displayMiProgessMi = "";
    private String gelenlerJson=null;
    private JSONArray gelenkayitlar=null;
    private String kisi_id;
    private static final String TAG_BEGENENLER_ANAKISIM="telrizaBegenenler";
    /**
     * Key of the array in the load response.
     */
    private static final String TAG_ANAKISIM="telrizaToAdmin";
    private String message_id;
    private boolean begendimkontrol = false;
    private String gelen_begenen_kisi_id;
    private JSONArray gelenkayitlarForBegenenler=null;
    private String gelenlerJsonForBegenenler = null;
    private String siir;
    private String begenen_isim;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_kontrol_main);

        // Missing preferences give empty strings, which are sent unchanged in the request bodies.
        SharedPreferences prefId = getSharedPreferences("sharedpoemiaid",MODE_PRIVATE);
        kisiid = prefId.getString("poemiano","");
        SharedPreferences prefToken = getSharedPreferences("usertoken",MODE_PRIVATE);
        usertoken = prefToken.getString("usertoken","");

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        cc1=findViewById(R.id.ccc);
        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);
        // The list exists before the request is queued, so the response can append to it. No
        // adapter is set here, so the list view stays empty until records arrive.
        dataArrayKayitlar = new ArrayList<MesajKontrolData>();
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

    @Override
    public boolean onSupportNavigateUp() {
        Intent i = new Intent(this, DiscoverTelriza.class);
        startActivity(i);
        finish();
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i=new Intent(this,MainActivity.class);
        startActivity(i);
        finish();

    }


    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        switch (v.getId()) {
            case R.id.imageButton:
                // The position is kept in a field because getParams runs later. The clicked row is
                // also kept locally so the response removes the row this request was made for.
                engelleVeyaOnayla = position;
                final MesajKontrolData secilen = dataArrayKayitlar.get(position);
                // This progress dialog covers the request; both the success path and the error
                // path dismiss it.
                mdPick = new MaterialDialog.Builder(this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();
                StringRequest request = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/adminMesajSil.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Any successful HTTP response counts as done; the body is not
                                // inspected.
                                mdPick.dismiss();
                                dataArrayKayitlar.remove(secilen);
                                // adapter is non-null here, because a row can only be clicked
                                // after a load response set it.
                                adapter.notifyDataSetChanged();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mdPick.dismiss();
                        // On failure the row stays in the list and only a toast is shown.
                        Toast.makeText(MesajKontrolActivity.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("id", dataArrayKayitlar.get(engelleVeyaOnayla).getId());
                        params.put("token", usertoken);
                        return params;
                    }
                };
                // Arguments are the initial timeout in milliseconds (0), the retry count (1) and
                // the backoff multiplier (1.0); the same three values are used for the reply
                // request.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        1,
                        1.0f));
                MySingleton.getmInstance(this).addToRequestque(request);
                break;
            case R.id.imageButton1:
                // The user id is kept for the dialog's send button, and the position for
                // sendToAdminWservice.
                selectedUserid = dataArrayKayitlar.get(position).getUserid();
                engelleVeyaOnayla = position;
                sendQuestion();
                break;
        }

    }
    private void KayitlariAl(){


        // Rows are appended and never cleared, so each call adds the server's records after any
        // already shown.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/getMesajKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        if (gelenlerJson != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJson);
                                // The response must be an object whose array sits under
                                // "telrizaToAdmin". An element missing any of the five keys throws,
                                // which skips it and every later element. Rows added before it
                                // stay.
                                gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);
                                for (int i = 0; i < gelenkayitlar.length(); i++) {

                                    JSONObject kayitlar = gelenkayitlar.getJSONObject(i);

                                    message_id = kayitlar.getString(TAG_MESSAGE_ID);
                                    user_id = kayitlar.getString(TAG_USER_ID);
                                    isim_nick= kayitlar.getString(TAG_ISIM);
                                    comment = kayitlar.getString(TAG_COMMENT);
                                    time = kayitlar.getString(TAG_TIME);

                                    prepare_data_kayitlar = new MesajKontrolData();
                                    prepare_data_kayitlar.setId(message_id);
                                    prepare_data_kayitlar.setUserid(user_id);
                                    // The nick and text are joined with one space, so nick "nick"
                                    // and comment "hello" display as "nick hello". The time is
                                    // stored separately.
                                    prepare_data_kayitlar.setComment(isim_nick+" "+comment);
                                    prepare_data_kayitlar.setTime(time);
                                    dataArrayKayitlar.add(prepare_data_kayitlar);

                                    // A new adapter over the same list is set after each appended
                                    // record, so the field ends up holding the last one. With an
                                    // empty array no adapter is ever created.
                                    adapter = new MesajKontrolArrayAdapter(MesajKontrolActivity.this, dataArrayKayitlar);
                                    listView.setAdapter(adapter);

                                }

                            } catch (final JSONException e) {
                                // A parse failure is only printed, and the rows added before it
                                // remain shown.
                                e.printStackTrace();
                            }

                        }

                    }
                }, new Response.ErrorListener() {
            // Load failures are ignored, so the list stays empty and adapter stays null.
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The saved user id and token are sent as form fields.
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }




    /**
     * The keyboard is hidden first. The call is ignored when less than 500 ms have passed since
     * the last accepted one: calls at 10000, 10300 and 10600 ms elapsed run the first, skip the
     * second (300 < 500) and run the third (600 ≥ 500). lastClickTime moves only on accepted
     * calls.
     */
    private void sendQuestion() {
        hideKeyboard(this);
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, because AlertDialog hosts it through setView.
        final View view = inflater.inflate(R.layout.ask_question_ask, null);
        final EditText mEditTextQuestion = view.findViewById(R.id.mEditTextQuestion);
        builder.setPositiveButton(getText(R.string.send).toString(), new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty text sends nothing and the dialog just closes. Text made only of
                        // spaces is not trimmed, so it is sent.
                        if (!mEditTextQuestion.getText().toString().equals("")) {
                            // The dialog is stored in a field so the response callbacks of
                            // sendToAdminWservice can dismiss it.
                            mMaterialDialog = new MaterialDialog.Builder(MesajKontrolActivity.this)
                                    .content(getText(R.string.lutfenbekleyin).toString())
                                    .widgetColorRes(R.color.colorAccent)
                                    .progress(true, 0)
                                    .show();
                            sendToAdminWservice(kisiid, mEditTextQuestion.getText().toString(), selectedUserid);
                            hideKeyboard(MesajKontrolActivity.this);
                        }
                    }
                });
        // The cancel button only closes the dialog; the stored selection stays until the next
        // click replaces it.
        builder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // A fresh View is not attached to a window, so its token is null.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The clicked row is captured now so the success callback removes that row. The body carries
     * the sender id, the reply text, the row's user id and the message id.
     */
    private void sendToAdminWservice(final String kisiid,final String comment,final String otherUser) {
        final MesajKontrolData secilen = dataArrayKayitlar.get(engelleVeyaOnayla);
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/sendDestek.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The row is removed only when the progress dialog exists. sendQuestion
                        // creates the dialog before calling this method, so a response normally
                        // finds it.
                        if (mMaterialDialog != null) {
                            mMaterialDialog.dismiss();
                            dataArrayKayitlar.remove(secilen);
                            adapter.notifyDataSetChanged();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the row stays and a toast is shown; the dialog is closed if present.
                if (mMaterialDialog != null) {
                    mMaterialDialog.dismiss();
                }
                Toast.makeText(MesajKontrolActivity.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("yorum",comment);
                params.put("other_user",otherUser);
                // This reads the position when the request body is built, not when the method was
                // called.
                params.put("id",dataArrayKayitlar.get(engelleVeyaOnayla).getId());
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        MySingleton.getmInstance(this).addToRequestque(request);


    }


}
