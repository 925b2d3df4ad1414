/*
 * Binds SairAraData records to ListView rows built from the kisi_sec_item layout, showing for each
 * person a badge picked by the getTuy code, a thumbnail photo and the name. Rows are reused
 * through the view argument. getView sets the badge, photo and name on every call, so none of them
 * keeps a value from the previous row. Taps on the photo or the name are forwarded to the ListView
 * with performItemClick, the row position and id 0, leaving the action to the list's item click
 * listener.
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

public class KisiSecArrayAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read directly by getCount, getItem and getView, so it must be non-null and every requested
     * position must exist in it.
     */
    public ArrayList<SairAraData> data;

    private ImageView ok1;
    private ImageView ok2;
    private ImageView forchat;
    private TextView chatfortime;
    /**
     * Reassigned on every getView call, so it refers only to the badge of the row bound last.
     */
    private ImageView tuy;
    public TextView countryName;
    private TextView reddet;
    private TextView kabul;
    private Boolean okiptalVeyaDegil;
    private LinearLayout wrapper;
    private LinearLayout wrappertwoo;
    String saat;
    private String key;
    private File file;
    private Boolean playing = false;
    private MediaPlayer mediaPlayer = null;

    KisiSecArrayAdapter(Context context, ArrayList<SairAraData> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i){
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it shifts when items before the row are added or removed.
        return i;
    }


    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {

        if(view==null){
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with the parent and false gives the row its layout params from the
            // ListView while leaving the ListView to attach the row itself.
            view = inflater.inflate(R.layout.kisi_sec_item,viewGroup,false);
        }

        final SairAraData kisi = data.get(i);

        tuy = view.findViewById(R.id.imageView18);

        // getTuy must not return null, since equals is called on it. Codes are compared as exact
        // strings, and an unlisted code matches no branch and clears the image.
        if(kisi.getTuy().equals("0")){
            tuy.setImageResource(R.drawable.sairadayi);
        }else if(kisi.getTuy().equals("1")){
            tuy.setImageResource(R.drawable.sairlogo);
        }else if(kisi.getTuy().equals("2")){
            tuy.setImageResource(R.drawable.bronzsair);
        }else if(kisi.getTuy().equals("3")){
            tuy.setImageResource(R.drawable.gumussair);
        }else if(kisi.getTuy().equals("4")){
            tuy.setImageResource(R.drawable.altinsair);
        }else if(kisi.getTuy().equals("18776432")){
            tuy.setImageResource(R.drawable.kristaltuymini);
        }else if(kisi.getTuy().equals("345236")){
            tuy.setImageResource(R.drawable.altinelmasmini);
        }else if(kisi.getTuy().equals("6463345")){
            tuy.setImageResource(R.drawable.poemiamini);
        }else if(kisi.getTuy().equals("3453215")){
            tuy.setImageResource(R.drawable.granitmini);
        }else if(kisi.getTuy().equals("3345221")){
            tuy.setImageResource(R.drawable.yaglimini);
        }else if(kisi.getTuy().equals("5563321")){
            tuy.setImageResource(R.drawable.koyucicekmini);
        }else if(kisi.getTuy().equals("2233441")){
            tuy.setImageResource(R.drawable.tasmini);
        }else if(kisi.getTuy().equals("6655441")){
            tuy.setImageResource(R.drawable.ahsapmini);
        }else if(kisi.getTuy().equals("1412234")){
            tuy.setImageResource(R.drawable.morciceklermini);
        }else if(kisi.getTuy().equals("1554433")){
            tuy.setImageResource(R.drawable.gecemavisimini);
        }else{
            tuy.setImageDrawable(null);
        }

        final ImageView profilPhoto = view.findViewById(R.id.imageView12);
        // Tap forwarded with id 0. viewGroup must be a ListView, otherwise this cast throws
        // ClassCastException.
        profilPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) viewGroup).performItemClick(v, i, 0);
            }
        });

        final TextView isim = view.findViewById(R.id.textView53);
        isim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) viewGroup).performItemClick(v, i, 0);
            }
        });

        // The URL uses getKisiid as both folder and file name prefix. The placeholder shows while
        // the image loads, and the image is resized to 144 by 144 pixels. Calling into on every
        // bind makes Picasso drop any earlier request for this reused ImageView, so a late image
        // cannot land on the wrong row.
        Picasso.with(context)
                .load("https://www.photohost.example/telriza/telrizaProfilPhotos/" + kisi.getKisiid() + "/" + kisi.getKisiid() + "thum.jpg")
                .placeholder(R.drawable.esesyeniiki)
                .resize(144, 144)
                .into(profilPhoto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        final PrismojiTextView isimm = view.findViewById(R.id.textView12);
        isimm.setText(kisi.getIsim());

        return view;
    }

    /**
     * Decodes the whole array as one image. A null array throws NullPointerException, and
     * BitmapFactory returns null when the bytes are not an image format it can read.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

}
