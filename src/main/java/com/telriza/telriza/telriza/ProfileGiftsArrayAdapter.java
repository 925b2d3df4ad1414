/*
 * Binds each NotiDataYeni item to a row built from profile_gifts_listitem. The item's hangisiir id
 * picks a small gift image, and its baslik is shown in italics. Rows the list hands back as
 * convertView are reused, and a new row is inflated only when none is given. Taps on textView83
 * are forwarded to the enclosing ListView as an item click for the same position, so the list's
 * own item-click listener handles them. Item ids are the positions themselves.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.apradanas.prismoji.PrismojiTextView;

import java.io.File;
import java.util.ArrayList;

public class ProfileGiftsArrayAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount and getItem read it on every call.
     */
    public ArrayList<NotiDataYeni> data;
    /**
     * Set to the item being bound at the start of each getView call, and only meaningful during
     * that call.
     */
    NotiDataYeni temp_data;
    String saat;
    public TextView countryName;

    private Context context;

    private ImageView forchat;
    private TextView chatfortime;
    private TextView kabul;
    private TextView reddet;

    private View row;
    private Boolean okiptalVeyaDegil;

    private File file;

    private LinearLayout wrapper;
    private LinearLayout wrappertwoo;

    private String key;

    private ImageView ok1;
    private ImageView ok2;

    private Boolean playing=false;

    private MediaPlayer mediaPlayer = null;

    ProfileGiftsArrayAdapter(Context context, ArrayList<NotiDataYeni> data ) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates only when convertView is null. The click listener is set again on every bind, so a
     * reused row always forwards the current position and not the one it was first built for.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {
        row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.profile_gifts_listitem, parent, false);
        }

        temp_data = data.get(position);

        ImageView imageView75 = row.findViewById(R.id.imageView75);
        // Compares hangisiir against fixed ids, and an id that matches none leaves imageView75 as
        // it is. hangisiir must not be null, or equals throws.
        if(temp_data.hangisiir.equals("9842993")){
            imageView75.setImageResource(R.drawable.gulkucuk);
        }else if(temp_data.hangisiir.equals("7639224")){
            imageView75.setImageResource(R.drawable.papatyakucuk);

        }else if(temp_data.hangisiir.equals("9922765")){
            imageView75.setImageResource(R.drawable.yoncakucuk);

        }else if(temp_data.hangisiir.equals("6622983")){
            imageView75.setImageResource(R.drawable.cercevekucuk);

        }else if(temp_data.hangisiir.equals("7676452")){
            imageView75.setImageResource(R.drawable.kalpkucuk);

        }else if(temp_data.hangisiir.equals("4346323")){
            imageView75.setImageResource(R.drawable.kupakucuk);

        }else if(temp_data.hangisiir.equals("3437754")){
            imageView75.setImageResource(R.drawable.turkbayragikucuk);

        }else if(temp_data.hangisiir.equals("8371662")){
            imageView75.setImageResource(R.drawable.caykucuk);

        }else if(temp_data.hangisiir.equals("7199264")){
            imageView75.setImageResource(R.drawable.kahvekucuk);

        }else if(temp_data.hangisiir.equals("6619288")){
            imageView75.setImageResource(R.drawable.nazarkucuk);

        }else if(temp_data.hangisiir.equals("2214452")){
            imageView75.setImageResource(R.drawable.yuzukkucuk);

        }else if(temp_data.hangisiir.equals("5546621")){
            imageView75.setImageResource(R.drawable.elmaskucuk);

        }else if(temp_data.hangisiir.equals("366125")){
            imageView75.setImageResource(R.drawable.cayvapurkucuk);

        }else if(temp_data.hangisiir.equals("2114553")){
            imageView75.setImageResource(R.drawable.noelkucuk);

        }




        kabul = row.findViewById(R.id.textView83);
        // The cast requires the parent to be a ListView. performItemClick passes the tapped view
        // along, so the item-click listener can tell this text from a tap elsewhere on the row.
        kabul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);;
            }
        });

        PrismojiTextView baslik;
        baslik = row.findViewById(R.id.textView12);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String bold = temp_data.baslik + " ";
        SpannableString str1 = new SpannableString(bold);
        // Italic covers only the baslik characters, not the added space: baslik "abc" gives "abc "
        // with italic over 0 to 3. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // unstyled.
        str1.setSpan(new StyleSpan(Typeface.ITALIC), 0, temp_data.baslik.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(str1);

        baslik.setText(builder, TextView.BufferType.SPANNABLE);




        return row;
    }

    /**
     * Decodes the whole array as one encoded image. BitmapFactory returns null when the bytes are
     * not a decodable image, and a null array throws on .length.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }


}
