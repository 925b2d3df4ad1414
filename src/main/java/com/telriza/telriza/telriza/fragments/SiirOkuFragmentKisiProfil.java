/*
 * Shows one poem full screen inside the KisiProfilYeni activity. onCreateView hides the status bar
 * and the action bar, reads the title, poem text, photo flag and style codes from the fragment
 * arguments, and applies font, colour and alignment to the two text views before filling them. The
 * back image puts the status bar back, recolours the action bar from the theme and pops the
 * fragment back stack. The large photo is fetched with Picasso only when the photo flag is "1";
 * otherwise its view is removed from the layout.
 */
package com.telriza.telriza.telriza.fragments;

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

import com.telriza.telriza.telriza.KisiProfilYeni;
import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SiirOkuFragmentKisiProfil extends Fragment {

    private ImageView fotobuyuk;
    private ImageView geri;

    private TextView baslik;
    private TextView siir;

    /**
     * The raw style codes from the arguments. font and renk are numeric strings where "0" means
     * the layout default; siirG and baslikG are alignment words for the poem and the title.
     */
    private String font;
    private String renk;
    private String siirG;
    private String baslikG;

    /**
     * Holds whichever asset font was chosen last; it is set only for font codes "3" to "8".
     */
    private Typeface custom_font_A;
    /**
     * Filled only when the back image is tapped, from the theme attribute
     * afterPoemReadPrimaryDark, and then used for both the action bar and the status bar.
     */
    private int colorFromTheme;

    /**
     * Every cast to KisiProfilYeni makes this fragment usable only in that activity; any other
     * host throws ClassCastException at the first cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ((KisiProfilYeni) getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ((KisiProfilYeni) getActivity()).getSupportActionBar().hide();

        View view = inflater.inflate(R.layout.siir_oku_fragment,null);

        baslik = view.findViewById(R.id.textView6);
        siir = view.findViewById(R.id.textView66);

        fotobuyuk = view.findViewById(R.id.imageView6);

        // Each value is read with getString, so a missing key gives null rather than a default.
        Bundle bundle = this.getArguments();
        String resim = bundle.getString("foto");
        String baslikAlinan = bundle.getString("baslik");
        String siirAlinan = bundle.getString("siir");
        String fotoVarMiYokMu = bundle.getString("fotovarmiyokmu");

        font = bundle.getString("font");
        renk = bundle.getString("renk");
        siirG = bundle.getString("siirg");
        baslikG = bundle.getString("baslikg");

        // Font and colour are styled together: if either key is missing, both are skipped and the
        // layout's own style stays.
        if(font != null && renk != null) {
            // Codes "1" and "2" only switch the default face to bold or italic. Codes outside "0"
            // to "8" match no branch and leave the face unchanged.
            if (!font.equals("0")) {
                if (font.equals("1")) {
                    baslik.setTypeface(null, Typeface.BOLD);
                    siir.setTypeface(null, Typeface.BOLD);
                } else if (font.equals("2")) {
                    baslik.setTypeface(null, Typeface.ITALIC);
                    siir.setTypeface(null, Typeface.ITALIC);
                } else if (font.equals("3")) {
                    // Each asset font also sets sizes in sp, with the title always 2 sp larger
                    // than the poem; for example code "3" gives 18 sp for the poem and 20 sp for
                    // the title.
                    custom_font_A = Typeface.createFromAsset(((KisiProfilYeni) getActivity()).getAssets(), "fonts/ataturk.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(18);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(20);
                } else if (font.equals("4")) {
                    custom_font_A = Typeface.createFromAsset(((KisiProfilYeni) getActivity()).getAssets(), "fonts/typewriter.otf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(10);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(12);
                } else if (font.equals("5")) {
                    custom_font_A = Typeface.createFromAsset(((KisiProfilYeni) getActivity()).getAssets(), "fonts/heart.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(22);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(24);
                } else if (font.equals("6")) {
                    custom_font_A = Typeface.createFromAsset(((KisiProfilYeni) getActivity()).getAssets(), "fonts/askeri.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                } else if (font.equals("7")) {
                    custom_font_A = Typeface.createFromAsset(((KisiProfilYeni) getActivity()).getAssets(), "fonts/eskitme.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                } else if (font.equals("8")) {
                    custom_font_A = Typeface.createFromAsset(((KisiProfilYeni) getActivity()).getAssets(), "fonts/petityeni.ttf");
                    siir.setTypeface(custom_font_A);
                    siir.setTextSize(14);
                    baslik.setTypeface(custom_font_A);
                    baslik.setTextSize(16);
                }
            }

            // Codes "1" to "7" paint the title and the poem the same colour. Any other code keeps
            // the layout colour.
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

        // Only "sol" and "orta" are recognised; any other string, including an empty one,
        // right-aligns the title.
        if(baslikG.equals("sol")) {
            baslik.setGravity(Gravity.LEFT);
        }else if(baslikG.equals("orta")) {
            baslik.setGravity(Gravity.CENTER);
        }else {
            baslik.setGravity(Gravity.RIGHT);
        }

        // Same three-way rule as for the title, applied to the poem on its own, so the two can be
        // aligned differently.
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
            @Override
            public void onClick(View v) {

                ((KisiProfilYeni)getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                // resolveAttribute is called with resolveRefs true, so data holds the final colour
                // value even when the attribute points to another resource.
                TypedValue typedValue  = new TypedValue();
                ((KisiProfilYeni)getActivity()).getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;

                ((KisiProfilYeni)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                //API21[oncesinde de ilk etapta yukardaki gibi renkliyorum ****

                ((KisiProfilYeni)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

                ((KisiProfilYeni)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                //>=API21_BAŞLADI
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setStatusBarColor exists only from API 21, and it takes effect only when the
                    // window draws the system bar backgrounds and the translucent status flag is
                    // cleared.
                    Window window = ((KisiProfilYeni)getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }
                //>=API21_BİTTİ

                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // The image path uses resim as both the folder and the file name; for example "abc" loads
        // abc/abc.jpg under the photo host.
        if(fotoVarMiYokMu.equals("1")){
            Picasso.with(getActivity())
                    .load("https://www.photohost.example/telriza/telrizaPhotos/"+resim+"/"+resim+".jpg")
                    .into(fotobuyuk, new Callback() {
                        // Both callbacks are empty, so a load that succeeds or fails changes
                        // nothing else on screen.
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    } );
        }else{
            // GONE rather than INVISIBLE, so the empty photo takes no space and the text moves up.
            fotobuyuk.setVisibility(View.GONE);
        }

        return view;
    }
}
