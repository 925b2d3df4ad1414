/*
 * Binds a list of BegenilerData to rows of the sohbet_takipler_item layout, each showing a name
 * and a rounded thumbnail loaded with Picasso. A tap on a row's button10 is not handled here. It
 * is forwarded to the hosting ListView as an item click for that row, so the list's
 * OnItemClickListener can tell the button apart by the view it receives.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.text.style.StrikethroughSpan;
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

import java.util.ArrayList;

public class SohbetTakiperForAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<BegenilerData> dataForBegeniler;
    private View rowView;
    private ImageView begeni;
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    public static String ikikeredinleme="0";
    private ProgressBar pg;
    public static long lastClickTime;
    /**
     * Stores the caller's list itself, not a copy. getCount, getItem and getView all read it, so
     * changes the caller makes appear after notifyDataSetChanged.
     */
    SohbetTakiperForAdapter(Context context, ArrayList<BegenilerData> dataForBegeniler) {
        this.context = context;
        this.dataForBegeniler = dataForBegeniler;
    }

    @Override
    public int getCount(){
        return dataForBegeniler.size();
    }

    @Override
    public long getItemId(int i){
        // The position doubles as the id, so an id follows the slot, not the entry, when the list
        // changes.
        return i;
    }

    @Override
    public Object getItem(int i){
        return dataForBegeniler.get(i);
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        rowView = view;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root drops the layout attributes of the item's root view. A
            // recycled view skips this step and is rebound below, so every field is set again on
            // each call.
            rowView = inflater.inflate(R.layout.sohbet_takipler_item, null);
        }

        // The photo id is used twice in the thumbnail path below, as the folder and as the file
        // prefix: id 42 loads .../42/42thum.jpg, resized to 144 by 144 with minikyeni shown until
        // it arrives.
        final BegenilerData mdata = dataForBegeniler.get(position);
        ImageViewRounded begeniposter = rowView.findViewById(R.id.imageView11);
        TextView kuladi = rowView.findViewById(R.id.textView11);
        kuladi.setText(mdata.getIsim());
        TextView cikar = rowView.findViewById(R.id.button10);

        // The listener is set on every bind so that a recycled row reports its current position.
        // The cast requires the parent to be a ListView, and the id passed on is always 0.
        cikar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        //for WebImage
        Picasso.with(context)
                .load("https://www.app-host.example/telriza/telrizaProfilPhotos/"+mdata.getKisiidforfoto()+"/"+mdata.getKisiidforfoto()+"thum.jpg")
                .placeholder(R.drawable.minikyeni)
                .resize(144, 144)
                .into(begeniposter, new com.squareup.picasso.Callback() {
                    // Both callbacks are empty, so a finished or failed load changes nothing.
                    // Picasso loading into a reused ImageView replaces any request still pending
                    // for that view.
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
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
