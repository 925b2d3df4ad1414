/*
 * Shows one photo from the telrizaSiirKitaplariPhotos folder full-screen and closes when
 * imageView70 is tapped, without touching the action bar or status bar. The view is inflated from
 * foto_fragment, and Picasso fills imageView7 asynchronously from the "foto" argument.
 */
package com.telriza.telriza.telriza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FotoFragmentKitap extends Fragment {

    private int colorFromTheme;
    private int colorFromTheme2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v  = inflater.inflate(R.layout.foto_fragment, null);

        Bundle bundle = this.getArguments();
        // Read once at creation; a missing arguments bundle throws here.
        String fotoName = bundle.getString("foto");

        ImageView imageView= v.findViewById(R.id.imageView7);

        ImageView tiklanabilir = v.findViewById(R.id.imageView70);
        tiklanabilir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // popBackStack reverts the newest back-stack entry asynchronously and does nothing
                // if the stack is empty, so closing depends on how this fragment was added.
                getActivity().getSupportFragmentManager().popBackStack();


            }
        });

        // "foto" must be in the arguments. "abc" loads telrizaSiirKitaplariPhotos/abc/abc.jpg, and
        // a failed load leaves the view blank.
        Picasso.with(getActivity()).load("https://www.app-host.example/telriza/telrizaSiirKitaplariPhotos/"+fotoName+"/"+fotoName+".jpg").into(imageView, new Callback() {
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
