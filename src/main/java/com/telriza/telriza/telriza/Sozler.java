package com.telriza.telriza.telriza;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.telriza.telriza.telriza.fragments.FotoFragmentSozler;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentSozler;

/**
 * The quotes (sözler) list, opened from the main feed's story strip. It is DiscoverSiirler over
 * the shared quotes, hosting SiirOkuFragmentSozler and FotoFragmentSozler; likes and favourites go
 * to the quote endpoints (BegenGSoz, favoriEkleCikarGSoz) as in the feed.
 */
public class Sozler extends DiscoverSiirler {

    /**
     * Read by FotoFragmentSozler below API 20 only; this screen adds no menu item of its own.
     */
    public MenuItem menuItemA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getText(R.string.sozler_baslik));
    }

    @Override
    protected Fragment siirOkuFragment() {
        return new SiirOkuFragmentSozler();
    }

    @Override
    protected Fragment fotoFragment() {
        return new FotoFragmentSozler();
    }

    @Override
    protected String listeAdresi() {
        return "https://www.poem-server.example/telriza/getSozlerHizliGSesY.php";
    }

    @Override
    protected String begeniAdresi() {
        return "https://www.poem-server.example/telriza/BegenGSoz.php";
    }

    @Override
    protected String favoriAdresi() {
        return "https://www.poem-server.example/telriza/favoriEkleCikarGSoz.php";
    }

    // YorumYap and KisiProfilYeni have no branch for this list; "main" brings them back to the
    // feed that opens it.
    @Override
    protected String neredenYorum() {
        return "main";
    }

    @Override
    protected String neredenProfil() {
        return "main";
    }

    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(Sozler.this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            onSupportNavigateUp();
        }
    }
}
