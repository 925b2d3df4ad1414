/*
 * Shows one poem from a book inside the KitapOku activity, taking the title, text, styling codes,
 * author details, counts and like state from the fragment arguments. onCreateView applies the
 * font, colour and alignment codes to the title and poem views, picks an author badge, loads the
 * author thumbnail and an optional photo with Picasso, and wires up the share, like and back
 * buttons. The like button toggles the local kalpkontrol state, changes the shown count at once
 * and posts through sendBegeni, whose response is ignored. Share and like both check the network
 * through Connected, which writes the isConnected field they read right after.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class SiirOkuFragmentKitap extends Fragment {



   private TextView siir, baslik;
   private ImageView geri, fotobuyuk,kalpsayimage,tuy,paylas,kisifotookyani;
   private Typeface custom_font_A;
   /**
    * Argument values are kept as strings. kalpkontrol starts at "0" and is "1" while the heart is
    * shown filled. karsitarafidfortoplambegeniartir holds the id that sendBegeni posts, so it must
    * be set before each send.
    */
   private String gelenbaslik, siirG,hangisiir,baslikG, karsitarafidfortoplambegeniartir,kitapismi,renk, yeniSayi, font,otherUserid, begendimi,okuma,kalp,usertoken,kisiid,kalpkontrol = "0",tuygelen,kisiisim;
    private int colorFromTheme,colorFromTheme2;
    private TextView gozsayi,kalpsayi,kisiisimtext;
    /**
     * Written only by Connected and read straight after each call, so it reflects the network
     * state at the latest click.
     */
    private boolean isConnected;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.siir_oku_fragment_kitap, null);

        baslik = rootView.findViewById(R.id.textView6);
        siir = rootView.findViewById(R.id.textView66);

        fotobuyuk = rootView.findViewById(R.id.imageView6);

        // Reads this user's id, or "" if none is stored. It is sent as kisi_id_telriza with every
        // like request.
        SharedPreferences getid = getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = getid.getString("poemiano","");


        // getArguments is used without a null check, so the caller must attach a Bundle. baslikg,
        // siirg, tuy, begendimi and fotovarmiyokmu are compared with equals below, so they must be
        // present too.
        Bundle bundle = this.getArguments();

        String foto = bundle.getString("foto");
        gelenbaslik = bundle.getString("baslik");
        String siiro = bundle.getString("siir");
        String fotovarmiyokmu = bundle.getString("fotovarmiyokmu");
        font = bundle.getString("font");
        renk = bundle.getString("renk");
        siirG = bundle.getString("siirg");
        baslikG = bundle.getString("baslikg");
        kitapismi = bundle.getString("kitapismi");
        begendimi = bundle.getString("begendimi");
        otherUserid = bundle.getString("otheruserid");
        okuma = bundle.getString("okuma");
        kalp = bundle.getString("kalp");
        tuygelen = bundle.getString("tuy");
        kisiisim = bundle.getString("kisiisim");
        hangisiir = bundle.getString("hangisiir");
        usertoken = bundle.getString("usertoken");


        // Font and colour codes are applied only when both are present; if either is missing, the
        // views keep their layout styling.
        if (font != null && renk !=null) {


            // Code "0" keeps the layout font. "1" and "2" make the default family bold or italic,
            // "3" to "8" each load a font file from assets with its own sizes, and any other code
            // changes nothing.
            if (font.equals("0")) {

                //  varsayilan

            } else {

                if (font.equals("1")) {

                    // Passing null with a style asks Android for the default family in that style.
                    baslik.setTypeface(null, Typeface.BOLD);
                    siir.setTypeface(null, Typeface.BOLD);


                } else {

                    if (font.equals("2")) {
                        baslik.setTypeface(null, Typeface.ITALIC);
                        siir.setTypeface(null, Typeface.ITALIC);
                    } else {

                        if (font.equals("3")) {

                            // The host activity must be KitapOku, since the assets are reached
                            // through this cast. Each asset font sets the title two sp larger than
                            // the poem, e.g. 18 for the poem and 20 for the title here.
                            custom_font_A = Typeface.createFromAsset(((KitapOku) getActivity()).getAssets(), "fonts/ataturk.ttf");

                            siir.setTypeface(custom_font_A);
                            siir.setTextSize(18);

                            baslik.setTypeface(custom_font_A);
                            baslik.setTextSize(20);


                        } else {

                            if (font.equals("4")) {

                                custom_font_A = Typeface.createFromAsset(((KitapOku) getActivity()).getAssets(), "fonts/typewriter.otf");

                                siir.setTypeface(custom_font_A);
                                siir.setTextSize(10);

                                baslik.setTypeface(custom_font_A);
                                baslik.setTextSize(12);


                            } else {

                                if (font.equals("5")) {

                                    custom_font_A = Typeface.createFromAsset(((KitapOku) getActivity()).getAssets(), "fonts/heart.ttf");

                                    siir.setTypeface(custom_font_A);
                                    siir.setTextSize(22);

                                    baslik.setTypeface(custom_font_A);
                                    baslik.setTextSize(24);


                                } else {

                                    if (font.equals("6")) {

                                        custom_font_A = Typeface.createFromAsset(((KitapOku) getActivity()).getAssets(), "fonts/askeri.ttf");

                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);

                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);


                                    } else {

                                        if (font.equals("7")) {

                                            custom_font_A = Typeface.createFromAsset(((KitapOku) getActivity()).getAssets(), "fonts/eskitme.ttf");

                                            siir.setTypeface(custom_font_A);
                                            siir.setTextSize(14);

                                            baslik.setTypeface(custom_font_A);
                                            baslik.setTextSize(16);


                                        } else {

                                            if (font.equals("8")) {

                                                custom_font_A = Typeface.createFromAsset(((KitapOku) getActivity()).getAssets(), "fonts/petityeni.ttf");

                                                siir.setTypeface(custom_font_A);
                                                siir.setTextSize(14);

                                                baslik.setTypeface(custom_font_A);
                                                baslik.setTextSize(16);


                                            }

                                        }
                                    }
                                }
                            }
                        }

                    }


                }
            }


            // Code "0" and any code outside 1 to 7 keep the layout colour; each matched code sets
            // the same colour on both the title and the poem.
            if (renk.equals("0")) {


            } else {

                if (renk.equals("1")) {


                    baslik.setTextColor(Color.parseColor("#539dc7"));
                    siir.setTextColor(Color.parseColor("#539dc7")); //mavi

                } else {

                    if (renk.equals("2")) {
                        baslik.setTextColor(Color.parseColor("#cc0000")); //kırmızı
                        siir.setTextColor(Color.parseColor("#cc0000"));

                    } else {

                        if (renk.equals("3")) {

                            baslik.setTextColor(Color.parseColor("#e5acb6")); //pembe
                            siir.setTextColor(Color.parseColor("#e5acb6"));


                        } else {

                            if (renk.equals("4")) {

                                baslik.setTextColor(Color.parseColor("#008000")); //yesil
                                siir.setTextColor(Color.parseColor("#008000"));


                            } else {

                                if (renk.equals("5")) {

                                    baslik.setTextColor(Color.parseColor("#87cefa")); //mavi
                                    siir.setTextColor(Color.parseColor("#87cefa"));

                                } else {

                                    if (renk.equals("6")) {

                                        baslik.setTextColor(Color.parseColor("#800080")); // mor
                                        siir.setTextColor(Color.parseColor("#800080"));

                                    } else {

                                        if (renk.equals("7")) {

                                            baslik.setTextColor(Color.parseColor("#FFA500")); // turuncu
                                            siir.setTextColor(Color.parseColor("#FFA500"));

                                        }
                                    }
                                }
                            }
                        }

                    }
                }




            }

        }



