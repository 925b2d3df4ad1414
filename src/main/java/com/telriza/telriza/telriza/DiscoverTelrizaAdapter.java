/*
 * Feeds a ListView from a list of DiscoverData, filling each discover_item row with the item's
 * title and its getSiirSayi text.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DiscoverTelrizaAdapter extends BaseAdapter {
    public ArrayList<DiscoverData> data, orig;
    private Context context;


    /**
     * Keeps the caller's list reference, so getCount and getView always read that list's current
     * contents.
     */
    DiscoverTelrizaAdapter(Context context, ArrayList<DiscoverData> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView txtBaslik;
        ImageView imgThumb;
        TextView txtSaat;

        View satirView;
        satirView = view;

        // A recycled row is reused as is; only when none is offered is a new one inflated, with no
        // parent.
        if (satirView == null){
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            satirView = inflater.inflate(R.layout.discover_item,null);

        }
        DiscoverData satir_pos = data.get(i);
        txtBaslik = satirView.findViewById(R.id.person_name_alt);
        imgThumb = satirView.findViewById(R.id.imageView);
        txtSaat = satirView.findViewById(R.id.textViewSayi);

        txtBaslik.setText(satir_pos.getBaslik());
        txtSaat.setText(satir_pos.getSiirSayi());

        return satirView;

    }
}
