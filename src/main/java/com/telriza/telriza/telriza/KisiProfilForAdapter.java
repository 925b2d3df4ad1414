/*
 * Binds a list of ProfilData records to ListView rows, each built from the kisi_profil_begenili
 * layout and reused through convertView when one is passed in. For each row, getView looks up the
 * child views and applies the record's string codes for font, color, text alignment, highlight
 * label, like state and photo, then fills in the counters, title, date and text. Taps and long
 * taps on the row's child views are all forwarded to the ListView through performItemClick with
 * the row position, so the list's item click listener receives the exact view that was touched. Id
 * 0 marks a tap and id 1 a long tap. The static lastClickTime is shared by every instance and
 * every row, and it throttles taps on the text and on the title.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Color;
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

import com.flyco.labelview.LabelView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class KisiProfilForAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list read directly by getCount, getItem and getView, so it must be non-null and
     * every position passed in must exist in it.
     */
    public ArrayList<ProfilData> data;
    public ArrayList<ProfilData> orig;
    private ImageView begeni;
    private ImageView yorum;
    private ProgressBar pg;
    /**
     * Overwritten on every getView call, so it only ever holds the last row that was built or
     * rebound.
     */
    private View rowView;
    /**
     * Static, so one timestamp covers all instances and all rows. Both the text listener and the
     * title listener read and write it.
     */
    public static long lastClickTime;
    /**
     * Replaced whenever a row with font code 3 to 7 is bound, with a new Typeface read from the
     * assets on each such bind.
     */
    private Typeface custom_font_A;

    KisiProfilForAdapter(Context context, ArrayList<ProfilData> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i){
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so a row's id changes if items are inserted or removed
        // before it.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        rowView=convertView;

        if(rowView==null){
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.kisi_profil_begenili, null);
        }



        final TextView textPlay = rowView.findViewById(R.id.textOynat);
        TextView okuma = rowView.findViewById(R.id.textView);
        TextView yorum = rowView.findViewById(R.id.textView8);
        TextView begenme = rowView.findViewById(R.id.textView12);
        TextView siirBaslik = rowView.findViewById(R.id.textView13);
        TextView type = rowView.findViewById(R.id.textView4);
        TextView day = rowView.findViewById(R.id.textView50);
        final ImageView begeni = rowView.findViewById(R.id.imageView12);
        // Tap forwarded with id 0. The parent must be a ListView, otherwise this cast throws
        // ClassCastException.
        begeni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });
        final ImageView foto = rowView.findViewById(R.id.imageView5);
        foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // Long press forwards id 1 and returns true, which consumes the press so no ordinary tap
        // follows it.
        foto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ListView) parent).performItemClick(v, position, 1);
                return true;
            }
        });


        ImageView loop = rowView.findViewById(R.id.imageView41);
        loop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // Ignores clicks that come less than a second after the previous one
        textPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because lastClickTime is updated on every tap, including ignored ones, taps at
                // 5000, 5600 and 6400 ms fire only the first; a tap at 7500 ms fires again, since
                // 7500 − 6400 ≥ 1000.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000){
                    ((ListView)parent).performItemClick(v, position,0);
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        textPlay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ListView) parent).performItemClick(v, position, 1);
                return true;
            }
        });

        // Uses the same throttle and timestamp as the text, so a title tap within one second of a
        // text tap is dropped.
        siirBaslik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000){
                    ((ListView)parent).performItemClick(v, position,0);
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        TextView yorumAd = rowView.findViewById(R.id.textView64);
        yorumAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // The local TextView named yorum shadows this field, so this. is needed to reach the
        // ImageView field.
        this.yorum = rowView.findViewById(R.id.imageView10);
        this.yorum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        final ProfilData pd = data.get(position);

        LabelView siirDurumu = rowView.findViewById(R.id.labell);
        // Code "0" hides the label with INVISIBLE, which keeps its space in the layout; any other
        // value shows it.
        if(pd.getOnecikma().equals("0")){
            siirDurumu.setVisibility(View.INVISIBLE);
        }else{
            siirDurumu.setVisibility(View.VISIBLE);
        }


        // Font codes "0" to "7" each set both the typeface and the size for title and text. A code
        // outside this set changes neither, so the reused view keeps the typeface and size of the
        // row it showed before.
        if(pd.getFont().equals("0")) {
            siirBaslik.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            textPlay.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            siirBaslik.setTextSize(16);
            textPlay.setTextSize(14);
        }else if(pd.getFont().equals("1")){
            siirBaslik.setTypeface(null, Typeface.BOLD);
            textPlay.setTypeface(null, Typeface.BOLD);
            siirBaslik.setTextSize(16);
            textPlay.setTextSize(14);
        }else if(pd.getFont().equals("2")){
            siirBaslik.setTypeface(null, Typeface.ITALIC);
            textPlay.setTypeface(null, Typeface.ITALIC);
            siirBaslik.setTextSize(16);
            textPlay.setTextSize(14);
        }else if(pd.getFont().equals("3")){
            // Codes 3 to 7 load a font file from the app's assets on every bind and give the title
            // a size two points larger than the text, for example 20 and 18 for code 3.
            custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
            textPlay.setTypeface(custom_font_A);
            textPlay.setTextSize(18);
            siirBaslik.setTypeface(custom_font_A);
            siirBaslik.setTextSize(20);
        }else if(pd.getFont().equals("4")){
            custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/typewriter.otf");
            textPlay.setTypeface(custom_font_A);
            textPlay.setTextSize(10);
            siirBaslik.setTypeface(custom_font_A);
            siirBaslik.setTextSize(12);
        }else if(pd.getFont().equals("5")){
            custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/heart.ttf");
            textPlay.setTypeface(custom_font_A);
            textPlay.setTextSize(14);
            siirBaslik.setTypeface(custom_font_A);
            siirBaslik.setTextSize(16);
        }else if(pd.getFont().equals("6")){
            custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/askeri.ttf");
            textPlay.setTypeface(custom_font_A);
            textPlay.setTextSize(14);
            siirBaslik.setTypeface(custom_font_A);
            siirBaslik.setTextSize(16);
        }else if(pd.getFont().equals("7")){
            custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/eskitme.ttf");
            textPlay.setTypeface(custom_font_A);
            textPlay.setTextSize(14);
            siirBaslik.setTypeface(custom_font_A);
            siirBaslik.setTextSize(16);
        }

        // Color codes "0" to "7". Code "0" gives a black title and gray text, and every other
        // listed code gives both the same color. An unlisted code keeps the colors already on the
        // reused view.
        if (pd.getRenk().equals("0")) {
            siirBaslik.setTextColor(Color.parseColor("#000000"));
            textPlay.setTextColor(Color.GRAY);
        }else if (pd.getRenk().equals("1")) {
            siirBaslik.setTextColor(Color.parseColor("#539dc7"));
            textPlay.setTextColor(Color.parseColor("#539dc7"));
        }else if (pd.getRenk().equals("2")) {
            siirBaslik.setTextColor(Color.parseColor("#cc0000"));
            textPlay.setTextColor(Color.parseColor("#cc0000"));
        }else if (pd.getRenk().equals("3")) {
            siirBaslik.setTextColor(Color.parseColor("#e5acb6"));
            textPlay.setTextColor(Color.parseColor("#e5acb6"));
        }else if (pd.getRenk().equals("4")) {
            siirBaslik.setTextColor(Color.parseColor("#008000"));
            textPlay.setTextColor(Color.parseColor("#008000"));
        }else if (pd.getRenk().equals("5")) {
            siirBaslik.setTextColor(Color.parseColor("#87cefa"));
            textPlay.setTextColor(Color.parseColor("#87cefa"));
        }else if (pd.getRenk().equals("6")) {
            siirBaslik.setTextColor(Color.parseColor("#800080"));
            textPlay.setTextColor(Color.parseColor("#800080"));
        }else if (pd.getRenk().equals("7")) {
            siirBaslik.setTextColor(Color.parseColor("#FFA500"));
            textPlay.setTextColor(Color.parseColor("#FFA500"));
        }

        type.setText(pd.getTip());

        // "0" shows the outlined heart; any other value shows the filled heart.
        if(pd.getBegendimMi().equals("0")){
            begeni.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        }else{
            begeni.setImageResource(R.drawable.ic_favorite_black_48dp);
        }

        // Only "1" shows the photo and starts a Picasso load whose URL uses getHangisiir as both
        // folder and file name. Any other value uses GONE, which removes the photo from the layout
        // entirely. The callback does nothing on success or failure.
        if(pd.getSiirYolu().equals("1")){
            foto.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load("https://www.photohost.example/telriza/telrizaPhotos/" + pd.getHangisiir() + "/" + pd.getHangisiir() + ".jpg")
                    .into(foto, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError() {

                        }
                    });
        }else{
            foto.setVisibility(View.GONE);
        }


        okuma.setText(pd.getOkuma());
        yorum.setText(pd.getYorum());
        begenme.setText(pd.getKalp());

        // "sol" aligns left and "orta" centers; any other value, including an empty one, aligns
        // right. The text uses the same rule a few lines below.
        if(pd.getBaslikgravity().equals("sol")){
            siirBaslik.setGravity(Gravity.LEFT);
        }else if(pd.getBaslikgravity().equals("orta")){
            siirBaslik.setGravity(Gravity.CENTER);
        }else{
            siirBaslik.setGravity(Gravity.RIGHT);
        }

        siirBaslik.setText(pd.getBaslik());

        if(pd.getSiirgravity().equals("sol")){
            textPlay.setGravity(Gravity.LEFT);
        }else if(pd.getSiirgravity().equals("orta")){
            textPlay.setGravity(Gravity.CENTER);
        }else{
            textPlay.setGravity(Gravity.RIGHT);
        }

        // Texts longer than 200 characters are cut to the first 200 plus "...". A 250-character
        // text shows as 203 characters, and a text of exactly 200 is shown whole.
        if(pd.getSiir().length()>200) {
            textPlay.setText(pd.getSiir().substring(0, 200)+"...");
        }else{
            textPlay.setText(pd.getSiir());
        }

        day.setText(pd.getSaat());

        return rowView;
    }

    /**
     * Shows a short toast centered on the screen, using the adapter's context.
     */
    private void displayToast (String text) {
        Toast toast = Toast.makeText (context, text, Toast.LENGTH_SHORT);
        toast.setGravity (Gravity.CENTER, 0, 0);
        toast.show ();
    }

}
