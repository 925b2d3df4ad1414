/*
 * Binds a list of SairAraData rows to ListView items. Each row shows a badge chosen from the tuy
 * code, a profile thumbnail that Picasso loads from a path built from kisiid, the name, and the
 * cumle text cut to 50 characters. A tap on the thumbnail is passed to the ListView as an item
 * click, so the list's OnItemClickListener handles it. Rows are recycled through convertView, so
 * getView has to set each shown view again on every call.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.apradanas.prismoji.PrismojiTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SairAraArrayAdapter extends BaseAdapter {

    private Context context;
    public TextView countryName;
    /**
     * Stored by reference, not copied. Changes the owner makes to this list show up in getCount
     * and getView, and the ListView picks them up after notifyDataSetChanged.
     */
    public ArrayList<SairAraData> data;

    private LinearLayout wrapper,wrappertwoo;

    private String key;
    private File file;
    private Boolean playing = false;
    private MediaPlayer mediaPlayer = null;
    private Boolean okiptalVeyaDegil;
    private ImageView tuy;
    private ImageView forchat, ok1, ok2;
    private TextView chatfortime, kabul, reddet;
    String saat;

    /**
     * Package-private, so only classes in this package can build the adapter. It keeps the given
     * context for inflating rows and loading images.
     */
    SairAraArrayAdapter(Context context, ArrayList<SairAraData> data) {
        this.context=context;
        this.data=data;

    }

    /**
     * The row count follows the current size of data; an empty list shows no rows.
     */
    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The id is just the position, so ids change whenever rows are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {

        View vi=convertView;
        // A new row is inflated only when the ListView has no recycled view to offer. Otherwise
        // the old view is reused and every field below is overwritten.
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false lets the row's root layout params be resolved
            // against the list without adding the row to it. The ListView adds the row itself.
            vi = inflater.inflate(R.layout.sair_ara_item,parent, false);
        }

        SairAraData tempData = data.get(position);

        // Stored in a field, so it always refers to the badge of the row bound last.
        tuy = vi.findViewById(R.id.imageView18);
        // Picks the badge by exact string match on getTuy against fixed codes. A null tuy throws
        // NullPointerException. A value that matches no code leaves the image view as it was,
        // which in a recycled row is the previous row's badge.
        if(tempData.getTuy().equals("0")){
            tuy.setImageResource(R.drawable.sairadayi);
        } else if(tempData.getTuy().equals("1")){
            tuy.setImageResource(R.drawable.sairlogo);
        } else if(tempData.getTuy().equals("2")){
            tuy.setImageResource(R.drawable.bronzsair);
        } else if(tempData.getTuy().equals("3")){
            tuy.setImageResource(R.drawable.gumussair);
        } else if(tempData.getTuy().equals("4")){
            tuy.setImageResource(R.drawable.altinsair);
        } else if(tempData.getTuy().equals("18776432")){
            tuy.setImageResource(R.drawable.kristaltuymini);
        } else if(tempData.getTuy().equals("345236")){
            tuy.setImageResource(R.drawable.altinelmasmini);
        } else if(tempData.getTuy().equals("6463345")){
            tuy.setImageResource(R.drawable.poemiamini);
        } else if(tempData.getTuy().equals("3453215")){
            tuy.setImageResource(R.drawable.granitmini);
        } else if(tempData.getTuy().equals("3345221")){
            tuy.setImageResource(R.drawable.yaglimini);
        } else if(tempData.getTuy().equals("5563321")){
            tuy.setImageResource(R.drawable.koyucicekmini);
        } else if(tempData.getTuy().equals("2233441")){
            tuy.setImageResource(R.drawable.tasmini);
        } else if(tempData.getTuy().equals("6655441")){
            tuy.setImageResource(R.drawable.ahsapmini);
        } else if(tempData.getTuy().equals("1412234")){
            tuy.setImageResource(R.drawable.morciceklermini);
        } else if(tempData.getTuy().equals("1554433")){
            tuy.setImageResource(R.drawable.gecemavisimini);
        }

        ImageView countryImage=vi.findViewById(R.id.imageView12);

        // Forwards the thumbnail tap to the ListView with id 0, so the item listener gets the
        // image view as the clicked view. The parent must be a ListView or the cast throws.
        countryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // Both methods are empty, so a finished or failed load triggers no extra work.
        Callback callback = new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        };

        // The path uses kisiid twice, as folder and as file name with the "thum.jpg" suffix. The
        // placeholder shows while loading, and resize decodes the image at 144 by 144 pixels.
        Picasso.with(context).load("https://www.photos.example/telriza/telrizaProfilPhotos/" + tempData.getKisiid() + "/" + tempData.getKisiid() + "thum.jpg")
                .placeholder(R.drawable.esesyeniiki)
                .resize(144,144)
                .into(countryImage, callback);

        PrismojiTextView tv = vi.findViewById(R.id.textView12);
        PrismojiTextView tv2 = vi.findViewById(R.id.textView56);

        // Text of 50 or more characters keeps its first 50 and gets "..." added. A 50-character
        // sentence becomes 53 characters, and a 49-character one is shown whole. A null cumle
        // throws NullPointerException.
        if(tempData.getCumle().length() >= 50){
            tv2.setText(tempData.getCumle().substring(0,50) + "...");
        } else {
            tv2.setText(tempData.getCumle());
        }

        tv.setText(tempData.getIsim());

        return vi;
    }

    /**
     * Decodes the whole byte array. BitmapFactory returns null when the bytes are not a decodable
     * image, and a null array throws at length.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

}
