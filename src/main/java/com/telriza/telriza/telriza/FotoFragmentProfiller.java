/*
 * Shows a profile photo full-screen inside the Profiller activity and closes on a tap. On creation
 * the action bar turns black with its title hidden, and on API 21+ the status bar turns black too;
 * the up arrow is left as the host had it. The "foto" argument names the photo, which Picasso
 * loads asynchronously with R.drawable.eses as fallback. Tapping imageView70 sets the host's oval
 * view visible, gives both bars the theme's afterPoemReadPrimaryDark color, shows the title and up
 * arrow, and pops the back stack.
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

public class FotoFragmentProfiller extends Fragment {

    /**
     * Set on each tap from afterPoemReadPrimaryDark; both the action-bar background and the status
     * bar take this color.
     */
    private int colorFromTheme;
    private int colorFromTheme2;
    private String kisiFotoMuKontrol;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((Profiller) getActivity()).getSupportActionBar();
        ((Profiller) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((Profiller) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The flags let the window draw its own status-bar background, which setStatusBarColor
        // needs; these calls exist from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((Profiller) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        View v  = inflater.inflate(R.layout.foto_fragment_profils, null);

        Bundle bundle = this.getArguments();
        // Must be present: a null bundle throws here, and a missing key writes "null" into the
        // photo path below.
        String fotoName = bundle.getString("foto");

        ImageView imageView= v.findViewById(R.id.imageView7);

        final ImageView tiklanabilir = v.findViewById(R.id.imageView70);
        tiklanabilir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = ((Profiller) getActivity()).getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;
                TypedValue typedValue2 = new TypedValue();
                Resources.Theme theme2 = ((Profiller) getActivity()).getTheme();
                theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                colorFromTheme2 = typedValue2.data;

                ((Profiller) getActivity()).oval.setVisibility(View.VISIBLE);
                ((Profiller) getActivity()).getSupportActionBar().show();
                ((Profiller) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                ((Profiller) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((Profiller) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((Profiller) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }

                // Asynchronously reverts the newest back-stack entry; with an empty stack nothing
                // is removed.
                getActivity().getSupportFragmentManager().popBackStack();


            }
        });
        // The name is used as both folder and file, so "abc" gives telrizaProfilPhotos/abc/abc.jpg.
        String profilun_link="https://www.app-host.example/telriza/telrizaProfilPhotos/"+fotoName+"/"+fotoName+".jpg";
        // On a failed download Picasso shows R.drawable.eses in imageView7; the callbacks are
        // empty.
        Picasso.with(getActivity()).load(profilun_link).error(R.drawable.eses).into(imageView, new Callback() {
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
