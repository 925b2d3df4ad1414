package com.telriza.telriza.telriza;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
 * One-to-one messages with the member in "kisi_id" (name "isim", online state "cevrimici" and
 * last-seen "songorulme" as the conversation list and the profile give them; "konu_tip" only
 * travels back to the profile). TelrizaKonusmalar and KisiProfilYeni start it after writing
 * "nereden" under sharedNeredenGeldik, and the push service starts it from a chat notification.
 * Back returns to the profile for "kisiprofilinden" and to the conversation list otherwise.
 */
public class ChatScreen extends SohbetEkraniTemel {

    private static final String TAG_ANAKISIM = "telrizaMesajlar";
    private static final String TAG_MESAJ_ID = "mesajid";
    private static final String TAG_KISI_GELEN_ID = "kisi_id_gelen";
    private static final String TAG_KISI_ISIM = "isim";
    private static final String TAG_MESAJ = "mesaj";
    private static final String TAG_KISI_SAAT = "saat";

    /**
     * Markers the server stores as the text of a photo or a voice message; TelrizaKonusmalar
     * shows the same captions for them.
     */
    private static final String FOTO_MESAJI = "912nyr872hr";
    private static final String SES_MESAJI = "922ses33";

    /**
     * MyFirebaseMessagingService reads both on every chat message ("7") and calls equals on
     * them, so they are never null. "1" while this screen is resumed; kimleKonusuyorum is then
     * the other member's id, and a message from that member is left in the service's static
     * fields for gelenMesajlariAl instead of being notified.
     */
    public static String ekranAcikMi = "0";
    public static String kimleKonusuyorum = "0";

    private String karsiKisiId, karsiIsim, konuTip;

    ArrayList<OneCommentForChat> dataArrayMesajlar;
    OneCommentForChat prepare_data_mesaj;
    private ChatArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        karsiKisiId = intent.getStringExtra("kisi_id");
        karsiIsim = intent.getStringExtra("isim");
        konuTip = intent.getStringExtra("konu_tip");
        String cevrimici = intent.getStringExtra("cevrimici");
        String songorulme = intent.getStringExtra("songorulme");

        baslik.setText(karsiIsim);

        // As in the conversation list, "0" means offline and any other value online. The profile
        // may pass null before its own reply has come; that reads as offline. A last-seen of "0"
        // (the notification sends it) shows nothing.
        if (cevrimici != null && !cevrimici.equals("0")) {
            durum.setText(getText(R.string.cevrimic).toString());
        } else if (songorulme != null && !songorulme.equals("0") && !songorulme.equals("")) {
            durum.setText(getString(R.string.chatscreen_songorulme, songorulme));
        } else {
            durum.setText("");
        }

        dataArrayMesajlar = new ArrayList<OneCommentForChat>();
        adapter = new ChatArrayAdapter(this, dataArrayMesajlar);
        lv.setAdapter(adapter);

