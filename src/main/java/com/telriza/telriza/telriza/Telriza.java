package com.telriza.telriza.telriza;

import android.app.Application;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

/**
 * The application class. It starts AppOpenManager, which shows the app-open ad when the app
 * comes back to the foreground, and installs the Picasso instance that every screen gets from
 * Picasso.with(context), so that images follow the same server setting as the Volley calls
 * (MySingleton.sunucuAdresi).
 */
public class Telriza extends Application {

    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        Picasso picasso = new Picasso.Builder(this).requestTransformer(new Picasso.RequestTransformer() {
            @Override
            public Request transformRequest(Request request) {
                if (request.uri == null) {
                    return request;
                }
                return request.buildUpon().setUri(Uri.parse(MySingleton.sunucuAdresi(request.uri.toString()))).build();
            }
        }).build();
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException e) {
            // Picasso keeps one instance per process; an application created again in the same
            // process (as under a test runner) keeps the first one, which applies the same rule.
        }

        appOpenManager = new AppOpenManager(this);
    }
}
