/*
 * Holds the main screen's dialogs, server calls and image-result handling for the app's poem feed.
 * A reward dialog either loads a rewarded video ad or reveals more text, and its negative button
 * posts a record to the server. sendStar posts a like for the record in sendBegeniHangiKayit. A
 * first-run showcase points at the toolbar actions. A camera or gallery result hides the toolbar
 * and menu, then opens FotoFragmentCreateStoryMain over the drawer layout. A filter dialog turns
 * checkbox combinations into a code for KayitlariAlSearched, after emptying dataArray. These steps
 * share the user id, token, flag strings and menu items held in fields.
 */
package com.telriza.telriza.telriza;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Acts as its own rewarded-video listener: videoGoster registers this activity on the ad instance,
 * so the ad's load and reward callbacks come back to this class.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener{


    /**
     * Progress indicator made visible at the start of every filtered fetch in showFilterAlert.
     */
    private ProgressBar forgelenler;
    /**
     * Showcase target used for the first tutorial step on API 20 and above; on older APIs the view
     * with id create is used instead.
     */
    private ImageView oval;
    /**
     * Indeterminate progress dialog opened while a rewarded ad loads. It is kept in a field so
     * code outside the click handler can reach it.
     */
    private MaterialDialog mdPick;
    /**
     * Static, so the 500 ms double-tap guard in showFilterAlert holds across every instance of
     * this activity.
     */
    public static long lastClickTime;
    /**
     * Static list adapter. It is notified after dataArray is cleared, and every use checks it for
     * null first.
     */
    private static KayitlarYForAdapter adapter;
    /**
     * Backing list for the feed. Each filter run empties it before asking for new results.
     */
    ArrayList<KayitlarDataY> dataArray;
    public ActionBarDrawerToggle toggle;

    /**
     * User id sent as kisi_id or kisi_id_telriza in the POST bodies, together with usertoken.
     */
    private String kisiid;
    private String usertoken;
    /**
     * Owner id of the liked record, sent by sendStar so the server can credit that user's like
     * total.
     */
    private String karsitarafidfortoplambegeniartir;
    private String sendBegeniHangiKayit;
    /**
     * Together with eskiTelMi, decides whether menuItemP is hidden: only when both equal "0".
     */
    private String reklamkontrol;
    /**
     * Reward dialog built in videoGoster, kept so its window and buttons can be restyled after
     * show.
     */
    private AlertDialog alertReklam;
    private String eskiTelMi = "0";
    /**
     * A value of "0" skips the reward dialog entirely in videoGoster.
     */
    private String ilkAcilisVideoBloke;
    /**
     * Starts at "0", which is the only value for which videoGoster builds and shows the reward
     * dialog.
     */
    private String videoReklamGoster = "0";
    /**
     * A value of "1" makes videoGoster repaint the reward dialog with the theme's alertbackground
     * color and white buttons.
     */
    private String nightMode;
    private int colorFromTheme;
    private Uri selectedImageUri;
    public MenuItem menuItemKalemEskiTel;
    public MenuItem menuItemM, menuItemS;
    public MenuItem menuItemN;
    public MenuItem menuItemP;
    /**
     * The camera branch of onActivityResult runs only when this is non-null.
     */
    private File mCapturedImageFile;
    /**
     * String form of the chosen image, passed to the fragment as the "image" argument. The gallery
     * branch sets it from the result; the camera branch sends whatever value it already holds.
     */
    private String stringToUri;
    /**
     * Starts empty; only "tr" reveals the third text line in the reward dialog.
     */
    private String dilKontrol = "";

    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Shows the reward dialog only when ilkAcilisVideoBloke is not "0" and videoReklamGoster is
     * "0". Either way, it always ends by writing "1" under videobloke in prefs.
     */
    private void videoGoster() {
        if (!ilkAcilisVideoBloke.equals("0")) {

            if (videoReklamGoster.equals("0")) {


                // Custom layout inside an appcompat dialog: the two in-layout buttons handle the
                // ad and the reveal, while the dialog's negative button sends the server request.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.alert_pcoin_kazan, null);

                Button isizlemek = view.findViewById(R.id.buttonvideo);
                Button farklibul = view.findViewById(R.id.butforonay);

                final TextView mTextViewPcoinbir = view.findViewById(R.id.mTextViewPcoinbir);
                final TextView mTextViewPcoiniki = view.findViewById(R.id.mTextViewPcoiniki);
                final TextView mTextViewPcoinuc = view.findViewById(R.id.mTextViewPcoinuc);
                final TextView mTextViewPcoindort = view.findViewById(R.id.mTextViewPcoindort);

                // Adds the underline flag to the existing paint flags, leaving the others intact,
                // so the button reads like a link.
                farklibul.setPaintFlags(farklibul.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Below API 20 the two buttons are forced to blue text.
                if (Build.VERSION.SDK_INT < 20) {
                    isizlemek.setTextColor(Color.BLUE);
                    farklibul.setTextColor(Color.BLUE);
                }

                isizlemek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Opens a non-cancelling-style progress spinner first, so the user sees
                        // feedback while the ad request is in flight.
                        mdPick = new MaterialDialog.Builder(MainActivity.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        // Gets the ad instance and registers this activity as listener before
                        // loading, so no load callback arrives without a listener.
                        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.this);
                        mRewardedVideoAd.setRewardedVideoAdListener(MainActivity.this);
                        loadRewardedVideoAd();

                    }
                });

                // Only reveals the hidden explanation lines; no request is made. The third line
                // appears only when dilKontrol is "tr".
                farklibul.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mTextViewPcoinbir.setVisibility(View.VISIBLE);
                        mTextViewPcoiniki.setVisibility(View.VISIBLE);
                        if (dilKontrol.equals("tr")) {
                            mTextViewPcoinuc.setVisibility(View.VISIBLE);
                        }
                        mTextViewPcoindort.setVisibility(View.VISIBLE);
                    }
                });


                // Posts kisi_id, izleme "0" and token; both response and error handlers are empty,
                // so the result never reaches the UI.
                builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        StringRequest stringRequestKaydet = new StringRequest(Request.Method.POST, "https://www.appserver.example/app/videopcoinkazanekleY.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {


                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                            // Volley calls this when it builds the request body, so kisiid and
                            // usertoken are read at send time, not when the dialog is built.
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<>();
                                params.put("kisi_id", kisiid);
                                params.put("izleme", "0");
                                params.put("token", usertoken);


                                return params;
                            }
                        };

                        // DefaultRetryPolicy takes an initial timeout in ms, a maximum retry count
                        // and a backoff multiplier; here that is 0, one retry and a multiplier of
                        // 1.
                        int socketTimeout = 0;
                        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
                        stringRequestKaydet.setRetryPolicy(policy);
                        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequestKaydet);

                    }
                });


                // The view is attached before create() so the custom layout sits inside the
                // dialog.
                builder.setView(view);
                alertReklam = builder.create();
                alertReklam.show();


                // Styling happens after show() because getButton only returns the dialog's buttons
                // once the dialog has been created and shown.
                if (alertReklam.getWindow() != null) {

                    // In night mode the alertbackground attribute is resolved from the current
                    // theme. Its raw color value then becomes the window background.
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;

                        alertReklam.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        // Both buttons are turned white so they stay readable on the themed
                        // background. Only a negative button was set, so only negatif has a
                        // matching button.
                        Button pozitif = alertReklam.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button negatif = alertReklam.getButton(DialogInterface.BUTTON_NEGATIVE);
                        pozitif.setTextColor(Color.WHITE);
                        negatif.setTextColor(Color.WHITE);
                    }

                }

            }
        }
        // Runs whether or not the dialog was shown, so after any call the stored videobloke value
        // is "1".
        SharedPreferences sharedvideobloke = MainActivity.this.getSharedPreferences("videobloke", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedvideobloke.edit();
        editor1.putString("videobloke", "1");
        editor1.apply();
    }

    /**
     * Fire-and-forget like request: the server gets the user, the record in sendBegeniHangiKayit
     * and its owner, and both callbacks are empty.
     */
    private void sendStar() {


        StringRequest stringRequestkaydet = new StringRequest(Request.Method.POST, "https://www.appserver.example/app/sendStar.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Values come from the fields at send time. sendBegeniHangiKayit and
            // karsitarafidfortoplambegeniartir must be set before this request executes.
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", sendBegeniHangiKayit);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;
            }
        };

        // Same policy as the reward request: initial timeout 0, one retry, backoff multiplier 1.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        stringRequestkaydet.setRetryPolicy(policy);
        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequestkaydet);

    }



    /**
     * Builds a tutorial of up to three steps: a create target, messages, then the store. Each step
     * is added only if its target view exists.
     */
    private void presentShowcaseSequence() {


        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        // The library keys its shown-once record by this id string, so the sequence plays only
        // once for each distinct id.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(MainActivity.this, "mainnnnnnn");

        sequence.setConfig(config);

        // Below API 20 the first step targets the create view; from API 20 on it targets oval.
        if (Build.VERSION.SDK_INT < 20) {
            if (findViewById(R.id.create) != null) {
                sequence.addSequenceItem(
                        new MaterialShowcaseView.Builder(this)
                                .setTarget(findViewById(R.id.create))
                                .setDismissOnTouch(true)

                                .setDismissText(getText(R.string.gec).toString())
                                .setContentText(getText(R.string.showmainone).toString())

                                .build()
                );
            }
        } else {
            if (oval != null) {
                sequence.addSequenceItem(
                        new MaterialShowcaseView.Builder(this)
                                .setTarget(oval)
                                .setDismissOnTouch(true)

                                .setDismissText(getText(R.string.gec).toString())
                                .setContentText(getText(R.string.showmainone).toString())

                                .build()
                );
            }
        }


        // Second step, on the messages view, added only when that view is found.
        if (findViewById(R.id.mesajj) != null) {
            sequence.addSequenceItem(
                    new MaterialShowcaseView.Builder(this)
                            .setTarget(findViewById(R.id.mesajj))
                            .setDismissOnTouch(true)

                            .setDismissText(getText(R.string.gec).toString())
                            .setContentText(getText(R.string.showmaintwo).toString())

                            .build()
            );
        }

        if (findViewById(R.id.storee) != null) {
            sequence.addSequenceItem(
                    new MaterialShowcaseView.Builder(this)
                            .setTarget(findViewById(R.id.storee))
                            .setDismissOnTouch(true)

                            .setDismissText(getText(R.string.gec).toString())
                            .setContentText(getText(R.string.showmainthree).toString())

                            .build()
            );
            // start() sits inside the storee check, so the whole sequence plays only when that
            // view exists.
            sequence.start();
        }


    }


    /**
     * Turns a camera (100) or gallery (101) result into an editor fragment stacked over the drawer
     * layout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 0 is RESULT_CANCELED, so a cancelled camera or pick leaves the screen
        // untouched.
        if (resultCode == 0) {
            return;
        }

        // 100: camera capture, 101: gallery pick
        if (requestCode != 100) {

            // Gallery path: the picked content URI arrives in the result intent's data.
            if (requestCode == 101) {
                if (requestCode == 101) {

                    selectedImageUri = data.getData();

                }

                // With no URI nothing changes; otherwise the toolbar and menu are hidden so the
                // fragment owns the screen.
                if (selectedImageUri != null) {

                    // The drawer indicator and action bar are switched off before the fragment
                    // appears, leaving only the editor's own controls visible.
                    toggle.setDrawerIndicatorEnabled(false);

                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                        getSupportActionBar().hide();
                    }

                    // The M, S and N items are always hidden here. P is hidden only under the flag
                    // check below, and the old-phone pen item only below API 20.
                    menuItemM.setVisible(false);
                    menuItemS.setVisible(false);
                    menuItemN.setVisible(false);
                    if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                        menuItemP.setVisible(false);
                    }

                    if (Build.VERSION.SDK_INT < 20) {
                        menuItemKalemEskiTel.setVisible(false);
                    }

                    // Keeps the picked URI as a string because the fragment receives it through a
                    // Bundle string argument.
                    stringToUri = selectedImageUri.toString();

                    // The fragment is added, not replaced, on drawerLayout, so the main content
                    // stays underneath. The back-stack entry lets Back remove the fragment again.
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    FotoFragmentCreateStoryMain mainFragment = new FotoFragmentCreateStoryMain();

                    Bundle bundle = new Bundle();
                    bundle.putString("image", stringToUri);
                    mainFragment.setArguments(bundle);

                    fragmentTransaction.add(R.id.drawerLayout, mainFragment, "HELLO");
                    fragmentTransaction.addToBackStack("my_main_fragment");
                    fragmentTransaction.commit();

                }

            }
        } else if (requestCode == 100) {
            // Camera path: the guard is mCapturedImageFile, not the intent, since the capture is
            // tied to that file rather than to returned data.
            if (requestCode == 100) {
                if (mCapturedImageFile != null) {


                    // Applies the same toolbar and menu hiding as the gallery path, in the same
                    // order.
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

                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    FotoFragmentCreateStoryMain mainFragment = new FotoFragmentCreateStoryMain();

                    Bundle bundle = new Bundle();
                    // Passes the current stringToUri. This branch never assigns it, so it must
                    // already point at the capture.
                    bundle.putString("image", stringToUri);
                    mainFragment.setArguments(bundle);

                    // Same tag and back-stack name as the gallery path, so either result pops with
                    // a single Back.
                    fragmentTransaction.add(R.id.drawerLayout, mainFragment, "HELLO");
                    fragmentTransaction.addToBackStack("my_main_fragment");
                    fragmentTransaction.commit();

                }
            }

        }
    }


    /**
     * Lets the user combine sort checkboxes (likes, views, comments), a media type (voice or
     * video) and a text query into one server filter.
     */
    private void showFilterAlert() {

        // Double-tap guard: with lastClickTime at 10,000 ms, a call at 10,300 returns early (300 <
        // 500), while a call at 10,600 goes on and stores 10,600.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();


        // Uses the framework AlertDialog builder, not the appcompat one used by videoGoster.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.filter_alert, null);

        final CheckBox mCheckBoxMostLike = view.findViewById(R.id.mCheckBoxMostLike);
        final CheckBox mCheckBoxMostSeen = view.findViewById(R.id.mCheckBoxMostSeen);
        final CheckBox mCheckBoxMostComment = view.findViewById(R.id.mCheckBoxMostComment);
        final CheckBox mCheckBoxVoice = view.findViewById(R.id.mCheckBoxVoice);
        final CheckBox mCheckBoxVideo = view.findViewById(R.id.mCheckBoxVideo);
        final EditText editText32 = view.findViewById(R.id.editText32);

        // Voice and video exclude each other. The tap has already checked voice when this runs, so
        // if video was on, it is cleared and voice kept.
        mCheckBoxVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCheckBoxVideo.isChecked()) {
                    mCheckBoxVideo.setChecked(false);
                    mCheckBoxVoice.setChecked(true);
                }

            }
        });

        // Mirror of the voice handler: checking video while voice is on clears voice and leaves
        // video checked.
        mCheckBoxVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCheckBoxVoice.isChecked()) {
                    mCheckBoxVideo.setChecked(true);
                    mCheckBoxVoice.setChecked(false);
                }

            }
        });


        // Add action buttons
        builder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            // No extra work: the button's default dismiss closes the dialog without filtering.
            public void onClick(DialogInterface dialog, int id) {


            }
        });

        // Branches in priority order: likes, then views, then comments, then voice, then video,
        // then text only. The first checked sort decides the branch; the text field goes with
        // every call.
        builder.setPositiveButton(getText(R.string.filter_title_second).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                // Each branch shows the progress bar and empties the list first, so old rows never
                // mix with the new results.
                if (mCheckBoxMostLike.isChecked()) {

                    forgelenler.setVisibility(View.VISIBLE);

                    // The adapter is notified only when rows were actually removed and it exists.
                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Inside the likes branch, views beats comments. Likes, views and comments
                    // with video, for example, goes through the three nested checks to code "14".
                    if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked()) {

                        if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxMostComment.isChecked()) {

                            if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxMostComment.isChecked() && mCheckBoxVoice.isChecked()) {
                                // en cok begenilen en cok goruntulenen en cok yorum alan sesli olan
                                KayitlariAlSearched(editText32.getText().toString(), "13");
                            } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxMostComment.isChecked() && mCheckBoxVideo.isChecked()) {
                                // en cok begenilen en cok goruntulenen en cok yorum alan video olan
                                KayitlariAlSearched(editText32.getText().toString(), "14");
                            } else {
                                //en cok begenilen en cok goruntulenen en cok yorum alan
                                KayitlariAlSearched(editText32.getText().toString(), "10");
                            }

                        } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxVoice.isChecked()) {

                            //en cok begenilen en cok goruntulenen sesli olan
                            KayitlariAlSearched(editText32.getText().toString(), "11");

                        } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxVideo.isChecked()) {

                            //en cok begenilen en cok goruntulenen video olan
                            KayitlariAlSearched(editText32.getText().toString(), "12");

                        } else {

                            //en cok begenilen en cok goruntulenen
                            KayitlariAlSearched(editText32.getText().toString(), "6");

                        }

                    } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostComment.isChecked()) {

                        // Likes with comments but not views picks "20" for voice, "21" for video,
                        // and "7" otherwise.
                        if (mCheckBoxMostLike.isChecked() && mCheckBoxMostComment.isChecked() && mCheckBoxVoice.isChecked()) {

                            // en cok begenilen en cok yorum alan sesli olan
                            KayitlariAlSearched(editText32.getText().toString(), "20");

                        } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostComment.isChecked() && mCheckBoxVideo.isChecked()) {

                            // en cok begenilen en cok yorum alan video olan
                            KayitlariAlSearched(editText32.getText().toString(), "21");

                        } else {
                            //en cok begenilen en cok yorum alan
                            KayitlariAlSearched(editText32.getText().toString(), "7");
                        }
                    } else if (mCheckBoxMostLike.isChecked() && mCheckBoxVoice.isChecked()) {

                        // en cok begenilen sesli olan
                        KayitlariAlSearched(editText32.getText().toString(), "8");

                    } else if (mCheckBoxMostLike.isChecked() && mCheckBoxVideo.isChecked()) {

                        // en cok begenilen video olan
                        KayitlariAlSearched(editText32.getText().toString(), "9");


                    } else {

                        //en cok begenilen
                        KayitlariAlSearched(editText32.getText().toString(), "1");

                    }

                } else if (mCheckBoxMostSeen.isChecked()) {

                    // Views without likes: same clearing sequence as the likes branch before the
                    // request.
                    forgelenler.setVisibility(View.VISIBLE);

                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Comments is tested before media, so views, comments and voice all checked
                    // still sends "15", and the voice choice is dropped.
                    if (mCheckBoxMostSeen.isChecked() && mCheckBoxMostComment.isChecked()) {

                        // en cok goruntulenen en cok yorum alan
                        KayitlariAlSearched(editText32.getText().toString(), "15");

                    } else if (mCheckBoxMostSeen.isChecked() && mCheckBoxVoice.isChecked()) {

                        // en cok goruntulenen sesli olan
                        KayitlariAlSearched(editText32.getText().toString(), "16");

                    } else if (mCheckBoxMostSeen.isChecked() && mCheckBoxVideo.isChecked()) {

                        // en cok goruntulenen video olan
                        KayitlariAlSearched(editText32.getText().toString(), "17");

                    } else {
                        //en cok goruntulenen
                        KayitlariAlSearched(editText32.getText().toString(), "2");
                    }
                } else if (mCheckBoxMostComment.isChecked()) {

                    // Comments alone or with a media type: "18" for voice, "19" for video, "3"
                    // otherwise.
                    forgelenler.setVisibility(View.VISIBLE);

                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (mCheckBoxMostComment.isChecked() && mCheckBoxVoice.isChecked()) {

                        // en cok yorum alan sesli olan
                        KayitlariAlSearched(editText32.getText().toString(), "18");

                    } else if (mCheckBoxMostComment.isChecked() && mCheckBoxVideo.isChecked()) {

                        // en cok yorum alan video olan
                        KayitlariAlSearched(editText32.getText().toString(), "19");
                    } else {
                        //en cok yorum alan
                        KayitlariAlSearched(editText32.getText().toString(), "3");
                    }
                } else if (mCheckBoxVoice.isChecked()) {

                    // Voice only, with no sort checked, sends "4" along with the query text.
                    forgelenler.setVisibility(View.VISIBLE);

                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    //sadece sesli olan
                    KayitlariAlSearched(editText32.getText().toString(), "4");
                } else if (mCheckBoxVideo.isChecked()) {

                    // Video only, with no sort checked, sends "5".
                    forgelenler.setVisibility(View.VISIBLE);

                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    //sadece video olan
                    KayitlariAlSearched(editText32.getText().toString(), "5");
                } else {

                    // Reached only when no box is checked, so this compound test always holds at
                    // this point.
                    if (!mCheckBoxMostLike.isChecked() && !mCheckBoxMostSeen.isChecked() && !mCheckBoxMostComment.isChecked() && !mCheckBoxVoice.isChecked() && !mCheckBoxVideo.isChecked()) {

                        // With an empty query nothing happens at all: no progress bar, no clearing
                        // and no request. A non-empty query sends code "22".
                        if (!editText32.getText().toString().equals("")) {

                            forgelenler.setVisibility(View.VISIBLE);

                            if (!dataArray.isEmpty()) {

                                dataArray.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            //Kelime filtrenleme
                            KayitlariAlSearched(editText32.getText().toString(), "22");
                        }
                    }
                }

            }
        });

        // The dialog lives in a local that shadows the alertReklam field, so the field still
        // refers to the reward dialog.
        builder.setView(view);
        android.app.AlertDialog alertReklam = builder.create();
        alertReklam.show();
    }


}
