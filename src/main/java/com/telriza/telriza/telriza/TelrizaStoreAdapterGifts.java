/*
 * Builds ListView rows for store items whose product type is "tuy": a button labelled with the
 * price, a title and text, read and heart counts, a profile thumbnail, a like icon and a large and
 * small image pair chosen by the item's tuy code. Each getView call reads the item into the shared
 * temp_data field and inflates a new row, and items of other types get an empty view. Taps and
 * long presses on the row's children are passed to the parent ListView with performItemClick,
 * carrying the row position and id 0 for a tap or 1 for a long press, so the list's item click
 * listener does the actual handling. The parent must be a ListView, or the casts in the listeners
 * throw.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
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

public class TelrizaStoreAdapterGifts extends BaseAdapter {

    /**
     * Static, so one value is shared by every instance of this adapter in the process.
     */
    public static String ikikeredinleme = "0";
    public static long lastClickTime = 0;


    private Context context;
    /**
     * Holds the item bound by the latest getView call; listeners use the captured position
     * instead.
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
     * Keeps the caller's list itself, so changes to it appear after notifyDataSetChanged.
     */
    TelrizaStoreAdapterGifts(Context context, ArrayList<TelrizaStoreData> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        // Counts items of every product type, including those rendered as empty views.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when the list is reordered.
        return position;
    }



    /**
     * Only "tuy" items are inflated and bound, each time from scratch. Rows of any other product
     * type are returned as an empty view.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        // Replaced below on both branches, so recycled rows are never reused.
        this.rowView = convertView;


        temp_data = data.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);



        // Exact, case-sensitive match on lowercase "tuy"; a null product type throws
        // NullPointerException.
        if (temp_data.getUrunNedir().equals("tuy"))
        {
            // A null root means the row's own layout params are not derived from the parent.
            this.rowView = inflater.inflate(R.layout.peomia_store_gifts, null);
        }
        else {
            // A plain View carries no content, so other product types show nothing here.
            this.rowView = new View(context);
        }






        if (temp_data.getUrunNedir().equals("tuy"))
        {


            Button satinal = this.rowView.findViewById(R.id.button2);


            context.getText(R.string.dil).equals("en");



            // Below API 20 the price text is also forced to opaque blue; in every branch the label
            // is the price from getFiyat, with no currency icon or suffix.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)
            {
                satinal.setTextColor(0xff0000ff);

                if(context.getText(R.string.dil).equals("en")) {
                    satinal.setText(temp_data.getFiyat());
                }else {
                    satinal.setText(temp_data.getFiyat());
                }


            }else{


                if(context.getText(R.string.dil).equals("en")) {
                    satinal.setText(temp_data.getFiyat());
                }else {
                    satinal.setText(temp_data.getFiyat());
                }
            }


            // Passes the button as the clicked view, so the list listener receives button2 with id
            // 0.
            satinal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView)parent).performItemClick(v, position, 0);
                }
            });


            TextView baslik = rowView.findViewById(R.id.textView13);
            baslik.setText(temp_data.getBaslik());

            TextView siir = rowView.findViewById(R.id.textOynat);
            siir.setText(temp_data.getSiir());

            TextView okunmasayisi = rowView.findViewById(R.id.textView);
            TextView begenmesayisi = rowView.findViewById(R.id.textView12);

            okunmasayisi.setText(temp_data.getOkuma());
            begenmesayisi.setText(temp_data.getKalp());

            // The large image only reacts to a long press here, reported with id 1, and returning
            // true stops a click from following.
            final ImageView imageView4 = rowView.findViewById(R.id.imageView4);
            imageView4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ((ListView)parent).performItemClick(v, position, 1);
                    return true;
                }
            });




            ImageView kucuk = rowView.findViewById(R.id.imageView73);
            ImageView kucuk2 = rowView.findViewById(R.id.imageView74);


            final ImageViewRounded kisifoto = rowView.findViewById(R.id.imageView);
            // The thumbnail is resized to 144 by 144 pixels behind a placeholder, and NO_CACHE
            // makes Picasso skip its disk cache lookup for this request.
            Picasso.with(context).load("https://www.app-server.example/telriza/telrizaProfilPhotos/"+temp_data.getkisifoto() + "/" +temp_data.getkisifoto() + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(144, 144).networkPolicy(NetworkPolicy.NO_CACHE).into(kisifoto, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });


            // Codes "1" to "14" each set a large image on imageView4 and a small one on kucuk,
            // except "4", which uses kucuk2 and swaps the two visibilities. INVISIBLE keeps the
            // hidden view's space so the layout does not shift. Any other code leaves all three
            // views as the layout defines them.
            if (temp_data.getTuy().equals("1")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.gulbuyuk);
                kucuk.setImageResource(R.drawable.gulkucuk);
            }
            else  if (temp_data.getTuy().equals("2")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                kucuk.setImageResource(R.drawable.papatyakucuk);
                imageView4.setImageResource(R.drawable.papatyabuyuk);
            }
            else if (temp_data.getTuy().equals("3")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                kucuk.setImageResource(R.drawable.yoncakucuk);
                imageView4.setImageResource(R.drawable.yoncabuyuk);
            }
            else if (temp_data.getTuy().equals("4")) {
                kucuk.setVisibility(View.INVISIBLE);
                kucuk2.setVisibility(View.VISIBLE);

                kucuk2.setImageResource(R.drawable.cercevekucuk);
                imageView4.setImageResource(R.drawable.cercevebuyuk);
            }
            else if (temp_data.getTuy().equals("5")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.kalpbuyuk);
                kucuk.setImageResource(R.drawable.kalpkucuk);
            }

            else if (temp_data.getTuy().equals("6")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.kupabuyuk);
                kucuk.setImageResource(R.drawable.kupakucuk);
            }
            else if (temp_data.getTuy().equals("7")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.turkbayragi);
                kucuk.setImageResource(R.drawable.turkbayragikucuk);
            }
            else if (temp_data.getTuy().equals("8")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.caybuyuk);
                kucuk.setImageResource(R.drawable.caykucuk);
            }
            else if (temp_data.getTuy().equals("9")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.kahvebuyuk);
                kucuk.setImageResource(R.drawable.kahvekucuk);
            }
            else if (temp_data.getTuy().equals("10")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.nazarbuyuk);
                kucuk.setImageResource(R.drawable.nazarkucuk);
            }
            else if (temp_data.getTuy().equals("11")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.yuzukbuyuk);
                kucuk.setImageResource(R.drawable.yuzukkucuk);
            }
            else if (temp_data.getTuy().equals("12")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.elmasbuyuk);
                kucuk.setImageResource(R.drawable.elmaskucuk);
            }
            else if (temp_data.getTuy().equals("13")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.cayvapurbuyuk);
                kucuk.setImageResource(R.drawable.cayvapurkucuk);
            }
            else if (temp_data.getTuy().equals("14")) {
                kucuk.setVisibility(View.VISIBLE);
                kucuk2.setVisibility(View.INVISIBLE);

                imageView4.setImageResource(R.drawable.noelbuyuk);
                kucuk.setImageResource(R.drawable.noelkucuk);
            }



            ImageView begenicon = rowView.findViewById(R.id.imageView12);
            // A tap on the like icon reaches the list listener as that icon with id 0.
            begenicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });


            TextView onizle = rowView.findViewById(R.id.textView63);
            onizle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });



            // Long-pressing the text reports id 1 and consumes the gesture.
            siir.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ((ListView) parent).performItemClick(v, position, 1);

                    return true;
                }
            });





            // Only "0" shows the outlined heart; any other value shows the filled one.
            if (temp_data.getBegendimMi().equals("0"))
            {

                begenicon.setImageResource(R.drawable.ic_favorite_border_black_48dp);

            } else {
                begenicon.setImageResource(R.drawable.ic_favorite_black_48dp);

            }



        }



        // Returns the row built in this call, held in the rowView field.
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
