/*
 * Shows one photo full-screen over a DiscoverAnaSiirler screen and puts that screen's chrome back
 * when the photo is closed. onCreateView blacks out the action bar and status bar and stores two
 * theme colors in fields. It then wires the close button and starts the image load. The close
 * handler later reads those fields to recolor the bars, re-shows menuItemA on older releases,
 * shows the oval view and pops this fragment off the back stack. The host activity must be a
 * DiscoverAnaSiirler, and the arguments must carry a "foto" string.
 */
package com.telriza.telriza.telriza.fragments;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import com.telriza.telriza.telriza.DiscoverAnaSiirler;
import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FotoFragmentAna extends Fragment {

    /**
     * Status bar color used on close, read from afterPoemReadPrimaryDark when the view is created.
     */
    private int colorFromTheme;
    /**
     * Action bar background used on close, read from afterPoemReadPrimary when the view is
     * created.
     */
    private int colorFromTheme2;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // ACTIONBAR
        ((DiscoverAnaSiirler)getActivity()).getSupportActionBar();
        ((DiscoverAnaSiirler)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((DiscoverAnaSiirler)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((DiscoverAnaSiirler)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //Siyah status bar
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The status bar color only shows once the window draws system bar backgrounds and the
            // translucent status flag is off, so both flag changes come before setStatusBarColor.
            Window window = ((DiscoverAnaSiirler) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // Primary color dark
        TypedValue typedValue2 = new TypedValue();
        Resources.Theme theme2 = ((DiscoverAnaSiirler) getActivity()).getTheme();
        // With resolveRefs true, a reference is followed to its final value, so data holds the
        // ARGB color. If the theme lacks the attribute, the call returns false and data stays 0,
        // which is a fully transparent color.
        theme2.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue2, true);
        @ColorInt
        int color2 = typedValue2.data;
        colorFromTheme = color2;

        // Primary color
        TypedValue typedValue = new TypedValue();
        theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue, true);
        @ColorInt
        int color = typedValue.data;
        colorFromTheme2 = color;


        // A null root means the layout root's layout_ parameters are not applied; the fragment
        // manager attaches the returned view to the container itself.
        View view = inflater.inflate(R.layout.foto_fragment,null);

        Bundle bundle = this.getArguments();
        // getArguments() is null when no arguments were set. getString returns null for a missing
        // key, which the URL below would turn into the text null.
        final String foto = bundle.getString("foto");

        ImageView img = view.findViewById(R.id.imageView7);
        ImageView imgClose = view.findViewById(R.id.imageView70);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Below API 20 (KITKAT_WATCH) menuItemA is made visible again; on 20 and up it is
                // left as it is.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                    ((DiscoverAnaSiirler)getActivity()).menuItemA.setVisible(true);
                }


                ((DiscoverAnaSiirler)getActivity()).oval.setVisibility(View.VISIBLE);

                // ACTIONBAR
                ((DiscoverAnaSiirler)getActivity()).getSupportActionBar().show();
                ((DiscoverAnaSiirler)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((DiscoverAnaSiirler)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((DiscoverAnaSiirler)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                //STATUS BAR
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = ((DiscoverAnaSiirler) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }


                // Runs last, after the bars are recolored, and pops the most recent back-stack
                // entry to return to the previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        // The name is used as both folder and file, e.g. foto "42" loads
        // .../telrizaPhotos/42/42.jpg. Both callbacks are empty, so a failed load leaves the
        // ImageView as it is.
        Picasso.with(getActivity()).load("https://media.example/telriza/telrizaPhotos/"+foto+"/"+foto+".jpg").into(img, new Callback() {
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
