/*
 * Supplies a ListView with one row per UnluSairlerinSiirleriData item, inflating
 * sairlerin_siirleri_item only when no recycled view is passed in. getView binds the item's texts,
 * a filled or outlined heart chosen from getBegendimMi, and two Picasso image loads whose file
 * names come from getFotoid and getKisiid. The row does not act on taps itself: every listener
 * forwards to the parent ListView's performItemClick with the row position, so the host's
 * item-click listener gets the tapped child view and an id of 0 or 1. The static lastClickTime is
 * shared by the poem and title listeners of every row and every adapter instance. The parent
 * handed to getView must be a ListView, because each listener casts it when it fires.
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
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class UnluSairlerinSiirleriAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference as passed to the constructor, so getCount and getView read the caller's
     * list live and see its changes after notifyDataSetChanged.
     */
    public ArrayList<UnluSairlerinSiirleriData> data;
    private TextView siir;
    private TextView baslik;
    public ArrayList<UnluSairlerinSiirleriData> orig;
    private ImageView begeni;
    private ImageView yorum;
    private ProgressBar pg;
    public static String ikikeredinleme= "0";
    /**
     * Starts at 0 and holds an elapsedRealtime reading, which counts from boot, so the first tap
     * after launch always passes the one-second check.
     */
    public static long lastClickTime;
    private ProgressBar dinlepg;
    private Typeface custom_font_A;
    private View rowView;
    /**
     * Overwritten on each getView call, so after a pass it holds only the item of the row bound
     * last.
     */
    UnluSairlerinSiirleriData temp_data;


    UnluSairlerinSiirleriAdapter(Context c, ArrayList<UnluSairlerinSiirleriData> data) {
        this.context = c;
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

        // The position doubles as the id, so ids move with the items whenever the list is
        // reordered or changed.
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        rowView =  view;
        // A recycled row keeps its old views and listeners, and all of them are rebound below.
        // With a null root the attach flag has no effect and the layout is inflated without parent
        // layout params.
        if(rowView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.sairlerin_siirleri_item, null, true);
        }

        TextView alt = rowView.findViewById(R.id.person_name_alt);

        siir = rowView.findViewById(R.id.textOynat);

        TextView okuma = rowView.findViewById(R.id.textView);
        TextView yorum = rowView.findViewById(R.id.textView8);
        TextView kalp = rowView.findViewById(R.id.textView12);
        baslik = rowView.findViewById(R.id.textView13);
        TextView saat = rowView.findViewById(R.id.textView4);
        final ImageView ikikere = rowView.findViewById(R.id.imageView12);

        // Fresh listeners are set on every bind so the captured position matches the item now
        // shown in a recycled row.
        saat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        ikikere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        alt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        final ImageViewRounded kisiPhoto = rowView.findViewById(R.id.imageView);
        final ImageView photo = rowView.findViewById(R.id.imageView4);

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        kisiPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ListView) parent).performItemClick(v, position, 0);
            }
        });


        // Ignore taps that come within one second of the previous one
        siir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                }else{
                    ((ListView) parent).performItemClick(v, position, 0);
                }
                // The time is stored even for an ignored tap. Taps at 5000, 5600 and 6400 ms are
                // all dropped after one at 4500, because each gap is under 1000 ms from the tap
                // before it.
                lastClickTime = SystemClock.elapsedRealtime();

            }
        });

        // A long press is reported to the list with id 1
        siir.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                ((ListView) parent).performItemClick(v, position, 1);
                // Returning true consumes the long press, so the normal click listener does not
                // also fire for the same touch.
                return true;
            }
        });

        baslik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares lastClickTime with the poem text listener, so a title tap within a second
                // of a poem tap, on any row, is dropped.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                }else{
                    ((ListView) parent).performItemClick(v, position, 0);
                }
                lastClickTime = SystemClock.elapsedRealtime();

            }
        });

        TextView topla = rowView.findViewById(R.id.textView63);
        topla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ListView) parent).performItemClick(v, position, 0);
            }
        });



        ImageView yorumbak = rowView.findViewById(R.id.imageView10);
        yorumbak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ListView) parent).performItemClick(v, position, 0);
            }
        });
        // The field keeps the last bound ImageView. The local TextView yorum declared earlier
        // shadows the field inside this method, so the setText call below targets the TextView.
        this.yorum = yorumbak;
        temp_data = data.get(position);




        // Only the exact string "0" shows the outlined heart; any other value shows the filled
        // one. A null value throws here.
        if(temp_data.getBegendimMi().equals("0")){
            ikikere.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        }else{
            ikikere.setImageResource(R.drawable.ic_favorite_black_48dp);
        }



        // Set every time because a recycled row may carry another visibility from wherever else it
        // was changed.
        photo.setVisibility(View.VISIBLE);
        // The file name is fotoid plus ".jpg". Both callbacks are empty, so a failed load raises
        // no message.
        Picasso.with(context)
                .load("https://www.poetryapp.example/telriza/telrizaUnluSairlerinSiirleriPhotos/" + temp_data.getFotoid() + ".jpg")
                .into(photo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });


        okuma.setText(temp_data.getOkuma());
        yorum.setText(temp_data.getYorum());
        kalp.setText(temp_data.getKalp());

        // The placeholder shows until the load ends, the result is scaled to 144 by 144 pixels,
        // and NO_CACHE skips the disk cache lookup so the thumbnail is fetched from the network.
        Picasso
                .with(context)
                .load("https://www.poetryapp.example/telriza/telrizaUnluSairlerPhotos/"+temp_data.getKisiid()+"thum.jpg")
                .placeholder(R.drawable.emptyforlist)
                .resize(144,144)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(kisiPhoto, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {

                    }

                    @Override
                    public void onError()
                    {

                    }
                });

        alt.setText(temp_data.getKisiisim());
        baslik.setText(temp_data.getBaslik());
        // Texts longer than 200 characters are cut to the first 200 with "..." appended. A
        // 250-character poem shows as 203 characters, and one of exactly 200 is shown whole.
        // getSiir must not be null.
        if(temp_data.getSiir().length()>200){
            siir.setText(temp_data.getSiir().substring(0, 200) + "...");
        }else{
            siir.setText(temp_data.getSiir() );
        }
        return rowView;
    }

    /**
     * Shows a short toast centred on screen with no offset.
     */
    private void displayToast(String message) {
        Toast displayDuration = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        displayDuration.setGravity(Gravity.CENTER, 0, 0);
        displayDuration.show();
    }

    /**
     * Formats the current wall-clock time in the device's default time zone and locale, 24-hour,
     * to the second, with no zone in the output. The Calendar round trip keeps the same instant as
     * currentTimeMillis.
     */
    public String getCurrentTimeYeni() {
        long date = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }


}
