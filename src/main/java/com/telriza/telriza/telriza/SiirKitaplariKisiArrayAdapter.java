/*
 * Binds SiirKitaplariData entries into rows of the kitaplar_kisi layout: the title, a description
 * cut to 60 characters, counters, a like icon, a Picasso photo and a relative time label. Tappable
 * children hand their taps to the parent ListView via performItemClick with the row position, with
 * id 0 for taps and 1 for long presses. Title and description taps share a static timestamp that
 * ignores repeats within a second. Unlike the editing adapter, no listeners are attached to the
 * extra image views.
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

public class SiirKitaplariKisiArrayAdapter extends BaseAdapter {

    /**
     * Row widgets are stored in fields but reassigned on each getView call, so they refer only to
     * the most recently bound row.
     */
    private TextView baslik, aciklama;
    private ImageView yorum,begeni;
    private ProgressBar pg, dinlepg;
    private View rowView;
    Typeface custom_font_A;
    SiirKitaplariData temp_data;
    /**
     * This holds the caller's own list reference, so the caller's changes show up on the next
     * getCount or getView.
     */
    public ArrayList<SiirKitaplariData> data;
    public ArrayList<SiirKitaplariData> orig;
    private Context context;

    /**
     * Static, so this value is shared across all rows and all instances of this class, but not
     * with the other adapters, which keep their own.
     */
    public static long lastClickTime = 0;
    public static String ikikeredinleme = "0";

    //Constructor to initialize values
    SiirKitaplariKisiArrayAdapter(Context context, ArrayList<SiirKitaplariData> data) {

        // The context serves for inflating rows, loading photos and reading string resources.
        this.context = context;
        this.data = data;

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

        // The row's position is returned as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // A non-null convertView is a recycled row and is reused as is; only null triggers
        // inflation.
        this.rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.kitaplar_kisi, null);

        }

        // Views are found again on every call, so listeners and values below always reflect the
        // current position even on reused rows.
        aciklama = rowView.findViewById(R.id.textView137);
        final TextView yorumtext = rowView.findViewById(R.id.textView8);
        final TextView textPopularity = rowView.findViewById(R.id.textView12);
        baslik = rowView.findViewById(R.id.textView13);
        final TextView tip=rowView.findViewById(R.id.textView55);
        final TextView tarih= rowView.findViewById(R.id.textView50);
        begeni= rowView.findViewById(R.id.imageView12);

        final TextView okuma=rowView.findViewById(R.id.textView);


        final TextView paylasimadeti= rowView.findViewById(R.id.mTextViewSharingCount);



        // The listener captures this call's position; rebinding a recycled row replaces the older
        // one. The cast requires a ListView parent.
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

        // The id 1 marks a long press for the list's item-click listener. Returning true stops a
        // normal click from also firing.
        fotokutu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((ListView) parent).performItemClick(view, position, 1);
                return true;
            }
        });

        temp_data = data.get(position);

        // Both the folder and the file name of the photo come from getFotoid. The empty callbacks
        // mean a failed or successful load has no further effect on the row.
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

                // This is set even when a tap is skipped. Taps at 2000, 2900 and 3700 ms therefore
                // fire only the first, because each is under 1000 ms after the one before.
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


        // The shared lastClickTime means a title tap soon after a description tap is ignored as
        // well.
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
        // Only the exact string "0" selects the outline heart; anything else selects the filled
        // heart, and null throws.
        if (temp_data.getBegendimMi().equals("0")){
            begeni.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        } else {
            begeni.setImageResource(R.drawable.ic_favorite_black_48dp);
        }
        okuma.setText(temp_data.getOkuma());
        yorumtext.setText(temp_data.getYorum());
        textPopularity.setText(temp_data.getKalp());

        baslik.setText(temp_data.getKitapisim());

        // At 60 characters or more, the text is cut to 60 and "..." is added. So 60 characters
        // become 63, and 59 characters stay unchanged.
        if (temp_data.getAciklama().length()>=60){
            aciklama.setText(temp_data.getAciklama().substring(0, 60)+"...");
        } else {
            aciklama.setText(temp_data.getAciklama());
        }




        //1 gün önce tarihini hesaplama

        String myDate = temp_data.getSaat();
        // Both times go through the same pattern, so they are compared in the default time zone at
        // whole-second precision.
        String myDate2 = getCurrentTimeYeni();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        Date date2 = null;
        try {
            // If getSaat is null or does not match the pattern, parse throws. The label then keeps
            // its previous text and visibility.
            date1 = sdf.parse(myDate);
            date2 = sdf.parse(myDate2);

            DateTime dateTime1 = new DateTime(date1);
            DateTime dateTime2 = new DateTime(date2);

            // Days, then hours, then minutes are tried, keeping the first positive one. For
            // example, 2 days ago shows the raw stored timestamp, 5 h 10 min gives "5 " plus
            // saatonce, 12 min gives "12 " plus dakikaonce, and under a minute shows
            // saniyeleronce.
            Days d = Days.daysBetween(dateTime1, dateTime2);
            int daysBetween = d.getDays();

            if (daysBetween>0){
                tarih.setVisibility(View.VISIBLE);
                tarih.setText(temp_data.getSaat());
            } else {

                org.joda.time.Hours h = org.joda.time.Hours.hoursBetween(dateTime1, dateTime2);
                int hoursBetween = h.getHours() % 24;
                if (hoursBetween>0){
                    tarih.setVisibility(View.VISIBLE);
                    tarih.setText(hoursBetween+" "+context.getText(R.string.saatonce).toString());
                } else {

                    org.joda.time.Minutes m = org.joda.time.Minutes.minutesBetween(dateTime1, dateTime2);
                    // A future stored time yields negative counts, so neither check passes and the
                    // seconds-ago text is used.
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

            e.printStackTrace();

        }

        // The text is compared after binding. An exact "13:00" hides the label but keeps its
        // layout space; later successful bindings make it visible again.
        if (tarih.getText().toString().equals("13:00")){
            tarih.setVisibility(View.INVISIBLE);
        }



        return rowView;
    }

    /**
     * Shows a short toast centered on the screen.
     */
    private void displayToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" in the default time zone, without
     * milliseconds, so getView can parse it with the same pattern.
     */
    public String getCurrentTimeYeni(){

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long yourmilliseconds = System.currentTimeMillis();

        Calendar mCalendar = Calendar.getInstance();

        mCalendar.setTimeInMillis(yourmilliseconds);
        return dateFormatter.format(mCalendar.getTime());


    }

}
