/*
 * Binds a list of FotoKontrolData entries to rows of foto_kontrol_layout, each showing a photo
 * fetched with Picasso and the entry's person name. The three buttons in each row do no work of
 * their own. Each hands its click to the enclosing ListView through performItemClick with the row
 * position, so the list's item-click listener receives the button as the clicked view and decides
 * what to do. A row passed back by the list is reused, and every bind resets the listeners, photo
 * and name for the current position.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FotoKontrolArrayAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list itself rather than a copy, so counts and rows follow
     * whatever that list holds when the ListView asks.
     */
    public ArrayList<FotoKontrolData> data;
    /**
     * Overwritten on every getView call, so it only describes the row currently being bound.
     */
    FotoKontrolData temp_data;
    public ArrayList<FotoKontrolData> orig;
    private Context context;
    private View rowView;
    private ImageView yorum, begeni;
    public static String ikikeredinleme = "0";
    private ProgressBar pg;
    private Typeface custom_font_A;
    public static long lastClickTime;

    FotoKontrolArrayAdapter(Context context, ArrayList<FotoKontrolData> arr) {
        this.context = context;
        this.data = arr;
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
        // Ids are just positions, so an entry's id changes whenever entries before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;

        // A recycled row is reused as is; a new one is inflated only when the list has none to
        // give back.
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.foto_kontrol_layout, null);
        }

        // Lookups run on every bind because a recycled row must be rebound to the new position.
        final TextView isim = rowView.findViewById(R.id.textView92);
        final ImageView foto = rowView.findViewById(R.id.imageView4);
        final Button right = rowView.findViewById(R.id.button7);
        final Button sag = rowView.findViewById(R.id.button8);
        final Button yes = rowView.findViewById(R.id.button9);


        // Listeners are set again on every bind so a recycled row reports its current position,
        // not the one it was first built for; the item id passed is always 0.
        sag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        temp_data = data.get(position);
        // A recycled row may carry an earlier state, so visibility is set explicitly each time.
        foto.setVisibility(View.VISIBLE);

        // The photo key serves as both folder and file name: a key of 42 loads
        // .../telrizaPhotos/42/42.jpg. Both callbacks are empty, so success or failure adds
        // nothing beyond Picasso's own handling.
        Picasso.with(context)
                .load("https://www.images.example/telriza/telrizaPhotos/"+ temp_data.getHangisiir()+"/"+ temp_data.getHangisiir()+".jpg")
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError() {
                    }

                });

        isim.setText(temp_data.getKisiisim());
        return rowView;
    }
}
