/*
 * Feeds a ListView with poem rows built from a list of DiscoverSiirlerData. getView inflates or
 * reuses a row and fills its texts, icons, fonts, colours, alignment, images and a relative post
 * time from the item at that position. Nearly every tappable view in the row passes its tap to the
 * ListView through performItemClick with the row position, using id 0 for a click and 1 for a long
 * click, so the owning screen decides what each view does. Three handlers share the static
 * lastClickTime, so quick taps are ignored across rows and adapter instances. getCurrentTimeYeni
 * supplies the current time in the same text pattern the items' timestamps are parsed with.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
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

import com.flyco.labelview.LabelView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

/**
 * Adapter whose rows forward every interaction to the ListView, so it keeps no selection or
 * playback state of its own beyond what each DiscoverSiirlerData item reports.
 */
public class DiscoverSiirlerForAdapterAnaDegil extends BaseAdapter {
    private TextView siir;
    private TextView baslik;
    private ImageView yorum,begeni;

    /**
     * Elapsed-realtime milliseconds of the last handled or ignored tap. It is static, so the
     * listen, poem-text and title handlers of every row and every instance share one one-second
     * window.
     */
    public static long lastClickTime;

    public static String ikikeredinleme="0";

    private Typeface custom_font_A;
    DiscoverSiirlerData temp_data;
    private ProgressBar pg;
    public ArrayList<DiscoverSiirlerData> orig;
    private Context context;
    /**
     * Reassigned on every getView call, so it holds only the row most recently bound.
     */
    private View rowView;
    /**
     * Read directly by getCount and getView, so changes to this list appear after the adapter is
     * notified of a data change.
     */
    public ArrayList<DiscoverSiirlerData> data;

    private ProgressBar dinlepg;
    /**
     * Stores the caller's list reference itself, so later edits the caller makes to that list are
     * what the adapter shows.
     */
    DiscoverSiirlerForAdapterAnaDegil(Context context
            , ArrayList<DiscoverSiirlerData> player) {
        this.context = context;
        this.data = player;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        rowView = convertView;
        // Only a fresh row is inflated. A recycled convertView keeps whatever its previous item
        // set, which is why each branch below sets visibility and text explicitly.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflating with a null parent means layout parameters declared on the layout's
                // root element are not applied.
                rowView = inflater.inflate(R.layout.kayitlar_en_yeni_ses, null);

        }

        TextView tv_name = rowView.findViewById(R.id.person_name_alt);
        siir= rowView.findViewById(R.id.textOynat);
        TextView okuma = rowView.findViewById(R.id.textView);
        TextView yorumSayisi = rowView.findViewById(R.id.textView8);
        TextView kalp = rowView.findViewById(R.id.textView12);
        baslik= rowView.findViewById(R.id.textView13);
        TextView tip = rowView.findViewById(R.id.textView4);
        TextView saatxxx = rowView.findViewById(R.id.textView50);
        ImageView tuy = rowView.findViewById(R.id.imageView14);
        ImageView begeni = rowView.findViewById(R.id.imageView12);
        ImageView imageView40 = rowView.findViewById(R.id.imageView40);
        ImageView imageViewShare = rowView.findViewById(R.id.imageViewShare);
        ImageView imageView69 = rowView.findViewById(R.id.imageView69);
        ImageView imageView109 = rowView.findViewById(R.id.imageView109);
        final TextView dinle = rowView.findViewById(R.id.textSes);
        TextView txtdinlenme = rowView.findViewById(R.id.textView119);
        ImageView resimdinle = rowView.findViewById(R.id.imageView123);


        // Kept in a field, but like rowView it is overwritten on each bind and refers to the
        // latest row's progress bar.
        dinlepg = rowView.findViewById(R.id.progressBarDinle );


