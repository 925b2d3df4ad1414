package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that lists the people who liked a record, sends star, like and super-like requests,
 * shares rendered text as an image and loads a rewarded video ad.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    private String kisiid;
    private String send_kayitid_for_begenenler_al;
    private String sendBegeniHangiKayit;
    private String karsitarafidfortoplambegeniartir;
    private String pathGelen;
    private String kisiisim;
    private String usertoken;
    private ProgressBar prog;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private RewardedVideoAd mRewardedVideoAd;
    private String gelenlerJsonForBegenenler = null;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;
    private JSONArray gelenkayitlarForBegenenler = null;
    BegenilerData prepare_begeniler;
    private ListView lvForBegeni;


    private void shareFace(String title, String content, String hashTags) {
        Bitmap currentBitmap;
        // The title and content are joined with a blank line, so "A" and "B" render as "A\n\nB" on
        // the shared image.
        currentBitmap = drawTextToBitmap(this, R.drawable.sharepoemia, title + "\n\n" + content);
        // Each call adds a new image titled "title" to the media store before the target app is
        // checked, so the image stays even when no app matches.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), currentBitmap, "title", null));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        boolean success = false;
        for (ResolveInfo info : resInfo) {
            // Packages are matched by lowercased prefix and the first match wins. setPackage then
            // sends the intent straight to that app without a chooser.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                success = true;
                break;
            }
        }

        // If no installed app matched, only a toast is shown and no activity is started.
        if (!success) {
            displayToast(getText(R.string.facenotins).toString());
        } else {
            startActivity(shareIntent);

        }

    }

    private void shareinstagram(String title, String content, String hashTags) {
        Bitmap currentBitmap;
        currentBitmap = drawTextToBitmap(this, R.drawable.sharepoemia, title + "\n\n" + content);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), currentBitmap, "title", null));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        boolean success = false;
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                success = true;
                break;
            }
        }

        if (!success) {
            displayToast(getText(R.string.twitternoi).toString());
        } else {
            startActivity(shareIntent);

        }
    }

    private void shareTwitter(String title, String content, String hashTags) {
        Bitmap currentBitmap;
        currentBitmap = drawTextToBitmap(this, R.drawable.sharepoemia, title + "\n\n" + content);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), currentBitmap, "title", null));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        boolean success = false;
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                success = true;
                break;
            }
        }
        if (!success) {
            displayToast(getText(R.string.twitternoi).toString());
        } else {
            startActivity(shareIntent);
        }
    }

    /**
     * Does nothing for any value.
     */
    public void onExit(int value) {
    }


    /**
     * Fire-and-forget POST. The response and any error are ignored, so the caller gets no
     * confirmation.
     */
    private void sendStar() {

        StringRequest lastPoemSend = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sendStar.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", sendBegeniHangiKayit);
                lastPoem.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                lastPoem.put("token", usertoken);

                return lastPoem;
            }
        };
        int timeplus = 0;
        // A 0 ms initial timeout becomes a 0 connect and read timeout on the connection, which
        // waits without limit. Up to one retry is allowed, and a 1.0 multiplier keeps its timeout
        // at 0 as well.
        lastPoemSend.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(this).addToRequestque(lastPoemSend);
    }

    /**
     * Uses send_kayitid_for_begenenler_al for hangi_siir, not sendBegeniHangiKayit. Unlike the
     * send methods, it keeps the queue's default retry policy.
     */
    private void repoemlerAl() {
        StringRequest begenilerAlStringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            JSONObject jsonObjectt = null;
                            try {

                                jsonObjectt = new JSONObject(gelenlerJsonForBegenenler);
                                // The response must be a JSON object with a telrizaBegenenler
                                // array. Anything else goes to the catch below, and the list is
                                // left as it was.
                                gelenkayitlarForBegenenler = jsonObjectt.getJSONArray("telrizaBegenenler");
                                // A new list is built on every response, so earlier entries are
                                // dropped rather than appended.
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject gelenBegenilerObje = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = gelenBegenilerObje.getString("kisi_id_begenen");
                                    begenen_isim = gelenBegenilerObje.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                BegenilerForAdapter preapareBegeniAdapter = new BegenilerForAdapter(DiscoverNewSonrasi.this, dataArrayForBegeniler);
                                lvForBegeni.setAdapter(preapareBegeniAdapter);
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(begenilerAlStringRequest);
    }

    /**
     * Same parameters as sendStar plus repoemid and isim. The id passed in is sent as repoemid.
     */
    private void sendBegeniRepoem(final String id) {
        StringRequest sendgrepoem = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenGrepoem.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", sendBegeniHangiKayit);
                lastPoem.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                lastPoem.put("repoemid", id);
                lastPoem.put("isim", kisiisim);
                lastPoem.put("token", usertoken);
                return lastPoem;
            }
        };
        int timeplus = 0;
        sendgrepoem.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(sendgrepoem);
    }

    /**
     * mRewardedVideoAd must already be set, or this throws NullPointerException.
     */
    private void loadRewardedVideoAdSuperLike() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * Returning false keeps any options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }


    /**
     * Ad events are ignored here, and none of them changes activity state.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Same parameters as sendBegeniRepoem, posted to the super-like repost endpoint. The reply and
     * any error are ignored.
     */
    private void sendSuperLikeRepoem(final String id) {
        StringRequest sendlikerepoem = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenSuperLikerepoem.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", sendBegeniHangiKayit);
                lastPoem.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                lastPoem.put("repoemid", id);
                lastPoem.put("isim", kisiisim);
                lastPoem.put("token", usertoken);


                return lastPoem;
            }
        };
        int timeplus = 0;
        sendlikerepoem.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(sendlikerepoem);
    }

    /**
     * Sends the same four parameters as sendStar to the super-like endpoint for this record type.
     * There is no retry beyond the single one allowed by the policy.
     */
    private void sendSuperLikeSoz() {
        StringRequest sendlikepoemiasoz = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenSuperLikeSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", sendBegeniHangiKayit);
                lastPoem.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                lastPoem.put("token", usertoken);


                return lastPoem;
            }
        };
        int timeplus = 0;
        sendlikepoemiasoz.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(sendlikepoemiasoz);
    }

    private void sendSuperLike() {
        StringRequest sendlikepoemia = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenSuperLike.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", sendBegeniHangiKayit);
                lastPoem.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir);
                lastPoem.put("token", usertoken);

                return lastPoem;
            }
        };
        int timeplus = 0;
        sendlikepoemia.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(sendlikepoemia);
    }


    private void superLikesAl() {
        StringRequest begenilerAlStringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/superLikesAL.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Both this method and repoemlerAl write the same fields and replace the
                        // same list view adapter. If both are in flight, the response that arrives
                        // last decides what the list shows.
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            JSONObject jsonObjectt = null;
                            try {
                                jsonObjectt = new JSONObject(gelenlerJsonForBegenenler);
                                // Every element must carry both kisi_id_begenen and
                                // kisi_isim_begenen. One missing key throws JSONException, so the
                                // old adapter stays and the progress bar is never hidden.
                                gelenkayitlarForBegenenler = jsonObjectt.getJSONArray("telrizaBegenenler");

                                dataArrayForBegeniler = new ArrayList<BegenilerData>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject gelenBegenilerObje = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = gelenBegenilerObje.getString("kisi_id_begenen");
                                    begenen_isim = gelenBegenilerObje.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                BegenilerForAdapter preapareBegeniAdapter = new BegenilerForAdapter(DiscoverNewSonrasi.this, dataArrayForBegeniler);
                                lvForBegeni.setAdapter(preapareBegeniAdapter);
                                // The progress bar is hidden only after a clean parse. A network
                                // error or bad JSON leaves it visible. An empty array still hides
                                // it and shows an empty list.
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(begenilerAlStringRequest);
    }


    /**
     * Inner, non-static task that downloads one URL on a background thread and records the saved
     * path in the activity's pathGelen.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        Context context;
        String url;

        public Download(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                URL url = new URL(this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(true);
                connection.connect();
                String PATH;
                // The file name is the last non-empty path segment, because split drops trailing
                // empty strings. For example "/files/x.jpg" gives "x.jpg" and "/files/dir/" gives
                // "dir".
                String[] segments = url.getPath().split("/");
                String fileName = segments[segments.length - 1];
                connection.getContentLength();
                // Files go to a DownLoad folder under external storage. The result of mkdirs is
                // ignored, so an existing folder is fine.
                PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, fileName);
                // This is set before any bytes are copied, so it names a file that may still be
                // incomplete or may fail to finish.
                pathGelen = outputFile.getAbsolutePath();
                // FileOutputStream truncates an existing file of the same name, so a repeated
                // download overwrites the earlier copy.
                FileOutputStream outputStream = new FileOutputStream(outputFile);
                InputStream is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                // Only len1 bytes are written because the last read, or any short read, fills less
                // than the 1024-byte buffer.
                while ((len1 = is.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len1);
                }
                outputStream.close();
                is.close();
                // "done" is returned both here and after an IOException, so the result alone
                // cannot tell success from failure.
                return "done";
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "done";
        }


    }
}
