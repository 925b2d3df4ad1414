/*
 * Shows one photo with a close button over whatever activity hosts it, using the
 * foto_fragment_label layout. It leaves the action bar and status bar alone, so closing it only
 * pops the back stack. The arguments must carry a "foto" string.
 */
package com.telriza.telriza.telriza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.telriza.telriza.telriza.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FotoFragmentEtiket extends Fragment {

    private int colorFromTheme;
    private int colorFromTheme2;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {




        View view = inflater.inflate(R.layout.foto_fragment_label,null);

        Bundle bundle = this.getArguments();
        // Null if no arguments were set. A missing key yields null, which is spelled out as null
        // in the URL.
        final String foto = bundle.getString("foto");

        ImageView img = view.findViewById(R.id.imageView7);
        ImageView imgClose = view.findViewById(R.id.imageView70);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only pops the latest back-stack entry; no chrome was changed, so there is
                // nothing to restore.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        // e.g. foto "42" loads .../telrizaPhotos/42/42.jpg. A failed load is ignored.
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
