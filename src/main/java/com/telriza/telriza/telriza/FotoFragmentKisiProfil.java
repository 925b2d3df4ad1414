/*
 * Shows a poem photo, or the person's profile photo, full-screen inside KisiProfilYeni, with a
 * fallback image on failure. onCreateView turns the action bar and status bar black and hides the
 * title while keeping the up arrow. It then picks the image folder from the "foto" argument and
 * hands the link to Picasso. Tapping imageView70 sets both bars to the theme's
 * afterPoemReadPrimaryDark color, leaves the title hidden and pops the back stack. The host must
 * be KisiProfilYeni, since every chrome call casts to it.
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

public class FotoFragmentKisiProfil extends Fragment {

    /**
     * Resolved on each tap from afterPoemReadPrimaryDark and used for both the action bar and the
     * status bar.
     */
    private int colorFromTheme;
    private int colorFromTheme2;
    private String kisiFotoMuKontrol;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {




        ((KisiProfilYeni) getActivity()).getSupportActionBar();
        ((KisiProfilYeni) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((KisiProfilYeni) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((KisiProfilYeni) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // API 21+ only: the two flag changes are what let setStatusBarColor paint the bar black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((KisiProfilYeni) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // Uses the profile photo layout, which also carries imageView7 and imageView70.
        View v  = inflater.inflate(R.layout.foto_fragment_profils, null);

        Bundle bundle = this.getArguments();
        // Must not be null: the "00" test below calls equals on it, and a missing arguments bundle
        // already throws on the line above.
        String fotoName = bundle.getString("foto");

        ImageView imageView= v.findViewById(R.id.imageView7);

        final ImageView tiklanabilir = v.findViewById(R.id.imageView70);
        tiklanabilir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = ((KisiProfilYeni) getActivity()).getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;
                TypedValue typedValue2 = new TypedValue();
                Resources.Theme theme2 = ((KisiProfilYeni) getActivity()).getTheme();
                theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                colorFromTheme2 = typedValue2.data;

                ((KisiProfilYeni) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                ((KisiProfilYeni) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                ((KisiProfilYeni) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((KisiProfilYeni) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }

                // Reverts the newest back-stack entry asynchronously; on an empty stack nothing
                // happens and the fragment stays.
                getActivity().getSupportFragmentManager().popBackStack();


            }
        });
        // Both photo kinds share the name/name.jpg layout. Profile photos come from
        // telrizaProfilPhotos and poem photos from telrizaPhotos.
        String profilun_link;

        // "00" means no poem photo: show the person's profile photo instead
        if(fotoName.equals("00")){

            // Only read in the "00" case; if this key is absent, string concatenation writes
            // "null" into the path, giving telrizaProfilPhotos/null/null.jpg.
            String kisiFotoMu = bundle.getString("kisiFotoMu");
            profilun_link="https://www.app-host.example/telriza/telrizaProfilPhotos/"+kisiFotoMu+"/"+kisiFotoMu+".jpg";

        }else{

            profilun_link="https://www.app-host.example/telriza/telrizaPhotos/"+fotoName+"/"+fotoName+".jpg";

        }

        // A failed download shows R.drawable.eses in imageView7 instead of leaving it blank; the
        // callbacks are empty.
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
