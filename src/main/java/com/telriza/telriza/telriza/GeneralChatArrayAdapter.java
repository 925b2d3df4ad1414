/*
 * Renders a general chat feed in which each message's getFotomu code picks one of three row
 * layouts: photo, voice or text. For every type it loads the sender's profile thumbnail, adds a
 * symbol after certain exact sender names, and shows the time. Clicks on the avatar, name area and
 * other controls are forwarded to the enclosing ListView with the row position. Voice rows also
 * show play, stop and a progress bar according to the message's getDinliyormu state, with a
 * one-second debounce on both buttons. Text rows colour a leading @mention separately from the
 * rest of the comment.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apradanas.prismoji.PrismojiTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class GeneralChatArrayAdapter extends BaseAdapter {
    /**
     * Held by reference. The play handler reads data.get(position) at click time, so it sees the
     * entry's current listening state rather than the state it had when bound.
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
    /**
     * Static, so one timestamp is shared by every instance of this adapter and by both the play
     * and stop buttons.
     */
    public static long lastClickTime;



    GeneralChatArrayAdapter(Context context, ArrayList<OneCommentForGeneralChat> arr) {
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

        // A fresh row is inflated for every known type instead of reusing convertView. The list
        // may hand back a row built for another message type, and rebuilding each time keeps the
        // layout matched to the message.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // "1" = photo message, "3" = voice message, "0" = text message
        if (temp_data.getFotomu().equals("1")) {
            convertView = inflater.inflate(R.layout.general_chat_list_item_f, parent, false);
        } else if(temp_data.getFotomu().equals("3")) {
            convertView = inflater.inflate(R.layout.general_chat_sesli, parent, false);
        } else if(temp_data.getFotomu().equals("0")) {
            convertView = inflater.inflate(R.layout.general_chat_list_item, parent, false);
        } else {
            // Any other type code keeps the view the list passed in. All binding below sits in
            // type-specific branches, so such a row is returned unbound.
            convertView = convertView;
        }

        if (temp_data.getFotomu().equals("1")) {

            // Photo-message row: the avatar, name area and chat photo each forward clicks to the
            // list with this position.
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

            // The sender id is both folder and file stem: id 7 loads
            // .../telrizaProfilPhotos/7/7thum.jpg, decoded at 144x144 pixels. The placeholder is
            // shown until the load finishes.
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

            ImageView forchat = convertView.findViewById(R.id.fotochat);
            forchat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });

            PrismojiTextView isim = convertView.findViewById(R.id.textView12);

            // Exact, case-sensitive name matches get a symbol appended: "telriza" one symbol,
            // "uye_bir" and "uye_iki" a second, "uye_uc" to "uye_bes" a third. Any other name is
            // shown unchanged.
            if (temp_data.getIsim().equals("telriza")) {
                isim.setText(temp_data.getIsim() + "\ud83c\udf1f");
            } else if (temp_data.getIsim().equals("uye_bir")) {
                isim.setText(temp_data.getIsim() + "\u2b50");
            } else if (temp_data.getIsim().equals("uye_iki")) {
                isim.setText(temp_data.getIsim() + "\u2b50");
            } else if (temp_data.getIsim().equals("uye_uc")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else if (temp_data.getIsim().equals("uye_dort")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else if (temp_data.getIsim().equals("uye_bes")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else {
                isim.setText(temp_data.getIsim());
            }

            TextView saatime = convertView.findViewById(R.id.textView10);
            saatime.setText(temp_data.getSaat());



        } else if(temp_data.getFotomu().equals("3")){
            // Voice-message row: the same avatar, name and time binding as the photo row, plus
            // playback controls.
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

            if (temp_data.getIsim().equals("telriza")) {
                isim.setText(temp_data.getIsim() + "\ud83c\udf1f");
            } else if (temp_data.getIsim().equals("uye_bir")) {
                isim.setText(temp_data.getIsim() + "\u2b50");
            } else if (temp_data.getIsim().equals("uye_iki")) {
                isim.setText(temp_data.getIsim() + "\u2b50");
            } else if (temp_data.getIsim().equals("uye_uc")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else if (temp_data.getIsim().equals("uye_dort")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else if (temp_data.getIsim().equals("uye_bes")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else {
                isim.setText(temp_data.getIsim());
            }

            TextView saatime = convertView.findViewById(R.id.textView10);
            saatime.setText(temp_data.getSaat());

            // The progress bar, play image and stop image share one spot in the layout; the state
            // check at the end of this branch decides which one is visible.
            final ProgressBar pb = convertView.findViewById(R.id.progressBarDinle);

            final ImageView miv = convertView.findViewById(R.id.mImageViewPlay);
            final ImageView miv2 = convertView.findViewById(R.id.mImageViewStop);

            // Clicks less than 1000 ms after the last one are dropped but still refresh the
            // timestamp, so rapid tapping stays blocked until a full one-second gap. With the last
            // click at 0, taps at 500 and 1200 are both ignored, since 1200 - 500 = 700, while a
            // tap at 2300 goes through.
            miv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignore clicks that come within one second of the previous one
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                        lastClickTime = SystemClock.elapsedRealtime();
                    } else {
                        // The "izinvarmi" preference defaults to "0". Only when it is "1" is the
                        // play image hidden after forwarding. Otherwise the click is forwarded and
                        // the image stays visible.
                        SharedPreferences izinvarmim = context.getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                        String izinvarmi = izinvarmim.getString("izinvarmi", "0");
                        if (izinvarmi.equals("1")) {
                            // When the static GenelSohbet.ikikeredinleme flag is "1", a message
                            // already in the "yuklendi" state ignores the click entirely, so it
                            // neither reaches the list nor hides the button.
                            if (GenelSohbet.ikikeredinleme.equals("1")){
                                if (!data.get(position).getDinliyormu().equals("yuklendi")){
                                    ((ListView) parent).performItemClick(v, position, 0);
                                    // Hiding play at once gives immediate feedback; the next bind
                                    // sets visibility again from the message state.
                                    v.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                ((ListView) parent).performItemClick(v, position, 0);
                                v.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            ((ListView) parent).performItemClick(v, position, 0);
                        }
                        // Accepted clicks also record their time, so the following stop or play
                        // tap is debounced against this one.
                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                }
            });

            // Uses the same shared timestamp as play, so a stop tap within a second of any play or
            // stop tap is ignored.
            miv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                        lastClickTime = SystemClock.elapsedRealtime();
                    } else {
                        ((ListView) parent).performItemClick(v, position, 0);
                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                }
            });
            // "yukleniyor" shows only the progress bar and "yuklendi" shows only stop.
            // "kendiligindendurdu", "durduruldu" and any other value show only play. All three
            // views are set in each case because the row is freshly inflated with its XML
            // defaults.
            if (temp_data.getDinliyormu().equals("yukleniyor")){
                miv.setVisibility(View.INVISIBLE);
                miv2.setVisibility(View.INVISIBLE);
                pb.setVisibility(View.VISIBLE);
            } else if (temp_data.getDinliyormu().equals("yuklendi")){
                pb.setVisibility(View.INVISIBLE);
                miv.setVisibility(View.INVISIBLE);
                miv2.setVisibility(View.VISIBLE);
            } else if (temp_data.getDinliyormu().equals("kendiligindendurdu")){
                pb.setVisibility(View.INVISIBLE);
                miv.setVisibility(View.VISIBLE);
                miv2.setVisibility(View.INVISIBLE);
            } else if (temp_data.getDinliyormu().equals("durduruldu")){
                pb.setVisibility(View.INVISIBLE);
                miv.setVisibility(View.VISIBLE);
                miv2.setVisibility(View.INVISIBLE);
            } else {
                pb.setVisibility(View.INVISIBLE);
                miv.setVisibility(View.VISIBLE);
                miv2.setVisibility(View.INVISIBLE);
            }


        } else if(temp_data.getFotomu().equals("0")){
            // Text-message row: avatar, name and time as above, plus the comment text with
            // optional mention colouring.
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

            if (temp_data.getIsim().equals("telriza")) {
                isim.setText(temp_data.getIsim() + "\ud83c\udf1f");
            } else if (temp_data.getIsim().equals("uye_bir")) {
                isim.setText(temp_data.getIsim() + "\u2b50");
            } else if (temp_data.getIsim().equals("uye_iki")) {
                isim.setText(temp_data.getIsim() + "\u2b50");
            } else if (temp_data.getIsim().equals("uye_uc")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else if (temp_data.getIsim().equals("uye_dort")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else if (temp_data.getIsim().equals("uye_bes")) {
                isim.setText(temp_data.getIsim() + "\ud83d\udcab");
            } else {
                isim.setText(temp_data.getIsim());
            }

            PrismojiTextView yorumtext = convertView.findViewById(R.id.textView9);


            // Only the first space-separated word matters. A comment that is empty or starts with
            // a space gives an empty first word: " hi".split(" ") yields ["", "hi"]. substring(0,
            // 1) then throws and ilkKelimeBos stays "1".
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
                // Colouring needs both a leading "@" and a space after it. "@ali selam" has orta =
                // "@ali" with length 4, so characters 0–4 are blue and 4 to the end use the theme
                // colour. A lone "@ali" is shown plain.
                if(yorum.equals("@")){
                    if (yorummm.contains(" ")){
                        // A leading @mention is shown in blue, the rest in the theme's comment color
                        TypedValue typedValue = new TypedValue();
                        // Reads the colour from the current theme's notiComment attribute,
                        // resolving references, so the rest of the comment follows light or dark
                        // styling.
                        context.getTheme().resolveAttribute(R.attr.notiComment, typedValue, true);
                        int nitiComment = typedValue.data;

                        SpannableStringBuilder SpannableStringBuilder = new SpannableStringBuilder();
                        SpannableString redSpannable2= new SpannableString(temp_data.getComment());
                        redSpannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0, orta.length(), 0);
                        redSpannable2.setSpan(new ForegroundColorSpan(nitiComment), orta.length(), redSpannable2.length(), 0);
                        SpannableStringBuilder.append(redSpannable2);

                        // The plain text set here is replaced at once by the spanned version on
                        // the next line.
                        yorumtext.setText(temp_data.getComment());
                        yorumtext.setText(SpannableStringBuilder, TextView.BufferType.SPANNABLE);
                    } else {
                        yorumtext.setText(temp_data.getComment());
                    }

                } else {
                    yorumtext.setText(temp_data.getComment());
                }
            }

            // Every type branch ends by filling the same time view, textView10.
            TextView saatime = convertView.findViewById(R.id.textView10);
            saatime.setText(temp_data.getSaat());
        }
        // For the three known types this is a newly inflated row; for any other code it is the
        // view the list supplied.
        return convertView;
    }
}
