/*
 * Shows one poem as a full-screen page inside a DiscoverNewSonrasi activity, which must be the
 * host because every activity call casts to it. onCreateView first turns the host's action bar
 * into a plain white bar with no title and hides the status bar. It then inflates the layout,
 * styles the title and poem views from string codes in the arguments bundle, and optionally loads
 * a photo with Picasso. The back image reverses those window changes using theme attributes and
 * pops this fragment off the back stack, so both halves must change together.
 */
package com.telriza.telriza.telriza;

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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SiirOkuFragmentDisNew extends Fragment {

    private TextView baslik, siir;
    private ImageView fotobuyuk, geri;
    /**
     * Theme colors, resolved only when the back image is clicked: the first for the status bar,
     * the second for the action bar background.
     */
    private int colorFromTheme,colorFromTheme2;
    /**
     * Style codes copied from the arguments: font and renk are numeric strings, while siirG and
     * baslikG hold alignment words.
     */
    private String renk, siirG, baslikG, font;
    private Typeface custom_font_A;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        ((DiscoverNewSonrasi)getActivity()).getSupportActionBar();
        ((DiscoverNewSonrasi)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ((DiscoverNewSonrasi)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((DiscoverNewSonrasi)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((DiscoverNewSonrasi)getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);


        // Inflated with a null parent, so the root's layout params are not resolved against
        // container; this view is what onCreateView returns.
        View vg = inflater.inflate(R.layout.siir_oku_fragment, null);
        baslik = vg.findViewById(R.id.textView6);
        siir = vg.findViewById(R.id.textView66);
        fotobuyuk = vg.findViewById(R.id.imageView6);
        // The keys read below are the contract with whoever builds this fragment, and the
        // arguments must be set before it is shown.
        Bundle bundle = getArguments();
        final String foto = bundle.getString("foto");
        final String Baslikk = bundle.getString("baslik");
        final String Siirr = bundle.getString("siir");
        final String fotovarmiyokmu = bundle.getString("fotovarmiyokmu");

        font = bundle.getString("font");
        renk = bundle.getString("renk");
        siirG = bundle.getString("siirg");
        baslikG = bundle.getString("baslikg");

        // Styling runs only when both font and renk are present. Code "0" in either leaves that
        // aspect at the layout default, and an unlisted code falls through with no change.
        if(font != null && renk != null) {
            if (!font.equals("0")) {
                if (font.equals("1")) {
                    // Codes 1 and 2 keep the current family and change only the style. Codes 3 to
                    // 8 load a font file from assets and set sizes in sp, with the title always 2
                    // sp larger than the poem; for example, code 4 gives a 10 sp poem and a 12 sp
                    // title.
                    baslik.setTypeface(null, Typeface.BOLD);
                    siir.setTypeface(null, Typeface.BOLD);

                } else if (font.equals("2")) {
                    baslik.setTypeface(null, Typeface.ITALIC);
                    siir.setTypeface(null, Typeface.ITALIC);
                }else if (font.equals("3")) {
                    custom_font_A = Typeface.createFromAsset(((DiscoverNewSonrasi)getActivity()).getAssets(), "fonts/ataturk.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(18);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(20);
                }else if (font.equals("4")) {
                    custom_font_A = Typeface.createFromAsset(((DiscoverNewSonrasi)getActivity()).getAssets(), "fonts/typewriter.otf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(10);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(12);
                }else if (font.equals("5")) {
                    custom_font_A = Typeface.createFromAsset(((DiscoverNewSonrasi)getActivity()).getAssets(), "fonts/heart.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(22);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(24);
                }else if (font.equals("6")) {
                    custom_font_A = Typeface.createFromAsset(((DiscoverNewSonrasi)getActivity()).getAssets(), "fonts/askeri.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }else if (font.equals("7")) {
                    custom_font_A = Typeface.createFromAsset(((DiscoverNewSonrasi)getActivity()).getAssets(), "fonts/eskitme.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }else if (font.equals("8")) {
                    custom_font_A = Typeface.createFromAsset(((DiscoverNewSonrasi)getActivity()).getAssets(), "fonts/petityeni.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }
            }

            if (!renk.equals("0")) {
                if (renk.equals("1")) {
                    // Each color code sets the same color on both title and poem, parsed from a
                    // hex string by Color.parseColor.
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

                }else if (renk.equals("5")) {
                    baslik.setTextColor(Color.parseColor("#87cefa"));
                    siir.setTextColor(Color.parseColor("#87cefa"));
                }else if (renk.equals("6")) {
                    baslik.setTextColor(Color.parseColor("#800080"));
                    siir.setTextColor(Color.parseColor("#800080"));
                }else if (renk.equals("7")) {
                    baslik.setTextColor(Color.parseColor("#FFA500"));
                    siir.setTextColor(Color.parseColor("#FFA500"));
                }
            }
        }

        // "sol" gives left, "orta" gives center, and any other word gives right. baslikG must be
        // present in the arguments because equals is called on it directly.
        if(baslikG.equals("sol")){
            baslik.setGravity(Gravity.LEFT);
        }else if(baslikG.equals("orta")){
            baslik.setGravity(Gravity.CENTER);
        }else {
            baslik.setGravity(Gravity.RIGHT);
        }

        // Same mapping as for the title. siirG must also be present in the arguments.
        if(siirG.equals("sol")){
            siir.setGravity(Gravity.LEFT);
        }else if(siirG.equals("orta")){
            siir.setGravity(Gravity.CENTER);
        }else {
            siir.setGravity(Gravity.RIGHT);
        }


        baslik.setText(Baslikk);
        siir.setText(Siirr);
            geri = vg.findViewById(R.id.imageView8);
            // On click, undo the changes made at the top of onCreateView: show the activity's oval
            // view and action bar, restore system UI visibility, and recolor both bars from the
            // theme.
            geri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DiscoverNewSonrasi)getActivity()).oval.setVisibility(View.VISIBLE);
                    ((DiscoverNewSonrasi) getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    ((DiscoverNewSonrasi)getActivity()).getSupportActionBar().show();

                    /** Setting the color  */
                    TypedValue typedValue = new TypedValue();
                    ((DiscoverNewSonrasi)getActivity()).getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                    // With resolveRefs set to true, references are followed, so data holds the
                    // final color int when the attribute is a color.
                    colorFromTheme = typedValue.data;

                    TypedValue typedValue2 = new TypedValue();
                    ((DiscoverNewSonrasi)getActivity()).getTheme().resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                    colorFromTheme2 = typedValue2.data;

                    ((DiscoverNewSonrasi)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                    ((DiscoverNewSonrasi)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                    ((DiscoverNewSonrasi)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // setStatusBarColor exists only from Lollipop, so older devices keep their
                    // previous status bar. The bar-background flag must be added and translucent
                    // status cleared for the color to show.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = ((DiscoverNewSonrasi)getActivity()).getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.setStatusBarColor(colorFromTheme);
                    }
                    // Popped last, so the previous screen appears with the activity's bars already
                    // restored.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });

        // A flag of "1" loads the photo, and any other value hides the image view with GONE so it
        // takes no space. foto is used as both folder and file name; for example, foto "abc" ends
        // the path in abc/abc.jpg. fotovarmiyokmu must be present because equals is called on it.
        if(fotovarmiyokmu.equals("1")) {
            Picasso.with(getActivity())
                    .load("https://www.photohost.example/telriza/telrizaPhotos/" + foto + "/" + foto + ".jpg")
                    .into(fotobuyuk, new Callback() {
                        // Both callbacks are empty, so the result of the load changes nothing else
                        // on the page.
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }else {
            fotobuyuk.setVisibility(View.GONE);
        }

        return vg;
    }


}
