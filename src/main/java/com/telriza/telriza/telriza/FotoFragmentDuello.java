/*
 * Shows one duel photo full-screen inside the Duellolar activity and closes it again on a tap.
 * onCreateView darkens the host's chrome (black action bar without title or up arrow, black status
 * bar), inflates the layout, reads the "foto" argument and starts an asynchronous Picasso load.
 * The listener on imageView70 resolves two theme colors, puts the action bar and status bar back
 * into them with the duel title, and only then pops the back stack. Every chrome call casts
 * getActivity() to Duellolar, so any other host fails with a ClassCastException.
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

public class FotoFragmentDuello extends Fragment {

    /**
     * Status-bar color from afterPoemReadPrimaryDark; colorFromTheme2 below holds the action-bar
     * color from afterPoemReadPrimary. Both are written and read only inside the tap listener.
     */
    private int colorFromTheme;
    private int colorFromTheme2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((Duellolar) getActivity()).getSupportActionBar();
        ((Duellolar) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((Duellolar) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((Duellolar) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // setStatusBarColor exists from API 21, and the color only shows once
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added and FLAG_TRANSLUCENT_STATUS is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((Duellolar) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        // With a null root the fragment manager attaches the view to its container itself.
        View v  = inflater.inflate(R.layout.foto_fragment_duel, null);

        Bundle bundle = this.getArguments();
        // The arguments must carry "foto". It names both the folder and the file, so "abc" loads
        // telrizaPhotosWallpaperDuel/abc/abc.jpg.
        String fotoName = bundle.getString("foto");

        ImageView imageView= v.findViewById(R.id.imageView7);

        final ImageView tiklanabilir = v.findViewById(R.id.imageView70);
        tiklanabilir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = ((Duellolar) getActivity()).getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;
                TypedValue typedValue2 = new TypedValue();
                Resources.Theme theme2 = ((Duellolar) getActivity()).getTheme();
                theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                colorFromTheme2 = typedValue2.data;

                ((Duellolar) getActivity()).getSupportActionBar().show();
                ((Duellolar) getActivity()).getSupportActionBar().setTitle(((Duellolar) getActivity()).getText(R.string.duellolar).toString());
                ((Duellolar) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((Duellolar) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((Duellolar) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((Duellolar) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((Duellolar) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }

                // The chrome is restored first so the host is back in its theme colors as this
                // fragment leaves; popBackStack reverts the newest back-stack entry and does
                // nothing if the stack is empty.
                getActivity().getSupportFragmentManager().popBackStack();


            }
        });

        // The callbacks are empty and no error drawable is set, so a failed download leaves
        // imageView7 blank.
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
