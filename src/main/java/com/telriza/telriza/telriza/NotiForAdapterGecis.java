/*
 * Binds ProfilData items to recycled row views for a ListView and forwards every tap on a row's
 * parts to the list's item-click handling. getView reuses or inflates a row, wires click listeners
 * that capture the current position, then sets text, icons, gravity and visibility from that
 * position's ProfilData. Clicks are sent through performItemClick with id 0 for a tap and 1 for a
 * long press, so the list's listener tells them apart by the clicked view and that id. Several
 * listeners share one static timestamp to drop repeated taps.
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The parent passed to getView must be a ListView, because every listener casts it to ListView
 * before calling performItemClick.
 */
public class NotiForAdapterGecis extends BaseAdapter {

    /**
     * This timestamp is static, so it is shared by every row and every instance of this adapter. A
     * tap on one row's dinle, oynat or baslik view can therefore suppress a tap on another row's
     * view within the next second.
     */
    public static long lastClickTime = 0;
    /**
     * Holds the list that getCount, getItem and getView read. Positions index straight into it.
     */
    public ArrayList<ProfilData> data;
    public ArrayList<ProfilData> orig;
    private Context context;
    private View rowView;
    private ImageView begeni;
    private ProgressBar pg;
    private ImageView yorum;
    private ProgressBar dinlepg;


    /**
     * Keeps a reference to the caller's list rather than a copy. Later changes to that list show
     * up on the next redraw of the rows.
     */
    NotiForAdapterGecis(Context con, ArrayList<ProfilData> d) {
        this.context = con;
        this.data = d;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int arg0) {
        // Uses the position itself as the row id.
        return arg0;
    }

