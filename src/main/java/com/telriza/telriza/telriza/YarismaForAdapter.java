/*
 * Binds YarismaData entries to ListView rows, choosing a text-or-photo layout or a video layout
 * from each item's getVideoCheck value. getView inflates a new row and reads the item's
 * string-coded fields. It turns each code into a visibility, text, font, colour or drawable, and
 * starts Picasso loads for URLs built from the item's ids. Taps on row controls are forwarded to
 * the ListView's item-click listener through performItemClick with the row position and an id of
 * 0, or 1 for long presses, and many of them are rate-limited by the shared static lastClickTime.
 * Video rows start a TextureVideoView in the "izleniyor" state, and a per-video Handler loop stops
 * it once a later "durdur" bind adds the row's position to durdurulanlar.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.nekocode.badge.BadgeDrawable;

import com.flyco.labelview.LabelView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

/**
 * Several fields (temp_data, rowView, dinlepg, custom_font_A) are scratch state that each getView
 * call overwrites, so they only describe the row bound most recently. Listeners instead capture
 * the final local position and views of their own call, which keeps each row's handlers tied to
 * that row.
 */
public class YarismaForAdapter extends BaseAdapter {

    /**
     * Serves as the source for the layout inflater, string resources, theme attributes, the
     * "izinvarmi" SharedPreferences, asset fonts and every Picasso request made while binding.
     */
    private Context context;
    /**
     * Backs getCount, getItem and getView. getView indexes it by position, so a position past its
     * end throws IndexOutOfBoundsException before any view is built.
     */
    public ArrayList<YarismaData> data;
    private View rowView;
    public ArrayList<YarismaData> orig;
    /**
     * Static, so a single timestamp is shared by every row and every instance of this adapter. A
     * guarded tap on any control refreshes it, which blocks guarded taps on all other rows and
     * controls for the next 500 or 1000 ms depending on the control.
     */
    public static long lastClickTime;
    public static String ikikeredinleme = "0";
    private ImageView begeni;
    /**
     * Replaced by a newly loaded asset font whenever a row's font code is "3" through "8". No call
     * reads a value left by an earlier call.
     */
    private Typeface custom_font_A;
    /**
     * Positions last bound in the "durdur" state, read by the playback poll started in
     * onVideoPrepared.
     */
    private final HashSet<Integer> durdurulanlar = new HashSet<>();


    private ProgressBar pg;
    /**
     * Pointed at the current text row's audio progress bar on each bind of such a row. The shown
     * code reads it only inside that same getView call.
     */
    private ProgressBar dinlepg;
    private ImageView yorum;

    /**
     * The item bound by the current getView call. It is set at the start of the call and read only
     * while that call runs, including when the video data source URL is built.
     */
    YarismaData temp_data;

    /**
     * Keeps the passed list itself, because assignment does not copy it. Later changes the caller
     * makes to that list become visible to getCount and getView once the ListView is told the data
     * changed. A null list makes getCount throw NullPointerException.
     */
    YarismaForAdapter(Context context, ArrayList<YarismaData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The row count is exactly the list size, so an empty list produces no rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the stored YarismaData object at that position, not a copy.
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id refers to a different item once the list order
        // changes. The performItemClick calls below pass their own ids of 0 or 1, not this value.
        return i;
    }

