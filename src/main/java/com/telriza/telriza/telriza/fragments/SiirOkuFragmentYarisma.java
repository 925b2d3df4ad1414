/*
 * Shows one poem full screen inside a SiirYarismasi activity, with the same flow as the Sozler
 * variant. onCreateView hides the action bar title and system UI, reads the text and style codes
 * from the arguments, applies font, color and alignment to the title and body, and then loads or
 * hides the photo. The back image restores the system UI and action bar, colors the action bar and
 * status bar from theme attributes, and pops the back stack. Every call casts getActivity() to
 * SiirYarismasi, so only that activity can host it.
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

import com.telriza.telriza.telriza.R;
import com.telriza.telriza.telriza.SiirYarismasi;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Takes its input as argument strings under "foto", "baslik", "siir", "fotovarmiyokmu", "font",
 * "renk", "siirg" and "baslikg".
 */
public class SiirOkuFragmentYarisma extends Fragment {


    private ImageView geri,fotobuyuk;
    /**
     * baslik is the title view and siir the body view; the style code branches set both together.
     */
    private TextView baslik,siir;
    /**
     * Only the most recently loaded asset font is kept, because each onCreateView applies at most
     * one font code.
     */
    private Typeface custom_font_A;
    /**
     * font and renk may be null and are checked; siirG and baslikG are called with equals
     * directly, so the arguments must contain them.
     */
    private String renk, font, siirG, baslikG;
    /**
     * Filled in by the back handler. The first value colors the status bar and the second the
     * action bar background.
     */
    private int colorFromTheme, colorFromTheme2;

