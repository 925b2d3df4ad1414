/*
 * Builds one row of a conversation list for each KonusmalarData entry. Each row shows an unread
 * count, a badge icon, an online indicator, a profile thumbnail, a premium mark, a last-message
 * preview with its time, and a name. getView reuses a recycled row when the list passes one and
 * inflates the layout otherwise, then re-fills every view from the entry at that position. Each
 * visibility set in one branch is reset in the other, so no state leaks from a recycled row. A tap
 * on the profile photo is forwarded to the ListView as an item click for the same position.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.TypedValue;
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

public class KonusmalarArrayAdapter extends BaseAdapter {

    private String key;
    private File file;
    private MediaPlayer mediaPlayer=null;
    private Boolean playing=false;
    private Context context;
    /**
     * The caller's list is kept by reference, not copied; getCount and getView read it on each
     * call, so changes made by the owner appear after notifyDataSetChanged.
     */
    public ArrayList<KonusmalarData> data;
    private Boolean okiptalVeyaDegil;
    private TextView chatfortime;

    private ImageView ok1;
    private ImageView ok2;

    private LinearLayout wrapper;
    private LinearLayout wrappertwoo;
    private TextView kabul;
    private TextView reddet;
    String saat;
    private ImageView forchat;
    public TextView countryName;
    private ImageView tuy;

    /**
     * The context is used to inflate rows, to load images and to read the theme and string
     * resources; it must be able to reach the app theme that defines chatsMessage.
     */
    KonusmalarArrayAdapter(Context context, ArrayList<KonusmalarData> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives zero rows and getView is then never
        // called.
        return  data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when rows before this one are added or
        // removed.
        return position;
    }



    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        // A null convertView means there is no row to recycle, so a new one is inflated without
        // attaching it to parent; the list view attaches it.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.konusmalar_item_cevrimici, parent, false);
        }

        // This local shadows the countryName field. The unread badge is hidden first so a recycled
        // row never keeps another entry's count. It is shown only when the text is not exactly
        // "0": "3" shows 3, while "" or "00" would also be shown. A null count throws at equals.
        TextView countryName=convertView.findViewById(R.id.textView67);
        countryName.setVisibility(View.INVISIBLE);
        final KonusmalarData getdata = data.get(position);

        if(!getdata.getMesajsayi().equals("0")){
            countryName.setVisibility(View.VISIBLE);
            countryName.setText(getdata.getMesajsayi());
        }
        // Codes are compared as exact strings. A code not listed leaves the image cleared, so a
        // recycled row shows no icon. A null tuy throws.
        tuy=convertView.findViewById(R.id.imageView18);
        tuy.setImageDrawable(null);

        // Badge icon chosen by the user's tuy code
        if(getdata.getTuy().equals("0")){
            tuy.setImageResource(R.drawable.sairadayi);
        }
        else if(getdata.getTuy().equals("1")){
            tuy.setImageResource(R.drawable.sairlogo);
        }
        else if(getdata.getTuy().equals("2")){
            tuy.setImageResource(R.drawable.bronzsair);
        }
        else if(getdata.getTuy().equals("3")){
            tuy.setImageResource(R.drawable.gumussair);
        }
        else if(getdata.getTuy().equals("4")){
            tuy.setImageResource(R.drawable.altinsair);
        }
        else if(getdata.getTuy().equals("18776432")){
            tuy.setImageResource(R.drawable.kristaltuymini);
        }
        else if(getdata.getTuy().equals("345236")){
            tuy.setImageResource(R.drawable.altinelmasmini);
        }
        else if(getdata.getTuy().equals("6463345")){
            tuy.setImageResource(R.drawable.poemiamini);
        }
        else if(getdata.getTuy().equals("3453215")){
            tuy.setImageResource(R.drawable.granitmini);
        }
        else if(getdata.getTuy().equals("3345221")){
            tuy.setImageResource(R.drawable.yaglimini);
        }
        else if(getdata.getTuy().equals("5563321")){
            tuy.setImageResource(R.drawable.koyucicekmini);
        }
        else if(getdata.getTuy().equals("2233441")){
            tuy.setImageResource(R.drawable.tasmini);
        }
        else if(getdata.getTuy().equals("6655441")){
            tuy.setImageResource(R.drawable.ahsapmini);
        }
        else if(getdata.getTuy().equals("1412234")){
            tuy.setImageResource(R.drawable.morciceklermini);
        }
        else if(getdata.getTuy().equals("1554433")){
            tuy.setImageResource(R.drawable.gecemavisimini);
        }


        // The listener is replaced on every bind, so the position it holds is always the current
        // row's. performItemClick passes the photo view, not the row, to the list's
        // OnItemClickListener with id 0. parent must be a ListView or the cast throws on click.
        ImageView profilPhoto=convertView.findViewById(R.id.imageView12);
        profilPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        final TextView cevrimici=convertView.findViewById(R.id.textView69);
        final TextView cevrimicid=convertView.findViewById(R.id.textView70);

        // Exactly "0" shows textView70 and hides textView69; any other value, including "", does
        // the opposite. A null value throws.
        if(getdata.getCevrimicidisi().equals("0")){
            cevrimici.setVisibility(View.INVISIBLE);
            cevrimicid.setVisibility(View.VISIBLE);
        }
        else{
            cevrimici.setVisibility(View.VISIBLE);
            cevrimicid.setVisibility(View.INVISIBLE);
        }


        // The thumbnail path uses kisiid twice, as the folder and as the file-name prefix. Picasso
        // shows the placeholder while loading and scales the image to 144 by 144 pixels. Both
        // callbacks are empty, so nothing here reacts to a failed load.
        String urlFotograf = "https://www.poemserver.example/telriza/telrizaProfilPhotos/"+getdata.kisiid+"/"+getdata.kisiid+"thum.jpg";
        Picasso.with(context)
                .load(urlFotograf)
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





        PrismojiTextView sesci=convertView.findViewById(R.id.textView12);
        PrismojiTextView konusci=convertView.findViewById(R.id.textView56);



        TextView sonmesajsaat=convertView.findViewById(R.id.textView57);

        sonmesajsaat.setText(getdata.getSaat());


        ImageView pren=convertView.findViewById(R.id.imageView100);

        if(getdata.getPremium().equals("0")){
            pren.setVisibility(View.INVISIBLE);
        }
        else{
            pren.setVisibility(View.VISIBLE);
        }


        // resolveAttribute with resolveRefs true follows references. typedValue.data then holds
        // the theme's color for ordinary previews, which the branches below apply.
        TypedValue typedValue=new TypedValue();
        context.getTheme().resolveAttribute(R.attr.chatsMessage,typedValue,true);
        int color=typedValue.data;



        // Length is checked first. A message of 60 characters shows its first 50 plus "...", which
        // is 53 characters, in the theme color. A message equal to the photo or voice label gets
        // the fixed blue only when it is under 50 characters.
        if(getdata.getMesaj().length()>=50){
            konusci.setText(getdata.getMesaj().substring(0, 50)+"...");
            konusci.setTextColor(color);
        }
        else if(getdata.getMesaj().equals(context.getText(R.string.fotobaslik).toString())){
            konusci.setText(getdata.getMesaj());
            konusci.setTextColor(Color.parseColor("#539dc7"));
        }

        else if(getdata.getMesaj().equals(context.getText(R.string.seslimesaj).toString())){
            konusci.setText(getdata.getMesaj());
            konusci.setTextColor(Color.parseColor("#539dc7"));
        }
        else{
            konusci.setText(getdata.getMesaj());
            konusci.setTextColor(color);
        }


        // Some accounts get an emoji badge after their name
        if(getdata.getIsim().equals("telriza")){
            sesci.setText(getdata.getIsim()+"\uD83C\uDF1F");
        }
        else if(getdata.getIsim().equals("uye_alfa")){
            sesci.setText(getdata.getIsim()+"⭐");
        }
        else if(getdata.getIsim().equals("uye_beta")){
            sesci.setText(getdata.getIsim()+"⭐");
        }
        else if(getdata.getIsim().equals("uye_gama")){
            sesci.setText(getdata.getIsim()+"\uD83D\uDCAB");
        }
        else if(getdata.getIsim().equals("uye_delta")){
            sesci.setText(getdata.getIsim()+"\uD83D\uDCAB");

        }
        else if(getdata.getIsim().equals("uye_epsilon")){
            sesci.setText(getdata.getIsim()+"\uD83D\uDCAB");
        }
        else{
            sesci.setText(getdata.getIsim());
        }

        return convertView;
    }

    /**
     * The whole array is decoded. BitmapFactory returns null when the bytes are not a decodable
     * image, and a null array throws on length.
     */
    public  Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }
}
