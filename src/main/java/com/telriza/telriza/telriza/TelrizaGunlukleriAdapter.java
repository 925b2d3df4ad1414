/*
 * Builds one row per diary entry, showing the title in the theme's mainPoemTitle color and a
 * thumbnail named after the entry id. Each row's play button re-enters the hosting ListView
 * through performItemClick. It passes the button itself as the clicked view, so the activity can
 * tell that tap apart from a plain row tap. The class also carries a centered toast helper and a
 * timestamp formatter.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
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

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TelrizaGunlukleriAdapter extends BaseAdapter {

    private Context context;
    public ArrayList<KayitlarDataG> data;
    public ArrayList<KayitlarDataG> orig;
    KayitlarDataG temp_data;
    private ImageView begeni;
    private Handler mesajlar;
    private Typeface custom_font_A;

    private View rowView;
    /**
     * Static, so this value is shared by every adapter instance for the life of the process.
     */
    public static long lastClickTime;
    public static String ikikeredinleme="0";
    private ImageView yorum;
    boolean stop=false;
    private ProgressBar dinlepg;
    private String preventDublicate="0";
    private ProgressBar pg;

    TelrizaGunlukleriAdapter(Context context,
                   ArrayList<KayitlarDataG> data) {

        this.context = context;
        this.data = data;

    }

    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * temp_data and rowView are fields overwritten on each call, so they describe only the row
     * being built now. The image load below reads temp_data before this method returns.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;
        temp_data = this.data.get(position);

        // A new row is inflated on every call
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView =  inflater.inflate(R.layout.kayitlar_best_gunluk,null);

        TextView isim=rowView.findViewById(R.id.textView13);
        final ImageView iusurl=rowView.findViewById(R.id.imageView4);
        final ImageView begeniyeekle=rowView.findViewById(R.id.imageView5);

        // parent must be the ListView this adapter is attached to; otherwise the cast throws
        // ClassCastException when the button is tapped.
        begeniyeekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        isim.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        isim.setTextSize(16);
        TypedValue typedValue = new TypedValue();
        // The color is resolved from the current theme on each call, so the title color follows
        // whichever theme the activity set before inflating.
        context.getTheme().resolveAttribute(R.attr.mainPoemTitle, typedValue, true);
        int colorFroma = typedValue.data;
        isim.setTextColor(colorFroma);
        isim.setText(temp_data.getBaslik());
         isim.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
        iusurl.setVisibility(View.VISIBLE);


        // The thumbnail URL comes from the entry id; id 7 loads .../telrizaGunlukleri/7.jpg.
        Picasso.with(context).load("https://www.backend.example/telriza/telrizaGunlukleri/"+temp_data.getId()+".jpg")
                .into(iusurl, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });


        return rowView;
    }


    private void displayToast(String message)
    {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centers the toast on screen instead of placing it at its default position.
        toast.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    public String getCurrentTimeYeni() {
        final long Tarih = System.currentTimeMillis();
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(Tarih);
        // Formats the current time in the device's default time zone on a 24-hour clock:
        // year-month-day, then hours:minutes:seconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cl.getTime());
    }


}
