/*
 * Shows one photo full-screen over MainActivity and rebuilds the main screen's action bar, menu
 * and status bar when the photo is closed. onCreateView blacks out the action bar and status bar
 * and hides the title. It reads "foto" and "reklam" from the arguments, wires the close button and
 * starts the image load. The close handler resolves the theme colors at click time and re-enables
 * the drawer indicator and the M, S and N menu items. It lets reklam decide whether menuItemP and
 * the title are visible, then pops this fragment. The host must be a MainActivity.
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

import com.telriza.telriza.telriza.MainActivity;
import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FotoFragmentMain extends Fragment {

    private int colorFromTheme;
    private int colorFromTheme2;
    /**
     * Argument read at creation and compared with "0" on close. It must be non-null by then, or
     * equals throws a NullPointerException.
     */
    private String reklam;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // ACTIONBAR
        ((MainActivity)getActivity()).getSupportActionBar();
        ((MainActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Siyah status bar
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = ((MainActivity) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        View view = inflater.inflate(R.layout.foto_fragment,null);

        Bundle bundle = this.getArguments();
        final String foto = bundle.getString("foto");
        // getString returns null when the key is missing; reklam is only dereferenced later, in
        // the close handler.
        reklam = bundle.getString("reklam");

        ImageView img = view.findViewById(R.id.imageView7);
        ImageView imgClose = view.findViewById(R.id.imageView70);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // KALEM
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                    ((MainActivity)getActivity()).menuItemKalemEskiTel.setVisible(true);
                }

                // Primary color dark
                TypedValue typedValue2 = new TypedValue();
                Resources.Theme theme2 = ((MainActivity) getActivity()).getTheme();
                // Colors are resolved at click time. If the theme lacks an attribute, data stays 0
                // and the bar turns transparent.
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

                // Hamburger actionbarda gözüksün
                ((MainActivity)getActivity()).toggle.setDrawerIndicatorEnabled(true);


                ((MainActivity)getActivity()).menuItemM.setVisible(true);
                ((MainActivity)getActivity()).menuItemS.setVisible(true);
                ((MainActivity)getActivity()).menuItemN.setVisible(true);
                // On API 20 (KITKAT_WATCH) and up, menuItemP is shown only when reklam is "0"; "1"
                // or any other text hides it. Below 20 it is left untouched.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    if (reklam.equals("0")) {
                        ((MainActivity) getActivity()).menuItemP.setVisible(true);
                    } else {
                        ((MainActivity) getActivity()).menuItemP.setVisible(false);
                    }
                }


                // ACTIONBAR
                ((MainActivity)getActivity()).getSupportActionBar().show();

                // reklam "0" hides the title and any other value shows it. On API 20 and up, the
                // title and menuItemP therefore appear under opposite reklam values.
                if(reklam.equals("0")){

                  ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                }else {
                    ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                }

                ((MainActivity)getActivity()).getSupportActionBar().setTitle("Telriza");
                ((MainActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                //STATUS BAR
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    // The window must draw system bar backgrounds and drop the translucent status
                    // flag for setStatusBarColor to apply.
                    Window window = ((MainActivity) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }


                // Runs after all chrome and menu changes and pops the latest back-stack entry to
                // return to the previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        // foto is used as folder and file name, e.g. "42" gives .../telrizaPhotos/42/42.jpg. A
        // failed load is ignored.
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
