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

import com.telriza.telriza.telriza.R;
import com.telriza.telriza.telriza.SiirYarismasi;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Full-screen photo of a contest poem, shown over SiirYarismasi in R.id.ffff. SiirYarismasi hides
 * its action bar before adding this; opening turns the bars black, and the close button puts back
 * the theme colours and pops this fragment, as SiirYarismasi's onBackPressed does for Back.
 */
public class FotoFragmentYarisma extends Fragment {

    /**
     * Dark theme colour, read when the view is created and put back on the status bar when the
     * view closes.
     */
    private int colorFromTheme;
    /**
     * Primary theme colour, put back as the action bar background when the view closes.
     */
    private int colorFromTheme2;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // ACTIONBAR
        ((SiirYarismasi)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((SiirYarismasi)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((SiirYarismasi)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //Siyah status bar
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The cast ties this fragment to SiirYarismasi; any other host activity throws
            // ClassCastException here.
            Window window = ((SiirYarismasi) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // Read once here and kept in fields for the close handler.
        TypedValue typedValue2 = new TypedValue();
        Resources.Theme theme2 = ((SiirYarismasi) getActivity()).getTheme();
        theme2.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue2, true);
        @ColorInt
        int color2 = typedValue2.data;
        colorFromTheme = color2;

        TypedValue typedValue = new TypedValue();
        theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue, true);
        @ColorInt
        int color = typedValue.data;
        colorFromTheme2 = color;


        View view = inflater.inflate(R.layout.foto_fragment,null);

        Bundle bundle = this.getArguments();
        // The arguments must carry "foto", the poem's hangisiir.
        final String foto = bundle.getString("foto");

        ImageView img = view.findViewById(R.id.imageView7);
        ImageView imgClose = view.findViewById(R.id.imageView70);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTIONBAR
                ((SiirYarismasi)getActivity()).getSupportActionBar().show();
                ((SiirYarismasi)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((SiirYarismasi)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);

                //STATUS BAR
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Window window = ((SiirYarismasi) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }

                // Popped last, after the bars are restored, while getActivity() is still attached.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        // The name is used as both folder and file, as in the contest rows: foto "42" loads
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
