/*
 * Fills each row of a ListView with one SiirKitaplariData entry: the title, a description cut to
 * 60 characters, counters, a like icon, a Picasso-loaded photo and a relative time label. Every
 * tappable child forwards its tap to the owning ListView through performItemClick with the row
 * position. The id is 0 for a tap and 1 for a long press, so the list's item-click listener can
 * tell the tapped view and the press type apart. Title and description taps share one static
 * timestamp that drops repeats within a second. getView calls getCurrentTimeYeni for the current
 * time in the stored timestamp's text format, so both parse the same way.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class SiirKitaplariDuzenleArrayAdapter extends BaseAdapter {

    /**
     * These row widgets are fields but are reassigned on every getView call, so they only point at
     * the row bound most recently.
     */
    private TextView baslik, aciklama;
    private ImageView yorum,begeni;
    private ProgressBar pg, dinlepg;
    private View rowView;
    Typeface custom_font_A;
    SiirKitaplariData temp_data;
    /**
     * This is the caller's list itself, since only the reference is stored; getCount and getView
     * read it live, so the caller's edits appear the next time the list asks for rows.
     */
    public ArrayList<SiirKitaplariData> data;
    public ArrayList<SiirKitaplariData> orig;
    private Context context;

    /**
     * Static, so one value is shared by every row and every instance of this class; both the title
     * and the description tap handlers read and write it.
     */
    public static long lastClickTime = 0;
    public static String ikikeredinleme = "0";

    //Constructor to initialize values
    SiirKitaplariDuzenleArrayAdapter(Context context, ArrayList<SiirKitaplariData> data) {

        // The context is used to inflate rows, to load photos with Picasso and to read the
        // time-ago string resources.
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        // The row count follows the list's current size at each call.
        return data.size();
    }

    @Override
    public Object getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // convertView is a recycled row handed back by the ListView, or null when a new one is
        // needed; only the null case inflates the layout.
        this.rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.kitaplar_duzenle, null);

        }

        // Lookups run on every call, for recycled rows too, so each listener below is rebound to
        // the current position.
        aciklama = rowView.findViewById(R.id.textView137);
        final TextView yorumtext = rowView.findViewById(R.id.textView8);
        final TextView textPopularity = rowView.findViewById(R.id.textView12);
        baslik = rowView.findViewById(R.id.textView13);
        final TextView tip=rowView.findViewById(R.id.textView55);
        final TextView tarih= rowView.findViewById(R.id.textView50);
        begeni= rowView.findViewById(R.id.imageView12);

        final TextView okuma=rowView.findViewById(R.id.textView);

        final ImageView images2= rowView.findViewById(R.id.imageView15);

        final ImageView images4= rowView.findViewById(R.id.imageView3);

        final TextView paylasimadeti= rowView.findViewById(R.id.mTextViewSharingCount);

        // Each listener captures this call's position, and setting it again on a recycled row
        // replaces the one left from the row's earlier position. The cast requires the adapter to
        // be attached to a ListView.
        images2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        final ImageView images3= rowView.findViewById(R.id.imageView26);

        images4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        images3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });



        begeni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        final ImageView fotokutu= rowView.findViewById(R.id.imageView4);

        fotokutu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // A long press goes through the same item-click path with id 1 instead of 0. Returning
        // true consumes it, so no ordinary click follows.
        fotokutu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((ListView) parent).performItemClick(view, position, 1);
                return true;
            }
        });

        // The entry is fetched only here because just the data binding below needs it; the
        // listeners above use only the position.
        temp_data = data.get(position);

        // The photo address uses getFotoid as both the folder and the file name. Both callbacks
        // are empty, so a load success or failure changes nothing else in the row.
        Picasso.with(context).load("https://www.photohost.example/telriza/telrizaSiirKitaplariPhotos/"+temp_data.getFotoid()+"/"+temp_data.getFotoid()+".jpg").into(fotokutu, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });



        aciklama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){

                } else {
                    ((ListView) parent).performItemClick(v, position, 0);
                }

                // The timestamp is updated even when a tap is ignored, so steady tapping stays
                // suppressed: taps at 5000, 5600 and 6400 ms fire only the first, because each gap
                // from the previous tap is under 1000 ms.
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        aciklama.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ListView) parent).performItemClick(v, position, 1);
                return true;
            }
        });


        // This uses the same lastClickTime as the description, so a title tap within a second of a
        // description tap is dropped too.
        baslik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){

                } else {
                    ((ListView) parent).performItemClick(v, position, 0);
                }

                lastClickTime = SystemClock.elapsedRealtime();
            }
        });


        final TextView yazanturgos= rowView.findViewById(R.id.textView63);

        yazanturgos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        yorum = rowView.findViewById(R.id.imageView10);

        yorum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        paylasimadeti.setText(temp_data.getSiirsayi());
        tip.setText(temp_data.getTip());
        // Exactly "0" shows the outline heart and any other value shows the filled one; a null
        // value would throw here.
        if (temp_data.getBegendimMi().equals("0")){
            begeni.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        } else {
            begeni.setImageResource(R.drawable.ic_favorite_black_48dp);
        }
        okuma.setText(temp_data.getOkuma());
        yorumtext.setText(temp_data.getYorum());
        textPopularity.setText(temp_data.getKalp());

        baslik.setText(temp_data.getKitapisim());

        // Texts of 60 or more characters become their first 60 plus "...". So an exactly
        // 60-character text also gets the ellipsis, and a 75-character one shows as 63 characters.
        if (temp_data.getAciklama().length()>=60){
            aciklama.setText(temp_data.getAciklama().substring(0, 60)+"...");
        } else {
            aciklama.setText(temp_data.getAciklama());
        }




        //1 gün önce tarihini hesaplama

        String myDate = temp_data.getSaat();
        // The current time is formatted and then reparsed with the stored time's pattern, so both
        // are read in the device's default time zone and to whole seconds.
        String myDate2 = getCurrentTimeYeni();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        Date date2 = null;
        // A null or differently shaped getSaat value makes parse throw. The catch then leaves
        // tarih with the text and visibility the recycled or new row already had.
        try {
            date1 = sdf.parse(myDate);
            date2 = sdf.parse(myDate2);

            DateTime dateTime1 = new DateTime(date1);
            DateTime dateTime2 = new DateTime(date2);

            // The coarsest unit that fits wins: one or more whole days shows the stored timestamp
            // itself, else whole hours, else whole minutes, else the seconds-ago string. For
            // example, 26 h ago shows the raw timestamp, 3 h 20 min ago gives "3 " plus saatonce,
            // and 45 min ago gives "45 " plus dakikaonce.
            Days d = Days.daysBetween(dateTime1, dateTime2);
            int daysBetween = d.getDays();

            if (daysBetween>0){
                tarih.setVisibility(View.VISIBLE);
                tarih.setText(temp_data.getSaat());
            } else {

                org.joda.time.Hours h = org.joda.time.Hours.hoursBetween(dateTime1, dateTime2);
                // A stored time in the future gives negative hour and minute counts, which fail
                // both checks and end in the seconds-ago branch.
                int hoursBetween = h.getHours() % 24;
                if (hoursBetween>0){
                    tarih.setVisibility(View.VISIBLE);
                    tarih.setText(hoursBetween+" "+context.getText(R.string.saatonce).toString());
                } else {

                    org.joda.time.Minutes m = org.joda.time.Minutes.minutesBetween(dateTime1, dateTime2);
                    int minutsBetween = m.getMinutes() % 60;

                    if (minutsBetween>0){
                        tarih.setVisibility(View.VISIBLE);
                        tarih.setText(minutsBetween+" "+context.getText(R.string.dakikaonce).toString());
                    } else {
                        tarih.setVisibility(View.VISIBLE);
                        tarih.setText(context.getText(R.string.saniyeleronce).toString());
                    }



                }
            }


        } catch (Exception e) {

            // Errors are only logged, and the row is still returned.
            e.printStackTrace();

        }

        // This check runs on whatever text the label ends with, after all branches. A label
        // reading exactly "13:00" is made INVISIBLE, which keeps its space in the layout; on
        // reuse, the branches above set it visible again.
        if (tarih.getText().toString().equals("13:00")){
            tarih.setVisibility(View.INVISIBLE);
        }



        return rowView;
    }

    /**
     * Shows a short toast centered on the screen, using the adapter's context.
     */
    private void displayToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Returns the current wall-clock time as "yyyy-MM-dd HH:mm:ss" in the default time zone,
     * dropping milliseconds; getView parses it back to compare it with the stored time.
     */
    public String getCurrentTimeYeni(){

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long yourmilliseconds = System.currentTimeMillis();

        Calendar mCalendar = Calendar.getInstance();

        mCalendar.setTimeInMillis(yourmilliseconds);
        String storedDate=dateFormatter.format(mCalendar.getTime());

        return storedDate;


    }

}
