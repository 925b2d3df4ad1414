package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists MesajKontrolData rows, each with the message, its time and two buttons (delete and answer)
 * whose clicks are reported back to the hosting ListView.
 */
public class MesajKontrolArrayAdapter extends BaseAdapter {
    public ArrayList<MesajKontrolData> data;
    MesajKontrolData temp_data;
    private Context context;
    private View rowView;

    /**
     * Keeps the caller's list itself, not a copy; after changing it, call notifyDataSetChanged.
     */
    MesajKontrolArrayAdapter(Context context, ArrayList<MesajKontrolData> arr) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;

        // Only a null convertView inflates a new row; a recycled row is rebound in place.
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.mesaj_kontrol_layout, null);
        }

        final TextView mesaj = rowView.findViewById(R.id.textView92);
        final TextView saat = rowView.findViewById(R.id.textView50);
        final Button sil = rowView.findViewById(R.id.imageButton);
        final Button cevapla = rowView.findViewById(R.id.imageButton1);

        // Each button forwards its click as an item click carrying the button as the view, so the
        // list's listener can tell them apart by id: imageButton deletes the message, imageButton1
        // answers its sender. The parent must be a ListView.
        sil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        cevapla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        temp_data = data.get(position);
        mesaj.setText(temp_data.getComment());
        saat.setText(temp_data.getTime());
        return rowView;
    }
}
