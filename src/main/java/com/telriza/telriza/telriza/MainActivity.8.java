/*
 * Runs the main feed screen. Every tap inside a feed row arrives in onItemClick, which branches on
 * the tapped child view's id. Depending on the case it opens another screen, shows a dialog, posts
 * to the server through the shared Volley queue, or replaces the row in dataArray and calls
 * adapter.notifyDataSetChanged so the list redraws. String flags kept in fields track the screen's
 * modes: a video marked playing (preventDublicateVideoPlay, posForVideoStop), a voice recording
 * that is active (ikikeredinleme), and a full-screen fragment over the feed (siirOkuyaGecildiMi,
 * stop). Adding a fragment hides the action bar and menu items; onBackPressed or the story poller
 * restores them and pops the back stack.
 */
package com.telriza.telriza.telriza;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.telriza.telriza.telriza.fragments.FotoFragmentMain;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentMain;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * Pull-to-refresh container of the feed. It is disabled when the reading fragment is added
     * over the feed, so a pull gesture on that fragment cannot reach it.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * String flag. menuItemP is shown or hidden only while this is "0" and reklamkontrol is also
     * "0"; with any other value the item is never touched here.
     */
    private String eskiTelMi="0";

    /**
     * Rows the adapter draws. Every case of onItemClick indexes it with the tapped position. State
     * changes replace a whole row with dataArray.set instead of calling setters on the existing
     * object.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Static, so every instance of this activity shares one adapter. notifyDataSetChanged is
     * called on it after each dataArray change so the ListView redraws the visible rows.
     */
    private static KayitlarYForAdapter adapter;
    /**
     * Scratch row reused by every branch of onItemClick. It is filled from the current row and
     * stored back into dataArray, so after each set the field and the list point to the same
     * object until the next branch assigns a new one.
     */
    KayitlarDataY prepare_data;

    /**
     * Path of the downloaded voice recording. The stop branches delete the file at this path when
     * it exists. It is static, so all instances of the activity see one value.
     */
    private static String mFileName;
    /**
     * korumaicinTelriza is sent as the display name in the follow request and is compared with
     * three fixed values to choose the three-dot popup. isGuest equal to "1" blocks most actions
     * with a sign-in toast. kisiid is the current user's id, compared with each row's owner id.
     */
    private String korumaicinTelriza,isGuest,kisiisim,kisiid;

    /**
     * Read after a repost succeeds: when true, playback is stopped and ikikeredinleme is reset
     * before the feed is loaded again.
     */
    private boolean isplaying=false;

    /**
     * Fetched again on every super-like ad tap. This activity is set as its listener, so ad and
     * reward events come back through the RewardedVideoAdListener methods of this class.
     */
    private RewardedVideoAd mRewardedVideoAd;

    private DrawerLayout drawerLayout;
    /**
     * Its drawer indicator is switched off while a full-screen fragment covers the feed and
     * switched back on when the fragment is popped.
     */
    public ActionBarDrawerToggle toggle;

    /**
     * Scratch colours resolved from theme attributes. colorFromTheme is overwritten with whatever
     * the current branch needs: the status bar colour or the night dialog background.
     * colorFromTheme2 holds the action bar colour used when a fragment closes.
     */
    private int colorFromTheme,colorFromTheme2;

    /**
     * usertoken goes into the body of every POST sent here. preventDublicateVideoPlay is "1" while
     * a row's video is marked playing. It blocks a second video and every voice recording tap
     * until one of the stop paths resets it to "0".
     */
    private String usertoken,preventDublicateVideoPlay="0";

    /**
     * Public flag. It is set to "1" when the reading fragment is added and back to "0" when
     * onBackPressed pops a fragment.
     */
    public String siirOkuyaGecildiMi="0";
    /**
     * When "0", the action bar shows no title and menuItemP may be shown. Any other value shows a
     * fixed title instead. It is also passed to both full-screen fragments under the key "reklam".
     */
    private String reklamkontrol;
    /**
     * Public static. It is "1" from the moment a recording starts loading until it is stopped.
     * While it is "1", a start tap on any row is ignored, but a stop tap still passes.
     */
    public static String ikikeredinleme="0";

    /**
     * Both are set back to 0 after a successful repost, just before the feed is emptied and loaded
     * again.
     */
    private int oldFirstVisibleItem=0,oldLastVisibleItem=0;

    /**
     * Heart view animated by the double-tap likes: R.anim.kalpgibi when a like is added,
     * R.anim.top_bottom when one is removed. animFadein keeps the animation that was loaded last.
     */
    private ImageView kalp;
    private Animation animFadein;

    //video
    boolean stop = false;
    /**
     * Handler created on the main thread when a story is opened. It carries the polling Runnable,
     * so the UI changes inside run() happen on the main thread.
     */
    private Handler mesajlar;
    /**
     * Index of the row whose video is marked playing, or 500 when none is. The play case sets it
     * and the stop case resets it. The cases that open a fragment or a story first mark that row
     * "durdur" and reset this to 500.
     */
    private int posForVideoStop=500;

    /**
     * Set to "1" by the first star tap that passes its checks. The star case refuses to run again
     * while it is "1", and nothing in onItemClick resets it.
     */
    private String starCheck="0";

    /**
     * Hidden together when a full-screen fragment is added and shown again when it is popped.
     * menuItemP follows the eskiTelMi and reklamkontrol condition, and menuItemKalemEskiTel is
     * changed only below SDK 20.
     */
    public MenuItem menuItemS,menuItemN,menuItemM,menuItemP,menuItemKalemEskiTel;

    /**
     * Id of the poem being reported. It is read from the row at posForPaylas when the report
     * button is pressed and sent as karsi_taraf.
     */
    private String sikayetKarsi;

    //gece modu
    private String nightMode;

    /**
     * Row index of the last start or stop tap on a voice recording.
     */
    private int tiklananDinlePos;

    /**
     * Read right after each Connected() call, so that call must leave it current. When false, the
     * no-connection toast is shown and no request is sent.
     */
    private boolean isConnected;

    /**
     * Progress dialog reused across requests. Each new dialog replaces the reference, so a dismiss
     * in a callback closes only the most recently created one.
     */
    private MaterialDialog mdPick;

    /**
     * Row data kept before calling the like, favourite and star senders, which take no arguments:
     * the poem id and the poem owner's id. yeniSayi holds the count string computed by the last
     * like, star or listen change.
     */
    private String sendBegeniHangiKayit,yeniSayi,karsitarafidfortoplambegeniartir;

    /**
     * Assigned from the newest likers, super-likers or reposters dialog before its loader is
     * called. A later dialog overwrites it, so the loader works with the list of whichever dialog
     * opened last.
     */
    private ListView lvForBegeni;

    private ProgressBar prog;

    /**
     * Poem id for the same list dialogs. It is overwritten each time one of them opens, just
     * before begenenlerAl, superLikesAl or repoemlerAl is called.
     */
    private String send_kayitid_for_begenenler_al;

    /**
     * scrollCheck is set to "1" right after KayitlariAl() is called following a repost.
     */
    private String siir,baslik,scrollCheck="0";

    /**
     * posForBegeni is set to the tapped index before any like, favourite, star or super-like work.
     * Several copy blocks read from it, which is the same row as position there. posForPaylas
     * keeps the index for the three-dot menu, whose report button runs after onItemClick has
     * returned.
     */
    private int posForBegeni,posForPaylas;

    /**
     * Closes the top full-screen fragment when one is on the back stack, undoing what adding it
     * changed: drawer indicator, menu items, action bar and status bar. Otherwise it closes the
     * activity. Both paths first clear pauseProgressForHandler and set stop to true, so a running
     * story poller stops re-posting itself.
     */
    @Override
    public void onBackPressed() {

        FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
        stop = true;

        // Only one entry is popped per press, so with two fragments stacked, two presses are
        // needed to get back to the feed.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

                siirOkuyaGecildiMi="0";
                // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears any system UI flags a fragment
                // left on the decor view, such as fullscreen or hidden navigation.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                toggle.setDrawerIndicatorEnabled(true);
                menuItemM.setVisible(true);
                menuItemS.setVisible(true);
                menuItemN.setVisible(true);

                // Same condition as when menuItemP was hidden, so the item returns to the state it
                // had before the fragment opened.
                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                    menuItemP.setVisible(true);
                }

                // Below SDK 20 this item was hidden along with the others, so it is shown again
                // under the same version check.
                if (Build.VERSION.SDK_INT < 20) {
                    menuItemKalemEskiTel.setVisible(true);
                }

                // The status bar gets afterPoemReadPrimaryDark and the action bar gets
                // afterPoemReadPrimary. resolveAttribute with resolveRefs true follows references,
                // so data holds the final colour value.
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;

                TypedValue typedValue123 = new TypedValue();
                Resources.Theme theme123 = getTheme();
                theme123.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue123, true);
                colorFromTheme2 = typedValue123.data;

                // The fragment hid the action bar, so it is shown again before its title and
                // background are set.
                getSupportActionBar().show();
                if(reklamkontrol.equals("0")) {
                    if (getSupportActionBar() != null)
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                }else{
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle("Telriza");
                }
                // The background is replaced with a plain ColorDrawable each time instead of
                // restoring an earlier drawable, so every close leaves the bar in the
                // afterPoemReadPrimary colour.
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                // setStatusBarColor exists from API 21. It only takes effect with
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared, which
                // is why both flags are changed first.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Window window = MainActivity.this.getWindow();
                    // clear FLAG_TRANSLUCENT_STATUS flag:
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }
                // popBackStack is asynchronous. The fragment is removed after this method returns,
                // once the fragment manager runs the pending operation.
                getSupportFragmentManager().popBackStack();

        } else {
            // With an empty back stack the default handling closes the activity. finish() is
            // called as well; calling finish on an activity that is already finishing has no
            // further effect.
            super.onBackPressed();
            finish();
        }
   }

    /**
     * Single entry point for taps inside feed rows. The adapter passes the tapped child view, the
     * row index, and an id that some cases test against 0 to tell the two kinds of tap apart. Most
     * cases answer guests (isGuest "1") with a sign-in toast. Cases that change a row build a new
     * KayitlarDataY, copy every field from the old row, change one or two, put it back with
     * dataArray.set and call notifyDataSetChanged. A field added to KayitlarDataY must be copied
     * in every such block, or rows lose it on the first tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // the adapter reports which child view of the row was clicked through its view id
        switch (view.getId()) {

            // Opens the comment screen for the tapped row and finishes the feed; guests get the
            // sign-in toast instead.
            case 2131363165://yorum
                if (!isGuest.equals("1")) {
                    // commit() writes synchronously, so the "main" origin is on disk before the
                    // comment screen starts and this activity finishes.
                    SharedPreferences.Editor editzort = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
                    editzort.putString("nereden", "main");
                    editzort.commit();

                    // yorumBool tells the comment screen whether the poem belongs to the current
                    // user. getkisifoto holds the owner's id, as the follow case also relies on,
                    // and is compared with kisiid.
                    String yorumBool = "0";
                    if (dataArray.get(position).getkisifoto().equals(kisiid)) {
                        yorumBool = "1";
                    }
                    Intent intent = new Intent(MainActivity.this, YorumYap.class);
                    intent.putExtra("isim", dataArray.get(position).getKisiisim());
                    intent.putExtra("yorum", dataArray.get(position).getBaslik());
                    intent.putExtra("kayitid", dataArray.get(position).getHangisiir());
                    // The row index goes as a string extra named scroll, and gelenbaslik carries
                    // the row's getTip value rather than its title.
                    intent.putExtra("scroll", "" + position);
                    intent.putExtra("gelenbaslik", dataArray.get(position).getTip());
                    intent.putExtra("benim_siirim_mi", yorumBool);
                    startActivity(intent);
                    // The feed finishes after starting the next screen, so its in-memory state,
                    // including dataArray and the playback flags, is discarded.
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;

            // Shows who gave the row a super like. It runs only for signed-in users and only when
            // the row's super-like count is not "0"; otherwise the tap does nothing, with no
            // toast.
            case 2131363191://super like listesi
                if (!isGuest.equals("1") && !dataArray.get(position).getSuperLikeCount().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View convertView = (View) inflater.inflate(R.layout.alert_begeni, null);
                    // The list view, poem id and spinner go into fields because superLikesAl()
                    // takes no arguments. The spinner is made visible before the loader is called,
                    // and opening another list dialog later overwrites all three.
                    lvForBegeni = (ListView) convertView.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                    prog = (ProgressBar) convertView.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    superLikesAl();

                    // The positive button only closes the dialog; its listener is empty.
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.setView(convertView);

                    // The dialog is created and shown after the loader has been called, so the
                    // request may already be in flight while the dialog appears.
                    AlertDialog alert = builder.create();
                    alert.show();
                    // The night recolouring has to come after show(), because
                    // AlertDialog.getButton returns a button only once the dialog has been shown.
                    if (alert.getWindow() != null && nightMode.equals("1")) {
                        TypedValue typedValue3 = new TypedValue();
                        Resources.Theme theme3 = getTheme();
                        theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                        colorFromTheme = typedValue3.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                break;

            // Shows who reposted the row, with the same dialog layout and field hand-off as the
            // super-like list. It runs only for signed-in users when getRepoemsayi is not "0", and
            // calls repoemlerAl() to fill the list.
            case 2131363174://repoem listesi
                if (!isGuest.equals("1") && !dataArray.get(position).getRepoemsayi().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View convertView = (View) inflater.inflate(R.layout.alert_begeni, null);
                    lvForBegeni = (ListView) convertView.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                    prog = (ProgressBar) convertView.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    repoemlerAl();

                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.setView(convertView);

                    AlertDialog alert = builder.create();
                    alert.show();
                    if (alert.getWindow() != null && nightMode.equals("1")) {
                        TypedValue typedValue3 = new TypedValue();
                        Resources.Theme theme3 = getTheme();
                        theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                        colorFromTheme = typedValue3.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                break;

            // Opens the profile of the user who reposted this row, unless that is the current
            // user, and finishes the feed. Guests and the current user get no toast here; the tap
            // simply does nothing.
            case 2131363175://repoemleyen kisinin profili
                if (!isGuest.equals("1") && !dataArray.get(position).getRepoemid().equals(kisiid)) {
                    // Records "main" as the origin for the profile screen, written synchronously
                    // before that screen starts.
                    SharedPreferences.Editor editzort = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                    editzort.putString("profilgecis", "main");
                    editzort.commit();
                    Intent intent = new Intent(MainActivity.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", dataArray.get(position).getRepoemid());
                    intent.putExtra("kisi_isim", dataArray.get(position).getIsimnickiki());
                    startActivity(intent);
                    finish();
                }
                break;

            // Reposts someone else's poem in two server steps: a check request, then, after the
            // user confirms in a dialog, the repost itself. The user's own poems and rows whose
            // Repoemstate is "1" are skipped without a message. Rows with Siirsoz "0" and all
            // other rows send the same check, but a different repost request and different toasts.
            case 2131362308://repoemle
                if (!isGuest.equals("1")) {
                    // getkisifoto holds the owner's id, so comparing it with kisiid keeps users
                    // from reposting their own poems.
                    if (!dataArray.get(position).getkisifoto().equals(kisiid) && !dataArray.get(position).getRepoemstate().equals("1")) {
                        // This progress dialog covers only the check request and is dismissed in
                        // that request's response.
                        mdPick = new MaterialDialog.Builder(MainActivity.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();
                        // Siirsoz "0" takes this branch; any other value takes the branch that
                        // starts further down.
                        if (dataArray.get(position).getSiirsoz().equals("0")) {
                            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemcheck.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // The check's spinner is dismissed first. Any answer
                                            // other than "1" counts as not yet reposted and leads
                                            // to the confirmation dialog.
                                            mdPick.dismiss();
                                            if (response.equals("1")) {//demek ki zaten repoemlendi
                                                displayToast(getText(R.string.zatenrepoem).toString());
                                            } else {
                                                AlertDialog.Builder builderr = new AlertDialog.Builder(MainActivity.this);
                                                final LayoutInflater inflaterr = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                final View viewww = inflaterr.inflate(R.layout.repoemlensinmi, null);

                                                // The negative button only closes the confirmation;
                                                // nothing is sent.
                                                builderr.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                    }
                                                });
                                                builderr.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // Connectivity is checked when the user confirms,
                                                        // not when the row was tapped, since the dialog can
                                                        // stay open for a while.
                                                        Connected();
                                                        if (isConnected) {
                                                            // A new progress dialog replaces mdPick; the check's
                                                            // dialog was already dismissed when the check
                                                            // answered.
                                                            mdPick = new MaterialDialog.Builder(MainActivity.this)
                                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                                    .progress(true, 0)
                                                                    .show();
                                                            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemle.php",
                                                                    new Response.Listener<String>() {
                                                                        @Override
                                                                        public void onResponse(String response) {
                                                                            // After a successful repost the whole feed is
                                                                            // rebuilt. The scroll markers go back to 0, any
                                                                            // playing recording is stopped with ikikeredinleme
                                                                            // reset so listen taps work again, the list is
                                                                            // emptied and redrawn, KayitlariAl() is called to
                                                                            // load it again, and scrollCheck is set to "1".
                                                                            mdPick.dismiss();
                                                                            oldFirstVisibleItem = 0;
                                                                            oldLastVisibleItem = 0;
                                                                            if (isplaying) {
                                                                                ikikeredinleme = "0";
                                                                                stopPlaying();
                                                                            }
                                                                            // notifyDataSetChanged is skipped when the list is
                                                                            // already empty, since the screen would not change.
                                                                            if (!dataArray.isEmpty()) {
                                                                                dataArray.clear();
                                                                                adapter.notifyDataSetChanged();
                                                                            }

                                                                            KayitlariAl();

                                                                            scrollCheck = "1";

                                                                            displayToast(getText(R.string.repoemledinb).toString());
                                                                        }
                                                                    },
                                                                    new Response.ErrorListener() {
                                                                        @Override
                                                                        public void onErrorResponse(VolleyError error) {

                                                                        }
                                                                    }) {
                                                                // Volley calls getParams when it builds the request
                                                                // body, so the row at position is read at send time.
                                                                // The other user's id comes from getkisifoto, which
                                                                // holds the poem owner's id.
                                                                @Override
                                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                                    Map<String, String> params = new HashMap<String, String>();
                                                                    // isim carries kisiisim here, while the follow
                                                                    // request sends korumaicinTelriza under the same key.
                                                                    params.put("kisi_id", kisiid);
                                                                    params.put("other_user_id", dataArray.get(position).getkisifoto());
                                                                    params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                                                    params.put("isim", kisiisim);
                                                                    params.put("token", usertoken);
                                                                    return params;
                                                                }
                                                            };
                                                            // DefaultRetryPolicy(0, 1, 1) sets a 0 ms initial
                                                            // timeout, at most one retry, and a backoff
                                                            // multiplier of 1. Every POST in this class uses the
                                                            // same policy.
                                                            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                                                            // MySingleton supplies the one request queue that
                                                            // every request in this class goes through.
                                                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);
                                                        } else {
                                                            displayToast(getText(R.string.noi).toString());
                                                        }
                                                    }
                                                });
                                                builderr.setView(viewww);
                                                AlertDialog alert = builderr.create();
                                                alert.show();
                                                // Both buttons are recoloured because this
                                                // confirmation dialog has a positive and a negative
                                                // button.
                                                if (alert.getWindow() != null) {
                                                    if (nightMode.equals("1")) {
                                                        TypedValue typedValue3 = new TypedValue();
                                                        Resources.Theme theme3 = getTheme();
                                                        theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                                                        colorFromTheme = typedValue3.data;
                                                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                        Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                                        Button nbuton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                                                        nbuton.setTextColor(Color.parseColor("#ffffff"));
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
                                // The check identifies the user under the key kisi_id_telriza,
                                // while the repost request uses kisi_id. Both send the poem id as
                                // hangi_siir and the token.
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("kisi_id_telriza", kisiid);
                                    params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };
                            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);
                        } else {
                            // Same flow as the branch above, for rows whose Siirsoz is not "0".
                            // The check request and its parameters are identical; the repost
                            // request differs, and the toasts are zatenrepoemsoz and
                            // repoemledinbs.
                            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemcheck.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // An answer of "1" means the row was already reposted;
                                            // only the zatenrepoemsoz toast is shown and no dialog
                                            // opens.
                                            mdPick.dismiss();
                                            if (response.equals("1")) {//demek ki zaten repoemlendi
                                                displayToast(getText(R.string.zatenrepoemsoz).toString());
                                            } else {
                                                AlertDialog.Builder builderr = new AlertDialog.Builder(MainActivity.this);
                                                final LayoutInflater inflaterr = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                final View viewww = inflaterr.inflate(R.layout.repoemlensinmi, null);

                                                builderr.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                    }
                                                });
                                                builderr.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Connected();
                                                        if (isConnected) {
                                                            mdPick = new MaterialDialog.Builder(MainActivity.this)
                                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                                    .progress(true, 0)
                                                                    .show();

                                                            // Differs from the first branch's repost request
                                                            // only in its target; the parameters and the work
                                                            // done after the response are identical.
                                                            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemleG.php",
                                                                    new Response.Listener<String>() {
                                                                        @Override
                                                                        public void onResponse(String response) {

                                                                            // The reload after the response matches the first
                                                                            // branch: markers reset, playback stopped, list
                                                                            // cleared and redrawn, then KayitlariAl() called and
                                                                            // scrollCheck set.
                                                                            mdPick.dismiss();
                                                                            oldFirstVisibleItem = 0;
                                                                            oldLastVisibleItem = 0;
                                                                            if (isplaying) {
                                                                                ikikeredinleme = "0";
                                                                                stopPlaying();
                                                                            }
                                                                            if (!dataArray.isEmpty()) {
                                                                                dataArray.clear();
                                                                                adapter.notifyDataSetChanged();
                                                                            }

                                                                            KayitlariAl();

                                                                            scrollCheck = "1";

                                                                            displayToast(getText(R.string.repoemledinbs).toString());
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
                                                                    // Same parameters as the first branch's repost: the
                                                                    // current user, the poem owner from getkisifoto, the
                                                                    // poem id, the user's name and the token.
                                                                    params.put("kisi_id", kisiid);
                                                                    params.put("other_user_id", dataArray.get(position).getkisifoto());
                                                                    params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                                                    params.put("isim", kisiisim);
                                                                    params.put("token", usertoken);
                                                                    return params;
                                                                }
                                                            };
                                                            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                                                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                                                        } else {
                                                            displayToast(getText(R.string.noi).toString());
                                                        }
                                                    }
                                                });
                                                builderr.setView(viewww);
                                                AlertDialog alert = builderr.create();
                                                alert.show();
                                                if (alert.getWindow() != null) {
                                                    if (nightMode.equals("1")) {
                                                        TypedValue typedValue3 = new TypedValue();
                                                        Resources.Theme theme3 = getTheme();
                                                        theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                                                        colorFromTheme = typedValue3.data;
                                                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                        Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                                        Button nbuton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                                                        nbuton.setTextColor(Color.parseColor("#ffffff"));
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
                                    Map<String, String> params = new HashMap<String, String>();
                                    // The check for these rows sends exactly the same parameters
                                    // as the check in the first branch.
                                    params.put("kisi_id_telriza", kisiid);
                                    params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };
                            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                        }
                    }
                } else {
                    // Guests get the sign-in toast. Signed-in users who tap their own poem or an
                    // already-reposted row get no feedback.
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

                break;

            // Opens the profile of the user named in the row's label, using getLabeluserid and
            // getLabeluser, and finishes the feed. Nothing here compares that id with kisiid, so
            // users can land on their own profile.
            case 2131362626://etiketteki kisinin profili
                if (!isGuest.equals("1")) {
                    SharedPreferences.Editor editzort = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                    editzort.putString("profilgecis", "main");
                    editzort.commit();
                    Intent intent = new Intent(MainActivity.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", dataArray.get(position).getLabeluserid());
                    intent.putExtra("kisi_isim", dataArray.get(position).getLabeluser());
                    startActivity(intent);
                    finish();
                }
                break;

            // Marks the tapped row's video as playing, but only when no video is already marked
            // (preventDublicateVideoPlay "0") and no recording is active (ikikeredinleme "0").
            // Otherwise the tap does nothing, with no toast.
            case 2131362816://videoyu oynat
                if (!isGuest.equals("1")) {
                    if (preventDublicateVideoPlay.equals("0") && ikikeredinleme.equals("0")) {
                        // Set before the row is rebuilt. Every further play tap, on any row, is
                        // refused until a stop path resets it to "0".
                        preventDublicateVideoPlay = "1";
                        // Remembered so the cases that open fragments can find and stop this
                        // video. Example: playing row 4 sets this to 4; tapping a poem's text then
                        // marks row 4 "durdur" and sets this back to 500.
                        posForVideoStop = position;

                        // The copy keeps every field of the row and changes only VideoizleniyorMu,
                        // which becomes "izleniyor".
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                        prepare_data.setFont(dataArray.get(position).getFont());
                        prepare_data.setRenk(dataArray.get(position).getRenk());
                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                        prepare_data.setFavori(dataArray.get(position).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setPremium(dataArray.get(position).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(position).getPstar());
                        prepare_data.setIsStared(dataArray.get(position).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                        prepare_data.setVideoizleniyorMu("izleniyor");
                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                        //yarisma kismi
                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(position).getFeelState());

                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(position).getDestekci());

                        // The copy goes back at the same index, and notifyDataSetChanged redraws
                        // the visible rows so the new video state shows.
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;

            // Stops the tapped row's video. It clears preventDublicateVideoPlay, resets
            // posForVideoStop to 500 and rewrites the row with VideoizleniyorMu "durdur". There is
            // no guest check, and nothing compares position with posForVideoStop.
            case 2131362992://videoyu durdur
                preventDublicateVideoPlay = "0";
                // Every test of posForVideoStop compares against 500, so this value has to stay
                // the same everywhere it is written or read.
                posForVideoStop = 500;//500 hicbir video oynamiyor demek

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(dataArray.get(position).getKalp());
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                prepare_data.setFont(dataArray.get(position).getFont());
                prepare_data.setRenk(dataArray.get(position).getRenk());
                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                prepare_data.setFavori(dataArray.get(position).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                prepare_data.setPremium(dataArray.get(position).getPremium());
                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                //yarisma için
                prepare_data.setPstar(dataArray.get(position).getPstar());
                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                // "durdur" is the stopped value. The play case writes "izleniyor", and the
                // fragment-opening cases also write "durdur".
                prepare_data.setVideoizleniyorMu("durdur");
                prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                //takip için
                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                //yarisma kismi
                prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(position).getDestekci());

                // The rebuilt row replaces the old one, and the redraw shows the video as stopped.
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();

                break;

            // Gives a contest star to someone else's poem. There is no guest check. starCheck is
            // set to "1" as soon as the owner and starCheck tests pass, even when the row turns
            // out to be starred already, so every later star tap in this activity is ignored.
            case 2131363278://yarisma yildizi
                if (!dataArray.get(position).getkisifoto().equals(kisiid) && !starCheck.equals("1")) {
                    starCheck = "1";
                    // The poem id, index and owner go into fields because sendStar() takes no
                    // arguments.
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    // Only an unstarred row ("0") gets the request, the dialog and the local count
                    // change.
                    if (dataArray.get(position).getIsStared().equals("0")) {

                        // The request is sent before the row changes. The local update below
                        // follows at once and does not wait for any reply.
                        sendStar();

                        // The dialog uses the alert_yarisma_pcoin layout and has only a closing
                        // button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View convertView = (View) inflater.inflate(R.layout.alert_yarisma_pcoin, null);

                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {}
                        });
                        builder.setView(convertView);
                        AlertDialog alert = builder.create();
                        alert.show();
                        // This dialog has no negative button, so nbuton is whatever getButton
                        // returns for a button that was never added.
                        if (alert.getWindow() != null) {
                            if (nightMode.equals("1")) {
                                TypedValue typedValue3 = new TypedValue();
                                Resources.Theme theme3 = getTheme();
                                theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                                colorFromTheme = typedValue3.data;
                                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                Button nbuton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                pbuton.setTextColor(Color.parseColor("#ffffff"));
                                nbuton.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }

                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        // Pstar must hold a decimal integer string. For example "12" becomes 13
                        // and is stored as "13" through yeniSayi.
                        int yeniStar = Integer.parseInt(dataArray.get(position).getPstar()) + 1;
                        yeniSayi = yeniStar + "";
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                        prepare_data.setFont(dataArray.get(position).getFont());
                        prepare_data.setRenk(dataArray.get(position).getRenk());
                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                        prepare_data.setFavori(dataArray.get(position).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setPremium(dataArray.get(position).getPremium());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                        //yarisma icin
                        prepare_data.setPstar(yeniSayi);//yildiz sayisini arttir
                        prepare_data.setIsStared("1");//sadece 1 defa yildiz verilebilir
                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(position).getFeelState());

                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(position).getDestekci());

                        // The starred row replaces the old one, so the star count and the starred
                        // state redraw together.
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            // Follows the row's author. This happens only when Takipdurum is "0": the row is
            // marked "1" locally, then the request is sent, and its response and error are both
            // ignored, so the row shows as followed even if the request fails. Tapping an
            // already-followed row does nothing.
            case 2131363021://takip et
                if (!isGuest.equals("1")) {
                    // Connectivity is checked first. Without it the no-connection toast is shown
                    // and the row stays as it was.
                    Connected();
                    if(isConnected) {
                        if (dataArray.get(position).getTakipdurum().equals("0")) {
                            prepare_data = new KayitlarDataY();
                            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                            prepare_data.setTip(dataArray.get(position).getTip());
                            prepare_data.setBaslik(dataArray.get(position).getBaslik());
                            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                            prepare_data.setSiir(dataArray.get(position).getSiir());
                            prepare_data.setOkuma(dataArray.get(position).getOkuma());
                            prepare_data.setYorum(dataArray.get(position).getYorum());
                            prepare_data.setKalp(dataArray.get(position).getKalp());
                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                            prepare_data.setSaat(dataArray.get(position).getSaat());
                            prepare_data.setTuy(dataArray.get(position).getTuy());
                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                            prepare_data.setFont(dataArray.get(position).getFont());
                            prepare_data.setRenk(dataArray.get(position).getRenk());
                            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                            prepare_data.setFavori(dataArray.get(position).getFavori());
                            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                            prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                            prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                            prepare_data.setPremium(dataArray.get(position).getPremium());
                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                            //yarisma icin
                            prepare_data.setPstar(dataArray.get(position).getPstar());
                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                            prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                            prepare_data.setTakipdurum("1");//burada takip etti
                            //yarisma kısmı
                            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());

                            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                            prepare_data.setFeelState(dataArray.get(position).getFeelState());

                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(position).getDestekci());

                            // The row is redrawn as followed before the request leaves.
                            dataArray.set(position, prepare_data);
                            adapter.notifyDataSetChanged();

                            StringRequest stringRequest44sxc = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/takipEtG.php",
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
                                    params.put("karsi_taraf", dataArray.get(position).getkisifoto());//kisifoto alaninda kisinin id'si tutuluyor
                                    // isim carries korumaicinTelriza, the same value the three-dot
                                    // case compares against its three fixed names.
                                    params.put("isim",korumaicinTelriza);
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };
                            // Same retry policy as the other requests. Since no listener acts on
                            // the outcome, a retry changes nothing on screen.
                            stringRequest44sxc.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest44sxc);
                        }
                    }else{
                        displayToast(getText(R.string.noi).toString());
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

                break;

            // Starts or stops a row's voice recording, choosing by the text of the row's textSes
            // label: the dinle string starts playback, the durdurr string stops it. Guests get a
            // toast, nothing happens while a video is marked playing, and without a connection a
            // toast is shown. Up to SDK 22 storage permission is granted at install, so that
            // branch goes ahead at once; from SDK 23 it asks for WRITE_EXTERNAL_STORAGE first.
            case 2131363031://ses kaydini dinle / durdur

                if(isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }else {
                    // Voice playback is refused while any video is marked playing; no toast tells
                    // the user why.
                    if (preventDublicateVideoPlay.equals("0")) {

                        Connected();
                        if(isConnected) {

                            if (Build.VERSION.SDK_INT<=22) {

                                // Stores "1" under izinvarmi; on these versions no runtime
                                // permission check is made.
                                SharedPreferences.Editor editzort = getSharedPreferences("izinvarmi", MODE_PRIVATE).edit();
                                editzort.putString("izinvarmi", "1");
                                editzort.commit();

                                // The label is looked up inside the tapped view, so the adapter
                                // must pass a view that contains textSes.
                                TextView yazi = (TextView) view.findViewById(R.id.textSes);
                                // While a recording is active (ikikeredinleme "1") a start tap is
                                // ignored, but a tap whose label is not dinle still passes, so the
                                // stop label always works.
                                if (ikikeredinleme.equals("0") || !yazi.getText().toString().equals(getText(R.string.dinle).toString())) {
                                    if (yazi.getText().toString().equals(getText(R.string.dinle).toString())) {

                                        // Set before the download starts, so a second start tap
                                        // during loading is refused.
                                        ikikeredinleme = "1";
                                        // Dinleme must hold a decimal integer string. The
                                        // incremented value is used only on a user's first listen:
                                        // "7" with Dinledimi "0" becomes "8", Dinledimi becomes
                                        // "1" and dinlemeYolla reports it. With Dinledimi "1" the
                                        // count stays "7".
                                        int newdinle = Integer.parseInt(dataArray.get(position).getDinleme()) + 1;
                                        yeniSayi = newdinle + "";

                                        prepare_data = new KayitlarDataY();
                                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                        prepare_data.setTip(dataArray.get(position).getTip());
                                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                        prepare_data.setSiir(dataArray.get(position).getSiir());
                                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                        prepare_data.setYorum(dataArray.get(position).getYorum());
                                        prepare_data.setKalp(dataArray.get(position).getKalp());
                                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                        prepare_data.setSaat(dataArray.get(position).getSaat());
                                        prepare_data.setTuy(dataArray.get(position).getTuy());
                                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                        prepare_data.setFont(dataArray.get(position).getFont());
                                        prepare_data.setRenk(dataArray.get(position).getRenk());
                                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                        prepare_data.setFavori(dataArray.get(position).getFavori());
                                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                        // yukleniyor marks the row as loading; the copy otherwise
                                        // keeps every field of the row.
                                        prepare_data.setDinliyorMu("yukleniyor");
                                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                        prepare_data.setPremium(dataArray.get(position).getPremium());
                                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                        //yarisma icin
                                        prepare_data.setPstar(dataArray.get(position).getPstar());
                                        prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());

                                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                        prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                        prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                        //takip için
                                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                        if (dataArray.get(position).getDinledimi().equals("1")) {//daha once dinlemis

                                            prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                                        } else {
                                            prepare_data.setDinleme(yeniSayi);//sayiyi bir arttir
                                            prepare_data.setDinledimi("1");//bi daha dinleme
                                            // dinlemeYolla receives the poem id and is called only
                                            // the first time this user listens to the row.
                                            dinlemeYolla(dataArray.get(position).getHangisiir());
                                        }

                                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                        // The row is stored before the download starts, so the
                                        // Download task is created with the KayitYolu of the row
                                        // already in the list.
                                        dataArray.set(position, prepare_data);
                                        // The tapped index is kept in tiklananDinlePos. The
                                        // Download task gets the row's recording path and runs
                                        // through execute().
                                        tiklananDinlePos = position;
                                        Download nedirakam = new Download(MainActivity.this, dataArray.get(position).getKayitYolu());
                                        nedirakam.execute();

                                        // The redraw comes after the task has been started, so the
                                        // row appears as loading.
                                        adapter.notifyDataSetChanged();

                                    } else if (yazi.getText().toString().equals(getText(R.string.durdurr).toString())) {
                                        prepare_data = new KayitlarDataY();
                                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                        prepare_data.setTip(dataArray.get(position).getTip());
                                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                        prepare_data.setSiir(dataArray.get(position).getSiir());
                                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                        prepare_data.setYorum(dataArray.get(position).getYorum());
                                        prepare_data.setKalp(dataArray.get(position).getKalp());
                                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                        prepare_data.setSaat(dataArray.get(position).getSaat());
                                        prepare_data.setTuy(dataArray.get(position).getTuy());
                                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                        prepare_data.setFont(dataArray.get(position).getFont());
                                        prepare_data.setRenk(dataArray.get(position).getRenk());
                                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                        prepare_data.setFavori(dataArray.get(position).getFavori());
                                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                        prepare_data.setDinliyorMu("durduruldu");
                                        prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                        prepare_data.setPremium(dataArray.get(position).getPremium());
                                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                        //yarisma icin
                                        prepare_data.setPstar(dataArray.get(position).getPstar());
                                        prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                        prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                        prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                        dataArray.set(position, prepare_data);
                                        adapter.notifyDataSetChanged();

                                        // stopPlaying() runs after the row has already been
                                        // redrawn as stopped.
                                        stopPlaying();

                                        tiklananDinlePos = position;
                                        // Reset here so the next start tap, on this row or another
                                        // one, passes the check above.
                                        ikikeredinleme = "0";
                                        File playFile = new File(mFileName);
                                        if (playFile.exists()) {
                                            playFile.delete();
                                        }
                                    }
                                }
                            }else{
                                // From SDK 23 storage permission is checked at run time. When it
                                // is missing, the permission request (request code 3) is shown and
                                // the tap itself goes no further, so the user has to tap again
                                // after granting.
                                if (ContextCompat.checkSelfPermission(MainActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(MainActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                                }else{

                                    // Same start and stop logic as the SDK 22 branch above, except
                                    // that the izinvarmi preference is not written here.
                                    TextView yazi = (TextView) view.findViewById(R.id.textSes);
                                    if (ikikeredinleme.equals("0") || !yazi.getText().toString().equals(getText(R.string.dinle).toString())) {
                                        if (yazi.getText().toString().equals(getText(R.string.dinle).toString())) {

                                            // As above: the flag is set before the download, so
                                            // further start taps are refused until a stop resets
                                            // it.
                                            ikikeredinleme = "1";
                                            int newdinle = Integer.parseInt(dataArray.get(position).getDinleme()) + 1;
                                            yeniSayi = newdinle + "";

                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                            prepare_data.setTip(dataArray.get(position).getTip());
                                            prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                            prepare_data.setSiir(dataArray.get(position).getSiir());
                                            prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                            prepare_data.setYorum(dataArray.get(position).getYorum());
                                            prepare_data.setKalp(dataArray.get(position).getKalp());
                                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                            prepare_data.setSaat(dataArray.get(position).getSaat());
                                            prepare_data.setTuy(dataArray.get(position).getTuy());
                                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                            prepare_data.setFont(dataArray.get(position).getFont());
                                            prepare_data.setRenk(dataArray.get(position).getRenk());
                                            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                            prepare_data.setFavori(dataArray.get(position).getFavori());
                                            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                            prepare_data.setDinliyorMu("yukleniyor");
                                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                            prepare_data.setPremium(dataArray.get(position).getPremium());
                                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                            //yarisma icin
                                            prepare_data.setPstar(dataArray.get(position).getPstar());
                                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                            prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());

                                            //takip için
                                            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                            if (dataArray.get(position).getDinledimi().equals("1")) {//daha once dinlemis

                                                prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                                            } else {
                                                prepare_data.setDinleme(yeniSayi);//sayiyi bir arttir
                                                prepare_data.setDinledimi("1");//bi daha dinleme
                                                dinlemeYolla(dataArray.get(position).getHangisiir());
                                            }

                                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());

                                            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                            prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                            prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                            // The row goes into the list before the Download task
                                            // is created from its recording path, the same order
                                            // as in the branch above.
                                            dataArray.set(position, prepare_data);
                                            tiklananDinlePos = position;
                                            Download nedirakam = new Download(MainActivity.this, dataArray.get(position).getKayitYolu());
                                            nedirakam.execute();

                                            adapter.notifyDataSetChanged();

                                        } else if (yazi.getText().toString().equals(getText(R.string.durdurr).toString())) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                            prepare_data.setTip(dataArray.get(position).getTip());
                                            prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                            prepare_data.setSiir(dataArray.get(position).getSiir());
                                            prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                            prepare_data.setYorum(dataArray.get(position).getYorum());
                                            prepare_data.setKalp(dataArray.get(position).getKalp());
                                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                            prepare_data.setSaat(dataArray.get(position).getSaat());
                                            prepare_data.setTuy(dataArray.get(position).getTuy());
                                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                            prepare_data.setFont(dataArray.get(position).getFont());
                                            prepare_data.setRenk(dataArray.get(position).getRenk());
                                            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                            prepare_data.setFavori(dataArray.get(position).getFavori());
                                            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                            prepare_data.setDinliyorMu("durduruldu");
                                            prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                            prepare_data.setPremium(dataArray.get(position).getPremium());
                                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                            //yarisma icin
                                            prepare_data.setPstar(dataArray.get(position).getPstar());
                                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                            prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                            prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                            prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                            dataArray.set(position, prepare_data);
                                            adapter.notifyDataSetChanged();

                                            // As in the branch above, playback stops only after
                                            // the row has been redrawn as stopped.
                                            stopPlaying();

                                            tiklananDinlePos = position;
                                            ikikeredinleme = "0";
                                            File playFile = new File(mFileName);
                                            if (playFile.exists()) {
                                                playFile.delete();
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                }
                break;

            // Shares the poem's wallpaper image with one particular app. Without
            // WRITE_EXTERNAL_STORAGE the permission request (code 3) is shown and the tap goes no
            // further. Otherwise a progress dialog is shown while Picasso loads the image into an
            // anonymous Target.
            case 2131362467://instagramda paylas
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else{
                    mdPick = new MaterialDialog.Builder(MainActivity.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();
                    // Picasso loads in the background and calls the Target methods on the main
                    // thread, so starting an activity from onBitmapLoaded is allowed.
                    Picasso.with(MainActivity.this)
                            .load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+dataArray.get(position).getHangisiir()+"/"+dataArray.get(position).getHangisiir()+".jpg")
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // The progress dialog is closed as soon as the bitmap arrives,
                                    // before the image is saved.
                                    mdPick.dismiss();
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    // insertImage saves the bitmap into the shared image store and
                                    // returns its content URI as a string. That string is parsed
                                    // and attached as the share intent's EXTRA_STREAM.
                                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                                    Intent shareIntent3 = new Intent(Intent.ACTION_SEND);
                                    shareIntent3.setType("image/png");
                                    Uri mUri = Uri.parse(path);

                                    shareIntent3.putExtra(Intent.EXTRA_STREAM, mUri);

                                    boolean b = false;
                                    PackageManager manager = getPackageManager();
                                    // queryIntentActivities lists every activity that accepts this
                                    // image share. The first one whose lower-cased package name
                                    // starts with the prefix below is pinned with setPackage, so
                                    // startActivity goes straight to that app without a chooser.
                                    List<ResolveInfo> list = manager.queryIntentActivities(shareIntent3, 0);

                                    //check is there any package contain this string as the package name?
                                    for(ResolveInfo info:list){
                                        if(info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")){
                                            shareIntent3.setPackage(info.activityInfo.packageName);
                                            b = true;
                                            break;
                                        }
                                    }
                                    // When no installed package matches, a toast is shown and
                                    // nothing is started.
                                    if(b == false){
                                        displayToast(getText(R.string.twitternoi).toString());
                                    }else{
                                        startActivity(shareIntent3);
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                }
                            });
                }
                break;

            // Same flow as the case above with a different package prefix. The toast shown when no
            // app matches is the same string as there.
            case 2131362475://twitterda paylas
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else{
                    mdPick = new MaterialDialog.Builder(MainActivity.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();
                    Picasso.with(MainActivity.this)
                            .load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+dataArray.get(position).getHangisiir()+"/"+dataArray.get(position).getHangisiir()+".jpg")
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    mdPick.dismiss();
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                                    Intent shareIntent3 = new Intent(Intent.ACTION_SEND);
                                    shareIntent3.setType("image/png");
                                    Uri mUri = Uri.parse(path);

                                    shareIntent3.putExtra(Intent.EXTRA_STREAM, mUri);

                                    boolean b = false;
                                    PackageManager manager = getPackageManager();
                                    List<ResolveInfo> list = manager.queryIntentActivities(shareIntent3, 0);

                                    //check is there any package contain this string as the package name?
                                    for(ResolveInfo info:list){
                                        if(info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")){
                                            shareIntent3.setPackage(info.activityInfo.packageName);
                                            b = true;
                                            break;
                                        }
                                    }
                                    if(b == false){
                                        displayToast(getText(R.string.twitternoi).toString());
                                    }else{
                                        startActivity(shareIntent3);
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                }
                            });
                }

                break;

            // Same flow again, with its own package prefix and the facenotins toast when no app
            // matches.
            case 2131362451://facebookta paylas
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else{
                    mdPick = new MaterialDialog.Builder(MainActivity.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();
                    Picasso.with(MainActivity.this)
                            .load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+dataArray.get(position).getHangisiir()+"/"+dataArray.get(position).getHangisiir()+".jpg")
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    mdPick.dismiss();
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                                    Intent shareIntent3 = new Intent(Intent.ACTION_SEND);
                                    shareIntent3.setType("image/png");
                                    Uri mUri = Uri.parse(path);

                                    shareIntent3.putExtra(Intent.EXTRA_STREAM, mUri);

                                    boolean b = false;
                                    PackageManager manager = getPackageManager();
                                    List<ResolveInfo> list = manager.queryIntentActivities(shareIntent3, 0);

                                    //check is there any package contain this string as the package name?
                                    for(ResolveInfo info:list){
                                        if(info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")){
                                            shareIntent3.setPackage(info.activityInfo.packageName);
                                            b = true;
                                            break;
                                        }
                                    }
                                    if(b == false){
                                        displayToast(getText(R.string.facenotins).toString());
                                    }else{
                                        startActivity(shareIntent3);
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                }
                            });
                }

                break;

            // Opens a share dialog for the tapped row once storage permission is held. The text
            // option builds plain text from the title, a blank line, the poem, a blank line, then
            // the author label with the name and a fixed trailing line. The three icons pass
            // title, poem and author to shareFace, shareinstagram and shareTwitter.
            case 2131362472://paylas menusu

                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View convertView = (View) inflater.inflate(R.layout.share_new, null);
                    TextView foto=(TextView) convertView.findViewById(R.id.textView29);
                    foto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //metin olarak paylas
                            String baslik = dataArray.get(position).getBaslik();
                            String siir = dataArray.get(position).getSiir();
                            String kisiisim = dataArray.get(position).getKisiisim();
                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, baslik + "\n\n" +
                                    siir +
                                    "\n\n" + getText(R.string.sair).toString() + ": " + kisiisim + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                            // createChooser always shows the system picker, even when the user has
                            // a default app for text.
                            MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share"));
                        }
                    });
                    ImageView facebook=(ImageView) convertView.findViewById(R.id.imageView93);
                    facebook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String baslik = dataArray.get(position).getBaslik();
                            String siir = dataArray.get(position).getSiir();
                            String kisiisim = dataArray.get(position).getKisiisim();
                            shareFace(baslik,siir,kisiisim);
                        }
                    });
                    ImageView instagram=(ImageView) convertView.findViewById(R.id.imageView94);
                    instagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String baslik = dataArray.get(position).getBaslik();
                            String siir = dataArray.get(position).getSiir();
                            String kisiisim = dataArray.get(position).getKisiisim();
                            shareinstagram(baslik,siir,kisiisim);
                        }
                    });
                    ImageView tweet=(ImageView) convertView.findViewById(R.id.imageView95);
                    tweet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String baslik = dataArray.get(position).getBaslik();
                            String siir = dataArray.get(position).getSiir();
                            String kisiisim = dataArray.get(position).getKisiisim();
                            shareTwitter(baslik,siir,kisiisim);
                        }
                    });
                    builder.setView(convertView);
                    AlertDialog alert = builder.create();
                    // This dialog is not recoloured for night mode, unlike the other dialogs in
                    // this class.
                    alert.show();
                }
                break;

            // Opens DiscoverSiirler for the row's getTip value, records "main" as the origin and
            // finishes the feed.
            case 2131363120://siir turune git

                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    SharedPreferences.Editor editzort = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
                    editzort.putString("nereden", "main");
                    editzort.commit();
                    Intent intent = new Intent(MainActivity.this, DiscoverSiirler.class);
                    intent.putExtra("siirtip", dataArray.get(position).getTip());
                    startActivity(intent);
                    finish();
                }
                break;

            // Passes the tapped view and the row's getTuy value to myFancyMethodForTuy. Unlike
            // most cases, there is no guest check.
            case 2131362338://tuy
                String tiklanantuy = dataArray.get(position).getTuy();
                myFancyMethodForTuy(view, tiklanantuy);
                break;

            // The three-dot menu. When korumaicinTelriza equals one of three fixed names, the popup
            // comes from showPopupMenuDelete. Everyone else gets showPopupMenu from SDK 20 on, or
            // below 20 a dialog whose positive button reports the poem.
            case 2131362381://3 nokta menusu
                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    // Saved in a field because the report button runs after this method has
                    // returned.
                    posForPaylas = position;
                    if (korumaicinTelriza.equals("telriza") || korumaicinTelriza.equals("editor_one") || korumaicinTelriza.equals("editor_two")) {
                        showPopupMenuDelete(view);
                    } else {
                        // Below SDK 20 a framework android.app.AlertDialog is used instead of the
                        // AppCompat one used elsewhere in this class.
                        if (Build.VERSION.SDK_INT < 20) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            View convertView = (View) inflater.inflate(R.layout.alert_three_dot, null);

                            builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                            builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //sikayet edilen siirin idsi
                                    Connected();
                                    if (isConnected) {
                                        // The poem id is read when the report is confirmed. The
                                        // confirmation toast appears before the request is even
                                        // queued, and the response is ignored.
                                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                                        displayToast(getText(R.string.sikayetkayit).toString());
                                        StringRequest stringRequest44sxc = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sikayetetG.php",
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
                                                params.put("kisi_id", kisiid);
                                                params.put("karsi_taraf", sikayetKarsi);
                                                params.put("token", usertoken);
                                                return params;
                                            }
                                        };
                                        stringRequest44sxc.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                                        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest44sxc);
                                    } else {
                                        displayToast(getText(R.string.noi).toString());
                                    }
                                }
                            });
                            builder.setView(convertView);
                            android.app.AlertDialog alert = builder.create();
                            alert.show();
                            if(alert.getWindow()!=null) {
                                if (nightMode.equals("1")) {
                                    TypedValue typedValue3 = new TypedValue();
                                    Resources.Theme theme3 = getTheme();
                                    theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                                    colorFromTheme = typedValue3.data;
                                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                    Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button nbuton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    Button ebuton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    if (Build.VERSION.SDK_INT<20) {
                                        pbuton.setTextColor(Color.parseColor("#000000"));
                                        nbuton.setTextColor(Color.parseColor("#000000"));
                                        ebuton.setTextColor(Color.parseColor("#000000"));
                                    }else{
                                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                                        nbuton.setTextColor(Color.parseColor("#ffffff"));
                                        ebuton.setTextColor(Color.parseColor("#ffffff"));
                                    }
                                }
                            }
                        } else {
                            // From SDK 20 on the popup menu replaces the dialog; it is anchored to
                            // the tapped view.
                            showPopupMenu(view);
                        }
                    }
                }
                break;

            // Toggles the favourite mark: "0" becomes "1", and any other value becomes "0". Both
            // directions call the same sender (sendFavoriSoz for Siirsoz "1" rows, sendFavori
            // otherwise), so the direction is not passed from here. The row is updated locally
            // right after the call.
            case 2131362413://favori
                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    // Set before the sender is called, since sendFavori and sendFavoriSoz take no
                    // arguments.
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    if (dataArray.get(position).getFavori().equals("0")) {
                        if (dataArray.get(position).getSiirsoz().equals("1")) {
                            sendFavoriSoz();
                        } else {
                            sendFavori();
                        }
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        // These fields are read through posForBegeni, which was set to position
                        // just above, so they come from the same row.
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setFavori("1");
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());//degismiyor
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        //yarisma icin
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        //yarisma kismi
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                        // The row with the new favourite mark replaces the old one before the
                        // redraw.
                        dataArray.set(position, prepare_data);

                        adapter.notifyDataSetChanged();
                    } else {
                        // The same sender as in the adding branch, chosen by Siirsoz in the same
                        // way.
                        if (dataArray.get(position).getSiirsoz().equals("1")) {
                            sendFavoriSoz();
                        } else {
                            sendFavori();
                        }
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setFavori("0");
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());//degismiyor
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        //yarisma icin
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        //yarisma kismi
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            // Starts loading a rewarded video for a super like, behind a progress dialog. The ad
            // instance is fetched and this activity set as its listener before
            // loadRewardedVideoAdSuperLike() is called. The row's id, index and owner are stored
            // right after, and the listener methods of this class run later.
            case 2131362473://super like icin reklam

                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    mdPick = new MaterialDialog.Builder(MainActivity.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();

                    // Fetched on every tap. Setting the listener again each time keeps this
                    // activity as the receiver of the ad events.
                    mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.this);
                    mRewardedVideoAd.setRewardedVideoAdListener(MainActivity.this);
                    loadRewardedVideoAdSuperLike();

                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                }

                break;

            // Toggles the like on the row. The request depends on the kind of row: sendBegeniSoz
            // for Siirsoz "1", sendBegeniRepoem with the reposter's id for Repoemstate "2",
            // sendBegeni otherwise. The request is sent before the local count changes.
            case 2131362319://begeni
                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        // Siirsoz "1" is tested first, so a row that also has Repoemstate "2" goes
                        // to sendBegeniSoz.
                        if (dataArray.get(position).getSiirsoz().equals("1")) {
                            sendBegeniSoz();
                        } else if (dataArray.get(position).getRepoemstate().equals("2")) {
                            sendBegeniRepoem(dataArray.get(position).getRepoemid());
                        } else {
                            sendBegeni();
                        }
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        // Like added: Kalp must hold a decimal integer string. For example "5"
                        // becomes "6", and BegendimMi becomes "1".
                        int yeniKalp = Integer.parseInt(dataArray.get(position).getKalp()) + 1;
                        yeniSayi = yeniKalp + "";
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        // The liked copy replaces the row, so the heart count and the liked state
                        // redraw together.
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Removing a like uses the same sender choice as adding one; the direction
                        // is not passed from here.
                        if (dataArray.get(position).getSiirsoz().equals("1")) {
                            sendBegeniSoz();
                        } else if (dataArray.get(position).getRepoemstate().equals("2")) {
                            sendBegeniRepoem(dataArray.get(position).getRepoemid());
                        } else {
                            sendBegeni();
                        }
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        // Like removed: the count never goes below zero. "5" becomes "4", and "0"
                        // stays "0".
                        int eskiKalp = Integer.parseInt(dataArray.get(position).getKalp());
                        if (eskiKalp == 0) {
                            yeniSayi = "" + eskiKalp;
                        } else {
                            yeniSayi = "" + (eskiKalp - 1);
                        }
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        // The unliked copy replaces the row before the redraw.
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            case 2131363030://siire dokunma: tek tiklamada siir okuma, ikincisinde begeni
                // An id of 0 opens the poem full screen. Any other id takes the like path, which
                // requires a signed-in user; guests get a toast only on that path.
                if (id == 0L) {
                    // A video still marked playing is set to "durdur" first, and posForVideoStop
                    // goes back to 500, so the reading fragment never opens over a playing row.
                    // The row rewritten is the one at posForVideoStop, not the tapped one.
                    if(posForVideoStop!=500) {
                        preventDublicateVideoPlay = "0";
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
                        prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
                        prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
                        prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
                        prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
                        prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
                        prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
                        prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
                        //yarisma icin
                        prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                        prepare_data.setVideoizleniyorMu("durdur");
                        prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
                        //takip için
                        prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                        prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
                        //yarisma
                        prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());

                        dataArray.set(posForVideoStop, prepare_data);
                        adapter.notifyDataSetChanged();
                        posForVideoStop = 500;
                    }

                    // The feed's drawer indicator, title, menu items and action bar are hidden,
                    // and pull-to-refresh is turned off, while the fragment covers the screen.
                    // onBackPressed shows the chrome again.
                    toggle.setDrawerIndicatorEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    menuItemM.setVisible(false);
                    menuItemS.setVisible(false);
                    menuItemN.setVisible(false);
                    if(eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                        menuItemP.setVisible(false);
                    }
                    if (Build.VERSION.SDK_INT<20) {
                        menuItemKalemEskiTel.setVisible(false);
                    }
                    getSupportActionBar().hide();
                    mSwipeRefreshLayout.setEnabled(false);

                    siirOkuyaGecildiMi="1";
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    SiirOkuFragmentMain fragment = new SiirOkuFragmentMain();
                    // The fragment receives the row's title, getSiirYolu, poem text, poem id,
                    // font, colour, both gravities and reklamkontrol as string arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("baslik",dataArray.get(position).getBaslik());
                    bundle.putString("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
                    bundle.putString("siir",dataArray.get(position).getSiir());
                    bundle.putString("foto",dataArray.get(position).getHangisiir());
                    bundle.putString("font",dataArray.get(position).getFont());
                    bundle.putString("renk",dataArray.get(position).getRenk());
                    bundle.putString("siirg",dataArray.get(position).getSiirgravity());
                    bundle.putString("baslikg",dataArray.get(position).getBaslikgravity());
                    bundle.putString("reklam",reklamkontrol);
                    fragment.setArguments(bundle);
                    // The fragment is added over R.id.drawerLayout rather than replacing it, with
                    // tag HELLO and back stack name siir_oku, so one back press removes it and
                    // leaves the feed underneath as it was.
                    transaction.add(R.id.drawerLayout,fragment,"HELLO");
                    transaction.addToBackStack("siir_oku");
                    transaction.commit();
                } else if (!isGuest.equals("1")) {
                    // Set before the sender is called, since sendBegeni, sendBegeniSoz and
                    // sendBegeniRepoem take no row arguments apart from the reposter id.
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    if (dataArray.get(position).getSiirsoz().equals("1")) {
                        sendBegeniSoz();
                    } else if (dataArray.get(position).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    } else {
                        sendBegeni();
                    }
                    // The request has already gone out. The local update depends on BegendimMi as
                    // it was before this tap.
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Same arithmetic as the like case: "5" becomes "6" and BegendimMi becomes
                        // "1".
                        int yeniKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1;
                        yeniSayi = yeniKalp + "";
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();
                        // kalpgibi is played on the heart view when a like is added.
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                    } else {
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Same floor at zero as the like case: "5" becomes "4", and "0" stays "0".
                        int eskiKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        if (eskiKalp == 0) {
                            yeniSayi = "" + eskiKalp;
                        } else {
                            yeniSayi = "" + (eskiKalp - 1);
                        }
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();
                        // top_bottom is played when a like is removed. The listener attached after
                        // the start has empty callbacks.
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                        animFadein.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {}

                            @Override
                            public void onAnimationRepeat(Animation animation) {}

                            @Override
                            public void onAnimationStart(Animation animation) {}
                        });
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;

            // Same as the id 0 path of the poem-text case, without a like path and without a guest
            // check. It stops a video marked playing, hides the chrome, turns off pull-to-refresh
            // and opens the reading fragment.
            case 2131363071://siiri oku

                // Stops the video marked playing, the same way as in the poem-text case, before
                // the fragment covers the feed.
                if(posForVideoStop!=500) {
                    preventDublicateVideoPlay = "0";
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
                    prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
                    prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
                    prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
                    prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
                    prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
                    prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
                    prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
                    prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
                    prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
                    prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
                    prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
                    prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
                    //yarisma icin
                    prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
                    prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                    prepare_data.setVideoizleniyorMu("durdur");
                    prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
                    //takip için
                    prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                    prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                    prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                    prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
                    //yarisma
                    prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
                    prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());

                    dataArray.set(posForVideoStop, prepare_data);
                    adapter.notifyDataSetChanged();
                    posForVideoStop = 500;
                }

                toggle.setDrawerIndicatorEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                menuItemM.setVisible(false);
                menuItemS.setVisible(false);
                menuItemN.setVisible(false);
                if(eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                    menuItemP.setVisible(false);
                }
                if (Build.VERSION.SDK_INT<20) {
                    menuItemKalemEskiTel.setVisible(false);
                }
                getSupportActionBar().hide();
                mSwipeRefreshLayout.setEnabled(false);

                // Set to "1" while the reading fragment is open; onBackPressed sets it back to
                // "0".
                siirOkuyaGecildiMi="1";
                FragmentManager manager2 = getSupportFragmentManager();
                FragmentTransaction transaction2 = manager2.beginTransaction();
                SiirOkuFragmentMain fragment2 = new SiirOkuFragmentMain();
                Bundle bundle2 = new Bundle();
                bundle2.putString("baslik",dataArray.get(position).getBaslik());
                bundle2.putString("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
                bundle2.putString("siir",dataArray.get(position).getSiir());
                bundle2.putString("foto",dataArray.get(position).getHangisiir());
                bundle2.putString("font",dataArray.get(position).getFont());
                bundle2.putString("renk",dataArray.get(position).getRenk());
                bundle2.putString("siirg",dataArray.get(position).getSiirgravity());
                bundle2.putString("baslikg",dataArray.get(position).getBaslikgravity());
                bundle2.putString("reklam",reklamkontrol);

                // The arguments match the poem-text case, so both routes open an identical reading
                // fragment.
                fragment2.setArguments(bundle2);
                transaction2.add(R.id.drawerLayout,fragment2,"HELLO");
                transaction2.addToBackStack("siir_oku");
                transaction2.commit();

                break;

            // A tap on the author's photo. A video marked playing is stopped first. If the row has
            // a story (HikayeCheck "1") that is not yet seen (HikayeGorulduMu "0"), the story
            // fragment opens over the feed, the row is marked as seen, and a poller closes the
            // fragment when it signals the end. Otherwise myFancyMethod gets the view, the
            // author's id and the author's name.
            case 2131362304://profil fotosu: hikaye varsa goster
                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    if(posForVideoStop!=500) {
                        preventDublicateVideoPlay = "0";
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
                        prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
                        prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
                        prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
                        prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
                        prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
                        prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
                        prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                        prepare_data.setVideoizleniyorMu("durdur");
                        prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                        prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
                        prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
                        dataArray.set(posForVideoStop, prepare_data);
                        adapter.notifyDataSetChanged();
                        posForVideoStop = 500;
                    }
                    if(dataArray.get(position).getHikayeCheck().equals("1")) {
                        if (dataArray.get(position).getHikayeGorulduMu().equals("0")) {

                            // The chrome is hidden here, but pull-to-refresh stays enabled while
                            // the story is shown.
                            toggle.setDrawerIndicatorEnabled(false);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                getSupportActionBar().setDisplayShowTitleEnabled(false);
                                getSupportActionBar().hide();
                            }
                            menuItemM.setVisible(false);
                            menuItemS.setVisible(false);
                            menuItemN.setVisible(false);
                            if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                menuItemP.setVisible(false);
                            }

                            if (Build.VERSION.SDK_INT < 20) {
                                menuItemKalemEskiTel.setVisible(false);
                            }

                            FragmentManager manager = getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            FotoFragmentHikayeMainGoster fragment = new FotoFragmentHikayeMainGoster();
                            Bundle bundle1 = new Bundle();
                            // The story fragment learns whose story to show from the owner id in
                            // getkisifoto and the display name; arkmi is always "0" here.
                            bundle1.putString("user_id", dataArray.get(position).getkisifoto());
                            bundle1.putString("username", dataArray.get(position).getKisiisim());
                            bundle1.putString("arkmi", "0");
                            fragment.setArguments(bundle1);
                            transaction.add(R.id.drawerLayout, fragment, "HELLO");
                            // Added over the feed with back stack name my_main_fragment, so
                            // onBackPressed can pop it like the reading fragment.
                            transaction.addToBackStack("my_main_fragment");
                            transaction.commit();
                            // stop must be false before the poller is posted; otherwise the
                            // Runnable would run once and not post itself again.
                            stop = false;

                            prepare_data = new KayitlarDataY();
                            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                            prepare_data.setTip(dataArray.get(position).getTip());
                            prepare_data.setBaslik(dataArray.get(position).getBaslik());
                            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                            prepare_data.setSiir(dataArray.get(position).getSiir());
                            prepare_data.setOkuma(dataArray.get(position).getOkuma());
                            prepare_data.setYorum(dataArray.get(position).getYorum());
                            prepare_data.setKalp(dataArray.get(position).getKalp());
                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                            prepare_data.setSaat(dataArray.get(position).getSaat());
                            prepare_data.setTuy(dataArray.get(position).getTuy());
                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                            prepare_data.setFavori(dataArray.get(position).getFavori());
                            prepare_data.setFont(dataArray.get(position).getFont());
                            prepare_data.setRenk(dataArray.get(position).getRenk());
                            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                            prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                            prepare_data.setDinleme(dataArray.get(position).getDinleme());
                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                            prepare_data.setPremium(dataArray.get(position).getPremium());
                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                            //yarisma icin
                            prepare_data.setPstar(dataArray.get(position).getPstar());
                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                            // Marked as seen locally, so the next photo tap on this row goes to
                            // myFancyMethod instead of opening the story again.
                            prepare_data.setHikayeGorulduMu("1");
                            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                            prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                            //takip için
                            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                            //yarisma kısmı
                            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());

                            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                            prepare_data.setFeelState(dataArray.get(position).getFeelState());

                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(position).getDestekci());

                            dataArray.set(position, prepare_data);
                            adapter.notifyDataSetChanged();

                            // hikaye fragment'i bitince kendini kapatmak icin bayragi 500 ms'de bir kontrol et
                            mesajlar = new Handler();
                            // The Runnable checks the static flag pauseProgressForHandler, which
                            // the story fragment sets to "1" when it is done. On "1" it clears the
                            // flag, restores the chrome the same way onBackPressed does, pops the
                            // fragment and sets stop to true. While stop stays false it re-posts
                            // itself every 500 ms, and a back press ends the loop by setting stop.
                            mesajlar.postDelayed(new Runnable() {
                                public void run() {

                                    if(FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")){
                                        FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";

                                        // If the flag is set but the back stack is empty, only the
                                        // flag is cleared and polling goes on.
                                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                            toggle.setDrawerIndicatorEnabled(true);
                                            menuItemM.setVisible(true);
                                            menuItemS.setVisible(true);
                                            menuItemN.setVisible(true);
                                            if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                menuItemP.setVisible(true);
                                            }

                                            if (Build.VERSION.SDK_INT < 20) {
                                                menuItemKalemEskiTel.setVisible(true);
                                            }
                                            TypedValue typedValue = new TypedValue();
                                            Resources.Theme theme = getTheme();
                                            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                            colorFromTheme = typedValue.data;
                                            TypedValue typedValue123 = new TypedValue();
                                            theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue123, true);
                                            colorFromTheme2 = typedValue123.data;
                                            getSupportActionBar().show();
                                            if(reklamkontrol.equals("0")) {
                                                if (getSupportActionBar() != null)
                                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                            }else{
                                                getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                getSupportActionBar().setTitle("Telriza");
                                            }
                                            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                                Window window = MainActivity.this.getWindow();
                                                // clear FLAG_TRANSLUCENT_STATUS flag:
                                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                window.setStatusBarColor(colorFromTheme);
                                            }
                                            getSupportFragmentManager().popBackStack();

                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // Setting stop here ends the loop at the check below,
                                            // so the Runnable does not post itself again.
                                            stop = true;
                                        }
                                    }
                                    // Re-posting from inside run() keeps at most one pending
                                    // callback at a time. The first run comes 500 ms after the
                                    // story opens.
                                    if (!stop)
                                        mesajlar.postDelayed(this, 500);
                                }
                            }, 500);

                        } else {
                            // The story has already been seen, so the tap is handled the same way
                            // as on a row without a story.
                            myFancyMethod(view, dataArray.get(position).getkisifoto(), dataArray.get(position).getKisiisim());
                        }
                    }else{
                        myFancyMethod(view, dataArray.get(position).getkisifoto(), dataArray.get(position).getKisiisim());
                    }
                }
                break;

            case 2131362380://siir fotosu: tek tiklamada buyut, ikincisinde begeni
                // An id of 0 opens the poem's image in FotoFragmentMain over the feed. Any other
                // id lets a signed-in user toggle the like, exactly as on the poem text.
                if (id == 0L) {
                    // This path hides the drawer indicator, up button, title and menu items, but
                    // leaves the action bar shown and pull-to-refresh enabled.
                    toggle.setDrawerIndicatorEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    menuItemM.setVisible(false);
                    menuItemS.setVisible(false);
                    menuItemN.setVisible(false);
                    if(eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                        menuItemP.setVisible(false);
                    }

                    if(Build.VERSION.SDK_INT<20) {
                        menuItemKalemEskiTel.setVisible(false);
                    }

                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    FotoFragmentMain fragment = new FotoFragmentMain();
                    Bundle bundle = new Bundle();

                    // FotoFragmentMain receives only the poem id and reklamkontrol.
                    bundle.putString("foto", dataArray.get(position).getHangisiir());
                    bundle.putString("reklam",reklamkontrol);
                    fragment.setArguments(bundle);

                    transaction.add(R.id.drawerLayout,fragment,"HELLO");
                    // The back stack name is the one the story uses, not the reading fragment's.
                    // onBackPressed pops either fragment the same way.
                    transaction.addToBackStack("my_main_fragment");
                    transaction.commit();
                } else if (!isGuest.equals("1")) {
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    // Same sender choice as on the poem text: Siirsoz "1" first, then Repoemstate
                    // "2", then the plain like.
                    if (dataArray.get(position).getSiirsoz().equals("1")) {
                        sendBegeniSoz();
                    } else if (dataArray.get(position).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    } else {
                        sendBegeni();
                    }
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Like added: "5" becomes "6", and BegendimMi becomes "1"; Kalp must hold
                        // a decimal integer string.
                        int yeniKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1;
                        yeniSayi = yeniKalp + "";
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                    } else {
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Like removed, floored at zero: "5" becomes "4", and "0" stays "0".
                        int eskiKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        if (eskiKalp == 0) {
                            yeniSayi = "" + eskiKalp;
                        } else {
                            yeniSayi = "" + (eskiKalp - 1);
                        }
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();
                        // Same animations as on the poem text: kalpgibi when a like is added,
                        // top_bottom when it is removed.
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                        animFadein.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {}

                            @Override
                            public void onAnimationRepeat(Animation animation) {}

                            @Override
                            public void onAnimationStart(Animation animation) {}
                        });
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;

            // Lists the users who liked the row, for signed-in users only and only when the like
            // count is not "0". As with the other list dialogs, the list view, poem id and spinner
            // are stored in fields before begenenlerAl() is called.
            case 2131363060://begenenler listesi
                if (!isGuest.equals("1")) {
                    if (!dataArray.get(position).getKalp().equals("0")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View convertView = (View) inflater.inflate(R.layout.alert_begeni, null);
                        lvForBegeni = (ListView) convertView.findViewById(R.id.lvforbegeni);
                        send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                        prog = (ProgressBar) convertView.findViewById(R.id.progressBar2);
                        prog.setVisibility(View.VISIBLE);
                        // The loader is called before the dialog is built and shown, so it may
                        // already be running when the dialog appears.
                        begenenlerAl();

                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        builder.setView(convertView);

                        AlertDialog alert = builder.create();
                        alert.show();
                        // As in the other list dialogs, the night colours are applied after show()
                        // so that getButton can find the positive button.
                        if (alert.getWindow() != null && nightMode.equals("1")) {
                            TypedValue typedValue3 = new TypedValue();
                            Resources.Theme theme3 = getTheme();
                            theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                            colorFromTheme = typedValue3.data;
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                            pbuton.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;
        }

    }

}
