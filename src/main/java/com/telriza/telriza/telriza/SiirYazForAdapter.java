/*
 * Supplies list rows for SiirYazData items through Android's BaseAdapter contract. The count and
 * items come straight from the constructor's list, and each item id is its position.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

public class SiirYazForAdapter extends BaseAdapter {


    private Context context;
    private View rowView;
    /**
     * The constructor stores the caller's list itself, not a copy, so changes to that list are
     * seen on the next getCount or getItem call.
     */
    public ArrayList<SiirYazData> data ,orig;
    private ImageView yorum,begeni;
    private ProgressBar pg;
    /**
     * Static, so one value is shared by every adapter instance and can be reached from other
     * classes.
     */
    public static long lastClickTime ;
    public static String ikikeredinleme = "0";


    SiirYazForAdapter(Context context, ArrayList<SiirYazData> data){

        this.context = context;
        this.data = data;


    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        rowView =view;





        // A row handed back by the list is reused; only when none is given is siir_item inflated,
        // with no parent.
        if(rowView ==null){

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.siir_item,null);

        }


        SiirYazData s = data.get(i);



        return rowView;
    }
    private void displayToast(String str){
        Toast temp = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        temp.setGravity(Gravity.CENTER, 0, 0);
        temp.show();

    }








}