// "sol" aligns left and "orta" centres; anything else, including an unknown code, aligns right.
if(baslikG.equals("sol")) {

    baslik.setGravity(Gravity.LEFT);

}else{

    if(baslikG.equals("orta")){

        baslik.setGravity(Gravity.CENTER);

    }else{

        baslik.setGravity(Gravity.RIGHT);
    }


}

// The poem follows the same alignment rule as the title, using its own code siirG.
if(siirG.equals("sol")) {

siir.setGravity(Gravity.LEFT);

}else{

if(siirG.equals("orta")){

siir.setGravity(Gravity.CENTER);

}else{

siir.setGravity(Gravity.RIGHT);
}


}





paylas = rootView.findViewById(R.id.imageView50);

        // A click does nothing when the author id or name is missing. With no network, a toast is
        // shown instead of the chooser.
        paylas .setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {


        if((otherUserid!=null) && kisiisim !=null) {

// Connected must run first because it refreshes isConnected, which is read on the next line.
Connected();
if(isConnected) {
Intent sendIntent = new Intent();
sendIntent.setAction(Intent.ACTION_SEND);
sendIntent.setType("text/plain");
sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

// The share text holds the title, the poem, the localized poet label with kisiisim, and the store link.
sendIntent.putExtra(Intent.EXTRA_TEXT,gelenbaslik   + "\n" + "\n" + siir.getText().toString()  + "\n" +"\n" + getText(R.string.sair).toString() +": " +
        kisiisim + "\n" + "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr" );
// The chooser asks the user to pick the target app each time rather than using a saved default.
startActivity(Intent.createChooser(sendIntent, "Share"));
}else{
        displayToast(getText(R.string.noi).toString());

        }
        }
        }
        });



                        kisiisimtext = rootView.findViewById(R.id.textView81);
                        kisiisimtext.setText(kisiisim);

                        tuy = rootView.findViewById(R.id.imageView47);

                        // Each listed tuy code picks one badge drawable and makes the view
                        // visible. A code that matches none leaves the badge as the layout defines
                        // it.
                        if (tuygelen.equals("0")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.sairadayi);

                        } else {

                        if (tuygelen.equals("1")) {


                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.sairlogo);


                        } else {

                        if (tuygelen.equals("2")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.bronzsair);


                        } else {

                        if (tuygelen.equals("3")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.gumussair);


                        } else {

                        if (tuygelen.equals("4")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.altinsair);


                        } else {

                        if (tuygelen.equals("18776432")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.kristaltuymini);


                        } else {

                        if (tuygelen.equals("345236")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.altinelmasmini);


                        } else {

                        if (tuygelen.equals("6463345")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.poemiamini);


                        } else {

                        if (tuygelen.equals("3453215")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.granitmini);


                        } else {

                        if (tuygelen.equals("3345221")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.yaglimini);


                        } else {

                        if (tuygelen.equals("5563321")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.koyucicekmini);


                        } else {

                        if (tuygelen.equals("2233441")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.tasmini);


                        } else {

                        if (tuygelen.equals("6655441")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.ahsapmini);


                        } else {

                        if (tuygelen.equals("1412234")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.morciceklermini);


                        } else {

                        if (tuygelen.equals("1554433")) {

                        tuy.setVisibility(View.VISIBLE);
                        tuy.setImageResource(R.drawable.gecemavisimini);

                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }
                        }

                        // The share handler reads siir at click time, so it sees the poem set here
                        // even though that listener was attached above.
                        baslik.setText(gelenbaslik);
                        siir.setText(siiro);


                        kalpsayimage = rootView.findViewById(R.id.imageView49);

                        // begendimi "0" keeps the layout's heart icon and starts kalpkontrol at
                        // "0". Any other value shows the filled heart and starts it at "1".
                        if (begendimi.equals("0")) {

                        kalpkontrol = "0";

                        }else{

                        kalpsayimage.setImageResource(R.drawable.ic_favorite_black_48dp);
                        kalpkontrol = "1";

                        }





                        // Toggling needs the author id and name and a network, checked as for
                        // sharing. kalpsayi is looked up further down, but before any click can
                        // happen, so the listener can use it.
                        kalpsayimage.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {


        if((otherUserid!=null) && kisiisim !=null) {

Connected();
if(isConnected) {


if (kalpkontrol.equals("0")) {

// The target id is copied into the field first because getParams reads it when Volley builds the
// request body, not when the request object is created.
karsitarafidfortoplambegeniartir = otherUserid;
// The same request is posted for both like and unlike; only the local icon, state and count differ
// between the branches.
sendBegeni();
kalpsayimage.setImageResource(R.drawable.ic_favorite_black_48dp);

kalpkontrol = "1";


// The count is updated at once, without waiting for the server: a shown "12" becomes "13". The
// text must be a plain integer, or parseInt throws NumberFormatException.
int toplam = Integer.parseInt(kalpsayi.getText().toString());
String toplamdegis = "" + (toplam + 1);
kalpsayi.setText(toplamdegis);


} else {

karsitarafidfortoplambegeniartir = otherUserid;
sendBegeni();
kalpsayimage.setImageResource(R.drawable.ic_favorite_border_black_48dp);

kalpkontrol = "0";

int sayac = Integer.parseInt(kalpsayi.getText().toString());

// Unliking never drops below zero: "5" becomes "4", while "0" stays "0".
if (sayac == 0) {

yeniSayi = "" + sayac;
} else {

sayac--;
yeniSayi = "" + sayac;
}

kalpsayi.setText(yeniSayi);

}

}else{
        displayToast(getText(R.string.noi).toString());
        }
        }

        }
        });








        // The cast requires the layout's imageView to be an ImageViewRounded.
        kisifotookyani = (ImageViewRounded) rootView.findViewById(R.id.imageView);

        gozsayi = rootView.findViewById(R.id.textView82);
        kalpsayi =rootView.findViewById(R.id.textView83);


        // Both counts come straight from the arguments; kalp must be numeric for the like handler
        // to parse it later.
        gozsayi.setText(okuma);
        kalpsayi.setText(kalp);


        // The thumbnail URL uses otherUserid as both folder and file name. NO_CACHE skips the disk
        // cache so a changed photo is fetched again, and the image is resized to 144 by 144
        // pixels.
        Picasso.with(getActivity())
        .load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + otherUserid +
        "/" + otherUserid +"thum.jpg")
        .placeholder(R.drawable.emptyforlist)
        .resize(144,144)
        .networkPolicy(NetworkPolicy.NO_CACHE)
        .into(kisifotookyani, new Callback() {
@Override
public void onSuccess() {

}

@Override
public void onError() {

}
        });





        geri = rootView.findViewById(R.id.imageView8);

                        geri .setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View view) {

        // Pops the latest entry from the host activity's fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack();

        }
        });




        // "1" loads the photo named by foto; any other value hides the view with GONE so it takes
        // no layout space.
        if(fotovarmiyokmu.equals("1")){

        Picasso.with(getActivity())
        .load("https://www.poemhost.example/telriza/telrizaPhotos/" + foto +
        "/" + foto +".jpg")
        .into(fotobuyuk, new Callback() {
@Override
public void onSuccess() {

        }

@Override
public void onError() {

        }
        });

        }else{

        fotobuyuk.setVisibility(View.GONE);


        }









        return rootView;



        }

    /**
     * Sets isConnected to true when an active network is connected or still connecting, and to
     * false when there is none. It returns nothing, so callers read the field afterwards.
     */
    private void Connected(){

        ConnectivityManager imanager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ninfo = imanager.getActiveNetworkInfo();


        if (ninfo !=null && ninfo.isConnectedOrConnecting()){


            isConnected=true;


        }else{

            isConnected = false;

        }

    }


    /**
     * Posts the like form for the current poem. Both listeners are empty, so neither success nor
     * failure changes the screen, which the caller has already updated.
     */
    private void sendBegeni() {



        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemhost.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // These values are read at send time: kisiid from preferences, hangisiir and
                // usertoken from the arguments, and the target id from the click handler.
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangisiir);
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                params.put("token", usertoken);

                return params;


            }


        };
        // Initial timeout of 0 milliseconds, at most one retry, and the default backoff
        // multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        // The request is added to the queue that MySingleton returns for the host activity.
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }

    /**
     * Shows a long toast centred on screen, used here for the no-network message.
     */
    private void displayToast(String str){
        Toast temp = Toast.makeText(getActivity(), str, Toast.LENGTH_LONG);
        temp.setGravity(Gravity.CENTER, 0, 0);
        temp.show();

    }







}
