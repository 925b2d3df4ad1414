/*
 * Binds a list of SohbetlerData chat-room records to ListView rows, each built from the
 * sohbet_odalari_item layout. getView chooses a row's look from string flags on the record:
 * whether the room is private, whether the user is its admin, and whether the user follows it. It
 * then fills in counts, the like icon, the admin buttons, and the room and last-sender images,
 * which Picasso loads from the app server. Every tappable child passes its tap to the parent
 * ListView through performItemClick with the row's position. One item-click listener on the list
 * can therefore handle every row action and tell them apart by the clicked view.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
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

import androidx.cardview.widget.CardView;

import com.apradanas.prismoji.PrismojiTextView;
import com.flyco.labelview.LabelView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SohbetOdalariArrayAdapter extends BaseAdapter {
    /**
     * The caller's list itself, not a copy. getCount, getItem and getView all read it, so edits to
     * this list show up the next time the list redraws.
     */
    public ArrayList<SohbetlerData> data;
    public ArrayList<SohbetlerData> orig;
    /**
     * Set to the current row's record at the start of each getView call and read throughout that
     * call. It is shared instance state, so it holds only the most recently bound row.
     */
    SohbetlerData temp_data;

    /**
     * Like temp_data, this is overwritten on every getView call. It holds the recycled or newly
     * inflated row being filled.
     */
    private View rowView;
    private ImageView yorum;

    private ProgressBar dinlepg;
    private ImageView begeni;
    private ProgressBar pg;
    private Context context;
    private Typeface custom_font_A;
    public static long lastClickTime = 0;

    public static String ikikeredinleme = "0";

    /**
     * Keeps a reference to the caller's list. The context is later used for inflating, theme
     * lookups, strings, Picasso and toasts.
     */
    SohbetOdalariArrayAdapter(Context context, ArrayList<SohbetlerData> data){
        super();
        this.context=context;
        this.data=data;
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
        // The id is just the row index, so ids are not stable when items are inserted or removed.
        return position;
    }

    /**
     * Reuses convertView when the ListView offers one, so every branch must set each view it
     * depends on. The parent is cast to ListView inside click handlers, so clicks throw
     * ClassCastException if this adapter is attached to any other kind of AdapterView.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.sohbet_odalari_item, null);
        }

        TextView oda_id;

        ImageViewRounded imageView1;
        TextView onlinesayi;
        TextView mesajsayi;
        TextView begenisayi;
        ImageView sonmesajuser;
        TextView sonmesajt;
        PrismojiTextView sonmesaj;
        TextView oda_ismi;
        CardView ccc;
        LabelView lbl;

        ImageView begeni;
        ImageView bekle;
        ImageView draft;

        ImageView ayrilok;
        ImageView grup_talep_etiket;

        TextView grup_talep_durum;
        TextView davet_et;


        oda_id = rowView.findViewById(R.id.textView128);

        imageView1 = (ImageViewRounded) rowView.findViewById(R.id.imageView);
        lbl=rowView.findViewById(R.id.labell);
        onlinesayi = rowView.findViewById(R.id.textView);
        mesajsayi = rowView.findViewById(R.id.textView8);
        begenisayi = rowView.findViewById(R.id.textView12);
        oda_ismi = rowView.findViewById(R.id.person_name_alt);
        ccc = rowView.findViewById(R.id.ccc);
        begeni = rowView.findViewById(R.id.imageView12);
        sonmesajuser = rowView.findViewById(R.id.imageView19);
        sonmesajt = (PrismojiTextView) rowView.findViewById(R.id.textView122);
        sonmesaj = (PrismojiTextView) rowView.findViewById(R.id.textView9);
        grup_talep_durum=rowView.findViewById(R.id.mTextViewGroup);
        davet_et=rowView.findViewById(R.id.mTextViewJoined);
        // Hidden by default here; only the followed-room branch (takip "1") turns the invite view
        // on again.
        davet_et.setVisibility(View.INVISIBLE);
        grup_talep_etiket=rowView.findViewById(R.id.imageView98);

        temp_data=data.get(position);
        // Branches are tested in order. A public room (gizlilik "0") always shows its last
        // message, whatever the admin and follow flags say. Every flag getter must return a
        // non-null string, or equals throws a NullPointerException.
        if(temp_data.getGizlilik().equals("0")){
            grup_talep_etiket.setVisibility(View.INVISIBLE);
            sonmesajuser.setVisibility(View.VISIBLE);
            grup_talep_durum.setVisibility(View.INVISIBLE);
            davet_et.setVisibility(View.INVISIBLE);
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.chatsMessage, typedValue, true);
            // The text color comes from the current theme's chatsMessage attribute, so the
            // last-message color follows whichever theme the context is using.
            int color = typedValue.data;

            sonmesajt.setText(temp_data.getSonmesajusername());

            // long last messages are shortened to 100 characters
            if (temp_data.getSonmesaj().length() >= 100) {
                // Example: a 150-character message shows its first 100 characters plus "...", 103
                // characters in all. A message of exactly 100 characters also gets "..." appended
                // because the test is >=.
                sonmesaj.setText(temp_data.getSonmesaj().substring(0, 100)+"...");

                sonmesaj.setTextColor(color);
            }else{
                sonmesaj.setText(temp_data.getSonmesaj());

                sonmesaj.setTextColor(color);

            }
            // The click is passed to the list with id 0 rather than getItemId. The list's listener
            // gets this avatar view as the clicked view and can branch on its id.
            sonmesajuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                    return;
                }
            });

            // The last sender's thumbnail path is built from their user id twice (folder and file
            // name) and resized to 144x144 px. NO_CACHE skips the disk cache, so each bind fetches
            // the image again from the network. Both callbacks are empty, so a failed load leaves
            // the placeholder in place.
            Picasso.with(context).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+temp_data.getSonmesajuserid()+"/"+temp_data.getSonmesajuserid()+"thum.jpg")
                    .placeholder(R.drawable.emptyforlist).resize(72*2, 72*2)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(sonmesajuser, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

        }else if(temp_data.getIsAdmin().equals("1")){
            // A private room the user administers is shown like a public one. Unlike the public
            // branch, this branch also forces the last message visible.
            grup_talep_etiket.setVisibility(View.INVISIBLE);
            sonmesajuser.setVisibility(View.VISIBLE);
            sonmesaj.setVisibility(View.VISIBLE);
            grup_talep_durum.setVisibility(View.INVISIBLE);
            davet_et.setVisibility(View.INVISIBLE);
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.chatsMessage, typedValue, true);
            int color = typedValue.data;

            sonmesajt.setText(temp_data.getSonmesajusername());

            if (temp_data.getSonmesaj().length() >= 100) {
                sonmesaj.setText(temp_data.getSonmesaj().substring(0, 100)+"...");

                sonmesaj.setTextColor(color);
            }else{
                sonmesaj.setText(temp_data.getSonmesaj());

                sonmesaj.setTextColor(color);

            }
            sonmesajuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                    return;
                }
            });

            Picasso.with(context).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+temp_data.getSonmesajuserid()+"/"+temp_data.getSonmesajuserid()+"thum.jpg")
                    .placeholder(R.drawable.emptyforlist).resize(72*2, 72*2)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(sonmesajuser, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

        }else if(temp_data.getTakip().equals("0")){
            // A private room the user does not follow shows only its request status text and tag
            // icon. The last message is blanked and the sender line replaced by the gizli string,
            // so private content is not rendered.
            grup_talep_durum.setVisibility(View.VISIBLE);
            grup_talep_durum.setText(temp_data.getTakipdurum());
            grup_talep_etiket.setVisibility(View.VISIBLE);
            sonmesajuser.setVisibility(View.INVISIBLE);
            sonmesaj.setText("");
            davet_et.setVisibility(View.INVISIBLE);
            sonmesajt.setText(context.getText(R.string.gizli).toString());
            grup_talep_durum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                    return;
                }
            });
        }
        else if(temp_data.getTakip().equals("1")){
            // A private room the user follows shows its content like a public room, plus the
            // invite view with its own click forwarding.
            grup_talep_etiket.setVisibility(View.INVISIBLE);
            sonmesajuser.setVisibility(View.VISIBLE);
            sonmesaj.setVisibility(View.VISIBLE);
            grup_talep_durum.setVisibility(View.INVISIBLE);
            davet_et.setVisibility(View.VISIBLE);

            davet_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                    return;
                }
            });

            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.chatsMessage, typedValue, true);
            int color = typedValue.data;

            sonmesajt.setText(temp_data.getSonmesajusername());

            if (temp_data.getSonmesaj().length() >= 100) {
                sonmesaj.setText(temp_data.getSonmesaj().substring(0, 100)+"...");

                sonmesaj.setTextColor(color);
            }else{
                sonmesaj.setText(temp_data.getSonmesaj());

                sonmesaj.setTextColor(color);

            }

            sonmesajuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                    return;
                }
            });

            Picasso.with(context).load("https://www.appserver.example/telriza/telrizaProfilPhotos/"+temp_data.getSonmesajuserid()+"/"+temp_data.getSonmesajuserid()+"thum.jpg")
                    .placeholder(R.drawable.emptyforlist).resize(72*2, 72*2)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(sonmesajuser, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

        }

        // The card, like icon, like count and room name all pass their taps to the list in the
        // same way. The listener can tell them apart by the view passed to onItemClick.
        ccc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
                return;
            }
        });

        begeni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
                return;
            }
        });
        begenisayi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
                return;
            }
        });

        oda_ismi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
                return;
            }
        });




        // The label is shown only for this one fixed kisi id and hidden for every other row.
        // Setting both states matters because rows are recycled.
        if (temp_data.getKisiid().equals("95690677")){
            lbl.setVisibility(View.VISIBLE);
        }else{
            lbl.setVisibility(View.INVISIBLE);
        }
        // Any begendimMi value other than "0" shows the filled heart.
        if (temp_data.getBegendimMi().equals("0")){
            begeni.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        }else{
            begeni.setImageResource(R.drawable.ic_favorite_black_48dp);
        }

        // The counts are passed straight to setText as returned by the getters.
        mesajsayi.setText(temp_data.getMesajsayi());
        begenisayi.setText(temp_data.getKalp());

        // These three admin views are looked up after the branches above, because only the isAdmin
        // check below uses them.
        bekle=rowView.findViewById(R.id.imageView15);
        draft=rowView.findViewById(R.id.imageView26);
        ayrilok=rowView.findViewById(R.id.imageView27);

        // admin-only controls
        if(temp_data.getIsAdmin().equals("0")) {


            bekle.setVisibility(View.INVISIBLE);
            draft.setVisibility(View.INVISIBLE);
            ayrilok.setVisibility(View.INVISIBLE);
        }else{
            // Any isAdmin value other than "0" shows the three controls and wires their clicks. A
            // later non-admin row hides them, but its click listeners remain set on the recycled
            // views.
            bekle.setVisibility(View.VISIBLE);
            draft.setVisibility(View.VISIBLE);
            ayrilok.setVisibility(View.VISIBLE);

            bekle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                    return;
                }
            });

            draft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                    return;
                }
            });

            ayrilok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                    return;
                }
            });
        }

        // setPhoto "0" and "1" each load one fixed shared image; any other value loads the room's
        // own photo, keyed by kisi id. All three are center-cropped to 496x496 px and bypass the
        // disk cache.
        if(temp_data.getSetPhoto().equals("0")) {

            Picasso.with(context).load("https://www.appserver.example/telriza/telrizaSohbetOdasiPhotos/1000/1000.jpg")
                    .placeholder(R.drawable.eses).resize(248 * 2, 248 * 2).centerCrop()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageView1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }else if(temp_data.getSetPhoto().equals("1")){

            Picasso.with(context).load("https://www.appserver.example/telriza/telrizaSohbetOdasiPhotos/1001/1001.jpg")
                    .placeholder(R.drawable.eses).resize(248 * 2, 248 * 2).centerCrop()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageView1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }else {

            // The room photo path repeats the kisi id as folder and file name, so the server must
            // store it as <id>/<id>.jpg.
            Picasso.with(context).load("https://www.appserver.example/telriza/telrizaSohbetOdasiPhotos/" + temp_data.getKisiid() + "/" + temp_data.getKisiid() + ".jpg")
                    .placeholder(R.drawable.eses).resize(248 * 2, 248 * 2).centerCrop()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageView1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

        // oda_id gets getOdaismi and oda_ismi gets getIsim. These are plain text assignments done
        // last, after all branching.
        oda_id.setText(temp_data.getOdaismi());
        oda_ismi.setText(temp_data.getIsim());
        onlinesayi.setText(temp_data.getOnlinesayi());

        return rowView;
    }
    /**
     * Shows a short toast centered on screen.
     */
    private void displayToast(String toast_string) {
        Toast toast = Toast.makeText(context, toast_string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Formats the current moment as "yyyy-MM-dd HH:mm:ss" using the device's default time zone and
     * locale. A new SimpleDateFormat is created on each call, so concurrent callers do not share
     * formatter state.
     */
    public String getCurrentTimeYeni(){
        long yourmilliseconds = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(yourmilliseconds);
        return sdf.format(calendar.getTime());
    }
}
