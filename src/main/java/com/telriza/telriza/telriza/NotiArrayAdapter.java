/*
 * Feeds a ListView with notification rows, one per NotiDataYeni item in the backing list. getView
 * picks one of two row layouts by the item's hediyemi flag and loads the sender's thumbnail with
 * Picasso. It sets badge images from string codes and builds one styled SpannableStringBuilder
 * (name, optional italic title, message, coloured comment, grey relative time) for the row's
 * PrismojiTextView. Each tappable child forwards its tap to the parent ListView through
 * performItemClick, so item clicks arrive with the tapped view and the row position.
 * getCurrentTime and the relative-time blocks share one timestamp pattern, which the stored saat
 * strings must follow for a time to appear.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.apradanas.prismoji.PrismojiTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

/**
 * getView overwrites the instance fields row, temp_data, kabul, reddet and convertedTime on every
 * call, so they describe only the row built most recently; the click listeners capture the final
 * position and parent instead of reading these fields.
 */
public class NotiArrayAdapter extends BaseAdapter {
    private Boolean playing = false;
    public TextView countryName;
    private MediaPlayer mediaPlayer = null;

    private LinearLayout wrappertwoo;

    private LinearLayout wrapper;

    private Context context;

    private  TextView kabul;

    private TextView reddet;

    /**
     * getCount, getItem and getView read this list directly, and the adapter keeps the caller's
     * reference, so changes the caller makes to the list show up once the ListView redraws.
     */
    public ArrayList<NotiDataYeni> data;

    private String key;

    NotiDataYeni temp_data;

    private TextView chatfortime;


    String saat ;

    private File file;

    private String convertedTime;

    private View row;

    private Boolean okiptalVeyaDegil;

    private ImageView ok1 ;

    private ImageView ok2;

    private ImageView forchat;

    /**
     * Stores the context, used for inflating, Picasso, theme lookups and string resources, and the
     * list; neither is checked, and a null list fails on the first getCount.
     */
    NotiArrayAdapter(Context context, ArrayList<NotiDataYeni> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item itself; an out-of-range position throws IndexOutOfBoundsException from
        // the list.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
             // convertView is replaced right below, so each call inflates a new row, and the
             // layout always matches the current item even when the recycled view came from the
             // other layout.
             row = convertView;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            temp_data = data.get(position);
            // A hediyemi of "0" selects the plain notification layout; any other value selects the
            // gift layout, which the final else branch fills in.
            if (temp_data.getHediyemi().equals("0")) {
                row = inflater.inflate(R.layout.noti_list_item_en_yeni, parent, false);
            }else {
                row = inflater.inflate(R.layout.noti_list_item_hediyeli, parent, false);
            }



            if (temp_data.getHediyemi().equals("0")){

                // Tapping the thumbnail is reported as an item click with the thumbnail as the
                // clicked view; the cast requires the parent to be a ListView.
                final ImageView imgfifth = row.findViewById(R.id.imageView12);
                imgfifth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                });


