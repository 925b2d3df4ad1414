package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The feed row of KayitlarYForAdapter over DiscoverNewSonrasi's DiscoverNewSonrasiData list.
 * DiscoverNewSonrasiData is a KayitlarDataY (it has every accessor but takipdurum, and rank in its
 * place: the entries of a label are numbered, not followed), so the rows are bound as they are and
 * the follow label shows the rank.
 */
public class DiscoverNewForAdapter extends KayitlarYForAdapter {

    /**
     * The caller's list itself, not a copy.
     */
    public ArrayList<DiscoverNewSonrasiData> dataDiscover;

    DiscoverNewForAdapter(Context context, ArrayList<DiscoverNewSonrasiData> data) {
        super(context, new ArrayList<KayitlarDataY>());
        this.dataDiscover = data;
    }

    @Override
    public int getCount() {
        return dataDiscover.size();
    }

    @Override
    public Object getItem(int position) {
        return dataDiscover.get(position);
    }

    @Override
    KayitlarDataY satir(int position) {
        DiscoverNewSonrasiData d = dataDiscover.get(position);
        // The follow label shows the rank instead (getView below); "Admin" is the state that
        // KayitlarYForAdapter passes through as it is, so no follow text is looked up.
        d.setTakipdurum("Admin");
        return d;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The ad slots have no follow label.
        TextView takipet = row.findViewById(R.id.takipet);
        if (takipet != null) {
            takipet.setText(dataDiscover.get(position).getRank());
        }
        return row;
    }
}
