/*
 * Shows a poem full screen inside an UnluSairlerinSiirleri activity, without any style codes.
 * onCreateView whitens and hides the action bar title, switches to full screen, sets the title and
 * body from the arguments left-aligned, and always asks Picasso for the photo. The back image
 * resolves two theme colors, restores the system UI and action bar, colors the status bar, and
 * pops the back stack.
 */
package com.telriza.telriza.telriza.fragments;

import android.content.res.Resources;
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
import com.telriza.telriza.telriza.UnluSairlerinSiirleri;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Reads only "foto", "baslik" and "siir" from its arguments; there are no font, color, alignment
 * or photo-flag codes.
 */
public class SiirOkuUnluSairlerFragment extends Fragment {


    private ImageView geri,fotobuyuk;
    private TextView baslik,siir;
    /**
     * Set only in the back handler, for the status bar and the action bar background.
     */
    private int colorFromTheme, colorFromTheme2;

    /**
     * The framework uses this no-argument constructor on recreation; the data comes from
     * getArguments().
     */
    public SiirOkuUnluSairlerFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((UnluSairlerinSiirleri)getActivity()).getSupportActionBar();
        ((UnluSairlerinSiirleri)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ((UnluSairlerinSiirleri)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((UnluSairlerinSiirleri)getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Uses the same poem layout and view ids as the other reading fragments.
        View view = inflater.inflate(R.layout.siir_oku_fragment, null);
        baslik = view.findViewById(R.id.textView6);
        siir = view.findViewById(R.id.textView66);
        fotobuyuk = view.findViewById(R.id.imageView6);

        // getArguments() is used without a null check, so the fragment must be given a bundle.
        Bundle bundle = getArguments();
        String fotoAd = bundle.getString("foto");
        String baslikAll = bundle.getString("baslik");
        String siirAll= bundle.getString("siir");


        // Alignment is fixed to left for both views here, whatever the poem.
        baslik.setGravity(Gravity.LEFT);
        siir.setGravity(Gravity.LEFT);

        baslik.setText(baslikAll);
        siir.setText(siirAll);

        // The back control restores the activity's normal chrome and then leaves. It turns
        // home-as-up on even though onCreateView never turned it off.
        geri = view.findViewById(R.id.imageView8);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Colors are resolved from the current theme before any window change, with
                // resolveRefs set to true so data is the color int.
                TypedValue typedValueAfterPoemReadPrimaryDark = new TypedValue();
                Resources.Theme themeAfterPoemReadPrimaryDark = ((UnluSairlerinSiirleri) getActivity()).getTheme();
                themeAfterPoemReadPrimaryDark.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValueAfterPoemReadPrimaryDark, true);
                colorFromTheme = typedValueAfterPoemReadPrimaryDark.data;

                TypedValue typedValueAfterPoemReadPrimary = new TypedValue();
                Resources.Theme themeAfterPoemReadPrimary = ((UnluSairlerinSiirleri) getActivity()).getTheme();
                themeAfterPoemReadPrimary.resolveAttribute(R.attr.afterPoemReadPrimary, typedValueAfterPoemReadPrimary, true);
                colorFromTheme2 = typedValueAfterPoemReadPrimary.data;

                ((UnluSairlerinSiirleri)getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ((UnluSairlerinSiirleri)getActivity()).getSupportActionBar().show();
                ((UnluSairlerinSiirleri)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((UnluSairlerinSiirleri)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((UnluSairlerinSiirleri)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                // API 21 is the minimum for setStatusBarColor. Drawing system bar backgrounds and
                // clearing translucent status let the color show.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window1 = ((UnluSairlerinSiirleri)getActivity()).getWindow();

                    // clear FLAG_TRANSLUCENT_STATUS flag:
                    window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                    // finally change the color
                    window1.setStatusBarColor(colorFromTheme);
                }

                // Pops this fragment last, after the chrome has been restored through
                // getActivity().
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });

        // The photo is always requested, using a flat path: fotoAd "abc" loads
        // .../telrizaUnluSairlerinSiirleriPhotos/abc.jpg. The view is never set to GONE.
        Picasso.with(getActivity()).load("https://www.appsite.example/telriza/telrizaUnluSairlerinSiirleriPhotos/"+fotoAd+".jpg").into(fotobuyuk, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });


        return view;
    }

}
