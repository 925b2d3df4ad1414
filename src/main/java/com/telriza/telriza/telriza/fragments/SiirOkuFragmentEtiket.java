/*
 * Shows one poem from the argument Bundle: title and body text, font and colour codes, separate
 * title and body alignment, and an optional photo loaded by Picasso. All of the work happens in
 * one pass through onCreateView, and the back image only pops the back stack. The host's window
 * and action bar are left untouched; the host, cast to DiscoverEtiketler, is used only for font
 * assets and the fragment manager.
 */
package com.telriza.telriza.telriza.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telriza.telriza.telriza.DiscoverEtiketler;
import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SiirOkuFragmentEtiket extends Fragment {

    /**
     * Title and body views; each style code is applied to both, so they always match.
     */
    private TextView baslik, siir;
    private ImageView fotobuyuk, geri;
    /**
     * Codes from the arguments; font and renk may be null, while baslikG and siirG must be set
     * because equals is called on them directly.
     */
    private String baslikG, siirG, font, renk;
    private Typeface custom_font_A;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflated without a parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.siir_oku_fragment, null);


        baslik = view.findViewById(R.id.textView6);
        siir = view.findViewById(R.id.textView66);
        fotobuyuk = view.findViewById(R.id.imageView6);

        // getArguments() must be non-null, and fotovarmiyokmu, baslikg and siirg must exist, since
        // they are used without null checks.
        Bundle bundle = getArguments();
        String foto = bundle.getString("foto");
        String baslik0 = bundle.getString("baslik");
        String siir0 = bundle.getString("siir");
        String fotovarmiyokmu = bundle.getString("fotovarmiyokmu");

        font = bundle.getString("font");
        renk = bundle.getString("renk");
        siirG = bundle.getString("siirg");
        baslikG = bundle.getString("baslikg");

        // Both codes are required together; if either is missing, the font and the colour both
        // stay at the layout defaults.
        if (font != null && renk != null) {
            // "1" and "2" set bold or italic on the current family; "3" to "8" load an asset font
            // with sp sizes, the body two below the title (e.g. 14 and 16); unknown codes change
            // nothing.
            if (font.equals("0")) {
                // keep the default font
            } else if (font.equals("1")) {
                baslik.setTypeface(null, Typeface.BOLD);
                siir.setTypeface(null, Typeface.BOLD);

            } else if (font.equals("2")) {
                baslik.setTypeface(null, Typeface.ITALIC);
                siir.setTypeface(null, Typeface.ITALIC);
            } else if (font.equals("3")) {
                // The cast requires a DiscoverEtiketler host, and the font asset is read again
                // each time the view is built.
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverEtiketler) getActivity()).getAssets(),
                        "fonts/ataturk.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(18);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(20);
            } else if (font.equals("4")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverEtiketler) getActivity()).getAssets(),
                        "fonts/typewriter.otf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(10);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(12);
            } else if (font.equals("5")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverEtiketler) getActivity()).getAssets(),
                        "fonts/heart.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(22);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(24);
            } else if (font.equals("6")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverEtiketler) getActivity()).getAssets(),
                        "fonts/askeri.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(16);
            } else if (font.equals("7")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverEtiketler) getActivity()).getAssets(),
                        "fonts/eskitme.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(16);
            } else if (font.equals("8")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverEtiketler) getActivity()).getAssets(),
                        "fonts/petityeni.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(16);
            }

            // Codes "1" to "7" each parse one hex colour onto both views; "0" or any other value
            // keeps the layout colour.
            if (renk.equals("0")) {
                // keep the default text color
            } else if (renk.equals("1")) {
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

        // "sol" maps to LEFT, "orta" to CENTER, and any other value, including an empty string, to
        // RIGHT.
        if (baslikG.equals("sol")) {
            baslik.setGravity(Gravity.LEFT);

        } else if (baslikG.equals("orta")) {
            baslik.setGravity(Gravity.CENTER);

        } else {
            baslik.setGravity(Gravity.RIGHT);

        }

        // Same mapping for the body, read from its own code.
        if (siirG.equals("sol")) {
            siir.setGravity(Gravity.LEFT);

        } else if (siirG.equals("orta")) {
            siir.setGravity(Gravity.CENTER);

        } else {
            siir.setGravity(Gravity.RIGHT);

        }


        baslik.setText(baslik0);
        siir.setText(siir0);

        geri = view.findViewById(R.id.imageView8);
        // Nothing here changes the host's chrome, so leaving only needs to pop the back stack.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        // Only the exact string "1" loads a photo; any other value sets GONE so the image takes no
        // space.
        if (fotovarmiyokmu.equals("1")) {

            // foto is used as both folder and file name, e.g. "12" gives .../12/12.jpg; the image
            // is set on the view once the asynchronous load finishes.
            Picasso.with(getActivity())
                    .load("https://photos.example/telriza/telrizaPhotos/" + foto + "/" + foto + ".jpg")
                    .into(fotobuyuk, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {


                        }
                    });

        } else {
            fotobuyuk.setVisibility(View.GONE);
        }

        return view;
    }

}