        mesajlariAl();
    }

    /**
     * A chat notification is started with SINGLE_TOP, so a tap while this screen is on top with
     * another member arrives here; the screen starts again for the member in the new Intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        kimleKonusuyorum = karsiKisiId;
        ekranAcikMi = "1";
    }

    @Override
    protected void onPause() {
        ekranAcikMi = "0";
        super.onPause();
    }

    /**
     * The whole conversation, oldest first. The server also marks the other member's messages
     * as read, which clears the count in the conversation list.
     */
    private void mesajlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/mesajlariAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pgg.setVisibility(View.GONE);
                        // "NOMESSAGE" is the plain reply for a conversation with no messages yet.
                        if (response.equals("NOMESSAGE")) {
                            return;
                        }
                        try {
                            JSONArray gelenMesajlar = new JSONObject(response).getJSONArray(TAG_ANAKISIM);
                            for (int i = 0; i < gelenMesajlar.length(); i++) {
                                JSONObject c = gelenMesajlar.getJSONObject(i);
                                mesajEkle(c.getString(TAG_KISI_ISIM), mesajMetni(c.getString(TAG_MESAJ)), c.getString(TAG_KISI_SAAT), c.getString(TAG_KISI_GELEN_ID), c.getString(TAG_MESAJ_ID));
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
                params.put("kisi_id_telriza", kisiid);
                params.put("karsi_taraf", karsiKisiId);
                params.put("token", usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(ChatScreen.this).addToRequestque(stringRequest);
    }

    /**
     * The message is echoed locally at once, as in SohbetChatScreen; the send response is
     * ignored. isim goes along for the notification the other member gets.
     */
    @Override
    protected void gonder(final String mesaj, final String saat) {
        mesajEkle(kisiisim, mesaj, saat, kisiid, "");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/mesajGonderG.php",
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("karsi_taraf", karsiKisiId);
                params.put("mesaj", mesaj);
                params.put("saat", saat);
                params.put("isim", kisiisim);
                params.put("token", usertoken);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(ChatScreen.this).addToRequestque(stringRequest);
    }

    /**
     * The service fills its fields only for a message from the member this screen is open with,
     * so the sender is karsiKisiId. Each flag is reset before its row is added, or the same
     * message would be added again on the next tick.
     */
    @Override
    protected void gelenMesajlariAl() {
        if (MyFirebaseMessagingService.mesajVarMi.equals("1")) {
            MyFirebaseMessagingService.mesajVarMi = "0";
            mesajEkle(MyFirebaseMessagingService.isimForGelen, MyFirebaseMessagingService.mesaj, MyFirebaseMessagingService.saat, karsiKisiId, MyFirebaseMessagingService.mesajid);
        }
        if (MyFirebaseMessagingService.fotovarmi.equals("1")) {
            MyFirebaseMessagingService.fotovarmi = "0";
            mesajEkle(MyFirebaseMessagingService.isimForGelen, getText(R.string.fotobaslik).toString(), MyFirebaseMessagingService.saat, karsiKisiId, MyFirebaseMessagingService.mesajid);
        }
        if (MyFirebaseMessagingService.sesvarmi.equals("1")) {
            MyFirebaseMessagingService.sesvarmi = "0";
            mesajEkle(MyFirebaseMessagingService.isimForGelen, getText(R.string.seslimesaj).toString(), MyFirebaseMessagingService.saat, karsiKisiId, MyFirebaseMessagingService.mesajid);
        }
    }

    private void mesajEkle(String isim, String mesaj, String saat, String gonderenId, String mesajid) {
        prepare_data_mesaj = new OneCommentForChat();
        prepare_data_mesaj.setIsim(isim);
        prepare_data_mesaj.setComment(mesaj);
        prepare_data_mesaj.setSaat(saat);
        prepare_data_mesaj.setKisiid(gonderenId);
        prepare_data_mesaj.setYorumid(mesajid);
        dataArrayMesajlar.add(prepare_data_mesaj);
        adapter.notifyDataSetChanged();
        scrollMyListViewToBottom();
    }

    private String mesajMetni(String mesaj) {
        if (mesaj.equals(FOTO_MESAJI)) {
            return getText(R.string.fotobaslik).toString();
        } else if (mesaj.equals(SES_MESAJI)) {
            return getText(R.string.seslimesaj).toString();
        }
        return mesaj;
    }

    /**
     * ChatArrayAdapter turns taps on a row's photo and text into item clicks: the other member's
     * photo opens the profile, the text is copied.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view.getId() == R.id.imageView12) {
            if (!dataArrayMesajlar.get(position).getKisiid().equals(kisiid)) {
                // KisiProfilYeni returns to the conversation list for "konusmalar".
                SharedPreferences prefProfilGecis = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                SharedPreferences.Editor editX = prefProfilGecis.edit();
                editX.putString("profilgecis", "konusmalar");
                editX.commit();

                Intent k = new Intent(ChatScreen.this, KisiProfilYeni.class);
                k.putExtra("kisi_id", karsiKisiId);
                k.putExtra("kisi_isim", karsiIsim);
                startActivity(k);
                finish();
            }
        } else if (view.getId() == R.id.textView87) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", dataArrayMesajlar.get(position).getComment());
            clipboard.setPrimaryClip(clip);
            displayToast(getText(R.string.mkop).toString());
        }
    }

    /**
     * super is not called: the screen named by "nereden" is started and this one finishes.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences prefNereden = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
        String nereden = prefNereden.getString("nereden", "");

        if (nereden.equals("kisiprofilinden")) {
            Intent intent = new Intent(ChatScreen.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id", karsiKisiId);
            intent.putExtra("kisi_isim", karsiIsim);
            intent.putExtra("konutip", konuTip);
            startActivity(intent);
        } else {
            Intent intent = new Intent(ChatScreen.this, TelrizaKonusmalar.class);
            startActivity(intent);
        }
        finish();
    }
}
