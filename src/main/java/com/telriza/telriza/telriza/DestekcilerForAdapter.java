/*
 * Binds a list of DestekcilerData to rows of the destekcileritem layout: the name, the destekciler
 * string followed by " video", and a rounded thumbnail that Picasso loads from a path built from
 * the row's id. A row view the list passes back is reused; otherwise a new one is inflated. Item
 * ids are the positions themselves.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DestekcilerForAdapter extends BaseAdapter {
    private Context context;
    private ImageView begeni;
    private ProgressBar pg;
    /**
     * The caller's list itself, not a copy; the activity indexes the same list when an item is
     * clicked.
     */
    public ArrayList<DestekcilerData> dataForDestekciler;
    /**
     * Holds the row bound by the latest getView call.
     */
    private View rowView;
    public static long lastClickTime = 0;
    public static String ikikeredinleme="0";

    /**
     * The list must be non-null, since getCount reads its size.
     */
    DestekcilerForAdapter(Context context, ArrayList<DestekcilerData> dataForDestekciler) {
        this.context = context;
        this.dataForDestekciler = dataForDestekciler;

    }

    @Override
    public int getCount() {
        return dataForDestekciler.size();
    }

    @Override
    public Object getItem(int position) {
        return dataForDestekciler.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        rowView = convertView;
        // A row is inflated only when none is recycled; a reused row keeps its old contents, so
        // every view below is set again for each position.
        if (rowView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = layoutInflater.inflate(R.layout.destekcileritem, null);
        }
        DestekcilerData destekcilerData = dataForDestekciler.get(position);
        ImageViewRounded imageView = rowView.findViewById(R.id.imageView11);
        TextView textview = rowView.findViewById(R.id.textView11);
        textview.setText(destekcilerData.getIsim());
        TextView textviewdestekci = rowView.findViewById(R.id.textViewdestekci);


        textviewdestekci.setText(destekcilerData.getDestekciler()+" video");

        // The thumbnail path repeats the user id. Example: id 42 gives
        // .../telrizaProfilPhotos/42/42thum.jpg.
        String mylink = "https://www.api-host.example/telriza/telrizaProfilPhotos/" + destekcilerData.getKisiidforfoto() + "/" + destekcilerData.getKisiidforfoto() + "thum.jpg";
        // The placeholder shows until the download finishes, and the image is scaled to 144 by 144
        // pixels; both callbacks are empty.
        Picasso.with(context)
                .load(mylink)
                .placeholder(R.drawable.minikyeni)
                .resize(144, 144)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        return rowView;
    }


    /**
     * Shows a short toast centred on screen with no offset.
     */
    private void displayToast(String s) {
        Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
