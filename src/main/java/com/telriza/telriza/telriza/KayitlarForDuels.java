/*
 * Builds ListView rows for a list of DuellolarData entries, each row showing two competitors side
 * by side. getView inflates a fresh row and loads four images through Picasso: two wallpaper
 * images keyed by getHangisiir and getHangisiiriki, and two profile thumbnails keyed by the
 * competitors' ids. It sets the premium, heart and winner indicators from "0"/"1" string flags and
 * renders a relative age for the entry's time stamp. Taps on most of the row's views are passed to
 * the parent ListView as item clicks for that row's position, so click handling belongs to whoever
 * registered the list's item click listener. getCurrentTimeYeni supplies the "now" string that the
 * age calculation parses back with the same pattern.
 */
package com.telriza.telriza.telriza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

/**
 * getCount, getItem and getItemId all read `data` directly, so it must not be null, and changes to
 * it appear only after the list is redrawn, for example through notifyDataSetChanged.
 */
public class KayitlarForDuels extends BaseAdapter{
    public static String ikikeredinleme ="0";
    boolean stop = false;
    private Context context;
    private ProgressBar pg;
    private View rowView;
    private ProgressBar dinlepg;
    /**
     * Holds the item of the row being built; getView overwrites it on every call, so outside
     * getView it reflects only the last row bound.
     */
    DuellolarData temp_data;
    private Handler mesajlar;
    private ImageView yorum;
    private Typeface custom_font_A;
    public ArrayList<DuellolarData> data;
    public ArrayList<DuellolarData> orig;
    private ImageView begeni;
    public static long lastClickTime;