    /**
     * Needed by the fragment framework to recreate the fragment; all state comes from the argument
     * bundle instead.
     */
    public SiirOkuFragmentYarisma() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        ((SiirYarismasi) getActivity()).getSupportActionBar();
        ((SiirYarismasi)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ((SiirYarismasi)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((SiirYarismasi)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((SiirYarismasi)getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Inflated without a parent, so no container layout parameters are resolved here; the
        // framework attaches the returned view.
        View view = inflater.inflate(R.layout.siir_oku_fragment, null);
        baslik = view.findViewById(R.id.textView6);
        siir = view.findViewById(R.id.textView66);
        fotobuyuk = view.findViewById(R.id.imageView6);

        // The bundle is read without a null check, so callers must set arguments before the
        // fragment is shown.
        Bundle bundle = getArguments();
        String fotoAd = bundle.getString("foto");
        String baslikAll = bundle.getString("baslik");
        String siirAll= bundle.getString("siir");
        String fotoVarMi = bundle.getString("fotovarmiyokmu");
        font = bundle.getString("font");
        renk = bundle.getString("renk");
        siirG = bundle.getString("siirg");
        baslikG = bundle.getString("baslikg");

        // Styling requires both codes. A null in either one skips fonts and colors together, so
        // renk "2" with font null leaves the default color.
        if(font != null && renk != null){
            //fontlama
            if(!font.equals("0")){
                // "1" makes the current typeface bold and "2" italic. "0" and codes outside "1" to
                // "8" keep the typeface.
                if(font.equals("1")){
                    baslik.setTypeface(null, Typeface.BOLD);
                    siir.setTypeface(null, Typeface.BOLD);
                }else if(font.equals("2")){
                    baslik.setTypeface(null, Typeface.ITALIC);
                    siir.setTypeface(null, Typeface.ITALIC);
                }else if(font.equals("3")){
                    // Codes "3" to "8" swap in an asset font and give the title a size 2 sp above
                    // the body. For example, "5" gives a body of 22 and a title of 24, and "6" to
                    // "8" all give 14 and 16.
                    custom_font_A = Typeface.createFromAsset(((SiirYarismasi) getActivity()).getAssets(), "fonts/ataturk.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(18);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(20);
                }else if(font.equals("4")){
                    custom_font_A = Typeface.createFromAsset(((SiirYarismasi) getActivity()).getAssets(), "fonts/typewriter.otf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(10);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(12);
                }else if(font.equals("5")){
                    custom_font_A = Typeface.createFromAsset(((SiirYarismasi) getActivity()).getAssets(), "fonts/heart.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(22);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(24);
                }else if(font.equals("6")){
                    custom_font_A = Typeface.createFromAsset(((SiirYarismasi) getActivity()).getAssets(), "fonts/askeri.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }else if(font.equals("7")){
                    custom_font_A = Typeface.createFromAsset(((SiirYarismasi) getActivity()).getAssets(), "fonts/eskitme.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }else if(font.equals("8")){
                    custom_font_A = Typeface.createFromAsset(((SiirYarismasi) getActivity()).getAssets(), "fonts/petityeni.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }
            }

            // "0" or any code outside "1" to "7" leaves the layout's text color. A listed code
            // parses one hex string and sets it on both views.
            if(!renk.equals("0")){
                //renklendirme
                if(renk.equals("1")){
                    baslik.setTextColor(Color.parseColor("#539dc7"));
                    siir.setTextColor(Color.parseColor("#539dc7"));
                }else if(renk.equals("2")){
                    baslik.setTextColor(Color.parseColor("#cc0000"));
                    siir.setTextColor(Color.parseColor("#cc0000"));
                }else if(renk.equals("3")){
                    baslik.setTextColor(Color.parseColor("#e5acb6"));
                    siir.setTextColor(Color.parseColor("#e5acb6"));
                }else if(renk.equals("4")){
                    baslik.setTextColor(Color.parseColor("#008000"));
                    siir.setTextColor(Color.parseColor("#008000"));
                }else if(renk.equals("5")){
                    baslik.setTextColor(Color.parseColor("#87cefa"));
                    siir.setTextColor(Color.parseColor("#87cefa"));
                }else if(renk.equals("6")){
                    baslik.setTextColor(Color.parseColor("#800080"));
                    siir.setTextColor(Color.parseColor("#800080"));
                }else if(renk.equals("7")){
                    baslik.setTextColor(Color.parseColor("#FFA500"));
                    siir.setTextColor(Color.parseColor("#FFA500"));
                }
            }

        }


        //gravity
        if(baslikG.equals("sol")){
            // Alignment codes: "sol" is left, "orta" is center, and every other string falls
            // through to right.
            baslik.setGravity(Gravity.LEFT);
        }else if(baslikG.equals("orta")){
            baslik.setGravity(Gravity.CENTER);
        }else{
            baslik.setGravity(Gravity.RIGHT);
        }

        // The body's alignment is decided from siirG alone, independently of the title.
        if(siirG.equals("sol")){
            siir.setGravity(Gravity.LEFT);
        }else if(siirG.equals("orta")){
            siir.setGravity(Gravity.CENTER);
        }else{
            siir.setGravity(Gravity.RIGHT);
        }

        baslik.setText(baslikAll);
        siir.setText(siirAll);


        // The back control reverses the full-screen setup before removing the fragment.
        geri = view.findViewById(R.id.imageView8);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SiirYarismasi)getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ((SiirYarismasi)getActivity()).getSupportActionBar().show();

                // The theme attributes are resolved at click time with resolveRefs set to true, so
                // data is the final color int.
                TypedValue typedValueAfterPoemReadPrimaryDark = new TypedValue();
                Resources.Theme themeAfterPoemReadPrimaryDark = ((SiirYarismasi) getActivity()).getTheme();
                themeAfterPoemReadPrimaryDark.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValueAfterPoemReadPrimaryDark, true);
                colorFromTheme = typedValueAfterPoemReadPrimaryDark.data;

                TypedValue typedValueAfterPoemReadPrimary = new TypedValue();
                Resources.Theme themeAfterPoemReadPrimary = ((SiirYarismasi) getActivity()).getTheme();
                themeAfterPoemReadPrimary.resolveAttribute(R.attr.afterPoemReadPrimary, typedValueAfterPoemReadPrimary, true);
                colorFromTheme2 = typedValueAfterPoemReadPrimary.data;

                ((SiirYarismasi) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                // Status bar coloring needs API 21 or higher. The draws-system-bar-backgrounds
                // flag must be on and translucent status off for setStatusBarColor to take effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window1 = ((SiirYarismasi) getActivity()).getWindow();

                    // clear FLAG_TRANSLUCENT_STATUS flag:
                    window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                    // finally change the color
                    window1.setStatusBarColor(colorFromTheme);
                }

                // Runs last, so the window and action bar changes above happen while getActivity()
                // still returns the host.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });

        //foto var mı yok mu?

        if(fotoVarMi.equals("1")){
            // The photo name is used as both folder and file name: fotoAd "abc" loads
            // .../telrizaPhotos/abc/abc.jpg. Both callbacks are empty, so nothing follows a failed
            // load here.
            Picasso.with(getActivity()).load("https://www.appsite.example/telriza/telrizaPhotos/"+fotoAd+"/"+fotoAd+".jpg").into(fotobuyuk, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        }else{
            // If "fotovarmiyokmu" is not "1", no request is made and the image view collapses with
            // GONE.
            fotobuyuk.setVisibility(View.GONE);
        }

        return view;
    }

}
