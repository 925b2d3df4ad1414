/*
 * Builds ListView rows for store items whose product type is "El Yazısı": a buy button, a title
 * and text shown in one of six bundled typefaces chosen by the item's tuy code, read and heart
 * counts, a like icon and remote images. getView reads the item into the shared temp_data field
 * and inflates a fresh row on every call. Every tappable child forwards to the parent ListView
 * through performItemClick with the row position, using id 0 for a tap and 1 for a long press, so
 * the list's item click listener must tell actions apart by the clicked view and that id. The
 * parent given to getView must be a ListView, or the cast in each listener throws.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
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

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TelrizaStoreAdapterFontlar extends BaseAdapter {

    /**
     * Static, so one value is shared by every instance of this adapter in the process.
     */
    public static String ikikeredinleme = "0";
    public static long lastClickTime = 0;


    private Context context;
    /**
     * Holds the item bound by the latest getView call; the listeners capture the final position
     * instead, so they are not affected when this is overwritten by a later row.
     */
    TelrizaStoreData temp_data;
    public ArrayList<TelrizaStoreData> data;
    public ArrayList<TelrizaStoreData> orig;

    private ImageView begeni;
    private TextView isim;
    private ImageView yorum;
    private ProgressBar pg;
    private View rowView;
    /**
     * Replaced on every row whose tuy code is 1 to 6, and Typeface.createFromAsset loads the font
     * file again each time.
     */
    private Typeface custom_font_A;



    /**
     * Keeps the caller's list itself, so changes to that list appear once notifyDataSetChanged is
     * called.
     */
    TelrizaStoreAdapterFontlar(Context context, ArrayList<TelrizaStoreData> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        // Counts every item, including those of other product types that getView turns into empty
        // views.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }



    /**
     * For "El Yazısı" items a new layout is inflated on every call, so nothing from a recycled row
     * carries over. Rows of any other product type are not bound, and an empty view is returned.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        // Overwritten below on both branches, so a recycled convertView is never reused.
        this.rowView = convertView;


        temp_data = data.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);



        // Exact, case-sensitive match; a null product type throws NullPointerException.
        if (temp_data.getUrunNedir().equals("El Yazısı"))
        {
            // With a null root the row's own layout params are not taken from the parent; the
            // ListView assigns its defaults.
            this.rowView = inflater.inflate(R.layout.telriza_store_font_item, null);
        }
        else {
            // A plain View has no content, so an item of another type shows nothing in its row.
            this.rowView = new View(context);
        }






        if (temp_data.getUrunNedir().equals("El Yazısı"))
        {


            Button satinal = this.rowView.findViewById(R.id.button2);




            // Only when the dil resource is "tr" does the Turkish lira drawable go at the right
            // end of the button; in every other case all four compound drawables are cleared.
            if (context.getText(R.string.dil).equals("tr"))
            {
                satinal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.turkishlirapng, 0);
            }else {
                satinal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }



            // Below API 20 the label is also forced to opaque blue; both branches then build the
            // same text.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)
            {
                satinal.setTextColor(0xff0000ff);

                // With "en" the suffix is a fixed " 0,99$" that does not come from getFiyat; with
                // "tr" a price of "4,99" gives the label followed by " 4,99"; other languages get
                // the bare label.
                if(context.getText(R.string.dil).equals("en")) {
                    satinal.setText(context.getText(R.string.satinal).toString() + " 0,99$");
                }else if (context.getText(R.string.dil).equals("tr")) {
                    satinal.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());
                }
                else {
                    satinal.setText(context.getText(R.string.satinal).toString());
                }


            }else{


                if(context.getText(R.string.dil).equals("en")) {
                    satinal.setText(context.getText(R.string.satinal).toString() + " 0,99$");
                }else if (context.getText(R.string.dil).equals("tr")) {
                    satinal.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());
                }
                else {
                    satinal.setText(context.getText(R.string.satinal).toString());
                }
            }


            // Passes the button itself as the view, so the list listener receives button2 rather
            // than the whole row.
            satinal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 0);
                }
            });






            TextView kisiisim = rowView.findViewById(R.id.person_name_alt);

            TextView siir = rowView.findViewById(R.id.textOynat);
            TextView baslik = rowView.findViewById(R.id.textView13);




            // Tuy codes "1" to "6" each pick a font and text sizes in sp for the text and title;
            // for example "2" gives typewriter.otf at 10 and 12. Any other code keeps the layout's
            // typeface and size.
            if (temp_data.getTuy().equals("1")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
                siir.setTypeface(custom_font_A);
                siir.setTextSize(18);
                baslik .setTypeface(custom_font_A);
                baslik.setTextSize(20);
            }

            else if  (temp_data.getTuy().equals("2")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/typewriter.otf");
                siir.setTypeface(custom_font_A);
                siir.setTextSize(10);
                baslik .setTypeface(custom_font_A);
                baslik.setTextSize(12);
            }
            else if  (temp_data.getTuy().equals("3")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/heart.ttf");
                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik .setTypeface(custom_font_A);
                baslik.setTextSize(18);
            }
            else if  (temp_data.getTuy().equals("4")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/askeri.ttf");
                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik .setTypeface(custom_font_A);
                baslik.setTextSize(16);
            }
            else if  (temp_data.getTuy().equals("5")) {
                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/eskitme.ttf");
                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik .setTypeface(custom_font_A);
                baslik.setTextSize(16);
            }
            else if  (temp_data.getTuy().equals("6")) {

                custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/petityeni.ttf");
                siir.setTypeface(custom_font_A);
                siir.setTextSize(16);
                baslik .setTypeface(custom_font_A);
                baslik.setTextSize(18);

            }


            TextView okunmasayisi = rowView.findViewById(R.id.textView);
            TextView begenmesayisi = rowView.findViewById(R.id.textView12);
            ImageView ilkharf = rowView.findViewById(R.id.imageView14);
            ImageView begenicon = rowView.findViewById(R.id.imageView12);




            begenicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });


            kisiisim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });


            final ImageViewRounded kisifoto = rowView.findViewById(R.id.imageView1);
            final ImageView imageView4 = rowView.findViewById(R.id.imageView5);
            kisifoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });

            imageView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });


            // Returning true consumes the long press, so no ordinary click follows it, and id 1
            // lets the list listener tell it apart from a tap.
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ((ListView) parent).performItemClick(v, position, 1);

                    return true;
                }
            });

            siir.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ((ListView) parent).performItemClick(v, position, 1);

                    return true;
                }
            });



            TextView onizle = rowView.findViewById(R.id.textView63);
            onizle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });





            // Only "0" shows the outlined heart; any other value, empty included, shows the filled
            // one.
            if (temp_data.getBegendimMi().equals("0"))
            {

                begenicon.setImageResource(R.drawable.ic_favorite_border_black_48dp);

            } else {
                begenicon.setImageResource(R.drawable.ic_favorite_black_48dp);

            }



            // When the flag is "1" the image is loaded from a path that uses getHangisiir as both
            // folder and file name; otherwise the view is set GONE so it takes no space. Both
            // callbacks are empty, so a failed load leaves the view as it was.
            if(temp_data.getSiirYolu().equals("1"))
            {

                imageView4.setVisibility(View.VISIBLE);
                Picasso.with(context).load("https://www.app-server.example/telriza/telrizaPhotos/"+temp_data.getHangisiir() + "/"+temp_data.getHangisiir() + ".jpg").into(imageView4, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

            }else
            {
                imageView4.setVisibility(View.GONE);
            }


            okunmasayisi.setText(temp_data.getOkuma());
            begenmesayisi.setText(temp_data.getKalp());


            // The profile thumbnail is resized to 144 by 144 pixels with a placeholder shown
            // meanwhile, and NO_CACHE makes Picasso skip its disk cache lookup for this request.
            Picasso.with(context).load("https://www.app-server.example/telriza/telrizaProfilPhotos/"+temp_data.getkisifoto() + "/" +temp_data.getkisifoto() + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(144, 144).networkPolicy(NetworkPolicy.NO_CACHE).into(kisifoto, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });

            kisiisim.setText(temp_data.getKisiisim());
            baslik.setText(temp_data.getBaslik());
            siir.setText(temp_data.getSiir());
            ilkharf.setImageResource(R.drawable.altinsair);


        }



        // Returns the field, which now holds the row built in this call.
        return rowView;
    }



    /**
     * Shows a short toast centred on screen with the given text.
     */
    private void displayToast(String mensagem) {
        Toast toast = Toast.makeText(context, mensagem, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
