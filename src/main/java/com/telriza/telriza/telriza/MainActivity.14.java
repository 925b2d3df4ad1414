/*
 * Builds the horizontal story strip that sits as a header above the main list, and wires every tap
 * inside it. hikayeler inflates the strip and checks isGuest first. It shows the user's own slot
 * only when hikvarmi is "0", then fills slots 1 to 20 from dataArrayForHikayeler, using hikCount
 * to decide how far past the first two entries it reads. Tapping a filled slot hides the toolbar
 * and some menu items, adds a FotoFragmentHikayeMainGoster on the back stack, and starts a Handler
 * loop that polls a static flag of that fragment every 500 ms. When the flag reads "1", the loop
 * restores the toolbar, menu items and theme colours and pops the fragment. isGuest, hikvarmi,
 * hikCount, yarismadot, dataArrayForHikayeler, toggle, the menu items and listView must all be set
 * before hikayeler runs, because it reads them without null checks.
 */
package com.telriza.telriza.telriza;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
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
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    private DrawerLayout drawerLayout;
    /**
     * Drawer toggle shared with the story flow. Opening a story turns its drawer indicator off and
     * the polling loop turns it back on, so it must exist before any story thumbnail can be
     * tapped.
     */
    public ActionBarDrawerToggle toggle;
    /**
     * Id of the current user. The own slot builds its thumbnail path by inserting this id twice:
     * once as a folder name and once as the file-name prefix before the thumb suffix.
     */
    private String kisiid;
    /**
     * List that receives the strip built by hikayeler as a header view. It must be assigned before
     * hikayeler is called, since addHeaderView is invoked on it directly.
     */
    private ListView listView;
    /**
     * Connectivity flag read by the competition entry and the own-photo actions right after each
     * call to Connected(). A false value routes the user to the no-internet toast instead of the
     * action.
     */
    private boolean isConnected;
    /**
     * Themed context used only to build the own-photo popup menu. It is rebuilt on every tap, so
     * the dark or light style always follows the nightMode value at that moment.
     */
    private Context wrapper;
    /**
     * Starts at "0". Together with reklamkontrol it decides whether menuItemP is hidden while a
     * story plays and shown again afterwards, which happens only when both equal "0".
     */
    private String eskiTelMi="0";
    /**
     * Starts empty, which the competition entry treats like any value other than "tr". The
     * competition screen opens only when this equals "tr"; otherwise a warning toast appears.
     */
    private String dilKontrol="";
    /**
     * Any value other than "0" shows the blinking competition badge in the header. It must be
     * non-null when hikayeler runs, because equals is called on it.
     */
    private String yarismadot;
    /**
     * Drives two choices after a story closes: "0" keeps the toolbar title hidden, and anything
     * else shows the fixed app title. It also gates menuItemP together with eskiTelMi.
     */
    private String reklamkontrol;
    /**
     * The value "1" selects the dark popup style and the dark dialog background for the own-photo
     * actions. Any other value, including an unexpected one, gets the light popup style and the
     * default dialog look.
     */
    private String nightMode;
    /**
     * Scratch colour resolved from the theme just before each use. It serves as the dialog
     * background in the own-photo dialog and as the status bar colour after a story closes; both
     * paths overwrite it.
     */
    private int colorFromTheme;
    /**
     * Toolbar background colour, resolved again from the theme's afterPoemReadPrimary attribute
     * each time a story closes.
     */
    private int colorFromTheme2;
    /**
     * Guest marker: "1" means a guest. Every tap handler in the strip checks it and shows the
     * sign-in notice instead of acting.
     */
    private String isGuest;
    /**
     * Highest story index the strip reads beyond the first two. With the default 0 only indices 0
     * and 1 are read, and index n (2 to 19) is read only when hikCount is at least n. Example:
     * hikCount 4 reads indices 0 to 4 and can fill photo1 to photo5.
     */
    private int hikCount=0;
    /**
     * The value "0" shows the user's own slot with its add badge and photo actions. Any other
     * value hides that slot entirely.
     */
    private String hikvarmi;
    /**
     * Handler for the story-close polling loop. Each story tap replaces it with a new Handler, so
     * the field always refers to the loop started most recently.
     */
    private Handler mesajlar;
    /**
     * Shared stop flag for the polling loop. A tap sets it to false before posting, and the loop
     * sets it to true after popping the story fragment; while it is false, the runnable reposts
     * itself every 500 ms.
     */
    boolean stop = false;
    /**
     * Story entries: index i fills slot i+1 (photoN, imageViewNN, textViewNN). An entry whose
     * getHikKisiid() is empty leaves its slot untouched. Indices 0 and 1 are read unconditionally,
     * so the list must hold at least two entries when hikayeler runs.
     */
    ArrayList<MainHikayeData> dataArrayForHikayeler;
    /**
     * Toolbar menu items toggled around story playback. They must be assigned before a story is
     * tapped, because the tap handlers and the poller call setVisible on them without null checks.
     */
    public MenuItem menuItemKalemEskiTel,menuItemM,menuItemS,menuItemP,menuItemN;
    /**
     * Pull-to-refresh container. The strip's touch listener disables it while a finger is down on
     * the story row, re-enables it on release, and does nothing while the field is null.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;




    /*ORTA ALAN HİKAYELER*/
    private View hikayeler(){

        // Inflates the header layout and looks up every widget it needs: 20 story thumbnails, the
        // user's own thumbnail and add badge, their container layouts, the name labels and the
        // scroll view. It then fills and wires them, adds the view to listView as a header and
        // returns it.
        final LayoutInflater inflater2 = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // With a null root the XML root's layout attributes are not turned into LayoutParams here;
        // the ListView supplies its own when the view is added as a header further down.
        View listHeaderView = inflater2.inflate(R.layout.main_hikayeler,null,false);
        // Story thumbnails imageView to imageView20 map to list indices 0 to 19 in order.
        // imageView0 is reserved for the user's own photo and is never filled from the list.
        final ImageView imageView01 = (ImageView)listHeaderView.findViewById(R.id.imageView);
        final ImageView imageView02 = (ImageView)listHeaderView.findViewById(R.id.imageView2);
        final ImageView imageView03 = (ImageView)listHeaderView.findViewById(R.id.imageView3);
        final ImageView imageView04 = (ImageView)listHeaderView.findViewById(R.id.imageView4);
        final ImageView imageView05 = (ImageView)listHeaderView.findViewById(R.id.imageView5);
        final ImageView imageView06 = (ImageView)listHeaderView.findViewById(R.id.imageView6);
        final ImageView imageView07 = (ImageView)listHeaderView.findViewById(R.id.imageView7);
        final ImageView imageView08 = (ImageView)listHeaderView.findViewById(R.id.imageView8);
        final ImageView imageView09 = (ImageView)listHeaderView.findViewById(R.id.imageView9);
        final ImageView imageView10 = (ImageView)listHeaderView.findViewById(R.id.imageView10);
        final ImageView imageView11 = (ImageView)listHeaderView.findViewById(R.id.imageView11);
        final ImageView imageView12 = (ImageView)listHeaderView.findViewById(R.id.imageView12);
        final ImageView imageView13 = (ImageView)listHeaderView.findViewById(R.id.imageView13);
        final ImageView imageView14 = (ImageView)listHeaderView.findViewById(R.id.imageView14);
        final ImageView imageView15 = (ImageView)listHeaderView.findViewById(R.id.imageView15);
        final ImageView imageView16 = (ImageView)listHeaderView.findViewById(R.id.imageView16);
        final ImageView imageView17 = (ImageView)listHeaderView.findViewById(R.id.imageView17);
        final ImageView imageView18 = (ImageView)listHeaderView.findViewById(R.id.imageView18);
        final ImageView imageView19 = (ImageView)listHeaderView.findViewById(R.id.imageView19);
        final ImageView imageView20 = (ImageView)listHeaderView.findViewById(R.id.imageView20);
        final ImageView imageView0 = (ImageView)listHeaderView.findViewById(R.id.imageView0);
        // Add badge for the own slot. It is shown only when hikvarmi is "0", in place of the
        // second own-slot image.
        final ImageView addhik = (ImageView)listHeaderView.findViewById(R.id.addhikk);
        // Second image of the own slot. It is hidden when hikvarmi is "0", while the add badge is
        // shown instead.
        ImageView hik0= (ImageView)listHeaderView.findViewById(R.id.imageViewHik0);
        // Containers photo1 to photo20 wrap each story's thumbnail and label. The code only ever
        // sets them VISIBLE for entries with an id, so an unfilled slot keeps the visibility
        // defined in the layout.
        RelativeLayout ph1 = (RelativeLayout)listHeaderView.findViewById(R.id.photo1);
        RelativeLayout ph2 = (RelativeLayout)listHeaderView.findViewById(R.id.photo2);
        RelativeLayout ph3 = (RelativeLayout)listHeaderView.findViewById(R.id.photo3);
        RelativeLayout ph4 = (RelativeLayout)listHeaderView.findViewById(R.id.photo4);
        RelativeLayout ph5 = (RelativeLayout)listHeaderView.findViewById(R.id.photo5);
        RelativeLayout ph6 = (RelativeLayout)listHeaderView.findViewById(R.id.photo6);
        RelativeLayout ph7 = (RelativeLayout)listHeaderView.findViewById(R.id.photo7);
        RelativeLayout ph8 = (RelativeLayout)listHeaderView.findViewById(R.id.photo8);
        RelativeLayout ph9 = (RelativeLayout)listHeaderView.findViewById(R.id.photo9);
        RelativeLayout ph10 = (RelativeLayout)listHeaderView.findViewById(R.id.photo10);
        RelativeLayout ph11 = (RelativeLayout)listHeaderView.findViewById(R.id.photo11);
        RelativeLayout ph12 = (RelativeLayout)listHeaderView.findViewById(R.id.photo12);
        RelativeLayout ph13 = (RelativeLayout)listHeaderView.findViewById(R.id.photo13);
        RelativeLayout ph14 = (RelativeLayout)listHeaderView.findViewById(R.id.photo14);
        RelativeLayout ph15 = (RelativeLayout)listHeaderView.findViewById(R.id.photo15);
        RelativeLayout ph16 = (RelativeLayout)listHeaderView.findViewById(R.id.photo16);
        RelativeLayout ph17 = (RelativeLayout)listHeaderView.findViewById(R.id.photo17);
        RelativeLayout ph18 = (RelativeLayout)listHeaderView.findViewById(R.id.photo18);
        RelativeLayout ph19 = (RelativeLayout)listHeaderView.findViewById(R.id.photo19);
        RelativeLayout ph20 = (RelativeLayout)listHeaderView.findViewById(R.id.photo20);
        // Container of the user's own slot. It is made visible first and hidden again below unless
        // hikvarmi is "0".
        RelativeLayout ph0 = (RelativeLayout)listHeaderView.findViewById(R.id.photo0);
        // Horizontal scroller that holds every slot. Its touch listener, set near the end,
        // coordinates scrolling with the pull-to-refresh container.
        HorizontalScrollView horimain=(HorizontalScrollView)listHeaderView.findViewById(R.id.horimain);


        // For guests, every thumbnail and the add badge are marked non-clickable up front. The
        // click handlers attached later also test isGuest inside onClick and show the sign-in
        // notice for guests.
        if(isGuest.equals("1")){
            imageView01.setClickable(false);
            imageView02.setClickable(false);
            imageView03.setClickable(false);
            imageView04.setClickable(false);
            imageView05.setClickable(false);
            imageView06.setClickable(false);
            imageView07.setClickable(false);
            imageView08.setClickable(false);
            imageView09.setClickable(false);
            imageView10.setClickable(false);
            imageView11.setClickable(false);
            imageView12.setClickable(false);
            imageView13.setClickable(false);
            imageView14.setClickable(false);
            imageView15.setClickable(false);
            imageView16.setClickable(false);
            imageView17.setClickable(false);
            imageView18.setClickable(false);
            imageView19.setClickable(false);
            imageView20.setClickable(false);
            imageView0.setClickable(false);
            addhik.setClickable(false);
        }



        // Name labels textView1 to textView20 pair with the thumbnails by number, so label N shows
        // getHikisim() of list index N-1.
        final TextView textView01 = (TextView)listHeaderView.findViewById(R.id.textView1);
        final TextView textView02 = (TextView)listHeaderView.findViewById(R.id.textView2);
        final TextView textView03 = (TextView)listHeaderView.findViewById(R.id.textView3);
        final TextView textView04 = (TextView)listHeaderView.findViewById(R.id.textView4);
        final TextView textView05 = (TextView)listHeaderView.findViewById(R.id.textView5);
        final TextView textView06 = (TextView)listHeaderView.findViewById(R.id.textView6);
        final TextView textView07 = (TextView)listHeaderView.findViewById(R.id.textView7);
        final TextView textView08 = (TextView)listHeaderView.findViewById(R.id.textView8);
        final TextView textView09 = (TextView)listHeaderView.findViewById(R.id.textView9);
        final TextView textView10 = (TextView)listHeaderView.findViewById(R.id.textView10);
        final TextView textView11 = (TextView)listHeaderView.findViewById(R.id.textView11);
        final TextView textView12 = (TextView)listHeaderView.findViewById(R.id.textView12);
        final TextView textView13 = (TextView)listHeaderView.findViewById(R.id.textView13);
        final TextView textView14 = (TextView)listHeaderView.findViewById(R.id.textView14);
        final TextView textView15 = (TextView)listHeaderView.findViewById(R.id.textView15);
        final TextView textView16 = (TextView)listHeaderView.findViewById(R.id.textView16);
        final TextView textView17 = (TextView)listHeaderView.findViewById(R.id.textView17);
        final TextView textView18 = (TextView)listHeaderView.findViewById(R.id.textView18);
        final TextView textView19 = (TextView)listHeaderView.findViewById(R.id.textView19);
        final TextView textView20 = (TextView)listHeaderView.findViewById(R.id.textView20);

        // Competition entry label (TextView07), a different view from the story label textView07;
        // the two ids differ only in letter case. Its handler requires, in order, a member
        // account, a connection and dilKontrol equal to "tr".
        final TextView textView07Yar = (TextView)listHeaderView.findViewById(R.id.TextView07);
        textView07Yar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests stop at the sign-in notice before any connectivity check runs.
                if (!isGuest.equals("1")) {
                    // isConnected is read right after Connected() on every tap, rather than once
                    // when the strip is built.
                    Connected();
                    if (isConnected) {

                        // Only the exact value "tr" opens the competition. For example, dilKontrol
                        // "" or "en" falls through to the warning toast.
                        if (dilKontrol.equals("tr")) {
                            Intent intent = new Intent(MainActivity.this, SiirYarismasi.class);
                            startActivity(intent);
                            // finish() closes this screen once the competition screen has been
                            // started, so pressing back there does not return to this instance.
                            finish();
                        } else {
                            displayToast(getText(R.string.yarismauyari).toString());
                        }
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                }else{
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

            }
        });

        // Entry label TextView08 opens Sozler for members, with no connectivity check. This screen
        // finishes behind it, in the same way as after the competition entry.
        final TextView textView08Sozler = (TextView)listHeaderView.findViewById(R.id.TextView08);
        textView08Sozler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isGuest.equals("1")) {
                    Intent intent = new Intent(MainActivity.this, Sozler.class);
                    startActivity(intent);
                    finish();
                }else{
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

            }
        });

                        // The own slot is shown first and hidden again below unless hikvarmi
                        // equals "0". Example: hikvarmi "1" ends with photo0 GONE, so only "0"
                        // leaves it on screen.
                        ph0.setVisibility(View.VISIBLE);
                        // hikvarmi "0": hide the second own-slot image, show the add badge, load
                        // the user's thumbnail and attach the photo actions to it.
                        if (hikvarmi.equals("0")) {

                            hik0.setVisibility(View.GONE);
                            addhik.setVisibility(View.VISIBLE);

                            // The thumbnail path is a folder, then kisiid, a slash, kisiid again
                            // and the thumb suffix. Picasso resizes it to 144 by 144 px and shows
                            // emptyforlist until the download finishes. Both callbacks are empty,
                            // so neither success nor failure triggers anything more here.
                            Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/" + kisiid + "/" + kisiid + "thum.jpg")
                                    .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView0, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {

                                }
                            });

                             // Final reference to the own thumbnail, used as the anchor view of
                             // the popup menu inside the listener.
                             final ImageView foto=imageView0;


                            // Own-photo tap: connectivity is checked first, then guest status. It
                            // then offers take-photo and pick-photo either in a custom dialog (API
                            // 21 and below) or in a popup menu (newer versions).
                            imageView0.setOnClickListener(new View.OnClickListener() {//fotoya tıklayınca
                                @Override
                                public void onClick(View view) {

                                    Connected();
                                    if(isConnected) {

                                        if (!isGuest.equals("1")) {

                                            // On API 21 and below a custom dialog with take-photo
                                            // and pick-photo buttons is used instead of the popup
                                            // menu. The layout's buttonHikgor is hidden in this
                                            // context, so only the two photo buttons remain.
                                            if(Build.VERSION.SDK_INT<=21){

                                                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this);
                                                LayoutInflater inflater3 = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                                                View alertLayout3 = inflater3.inflate(R.layout.eski_tel_foto_ekle, null);
                                                Button buttonGeriGit = (Button) alertLayout3.findViewById(R.id.buttonHikgor);
                                                buttonGeriGit.setVisibility(View.GONE);
                                                builder2.setView(alertLayout3);
                                                // The dialog is created and shown before the button
                                                // listeners are set, so both listeners can capture
                                                // alert2 and dismiss it.
                                                final AlertDialog alert2 = builder2.create();
                                                alert2.show();

                                                Button btnTakePicture= (Button) alertLayout3.findViewById(R.id.buttonTakePhoto);
                                                Button btnLoadImage= (Button) alertLayout3.findViewById(R.id.buttonSelectPhoto);
                                                btnTakePicture.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The camera button dismisses the dialog before
                                                        // calling takePhoto. The pick button below calls
                                                        // loadImage first and dismisses the dialog
                                                        // afterwards.
                                                        alert2.dismiss();
                                                        takePhoto();
                                                    }
                                                });

                                                btnLoadImage.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        loadImage();
                                                        alert2.dismiss();
                                                    }
                                                });

                                                // The dark background is applied only when nightMode
                                                // is "1" and the dialog has a window. The colour
                                                // comes from the theme's alertbackground attribute
                                                // and is stored in the shared colorFromTheme field.
                                                if (alert2.getWindow() != null && nightMode.equals("1")) {
                                                    TypedValue typedValue = new TypedValue();
                                                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                                    colorFromTheme = typedValue.data;
                                                    alert2.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                    Button btnPositive = alert2.getButton(AlertDialog.BUTTON_POSITIVE);
                                                    btnPositive.setTextColor(Color.WHITE);
                                                }

                                            }else{

                                                // Wraps this activity in YOURSTYLEDARK or
                                                // YOURSTYLELIGHT, so the popup menu is drawn in the
                                                // style that matches nightMode at tap time.
                                                if(nightMode.equals("1")){
                                                    wrapper = new ContextThemeWrapper(MainActivity.this, R.style.YOURSTYLEDARK);
                                                }else{
                                                    wrapper = new ContextThemeWrapper(MainActivity.this,R.style.YOURSTYLELIGHT);
                                                }

                                             // The popup is anchored to the own thumbnail and
                                             // aligned with Gravity.RIGHT. clear() empties the
                                             // menu before popup_for_profil is inflated, so only
                                             // that resource's items appear.
                                             final PopupMenu popup = new PopupMenu(wrapper, foto,Gravity.RIGHT);
                                                popup.getMenu().clear();


                                                MenuInflater inflater = popup.getMenuInflater();
                                                inflater.inflate(R.menu.popup_for_profil, popup.getMenu());
                                                popup.show();

                                                // Items are told apart by comparing their titles
                                                // with the fotosec and fotocek strings. A handled
                                                // item returns true and any other item returns
                                                // false, following the PopupMenu listener contract.
                                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                    @Override
                                                    public boolean onMenuItemClick(android.view.MenuItem item) {

                                                        if (item.getTitle() == getText(R.string.fotosec).toString()) {
                                                            Connected();
                                                            if (isConnected) {
                                                                // On API 22 and below there are no runtime
                                                                // permissions, so loadImage runs at once. On API 23
                                                                // and above, the storage permission is checked
                                                                // before anything is loaded.
                                                                if (Build.VERSION.SDK_INT <= 22) {
                                                                    loadImage();
                                                                    popup.dismiss();
                                                                } else {
                                                                    // A missing storage permission is requested with
                                                                    // request code 3 and the popup stays open. The image
                                                                    // is loaded here only when the permission is already
                                                                    // granted; the grant result goes to the activity's
                                                                    // permission-result callback with code 3.
                                                                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                            != PackageManager.PERMISSION_GRANTED) {
                                                                        ActivityCompat.requestPermissions(MainActivity.this,
                                                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                                                3);
                                                                    } else {
                                                                        loadImage();
                                                                        popup.dismiss();
                                                                    }
                                                                }
                                                            } else {
                                                                displayToast(getText(R.string.noi).toString());
                                                            }

                                                        } else if (item.getTitle() == getText(R.string.fotocek).toString()) {
                                                            Connected();
                                                            if (isConnected) {
                                                                // The camera follows the same version split:
                                                                // takePhoto runs directly on API 22 and below, and
                                                                // the CAMERA permission is checked first on newer
                                                                // versions.
                                                                if (Build.VERSION.SDK_INT <= 22) {
                                                                    takePhoto();
                                                                } else {
                                                                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA)
                                                                            != PackageManager.PERMISSION_GRANTED) {
                                                                        // A missing camera permission is requested with
                                                                        // request code 1, and no photo is taken during this
                                                                        // tap.
                                                                        ActivityCompat.requestPermissions(MainActivity.this,
                                                                                new String[]{Manifest.permission.CAMERA},
                                                                                1);
                                                                    } else {
                                                                        takePhoto();
                                                                    }
                                                                }
                                                            } else {
                                                                displayToast(getText(R.string.noi).toString());
                                                            }
                                                            // Unlike the pick branch, this branch always
                                                            // dismisses the popup, including when there is no
                                                            // connection and when a permission request is
                                                            // pending.
                                                            popup.dismiss();

                                                        }else {
                                                            return false;
                                                        }

                                                        return true;
                                                    }
                                                });
                                            }
                                        }else{
                                            displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                                        }
                                    }else{
                                        displayToast(getText(R.string.noi).toString());
                                    }

                                }
                            });

                        }
                        else{
                            // Any hikvarmi other than "0" hides the whole own slot, so neither the
                            // thumbnail nor the add badge is shown and the photo actions are never
                            // attached.
                            ph0.setVisibility(View.GONE);
                        }



                // Index 0 is read without consulting hikCount. An entry whose getHikKisiid() is
                // empty skips the whole block, so photo1 keeps its layout visibility and
                // imageView01 gets no listener.
                if (dataArrayForHikayeler.get(0).getHikKisiid().equals("")) {

                    } else {
                        // photo1 becomes visible only for an entry that has an id. The thumbnail
                        // path repeats that id in the same folder-plus-prefix pattern used for the
                        // own slot.
                        ph1.setVisibility(View.VISIBLE);
                        Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/" + dataArrayForHikayeler.get(0).getHikKisiid() + "/" + dataArrayForHikayeler.get(0).getHikKisiid() + "thum.jpg")
                                .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView01, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                        // The label shows getHikisim() of the same entry whose id built the
                        // thumbnail path, so picture and name always come from index 0 together.
                        textView01.setText(dataArrayForHikayeler.get(0).getHikisim());

                        // Story tap, members only. It removes the drawer indicator, toolbar and
                        // some menu items, shows the story fragment over the drawer layout, and
                        // starts polling for the story's end.
                        imageView01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Guests get no visible response to this tap: the check has no
                                // else branch, unlike the competition and own-photo handlers.
                                if (!isGuest.equals("1")) {

                                    // The drawer indicator is turned off while the story covers
                                    // the screen; the poller switches it back on when the story
                                    // ends.
                                    toggle.setDrawerIndicatorEnabled(false);

                                    // The Up button, the title and the toolbar itself are changed
                                    // only when a support action bar exists; otherwise this step
                                    // is skipped.
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                        getSupportActionBar().hide();
                                    }

                                    // M, S and N are always hidden. P is hidden only when
                                    // eskiTelMi and reklamkontrol are both "0", and
                                    // menuItemKalemEskiTel only below API 20. The poller restores
                                    // each item under the same condition; with reklamkontrol "1",
                                    // P is neither hidden nor shown again.
                                    menuItemM.setVisible(false);
                                    menuItemS.setVisible(false);
                                    menuItemN.setVisible(false);
                                    if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                        menuItemP.setVisible(false);
                                    }
                                    if (Build.VERSION.SDK_INT < 20) {
                                        menuItemKalemEskiTel.setVisible(false);
                                    }

                                    // The fragment is added into R.id.drawerLayout with tag
                                    // "HELLO" and recorded on the back stack as
                                    // "my_main_fragment", so a later popBackStack undoes exactly
                                    // this addition.
                                    FragmentManager fm = getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                    // Arguments for the fragment: user_id and username take the
                                    // entry's id and name, and arkmi takes getArkmi(). All three
                                    // are read from index 0 at tap time.
                                    Bundle extras = new Bundle();
                                    extras.putString("user_id", dataArrayForHikayeler.get(0).getHikKisiid());
                                    extras.putString("username", dataArrayForHikayeler.get(0).getHikisim());
                                    extras.putString("arkmi", dataArrayForHikayeler.get(0).getArkmi());
                                    yeniFragment.setArguments(extras);
                                    ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                    ft.addToBackStack("my_main_fragment");
                                    ft.commit();

                                    // stop is reset before posting, so a loop that ended on an
                                    // earlier story cannot stop this one. The first check runs 500
                                    // ms after the tap.
                                    stop = false;
                                    mesajlar = new Handler();
                                    // Polls every 500 ms. When the fragment's static
                                    // pauseProgressForHandler reads "1", the flag is cleared; if a
                                    // back-stack entry exists, the screen chrome is restored and
                                    // the fragment is popped. Example: a flag set about 1.2 s
                                    // after the tap is seen by the check at about 1.5 s.
                                    mesajlar.postDelayed(new Runnable() {
                                        public void run() {
                                            if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                                // The flag is cleared at once, so each "1" is
                                                // consumed once. If the back stack is empty at that
                                                // moment, nothing is restored, stop stays false and
                                                // polling continues.
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                    // Setting the system UI flags back to 0 clears any
                                                    // fullscreen or hidden-navigation flags on the decor
                                                    // view, so the status and navigation bars return.
                                                    getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                    // Both colours are resolved from the current theme
                                                    // on every close: afterPoemReadPrimaryDark for the
                                                    // status bar and afterPoemReadPrimary for the
                                                    // toolbar background.
                                                    TypedValue typedValue = new TypedValue();
                                                    Resources.Theme theme = getTheme();
                                                    theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                    colorFromTheme = typedValue.data;
                                                    TypedValue typedValue2 = new TypedValue();
                                                    theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                    colorFromTheme2 = typedValue2.data;

                                                    // The toolbar hidden at tap time is shown again
                                                    // before its title, background and Up button are
                                                    // set.
                                                    getSupportActionBar().show();

                                                    // reklamkontrol "0" keeps the title hidden; any
                                                    // other value shows the fixed app title. Example:
                                                    // reklamkontrol "1" ends with the title visible.
                                                    if (reklamkontrol.equals("0")) {
                                                        if (getSupportActionBar() != null) {
                                                            getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                        }
                                                    } else {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                        getSupportActionBar().setTitle("Telriza");
                                                    }

                                                    // The toolbar background is replaced with a plain
                                                    // colour from the theme, not the drawable it had
                                                    // before the tap.
                                                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                    // Status bar colouring needs API 21. The
                                                    // system-bar-backgrounds flag must be set and
                                                    // translucent status cleared for setStatusBarColor
                                                    // to take effect.
                                                    if (Build.VERSION.SDK_INT >= 21) {
                                                        Window window = getWindow();
                                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                        window.setStatusBarColor(colorFromTheme);
                                                    }

                                                    // The pop runs after the chrome is restored and
                                                    // removes the story fragment added by this tap. The
                                                    // flag is then written "0" again and stop ends the
                                                    // loop.
                                                    getSupportFragmentManager().popBackStack();
                                                    FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                    stop = true;
                                                }
                                            }
                                            // While stop is false, the runnable schedules itself
                                            // again for another check 500 ms later. Once a story
                                            // has been closed, it is not reposted.
                                            if (!stop) {
                                                mesajlar.postDelayed(this, 500);
                                            }
                                        }
                                    }, 500);
                                }
                            }
                        });
                    }



                // Index 1 is also read without consulting hikCount, so together with index 0 the
                // list needs at least two entries. An empty id leaves photo2 as the layout defines
                // it.
                if (dataArrayForHikayeler.get(1).getHikKisiid().equals("")){

                }else {

                    // photo2 turns visible for index 1 even when index 0 had an empty id. Slots
                    // are never shifted left to close gaps.
                    ph2.setVisibility(View.VISIBLE);

                    // The thumbnail for index 1 goes into imageView02 and its name into
                    // textView02, with the same 144 by 144 resize and emptyforlist placeholder as
                    // index 0.
                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(1).getHikKisiid()+"/"+dataArrayForHikayeler.get(1).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView02, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView02.setText(dataArrayForHikayeler.get(1).getHikisim());

                    // Same open-and-poll sequence as the first story slot, with index 1 supplying
                    // user_id, username and arkmi.
                    imageView02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {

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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(1).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(1).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(1).getArkmi());
                                yeniFragment.setArguments(extras);
                                // Every slot adds its fragment under the same tag "HELLO" and
                                // back-stack name, so neither tells which slot opened the story;
                                // only the user_id argument differs.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                // A tap while another story's loop is still running replaces
                                // mesajlar and sets stop to false again. Both loops then share
                                // stop and the static flag: whichever consumes a "1" and pops ends
                                // the other at its next check.
                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                // The colour fields written here are the same ones
                                                // the own-photo dialog uses, so their values after a
                                                // close are the after-read theme colours.
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                // Once any story closes, the Up affordance is left
                                                // enabled, whatever its state was before the tap.
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // popBackStack only queues the pop; the fragment is
                                                // removed when the fragment manager next runs its
                                                // pending operations, after this runnable returns.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);

                            }

                        }
                    });
                }


                // First of the hikCount-gated blocks: index 2 is read only when hikCount is at
                // least 2. Each later block checks one index higher, so hikCount 1 skips this
                // block and all seventeen after it.
                if (2 <= hikCount) {
                if (dataArrayForHikayeler.get(2).getHikKisiid().equals("")){

                }else {

                    // An entry with an id at index 2 shows photo3 whether or not index 1 was
                    // empty. Example: an empty index 1 and a filled index 2 leave photo2 as the
                    // layout has it and show photo3.
                    ph3.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(2).getHikKisiid()+"/"+dataArrayForHikayeler.get(2).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView03, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView03.setText(dataArrayForHikayeler.get(2).getHikisim());

                    // Tapping the third thumbnail runs the same sequence as the first slot, with
                    // index 2 as the source of the fragment arguments.
                    imageView03.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(2).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(2).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(2).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                // new Handler() with no Looper argument binds to the calling
                                // thread's looper. Click listeners run on the main thread, so
                                // every check and every UI change in the runnable also runs there.
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        // Inside the anonymous Runnable, this is the runnable
                                        // itself, so the repost schedules the same object and the
                                        // next check runs about 500 ms after this one ends.
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }



                // Index 3 needs hikCount of 3 or more. With hikCount 3 this is the last block that
                // runs, filling photo4; the blocks for index 4 onward are skipped.
                if (3 <= hikCount) {
                if (dataArrayForHikayeler.get(3).getHikKisiid().equals("")){

                }else {

                    ph4.setVisibility(View.VISIBLE);

                    // Picasso loads asynchronously: this call returns at once, and imageView04
                    // shows the placeholder until the download completes.
                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(3).getHikKisiid()+"/"+dataArrayForHikayeler.get(3).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView04, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView04.setText(dataArrayForHikayeler.get(3).getHikisim());

                    imageView04.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {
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


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // The three arguments are read from dataArrayForHikayeler when the
                                // thumbnail is tapped, not when the strip is built. The fragment
                                // therefore gets whatever entry sits at index 3 at tap time.
                                extras.putString("user_id", dataArrayForHikayeler.get(3).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(3).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(3).getArkmi());
                                yeniFragment.setArguments(extras);
                                // add places the story on top of the existing content instead of
                                // replacing it, so the screen underneath is left in place and
                                // reappears when the entry is popped.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                // commit only schedules the transaction; the fragment is attached
                                // later on the main thread, well before the first 500 ms check.
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                // stop is set only inside the restore branch, so a
                                                // successful close is the only way this tap's loop
                                                // ends.
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }


                                    }
                                }, 500);




                            }

                        }
                    });
                }
                }


                // Index 4 needs hikCount of at least 4. Example: hikCount 10 passes this check and
                // the checks for indices 5 to 10, then skips 11 to 19.
                if (4 <= hikCount) {
                if (dataArrayForHikayeler.get(4).getHikKisiid().equals("")){

                }else {

                    ph5.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(4).getHikKisiid()+"/"+dataArrayForHikayeler.get(4).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView05, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // textView05 holds the name of index 4; the label is set even when the
                    // thumbnail download later fails.
                    textView05.setText(dataArrayForHikayeler.get(4).getHikisim());

                    imageView05.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only: for a guest nothing in the block runs, so the drawer,
                            // toolbar and menu stay as they were.
                            if (!isGuest.equals("1")) {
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


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(4).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(4).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(4).getArkmi());
                                yeniFragment.setArguments(extras);
                                // Each tap adds another fragment instance. popBackStack removes
                                // only the most recent transaction, so two quick taps leave one
                                // story still on the stack after the first close.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // The restore depends on a back-stack entry existing,
                                            // not on which fragment sits on top; any entry counts.
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                // typedValue.data is used as a colour without
                                                // checking its type, so the after-read attributes
                                                // are expected to resolve to colour values in the
                                                // theme.
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        // Timing example: a flag set 0.1 s after the previous
                                        // check is seen about 0.4 s later; one set just after a
                                        // check waits almost a full 500 ms.
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 5 is read only when hikCount is 5 or more; with hikCount 4, photo6 to
                // photo20 keep their layout visibility.
                if (5 <= hikCount) {
                if (dataArrayForHikayeler.get(5).getHikKisiid().equals("")){

                }else {

                    // photo6 is the sixth container and holds imageView06 and textView06 for list
                    // index 5.
                    ph6.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(5).getHikKisiid()+"/"+dataArrayForHikayeler.get(5).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView06, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView06.setText(dataArrayForHikayeler.get(5).getHikisim());

                    imageView06.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The guest check is repeated inside onClick for every thumbnail, so a
                            // guest's tap does nothing even though the view has a listener.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(5).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(5).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(5).getArkmi());
                                yeniFragment.setArguments(extras);
                                // R.id.drawerLayout is the container for every story fragment, so
                                // the story is drawn inside the drawer layout's view hierarchy.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // Example: if the flag turns "1" while the back stack
                                            // count is 0, the flag becomes "0" and nothing else
                                            // happens on that check; the loop posts again because
                                            // stop is still false.
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    // On API 21 and above the status bar takes the
                                                    // resolved dark colour; below API 21 the colour is
                                                    // still resolved but only the toolbar uses it.
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 6 needs hikCount of at least 6. The gate only limits how far the list is
                // read, and the count of slots shown can be lower when entries have empty ids.
                if (6 <= hikCount) {
                if (dataArrayForHikayeler.get(6).getHikKisiid().equals("")){

                }else {

                    ph7.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(6).getHikKisiid()+"/"+dataArrayForHikayeler.get(6).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView07, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // textView07 is the label for index 6 and is a different view from the
                    // competition label TextView07 looked up earlier; the ids differ only in case.
                    textView07.setText(dataArrayForHikayeler.get(6).getHikisim());

                    imageView07.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {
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


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id passed to the fragment is the same id used for this
                                // slot's thumbnail path, so the picture and the opened story refer
                                // to one entry.
                                extras.putString("user_id", dataArrayForHikayeler.get(6).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(6).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(6).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                // Restoring begins with the system UI flags, so the
                                                // bars are back before the toolbar is shown and
                                                // recoloured.
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                // The title branch is evaluated at close time, so a
                                                // change to reklamkontrol while the story was open
                                                // decides the title shown afterwards.
                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        // The runnable reposts itself after it runs, so the
                                        // interval between checks is 500 ms plus the time this run
                                        // took.
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 7 requires hikCount of 7 or more; hikCount 6 reads indices 0 to 6, and
                // this block and all later ones are skipped.
                if (7 <= hikCount) {
                if (dataArrayForHikayeler.get(7).getHikKisiid().equals("")){

                }else {

                    ph8.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(7).getHikKisiid()+"/"+dataArrayForHikayeler.get(7).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView08, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // textView08 is the label for index 7 and is distinct from the Sozler entry
                    // label TextView08; the ids differ only in case.
                    textView08.setText(dataArrayForHikayeler.get(7).getHikisim());

                    imageView08.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {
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
                                // menuItemKalemEskiTel is touched only below API 20, in both the
                                // hide and the restore. On API 21, for example, it stays as it was
                                // throughout the story.
                                if (Build.VERSION.SDK_INT < 20) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(7).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(7).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(7).getArkmi());
                                yeniFragment.setArguments(extras);
                                // The fragment manager used here is the support manager from
                                // getSupportFragmentManager(), the same one the poller queries and
                                // pops.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                // The fragment may have changed the decor view's
                                                // system UI flags; resetting to 0 here is what
                                                // brings the bars back afterwards.
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                // show() brings back the toolbar that the tap hid.
                                                // Title, background and Up button are then set on
                                                // the visible bar.
                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                // After stop becomes true, this runnable ends
                                                // without reposting, and mesajlar holds no further
                                                // checks from this loop.
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 8 is read when hikCount is at least 8. Example: hikCount 8 fills up to
                // photo9 and stops.
                if (8 <= hikCount) {
                if (dataArrayForHikayeler.get(8).getHikKisiid().equals("")){

                }else {

                    // photo9 shows list index 8; like every slot, it is never hidden again here
                    // once made visible.
                    ph9.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(8).getHikKisiid()+"/"+dataArrayForHikayeler.get(8).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView09, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView09.setText(dataArrayForHikayeler.get(8).getHikisim());

                    imageView09.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only members reach the chrome changes; guests leave the toolbar and
                            // menu untouched.
                            if (!isGuest.equals("1")) {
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


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // The username argument is the same getHikisim() value shown under
                                // this thumbnail in textView09.
                                extras.putString("user_id", dataArrayForHikayeler.get(8).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(8).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(8).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // The restore order is system UI flags, drawer
                                            // indicator, menu items, colours, toolbar, status bar,
                                            // and only then the pop, so the screen is rebuilt
                                            // before the story layer is removed.
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // The flag is cleared before the pop and written "0"
                                                // again after it, so whatever value it held during
                                                // the pop, it is "0" when the loop ends.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 9 is gated by hikCount of at least 9, half way through the ten gated
                // indices from 2 to... wait. Index 9 is gated by hikCount of at least 9; hikCount
                // 9 reads indices 0 to 9 and fills at most photo1 to photo10.
                if (9 <= hikCount) {
                if (dataArrayForHikayeler.get(9).getHikKisiid().equals("")){

                }else {

                    // photo10 shows list index 9, the tenth story.
                    ph10.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(9).getHikKisiid()+"/"+dataArrayForHikayeler.get(9).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView10, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView10.setText(dataArrayForHikayeler.get(9).getHikisim());

                    imageView10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The guest test compares isGuest to "1" exactly, so any other value,
                            // including "0" or "", is treated as a member.
                            if (!isGuest.equals("1")) {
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


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(9).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(9).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(9).getArkmi());
                                yeniFragment.setArguments(extras);
                                // Adding under tag "HELLO" lets other code find the current story
                                // fragment by that tag; with several stories stacked, the tag
                                // lookup does not distinguish between them.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        // The flag is a static field of
                                        // FotoFragmentHikayeMainGoster, read and written as a
                                        // String; only the exact value "1" triggers the close.
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                // colorFromTheme2 becomes the toolbar background as
                                                // a new ColorDrawable each time a story closes.
                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 10 needs hikCount of 10 or more; hikCount 9 stops one block earlier, at
                // photo10.
                if (10 <= hikCount) {
                if (dataArrayForHikayeler.get(10).getHikKisiid().equals("")){

                }else {

                    ph11.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(10).getHikKisiid()+"/"+dataArrayForHikayeler.get(10).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView11, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // textView11 holds the name of index 10, set once when the strip is built;
                    // later list changes do not update it.
                    textView11.setText(dataArrayForHikayeler.get(10).getHikisim());

                    imageView11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Member check first; for a guest the tap has no effect.
                            if (!isGuest.equals("1")) {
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


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // Arguments are read from index 10 at tap time, the same index
                                // that drew this thumbnail.
                                extras.putString("user_id", dataArrayForHikayeler.get(10).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(10).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(10).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        // Each check compares the static flag with "1" using
                                        // equals, so the flag must never be null while a loop
                                        // runs.
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                // menuItemP is shown again only under the condition
                                                // that hid it; with eskiTelMi "1" it is left exactly
                                                // as before the tap.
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // The pop removes the top back-stack entry, which
                                                // after a single tap is this slot's story fragment.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);

                            }
                        }
                    });
                }
                }


                // Index 11 is read only when hikCount is at least 11; hikCount 11 reads twelve
                // entries, indices 0 to 11.
                if (11 <= hikCount) {
                if (dataArrayForHikayeler.get(11).getHikKisiid().equals("")){

                }else {

                    // photo12 shows list index 11.
                    ph12.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(11).getHikKisiid()+"/"+dataArrayForHikayeler.get(11).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView12, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView12.setText(dataArrayForHikayeler.get(11).getHikisim());

                    imageView12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // For members, the tap hides the drawer indicator before the story
                            // fragment is added.
                            if (!isGuest.equals("1")) {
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


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // The user_id for this story comes from index 11 at tap time.
                                extras.putString("user_id", dataArrayForHikayeler.get(11).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(11).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(11).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // The restore runs only when the back stack holds at
                                            // least one entry; otherwise the flag is just
                                            // consumed.
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                // The toolbar colour is set after show(), so the bar
                                                // appears with its after-read colour.
                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 12 requires hikCount of at least 12. Example: hikCount 12 fills photo13
                // and skips indices 13 to 19.
                if (12 <= hikCount) {
                if (dataArrayForHikayeler.get(12).getHikKisiid().equals("")){

                }else {

                    ph13.setVisibility(View.VISIBLE);

                    // The thumbnail for index 12 is requested from the same folder pattern, with
                    // the entry's id in both places.
                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(12).getHikKisiid()+"/"+dataArrayForHikayeler.get(12).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView13, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView13.setText(dataArrayForHikayeler.get(12).getHikisim());

                    imageView13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Guests skip the block; members open the story.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(12).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(12).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(12).getArkmi());
                                yeniFragment.setArguments(extras);
                                // Back-stack name "my_main_fragment" is shared by every slot, so
                                // it identifies the kind of entry but not the story.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                // The dark colour for the status bar and the primary
                                                // colour for the toolbar are resolved together on
                                                // each close.
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // After the pop, stop set to true ends this loop.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 13 is read only when hikCount is 13 or more.
                if (13 <= hikCount) {
                if (dataArrayForHikayeler.get(13).getHikKisiid().equals("")){

                }else {

                    // photo13... correction: photo14 shows list index 13, the fourteenth story.
                    ph14.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(13).getHikKisiid()+"/"+dataArrayForHikayeler.get(13).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView14, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView14.setText(dataArrayForHikayeler.get(13).getHikisim());

                    imageView14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Tap handler for index 13, members only.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(13).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(13).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(13).getArkmi());
                                yeniFragment.setArguments(extras);
                                // The fragment for index 13 is added into R.id.drawerLayout like
                                // every other story.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                // The toolbar returns before its title is set;
                                                // reklamkontrol decides the title.
                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 14 needs hikCount of at least 14; hikCount 13 stops at photo14.
                if (14 <= hikCount) {
                if (dataArrayForHikayeler.get(14).getHikKisiid().equals("")){

                }else {

                    // photo15 shows list index 14.
                    ph15.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(14).getHikKisiid()+"/"+dataArrayForHikayeler.get(14).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView15, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView15.setText(dataArrayForHikayeler.get(14).getHikisim());

                    imageView15.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // For a member the tap changes the chrome; for a guest it does
                            // nothing.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 14 at tap time.
                                extras.putString("user_id", dataArrayForHikayeler.get(14).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(14).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(14).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                // The status bar colour is set only on API 21 and
                                                // above.
                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 15 is read when hikCount is at least 15.
                if (15 <= hikCount) {
                if (dataArrayForHikayeler.get(15).getHikKisiid().equals("")){

                }else {

                    // photo16 shows list index 15.
                    ph16.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(15).getHikKisiid()+"/"+dataArrayForHikayeler.get(15).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView16, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView16.setText(dataArrayForHikayeler.get(15).getHikisim());

                    imageView16.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Guest check for this thumbnail.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 15.
                                extras.putString("user_id", dataArrayForHikayeler.get(15).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(15).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(15).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // The story fragment for this tap is popped here.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 16 needs hikCount of 16 or more.
                if (16 <= hikCount) {
                if (dataArrayForHikayeler.get(16).getHikKisiid().equals("")){

                }else {

                    // photo17 shows list index 16.
                    ph17.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(16).getHikKisiid()+"/"+dataArrayForHikayeler.get(16).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView17, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView17.setText(dataArrayForHikayeler.get(16).getHikisim());

                    imageView17.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 16.
                                extras.putString("user_id", dataArrayForHikayeler.get(16).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(16).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(16).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // Pop and end of the loop for this tap.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 17 is read when hikCount is at least 17.
                if (17 <= hikCount) {
                if (dataArrayForHikayeler.get(17).getHikKisiid().equals("")){

                }else {

                    // photo18 shows list index 17.
                    ph18.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(17).getHikKisiid()+"/"+dataArrayForHikayeler.get(17).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView18, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView18.setText(dataArrayForHikayeler.get(17).getHikisim());

                    imageView18.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 17.
                                extras.putString("user_id", dataArrayForHikayeler.get(17).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(17).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(17).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // Pop for this tap.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 18 needs hikCount of at least 18.
                if (18 <= hikCount) {
                if (dataArrayForHikayeler.get(18).getHikKisiid().equals("")){

                }else {

                    // photo19 shows list index 18.
                    ph19.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(18).getHikKisiid()+"/"+dataArrayForHikayeler.get(18).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView19, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView19.setText(dataArrayForHikayeler.get(18).getHikisim());

                    imageView19.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 18.
                                extras.putString("user_id", dataArrayForHikayeler.get(18).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(18).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(18).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // Pop for this tap.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Last gated block: index 19 is read when hikCount is at least 19. No block exists
                // beyond it, so hikCount 25, for example, still stops at index 19 and photo20.
                if (19 <= hikCount) {
                if (dataArrayForHikayeler.get(19).getHikKisiid().equals("")){

                }else {

                    // photo20, the last container, shows list index 19.
                    ph20.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(19).getHikKisiid()+"/"+dataArrayForHikayeler.get(19).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView20, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView20.setText(dataArrayForHikayeler.get(19).getHikisim());

                    imageView20.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only.
                            if (!isGuest.equals("1")) {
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

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 19, the last readable entry.
                                extras.putString("user_id", dataArrayForHikayeler.get(19).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(19).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(19).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(0);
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
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= 21) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // Pop for the last slot's story.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }

                // While a finger is down on the story row, pull-to-refresh is disabled so
                // horizontal swipes are not taken as refresh pulls. Returning false lets the
                // scroll view still handle the touch and scroll normally; other actions, such as
                // moves, pass through unchanged.
                horimain.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // The outer null check skips the whole switch when no refresh container is
                        // set.
                        if(mSwipeRefreshLayout!=null) {
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    // Pull-to-refresh is disabled while the story row is being touched.
                                    if (mSwipeRefreshLayout != null) {
                                        mSwipeRefreshLayout.setEnabled(false);
                                    }
                                    break;

                                case MotionEvent.ACTION_UP:
                                    // Pull-to-refresh is enabled again when the finger is lifted.
                                    if (mSwipeRefreshLayout != null) {
                                        mSwipeRefreshLayout.setEnabled(true);
                                    }
                                    break;
                            }
                        }

                        return false;
                    }
                });

        // The badge stays hidden for "0"; any other value, for example "1", makes it visible and
        // starts the blink animation from R.anim.blink.
        if (!yarismadot.equals("0")){
            TextView yarismayoll = (TextView)listHeaderView.findViewById(R.id.cart_badgerecord_yarisma);
            yarismayoll.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            yarismayoll.startAnimation(anim);
    }


        {
            //append header to listview

            listView.addHeaderView(listHeaderView);
        }

        // The returned view is the header that was just added to listView.
        return listHeaderView;

    }

}
