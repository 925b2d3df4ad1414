/*
 * Shows one poem full screen inside a DiscoverSiirler host, taking the title, text, font and
 * colour codes, alignments and an optional photo id from the argument Bundle. onCreateView first
 * changes the host's chrome (white, untitled action bar and a fullscreen decor flag), then styles
 * the two text views, sets their text and loads or hides the photo. The back image reverses that
 * chrome change with colours resolved from theme attributes, then pops the back stack. The host
 * must therefore be a DiscoverSiirler, and this fragment should sit on the back stack for the pop
 * to leave it.
 */
package com.telriza.telriza.telriza.fragments;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telriza.telriza.telriza.DiscoverSiirler;
import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SiirOkuFragmentAnaDegil extends Fragment {

    /**
     * Title and body views; each style code below is applied to both, so they always match.
     */
    private TextView baslik, siir;
    private ImageView fotobuyuk, geri;
    /**
     * Codes copied from the arguments; font and renk may be absent, but baslikG and siirG must be
     * present because equals is called on them directly.
     */
    private String baslikG, siirG, font, renk;
    private Typeface custom_font_A;

    /**
     * Status-bar and action-bar colours, resolved only when the back image is clicked; until then
     * they hold 0.
     */
    private int colorFromTheme, colorFromTheme2;

    /**
     * Every getActivity() cast to DiscoverSiirler throws ClassCastException under any other host.
     * The chrome is changed before inflating, so the poem opens fullscreen with a plain white bar.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((DiscoverSiirler) getActivity()).getSupportActionBar();

        ((DiscoverSiirler) getActivity()).getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ((DiscoverSiirler) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((DiscoverSiirler) getActivity()).getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.siir_oku_fragment, null);


        baslik = view.findViewById(R.id.textView6);
        siir = view.findViewById(R.id.textView66);
        fotobuyuk = view.findViewById(R.id.imageView6);

        // getArguments() must be non-null, and fotovarmiyokmu, baslikg and siirg must be set,
        // since they are dereferenced without checks.
        Bundle bundle = getArguments();
        String foto = bundle.getString("foto");
        String baslik0 = bundle.getString("baslik");
        String siir0 = bundle.getString("siir");
        String fotovarmiyokmu = bundle.getString("fotovarmiyokmu");

        font = bundle.getString("font");
        renk = bundle.getString("renk");
        siirG = bundle.getString("siirg");
        baslikG = bundle.getString("baslikg");

        // Both codes are needed for either to apply; if only one is sent, neither the font nor the
        // colour changes.
        if (font != null && renk != null) {
            // "1" and "2" set bold or italic on the current family; "3" to "8" load an asset font
            // and set sizes in sp, with the body two smaller than the title (e.g. 18 and 20); any
            // other code changes nothing.
            if (font.equals("0")) {
                // keep the default font
            } else if (font.equals("1")) {
                baslik.setTypeface(null, Typeface.BOLD);
                siir.setTypeface(null, Typeface.BOLD);

            } else if (font.equals("2")) {
                baslik.setTypeface(null, Typeface.ITALIC);
                siir.setTypeface(null, Typeface.ITALIC);
            } else if (font.equals("3")) {
                // createFromAsset reads the font file from the host's assets each time the view is
                // built, and throws if that asset is absent.
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverSiirler) getActivity()).getAssets(),
                        "fonts/ataturk.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(18);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(20);
            } else if (font.equals("4")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverSiirler) getActivity()).getAssets(),
                        "fonts/typewriter.otf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(10);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(12);
            } else if (font.equals("5")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverSiirler) getActivity()).getAssets(),
                        "fonts/heart.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(22);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(24);
            } else if (font.equals("6")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverSiirler) getActivity()).getAssets(),
                        "fonts/askeri.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(16);
            } else if (font.equals("7")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverSiirler) getActivity()).getAssets(),
                        "fonts/eskitme.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(16);
            } else if (font.equals("8")) {
                custom_font_A = Typeface.createFromAsset(
                        ((DiscoverSiirler) getActivity()).getAssets(),
                        "fonts/petityeni.ttf");

                siir.setTypeface(custom_font_A);
                siir.setTextSize(14);
                baslik.setTypeface(custom_font_A);
                baslik.setTextSize(16);
            }

            // Codes "1" to "7" each parse one hex colour onto both views; "0" or any unlisted
            // value keeps the layout's colour.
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

        // "sol" gives LEFT, "orta" gives CENTER, and every other value, including an empty string,
        // gives RIGHT.
        if (baslikG.equals("sol")) {
            baslik.setGravity(Gravity.LEFT);

        } else if (baslikG.equals("orta")) {
            baslik.setGravity(Gravity.CENTER);

        } else {
            baslik.setGravity(Gravity.RIGHT);

        }

        // The body follows the same rule on its own code, so the title and body can be aligned
        // differently.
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
        // Restores the host chrome that onCreateView changed, because leaving the fragment does
        // not undo it anywhere here.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host's oval view is made visible again only on API 20 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    ((DiscoverSiirler) getActivity()).oval.setVisibility(View.VISIBLE);
                }
                // With resolveRefs true, data holds the final colour int rather than a resource
                // reference.
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = ((DiscoverSiirler) getActivity()).getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;

                TypedValue typedValue2 = new TypedValue();
                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                colorFromTheme2 = typedValue2.data;

                ((DiscoverSiirler) getActivity()).getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ((DiscoverSiirler) getActivity()).getSupportActionBar().show();

                ((DiscoverSiirler) getActivity()).getSupportActionBar()
                        .setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((DiscoverSiirler) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);


                ((DiscoverSiirler) getActivity()).getSupportActionBar()
                        .setDisplayHomeAsUpEnabled(true);
                // setStatusBarColor exists only from API 21, and it takes effect only when
                // system-bar drawing is on and translucent status is off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((DiscoverSiirler) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                    window.setStatusBarColor(colorFromTheme); //set status bar color
                }
                // Runs last, so the screen it returns to already has its chrome restored.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        // Only the exact string "1" loads a photo; anything else sets GONE so the image takes no
        // layout space.
        if (fotovarmiyokmu.equals("1")) {

            // foto fills both the folder and the file name, e.g. "12" gives .../12/12.jpg; Picasso
            // loads it off the main thread and then sets it on the view.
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
