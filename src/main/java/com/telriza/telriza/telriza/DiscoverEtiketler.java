package com.telriza.telriza.telriza;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telriza.telriza.telriza.fragments.FotoFragmentEtiket;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentEtiket;

/**
 * The "Tags" list of Discover: the newest poems that carry tags, opened from DiscoverNew. It is
 * DiscoverSiirler hosting SiirOkuFragmentEtiket and FotoFragmentEtiket. Extras: siirtip and
 * scroll, as for DiscoverSiirler.
 */
public class DiscoverEtiketler extends DiscoverSiirler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getText(R.string.discover_etiketler_baslik));

        // These fragments leave the window alone and just pop themselves, so the bar hidden when
        // they opened is shown again once none is left.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportActionBar().show();
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                }
            }
        });
    }

    @Override
    protected Fragment siirOkuFragment() {
        return new SiirOkuFragmentEtiket();
    }

    @Override
    protected Fragment fotoFragment() {
        return new FotoFragmentEtiket();
    }

    @Override
    protected String listeAdresi() {
        return "https://www.poem-server.example/telriza/getSiirlerEtiketliHizliGSesY.php";
    }

    // YorumYap and KisiProfilYeni come back here for "discoverEtiket".
    @Override
    protected String neredenYorum() {
        return "discoverEtiket";
    }

    @Override
    protected String neredenProfil() {
        return "discoverEtiket";
    }

    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(DiscoverEtiketler.this, DiscoverNew.class));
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
