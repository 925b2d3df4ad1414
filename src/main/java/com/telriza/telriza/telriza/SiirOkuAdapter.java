/*
 * Shows a list of SiirOkuData entries, one row each, with a title cut to 20 characters and the
 * okuma value as a count. Rows are recycled through convertView and carry no click handling of
 * their own.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SiirOkuAdapter extends BaseAdapter {

    public ArrayList<SiirOkuData> data;
    public ArrayList<SiirOkuData> orig;
    private Context context;


    //Constructor to initialize values
    SiirOkuAdapter(Context context, ArrayList<SiirOkuData> data) {


        this.context = context;
        // Only the reference is stored, so changes to the caller's list are seen on the next
        // getCount or getView.
        this.data = data;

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
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflation happens only when the ListView has no row to recycle.
            rowView = inflater.inflate(R.layout.siir_oku_kitap, null);

        }

        TextView text = rowView.findViewById(R.id.person_name_alt);
        TextView textSayi = rowView.findViewById(R.id.textViewSayi);

        SiirOkuData temp = data.get(position);

        // At 20 or more characters, the title is cut to 20 and "..." is appended, so 20 becomes 23
        // characters. A null title throws here.
        if (temp.getBaslik().length()>=20){
            text.setText(temp.getBaslik().substring(0, 20)+"...");
        } else {
            text.setText(temp.getBaslik());
        }

        textSayi.setText(temp.getOkuma());

        return rowView;
    }

}
