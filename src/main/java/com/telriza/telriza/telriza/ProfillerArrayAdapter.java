/*
 * Builds each row of a profile list from ProfillerData: counts, names and a sentence go into text
 * views, gift and level ids pick image resources, string flags set visibility, and a background
 * and profile photo are loaded over the network with Picasso. getView inflates a fresh row on
 * every call and picks one of two layouts by whether begenisayi is "kaldir", so any view it does
 * not touch keeps its layout default. Taps on the photo, the counts, the sentence, the follow text
 * and imageView38 are forwarded to the parent ListView as item clicks for that row. A per-instance
 * flag makes the first row bound skip Picasso's caches.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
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

import com.flyco.labelview.LabelView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ProfillerArrayAdapter extends BaseAdapter{
    /**
     * Held by reference; getCount, getItem and getView all read this list directly.
     */
    public ArrayList<ProfillerData> data;
    public ArrayList<ProfillerData> orig;


    private Context context;
    private View rowView;
    ProfillerData temp_data;
    private ImageView begeni;
    private ImageView yorum;

    private ProgressBar pg;
    private ProgressBar dinlepg;

    private Typeface custom_font_A;

    private Handler mesajlar;

    /**
     * Static, so one value is shared by every instance; getView reads each item's own premium
     * field instead.
     */
    public static String premium="0";

    /**
     * Starts at "0" and is set to "1" at the end of the first getView call on this instance,
     * whatever position that call binds.
     */
    private String arkafonengelleme="0";

    boolean stop=false;

    public static long lastClickTime;

    ProfillerArrayAdapter(Context context, ArrayList<ProfillerData> data){
        this.context = context;
        this.data=data;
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



    /**
     * Inflates a new row on every call, whether or not convertView is given, because the layout
     * depends on the item. Passing a null root means the parent's layout params are not applied to
     * the inflated root. Both layouts must contain every id looked up below, because the results
     * are used without null checks.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rowView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        temp_data = data.get(position);

        // The "kaldir" sentinel picks profiller_cumlesiz and any other value picks
        // profiller_cumle; the same test later hides user_profile_short_bio. getBegenisayi must
        // not return null.
        if (temp_data.getBegenisayi().equals("kaldir")) {
            rowView = inflater.inflate(R.layout.profiller_cumlesiz, null);
        } else {
            rowView = inflater.inflate(R.layout.profiller_cumle, null);
        }



        ImageView imageView76 = rowView.findViewById(R.id.imageView76);
        ImageView imageView80 = rowView.findViewById(R.id.imageView80);
        // imageView76 starts hidden, so an id of "0" or an id matching no case shows no small gift
        // image. imageView80 keeps its layout visibility in those cases.
        imageView76.setVisibility(View.INVISIBLE);
        if(!temp_data.getHediyeid().equals("0")){
            if (temp_data.getHediyeid().equals("9842993")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.gulkucuk);
            } else if (temp_data.getHediyeid().equals("7639224")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.papatyakucuk);
            } else if (temp_data.getHediyeid().equals("9922765")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.yoncakucuk);
            } else if (temp_data.getHediyeid().equals("6622983")) {
                // "6622983" is the only id drawn on imageView80, with cercevebuyuk. Every other
                // matched id uses imageView76 and hides imageView80.
                imageView80.setVisibility(View.VISIBLE);
                imageView76.setVisibility(View.INVISIBLE);
                imageView80.setImageResource(R.drawable.cercevebuyuk);
            } else if (temp_data.getHediyeid().equals("7676452")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.kalpkucuk);
            } else if (temp_data.getHediyeid().equals("4346323")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.kupakucuk);
            } else if (temp_data.getHediyeid().equals("3437754")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.turkbayragikucuk);
            } else if (temp_data.getHediyeid().equals("8371662")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.caykucuk);
            } else if (temp_data.getHediyeid().equals("7199264")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.kahvekucuk);
            } else if (temp_data.getHediyeid().equals("6619288")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.nazarkucuk);
            } else if (temp_data.getHediyeid().equals("2214452")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.yuzukkucuk);
            } else if (temp_data.getHediyeid().equals("5546621")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.elmaskucuk);
            } else if (temp_data.getHediyeid().equals("366125")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.cayvapurkucuk);
            } else if (temp_data.getHediyeid().equals("2114553")) {
                imageView76.setVisibility(View.VISIBLE);
                imageView80.setVisibility(View.INVISIBLE);
                imageView76.setImageResource(R.drawable.noelkucuk);
            }
        }

        final LabelView labelView = rowView.findViewById(R.id.labell);
        // Any value other than exactly "0" shows the label. The same rule drives tick from
        // getPremium and imageView85 from getHikayevarmi below.
        if (temp_data.getOndemi().equals("0")) {
            labelView.setVisibility(View.INVISIBLE);
        } else {
            labelView.setVisibility(View.VISIBLE);

        }

        final ImageView tick=rowView.findViewById(R.id.tick);
        if (temp_data.getPremium().equals("0")) {
            tick.setVisibility(View.INVISIBLE);
        } else {
            tick.setVisibility(View.VISIBLE);
        }

        ImageView imageView85=rowView.findViewById(R.id.imageView85);
        if (temp_data.getHikayevarmi().equals("0")) {
            imageView85.setVisibility(View.INVISIBLE);
        } else {
            imageView85.setVisibility(View.VISIBLE);

        }

        ImageView yolculuk = rowView.findViewById(R.id.imageView38);
        // Each of these listeners passes the tapped view to the parent ListView, so one
        // OnItemClickListener can branch on which child was hit. parent must be a ListView or the
        // cast throws.
        yolculuk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);

            }

        });

        TextView takipedilensayi = rowView.findViewById(R.id.textView55);
        takipedilensayi.setVisibility(View.VISIBLE);
        takipedilensayi.setText(temp_data.getTakipsayi());
        takipedilensayi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);

            }

        });

        TextView cumle=rowView.findViewById(R.id.textView29);
        cumle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);

            }

        });

        TextView siirsayi=rowView.findViewById(R.id.textView99);
        siirsayi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);

            }

        });

        TextView begenisayi=rowView.findViewById(R.id.textView102);
        begenisayi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);

            }

        });

        ImageView user_profile_photo=rowView.findViewById(R.id.user_profile_photo);
        user_profile_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListView) parent).performItemClick(view, position, 0);

            }

        });

        // Only the first load skips Picasso's caches; later loads may use cached images.
        if(arkafonengelleme.equals("0")){
            final ImageView arkafon=rowView.findViewById(R.id.backs);
            // Both images live under a folder named by kisifoto, with a file of the same name:
            // kisifoto "42" gives .../telrizaArkafonlar/42/42.jpg. The background view is made
            // visible only after a successful load; a failed load changes nothing.
            Picasso.with(context)
                    .load("https://www.app-content.example/telriza/telrizaArkafonlar/" + temp_data.getKisifoto() + "/" + temp_data.getKisifoto()+".jpg")
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(arkafon, new Callback() {
                @Override
                public void onSuccess() {

                    arkafon.setVisibility(View.VISIBLE);

                }

                @Override
                public void onError() {

                }
            });

            // Shows the eses placeholder while loading, then scales the photo to cover 496 by 496
            // and center-crops it: a 992 by 496 photo keeps its middle 496 by 496. Both callbacks
            // do nothing.
            Picasso.with(context)
                    .load("https://www.app-content.example/telriza/telrizaProfilPhotos/" + temp_data.getKisifoto() + "/" + temp_data.getKisifoto()+".jpg")
                    .placeholder(R.drawable.eses).resize(496, 496)
                    .centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(user_profile_photo, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });

            // Picasso loads asynchronously, so this flag flips as soon as both requests are
            // queued, before either finishes.
            arkafonengelleme="1";
        }else {
            final ImageView arkafon=rowView.findViewById(R.id.backs);
            // Loads the same two images as the first branch but with Picasso's default memory and
            // disk caching, so a repeated kisifoto can be served from cache.
            Picasso.with(context)
                    .load("https://www.app-content.example/telriza/telrizaArkafonlar/" + temp_data.getKisifoto() + "/" + temp_data.getKisifoto()+".jpg")
                    .into(arkafon, new Callback() {
                @Override
                public void onSuccess() {

                    arkafon.setVisibility(View.VISIBLE);

                }

                @Override
                public void onError() {

                }
            });



            Picasso.with(context)
                    .load("https://www.app-content.example/telriza/telrizaProfilPhotos/" + temp_data.getKisifoto() + "/" + temp_data.getKisifoto()+".jpg")
                    .placeholder(R.drawable.eses).resize(496, 496).centerCrop().into(user_profile_photo, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }

        final TextView takibebasma=rowView.findViewById(R.id.textView52);
        // "gosterme" hides the text and sets no listener. Any other value is shown as the text
        // itself and forwards taps; the field is read here directly and through its getter below.
        if(temp_data.takipdurumm.equals("gosterme")){
            takibebasma.setVisibility(View.INVISIBLE);

        }else{
            takibebasma.setVisibility(View.VISIBLE);
            takibebasma.setText(temp_data.getTakipdurumm());

            takibebasma.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);

                }

            });

        }


        TextView levelislemikullaniyorsun=rowView.findViewById(R.id.textView5);
        levelislemikullaniyorsun.setText(temp_data.getKisilevelisim());

        TextView isminilekullaniyorsun=rowView.findViewById(R.id.user_profile_name);
        isminilekullaniyorsun.setText(temp_data.getKisisimForProfil());

        TextView takipedilensayiiii = rowView.findViewById(R.id.textView565);
        takipedilensayiiii.setVisibility(View.VISIBLE);
        takipedilensayiiii.setText(temp_data.getTakipcisayi());

        TextView begenidilen = rowView.findViewById(R.id.user_profile_short_bio);
        begenidilen.setVisibility(View.VISIBLE);
        // GONE removes the bio from layout so it takes no space, unlike the INVISIBLE used for the
        // other flags. This overrides the VISIBLE set just above.
        if (temp_data.getBegenisayi().equals("kaldir")) {
            begenidilen.setVisibility(View.GONE);
        } else {
            begenidilen.setVisibility(View.VISIBLE);
            begenidilen.setText(temp_data.getBegenisayi());
        }

        TextView siir = rowView.findViewById(R.id.mTextViewSharingCount);
        siir.setVisibility(View.VISIBLE);
        siir.setText(temp_data.getSiirsayi());





        cumle.setVisibility(View.VISIBLE);
        cumle.setText(temp_data.getCumle());


        final ImageView kademiz = rowView.findViewById(R.id.imageView17);

        // Values "0" to "4" map in order to five drawables, and the remaining cases match fixed
        // ids. An unmatched value keeps imageView17's image from the freshly inflated layout.
        if (temp_data.getLeveltuy().equals("0")) {
            kademiz.setImageResource(R.drawable.sairadayi);
        } else if (temp_data.getLeveltuy().equals("1")) {
            kademiz.setImageResource(R.drawable.sairlogo);
        } else if (temp_data.getLeveltuy().equals("2")) {
            kademiz.setImageResource(R.drawable.bronzsair);
        } else if (temp_data.getLeveltuy().equals("3")) {
            kademiz.setImageResource(R.drawable.gumussair);
        } else if (temp_data.getLeveltuy().equals("4")) {
            kademiz.setImageResource(R.drawable.altinsair);
        } else if (temp_data.getLeveltuy().equals("18776432")) {
            kademiz.setImageResource(R.drawable.kristaltuymini);
        } else if (temp_data.getLeveltuy().equals("345236")) {
            kademiz.setImageResource(R.drawable.altinelmasmini);
        } else if (temp_data.getLeveltuy().equals("6463345")) {
            kademiz.setImageResource(R.drawable.poemiamini);
        } else if (temp_data.getLeveltuy().equals("3345221")) {
            kademiz.setImageResource(R.drawable.yaglimini);
        } else if (temp_data.getLeveltuy().equals("3453215")) {
            kademiz.setImageResource(R.drawable.granitmini);
        } else if (temp_data.getLeveltuy().equals("5563321")) {
            kademiz.setImageResource(R.drawable.koyucicekmini);
        } else if (temp_data.getLeveltuy().equals("2233441")) {
            kademiz.setImageResource(R.drawable.tasmini);
        } else if (temp_data.getLeveltuy().equals("6655441")) {
            kademiz.setImageResource(R.drawable.ahsapmini);
        } else if (temp_data.getLeveltuy().equals("1412234")) {
            kademiz.setImageResource(R.drawable.morciceklermini);
        } else if (temp_data.getLeveltuy().equals("1554433")) {
            kademiz.setImageResource(R.drawable.gecemavisimini);
        }

        return rowView;
    }



    /**
     * Shows a short toast centred on screen instead of at the default bottom position, using this
     * adapter's context.
     */
    private void displayToast(String msj) {
        Toast toast = Toast.makeText(context, msj, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();


    }




    /**
     * Formats the current time in the device's default time zone as yyyy-MM-dd HH:mm:ss on a
     * 24-hour clock, so 3:07:05 p.m. gives the time part 15:07:05. A new SimpleDateFormat is built
     * on each call.
     */
    public String getCurrentTimeYeni() {
        long mestamp = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mestamp);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());

    }
}
