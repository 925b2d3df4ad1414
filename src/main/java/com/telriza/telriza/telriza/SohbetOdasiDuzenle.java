/*
 * Lets the signed-in user edit their own chat room: rename it, switch whether it is private, and
 * replace its photo. onCreate reads the user id, token and name from shared preferences, asks the
 * server for the current privacy flag through checkoda, and loads the room photo with Picasso. The
 * checkbox and the send button each post a form through Volley via MySingleton. A new photo
 * travels from the gallery pick to onActivityResult, which samples and EXIF-rotates it, then to
 * sendpic, which uploads it as a multipart post on a background thread and reloads the photo on
 * the UI thread. Fields such as rotatedBitmap, kisiid, usertoken and md carry state between these
 * steps.
 */
package com.telriza.telriza.telriza;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class SohbetOdasiDuzenle extends AppCompatActivity {

    private EditText input_name_oda;
    private TextView mTextViewSend;
    /**
     * Request code for the gallery pick intent; onActivityResult only processes results that carry
     * this code.
     */
    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    private static final int IMAGE_PICK_REQUEST_CODE_BACKGROUND = 102;
    /**
     * Uri returned by the gallery; it is checked for null before its file path is resolved.
     */
    private Uri selectedImageUri;
    private String image_str;
    private InputStream inputStream;
    private String usertoken;
    private String username;
    /**
     * Working bitmap handed from onActivityResult to sendpic. It is reassigned at each stage
     * (decode, copy, rotate, crop), so it always holds the latest stage.
     */
    private Bitmap rotatedBitmap;
    private ProgressBar progressbar;
    /**
     * Becomes "1" once a photo upload finishes without an exception.
     */
    private String photoCheck="0";
    private String kisiid;
    private Bitmap myBitmap;
    private String thumimg;
    private ImageView imageView97;
    private ImageView imageView;
    private String nightMode;
    private boolean isConnected;
    private String nereden;
    private File finalFile;
    private File file;
    private CheckBox checkBox6;
    /**
     * A single progress dialog field is reused by every request here; each callback dismisses
     * whichever dialog was shown last.
     */
    private MaterialDialog md;
    /**
     * Privacy flag sent as "ozeloda". The checkbox listener sets it before queueing, and getParams
     * reads the field when Volley builds the body.
     */
    private String ozelOda="0";
    private String sdkkontrol="1";
    /**
     * Word list loaded from resources in onCreate and scanned by WordFilter against the typed room
     * name.
     */
    private String[] KUFURLER;
    private EditText ilk_oda_mesaji;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be chosen before super.onCreate and setContentView, because views
        // inflated afterwards take their colours from the active theme; "1" in the nightmode
        // preference selects the night theme.
        SharedPreferences sharedPreferences5 = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = sharedPreferences5.getString("nightmode","0");

        if (nightMode.equals("1")){setTheme(R.style.AppThemeNight);}


        super.onCreate(savedInstanceState);
        setContentView(R.layout.sohbet_odasi_duzenle);
        setTitle(getText(R.string.duzenle).toString());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        input_name_oda=findViewById(R.id.input_name_oda);
        mTextViewSend =findViewById(R.id.mTextViewSend);
        imageView97=findViewById(R.id.imageView97);
        imageView=findViewById(R.id.imageView);
        progressbar=findViewById(R.id.progressbar);
        checkBox6=findViewById(R.id.checkBox6);


        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.P){
            sdkkontrol="0";
        }


        // A click listener is used rather than a change listener, so the setChecked calls in
        // checkoda and in the error handlers move the box without sending another request.
        checkBox6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isChecked already reflects the new state when onClick runs, so checked means the
                // user has just made the room private.
                if(checkBox6.isChecked()){
                    ozelOda="1";

                    md=new MaterialDialog.Builder(SohbetOdasiDuzenle.this).
                            content(getText(R.string.lutfenbekleyin).toString()).
                            widgetColorRes(R.color.colorPrimaryDark).
                            progress(true, 0).
                            show();

                    // Posts kisi_id, ozeloda and token; on success the dialog closes and only a
                    // toast confirms the change.
                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://www.chatroom.example/telriza/odaGizlilikAyarla.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            md.dismiss();
                            displayToast(getText(R.string.odagizlendi).toString());


                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            md.dismiss();
                            // Puts the box back to its state before the tap, so the screen does
                            // not show a change the server did not confirm.
                            checkBox6.setChecked(false);
                            displayToast(getText(R.string.noi).toString());
                        }
                    }){
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {

                            Map<String,String> MyData = new HashMap<String, String>();
                            MyData.put("kisi_id",kisiid);
                            MyData.put("ozeloda",ozelOda);
                            MyData.put("token",usertoken);
                            return MyData;


                        }
                    };
                    // Arguments are a timeout of 0, one retry and a backoff multiplier of 1; every
                    // Volley request in this class uses the same policy.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            0,
                            1,
                            1));
                    MySingleton.getmInstance(SohbetOdasiDuzenle.this).addToRequestque(stringRequest);


                }else{
                    // Unchecking posts to the same endpoint with ozeloda "0". Only the toast text
                    // and the state restored on error differ from the checked branch.
                    ozelOda="0";

                    md=new MaterialDialog.Builder(SohbetOdasiDuzenle.this).
                            content(getText(R.string.lutfenbekleyin).toString()).
                            widgetColorRes(R.color.colorPrimaryDark).
                            progress(true, 0).
                            show();

                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://www.chatroom.example/telriza/odaGizlilikAyarla.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            md.dismiss();
                            displayToast(getText(R.string.odagizlidegil).toString());


                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            md.dismiss();
                            checkBox6.setChecked(true);
                            displayToast(getText(R.string.noi).toString());
                        }
                    }){
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {

                            Map<String,String> MyData = new HashMap<String, String>();
                            MyData.put("kisi_id",kisiid);
                            MyData.put("ozeloda",ozelOda);
                            MyData.put("token",usertoken);
                            return MyData;


                        }
                    };
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            0,
                            1,
                            1));
                    MySingleton.getmInstance(SohbetOdasiDuzenle.this).addToRequestque(stringRequest);



                }





            }
        });


        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);


        // These preference reads must run before checkoda and before any listener fires, because
        // every request's getParams puts kisiid and usertoken into the body.
        SharedPreferences sharedPree = getSharedPreferences("sharedpoemiaid",Context.MODE_PRIVATE);
        kisiid = sharedPree.getString("poemiano", "");

        SharedPreferences sharedPref8 = getSharedPreferences("usertoken",Context.MODE_PRIVATE);
        usertoken = sharedPref8.getString("usertoken","");

        SharedPreferences sharedPref2 = getSharedPreferences("sharedisim",Context.MODE_PRIVATE);
        username = sharedPref2.getString("isim", "");

        // Asks the server for the saved privacy flag so the checkbox starts in that state.
        checkoda();



        // The photo URL uses kisiid as both folder and file name. Both caches are bypassed so that
        // a photo replaced under the same URL is fetched again instead of shown stale; it is
        // resized and centre-cropped to 496 by 496 pixels.
        Picasso.with(this).

                load("https://www.chatroom.example/telriza/telrizaSohbetOdasiPhotos/" +kisiid+"/"+kisiid+".jpg").
                placeholder(R.drawable.eses).
                resize(496, 496).
                centerCrop().
                networkPolicy(NetworkPolicy.NO_CACHE).
                memoryPolicy(MemoryPolicy.NO_CACHE).
                into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });





        imageView97.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refreshes isConnected before deciding whether to open the gallery.
                Connected();

                if(isConnected){


                    // Up to API 22 storage permission is granted at install time, so the gallery
                    // opens directly. Later versions check at run time and, when the permission is
                    // not granted, only ask for WRITE_EXTERNAL_STORAGE with request code
                    // MY_PERMISSIONS_REQUEST_PICK.
                    if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){
                        loadImage();
                    }else {

                        if(ContextCompat.checkSelfPermission(SohbetOdasiDuzenle.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(SohbetOdasiDuzenle.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
                        }else{
                            loadImage();
                        }




                    }



                }else{
                    displayToast(getText(R.string.noi).toString());
                }

            }
        });







        mTextViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Names of two characters or fewer are rejected, for example "ab"; this test also
                // catches empty text.
                if(input_name_oda.getText().length()<=2){
                    displayToast("Oda ismi çok kısa");


                }else if(input_name_oda.getText().length()==0){
                    displayToast("Oda ismi boş olamaz!");
                }else if(input_name_oda.getText().toString().equals("Sohbet Odası")){
                    displayToast("Bu isim uygun değildir!");
                }else{


                    // Listed words are masked with asterisks, and the asterisk count decides the
                    // outcome. Asterisks the user typed are counted too, so "a***" is rejected
                    // even when no listed word occurs in it.
                    String filtrelenmis = WordFilter(input_name_oda.getText().toString());

                    if(filtrelenmis.contains("*")){
                        int sayac = 0;
                        for(int i = 0; i < filtrelenmis.length();i++)
                            if(filtrelenmis.charAt(i) == '*')
                                sayac++;

                        // One masked three-letter word gives 3 and is rejected, while one masked
                        // two-letter word gives 2 and is saved. In that case getParams sends the
                        // unmasked text from the field, not the filtered string.
                        if(sayac>=3){
                            displayToast(getText(R.string.lutfenuygunsuz).toString());
                        }else{
                            md=new MaterialDialog.Builder(SohbetOdasiDuzenle.this).
                                    content(getText(R.string.lutfenbekleyin).toString()).
                                    widgetColorRes(R.color.colorPrimaryDark).
                                    progress(true, 0).
                                    show();



                            // On success the room list is reopened and this screen finishes. The
                            // response body is not inspected, so any reply counts as saved.
                            StringRequest request=new StringRequest(Request.Method.POST, "https://www.chatroom.example/telriza/telrizaStoreOdaGuncelle.php", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {


                                    md.dismiss();
                                    Intent intent=new Intent(SohbetOdasiDuzenle.this, SohbetOdalari.class);
                                    startActivity(intent);
                                    finish();



                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    md.dismiss();
                                    displayToast(getText(R.string.noi).toString());
                                }
                            }){
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {

                                    Map<String,String> MyData = new HashMap<String, String>();
                                    MyData.put("kisi_id",kisiid);
                                    MyData.put("oda_ismi",input_name_oda.getText().toString());
                                    // Edit time in "dd-MM HH:mm" form from getCurrentTimeYeni.
                                    MyData.put("saat",getCurrentTimeYeni());
                                    MyData.put("token",usertoken);
                                    return MyData;


                                }
                            };
                            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                                    0,
                                    1,
                                    1));
                            MySingleton.getmInstance(SohbetOdasiDuzenle.this).addToRequestque(request);


                        }


                    }else{

                        // Branch for names with no asterisk at all; it sends the same request as
                        // the under-three case.
                        md=new MaterialDialog.Builder(SohbetOdasiDuzenle.this).
                                content(getText(R.string.lutfenbekleyin).toString()).
                                widgetColorRes(R.color.colorPrimaryDark).
                                progress(true, 0).
                                show();



                        StringRequest request=new StringRequest(Request.Method.POST, "https://www.chatroom.example/telriza/telrizaStoreOdaGuncelle.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {


                                md.dismiss();
                                Intent intent=new Intent(SohbetOdasiDuzenle.this, SohbetOdalari.class);
                                startActivity(intent);
                                finish();



                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                md.dismiss();
                                displayToast(getText(R.string.noi).toString());
                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String,String> MyData = new HashMap<String, String>();
                                MyData.put("kisi_id",kisiid);
                                MyData.put("oda_ismi",input_name_oda.getText().toString());
                                MyData.put("saat",getCurrentTimeYeni());
                                MyData.put("token",usertoken);
                                return MyData;


                            }
                        };
                        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                                0,
                                1,
                                1));
                        MySingleton.getmInstance(SohbetOdasiDuzenle.this).addToRequestque(request);

                    }







                }








            }
        });

    }


    /**
     * Shows the wait dialog while posting kisi_id and token. A reply of exactly "1" checks the box
     * and any other reply unchecks it. On a network error the dialog closes and the box keeps its
     * current state.
     */
    private void checkoda(){

        md=new MaterialDialog.Builder(SohbetOdasiDuzenle.this).
                content(getText(R.string.lutfenbekleyin).toString()).
                widgetColorRes(R.color.colorPrimaryDark).
                progress(true, 0).
                show();



        StringRequest request=new StringRequest(Request.Method.POST, "https://www.chatroom.example/telriza/checkOdaGizlilik.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                md.dismiss();
                if(response.equals("1")){


                    checkBox6.setChecked(true);

                }else {

                    checkBox6.setChecked(false);



                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                md.dismiss();

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> MyData = new HashMap<String, String>();
                MyData.put("kisi_id",kisiid);
                MyData.put("token",usertoken);


                return MyData;


            }
        };
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                1,
                1));
        MySingleton.getmInstance(this).addToRequestque(request);





    }


    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL = 100;
    private static  final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int WRITE_PERMISSON = 2;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns before data is touched, since data can be null in that case.
        if(resultCode==RESULT_CANCELED)
            return;

        else if(requestCode==IMAGE_PICK_REQUEST_CODE) {

            if (requestCode == IMAGE_PICK_REQUEST_CODE)
                selectedImageUri = data.getData();
            if (selectedImageUri == null)
                return;

            // Resolves the content Uri to a file path because the sampled decode and ExifInterface
            // below both read from the file.
            finalFile = new File(getRealPathFromURI(selectedImageUri));


            try {
                // This full-size decode is overwritten by the sampled decode below; if it throws,
                // the error is only printed.
                rotatedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Decodes at a reduced size near 500 by 500. A null result, such as from an unreadable
            // file, ends the handling with no upload.
            Bitmap bitmap = decodeSampledBitmapFromFile(finalFile.getAbsolutePath(),500, 500);
            if (bitmap == null) {
                return;
            }
            // Copies the decoded bitmap with an identity transform before rotation; rotateBitmap
            // recycles its source whenever it builds a new one.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), null, true);

            ExifInterface ei = null;
            try {
                ei = new ExifInterface(finalFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Orientation falls back to ORIENTATION_UNDEFINED (0) when the tag is missing, and
            // rotateBitmap returns the bitmap unchanged for that value.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            rotatedBitmap = rotateBitmap(rotatedBitmap, orientation);
            // The bar stays visible until the upload thread reports success or failure on the UI
            // thread.
            progressbar.setVisibility(View.VISIBLE);

            sendpic();



        }

    }

    /**
     * Called from onActivityResult once rotatedBitmap is decoded and rotated. It encodes and crops
     * on the calling thread, then starts its own thread for the network post.
     */
    public void sendpic(){

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100; Base64.DEFAULT inserts line breaks into the string. image_str is
        // built here, before the crop, so the "image" part carries the full uncropped bitmap.
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imagebyte = byteArrayOutputStream.toByteArray();
        image_str = Base64.encodeToString(imagebyte, Base64.DEFAULT);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        final MultipartEntity entity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);

        // Crop the picture to a centred square
        if(rotatedBitmap.getWidth()>=rotatedBitmap.getHeight()){

            // Landscape or square: a height-by-height square is cut from the horizontal centre.
            // For 500 by 375, x = 250 - 187 = 63, giving a 375 by 375 square that spans x 63 to
            // 437.
            rotatedBitmap = Bitmap.createBitmap(
                    rotatedBitmap,
                    rotatedBitmap.getWidth()/2 - rotatedBitmap.getHeight()/2,
                    0,
                    rotatedBitmap.getHeight(),
                    rotatedBitmap.getHeight()
            );

            ByteArrayOutputStream byteArrayOutputStreamone = new ByteArrayOutputStream();
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStreamone);
            byte[] imagebyteBig = byteArrayOutputStreamone.toByteArray();
            thumimg = Base64.encodeToString(imagebyteBig, Base64.DEFAULT);


        }else{

            // Portrait: a width-by-width square is cut from the vertical centre. For 375 by 500, y
            // = 250 - 187 = 63, giving a 375 by 375 square.
            rotatedBitmap = Bitmap.createBitmap(
                    rotatedBitmap,
                    0,
                    rotatedBitmap.getHeight()/2 - rotatedBitmap.getWidth()/2,
                    rotatedBitmap.getWidth(),
                    rotatedBitmap.getWidth()
            );

            ByteArrayOutputStream byteArrayOutputStreamone = new ByteArrayOutputStream();
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStreamone);
            byte[] imagebyteBig = byteArrayOutputStreamone.toByteArray();
            thumimg = Base64.encodeToString(imagebyteBig, Base64.DEFAULT);


        }


        try {
            // Parts are the Base64 text "image" and the user id as "name". An encoding failure is
            // printed and that part is left out.
            entity.addPart("image", new StringBody(image_str));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            entity.addPart("name", new StringBody(kisiid));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }






        // The network call runs off the main thread, where Android throws
        // NetworkOnMainThreadException for it; views are only touched through runOnUiThread.
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {


                    HttpClient httpclient = new DefaultHttpClient();
                    final HttpPost httppost = new HttpPost(
                            MySingleton.sunucuAdresi("https://www.chatroom.example/telriza/SaveSohbetPhoto.php"));





                    httppost.setEntity(entity);
                    // execute returns for any HTTP status, so error statuses also reach the
                    // success branch. Only exceptions such as connection failures go to the catch.
                    HttpResponse response = httpclient.execute(httppost);

                    String res = convertResponseToString(response);



                    runOnUiThread(new Runnable() {

                        public void run() {

                            // Reloads the photo with caches bypassed so the new upload replaces
                            // the old image under the same URL.
                            photoCheck="1";
                            progressbar.setVisibility(View.GONE);



                            Picasso.with(SohbetOdasiDuzenle.this).

                                    load("https://www.chatroom.example/telriza/telrizaSohbetOdasiPhotos/" +kisiid+"/"+kisiid+".jpg").
                                    placeholder(R.drawable.eses).
                                    resize(496, 496).
                                    centerCrop().
                                    networkPolicy(NetworkPolicy.NO_CACHE).
                                    memoryPolicy(MemoryPolicy.NO_CACHE).
                                    into(imageView, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });






                        }
                    });
                } catch (final Exception e) {
                    // Upload failures hide the progress bar and tell the user.
                    runOnUiThread(new Runnable() {

                        public void run() {

                            progressbar.setVisibility(View.GONE);
                            displayToast(getText(R.string.noi).toString());
                        }
                    });
                    System.out.println("Error in http connection " + e.toString());

                }
            }

            public void run2() {


            }
        });
        t.start();


    }


    /**
     * Runs on the upload thread. It reads the entity stream in 512-byte chunks into a string and
     * closes it; read or close errors are printed, and whatever was read up to that point is
     * returned.
     */
    public String convertResponseToString(HttpResponse response) throws IllegalStateException, IOException {

        String res = "";
        StringBuffer buffer = new StringBuffer();
        inputStream = response.getEntity().getContent();
        final int contentLength = (int) response.getEntity().getContentLength();
        runOnUiThread(new Runnable() {

            public void run() {
            }

        });

        // A missing content stream returns ""; a body of unknown length is still read.
        if (inputStream == null) {
        }
        else
        {
            byte[] data = new byte[512];
            int len = 0;
            try
            {
                while (-1 != (len = inputStream.read(data)) )
                {
                    // Each chunk is turned into text with the platform default charset.
                    buffer.append(new String(data, 0, len));
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            res = buffer.toString();

            runOnUiThread(new Runnable() {

                public void run() {
                }

            });

        }


        return res;

    }


    /**
     * Two-pass decode: the first pass fills only outWidth and outHeight, and the second decodes
     * with a sample size chosen from them. Height sets the size first, and width replaces it only
     * if the width would still exceed reqWidth. For 3000 wide by 4000 high at 500 by 500, height
     * gives 8 and 3000/8 = 375 fits, so 8 is kept. For 4000 by 3000, height gives 6 and 4000/6 =
     * 666 is too wide, so round(4000/500) = 8.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions

        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);



        // Calculate inSampleSize

        final int height = options.outHeight;

        final int width = options.outWidth;

        int inSampleSize = 1;



        if (height > reqHeight) {

            inSampleSize = Math.round((float) height / (float)reqHeight);

        }

        int expectedWidth = width / inSampleSize;



        if (expectedWidth > reqWidth) {

            inSampleSize = Math.round((float)width / (float)reqWidth);

        }

        options.inSampleSize = inSampleSize;



        options.inPreferredConfig = Bitmap.Config.ARGB_8888;



        // Decode bitmap with inSampleSize set

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(imagePath, options);

    }


    /**
     * Maps an EXIF orientation code to a matrix: 2 mirrors horizontally, 3 rotates 180, 4 rotates
     * 180 then mirrors, 5 rotates 90 then mirrors, 6 rotates 90, 7 rotates -90 then mirrors, and 8
     * rotates -90. Any other value, including 0 and 1, returns the source unchanged. On success
     * the source is recycled, so callers must use only the returned bitmap; an OutOfMemoryError
     * returns null.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle){

        Matrix matrix = new Matrix();

        switch(angle){

            case 2:
                matrix.setScale(-1,1);
                break;

            case 3:
                matrix.setRotate(180);
                break;

            case 4:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;

            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;

            case 6:
                matrix.setRotate(90);
                break;

            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1,1);
                break;

            case 8:
                matrix.setRotate(-90);
                break;

            default:
                return source;
        }
        try{
            Bitmap bmRotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            source.recycle();
            return bmRotated;
        }
        catch (OutOfMemoryError e){
            e.printStackTrace();
            return null;
        }

    }







    @Override
    public void onBackPressed() {
        // Calls super first, then explicitly opens the room list and finishes.
        super.onBackPressed();
        Intent intent=new Intent(SohbetOdasiDuzenle.this, SohbetOdalari.class);
        startActivity(intent);
        finish();
    }

    private void loadImage(){
        // ACTION_PICK on the external images collection; the result returns to onActivityResult
        // with IMAGE_PICK_REQUEST_CODE.
        Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_PICK_REQUEST_CODE);
    }


    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation opens the room list the same way back does; returning true marks the event
        // as handled.
        Intent intent=new Intent(SohbetOdasiDuzenle.this, SohbetOdalari.class);
        startActivity(intent);
        finish();

        return true;
    }


    private void displayToast(String message){

        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        // Shown at the bottom centre, lifted 72 pixels from the edge.
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 72);
        toast.show();


    }


    private void sendItemToServer(){








    }





    /**
     * Formats the current time in the device's default time zone without the year. For example, 5
     * March at 14:07 gives "05-03 14:07".
     */
    public String getCurrentTimeYeni() {

        long date = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        return sdf.format(cal.getTime());

    }



    // Replaces every listed word found in the text with asterisks
    public String WordFilter(String s)
    {



        // Matches are written into sb while s stays unchanged, so every position is tested against
        // the original text and overlapping matches are all masked.
        StringBuilder sb = new StringBuilder(s);


        for (int i = 0; i < s.length(); i++){

            for (String KUFURLER1 : KUFURLER) {

                try{

                    // When a word would run past the end of s, substring throws and the empty
                    // catch skips that word at this position. With word "ab" and s "xAb", i = 1
                    // matches ignoring case and gives "x**", while i = 2 throws and is skipped.
                    String SUBWORDSTRING =s.substring(i,KUFURLER1.length()+i);
                    if (SUBWORDSTRING.equalsIgnoreCase(KUFURLER1)) {
                        for (int j = i; j < KUFURLER1.length()+i; j++) {

                            sb.setCharAt(j, '*');
                        }

                    }

                }catch(Exception e){

                }
            }
        }



        return sb.toString();
    }


    // Check Connection
    private void Connected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network (null info) counts as disconnected; a connection that is still being
        // set up counts as connected.
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

    }



    public String getRealPathFromURI(Uri contentUri) {

        // Reads the DATA column of the first row, which holds the media item's file path.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();

        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }



}
