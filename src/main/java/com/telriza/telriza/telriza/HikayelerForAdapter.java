/*
 * ListView adapter that draws each HikayeData as a row with two story slots. Each slot shows the
 * poster's thumbnail, name, a relative time label and the story image, all loaded from the app
 * server with Picasso. Taps and long presses on either story image go to the owning ListView
 * through performItemClick, with the tapped ImageView as the view and id 0 for a tap or 1 for a
 * long press. Time labels come from comparing the story timestamp with the current time, formatted
 * and parsed back in the same pattern.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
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
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class HikayelerForAdapter extends BaseAdapter {
    private Context context;
    private View rowView;
    private ProgressBar pg;
    private ImageView begeni;
    /**
     * The caller's list is kept by reference, so later changes to it show up once
     * notifyDataSetChanged is called.
     */
    public ArrayList<HikayeData> dataForHikayeler;
    /**
     * Static: a single one-second tap window is shared across both images, all rows and all
     * adapter instances.
     */
    public static long lastClickTime;
    public static String ikikeredinleme = "0";

    HikayelerForAdapter(Context context, ArrayList<HikayeData> dataForBegeniler2) {
        this.context = context;
        dataForHikayeler = dataForBegeniler2;
    }

    @Override
    public int getCount() {
        return dataForHikayeler.size();
    }

    @Override
    public Object getItem(int position) {
        return dataForHikayeler.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position1, View convertView, final ViewGroup parent) {

        // rowView is a field overwritten on every getView call; a recycled convertView is reused,
        // and only a null one is inflated, with no parent passed.
        rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.hikaye_item, null);
        }

        // position1 is captured by the listeners below, so each forwarded click reports the row
        // this view was last bound to.
        HikayeData data = dataForHikayeler.get(position1);

        ImageView hikayebirinciresim = rowView.findViewById(R.id.imageView2);
        ImageView hikayeikinciresim = rowView.findViewById(R.id.imageView3);

        hikayebirinciresim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap within one second of the previous tap is ignored, yet the time is recorded
                // on every tap, accepted or not; taps always under a second apart are therefore
                // never forwarded.
                if (SystemClock.elapsedRealtime()-lastClickTime < 1000){

                } else {
                        ((ListView) parent).performItemClick(view, position1, 0);
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        hikayeikinciresim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime()-lastClickTime < 1000){

                } else {
                        ((ListView) parent).performItemClick(view, position1, 0);
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        // Returning true consumes the long press, so the plain click listener does not also fire;
        // long presses are not debounced.
        hikayeikinciresim.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((ListView) parent).performItemClick(view, position1, 1);
                return true;
            }
        });

        hikayebirinciresim.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((ListView) parent).performItemClick(view, position1, 1);
                return true;
            }
        });

        ImageView itemimage = rowView.findViewById(R.id.imageView);
        TextView itemisminput = rowView.findViewById(R.id.person_name_alt);
        TextView itemtime = rowView.findViewById(R.id.person_time);

        ImageView itemimage2 = rowView.findViewById(R.id.imageViewiki);
        TextView itemisminput2 = rowView.findViewById(R.id.person_name_alt_iki);
        TextView itemtime2 = rowView.findViewById(R.id.person_time_iki);

        // The user id serves as both folder and file prefix; NO_CACHE skips the disk cache, so the
        // thumbnail is fetched from the network on every bind, resized to 120x120, with a
        // placeholder shown while it loads.
        Picasso.with(context).load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + data.getUserid() + "/"
                + data.getUserid() + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(120,120).networkPolicy(NetworkPolicy.NO_CACHE).into(itemimage, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

        Picasso.with(context).load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + data.getUseridiki() + "/"
                + data.getUseridiki() + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(120,120).networkPolicy(NetworkPolicy.NO_CACHE).into(itemimage2, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

            itemisminput.setText(data.getUsername());
            String hikayetime = data.getTime();
            String şimdikitime = getCurrentTimeYeni();

        // Both strings go through this pattern, so the gap is exact to the second. Example: a
        // story at 10:00:00 and now 12:30:00 the same day gives 0 days and 2 hours, shown as "2"
        // plus saatonce; 45 minutes earlier gives 0 hours and 45 minutes; 30 seconds earlier falls
        // through to saniyeleronce; a day or more shows the raw timestamp string.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date hikayedate = fmt.parse(hikayetime);
                    Date şimdikidate = fmt.parse(şimdikitime);
                    DateTime hikayedatetime = new DateTime(hikayedate);
                    DateTime şimdikidatetime = new DateTime(şimdikidate);

                    if (Days.daysBetween(hikayedatetime, şimdikidatetime).getDays() > 0) {
                        itemtime.setVisibility(View.VISIBLE);
                        itemtime.setText(data.getTime());

                    } else if (Hours.hoursBetween(hikayedatetime, şimdikidatetime).getHours() % 24 > 0) {
                        itemtime.setVisibility(View.VISIBLE);
                        itemtime.setText(Hours.hoursBetween(hikayedatetime, şimdikidatetime).getHours() % 24 + " "+ context.getText(R.string.saatonce).toString());

                    } else if (Minutes.minutesBetween(hikayedatetime, şimdikidatetime).getMinutes() % 60 > 0) {
                        itemtime.setVisibility(View.VISIBLE);
                        itemtime.setText(Minutes.minutesBetween(hikayedatetime, şimdikidatetime).getMinutes() % 60 + " "+ context.getText(R.string.dakikaonce).toString());
                    } else {
                        itemtime.setVisibility(View.VISIBLE);
                        itemtime.setText(context.getText(R.string.saniyeleronce).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            if (itemtime.getText().toString().equals("13:00")) {
                itemtime.setVisibility(View.INVISIBLE);
            }

            itemisminput2.setText(data.getUsernameiki());
            String hikayetime2 = data.getTimeiki();
            String şimdikitime2 = getCurrentTimeYeni();

                // Same day, hour, minute and seconds branching as the first slot, applied to
                // timeiki.
                try {
                    Date hikayedate = fmt.parse(hikayetime2);
                    Date şimdikidate = fmt.parse(şimdikitime2);
                    DateTime hikayedatetime = new DateTime(hikayedate);
                    DateTime şimdikidatetime = new DateTime(şimdikidate);

                    if (Days.daysBetween(hikayedatetime, şimdikidatetime).getDays() > 0) {
                        itemtime2.setVisibility(View.VISIBLE);
                        itemtime2.setText(data.getTimeiki());

                    } else if (Hours.hoursBetween(hikayedatetime, şimdikidatetime).getHours() % 24 > 0) {
                        itemtime2.setVisibility(View.VISIBLE);
                        itemtime2.setText(Hours.hoursBetween(hikayedatetime, şimdikidatetime).getHours() % 24 + " " + context.getText(R.string.saatonce).toString());

                    } else if (Minutes.minutesBetween(hikayedatetime, şimdikidatetime).getMinutes() % 60 > 0) {
                        itemtime2.setVisibility(View.VISIBLE);
                        itemtime2.setText(Minutes.minutesBetween(hikayedatetime, şimdikidatetime).getMinutes() % 60 + " " + context.getText(R.string.dakikaonce).toString());
                    } else {
                        itemtime2.setVisibility(View.VISIBLE);
                        itemtime2.setText(context.getText(R.string.saniyeleronce).toString());
                    }
                } catch (Exception e) {
                    // Unlike the first slot, a parse failure here blanks the label.
                    itemtime2.setText("");
                    e.printStackTrace();
                }

            if (itemtime2.getText().toString().equals("13:00")) {
                itemtime2.setVisibility(View.INVISIBLE);
            }

        // Story images use Picasso's default caching, with no placeholder or resize; the path is
        // the owner's user id folder plus the story id.
        Picasso.with(context).load("https://www.appserver.example/telriza/telrizaHikayeler/" + data.getUserid()
                        + "/" + data.getHikayeid() + ".jpg")
                .into(hikayebirinciresim, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });

        Picasso.with(context).load("https://www.appserver.example/telriza/telrizaHikayeler/" + data.getUseridiki()
                        + "/" + data.getHikayeidiki() + ".jpg")
                .into(hikayeikinciresim, new Callback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError() {
                    }
                });
        return rowView;
    }

    private void displayToast(String message){
        Toast toast = Toast.makeText(context,message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * Formats the current moment in the same pattern as the story times so both sides of the
     * comparison are parsed the same way; milliseconds are lost in the round trip.
     */
    public String getCurrentTimeYeni(){
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return fmt.format(cal.getTime());
    }
}
