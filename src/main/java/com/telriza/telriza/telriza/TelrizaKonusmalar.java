/*
 * Shows the signed-in user's conversation list and lets the user open, delete, block or search
 * conversations. The user id and token are read from shared preferences and sent with each
 * request. onCreate picks the night or day theme, wires the list's click and long-click handlers
 * and a custom action bar, then posts the load request. Each JSON element becomes a KonusmalarData
 * row in dataArrayKonusmalar, the list behind the adapter. The menu's search item swaps in a
 * search bar whose text changes and search key post name queries, and whose back button reloads
 * the full list. Parsing goes through instance fields that are overwritten for each element, and
 * deletes and blocks use the row index stored by the last long-press.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.apradanas.prismoji.PrismojiManager;
import com.apradanas.prismoji.one.PrismojiOneProvider;
import com.squareup.picasso.Callback;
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
 * Leaving through the action bar button, the back key, a row tap or the profile button starts
 * another activity and finishes this one, so a later visit builds a new instance whose onCreate
 * loads the list again.
 */
public class TelrizaKonusmalar extends AppCompatActivity {

    /**
     * Set only by Connected() and read right after a call to it in the delete and block handlers,
     * so it reflects the network at that moment.
     */
    private boolean isConnected;
    private EditText editTextArama;
    private ProgressBar prog;
    private TextView bildirim;
    private TextView bildirim2;
    /**
     * Raw body of the most recent load or search reply; each response listener overwrites it
     * before checking for the NOMESSAGE reply.
     */
    private String gelenlerJson = null;
    /**
     * Array under the telrizaKonusmalar key of the latest parsed reply, replaced on each
     * successful parse.
     */
    private JSONArray gelenyorumlar = null;
    /**
     * JSON keys read from each element of the reply array; org.json's getString throws
     * JSONException when a key is missing, which ends the parse at that element.
     */
    private static final String TAG_ANAKISIM = "telrizaKonusmalar";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_OZEL_TUY = "ozeltuy";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_KONUSMA_ID = "konusmaid";
    private static final String TAG_KISI_ISIM = "isim";
    private static final String TAG_KISI_M = "sonmesaj";
    private static final String TAG_KISI_SAAT = "saat";
    private static final String TAG_KISI_MESAJ_SAYI = "mesajsayi";
    private static final String TAG_KISI_CEVRIMICI = "cevrimici";
    private static final String TAG_KISI_GELEN_ID = "kisi_id_gelen";
    private static final String TAG_KISI_SONGORULME = "songorulme";
    /**
     * Rows shown in the list and the adapter's backing data. Load, search, delete and block all
     * change it in place and then notify or recreate the adapter, so an index into it matches the
     * list position the user touched.
     */
    ArrayList<KonusmalarData> dataArrayKonusmalar;
    /**
     * Row being filled during the current parse step; a new instance is made for each element that
     * passes the own-id check.
     */
    KonusmalarData prepare_data_konusmalar;
    /**
     * It is assigned once the first row is added, and rows can only be pressed after that.
     */
    private KonusmalarArrayAdapter adapter;
    /**
     * kisiid is the signed-in user's id from preferences; konusmaid and the string fields below it
     * are scratch values for the element being parsed, overwritten on every loop pass by every
     * response handler.
     */
    private String kisiid,konusmaid;
    private String idgelen;
    private String tuy;
    private String saat;
    private String mesajsayi;
    private String cevrimici;
    private String songorulme;
    private String ozeltuy;
    /**
     * mesaj is per-element scratch; ingmi holds "tr" or "ing" depending on the ingmikontrol
     * resource.
     */
    private String mesaj,ingmi;
    private String kayitid;
    private String silKarsi;
    /**
     * usertoken comes from preferences and goes with most requests; nightMode is the stored night
     * flag, "1" selecting the night theme and "0" when nothing is stored.
     */
    private String usertoken, nightMode;
    private String premium;
    private String kisiisim;
    private String begenimi;
    private NotiData coment;
    private ListView lvForNoti;
    /**
     * Position of the row last long-pressed. The dialog buttons and popup items read it later to
     * pick the row to delete or block, so it has to be set before either menu opens.
     */
    private int posForEngel;
    /**
     * alertbackground color resolved from the current theme, refreshed each time a night-mode
     * dialog is styled.
     */
    private int colorFromTheme;
    /**
     * Themed context for the popup menu, rebuilt on each popup so it follows the current
     * nightMode.
     */
    private Context wrapper;
    /**
     * isimAranacak holds the search text; the search requests read it when Volley calls getParams,
     * not when the request object is built, so they send whatever it holds then, trimmed.
     */
    private String isim,isimGelen,isimAranacak;
    /**
     * Image view inside the profile dialog that Picasso loads into; replaced each time that dialog
     * opens.
     */
    private ImageViewRounded foto;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. Being static, it is shared by
     * every instance and by both the 1000 ms search-key check and the 500 ms photo check: a photo
     * tap at 10000 ms makes a search key press at 10800 ms return false, since 800 is under 1000.
     */
    public static long lastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night flag is read and setTheme called before super.onCreate and setContentView so
        // the window and inflated views use the chosen theme; any value other than "1" keeps the
        // default theme.
        SharedPreferences prefNight = getSharedPreferences("nightmode", Context.MODE_PRIVATE);

        nightMode = prefNight.getString("nightmode","0");

        if (nightMode.equals("1"))
        {
            setTheme(R.style.AppThemeNight);
        }