    @Override
    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Reuses the view the list hands back when one is available and inflates the row layout
        // only when none is given.
        rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.noti_for_gecis_ses, null);
        }

        TextView oynat = rowView.findViewById(R.id.textOynat);
        TextView okuma = rowView.findViewById(R.id.textView);
        TextView yorumSayi = rowView.findViewById(R.id.textView8);
        TextView kalp = rowView.findViewById(R.id.textView12);
        TextView baslik = rowView.findViewById(R.id.textView13);

        TextView tip = rowView.findViewById(R.id.textView4);
        TextView saat = rowView.findViewById(R.id.textView50);
        ImageView begeni = rowView.findViewById(R.id.imageView12);
        final TextView dinle = rowView.findViewById(R.id.textSes);
        final TextView dinlemet = rowView.findViewById(R.id.textView119);
        ImageView dinleii = rowView.findViewById(R.id.imageView123);
        // This field is overwritten on each call, so after binding it holds the progress bar of
        // the row bound most recently.
        dinlepg = rowView.findViewById(R.id.progressBarDinle);


        dinle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {

                    android.content.SharedPreferences prefs = context.getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                    String izinVarMi = prefs.getString("izinvarmi", "0");

                    // When the stored preference is "1", forwarding the tap also hides the tapped
                    // view. When the preference is missing, it defaults to "0", and the tap is
                    // forwarded without hiding anything.
                    if (izinVarMi.equals("1")) {

                        if (MainActivity.ikikeredinleme.equals("1")) {

                            // With MainActivity.ikikeredinleme set to "1", a tap is forwarded only
                            // while the label differs from the R.string.dinle text. A row showing
                            // that label ignores the tap.
                            if (!dinle.getText().toString().equals(context.getText(R.string.dinle).toString())) {

                                ((ListView) parent).performItemClick(v, position, 0);
                                v.setVisibility(View.INVISIBLE);

                            }


                        } else {

                            ((ListView) parent).performItemClick(v, position, 0);
                            v.setVisibility(View.INVISIBLE);

                        }


                    } else {

                        ((ListView) parent).performItemClick(v, position, 0);

                    }

                }

                lastClickTime = SystemClock.elapsedRealtime();

            }
        });


        begeni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });


        ImageView fotoo = rowView.findViewById(R.id.imageView5);
        fotoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        fotoo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ListView) parent).performItemClick(v, position, 1);
                return true;

            }
        });

        oynat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares the same one-second window and static timestamp as the dinle and baslik
                // views.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {

                    ((ListView) parent).performItemClick(v, position, 0);

                }

                lastClickTime = SystemClock.elapsedRealtime();


            }
        });

        oynat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ListView) parent).performItemClick(v, position, 1);
                return true;

            }
        });

        baslik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {

                    ((ListView) parent).performItemClick(v, position, 0);

                }

                lastClickTime = SystemClock.elapsedRealtime();

            }
        });


        TextView isim = rowView.findViewById(R.id.textView65);
        isim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });


        yorum = rowView.findViewById(R.id.imageView10);
        yorum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        kalp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        ProfilData profile = data.get(position);

        tip.setText(profile.getTip());

        // The play controls appear only when the item has a non-empty recording path. Otherwise
        // all four views are set to GONE, so they take no space in the row.
        if (!profile.getKayitYolu().equals("")) {

            dinleii.setVisibility(View.VISIBLE);
            dinlemet.setVisibility(View.VISIBLE);
            dinlemet.setText(profile.getDinleme());
            // The playback state drives the view. "yukleniyor" hides the button and shows the
            // progress bar, and "yuklendi" shows the button with the R.string.durdurr label. Any
            // other value, including "kendiligindendurdu" and "durduruldu", shows the button with
            // the R.string.dinle label.
            if (profile.getDinliyorMu().equals("yukleniyor")) {
                dinle.setVisibility(View.INVISIBLE);
                dinlepg.setVisibility(View.VISIBLE);
            } else if (profile.getDinliyorMu().equals("yuklendi")) {
                dinle.setVisibility(View.VISIBLE);
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setText(context.getText(R.string.durdurr).toString());
            } else if (profile.getDinliyorMu().equals("kendiligindendurdu")) {
                dinle.setVisibility(View.VISIBLE);
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setText(context.getText(R.string.dinle).toString());
            } else if (profile.getDinliyorMu().equals("durduruldu")) {
                dinle.setVisibility(View.VISIBLE);
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setText(context.getText(R.string.dinle).toString());
            } else {
                dinle.setVisibility(View.VISIBLE);
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setText(context.getText(R.string.dinle).toString());
            }

        } else {
            dinle.setVisibility(View.GONE);
            dinlemet.setVisibility(View.GONE);
            dinlepg.setVisibility(View.GONE);
            dinleii.setVisibility(View.GONE);
        }


        // Only the exact string "0" shows the outline icon. Any other value, including an empty
        // string, shows the filled icon.
        if (profile.getBegendimMi().equals("0")) {
            begeni.setImageResource(R.drawable.ic_favorite_border_black_48dp);
        } else {
            begeni.setImageResource(R.drawable.ic_favorite_black_48dp);
        }

        // The image view is shown and loaded only when getSiirYolu is exactly "1". The image
        // address is built by inserting getHangisiir into a fixed remote path twice, once as the
        // folder and once as the file name.
        if (profile.getSiirYolu().equals("1")) {

            fotoo.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load("https://www.poemhost.example/telriza/telrizaPhotos/"+profile.getHangisiir()+"/"+profile.getHangisiir()+".jpg")
                    .into(fotoo, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                        }
                    });


        } else {

            fotoo.setVisibility(View.GONE);

        }

        okuma.setText(profile.getOkuma());
        yorumSayi.setText(profile.getYorum());
        kalp.setText(profile.getKalp());

        // "sol" gives left gravity and "orta" gives center gravity. Every other value falls
        // through to right gravity.
        if (profile.getBaslikgravity().equals("sol")) {
            baslik.setGravity(Gravity.LEFT);
        } else if (profile.getBaslikgravity().equals("orta")) {
            baslik.setGravity(Gravity.CENTER);
        } else {
            baslik.setGravity(Gravity.RIGHT);
        }
        baslik.setText(profile.getBaslik());


        if (profile.getSiirgravity().equals("sol")) {
            oynat.setGravity(Gravity.LEFT);
        } else if (profile.getSiirgravity().equals("orta")) {
            oynat.setGravity(Gravity.CENTER);
        } else {
            oynat.setGravity(Gravity.RIGHT);
        }


        // Text longer than 200 characters is cut to its first 200 plus "...". A 250-character text
        // shows 203 characters, and a text of exactly 200 is shown whole.
        if (profile.getSiir().length() > 200) {
            oynat.setText(profile.getSiir().substring(0, 200) + "...");
        } else {
            oynat.setText(profile.getSiir());
        }


        saat.setText(profile.getSaat());

        return rowView;

    }


    private void displayToast(String message) {

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
