/*
 * Shows one photo from the server full-screen, then puts the host's bars back when the user
 * leaves. On creation it turns the host's action bar and status bar black, and it resolves the two
 * theme colors that the back click later restores. The back click also shows the host's hidden
 * widgets and pops the fragment back stack.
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

public class FotoFragmentDiscoverSonrasi extends Fragment {
    /**
     * Resolved from the theme in onCreateView and used only by the back click, colorFromTheme for
     * the status bar and colorFromTheme2 for the action bar.
     */
    private int colorFromTheme;
    private int colorFromTheme2;


    /**
     * The host must be DiscoverNewSonrasi, or each cast throws ClassCastException; the bars turn
     * black with no title or up button while the photo is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        ((DiscoverNewSonrasi) getActivity()).getSupportActionBar();
        ((DiscoverNewSonrasi) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((DiscoverNewSonrasi) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((DiscoverNewSonrasi) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((DiscoverNewSonrasi) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        // The colors are read here, before the user can press back, so the back click has them
        // ready.
        TypedValue typedValueTheme = new TypedValue();
        Resources.Theme theme = ((DiscoverNewSonrasi) getActivity()).getTheme();
        theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValueTheme, true);

        int nightmodeRenk = typedValueTheme.data;

        TypedValue typedValueTheme2 = new TypedValue();
        Resources.Theme theme2 = ((DiscoverNewSonrasi) getActivity()).getTheme();
        theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValueTheme2, true);

        int nightmodeRenk2 = typedValueTheme2.data;
        colorFromTheme = nightmodeRenk;
        colorFromTheme2 = nightmodeRenk2;

        View rootView = inflater.inflate(R.layout.foto_fragment, null);
        // The "foto" argument is required. It serves as both folder and file name, so "abc" loads
        // .../telrizaPhotos/abc/abc.jpg.
        final String foto = getArguments().getString("foto");
        final ImageView foto7 = rootView.findViewById(R.id.imageView7);
        final ImageView back = rootView.findViewById(R.id.imageView70);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuItemA comes back only below KitKat Watch, while oval is shown again on every
                // version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    ((DiscoverNewSonrasi) getActivity()).menuItemA.setVisible(true);
                }
                ((DiscoverNewSonrasi) getActivity()).oval.setVisibility(View.VISIBLE);
                ((DiscoverNewSonrasi) getActivity()).getSupportActionBar().show();
                ((DiscoverNewSonrasi) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((DiscoverNewSonrasi) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((DiscoverNewSonrasi) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((DiscoverNewSonrasi) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }

                // Leaves by popping the back stack once the host's bars are restored.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });



        // Picasso loads the photo asynchronously into the image view; both callbacks are empty, so
        // a failed load leaves the view as inflated and shows no message.
        Picasso.with(getActivity()).load("https://www.story-upload.example/telriza/telrizaPhotos/" + foto + "/" + foto + ".jpg").into(foto7, new Callback() {
            @Override
            public void onSuccess() {


            }

            @Override
            public void onError() {


            }
        });

        return rootView;




    }

}
