package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the poem contest. Every server call posts kisiid and usertoken, and nightMode must be
 * non-null because the dialogs and popup call nightMode.equals("1") to pick dark styling.
 */
public class SiirYarismasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener{

    private ListView lvForBegeni;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private ProgressBar prog;
    private String send_kayitid_for_begenenler_al,gelen_begenen_kisi_id,begenen_isim,sendBegeniHangiKayit,karsitarafidfortoplambegeniartir, sikayetKarsi;
    private boolean isConnected;
    private String kisiid;
    private String usertoken,nightMode;
    private ImageViewRounded foto;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJsonForBegenenler = null;
    BegenilerData prepare_begeniler;
    private Context wrapper;
    ArrayList<YarismaData> dataArray;
    private int posForPaylas;
    private int colorFromTheme;

    /**
     * Static, so the 500 ms window is shared by both dialog methods and by every instance of this
     * screen. A tap that opens one dialog also blocks the other for half a second.
     */
    public static long lastClickTime;

    /**
     * Loads who liked the poem in send_kayitid_for_begenenler_al and fills lvForBegeni. Tapping a
     * row opens that person's profile.
     */
    private void begenenlerAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");

                                // A new list is built on each response and the click handler reads
                                // this field, so positions always index the list the adapter was
                                // built from.
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject j = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = j.getString("kisi_id_begenen");
                                    begenen_isim = j.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                BegenilerForAdapter adapter = new BegenilerForAdapter(SiirYarismasi.this, dataArrayForBegeniler);
                                lvForBegeni.setAdapter(adapter);
                                // The progress bar is hidden only here, after a successful parse.
                                // A network error or a JSONException leaves it visible.
                                prog.setVisibility(View.GONE);

