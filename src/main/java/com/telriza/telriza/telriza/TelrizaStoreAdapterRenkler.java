/*
 * Supplies a ListView with store rows built from a list of TelrizaStoreData. Only items whose
 * getUrunNedir() is "Renk" get a drawn row; every other entry becomes a blank View. For a drawn
 * row, getView sets the buy button label from the R.string.dil language code and the item price,
 * tints the title and body by getTuy(), loads two remote images with Picasso and shows the liked
 * state. Each tappable child forwards to the parent ListView's performItemClick with the row
 * position, using id 0 for a tap and 1 for a long press, so what a click does is decided by the
 * list's OnItemClickListener.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TelrizaStoreAdapterRenkler extends BaseAdapter {
    private ImageView begeni, yorum;
    private TextView isim;
    private Context context;
    /**
     * The constructor stores the caller's list by reference, and getCount, getItem and getView all
     * read that same list, so changes the caller makes to it reach this adapter.
     */
    public ArrayList<TelrizaStoreData> data, orig;
    private View rowView;
    private ProgressBar pg;
    public static long lastClickTime;
    public static String ikikeredinleme = "0";
    /**
     * Holds the item for the row being built and is overwritten on each getView call; the click
     * listeners capture the final position parameter rather than this field.
     */
    TelrizaStoreData temp_data;


    /**
     * The Context is used for inflating, string lookups, assets and Picasso. The list must not be
     * null, because getCount calls size() on it.
     */
    TelrizaStoreAdapterRenkler(Context context, ArrayList<TelrizaStoreData> data) {
        this.context = context;
        this.data = data;

    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The row id is just the position. The id that the listeners below pass to performItemClick is
     * a separate 0 or 1 flag.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * A fresh row is inflated on every call, so nothing from a recycled view carries over into a
     * new row. For any other item kind, an empty view is returned.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {

        rowView = convertView;
        // getUrunNedir() must not return null, because equals is called on its result twice below.
        temp_data = data.get(position);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (temp_data.getUrunNedir().equals("Renk")){
            // Inflating with a null root means the root layout parameters from the XML are not
            // applied against the list.
            rowView = inflater.inflate(R.layout.telriza_store_renkler, null);
             }
        else {
            // A bare View keeps the one-view-per-entry count that getCount promises, without
            // showing anything for non-colour items.
            rowView = new View(context);
        }

        // This repeats the test above, so the findViewById calls below run only on the inflated
        // layout, where those ids exist.
        if (temp_data.getUrunNedir().equals("Renk")){
            Button bt = rowView.findViewById(R.id.button2);
            // When R.string.dil is "tr", a lira icon is drawn to the right of the button text. Any
            // other code clears all four compound drawables.
            if (context.getText(R.string.dil).equals("tr")) {
                bt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.turkishlirapng,0);
            }
            else{
                bt.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            // Below KITKAT_WATCH (API 20), the text is also turned blue. The label rules are the
            // same in both branches: "en" adds a fixed " 0,99$", "tr" adds a space and getFiyat(),
            // and any other code shows only the satinal string.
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
            // The cast requires the parent to be a ListView, or a ClassCastException is thrown on
            // click. Each row's listener keeps its own captured position.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });
            Typeface clockopia = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
            TextView isimtxt = rowView.findViewById(R.id.person_name_alt);
            TextView baslıktxt = rowView.findViewById(R.id.textView13);
            TextView siirtxt = rowView.findViewById(R.id.textOynat);
            // getTuy() values "1" to "7" each give the title and body one shared fixed colour. Any
            // other value leaves the colours from the layout. Because the row is freshly inflated,
            // no colour from an earlier item can remain.
            if (temp_data.getTuy().equals("1")) {
                siirtxt.setTextColor(Color.parseColor("#539dc7"));
                baslıktxt.setTextColor(Color.parseColor("#539dc7"));
            } else if (temp_data.getTuy().equals("2")) {
                siirtxt.setTextColor(Color.parseColor("#cc0000"));
                baslıktxt.setTextColor(Color.parseColor("#cc0000"));
            } else if (temp_data.getTuy().equals("3")) {
                siirtxt.setTextColor(Color.parseColor("#e5acb6"));
                baslıktxt.setTextColor(Color.parseColor("#e5acb6"));
            } else if (temp_data.getTuy().equals("4")) {
                siirtxt.setTextColor(Color.parseColor("#008000"));
                baslıktxt.setTextColor(Color.parseColor("#008000"));
            } else if (temp_data.getTuy().equals("5")) {
                siirtxt.setTextColor(Color.parseColor("#87cefa"));
                baslıktxt.setTextColor(Color.parseColor("#87cefa"));
            }
            else if (temp_data.getTuy().equals("6")) {
                siirtxt.setTextColor(Color.parseColor("#800080"));
                baslıktxt.setTextColor(Color.parseColor("#800080"));
            }
            else  if (temp_data.getTuy().equals("7")) {
                siirtxt.setTextColor(Color.parseColor("#FFA500"));
                baslıktxt.setTextColor(Color.parseColor("#FFA500"));
            }
            TextView okumatxt = rowView.findViewById(R.id.textView);
            TextView kalptxt = rowView.findViewById(R.id.textView12);

            ImageView ikon = rowView.findViewById(R.id.imageView14);

            final ImageView siirsevimi = rowView.findViewById(R.id.imageView12);

            siirsevimi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((ListView) parent).performItemClick(v,position, 0);
                }
            });

            isimtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 0);
                }
            });
            ImageViewRounded poet = rowView.findViewById(R.id.imageView);
            final ImageView resim = rowView.findViewById(R.id.imageView4);
            poet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 0);
                }
            });
            resim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 0);
                }
            });
            // Long presses on the photo and on the body text report id 1, so the item-click
            // handler can tell them apart from taps. Returning true consumes the press, so no tap
            // is delivered after it.
            resim.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 1);
                    return true;
                }
            });
            siirtxt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 1);
                    return true;
                }
            });
            TextView satinaltxt = rowView.findViewById(R.id.textView63);

            satinaltxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position, 0);
                }
            });
            // Only "0" shows the empty heart; any other value, not just "1", shows the filled
            // heart.
            if (temp_data.getBegendimMi().equals("0")) {
                siirsevimi.setImageResource(R.drawable.ic_favorite_border_black_48dp);
            } else {
                siirsevimi.setImageResource(R.drawable.ic_favorite_black_48dp);
            }

            // The photo is shown and loaded only when getSiirYolu() is "1". getHangisiir() is used
            // as both the folder and the file name in the URL. The empty callback takes no action
            // on success or on failure.
            if (temp_data.getSiirYolu().equals("1")) {
                    resim.setVisibility(View.VISIBLE);
                    Picasso.with(context).load("https://www.poemstore.example/telriza/telrizaPhotos/" + temp_data.getHangisiir() + "/" + temp_data.getHangisiir() + ".jpg").into(resim, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {

                        }

                    });
            } else {
                // GONE removes the photo from the layout, so it takes up no space in rows without
                // one.
                resim.setVisibility(View.GONE);
            }
            okumatxt.setText(temp_data.getOkuma());
            kalptxt.setText(temp_data.getKalp());

            // The profile thumbnail path uses getkisifoto() as the folder and the file name, with
            // a "thum.jpg" suffix. The emptyforlist drawable shows while it loads, and the image
            // is resized to 144 by 144 pixels. NO_CACHE skips Picasso's disk cache lookup, so each
            // row build requests the image again.
            Picasso.with(context).load("https://www.poemstore.example/telriza/telrizaProfilPhotos/" + temp_data.getkisifoto() + "/" + temp_data.getkisifoto() + "thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).into(poet, new Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError() {
                }

            });
            isimtxt.setText(temp_data.getKisiisim());
            baslıktxt.setText(temp_data.getBaslik());
            siirtxt.setText(temp_data.getSiir());
            // The icon is the same fixed drawable on every colour row, whatever the item holds.
            ikon.setImageResource(R.drawable.altinsair);


        }
        return rowView;
    }

    private void displayToast(String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
