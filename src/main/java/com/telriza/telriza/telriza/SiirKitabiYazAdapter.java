/*
 * Binds SiirSecData rows to checkbox list items that show a shortened title and a checked state
 * taken from secildimi. Tapping a checkbox is passed to the ListView as an item click, unless it
 * falls within one second of the time in the static lastClickTime. getView sets the checked state
 * from the data on every bind, so a selection lasts through scrolling only if the item listener
 * updates that row's data.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SiirKitabiYazAdapter extends BaseAdapter {

    private Context context;
    public ArrayList<SiirSecData> orig;
    public ArrayList<SiirSecData> data;
    /**
     * Static, so it is shared by all instances. It is read here but not written in this class.
     */
    public static long lastClickTime;

    SiirKitabiYazAdapter(Context context, ArrayList<SiirSecData> data) {
        this.context=context;
        this.data=data;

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

    public View getView(final int position, View convertView, final ViewGroup parent) {

        View vi=convertView;
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates with no root, so the ListView supplies layout params when it adds the row.
            vi = inflater.inflate(R.layout.siir_sec,null);
        }

        TextView chatText = vi.findViewById(R.id.person_name_alt);

        CheckBox checkChat = vi.findViewById(R.id.checkBox7);

        // A CheckBox toggles its own checked state before this listener runs. The forwarded click
        // reaches the list's OnItemClickListener with the checkbox as view and id 0.
        checkChat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // ignore clicks that come within a second of the last one
                if ((elapsedRealtime - lastClickTime) < 1000){
                } else {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            }
        });

        SiirSecData tempData = data.get(position);

        // Titles of 15 or more characters are cut to 15 plus "...". A 20-character title is shown
        // as 18 characters, while a 14-character one is shown whole.
        if(tempData.getBaslik().length() >= 15){
            chatText.setText(tempData.getBaslik().substring(0,15) + "...");
        } else {
            chatText.setText(tempData.getBaslik());
        }

        // Only the exact string "0" unchecks the box; any other value, such as "1", checks it. A
        // null value throws NullPointerException.
        if(tempData.getSecildimi().equals("0")){
            checkChat.setChecked(false);
        } else {
            checkChat.setChecked(true);
        }

        return vi;
    }
}
