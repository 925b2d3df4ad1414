package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.apradanas.prismoji.PrismojiEditText;
import com.apradanas.prismoji.PrismojiManager;
import com.apradanas.prismoji.PrismojiPopup;
import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;
import com.apradanas.prismoji.one.PrismojiOneProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * What ChatScreen (one-to-one messages) and GenelSohbet (the general chat) share, done as
 * SohbetChatScreen does it for a room: the chat layout with or without the banner, the action bar
 * with a title, a status line and a back icon, the emoji panel, the send button with its checks,
 * and a 500 ms look at the messages MyFirebaseMessagingService has left for the open screen. The
 * subclasses load, send and show the messages.
 */
public abstract class SohbetEkraniTemel extends AppCompatActivity implements AdapterView.OnItemClickListener {

    protected ListView lv;
    protected ProgressBar pgg;
    protected PrismojiEditText inputText;
    /**
     * Title and status line of the action bar (heyokulismi and heybolumismi of action_yorum).
     */
    protected TextView baslik, durum;

    protected String kisiid, kisiisim, usertoken, currentDil, nightMode, reklamkontrol;
    protected boolean isConnected;

    private AdView adView1;
    private ProgressBar forreklam;
    private ImageView smile;
    private PrismojiPopup emojiPopup;
    private String smile_check = "0";
    private String[] KUFURLER;
    private Handler mesajlar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView for night colours to
        // reach the inflated views.
        SharedPreferences preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = preferences.getString("nightmode", "0");

        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        // Installed before setContentView inflates the PrismojiEditText in the layout.
        PrismojiManager.install(new PrismojiOneProvider());

        SharedPreferences reklamsiz = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = reklamsiz.getString("reklam", "");

        // The same two layouts as SohbetChatScreen: "1" under "reklam" selects the one without
        // the banner, and adView1 then stays null.
        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.yorum_chat_ekrani_reklamsiz_y);
        } else {
            setContentView(R.layout.yorum_chat_ekrani_y);

            forreklam = findViewById(R.id.forb);
            adView1 = findViewById(R.id.adView);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    forreklam.setVisibility(View.INVISIBLE);
                }
            });
            adView1.loadAd(new AdRequest.Builder().build());
        }

        SharedPreferences profilgecis = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = profilgecis.getString("isim", "");

        SharedPreferences profilgecis2 = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = profilgecis2.getString("poemiano", "");

        SharedPreferences sharedtoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = sharedtoken.getString("usertoken", "");

        currentDil = getText(R.string.dil).toString();

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        View viewActionBar = getLayoutInflater().inflate(R.layout.action_yorum, null);
        baslik = viewActionBar.findViewById(R.id.heyokulismi);
        durum = viewActionBar.findViewById(R.id.heybolumismi);

        // The back icon of the header does what the back key does in the subclass.
        ImageView geri = viewActionBar.findViewById(R.id.imageButton2);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.NO_GRAVITY));

        pgg = findViewById(R.id.progressbar);

        lv = findViewById(R.id.listView1);
        lv.setClickable(true);
        lv.setOnItemClickListener(this);

        inputText = findViewById(R.id.mEmojiEditText);

        smile = findViewById(R.id.smile_panel_imagebutton);

        // The emoji popup is tied to the root view and the input field. Closing the keyboard also
        // dismisses the popup and resets the icon, so the next tap opens it again.
        emojiPopup = PrismojiPopup.Builder.fromRootView(findViewById(R.id.root_view)).setOnSoftKeyboardCloseListener(new OnSoftKeyboardCloseListener() {
            @Override
            public void onKeyboardClose() {
                emojiPopup.dismiss();
                smile.setImageResource(R.drawable.smileden);
                smile_check = "0";
            }
        }).into(inputText).build();

        smile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // smile_check follows the icon: "1" means the emoji popup is open and the keyboard
                // icon is shown.
                if (smile_check.equals("0")) {
                    smile.setImageResource(R.drawable.ic_action_keyboard);
                    smile_check = "1";
                } else {
                    smile.setImageResource(R.drawable.smileden);
                    smile_check = "0";
                }
                emojiPopup.toggle();
            }
        });

        ImageView imgb = findViewById(R.id.buttonSend);
        imgb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Connected();
                if (!isConnected) {
                    displayToast(getText(R.string.noi).toString());
                    return;
                }

                String message = inputText.getText().toString().trim();
                // An empty or whitespace-only message sends nothing and shows nothing.
                if (message.length() == 0) {
                    return;
                }

                // The masked text is what the user sees and also what the server receives.
                message = WordFilter(message);

                inputText.setText("");
                inputText.requestFocus();

                gonder(message, getCurrentTimeYeni());
            }
        });
    }

    /**
     * Shows the message at once and sends it. saat is the local "dd-MM HH:mm" time.
     */
    protected abstract void gonder(String mesaj, String saat);

    /**
     * Called every 500 ms while the screen is resumed, to take the message the push service has
     * stored in its static fields for this screen, if any.
     */
    protected abstract void gelenMesajlariAl();

    @Override
    protected void onResume() {
        super.onResume();

        mesajlar = new Handler();
        mesajlar.postDelayed(new Runnable() {
            @Override
            public void run() {
                gelenMesajlariAl();
                // Reschedules itself until onPause removes all callbacks.
                mesajlar.postDelayed(this, 500);
            }
        }, 500);

        if (adView1 != null) {
            adView1.resume();
        }
    }

    @Override
    protected void onPause() {
        mesajlar.removeCallbacksAndMessages(null);

        if (adView1 != null) {
            adView1.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView1 != null) {
            adView1.destroy();
        }
        super.onDestroy();
    }

    /**
     * The selection is posted so it runs after the list has laid out newly added rows.
     */
    protected void scrollMyListViewToBottom() {
        lv.post(new Runnable() {
            @Override
            public void run() {
                lv.setSelection(lv.getCount() - 1);
            }
        });
    }

    protected void displayToast(String message) {
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The result goes into isConnected. A network that is still connecting counts as connected.
     */
    protected void Connected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Two-digit day, then month, then 24-hour time: day 5 of month 3 at 14:07 gives "05-03 14:07",
     * as SohbetChatScreen and the conversation list write it.
     */
    public String getCurrentTimeYeni() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        return new SimpleDateFormat("dd-MM HH:mm").format(cal.getTime());
    }

    /**
     * Masks every listed word case-insensitively, one '*' per character, so the message length is
     * unchanged. With "abc" in the list, "xAbcx" becomes "x***x".
     */
    public String WordFilter(String msg) {
        StringBuilder newMsg = new StringBuilder(msg);
        for (int i = 0; i < msg.length(); i++) {
            for (String word : KUFURLER) {
                if (word.length() > 0 && i + word.length() <= msg.length()
                        && msg.substring(i, i + word.length()).equalsIgnoreCase(word)) {
                    for (int k = i; k < i + word.length(); k++) {
                        newMsg.setCharAt(k, '*');
                    }
                }
            }
        }
        return newMsg.toString();
    }
}
