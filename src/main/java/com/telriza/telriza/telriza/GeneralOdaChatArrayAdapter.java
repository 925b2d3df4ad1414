/*
 * Shows room chat messages, rendering every entry with the plain text row layout whatever its
 * message type. Each row gets the sender's profile thumbnail, the sender name without symbol
 * suffixes, the comment with a leading @mention coloured separately, and the time. Avatar and
 * name-area clicks are forwarded to the enclosing ListView with the row position, so the list's
 * item-click listener handles them.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

public class GeneralOdaChatArrayAdapter extends BaseAdapter {
    /**
     * The caller's list itself; rows reflect its contents at the moment the ListView asks.
     */
    public ArrayList<OneCommentForGeneralChat> data;
    OneCommentForGeneralChat temp_data;
    private Context context;
    private OneCommentForChat coment, coment2;
    private LinearLayout wrapper, wrappertwoo;
    private ImageView ok1, ok2, forchat;
    public TextView countryName;
    private TextView chatfortime;
    private Boolean okiptalVeyaDegil;
    String saat;
    private File file;
    private Boolean playing = false;
    private String key;
    private MediaPlayer mediaPlayer = null;
    public static long lastClickTime;



    GeneralOdaChatArrayAdapter(Context context, ArrayList<OneCommentForGeneralChat> arr) {
        this.context = context;
        this.data = arr;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Get the data item for this position
        temp_data = data.get(position);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is ignored, so recycled rows never
        // carry stale content.
        convertView = inflater.inflate(R.layout.general_chat_list_item, parent, false);

        // The avatar and textView87 both forward to the list's item-click listener, passing the
        // clicked view and this position.
        ImageView foto = convertView.findViewById(R.id.imageView12);
        foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        TextView contteTextView = convertView.findViewById(R.id.textView87);
        contteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // Sender id 7 loads .../telrizaProfilPhotos/7/7thum.jpg at 144x144, with the placeholder
        // shown until it arrives. Both callbacks are empty.
        Picasso.with(context)
                .load("https://www.images.example/telriza/telrizaProfilPhotos/"+ temp_data.getKisiid()+"/"+ temp_data.getKisiid()+"thum.jpg")
                .placeholder(R.drawable.esesyeniiki)
                .resize(144,144)
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError() {
                    }

                });

        PrismojiTextView isim = convertView.findViewById(R.id.textView12);

        // Unlike the general chat adapter, the name is shown exactly as stored, with no symbol
        // appended.
        isim.setText(temp_data.getIsim());

        PrismojiTextView yorumtext = convertView.findViewById(R.id.textView9);

        // An empty comment or one starting with a space leaves the first word empty, so substring
        // throws and the comment is shown plain.
        String[] strArray = temp_data.getComment().split(" ");
        String orta = strArray[0];
        String yorummm = temp_data.getComment();
        String yorum = "";
        String ilkKelimeBos = "1";

        try {
            yorum = orta.substring(0, 1);
            ilkKelimeBos = "0";
        } catch (StringIndexOutOfBoundsException e) {
            // empty first word: show the comment as plain text
        }

        if (ilkKelimeBos.equals("1")){
            yorumtext.setText(temp_data.getComment());
        } else {
            // Colouring applies only to comments that start with "@" and contain a space. For
            // "@ayse naber", the first 5 characters ("@ayse") are blue and the rest take the
            // theme's notiComment colour.
            if(yorum.equals("@")){
                if (yorummm.contains(" ")){
                    // A leading @mention is shown in blue, the rest in the theme's comment color
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.notiComment, typedValue, true);
                    int nitiComment = typedValue.data;

                    SpannableStringBuilder SpannableStringBuilder = new SpannableStringBuilder();
                    SpannableString redSpannable2= new SpannableString(temp_data.getComment());
                    redSpannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0, orta.length(), 0);
                    redSpannable2.setSpan(new ForegroundColorSpan(nitiComment), orta.length(), redSpannable2.length(), 0);
                    SpannableStringBuilder.append(redSpannable2);

                    // Immediately overwritten by the spanned text set next.
                    yorumtext.setText(temp_data.getComment());
                    yorumtext.setText(SpannableStringBuilder, TextView.BufferType.SPANNABLE);
                } else {
                    yorumtext.setText(temp_data.getComment());
                }

            } else {
                yorumtext.setText(temp_data.getComment());
            }
        }

        TextView saatime = convertView.findViewById(R.id.textView10);
        saatime.setText(temp_data.getSaat());


        // Always a freshly inflated row, never the recycled convertView.
        return convertView;
    }
}
