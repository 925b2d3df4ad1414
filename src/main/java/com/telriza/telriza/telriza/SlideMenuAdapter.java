/*
 * Supplies the rows of a side-menu list from a list of SlideMenuItem, each row showing the item's
 * title and an icon. getView reuses a recycled row when the list offers one, inflates
 * slidemenu_item otherwise, and then picks the icon purely by row position. The position-to-icon
 * table depends on whether the string resource ingmikontrol equals "tr". The two language variants
 * order their icons differently, so the item list must follow the matching order.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class SlideMenuAdapter extends BaseAdapter {

    /**
     * Backing list, held by reference; getCount and getItem read it directly.
     */
    private List<SlideMenuItem> items;
    private Context ctx;
    /**
     * Views of the row bound most recently; they are reassigned on every getView call, so they
     * never refer to a fixed row.
     */
    private TextView txt_title;
    private ImageView img;

    public SlideMenuAdapter(List<SlideMenuItem> items, Context ctx) {
        this.items = items;
        this.ctx = ctx;
    }



    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;

        // Inflating with a null parent drops the root layout's layout params; recycled rows skip
        // inflation entirely.
        if(convertView==null){
            LayoutInflater inflater = LayoutInflater.from(ctx);
            view = inflater.inflate(R.layout.slidemenu_item,null);
        }else{
            view = convertView;
        }

        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(items.get(position).getTitle());
        img = view.findViewById(R.id.imageView39);

        // The "tr" table has cases up to position 16 and the other table up to 11. A position with
        // no case keeps whatever image the layout or the recycled row already holds.
        if (ctx.getText(R.string.ingmikontrol).equals("tr")){

            if (position == 1){
                img.setImageResource(R.drawable.leaderyeni);
            }else if (position == 2){
                img.setImageResource(R.drawable.siiryarismasi);
            }else if (position == 0){
                img.setImageResource(R.drawable.admin_star_left);
            }else if (position == 4){
                img.setImageResource(R.drawable.tuyfornavi);
            }else if (position == 3){
                img.setImageResource(R.drawable.books_bottomm);
            }else if (position == 5){
                img.setImageResource(R.drawable.madalyon);
            }else if (position == 6){
                img.setImageResource(R.drawable.daypopular);
            }else if (position == 10){
                if (ctx.getText(R.string.ingmikontrol).equals("tr")){
                img.setImageResource(R.drawable.unlusairler);
                }
            }else if (position == 11){
                img.setImageResource(R.drawable.ic_people_white_48dp);
            }else if (position == 7){
                img.setImageResource(R.drawable.editorsecim);
            }else if (position == 8){
                img.setImageResource(R.drawable.battlesol);
            }else if (position == 9){
                img.setImageResource(R.drawable.ic_stars_white_48dp);
            }else if (position == 12){
                img.setImageResource(R.drawable.star);
            }else if (position == 13){
                if (ctx.getText(R.string.ingmikontrol).equals("tr")){
                    img.setImageResource(R.drawable.kurallar);
                }
            }else if (position == 14){
                img.setImageResource(R.drawable.write_admin);
            }else if (position == 15){
                img.setImageResource(R.drawable.gift);
            }else if (position == 16){
                img.setImageResource(R.drawable.profiles);
            }


        }else{

            // This order starts with leaderyeni at position 0, where the "tr" table has it at
            // position 1. For example, position 1 shows books_bottomm here but leaderyeni under
            // "tr".
            if (position == 0){
            img.setImageResource(R.drawable.leaderyeni);
            }else if (position == 1){
            img.setImageResource(R.drawable.books_bottomm);
            }else if (position == 2){
            img.setImageResource(R.drawable.tuyfornavi);
            }else if (position == 3){
            img.setImageResource(R.drawable.madalyon);
            }else if (position == 4){
            img.setImageResource(R.drawable.daypopular);
            }else if (position == 5){
                img.setImageResource(R.drawable.battlesol);
            }else if (position == 8){
                img.setImageResource(R.drawable.ic_people_white_48dp);
            }else if (position == 7){
                img.setImageResource(R.drawable.ic_stars_white_48dp);
            }else if (position == 6){
            img.setImageResource(R.drawable.editorsecim);
        }else if (position == 9){
            img.setImageResource(R.drawable.star);
            }else if (position == 10){
                img.setImageResource(R.drawable.gift);
            }else if (position == 11){
                img.setImageResource(R.drawable.profiles);
            }


        }

        return view;
    }
}
