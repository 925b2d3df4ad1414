/*
 * An Android screen that shows sixteen topic cards and three text links, and opens a different
 * screen for whichever one is tapped. onCreate reads two SharedPreferences values, the night-mode
 * flag and the ad flag. These choose the theme, the layout, whether a banner ad is loaded and the
 * bottom-bar colours. onCreate then wires every click handler and finally starts a one-item
 * showcase hint. The ad flag is kept in a field because onResume, onPause and onDestroy read it
 * again to decide whether there is an AdView to drive. Every navigation path, including back and
 * up, starts the next activity and then calls finish() on this one.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class DiscoverNew extends AppCompatActivity {

    /**
     * Holds the "reklam" value from the "sharedreklam" preferences. Only "1" selects the ad-free
     * layout and skips the AdView. A missing value reads as "", so it gets the layout with ads. It
     * is assigned once in onCreate, before the lifecycle callbacks that compare it.
     */
    private String reklamkontrol;
    /**
     * Stays null in ad-free mode, so the lifecycle callbacks check for null as well as checking
     * the flag.
     */
    private AdView mAdView1;
    private AdRequest adRequest1;
    public BottomNavigationView navigation;
    /**
     * Passed to MaterialShowcaseSequence as its ID, which makes the sequence single-use: the
     * library records per ID that it has been shown and does not repeat it.
     */
    private static final String SHOWCASE_ID = "new";
    /**
     * Card labels are kept as fields because each card's click handler reads its label at click
     * time, and ask is also the showcase target.
     */
    private TextView ask, sevgi, ayrilik, bekleyis, aci, yalnizlik, ozlem, ben, gece, mavi, olum, inanc, huzun, kadin, tutku, mutluluk;
    /**
     * Only filled on the pre-KITKAT_WATCH path, where it becomes the bottom bar's tint list.
     */
    private int[] colors;
    private String nightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // use it. A missing value defaults to "0", the day theme.
        SharedPreferences preferences1 = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = preferences1.getString("nightmode", "0");
        if(nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = this.getSharedPreferences("sharedreklam", Context.MODE_PRIVATE);
        reklamkontrol = preferences.getString("reklam", "");
        // The two layouts are alternatives. Code below that looks up R.id.adView only runs in the
        // non-"1" branch, matching the layout chosen here.
        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.discover_new_reklamsiz);
        } else {
            setContentView(R.layout.discover_new);
        }
        setTitle(getText(R.string.discover).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // In ad-free mode this whole block is skipped and mAdView1 stays null.
        if (!reklamkontrol.equals("1")) {
            mAdView1 = findViewById(R.id.adView);
            adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
            mAdView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            });
        }

        // On API levels below KITKAT_WATCH the bottom bar gets an explicit ColorStateList. On
        // newer levels the tint list is cleared instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
            // ColorStateList picks the first row whose conditions all match, so order matters. An
            // enabled, unselected item fails row 1 and matches row 2, giving GREEN. A selected
            // item that is not pressed fails rows 1 to 3 and falls to row 4, giving the theme
            // colour.
            int[][] states = new int[][] {
                    new int[] {-android.R.attr.state_enabled}, // disabled
                    new int[] {-android.R.attr.state_checked}, // unchecked
                    new int[] { android.R.attr.state_pressed}, // pressed
                    new int[] { android.R.attr.state_enabled}  // enabled
            };

            // Only the last colour, the one a selected item ends up with, depends on the theme:
            // WHITE at night and BLACK otherwise.
            if(nightMode.equals("1")) {
                colors = new int[] {
                        Color.RED,
                        Color.GREEN,
                        Color.BLUE,
                        Color.WHITE
                };
            } else {
                colors = new int[] {
                        Color.RED,
                        Color.GREEN,
                        Color.BLUE,
                        Color.BLACK
                };
            }


            // states and colors are paired by index and must have the same length, four here.
            ColorStateList csl = new ColorStateList(states, colors);


            navigation = findViewById(R.id.navigation);
            // The same list tints both the icons and the labels, so they always share a colour.
            navigation.setItemIconTintList(csl);
            navigation.setItemTextColor(csl);
            BottomNavigationViewHelper.removeShiftMode(navigation);
            navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
            // Called after the listener is attached, so the listener receives
            // navigation_dashboard. That case returns true without starting anything, so this tab
            // just shows as selected.
            navigation.setSelectedItemId(R.id.navigation_dashboard);
        }  else{
            navigation = findViewById(R.id.navigation);
            // A null tint list lets the menu icons draw in their own colours on newer API levels.
            navigation.setItemIconTintList(null);
            BottomNavigationViewHelper.removeShiftMode(navigation);
            navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
            navigation.setSelectedItemId(R.id.navigation_dashboard);
        }

        // Each of the three text links opens its own screen and finishes this one, so returning
        // does not come back here through the back stack.
        TextView siirler = findViewById(R.id.TextView08);
        siirler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this, DiscoverAnaSiirler.class);
                startActivity(intent);
                finish();
            }
        });

        TextView etiketler = findViewById(R.id.TextView07);
        etiketler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverEtiketler.class);
                startActivity(intent);
                finish();
            }
        });

        TextView yazarara = findViewById(R.id.textView3);
        yazarara.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this, SairAra.class);
                startActivity(intent);
                finish();
            }
        });

        // Each card follows the same pattern: CardView cccN opens DiscoverNewSonrasi with a string
        // extra "etiket". The label IDs do not always follow the card numbers: for example ccc5
        // uses person_name_alt_6 and ccc6 uses person_name_alt_8.
        CardView askKart = findViewById(R.id.ccc1);
        ask = findViewById(R.id.person_name_alt);
        askKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                // R.string.dil is read on every tap. When it is "tr", a fixed Turkish tag is sent
                // whatever the label shows. Otherwise the label's current text is sent, so in
                // other languages the tag depends on the translated label.
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "aşk");
                } else {
                    intent.putExtra("etiket", ask.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        // Same pattern as the first card: ccc2 with label person_name_alt_2, sending a fixed tag
        // or the label text.
        CardView sevgiKart = findViewById(R.id.ccc2);
        sevgi = findViewById(R.id.person_name_alt_2);
        sevgiKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "sevgi");
                } else {
                    intent.putExtra("etiket", sevgi.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView ayrilikKart = findViewById(R.id.ccc3);
        ayrilik = findViewById(R.id.person_name_alt_3);
        ayrilikKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "ayrılık");
                } else {
                    intent.putExtra("etiket", ayrilik.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView bekleyisKart = findViewById(R.id.ccc4);
        bekleyis = findViewById(R.id.person_name_alt_4);
        bekleyisKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "bekleyiş");
                } else {
                    intent.putExtra("etiket", bekleyis.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView aciKart = findViewById(R.id.ccc5);
        // The label for ccc5 is person_name_alt_6, not person_name_alt_5, so keep this pairing if
        // the layout is edited.
        aci = findViewById(R.id.person_name_alt_6);
        aciKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "acı");
                } else {
                    intent.putExtra("etiket", aci.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView yalnizlikKart = findViewById(R.id.ccc6);
        // The label for ccc6 is person_name_alt_8, while ccc7 below uses person_name_alt_7.
        yalnizlik = findViewById(R.id.person_name_alt_8);
        yalnizlikKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "yalnızlık");
                } else {
                    intent.putExtra("etiket", yalnizlik.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView ozlemKart = findViewById(R.id.ccc7);
        ozlem = findViewById(R.id.person_name_alt_7);
        ozlemKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "özlem");
                } else {
                    intent.putExtra("etiket", ozlem.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView benKart = findViewById(R.id.ccc8);
        ben = findViewById(R.id.person_name_alt_9);
        benKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "ben");
                } else {
                    intent.putExtra("etiket", ben.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView geceKart = findViewById(R.id.ccc9);
        gece = findViewById(R.id.person_name_alt_10);
        geceKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "gece");
                } else {
                    intent.putExtra("etiket", gece.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView maviKart = findViewById(R.id.ccc10);
        mavi = findViewById(R.id.person_name_alt_11);
        maviKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "mavi");
                } else {
                    intent.putExtra("etiket", mavi.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView olumKart = findViewById(R.id.ccc11);
        // The label for ccc11 is person_name_alt_13 and the one for ccc12 is person_name_alt_12,
        // so these two are crossed relative to the card order.
        olum = findViewById(R.id.person_name_alt_13);
        olumKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "ölüm");
                } else {
                    intent.putExtra("etiket", olum.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView inancKart = findViewById(R.id.ccc12);
        inanc = findViewById(R.id.person_name_alt_12);
        inancKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "inanç");
                } else {
                    intent.putExtra("etiket", inanc.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView huzunKart = findViewById(R.id.ccc13);
        // From ccc13 on, each label ID is one higher than its card number: ccc13 uses
        // person_name_alt_14, up to ccc16 with person_name_alt_17.
        huzun = findViewById(R.id.person_name_alt_14);
        huzunKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "hüzün");
                } else {
                    intent.putExtra("etiket", huzun.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView kadinKart = findViewById(R.id.ccc14);
        kadin = findViewById(R.id.person_name_alt_15);
        kadinKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "kadın");
                } else {
                    intent.putExtra("etiket", kadin.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView tutkuKart = findViewById(R.id.ccc15);
        tutku = findViewById(R.id.person_name_alt_16);
        tutkuKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "tutku");
                } else {
                    intent.putExtra("etiket", tutku.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });

        CardView mutlulukKart = findViewById(R.id.ccc16);
        mutluluk = findViewById(R.id.person_name_alt_17);
        mutlulukKart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DiscoverNew.this,DiscoverNewSonrasi.class);
                if (getText(R.string.dil).toString().equals("tr")) {
                    intent.putExtra("etiket", "mutluluk");
                } else {
                    intent.putExtra("etiket", mutluluk.getText().toString());
                }
                startActivity(intent);
                finish();
            }
        });


        // Must stay after ask is assigned, because the showcase targets that view. Calling it
        // earlier would pass a null target.
        presentShowcaseSequence();
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reklamkontrol is always set by onCreate, which runs before onResume, so the comparison
        // sees the stored flag.
        if (!reklamkontrol.equals("1")) {
            // Resume ads.
            if (mAdView1 != null) {
                // Resumes the ad view after the activity itself has resumed, the reverse of the
                // order used in onPause.
                mAdView1.resume();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. MainActivity is then started
        // explicitly, so going back always lands on a MainActivity launch rather than on whatever
        // was below in the stack.
        super.onBackPressed();
        Intent intent = new Intent(DiscoverNew.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause, so it stops while the activity is still in its
        // resumed state.
        if (!reklamkontrol.equals("1")) {
            // Pause ads.
            if (mAdView1 != null) {
                mAdView1.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The AdView is destroyed before super.onDestroy, while the activity still owns it. In
        // ad-free mode there is nothing to release.
        if (!reklamkontrol.equals("1")) {
            // Clean up ads.
            if (mAdView1 != null) {
                mAdView1.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Returning true tells the bottom bar to show the tapped item as selected. The false at the
     * end leaves the selection unchanged for any ID not listed.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                // Each tab other than dashboard starts its own screen and then finishes this one,
                // so tab switches replace screens instead of stacking them.
                case R.id.navigation_home:
                    Intent intent = new Intent(DiscoverNew.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                    return true;
                // The dashboard tab is this screen, so it only confirms the selection. This is
                // also the case hit by setSelectedItemId during onCreate.
                case R.id.navigation_dashboard:

                    return true;
                case R.id.navigation_notifications:
                    Intent intent1 = new Intent(DiscoverNew.this, ProfilDeneme.class);
                    startActivity(intent1);
                    finish();

                    return true;

                case R.id.navigation_chat:
                    Intent intent2 = new Intent(DiscoverNew.this, GenelSohbet.class);
                    startActivity(intent2);
                    finish();

                    return true;

                case R.id.navigation_books:
                    Intent intent3 = new Intent(DiscoverNew.this, Hikayeler.class);
                    startActivity(intent3);
                    finish();

                    return true;
            }
            return false;
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(DiscoverNew.this, MainActivity.class);
        startActivity(intent);
        finish();
        return true;
    }

    private void presentShowcaseSequence() {
        // The 500 ms delay is applied before each item in the sequence. With the single item
        // below, it only postpones the hint after the screen appears.
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        // Built with SHOWCASE_ID, so once this sequence has been shown it is not shown again.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID);

        sequence.setConfig(config);

        // The only item points at the first card's label and closes on a touch anywhere. Its text
        // and button label come from string resources.
        sequence.addSequenceItem(
                new MaterialShowcaseView.Builder(this)
                        .setTarget(ask)
                        .setDismissOnTouch(true)
                        .setDismissText(getText(R.string.tmm).toString())
                        .setContentText(getText(R.string.shownew).toString())
                        .build()
        );

        // Starts the sequence, or does nothing if the library has already recorded it as shown for
        // this ID.
        sequence.start();
    }

}
