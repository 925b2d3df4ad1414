/*
 * Admin variant of the photo-review list adapter: each row of foto_kontrol_layout_admins shows the
 * entry's photo and two buttons, with no name text. Button clicks go to the enclosing ListView
 * through performItemClick with the row position, leaving the action to the list's item-click
 * listener. Rows handed back by the list are reused and rebound on every call.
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FotoKontrolArrayAdapterAdmins extends BaseAdapter {
    public ArrayList<FotoKontrolData> data;
    FotoKontrolData temp_data;
    public ArrayList<FotoKontrolData> orig;
    private Context context;
    private View rowView;
    private ImageView yorum, begeni;
    public static String ikikeredinleme = "0";
    private ProgressBar pg;
    private Typeface custom_font_A;
    public static long lastClickTime;

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up in
     * getCount and getView.
     */
    FotoKontrolArrayAdapterAdmins(Context context, ArrayList<FotoKontrolData> arr) {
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
        // Ids equal positions and shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;

        // Inflation happens only when no recycled row is offered.
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.foto_kontrol_layout_admins, null);
        }

        final ImageView foto = rowView.findViewById(R.id.imageView4);
        final Button right = rowView.findViewById(R.id.button7);
        final Button yes = rowView.findViewById(R.id.button9);



        // Re-registered on each bind so a reused row reports its current position; the button
        // itself arrives as the clicked view, which lets the listener tell the two buttons apart.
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
        foto.setVisibility(View.VISIBLE);

        // Same URL scheme as the non-admin adapter: key 42 gives .../telrizaPhotos/42/42.jpg; the
        // empty callbacks mean a failed load leaves the view as Picasso leaves it.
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


        return rowView;
    }
}
