/*
 * Shows one photo full-screen over a DiscoverSiirler screen and restores that screen's bars when
 * the photo is closed. onCreateView blacks out the action bar and status bar, wires the close
 * button and starts the image load. The close handler resolves both theme colors at click time,
 * stores them in the two fields and applies them at once. It then pops this fragment off the back
 * stack. The host must be a DiscoverSiirler, and the arguments must carry a "foto" string.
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

import com.telriza.telriza.telriza.DiscoverSiirler;
import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FotoFragmentDiscover extends Fragment {

    /**
     * Status bar color set on close. It is filled from afterPoemReadPrimaryDark inside the click
     * handler, so it stays 0 until the first click.
     */
    private int colorFromTheme;
    /**
     * Action bar background set on close, filled from afterPoemReadPrimary inside the click
     * handler.
     */
    private int colorFromTheme2;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // ACTIONBAR
        ((DiscoverSiirler)getActivity()).getSupportActionBar();
        ((DiscoverSiirler)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((DiscoverSiirler)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((DiscoverSiirler)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //Siyah status bar
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Both flag changes are needed before setStatusBarColor: the window must draw system
            // bar backgrounds and must not use a translucent status bar.
            Window window = ((DiscoverSiirler) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }


        View view = inflater.inflate(R.layout.foto_fragment,null);

        Bundle bundle = this.getArguments();
        // Null if no arguments were set. A missing key gives null, which the URL below turns into
        // the text null.
        final String foto = bundle.getString("foto");

        ImageView img = view.findViewById(R.id.imageView7);
        ImageView imgClose = view.findViewById(R.id.imageView70);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The oval view is shown again only on API 20 (KITKAT_WATCH) and up; on older
                // releases its visibility is left unchanged.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
                    ((DiscoverSiirler)getActivity()).oval.setVisibility(View.VISIBLE);
                }



                // Primary color dark
                TypedValue typedValue2 = new TypedValue();
                Resources.Theme theme2 = ((DiscoverSiirler) getActivity()).getTheme();
                // Resolving at click time uses the activity's theme as it stands then. If the
                // attribute is missing, data stays 0, a transparent color.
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

                // ACTIONBAR
                ((DiscoverSiirler)getActivity()).getSupportActionBar().show();
                ((DiscoverSiirler)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((DiscoverSiirler)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((DiscoverSiirler)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                //STATUS BAR
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = ((DiscoverSiirler) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }


                // Pops the latest back-stack entry after the bars are recolored, returning to the
                // previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        // foto is used as folder and file name, e.g. "42" gives .../telrizaPhotos/42/42.jpg. The
        // empty callbacks leave the ImageView unchanged if the load fails.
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