        // The share icon does nothing here. The ListView's item-click listener receives this view
        // and the position and decides the action.
        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 0);

            }
        });


        // Listen button. Playback is not started here: the tap is forwarded, and the item's
        // getDinliyorMu state, redrawn later by getView, decides what the button shows.
        dinle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    // An ignored tap also restarts the window. With taps at 1000, 1500 and 2300
                    // ms, the second is ignored (500 < 1000) and so is the third (2300 - 1500 =
                    // 800).
                    lastClickTime = SystemClock.elapsedRealtime();
                    return;
                }
                // The "izinvarmi" preference defaults to "0", so until something stores "1", taps
                // are forwarded without hiding the button.
                SharedPreferences izin = context.getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                String izinvarmi = izin.getString("izinvarmi", "0");
                if(izinvarmi.equals("1")){
                    // This reads MainActivity's flag, not the same-named static field in this
                    // class.
                    if(MainActivity.ikikeredinleme.equals("1")) {
                        // With both flags at "1", a tap is dropped while the button shows the
                        // listen text, so only the stop state forwards the tap.
                        if (dinle.getText().toString().equals(String.valueOf(context.getText(R.string.dinle)))) {
                        } else {
                            ((ListView) parent).performItemClick(arg0, position, 0);
                            // The button is hidden right after forwarding. It only becomes visible
                            // again when getView rebinds this row from the item's playback state.
                            arg0.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        ((ListView) parent).performItemClick(arg0, position, 0);
                        arg0.setVisibility(View.INVISIBLE);}
                }else{
                    ((ListView) parent).performItemClick(arg0, position, 0);
                }
                // Recorded only for taps that got past the one-second check, after the forward has
                // run.
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });


        // Favourite star. Its filled or empty icon is chosen further down from getFavori.
        imageView69.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View arg0) {
                                              ((ListView) parent).performItemClick(arg0, position, 0);
                                          }
                                      });




        tuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 0);
            }
        });
        imageView40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 0);
            }
        });


        begeni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 0);
            }
        });


        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 0);
            }
        });


        ImageViewRounded kisifoto = rowView.findViewById(R.id.imageView);

        ImageView imageView4 = rowView.findViewById(R.id.imageView4);

        kisifoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 0);
            }
        });



        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 0);
            }
        });

        // Long press is reported with id 1 so the ListView listener can tell it from a plain click
        // on the same view. Returning true stops a normal click from following.
        imageView4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
               ((ListView) parent).performItemClick(arg0, position, 1);
                return true;
            }
        });





        // Poem text shares the one-second window with the listen button and the title, so tapping
        // the title right after the poem is ignored.
        siir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    lastClickTime = SystemClock.elapsedRealtime();
                    return;
                }
                ((ListView) parent).performItemClick(arg0, position,0);
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });




        // Long press on the poem text uses id 1, the same convention as the post image.
        siir.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 1);

                return true;
            }
        });

        // Title taps follow the same debounce rule as the poem text.
        baslik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    lastClickTime = SystemClock.elapsedRealtime();
                    return;
                }
                ((ListView) parent).performItemClick(arg0, position,0);
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });



        TextView okumama = rowView.findViewById(R.id.textView63);
        okumama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((ListView) parent).performItemClick(arg0, position, 0);
            }
        });

        yorum = rowView.findViewById(R.id.imageView10);
        yorum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

               ((ListView) parent).performItemClick(arg0, position,0);

            }
        });


        // Stored in a field, and every lookup below reads the item through it.
        temp_data = data.get(position);



        // Only the exact string "0" hides the premium marker; any other value, including an empty
        // string, shows it.
        if (temp_data.getPremium().equals("0")) {
            imageView109.setVisibility(View.INVISIBLE);
        } else {
            imageView109.setVisibility(View.VISIBLE);
        }
        LabelView labelView = rowView.findViewById(R.id.labell);
        // The label view is hidden on every bind, whatever the item holds.
        labelView.setVisibility(View.INVISIBLE);


        // An empty recording path hides the listen button, play count, icon and spinner with GONE,
        // so they take no space in the row.
        if (!temp_data.getKayitYolu().equals("")) {
            resimdinle.setVisibility(View.VISIBLE);
            txtdinlenme.setVisibility(View.VISIBLE);
            txtdinlenme.setText(temp_data.getDinleme());
            // "yukleniyor" shows the spinner in place of the button. "yuklendi" shows the stop
            // text. Every other state, whether named or unknown, shows the listen text.
            if (temp_data.getDinliyorMu().equals("yukleniyor")) {
                dinle.setVisibility(View.INVISIBLE);
                dinlepg.setVisibility(View.VISIBLE);
            } else if(temp_data.getDinliyorMu().equals("yuklendi")){
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setVisibility(View.VISIBLE);
                dinle.setText(context.getText(R.string.durdurr).toString());
            }else if(temp_data.getDinliyorMu().equals("kendiligindendurdu")){
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setVisibility(View.VISIBLE);
                dinle.setText(context.getText(R.string.dinle).toString());
            }else if(temp_data.getDinliyorMu().equals("durduruldu")){
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setVisibility(View.VISIBLE);
                dinle.setText(context.getText(R.string.dinle).toString());
            }else{
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setVisibility(View.VISIBLE);
                dinle.setText(context.getText(R.string.dinle).toString());
            }
        } else {
            dinle.setVisibility(View.GONE);
            txtdinlenme.setVisibility(View.GONE);
            dinlepg.setVisibility(View.GONE);
            resimdinle.setVisibility(View.GONE);
        }