    /**
     * Stores the caller's list itself rather than a copy, so the caller and the adapter share one
     * list.
     */
    KayitlarForDuels(Context c, ArrayList<DuellolarData> init_data) {
        context = c;
        data = init_data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so an id follows the slot, not the item, when the list
        // is reordered.
        return arg0;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {

        // position must be within 0..data.size()-1, or this get throws.
        temp_data = data.get(position);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is never reused, so every call inflates a new row. Because the parent is
        // null, the root element's layout_ attributes from the XML are not applied here.
        rowView = inflater.inflate(R.layout.duello_items, null);
        final TextView tvkisiismi = rowView.findViewById(R.id.person_name_alt);
        final TextView tvkisiismi2 = rowView.findViewById(R.id.person_name_alt2);
        final TextView tvbegenisayi = rowView.findViewById(R.id.textView12);
        final TextView tvbegenisayi2 = rowView.findViewById(R.id.textView122);
        final TextView tvsaat = rowView.findViewById(R.id.textView50);
        final ImageView imageView14ilk = rowView.findViewById(R.id.imageView14);
        final ImageView imageView14iki = rowView.findViewById(R.id.imageView142);
        final ImageView begeniii = rowView.findViewById(R.id.imageView12);
        final TextView kazanan = rowView.findViewById(R.id.kazanan);
        final ImageView begeniii2 = rowView.findViewById(R.id.imageView122);
        final ImageView superlike = rowView.findViewById(R.id.imageView109);
        final ImageView superlike2 = rowView.findViewById(R.id.imageView1092);
        ImageView sval3 = rowView.findViewById(R.id.imageViewFirst);
        final ImageView sval4 = rowView.findViewById(R.id.imageViewSecond);
        // The wallpaper URL uses the same value as both folder and file name. The callbacks are
        // empty, so a failed load just leaves the view with whatever image it already had.
        Picasso.with(context).load("https://www.media-host.example/telriza/telrizaPhotosWallpaperDuel/" + temp_data.getHangisiir() + "/" + temp_data.getHangisiir() + ".jpg").into(sval3, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        Picasso.with(context).load("https://www.media-host.example/telriza/telrizaPhotosWallpaperDuel/" + temp_data.getHangisiiriki() + "/" + temp_data.getHangisiiriki() + ".jpg").into(sval4, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        // Every forwarding listener casts parent to ListView, so this adapter works only inside a
        // ListView, or the cast throws on the first tap. The click is reported with the tapped
        // view, this row's position and an id of 0, not getItemId's value.
        sval3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        sval4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        begeniii.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        begeniii2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        tvkisiismi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        final ImageViewRounded sval = rowView.findViewById(R.id.imageView);
        final ImageViewRounded sval2 = rowView.findViewById(R.id.imageView2);
        sval.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        sval2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        tvbegenisayi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        tvbegenisayi2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ListView lw =  (ListView)parent;
                lw.performItemClick(v,position,0);

            }
        });
        // Any value other than "0" shows the indicator; a null flag would throw here, and the same
        // holds for every equals check below.
        if(temp_data.getPremium().equals("0"))
        {
            superlike.setVisibility(View.INVISIBLE);
        }else
        {
            superlike.setVisibility(View.VISIBLE);
        }
        if(temp_data.getPremiumiki().equals("0"))
        {
            superlike2.setVisibility(View.INVISIBLE);
        }else
        {
            superlike2.setVisibility(View.VISIBLE);
        }
        if(temp_data.getBegendimi().equals("0"))
        {
            begeniii.setImageResource(R.drawable.heartduello);
        }else
        {
            begeniii.setImageResource(R.drawable.heart_fill_duel);
        }

        if(temp_data.getBegendimiiki().equals("0"))
        {
            begeniii2.setImageResource(R.drawable.heartduello);
        }else
        {
            begeniii2.setImageResource(R.drawable.heart_fill_duel);
        }

        // The first competitor is checked first, so if both flags are "1" only the first name is
        // shown. For example, getKazandimi()="1" and getKazandimiiki()="1" gives the kazanan text
        // followed by " @" and the first competitor's name. If neither flag is "1", the view is
        // GONE and takes no space.
        if(temp_data.getKazandimi().equals("1"))
        {
            kazanan.setVisibility(View.VISIBLE);
            String kazn   = context.getText(R.string.kazanan).toString();
            String kazn_emoji = " " + "@" + temp_data.getKisiisim();
            kazanan.setText(kazn+kazn_emoji);
        }else if(temp_data.getKazandimiiki().equals("1"))
        {
            kazanan.setVisibility(View.VISIBLE);
            String kazn   = context.getText(R.string.kazanan).toString();
            String kazn_emoji = " " + "@" + temp_data.getKisiisimiki();
            kazanan.setText(kazn+kazn_emoji);
        }
        else
        {
            kazanan.setVisibility(View.GONE);
        }

        final TextView textFirst = rowView.findViewById(R.id.mTextViewFirstLabel);
        int primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // Wraps the topic as a single-text badge, prefixed with "#", in the primary color. The
        // spannable form lets the badge sit inside the TextView's text.
        BadgeDrawable drawableFirst = new BadgeDrawable.Builder()
                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                .badgeColor(primaryColor)
                .text1("#" + temp_data.getSiir_konusu())
                .build();

        SpannableString spannableStringFirst = new SpannableString(drawableFirst.toSpannable());




        textFirst.setVisibility(View.VISIBLE);
        textFirst.setText(spannableStringFirst);
        // Each count is shown as the raw string from the entry, a space, then the localized like
        // label.
        tvbegenisayi.setText(temp_data.getBegeni() + " " + context.getText(R.string.like).toString());
        tvbegenisayi2.setText(temp_data.getBegeniiki() + " " + context.getText(R.string.like).toString());



        // Thumbnails come from the competitor id used as folder and as file prefix with
        // "thum.jpg", resized to 144x144. A placeholder shows while loading. NO_CACHE skips the
        // disk cache, so each bind fetches from the network again.
        Picasso.with(context).load("https://www.media-host.example/telriza/telrizaProfilPhotos/" + temp_data.getKisiid() + "/" + temp_data.getKisiid() + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(sval, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        Picasso.with(context).load("https://www.media-host.example/telriza/telrizaProfilPhotos/" + temp_data.getKisiidiki() + "/" + temp_data.getKisiidiki() + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(sval2, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });


        tvkisiismi.setText(temp_data.getKisiisim());
        tvkisiismi2.setText(temp_data.getKisiisimiki());



        String mtime =  temp_data.getSaat();

        String tarihYeni = getCurrentTimeYeni();


        // Both the stored stamp and the current time go through this one pattern in the device's
        // default time zone, so the difference is consistent as long as the server stamp uses that
        // zone too.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date date1 = format.parse(mtime);
            Date date2 = format.parse(tarihYeni);
            DateTime dt1 = new DateTime(date1);
            DateTime dt2 = new DateTime(date2);

            // Only one unit is shown. A gap of one day or more shows the raw stamp. Otherwise the
            // gap is under 24 hours, so the %24 on hours and the %60 on minutes never change the
            // value. Example: stored 10:15:00 and now 12:40:30 on the same day gives days 0, hours
            // 2, so the text is "2 " plus the hours-ago label. Stored 12:39:50 and now 12:40:30
            // gives 0 hours and 0 minutes, so the seconds-ago label is shown.
            int day = Days.daysBetween(dt1,dt2).getDays();
            if(day>0) {
                tvsaat.setVisibility(View.VISIBLE);
                tvsaat.setText(temp_data.getSaat());
            }else{
                int hour = Hours.hoursBetween(dt1,dt2).getHours()%24;
                if(hour>0) {
                    tvsaat.setVisibility(View.VISIBLE);
                    tvsaat.setText(Hours.hoursBetween(dt1, dt2).getHours()%24+" "+context.getText(R.string.saatonce).toString());
                }else{
                    int minute = Minutes.minutesBetween(dt1,dt2).getMinutes()%60;
                    if(minute>0) {
                        tvsaat.setVisibility(View.VISIBLE);
                        tvsaat.setText(Minutes.minutesBetween(dt1, dt2).getMinutes()%60+" "+context.getText(R.string.dakikaonce).toString());
                    }else{
                        tvsaat.setVisibility(View.VISIBLE);
                        tvsaat.setText(context.getText(R.string.saniyeleronce).toString());
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after the try block, so it applies whether or not parsing succeeded; the view
        // is hidden only when its final text is exactly "13:00".
        if(tvsaat.getText().toString().equals("13:00"))
        {
            tvsaat.setVisibility(View.INVISIBLE);
        }

        // Maps the first competitor's level code to its badge drawable. A code that matches none
        // of these branches leaves the layout's own image in place.
        if(temp_data.getTuy().equals("0"))
        {
            imageView14ilk.setImageResource(R.drawable.sairadayi);
        }
        else if(temp_data.getTuy().equals("1"))
        {
            imageView14ilk.setImageResource(R.drawable.sairlogo);
        }
        else if(temp_data.getTuy().equals("2"))
        {
            imageView14ilk.setImageResource(R.drawable.bronzsair);
        }
        else if(temp_data.getTuy().equals("3"))
        {
            imageView14ilk.setImageResource(R.drawable.gumussair);
        }
        else if(temp_data.getTuy().equals("4"))
        {
            imageView14ilk.setImageResource(R.drawable.altinsair);
        }else if(temp_data.getTuy().equals("18776432"))
        {
            imageView14ilk.setImageResource(R.drawable.kristaltuymini);
        }else if(temp_data.getTuy().equals("345236"))
        {
            imageView14ilk.setImageResource(R.drawable.altinelmasmini);
        }else if(temp_data.getTuy().equals("6463345"))
        {
            imageView14ilk.setImageResource(R.drawable.poemiamini);
        }else if(temp_data.getTuy().equals("3453215"))
        {
            imageView14ilk.setImageResource(R.drawable.granitmini);
        }else if(temp_data.getTuy().equals("3345221"))
        {
            imageView14ilk.setImageResource(R.drawable.yaglimini);
        }else if(temp_data.getTuy().equals("5563321"))
        {
            imageView14ilk.setImageResource(R.drawable.koyucicekmini);
        }else if(temp_data.getTuy().equals("2233441"))
        {
            imageView14ilk.setImageResource(R.drawable.tasmini);
        }else if(temp_data.getTuy().equals("6655441"))
        {
            imageView14ilk.setImageResource(R.drawable.ahsapmini);
        }else if(temp_data.getTuy().equals("1412234"))
        {
            imageView14ilk.setImageResource(R.drawable.morciceklermini);
        }else if(temp_data.getTuy().equals("1554433"))
        {
            imageView14ilk.setImageResource(R.drawable.gecemavisimini);
        }




        // Same mapping for the second competitor's badge, with the same fallback to the layout's
        // image for unknown codes.
        if(temp_data.getTuyiki().equals("0"))
        {
            imageView14iki.setImageResource(R.drawable.sairadayi);
        }
        else if(temp_data.getTuyiki().equals("1"))
        {
            imageView14iki.setImageResource(R.drawable.sairlogo);
        }
        else if(temp_data.getTuyiki().equals("2"))
        {
            imageView14iki.setImageResource(R.drawable.bronzsair);
        }
        else if(temp_data.getTuyiki().equals("3"))
        {
            imageView14iki.setImageResource(R.drawable.gumussair);
        }
        else if(temp_data.getTuyiki().equals("4"))
        {
            imageView14iki.setImageResource(R.drawable.altinsair);
        }else if(temp_data.getTuyiki().equals("18776432"))
        {
            imageView14iki.setImageResource(R.drawable.kristaltuymini);
        }else if(temp_data.getTuyiki().equals("345236"))
        {
            imageView14iki.setImageResource(R.drawable.altinelmasmini);
        }else if(temp_data.getTuyiki().equals("6463345"))
        {
            imageView14iki.setImageResource(R.drawable.poemiamini);
        }else if(temp_data.getTuyiki().equals("3453215"))
        {
            imageView14iki.setImageResource(R.drawable.granitmini);
        }else if(temp_data.getTuyiki().equals("3345221"))
        {
            imageView14iki.setImageResource(R.drawable.yaglimini);
        }else if(temp_data.getTuyiki().equals("5563321"))
        {
            imageView14iki.setImageResource(R.drawable.koyucicekmini);
        }else if(temp_data.getTuyiki().equals("2233441"))
        {
            imageView14iki.setImageResource(R.drawable.tasmini);
        }else if(temp_data.getTuyiki().equals("6655441"))
        {
            imageView14iki.setImageResource(R.drawable.ahsapmini);
        }else if(temp_data.getTuyiki().equals("1412234"))
        {
            imageView14iki.setImageResource(R.drawable.morciceklermini);
        }else if(temp_data.getTuyiki().equals("1554433"))
        {
            imageView14iki.setImageResource(R.drawable.gecemavisimini);
        }



        return rowView;
    }

    /**
     * Shows a short toast centered on screen using the adapter's context.
     */
    private void displayToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }






    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss in the default time zone. Milliseconds are
     * dropped, which matches the second-level precision the age calculation parses. The Calendar
     * only wraps the millisecond value before formatting.
     */
    public String getCurrentTimeYeni() {
        long yourmilliseconds = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(yourmilliseconds);
        return sdf.format(calendar.getTime());
    }


}
