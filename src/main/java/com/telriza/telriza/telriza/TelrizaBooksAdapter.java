/*
 * Binds TelrizaBooksData rows to telriza_books_item views: it fills in the book name, user name
 * and seen count, and loads each user's profile photo with Picasso. It keeps the list object
 * passed to its constructor rather than a copy of it.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TelrizaBooksAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<TelrizaBooksData> data;
    public ArrayList<TelrizaBooksData> orig;
    TelrizaBooksAdapter(Context context,
                          ArrayList<TelrizaBooksData> data){
        this.context=context;
        this.data=data;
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
        // Ids are just positions, so an id is not tied to a book and changes when rows shift.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it stands, which is why both branches below set visibility.
        // Otherwise a row that was once row 0 would keep its count hidden.
        if(convertView==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.telriza_books_item, null);

        }
        TextView name = convertView.findViewById(R.id.person_name_alt);
        TextView username = convertView.findViewById(R.id.user_name_books);
        final ImageView imuser =convertView.findViewById(R.id.imageView12);

        TextView sayi=convertView.findViewById(R.id.textViewSayi);
        ImageView imuser2=convertView.findViewById(R.id.imageViewSayi);

        // The first row is the send-to-admin entry and shows no seen count
        if (position==0){
            sayi.setVisibility(View.GONE);
            imuser2.setVisibility(View.GONE);

        } else {
            sayi.setVisibility(View.VISIBLE);
            imuser2.setVisibility(View.VISIBLE);
        }


        final   TelrizaBooksData tempValues=data.get(position);
        name.setText(tempValues.getUser_book_name());
        sayi.setText(tempValues.getSeen_count());
        username.setText(tempValues.getUser_name());


        // The photo URL is built from the user id, so user 42 loads
        // .../telrizaBooksProfilePhotos/42.jpg, scaled to 144x144 pixels.
        Picasso.with(context)
                .load("https://www.backend.example/telriza/telrizaBooksProfilePhotos/"+tempValues.getUser_id()+".jpg")
                .placeholder(R.drawable.esesyeniiki)
                .resize(144,144)
                .into(imuser, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });



        return convertView;
    }
}
