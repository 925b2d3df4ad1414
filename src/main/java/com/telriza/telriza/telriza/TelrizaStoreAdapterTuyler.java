/*
 * Supplies a ListView with feather store rows. Items whose getUrunNedir() is "tuy" get the feather
 * layout, and all others get a blank View. The English price depends on whether the item's title
 * equals the R.string.kristal text, which gives 1,99$, or not, which gives 0,99$; the Turkish
 * label appends getFiyat(). The preview image is chosen from getTuy() codes "1" to "10". Each
 * tappable child forwards to the parent ListView's performItemClick with the row position, using
 * id 0 for a tap and 1 for a long press.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;

public class TelrizaStoreAdapterTuyler extends BaseAdapter {
    private ImageView begeni, yorum;
    private TextView isim;
    private Context context;
    /**
     * The caller's list is held by reference, so getCount, getItem and getView read it directly,
     * including changes made after construction.
     */
    public ArrayList<TelrizaStoreData> data, orig;
    private View rowView;
    private ProgressBar pg;
    public static long lastClickTime;
    public static String ikikeredinleme = "0";
    /**
     * Item for the row being built, overwritten by each getView call; the listeners use the
     * captured position.
     */
    TelrizaStoreData temp_data;


    /**
     * The list must not be null, since getCount calls size() on it.
     */
    TelrizaStoreAdapterTuyler(Context context, ArrayList<TelrizaStoreData> data) {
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
     * A fresh row is inflated on every call, so nothing from a recycled view carries over. For any
     * other item kind, an empty view is returned.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {

        rowView = convertView;
        temp_data = data.get(position);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the root layout parameters from the XML are not
        // applied.
        if (temp_data.getUrunNedir().equals("tuy")){
            rowView = inflater.inflate(R.layout.peomia_store_tuyler, null);
             }
        else {
            // A blank View keeps one view per entry for items of other kinds.
            rowView = new View(context);
        }

        // Repeats the kind test, so the lookups below run only on the inflated feather layout.
        if (temp_data.getUrunNedir().equals("tuy")){
            Button bt = rowView.findViewById(R.id.button2);

            // "tr" adds a lira icon on the right; any other code clears the compound drawables.
            if (context.getText(R.string.dil).equals("tr")) {
                bt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.turkishlirapng,0);
            }
            else{
                bt.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            // The title is compared with the localised kristal string, so the match follows the
            // device's resource language. A title equal to that string reads "1,99$" in English,
            // and any other title reads "0,99$". getBaslik() must not be null.
            if (temp_data.getBaslik().equals(context.getText(R.string.kristal).toString())) {

                // Below API 20 the text is also set to blue; the "tr" and fallback labels match
                // the other branch.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                    bt.setTextColor(Color.BLUE);
                    if (context.getText(R.string.dil).equals("en")) {

                        bt.setText(context.getText(R.string.satinal).toString() + " 1,99$");

                    } else if (context.getText(R.string.dil).equals("tr")) {
                        bt.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());

                    } else {
                        bt.setText(context.getText(R.string.satinal).toString());
                    }

                } else {
                    if (context.getText(R.string.dil).equals("en")) {

                        bt.setText(context.getText(R.string.satinal).toString() + " 1,99$");

                    } else if (context.getText(R.string.dil).equals("tr")) {
                        bt.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());

                    } else {
                        bt.setText(context.getText(R.string.satinal).toString());
                    }
                }
            }else {

                // Same label rules as the kristal branch, with the lower English price.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                    bt.setTextColor(Color.BLUE);
                    if (context.getText(R.string.dil).equals("en")) {

                        bt.setText(context.getText(R.string.satinal).toString() + " 0,99$");

                    } else if (context.getText(R.string.dil).equals("tr")) {
                        bt.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());

                    } else {
                        bt.setText(context.getText(R.string.satinal).toString());
                    }

                } else {
                    if (context.getText(R.string.dil).equals("en")) {

                        bt.setText(context.getText(R.string.satinal).toString() + " 0,99$");

                    } else if (context.getText(R.string.dil).equals("tr")) {
                        bt.setText(context.getText(R.string.satinal).toString() + " " + temp_data.getFiyat());

                    } else {
                        bt.setText(context.getText(R.string.satinal).toString());
                    }
                }
            }
            // The cast requires the parent to be a ListView. Each row keeps its own captured
            // position.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 0);
                }
            });

            TextView baslıktxt = rowView.findViewById(R.id.textView13);
            baslıktxt.setText(temp_data.getBaslik());
            TextView siirtxt = rowView.findViewById(R.id.textOynat);
            siirtxt.setText(temp_data.getSiir());
            TextView okumatxt = rowView.findViewById(R.id.textView);

            TextView kalptxt = rowView.findViewById(R.id.textView12);

            okumatxt.setText(temp_data.getOkuma());
            kalptxt.setText(temp_data.getKalp());

            ImageView siiryayinla = rowView.findViewById(R.id.imageView4);

            // A long press on the preview image reports id 1, and returning true stops a tap from
            // following.
            siiryayinla.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 1);
                    return true;
                }
            });

            // Codes "1" to "10" each map to one feather drawable. Any other value, such as "11" or
            // an empty string, leaves the layout's own image. The codes are compared as strings,
            // so "01" matches nothing.
            if (temp_data.getTuy().equals("1")) {

                siiryayinla.setImageResource(R.drawable.kristaltuy);

            }
            else if (temp_data.getTuy().equals("2")) {
                siiryayinla.setImageResource(R.drawable.altinelmas);

            }
            else if (temp_data.getTuy().equals("3")) {

                siiryayinla.setImageResource(R.drawable.poemiatuyy);
            }
            else if (temp_data.getTuy().equals("4")){
                siiryayinla.setImageResource(R.drawable.granittuy);
            }

            else if (temp_data.getTuy().equals("5")){

                siiryayinla.setImageResource(R.drawable.yagliboya);

            } else if (temp_data.getTuy().equals("6")){

                siiryayinla.setImageResource(R.drawable.koyucicekler);

            }
            else if (temp_data.getTuy().equals("7")){

                siiryayinla.setImageResource(R.drawable.tastuy);

            }
            else if (temp_data.getTuy().equals("8")){

                siiryayinla.setImageResource(R.drawable.ahsaptuy);

            }
            else if (temp_data.getTuy().equals("9")){

                siiryayinla.setImageResource(R.drawable.morcicekler);

            }
            else if (temp_data.getTuy().equals("10")){

                siiryayinla.setImageResource(R.drawable.gecemavisi);

            }

            final ImageView siirsevimi = rowView.findViewById(R.id.imageView12);

            // Heart taps report id 0; the heart image is set only from getBegendimMi() below, when
            // the row is built.
            siirsevimi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 0);
                }
            });
            TextView siirsat = rowView.findViewById(R.id.textView63);
            siirsat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 0);
                }
            });
            // A long press on the body text reports id 1, like the image's long press.
            siirtxt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 1);
                    return true;
                }
            });
            // Only "0" shows the empty heart; any other value shows the filled one.
            if (temp_data.getBegendimMi().equals("0")) {
                siirsevimi.setImageResource(R.drawable.ic_favorite_border_black_48dp);
            } else {
                siirsevimi.setImageResource(R.drawable.ic_favorite_black_48dp);
            }

        }
        return rowView;
    }

    private void displayToast(String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
