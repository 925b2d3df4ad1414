/*
 * Builds the rows of a product list shown in a ListView. Each TelrizaStoreData item gets a layout
 * picked by its getUrunNedir() value, then is filled with text, a like icon, a buy button and, for
 * some types, images loaded with Picasso. getView runs two if/else chains on that value: the first
 * picks the layout, and the second binds the views of that layout. A binding branch may only look
 * up ids that its chosen layout contains. Every tap inside a row goes back to the parent ListView
 * through performItemClick with id 0, and every long press with id 1, so the list's item-click
 * listener handles all row actions.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.labelview.LabelView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Extends BaseAdapter, so the ListView drives it through getCount, getItem, getItemId and getView.
 * No view-type count is declared, so the list treats all rows as one type even though their
 * layouts differ.
 */
public class TelrizaStoreAdapterOneCikarilan extends BaseAdapter
{
    /*********** Declare Used Variables *********/
    private Context context;
    /**
     * Backing list for the rows. getCount and getView index straight into it, so it must be
     * non-null and hold an item for every position the list asks for.
     */
    public ArrayList<TelrizaStoreData> data;
    public ArrayList<TelrizaStoreData> orig;
    public static String ikikeredinleme="0";
    private View rowView;
    private ImageView begeni, yorum;private ProgressBar pg;private TextView isim;private String reklamBirKere = "0";public static long lastClickTime;
    /**
     * Item being bound by the current getView call, replaced at the start of each call. The
     * listeners created inside getView capture the final position parameter rather than this
     * field, so they still point at their own row after later calls overwrite it.
     */
    TelrizaStoreData temp_data;
    /*************  TelrizaStoreAdapterOneCikarilan Constructor *****************/
    TelrizaStoreAdapterOneCikarilan(Context context, ArrayList<TelrizaStoreData> poemStoreData)
    {
        /********** Take passed values **********/
        this.context = context;
        // The list is stored as given, with no copy, so edits the caller makes to it later reach
        // this adapter once the list redraws. A null list makes the first getCount call throw
        // NullPointerException.
        data = poemStoreData;

    }

    /**
     * Row count equals the list size; an empty list gives zero rows, and getView is then never
     * called.
     */
    public int getCount()
    {
        /*********** Returns item list size *********/
        return data.size();
    }

    /**
     * Returns the stored element itself; a position outside 0 to size()-1 throws
     * IndexOutOfBoundsException from ArrayList.get.
     */
    public Object getItem(int position)
    {
        /********** Returns the item at specified position *********/
        return data.get(position);
    }

