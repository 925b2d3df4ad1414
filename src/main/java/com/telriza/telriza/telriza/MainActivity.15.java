/*
 * Runs an activity that loads a list of records from a remote endpoint, lets the user pick a
 * gallery image or take a camera photo, and downloads files to external storage. hikayeleriAl
 * posts a Volley request and parses the JSON reply into MainHikayeData objects in
 * dataArrayForHikayeler, then sets hikCount and hands off to hikayeler(). takePhoto prepares
 * mCapturedImageFile and a FileProvider URI, stores a URI string in stringToUri, and starts the
 * camera with request code 100; loadImage uses code 101 for the gallery. The Download task streams
 * a URL into the Download folder and records the target path in pathGelen.
 */
package com.telriza.telriza.telriza;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AdapterView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * These per-record fields are overwritten on every loop pass, so after parsing they hold only
     * the last record's values.
     */
    private String arkmi;
    private String begendimi;
    ArrayList<MainHikayeData> dataArrayForHikayeler;
    private String gorulme;
    private String hikayeid;
    private String hikvarmi;
    private String isGuest;
    private String kisiid;
    private File mCapturedImageFile;
    private String pathGelen;
    MainHikayeData prepare_hikayeler;
    private String stringToUri;
    private String time;
    private String userid;
    private String username;
    private String usertoken;
    private String yarismadot;
    /**
     * Holds the index of the last parsed record, not the count; it stays 0 until a reply with
     * records is parsed.
     */
    private int hikCount = 0;
    /**
     * Sent as the "dil" parameter only on the guest path, and it is empty unless set elsewhere.
     */
    private String dilKontrol="";
    private String gelenlerJsonForHikayeler = null;
    private JSONArray gelenkayitlarForHikayeler = null;


    /**
     * isGuest must be non-null before this runs, because both the URL choice and getParams call
     * isGuest.equals; usertoken is sent on both paths.
     */
    private void hikayeleriAl() { ///Hikayelerden Veriler Çekiyoruz...
        String hikayezatiurl;
        if (isGuest.equals("1")) {
            hikayezatiurl = "https://api.example/telriza/hikayeleriAlMainGuest.php";
        } else {
            hikayezatiurl = "https://api.example/telriza/hikayeleriAlMainY.php";
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, hikayezatiurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJsonForHikayeler = response;

                // A body of exactly "0" means no data, so the list and hikCount keep their
                // previous values.
                if (!gelenlerJsonForHikayeler.equals("0")) {

                if(gelenlerJsonForHikayeler!=null){
                    try {
                        JSONObject jasondata = new JSONObject(gelenlerJsonForHikayeler);
                        gelenkayitlarForHikayeler = jasondata.getJSONArray("telrizaHikayeler");

                        // A new list replaces the previous one on every successful reply, so
                        // records never accumulate across calls.
                        dataArrayForHikayeler = new ArrayList<>();

                        for (int i = 0; i < gelenkayitlarForHikayeler.length(); i++) {

                            JSONObject jsonObject = gelenkayitlarForHikayeler.getJSONObject(i);


                            // getString throws JSONException when a key is absent, which ends the
                            // loop early, leaves a partial list, and skips both the hikCount
                            // update and hikayeler().
                            userid = jsonObject.getString("user_id");
                            username = jsonObject.getString("isim_nick");
                            time = jsonObject.getString("baslangic");
                            arkmi = jsonObject.getString("arkmi");
                            hikayeid = jsonObject.getString("id");
                            begendimi = jsonObject.getString("begendimi");
                            gorulme = jsonObject.getString("gorulme");
                            yarismadot = jsonObject.getString("basladimi");
                            hikvarmi = jsonObject.getString("hikvarmi");

                            prepare_hikayeler = new MainHikayeData();
                            prepare_hikayeler.setHikKisiid(userid);
                            prepare_hikayeler.setHikisim(username);
                            prepare_hikayeler.setTime(time);
                            prepare_hikayeler.setArkmi(arkmi);
                            prepare_hikayeler.setHikid(hikayeid);
                            prepare_hikayeler.setBegendimi(begendimi);
                            prepare_hikayeler.setGorulme(gorulme);
                            dataArrayForHikayeler.add(prepare_hikayeler);

                        }

                        // Five records give hikCount 4, and a single record gives 0, the same as
                        // the initial value.
                        hikCount = gelenkayitlarForHikayeler.length() - 1;
                        hikayeler();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                }

            }
        },
                new com.android.volley.Response.ErrorListener() {
                    // Failures are dropped silently, so the list stays as it was and hikayeler()
                    // is not called.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Guests send a fixed kisi_id together with the language value, while signed-in
                // users send their own kisiid instead.
                if (isGuest.equals("1")) {
                    params.put("kisi_id", "123123");
                    params.put("dil", dilKontrol);
                } else {
                    params.put("kisi_id", kisiid);
                }
                params.put("token", usertoken);
                return params;

            }


        };
        // A timeout of 0 ms, which the underlying HttpURLConnection treats as no timeout, combined
        // with at most one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes to a shared app-wide queue, and Volley delivers onResponse on the main
        // thread, so the parsing above runs on the UI thread.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }


    /**
     * The result comes back under request code 101, so it can be told apart from the camera's code
     * 100.
     */
    private void loadImage() {
        Intent gallieryPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallieryPhoto, 101);
    }

    private void takePhoto() {

        // Both branches create the same target file and FileProvider URI under the
        // "com.telriza.telriza.telriza.provider" authority, and the camera writes into that file.
        if (Build.VERSION.SDK_INT <= 21) {

        try {
            String paths = Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "telriza" + File.separator;
            File file = new File(paths);
            file.mkdirs();
            mCapturedImageFile = new File(file + "image.jpg");
            mCapturedImageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri u = androidx.core.content.FileProvider.getUriForFile(this, "com.telriza.telriza.telriza.provider", mCapturedImageFile);
        // On this branch stringToUri takes the MediaStore URI produced from the file's current
        // contents, not the FileProvider URI passed to the camera.
        Uri uri = createBase64ImageFromFile(this, mCapturedImageFile);
        stringToUri = uri.toString();
        Intent takePictureInent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureInent.putExtra(MediaStore.EXTRA_OUTPUT, u);
        // The ClipData entry plus the grant flags give the camera app read and write access to the
        // content URI.
        takePictureInent.setClipData(ClipData.newRawUri("", u));
        takePictureInent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takePictureInent, 100);

        } else {
            try {
                String paths = Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "telriza" + File.separator;
                File file = new File(paths);
                file.mkdirs();
                mCapturedImageFile = new File(file + "image.jpg");
                mCapturedImageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri u = FileProvider.getUriForFile(this, "com.telriza.telriza.telriza.provider", mCapturedImageFile);
            // On newer versions stringToUri is the FileProvider content URI itself.
            stringToUri = u.toString();
            Intent takePictureInent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureInent.putExtra(MediaStore.EXTRA_OUTPUT, u);
            startActivityForResult(takePictureInent, 100);

        }
    }


    /**
     * The first decode reads only the dimensions; the sample size comes from the height ratio, and
     * the width ratio replaces it if the width would still be too large. For a 4000x3000 image
     * with a 500x500 target, height gives round(3000/500)=6, the expected width 666 is above 500,
     * so round(4000/500)=8 is used.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imageFile, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile, options);
        final int height = options.outHeight;
        final int width = options.outWidth;
        // ARGB_8888 keeps four bytes per pixel in the decoded result.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        int inSampleSize = 1;
        if (height > reqHeight) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
        }
        int expectedWidth = width / inSampleSize;
        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float) width / (float) reqWidth);
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imageFile, options);
    }

    /**
     * The return value is a gallery URI, not Base64 text. EXIF orientation is read from the
     * original file because the decoded Bitmap carries no metadata.
     */
    public Uri createBase64ImageFromFile(Context context, File outputFile) {
        Bitmap bmp = decodeSampledBitmapFromFile(outputFile.getAbsolutePath(), 500, 500);
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(outputFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Bitmap rotatedBitmap = rotateBitmap(bmp, orientation);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // insertImage stores the rotated bitmap as a new gallery entry titled "Title" and returns
        // its URI as a string, which is parsed here.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), rotatedBitmap, "Title", null));
        return uri;
    }

    /**
     * For normal or undefined orientation the source is returned as is. Otherwise a transformed
     * copy is returned and the source is recycled, so callers must not touch the source
     * afterwards. It returns null on OutOfMemoryError.
     */
    public static Bitmap rotateBitmap(Bitmap source, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                // A rotation of -90 degrees equals 270 degrees clockwise.
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1.0f, 1.0f);
                break;
            // A vertical flip is built as a 180-degree rotation followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            // Transpose and transverse are each a quarter turn followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            default:
                return source;
        }

        try {
            // The true flag turns on bilinear filtering while the matrix is applied.
            Bitmap bmRotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            source.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * The rewarded-ad callbacks are left empty, so ad events have no effect on the activity.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }


    /**
     * Downloads one URL into the external Download folder and always returns "done", so callers
     * cannot tell success from failure by the result.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        Context c;
        String url1;

        public Download(Context context, String urlParameter) {
            c = context;
            url1 = urlParameter;
        }


        @Override
        protected String doInBackground(Void... voids) {

            try {
                URL url = new URL(url1);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(true);
                connection.connect();

                // The file name is the last path segment: "/media/song.mp3" gives "song.mp3". For
                // "/media/dir/", split drops the trailing empty string, so the name becomes "dir".
                String path1[] = url.getPath().split("/");
                String fileName = path1[path1.length - 1];

                connection.getContentLength();
                String dowPath = Environment.getExternalStorageDirectory() + "/DownLoad/";

                File f = new File(dowPath);
                f.mkdirs();
                File file = new File(f, fileName);

                //Bu satirla donen pathi globale kaydettik
                pathGelen = file.getAbsolutePath();

                FileOutputStream fos = new FileOutputStream(file);
                InputStream is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len = 0;

                // The loop copies up to 1024 bytes per read until read returns -1 at end of
                // stream.
                while ((len = is.read(buffer)) != -1) {

                    fos.write(buffer, 0, len);

                }
                fos.close();
                is.close();

            } catch (IOException e) {
                // IO failures are only printed, so execution still falls through to returning
                // "done".
                e.printStackTrace();
            }


            return "done";
        }
    }
}
