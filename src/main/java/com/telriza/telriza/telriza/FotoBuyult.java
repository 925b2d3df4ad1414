/*
 * Shows one photo full-screen under a black action bar and status bar, loading it from the server
 * by the "foto" extra, and sends the user to the screen they came from when they leave. The
 * "nereden" extra is read in onCreate and kept in neredengelindi, so onCreate must run before
 * onBackPressed or onSupportNavigateUp, which both branch on it. Each branch copies the extras its
 * target screen needs into a new Intent, starts that screen and finishes this activity. Those
 * extras are mostly "scroll", plus a poem type, a poem id or a person's data.
 */
package com.telriza.telriza.telriza;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FotoBuyult extends AppCompatActivity {
    /**
     * Target view for the Picasso load started in onCreate.
     */
    private ImageView fotobuyuk;
    /**
     * Origin tag from the "nereden" extra, compared against "profil", "main", "favoriler",
     * "popular", "discover", "discoverAna" and "notiden"; any other value is treated as a person's
     * profile.
     */
    private String neredengelindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_buyult);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000"))); // Sınıfın bulunduğu Actionbarın rengi değiştiriliyor
        getSupportActionBar().setDisplayShowTitleEnabled(false); // Sınıfın bulunduğu Actionbardaki title gizleniyor
        // Shows the up arrow; pressing it calls onSupportNavigateUp, which routes the same way as
        // the back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // setStatusBarColor exists only from API 21, so the status bar is painted only there;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        
        fotobuyuk = findViewById(R.id.imageView7);
        
        Intent intent = getIntent();
        // "foto" is used both as the folder and the file name. For example, "abc" loads
        // .../telrizaPhotos/abc/abc.jpg. A missing extra puts the text "null" into the URL.
        final String foto = intent.getStringExtra("foto");
        neredengelindi = intent.getStringExtra("nereden");

        // Picasso downloads asynchronously and sets the bitmap on fotobuyuk when done; both
        // callbacks are empty, so nothing else reacts to the load finishing or failing.
        Picasso.with(this)
                .load("https://www.app-server.example/telriza/telrizaPhotos/" + foto + "/" + foto + ".jpg")
                .into(fotobuyuk, new Callback() {
                    @Override
                    public void onSuccess() {


                    }

                    @Override
                    public void onError() {
                    }
                });





    }

    /**
     * Runs the default back handling first, then starts the origin screen named by neredengelindi
     * and finishes. Each origin gets a new Intent for its screen class, with the incoming "scroll"
     * value passed through unchanged.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Branches are tested in order with exact, case-sensitive string matches, so "Profil"
        // would fall through to the person-profile branch at the end.
        if (neredengelindi.equals("profil")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, ProfilDeneme.class);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();

        }else if (neredengelindi.equals("main")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, MainActivity.class);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();

        }else if (neredengelindi.equals("favoriler")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, Favoriler.class);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();
        }else if (neredengelindi.equals("popular")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, GunlukPopular.class);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();
        }else if (neredengelindi.equals("discover")){
            // The poem type arrives as "tipForGeriDonus" and is forwarded under the key "siirtip",
            // together with "scroll".
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            String tipForGeriDonus = intent.getStringExtra("tipForGeriDonus");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, DiscoverSiirler.class);
            intent4.putExtra("siirtip", tipForGeriDonus);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();

        }else if (neredengelindi.equals("discoverAna")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            String tipForGeriDonus = intent.getStringExtra("tipForGeriDonus");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, DiscoverAnaSiirler.class);
            intent4.putExtra("siirtip", tipForGeriDonus);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();



        }else if (neredengelindi.equals("notiden")){
            Intent intent = getIntent();
            String heySiir = intent.getStringExtra("hangi_siir");
            Intent intent3 = new Intent(FotoBuyult.this, TekSiirForBildirim.class);
            intent3.putExtra("hangi_siir", heySiir);
            startActivity(intent3);
            finish();
        }else{
            Intent intent = getIntent();
            String kisi_id = intent.getStringExtra("kisi_id");
            String kisi_isim = intent.getStringExtra("kisi_isim");
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, KisiProfilYeni.class);
            intent4.putExtra("kisi_id", kisi_id);
            intent4.putExtra("kisi_isim", kisi_isim);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();


        }
    }

    /**
     * Same routing as onBackPressed, except that the default back handling is not called first and
     * the "profil" branch also forwards "pagingAktifMi".
     */
    @Override
    public boolean onSupportNavigateUp(){
        if (neredengelindi.equals("profil")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            String pagingAktifMi = intent.getStringExtra("pagingAktifMi");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, ProfilDeneme.class);
            intent4.putExtra("scroll", scroll);
            intent4.putExtra("pagingAktifMi", pagingAktifMi);
            pagingAktifMi.equals("0");
            startActivity(intent4);
            finish();

        }else if (neredengelindi.equals("main")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, MainActivity.class);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();

        }else if (neredengelindi.equals("favoriler")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, Favoriler.class);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();
        }else if (neredengelindi.equals("popular")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, GunlukPopular.class);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();
        }else if (neredengelindi.equals("discover")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            String tipForGeriDonus = intent.getStringExtra("tipForGeriDonus");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, DiscoverSiirler.class);
            intent4.putExtra("siirtip", tipForGeriDonus);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();

        }else if (neredengelindi.equals("discoverAna")){
            Intent intent = getIntent();
            String scroll = intent.getStringExtra("scroll");
            String tipForGeriDonus = intent.getStringExtra("tipForGeriDonus");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, DiscoverAnaSiirler.class);
            intent4.putExtra("siirtip", tipForGeriDonus);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();



        }else if (neredengelindi.equals("notiden")){
            Intent intent = getIntent();
            String heySiir = intent.getStringExtra("hangi_siir");
            Intent intent3 = new Intent(FotoBuyult.this, TekSiirForBildirim.class);
            intent3.putExtra("hangi_siir", heySiir);
            startActivity(intent3);
            finish();
        }else{
            // Fallback for every unmatched origin, forwarding the person's id, name and scroll
            // value as in onBackPressed.
            Intent intent = getIntent();
            String kisi_id = intent.getStringExtra("kisi_id");
            String kisi_isim = intent.getStringExtra("kisi_isim");
            String scroll = intent.getStringExtra("scroll");
            final Intent intent4 = new Intent();
            intent4.setClass(FotoBuyult.this, KisiProfilYeni.class);
            intent4.putExtra("kisi_id", kisi_id);
            intent4.putExtra("kisi_isim", kisi_isim);
            intent4.putExtra("scroll", scroll);
            startActivity(intent4);
            finish();


        }



        // Every path returns false; the navigation itself is done by the startActivity and finish
        // calls above.
        return false;
    }



















    /**
     * Shows a short toast anchored at bottom center; the y offset of 72 is in pixels and lifts it
     * above the bottom edge.
     */
    private void displayToast(String s) {

        Toast msg = Toast.makeText(getBaseContext(),
                s, Toast.LENGTH_SHORT);
        msg.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 72);
        msg.show();
    }







}
