/*
 * Binds SairAraData records to ListView rows built from the kisi_sec_item_duel layout, showing for
 * each person a badge picked by the getTuy code, a thumbnail photo and the name. A passed-in row
 * view is reused rather than inflated again. Each getView call sets the badge, photo and name
 * anew, so no earlier row's values remain. Taps on the photo or the name reach the ListView as
 * performItemClick with the row position and id 0, and the list's item click listener decides what
 * happens.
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

public class KisiSecDuelArrayAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read directly by getCount, getItem and getView, so it must be non-null and contain every
     * position the ListView asks for.
     */
    public ArrayList<SairAraData> data;

    private ImageView ok1;
    private ImageView ok2;
    private ImageView forchat;
    private TextView chatfortime;
    /**
     * Reassigned on each getView call and pointing only at the badge of the most recently bound
     * row.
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

    KisiSecDuelArrayAdapter(Context context, ArrayList<SairAraData> data){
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
        // The position doubles as the id, so it is not stable across insertions or removals before
        // the row.
        return i;
    }


    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {

        if(view==null){
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The parent is passed for layout params only, and false leaves attaching the row to
            // the ListView.
            view = inflater.inflate(R.layout.kisi_sec_item_duel,viewGroup,false);
        }

        final SairAraData kisi = data.get(i);

        tuy = view.findViewById(R.id.imageView18);

        // The comparison is by exact string, so getTuy must be non-null. A code missing from this
        // list clears the image.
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
        // Forwards the tap with id 0. The cast requires viewGroup to be a ListView and throws
        // ClassCastException otherwise.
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

        // getKisiid is used as both folder and file name prefix in the URL. The placeholder is
        // shown until the image arrives, and the image is resized to 144 by 144 pixels. A new into
        // call on a reused ImageView makes Picasso drop the earlier request, so an image meant for
        // another row is not shown here.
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
     * Decodes the full byte array. A null argument throws NullPointerException, and the result is
     * null if BitmapFactory cannot decode the bytes.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

}
