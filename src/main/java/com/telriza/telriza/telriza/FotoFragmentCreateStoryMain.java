/*
 * Lets the user lay a text label over a photo, style it and upload the result as a story. The
 * photo comes from the "image" argument, and the label is changed in four ways: its text through
 * an edit dialog, its color through a color picker, its position by a one-finger drag, and its
 * size and angle by two-finger gestures on the surrounding frame, which onTouch passes to
 * onTouchEvent and the rotation detector. Sending snapshots the frame as base64 JPEG, and
 * sendPicNew posts it with the stored user id and token on a background thread; success restarts
 * MainActivity, while failure shows the hidden controls again. The progress dialog field is
 * shared: the send click creates it and the upload thread dismisses it. The back control restores
 * the host's bars and menu and pops the fragment back stack.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class FotoFragmentCreateStoryMain extends Fragment implements View.OnTouchListener, RotationGestureDetector.OnRotationGestureListener {
    public static String yenilendiMi = "0";
    private TextView dragable;
    private FrameLayout dragable_frame;
    private ImageView renksec,yaziekle,back;
    private Button mButtonSend;

    /**
     * Created by the send click and dismissed from the upload thread's UI callbacks; sendPicNew
     * must run only after it is set, since both result paths call dismiss on it.
     */
    private MaterialDialog mdPick;

    private Uri imageInUri,imageOutUri;


    private InputStream inputStream;
    TextView mtxtRatio1,mtxtRatio2,mtxtRatio3,mtxtRatio4;
    /**
     * Current text scale factor, kept between 0.1 and 1024 by onTouchEvent; it persists between
     * pinches, so each new pinch starts from the last size.
     */
    float mRatio = 1.0f;
    /**
     * Finger distance in whole pixels when the second finger went down; every later two-finger
     * move is measured against it.
     */
    int mBaseDist;
    /**
     * mRatio captured at the same moment, so a pinch scales relative to the size it began with.
     */
    float mBaseRatio;
    /**
     * Base text size added to mRatio, in the sp units setTextSize(float) uses; at ratio 1 the
     * label is 14, and because of the clamp it never drops below 13.1.
     */
    float fontsize = 13.0f;
    /**
     * Pixels of change in finger distance that double or halve the scale: spreading 200 beyond the
     * start distance gives 2^1 = 2.
     */
    static final float STEP = 200;
    private String saveDir    = "/tmp/";
    /**
     * Starting color of the color picker; nothing here updates it, so the picker always opens on
     * this color rather than the last one chosen.
     */
    private int currentBackgroundColor = 0xffffffff;
    private RotationGestureDetector mRotationDetector;
    /**
     * Text last confirmed in the edit dialog; it prefills the dialog on its next opening, and
     * while empty the field keeps its inflated content.
     */
    private String currentText = "";
    /**
     * kisiid and usertoken become the name and token parts of the upload, nightMode "1" restyles
     * the edit dialog, and reklam decides whether the back click shows menuItemP.
     */
    private String kisiid,usertoken,nightMode,reklam,sdkkontrol="1";
    /**
     * Overwritten by the edit dialog in night mode and by the back click, which resolves both from
     * the theme right before using them.
     */
    private int colorFromTheme,colorFromTheme2;

    private Uri uri;

    /**
     * The host must be MainActivity, or each cast throws ClassCastException; the action bar turns
     * black with no title while the story is being edited.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        ((MainActivity) getActivity()).getSupportActionBar();
        ((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // setStatusBarColor only takes effect with system bar backgrounds drawn and translucent
        // status cleared, so both flags are set first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((MainActivity) getActivity()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container.
        View rootView = inflater.inflate(R.layout.foto_fragment_hikaye, null);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
            sdkkontrol = "0";
        }
        // Missing preferences yield empty strings, which are then sent as-is in the name and token
        // parts.
        SharedPreferences kaydet = getActivity().getSharedPreferences(
                "sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = kaydet.getString("poemiano", "");

        SharedPreferences sp = getActivity().getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = sp.getString("usertoken", "");

        final SharedPreferences reklamm = getActivity().getSharedPreferences(
                "sharedreklam", Context.MODE_PRIVATE);
        reklam = reklamm.getString("reklam", "");


        dragable = rootView.findViewById(R.id.dragable);
        mButtonSend = rootView.findViewById(R.id.mButtonSend);
        dragable_frame = rootView.findViewById(R.id.dragable_layout);
        renksec = rootView.findViewById(R.id.imageView35);
        yaziekle = rootView.findViewById(R.id.imageView34);
        // The send click copies the frame from this drawing cache, so it must stay enabled.
        dragable_frame.setDrawingCacheEnabled(true);
        // The fragment is its own rotation listener: onTouchEvent feeds the detector, which calls
        // back into OnRotation.
        mRotationDetector = new RotationGestureDetector(this);


        back = rootView.findViewById(R.id.imageView70);


        SharedPreferences nightModee = getActivity().getSharedPreferences(
                "nightmode", Context.MODE_PRIVATE);
        // Defaults to "0", so without a stored value the edit dialog keeps its default colors.
        nightMode = nightModee.getString("nightmode", "0");


        // Frame touches drive both pinch scaling and rotation of the label; drags on the label
        // itself are handled by the label's own listener.
        dragable_frame.setOnTouchListener(this);


        mButtonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Indeterminate progress dialog that stays open until the upload thread dismisses
                // it on success or failure.
                mdPick = new MaterialDialog.Builder(getActivity())
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();



                // The four controls are hidden before the snapshot and stay hidden during the
                // upload; only the failure path shows them again, since success leaves the screen.
                back.setVisibility(View.INVISIBLE);
                renksec.setVisibility(View.INVISIBLE);
                yaziekle.setVisibility(View.INVISIBLE);
                mButtonSend.setVisibility(View.INVISIBLE);

                Bitmap myBitmap;
                // Takes a bitmap of the frame from its drawing cache, with the label as currently
                // placed, sized and rotated.
                myBitmap = Bitmap.createBitmap(dragable_frame.getDrawingCache());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG at quality 70; Base64.DEFAULT breaks the encoded text into lines, and that
                // string is what gets sent.
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                byte[] b = baos.toByteArray();
                String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                sendPicNew(myBitmap,encodedImage);

            }
        });

        // Opens a text dialog; its positive button is the only path that changes the label's text.
        yaziekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        getActivity());
                LayoutInflater li = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = li.inflate(R.layout.hikayetext, null);

                final EditText editText = view.findViewById(R.id.editText);
                // Reopening shows the last confirmed text, so the user edits rather than retypes
                // it.
                if(!currentText.equals("")){
                    editText.setText(currentText);
                }
                // Cancel does nothing, leaving currentText and the label unchanged.
                alertDialog.setNegativeButton(getText(R.string.i).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                alertDialog.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                    // The entry is stored in currentText and copied to the label;
                                    // confirming an empty entry clears both.
                                    currentText = editText.getText().toString();


                                    dragable.setText(currentText);



                            }
                        });

                alertDialog.setView(view);
                final AlertDialog dialog = alertDialog.create();
                dialog.show();

                if (dialog.getWindow() != null) {


                    // Buttons exist only after show(), which is why this runs after dialog.show().
                    // The night mode value "1" takes the dialog background from the theme and
                    // turns both buttons white.
                    if(nightMode.equals("1")){
                        TypedValue typedValueTheme = new TypedValue();
                        getActivity().getTheme().resolveAttribute(R.attr.alertbackground, typedValueTheme, true);
                        colorFromTheme = typedValueTheme.data;
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        Button positive = dialog.getButton(dialog.BUTTON_POSITIVE);
                        Button abortbutton = dialog.getButton(dialog.BUTTON_NEGATIVE);

                        positive.setTextColor(Color.WHITE);
                        abortbutton.setTextColor(Color.WHITE);







                    }
                }


            }
        });

        // Only the positive button changes anything: the chosen color goes to the label's text,
        // and live picks while moving over the wheel are ignored.
        renksec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialogBuilder
                        .with(getActivity())
                        .setTitle(getActivity().getText(R.string.renksec).toString())
                        .initialColor(currentBackgroundColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton(getActivity().getText(R.string.tmm).toString(), new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                                dragable.setTextColor(selectedColor);

                            }
                        })
                        .setNegativeButton(getActivity().getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                        .build()
                        .show();
            }

        });

        // One-finger drag of the label; it moves the view's own x and y, so the label can be
        // dragged partly outside the frame.
        dragable.setOnTouchListener(new View.OnTouchListener() {
            float lastX = 0;
            float lastY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Grab point in the label's own coordinates; it is not updated on move,
                        // because as the label shifts under the finger the local touch point comes
                        // back to this value, so dx and dy are the travel since the last event.
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getX() - lastX;
                        float dy = event.getY() - lastY;

                        float translateX = v.getX();
                        float translateY = v.getY();

                        float nextTranslateXValue = translateX + dx;
                        float nextTranslateYValue = translateY + dy;

                        // Example: a label at x 100 grabbed at local x 20 sees the finger at local
                        // x 35 and goes to 115, after which the finger is back at local x 20.
                        v.setX(nextTranslateXValue);
                        v.setY(nextTranslateYValue);
                        break;
                }

                // Consuming every event keeps the move events coming to the label, and the frame's
                // listener does not see a touch that starts on the label.
                return true;
            }
        });


        // getArguments() must be set and carry "image", a URI string for the photo shown in
        // imageView7.
        final String mimageUri = getArguments().getString("image");
        final ImageView foto7 = rootView.findViewById(R.id.imageView7);

        // Restores the host's normal look and leaves; nothing entered here is saved.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuItemKalemEskiTel comes back only below KitKat Watch, and menuItemP only on
                // KitKat Watch and later, where reklam "0" shows it and any other value hides it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    ((MainActivity) getActivity()).menuItemKalemEskiTel.setVisible(true);
                }
                // The theme colors are resolved at click time; the dark one goes to the status bar
                // and the other to the action bar background.
                TypedValue typedValueTheme = new TypedValue();
                Resources.Theme theme = ((MainActivity) getActivity()).getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValueTheme, true);

                int nightmodeRenk = typedValueTheme.data;

                TypedValue typedValueTheme2 = new TypedValue();
                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValueTheme2, true);

                int nightmodeRenk2 = typedValueTheme2.data;
                colorFromTheme = nightmodeRenk;
                colorFromTheme2 = nightmodeRenk2;

                ((MainActivity) getActivity()).toggle.setDrawerIndicatorEnabled(true);
                ((MainActivity) getActivity()).menuItemM.setVisible(true);
                ((MainActivity) getActivity()).menuItemS.setVisible(true);
                ((MainActivity) getActivity()).menuItemN.setVisible(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    if(reklam.equals("0")) {
                        ((MainActivity) getActivity()).menuItemP.setVisible(true);
                    }else{
                        ((MainActivity) getActivity()).menuItemP.setVisible(false);
                    }
                }


                ((MainActivity) getActivity()).getSupportActionBar().show();
                ((MainActivity) getActivity()).getSupportActionBar().setTitle("Telriza");
                ((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((MainActivity) getActivity()).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }
                // Leaves this screen by popping the fragment back stack once the host's bars and
                // menu are back.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Parses the "image" argument and shows the photo in imageView7.
        foto7.setImageURI(Uri.parse(mimageUri));

        return rootView;
    }


    /**
     * The rotation detector sees every event, one-finger ones included, before the filter below,
     * which lets only exactly two pointers rescale the text.
     */
    public boolean onTouchEvent(MotionEvent event) {
        mRotationDetector.onTouchEvent(event);

        if (event.getPointerCount() != 2)
            return true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger landing fixes the start distance and ratio for this pinch.
                mBaseDist = getDistance(event);
                mBaseRatio = mRatio;
                break;
            default:
                // Any other two-pointer action, moves included, rescales: going from a start
                // distance of 300 to 500 gives delta 1 and multi 2, so mBaseRatio 1.5 becomes
                // mRatio 3 and size 16, while pinching in to 100 gives multi 0.5.
                float delta = (getDistance(event) - mBaseDist) / STEP;
                float multi = (float) Math.pow(2, delta);
                // The clamp holds mRatio in 0.1 to 1024 however far the fingers travel.
                mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));
                float size = mRatio + fontsize;
                dragable.setTextSize(size);
                break;
        }
        return true;
    }

    /**
     * Each axis difference is truncated to int before squaring: offsets of 3.7 and 4.9 become 3
     * and 4, giving 5.
     */
    int getDistance(MotionEvent event) {
        int dx = (int) (event.getX(0) - event.getX(1));
        int dy = (int) (event.getY(0) - event.getY(1));

        return (int) (Math.sqrt(dx * dx + dy * dy));
    }

    /**
     * Forwards frame touches to onTouchEvent and always consumes them, so the frame keeps getting
     * the gesture, including the second pointer.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        onTouchEvent(event);
        return true;
    }

    @Override
    public void OnRotation(RotationGestureDetector rotationDetector) {
        // The detector's angle is set as the label's rotation outright rather than added to the
        // current rotation.
        float angle = rotationDetector.getAngle();
        dragable.setRotation(angle);

    }
    private boolean saveFile(Bitmap mbitmap, String savefilename) {
        boolean ret = true;

        String fullpath = getActivity().getApplicationInfo().dataDir + saveDir;
        File file = new File(fullpath);
        file.mkdirs();

        fullpath += savefilename;
        file = new File(fullpath);

        if(file.exists()) {
            file.delete();
        }

        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            mbitmap.compress(Bitmap.CompressFormat.PNG,100, outStream);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = false;
        }
        imageOutUri = Uri.fromFile(file);
        return ret;
    }
    /**
     * Builds a browser-compatible multipart body of three text parts, image, name and token, and
     * posts it on a new thread.
     */
    private void sendPicNew(Bitmap mbitmap,String mbase64) {
        final MultipartEntity reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);

        String encodedImage ="";
        if(mbitmap.getWidth() >= mbitmap.getHeight()){

            Bitmap bmp = Bitmap.createBitmap(mbitmap, mbitmap.getWidth()/2 - mbitmap.getHeight()/2, 0, mbitmap.getHeight(),mbitmap.getHeight());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            encodedImage = mbase64;


        }else{

            Bitmap bmp = Bitmap.createBitmap(mbitmap,0, mbitmap.getHeight()/2 - mbitmap.getWidth()/2, mbitmap.getWidth(),mbitmap.getWidth());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            encodedImage = mbase64;


        }

        // The image part is the base64 JPEG text sent as a string body, not as a file part; an
        // encoding failure here only logs and leaves the part out.
        try {
            reqEntity.addPart("image", new StringBody(encodedImage));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // name and token come from shared preferences and are sent even when empty.
        try {
            reqEntity.addPart("name", new StringBody(kisiid));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            reqEntity.addPart("token", new StringBody(usertoken));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The request runs off the main thread. Any exception, including a network failure, closes
        // the progress dialog and shows the controls again.
        final Activity hostActivity = getActivity();
        new Thread(new Runnable(){
            public void run(){
                // A new client is made for each upload, and the finally block shuts its connection
                // manager down on both success and failure.
                HttpClient httpClient = new DefaultHttpClient();
                try{

                    String url = "https://www.story-upload.example/telriza/addHikaye.php";

                    HttpPost postRequest = new HttpPost(MySingleton.sunucuAdresi(url));
                    postRequest.setEntity(reqEntity);

                    HttpResponse response = httpClient.execute(postRequest);
                    // The body is read to its end and closed; the returned text is not examined,
                    // so reaching the next step counts as success.
                    convertResponseToString(response);


                    // If the fragment is detached by now, getActivity() is null and the resulting
                    // exception falls into the catch below.
                    getActivity().runOnUiThread(new Runnable(){
                        public void run(){
                            // On success the progress dialog closes, and a new MainActivity is
                            // started before the current host is finished.
                            mdPick.dismiss();

                            Intent i = new Intent(getActivity(), MainActivity.class);
                            startActivity(i);


                            getActivity().finish();

                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                    // hostActivity was captured before the thread started, so the failure path
                    // still reaches it even if the fragment has been detached since.
                    if (hostActivity != null) {
                        hostActivity.runOnUiThread(new Runnable(){
                            public void run(){
                                mdPick.dismiss();
                                back.setVisibility(View.VISIBLE);
                                renksec.setVisibility(View.VISIBLE);
                                yaziekle.setVisibility(View.VISIBLE);
                                mButtonSend.setVisibility(View.VISIBLE);
                                // A detached fragment's upload may have gone through; only a shown one tells of a failure.
                                if (isAdded()) {
                                    Toast.makeText(hostActivity, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }finally{
                    httpClient.getConnectionManager().shutdown();
                }
            }

            public void run2(){
            }
        }).start();
    }

    /**
     * Reads the whole body in 512-byte chunks. It returns "" without reading the stream, but closes
     * it, when the length is unknown.
     */
    public String convertResponseToString(HttpResponse response)
            throws IllegalStateException, IOException {

        String res = "";
        StringBuffer buffer = new StringBuffer();
        inputStream = response.getEntity().getContent();
        // A negative length means unknown; the long is cast to int only for this sign check.
        int contentLength = (int) response.getEntity().getContentLength(); //getting content length…..

        if (contentLength < 0) {
            inputStream.close();
        } else {
            byte[] data = new byte[512];
            int len = 0;
            try {
                // read returns -1 at end of stream, and each chunk of up to 512 bytes is decoded
                // with the platform default charset.
                while (-1 != (len = inputStream.read(data))) {
                    buffer.append(new String(data, 0, len)); //converting to string and appending  to stringbuffer…..
                }
            } catch (IOException e) {
                // A read failure keeps whatever was read so far, and the stream is still closed
                // below.
                e.printStackTrace();
            }
            try {
                inputStream.close(); // closing the stream…..
            } catch (IOException e) {
                e.printStackTrace();
            }
            res = buffer.toString();     // converting stringbuffer to string…..
        }
        return res;
    }


}