                // The thumbnail path uses kisiid both as the folder and as the file-name prefix;
                // the placeholder drawable shows until the download finishes, and the image is
                // resized to 144 by 144 pixels. Both callbacks do nothing.
                Picasso.with(context).load("https://www.photohost.example/telriza/telrizaProfilPhotos/" + temp_data.kisiid + "/" + temp_data.kisiid + "thum.jpg").placeholder(R.drawable.esesyeniiki).resize(144, 144).into(imgfifth, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }

                });


                ImageView imggulluk = row.findViewById(R.id.imageView73);
                ImageView imggulluk2 = row.findViewById(R.id.imageView74);

                // With aktifmi "0" both badge views are hidden. Otherwise hediye is matched
                // against a fixed set of string codes: 6622983 shows its drawable in the second
                // view and hides the first, each other listed code uses the first view and hides
                // the second, and an unlisted code leaves both views as the layout defines them.
                if (temp_data.getAktifmi().equals("0")) {
                    imggulluk.setVisibility(View.INVISIBLE);
                    imggulluk2.setVisibility(View.INVISIBLE);
                } else {
                    // The chain stops at the first equal code; codes are compared as exact
                    // strings, so extra spaces or leading zeros make a code unlisted.
                    if (temp_data.getHediye().equals("9842993")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.gulkucuk);
                    } else if (temp_data.getHediye().equals("7639224")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.papatyakucuk);
                    } else if (temp_data.getHediye().equals("9922765")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.yoncakucuk);
                    } else if (temp_data.getHediye().equals("6622983")) {
                        imggulluk2.setVisibility(View.VISIBLE);
                        imggulluk.setVisibility(View.INVISIBLE);
                        imggulluk2.setImageResource(R.drawable.cercevekucuk);
                    } else if (temp_data.getHediye().equals("7676452")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.kalpkucuk);
                    } else if (temp_data.getHediye().equals("4346323")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.kupakucuk);
                    } else if (temp_data.getHediye().equals("3437754")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.turkbayragikucuk);
                    } else if (temp_data.getHediye().equals("8371662")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.caykucuk);
                    } else if (temp_data.getHediye().equals("7199264")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.kahvekucuk);
                    } else if (temp_data.getHediye().equals("6619288")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.nazarkucuk);
                    } else if (temp_data.getHediye().equals("2214452")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.yuzukkucuk);
                    } else if (temp_data.getHediye().equals("5546621")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.elmaskucuk);
                    } else if (temp_data.getHediye().equals("366125")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.cayvapurkucuk);
                    } else if(temp_data.getHediye().equals("2114553")){
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.noelkucuk);
                    }
                }

                // Both action labels start hidden; only the adlitakip, adliduel and grupekle
                // messages below make them visible again.
                kabul = row.findViewById(R.id.textView53);
                reddet = row.findViewById(R.id.textView54);

                kabul.setVisibility(View.GONE);
                reddet.setVisibility(View.GONE);


                // Accept, reject, thumbnail and message taps all go through performItemClick with
                // the tapped view, so the ListView's item-click handler has to tell them apart by
                // that view.
                kabul.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                });

                reddet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                });

                final PrismojiTextView wordsofchat = row.findViewById(R.id.textView12);
                wordsofchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                });

                // One builder collects every styled piece in display order, so the text view is
                // set only once, at the end.
                SpannableStringBuilder ss = new SpannableStringBuilder();

                // Every message starts with the sender name plus one space.
                SpannableString ssskullanici = new SpannableString(temp_data.isim + " ");


                ss.append(ssskullanici);

                // yazi is compared with the exact text of string resources in the current locale,
                // and the first match wins; text that matches none falls through to the final else
                // branch with its title-and-comment rendering.
                if (temp_data.yazi.equals(context.getText(R.string.adlitakip).toString())){
                    kabul.setVisibility(View.VISIBLE);
                    reddet.setVisibility(View.VISIBLE);

                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);



                }else if (temp_data.yazi.equals(context.getText(R.string.adliduel).toString())){
                    kabul.setVisibility(View.VISIBLE);
                    // For adliduel the accept label shows the sendduel text; because the row is
                    // freshly inflated, other rows never inherit this label.
                    kabul.setText(context.getText(R.string.sendduel).toString());

                    reddet.setVisibility(View.VISIBLE);

                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);
                }else if(temp_data.yazi.equals(context.getText(R.string.adlitakipediyor).toString())){
                    kabul.setVisibility(View.GONE);
                    reddet.setVisibility(View.GONE);

                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);


                }else if (temp_data.yazi.equals(context.getText(R.string.grupekle).toString())){

                    kabul.setVisibility(View.VISIBLE);
                    reddet.setVisibility(View.VISIBLE);

                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);

                }else if (temp_data.yazi.equals(context.getText(R.string.sohbetkabuletti).toString())){
                    kabul.setVisibility(View.GONE);
                    reddet.setVisibility(View.GONE);

                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);


                }else if(temp_data.yazi.equals(context.getText(R.string.katildi).toString())){

                    kabul.setVisibility(View.GONE);
                    reddet.setVisibility(View.GONE);

                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);

                }else if(temp_data.yazi.equals(context.getText(R.string.adlikabuletti).toString())){


                    kabul.setVisibility(View.GONE);
                    reddet.setVisibility(View.GONE);

                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);

                }else if(temp_data.yazi.equals(context.getText(R.string.yorumyanit).toString() + ": ")){

                    // The yorumyanit and yorumbegendi branches compare against the resource text
                    // with ": " appended, so yazi must carry that suffix to match them.
                    kabul.setVisibility(View.GONE);
                    reddet.setVisibility(View.GONE);

                    // The comment colour comes from the theme attribute notiComment, so it follows
                    // the active theme; typedValue.data is used directly as the colour value.
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.notiComment, typedValue, true);
                    int color = typedValue.data;


                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);

                    // A comment with no non-space character gives an empty first token.
                    StringTokenizer st = new StringTokenizer(temp_data.comment, " ");
                    String stringchangecolor = st.hasMoreTokens() ? st.nextToken() : "";
                    SpannableString ssschangecolor = new SpannableString(temp_data.comment);
                    // Colours the first token blue and the rest in the theme colour. Example:
                    // comment "@user nice" gives the token "@user" of length 5, so characters 0 to
                    // 5 are blue and 5 to 10 take the theme colour. With an empty token the blue
                    // span is empty and the whole comment takes the theme colour.
                    ssschangecolor.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0, stringchangecolor.length(), 0);
                    ssschangecolor.setSpan(new ForegroundColorSpan(color), stringchangecolor.length(), ssschangecolor.length(), 0);
                    ss.append(ssschangecolor);

                }else if(temp_data.yazi.equals(context.getText(R.string.yorumbegendi).toString() + ": ")){

                    kabul.setVisibility(View.GONE);
                    reddet.setVisibility(View.GONE);

                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.notiComment, typedValue, true);
                    int color = typedValue.data;


                    SpannableString ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);

                    // The whole comment takes the theme colour; unlike the reply case, no part of
                    // it is blue.
                    SpannableString ssschangecolor = new SpannableString(temp_data.comment);
                    ssschangecolor.setSpan(new ForegroundColorSpan(color), 0, ssschangecolor.length(), 0);
                    ss.append(ssschangecolor);


                }else if(temp_data.yazi.equals(context.getText(R.string.fotoonay).toString())){

                    kabul.setVisibility(View.GONE);
                    reddet.setVisibility(View.GONE);

                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.notiComment, typedValue, true);
                    int color = typedValue.data;


                    // The italic span covers the title's own length only, so the appended space
                    // stays upright; baslik must be non-null here.
                    SpannableString ssstakip = new SpannableString(temp_data.baslik +" ");
                    ssstakip.setSpan(new StyleSpan(Typeface.ITALIC), 0, temp_data.baslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.append(ssstakip);

                    ssstakip = new SpannableString(temp_data.yazi);
                    ss.append(ssstakip);

                    SpannableString ssschangecolor = new SpannableString(temp_data.comment);
                    ssschangecolor.setSpan(new ForegroundColorSpan(color), 0, ssschangecolor.length(), 0);
                    ss.append(ssschangecolor);

                }else {
                    kabul.setVisibility(View.GONE);
                    reddet.setVisibility(View.GONE);
                    // split(" ", -1)[0] is the text before the first space. It is the whole comment
                    // when there is no space, and empty for a comment of spaces only. comment must
                    // be non-null.
                    String firstWord = temp_data.comment.split(" ", -1)[0];

                    if (firstWord.contains("@")) {
                        // contains("@") already guarantees that firstWord is non-empty, so taking
                        // its first character cannot go out of range.
                        String firstChar = firstWord.substring(0, 1);
                        // A leading "@" mention is highlighted in blue
                        if (firstChar.equals("@")) {

                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.notiComment, typedValue, true);
                            int color = typedValue.data;


                            SpannableString ssstakip = new SpannableString(temp_data.baslik + " ");
                            ssstakip.setSpan(new StyleSpan(Typeface.ITALIC), 0, temp_data.baslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.append(ssstakip);

                            ssstakip = new SpannableString(temp_data.yazi);
                            ss.append(ssstakip);

                            SpannableString ssschangecolor = new SpannableString(temp_data.comment);
                            // Example: comment "@user hello" gives firstWord "@user", so
                            // characters 0 to 5 are blue and the rest, starting with the space,
                            // takes the theme colour.
                            ssschangecolor.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0, firstWord.length(), 0);
                            ssschangecolor.setSpan(new ForegroundColorSpan(color), firstWord.length(), ssschangecolor.length(), 0);
                            ss.append(ssschangecolor);

                        } else {
                            // A first word with "@" after its first character, such as "ab@cd",
                            // gets no blue span, and the comment is coloured as a whole.
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.notiComment, typedValue, true);
                            int color = typedValue.data;


                            SpannableString ssstakip = new SpannableString(temp_data.baslik + " ");
                            ssstakip.setSpan(new StyleSpan(Typeface.ITALIC), 0, temp_data.baslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.append(ssstakip);

                            ssstakip = new SpannableString(temp_data.yazi);
                            ss.append(ssstakip);

                            SpannableString ssschangecolor = new SpannableString(temp_data.comment);
                            ssschangecolor.setSpan(new ForegroundColorSpan(color), 0, ssschangecolor.length(), 0);
                            ss.append(ssschangecolor);
                        }

                    } else {


                        // Without any "@" in the first word the rendering matches the branch
                        // above: italic title, message and a theme-coloured comment.
                        TypedValue typedValue = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.notiComment, typedValue, true);
                        int color = typedValue.data;

                        SpannableString ssstakip = new SpannableString(temp_data.baslik + " ");
                        ssstakip.setSpan(new StyleSpan(Typeface.ITALIC), 0, temp_data.baslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.append(ssstakip);

                        ssstakip = new SpannableString(temp_data.yazi);
                        ss.append(ssstakip);

                        SpannableString ssschangecolor = new SpannableString(temp_data.comment);
                        ssschangecolor.setSpan(new ForegroundColorSpan(color), 0, ssschangecolor.length(), 0);
                        ss.append(ssschangecolor);
                    }
                }

                // Reset before parsing, so a failed parse leaves an empty time rather than the
                // previous row's value.
                convertedTime = "";


                    // Relative time: full timestamp after a day, otherwise hours, minutes or seconds ago
                    String tempTime = temp_data.saat;
                    String curTime = getCurrentTime();
                    // Both strings use the same pattern and the device's default time zone, so the
                    // difference is exact to the second.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    try {
                        Date mDateEquivalentTime = simpleDateFormat.parse(tempTime);
                        Date currTimeDate = simpleDateFormat.parse(curTime);
                        DateTime mDateTime = new DateTime(mDateEquivalentTime);
                        DateTime currTime = new DateTime(currTimeDate);

                        // Worked cases: an item 25 hours old gives days 1, so the raw saat text is
                        // shown; 2 hours 35 minutes gives days 0 and hours 2, shown as "2" plus
                        // saatoncekisa; 90 seconds gives minutes 1; 40 seconds reaches the
                        // seconds-ago text. A saat later than now gives negative counts, which
                        // also end in that last case.
                        int days = Days.daysBetween(mDateTime, currTime).getDays();
                        // The modulo keeps hours within one day and minutes within one hour, so 2
                        // hours 35 minutes shows only the hour part, and 155 minutes would give 35
                        // if it were used.
                        int hours = Hours.hoursBetween(mDateTime, currTime).getHours() % 24;
                        int minutes = Minutes.minutesBetween(mDateTime, currTime).getMinutes() % 60;
                        if(days>0)
                        {
                            convertedTime = temp_data.saat;
                        }
                        else if(hours > 0)
                        {
                            convertedTime = Hours.hoursBetween(mDateTime, currTime).getHours() % 24 +context.getText(R.string.saatoncekisa).toString();
                        }
                        else if(minutes>0)
                        {
                            convertedTime =  Minutes.minutesBetween(mDateTime, currTime).getMinutes() % 60 +context.getText(R.string.dakikaoncekisa).toString();
                        }else {
                            convertedTime = context.getText(R.string.saniyeleronce).toString();
                        }
                    } catch (Exception e) {
                        // A saat that does not follow the pattern, or a null one, throws here; the
                        // stack trace is printed and the row shows no time.
                        e.printStackTrace();
                    }



                // A converted time of exactly "13:00" is shown as empty, as is a null one.
                if(convertedTime != null) {
                    if (convertedTime.equals("13:00")) {
                        convertedTime = "";
                    }
                }else{
                    convertedTime = "";
                }

                // The time goes last, after one space, in grey at 70 percent of the text size.
                SpannableString sstime = new SpannableString(" " +convertedTime);
                sstime.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, sstime.length(), 0);
                sstime.setSpan(new RelativeSizeSpan(0.7f), 0, sstime.length(), 0);
                ss.append(sstime);
                // BufferType.SPANNABLE makes the view keep the text as a Spannable, so the spans
                // built above are shown.
                wordsofchat.setText(ss, TextView.BufferType.SPANNABLE);
            }else{


                // The gift layout uses the same thumbnail, badge and message ids as the plain
                // layout, plus textView83 as its only action label and imageView75 for the gift
                // image.
                final ImageView imgfifth = row.findViewById(R.id.imageView12);
                imgfifth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                });



                ImageView notikalp = row.findViewById(R.id.imageView75);

                // hangisiir uses the same code set as hediye; each listed code picks a drawable
                // for the gift image, and an unlisted code leaves the layout's image.
                if(temp_data.hangisiir.equals("9842993")){
                    notikalp.setImageResource(R.drawable.gulkucuk);
                }else if(temp_data.hangisiir.equals("7639224")){
                    notikalp.setImageResource(R.drawable.papatyakucuk);
                }else if(temp_data.hangisiir.equals("9922765")) {
                    notikalp.setImageResource(R.drawable.yoncakucuk);
                }else if(temp_data.hangisiir.equals("6622983")) {
                    notikalp.setImageResource(R.drawable.cercevekucuk);
                }else if(temp_data.hangisiir.equals("7676452")) {
                    notikalp.setImageResource(R.drawable.kalpkucuk);
                }else if(temp_data.hangisiir.equals("4346323")) {
                    notikalp.setImageResource(R.drawable.kupakucuk);
                }else if(temp_data.hangisiir.equals("3437754")) {
                    notikalp.setImageResource(R.drawable.turkbayragikucuk);
                }else if(temp_data.hangisiir.equals("8371662")) {
                    notikalp.setImageResource(R.drawable.caykucuk);
                }else if(temp_data.hangisiir.equals("7199264")) {
                    notikalp.setImageResource(R.drawable.kahvekucuk);
                }else if(temp_data.hangisiir.equals("6619288")) {
                    notikalp.setImageResource(R.drawable.nazarkucuk);
                }else if(temp_data.hangisiir.equals("2214452")){
                    notikalp.setImageResource(R.drawable.yuzukkucuk);
                }else if(temp_data.hangisiir.equals("5546621")){
                    notikalp.setImageResource(R.drawable.elmaskucuk);
                }else if(temp_data.hangisiir.equals("366125")){
                    notikalp.setImageResource(R.drawable.cayvapurkucuk);
                }else if(temp_data.hangisiir.equals("2114553")){
                    notikalp.setImageResource(R.drawable.noelkucuk);
                }


                Picasso.with(context).load("https://www.photohost.example/telriza/telrizaProfilPhotos/" + temp_data.kisiid + "/" + temp_data.kisiid + "thum.jpg").placeholder(R.drawable.esesyeniiki).resize(144, 144).into(imgfifth, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }

                });


                // Same badge rules as in the plain branch: aktifmi "0" hides both views, otherwise
                // hediye picks the view and the drawable.
                ImageView imggulluk = row.findViewById(R.id.imageView73);
                ImageView imggulluk2 = row.findViewById(R.id.imageView74);

                if (temp_data.getAktifmi().equals("0")) {
                    imggulluk.setVisibility(View.INVISIBLE);
                    imggulluk2.setVisibility(View.INVISIBLE);
                } else {
                    if (temp_data.getHediye().equals("9842993")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.gulkucuk);
                    } else if (temp_data.getHediye().equals("7639224")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.papatyakucuk);
                    } else if (temp_data.getHediye().equals("9922765")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.yoncakucuk);
                    } else if (temp_data.getHediye().equals("6622983")) {
                        imggulluk2.setVisibility(View.VISIBLE);
                        imggulluk.setVisibility(View.INVISIBLE);
                        imggulluk2.setImageResource(R.drawable.cercevekucuk);
                    } else if (temp_data.getHediye().equals("7676452")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.kalpkucuk);
                    } else if (temp_data.getHediye().equals("4346323")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.kupakucuk);
                    } else if (temp_data.getHediye().equals("3437754")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.turkbayragikucuk);
                    } else if (temp_data.getHediye().equals("8371662")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.caykucuk);
                    } else if (temp_data.getHediye().equals("7199264")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.kahvekucuk);
                    } else if (temp_data.getHediye().equals("6619288")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.nazarkucuk);
                    } else if (temp_data.getHediye().equals("2214452")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.yuzukkucuk);
                    } else if (temp_data.getHediye().equals("5546621")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.elmaskucuk);
                    } else if (temp_data.getHediye().equals("366125")) {
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.cayvapurkucuk);
                    } else if(temp_data.getHediye().equals("2114553")){
                        imggulluk.setVisibility(View.VISIBLE);
                        imggulluk2.setVisibility(View.INVISIBLE);
                        imggulluk.setImageResource(R.drawable.noelkucuk);
                    }
                }


                // The gift layout has only this action label and no reject label, so reddet keeps
                // whatever an earlier call assigned.
                kabul = row.findViewById(R.id.textView83);

                // The label's tap is forwarded like the others, even in the state where getComment
                // hides the label below.
                kabul.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                });

                final PrismojiTextView wordsofchat = row.findViewById(R.id.textView12);
                wordsofchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView) parent).performItemClick(view, position, 0);
                    }
                });

                SpannableStringBuilder ss = new SpannableStringBuilder();

                SpannableString ssskullanici = new SpannableString(temp_data.isim + " ");


                ss.append(ssskullanici);


                // Gift rows always show the name, the italic title and the message, with no
                // comment text appended.
                SpannableString ssstakip = new SpannableString(temp_data.baslik +" ");
                ssstakip.setSpan(new StyleSpan(Typeface.ITALIC), 0, temp_data.baslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.append(ssstakip);

                ssstakip = new SpannableString(temp_data.yazi);
                ss.append(ssstakip);


                // getComment selects the label state: "tesekkuredildi" shows the tesekkuredildi
                // text, "tesekkuretti" hides the label, and any other value shows the tesekkuret
                // text as a tappable label.
                if (temp_data.getComment().equals("tesekkuredildi")){
                    kabul.setVisibility(View.VISIBLE);
                    kabul.setText(context.getText(R.string.tesekkuredildi).toString());
                }else if (temp_data.getComment().equals("tesekkuretti")){
                    kabul.setVisibility(View.GONE);
                }else {
                    kabul.setVisibility(View.VISIBLE);
                    kabul.setText(context.getText(R.string.tesekkuret).toString());
                }

                // Same relative-time rules as the plain branch; see the worked cases there.
                convertedTime = "";


                // Relative time: full timestamp after a day, otherwise hours, minutes or seconds ago
                String tempTime = temp_data.saat;
                String curTime = getCurrentTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    Date mDateEquivalentTime = simpleDateFormat.parse(tempTime);
                    Date currTimeDate = simpleDateFormat.parse(curTime);
                    DateTime mDateTime = new DateTime(mDateEquivalentTime);
                    DateTime currTime = new DateTime(currTimeDate);

                    int days = Days.daysBetween(mDateTime, currTime).getDays();
                    int hours = Hours.hoursBetween(mDateTime, currTime).getHours() % 24;
                    int minutes = Minutes.minutesBetween(mDateTime, currTime).getMinutes() % 60;
                    if(days>0)
                    {
                        convertedTime = temp_data.saat;
                    }
                    else if(hours > 0)
                    {
                        convertedTime = Hours.hoursBetween(mDateTime, currTime).getHours() % 24 +context.getText(R.string.saatoncekisa).toString();
                    }
                    else if(minutes>0)
                    {
                        convertedTime =  Minutes.minutesBetween(mDateTime, currTime).getMinutes() % 60 +context.getText(R.string.dakikaoncekisa).toString();
                    }else {
                        convertedTime = context.getText(R.string.saniyeleronce).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



                if(convertedTime != null) {
                    if (convertedTime.equals("13:00")) {
                        convertedTime = "";
                    }
                }else{
                    convertedTime = "";
                }

                SpannableString sstime = new SpannableString(" " +convertedTime);
                sstime.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, sstime.length(), 0);
                sstime.setSpan(new RelativeSizeSpan(0.7f), 0, sstime.length(), 0);
                ss.append(sstime);
                wordsofchat.setText(ss, TextView.BufferType.SPANNABLE);
            }
        // Returns the view inflated in this call; the row field keeps pointing to it until the
        // next getView.
        return row;
    }

    /**
     * Decodes the whole array as an image; BitmapFactory returns null when the bytes are not a
     * decodable image, and a null array fails on its length.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Formats the current moment with the same pattern getView parses, so both sides of the
     * comparison are cut to whole seconds in the same zone.
     */
    private String getCurrentTime() {
        long date = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = simpleDateFormat.format(calendar.getTime());
        return strDate;
    }


}
