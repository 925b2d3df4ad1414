/*
 * Shows one poem full-screen inside the ProfilDeneme activity, using values passed in the fragment
 * arguments. onCreateView hides the status bar and the action bar, then reads from the bundle the
 * title, the poem body, the font and colour codes, the two alignment words and a photo flag. It
 * applies typeface, size, colour and gravity to the two text views, then loads the photo or
 * removes its view. The back image restores the status bar and action bar styling, sets the status
 * bar colour and pops the fragment manager's back stack to leave the screen.
 */
package com.telriza.telriza.telriza.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telriza.telriza.telriza.ProfilDeneme;
import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SiirOkuFragment extends Fragment {

    private ImageView fotobuyuk;
    private TextView siir,baslik;
    /**
     * Back button; its click listener undoes the window changes made in onCreateView.
     */
    private ImageView geri;
    /**
     * Holds the last typeface loaded from assets; each createFromAsset call builds a new one.
     */
    private Typeface custom_font_A;
    /**
     * Style codes and alignment words from the arguments, stored as fields but read only inside
     * onCreateView.
     */
    private String font,renk,siirG,baslikG;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((ProfilDeneme) getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ((ProfilDeneme)getActivity()).getSupportActionBar().hide();


        // Inflated with a null parent, so the container's layout parameters are not applied here
        // and the fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.siir_oku_fragment, null);

        baslik = view.findViewById(R.id.textView6);
        siir = view.findViewById(R.id.textView66);

        fotobuyuk = view.findViewById(R.id.imageView6);

        // getArguments must return a bundle, since every read below dereferences it.
        Bundle bundle = getArguments();
        String foto = bundle.getString("foto");
        String baslikk = bundle.getString("baslik");
        String siirr = bundle.getString("siir");
        String fotovarmiyokmu= bundle.getString("fotovarmiyokmu");
        font = bundle.getString("font");
        renk = bundle.getString("renk");
        siirG = bundle.getString("siirg");
        baslikG = bundle.getString("baslikg");


        // Styling runs only when both font and renk are present; if either is missing, neither is
        // applied and the layout defaults stay.
        if(font!=null && renk!=null) {
            // Code "0" or an unlisted code keeps the layout typeface; codes 1 and 2 change only
            // the style, and codes 3 to 8 load a file from assets and set sizes in sp, the title
            // always two sp larger than the poem (code 4 gives 10 and 12).
            if (!font.equals("0")) {
                if (font.equals("1")) {
                    // A null typeface with a style keeps the default family and only applies bold.
                    baslik.setTypeface(null, Typeface.BOLD);
                    siir.setTypeface(null, Typeface.BOLD);
                } else if (font.equals("2")) {
                    baslik.setTypeface(null, Typeface.ITALIC);
                    siir.setTypeface(null, Typeface.ITALIC);
                } else if (font.equals("3")) {
                    // createFromAsset throws if the file is absent from the assets folder.
                    custom_font_A = Typeface.createFromAsset(((ProfilDeneme) getActivity()).getAssets(),  "fonts/ataturk.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(18);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(20);
                } else if (font.equals("4")) {
                    custom_font_A = Typeface.createFromAsset(((ProfilDeneme) getActivity()).getAssets(),  "fonts/typewriter.otf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(10);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(12);
                }
                else if (font.equals("5")) {
                    custom_font_A = Typeface.createFromAsset(((ProfilDeneme) getActivity()).getAssets(),  "fonts/heart.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(22);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(24);
                } else if (font.equals("6")) {
                    custom_font_A = Typeface.createFromAsset(((ProfilDeneme) getActivity()).getAssets(),  "fonts/askeri.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                } else if (font.equals("7")) {
                    custom_font_A = Typeface.createFromAsset(((ProfilDeneme) getActivity()).getAssets(),  "fonts/eskitme.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                } else if (font.equals("8")) {
                    custom_font_A = Typeface.createFromAsset(((ProfilDeneme) getActivity()).getAssets(),  "fonts/petityeni.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }
            }


            // Colour codes 1 to 7 give title and poem the same fixed colour; "0" or another code
            // keeps the layout colour.
            if (!renk.equals("0")) {
                if (renk.equals("1")) {
                    baslik.setTextColor(Color.parseColor("#539dc7"));
                    siir.setTextColor(Color.parseColor("#539dc7"));
                } else if (renk.equals("2")) {
                    baslik.setTextColor(Color.parseColor("#cc0000"));
                    siir.setTextColor(Color.parseColor("#cc0000"));

                } else if (renk.equals("3")) {
                    baslik.setTextColor(Color.parseColor("#e5acb6"));
                    siir.setTextColor(Color.parseColor("#e5acb6"));
                } else if (renk.equals("4")) {
                    baslik.setTextColor(Color.parseColor("#008000"));
                    siir.setTextColor(Color.parseColor("#008000"));
                } else if (renk.equals("5")) {
                    baslik.setTextColor(Color.parseColor("#87cefa"));
                    siir.setTextColor(Color.parseColor("#87cefa"));
                } else if (renk.equals("6")) {
                    baslik.setTextColor(Color.parseColor("#800080"));
                    siir.setTextColor(Color.parseColor("#800080"));
                } else if (renk.equals("7")) {
                    baslik.setTextColor(Color.parseColor("#FFA500"));
                    siir.setTextColor(Color.parseColor("#FFA500"));
                }
            }
        }
        // baslikG and siirG are dereferenced directly, so the arguments must carry baslikg and
        // siirg; only "sol" gives left and "orta" centre, every other value ends up right-aligned.
        if(baslikG.equals("sol")){
            baslik.setGravity(Gravity.LEFT);

        }else if(baslikG.equals("orta")){
            baslik.setGravity(Gravity.CENTER);

        }else{
            baslik.setGravity(Gravity.RIGHT);

        }
        if(siirG.equals("sol")){
            siir.setGravity(Gravity.LEFT);

        }else if(siirG.equals("orta")){
            siir.setGravity(Gravity.CENTER);

        }else{
            siir.setGravity(Gravity.RIGHT);

        }

        baslik.setText(baslikk);
        siir.setText(siirr);

        geri = view.findViewById(R.id.imageView8);

        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfilDeneme)getActivity()).getWindow().getDecorView().setSystemUiVisibility(0);
                ((ProfilDeneme)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                        Color.parseColor("#539dc7")));
                ((ProfilDeneme)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                ((ProfilDeneme)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // setStatusBarColor exists from API 21; the translucent flag is cleared and the
                // bar-background flag added so the colour actually shows.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    Window window = ((ProfilDeneme)getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(Color.parseColor("#539dc7"));
                }
                // The window is restyled before popping, so the previous screen appears with its
                // bars already set.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // fotovarmiyokmu must be present; only "1" loads the photo, any other value sets GONE so
        // the image takes no layout space.
        if(fotovarmiyokmu.equals("1")) {
            // The same identifier names both folder and file: foto "x" gives a URL ending in
            // x/x.jpg.
            String URL = "https://www.photohost.example/telriza/telrizaPhotos/" + foto + "/" + foto + ".jpg";

            // Picasso loads in the background and fills fotobuyuk later; onCreateView returns
            // without waiting.
            Picasso.with(getActivity()).load(URL).into(fotobuyuk, new Callback() {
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
        return view;
    }

}