    /********** Inflates view for each row **********/
    public View getView(final int position, View view, final ViewGroup parent)
    {
        // These locals are assigned only in the branches that use them, and each branch looks them
        // up again in the layout it inflated.
        TextView okumaText;TextView kalpText;TextView baslikText;
        LabelView labell;
        TextView kisiIsimText;Typeface typeface;
        TextView siirText;

        // The recycled view from the list is stored here, but one of the inflate calls below
        // always replaces it. Each call therefore returns a new row, and a row built for one
        // product type is never reused for another.
        rowView=view;
        // getView reads several getters of this item through the shared field; a null
        // getUrunNedir(), getBegendimMi() or getTuy() in the branch that reads it would throw
        // NullPointerException at its equals call.
        temp_data = data.get(position);

        // The inflater comes from the adapter's context, so rows inflate with that context's
        // theme.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // Matching is exact and case-sensitive through String.equals. For example, "Renk", "TUY"
        // or any unknown value falls through to the default layout in the last else.
        if (temp_data.getUrunNedir().equals("tuy"))
        {
            // Passing null as the root inflates the layout unattached, and the ListView attaches
            // the returned view itself.
            rowView = inflater.inflate(R.layout.peomia_store_tuyler, null);
        }
        else if (temp_data.getUrunNedir().equals("El Yazısı"))
        {
            rowView = inflater.inflate(R.layout.telriza_store_el_yazisi, null);
        }
        else if(temp_data.getUrunNedir().equals("Reklam"))
        {
            rowView = inflater.inflate(R.layout.telriza_store_reklam_kapa, null);
        }
        else if(temp_data.getUrunNedir().equals("siirhakkibir"))
        {
            rowView = inflater.inflate(R.layout.siir_hakki_al_2, null);
        }
        else if(temp_data.getUrunNedir().equals("siirhakkidort"))
        {
            rowView = inflater.inflate(R.layout.siir_hakki_al_4, null);
        }
        else if(temp_data.getUrunNedir().equals("sinirsizsiir"))
        {
            rowView = inflater.inflate(R.layout.sinirsiz_siir, null);
        }
        else if(temp_data.getUrunNedir().equals("sohbetodasi"))
        {
            rowView = inflater.inflate(R.layout.sohbetodasi, null);
        }
        else if(temp_data.getUrunNedir().equals("premium"))
        {
            // premium gets its own layout here but has no branch of its own in the binding chain
            // below, so the final else there binds it together with the default rows.
            rowView = inflater.inflate(R.layout.telriza_store_premium, null);
        }
        else
        {
            // Default layout, also used for "Renk" rows. It must contain every id that the Renk
            // branch and the final else look up; otherwise findViewById returns null and the first
            // call on that view throws.
            rowView = inflater.inflate(R.layout.telriza_store_one_cikarilan, null);
        }

        // Second chain: it binds the layout just inflated, using the same getUrunNedir() values in
        // a different order, plus a "Renk" branch that the layout chain above has no entry for.
        if (temp_data.getUrunNedir().equals("tuy"))
        {
            Button but = rowView.findViewById(R.id.button2);
            // When the dil string is "tr", the turkishlirapng drawable is placed at the end side
            // of the button text. For any other language, all four compound drawables are set to
            // none.
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            // Below API 20 (KITKAT_WATCH) the button text is also turned blue; the label itself is
            // the same on both sides of this check. With dil "en" it is the satinal string plus "
            // 1,99$". With "tr" it is satinal, a space and getFiyat(), so a getFiyat() of "24,99"
            // gives satinal followed by " 24,99". Any other language shows satinal alone.
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 1,99$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
                else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 1,99$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
            else {but.setText(context.getText(R.string.satinal).toString());}}

            // Forwards the tap to the ListView's item-click listener with id 0. The cast requires
            // the parent to be a ListView, so using this adapter in another kind of AdapterView
            // would throw ClassCastException on the first tap.
            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });
            // In this layout the title goes to textView13 and getSiir() to textOynat; the
            // getOkuma() and getKalp() values fill the two counters below.
            TextView baslık = rowView.findViewById(R.id.textView13);
            baslık.setText(temp_data.getBaslik());
            TextView textoynat = rowView.findViewById(R.id.textOynat);
            textoynat.setText(temp_data.getSiir());
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());

            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            ImageView imageView4 = rowView.findViewById(R.id.imageView4);
            // Long presses report id 1 rather than 0, which lets the list listener tell a long
            // press from a tap on the same row. Returning true consumes the event, so no click is
            // delivered after it.
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {((ListView)parent).performItemClick(v, position, 1L);return true;}});

            // Tapping the like icon forwards id 0; the icon's filled or empty state is only set
            // from the item below and is not toggled here.
            imageView12.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){((ListView)parent).performItemClick(v, position, 0L);}});
            // performItemClick passes the touched child (here textView63) as the view argument,
            // not the whole row. The list listener can therefore tell the button, icon and text
            // apart by the view it receives even though they all send id 0.
            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v)
            {((ListView)parent).performItemClick(v, position, 0L);}});
            // getBegendimMi() equal to "0" shows the empty heart; any other value, not only "1",
            // shows the filled heart.
            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}

            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);return true;
                }
            });
            // Long-pressing the poem text also reports id 1; this TextView gets no click handler,
            // so this adapter does not forward a short tap on it.
            textoynat.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });

        }
        else if (temp_data.getUrunNedir().equals("sohbetodasi"))
        {
            // Chat-room rows use the same button setup as the tuy rows, including the fixed "
            // 1,99$" label for dil "en".
            Button but = rowView.findViewById(R.id.button2);
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 1,99$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
                else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 1,99$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
            else {but.setText(context.getText(R.string.satinal).toString());}}

            // Like every other button in this adapter, the buy button forwards id 0 and leaves the
            // purchase itself to the list's listener.
            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });

            // This layout uses other ids: the title goes into textView128, getKisiisim() into
            // person_name_alt and getSiir() into textView9.
            TextView textoynat = rowView.findViewById(R.id.textView128);
            textoynat.setText(temp_data.getBaslik());
            TextView textonver = rowView.findViewById(R.id.person_name_alt);
            textonver.setText(temp_data.getKisiisim());
            TextView mesajim = rowView.findViewById(R.id.textView9);
            mesajim.setText(temp_data.getSiir());
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());

            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            // Here the profile image gets no click handler, and the row sets no long-press
            // handlers at all. Only the button, the like icon and textView63 forward events.
            ImageView imageViewProfil = rowView.findViewById(R.id.imageView19);
            imageView12.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v){
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });
            // textView63 is looked up in every branch, so every inflated layout used by the
            // binding chain must contain a view with this id.
            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v)
            {((ListView)parent).performItemClick(v, position, 0L);}});

            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}

            // The profile thumbnail path repeats getkisifoto() twice. For example, "42" gives
            // ".../telrizaProfilPhotos/42/42thumb.jpg" with the file name "42thum.jpg". NO_CACHE
            // skips the cache lookup, so the image is fetched from the network on every bind. It
            // is decoded at 144x144 pixels, and the placeholder shows until it loads. Both
            // callbacks are empty, so a failed load is ignored.
            Picasso.with(context).load("https://media.example/telriza/telrizaProfilPhotos/" + temp_data.getkisifoto() + "/" + temp_data.getkisifoto() + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(144, 144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewProfil, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }
        else if (temp_data.getUrunNedir().equals("siirhakkibir"))
        {
            // siirhakkibir rows differ from the tuy rows only in their English label, satinal plus
            // " 0,99$"; the "tr" label still comes from getFiyat().
            Button but = rowView.findViewById(R.id.button2);
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 0,99$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
                else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 0,99$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
            else {but.setText(context.getText(R.string.satinal).toString());}}

            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });
            // The texts are bound into the same ids as in the tuy rows, so siir_hakki_al_2 must
            // define textView13, textOynat, textView and textView12.
            TextView baslık = rowView.findViewById(R.id.textView13);
            baslık.setText(temp_data.getBaslik());
            TextView textoynat = rowView.findViewById(R.id.textOynat);
            textoynat.setText(temp_data.getSiir());
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());

            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            ImageView imageView4 = rowView.findViewById(R.id.imageView4);
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);return true;}});

            // The like icon tap forwards id 0, and the heart image is chosen from getBegendimMi()
            // just below, after the handlers are set.
            imageView12.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});
            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v)
            {((ListView)parent).performItemClick(v, position, 0L);}});

            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });
            // Long-pressing the poem text forwards id 1, as in the other poem-style rows.
            textoynat.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });

        }
        else if (temp_data.getUrunNedir().equals("siirhakkidort"))
        {
            // siirhakkidort rows are bound like siirhakkibir rows; only the fixed English price
            // differs.
            Button but = rowView.findViewById(R.id.button2);
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                // With dil "en" the label is satinal plus " 1,19$"; "tr" uses getFiyat() and other
                // languages show satinal alone.
                if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 1,19$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
                else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 1,19$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
            else {but.setText(context.getText(R.string.satinal).toString());}}

            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });

            TextView baslık = rowView.findViewById(R.id.textView13);
            baslık.setText(temp_data.getBaslik());
            TextView textoynat = rowView.findViewById(R.id.textOynat);
            textoynat.setText(temp_data.getSiir());
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());

            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            ImageView imageView4 = rowView.findViewById(R.id.imageView4);imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {((ListView)parent).performItemClick(v, position, 1L);return true;}});

            imageView12.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});
            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v)
            {((ListView)parent).performItemClick(v, position, 0L);}});

            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });
            textoynat.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });

        }
        else if (temp_data.getUrunNedir().equals("sinirsizsiir"))
        {
            // sinirsizsiir rows share the tuy binding steps; only their fixed English price
            // changes.
            Button but = rowView.findViewById(R.id.button2);
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                // With dil "en" the label becomes satinal plus " 2,49$".
                if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 2,49$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
                else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 2,49$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
            else {but.setText(context.getText(R.string.satinal).toString());}}

            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });

            TextView baslık = rowView.findViewById(R.id.textView13);
            baslık.setText(temp_data.getBaslik());
            TextView textoynat = rowView.findViewById(R.id.textOynat);
            textoynat.setText(temp_data.getSiir());
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());

            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            ImageView imageView4 = rowView.findViewById(R.id.imageView4);
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {((ListView)parent).performItemClick(v, position, 1L);return true;}});

            imageView12.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});
            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v)
            {((ListView)parent).performItemClick(v, position, 0L);}});

            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}

            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });
            textoynat.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });

        }
        else if (temp_data.getUrunNedir().equals("El Yazısı"))
        {
            // Handwriting rows add a custom font, a profile image, an optional poem picture and a
            // badge chosen from getTuy().
            Button but = rowView.findViewById(R.id.button2);
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                // With dil "en" the label is satinal plus " 0,99$".
                if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 0,99$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
                else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 0,99$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
            else {but.setText(context.getText(R.string.satinal).toString());}}

            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });

            // The font asset is read into a new Typeface on every bind of this row type. The poem
            // text and the title both use it, at 18 and 20 scaled pixels, since setTextSize(float)
            // takes sp units.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
            kisiIsimText = rowView.findViewById(R.id.person_name_alt);
            siirText = rowView.findViewById(R.id.textOynat);
            siirText.setTypeface(typeface);
            siirText.setTextSize(18);
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            baslikText = rowView.findViewById(R.id.textView13);
            baslikText.setTypeface(typeface);
            baslikText.setTextSize(20);
            ImageView tuyImageView = rowView.findViewById(R.id.imageView14);
            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            imageView12.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});

            // Tapping the author name forwards id 0, like the like icon and the profile image.
            kisiIsimText.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});
            // The generic findViewById call casts on assignment, so the view with id imageView in
            // this layout must be an ImageViewRounded or the line throws ClassCastException.
            ImageViewRounded imageViewProfil = rowView.findViewById(R.id.imageView);
            ImageView imageView4 = rowView.findViewById(R.id.imageView4);
            imageViewProfil.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {((ListView)parent).performItemClick(v, position, 1L);return true;}});

            // The poem text and the poem picture both report long presses with id 1.
            siirText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });

            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});

            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}

            // getSiirYolu() equal to "1" shows imageView4 and loads the poem picture into it. Any
            // other value hides it with GONE, so it takes no space in the row.
            if (temp_data.getSiirYolu().equals("1"))
            {
                // The poem picture path uses getHangisiir() as both the folder and the file name,
                // for example "7" gives ".../telrizaPhotos/7/7.jpg". This load has no placeholder,
                // no resize and no cache policy.
                imageView4.setVisibility(View.VISIBLE);Picasso.with(context).load("https://media.example/telriza/telrizaPhotos/"+  temp_data.getHangisiir() + "/"+temp_data.getHangisiir()+".jpg").into(imageView4, new Callback() {
                    @Override
                    public void onSuccess(){}
                    @Override
                    public void onError(){}});
            }else{imageView4.setVisibility(View.GONE);}

            // The counters are set after the poem picture request starts. Picasso loads
            // asynchronously, so the text is shown at once and the image appears later.
            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());
            Picasso.with(context).load("https://media.example/telriza/telrizaProfilPhotos/"+  temp_data.getkisifoto() + "/"+temp_data.getkisifoto()+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewProfil, new Callback() {
                @Override
                public void onSuccess(){}
                @Override
                public void onError(){}});

            // The author name, title and poem text are set last, after the listeners and images,
            // which does not change what is shown since nothing in between reads them.
            kisiIsimText.setText(temp_data.getKisiisim());
            baslikText.setText(temp_data.getBaslik());
            siirText.setText(temp_data.getSiir());
            // getTuy() values "0" through "4" each pick one badge drawable for imageView14. Any
            // other value, for example "5", leaves whatever image the layout itself gives that
            // view.
            if (temp_data.getTuy().equals("0"))
            {
                tuyImageView.setImageResource(R.drawable.sairadayi);
            }
            else if (temp_data.getTuy().equals("1"))
            {
                tuyImageView.setImageResource(R.drawable.sairlogo);
            }
            else if (temp_data.getTuy().equals("2"))
            {
                tuyImageView.setImageResource(R.drawable.bronzsair);
            }
            else if (temp_data.getTuy().equals("3"))
            {
                tuyImageView.setImageResource(R.drawable.gumussair);
            }
            else if (temp_data.getTuy().equals("4"))
            {
                tuyImageView.setImageResource(R.drawable.altinsair);
            }
        }
        else if (temp_data.getUrunNedir().equals("Renk"))
        {
            Button but = rowView.findViewById(R.id.button2);
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            // For Renk rows, dil "en" gives satinal plus " 0,99$", and "tr" gives satinal plus
            // getFiyat().
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 0,99$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 0,99$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}else {but.setText(context.getText(R.string.satinal).toString());}}
            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });

            // The LabelView is hidden with INVISIBLE, so it keeps its space in the row; this is
            // the only branch that touches it.
            labell = rowView.findViewById(R.id.labell);
            labell.setVisibility(View.INVISIBLE);
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
            kisiIsimText = rowView.findViewById(R.id.person_name_alt);
            siirText = rowView.findViewById(R.id.textOynat);
            // The poem text and the title get the fixed color #539dc7, parsed from the hex string
            // on each bind.
            siirText.setTextColor(Color.parseColor("#539dc7"));
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            baslikText = rowView.findViewById(R.id.textView13);
            baslikText.setTextColor(Color.parseColor("#539dc7"));
            ImageView tuyImageView = rowView.findViewById(R.id.imageView14);
            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            imageView12.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});

            kisiIsimText.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});
            // Unlike the handwriting rows, the profile image here gets no click handler; it only
            // shows the thumbnail loaded below.
            ImageViewRounded imageViewProfil = rowView.findViewById(R.id.imageView);
            ImageView imageView4 = rowView.findViewById(R.id.imageView4);
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {((ListView)parent).performItemClick(v, position, 1L);return true;}});

            siirText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });

            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});

            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}

            // Same getSiirYolu() rule as the handwriting rows: "1" shows and loads the poem
            // picture, and any other value hides it with GONE.
            if (temp_data.getSiirYolu().equals("1"))
            {
                imageView4.setVisibility(View.VISIBLE);
                Picasso.with(context).load("https://media.example/telriza/telrizaPhotos/"+  temp_data.getHangisiir() + "/"+temp_data.getHangisiir()+".jpg").into(imageView4, new Callback() {
                    @Override
                    public void onSuccess(){}
                    @Override
                    public void onError(){}});
            }
            else
            {imageView4.setVisibility(View.GONE);}

            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());
            Picasso.with(context).load("https://media.example/telriza/telrizaProfilPhotos/"+  temp_data.getkisifoto() + "/"+temp_data.getkisifoto()+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewProfil, new Callback() {
                @Override
                public void onSuccess(){}
                @Override
                public void onError(){}});
            kisiIsimText.setText(temp_data.getKisiisim());
            baslikText.setText(temp_data.getBaslik());
            siirText.setText(temp_data.getSiir());
            // Same getTuy() badge mapping as the handwriting rows, with other values leaving the
            // layout's own image.
            if (temp_data.getTuy().equals("0"))
            {
                tuyImageView.setImageResource(R.drawable.sairadayi);
            }
            else if (temp_data.getTuy().equals("1"))
            {
                tuyImageView.setImageResource(R.drawable.sairlogo);
            }
            else if (temp_data.getTuy().equals("2"))
            {
                tuyImageView.setImageResource(R.drawable.bronzsair);
            }
            else if (temp_data.getTuy().equals("3"))
            {
                tuyImageView.setImageResource(R.drawable.gumussair);
            }
            else if (temp_data.getTuy().equals("4"))
            {
                tuyImageView.setImageResource(R.drawable.altinsair);
            }
        }
        else if (temp_data.getUrunNedir().equals("Reklam"))
        {
            // Rows for the telriza_store_reklam_kapa layout show the author, title and poem text
            // with a buy button, but no poem picture.
            Button but = rowView.findViewById(R.id.button2);
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                // With dil "en" the label is satinal plus " 2,99$".
                if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 2,99$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
                else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 2,99$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());}
            else {but.setText(context.getText(R.string.satinal).toString());}}

            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });

            // imageView4 is never looked up in this branch, so no getSiirYolu() check runs, and
            // only the poem text reacts to long presses.
            kisiIsimText = rowView.findViewById(R.id.person_name_alt);
            siirText = rowView.findViewById(R.id.textOynat);
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            baslikText = rowView.findViewById(R.id.textView13);
            ImageView tuyImageView = rowView.findViewById(R.id.imageView14);
            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            imageView12.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});

            kisiIsimText.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});
            // The profile image gets the thumbnail below but no click handler in this branch.
            ImageViewRounded imageViewProfil = rowView.findViewById(R.id.imageView);

            siirText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });
            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});

            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}

            // The counters and texts are bound the same way as in the Renk rows.
            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());
            Picasso.with(context).load("https://media.example/telriza/telrizaProfilPhotos/"+  temp_data.getkisifoto() + "/"+temp_data.getkisifoto()+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewProfil, new Callback() {
                @Override
                public void onSuccess(){}
                @Override
                public void onError(){}});
            kisiIsimText.setText(temp_data.getKisiisim());
            baslikText.setText(temp_data.getBaslik());
            siirText.setText(temp_data.getSiir());
            if (temp_data.getTuy().equals("0"))
            {
                tuyImageView.setImageResource(R.drawable.sairadayi);
            }
            else if (temp_data.getTuy().equals("1"))
            {
                tuyImageView.setImageResource(R.drawable.sairlogo);
            }
            else if (temp_data.getTuy().equals("2"))
            {
                tuyImageView.setImageResource(R.drawable.bronzsair);
            }
            else if (temp_data.getTuy().equals("3"))
            {
                tuyImageView.setImageResource(R.drawable.gumussair);
            }
            else if (temp_data.getTuy().equals("4"))
            {
                tuyImageView.setImageResource(R.drawable.altinsair);
            }
        }
        else
        {
            // The final branch binds "premium" rows and every value with no branch of its own. It
            // is the only branch whose "tr" label uses a fixed amount instead of getFiyat().
            Button but = rowView.findViewById(R.id.button2);
            if (context.getText(R.string.dil).equals("tr")){but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.turkishlirapng, 0 );} else {but.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );}
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                // With dil "tr" the label becomes satinal plus " 14,99", with "en" satinal plus "
                // 0,99$", and other languages show satinal alone.
                if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 0,99$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " 14,99");}
                else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 0,99$");}
            else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " 14,99");}
            else {but.setText(context.getText(R.string.satinal).toString());}}

            // premium rows overwrite the label just set. For dil "tr", satinal plus " 14,99" is
            // replaced by satinal plus " 159,99"; for "en" the text becomes satinal plus " 9,99$".
            // The turkishlirapng drawable set above stays in place.
            if (temp_data.getUrunNedir().equals("premium"))
            {
                if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){but.setTextColor(Color.BLUE);
                    if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 9,99$");}
                    else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " 159,99");}
                    else {but.setText(context.getText(R.string.satinal).toString());}}else{if(context.getText(R.string.dil).equals("en")){but.setText(context.getText(R.string.satinal).toString() + " 9,99$");}
                else if(context.getText(R.string.dil).equals("tr")){but.setText(context.getText(R.string.satinal).toString() + " 159,99");}
                else {but.setText(context.getText(R.string.satinal).toString());}}
            }

            but.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });

            // These ids come from either the premium layout or the default one, so both must
            // define person_name_alt, textOynat, textView, textView12, textView13, imageView14 and
            // imageView12.
            kisiIsimText = rowView.findViewById(R.id.person_name_alt);
            siirText = rowView.findViewById(R.id.textOynat);
            okumaText = rowView.findViewById(R.id.textView);
            kalpText = rowView.findViewById(R.id.textView12);
            baslikText = rowView.findViewById(R.id.textView13);
            ImageView tuyImageView = rowView.findViewById(R.id.imageView14);
            ImageView imageView12 = rowView.findViewById(R.id.imageView12);
            imageView12.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});

            kisiIsimText.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});
            ImageViewRounded imageViewProfil = rowView.findViewById(R.id.imageView);
            ImageView imageView4 = rowView.findViewById(R.id.imageView4);
            imageViewProfil.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });
            // Only in this branch does imageView4 forward short taps with id 0 as well as long
            // presses with id 1.
            imageView4.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    ((ListView)parent).performItemClick(v, position, 0L);
                }
            });
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {((ListView)parent).performItemClick(v, position, 1L);return true;}});

            siirText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 1L);
                    return true;
                }
            });

            TextView textViewS = rowView.findViewById(R.id.textView63);
            textViewS.setOnClickListener(new View.OnClickListener()
            {public void onClick(View v){
                ((ListView)parent).performItemClick(v, position, 0L);}});

            if(temp_data.getBegendimMi().equals("0")){imageView12.setImageResource(R.drawable.ic_favorite_border_black_48dp);}
            else{imageView12.setImageResource(R.drawable.ic_favorite_black_48dp);}

            // A poem picture is loaded only when getSiirYolu() is "1"; the else below decides
            // visibility for all other rows.
            if (temp_data.getSiirYolu().equals("1"))
            {
                imageView4.setVisibility(View.VISIBLE);
                Picasso.with(context).load("https://media.example/telriza/telrizaPhotos/"+  temp_data.getHangisiir() + "/"+temp_data.getHangisiir()+".jpg").into(imageView4, new Callback() {
                    @Override
                    public void onSuccess(){}
                    @Override
                    public void onError(){}});
            }
            else
            {
                // premium rows keep imageView4 VISIBLE even when getSiirYolu() is not "1". No
                // image is loaded into it then, so it shows whatever its layout defines; every
                // other row type here hides it.
                if (temp_data.getUrunNedir().equals("premium")){imageView4.setVisibility(View.VISIBLE);}
                else {imageView4.setVisibility(View.GONE);}

            }

            okumaText.setText(temp_data.getOkuma());
            kalpText.setText(temp_data.getKalp());
            // The profile thumbnail is requested on every bind of these rows, and the emptyforlist
            // placeholder shows until it arrives.
            Picasso.with(context).load("https://media.example/telriza/telrizaProfilPhotos/"+  temp_data.getkisifoto() + "/"+temp_data.getkisifoto()+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewProfil, new Callback() {
                @Override
                public void onSuccess(){}
                @Override
                public void onError(){}});
            kisiIsimText.setText(temp_data.getKisiisim());
            baslikText.setText(temp_data.getBaslik());
            siirText.setText(temp_data.getSiir());
            // Every row in this branch gets the altinsair badge; getTuy() is not read here.
            tuyImageView.setImageResource(R.drawable.altinsair);
        }

        // The returned row is always the one inflated during this call, never the recycled view
        // passed in.
        return rowView;
    }

    /****** Toast olusturan method ******/
    private void displayToast(String message)
    {
        Toast mst = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        mst.setGravity(Gravity.CENTER, 0, 0);
        mst.show();

    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id. The events forwarded above carry the fixed ids 0 and 1
        // instead, so the item-click listener never receives this value from them.
        return position;
    }
}
