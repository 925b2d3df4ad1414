/*
 * Tests stories under Robolectric: the strip above MainActivity's feed, the full-screen story
 * fragment tagged HELLO, the profile and discover entry points, the story editor, and the server's
 * rules on views, likes, replies, deletion and age. Stories are made by posting a generated JPEG
 * to addHikaye with hikayeEkle, and follows with takipEt, before a screen opens, so each screen
 * loads them from YerelSunucu. Picasso's delivery is moved on by advancing Robolectric's clock in
 * fotoBekle. The gallery and the camera are imitated by registering streams for content Uris on
 * the shadow content resolver, and results are checked on screen and by SQL.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Stories: the strip over the feed, watching, liking, replying, viewers, making and deleting. */
public class HikayeTest extends UygulamaTesti {

    @Test
    public void seritTakipEdilenlerinHikayeleriniGosterir() throws Exception {
        JSONObject sair = uyeOl("Hikayeli Şair");
        // The story is made while its poet is the current member, before the reader joins.
        hikayeEkle(sair);
        JSONObject okur = uyeOl("Şerit Okuru");
        // The reader and the poet follow each other. A later test shows a one-way follow also puts
        // the poet's story on the strip.
        takiplesir(okur, sair);

        Activity ana = anaEkran();
        // photo1, the strip's first slot, appears once the stories reply has come in. With a
        // single story, photo2 stays gone.
        bekle(() -> ana.findViewById(R.id.photo1) != null && ana.findViewById(R.id.photo1).getVisibility() == View.VISIBLE);
        assertEquals("Hikayeli Şair", ((TextView) ana.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.GONE, ana.findViewById(R.id.photo2).getVisibility());
        assertEquals("no story of his own: the add badge", View.VISIBLE, ana.findViewById(R.id.addhikk).getVisibility());
    }

    @Test
    public void hikayeTamEkranIzlenirGorulmeSayilirSuresiBitinceKapanir() throws Exception {
        JSONObject sair = uyeOl("İzlenen Şair");
        String hikaye = hikayeEkle(sair);
        JSONObject okur = uyeOl("İzleyen Okur");
        takiplesir(okur, sair);

        Activity ana = anaEkran();
        bekle(() -> ana.findViewById(R.id.photo1) != null && ana.findViewById(R.id.photo1).getVisibility() == View.VISIBLE);
        // seritten limits the lookup to the strip, because the feed rows use imageView as an id
        // too.
        dokun(seritten(ana, R.id.imageView));
        fotoBekle(ana);
        assertEquals("İzlenen Şair", ((TextView) ana.findViewById(R.id.person_name_alt_iki)).getText().toString());
        // Opening the story records exactly one view, by the reader. The stored kisi_id comes back
        // as a JSON number, not a string.
        assertEquals("[{\"kisi_id\":" + okur.getString("kisi_id_telriza") + "}]",
                YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_gorulmeler WHERE hikaye_id = ?", hikaye));

        ProgressBar sure = ana.findViewById(R.id.progressHori);
        // The progress reaching 100 marks the story's time as used up. Closing follows on the next
        // check.
        bekle(() -> sure.getProgress() == 100);
        // the screen looks every half second whether the story ran out
        bekle(() -> {
            // Each poll moves the clock half a second, and closing removes the fragment together
            // with its progressHori view.
            ShadowSystemClock.advanceBy(Duration.ofMillis(500));
            return ana.findViewById(R.id.progressHori) == null;
        });
        // With the story closed, the action bar shows again.
        assertTrue(((AppCompatActivity) ana).getSupportActionBar().isShowing());
    }

    @Test
    public void kisiProfilindenHikayeIzlenirBegenilir() throws Exception {
        JSONObject sair = uyeOl("Profildeki Şair");
        String hikaye = hikayeEkle(sair);
        JSONObject okur = uyeOl("Profil Ziyaretçisi");
        Activity profil = ac(new Intent(uygulama(), KisiProfilYeni.class)
                .putExtra("kisi_id", sair.getString("kisi_id_telriza")).putExtra("kisi_isim", "Profildeki Şair"));
        // textView29 turns visible once the profile has loaded.
        bekle(() -> profil.findViewById(R.id.textView29).getVisibility() == View.VISIBLE);

        // The profile photo opens the member's story when he has one.
        dokun(profil.findViewById(R.id.user_profile_photo));
        fotoBekle(profil);
        // parca reads inside the fragment, since the profile's own views can share these ids.
        assertEquals("Profildeki Şair", ((TextView) parca(profil).findViewById(R.id.person_name_alt_iki)).getText().toString());
        String okurId = okur.getString("kisi_id_telriza");
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_gorulmeler WHERE hikaye_id = ?", hikaye).contains(okurId));
        // On this fragment the heart is sendlikeiki. The like is recorded on the server, so the
        // test polls hikaye_begeniler.
        dokun(parca(profil).findViewById(R.id.sendlikeiki));
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_begeniler WHERE hikaye_id = ?", hikaye).contains(okurId));
    }

    @Test
    public void kesfetListelerindeSairinHikayesiIzlenir() throws Exception {
        JSONObject sair = uyeOl("Keşfin Hikayecisi");
        String hikaye = hikayeEkle(sair);
        // A poem with the label hikayeliler is shared, so the poet shows both in the discover
        // poems list and in that label's list. siirPaylasG replies "1" when it accepts the poem.
        Map<String, String> siir = new HashMap<>();
        siir.put("kisi_id_telriza", sair.getString("kisi_id_telriza"));
        siir.put("token", sair.getString("token"));
        siir.put("baslik", "Keşfin Hikayeli Dizesi");
        siir.put("siir", "Keşfin hikayeli dizeleri");
        siir.put("first_label", "hikayeliler");
        siir.put("dil", "tr");
        siir.put("siirsoz", "0");
        assertEquals("1", YerelSunucu.post("siirPaylasG", siir));
        JSONObject okur = uyeOl("Keşfin Okuru");

        Activity siirler = ac(new Intent(uygulama(), DiscoverAnaSiirler.class));
        satirdanHikayeyiAc(siirler, "Keşfin Hikayeli Dizesi");
        // Each discover screen opens its own story fragment class under the same HELLO tag.
        assertTrue(((AppCompatActivity) siirler).getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentHikayeDiscoverGoster);
        String okurId = okur.getString("kisi_id_telriza");
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_gorulmeler WHERE hikaye_id = ?", hikaye).contains(okurId));

        // DiscoverNewSonrasi gets the label through the etiket extra.
        Activity etiket = ac(new Intent(uygulama(), DiscoverNewSonrasi.class).putExtra("etiket", "hikayeliler"));
        satirdanHikayeyiAc(etiket, "Keşfin Hikayeli Dizesi");
        assertTrue(((AppCompatActivity) etiket).getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentHikayeDiscoverNewGoster);
        assertEquals("Keşfin Hikayecisi", ((TextView) parca(etiket).findViewById(R.id.person_name_alt_iki)).getText().toString());
    }

    @Test
    public void hikayeBegenilirVeYanitSahibineMesajOlarakGider() throws Exception {
        JSONObject sair = uyeOl("Hikayesi Beğenilen Şair");
        String hikaye = hikayeEkle(sair);
        JSONObject okur = uyeOl("Yanıtlayan Okur");
        takiplesir(okur, sair);
        Activity ana = anaEkran();
        hikayeyiAc(ana, R.id.imageView);

        // From the strip, the heart is sendlike, while the one-way case below finds sendlikeiki.
        ImageView kalp = ana.findViewById(R.id.sendlike);
        dokun(kalp);
        String okurId = okur.getString("kisi_id_telriza");
        // The like table must hold exactly one row, the reader's.
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_begeniler WHERE hikaye_id = ?", hikaye)
                .equals("[{\"kisi_id\":" + okurId + "}]"));
        // After the like, the heart shows the filled drawable.
        assertEquals(R.drawable.heart_story_fill, shadowOf(kalp.getDrawable()).getCreatedFromResId());

        ((EditText) ana.findViewById(R.id.edit_story)).setText("Çok güzel olmuş");
        // The reply goes to the owner as a message with the prefix the screen adds, and it is
        // stored unread.
        dokun(ana.findViewById(R.id.sendMstory));
        String sairId = sair.getString("kisi_id_telriza");
        bekle(() -> !YerelSunucu.sorgu("SELECT * FROM mesajlar WHERE alici_id = ?", sairId).equals("[]"));
        JSONObject mesaj = new JSONArray(YerelSunucu.sorgu("SELECT gonderen_id, mesaj, okundu FROM mesajlar WHERE alici_id = ?", sairId)).getJSONObject(0);
        assertEquals(okurId, mesaj.getString("gonderen_id"));
        assertEquals("Hikayene yanıt: Çok güzel olmuş", mesaj.getString("mesaj"));
        assertEquals("0", mesaj.getString("okundu"));
        assertEquals("Mesaj gönderildi.", sonMesaj());
        Map<String, String> konusmalar = new HashMap<>();
        konusmalar.put("kisi_id_telriza", sair.getString("kisi_id_telriza"));
        konusmalar.put("token", sair.getString("token"));
        // The reply is listed in the owner's conversations when they are fetched with his session.
        assertTrue("in the owner's conversations", YerelSunucu.post("konusmalarAlWithYeniGY", konusmalar).contains("Hikayene yanıt: Çok güzel olmuş"));
        // The reply field is cleared after a send that went through.
        assertEquals("", ((EditText) ana.findViewById(R.id.edit_story)).getText().toString());

        String noi = ana.getText(R.string.noi).toString();
        // Inside sunucusuz, the same send must end with the noi toast instead of the sent toast.
        sunucusuz(() -> {
            ((EditText) ana.findViewById(R.id.edit_story)).setText("Gitmeyen yanıt");
            dokun(ana.findViewById(R.id.sendMstory));
            bekle(() -> noi.equals(sonMesaj()));
            return null;
        });
    }

    @Test
    public void sahibiGorulmeSayisiniVeGorenleriGorur() throws Exception {
        JSONObject okur = uyeOl("Hikayesini Gören Okur");
        JSONObject sair = uyeOl("Hikayesi Görülen Şair");
        String hikaye = hikayeEkle(sair);
        takiplesir(okur, sair);
        // izle records the reader's view through the server before the owner opens his own story.
        izle(okur, hikaye);

        Activity ana = anaEkran();
        bekle(() -> ana.findViewById(R.id.photo1) != null && ana.findViewById(R.id.photo1).getVisibility() == View.VISIBLE);
        // The owner has a story, so his own slot comes first on the strip and photo0, the add
        // slot, is gone.
        assertEquals("his own story comes first, no add slot", View.GONE, ana.findViewById(R.id.photo0).getVisibility());
        assertEquals("Hikayesi Görülen Şair", ((TextView) ana.findViewById(R.id.textView1)).getText().toString());
        hikayeyiAc(ana, R.id.imageView);

        assertEquals(View.VISIBLE, ana.findViewById(R.id.eye).getVisibility());
        // The eye count reads 1, from izle's view.
        assertEquals("1", ((TextView) ana.findViewById(R.id.eyecount)).getText().toString());
        dokun(ana.findViewById(R.id.eye));
        // Tapping the eye opens a dialog listing the viewers, filled once the server replies.
        ListView gorenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> gorenler.getAdapter() != null);
        assertEquals(1, gorenler.getAdapter().getCount());
        // getView builds row 0 straight from the adapter, with no need for the list to have laid
        // it out.
        assertEquals("Hikayesini Gören Okur", ((TextView) gorenler.getAdapter().getView(0, null, gorenler).findViewById(R.id.textView11)).getText().toString());
        // Opening his own story recorded no view for the owner.
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM hikaye_gorulmeler WHERE kisi_id = ?", sair.getString("kisi_id_telriza")));
    }

