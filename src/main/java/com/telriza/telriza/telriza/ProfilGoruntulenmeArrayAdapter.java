package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
 * Adapter for the profile viewers list of ProfilGoruntulenme, in the manner of NotiArrayAdapter.
 * Every getView call inflates a new row for one ProfilGoruntulenmeData entry: the viewer's photo,
 * one line of text (name, event text, grey relative time) and, for a hidden viewer (gizlilik "1"),
 * the button that offers a rewarded video to reveal the name.
 */
public class ProfilGoruntulenmeArrayAdapter extends BaseAdapter {

    private Context context;

    public ArrayList<ProfilGoruntulenmeData> data;

    /**
     * temp_data, row and convertedTime are shared fields that each getView call overwrites. The
     * click listeners capture the final position and parent instead.
     */
    ProfilGoruntulenmeData temp_data;

    private String convertedTime;

    private View row;

    /**
     * The list is kept by reference, not copied. After the caller changes it, notifyDataSetChanged
     * must be called before the ListView shows the change.
     */
    ProfilGoruntulenmeArrayAdapter(Context context, ArrayList<ProfilGoruntulenmeData> data) {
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
        return position;
    }

    /**
     * Builds one row. parent must be a ListView, because the click listeners cast it. Taps on the
     * photo (profilresimim) and on the reveal button (devamrvideo) are forwarded with
     * performItemClick, so the screen's onItemClick tells them apart by view id.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        temp_data = data.get(position);
        row = inflater.inflate(R.layout.profil_goruntulenme_item, parent, false);

        final ImageView foto = row.findViewById(R.id.profilresimim);
        final TextView yazi = row.findViewById(R.id.textView12);
        final TextView devam = row.findViewById(R.id.devamrvideo);

        foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);
            }
        });

        devam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);
            }
        });

        // A hidden viewer has an empty kisiid: its row keeps the placeholder photo and shows the
        // reveal button. A known viewer's thumbnail comes from the kisiid path.
        if (temp_data.getGizlilik().equals("1")) {
            foto.setImageResource(R.drawable.esesyeniiki);
            devam.setVisibility(View.VISIBLE);
        } else {
            devam.setVisibility(View.GONE);
            Picasso.with(context).load("https://www.photohost.example/telriza/telrizaProfilPhotos/" + temp_data.getKisiid() + "/" + temp_data.getKisiid() + "thum.jpg").placeholder(R.drawable.esesyeniiki).resize(144, 144).into(foto, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }

            });
        }

        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(temp_data.getIsim() + " ");
        ss.append(temp_data.getYazi());

        // Relative time, as in the notification rows: full timestamp after a day, otherwise hours,
        // minutes or seconds ago.
        convertedTime = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date mDateEquivalentTime = simpleDateFormat.parse(temp_data.getSaat());
            Date currTimeDate = simpleDateFormat.parse(getCurrentTime());
            DateTime mDateTime = new DateTime(mDateEquivalentTime);
            DateTime currTime = new DateTime(currTimeDate);

            int days = Days.daysBetween(mDateTime, currTime).getDays();
            int hours = Hours.hoursBetween(mDateTime, currTime).getHours() % 24;
            int minutes = Minutes.minutesBetween(mDateTime, currTime).getMinutes() % 60;
            if (days > 0) {
                convertedTime = temp_data.getSaat();
            } else if (hours > 0) {
                convertedTime = hours + context.getText(R.string.saatoncekisa).toString();
            } else if (minutes > 0) {
                convertedTime = minutes + context.getText(R.string.dakikaoncekisa).toString();
            } else {
                convertedTime = context.getText(R.string.saniyeleronce).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableString sstime = new SpannableString(" " + convertedTime);
        sstime.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, sstime.length(), 0);
        sstime.setSpan(new RelativeSizeSpan(0.7f), 0, sstime.length(), 0);
        ss.append(sstime);
        yazi.setText(ss, TextView.BufferType.SPANNABLE);

        return row;
    }

    /**
     * Returns the current moment in the default time zone, using the pattern that parses saat, so
     * both times take the same parse path.
     */
    private String getCurrentTime() {
        long date = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(calendar.getTime());
    }
}
