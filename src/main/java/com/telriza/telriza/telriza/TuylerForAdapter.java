/*
 * Adapts a list of TuylerData into rows of an image and a radio button. Each row's checked state
 * and clickability come from the item's checkMi and clickEngelle strings, and its image and label
 * come from matching the item's id string against a fixed set of values, each tied to one drawable
 * and one string resource. A tap on the radio button is forwarded to the host ListView with
 * performItemClick, so the list's item listener handles the selection.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.ArrayList;

public class TuylerForAdapter extends BaseAdapter {

    public ArrayList<TuylerData> dataForTuyler;
    public static long lastClickTime = 0;
    private Context context;
    private View rowView;
    public static String ikikeredinleme = "0";
    private ImageView begeni;
    private ProgressBar pg;
    /**
     * Keeps the caller's list itself, so changes the caller makes to it appear in getCount and the
     * next getView.
     */
    TuylerForAdapter(Context c, ArrayList<TuylerData> d) {this.context = c;this.dataForTuyler = d;}

    public int getCount() {
        return dataForTuyler.size();
    }

    @Override
    public Object getItem(int i) {
        return dataForTuyler.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;
        if(rowView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = mInflater.inflate(R.layout.tuyleritem, null);
        }

        final TuylerData yarat = dataForTuyler.get(position);
        ImageView tuyimage = rowView.findViewById(R.id.imageView11);
        final RadioButton tuyismi = rowView.findViewById(R.id.checkBox3);



        // Forwarded with id 0 through the parent, which must be a ListView for the cast to
        // succeed; the listener sees the RadioButton as the clicked view. Setting a listener also
        // makes the view clickable again, which is why this comes before the setClickable(false)
        // below on a recycled row.
        tuyismi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);

            }
        });




            // checkMi "0" unchecks; any other value checks. With clickEngelle "1" the checked
            // button is also made non-clickable, so its taps no longer reach the list listener.
            // Null values in either field would throw.
            if (yarat.getCheckMi().equals("0")) {
                tuyismi.setChecked(false);
            } else {
                if (yarat.getClickEngelle().equals("1")) {
                    tuyismi.setChecked(true);
                    tuyismi.setClickable(false);
                } else {
                    tuyismi.setChecked(true);
                }

            }

        // The id is compared against each listed value in turn, and a match sets both the image
        // and the label from one fixed drawable and string pair. An id matching none of them
        // leaves the image and text as the inflated or recycled row already had them.
        if(yarat.getTuy().equals("0")){
            tuyimage.setImageResource(R.drawable.sairadayi);
            tuyismi.setText(context.getText(R.string.sairadayituyu));
        }else if(yarat.getTuy().equals("1")){
            tuyimage.setImageResource(R.drawable.sairlogo);
            tuyismi.setText(context.getText(R.string.sairtuyu));
        }else if(yarat.getTuy().equals("2")){
            tuyimage.setImageResource(R.drawable.bronzsair);
            tuyismi.setText(context.getText(R.string.bronztuyu));
        }else if(yarat.getTuy().equals("3")){
            tuyimage.setImageResource(R.drawable.gumussair);
            tuyismi.setText(context.getText(R.string.gumusbuyuk));
        }else if(yarat.getTuy().equals("4")){
            tuyimage.setImageResource(R.drawable.altinsair);
            tuyismi.setText(context.getText(R.string.altinbuyuk));
        }else if(yarat.getTuy().equals("18776432")){
            tuyimage.setImageResource(R.drawable.kristaltuymini);
            tuyismi.setText(context.getText(R.string.kristal));
        }else if(yarat.getTuy().equals("345236")){
            tuyimage.setImageResource(R.drawable.altinelmasmini);
            tuyismi.setText(context.getText(R.string.altinelmas));
        }
        else if(yarat.getTuy().equals("6463345")){
            tuyimage.setImageResource(R.drawable.poemiamini);
            tuyismi.setText(context.getText(R.string.poemiatuy));
        }
        else if(yarat.getTuy().equals("3345221")){
            tuyimage.setImageResource(R.drawable.yaglimini);
            tuyismi.setText(context.getText(R.string.yagliboyaa));
        }
        else if(yarat.getTuy().equals("3453215")){
            tuyimage.setImageResource(R.drawable.granitmini);
            tuyismi.setText(context.getText(R.string.granittuyy));
        }
        else if(yarat.getTuy().equals("5563321")){
            tuyimage.setImageResource(R.drawable.koyucicekmini);
            tuyismi.setText(context.getText(R.string.koyuciceklerr));
        }
        else if(yarat.getTuy().equals("2233441")){
            tuyimage.setImageResource(R.drawable.tasmini);
            tuyismi.setText(context.getText(R.string.tastuyy));
        }
        else if(yarat.getTuy().equals("6655441")){
            tuyimage.setImageResource(R.drawable.ahsapmini);
            tuyismi.setText(context.getText(R.string.ahsaptuyy));
        }
        else if(yarat.getTuy().equals("1412234")){
            tuyimage.setImageResource(R.drawable.morciceklermini);
            tuyismi.setText(context.getText(R.string.morciceklerr));
        }
        else if(yarat.getTuy().equals("1554433")){
            tuyimage.setImageResource(R.drawable.gecemavisimini);
            tuyismi.setText(context.getText(R.string.gecemavisii));
        }

        return rowView;
    }

    /**
     * Shows a short toast centred on the screen with the given message.
     */
    private void displayToast(String message) {
        Toast t = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }



}
