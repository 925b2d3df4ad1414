/*
 * Lets the user place text on an image passed in the fragment arguments, then uploads a snapshot
 * of the result. The "image" argument is shown in an ImageView. Touches on the surrounding frame
 * go through onTouch to onTouchEvent, which scales the overlay text with a two-finger pinch and
 * rotates it through a RotationGestureDetector. A touch listener on the text itself drags it.
 * Buttons open a text dialog and a color picker. The send button captures the frame's drawing
 * cache as a base64 JPEG, and sendPicNew posts it with the stored user id and token from a
 * background thread. On success it opens MainActivity; on failure it restores the hidden controls.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

import static android.content.Context.MODE_PRIVATE;

public class FotoFragmentCreateStory extends Fragment implements View.OnTouchListener, RotationGestureDetector.OnRotationGestureListener {

    /**
     * Pinch baseline: the pointer distance and the ratio captured when the second finger goes
     * down. Later moves scale relative to these values, not to the previous move.
     */
    int mBaseDist;
    float mBaseRatio;
    /**
     * Current pinch scale, clamped to 0.1..1024 in onTouchEvent and added to fontsize to get the
     * text size.
     */
    float mRatio = 1.0f;
    float fontsize = 13.0f;
    TextView mtxtRatio1, mtxtRatio2;
    TextView mtxtRatio3, mtxtRatio4;
    private Uri imageInUri;
    private ImageView renksec, yaziekle;
    private FrameLayout dragable_frame;
    private TextView dragable;
    /**
     * Pixel change in finger distance that doubles or halves the scale. A spread 200 px wider than
     * the baseline gives delta 1 and a factor of 2.
     */
    static final float STEP = 200;
    public static String yenilendiMi = "0";
    private int colorFromTheme2;
    private ImageView back;
    private Uri uri, imageOutUri;
    private MaterialDialog mdPick;
    private String kisiid, usertoken;
    private RotationGestureDetector mRotationDetector;
    private String nightMode;
    private int colorFromTheme;
    private String saveDir = "/tmp/";
    private Button mButtonSend;
    /**
     * Starting color offered by the color picker, opaque white in ARGB.
     */
    private int currentBackgroundColor = 0xffffffff;
    /**
     * Last text accepted in the text dialog, so that reopening the dialog prefills it.
     */
    private String currentText = "";
    /**
     * Set in onCreateView to "1" on API 28 and above, otherwise "0".
     */
    private String sdkkontrol = "1";

    /**
     * Casts the host to Hikayeler, so this fragment must be attached to that activity. Each call
     * below reads the action bar again and restyles it black with no title.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((Hikayeler) getActivity()).getSupportActionBar();
        ((Hikayeler) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ((Hikayeler) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((Hikayeler) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setStatusBarColor only exists from API 21. Translucent status has to be cleared and
        // system bar backgrounds enabled, or the color has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((Hikayeler) getActivity()).getWindow();
            // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // Inflated with a null root, so the root's layout params are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.foto_fragment_hikaye, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sdkkontrol = "1";
        } else {
            sdkkontrol = "0";

        }
        // The id and token default to "" when absent and are later sent as the "name" and "token"
        // multipart parts.
        SharedPreferences preferences1 = getActivity().getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = preferences1.getString("poemiano", "");
        SharedPreferences preferencestoken = getActivity().getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = preferencestoken.getString("usertoken", "");

        dragable = v.findViewById(R.id.dragable);
        mButtonSend = v.findViewById(R.id.mButtonSend);
        dragable_frame = v.findViewById(R.id.dragable_layout);
        renksec = v.findViewById(R.id.imageView35);
        yaziekle = v.findViewById(R.id.imageView34);
        // The drawing cache must be on so the send button can copy the frame's rendered pixels.
        dragable_frame.setDrawingCacheEnabled(true);
        mRotationDetector = new RotationGestureDetector(FotoFragmentCreateStory.this);
        back = v.findViewById(R.id.imageView70);
        SharedPreferences preferencesn = getActivity().getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = preferencesn.getString("nightmode", "0");
        // Touches on the frame act on the text view: they are routed through onTouch to the pinch
        // and rotation handling.
        dragable_frame.setOnTouchListener(FotoFragmentCreateStory.this);

        mButtonSend.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Indeterminate progress dialog. It stays up until the network thread dismisses it
                // on either success or failure.
                mdPick = new MaterialDialog.Builder(getActivity())
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();
                // Controls are hidden before the snapshot is taken. They are shown again only on
                // the failure path; on success the activity finishes.
                back.setVisibility(View.INVISIBLE);
                renksec.setVisibility(View.INVISIBLE);
                yaziekle.setVisibility(View.INVISIBLE);
                mButtonSend.setVisibility(View.INVISIBLE);
                // Copies the frame's cached rendering and compresses it as JPEG at quality 70. The
                // bytes are then Base64-encoded with DEFAULT flags, which wraps the output with
                // line breaks, and sent as a string part.
                Bitmap originalbitmap = Bitmap.createBitmap(dragable_frame.getDrawingCache());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                originalbitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                byte[] b = byteArrayOutputStream.toByteArray();
                String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                sendPicNew(originalbitmap, encodedImage);
            }
        });

        yaziekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View v1 = li.inflate(R.layout.hikayetext, null);
                final EditText yazi = v1.findViewById(R.id.editText);
                // Prefills the editor only when earlier text was accepted.
                if(!currentText.equals("")){
                    yazi.setText(currentText);
                }
                // The negative button has an empty handler, so the dialog just closes and both
                // currentText and the label stay unchanged.
                alert.setNegativeButton(getText(R.string.i).toString(), new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }

                });
                // Accepting stores the text and shows it on the draggable label.
                alert.setPositiveButton(getText(R.string.tmm).toString(), new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        currentText = yazi.getText().toString();
                        dragable.setText(currentText);
                    }
                });
                alert.setView(v1);

                final AlertDialog alt_bld = alert.create();
                alt_bld.show();

                // Night-mode styling runs after show(), because AlertDialog only returns its
                // buttons once the dialog has been created. The background color comes from the
                // theme's alertbackground attribute.
                if (alt_bld.getWindow() != null) {
                    if (nightMode.equals("1")) {
                        TypedValue typedvalue = new TypedValue();
                        getActivity().getTheme().resolveAttribute(R.attr.alertbackground, typedvalue, true);
                        colorFromTheme = typedvalue.data;
                        alt_bld.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        //colors
                        Button pbutton = alt_bld.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button nbutton = alt_bld.getButton(DialogInterface.BUTTON_NEGATIVE);
                        pbutton.setTextColor(Color.WHITE);
                        nbutton.setTextColor(Color.WHITE);
                    }

                }


            }
        });

        renksec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker in a circular wheel, starting from currentBackgroundColor. The live
                // selection listener is empty; only the positive button applies the chosen color,
                // as the text color of the label.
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
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build()
                        .show();

            }
        });
        // Drags the label. lastX and lastY are taken in the view's own coordinates on ACTION_DOWN.
        // Because the view moves with the finger, that local point stays valid across moves. For
        // example, down at local (10, 5) then a move to local (25, 5) shifts the view 15 px right.
        // Returning true keeps the MOVE events coming to this view.
        dragable.setOnTouchListener(new View.OnTouchListener() {
            float lastX = 0, lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent motion) {

                float x;
                float y;
                switch (motion.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = motion.getX();
                        lastY = motion.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        x = motion.getX() - lastX;
                        y = motion.getY() - lastY;
                        float trX = v.getX() + x;
                        float trY = v.getY() + y;
                        v.setX(trX);
                        v.setY(trY);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    default:
                        break;
                }
                return true;
            }
        });


        // Requires arguments holding an "image" string, which is parsed as a Uri and displayed at
        // the end of this method.
        String imageuri = getArguments().getString("image");
        ImageView imageView = v.findViewById(R.id.imageView7);


        //geri tuşuna basınca kendi attığı backstackten bir geri git komutu veriyoruz.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Hikayeler) getActivity()).menuItemA.setVisible(true);
                // Resolves the theme's primary and primary-dark colors so that leaving the
                // fragment restores the action bar, title and status bar it changed on entry. The
                // back stack is popped afterwards.
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = ((Hikayeler) getActivity()).getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;
                TypedValue typedValue2 = new TypedValue();
                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                colorFromTheme2 = typedValue2.data;
                ((Hikayeler) getActivity()).getSupportActionBar().show();
                ((Hikayeler) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                ((Hikayeler) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                ((Hikayeler) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((Hikayeler) getActivity()).getWindow();
                    // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // finally change the color
                    window.setStatusBarColor(colorFromTheme);
                }
                // Pops the most recent back-stack entry, returning to the previous fragment.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });
        imageView.setImageURI(Uri.parse(imageuri));
        return v;
    }

    /**
     * Every event goes to the rotation detector first. Pinch scaling applies only while exactly
     * two pointers are down. Example: baseline distance 300 and current 500 give delta 1 and
     * factor 2. With mBaseRatio 1, mRatio becomes 2 and the text size 13 + 2 = 15.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        mRotationDetector.onTouchEvent(event);
        if (event.getPointerCount() == 2) {
            // ACTION_MASK strips the pointer index bits so that a second finger going down is
            // recognised as ACTION_POINTER_DOWN.
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
                mBaseDist = getDistance(event);
                mBaseRatio = mRatio;
            } else {
                float delta = (getDistance(event) - mBaseDist) / STEP;
                float multi = (float) Math.pow(2, delta);
                // The scale is clamped before use, so a very wide or very narrow pinch cannot
                // exceed 1024 or fall below 0.1.
                mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));


                dragable.setTextSize(fontsize + mRatio);
            }

        }

        return true;
    }

    /**
     * Euclidean distance between pointers 0 and 1, with each difference truncated to int first.
     * Example: dx 30 and dy 40 give 50.
     */
    int getDistance(MotionEvent event) {
        int dx = (int) (event.getX(0) - event.getX(1));
        int dy = (int) (event.getY(0) - event.getY(1));
        return (int) (Math.sqrt(dx * dx + dy * dy));
    }


    /**
     * Touch listener for the frame. It delegates to onTouchEvent and always consumes the event.
     */
    @Override
    public boolean onTouch(View mView, MotionEvent event) {
        return onTouchEvent(event);
    }

    /**
     * Sets the label's rotation to the detector's angle as an absolute value, not added to the
     * previous rotation.
     */
    @Override
    public void OnRotation(RotationGestureDetector rotationDetector) {
        float angle = rotationDetector.getAngle();

        dragable.setRotation(angle);
    }

    /**
     * Writes the bitmap as PNG to the app's data directory plus saveDir, creating the directory
     * and replacing any file of the same name. imageOutUri is set whether or not the write
     * succeeded; the return value reports success.
     */
    private boolean saveFile(Bitmap mBitmap, String strFileName) {
        String path = getActivity().getApplicationInfo().dataDir + saveDir;
        File f = new File(path);
        f.mkdirs();

        File file = new File(path, strFileName);
        if (file.exists())
            file.delete();
        boolean saved;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        imageOutUri = Uri.fromFile(file);
        return saved;
    }

    /**
     * Builds the multipart body and posts it. Each branch computes a centered square crop from the
     * shorter side. Landscape 1920x1080 gives x offset 960 - 540 = 420 and side 1080. Portrait
     * 1080x1920 gives y offset 420 and side 1080. The uploaded image is the already-encoded resim
     * string.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void sendPicNew(Bitmap originalbitmap, String resim) {
        final MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

        // crop to a centered square and compress it
        if (originalbitmap.getWidth() >= originalbitmap.getHeight()) {
            Bitmap ScaledSent = Bitmap.createBitmap(
                    originalbitmap,
                    originalbitmap.getWidth() / 2 - originalbitmap.getHeight() / 2,
                    0,
                    originalbitmap.getHeight(),
                    originalbitmap.getHeight()
            );
            ByteArrayOutputStream fos = new ByteArrayOutputStream();
            ScaledSent.compress(Bitmap.CompressFormat.JPEG, 70, fos);


        } else {
            Bitmap ScaledSent = Bitmap.createBitmap(
                    originalbitmap,
                    0,
                    originalbitmap.getHeight() / 2 - originalbitmap.getWidth() / 2,
                    originalbitmap.getWidth(),
                    originalbitmap.getWidth()
            );
            ByteArrayOutputStream fos = new ByteArrayOutputStream();
            ScaledSent.compress(Bitmap.CompressFormat.JPEG, 70, fos);

        }


        // Each part has its own try, so an encoding failure on one part still lets the others be
        // added.
        try {
            reqEntity.addPart("image", new StringBody(resim));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            reqEntity.addPart("name", new StringBody(kisiid));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            reqEntity.addPart("token", new StringBody(usertoken));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }


        // The request runs off the main thread, since Android forbids network calls on the UI
        // thread. Results go back through runOnUiThread.
        Thread networkThread = new Thread(new Runnable() {
            @Override
            public void run() {

                HttpClient httpclient = new DefaultHttpClient();
                try {
                    // The address is passed through MySingleton.sunucuAdresi before the request is
                    // built.
                    String urladdres = "https://www.story-host.example/app/addHikaye.php";
                    HttpPost httppost = new HttpPost(
                            MySingleton.sunucuAdresi(urladdres));
                    httppost.setEntity(reqEntity);

                    HttpResponse response = null;
                    response = httpclient.execute(httppost);
                    // The body is read to the end, but the returned string is not examined, so
                    // only a thrown exception leads to the failure branch.
                    convertResponseToString(response);


                    // On success the dialog closes, MainActivity starts and the host activity
                    // finishes.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mdPick.dismiss();
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();

                        }
                    });

                } catch (final Exception e) {
                    e.printStackTrace();
                    // getActivity() returns null once the fragment is detached, so the UI is
                    // restored and the toast shown only while an activity is still there.
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mdPick.dismiss();
                                back.setVisibility(View.VISIBLE);
                                renksec.setVisibility(View.VISIBLE);
                                yaziekle.setVisibility(View.VISIBLE);
                                mButtonSend.setVisibility(View.VISIBLE);
                                Toast.makeText(activity, activity.getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } finally {
                    // The connection manager is shut down on both paths, releasing the client's
                    // connections.
                    httpclient.getConnectionManager().shutdown();
                }

            }

            public void run2() {
            }
        });
        networkThread.start();

    }

    /**
     * Holds the stream of the last response read by convertResponseToString.
     */
    private InputStream inputStream;

    /**
     * Returns the response body as text. A negative Content-Length, meaning unknown length, closes
     * the stream and returns "" without reading. Otherwise it reads 512-byte chunks until end of
     * stream and appends each one decoded with the platform charset.
     */
    public String convertResponseToString(HttpResponse response) throws IllegalStateException, IOException {

        String res = "";
        StringBuffer buffer = new StringBuffer();
        inputStream = response.getEntity().getContent();
        // The header length is cast to int, and only its sign decides whether the body is read.
        final int contentLength = (int) response.getEntity().getContentLength(); // Header's Content-Length
        if (contentLength < 0) {
            inputStream.close();
        } else {
            byte[] data = new byte[512];
            int len = 0;
            try {
                while (-1 != (len = inputStream.read(data))) {
                    buffer.append(new String(data, 0, len));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close(); // closing the stream…

            } catch (IOException e) {
                e.printStackTrace();
            }
            res = buffer.toString(); // converting stringbuffer to string…

        }

        return res;
    }
}