        super.onCreate(savedInstanceState);
        // The PrismojiOne emoji provider is installed before the layout is inflated.
        PrismojiManager.install(new PrismojiOneProvider());
        setContentView(R.layout.konusmalar_main);

        final Telriza app = ((Telriza) this.getApplication());


        // Created before any request goes out, so every response handler adds to an existing list.
        dataArrayKonusmalar = new ArrayList<>();


        lvForNoti = findViewById(R.id.lvforbildirim);


        prog = findViewById(R.id.progressBar2);
        // The spinner stays visible until the first load reply or its error hides it.
        prog.setVisibility(View.VISIBLE);

        bildirim = findViewById(R.id.bildirim);
        // The two bildirim texts are filled only when the full load returns NOMESSAGE.
        bildirim2 = findViewById(R.id.bildirim2);

        SharedPreferences prefId = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        // Empty string when no id was stored; the value is sent as-is and compared with each
        // element's kisi_id_gelen.
        this.kisiid = prefId.getString("poemiano", "");

        SharedPreferences prefToken = getSharedPreferences("usertoken", MODE_PRIVATE);
        // Empty string when no token was stored; it is sent unchanged with the load, search,
        // delete, block and resume requests.
        this.usertoken = prefToken.getString("usertoken", "");

        // ingmi is "tr" when the ingmikontrol resource text equals "tr", otherwise "ing".
        if (getText(R.string.ingmikontrol).equals("tr"))
        {
            ingmi = "tr";
        }
        else
        {
            ingmi = "ing";
        }


            lvForNoti.setClickable(true);



            lvForNoti.setLongClickable(true);
            // Long-press records the position and offers delete and block: below API level 20
            // (KITKAT_WATCH) through an AlertDialog built here, on newer levels through
            // showPopupMenu. Returning true consumes the press, so no item click follows it.
            lvForNoti.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
                    posForEngel = position;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(TelrizaKonusmalar.this);


                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View v = inflater.inflate(R.layout.alert_eskiteller, null);

