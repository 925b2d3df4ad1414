/*
 * Feeds a ListView with rows built from a list of BegenilerData: each row shows the name struck
 * through and a round thumbnail that Picasso loads from a URL built from the row's photo id. A tap
 * on the row's button10 view is passed to the parent ListView through performItemClick. The list's
 * own OnItemClickListener then handles it, with the button as the clicked view and the row's
 * position.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.text.Spannable;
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EngellenenlerForAdapter extends BaseAdapter {

/**
 * The caller's list is kept by reference, not copied; after the caller changes it,
 * notifyDataSetChanged makes the list show the change.
 */
public ArrayList<BegenilerData> dataForBegeniler;
    private Context context;
    private  ProgressBar pg;
    private ImageView begeni;
    private View rowView;
    public static String ikikeredinleme="0";
    public static long lastClickTime;


    EngellenenlerForAdapter(Context context,ArrayList<BegenilerData> data){
        this.context=context;
        this.dataForBegeniler=data;

    }
    /**
     * One span instance is reused for every row's name.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    @Override
    public int getCount() {
        return dataForBegeniler.size();
    }

    @Override
    public Object getItem(int i) {
        return dataForBegeniler.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }



    public View getView(final int position, View view, final ViewGroup parent) {
        // A recycled row is reused; otherwise a new one is inflated with no parent.
        rowView=view;
        if(rowView==null){
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView=inflater.inflate(R.layout.engelliler_item,null);
        }



        BegenilerData dataForSiir=dataForBegeniler.get(position);
        ImageViewRounded routerImg=rowView.findViewById(R.id.imageView11);

        TextView routerName=rowView.findViewById(R.id.textView11);



        TextView mTextViewDelete=rowView.findViewById(R.id.button10);
        routerName.setText(dataForSiir.getIsim());
        // Setting the text as SPANNABLE makes getText return a Spannable that can be cast and
        // styled; the strike covers the whole name, 0 to 3 for a three-letter name.
        routerName.setText(dataForSiir.getIsim(), TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) routerName.getText();
        spannable.setSpan(
                STRIKE_THROUGH_SPAN,
                0,
                dataForSiir.getIsim().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The parent must be a ListView or this cast throws; the id passed along is 0.
        mTextViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView)parent).performItemClick(view,position,0);
            }
        });

        // The thumbnail path repeats the photo id: id 42 gives "42/42thum.jpg" under the profile
        // photos folder, and the placeholder shows until the image, resized to 144 by 144,
        // arrives.
        Picasso.with(context)
                .load("https://api.example/telriza/telrizaProfilPhotos/"+ dataForSiir.getKisiidforfoto()+"/"+dataForSiir.getKisiidforfoto()+"thum.jpg")
                .placeholder(R.drawable.minikyeni).resize(144,144).into(routerImg, new Callback() {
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


        Toast toast = Toast.makeText(context,message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();

    }

}