    @Test
    public void sahibiKendiProfilindenHikayesiniSiler() throws Exception {
        JSONObject okur = uyeOl("Silinmeden Gören");
        JSONObject sair = uyeOl("Hikayesini Silen");
        String hikaye = hikayeEkle(sair);
        izle(okur, hikaye);
        Activity ana = anaEkran();
        // navigation_notifications leads to the member's own profile.
        dokun(ana.findViewById(R.id.navigation_notifications));
        Activity profil = ac(sonrakiEkran());
        bekle(() -> profil.findViewById(R.id.textView29).getVisibility() == View.VISIBLE);

        dokun(profil.findViewById(R.id.user_profile_photo));
        fotoBekle(profil);
        // The owner's fragment shows the view count of the one izle view.
        assertEquals("1", ((TextView) parca(profil).findViewById(R.id.eyecount)).getText().toString());
        dokun(parca(profil).findViewById(R.id.remove));
        // The delete asks for confirmation first. Its positive button deletes, and the profile
        // finishes afterwards.
        uyari().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle(profil::isFinishing);

        // After the delete, the profile screen is opened anew.
        assertEquals(ProfilDeneme.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM hikayeler WHERE id = ?", hikaye));
        // Deleting a story also removes its views.
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM hikaye_gorulmeler WHERE hikaye_id = ?", hikaye));
        // The photo is gone as well: its path, built from the member id and story id, now answers
        // 404.
        assertEquals(404, ((HttpURLConnection) new URL(YerelSunucu.adres() + "/telriza/telrizaHikayeler/"
                + sair.getString("kisi_id_telriza") + "/" + hikaye + ".jpg").openConnection()).getResponseCode());
    }

    @Test
    public void galeridenSecilenFotoYaziylaHikayeOlurSunucudanGeriGelir() throws Exception {
        JSONObject uye = uyeOl("Hikaye Yapan");
        Activity ana = anaEkran();
        // Opens the editor with the gallery photo from resimUri.
        duzenleyiciyiAc(ana);

        // imageView34 opens a dialog for text, and its positive button puts that text on the
        // draggable view.
        dokun(ana.findViewById(R.id.imageView34));
        ((EditText) uyari().findViewById(R.id.editText)).setText("Günaydın");
        uyari().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView yazi = ana.findViewById(R.id.dragable);
        bekle(() -> yazi.getText().toString().equals("Günaydın"));
        assertNotNull("the picked photo is shown", ((ImageView) parca(ana).findViewById(R.id.imageView7)).getDrawable());

        // Sending uploads the edited picture. The story row appears on the server once the upload
        // is stored.
        dokun(ana.findViewById(R.id.mButtonSend));
        String id = uye.getString("kisi_id_telriza");
        bekle(() -> !YerelSunucu.sorgu("SELECT id FROM hikayeler WHERE kisi_id = ?", id).equals("[]"));
        // The member has just joined, so this is his only story.
        String hikaye = new JSONArray(YerelSunucu.sorgu("SELECT id FROM hikayeler WHERE kisi_id = ?", id)).getJSONObject(0).getString("id");
        byte[] foto = indir("/telriza/telrizaHikayeler/" + id + "/" + hikaye + ".jpg");
        // The served file begins with the bytes 0xff and 0xd8, the start of a JPEG.
        assertTrue("a JPEG", foto.length > 2 && (foto[0] & 0xff) == 0xff && (foto[1] & 0xff) == 0xd8);
        View cerceve = parca(ana).findViewById(R.id.dragable_layout);
        // The upload's width equals the frame view's, so the whole frame is rendered, not only the
        // picked photo.
        assertEquals("the whole frame", cerceve.getWidth(), BitmapFactory.decodeByteArray(foto, 0, foto.length).getWidth());
        bekle(ana::isFinishing);
        assertEquals(MainActivity.class.getName(), sonrakiEkran().getComponent().getClassName());
    }

    @Test
    public void kameraylaCekilenFotoDuzenleyicideAcilir() throws Exception {
        uyeOl("Foto Çeken");
        Activity ana = anaEkran();
        bekle(() -> ana.findViewById(R.id.addhikk) != null && ana.findViewById(R.id.addhikk).getVisibility() == View.VISIBLE);
        // The camera permission is granted before the tap, so no permission request gets in the
        // way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        dokun(ana.findViewById(R.id.imageView0));
        // The popup item is picked by its title.
        menuSec(ShadowPopupMenu.getLatestPopupMenu(), "Fotoğraf Çek");

        ShadowActivity.IntentForResult kamera = shadowOf(ana).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, kamera.intent.getAction());
        // EXTRA_OUTPUT holds the Uri the camera app is asked to write the photo to.
        Uri hedef = kamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes its photo where the app's file provider points it (the provider's
        // file descriptors can't be closed on this JVM: a stand-in hands the photo over as a stream)
        File dosya = new File(Environment.getExternalStorageDirectory(), hedef.getLastPathSegment());
        // The first photo is 90 wide and 120 high. The second one below is 120 wide, which tells
        // the two apart.
        Bitmap resim = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(dosya)) {
            resim.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Building the provider for the Uri's authority lets the resolver reach it at all.
        Robolectric.buildContentProvider(AkisSaglayici.class).create(hedef.getAuthority());
        // Reading the Uri gives a fresh stream of the file written above.
        shadowOf(uygulama().getContentResolver()).registerInputStreamSupplier(hedef, () -> {
            try {
                return new FileInputStream(dosya);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // Hands the camera result to the screen as it would arrive from the camera app.
        shadowOf(ana).receiveResult(kamera.intent, Activity.RESULT_OK, null);

        bekle(() -> ana.findViewById(R.id.dragable) != null);
        assertNotNull(((ImageView) parca(ana).findViewById(R.id.imageView7)).getDrawable());
        // The send button shows once the editor holds the photo.
        assertEquals(View.VISIBLE, parca(ana).findViewById(R.id.mButtonSend).getVisibility());

        // a second photo on API 21: the camera is offered in a dialog, and the editor gets the
        // copy the app saves in the gallery of this photo, not of the one before (Robolectric's
        // media store numbers the copies from 1)
        dokun(parca(ana).findViewById(R.id.imageView70));
        // imageView70 leaves the editor, and the draggable text going away marks that.
        bekle(() -> ana.findViewById(R.id.dragable) == null);
        ByteArrayOutputStream galeri = new ByteArrayOutputStream();
        Uri kopya = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // Writes to the copy go into galeri, and reads give back what was written, so the editor
        // sees the copy saved during this step.
        shadowOf(ana.getContentResolver()).registerOutputStream(kopya, galeri);
        shadowOf(ana.getContentResolver()).registerInputStreamSupplier(kopya, () -> new ByteArrayInputStream(galeri.toByteArray()));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 21 through reflection to take the camera dialog path. The finally
        // block puts it back for the tests that follow.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            dokun(ana.findViewById(R.id.imageView0));
            // buttonTakePhoto in that dialog starts the camera intent read next.
            dokun(uyari().findViewById(R.id.buttonTakePhoto));
            kamera = shadowOf(ana).getNextStartedActivityForResult();
            try (FileOutputStream out = new FileOutputStream(dosya)) {
                // The second photo is written to the same file, replacing the first.
                Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Robolectric's receiveResult would call API 21's framework method, which SDK 35 lacks;
            // the result reaches the screen as that framework hands it over
            ((MainActivity) ana).onActivityResult(kamera.requestCode, Activity.RESULT_OK, null);

            bekle(() -> ana.findViewById(R.id.dragable) != null);
            assertNotNull(((ImageView) parca(ana).findViewById(R.id.imageView7)).getDrawable());
            // The saved copy is 120 wide, the second photo and not the 90-wide first.
            assertEquals(120, BitmapFactory.decodeByteArray(galeri.toByteArray(), 0, galeri.size()).getWidth());
        } finally {
            // Restoring SDK_INT matters even when an assertion fails, as the static field outlives
            // this test.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void yaziSuruklenirBuyutulurDonerBoyanir() throws Exception {
        uyeOl("Yazı Oynatan");
        Activity ana = anaEkran();
        duzenleyiciyiAc(ana);
        TextView yazi = parca(ana).findViewById(R.id.dragable);
        View cerceve = parca(ana).findViewById(R.id.dragable_layout);

        // Single finger: down at 5,5 and move to 35,25 must shift the text by 30 to the right and
        // 20 down.
        float x = yazi.getX(), y = yazi.getY();
        long t = SystemClock.uptimeMillis();
        yazi.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        yazi.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 35, 25, 0));
        yazi.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 35, 25, 0));
        assertEquals(x + 30, yazi.getX(), 0.01);
        assertEquals(y + 20, yazi.getY(), 0.01);

        // two fingers 100 px apart spread to 300 px (the text doubles its scale: 13 + 2 sp) and
        // turn a quarter round, clockwise
        cerceve.dispatchTouchEvent(dokunus(MotionEvent.ACTION_DOWN, 20, 20));
        // The second finger comes down at 120,20, with pointer index 1 shifted into the action's
        // index bits.
        cerceve.dispatchTouchEvent(dokunus(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 20, 120, 20));
        // The second finger moves to 20,320. The gap grows from 100 to 300 px, and the line
        // between the fingers turns from the x axis to the y axis, a quarter turn.
        cerceve.dispatchTouchEvent(dokunus(MotionEvent.ACTION_MOVE, 20, 20, 20, 320));
        assertEquals(90f, yazi.getRotation(), 0.01);
        // The expected size is 15 sp turned into pixels with the device's metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13 + 2, yazi.getResources().getDisplayMetrics()), yazi.getTextSize(), 0.01);

        dokun(parca(ana).findViewById(R.id.imageView35));
        android.app.AlertDialog renkler = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The palette grid is the first child of the dialog's custom frame, and each of its
        // children is a row of colours.
        ViewGroup palet = (ViewGroup) ((ViewGroup) renkler.findViewById(android.R.id.custom)).getChildAt(0);
        // the first row: white, black, then the colours round the hue circle from red
        ((ViewGroup) palet.getChildAt(0)).getChildAt(2).performClick();
        renkler.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen colour reaches the text once the dialog's positive button is pressed.
        bekle(() -> yazi.getCurrentTextColor() == Color.RED);
    }