    /**
     * The recycled view offered by the ListView is not reused: the rowView parameter is replaced
     * by a freshly inflated layout on every call, so no state survives from an earlier binding and
     * every listener is attached anew. The body splits on getVideoCheck, and both branches repeat
     * the same code for the controls the two layouts share.
     */
    @SuppressWarnings({"ConstantConditions", "SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {

        this.rowView = rowView;
        // Read by position before any inflation, so a bad position fails before a view exists.
        temp_data = data.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a getVideoCheck of exactly "0" selects yarisma_item. Any other string, empty
        // included, selects yarisma_item_v, and in video rows that same string later becomes the
        // video file name. A null value throws NullPointerException here.
        if (temp_data.getVideoCheck().equals("0")) {
            // Inflating with a null root builds a detached view tree on each call. The ListView
            // attaches it after getView returns.
            rowView = inflater.inflate(R.layout.yarisma_item, null);
        } else {
            rowView = inflater.inflate(R.layout.yarisma_item_v, null);
        }
        this.rowView = rowView;

        // Repeats the test above so that each branch looks up views in the layout that was
        // inflated for it.
        if (temp_data.getVideoCheck().equals("0")) {
            TextView textbroadcastuserName = rowView.findViewById(R.id.person_name_alt);
            TextView textSiir = rowView.findViewById(R.id.textOynat);
            TextView textokunma = rowView.findViewById(R.id.textView);
            TextView textyorum = rowView.findViewById(R.id.textView8);
            TextView textkalp = rowView.findViewById(R.id.textView12);
            final TextView textFeel = rowView.findViewById(R.id.mTextviewFeel);
            TextView textBaslik = rowView.findViewById(R.id.textView13);
            TextView textSaat = rowView.findViewById(R.id.textView50);
            ImageView imageTuy = rowView.findViewById(R.id.imageView14);

            final ImageView profil = rowView.findViewById(R.id.imageView40);


            final ImageView imageBegeni = rowView.findViewById(R.id.imageView12);
            final ImageView imageFavori = rowView.findViewById(R.id.imageView69);
            final ImageView imageShare = rowView.findViewById(R.id.imageViewShare);
            final ImageView ımagePremium = rowView.findViewById(R.id.imageView109);


            TextView textTakipet = rowView.findViewById(R.id.takipet);

            ImageView imageYorum = rowView.findViewById(R.id.imageView10);

            ImageView imageRank = rowView.findViewById(R.id.imageView177);
            View divider = rowView.findViewById(R.id.view);

            final ImageView yarismaStar = rowView.findViewById(R.id.yarismastar);
            final TextView textStarCount = rowView.findViewById(R.id.yarismastarcount);

            // An unguarded forwarder. Each tap reaches the ListView's OnItemClickListener together
            // with the tapped child view, not the whole row, so that listener tells controls apart
            // by the view it receives. The cast requires parent to be a ListView and throws
            // ClassCastException otherwise.
            imageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });

            // A guarded forwarder: a tap is forwarded only if at least 1000 ms have passed since
            // lastClickTime, and lastClickTime is refreshed even when the tap is dropped. Taps at
            // 0, 800 and 1600 ms forward only the first. The second comes 800 ms after the first,
            // and the third comes 800 ms after the dropped second.
            yarismaStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });

            final TextView textListen = rowView.findViewById(R.id.textSes);
            TextView TextViewlisten = rowView.findViewById(R.id.textView119);
            final ImageView Imagelisten = rowView.findViewById(R.id.imageView123);

            // The spinner that takes the listen button's place while the recording is in the
            // "yukleniyor" state.
            dinlepg = rowView.findViewById(R.id.progressBarDinle);


            // The listen button combines the 1000 ms guard with a stored permission flag and a
            // second flag. Together they decide whether the tap is dispatched and whether the
            // button hides itself afterwards.
            textListen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {


                        // Reads key "izinvarmi" from the preference file of the same name, with
                        // "0" as the default. Only "1" enables the paths that hide the button
                        // after dispatching. Any other stored value dispatches the tap and leaves
                        // the button visible.
                        SharedPreferences izin = context.getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                        String izinvarmi = izin.getString("izinvarmi", "0");
                        if (izinvarmi.equals("1")) {
                            // Reads MainActivity's static ikikeredinleme, not this class's field
                            // of the same name. When it is "1" and the button shows the dinle
                            // label, the tap is consumed without any dispatch. That label comes
                            // from the getDinliyorMu mapping further down.
                            if (MainActivity.ikikeredinleme.equals("1")) {
                                if (textListen.getText().toString().equals(context.getText(R.string.dinle).toString())) {
                                    //dinleme

                                } else {
                                    ((ListView) parent).performItemClick(view, position, 0);
                                    // An INVISIBLE view keeps its layout space but receives no
                                    // taps. It stays hidden until this row is bound again, when
                                    // the getDinliyorMu branch sets its visibility anew.
                                    view.setVisibility(View.INVISIBLE);

                                }
                            } else {
                                ((ListView) parent).performItemClick(view, position, 0);
                                view.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            ((ListView) parent).performItemClick(view, position, 0);
                        }
                    }
                    // Refreshed after every tap, whether or not it was dispatched, as in the other
                    // guarded handlers.
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });

            // The like heart, feather icon, profile image, favourite star and name all forward
            // without the time guard, so rapid repeated taps on them each dispatch. They also
            // leave lastClickTime unchanged.
            imageBegeni.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            imageTuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            profil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            imageFavori.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            textbroadcastuserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });

            // The follow label and the title below use the 1000 ms guard, sharing their timestamp
            // with the listen button and the star.
            textTakipet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });

            textBaslik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });

            // The cast to ImageViewRounded throws ClassCastException if R.id.imageView in this
            // layout is some other view class. After the cast the view is used only as a plain
            // ImageView.
            final ImageView imageViewPhotoBack = (ImageViewRounded) rowView.findViewById(R.id.imageView);
            final ImageView imsair = rowView.findViewById(R.id.imageView4);


            imageViewPhotoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });


            // In text rows imsair is the poem photo. A short tap sends id 0, and the long press
            // below sends id 1.
            imsair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);

                }
            });

            // Returning true consumes the long press, so Android does not also deliver a short
            // click for it. The long press skips the time guard.
            imsair.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 1);
                    return true;
                }
            });

            // The poem body forwards a guarded short tap with id 0.
            textSiir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
            // The body's long press sends id 1 with no guard and leaves lastClickTime unchanged.
            textSiir.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 1);
                    return true;
                }
            });

            // The like and comment counts forward unguarded, the same as their icons.
            textkalp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            textyorum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });


            // A kisifoto equal to this fixed id hides the like, share, comment, favourite and star
            // controls and blanks the read count and divider. Views set to GONE give up their
            // space, while INVISIBLE ones keep it, so the row height differs between the two
            // groups.
            if (temp_data.getkisifoto().equals("95690677")) {
                textkalp.setVisibility(View.GONE);
                imageBegeni.setVisibility(View.GONE);
                imageShare.setVisibility(View.GONE);
                imageYorum.setVisibility(View.GONE);
                textyorum.setVisibility(View.GONE);
                textokunma.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);

                imageFavori.setVisibility(View.INVISIBLE);
                yarismaStar.setVisibility(View.GONE);
                textStarCount.setVisibility(View.GONE);

            } else {
                // For every other kisifoto all of these controls are forced visible, whatever the
                // layout set.
                textkalp.setVisibility(View.VISIBLE);
                imageBegeni.setVisibility(View.VISIBLE);
                imageShare.setVisibility(View.VISIBLE);
                imageYorum.setVisibility(View.VISIBLE);
                textyorum.setVisibility(View.VISIBLE);
                textokunma.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                imageFavori.setVisibility(View.VISIBLE);
                yarismaStar.setVisibility(View.VISIBLE);
                textStarCount.setVisibility(View.VISIBLE);
                // The star count is written only when it is shown. Hidden rows keep the layout's
                // text.
                textStarCount.setText(temp_data.getPstar());
            }

            // Any premium value other than "0", including an empty string, shows the badge.
            if (temp_data.getPremium().equals("0")) {
                ımagePremium.setVisibility(View.INVISIBLE);
            } else {
                ımagePremium.setVisibility(View.VISIBLE);
            }


            // "0" and "1" are codes that become localized labels. The gunlukpopular, favori and
            // yarisma cases compare the raw value against the localized text of those strings, so
            // such values must arrive in the device's language to match. "Admin" is shown as it
            // is, and any unmatched value, for example "2", shows the siz label.
            if (temp_data.getTakipdurum().equals("0")) {
                textTakipet.setText(context.getText(R.string.takipe).toString());
            } else if (temp_data.getTakipdurum().equals("1")) {
                textTakipet.setText(context.getText(R.string.istekg).toString());
            } else if (temp_data.getTakipdurum().equals(context.getText(R.string.gunlukpopular).toString())) {
                textTakipet.setText(context.getText(R.string.gunlukpopular).toString());
            } else if (temp_data.getTakipdurum().equals(context.getText(R.string.favori).toString())) {
                textTakipet.setText(context.getText(R.string.favori).toString());
            } else if (temp_data.getTakipdurum().equals("Admin")) {
                textTakipet.setText("Admin");
            } else if (temp_data.getTakipdurum().equals(context.getText(R.string.yarisma).toString())) {
                textTakipet.setText(context.getText(R.string.yarisma).toString());
            } else {
                textTakipet.setText(context.getText(R.string.siz).toString());
            }


            // An empty getKayitYolu sends all four audio views to GONE. A null value throws
            // NullPointerException.
            if (!temp_data.getKayitYolu().equals("")) { //kayıt varsa

                Imagelisten.setVisibility(View.VISIBLE);
                TextViewlisten.setVisibility(View.VISIBLE);
                // The count next to the listen icon is shown exactly as the item supplies it.
                TextViewlisten.setText(temp_data.getDinleme());

                // "yukleniyor" swaps the button for the spinner. "yuklendi" shows the durdurr
                // label. Every other value, including "kendiligindendurdu", "durduruldu" and
                // unknown strings, shows dinle, which is the text the listen handler above
                // compares against.
                if (temp_data.getDinliyorMu().equals("yukleniyor")) {
                    textListen.setVisibility(View.INVISIBLE);
                    dinlepg.setVisibility(View.VISIBLE);
                } else if (temp_data.getDinliyorMu().equals("yuklendi")) {
                    dinlepg.setVisibility(View.INVISIBLE);
                    textListen.setVisibility(View.VISIBLE);
                    textListen.setText(context.getText(R.string.durdurr).toString());
                } else if (temp_data.getDinliyorMu().equals("kendiligindendurdu")) {
                    dinlepg.setVisibility(View.INVISIBLE);
                    textListen.setVisibility(View.VISIBLE);
                    textListen.setText(context.getText(R.string.dinle).toString());
                } else if (temp_data.getDinliyorMu().equals("durduruldu")) {
                    dinlepg.setVisibility(View.INVISIBLE);
                    textListen.setVisibility(View.VISIBLE);
                    textListen.setText(context.getText(R.string.dinle).toString());
                } else {
                    dinlepg.setVisibility(View.INVISIBLE);
                    textListen.setVisibility(View.VISIBLE);
                    textListen.setText(context.getText(R.string.dinle).toString());
                }
            } else {
                textListen.setVisibility(View.GONE);
                TextViewlisten.setVisibility(View.GONE);
                dinlepg.setVisibility(View.GONE);
                Imagelisten.setVisibility(View.GONE);
            }

            //FEEL
            if (temp_data.getFeelState().equals("0")) {
                // "0" hides the feel text. "1" to "18" each pick one string, while a value such as
                // "19" leaves the view visible with the layout's text.
                textFeel.setVisibility(View.GONE);
            } else {
                textFeel.setVisibility(View.VISIBLE);

                if (temp_data.getFeelState().equals("1")) {
                    textFeel.setText(context.getText(R.string.feel_first).toString());
                } else if (temp_data.getFeelState().equals("2")) {
                    textFeel.setText(context.getText(R.string.feel_second).toString());
                } else if (temp_data.getFeelState().equals("3")) {
                    textFeel.setText(context.getText(R.string.feel_third).toString());
                } else if (temp_data.getFeelState().equals("4")) {
                    textFeel.setText(context.getText(R.string.feel_fourth).toString());
                } else if (temp_data.getFeelState().equals("5")) {
                    textFeel.setText(context.getText(R.string.feel_fifth).toString());
                } else if (temp_data.getFeelState().equals("6")) {
                    textFeel.setText(context.getText(R.string.feel_sixth).toString());
                } else if (temp_data.getFeelState().equals("7")) {
                    textFeel.setText(context.getText(R.string.feel_seventh).toString());
                } else if (temp_data.getFeelState().equals("8")) {
                    textFeel.setText(context.getText(R.string.feel_eight).toString());
                } else if (temp_data.getFeelState().equals("9")) {
                    textFeel.setText(context.getText(R.string.feel_nineth).toString());
                } else if (temp_data.getFeelState().equals("10")) {
                    textFeel.setText(context.getText(R.string.feel_tenth).toString());
                } else if (temp_data.getFeelState().equals("11")) {
                    textFeel.setText(context.getText(R.string.feel_onbir).toString());
                } else if (temp_data.getFeelState().equals("12")) {
                    textFeel.setText(context.getText(R.string.feel_oniki).toString());
                } else if (temp_data.getFeelState().equals("13")) {
                    textFeel.setText(context.getText(R.string.feel_onuc).toString());
                } else if (temp_data.getFeelState().equals("14")) {
                    textFeel.setText(context.getText(R.string.feel_ondort).toString());
                } else if (temp_data.getFeelState().equals("15")) {
                    textFeel.setText(context.getText(R.string.feel_onbes).toString());
                } else if (temp_data.getFeelState().equals("16")) {
                    textFeel.setText(context.getText(R.string.feel_onalti).toString());
                } else if (temp_data.getFeelState().equals("17")) {
                    textFeel.setText(context.getText(R.string.feel_onyedi).toString());
                } else if (temp_data.getFeelState().equals("18")) {
                    textFeel.setText(context.getText(R.string.feel_onsekiz).toString());
                }
            }

            ImageView image2kucuk = rowView.findViewById(R.id.imageView73);
            ImageView imageCerceve = rowView.findViewById(R.id.imageView74);

            // "0" hides both gift views. Otherwise one listed id shows only the frame view and the
            // other listed ids show only the small image. An active gift whose id is not listed
            // leaves both views as the layout set them.
            if (temp_data.getHediyeaktifmi().equals("0")) {
                //hediye yok
                image2kucuk.setVisibility(View.INVISIBLE);
                imageCerceve.setVisibility(View.INVISIBLE);
            } else {
                if (temp_data.getHediyeid().equals("9842993")) {
                    //gül
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.gulkucuk);
                } else if (temp_data.getHediyeid().equals("7639224")) {
                    //papatya
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.papatyakucuk);
                } else if (temp_data.getHediyeid().equals("9922765")) {
                    //yonca
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.yoncakucuk);
                } else if (temp_data.getHediyeid().equals("6622983")) {
                    //cerceve
                    imageCerceve.setVisibility(View.VISIBLE);
                    image2kucuk.setVisibility(View.INVISIBLE);
                    imageCerceve.setImageResource(R.drawable.cercevekucuk);
                } else if (temp_data.getHediyeid().equals("7676452")) {
                    //kalp
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.kalpkucuk);
                } else if (temp_data.getHediyeid().equals("4346323")) {
                    //kupa
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.kupakucuk);
                } else if (temp_data.getHediyeid().equals("3437754")) {
                    //bayrak
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.turkbayragikucuk);
                } else if (temp_data.getHediyeid().equals("8371662")) {
                    //cay
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.caykucuk);
                } else if (temp_data.getHediyeid().equals("7199264")) {
                    //kahve
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.kahvekucuk);
                } else if (temp_data.getHediyeid().equals("6619288")) {
                    //nazar
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.nazarkucuk);
                } else if (temp_data.getHediyeid().equals("2214452")) {
                    //yuzuk
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.yuzukkucuk);
                } else if (temp_data.getHediyeid().equals("5546621")) {
                    //elmas
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.elmaskucuk);
                } else if (temp_data.getHediyeid().equals("366125")) {
                    //çayvapur
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.cayvapurkucuk);
                } else if (temp_data.getHediyeid().equals("2114553")) {
                    //Noel
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.noelkucuk);
                }
            }

            LabelView labelView = rowView.findViewById(R.id.labell);


            // Any value other than "0" shows the corner label.
            if (temp_data.getOnecikma().equals("0")) {
                labelView.setVisibility(View.INVISIBLE);
            } else {
                labelView.setVisibility(View.VISIBLE);
            }

            // Codes "0" to "2" use system faces at 16 sp for the title and 14 sp for the body.
            // Codes "3" to "8" load a font from assets on every bind, each with its own sizes. An
            // unknown code keeps the layout's face and size.
            if (temp_data.getFont().equals("0")) {

                textBaslik.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                textSiir.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            } else if (temp_data.getFont().equals("1")) {
                // setTypeface with a null face takes the default family in the requested style,
                // not the sans-serif faces chosen for code "0".
                textBaslik.setTypeface(null, Typeface.BOLD);
                textSiir.setTypeface(null, Typeface.BOLD);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


            } else if (temp_data.getFont().equals("2")) {
                textBaslik.setTypeface(null, Typeface.ITALIC);
                textSiir.setTypeface(null, Typeface.ITALIC);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else if (temp_data.getFont().equals("3")) {
                // The only code that enlarges the text, to 20 sp for the title and 18 sp for the
                // body.
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else if (temp_data.getFont().equals("4")) {
                // The only code that shrinks the text, to 10 sp for the title and 8 sp for the
                // body, with the typewriter asset.
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/typewriter.otf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else if (temp_data.getFont().equals("5")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/heart.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else if (temp_data.getFont().equals("6")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/askeri.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else if (temp_data.getFont().equals("7")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/eskitme.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else if (temp_data.getFont().equals("8")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/petityeni.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            //renk
            if (temp_data.getRenk().equals("0")) {
                TypedValue newTextColorResource1 = new TypedValue();
                Resources.Theme theme1 = context.getTheme();
                // resolveAttribute with resolveRefs true follows references, so data holds the
                // colour int when the attribute resolves to a plain colour. This way code "0"
                // follows whichever theme is active.
                theme1.resolveAttribute(R.attr.mainPoemTitle,newTextColorResource1,true);
                textBaslik.setTextColor(newTextColorResource1.data);
                TypedValue newTextColorResource2 = new TypedValue();
                Resources.Theme theme2 = context.getTheme();
                theme2.resolveAttribute(R.attr.mainPoemColor,newTextColorResource2,true);
                textSiir.setTextColor(newTextColorResource2.data);
            } else if (temp_data.getRenk().equals("1")) {
                // Codes "1" to "7" give the title and the body the same fixed colour. Any other
                // code keeps the layout's colours.
                textBaslik.setTextColor(Color.parseColor("#539dc7"));
                textSiir.setTextColor(Color.parseColor("#539dc7"));
            } else if (temp_data.getRenk().equals("2")) {
                textBaslik.setTextColor(Color.parseColor("#cc0000"));
                textSiir.setTextColor(Color.parseColor("#cc0000"));
            } else if (temp_data.getRenk().equals("3")) {
                textBaslik.setTextColor(Color.parseColor("#e5acb6"));
                textSiir.setTextColor(Color.parseColor("#e5acb6"));

            } else if (temp_data.getRenk().equals("4")) {
                textBaslik.setTextColor(Color.parseColor("#008000"));
                textSiir.setTextColor(Color.parseColor("#008000"));

            } else if (temp_data.getRenk().equals("5")) {
                textBaslik.setTextColor(Color.parseColor("#87cefa"));
                textSiir.setTextColor(Color.parseColor("#87cefa"));


            } else if (temp_data.getRenk().equals("6")) {
                textBaslik.setTextColor(Color.parseColor("#800080"));
                textSiir.setTextColor(Color.parseColor("#800080"));
            } else if (temp_data.getRenk().equals("7")) {
                textBaslik.setTextColor(Color.parseColor("#FFA500"));
                textSiir.setTextColor(Color.parseColor("#FFA500"));

            }

            // Any value other than "0" shows the filled heart.
            if (temp_data.getBegendimMi().equals("0")) {
                imageBegeni.setImageResource(R.drawable.heart_48dp);
            } else {
                imageBegeni.setImageResource(R.drawable.heart_fill_48dp);
            }

            // "0" hides the rank image. "1" to "3" pick one of three drawables, and any other
            // value leaves the layout's image and visibility.
            if (temp_data.getRank().equals("0")) {
                imageRank.setVisibility(View.INVISIBLE);
            } else if (temp_data.getRank().equals("1")) {
                imageRank.setVisibility(View.VISIBLE);
                imageRank.setImageResource(R.drawable.birinci);
            } else if (temp_data.getRank().equals("2")) {
                imageRank.setVisibility(View.VISIBLE);
                imageRank.setImageResource(R.drawable.ikinci);
            } else if (temp_data.getRank().equals("3")) {
                imageRank.setVisibility(View.VISIBLE);
                imageRank.setImageResource(R.drawable.ucuncu);
            }

            // Any value other than "0" shows the filled star.
            if (temp_data.getIsStared().equals("0")) {
                yarismaStar.setImageResource(R.drawable.yarisma_not_fill);
            } else  {
                yarismaStar.setImageResource(R.drawable.yarisma_fill);
            }

            // Any value other than "0" shows the filled favourite icon.
            if (temp_data.getFavori().equals("0")) {
                imageFavori.setImageResource(R.drawable.ic_star_border_white_48dp);
            } else {
                imageFavori.setImageResource(R.drawable.ic_star_white_48dp);
            }

            // Only "1" shows the poem photo. The URL repeats the id as folder and file name, so
            // hangisiir "42" gives .../telrizaPhotos/42/42.jpg.
            if (temp_data.getSiirYolu().equals("1")) {
                imsair.setVisibility(View.VISIBLE);
                // Both callbacks take no action, so success and failure alike leave imsair as
                // Picasso set it.
                Picasso.with(context)
                        .load("https://www.appserver.example/telriza/telrizaPhotos/" + temp_data.getHangisiir() + "/" + temp_data.getHangisiir() + ".jpg")
                        .into(imsair, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });

            } else
                imsair.setVisibility(View.GONE);


            // The second and third badges are checked only when the first label is non-empty. A
            // first label with an empty second leaves the second at its layout visibility. Each
            // badge reads "#" plus its label, so "love" becomes "#love".
            final TextView mTextViewFirstLabel = rowView.findViewById(R.id.mTextViewFirstLabel);
            final TextView mTextViewSecondLabel = rowView.findViewById(R.id.mTextViewSecondLabel);
            final TextView mTextViewThirdLabel = rowView.findViewById(R.id.mTextViewThirdLabel);
            // All three badges take the colorPrimary resource, resolved through ContextCompat for
            // the current context.
            final int mBadgeColor = ContextCompat.getColor(context, R.color.colorPrimary);
            if (!temp_data.getFirstLabel().equals("")) {
                final BadgeDrawable badgeDrawable1 = new BadgeDrawable.Builder()
                        .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                        .badgeColor(mBadgeColor)
                        .text1("#" + temp_data.getFirstLabel())
                        .build();
                // toSpannable gives a text form that carries the badge drawable, and setText then
                // shows it inside the TextView.
                final SpannableString spannableString1 = new SpannableString(badgeDrawable1.toSpannable());

                mTextViewFirstLabel.setVisibility(View.VISIBLE);
                mTextViewFirstLabel.setText(spannableString1);

                if (!temp_data.getSecondLabel().equals("")) {
                    final BadgeDrawable badgeDrawable2 = new BadgeDrawable.Builder()
                            .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                            .badgeColor(mBadgeColor)
                            .text1("#" + temp_data.getSecondLabel())
                            .build();
                    final SpannableString spannableString2 = new SpannableString(badgeDrawable2.toSpannable());

                    mTextViewSecondLabel.setVisibility(View.VISIBLE);
                    mTextViewSecondLabel.setText(spannableString2);
                }
                if (!temp_data.getThirdLabel().equals("")) {
                    final BadgeDrawable badgeDrawable3 = new BadgeDrawable.Builder()
                            .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                            .badgeColor(mBadgeColor)
                            .text1("#" + temp_data.getThirdLabel())
                            .build();
                    final SpannableString spannableString3 = new SpannableString(badgeDrawable3.toSpannable());

                    mTextViewThirdLabel.setVisibility(View.VISIBLE);
                    mTextViewThirdLabel.setText(spannableString3);
                }
            } else {
                // Without a first label all three badge views go INVISIBLE, keeping their space.
                mTextViewFirstLabel.setVisibility(View.INVISIBLE);
                mTextViewSecondLabel.setVisibility(View.INVISIBLE);
                mTextViewThirdLabel.setVisibility(View.INVISIBLE);
            }
            // The read count gets a leading space. The comment and like counts get a space and a
            // localized word, so "5" becomes "5 " followed by the comment string.
            textokunma.setText(" " + temp_data.getOkuma());
            textyorum.setText(temp_data.getYorum() + " " + context.getText(R.string.comment).toString());
            textkalp.setText(temp_data.getKalp() + " " + context.getText(R.string.like).toString());


            // The thumbnail path uses kisifoto both as folder and as file prefix followed by
            // "thum.jpg", so "77" gives .../77/77thum.jpg. NO_CACHE skips the disk cache lookup
            // for the network request, and resize decodes to 144 by 144 pixels. The placeholder
            // shows until the load finishes, and both callbacks take no action.
            Picasso.with(context)
                    .load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + temp_data.getkisifoto() + "/" + temp_data.getkisifoto() + "thum.jpg")
                    .placeholder(R.drawable.emptyforlist)
                    .resize(144, 144)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageViewPhotoBack, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });

            textbroadcastuserName.setText(temp_data.getKisiisim());


            // "sol" aligns left and "orta" centres. Any other value, an empty one included, aligns
            // right.
            if (temp_data.getBaslikgravity().equals("sol")) {
                textBaslik.setGravity(Gravity.LEFT);
            } else if (temp_data.getBaslikgravity().equals("orta")) {
                textBaslik.setGravity(Gravity.CENTER);
            } else {
                textBaslik.setGravity(Gravity.RIGHT);
            }
            // The title text is set after its gravity, and the body follows the same order below.
            textBaslik.setText(temp_data.getBaslik());

            if (temp_data.getSiirgravity().equals("sol")) {
                textSiir.setGravity(Gravity.LEFT);
            } else if (temp_data.getSiirgravity().equals("orta")) {
                textSiir.setGravity(Gravity.CENTER);
            } else {
                textSiir.setGravity(Gravity.RIGHT);
            }

            // Bodies longer than 200 characters are cut to the first 200 and get "..." appended.
            if (temp_data.getSiir().length()>200)
            {
                textSiir.setText(temp_data.getSiir().substring(0, 200) + "...");
            }
            else
                textSiir.setText(temp_data.getSiir());

            // The post time and the current time go through the same "yyyy-MM-dd HH:mm:ss" pattern
            // in the device's default time zone, so saat must use that pattern. Any other shape
            // throws ParseException inside the try, and textSaat then keeps the layout's text.
            String siirsaati = temp_data.getSaat();
            String simdikisaat = getCurrentTimeYeni();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date ssiirsaati = fmt.parse(siirsaati);
                Date ssimdikisaat = fmt.parse(simdikisaat);

                DateTime startdate = new DateTime(ssiirsaati);
                DateTime enddate = new DateTime(ssimdikisaat);
                Days da = Days.daysBetween(startdate, enddate);

                Hours ha = Hours.hoursBetween(startdate, enddate);
                Minutes ma = Minutes.minutesBetween(startdate, enddate);

                // A full day or more shows the raw saat string, so a post 30 hours old shows saat
                // itself. Below that, days is 0 and hours is under 24, so % 24 leaves hours as it
                // is. 90 minutes gives "1 " plus saatonce, 45 minutes gives "45 " plus dakikaonce,
                // and 30 seconds gives saniyeleronce. A post time in the future makes every count
                // zero or negative and also lands on saniyeleronce.
                if (da.getDays() > 0) {
                    textSaat.setVisibility(View.VISIBLE);
                    textSaat.setText(temp_data.getSaat());

                } else if (ha.getHours() % 24 > 0) {
                    textSaat.setVisibility(View.VISIBLE);
                    // Whole hours only, so 119 minutes still reads as 1 hour.
                    textSaat.setText(ha.getHours() % 24 + " " + context.getText(R.string.saatonce).toString());
                } else {
                    if (ma.getMinutes() % 60 > 0) {
                        textSaat.setVisibility(View.VISIBLE);
                        // When hours is 0, minutes is already below 60, so % 60 keeps it
                        // unchanged, for example 59 minutes reads "59 ".
                        textSaat.setText(ma.getMinutes() % 60 + " " + context.getText(R.string.dakikaonce).toString());
                    } else {
                        textSaat.setVisibility(View.VISIBLE);
                        textSaat.setText(context.getText(R.string.saniyeleronce).toString());

                    }
                }
            } catch (Exception e) {
                // Every exception here is only printed, including the NullPointerException a null
                // saat produces in parse. The row still returns normally.
                e.printStackTrace();
            }
            // Runs after the age logic, so it sees the raw saat, a relative text, or the layout's
            // text if parsing failed. It hides the view only when that text is exactly "13:00".
            if (textSaat.getText().toString().equals("13:00")) {
                textSaat.setVisibility(View.INVISIBLE);

            }

            // A tuy value not listed keeps the layout's drawable.
            if (temp_data.getTuy().equals("0")) {
                //0

                imageTuy.setImageResource(R.drawable.sairadayi);
            } else if (temp_data.getTuy().equals("1")) {
                //1
                imageTuy.setImageResource(R.drawable.sairlogo);
            } else if (temp_data.getTuy().equals("2")) {
                //2
                imageTuy.setImageResource(R.drawable.bronzsair);
            } else if (temp_data.getTuy().equals("3")) {
                //3
                imageTuy.setImageResource(R.drawable.gumussair);
            } else if (temp_data.getTuy().equals("4")) {
                //4
                imageTuy.setImageResource(R.drawable.altinsair);
            } else if (temp_data.getTuy().equals("18776432")) {
                //kristal
                imageTuy.setImageResource(R.drawable.kristaltuymini);
            } else if (temp_data.getTuy().equals("345236")) {
                //altın elmas
                imageTuy.setImageResource(R.drawable.altinelmasmini);
            } else if (temp_data.getTuy().equals("6463345")) {
                //telriza
                imageTuy.setImageResource(R.drawable.poemiamini);
            } else if (temp_data.getTuy().equals("3453215")) {
                //granit
                imageTuy.setImageResource(R.drawable.granitmini);
            } else if (temp_data.getTuy().equals("3345221")) {
                //yağlı boya
                imageTuy.setImageResource(R.drawable.yaglimini);
            } else if (temp_data.getTuy().equals("5563321")) {
                //koyu çiçek
                imageTuy.setImageResource(R.drawable.koyucicekmini);
            } else if (temp_data.getTuy().equals("2233441")) {
                //taş
                imageTuy.setImageResource(R.drawable.tasmini);
            } else if (temp_data.getTuy().equals("6655441")) {
                //ahşap
                imageTuy.setImageResource(R.drawable.ahsapmini);
            } else if (temp_data.getTuy().equals("1412234")) {
                //morçiçek
                imageTuy.setImageResource(R.drawable.morciceklermini);
            } else if (temp_data.getTuy().equals("1554433")) {
                //gece
                imageTuy.setImageResource(R.drawable.gecemavisimini);
            }
        } else {


            // Video rows bind the same shared controls as text rows with matching rules. In this
            // branch imsair is the video thumbnail with no listeners, and no audio views are
            // bound.
            TextView textbroadcastuserName = rowView.findViewById(R.id.person_name_alt);
            TextView textSiir = rowView.findViewById(R.id.textOynat);
            TextView textokunma = rowView.findViewById(R.id.textView);
            TextView textyorum = rowView.findViewById(R.id.textView8);
            TextView textkalp = rowView.findViewById(R.id.textView12);
            final TextView textFeel = rowView.findViewById(R.id.mTextviewFeel);
            TextView textBaslik = rowView.findViewById(R.id.textView13);
            TextView textSaat = rowView.findViewById(R.id.textView50);
            ImageView imageTuy = rowView.findViewById(R.id.imageView14);

            final ImageView profil = rowView.findViewById(R.id.imageView40);


            final ImageView imageBegeni = rowView.findViewById(R.id.imageView12);
            final ImageView imageFavori = rowView.findViewById(R.id.imageView69);
            final ImageView imageShare = rowView.findViewById(R.id.imageViewShare);
            final ImageView ımagePremium = rowView.findViewById(R.id.imageView109);


            TextView textTakipet = rowView.findViewById(R.id.takipet);

            ImageView imageYorum = rowView.findViewById(R.id.imageView10);

            ImageView imageRank = rowView.findViewById(R.id.imageView177);
            View divider = rowView.findViewById(R.id.view);

            final ImageView yarismaStar = rowView.findViewById(R.id.yarismastar);
            final TextView textStarCount = rowView.findViewById(R.id.yarismastarcount);

            // Share forwards every tap without the time guard.
            imageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });

            // The star uses the 1000 ms guard here too, sharing lastClickTime with the play and
            // stop buttons below.
            yarismaStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });


            imageBegeni.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            imageTuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            profil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            imageFavori.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            textbroadcastuserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });

            textTakipet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });

            textBaslik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });

            // The same ImageViewRounded cast as in text rows, with the same ClassCastException if
            // the layout's view class differs.
            final ImageView imageViewPhotoBack = (ImageViewRounded) rowView.findViewById(R.id.imageView);
            // The thumbnail view shown before playback. onVideoPrepared empties and hides it once
            // the video can play.
            final ImageView imsair = rowView.findViewById(R.id.imageViewVideoBack);


            imageViewPhotoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });


            // playvideo and stopvideo trade places as playback starts and stops. Both forward taps
            // through performItemClick, and onVideoEnd forwards stopvideo as well.
            final ImageView playvideo = rowView.findViewById(R.id.playvideo);

            final ImageView stopvideo = rowView.findViewById(R.id.stopvideo);

            // This adapter uses setScaleType, setDataSource, setVisibility, setListener, play,
            // stop, isPlaying and requestFocus on this view.
            final TextureVideoView videoplayer = rowView.findViewById(R.id.videoView);

            // Shown from the "izleniyor" bind until onVideoPrepared hides it.
            final ProgressBar yuklemesirasi = rowView.findViewById(R.id.progressVideo);


            // getVideoizleniyorMu has three handled states. "0" shows play and the thumbnail,
            // "izleniyor" loads and starts the player, and "durdur" marks the row stopped. Any
            // other value leaves the layout defaults.
            if (temp_data.getVideoizleniyorMu().equals("0")) {
                //oynat gözüksün
                playvideo.setVisibility(View.VISIBLE);
                // In state "0" the stop button is GONE, the play button and thumbnail show, and
                // the player is not touched.
                stopvideo.setVisibility(View.GONE);
                imsair.setVisibility(View.VISIBLE);
                // The thumbnail follows the same <id>/<id>.jpg pattern as poem photos, under
                // telrizaVideosThumb.
                Picasso.with(context)
                        .load("https://www.appserver.example/telriza/telrizaVideosThumb/" + temp_data.getHangisiir() + "/" + temp_data.getHangisiir() + ".jpg")
                        .into(imsair, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });

            } else if (temp_data.getVideoizleniyorMu().equals("izleniyor")) {
                //yükleniyor ve durduralacak

                playvideo.setVisibility(View.GONE);
                // While the source loads, the thumbnail stays visible under the spinner.
                imsair.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load("https://www.appserver.example/telriza/telrizaVideosThumb/" + temp_data.getHangisiir() + "/" + temp_data.getHangisiir() + ".jpg")
                        .into(imsair, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                // The spinner appears even when the check below skips setting a source.
                yuklemesirasi.setVisibility(View.VISIBLE);

                // The source is set and the listener attached only when the player view exists and
                // is not already playing. Otherwise this bind shows the spinner and thumbnail and
                // starts nothing.
                if (videoplayer == null || videoplayer.isPlaying()) {
                } else {
                    // CENTER_CROP is set before the source, so the first frame already uses it.
                    videoplayer.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                    // The source is built from getVideoCheck, not getHangisiir. For example, a
                    // videoCheck of "123" gives .../TelrizaVideos/123.m4a.
                    videoplayer.setDataSource("https://www.appserver.example/telriza/TelrizaVideos/" + temp_data.getVideoCheck() + ".m4a");
                    videoplayer.setVisibility(View.VISIBLE);
                    videoplayer.setListener(new TextureVideoView.MediaPlayerListener() {
                        // Dispatches as if stopvideo had been tapped, with this row's position and
                        // id 0. The listener then handles a natural end through the same path as a
                        // stop tap, and neither the time guard nor lastClickTime is involved.
                        @Override
                        public void onVideoEnd() {
                            //butona click yapıp alttakileri yaptıralım
                            ((ListView) parent).performItemClick(stopvideo, position, 0);

                        }

                        @Override
                        public void onVideoPrepared() {
                            // Order of steps: the stop button appears, the thumbnail is emptied
                            // and hidden, the spinner is removed, and only then does playback
                            // start.
                            stopvideo.setVisibility(View.VISIBLE);
                            // Clearing the drawable before hiding releases the thumbnail bitmap
                            // reference from this view.
                            imsair.setImageDrawable(null);
                            imsair.setVisibility(View.INVISIBLE);
                            yuklemesirasi.setVisibility(View.GONE);
                            videoplayer.play();

                            // Clearing this row's entry re-arms its stop. A "durdur" bind that ran
                            // earlier for this row no longer counts, and only a later one will
                            // end this loop.
                            durdurulanlar.remove(position);
                            // new Handler() binds to the Looper of the thread that calls
                            // onVideoPrepared, and throws if that thread has none. The handler is
                            // local to this loop, so another prepared video cannot replace it.
                            final Handler mesajlar = new Handler();
                            mesajlar.postDelayed(new Runnable() {
                                // The poll is keyed to this row's position. Binding this row in
                                // the "durdur" state adds it to durdurulanlar, and the next tick
                                // then stops the player that started this loop.
                                // The first check runs 100 ms after the video is prepared, then
                                // every 500 ms while stop stays false.
                                @Override
                                public void run() {
                                    final boolean stop = durdurulanlar.contains(position);

                                    if (stop)
                                    {
                                        // Each tick logs "true" or "false" under the tag hhh, so a
                                        // loop that keeps running shows up as repeated "false"
                                        // lines.
                                        Log.d("hhh","true");
                                    }
                                    else
                                    {
                                        Log.d("hhh","false");
                                    }

                                    if (stop) {
                                        // Drops any pending post on this loop's handler before
                                        // stopping. The run does not post again afterwards because
                                        // stop is true.
                                        mesajlar.removeCallbacksAndMessages(null);

                                        if (videoplayer != null) {
                                            // The player is stopped and hidden only if it is still
                                            // playing. Either way the play button returns and the
                                            // stop button goes, as long as the player view is
                                            // non-null.
                                            if (videoplayer.isPlaying()) {

                                               Log.d("hhh","222");
                                                videoplayer.requestFocus();
                                                // stop is called before the view is hidden, so
                                                // playback has ended by the time it leaves the
                                                // screen.
                                                videoplayer.stop();
                                                videoplayer.setVisibility(View.GONE);
                                            }
                                            playvideo.setVisibility(View.VISIBLE);
                                            stopvideo.setVisibility(View.GONE);

                                        }
                                    }
                                    // While the position stays unmarked, each tick posts the next
                                    // one 500 ms later.
                                    if (!stop)
                                        mesajlar.postDelayed(this, 500);
                                }
                            }, 100);
                        }
                    });
                }
            } else if (temp_data.getVideoizleniyorMu().equals("durdur")) {
                //durdur gözüksün
                Log.d("hhh","333");
                // Marking this position is the only way this branch ends playback. The running
                // poll in onVideoPrepared for this row notices it within about 500 ms, and nothing
                // here touches the player directly.
                durdurulanlar.add(position);
                // A "durdur" bind restores the thumbnail, but it sets neither playvideo nor
                // stopvideo, so this freshly inflated row shows them as the layout defines.
                imsair.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load("https://www.appserver.example/telriza/telrizaVideosThumb/" + temp_data.getHangisiir() + "/" + temp_data.getHangisiir() + ".jpg")
                        .into(imsair, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });

            }


            playvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Play and stop use a 500 ms window instead of 1000 but share lastClickTime. A
                    // stop tap 600 ms after a title tap goes through, while a title tap 600 ms
                    // after a stop tap is dropped.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
            stopvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refreshes lastClickTime the same way play does, so a quick play then stop
                    // within 500 ms forwards only the play.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    } else {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });

            // The body forwards a guarded short tap with id 0, as in text rows.
            textSiir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    } else {

                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
            // The long press sends id 1, skips the guard and consumes the press so no short click
            // follows.
            textSiir.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 1);
                    return true;
                }
            });

            // The like and comment counts forward unguarded.
            textkalp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            textyorum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });


            // The same fixed kisifoto id hides the same social controls as in text rows.
            if (temp_data.getkisifoto().equals("95690677")) {
                textkalp.setVisibility(View.GONE);
                imageBegeni.setVisibility(View.GONE);
                imageShare.setVisibility(View.GONE);
                imageYorum.setVisibility(View.GONE);
                textyorum.setVisibility(View.GONE);
                textokunma.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);

                imageFavori.setVisibility(View.INVISIBLE);
                yarismaStar.setVisibility(View.GONE);
                textStarCount.setVisibility(View.GONE);

            } else {
                textkalp.setVisibility(View.VISIBLE);
                imageBegeni.setVisibility(View.VISIBLE);
                imageShare.setVisibility(View.VISIBLE);
                imageYorum.setVisibility(View.VISIBLE);
                textyorum.setVisibility(View.VISIBLE);
                textokunma.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                imageFavori.setVisibility(View.VISIBLE);
                yarismaStar.setVisibility(View.VISIBLE);
                textStarCount.setVisibility(View.VISIBLE);
                // The star count is written only when the star controls are visible.
                textStarCount.setText(temp_data.getPstar());
            }

            // Any value other than "0" shows the premium badge.
            if (temp_data.getPremium().equals("0")) {
                ımagePremium.setVisibility(View.INVISIBLE);
            } else {
                ımagePremium.setVisibility(View.VISIBLE);
            }


            // Same follow-label mapping: the localized comparisons need values in the device's
            // language, and unmatched values show siz.
            if (temp_data.getTakipdurum().equals("0")) {
                textTakipet.setText(context.getText(R.string.takipe).toString());
            } else if (temp_data.getTakipdurum().equals("1")) {
                textTakipet.setText(context.getText(R.string.istekg).toString());
            } else if (temp_data.getTakipdurum().equals(context.getText(R.string.gunlukpopular).toString())) {
                textTakipet.setText(context.getText(R.string.gunlukpopular).toString());
            } else if (temp_data.getTakipdurum().equals(context.getText(R.string.favori).toString())) {
                textTakipet.setText(context.getText(R.string.favori).toString());
            } else if (temp_data.getTakipdurum().equals("Admin")) {
                textTakipet.setText("Admin");
            } else if (temp_data.getTakipdurum().equals(context.getText(R.string.yarisma).toString())) {
                textTakipet.setText(context.getText(R.string.yarisma).toString());
            } else {
                textTakipet.setText(context.getText(R.string.siz).toString());
            }

            //FEEL
            if (temp_data.getFeelState().equals("0")) {
                // "0" hides the feel text. Values outside "1" to "18" leave it visible with the
                // layout's text.
                textFeel.setVisibility(View.GONE);
            } else {
                textFeel.setVisibility(View.VISIBLE);

                if (temp_data.getFeelState().equals("1")) {
                    textFeel.setText(context.getText(R.string.feel_first).toString());
                } else if (temp_data.getFeelState().equals("2")) {
                    textFeel.setText(context.getText(R.string.feel_second).toString());
                } else if (temp_data.getFeelState().equals("3")) {
                    textFeel.setText(context.getText(R.string.feel_third).toString());
                } else if (temp_data.getFeelState().equals("4")) {
                    textFeel.setText(context.getText(R.string.feel_fourth).toString());
                } else if (temp_data.getFeelState().equals("5")) {
                    textFeel.setText(context.getText(R.string.feel_fifth).toString());
                } else if (temp_data.getFeelState().equals("6")) {
                    textFeel.setText(context.getText(R.string.feel_sixth).toString());
                } else if (temp_data.getFeelState().equals("7")) {
                    textFeel.setText(context.getText(R.string.feel_seventh).toString());
                } else if (temp_data.getFeelState().equals("8")) {
                    textFeel.setText(context.getText(R.string.feel_eight).toString());
                } else if (temp_data.getFeelState().equals("9")) {
                    textFeel.setText(context.getText(R.string.feel_nineth).toString());
                } else if (temp_data.getFeelState().equals("10")) {
                    textFeel.setText(context.getText(R.string.feel_tenth).toString());
                } else if (temp_data.getFeelState().equals("11")) {
                    textFeel.setText(context.getText(R.string.feel_onbir).toString());
                } else if (temp_data.getFeelState().equals("12")) {
                    textFeel.setText(context.getText(R.string.feel_oniki).toString());
                } else if (temp_data.getFeelState().equals("13")) {
                    textFeel.setText(context.getText(R.string.feel_onuc).toString());
                } else if (temp_data.getFeelState().equals("14")) {
                    textFeel.setText(context.getText(R.string.feel_ondort).toString());
                } else if (temp_data.getFeelState().equals("15")) {
                    textFeel.setText(context.getText(R.string.feel_onbes).toString());
                } else if (temp_data.getFeelState().equals("16")) {
                    textFeel.setText(context.getText(R.string.feel_onalti).toString());
                } else if (temp_data.getFeelState().equals("17")) {
                    textFeel.setText(context.getText(R.string.feel_onyedi).toString());
                } else if (temp_data.getFeelState().equals("18")) {
                    textFeel.setText(context.getText(R.string.feel_onsekiz).toString());
                }
            }

            ImageView image2kucuk = rowView.findViewById(R.id.imageView73);
            ImageView imageCerceve = rowView.findViewById(R.id.imageView74);

            // "0" hides both gift views. The frame id shows only imageCerceve, and ids not listed
            // leave the layout's state.
            if (temp_data.getHediyeaktifmi().equals("0")) {
                //hediye yok
                image2kucuk.setVisibility(View.INVISIBLE);
                imageCerceve.setVisibility(View.INVISIBLE);
            } else {
                if (temp_data.getHediyeid().equals("9842993")) {
                    //gül
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.gulkucuk);
                } else if (temp_data.getHediyeid().equals("7639224")) {
                    //papatya
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.papatyakucuk);
                } else if (temp_data.getHediyeid().equals("9922765")) {
                    //yonca
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.yoncakucuk);
                } else if (temp_data.getHediyeid().equals("6622983")) {
                    //cerceve
                    imageCerceve.setVisibility(View.VISIBLE);
                    image2kucuk.setVisibility(View.INVISIBLE);
                    imageCerceve.setImageResource(R.drawable.cercevekucuk);
                } else if (temp_data.getHediyeid().equals("7676452")) {
                    //kalp
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.kalpkucuk);
                } else if (temp_data.getHediyeid().equals("4346323")) {
                    //kupa
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.kupakucuk);
                } else if (temp_data.getHediyeid().equals("3437754")) {
                    //bayrak
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.turkbayragikucuk);
                } else if (temp_data.getHediyeid().equals("8371662")) {
                    //cay
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.caykucuk);
                } else if (temp_data.getHediyeid().equals("7199264")) {
                    //kahve
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.kahvekucuk);
                } else if (temp_data.getHediyeid().equals("6619288")) {
                    //nazar
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.nazarkucuk);
                } else if (temp_data.getHediyeid().equals("2214452")) {
                    //yuzuk
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.yuzukkucuk);
                } else if (temp_data.getHediyeid().equals("5546621")) {
                    //elmas
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.elmaskucuk);
                } else if (temp_data.getHediyeid().equals("366125")) {
                    //çayvapur
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);
                    image2kucuk.setImageResource(R.drawable.cayvapurkucuk);
                } else if (temp_data.getHediyeid().equals("2114553")) {
                    //Noel
                    image2kucuk.setVisibility(View.VISIBLE);
                    imageCerceve.setVisibility(View.INVISIBLE);

                    image2kucuk.setImageResource(R.drawable.noelkucuk);
                }
            }

            LabelView labelView = rowView.findViewById(R.id.labell);


            // Any value other than "0" shows the corner label.
            if (temp_data.getOnecikma().equals("0")) {
                labelView.setVisibility(View.INVISIBLE);
            } else {
                labelView.setVisibility(View.VISIBLE);
            }

            // Same font codes and sizes as text rows. Asset fonts are reloaded on every bind of a
            // video row.
            if (temp_data.getFont().equals("0")) {

                textBaslik.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                textSiir.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            } else if (temp_data.getFont().equals("1")) {
                textBaslik.setTypeface(null, Typeface.BOLD);
                textSiir.setTypeface(null, Typeface.BOLD);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


            } else if (temp_data.getFont().equals("2")) {
                textBaslik.setTypeface(null, Typeface.ITALIC);
                textSiir.setTypeface(null, Typeface.ITALIC);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else if (temp_data.getFont().equals("3")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else if (temp_data.getFont().equals("4")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/typewriter.otf");
                textSiir.setTypeface(custom_font_A);
                // As in text rows, only this code shrinks the text, to 10 sp for the title and 8
                // sp for the body.
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else if (temp_data.getFont().equals("5")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/heart.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else if (temp_data.getFont().equals("6")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/askeri.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else if (temp_data.getFont().equals("7")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/eskitme.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else if (temp_data.getFont().equals("8")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/petityeni.ttf");
                textSiir.setTypeface(custom_font_A);
                textSiir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textBaslik.setTypeface(custom_font_A);
                textBaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            //renk
            if (temp_data.getRenk().equals("0")) {
                //normal siyah beyaz
                TypedValue newTextColorResource1 = new TypedValue();
                // The default colour comes from the current theme's attributes, not from a fixed
                // value.
                Resources.Theme theme1 = context.getTheme();
                theme1.resolveAttribute(R.attr.mainPoemTitle,newTextColorResource1,true);
                textBaslik.setTextColor(newTextColorResource1.data);
                TypedValue newTextColorResource2 = new TypedValue();
                Resources.Theme theme2 = context.getTheme();
                theme2.resolveAttribute(R.attr.mainPoemColor,newTextColorResource2,true);
                textSiir.setTextColor(newTextColorResource2.data);
            } else if (temp_data.getRenk().equals("1")) {
                //mavi
                textBaslik.setTextColor(Color.parseColor("#539dc7"));
                textSiir.setTextColor(Color.parseColor("#539dc7"));
            } else if (temp_data.getRenk().equals("2")) {
                //kırmızı
                textBaslik.setTextColor(Color.parseColor("#cc0000"));
                textSiir.setTextColor(Color.parseColor("#cc0000"));
            } else if (temp_data.getRenk().equals("3")) {
                //pembe
                textBaslik.setTextColor(Color.parseColor("#e5acb6"));
                textSiir.setTextColor(Color.parseColor("#e5acb6"));

            } else if (temp_data.getRenk().equals("4")) {
                //yeşil
                textBaslik.setTextColor(Color.parseColor("#008000"));
                textSiir.setTextColor(Color.parseColor("#008000"));

            } else if (temp_data.getRenk().equals("5")) {
                //açık mavi
                textBaslik.setTextColor(Color.parseColor("#87cefa"));
                textSiir.setTextColor(Color.parseColor("#87cefa"));


            } else if (temp_data.getRenk().equals("6")) {
                //mor
                textBaslik.setTextColor(Color.parseColor("#800080"));
                textSiir.setTextColor(Color.parseColor("#800080"));
            } else if (temp_data.getRenk().equals("7")) {
                //turuncu
                textBaslik.setTextColor(Color.parseColor("#FFA500"));
                textSiir.setTextColor(Color.parseColor("#FFA500"));

            }


            // Any value other than "0" shows the filled heart.
            if (temp_data.getBegendimMi().equals("0")) {
                imageBegeni.setImageResource(R.drawable.heart_48dp);
            } else {
                imageBegeni.setImageResource(R.drawable.heart_fill_48dp);
            }

            // "0" hides the rank image, "1" to "3" each pick a drawable, and other values keep the
            // layout's state.
            if (temp_data.getRank().equals("0")) {
                imageRank.setVisibility(View.INVISIBLE);
            } else if (temp_data.getRank().equals("1")) {
                imageRank.setVisibility(View.VISIBLE);
                imageRank.setImageResource(R.drawable.birinci);
            } else if (temp_data.getRank().equals("2")) {
                imageRank.setVisibility(View.VISIBLE);
                imageRank.setImageResource(R.drawable.ikinci);
            } else if (temp_data.getRank().equals("3")) {
                imageRank.setVisibility(View.VISIBLE);
                imageRank.setImageResource(R.drawable.ucuncu);
            }

            // Any value other than "0" shows the filled star.
            if (temp_data.getIsStared().equals("0")) {
                yarismaStar.setImageResource(R.drawable.yarisma_not_fill);
            } else {
                yarismaStar.setImageResource(R.drawable.yarisma_fill);
            }

            // Any value other than "0" shows the filled favourite icon.
            if (temp_data.getFavori().equals("0")) {
                imageFavori.setImageResource(R.drawable.ic_star_border_white_48dp);
            } else {
                imageFavori.setImageResource(R.drawable.ic_star_white_48dp);
            }


            final TextView mTextViewFirstLabel = rowView.findViewById(R.id.mTextViewFirstLabel);
            final TextView mTextViewSecondLabel = rowView.findViewById(R.id.mTextViewSecondLabel);
            final TextView mTextViewThirdLabel = rowView.findViewById(R.id.mTextViewThirdLabel);
            final int mBadgeColor = ContextCompat.getColor(context, R.color.colorPrimary);
            // The second and third badges depend on the first label being non-empty, and each gets
            // a "#" prefix.
            if (!temp_data.getFirstLabel().equals("")) {
                final BadgeDrawable badgeDrawable1 = new BadgeDrawable.Builder()
                        .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                        .badgeColor(mBadgeColor)
                        .text1("#" + temp_data.getFirstLabel())
                        .build();
                final SpannableString spannableString1 = new SpannableString(badgeDrawable1.toSpannable());

                mTextViewFirstLabel.setVisibility(View.VISIBLE);
                mTextViewFirstLabel.setText(spannableString1);

                if (!temp_data.getSecondLabel().equals("")) {
                    final BadgeDrawable badgeDrawable2 = new BadgeDrawable.Builder()
                            .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                            .badgeColor(mBadgeColor)
                            .text1("#" + temp_data.getSecondLabel())
                            .build();
                    final SpannableString spannableString2 = new SpannableString(badgeDrawable2.toSpannable());

                    mTextViewSecondLabel.setVisibility(View.VISIBLE);
                    mTextViewSecondLabel.setText(spannableString2);
                }
                if (!temp_data.getThirdLabel().equals("")) {
                    final BadgeDrawable badgeDrawable3 = new BadgeDrawable.Builder()
                            .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                            .badgeColor(mBadgeColor)
                            .text1("#" + temp_data.getThirdLabel())
                            .build();
                    final SpannableString spannableString3 = new SpannableString(badgeDrawable3.toSpannable());

                    mTextViewThirdLabel.setVisibility(View.VISIBLE);
                    mTextViewThirdLabel.setText(spannableString3);
                }
            } else {
                mTextViewFirstLabel.setVisibility(View.INVISIBLE);
                mTextViewSecondLabel.setVisibility(View.INVISIBLE);
                mTextViewThirdLabel.setVisibility(View.INVISIBLE);
            }
            // Counts are formatted the same way as in text rows: a leading space for reads and a
            // localized word after comments and likes.
            textokunma.setText(" " + temp_data.getOkuma());
            textyorum.setText(temp_data.getYorum() + " " + context.getText(R.string.comment).toString());
            textkalp.setText(temp_data.getKalp() + " " + context.getText(R.string.like).toString());


            // The same thumbnail URL pattern, size, placeholder and no-disk-cache policy as in
            // text rows.
            Picasso.with(context)
                    .load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + temp_data.getkisifoto() + "/" + temp_data.getkisifoto() + "thum.jpg")
                    .placeholder(R.drawable.emptyforlist)
                    .resize(144, 144)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageViewPhotoBack, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });

            // The name is shown exactly as the item supplies it.
            textbroadcastuserName.setText(temp_data.getKisiisim());


            // "sol" aligns left, "orta" centres, and anything else aligns right.
            if (temp_data.getBaslikgravity().equals("sol")) {
                textBaslik.setGravity(Gravity.LEFT);
            } else if (temp_data.getBaslikgravity().equals("orta")) {
                textBaslik.setGravity(Gravity.CENTER);
            } else {
                textBaslik.setGravity(Gravity.RIGHT);
            }
            // The title is set after its gravity.
            textBaslik.setText(temp_data.getBaslik());

            if (temp_data.getSiirgravity().equals("sol")) {
                textSiir.setGravity(Gravity.LEFT);
            } else if (temp_data.getSiirgravity().equals("orta")) {
                textSiir.setGravity(Gravity.CENTER);
            } else {
                textSiir.setGravity(Gravity.RIGHT);
            }

            // The cut counts UTF-16 chars. A 200-char body stays unchanged, while a 201-char body
            // becomes its first 200 chars plus "...", 203 in total.
            if (temp_data.getSiir().length()>200)
            {
                textSiir.setText(temp_data.getSiir().substring(0, 200) + "...");
            }
            else
                textSiir.setText(temp_data.getSiir());



            // The age is computed as in text rows. Both strings must match "yyyy-MM-dd HH:mm:ss"
            // in the default time zone.
            String siirsaati = temp_data.getSaat();
            String simdikisaat = getCurrentTimeYeni();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date ssiirsaati = fmt.parse(siirsaati);
                Date ssimdikisaat = fmt.parse(simdikisaat);

                DateTime startdate = new DateTime(ssiirsaati);
                DateTime enddate = new DateTime(ssimdikisaat);
                Days da = Days.daysBetween(startdate, enddate);

                Hours ha = Hours.hoursBetween(startdate, enddate);
                Minutes ma = Minutes.minutesBetween(startdate, enddate);

                // For example, a post 25 hours old gives one full day and shows the raw saat,
                // while one 23 hours old shows "23 " plus saatonce.
                if (da.getDays() > 0) {
                    textSaat.setVisibility(View.VISIBLE);
                    textSaat.setText(temp_data.getSaat());

                } else if (ha.getHours() % 24 > 0) {
                    textSaat.setVisibility(View.VISIBLE);
                    textSaat.setText(ha.getHours() % 24 + " " + context.getText(R.string.saatonce).toString());
                } else {
                    if (ma.getMinutes() % 60 > 0) {
                        textSaat.setVisibility(View.VISIBLE);
                        textSaat.setText(ma.getMinutes() % 60 + " " + context.getText(R.string.dakikaonce).toString());
                    } else {
                        textSaat.setVisibility(View.VISIBLE);
                        textSaat.setText(context.getText(R.string.saniyeleronce).toString());

                    }
                }
            } catch (Exception e) {
                // Parse errors and a null saat are only printed, and textSaat keeps the layout's
                // text.
                e.printStackTrace();
            }
            // Applied after the age logic, hiding the view only when its text is exactly "13:00".
            if (textSaat.getText().toString().equals("13:00")) {
                textSaat.setVisibility(View.INVISIBLE);

            }

            // A tuy value not listed keeps the layout's drawable.
            if (temp_data.getTuy().equals("0")) {
                //0

                imageTuy.setImageResource(R.drawable.sairadayi);
            } else if (temp_data.getTuy().equals("1")) {
                //1
                imageTuy.setImageResource(R.drawable.sairlogo);
            } else if (temp_data.getTuy().equals("2")) {
                //2
                imageTuy.setImageResource(R.drawable.bronzsair);
            } else if (temp_data.getTuy().equals("3")) {
                //3
                imageTuy.setImageResource(R.drawable.gumussair);
            } else if (temp_data.getTuy().equals("4")) {
                //4
                imageTuy.setImageResource(R.drawable.altinsair);
            } else if (temp_data.getTuy().equals("18776432")) {
                //kristal
                imageTuy.setImageResource(R.drawable.kristaltuymini);
            } else if (temp_data.getTuy().equals("345236")) {
                //altın elmas
                imageTuy.setImageResource(R.drawable.altinelmasmini);
            } else if (temp_data.getTuy().equals("6463345")) {
                //telriza
                imageTuy.setImageResource(R.drawable.poemiamini);
            } else if (temp_data.getTuy().equals("3453215")) {
                //granit
                imageTuy.setImageResource(R.drawable.granitmini);
            } else if (temp_data.getTuy().equals("3345221")) {
                //yağlı boya
                imageTuy.setImageResource(R.drawable.yaglimini);
            } else if (temp_data.getTuy().equals("5563321")) {
                //koyu çiçek
                imageTuy.setImageResource(R.drawable.koyucicekmini);
            } else if (temp_data.getTuy().equals("2233441")) {
                //taş
                imageTuy.setImageResource(R.drawable.tasmini);
            } else if (temp_data.getTuy().equals("6655441")) {
                //ahşap
                imageTuy.setImageResource(R.drawable.ahsapmini);
            } else if (temp_data.getTuy().equals("1412234")) {
                //morçiçek
                imageTuy.setImageResource(R.drawable.morciceklermini);
            } else if (temp_data.getTuy().equals("1554433")) {
                //gece
                imageTuy.setImageResource(R.drawable.gecemavisimini);
            }
        }


        // The row built in this call. If the ListView offers it back later as the recycled view,
        // it is replaced rather than reused.
        return rowView;
    }

    /**
     * Shows a short toast centred on screen with zero x and y offsets.
     */
    private void displayToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);

        //Toast yi dğurşttan ortalayarak gosteren  kod
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Formats the current moment in the default time zone with the same pattern getView parses, so
     * the result has whole-second precision. Parsing it back yields a time aligned to the second
     * for the age comparison.
     */
    public String getCurrentTimeYeni() {

        long date = System.currentTimeMillis();

        // The Calendar is set to the same instant as date, and getTime hands it back as a Date for
        // formatting.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal.getTime());
    }


}
