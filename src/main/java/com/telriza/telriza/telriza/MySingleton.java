package com.telriza.telriza.telriza;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue. Every screen queues its server calls here with
 * getmInstance(this).addToRequestque(request).
 * <p>
 * When the system property "telriza.server" is set (for example http://127.0.0.1:8080), every
 * server URL keeps its path and goes to that base instead of the host written in the code; when
 * it is unset, URLs stay as written. Picasso (Telriza) and the HttpClient uploads use the same
 * rule through sunucuAdresi.
 */
public class MySingleton {
    private static MySingleton mInstance;
    private final RequestQueue requestQueue;

    private MySingleton(Context context) {
        // The application context keeps the queue from holding on to the first activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                return sunucuAdresi(originalUrl);
            }
        }));
    }

    public static synchronized MySingleton getmInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestque(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * Moves an http(s) URL to the base in "telriza.server", keeping its path and query. Other
     * strings, and every URL while the property is unset, are returned unchanged.
     */
    public static String sunucuAdresi(String url) {
        String sunucu = System.getProperty("telriza.server");
        if (sunucu == null || sunucu.isEmpty() || url == null || !url.startsWith("http")) {
            return url;
        }
        int hostBasi = url.indexOf("://");
        if (hostBasi < 0) {
            return url;
        }
        int yolBasi = url.indexOf('/', hostBasi + 3);
        String yol = yolBasi < 0 ? "/" : url.substring(yolBasi);
        String adres = (sunucu.endsWith("/") ? sunucu.substring(0, sunucu.length() - 1) : sunucu) + yol;
        // A phone's HTTP stack sends letters outside ASCII in a path (takipiptalAzaltmasız.php)
        // UTF-8 percent-encoded; the JVM's sends them raw, which a server refuses.
        try {
            return new java.net.URI(adres).toASCIIString();
        } catch (java.net.URISyntaxException e) {
            return adres;
        }
    }
}
