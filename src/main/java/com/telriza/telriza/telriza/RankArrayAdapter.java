/*
 * Builds the rows of a ranked list. Each row shows a profile photo that Picasso loads from the
 * entry's kisiid, an optional badge chosen by hediyeid when aktifmi is "1", and the rank, isim,
 * siirSayi and gorulme strings as text. Entries arrive through add, and the list view then reads
 * them back through getCount and getItem. getView fetches one entry into the shared coment field
 * and binds it into an inflated or recycled rank_list_item view. Because coment is overwritten on
 * every getView call, it only describes the row currently being bound.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for ranked rows. getCount and getItem read only its own satirlar list, so an item
 * appears only if it went in through add.
 */
public class RankArrayAdapter extends ArrayAdapter<OneCommentForTopOn> implements SharedPreferences.OnSharedPreferenceChangeListener {

    private LinearLayout wrapper;
    private OneCommentForTopOn coment;
    String saat;
    private List< OneCommentForTopOn> satirlar = new ArrayList < OneCommentForTopOn> ();
    private Boolean playing = false;
    /**
     * Field initializers run after super(context, resource) has returned, so getContext() already
     * yields the constructor's context at this point.
     */
    private ImageButton imageButton2 = new ImageButton(getContext());
    private MediaPlayer mediaPlayer = null;
    private Context context;
    public TextView countryName;
    private LinearLayout wrappertwoo;
    private OneCommentForTopOn coment2;

    private File file;
    private ImageView ok1;
    private ImageView ok2;
    private TextView chatfortime;
    private Boolean okiptalVeyaDegil;
    private String key;
    private ImageView forchat;


    /**
     * Appends to both satirlar and the superclass list so their lengths match. Other ArrayAdapter
     * mutators such as insert, remove or clear change only the superclass list.
     */
    @Override
    public void add(OneCommentForTopOn object) {
        satirlar.add(object);
        super.add(object);
    }

    /**
     * Counts satirlar alone, so getItem throws for any index at or past this size.
     */
    public int getCount() {
        return this.satirlar.size();
    }

    /**
     * The index must lie in 0 to getCount()-1, and the superclass list is never consulted, so an
     * entry placed only by insert is never returned here.
     */
    public OneCommentForTopOn getItem(int index) {
        return this.satirlar.get(index);
    }
    /**
     * Empty body: a preference change neither alters the entries nor redraws any row.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {


    }

    /**
     * resource is handed to ArrayAdapter, but getView inflates rank_list_item itself, so the row
     * layout never comes from resource.
     */
    public RankArrayAdapter(Context context, int resource, String key, String saat) {
        super(context, resource);
        this.context = context;
        this.key = key;
        this.saat = saat;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every binding step below reads this shared field, so it has to be assigned before
        // anything else in the method.
        coment = getItem(position);
        // A recycled convertView comes back still holding the previous row's text, images and
        // visibility, which is why every view below is set again on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.rank_list_item, parent, false);
        }

        // Calling into on this ImageView replaces any pending Picasso request for it, so a
        // recycled row does not later receive the photo of the row it showed before.
        ImageView imageView = convertView.findViewById(R.id.imageView12);
        // kisiid is both folder and file stem: kisiid "42" loads
        // …/telrizaProfilPhotos/42/42thum.jpg. The image is scaled to 144 by 144 pixels, with the
        // placeholder shown until it arrives.
        Picasso.with(getContext())
                .load("https://photos.example/telriza/telrizaProfilPhotos/"+coment.kisiid+"/"+coment.kisiid+"thum" + ".jpg")
                .placeholder(R.drawable.esesyeniiki)
                .resize(144, 144).into(imageView, new Callback() {
            // Both callbacks are empty, so a finished or failed load causes nothing beyond what
            // Picasso itself does to the ImageView.
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError() {

            }
        });



        // posterim1 holds every badge but one; posterim2 is used only when hediyeid is "6622983".
        ImageView posterim1 = convertView.findViewById(R.id.imageView73);
        ImageView posterim2 = convertView.findViewById(R.id.imageView74);



        // aktifmi and hediyeid must be non-null because equals is called on them. Only the exact
        // string "1" shows a badge, so "true" or " 1" hides both slots.
        if (coment.aktifmi.equals("1")){
            if (coment.hediyeid.equals("9842993")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.gulkucuk);
            }else if (coment.hediyeid.equals("7639224")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.papatyakucuk);
            }else if (coment.hediyeid.equals("9922765")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.yoncakucuk);
            }else if (coment.hediyeid.equals("6622983")){
                // This is the one branch that uses the second slot, and it hides posterim1, so in
                // every branch at most one slot is visible.
                posterim2.setVisibility(View.VISIBLE);
                posterim1.setVisibility(View.INVISIBLE);
                posterim2.setImageResource(R.drawable.cercevekucuk);
            }else if (coment.hediyeid.equals("7676452")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.kalpkucuk);
            }else if (coment.hediyeid.equals("4346323")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.kupakucuk);
            }else if (coment.hediyeid.equals("3437754")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.turkbayragikucuk);
            }else if (coment.hediyeid.equals("8371662")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.caykucuk);
            }else if (coment.hediyeid.equals("7199264")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.kahvekucuk);
            }else if (coment.hediyeid.equals("6619288")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.nazarkucuk);
            }else if (coment.hediyeid.equals("2214452")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.yuzukkucuk);
            }else if (coment.hediyeid.equals("5546621")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.elmaskucuk);
            }else if (coment.hediyeid.equals("366125")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.cayvapurkucuk);
            }else if (coment.hediyeid.equals("2114553")){
                posterim1.setVisibility(View.VISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
                posterim1.setImageResource(R.drawable.noelkucuk);
            }else {
                // An active entry whose hediyeid matches none of the branches shows no badge, the
                // same as an inactive entry.
                posterim1.setVisibility(View.INVISIBLE);
                posterim2.setVisibility(View.INVISIBLE);
            }
        }else {
            // Hiding both slots here keeps a recycled row from still showing the badge of the row
            // it last displayed.
            posterim1.setVisibility(View.INVISIBLE);
            posterim2.setVisibility(View.INVISIBLE);
        }

        TextView siirSayi = convertView.findViewById(R.id.textView43);
        siirSayi.setText(coment.rank);



        TypedValue typedValue72 = new TypedValue();
        // The attribute is resolved on every bind with references followed, and its data is used
        // as a color, so discoverTelrizaTexts has to resolve to a color value.
        context.getTheme().resolveAttribute(R.attr.discoverTelrizaTexts, typedValue72, true);
        int constColor72 = typedValue72.data;
        TextView isim = convertView.findViewById(R.id.textView12);
        isim.setTextColor(constColor72);
        isim.setText(coment.isim);




        TextView siirSayi2 = convertView.findViewById(R.id.textView35);
        siirSayi2.setText(coment.siirSayi);


        TextView ozelnotyazinin = convertView.findViewById(R.id.textView37);
        // gorulme is shown exactly as stored, with no formatting applied.
        ozelnotyazinin.setText(coment.gorulme);





        // The returned view is what the list later passes back as convertView for other positions.
        return convertView;
    }


    // Converts the contents of a byte array to an Bitmap object which can
    // be displayed
    public Bitmap decodeToBitmap(byte[] decodedByte) {

        // decodeByteArray returns null when the bytes are not a decodable image, and a null array
        // throws when its length is read.
        return BitmapFactory.decodeByteArray(decodedByte, 0,
                decodedByte.length);
    }




    // Display the toast with the specified message
    private void displayToast (String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        // Zero x and y offsets place the toast at the exact centre.
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }







}
