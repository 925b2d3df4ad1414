/*
 * Shows a duel photo full-screen inside DuellolarKazanan and restores the screen with the
 * R.string.kazananlar title when closed. On creation the action bar turns black with title and up
 * arrow hidden, and on API 21+ the status bar turns black. The "foto" argument then picks the
 * image that Picasso loads asynchronously into imageView7. Tapping imageView70 re-reads the theme
 * colors, applies them to the action bar and status bar, and pops the back stack. getActivity() is
 * cast to DuellolarKazanan throughout, so this fragment works only in that activity.
 */
package com.telriza.telriza.telriza;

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

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FotoFragmentDuelloKazanan extends Fragment {

    /**
     * Filled on each tap: this one from afterPoemReadPrimaryDark for the status bar, and
     * colorFromTheme2 from afterPoemReadPrimary for the action-bar background.
     */
    private int colorFromTheme;
    private int colorFromTheme2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((DuellolarKazanan) getActivity()).getSupportActionBar();
        ((DuellolarKazanan) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((DuellolarKazanan) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((DuellolarKazanan) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Status-bar calls need API 21; the flag changes let the window paint its own status-bar
        // color, and without them setStatusBarColor has no visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((DuellolarKazanan) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }


        // Shares the duel layout, so imageView7 holds the photo and imageView70 is the tap target.
        View v  = inflater.inflate(R.layout.foto_fragment_duel, null);

        Bundle bundle = this.getArguments();
        // "foto" must be present in the arguments. It is used twice in the path, so "abc" loads
        // telrizaPhotosWallpaperDuel/abc/abc.jpg.
        String fotoName = bundle.getString("foto");

        ImageView imageView= v.findViewById(R.id.imageView7);

        final ImageView tiklanabilir = v.findViewById(R.id.imageView70);
        tiklanabilir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // resolveAttribute with resolveRefs true follows resource references, so data ends
                // up as the color int itself.
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = ((DuellolarKazanan) getActivity()).getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;
                TypedValue typedValue2 = new TypedValue();
                Resources.Theme theme2 = ((DuellolarKazanan) getActivity()).getTheme();
                theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                colorFromTheme2 = typedValue2.data;

                ((DuellolarKazanan) getActivity()).getSupportActionBar().show();
                ((DuellolarKazanan) getActivity()).getSupportActionBar().setTitle(((DuellolarKazanan) getActivity()).getText(R.string.kazananlar).toString());
                ((DuellolarKazanan) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((DuellolarKazanan) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((DuellolarKazanan) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((DuellolarKazanan) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((DuellolarKazanan) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }

                // popBackStack is asynchronous and removes the newest back-stack entry; the chrome
                // above is set first so the returning screen already has its theme colors.
                getActivity().getSupportFragmentManager().popBackStack();


            }
        });

        // Loading is asynchronous and the empty callbacks do nothing; a failure leaves the image
        // blank because no error drawable is given.
        Picasso.with(getActivity()).load("https://www.app-host.example/telriza/telrizaPhotosWallpaperDuel/"+fotoName+"/"+fotoName+".jpg").into(imageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }


        });

        return v;

    }

}
