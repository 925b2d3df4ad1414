/*
 * Binds a list of BegenilerData to rows of the begenileritem layout, showing each entry's name and
 * a rounded thumbnail loaded with Picasso. Unlike the sibling adapter, it wires no per-row button,
 * so taps reach the list only as ordinary row clicks.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SohbetTakiperNormalForAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<BegenilerData> dataForBegeniler;
    private View rowView;
    private ImageView begeni;
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    public static String ikikeredinleme="0";
    private ProgressBar pg;
    public static long lastClickTime;
    /**
     * Keeps a reference to the caller's list, so edits to that list appear after
     * notifyDataSetChanged.
     */
    SohbetTakiperNormalForAdapter(Context context, ArrayList<BegenilerData> dataForBegeniler) {
        this.context = context;
        this.dataForBegeniler = dataForBegeniler;
    }

    @Override
    public int getCount(){
        return dataForBegeniler.size();
    }

    @Override
    public long getItemId(int i){
        // The id is just the position and does not stay with an entry when the list is reordered.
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
            // A recycled view skips inflation but still gets its name and image set again below,
            // so no text or picture carries over from an older row.
            rowView = inflater.inflate(R.layout.begenileritem, null);
        }

        // The photo id fills both the folder and the file prefix of the thumbnail path: id 7 loads
        // .../7/7thum.jpg.
        final BegenilerData mdata = dataForBegeniler.get(position);
        ImageViewRounded begeniposter = rowView.findViewById(R.id.imageView11);
        TextView kuladi = rowView.findViewById(R.id.textView11);
        kuladi.setText(mdata.getIsim());

        //for WebImage
        Picasso.with(context)
                .load("https://www.app-host.example/telriza/telrizaProfilPhotos/"+mdata.getKisiidforfoto()+"/"+mdata.getKisiidforfoto()+"thum.jpg")
                .placeholder(R.drawable.minikyeni)
                .resize(144, 144)
                .into(begeniposter, new com.squareup.picasso.Callback() {
                    // Neither callback does anything, so load results are not acted on.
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
