/*
 * Binds SiirKitaplariData rows to ListView items for a book: title, description cut to 60
 * characters, owner name and thumbnail, book image, counts, a like heart, a premium mark, a badge
 * from the tuy code, and an age text computed from saat. Many child views pass taps to the
 * ListView through performItemClick: id 0 for clicks, and id 1 for long clicks on the book image
 * and the description. One OnItemClickListener can then tell actions apart by the view and id it
 * gets. Title and description clicks go through a one-second debounce kept in the static
 * lastClickTime. getCurrentTimeYeni returns the current time in the same pattern as saat, so the
 * two can be parsed and compared.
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
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class SiirKitaplariArrayAdapter extends BaseAdapter {

    public ArrayList<SiirKitaplariData> orig;
    public ArrayList<SiirKitaplariData> data;
    /**
     * These fields are overwritten on every getView call, so they hold the views of the row bound
     * last. The listeners use the final position and parent, not these fields.
     */
    private TextView baslik, aciklama;
    public static String ikikeredinleme = "0";
    private ImageView yorum;
    private Context context;
    private Typeface custom_font_A;
    /**
     * Static, so the debounce window is shared across all rows and all adapter instances.
     */
    public static long lastClickTime;
    private ProgressBar pg, dinlepg;

    private View rowView;
    private ImageView begeni;
    /**
     * Holds the data of the row bound last. Listeners must not rely on it, since a later bind
     * replaces it.
     */
    SiirKitaplariData temp_data;

    SiirKitaplariArrayAdapter(Context context, ArrayList<SiirKitaplariData> data) {
        this.context=context;
        this.data=data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;
        if(rowView==null){
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.kitaplar,null);
        }

        TextView profIsim = rowView.findViewById(R.id.person_name_alt);
        aciklama = rowView.findViewById(R.id.textView137);
        TextView textKalp = rowView.findViewById(R.id.textView8);
        TextView textOkuma = rowView.findViewById(R.id.textView12);
        baslik = rowView.findViewById(R.id.textView13);
        TextView tipText = rowView.findViewById(R.id.textView55);
        TextView timeText = rowView.findViewById(R.id.textView50);
        ImageView tuyImage = rowView.findViewById(R.id.imageView14);
        ImageView imageKalp = rowView.findViewById(R.id.imageView12);
        TextView textYorum = rowView.findViewById(R.id.textView);
        ImageView imageShare = rowView.findViewById(R.id.imageViewShare);
        ImageView imagePremium = rowView.findViewById(R.id.imageView109);
        TextView textShare = rowView.findViewById(R.id.mTextViewSharingCount);

        tipText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        tuyImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        imageKalp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        profIsim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // The layout must put an ImageViewRounded under this id, or the cast throws
        // ClassCastException.
        ImageView imageProfil = (ImageViewRounded) rowView.findViewById(R.id.imageView);
        ImageView imageKitap = rowView.findViewById(R.id.imageView4);

        imageProfil.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        imageKitap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // long clicks are reported to the list with id 1
        imageKitap.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ListView) parent).performItemClick(v, position, 1);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        temp_data = data.get(position);

        Callback callback2 = new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        };

        // The book image path uses fotoid as folder and file name with ".jpg". There is no
        // placeholder or resize, unlike the profile image.
        Picasso.with(context).load("https://www.photos.example/telriza/telrizaSiirKitaplariPhotos/" + temp_data.getFotoid() + "/" + temp_data.getFotoid() + ".jpg")
                .into(imageKitap, callback2);

        aciklama.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Any click updates lastClickTime, including a dropped one, so a run of fast
                // clicks keeps extending the window. With clicks at 0, 600 and 1300 ms, the first
                // passes (if the last one was over a second ago), the second is dropped and resets
                // the time to 600, and the third is dropped because 700 < 1000.
                if ((elapsedRealtime - lastClickTime) < 1000){
                } else {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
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

        baslik.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // This uses the same lastClickTime as the description. A title click within one
                // second of a description click, or the reverse, is dropped.
                if ((elapsedRealtime - lastClickTime) < 1000){
                } else {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        TextView altBaslik = rowView.findViewById(R.id.textView63);

        altBaslik.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        yorum = rowView.findViewById(R.id.imageView10);

        yorum.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // Only "0" hides the premium mark. INVISIBLE keeps its space in the layout, so the row
        // does not shift.
        if(temp_data.getPremium().equals("0")){
            imagePremium.setVisibility(View.INVISIBLE);
        } else {
            imagePremium.setVisibility(View.VISIBLE);
        }

        textShare.setText(temp_data.getSiirsayi());

        tipText.setText(temp_data.getTip());

        // Only "0" shows the empty heart; any other value shows the filled one.
        if(temp_data.getBegendimMi().equals("0")){
            imageKalp.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        } else {
            imageKalp.setImageResource(R.drawable.ic_favorite_black_48dp);
        }

        textYorum.setText(temp_data.getOkuma());
        textKalp.setText(temp_data.getYorum());
        textOkuma.setText(temp_data.getKalp());

        Callback callback = new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        };

        // NetworkPolicy.NO_CACHE skips Picasso's disk cache for this request, so each bind fetches
        // the thumbnail through the network. The placeholder shows meanwhile.
        Picasso.with(context).load("https://www.photos.example/telriza/telrizaProfilPhotos/" + temp_data.getKisifoto() + "/" + temp_data.getKisifoto() + "thum.jpg")
                .placeholder(R.drawable.emptyforlist)
                .resize(144,144)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageProfil, callback);

        profIsim.setText(temp_data.getKisiisim());

        baslik.setText(temp_data.getKitapisim());

        // Descriptions of 60 or more characters become their first 60 characters plus "...". A
        // null description throws NullPointerException.
        if(temp_data.getAciklama().length() >= 60){
            aciklama.setText(temp_data.getAciklama().substring(0,60) + "...");
        } else {
            aciklama.setText(temp_data.getAciklama());
        }

        String strCurrentTime = temp_data.getSaat();
        String strCurrentTimeYeni = getCurrentTimeYeni();
        // Both saat and the current time are parsed with the same pattern and default time zone,
        // so they compare on equal terms.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date date2 = null;
        try {
            date = formatter.parse(strCurrentTime);
            date2 = formatter.parse(strCurrentTimeYeni);
            DateTime d1 = new DateTime(date);
            DateTime d2 = new DateTime(date2);
            // The branches pick the largest nonzero unit. With 90 minutes elapsed, days is 0 and
            // hours is 1, so the view shows "1" and the hours text. With 45 minutes elapsed, hours
            // is 0 and minutes is 45. Under a minute gives the seconds text. A day or more shows
            // the raw saat string. A saat later than now gives negative counts that pass no test,
            // so it falls to the seconds text.
            if (Days.daysBetween(d1,d2).getDays() > 0) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(temp_data.getSaat());
            } else if(Hours.hoursBetween(d1,d2).getHours()%24 > 0){
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(Hours.hoursBetween(d1,d2).getHours()%24 + " " + context.getText(R.string.saatonce).toString());
            } else if(Minutes.minutesBetween(d1,d2).getMinutes()%60 > 0){
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(Minutes.minutesBetween(d1,d2).getMinutes()%60 + " " + context.getText(R.string.dakikaonce).toString());
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(context.getText(R.string.saniyeleronce).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try block, so it also hides a text left over from a parse failure when
        // the text equals this fixed value.
        if(timeText.getText().toString().equals("13:00")){
            timeText.setVisibility(View.INVISIBLE);
        }

        // Same exact-match badge selection as in SairAraArrayAdapter. An unknown code leaves the
        // recycled row's old badge, and a null code throws.
        if(temp_data.getTuy().equals("0")){
            tuyImage.setImageResource(R.drawable.sairadayi);
        } else if(temp_data.getTuy().equals("1")){
            tuyImage.setImageResource(R.drawable.sairlogo);
        } else if(temp_data.getTuy().equals("2")){
            tuyImage.setImageResource(R.drawable.bronzsair);
        } else if(temp_data.getTuy().equals("3")){
            tuyImage.setImageResource(R.drawable.gumussair);
        } else if(temp_data.getTuy().equals("4")){
            tuyImage.setImageResource(R.drawable.altinsair);
        } else if(temp_data.getTuy().equals("18776432")){
            tuyImage.setImageResource(R.drawable.kristaltuymini);
        } else if(temp_data.getTuy().equals("345236")){
            tuyImage.setImageResource(R.drawable.altinelmasmini);
        } else if(temp_data.getTuy().equals("6463345")){
            tuyImage.setImageResource(R.drawable.poemiamini);
        } else if(temp_data.getTuy().equals("3453215")){
            tuyImage.setImageResource(R.drawable.granitmini);
        } else if(temp_data.getTuy().equals("3345221")){
            tuyImage.setImageResource(R.drawable.yaglimini);
        } else if(temp_data.getTuy().equals("5563321")){
            tuyImage.setImageResource(R.drawable.koyucicekmini);
        } else if(temp_data.getTuy().equals("2233441")){
            tuyImage.setImageResource(R.drawable.tasmini);
        } else if(temp_data.getTuy().equals("6655441")){
            tuyImage.setImageResource(R.drawable.ahsapmini);
        } else if(temp_data.getTuy().equals("1412234")){
            tuyImage.setImageResource(R.drawable.morciceklermini);
        } else if(temp_data.getTuy().equals("1554433")){
            tuyImage.setImageResource(R.drawable.gecemavisimini);
        }


        return rowView;
    }

    /**
     * Shows a short toast centred on the screen using the adapter's context.
     */
    private void displayToast(String name) {
        Toast toast = Toast.makeText(context, name, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" in the default time zone, the pattern
     * getView uses to parse saat.
     */
    public String getCurrentTimeYeni() {

        long date = System.currentTimeMillis();

        Calendar c =Calendar.getInstance();
        c.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(c.getTime());
    }
}
