/*
 * Binds a list of BegenilerData entries to list rows. Each row shows the entry's getIsim text and
 * a 144×144 thumbnail that Picasso loads from a path built from getKisiidforfoto. The adapter
 * keeps the caller's list by reference, so getCount and getView follow whatever that list holds
 * when the list view next asks for rows. Rows are recycled: getView reuses convertView when one is
 * given and only inflates begenileritem otherwise.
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

public class BegenilerForAdapter  extends BaseAdapter {
    /**
     * Same list object the caller passed in; adding or removing entries here changes what the list
     * view shows after it refreshes.
     */
    public ArrayList<BegenilerData> dataForBegeniler;
   private ProgressBar pg;
    private Context context;
    private View rowView;
    private ImageView begeni;
    /**
     * Static, so one value is shared by every instance of this adapter.
     */
    public static long lastClickTime;
    public static String ikikeredinleme="0";
    /**
     * Stores references only; a null list passes here but fails at the first getCount call.
     */
    BegenilerForAdapter(Context context,  ArrayList<BegenilerData> dataForBegeniler) {
        this.context = context;
        this.dataForBegeniler = dataForBegeniler;

    }

    @Override
    public int getCount() {
        return dataForBegeniler.size();
    }

    @Override
    public Object getItem(int position) {
        return dataForBegeniler.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry's id changes when entries before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

         // rowView is a field, so it always holds the row most recently returned by getView.
         rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout attributes on the layout's root are not
            // resolved against the list.
            rowView = inflater.inflate(R.layout.begenileritem, null);


        }
        BegenilerData both = dataForBegeniler.get(position);
        // This local begeni hides the field of the same name, which getView never sets.
        ImageViewRounded begeni = rowView.findViewById(R.id.imageView11);
        final String isim= both.getIsim();
        final String foto= both.getKisiidforfoto();
        TextView textt = rowView.findViewById(R.id.textView11);
        textt.setText(isim);

        // profile thumbnail of the person who liked
        Picasso.with(context)
                .load("https://www.heybroapp.com/telriza/telrizaProfilPhotos/"+foto+"/"+foto+"thum.jpg")
                .placeholder(R.drawable.minikyeni).resize(144,144).into(begeni, new Callback() {
            // Both callbacks are empty, so the row does nothing different when the load succeeds
            // or fails.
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
     * Shows msg as a short toast centred on the screen.
     */
    private void displayToast(String msg){
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