                                lvForBegeni.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(android.widget.AdapterView<?> parent, View view,
                                                            int position, long id) {
                                        // Records SiirYarismasi under profilgecis before the
                                        // profile screen is started and this one is finished.
                                        SharedPreferences.Editor editorProf = getSharedPreferences("profilneredengeciliyor", 0).edit();
                                        editorProf.putString("profilgecis", "SiirYarismasi");
                                        editorProf.apply();

                                        Intent intentToBasvuru = new Intent(SiirYarismasi.this, KisiProfilYeni.class);
                                        intentToBasvuru.putExtra("kisi_id", dataArrayForBegeniler.get(position).getKisiidforfoto());
                                        intentToBasvuru.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());
                                        startActivity(intentToBasvuru);
                                        finish();
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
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
                Map<String,String> params = new HashMap<String,String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
    }

    private void sendBegeni() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when the request is sent, not when it is queued. The body
                // therefore carries whatever sendBegeniHangiKayit and
                // karsitarafidfortoplambegeniartir hold at that moment, so set them before calling
                // and leave them alone while a request is pending.
                Map<String,String> params = new HashMap<String,String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return params;
            }
        };
        // Arguments are initial timeout in ms, max retries and backoff multiplier. With a
        // multiplier of 1 the single retry does not lengthen the timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1f));
        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
    }

    private void sendFavori() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/favoriEkleCikarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posts the same fields as sendBegeni, also read at send time.
                // sendBegeniHangiKayit and karsitarafidfortoplambegeniartir must already be set
                // for the poem in question.
                Map<String,String> params = new HashMap<String,String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1f));
        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
    }

    public void myFancyMethod(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(SiirYarismasi.this);
        android.app.AlertDialog.Builder alertDialogBuilderScore = new android.app.AlertDialog.Builder(SiirYarismasi.this);

        // Ignore repeated taps within half a second
        if(SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        // Stamped only after the check passes, so a burst of taps keeps the time of the first one
        // and the window does not keep sliding.
        lastClickTime = SystemClock.elapsedRealtime();

        LayoutInflater inflaterForProfilResim = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        View viewForFoto = inflaterForProfilResim.inflate(R.layout.kisi_profil_alert, null);
        foto = (ImageViewRounded) viewForFoto.findViewById(R.id.imageView3);
        // Both caches are bypassed so a replaced photo shows at once. The URL uses the id as
        // folder and file name, e.g. id 42 loads 42/42.jpg. centerCrop needs the 496×496 target
        // from resize.
        Picasso.with(SiirYarismasi.this)
                .load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses).centerCrop().resize(496, 496)
                .memoryPolicy(MemoryPolicy.NO_CACHE )
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        // The profile button is offered only for other users. For the user's own photo the dialog
        // has just the OK button.
        if(!(kisi_id_foto.equals(kisiid))){
            alertDialogBuilderScore.setNeutralButton(getText(R.string.profil).toString(),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SharedPreferences.Editor editor1 = getSharedPreferences("profilneredengeciliyor", 0).edit();
                            editor1.putString("profilgecis", "SiirYarismasi");
                            // commit writes synchronously and apply writes in the background.
                            // Either way the in-memory value is visible to the next screen.
                            editor1.commit();

                            Intent intentToBasvuru = new Intent(SiirYarismasi.this, KisiProfilYeni.class);
                            intentToBasvuru.putExtra("kisi_id", kisi_id_foto);
                            intentToBasvuru.putExtra("kisi_isim", kisi_isim);
                            startActivity(intentToBasvuru);
                            finish();
                        }
                    });
        }
        alertDialogBuilderScore.setPositiveButton(getText(R.string.kpt).toString(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        alertDialogBuilderScore.setView(viewForFoto);
        android.app.AlertDialog alertD = alertDialogBuilderScore.create();

        alertD.show();
        // getButton returns null until the dialog has been shown, so button styling has to come
        // after show().
        final android.widget.Button button = alertD.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        final android.widget.Button buttonNeutro = alertD.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
        // Only nightMode "1" restyles the dialog. Otherwise the theme's default background and
        // button colours stay.
        if (alertD.getWindow() != null && nightMode.equals("1")) {
            final TypedValue value = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, value, true);
            colorFromTheme = value.data;
            alertD.getWindow().setBackgroundDrawable(
                    new ColorDrawable(colorFromTheme));
            // Below API level 20 the button text is black, and from 20 upward it is white.
            if (Build.VERSION.SDK_INT < 20){
                button.setTextColor(Color.BLACK);
                buttonNeutro.setTextColor(Color.BLACK);
            }else{
                button.setTextColor(Color.WHITE);
                buttonNeutro.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Static so any activity can use it. A throwaway View stands in when nothing has focus.
     */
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

    /**
     * Long toast centred on screen, built from the base context.
     */
    private void displayToast(String message){
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Sets isConnected. A network that is still connecting counts as connected, and no active
     * network counts as offline.
     */
    private void Connected(){
        ConnectivityManager cM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo=cM.getActiveNetworkInfo();
        isConnected = netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Day, month, hour and minute in the default time zone, with no year. For example, 5 March at
     * 14:07 gives "05-03 14:07".
     */
    public String getCurrentTimeYeni() {
        long date = System.currentTimeMillis();
        Calendar mcalendar = Calendar.getInstance();
        mcalendar.setTimeInMillis(date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM HH:mm");
        String strDate = dateFormat.format(mcalendar.getTime());
        return strDate;
    }

    /**
     * The popup is themed by nightMode and anchored to view with gravity 5, which is
     * Gravity.RIGHT.
     */
    private void showPopupMenu(View view) {
        if(nightMode.equals("1")){
            wrapper = new ContextThemeWrapper(SiirYarismasi.this, R.style.YOURSTYLEDARK);
        }
        else{
            wrapper = new ContextThemeWrapper(SiirYarismasi.this, R.style.YOURSTYLELIGHT);
        }
        // inflate menu
        PopupMenu popup = new PopupMenu(wrapper, view, 5);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_main, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // The report item is recognised by comparing its title with R.string.sikayet. The menu
            // title must come from that same string, so the match holds in every locale.
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Report the selected poem
                if(getText(R.string.sikayet).toString().equals(String.valueOf(menuItem.getTitle()))) {
                    Connected();
                    if (isConnected) {
                        // posForPaylas must already hold a valid index into dataArray when the
                        // popup is shown.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                        // The confirmation toast appears before the request is queued, whatever
                        // the server later answers.
                        displayToast(getText(R.string.sikayetkayit).toString());
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/sikayetetG.php",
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
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", sikayetKarsi);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        // Same retry policy as sendBegeni and sendFavori.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                0,
                                1,
                                1f));
                        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                    return true;
                }
                else{
                    return onMenuItemClick(menuItem);
                }
            }
        });

        popup.show();
    }

    public void myFancyMethodForTuy(View v, final String tuy) {
        hideKeyboard(SiirYarismasi.this);
        android.app.AlertDialog.Builder alertDialogBuilderScore = new android.app.AlertDialog.Builder(SiirYarismasi.this);

        // Ignore repeated taps within half a second
        if(SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        LayoutInflater inflaterForProfilResim = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        View viewForFoto = inflaterForProfilResim.inflate(R.layout.tuy_alert, null);
        ImageView tuyDurusu = (ImageView) viewForFoto.findViewById(R.id.imageView49);
        TextView tuyAciklama = (TextView) viewForFoto.findViewById(R.id.textView36);

        // Each known tuy code picks a matching image and caption. Any other value, null excepted,
        // leaves the layout's defaults in place.
        if(tuy.equals("0")){
            tuyDurusu.setImageResource(R.drawable.sairadayibuyuk);
            tuyAciklama.setText(getText(R.string.sairadayituyu).toString());
        }
        else if (tuy.equals("1")){
            tuyDurusu.setImageResource(R.drawable.sairbuyuk);
            tuyAciklama.setText(getText(R.string.sairtuyu).toString());
        }
        else if (tuy.equals("2")){
            tuyDurusu.setImageResource(R.drawable.bronzsairbuyuk);
            tuyAciklama.setText(getText(R.string.bronztuyu).toString());
        }
        else if (tuy.equals("3")){
            tuyDurusu.setImageResource(R.drawable.gumusbuyuk);
            tuyAciklama.setText(getText(R.string.gumusbuyuk).toString());
        }
        else if (tuy.equals("4")){
            tuyDurusu.setImageResource(R.drawable.altinbuyuk);
            tuyAciklama.setText(getText(R.string.altinbuyuk).toString());
        }
        else if (tuy.equals("18776432")){
            tuyDurusu.setImageResource(R.drawable.kristaltuy);
            tuyAciklama.setText(getText(R.string.kristal).toString());
        }
        else if (tuy.equals("345236")){
            tuyDurusu.setImageResource(R.drawable.altinelmas);
            tuyAciklama.setText(getText(R.string.altinelmas).toString());
        }
        else if (tuy.equals("6463345")){
            tuyDurusu.setImageResource(R.drawable.poemiatuyy);
            tuyAciklama.setText(getText(R.string.poemiatuy).toString());
        }
        else if (tuy.equals("3453215")){
            tuyDurusu.setImageResource(R.drawable.granittuy);
            tuyAciklama.setText(getText(R.string.granittuyy).toString());
        }
        else if (tuy.equals("3345221")){
            tuyDurusu.setImageResource(R.drawable.yagliboya);
            tuyAciklama.setText(getText(R.string.yagliboyaa).toString());
        }
        else if (tuy.equals("5563321")){
            tuyDurusu.setImageResource(R.drawable.koyucicekler);
            tuyAciklama.setText(getText(R.string.koyuciceklerr).toString());
        }
        else if (tuy.equals("2233441")){
            tuyDurusu.setImageResource(R.drawable.tastuy);
            tuyAciklama.setText(getText(R.string.tastuyy).toString());
        }
        else if (tuy.equals("6655441")){
            tuyDurusu.setImageResource(R.drawable.ahsaptuy);
            tuyAciklama.setText(getText(R.string.ahsaptuyy).toString());
        }
        else if (tuy.equals("1412234")){
            tuyDurusu.setImageResource(R.drawable.morcicekler);
            tuyAciklama.setText(getText(R.string.morciceklerr).toString());
        }
        else if (tuy.equals("1554433")){
            tuyDurusu.setImageResource(R.drawable.gecemavisi);
            tuyAciklama.setText(getText(R.string.gecemavisii).toString());
        }


        alertDialogBuilderScore.setPositiveButton(getText(R.string.kpt).toString(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        alertDialogBuilderScore.setView(viewForFoto);
        android.app.AlertDialog alertD = alertDialogBuilderScore.create();

        alertD.show();
        final android.widget.Button button = alertD.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        // Same night styling as in myFancyMethod, with only the positive button to colour.
        if (alertD.getWindow() != null && nightMode.equals("1")) {
            final TypedValue value = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, value, true);
            colorFromTheme = value.data;
            alertD.getWindow().setBackgroundDrawable(
                    new ColorDrawable(colorFromTheme));
            if (Build.VERSION.SDK_INT < 20){
                button.setTextColor(Color.BLACK);
            }else{
                button.setTextColor(Color.WHITE);
            }
        }
    }

    private void dinlemeYolla(final String kayit) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/telrizaDinlemeEkleG.php",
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
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id", kisiid);
                params.put("hangi_siir",kayit);
                params.put("token",usertoken);
                return params;
            }
        };
        // Uses Volley's default retry policy, unlike the like, favourite and report requests.
        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
    }
}
