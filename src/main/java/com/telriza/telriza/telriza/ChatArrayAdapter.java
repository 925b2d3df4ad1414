/*
 * Binds OneCommentForChat items to rows inflated from yorum_listview_item_yeni. Each row shows the
 * name, the comment text and the saat text, plus a 144×144 profile thumbnail that Picasso loads
 * from a path built from getKisiid. Taps on textView87 and on the thumbnail are passed to the
 * parent ListView's performItemClick with the row's position, so the list's item-click listener
 * handles them. The parent must therefore be a ListView. A comment whose first word starts with @
 * and which contains a space gets two colour spans.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import java.util.StringTokenizer;

public class ChatArrayAdapter extends BaseAdapter {
        private Boolean okiptalVeyaDegil;
        /**
         * Caller's list, held by reference; changes to it show once the list view refreshes.
         */
        public ArrayList<OneCommentForChat> data;
        private Context context;
        private LinearLayout wrappertwoo;
        private LinearLayout wrapper;
        private OneCommentForChat coment,coment2;
        private ImageView ok1,ok2,forchat;
        private TextView chatfortime;
        public TextView countryName;
        private Boolean playing=false;
        private File file;
        private MediaPlayer mediaPlayer=null;
        private String key;
        String saat;


        /**
         * Stores the context and the list as given; nothing is copied.
         */
        ChatArrayAdapter(Context context, ArrayList<OneCommentForChat> data) {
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
                // Position is the id, so ids are not stable when items move.
                return position;
        }

        public View getView(final int position, View convertView, final ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                        LayoutInflater inflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Passing the parent with attachToRoot false applies the row's root layout
                        // parameters without adding the row to the list twice.
                        view = inflater.inflate(
                                R.layout.yorum_listview_item_yeni,parent, false);
                }
                // This local coment hides the field of the same name for the rest of getView.
                final OneCommentForChat coment = data.get(position);
                final TextView alincakmetin= view.findViewById(R.id.textView87);
                // The listener is set again on every bind, so a recycled row reports its current
                // position rather than the one it was first built for.
                alincakmetin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                ((ListView) parent).performItemClick(view, position, 0);
                        }
                });
                ImageView foto = view.findViewById(R.id.imageView12);
                foto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                ((ListView) parent).performItemClick(view, position, 0);
                        }
                });
                // The person id fills both the folder and the file name. No error image is set, so
                // on a failed load the only feedback is whatever the empty callback does, which is
                // nothing.
                Picasso.with(context).load("https://www.heybroapp.com/telriza/telrizaProfilPhotos/"+coment.getKisiid()+"/"+coment.getKisiid()+"thum.jpg")
                        .placeholder(R.drawable.esesyeniiki).resize(144,144).into(foto, new Callback() {
                        @Override
                        public void onSuccess() {


                        }

                        @Override
                        public void onError() {

                        }
                });
                PrismojiTextView isim = view.findViewById(R.id.textView12);
                isim.setText(coment.getIsim());


                PrismojiTextView textt = view.findViewById(R.id.textView9);
                // A comment with no non-space character gives an empty first token.
                // notitag is the first character of the first word.
                StringTokenizer tokenizer = new StringTokenizer(coment.getComment()," ");
                // Example: "@abc hello" tokenizes to "@abc" first, so notitag is "@".
                String notiisim = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
                String notitag = notiisim.length() > 0 ? notiisim.substring(0, 1) : "";
                // a leading @mention is shown in blue, the rest in the theme's comment color
                if (notitag.equals("@")){
                        // "@abc" alone has no space and is shown plain. "@abc hi" (length 7) gets
                        // blue on indexes 0–3 and the theme colour on 4–6.
                        if (coment.getComment().contains(" ")){
                                TypedValue typedValue = new TypedValue();
                                Resources.Theme theme = context.getTheme();
                                // Passing true resolves references, so typedValue.data holds the
                                // final colour int for notiComment.
                                theme.resolveAttribute(R.attr.notiComment, typedValue, true);
                                int color = typedValue.data;
                                SpannableStringBuilder bu = new SpannableStringBuilder();
                                SpannableString str3 = new SpannableString(coment.getComment());
                                str3.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0, notiisim.length(), 0);
                                str3.setSpan(new ForegroundColorSpan(color), notiisim.length(), str3.length(), 0);
                                bu.append(str3);
                                textt.setText(coment.getComment());
                                // The spannable text replaces the plain text set on the line
                                // above, so the two colour spans are what the row shows.
                                textt.setText(bu, TextView.BufferType.SPANNABLE);
                        }else{
                                textt.setText(coment.getComment());
                        }
                }else{
                textt.setText(coment.getComment());
                }

                TextView saat = view.findViewById(R.id.textView10);
                // This local saat hides the String field of the same name.
                saat.setText(coment.getSaat());

                return view;
        }

        /**
         * Decodes the whole array; BitmapFactory returns null if the bytes are not a decodable
         * image, and a null array throws.
         */
        public Bitmap decodeToBitmap(byte[] decodedByte) {
                return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);

        }
}
