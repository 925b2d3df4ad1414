/*
 * Shows a list of books fetched from the backend and reacts to taps on it. onCreate applies the
 * saved night theme, reads the stored user id and token, and posts them to getBooks.php. The
 * response listener parses the telrizaBooks array into TelrizaBooksData rows and binds them
 * through TelrizaBooksAdapter. Row 0 opens FragmentSendAdminMain over the list. Any other row
 * posts a seen record to addBooksSeen.php, then opens that row's url in a market intent. Back and
 * up navigation both pop that fragment first, and otherwise return to MainActivity.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.telriza.telriza.telriza.fragments.FragmentSendAdminMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelrizaBooks extends AppCompatActivity {
    /**
     * Keys read from the getBooks.php JSON: the array sits under TAG_KONU_ANAKISIM, and each
     * element carries the other six keys, all read as strings.
     */
    private static final String TAG_KONU_ANAKISIM="telrizaBooks";
    private static final String TAG_BOOK_ID="id";
    private static final String TAG_USER_ID="user_id";
    private static final String TAG_ISIM = "user_name";
    private static final String TAG_USER_BOOK= "user_book";
    private static final String TAG_BOOK_URL= "url";
    private static final String TAG_SEEN_COUNT= "seen_count";
    private TextView konularrenkdegistir,tip,siirlergecis;
    ArrayList<TelrizaBooksData> dataArrayDiscover;
    private ProgressBar progressbarDiscover;
    private String gelenlerJsonDiscover = null;
    private JSONArray gelenkayitlarDiscover = null;
    private String nightMode,kisiid,usertoken,ingmi;
    private int[] colors;
    private int colorFromTheme, colorFromTheme2;
    private ListView lvFordiscover;
    TelrizaBooksData prepare_data_discover;
    private ProgressBar forreklam;
    private CardView cc1;
    /**
     * Scratch fields for the row being parsed, plus bookidsend, the id of the last tapped book,
     * which the seen request's getParams reads when Volley builds the request body.
     */
    private String bookid,user_id,seen_count,user_book,url,user_name,bookidsend;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    private AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView, because Android applies a
        // theme only to views inflated after setTheme. Any stored value other than "1" keeps the
        // default theme.
        SharedPreferences prefsnm = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = prefsnm.getString("nightmode", "0");
        if (nightMode.equals("1")){setTheme(R.style.AppThemeNight);}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.books_main);

        // Both prefs default to empty strings, so with nothing stored the requests still go out,
        // carrying empty user id and token values.
        SharedPreferences prefsu = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = prefsu.getString("usertoken", "");
        SharedPreferences prefs2 = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = prefs2.getString("poemiano", "");
        final Telriza application = (Telriza) getApplication();


        // ingmi is "tr" only when the localized ingmikontrol string reads tr; every other locale
        // gets "ing".
        if (getText(R.string.ingmikontrol).toString().equals("tr")){ingmi="tr";} else {ingmi="ing";}

         forreklam=findViewById(R.id.progressBar3);

        setTitle(getText(R.string.books).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lvFordiscover = findViewById(R.id.listViewDiscover);
        lvFordiscover.setClickable(true);
        dataArrayDiscover = new ArrayList<>();

        progressbarDiscover = findViewById(R.id.progressbarDiscover);


        lvFordiscover.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {



                // Positions match dataArrayDiscover indexes, so the first item the server returns
                // fills the row that this handler treats as the send-to-admin entry.
                if (i==0){

                    // The first row opens the send-to-admin fragment
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.mFrameLayoutBook, new FragmentSendAdminMain(), "SENDADMIN");
                    transaction.addToBackStack("admin_send_fragment");
                    transaction.commit();
                    // Runs the commit at once instead of on a later main-loop pass, so the
                    // fragment is attached before this handler returns.
                    getSupportFragmentManager().executePendingTransactions();


                } else {

                    // Kept in a field because the anonymous request below reads it in getParams,
                    // which Volley calls later when it sends the request.
                    bookidsend = dataArrayDiscover.get(i).getId();
                    // Both listeners are empty, so a failed seen update is silent and never stops
                    // the book from opening.
                    StringRequest postRequestl = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/addBooksSeen.php",
                            new com.android.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                }
                            },
                            new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }
                    ) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("kisi_id", kisiid);
                            params.put("book_id", bookidsend);
                            params.put("token",usertoken);
                            return params;
                        }
                    };
                    MySingleton.getmInstance(TelrizaBooks.this).addToRequestque(postRequestl);

                    Intent goURL = new Intent(Intent.ACTION_VIEW);
                    goURL.setData(Uri.parse("market://details?id=" + dataArrayDiscover.get(i).getUser_book_url()));
                    startActivity(goURL);

                }

            }});


        StringRequest postRequestDiscover = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/getBooks.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonDiscover = response;
                        if (gelenlerJsonDiscover == null) {
                            progressbarDiscover.setVisibility(View.INVISIBLE);
                        } else {
                            progressbarDiscover.setVisibility(View.INVISIBLE);

                            try {
                                // The body must be an object whose telrizaBooks array holds one
                                // object per book. getString throws JSONException when any of the
                                // six keys is missing, which ends the loop and leaves the rows
                                // parsed so far in the list.
                                JSONObject jsonObj = new JSONObject(gelenlerJsonDiscover);

                                gelenkayitlarDiscover = jsonObj.getJSONArray(TAG_KONU_ANAKISIM);

                                for (int i = 0; i < gelenkayitlarDiscover.length(); i++) {

                                    JSONObject c = gelenkayitlarDiscover.getJSONObject(i);

                                    bookid = c.getString(TAG_BOOK_ID);
                                    user_id = c.getString(TAG_USER_ID);
                                    user_name = c.getString(TAG_ISIM);
                                    user_book = c.getString(TAG_USER_BOOK);
                                    url = c.getString(TAG_BOOK_URL);
                                    seen_count = c.getString(TAG_SEEN_COUNT);


                                    prepare_data_discover = new TelrizaBooksData();
                                    prepare_data_discover.setId(bookid);
                                    prepare_data_discover.setUser_id(user_id);
                                    prepare_data_discover.setUser_name(user_name);
                                    prepare_data_discover.setUser_book_name(user_book);
                                    prepare_data_discover.setUser_book_url(url);
                                    prepare_data_discover.setSeen_count(seen_count);

                                    // The adapter is rebuilt after each appended row, so the list
                                    // shows every row parsed up to that point, even if a later
                                    // entry fails to parse.
                                    dataArrayDiscover.add(prepare_data_discover);

                                    lvFordiscover.setAdapter(new TelrizaBooksAdapter(
                                            TelrizaBooks.this,
                                            dataArrayDiscover
                                    ));


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server failures only hide the spinner and show the noi
                        // message; the list stays empty.
                        progressbarDiscover.setVisibility(View.INVISIBLE);
                        Toast.makeText(TelrizaBooks.this, getText(R.string.noi).toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The list request sends the user id under kisi_id_telriza, a different key from
                // the kisi_id used by the seen request.
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(TelrizaBooks.this).addToRequestque(postRequestDiscover);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {


            // If a fragment such as the send-to-admin one is on the back stack, it is popped
            // first. With an empty stack the activity finishes and MainActivity is started.
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackCount > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
                startActivity(new Intent(TelrizaBooks.this, MainActivity.class));
                finish();
            }



        return true;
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
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // With the back stack empty, this activity closes and a new MainActivity is started in its
        // place.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    }