    @Test
    public void hikayelerEkraniIzletirVeGaleridenHikayeYaptirir() throws Exception {
        JSONObject sair = uyeOl("Hikayeler Şairi");
        String hikaye = hikayeEkle(sair);
        JSONObject okur = uyeOl("Hikayeler Okuru");
        takiplesir(okur, sair);
        Activity ana = anaEkran();
        // navigation_books opens the stories list screen.
        dokun(ana.findViewById(R.id.navigation_books));
        Activity hikayeler = ac(sonrakiEkran());

        ListView liste = hikayeler.findViewById(R.id.listView1);
        bekle(() -> liste.getAdapter() != null);
        assertEquals("one row: the padding of the strip is no story", 1, liste.getAdapter().getCount());
        // The row is built from the adapter directly, so no layout pass is needed.
        View satir = liste.getAdapter().getView(0, null, liste);
        assertEquals("Hikayeler Şairi", ((TextView) satir.findViewById(R.id.person_name_alt)).getText().toString());
        // The row's imageView2 opens that poet's story.
        dokun(satir.findViewById(R.id.imageView2));
        fotoBekle(hikayeler);
        String okurId = okur.getString("kisi_id_telriza");
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_gorulmeler WHERE hikaye_id = ?", hikaye).contains(okurId));
        // Back closes the story fragment. Idling the looper lets the close finish before the add
        // action is looked for.
        hikayeler.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The add action is found by its shown text, wherever it sits in the window.
        dokun(yaziliGorunum(hikayeler.getWindow().getDecorView(), "Hikaye ekle"));
        ShadowActivity.IntentForResult galeri = shadowOf(hikayeler).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, galeri.intent.getAction());
        // The gallery pick is answered with resimUri's photo, and the editor opens on the same
        // screen.
        shadowOf(hikayeler).receiveResult(galeri.intent, Activity.RESULT_OK, new Intent().setData(resimUri()));
        bekle(() -> hikayeler.findViewById(R.id.mButtonSend) != null);
        dokun(hikayeler.findViewById(R.id.mButtonSend));
        // The story is uploaded for the reader, the current member.
        bekle(() -> !YerelSunucu.sorgu("SELECT id FROM hikayeler WHERE kisi_id = ?", okurId).equals("[]"));
        bekle(hikayeler::isFinishing);
        assertEquals(MainActivity.class.getName(), sonrakiEkran().getComponent().getClassName());
    }

    @Test
    public void yirmiDortSaatiGecenHikayeGosterilmezIzlenmezBegenilmez() throws Exception {
        JSONObject eski = uyeOl("Dünkü Şair");
        String eskiHikaye = hikayeEkle(eski);
        JSONObject yeni = uyeOl("Bugünkü Şair");
        hikayeEkle(yeni);
        JSONObject okur = uyeOl("Zamanı Bilen");
        // One-way follows. The older story's owner is followed too, so only its age can keep it
        // off the strip.
        takipEt(okur, eski);
        takipEt(okur, yeni);
        // a day and an hour pass for the first story
        YerelSunucu.sorgu("UPDATE hikayeler SET baslangic = datetime(baslangic, '-25 hours') WHERE id = ?", eskiHikaye);

        Activity ana = anaEkran();
        bekle(() -> ana.findViewById(R.id.photo1) != null && ana.findViewById(R.id.photo1).getVisibility() == View.VISIBLE);
        // The strip's first slot belongs to the newer poet, and no second slot is shown.
        assertEquals("Bugünkü Şair", ((TextView) ana.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.GONE, ana.findViewById(R.id.photo2).getVisibility());

        // getHikayeMain gives 0 for the old story's owner.
        assertEquals("0", hikayeIste(okur, eski));
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id", okur.getString("kisi_id_telriza"));
        form.put("hikaye_id", eskiHikaye);
        // The old story takes no view,
        assertEquals("0", YerelSunucu.post("hikayeOkumaEkle", form));
        // and no like either, and neither leaves a row behind.
        assertEquals("0", begen(okur, eskiHikaye));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM hikaye_gorulmeler WHERE hikaye_id = ?", eskiHikaye));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM hikaye_begeniler WHERE hikaye_id = ?", eskiHikaye));
    }

    @Test
    public void tekYonluTakipteYanitYokBegeniGeriAlinir() throws Exception {
        JSONObject sair = uyeOl("Takip Edilen Şair");
        String hikaye = hikayeEkle(sair);
        JSONObject okur = uyeOl("Tek Yönlü Okur");
        takipEt(okur, sair);
        Activity ana = anaEkran();
        hikayeyiAc(ana, R.id.imageView);

        View hikayeEkrani = parca(ana);
        // With a one-way follow, the reply field and its send button are invisible while the heart
        // stays visible.
        assertEquals(View.INVISIBLE, hikayeEkrani.findViewById(R.id.edit_story).getVisibility());
        assertEquals(View.INVISIBLE, hikayeEkrani.findViewById(R.id.sendMstory).getVisibility());
        ImageView kalp = hikayeEkrani.findViewById(R.id.sendlikeiki);
        assertEquals(View.VISIBLE, kalp.getVisibility());
        dokun(kalp);
        // The first tap adds a like and the second takes it back. Each step is polled on the
        // server.
        bekle(() -> !YerelSunucu.sorgu("SELECT * FROM hikaye_begeniler WHERE hikaye_id = ?", hikaye).equals("[]"));
        dokun(kalp);
        bekle(() -> YerelSunucu.sorgu("SELECT * FROM hikaye_begeniler WHERE hikaye_id = ?", hikaye).equals("[]"));
        // After the like is taken back, the heart shows the empty drawable again.
        assertEquals(R.drawable.heart_story, shadowOf(kalp.getDrawable()).getCreatedFromResId());

        // a reply sent past the screen is refused as well
        Map<String, String> yanit = new HashMap<>();
        yanit.put("kisi_id", okur.getString("kisi_id_telriza"));
        yanit.put("karsi_taraf", sair.getString("kisi_id_telriza"));
        yanit.put("msg", "Hikayene yanıt: Merhaba");
        yanit.put("token", okur.getString("token"));
        // The same prefixed text, sent to sendMFotosuzG outside the screen, is also turned down.
        assertEquals("0", YerelSunucu.post("sendMFotosuzG", yanit));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM mesajlar WHERE alici_id = ?", sair.getString("kisi_id_telriza")));
    }

    @Test
    public void yalnizSahibiSilerGorenleriGorurGecersizOturumVeFotoReddedilir() throws Exception {
        JSONObject sair = uyeOl("Hikayesini Koruyan");
        String hikaye = hikayeEkle(sair);
        JSONObject baska = uyeOl("Başkasının Hikayesi");
        izle(baska, hikaye);

        Map<String, String> form = new HashMap<>();
        form.put("kisi_id", baska.getString("kisi_id_telriza"));
        form.put("kisi_id_telriza", baska.getString("kisi_id_telriza"));
        form.put("hikaye_id", hikaye);
        form.put("token", baska.getString("token"));
        // Another member can neither delete the story nor list its viewers.
        assertEquals("0", YerelSunucu.post("hikayeSil", form));
        assertEquals("0", YerelSunucu.post("hikayeGoruntulenmelerAl", form));
        form.put("kisi_id", sair.getString("kisi_id_telriza"));
        form.put("kisi_id_telriza", sair.getString("kisi_id_telriza"));
        // The ids now name the owner, but the token in the form is still the other member's, and
        // the delete is still refused.
        assertEquals("0", YerelSunucu.post("hikayeSil", form));
        assertEquals("the owner's own look is no view", "0", YerelSunucu.post("hikayeOkumaEkle", form));
        assertEquals("nor can he like his own", "0", begen(sair, hikaye));
        // After all of these, the story row is still there.
        assertEquals(1, new JSONArray(YerelSunucu.sorgu("SELECT * FROM hikayeler WHERE id = ?", hikaye)).length());

        Map<String, String> yukle = new HashMap<>();
        yukle.put("name", sair.getString("kisi_id_telriza"));
        yukle.put("token", "baskasinin");
        yukle.put("image", Base64.getMimeEncoder().encodeToString(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff}));
        // A wrong token gets 0.
        assertEquals("0", YerelSunucu.post("addHikaye", yukle));
        yukle.put("token", sair.getString("token"));
        // With the right token, three bytes are still refused as not being a JPEG.
        assertEquals("not a JPEG", "0", YerelSunucu.post("addHikaye", yukle));
        // Neither upload added a story to the one made above.
        assertEquals(1, new JSONArray(YerelSunucu.sorgu("SELECT * FROM hikayeler WHERE kisi_id = ?", sair.getString("kisi_id_telriza"))).length());
    }

    @Test
    public void misafirHerkesinHikayesiniGorurAmaAcamaz() throws Exception {
        hikayeEkle(uyeOl("Misafirin Gördüğü"));
        // as AcilisEkrani writes a guest's session
        tercih("sharedpoemiaid", "poemiano", "");
        // An empty token and isguest set to 1 mark the session as a guest.
        tercih("usertoken", "usertoken", "");
        tercih("isguest", "isguest", "1");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        // A guest's strip is filled too, from every member's stories.
        bekle(() -> ana.findViewById(R.id.photo1) != null && ana.findViewById(R.id.photo1).getVisibility() == View.VISIBLE);
        assertEquals("the newest story of all", "Misafirin Gördüğü", ((TextView) ana.findViewById(R.id.textView1)).getText().toString());

        // As a guest, tapping the story and then the own slot opens neither the fragment nor the
        // popup.
        dokun(seritten(ana, R.id.imageView));
        dokun(ana.findViewById(R.id.imageView0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((AppCompatActivity) ana).getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(null, ShadowPopupMenu.getLatestPopupMenu());
        // Instead, the sign-in toast shows.
        assertEquals(uygulama().getString(R.string.notify_user_sign_in), sonMesaj());
    }

    /**
     * Taps the strip's slot and waits for the story's photo; then keeps a finger on it, which
     * holds its timer.
     */
    private static void hikayeyiAc(Activity ana, int slot) {
        // The slot's parent has to be visible, not only present, before the tap.
        bekle(() -> seritten(ana, slot) != null && ((View) seritten(ana, slot).getParent()).getVisibility() == View.VISIBLE);
        dokun(seritten(ana, slot));
        fotoBekle(ana);
        long t = SystemClock.uptimeMillis();
        // No ACTION_UP follows, so the finger stays down for the rest of the test.
        parca(ana).findViewById(R.id.imageView7).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
    }

    /** Taps the photo of the poet of the list's row with this title, and waits for his story. */
    private static void satirdanHikayeyiAc(Activity ekran, String baslik) {
        ListView liste = ekran.findViewById(R.id.listView1);
        // Rows come from the server, so the wait polls until a shown child holds this title.
        bekle(() -> satir(liste, baslik) != null);
        dokun(satir(liste, baslik).findViewById(R.id.imageView));
        fotoBekle(ekran);
    }

    /** The shown row of the list with this text, or null. */
    private static View satir(ListView liste, String yazi) {
        // Only children that are laid out now are searched, not every item of the adapter.
        for (int i = 0; i < liste.getChildCount(); i++) {
            if (ekrandaYaziVar(liste.getChildAt(i), yazi)) {
                return liste.getChildAt(i);
            }
        }
        return null;
    }

    /** A view of the story strip (the feed's rows below it have views of the same ids), or null. */
    private static View seritten(Activity ana, int id) {
        View serit = ana.findViewById(R.id.horimain);
        // Null until the strip is inflated, which callers wait out.
        return serit == null ? null : serit.findViewById(id);
    }

    /**
     * Waits until the story's photo came (the centre spinner goes). Picasso hands its finished
     * loads over in batches a moment later, by the phone's clock, which the test moves on.
     */
    private static void fotoBekle(Activity ekran) {
        bekle(() -> {
            // Each poll moves the clock 100 ms, so Picasso's delayed batch falls due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            View donen = ekran.findViewById(R.id.progressBarCenter);
            // A missing spinner means the fragment isn't there yet, so the wait goes on.
            return donen != null && donen.getVisibility() == View.GONE;
        });
    }

    /** The view of the fragment the screen shows over itself (the strip has views of its ids). */
    private static View parca(Activity ekran) {
        return ((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO").getView();
    }

    /** MainActivity as on any launch after the first (the device is registered): feed and strip. */
    private static Activity anaEkran() {
        // Written before the activity is built, so its start-up reads it.
        tercih("code", "code", "5e1f0a9c3d7b2468");
        return ac(new Intent(uygulama(), MainActivity.class));
    }

    /** A story of the member's, made through the server as the story editor uploads it. */
    private static String hikayeEkle(JSONObject uye) throws Exception {
        // A 60 by 80 RGB image, all black, encoded by ImageIO. It is a real JPEG, unlike the three
        // bytes refused elsewhere.
        BufferedImage resim = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(resim, "jpg", jpeg);
        Map<String, String> form = new HashMap<>();
        form.put("name", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        // The MIME encoder breaks its output into lines, and addHikaye's "1" reply shows the
        // server decodes that form.
        form.put("image", Base64.getMimeEncoder().encodeToString(jpeg.toByteArray()));
        assertEquals("1", YerelSunucu.post("addHikaye", form));
        // Takes the highest id among the member's stories, so a second story from the same member
        // is the one returned.
        return new JSONArray(YerelSunucu.sorgu("SELECT MAX(id) AS id FROM hikayeler WHERE kisi_id = ?",
                uye.getString("kisi_id_telriza"))).getJSONObject(0).getString("id");
    }

    /** The member watches the story, as the story screens count it once its photo is shown. */
    private static void izle(JSONObject uye, String hikaye) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id", uye.getString("kisi_id_telriza"));
        form.put("hikaye_id", hikaye);
        // The view is counted without a token. Every view in these tests goes through this post.
        assertEquals("1", YerelSunucu.post("hikayeOkumaEkle", form));
    }

    /** The member's answer to getHikayeMain for the owner's story, as the story screens ask it. */
    private static String hikayeIste(JSONObject bakan, JSONObject sahibi) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", bakan.getString("kisi_id_telriza"));
        form.put("other_user", sahibi.getString("kisi_id_telriza"));
        form.put("token", bakan.getString("token"));
        return YerelSunucu.post("getHikayeMain", form);
    }

    /** The member likes the story (or takes his like back), as the heart does. */
    private static String begen(JSONObject uye, String hikaye) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("hikaye_id", hikaye);
        form.put("token", uye.getString("token"));
        return YerelSunucu.post("begenHikaye", form);
    }

    /** The two members follow each other. */
    private static void takiplesir(JSONObject a, JSONObject b) throws Exception {
        takipEt(a, b);
        // Both directions, each with its own request and acceptance.
        takipEt(b, a);
    }

    /** The first member asks to follow the second, who accepts, as from a feed row and a notification. */
    private static void takipEt(JSONObject eden, JSONObject edilen) throws Exception {
        Map<String, String> istek = new HashMap<>();
        istek.put("kisi_id_telriza", eden.getString("kisi_id_telriza"));
        istek.put("karsi_taraf", edilen.getString("kisi_id_telriza"));
        istek.put("isim", "");
        istek.put("token", eden.getString("token"));
        // Each direction needs takipEtG from the follower and then takipKabulG from the member
        // followed, and both must reply "1".
        assertEquals("1", YerelSunucu.post("takipEtG", istek));
        Map<String, String> kabul = new HashMap<>();
        kabul.put("kisi_id_telriza", edilen.getString("kisi_id_telriza"));
        kabul.put("karsi_taraf", eden.getString("kisi_id_telriza"));
        kabul.put("isim", "");
        kabul.put("token", edilen.getString("token"));
        assertEquals("1", YerelSunucu.post("takipKabulG", kabul));
    }

    /** Stands in for a content provider that hands its files over as streams only. */
    public static class AkisSaglayici extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true lets the provider be built and attached. Every other method returns
            // an empty result, so the Uri is reached through the resolver's registered stream.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] sutunlar, String secim, String[] degerler, String sira) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues degerler) {
            return null;
        }

        @Override
        public int delete(Uri uri, String secim, String[] degerler) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues degerler, String secim, String[] secimDegerleri) {
            return 0;
        }
    }

    /** The shown view with this text (a menu action, a button ...). */
    private static View yaziliGorunum(View v, String yazi) {
        // A depth-first search of the view tree: the first shown TextView whose text is exactly
        // this one is returned, and hidden views are skipped.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(yazi)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View bulunan = yaziliGorunum(((ViewGroup) v).getChildAt(i), yazi);
                if (bulunan != null) {
                    return bulunan;
                }
            }
        }
        return null;
    }

    /** A touch of one or two fingers on the screen, at these points. */
    private static MotionEvent dokunus(int eylem, float... noktalar) {
        // Coordinates come in x,y pairs: two floats make one finger and four make two, with ids 0
        // and 1.
        int n = noktalar.length / 2;
        MotionEvent.PointerProperties[] parmaklar = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] yerler = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            parmaklar[i] = new MotionEvent.PointerProperties();
            parmaklar[i].id = i;
            parmaklar[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            yerler[i] = new MotionEvent.PointerCoords();
            yerler[i].x = noktalar[2 * i];
            yerler[i].y = noktalar[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Down time and event time share one clock reading. The pointer count and the touchscreen
        // source let multi-touch code read each finger.
        return MotionEvent.obtain(t, t, eylem, n, parmaklar, yerler, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * From the own slot of the strip: the storage permission was given before, the gallery is
     * chosen and answers with a photo, which opens in the story editor.
     */
    private static void duzenleyiciyiAc(Activity ana) {
        bekle(() -> ana.findViewById(R.id.addhikk) != null && ana.findViewById(R.id.addhikk).getVisibility() == View.VISIBLE);
        // The storage permission is granted ahead of the tap, so the gallery is offered without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dokun(ana.findViewById(R.id.imageView0));
        menuSec(ShadowPopupMenu.getLatestPopupMenu(), "Galeriden Fotoğraf Seç");

        ShadowActivity.IntentForResult galeri = shadowOf(ana).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, galeri.intent.getAction());
        // The pick is answered with resimUri's photo.
        shadowOf(ana).receiveResult(galeri.intent, Activity.RESULT_OK, new Intent().setData(resimUri()));
        bekle(() -> ana.findViewById(R.id.dragable) != null);
    }

    /** Picks the popup menu's item with this title, as a tap on it does. */
    private static void menuSec(PopupMenu menu, String baslik) {
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(baslik)) {
                // Calls the listener the shadow returns directly, because a popup shown under
                // Robolectric takes no real taps.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        // A missing title fails the test at once instead of doing nothing.
        throw new AssertionError("no item " + baslik);
    }

    /**
     * A small photo of the phone's gallery, as the gallery app hands it over: a content Uri its
     * provider answers with the JPEG.
     */
    private static Uri resimUri() {
        Bitmap resim = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        // A blue fill gives a 120 by 90 picture that isn't empty.
        resim.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        resim.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The Uri has the shape of a document from the media provider, and the registered stream
        // answers for it.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The supplier opens a new stream on each read, so the Uri can be read more than once.
        shadowOf(uygulama().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        return uri;
    }

    /** A file the server serves, as Picasso fetches it. */
    private static byte[] indir(String yol) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(YerelSunucu.adres() + yol).openConnection();
        // Any status but 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
