/*
 * Shows a search box in the action bar and lists the people a server returns for the typed name.
 * From the third character on, each text change clears the list, shows the spinner and posts the
 * own id, the trimmed text and the token; the JSON reply's "poeticusers" array becomes SairAraData
 * rows, and the row whose id equals the own id is skipped. Tapping a row opens KisiProfilYeni, and
 * a long press opens a popup whose delete and block items post the row's id and drop the row. The
 * handlers share dataArrayKonusmalar, adapter and posForEngel, and the static lastClickTime
 * throttles both the search key and profilFotoGoster.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SairAra extends AppCompatActivity {

    /**
     * Raw body of the latest search reply; both reply handlers overwrite it before parsing.
     */
    private String gelenlerJson = null;
    /**
     * The "poeticusers" array parsed from gelenlerJson, replaced on each parsed reply.
     */
    private JSONArray gelenyorumlar = null;
    private String kisiisim;
    private ProgressBar prog;
    private EditText searchInput;
    private String mesaj;
    private String silKarsi;
    private String saat;
    private String isim;
    private String kayitid;
    private String isimGelen;
    private String cumle;
    /**
     * Index into dataArrayKonusmalar set by the long-press listener; the popup reads it to find
     * the row to delete or block.
     */
    private int posForEngel;
    private String konusmaid;
    private String ozeltuy;
    /**
     * Own id from the "sharedpoemiaid" preferences, or "" when none is stored; it is sent with
     * every request and compared against each result's id.
     */
    private String kisiid;
    /**
     * Text that was last sent as a query; each getParams reads this field when Volley builds the
     * request body.
     */
    private String isimAranacak;
    private TextView bildirim,bildirim2;
    /**
     * Set once in onCreate to "tr" or "ing" from the ingmikontrol string.
     */
    private String ingmi;
    /**
     * Resolved colour of the afterPoemReadPrimaryDark theme attribute, used for the status bar.
     */
    private int colorFromTheme;
    private String usertoken;

    private ListView lvForNoti;
    private NotiData coment;
    private String begenimi;
    /**
     * Written by Connected() and read right after it in the popup handler, so it only reflects the
     * moment of that call.
     */
    private boolean isConnected;

    private ImageViewRounded foto;
    private String nightMode;


    /**
     * JSON keys read from each result object; TAG_ANAKISIM names the array that holds the objects.
     */
    private static final String TAG_KISI_C ="cumle";
    private static final String TAG_KISI_OZEL_TUY ="ozeltuy";
    private static final String TAG_TUY ="tuy";
    private static final String TAG_ANAKISIM ="poeticusers";
    private static final String TAG_KISI_ISIM ="isim";
    private static final String TAG_KISI_GELEN_ID ="kisi_id_gelen";

    /**
     * tuy, idgelen and the other per-row strings are scratch values that each loop iteration
     * overwrites.
     */
    private String tuy;

    private String idgelen;



    /**
     * The row being built for the current result; a new object is made for every accepted item.
     */
    SairAraData prepare_data_konusmalar;
    /**
     * Stays null until the first result row is added, and is then replaced by a new adapter after
     * each added row.
     */
    private SairAraArrayAdapter adapter;
    /**
     * Backing list for the ListView; list positions and adapter positions match because each
     * adapter wraps this same list.
     */
    ArrayList<SairAraData> dataArrayKonusmalar;
    /**
     * Shared by all instances and by both throttles in this class, since it is static.
     */
    public static long lastClickTime=0;


    /**
     * Picks the theme, builds the list and action-bar search box, and wires the listeners.
     * Searches run only from text changes and the search key, so nothing is fetched until the user
     * types.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        SharedPreferences sharedPreferences = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode=sharedPreferences.getString("nightmode","0");

        // The night theme has to be set before super.onCreate and setContentView, or the views
        // would inflate with the day styles.
        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.konusmalar_main);

        Telriza sondeger = (Telriza) getApplication();

        PrismojiManager.install(new PrismojiOneProvider());
        dataArrayKonusmalar = new ArrayList<>();

        lvForNoti = findViewById(R.id.lvforbildirim);
        prog=findViewById(R.id.progressBar2);
        // The spinner stays hidden until a query is sent and is hidden again by each reply or
        // error.
        prog.setVisibility(View.INVISIBLE);

        bildirim=findViewById(R.id.bildirim);
        bildirim2=findViewById(R.id.bildirim2);
        bildirim.setVisibility(View.GONE);
        bildirim2.setVisibility(View.GONE);

        SharedPreferences sharedPrefspoemid = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid =sharedPrefspoemid.getString("poemiano","");

        SharedPreferences usertkn = getSharedPreferences("usertoken",Context.MODE_PRIVATE);
        usertoken=usertkn.getString("usertoken","");

        // ingmi becomes "tr" only when the resource text equals "tr"; any other value gives "ing".
        final CharSequence strName = getText(R.string.ingmikontrol);
        if(strName.equals("tr")){
            ingmi="tr";

        }else {
            ingmi="ing";
        }

        // Resolving the attribute after setTheme makes the status bar follow the chosen day or
        // night theme.
        TypedValue typedValuePrimaryDark = new TypedValue();
        getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValuePrimaryDark, true);
        colorFromTheme = typedValuePrimaryDark.data;
        // setStatusBarColor exists only from Lollipop, and the colour shows only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent status flag cleared.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorFromTheme);
        }



        lvForNoti.setClickable(true);
        lvForNoti.setLongClickable(true);


       lvForNoti.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // commit() writes synchronously, so the profile screen sees "sairara" as where it
                // was opened from. The dialog path in profilFotoGoster writes "konusmalar" instead.
                SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor",Context.MODE_PRIVATE).edit();
                editor.putString("profilgecis", "sairara");
                editor.commit();



                final Intent intent = new Intent(SairAra.this, KisiProfilYeni.class);
                // The id and name come from the same list the adapter shows, so the tapped
                // position selects the matching person.
                intent.putExtra("kisi_id", dataArrayKonusmalar.get(position).getKisiid());
                intent.putExtra("kisi_isim", dataArrayKonusmalar.get(position).getIsim());
                startActivity(intent);
                // Finishing removes this screen from the back stack, so the search results are not
                // kept.
                SairAra.this.finish();


            }

        });
        // A long press on a result opens its menu (delete the conversation, block), as in
        // TelrizaKonusmalar; posForEngel tells the menu which row it is for.
        lvForNoti.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                posForEngel = position;
                showPopupMenu(view);
                return true;
            }
        });




        ActionBar actionbar = getSupportActionBar();


        LayoutInflater inflator = this
                .getLayoutInflater();
        // The custom bar view is inflated with no parent; it is attached with these wrap-content
        // params at the end of onCreate.
        View v = inflator.inflate(R.layout.sair_ara_action_bar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);
        ImageView ims = v.findViewById(R.id.imageButton2YeniOk);
        ImageView ims2 = v.findViewById(R.id.imageButton);
        searchInput= v.findViewById(R.id.editTextArama);

        // Focusing the field and asking for the soft keyboard lets the user type at once.
        searchInput.requestFocus();

        searchInput.setText("");

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);

        // Only onTextChanged does work; the other two callbacks are empty.
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                final int sayi=searchInput.getText().toString().length();
                // arama en az uc harf ile baslar
                if(!searchInput.getText().equals("") && sayi >= 3) {

                    // Clearing before sending empties the list at once. For example, going from
                    // "abc" to "abcd" removes the "abc" rows while the new request is in flight.
                    if(!dataArrayKonusmalar.isEmpty()){
                        dataArrayKonusmalar.clear();
                        adapter.notifyDataSetChanged();

                    }

                    prog.setVisibility(View.VISIBLE);
                    isimAranacak = searchInput.getText().toString();
                    // sorgu is a final copy of the text captured by this request's listener, so
                    // later typing does not change it.
                    final String sorgu = isimAranacak;


                    // Each keystroke from the third character on sends its own request. Only a
                    // response for the text currently typed changes the list.
                    StringRequest requestnew = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/SairlerAlYeniG.php",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    // Example: typing "abc" then "abcd" sends two requests. If the
                                    // "abc" reply lands after the "d" was typed, sorgu "abc"
                                    // differs from "abcd" and the handler returns before touching
                                    // the list or the spinner.
                                    if (!sorgu.equals(searchInput.getText().toString())) {
                                        return;
                                    }
                                    gelenlerJson= response;
                                    if(gelenlerJson!=null){


                                        // A "NOMESSAGE" reply only hides the spinner, so the list
                                        // stays empty as cleared by the keystroke.
                                        if (gelenlerJson.equals("NOMESSAGE")) {
                                            prog.setVisibility(View.INVISIBLE);

                                        } else {


                                            // Two replies can both match the current text. Typing
                                            // "abcd" and deleting back to "abc" sends a second
                                            // "abc" request, and clearing here keeps the second
                                            // reply from adding to the first one's rows.
                                            if (!dataArrayKonusmalar.isEmpty()) {
                                                dataArrayKonusmalar.clear();
                                                adapter.notifyDataSetChanged();

                                            }
                                            prog.setVisibility(View.INVISIBLE);


                                            JSONObject obj = null;
                                            try {


                                                obj = new JSONObject(gelenlerJson);


                                                // getJSONArray throws when the key is absent, which
                                                // skips to the catch and leaves the list empty.
                                                gelenyorumlar = obj.getJSONArray(TAG_ANAKISIM);


                                                for(int i = 0; i < gelenyorumlar.length(); i++){


                                                    JSONObject c = gelenyorumlar.getJSONObject(i);


                                                    // Each getString throws if its key is missing; the
                                                    // loop then stops, and the rows added so far stay in
                                                    // the list.
                                                    isimGelen=c.getString(TAG_KISI_ISIM);
                                                    cumle=c.getString(TAG_KISI_C);
                                                    idgelen=c.getString(TAG_KISI_GELEN_ID);


                                                    tuy=c.getString(TAG_TUY);
                                                    ozeltuy=c.getString(TAG_KISI_OZEL_TUY);

                                                    // kendi hesabi listede gosterilmez
                                                    {

                                                        if(!idgelen.equals(kisiid)){
                                                            prepare_data_konusmalar = new SairAraData();
                                                            prepare_data_konusmalar.setIsim(isimGelen);
                                                            // The sentence is shown wrapped in double quotes.
                                                            prepare_data_konusmalar.setCumle("\"" + cumle + "\"");

                                                            prepare_data_konusmalar.setKisiid(idgelen);

                                                            // Any ozeltuy other than "0" wins over tuy. For
                                                            // example, ozeltuy "0" with tuy "x" gives "x", and
                                                            // ozeltuy "y" gives "y".
                                                            if(!ozeltuy.equals("0")){
                                                                prepare_data_konusmalar.setTuy(ozeltuy);

                                                            }else {
                                                                prepare_data_konusmalar.setTuy(tuy);
                                                            }



                                                            dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                            // The adapter is rebuilt and reattached after every
                                                            // added row, so the last one wraps the full list.
                                                            // Because the list is non-empty only after this line
                                                            // has run, the notify calls guarded by isEmpty
                                                            // always find an adapter.
                                                            adapter = new SairAraArrayAdapter(SairAra.this, dataArrayKonusmalar);
                                                            lvForNoti.setAdapter(adapter);

                                                        }


                                                    }



                                                }

                                                prog.setVisibility(View.INVISIBLE);



                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                            }


                                        }


                                    }


                                }


                            },
                            new Response.ErrorListener() {
                                // Errors are not checked against the current text, so a failed
                                // request for older text still hides the spinner and shows the
                                // toast.
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    prog.setVisibility(View.INVISIBLE);
                                    displayToast(getText(R.string.noi).toString());
                                }
                            }
                    ){
                        // The query is trimmed here but counted untrimmed above. For example, "ab
                        // " passes the three-character check and is sent as "ab".
                        protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("kisi_id_telriza", kisiid);
                            params.put("isim", isimAranacak.trim());
                            params.put("token",usertoken);


                            return params;
                        }
                    };
                    // The request goes to the app-wide queue held by MySingleton.
                    MySingleton.getmInstance(SairAra.this).addToRequestque(requestnew);




                    // The search-key listener is set from inside onTextChanged, so it exists only
                    // once the text has reached three characters. Each keystroke after that
                    // installs a new listener that replaces the previous one.
                    searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            boolean handled = false;
                            // Only the IME search action is handled; any other action returns
                            // false.
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {



                                // lastClickTime is static, so this 1000 ms window is shared with
                                // the 500 ms window in profilFotoGoster and with every instance of
                                // this activity. For example, a search at 10,000 ms blocks another
                                // search until 11,000 ms. Returning false while blocked leaves the
                                // key event unhandled.
                                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                                    return false;
                                }
                                lastClickTime = SystemClock.elapsedRealtime();



                                // The clear here always runs, and the adapter can still be null if
                                // no result row was ever added, hence the null check.
                                dataArrayKonusmalar.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                                isimAranacak=searchInput.getText().toString();
                                int deq=searchInput.getText().toString().length();
                                // A search key press with fewer than three characters still clears
                                // the list but sends nothing.
                                if(!searchInput.getText().equals("") && deq >= 3) {

                                    // This reply is not compared with the current text, and this
                                    // path never shows the spinner.
                                    StringRequest requestnew = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/SairlerAlYeniG.php",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {

                                                    gelenlerJson= response;
                                                    if(gelenlerJson!=null){


                                                        // As in the keystroke path, "NOMESSAGE" only hides
                                                        // the spinner and leaves the list empty.
                                                        if (gelenlerJson.equals("NOMESSAGE")) {
                                                            prog.setVisibility(View.INVISIBLE);

                                                        } else {

                                                            // Clears again so that rows from an earlier reply
                                                            // are not mixed with this one.
                                                            if (!dataArrayKonusmalar.isEmpty()) {
                                                                dataArrayKonusmalar.clear();
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            prog.setVisibility(View.INVISIBLE);


                                                            JSONObject obj = null;
                                                            try {


                                                                obj = new JSONObject(gelenlerJson);


                                                                gelenyorumlar = obj.getJSONArray(TAG_ANAKISIM);


                                                                for(int i = 0; i < gelenyorumlar.length(); i++){


                                                                    JSONObject c = gelenyorumlar.getJSONObject(i);


                                                                    isimGelen=c.getString(TAG_KISI_ISIM);
                                                                    cumle=c.getString(TAG_KISI_C);
                                                                    idgelen=c.getString(TAG_KISI_GELEN_ID);


                                                                    // This path does not read ozeltuy, so every row gets
                                                                    // tuy.
                                                                    tuy=c.getString(TAG_TUY);


                                                                    {

                                                                        if(!idgelen.equals(kisiid)){
                                                                            prepare_data_konusmalar = new SairAraData();
                                                                            prepare_data_konusmalar.setIsim(isimGelen);
                                                                            prepare_data_konusmalar.setCumle("\"" + cumle + "\"");

                                                                            prepare_data_konusmalar.setKisiid(idgelen);


                                                                            prepare_data_konusmalar.setTuy(tuy);


                                                                            dataArrayKonusmalar.add(prepare_data_konusmalar);

                                                                            // Same rebuild-per-row adapter pattern as the
                                                                            // keystroke path.
                                                                            adapter = new SairAraArrayAdapter(SairAra.this,dataArrayKonusmalar);
                                                                            lvForNoti.setAdapter(adapter);

                                                                        }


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
                                            }
                                    ){
                                        // Same three parameters as the keystroke request, with
                                        // isimAranacak read when Volley builds the body.
                                        protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("kisi_id_telriza", kisiid);
                                            params.put("isim", isimAranacak.trim());
                                            params.put("token",usertoken);


                                            return params;
                                        }
                                    };
                                    MySingleton.getmInstance(SairAra.this).addToRequestque(requestnew);



                                }

                                // The search action counts as handled even when nothing was sent,
                                // because the text was too short.
                                handled = true;
                            }
                            return handled;
                        }
                    });


                }else {


                    // Text under three characters empties the list.
                    if(!dataArrayKonusmalar.isEmpty()){
                        dataArrayKonusmalar.clear();
                        adapter.notifyDataSetChanged();

                    }
                    // A reply still in flight is for other text and is dropped, so it will not
                    // hide the spinner.
                    prog.setVisibility(View.INVISIBLE);


                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });




        // The action-bar button opens DiscoverNew and closes this screen.
        ims.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {



                Intent intent = new Intent();
                intent= new Intent(SairAra.this,DiscoverNew.class);
                startActivity(intent);


                SairAra.this.finish();

            }
        });


        // With only DISPLAY_SHOW_CUSTOM set, the bar shows just the inflated search view in place
        // of the title.
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionbar.setCustomView(v, params);
    }

    /**
     * Runs the default back handling first, then starts DiscoverNew and finishes, so back leads to
     * that screen.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();


        Intent intent = new Intent();
        intent = new Intent(SairAra.this, DiscoverNew.class);


        startActivity(intent);

        SairAra.this.finish();


    }





    /**
     * The parameter hides the mesaj field. The long toast is centred and built on the base
     * context.
     */
    private void displayToast(String mesaj){

        Context context = getBaseContext();

        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, mesaj, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /**
     * Posts karsi_taraf with the own id to the takipReddet endpoint and ignores both the reply and
     * any error.
     */
    private void kayitsil(final String karsiTaraf){


        final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/takipReddet.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        ){
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<>();



                params.put("karsi_taraf", karsiTaraf);
                params.put("kisi_id_telriza",kisiid);





                return params;
            }
        };


        // The retry policy has a 0 ms initial timeout, one retry and a backoff multiplier of 1.
        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MySingleton.getmInstance(this).addToRequestque(sr);



    }

    /**
     * Same shape as kayitsil, but posts the same two parameters to the takipKabul endpoint.
     */
    private void kabulet(final String karsiTaraf){


        final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/takipKabul.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        ){
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<>();



                params.put("karsi_taraf", karsiTaraf);
                params.put("kisi_id_telriza",kisiid);





                return params;
            }
        };


        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MySingleton.getmInstance(this).addToRequestque(sr);



    }





    /**
     * Stores the result in isConnected instead of returning it. A null active network counts as
     * not connected.
     */
    private void Connected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }




    /**
     * Menu items are matched by comparing their titles with the localized sil and engel strings.
     * Any other title falls through and returns false.
     */
    private void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(this,v,Gravity.RIGHT);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_konusma_listesi, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {



                if(menuItem.getTitle().toString().equals(getText(R.string.sil).toString())) {
                    Connected();
                    if(isConnected){
                        // The row's id is copied into silKarsi before queuing, and getParams reads
                        // that field when Volley builds the body.
                        silKarsi=dataArrayKonusmalar.get(posForEngel).getKisiid();
                        final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/konusmaSil.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {




                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }




                        ){
                            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                                Map<String, String> params = new HashMap<>();



                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", silKarsi);





                                return params;
                            }
                        };


                        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                        MySingleton.getmInstance(SairAra.this).addToRequestque(sr);


                        // The row is removed as soon as the request is queued, without waiting for
                        // a reply.
                        dataArrayKonusmalar.remove(posForEngel);
                        adapter.notifyDataSetChanged();

                    }else{


                        // When offline, only a toast shows, and the list is left unchanged.
                        displayToast(getText(R.string.noi).toString());


                    }


                    return true;
                }else
                if(menuItem.getTitle().toString().equals(getText(R.string.engel).toString())) {
                    Connected();
                    if(isConnected){
                        silKarsi=dataArrayKonusmalar.get(posForEngel).getKisiid();
                        final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/engelle.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {




                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }




                        ){
                            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                                Map<String, String> params = new HashMap<>();



                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", silKarsi);





                                return params;
                            }
                        };


                        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                        MySingleton.getmInstance(SairAra.this).addToRequestque(sr);


                        dataArrayKonusmalar.remove(posForEngel);
                        adapter.notifyDataSetChanged();

                    }else{


                        displayToast(getText(R.string.noi).toString());


                    }


                    return true;
                }




                return false;
            }
        });

        popup.show();
    }


    /**
     * Hides the keyboard, then opens a dialog with the person's photo and a button to their
     * profile. The keyboard is hidden even when the 500 ms throttle returns early, because
     * hideKeyboard runs before the check.
     */
    public void profilFotoGoster(final View v,final String kisi_id_foto,final String kisi_isim) {


        hideKeyboard(SairAra.this);


        // For example, a call at 10,000 ms blocks further calls until 10,500 ms and also restarts
        // the search-key window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


        LayoutInflater inflater = (LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View layout = inflater.inflate( R.layout.kisi_profil_alert,  null  );



        foto = layout.findViewById(R.id.imageView3);

        // The photo path is built from the id twice. centerCrop needs the 496×496 resize, and both
        // no-cache policies make Picasso load a fresh copy instead of a cached one.
        Picasso.with(this).load("https://www.app-host.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // The neutral button opens KisiProfilYeni for the id and name passed in, then finishes
        // this screen.
        alertDialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {

                SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor",Context.MODE_PRIVATE).edit();
                editor.putString("profilgecis", "konusmalar");
                editor.commit();

                Intent intent = new Intent(SairAra.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", kisi_id_foto);
                intent.putExtra("kisi_isim", kisi_isim);
                startActivity(intent);
                SairAra.this.finish();

            }

        });

        // The positive button has no action of its own; pressing it only closes the dialog.
        alertDialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
            }

        });





        // The inflated layout with the photo becomes the dialog body.
        alertDialogBuilder.setView(layout);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

    }

    /**
     * Static, so it can be called with any activity, not only this one.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);

        }
        // A flags value of 0 hides the keyboard unconditionally for that window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
