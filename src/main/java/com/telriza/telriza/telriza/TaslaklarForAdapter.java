/*
 * Adapts a list of TaslaklarData into rows that show a title and a body, each aligned by its own
 * gravity string. Taps on the edit and comment icons, the body and the title are all forwarded to
 * the host ListView through performItemClick, so one item listener handles every row action and
 * can tell them apart by the clicked view and the id argument. Taps on the body and title share a
 * static one-second debounce, while the icon taps pass straight through.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.os.SystemClock;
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

import java.util.ArrayList;

public class TaslaklarForAdapter extends BaseAdapter {

    public ArrayList<TaslaklarData> data;
    public ArrayList<TaslaklarData> orig;
    private View rowView;
    private ImageView begeni;
    /**
     * Static, so the one-second window is shared by every row, by body and title taps alike, and
     * by all instances of this adapter.
     */
    public static long lastClickTime = 0;
    private Context context;
    private ImageView yorum;
    private ProgressBar pg;
    /**
     * Keeps the caller's list itself rather than a copy, so records added to it later show up in
     * getCount and getView.
     */
    TaslaklarForAdapter(Context c, ArrayList<TaslaklarData> d) {this.context = c;this.data = d;}

    public int getCount() {
        return data.size();
    }


    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id here; the id the list's listener receives comes from the
        // performItemClick calls below, not from this method.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;
        if(rowView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = mInflater.inflate(R.layout.taslaklar_items, null);
        }
        final TextView tvsiir = rowView.findViewById(R.id.textOynat);
        final TextView tvbaslik = rowView.findViewById(R.id.textView13);
        ImageView yorum = rowView.findViewById(R.id.imageView15);
        ImageView duzenle = rowView.findViewById(R.id.imageView26);
        // The cast assumes the adapter is attached to a ListView; under any other ViewGroup this
        // click would throw ClassCastException.
        duzenle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);
            }
        });

        yorum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);
            }
        });

        tvsiir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                }else{
                    ((ListView) parent).performItemClick(view, position, 0);
                }
                // Set on every tap, ignored ones too, so rapid tapping keeps extending the window:
                // taps at 0, 800 and 1600 ms fire only the first, since each later gap is 800 ms.
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        tvsiir.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // id 1 marks a long click for the list's listener
                ((ListView) parent).performItemClick(view, position, 1);
                // Returning true consumes the long press, so the plain click listener on the same
                // view does not also fire.
                return true;
            }
        });

        tvbaslik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                }else{
                    ((ListView) parent).performItemClick(view, position, 0);
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });
        com.telriza.telriza.telriza.TaslaklarData clicked = data.get(position);
        // Only "sol" and "orta" are matched; any other value, unknown ones included, aligns right.
        // A null gravity string would throw.
        if(clicked.getBaslikgravity().equals("sol")){
            tvbaslik.setGravity(Gravity.LEFT);
        }
        else if(clicked.getBaslikgravity().equals("orta")){
            tvbaslik.setGravity(Gravity.CENTER);
        }
        else{
            tvbaslik.setGravity(Gravity.RIGHT);
        }
        tvbaslik.setText(clicked.getBaslik());
        if(clicked.getSiirgravity().equals("sol")){
            tvsiir.setGravity(Gravity.LEFT);
        }
        else if(clicked.getSiirgravity().equals("orta")){
            tvsiir.setGravity(Gravity.CENTER);
        }
        else{
            tvsiir.setGravity(Gravity.RIGHT);
        }
        tvsiir.setText(clicked.getSiir());
        return rowView;
    }


    private void displayToast(String message) {
        Toast t = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

}
