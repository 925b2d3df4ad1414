/*
 * Runs a scrolling feed of records held in dataArray and shown through a shared adapter, reacting
 * as cards enter and leave the screen. onEnter and onExit get a card position: at position 0 they
 * show or hide three overlay views in 100 ms steps, and onEnter also stops a pending video card
 * and marks other users' unseen records as seen before posting a read count. Records are never
 * edited in place; each change builds a fresh KayitlarDataY copy, swaps it into dataArray and
 * refreshes the adapter. A static click timestamp throttles both the badge dialog and onEnter, and
 * a popup menu sends a complaint for the card at posForPaylas after checking connectivity.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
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
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * Sent as the "token" form field with every POST this class makes.
     */
    private String usertoken;
    /**
     * Static, so it is shared by every instance of this activity; each record swap in dataArray is
     * followed by notifyDataSetChanged on it so the list redraws.
     */
    private static KayitlarYForAdapter adapter;
    /**
     * Backing list for the adapter; entries are replaced by new objects rather than mutated, so
     * any holder of an old element keeps the stale values.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Scratch record reused by both copy blocks in onEnter; once set into dataArray it becomes the
     * live element, and the next copy just points this field at a new object.
     */
    KayitlarDataY prepare_data;
    /**
     * 500 means no card is waiting for its video to be stopped; any other value is an index into
     * dataArray that onEnter handles once and then resets to 500.
     */
    private int posForVideoStop = 500;
    /**
     * Reset to "0" whenever onEnter stops a video card.
     */
    private String preventDublicateVideoPlay = "0";
    /**
     * Current user's id: sent as "kisi_id", and compared with a record's getkisifoto value so the
     * user's own records are never marked as seen.
     */
    private String kisiid;
    /**
     * Static and shared: the badge dialog checks it against 500 ms and onEnter against 1000 ms for
     * positions above 4, so a tap in one path can throttle the other.
     */
    public static long lastClickTime;
    /**
     * Set right before the complaint request is queued and read again inside getParams, so the
     * value used is the one held when Volley builds the request body.
     */
    private String sikayetKarsi; //şikayet edilen şiirin id si için
    /**
     * Themed context for the popup menu, rebuilt on each call from nightMode.
     */
    private Context wrapper;
    /**
     * oval, imageButtonMagic and imageButtonFit are shown in that order by onEnter and hidden in
     * reverse order by onExit.
     */
    private ImageView oval;
    private ImageView imageButtonMagic;
    private ImageView imageButtonFit;
    /**
     * Color read from the alertbackground theme attribute, used for the dark dialog background.
     */
    private int colorFromTheme;
    /**
     * Only valid right after Connected() has run; callers must call it first.
     */
    private boolean isConnected;
    /**
     * Index of the card the popup menu acts on; its getHangisiir value is the complaint target.
     */
    private int posForPaylas;
    /**
     * "1" selects the dark styling; read with equals, so it must be non-null before the badge
     * dialog or popup menu is used.
     */
    private String nightMode; //night mod için
    /**
     * Hides the keyboard, then shows a dialog with the picture and text for badge code a; a must
     * be non-null, since it is compared with equals.
     */
    public void myFancyMethodForTuy(View v, String a){
        hideKeyboard(MainActivity.this);

        // Debounce using the monotonic clock, so changes to wall-clock time do not affect it.
        // Example: last accepted tap at 10,000 ms, this one at 10,300 ms gives 300 < 500, so the
        // call returns with no dialog.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; builder.setView below attaches it to the dialog.
        View dialogView = inflater.inflate(R.layout.tuy_alert, null);
        ImageView tuyimage =  dialogView.findViewById(R.id.imageView49);
        TextView tuymesaj =  dialogView.findViewById(R.id.textView36);
        // Codes "0" to "4" and several long numeric codes each pick one drawable and one string; a
        // code that matches none leaves the layout's own image and text.
        if(a.equals("0")){
            tuyimage.setImageResource(R.drawable.sairadayibuyuk);
            tuymesaj.setText(getText(R.string.sairadayituyu).toString());
        }else if(a.equals("1")){
            tuyimage.setImageResource(R.drawable.sairbuyuk);
            tuymesaj.setText(getText(R.string.sairtuyu).toString());


        }else if(a.equals("2")){
            tuyimage.setImageResource(R.drawable.bronzsairbuyuk);
            tuymesaj.setText(getText(R.string.bronztuyu).toString());


        }else if(a.equals("3")){
            tuyimage.setImageResource(R.drawable.gumusbuyuk);
            tuymesaj.setText(getText(R.string.gumusbuyuk).toString());

        }else if(a.equals("4")){
            tuyimage.setImageResource(R.drawable.altinbuyuk);
            tuymesaj.setText(getText(R.string.altinbuyuk).toString());

        }else if(a.equals("18776432")){
            tuyimage.setImageResource(R.drawable.kristaltuy);
            tuymesaj.setText(getText(R.string.kristal).toString());

        }else if(a.equals("345236")){
            tuyimage.setImageResource(R.drawable.altinelmas);
            tuymesaj.setText(getText(R.string.altinelmas).toString());


        }else if (a.equals("6463345")) {
            tuyimage.setImageResource(R.drawable.poemiatuyy);
            tuymesaj.setText(getText(R.string.poemiatuy).toString());


        } else if (a.equals("3453215")) {
            tuyimage.setImageResource(R.drawable.granittuy);
            tuymesaj.setText(getText(R.string.granittuyy).toString());

        } else if (a.equals("3345221")) {
            tuyimage.setImageResource(R.drawable.yagliboya);
            tuymesaj.setText(getText(R.string.yagliboyaa).toString());

        } else if (a.equals("5563321")) {
            tuyimage.setImageResource(R.drawable.koyucicekler);
            tuymesaj.setText(getText(R.string.koyuciceklerr).toString());

        } else if (a.equals("2233441")) {
            tuyimage.setImageResource(R.drawable.tastuy);
            tuymesaj.setText(getText(R.string.tastuyy).toString());

        }
        else if (a.equals("6655441")) {
            tuyimage.setImageResource(R.drawable.ahsaptuy);
            tuymesaj.setText(getText(R.string.ahsaptuyy).toString());

        }
        else if (a.equals("1412234")) {
            tuyimage.setImageResource(R.drawable.morcicekler);
            tuymesaj.setText(getText(R.string.morciceklerr).toString());

        }
        else if (a.equals("1554433")) {
            tuyimage.setImageResource(R.drawable.gecemavisi);
            tuymesaj.setText(getText(R.string.gecemavisii).toString());

        }



        // Empty listener: the button only closes the dialog, which AlertDialog does by default.
        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setView(dialogView);

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

        // Must come after show(), because the dialog's window content and its buttons are only
        // created once it is shown; before that getButton returns null.
        if ((dialog.getWindow() != null) && nightMode.equals("1")) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = MainActivity.this.getTheme();
            // With resolveRefs true, typedValue.data holds the final color int when the attribute
            // points to a color.
            theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Below SDK 20 the button text is black, otherwise white, so it stays readable on the
            // themed background.
            if (Build.VERSION.SDK_INT < 20) {

                pbutton.setTextColor(Color.BLACK);

            } else {
                pbutton.setTextColor(Color.WHITE);
            }

        }


    }


    /**
     * Static, so it works for any Activity passed in; used by the badge dialog before it opens.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Long toast centred on screen, built from the base context so it does not hold a reference to
     * the activity itself.
     */
    private void displayToast(String message) {
        Toast toast;
        toast = Toast.makeText(getBaseContext(), message,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Same as displayToast but with the short duration.
     */
    private void displayToastKisa(String message) {
        Toast toast;
        toast = Toast.makeText(getBaseContext(), message,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Refreshes isConnected; getActiveNetworkInfo returns null when there is no network, and a
     * network that is still connecting counts as connected.
     */
    private void Connected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();


    }

    /**
     * Called with the position of a card entering view. Positions 0 to 4 skip the throttle; above
     * 4, a call within 1000 ms of the last accepted one does nothing. Example: last at 5,000 ms,
     * position 7 at 5,400 ms gives 400 < 1000, so the animation, video stop and seen marking are
     * all skipped.
     */
    public void onEnter(final int position) {
        if (position > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        //KART ALTI ANIMATION

        if (position == 0) {

            // Shows the three views at roughly 100, 200 and 300 ms. The check looks at
            // imageButtonFit, the last view shown, so a finished sequence is not started again.
            if (Build.VERSION.SDK_INT >= 20) {
                if (imageButtonFit.getVisibility() != View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            oval.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    imageButtonMagic.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            imageButtonFit.setVisibility(View.VISIBLE);

                                            // Actions to do after 0,1 seconds
                                        }
                                    }, 100);

                                    // Actions to do after 0,1 seconds
                                }
                            }, 100);

                            // Actions to do after 0,1 seconds
                        }
                    }, 100);

                }


            }
        }


        //VİDEO DURDURMA İÇİN
        if (posForVideoStop != 500) {
            // Copies the pending card field by field into a new record that differs only in
            // VideoizleniyorMu being "durdur", then swaps it in so the adapter rebinds that card
            // in the stopped state.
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
            // Replaces the element and refreshes the whole list; notifyDataSetChanged does not say
            // which row changed.
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // Back to the 500 marker so the stop runs only once per pending card.
            posForVideoStop = 500;


        }

        // Positions at or past the end of the list are ignored, which covers calls made before the
        // data has loaded.
        if (position < dataArray.size()) {
            if (dataArray.get(position) != null) {

                if (!dataArray.get(position).getkisifoto().equals(kisiid)) { //KENDİ GÖRDÜĞDÜM YER POEM İSE GÖRÜLDÜ DEĞİŞTİRME
                    // Only unseen records ("0") are handled. The local copy is set to "1" before
                    // the request, so a later onEnter for the same card finds "1" and posts
                    // nothing more.
                    if (dataArray.get(position).getGorulduMu().equals("0")) {


                        // OKUMA SAYISINI ARTTIR

                        //KUTUN GÖRME DEĞERİNİ DEĞİŞTİR

                        prepare_data = new KayitlarDataY();
                        // Same full copy as the video-stop block, except GorulduMu is forced to
                        // "1" and VideoizleniyorMu keeps its current value.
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
                        prepare_data.setGorulduMu("1");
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

                        // Posts the read count. Success and error are both ignored, and the local
                        // flag is already "1", so a failed post is not retried from here.
                        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/okumaEkleinsertGY.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {


                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();


                                params.put("kisi_id", kisiid);
                                // getParams runs when Volley builds the request body, so it reads
                                // whatever record is at this index at that time, not when the
                                // request was queued.
                                params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                params.put("other_user", dataArray.get(position).getkisifoto());
                                params.put("token", usertoken);


                                return params;



                            }
                        };
                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        // Queued on the shared request queue from MySingleton; onEnter returns at
                        // once and the network work runs in the background.
                        MySingleton.getmInstance(this).addToRequestque(request);




                    }


                }
            }
        }


    }
    /**
     * Formats the current time as day-month hour:minute with no year, using the default locale and
     * time zone; for example day 9 of month 11 at 08:05 gives "09-11 08:05".
     */
    public String getCurrentTimeYeni(){
        long dateMilis= System.currentTimeMillis();
        Calendar calendar= Calendar.getInstance();
        calendar.setTimeInMillis(dateMilis);
        String date= new SimpleDateFormat("dd-MM HH:mm").format(calendar.getTime());
        return date;

    }
    /**
     * Called with the position of a card leaving view. For position 0 it hides the overlay views
     * in reverse order at roughly 100, 200 and 300 ms, with no visibility check and no throttle.
     */
    public void onExit(final int exitPos) {

        // KART ARKASI ANIMATION
        if (exitPos == 0) {

            // Same API level limit as in onEnter, so the show and hide sequences always run on the
            // same devices.
            if (Build.VERSION.SDK_INT >= 20) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        imageButtonFit.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                imageButtonMagic.setVisibility(View.GONE);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        oval.setVisibility(View.GONE);

                                        // Actions to do after 0,1 seconds
                                    }
                                }, 100);

                                // Actions to do after 0,1 seconds
                            }
                        }, 100);

                        // Actions to do after 0,1 seconds
                    }
                }, 100);


            }
        }
    }

    /**
     * Builds a popup anchored to v and aligned right, themed dark or light from nightMode.
     */
    private void showPopupMenu(final View v) {

        if(nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);

        } else {

            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);

        }
        PopupMenu popup = new PopupMenu(wrapper, v, Gravity.RIGHT);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_main, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Complaint item: connectivity is checked first, and nothing is sent while
                // offline.
                if (item.getTitle() == getText(R.string.sikayet).toString()) {
                    Connected();
                    if (isConnected) {
                        // Takes the target from the card at posForPaylas, which must already point
                        // at the card whose menu was opened.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                        // The toast shows as soon as the request is queued, so it does not reflect
                        // the server's reply.
                        displayToast(getText(R.string.sikayetkayit).toString());
                        // Response and error are both ignored; the user gets no further feedback.
                        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/sikayetetG.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();


                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", sikayetKarsi);
                                params.put("token", usertoken);


                                return params;

                            }
                        };
                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        MySingleton.getmInstance(MainActivity.this).addToRequestque(request);
                        // Returning true marks the menu click as handled.
                        return true;
                    } else {
                        // Offline case: only a toast is shown, and the click still counts as
                        // handled.
                        displayToast(getText(R.string.noi).toString());
                        return true;
                    }




                } else {
                    return onMenuItemClick(item);

                }
            }
        });
        // Shows the menu; a choice is then handled asynchronously by the listener above.
        popup.show();
    }

}