// Font codes "0" to "8" select a typeface and sizes. Any other code sets nothing, so a recycled
// row keeps the previous item's typeface and size.
if(temp_data.getFont().equals("0")){
        baslik.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        siir.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        baslik.setTextSize(16);
        siir.setTextSize(14);
        }else if(temp_data.getFont().equals("1")){
        // Passing null keeps the view's default family and only applies the bold style.
        baslik.setTypeface(null, Typeface.BOLD);
        siir.setTypeface(null, Typeface.BOLD);
        baslik.setTextSize(16);
        siir.setTextSize(14);
        }else if(temp_data.getFont().equals("2")){
        baslik.setTypeface(null, Typeface.ITALIC);
        siir.setTypeface(null, Typeface.ITALIC);
        baslik.setTextSize(16);
        siir.setTextSize(14);
        }else if(temp_data.getFont().equals("3")){
        // The asset typeface is created again on every bind of a row that uses it. A missing asset
        // file would make createFromAsset throw here.
        custom_font_A = Typeface.createFromAsset(context.getAssets(),
        "fonts/ataturk.ttf");
        siir.setTypeface(custom_font_A);
        siir.setTextSize(18);
        baslik.setTypeface(custom_font_A);
        baslik.setTextSize(20);
        }else if(temp_data.getFont().equals("4")){
        custom_font_A = Typeface.createFromAsset(context.getAssets(),
        "fonts/typewriter.otf");
        siir.setTypeface(custom_font_A);
        // Plain setTextSize values are in scaled pixels, so this font is drawn at 8sp for the text
        // and 10sp for the title.
        siir.setTextSize(8);
        baslik.setTypeface(custom_font_A);
        baslik.setTextSize(10);
        }else if(temp_data.getFont().equals("5")){
        custom_font_A = Typeface.createFromAsset(context.getAssets(),
        "fonts/heart.ttf");
        siir.setTypeface(custom_font_A);
        siir.setTextSize(14);
        baslik.setTypeface(custom_font_A);
        baslik.setTextSize(16);
        }else if(temp_data.getFont().equals("6")){
        custom_font_A = Typeface.createFromAsset(context.getAssets(),
        "fonts/askeri.ttf");
        siir.setTypeface(custom_font_A);
        siir.setTextSize(14);
        baslik.setTypeface(custom_font_A);
        baslik.setTextSize(16);
        }else if(temp_data.getFont().equals("7")){
        custom_font_A = Typeface.createFromAsset(context.getAssets(),
        "fonts/eskitme.ttf");
        siir.setTypeface(custom_font_A);
        siir.setTextSize(14);
        baslik.setTypeface(custom_font_A);
        baslik.setTextSize(16);
        }else if(temp_data.getFont().equals("8")){
        custom_font_A = Typeface.createFromAsset(context.getAssets(),
        "fonts/petityeni.ttf");
        siir.setTypeface(custom_font_A);
        siir.setTextSize(14);
        baslik.setTypeface(custom_font_A);
        baslik.setTextSize(16);
        }






        // Colour code "0" follows the current theme. Codes "1" to "7" apply one fixed colour to
        // both title and text. Any other code leaves the recycled colours in place.
        if(temp_data.getRenk().equals("0")) {

            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            // With resolveRefs true the attribute is followed to its final value, and
            // typedValue.data then holds the colour integer.
            theme.resolveAttribute(R.attr.mainPoemTitle, typedValue, true);
            int color = typedValue.data;
            baslik.setTextColor(color);


            TypedValue typedValue1 = new TypedValue();
            theme.resolveAttribute(R.attr.mainPoemColor, typedValue1, true);
            int color1 = typedValue1.data;
            siir.setTextColor(color1);


        }else if(temp_data.getRenk().equals("1")){baslik.setTextColor(Color.parseColor("#539dc7")); siir.setTextColor(Color.parseColor("#539dc7"));}
        else if(temp_data.getRenk().equals("2")){baslik.setTextColor(Color.parseColor("#cc0000")); siir.setTextColor(Color.parseColor("#cc0000"));}
        else if(temp_data.getRenk().equals("3")){baslik.setTextColor(Color.parseColor("#e5acb6")); siir.setTextColor(Color.parseColor("#e5acb6"));}
        else if(temp_data.getRenk().equals("4")){baslik.setTextColor(Color.parseColor("#008000")); siir.setTextColor(Color.parseColor("#008000"));}
        else if(temp_data.getRenk().equals("5")){baslik.setTextColor(Color.parseColor("#87cefa")); siir.setTextColor(Color.parseColor("#87cefa"));}
        else if(temp_data.getRenk().equals("6")){baslik.setTextColor(Color.parseColor("#800080")); siir.setTextColor(Color.parseColor("#800080"));}
        else if(temp_data.getRenk().equals("7")){baslik.setTextColor(Color.parseColor("#FFA500")); siir.setTextColor(Color.parseColor("#FFA500"));}





        tip.setText(temp_data.getTip());

        // Only "0" shows the empty heart; any other value shows the filled one.
        if(temp_data.getBegendimMi().equals("0")){
            begeni.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        }else{
            begeni.setImageResource(R.drawable.ic_favorite_black_48dp);
        }

        if(temp_data.getFavori().equals("0")){
            imageView69.setImageResource(R.drawable.ic_star_border_white_48dp);
        }else{
            imageView69.setImageResource(R.drawable.ic_star_white_48dp);
        }
        // The post image appears only when getSiirYolu is "1". The image path repeats getHangisiir
        // as both folder and file name.
        if(temp_data.getSiirYolu().equals("1")) {
            imageView4.setVisibility(View.VISIBLE);
            // make a Picasso call
            Picasso.with(context)
                    .load("https://media.example/telriza/telrizaPhotos/" + temp_data.getHangisiir() + "/" + temp_data.getHangisiir() + ".jpg")
                    .into(imageView4, new Callback() {


                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }else{
            // GONE rather than INVISIBLE, so rows without an image collapse that space.
            imageView4.setVisibility(View.GONE);
        }


        okuma.setText(temp_data.getOkuma());
        yorumSayisi.setText(temp_data.getYorum());
        kalp.setText(temp_data.getKalp());

        // make a Picasso call

        Picasso.with(context)
                .load("https://media.example/telriza/telrizaProfilPhotos/" + temp_data.getkisifoto() + "/" + temp_data.getkisifoto() + "thum.jpg")
                .placeholder(R.drawable.emptyforlist)
                .resize(144, 144)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(kisifoto, new Callback() {


                    // Both profile-photo callbacks are empty. Success and failure add nothing
                    // beyond what Picasso does with the placeholder and the image view.
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
        tv_name.setText(temp_data.getKisiisim());
        // Title alignment is "sol" for left and "orta" for centre. Every other value, including
        // empty, aligns right.
        if (temp_data.getBaslikgravity().equals("sol")) {
            baslik.setGravity(Gravity.LEFT);
        } else if (temp_data.getBaslikgravity().equals("orta")) {
            baslik.setGravity(Gravity.CENTER);
        } else {
            baslik.setGravity(Gravity.RIGHT);
        }
        baslik.setText(temp_data.getBaslik());

        // Poem text uses the same three-way alignment rule as the title.
        if (temp_data.getSiirgravity().equals("sol")) {
            siir.setGravity(Gravity.LEFT);
        } else if (temp_data.getSiirgravity().equals("orta")) {
            siir.setGravity(Gravity.CENTER);
        } else {
            siir.setGravity(Gravity.RIGHT);
        }

        // Poems longer than 200 characters are cut to the first 200 plus "...". A 250-character
        // poem shows 203 characters, and one of exactly 200 is shown whole.
        if(temp_data.getSiir().length()>200){siir.setText(temp_data.getSiir().substring(0,200)+"...");}else{
            siir.setText(temp_data.getSiir());
        }


        // The timestamp string must match the pattern below for the relative-time branch to run.
        String saatim = temp_data.getSaat();
        String currentTime = getCurrentTimeYeni();

        // Both strings are parsed with the same pattern and the default time zone that
        // getCurrentTimeYeni formats with, so the difference reflects elapsed wall time.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = myFormat.parse(saatim);
            Date date2 = myFormat.parse(currentTime);

            DateTime firstTime = new DateTime(date1);

            DateTime secondTime = new DateTime(date2);

            // Joda counts only whole days. A post 30 hours old gives 1 and shows its raw
            // timestamp, while one 23 hours old gives 0 and falls through to hours.
            int gun = Days.daysBetween(firstTime, secondTime).getDays();

            if (gun > 0) {
                saatxxx.setVisibility(View.VISIBLE);
                saatxxx.setText(temp_data.getSaat());
            } else {
                // With no whole day elapsed, the hour count is already below 24, so the modulo
                // leaves it unchanged. For 3 h 20 min the label reads 3 followed by the hours-ago
                // text.
                int saat = Hours.hoursBetween(firstTime, secondTime).getHours() % 24;

                if (saat > 0) {
                    saatxxx.setVisibility(View.VISIBLE);
                    saatxxx.setText(String.valueOf(Hours.hoursBetween(firstTime, secondTime).getHours() % 24 + " " + String.valueOf(context.getText(R.string.saatonce))));
                } else {
                    // Reached only when the hour count is zero, so minutes are below 60. 45
                    // minutes shows 45 with the minutes-ago text, and under one minute shows the
                    // seconds-ago text. A timestamp in the future gives negative counts and also
                    // lands on the seconds text.
                    int dakika = Minutes.minutesBetween(firstTime, secondTime).getMinutes() % 60;

                    if (dakika > 0) {
                        saatxxx.setVisibility(View.VISIBLE);
                        saatxxx.setText(String.valueOf(Minutes.minutesBetween(firstTime, secondTime).getMinutes() % 60 + " " + String.valueOf(context.getText(R.string.dakikaonce))));
                    } else {
                        saatxxx.setVisibility(View.VISIBLE);
                        saatxxx.setText(String.valueOf(context.getText(R.string.saniyeleronce)));
                    }
                }
            }
        } catch (Exception e) {
            // A timestamp that does not parse is only printed. The label is not updated on this
            // bind and keeps its earlier text and visibility.
            e.printStackTrace();
        }
        // A label whose text is exactly "13:00" is hidden. This check runs whichever time branch
        // set the text.
        if(saatxxx.getText().toString().equals("13:00")){saatxxx.setVisibility(View.INVISIBLE); }
        // Badge codes map to fixed drawables. A code matching none of the branches leaves the
        // image a recycled row already had.
        if (temp_data.getTuy().equals("0")) {
            tuy.setImageResource(R.drawable.sairadayi);

        } else if (temp_data.getTuy().equals("1")) {
            tuy.setImageResource(R.drawable.sairlogo);

        } else if (temp_data.getTuy().equals("2")) {
            tuy.setImageResource(R.drawable.bronzsair);

        } else if (temp_data.getTuy().equals("3")) {
            tuy.setImageResource(R.drawable.gumussair);

        } else if (temp_data.getTuy().equals("4")) {
            tuy.setImageResource(R.drawable.altinsair);

        }else if (temp_data.getTuy().equals("18776432")) {
            tuy.setImageResource(R.drawable.kristaltuymini);

        }
        else if (temp_data.getTuy().equals("345236")) {
            tuy.setImageResource(R.drawable.altinelmasmini);

        }else if (temp_data.getTuy().equals("6463345")) {
            tuy.setImageResource(R.drawable.poemiamini);

        }else if (temp_data.getTuy().equals("3453215")) {
            tuy.setImageResource(R.drawable.granitmini);

        }else if (temp_data.getTuy().equals("3345221")) {
            tuy.setImageResource(R.drawable.yaglimini);

        }else if (temp_data.getTuy().equals("5563321")) {
            tuy.setImageResource(R.drawable.koyucicekmini);

        }else if (temp_data.getTuy().equals("2233441")) {
            tuy.setImageResource(R.drawable.tasmini);

        }else if (temp_data.getTuy().equals("6655441")) {
            tuy.setImageResource(R.drawable.ahsapmini);

        }else if (temp_data.getTuy().equals("1412234")) {
            tuy.setImageResource(R.drawable.morciceklermini);

        }else if (temp_data.getTuy().equals("1554433")) {
            tuy.setImageResource(R.drawable.gecemavisimini);

        }
        // The same row view that was bound is returned to the ListView for display.
        return rowView;
    }




    /**
     * Shows a short toast centred on the screen with no offset.
     */
    private void displayToast(String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Formats the current time to the second in the default time zone, using the same pattern
     * getView parses item timestamps with.
     */
    public String getCurrentTimeYeni(){
        long unix_time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();


        cal.setTimeInMillis(unix_time);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatedTime = formatter.format(cal.getTime());
        return formatedTime;
    }
}
