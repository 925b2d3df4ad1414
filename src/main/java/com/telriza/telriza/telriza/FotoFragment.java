/*
 * Fragment shown inside ProfilDeneme that displays one photo, named by the "foto" argument, under
 * a black action bar and status bar. The back image restores the theme colors and then pops the
 * fragment back stack. Every activity access casts to ProfilDeneme, so the fragment only works in
 * that activity and needs an arguments Bundle with "foto".
 */
package com.telriza.telriza.telriza;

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

public class FotoFragment extends Fragment {
     /**
      * Theme color resolved in the back click handler and applied to both the action bar and the
      * status bar.
      */
     private int colorFromTheme;








    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        ((ProfilDeneme)getActivity()).getSupportActionBar(); // Sınıfın bulunduğu Actionbar
        ((ProfilDeneme)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000"))); // Sınıfın bulunduğu Actionbarın rengi değiştiriliyor
        ((ProfilDeneme)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false); // Sınıfın bulunduğu Actionbardaki title gizleniyor
        ((ProfilDeneme)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((ProfilDeneme)getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }





        // Inflated with a null parent, so the layout root's layout_* attributes are not resolved
        // against container; the view is returned unattached for the fragment manager to add.
        View convertViewE = inflater.inflate(R.layout.foto_fragment_profils, null);

        // "foto" is used as both folder and file name in the URL below.
        String foto = getArguments().getString("foto");
        ImageView fotobuyuk = convertViewE.findViewById(R.id.imageView7);




        ImageView back = convertViewE.findViewById(R.id.imageView70);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With resolveRefs true, typedValue.data holds the final color value of
                // afterPoemReadPrimaryDark in the activity's current theme.
                TypedValue typedValue = new TypedValue();
                ((ProfilDeneme)getActivity()).getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;
                ((ProfilDeneme)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme)); // Sınıfın bulunduğu Actionbarın rengi değiştiriliyor
                ((ProfilDeneme)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false); // Sınıfın bulunduğu Actionbardaki title gizleniyor
                ((ProfilDeneme)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((ProfilDeneme)getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }


                // The bars are recolored before popping because this fragment changed them to
                // black on the shared activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // Asynchronous load into fotobuyuk; the empty callbacks mean success and failure trigger
        // nothing further.
        Picasso.with(getActivity())
                .load("https://www.app-server.example/telriza/telrizaPhotos/" + foto + "/" + foto + ".jpg")
                .into(fotobuyuk, new Callback() {
                    @Override
                    public void onSuccess() {


                    }

                    @Override
                    public void onError() {
                    }
                });


        return convertViewE;

    }
}
