/*
 * Shows one poem full screen inside MainActivity. It reads the same argument keys as the profile
 * screen, plus "reklam", and applies the same font, colour and alignment rules. On creation it
 * makes the action bar white, turns off its title and hides the status bar, but leaves the action
 * bar itself visible. The back image resets MainActivity's state: it sets siirOkuyaGecildiMi to
 * "0", turns on the drawer indicator and the M, S and N menu items, sets the other items by API
 * level and reklam, shows and recolours the action bar, colours the status bar and then pops the
 * back stack.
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

import com.telriza.telriza.telriza.MainActivity;
import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SiirOkuFragmentMain extends Fragment {

    private ImageView fotobuyuk;
    private ImageView geri;

    private String font;
    private String renk;
    private String siirG;
    private String baslikG;
    /**
     * "0" makes menuItemP visible on API 20 and above and hides the action bar title when
     * returning. Any other value hides menuItemP and shows the title.
     */
    private String reklam;

    private TextView baslik;
    private TextView siir;

    private Typeface custom_font_A;
    /**
     * Two theme colours resolved on each back tap: afterPoemReadPrimaryDark for the status bar and
     * afterPoemReadPrimary for the action bar background.
     */
    private int colorFromTheme;
    private int colorFromTheme2;

    /**
     * Every cast assumes the host is MainActivity and reaches its public fields (toggle, the menu
     * items, siirOkuyaGecildiMi) directly, so renaming those fields breaks this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ((MainActivity)getActivity()).getSupportActionBar();
        ((MainActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        ((MainActivity)getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        View view = inflater.inflate(R.layout.siir_oku_fragment,null);

        baslik = view.findViewById(R.id.textView6);
        siir = view.findViewById(R.id.textView66);

        fotobuyuk = view.findViewById(R.id.imageView6);

        // All values come from getString, so any key that is absent reads as null.
        Bundle bundle = this.getArguments();
        String resim = bundle.getString("foto");
        String baslikAlinan = bundle.getString("baslik");
        String siirAlinan = bundle.getString("siir");
        String fotoVarMiYokMu = bundle.getString("fotovarmiyokmu");

        font = bundle.getString("font");
        renk = bundle.getString("renk");
        siirG = bundle.getString("siirg");
        baslikG = bundle.getString("baslikg");
        reklam = bundle.getString("reklam");

        // Font and colour are applied only when both codes are present; if either is missing,
        // neither is applied.
        if(font != null && renk != null) {
            if (!font.equals("0")) {
                if (font.equals("1")) {
                    baslik.setTypeface(null, Typeface.BOLD);
                    siir.setTypeface(null, Typeface.BOLD);
                } else if (font.equals("2")) {
                    baslik.setTypeface(null, Typeface.ITALIC);
                    siir.setTypeface(null, Typeface.ITALIC);
                } else if (font.equals("3")) {
                    // Asset fonts set the poem and title sizes in sp, with the title 2 sp larger;
                    // code "4" gives the smallest pair, 10 and 12.
                    custom_font_A = Typeface.createFromAsset(((MainActivity) getActivity()).getAssets(), "fonts/ataturk.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(18);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(20);
                } else if (font.equals("4")) {
                    custom_font_A = Typeface.createFromAsset(((MainActivity) getActivity()).getAssets(), "fonts/typewriter.otf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(10);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(12);
                } else if (font.equals("5")) {
                    custom_font_A = Typeface.createFromAsset(((MainActivity) getActivity()).getAssets(), "fonts/heart.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(22);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(24);
                } else if (font.equals("6")) {
                    custom_font_A = Typeface.createFromAsset(((MainActivity) getActivity()).getAssets(), "fonts/askeri.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                } else if (font.equals("7")) {
                    custom_font_A = Typeface.createFromAsset(((MainActivity) getActivity()).getAssets(), "fonts/eskitme.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                } else if (font.equals("8")) {
                    custom_font_A = Typeface.createFromAsset(((MainActivity) getActivity()).getAssets(), "fonts/petityeni.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }
            }

            // Codes "1" to "7" give one shared colour to the title and the poem. "0" and any
            // unknown code keep the layout colour.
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

        // "sol" aligns left and "orta" centres. Every other value aligns right, so a typo also
        // gives right alignment.
        if(baslikG.equals("sol")) {
            baslik.setGravity(Gravity.LEFT);
        }else if(baslikG.equals("orta")) {
            baslik.setGravity(Gravity.CENTER);
        }else {
            baslik.setGravity(Gravity.RIGHT);
        }

        if(siirG.equals("sol")) {
            siir.setGravity(Gravity.LEFT);
        }else if(siirG.equals("orta")) {
            siir.setGravity(Gravity.CENTER);
        }else {
            siir.setGravity(Gravity.RIGHT);
        }

        baslik.setText(baslikAlinan);
        siir.setText(siirAlinan);

        geri = view.findViewById(R.id.imageView8);
        geri.setOnClickListener(new View.OnClickListener() {
            // The order here matters: menu items and the MainActivity flags are reset before
            // popBackStack removes this fragment, so the screen underneath appears with its
            // toolbar already restored.
            @Override
            public void onClick(View v) {

                // KITKAT_WATCH is API 20, so only API 19 and below reach this branch. The later
                // check covers 20 and above, so each device changes exactly one of
                // menuItemKalemEskiTel and menuItemP.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH ) { //Eğer >=20 ise gizlendiği için işlem yapma.
                    ((MainActivity) getActivity()).menuItemKalemEskiTel.setVisible(true);
                }

                // One Theme object resolves both attributes, and a separate TypedValue keeps each
                // result apart.
                TypedValue typedValue  = new TypedValue();
                Resources.Theme theme = ((MainActivity)getActivity()).getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;

                TypedValue typedValue2  = new TypedValue();
                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                colorFromTheme2 = typedValue2.data;

                ((MainActivity)getActivity()).siirOkuyaGecildiMi = "0";

                ((MainActivity)getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                ((MainActivity)getActivity()).toggle.setDrawerIndicatorEnabled(true);
                ((MainActivity)getActivity()).menuItemM.setVisible(true);
                ((MainActivity)getActivity()).menuItemS.setVisible(true);
                ((MainActivity)getActivity()).menuItemN.setVisible(true);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ) {
                    if (reklam.equals("0")) { //PREMİUM YOK REKLAM VAR
                        ((MainActivity) getActivity()).menuItemP.setVisible(true);
                    } else {
                        ((MainActivity) getActivity()).menuItemP.setVisible(false);
                    }
                }

                ((MainActivity)getActivity()).getSupportActionBar().show();
                // Both branches run only after show(), so the title setting applies to the action
                // bar that is now visible. For example, reklam "1" turns the title on, while on
                // API 20 and above menuItemP stays hidden.
                if (reklam.equals("0")) { //PREMİUM YOK REKLAM VAR
                    ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else {
                    ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                }
                ((MainActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));

                ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                //>=API21_BAŞLADI
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The status bar colour can only be set from API 21, and it requires drawing
                    // the system bar backgrounds and clearing the translucent status flag first.
                    Window window = ((MainActivity)getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }
                //>=API21_BİTTİ

                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // resim fills both the folder and the file name of the image path, so "abc" requests
        // abc/abc.jpg.
        if(fotoVarMiYokMu.equals("1")){
            Picasso.with(getActivity())
                    .load("https://www.photohost.example/telriza/telrizaPhotos/"+resim+"/"+resim+".jpg")
                    .into(fotobuyuk, new Callback() {
                        // Neither callback does anything, so a failed load leaves the rest of the
                        // screen as it is.
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    } );
        }else{
            // GONE removes the photo from the layout entirely, so the title and poem start at the
            // top.
            fotobuyuk.setVisibility(View.GONE);
        }

        return view;
    }
}