                        // The neutral button deletes the conversation with this row's other party.
                        builder2.setNeutralButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Connectivity is checked first; with no network only the noi
                                // toast appears and the row stays in the list.
                                Connected();
                                if (isConnected) {
                                    // The other party's id goes into the silKarsi field, which
                                    // getParams reads when the request is sent.
                                    silKarsi = dataArrayKonusmalar.get(posForEngel).getKisiid();

                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/konusmaSilG.php",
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
                                            Map<String, String> params = new HashMap<>();
                                            params.put("kisi_id", kisiid);
                                            params.put("karsi_taraf", silKarsi);
                                            params.put("token", usertoken);
                                            return params;
                                        }
                                    };
                                    // Initial timeout of 0 ms, one retry, default backoff
                                    // multiplier.
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                    MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);

                                    // The row is removed locally right after queuing, without
                                    // waiting for the reply; both listeners ignore the outcome, so
                                    // the list shows the deletion whether or not the server
                                    // applied it.
                                    dataArrayKonusmalar.remove(posForEngel);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    displayToast(getText(R.string.noi).toString());
                                }
                            }
                        });

                        // The negative button only closes the dialog.
                        builder2.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        // The positive button blocks the row's other party; rows whose name equals
                        // one of three fixed account names are left as they are and nothing is
                        // shown.
                        builder2.setPositiveButton(getText(R.string.engel).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // these accounts cannot be blocked
                                if (dataArrayKonusmalar.get(posForEngel).getIsim().equals("telriza")
                                        || dataArrayKonusmalar.get(posForEngel).getIsim().equals("sample_user_a")
                                        || dataArrayKonusmalar.get(posForEngel).getIsim().equals("sample_user_b"))
                                {

                                }
                                else{
                                    // Reached only for names outside the three fixed ones.
                                    Connected();
                                    if (isConnected) {
                                        silKarsi = dataArrayKonusmalar.get(posForEngel).getKisiid();
                                        // The conversation id is copied into a final local so the
                                        // anonymous getParams can read it; it goes out with the
                                        // user id, the other party's id and the token.
                                        final String konusid = dataArrayKonusmalar.get(posForEngel).getKonusmaid();

                                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/engelleYeniG.php",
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
                                                Map<String, String> params = new HashMap<>();
                                                params.put("kisi_id", kisiid);
                                                params.put("karsi_taraf", silKarsi);
                                                params.put("konusma_id", konusid);
                                                params.put("token", usertoken);
                                                return params;
                                            }
                                        };
                                        // Same retry setting as the delete request: 0 ms initial
                                        // timeout and one retry.
                                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                        MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);

                                        // As with delete, the row leaves the list as soon as the
                                        // request is queued, whatever the server replies.
                                        dataArrayKonusmalar.remove(posForEngel);
                                        adapter.notifyDataSetChanged();

                                    } else {
                                        displayToast(getText(R.string.noi).toString());
                                    }
                                }
                            }
                        });


                        // alert_eskiteller is set as the dialog's body, shown above the three
                        // buttons.
                        builder2.setView(v);


                        AlertDialog dialog = builder2.create();
                        // Styling runs after show(), because AlertDialog.getButton only returns
                        // the buttons once the dialog's content has been built.
                        dialog.show();

                        if (dialog.getWindow() != null) {

                            // Only night mode changes the look: the window background takes the
                            // theme's alertbackground color and all three buttons get a text color
                            // chosen by API level.
                            if (nightMode.equals("1")) {
                                TypedValue typedValue = new TypedValue();
                                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                colorFromTheme = typedValue.data;
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                                Button buttonBirinci = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                Button buttonIkinci = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                Button buttonUcuncu = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    buttonBirinci.setTextColor(Color.BLACK);
                                    buttonIkinci.setTextColor(Color.BLACK);
                                    buttonUcuncu.setTextColor(Color.BLACK);
                                } else {
                                    buttonBirinci.setTextColor(Color.WHITE);
                                    buttonIkinci.setTextColor(Color.WHITE);
                                    buttonUcuncu.setTextColor(Color.WHITE);
                                }
                            }
                        }
                    } else {
                        showPopupMenu(view);
                    }
                    return true;
                }
            });




        // A tap opens the chat with that row's other party, unless the clicked view's id is
        // imageView12, in which case the profile photo dialog opens instead.
        lvForNoti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                if (view.getId() == R.id.imageView12)
                {
                    // Passes the row's other-party id and name, used for the photo path and the
                    // profile screen.
                    profilFotoGoster(view, dataArrayKonusmalar.get(position).getKisiid(), dataArrayKonusmalar.get(position).getIsim());
                }
                else {


                    // Stores "konusmalar" under nereden in sharedNeredenGeldik; commit writes
                    // synchronously, so the value is saved before startActivity is called.
                    SharedPreferences prefNereden = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
                    SharedPreferences.Editor editX = prefNereden.edit();
                    editX.putString("nereden", "konusmalar");
                    editX.commit();


                    // The extras carry the row's other-party id, name, cevrimici value and
                    // songorulme to ChatScreen; this screen then finishes and leaves the back
                    // stack.
                    Intent a = new Intent(TelrizaKonusmalar.this, ChatScreen.class);
                    a.putExtra("kisi_id", dataArrayKonusmalar.get(position).getKisiid());
                    a.putExtra("isim", dataArrayKonusmalar.get(position).getIsim());
                    a.putExtra("cevrimici", dataArrayKonusmalar.get(position).getCevrimicidisi());
                    a.putExtra("songorulme", dataArrayKonusmalar.get(position).getSongorulme());

                    startActivity(a);
                    finish();

                }


            }
        });

        // Replaces the action bar content with sohbetler_action_bar; the search bar's back button
        // rebuilds this same bar later.
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = getLayoutInflater();

        View mCustomView = mInflater.inflate(R.layout.sohbetler_action_bar, null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);

        // This button opens MainActivity and finishes the screen, the same route the back key
        // takes.
        ImageView ima = mCustomView.findViewById(R.id.imageButton2YeniOks);
        ima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(TelrizaKonusmalar.this, MainActivity.class);
                startActivity(a);
                finish();
            }
        });

        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM clears the other display flags, so only
        // the custom view is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(mCustomView, layoutParams);

        // Loads the full conversation list with the user id and token; no retry policy is set
        // here, so Volley's default policy applies.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/konusmalarAlWithYeniGY.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJson = response;

                        if (gelenlerJson != null) {

                            // NOMESSAGE is the empty-list reply: the spinner hides and the
                            // bildirim texts show the sohbetyok message and, in parentheses, the
                            // sohbeticin message.
                            if ((gelenlerJson.equals("NOMESSAGE"))) {
                                prog.setVisibility(View.INVISIBLE);
                                bildirim.setText(getText(R.string.sohbetyok).toString());
                                bildirim2.setText("(" + getText(R.string.sohbeticin).toString() + ")");

                            } else {
                                prog.setVisibility(View.INVISIBLE);
                                try {
                                    // The body must be an object holding an array under
                                    // telrizaKonusmalar; a malformed body or a missing field lands
                                    // in the catch, which only logs, so rows added before the
                                    // failure remain and no message is shown.
                                    JSONObject jsonObj = new JSONObject(gelenlerJson);
                                    gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                                    // Elements are handled in the order the server sent them, so
                                    // list order follows the reply.
                                    for (int i = 0; i < gelenyorumlar.length(); i++) {
                                        JSONObject x = gelenyorumlar.getJSONObject(i);

                                        isimGelen = x.getString(TAG_KISI_ISIM);
                                        mesaj = x.getString(TAG_KISI_M);
                                        konusmaid = x.getString(TAG_KONUSMA_ID);
                                        idgelen = x.getString(TAG_KISI_GELEN_ID);
                                        tuy = x.getString(TAG_TUY);
                                        saat = x.getString(TAG_KISI_SAAT);
                                        mesajsayi = x.getString(TAG_KISI_MESAJ_SAYI);
                                        cevrimici = x.getString(TAG_KISI_CEVRIMICI);
                                        songorulme = x.getString(TAG_KISI_SONGORULME);
                                        ozeltuy = x.getString(TAG_OZEL_TUY);
                                        premium = x.getString(TAG_PREMIUM);

                                        // Elements whose kisi_id_gelen equals the user's own id
                                        // add no row. For example, with kisiid "7", an element
                                        // carrying kisi_id_gelen "7" is skipped and one carrying
                                        // "8" is added.
                                        if (!idgelen.equals(kisiid)) {

                                            prepare_data_konusmalar = new KonusmalarData();
                                            prepare_data_konusmalar.setIsim(isimGelen);
                                            prepare_data_konusmalar.setKonusmaid(konusmaid);
                                            // Two fixed marker values in sonmesaj are replaced by
                                            // the fotobaslik and seslimesaj string resources; any
                                            // other text is shown as sent.
                                            if (mesaj.equals("912nyr872hr")) {
                                                prepare_data_konusmalar.setMesaj(getText(R.string.fotobaslik).toString());
                                            } else if (mesaj.equals("922ses33"))
                                            {
                                                prepare_data_konusmalar.setMesaj(getText(R.string.seslimesaj).toString());
                                            }
                                            else{
                                                prepare_data_konusmalar.setMesaj(mesaj);
                                            }

                                            // A saat value of exactly 11 characters is kept as is;
                                            // any other length loses its first five and last three
                                            // characters. For example, a 19-character value keeps
                                            // indices 5 through 15, which is 11 characters.
                                            if (saat.length() != 11) {
                                                saat = saat.substring(5, saat.length() - 3);
                                            }
                                            prepare_data_konusmalar.setSaat(saat);
                                            // ozeltuy is used unless it is "0", in which case tuy
                                            // is used.
                                            if (!ozeltuy.equals("0")) {
                                                prepare_data_konusmalar.setTuy(ozeltuy);
                                            } else {
                                                prepare_data_konusmalar.setTuy(tuy);
                                            }
                                            // The row keeps the other party's id, later read by
                                            // the click, delete and block handlers.
                                            prepare_data_konusmalar.setKisiid(idgelen);
                                            prepare_data_konusmalar.setMesajsayi(mesajsayi);
                                            prepare_data_konusmalar.setCevrimicidisi(cevrimici);
                                            prepare_data_konusmalar.setSongorulme(songorulme);
                                            prepare_data_konusmalar.setPremium(premium);
                                            // Row added to the shared list; its index equals the
                                            // list position it will occupy.
                                            dataArrayKonusmalar.add(prepare_data_konusmalar);

                                            // A new adapter over the same list is built and
                                            // attached after each added row; elements skipped by
                                            // the own-id check create none.
                                            adapter = new KonusmalarArrayAdapter(TelrizaKonusmalar.this, dataArrayKonusmalar);
                                            lvForNoti.setAdapter(adapter);
                                        }

                                    }
                                } catch (JSONException e) {
                                    // The stack trace is only logged; the spinner was already
                                    // hidden above, so a parse failure leaves the partial list
                                    // with no message.
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server error hides the spinner and shows the noi toast; the
                        // list stays empty.
                        prog.setVisibility(View.INVISIBLE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // StringRequest sends these as form parameters of the POST body.
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        // Queued through MySingleton; Volley delivers responses on the main thread, which lets the
        // listeners touch views directly.
        MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);


    }

    @Override
    protected void onResume() {

        // super.onResume runs first, as Android requires of this override.
        super.onResume();


        // Each time the screen resumes, the user id and token are posted to cevrimiciOlG; the
        // reply and any error are ignored.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/cevrimiciOlG.php",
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
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        // One retry with a 0 ms initial timeout, like the other fire-and-forget requests here.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.konusmalar_sair_ara, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only konusmabul is handled; the call to super below runs for every item.
        int id = item.getItemId();


        // konusmabul turns the action bar into a search bar built from konusma_ara_action_bar.
        if (id == R.id.konusmabul) {
            ActionBar actionBar = getSupportActionBar();
            LayoutInflater mInflater = getLayoutInflater();

            View mCustomView = mInflater.inflate(R.layout.konusma_ara_action_bar, null);

            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);

            // A new search field is inflated on each selection, so the listeners added below
            // attach to that new field only.
            editTextArama = mCustomView.findViewById(R.id.editTextArama);


            // setText runs before the watcher is added, so clearing the text starts no search;
            // SHOW_IMPLICIT lets the system decline to show the keyboard.
            editTextArama.requestFocus();
            editTextArama.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(editTextArama, InputMethodManager.SHOW_IMPLICIT);

            // The watcher reacts in onTextChanged; the other two callbacks are empty.
            editTextArama.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Fewer than 3 characters clears the list and sends nothing. For example,
                    // typing "ab" empties the list; typing "c" next gives "abc" and starts a
                    // search.
                    if ((editTextArama.getText().toString().length() < 3 || editTextArama.getText().equals(""))) {
                        // The emptiness check skips notifyDataSetChanged when there is nothing to
                        // clear.
                        if (!dataArrayKonusmalar.isEmpty()) {
                            dataArrayKonusmalar.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        // Each change that leaves 3 or more characters clears the rows and sends a
                        // new query, so one request goes out per keystroke; every reply clears the
                        // list before adding its rows, so the last reply to arrive decides what is
                        // shown.
                        if (!dataArrayKonusmalar.isEmpty()) {
                            dataArrayKonusmalar.clear();
                            adapter.notifyDataSetChanged();

                        }
                        // The spinner shows while the query is out; only a reply, not an error,
                        // hides it again.
                        prog.setVisibility(View.VISIBLE);
                        // The text is stored before queuing; getParams reads it later.
                        isimAranacak = editTextArama.getText().toString();
                        // Posts the user id, the trimmed search text and the token to
                        // konusmalarAlArananGY. For example, "  abc " passes the length check with
                        // 6 characters and is sent as "abc".
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/konusmalarAlArananGY.php",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        gelenlerJson = response;

                                        if (gelenlerJson != null) {

                                            // A search with no match only hides the spinner;
                                            // unlike the full load it sets no bildirim text.
                                            if ((gelenlerJson.equals("NOMESSAGE"))) {
                                                prog.setVisibility(View.INVISIBLE);
                                            } else {
                                                // Cleared again on arrival, so rows from an earlier
                                                // reply are not mixed with this one.
                                                if (!dataArrayKonusmalar.isEmpty()) {
                                                    dataArrayKonusmalar.clear();
                                                    adapter.notifyDataSetChanged();
                                                }
                                                prog.setVisibility(View.INVISIBLE);

                                                try {
                                                    // Same reply shape and per-element rules as the full
                                                    // load: own-id elements skipped, marker messages
                                                    // replaced, saat trimmed to 11 characters when
                                                    // longer, ozeltuy preferred over tuy.
                                                    JSONObject jsonObj = new JSONObject(gelenlerJson);
                                                    gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                                                    for (int i = 0; i < gelenyorumlar.length(); i++) {
                                                        JSONObject x = gelenyorumlar.getJSONObject(i);

                                                        isimGelen = x.getString(TAG_KISI_ISIM);
                                                        mesaj = x.getString(TAG_KISI_M);
                                                        konusmaid = x.getString(TAG_KONUSMA_ID);
                                                        idgelen = x.getString(TAG_KISI_GELEN_ID);
                                                        tuy = x.getString(TAG_TUY);
                                                        saat = x.getString(TAG_KISI_SAAT);
                                                        mesajsayi = x.getString(TAG_KISI_MESAJ_SAYI);
                                                        cevrimici = x.getString(TAG_KISI_CEVRIMICI);
                                                        songorulme = x.getString(TAG_KISI_SONGORULME);
                                                        ozeltuy = x.getString(TAG_OZEL_TUY);
                                                        premium = x.getString(TAG_PREMIUM);

                                                        if (!idgelen.equals(kisiid)) {

                                                            prepare_data_konusmalar = new KonusmalarData();
                                                            prepare_data_konusmalar.setIsim(isimGelen);
                                                            prepare_data_konusmalar.setKonusmaid(konusmaid);
                                                            if (mesaj.equals("912nyr872hr")) {
                                                                prepare_data_konusmalar.setMesaj(getText(R.string.fotobaslik).toString());
                                                            } else if (mesaj.equals("922ses33")) {
                                                                prepare_data_konusmalar.setMesaj(getText(R.string.seslimesaj).toString());
                                                            } else {
                                                                prepare_data_konusmalar.setMesaj(mesaj);
                                                            }


                                                            if (saat.length() != 11) {
                                                                saat = saat.substring(5, saat.length() - 3);
                                                            }
                                                            prepare_data_konusmalar.setSaat(saat);
                                                            if (!ozeltuy.equals("0")) {
                                                                prepare_data_konusmalar.setTuy(ozeltuy);
                                                            } else {
                                                                prepare_data_konusmalar.setTuy(tuy);
                                                            }
                                                            prepare_data_konusmalar.setKisiid(idgelen);
                                                            prepare_data_konusmalar.setMesajsayi(mesajsayi);
                                                            prepare_data_konusmalar.setCevrimicidisi(cevrimici);
                                                            prepare_data_konusmalar.setSongorulme(songorulme);
                                                            prepare_data_konusmalar.setPremium(premium);
                                                            dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                            // As in the full load, a new adapter is attached
                                                            // after each added row.
                                                            adapter = new KonusmalarArrayAdapter(TelrizaKonusmalar.this, dataArrayKonusmalar);
                                                            lvForNoti.setAdapter(adapter);
                                                        }

                                                    }
                                                } catch (JSONException e) {
                                                    // A parse failure keeps the rows added so far and
                                                    // shows nothing.
                                                    e.printStackTrace();
                                                }
                                            }

                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    // Search errors are ignored.
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("kisi_id_telriza", kisiid);
                                // trim removes leading and trailing spaces; the length check above
                                // counted them.
                                params.put("isim", isimAranacak.trim());
                                params.put("token", usertoken);
                                return params;
                            }
                        };
                        MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);

                        // Installed anew on each change that reaches 3 characters;
                        // setOnEditorActionListener replaces the previous one, so the field keeps
                        // a single listener. Before the text first reaches 3 characters the search
                        // key has no handler from this code.
                        editTextArama.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                                // Only the keyboard's search action is handled; other actions
                                // return false so the field's default handling runs.
                                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                    // Presses within 1000 ms of the last accepted tap are dropped.
                                    // For example, with lastClickTime at 5000 ms, a press at 5600
                                    // ms returns false, while one at 6100 ms proceeds and stores
                                    // 6100.
                                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                                    {
                                        return false;
                                    }
                                    lastClickTime = SystemClock.elapsedRealtime();
                                    // The list is cleared even when the text turns out too short;
                                    // adapter is checked for null because no row may have been
                                    // added yet.
                                    dataArrayKonusmalar.clear();

                                    if (adapter != null)
                                    {
                                        adapter.notifyDataSetChanged();
                                    }


                                    // Updated before the length check, so getParams sends the text
                                    // present at this press.
                                    isimAranacak = editTextArama.getText().toString();
                                    // Under 3 characters nothing is sent and the list stays empty.
                                    if ((editTextArama.getText().toString().length() < 3 || editTextArama.getText().equals("")))
                                    {

                                    }
                                    else
                                    {
                                            // Sends the same query as the text watcher and parses
                                            // the reply with the same rules.
                                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/konusmalarAlArananGY.php",
                                                    new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {


                                                            gelenlerJson = response;

                                                            if (gelenlerJson != null) {

                                                                // No match only hides the spinner.
                                                                if ((gelenlerJson.equals("NOMESSAGE"))) {
                                                                    prog.setVisibility(View.INVISIBLE);
                                                                } else {
                                                                    // Rows already shown, such as those from the
                                                                    // watcher's own search, are cleared before this
                                                                    // reply's rows are added.
                                                                    if (!dataArrayKonusmalar.isEmpty()) {
                                                                        dataArrayKonusmalar.clear();
                                                                        adapter.notifyDataSetChanged();
                                                                    }
                                                                    prog.setVisibility(View.INVISIBLE);

                                                                    try {
                                                                        JSONObject jsonObj = new JSONObject(gelenlerJson);
                                                                        gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                                                                        for (int i = 0; i < gelenyorumlar.length(); i++) {
                                                                            JSONObject x = gelenyorumlar.getJSONObject(i);

                                                                            isimGelen = x.getString(TAG_KISI_ISIM);
                                                                            mesaj = x.getString(TAG_KISI_M);
                                                                            konusmaid = x.getString(TAG_KONUSMA_ID);
                                                                            idgelen = x.getString(TAG_KISI_GELEN_ID);
                                                                            tuy = x.getString(TAG_TUY);
                                                                            saat = x.getString(TAG_KISI_SAAT);
                                                                            mesajsayi = x.getString(TAG_KISI_MESAJ_SAYI);
                                                                            cevrimici = x.getString(TAG_KISI_CEVRIMICI);
                                                                            songorulme = x.getString(TAG_KISI_SONGORULME);
                                                                            ozeltuy = x.getString(TAG_OZEL_TUY);
                                                                            premium = x.getString(TAG_PREMIUM);

                                                                            // The user's own id is skipped here too.
                                                                            if (!idgelen.equals(kisiid)) {

                                                                                prepare_data_konusmalar = new KonusmalarData();
                                                                                prepare_data_konusmalar.setIsim(isimGelen);
                                                                                prepare_data_konusmalar.setKonusmaid(konusmaid);
                                                                                if (mesaj.equals("912nyr872hr")) {
                                                                                    prepare_data_konusmalar.setMesaj(getText(R.string.fotobaslik).toString());
                                                                                } else if (mesaj.equals("922ses33")) {
                                                                                    prepare_data_konusmalar.setMesaj(getText(R.string.seslimesaj).toString());
                                                                                } else {
                                                                                    prepare_data_konusmalar.setMesaj(mesaj);
                                                                                }


                                                                                // Same 11-character trim of saat as in the other
                                                                                // handlers.
                                                                                if (saat.length() != 11) {
                                                                                    saat = saat.substring(5, saat.length() - 3);
                                                                                }
                                                                                prepare_data_konusmalar.setSaat(saat);
                                                                                if (!ozeltuy.equals("0")) {
                                                                                    prepare_data_konusmalar.setTuy(ozeltuy);
                                                                                } else {
                                                                                    prepare_data_konusmalar.setTuy(tuy);
                                                                                }
                                                                                prepare_data_konusmalar.setKisiid(idgelen);
                                                                                prepare_data_konusmalar.setMesajsayi(mesajsayi);
                                                                                prepare_data_konusmalar.setCevrimicidisi(cevrimici);
                                                                                prepare_data_konusmalar.setSongorulme(songorulme);
                                                                                prepare_data_konusmalar.setPremium(premium);
                                                                                dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                                                // A new adapter is attached after each added row.
                                                                                adapter = new KonusmalarArrayAdapter(TelrizaKonusmalar.this, dataArrayKonusmalar);
                                                                                lvForNoti.setAdapter(adapter);
                                                                            }

                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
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
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("kisi_id_telriza", kisiid);
                                                    params.put("isim", isimAranacak.trim());
                                                    params.put("token", usertoken);
                                                    return params;
                                                }
                                            };
                                            // Queued like the other requests, with Volley's
                                            // default retry policy.
                                            MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);

                                    }
                                    // true marks the search action as consumed once it passed the
                                    // 1000 ms check, whether or not a request went out.
                                    return true;
                                }
                                return false;
                            }

                        });

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            // imageButton2YeniOk leaves search: it hides the keyboard, clears the rows, reloads
            // the full list and restores sohbetler_action_bar.
            ImageView ima = mCustomView.findViewById(R.id.imageButton2YeniOk);
            ima.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(TelrizaKonusmalar.this);
                    // The spinner shows until the reload's reply or error arrives.
                    prog.setVisibility(View.VISIBLE);

                    // Cleared before the request, so search results do not stay visible while the
                    // full list loads.
                    if (!dataArrayKonusmalar.isEmpty()) {
                        dataArrayKonusmalar.clear();
                        adapter.notifyDataSetChanged();
                    }

                    // Same full-list request as onCreate, including the NOMESSAGE texts and the
                    // noi toast on error.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/konusmalarAlWithYeniGY.php",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    gelenlerJson = response;

                                    if (gelenlerJson != null) {

                                        // An empty account sets the bildirim texts just as the
                                        // first load does.
                                        if ((gelenlerJson.equals("NOMESSAGE"))) {
                                            prog.setVisibility(View.INVISIBLE);

                                            bildirim.setText(getText(R.string.sohbetyok).toString());
                                            bildirim2.setText("(" + getText(R.string.sohbeticin).toString() + ")");
                                        } else {
                                            prog.setVisibility(View.INVISIBLE);
                                            try {
                                                JSONObject jsonObj = new JSONObject(gelenlerJson);
                                                gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                                                for (int i = 0; i < gelenyorumlar.length(); i++) {
                                                    JSONObject x = gelenyorumlar.getJSONObject(i);

                                                    isimGelen = x.getString(TAG_KISI_ISIM);
                                                    mesaj = x.getString(TAG_KISI_M);
                                                    konusmaid = x.getString(TAG_KONUSMA_ID);
                                                    idgelen = x.getString(TAG_KISI_GELEN_ID);
                                                    tuy = x.getString(TAG_TUY);
                                                    saat = x.getString(TAG_KISI_SAAT);
                                                    mesajsayi = x.getString(TAG_KISI_MESAJ_SAYI);
                                                    cevrimici = x.getString(TAG_KISI_CEVRIMICI);
                                                    songorulme = x.getString(TAG_KISI_SONGORULME);
                                                    ozeltuy = x.getString(TAG_OZEL_TUY);
                                                    premium = x.getString(TAG_PREMIUM);

                                                    // Own-id elements are skipped, as in every other
                                                    // parse loop.
                                                    if (!idgelen.equals(kisiid)) {

                                                        prepare_data_konusmalar = new KonusmalarData();
                                                        prepare_data_konusmalar.setIsim(isimGelen);
                                                        prepare_data_konusmalar.setKonusmaid(konusmaid);
                                                        if (mesaj.equals("912nyr872hr")) {
                                                            prepare_data_konusmalar.setMesaj(getText(R.string.fotobaslik).toString());
                                                        } else if (mesaj.equals("922ses33")) {
                                                            prepare_data_konusmalar.setMesaj(getText(R.string.seslimesaj).toString());
                                                        } else {
                                                            prepare_data_konusmalar.setMesaj(mesaj);
                                                        }


                                                        if (saat.length() != 11) {
                                                            saat = saat.substring(5, saat.length() - 3);
                                                        }
                                                        prepare_data_konusmalar.setSaat(saat);
                                                        if (!ozeltuy.equals("0")) {
                                                            prepare_data_konusmalar.setTuy(ozeltuy);
                                                        } else {
                                                            prepare_data_konusmalar.setTuy(tuy);
                                                        }
                                                        prepare_data_konusmalar.setKisiid(idgelen);
                                                        prepare_data_konusmalar.setMesajsayi(mesajsayi);
                                                        prepare_data_konusmalar.setCevrimicidisi(cevrimici);
                                                        prepare_data_konusmalar.setSongorulme(songorulme);
                                                        prepare_data_konusmalar.setPremium(premium);
                                                        dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                        // The adapter is replaced after each added row.
                                                        adapter = new KonusmalarArrayAdapter(TelrizaKonusmalar.this, dataArrayKonusmalar);
                                                        lvForNoti.setAdapter(adapter);
                                                    }

                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On error the spinner hides and the noi toast appears.
                                    prog.setVisibility(View.INVISIBLE);
                                    displayToast(getText(R.string.noi).toString());
                                }
                            }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("kisi_id_telriza", kisiid);
                            params.put("token", usertoken);
                            return params;
                        }
                    };
                    // Queued before the bar is swapped back, so the request does not depend on the
                    // bar change below.
                    MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);


                    // Builds a new sohbetler_action_bar with its own MainActivity button, matching
                    // the one made in onCreate.
                    ActionBar actionBar = getSupportActionBar();
                    LayoutInflater mInflater = getLayoutInflater();

                    View mCustomView = mInflater.inflate(R.layout.sohbetler_action_bar, null);

                    ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                            ActionBar.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);

                    ImageView ima = mCustomView.findViewById(R.id.imageButton2YeniOks);
                    ima.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent a = new Intent(TelrizaKonusmalar.this, MainActivity.class);
                            startActivity(a);
                            finish();
                        }
                    });

                    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                    actionBar.setCustomView(mCustomView, layoutParams);
                }
            });


            // Shows the search bar built above; the keyboard was already requested for its field.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(mCustomView, layoutParams);
        }

        // super runs even after konusmabul is handled, so the returned value comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then MainActivity is started and this screen finished,
        // so back leads to MainActivity.
        Intent a = new Intent(TelrizaKonusmalar.this,MainActivity.class);
        super.onBackPressed();
        startActivity(a);
        finish();

    }


    private void displayToast(String toast_message) {
        // Uses the base context and a long duration, centered on screen with zero offsets.
        Toast toast = Toast.makeText(getBaseContext(), toast_message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }





    /**
     * Posts a refusal to takipReddet for the other party given in karsiTaraf, together with
     * the user's id. The reply is ignored.
     */
    private void kayitsil(final String karsiTaraf) {




        StringRequest st = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/takipReddet.php",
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
                Map<String, String> params = new HashMap<>();
                params.put("karsi_taraf", karsiTaraf);
                params.put("kisi_id_telriza", kisiid);
                return params;
            }
        };
        // Initial timeout 0 ms with one retry.
        st.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(st);


    }

    /**
     * Posts an acceptance to takipKabul for the other party given in karsiTaraf, together
     * with the user's id. The reply is ignored.
     */
    private void kabulet(final String karsiTaraf) {




        StringRequest st = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/takipKabul.php",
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
                Map<String, String> params = new HashMap<>();
                params.put("karsi_taraf", karsiTaraf);
                params.put("kisi_id_telriza", kisiid);
                return params;
            }
        };
        // Same retry setting as kayitsil: 0 ms initial timeout, one retry.
        st.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(st);
    }


    /**
     * Writes isConnected instead of returning a value; callers must call it first and then read
     * the field.
     */
    private void Connected() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which gives false below.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }


    private void showPopupMenu(View v) {

        if (nightMode.equals("1")) {

            // PopupMenu takes its look from the context it is given, so the wrapper applies
            // YOURSTYLEDARK or YOURSTYLELIGHT according to nightMode.
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
        }
        else
        {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
        }


        // Anchored to the long-pressed row view, with 5 passed as the gravity argument.
        PopupMenu popup = new PopupMenu(wrapper, v, 5);
        MenuInflater inflater = popup.getMenuInflater();
        // Items come from popup_menu_konusma_listesi.
        inflater.inflate(R.menu.popup_menu_konusma_listesi, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {


            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Items are matched by displayed title against the sil and engel strings, so the
                // menu titles must equal those resources in the current locale; any other item
                // returns false.
                if (item.getTitle().toString().equals(getText(R.string.sil).toString())) {
                    Connected();
                    if (isConnected) {
                        // Same delete flow as the dialog's neutral button, using the position
                        // stored by the long-press.
                        silKarsi = dataArrayKonusmalar.get(posForEngel).getKisiid();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/konusmaSilG.php",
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
                                Map<String, String> params = new HashMap<>();
                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", silKarsi);
                                params.put("token", usertoken);
                                return params;
                            }
                        };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);

                        // The row is removed as soon as the request is queued.
                        dataArrayKonusmalar.remove(posForEngel);
                        adapter.notifyDataSetChanged();

                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                    // true reports the delete item handled, online or not.
                    return true;
                }
                else if (item.getTitle().toString().equals(getText(R.string.engel).toString())) {

                    // these accounts cannot be blocked
                    if (dataArrayKonusmalar.get(posForEngel).getIsim().equals("telriza")
                            || dataArrayKonusmalar.get(posForEngel).getIsim().equals("sample_user_a")
                            || dataArrayKonusmalar.get(posForEngel).getIsim().equals("sample_user_b"))
                    {

                    }
                    else{
                        // Reached only for names outside the three fixed ones; the request carries
                        // the user id, other party's id, conversation id and token.
                        Connected();
                        if (isConnected) {
                            silKarsi = dataArrayKonusmalar.get(posForEngel).getKisiid();
                            final String konusid = dataArrayKonusmalar.get(posForEngel).getKonusmaid();

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/telriza/engelleYeniG.php",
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
                                    Map<String, String> params = new HashMap<>();
                                    params.put("kisi_id", kisiid);
                                    params.put("karsi_taraf", silKarsi);
                                    params.put("konusma_id", konusid);
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MySingleton.getmInstance(TelrizaKonusmalar.this).addToRequestque(stringRequest);

                            dataArrayKonusmalar.remove(posForEngel);
                            // The blocked row is removed locally without waiting for the reply.
                            adapter.notifyDataSetChanged();

                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                    }


                    // true reports the block item handled even when the row was exempt or there
                    // was no network.
                    return true;
                }
                else {
                    return false;
                }
            }
        });

        popup.show();

    }

    /**
     * Opens a dialog with the other party's photo and a button leading to their profile;
     * kisi_id_foto builds the photo path and both values go to KisiProfilYeni.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim)

    {
      // The keyboard is hidden before the debounce check, so even an ignored tap closes it.
      hideKeyboard(TelrizaKonusmalar.this);

        // A tap within 500 ms of the last accepted tap, search key presses included, is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder2ingiliz = new AlertDialog.Builder(TelrizaKonusmalar.this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // kisi_profil_alert is inflated fresh for each dialog.
        View v3 = inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = v3.findViewById(R.id.imageView3);

        // The path uses the id as both folder and file name; NO_CACHE for memory and network makes
        // Picasso fetch it anew each time, center-cropped to 496 by 496 px, with the eses drawable
        // shown until it loads. Both callbacks are empty.
        Picasso.with(this).load("https://www.server.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        });

        // The neutral button opens the other party's profile.
        builder2ingiliz.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                // Stores "konusmalar" under profilgecis with a synchronous commit before
                // KisiProfilYeni starts.
                SharedPreferences prefProfilGecis = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                SharedPreferences.Editor editXi = prefProfilGecis.edit();
                editXi.putString("profilgecis", "konusmalar");
                editXi.commit();

                // The id and name are passed as extras; this screen then finishes.
                Intent k = new Intent(TelrizaKonusmalar.this,KisiProfilYeni.class);
                k.putExtra("kisi_id",kisi_id_foto);
                k.putExtra("kisi_isim",kisi_isim);
                startActivity(k);
                finish();

            }
        });

        // The kpt button only closes the dialog.
        builder2ingiliz.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });




        builder2ingiliz.setView(v3);


        final AlertDialog dialog2 = builder2ingiliz.create();
        // Shown before styling, since getButton needs the built dialog.
        dialog2.show();

        // Night styling as in the long-press dialog, applied to the positive and neutral buttons,
        // which are the only ones this dialog has.
        if (dialog2.getWindow() != null)
        {
            if (nightMode.equals("1"))
            {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button buttonBirinci = dialog2.getButton(AlertDialog.BUTTON_POSITIVE);
                Button buttonUcuncu = dialog2.getButton(AlertDialog.BUTTON_NEUTRAL);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)
                {
                    buttonBirinci.setTextColor(Color.BLACK);
                    buttonUcuncu.setTextColor(Color.BLACK);

                }
                else
                {
                    buttonBirinci.setTextColor(Color.WHITE);
                    buttonUcuncu.setTextColor(Color.WHITE);
                }
            }

        }
    }

    /**
     * Static so any activity can call it; it hides the soft keyboard using a window token from the
     * focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flags 0 puts no extra conditions on hiding.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the current time as "dd-MM HH:mm" in the default locale and time zone; each field is
     * two digits, so the result is 11 characters long.
     */
    public String getCurrentTimeYeni() {
        long date = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);

        // A new SimpleDateFormat is made on each call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM HH:mm");
        return dateFormat.format(c.getTime()).toString();
    }

}
