package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telriza.telriza.telriza.fcm.MyFirebaseMessagingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The general chat every member can write in: the chat tab of MainActivity and DiscoverNew. It
 * works as SohbetChatScreen does for a room, with GeneralChatArrayAdapter rows: "@name " at the
 * start of a message (set by a row's reply link) tags that member. The action bar item opens the
 * room list (SohbetOdalari, whose back returns here); back returns to MainActivity.
 */
public class GenelSohbet extends SohbetEkraniTemel {

    private static final String TAG_ANAKISIM_YORUM = "genelSohbetMesajlar";
    private static final String TAG_KISI_ISIM_YORUM = "isim";
    private static final String TAG_KISI_YORUM = "msg";
    private static final String TAG_KISI_SAAT = "saat";
    private static final String TAG_KISI_GELEN_ID = "idgelen";

    private static final int MENU_SOHBET_ODALARI = 1;

    /**
     * GeneralChatArrayAdapter compares it with "1" on a voice row's play tap, to drop a tap on a
     * recording that is already playing. Only text messages are written and pushed here, so it
     * stays "0".
     */
    public static String ikikeredinleme = "0";

    /**
     * MyFirebaseMessagingService posts a mention notification ("35") only while this is "0". "1"
     * while this screen is resumed.
     */
    public static String ekranAcikMiGenel = "0";

    /**
     * Id of the member whose reply link was tapped last; sent with a message that starts with
     * "@". Empty when no one is tagged.
     */
    private String getLabelKisiid = "";

    ArrayList<OneCommentForGeneralChat> dataArrayYorum;
    OneCommentForGeneralChat prepare_data_yorum;
    private GeneralChatArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baslik.setText(getText(R.string.genelsohbet_baslik).toString());
        durum.setText("");

        dataArrayYorum = new ArrayList<OneCommentForGeneralChat>();
        adapter = new GeneralChatArrayAdapter(this, dataArrayYorum);
        lv.setAdapter(adapter);

        mesajlariAl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SOHBET_ODALARI, Menu.NONE, getText(R.string.sohbetodalari))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SOHBET_ODALARI) {
            startActivity(new Intent(GenelSohbet.this, SohbetOdalari.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ekranAcikMiGenel = "1";
    }

    @Override
    protected void onPause() {
        ekranAcikMiGenel = "0";
        super.onPause();
    }

    /**
     * The latest messages, oldest first.
     */
    private void mesajlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/getGenelSohbetMesajlarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pgg.setVisibility(View.GONE);
                        if (response.equals("NOMESSAGE")) {
                            return;
                        }
                        try {
                            JSONArray gelenyorumlar = new JSONObject(response).getJSONArray(TAG_ANAKISIM_YORUM);
                            for (int i = 0; i < gelenyorumlar.length(); i++) {
                                JSONObject c = gelenyorumlar.getJSONObject(i);
                                mesajEkle(c.getString(TAG_KISI_ISIM_YORUM), c.getString(TAG_KISI_YORUM), c.getString(TAG_KISI_SAAT), c.getString(TAG_KISI_GELEN_ID));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pgg.setVisibility(View.GONE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", usertoken);
                params.put("kisi_id", kisiid);
                params.put("dil", currentDil);
                return params;
            }
        };

        MySingleton.getmInstance(GenelSohbet.this).addToRequestque(stringRequest);
    }

    /**
     * The keys of SohbetChatScreen's send, without the room. A message starting with "@" carries
     * the tagged member's id, who then gets the mention notification; otherwise it is "".
     */
    @Override
    protected void gonder(final String mesaj, final String saat) {
        mesajEkle(kisiisim, mesaj, saat, kisiid);
        final OneCommentForGeneralChat eklenenMesaj = prepare_data_yorum;

        final String etiketlenmis = mesaj.startsWith("@") ? getLabelKisiid : "";
        getLabelKisiid = "";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/sendGenelSohbetMsgG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The row is taken back and the text returned to the input to be sent again.
                        dataArrayYorum.remove(eklenenMesaj);
                        adapter.notifyDataSetChanged();
                        if (inputText.getText().length() == 0) {
                            getLabelKisiid = etiketlenmis;
                            inputText.setText(mesaj);
                            inputText.setSelection(inputText.getText().length());
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id", kisiid);
                params.put("msg", mesaj);
                params.put("dil", currentDil);
                params.put("saat", saat);
                params.put("isimForAlanlar", kisiisim);
                params.put("etiketlenmis_kisiid", etiketlenmis);
                params.put("token", usertoken);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(GenelSohbet.this).addToRequestque(stringRequest);
    }

    /**
     * The one-slot mailbox of the push service's "33" messages, read as SohbetChatScreen reads
     * it. A message from this user stays unread there.
     */
    @Override
    protected void gelenMesajlariAl() {
        if (MyFirebaseMessagingService.mesajVarMigenels.equals("1")) {
            String gelen_kisi_id = MyFirebaseMessagingService.kisiidgenels;
            if (!gelen_kisi_id.equals(kisiid)) {
                MyFirebaseMessagingService.mesajVarMigenels = "0";
                mesajEkle(MyFirebaseMessagingService.isimForGelen, MyFirebaseMessagingService.mesaj, MyFirebaseMessagingService.saat, gelen_kisi_id);
            }
        }
    }

    private void mesajEkle(String isim, String mesaj, String saat, String gonderenId) {
        prepare_data_yorum = new OneCommentForGeneralChat();
        prepare_data_yorum.setIsim(isim);
        prepare_data_yorum.setComment(mesaj);
        prepare_data_yorum.setSaat(saat);
        prepare_data_yorum.setKisiid(gonderenId);
        // Text rows; "1" (photo) and "3" (voice) pick the adapter's other layouts.
        prepare_data_yorum.setFotomu("0");
        dataArrayYorum.add(prepare_data_yorum);
        adapter.notifyDataSetChanged();
        scrollMyListViewToBottom();
    }

    /**
     * GeneralChatArrayAdapter turns taps on a row's photo and reply link into item clicks: the
     * photo opens that member's profile, the reply link starts the message with "@name ".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view.getId() == R.id.imageView12) {
            if (!dataArrayYorum.get(position).getKisiid().equals(kisiid)) {
                // KisiProfilYeni returns to MainActivity for "main".
                SharedPreferences gelenisim = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                SharedPreferences.Editor editor = gelenisim.edit();
                editor.putString("profilgecis", "main");
                editor.commit();

                Intent intent = new Intent(GenelSohbet.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", dataArrayYorum.get(position).getKisiid());
                intent.putExtra("kisi_isim", dataArrayYorum.get(position).getIsim());
                startActivity(intent);
                finish();
            }
        } else if (view.getId() == R.id.textView87) {
            // The reply prefix is coloured as in SohbetChatScreen and the cursor is moved after it.
            Spannable WordtoSpan = new SpannableString("@" + dataArrayYorum.get(position).getIsim() + " ");
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0, WordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getLabelKisiid = dataArrayYorum.get(position).getKisiid();

            inputText.setText(WordtoSpan);
            inputText.setSelection(inputText.getText().length());
        }
    }

    /**
     * super is not called: MainActivity is started and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(GenelSohbet.this, MainActivity.class));
        finish();
    }
}
