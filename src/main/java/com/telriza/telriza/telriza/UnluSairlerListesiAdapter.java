/*
 * Adapts the UnluSairlerData list into rows showing a name, a count and a photo. Each photo is
 * fetched with Picasso from an address built from the record's id, with a placeholder drawn until
 * the image arrives.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class UnluSairlerListesiAdapter extends BaseAdapter {

    public ArrayList<UnluSairlerData> data;
    public ArrayList<UnluSairlerData> orig;
    private Context context;
    /**
     * Keeps the caller's list itself, so records the activity adds or reorders in it appear the
     * next time rows are drawn.
     */
    UnluSairlerListesiAdapter(Context c, ArrayList<UnluSairlerData> d) {this.context = c;this.data = d;}

    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows are fully rebound below; Picasso cancels any earlier load still pending
        // for the same ImageView, so a fast scroll does not leave an old photo in a reused row.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.unlu_sairler_item, null);
        }
        TextView sairisim = convertView.findViewById(R.id.person_name_alt);

        ImageView sairphoto = convertView.findViewById(R.id.imageView12);
        TextView siirsayi = convertView.findViewById(R.id.textViewSayi);

        UnluSairlerData singldata = data.get(position);
        sairisim.setText(singldata.getSairisim());
        siirsayi.setText(singldata.getSiirsayi());
        // The id is joined to "thum.jpg" with no separator, so id "12" gives
        // ".../telrizaUnluSairlerPhotos/12thum.jpg".
        String postkapakurl  = "https://www.app-host.example/telriza/telrizaUnluSairlerPhotos/"+singldata.getİd()+"thum.jpg";
        Picasso.with(context)
                .load(postkapakurl)
                .placeholder(R.drawable.esesyeniiki)
                .resize(144, 144)
                .into(sairphoto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError() {

                    }
                });
        return convertView;
    }
}
