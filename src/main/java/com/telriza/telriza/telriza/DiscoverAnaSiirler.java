package com.telriza.telriza.telriza;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telriza.telriza.telriza.fragments.FotoFragmentAna;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentAna;

/**
 * The main "Poems" list of Discover: the newest poems of every type, reached from DiscoverNew and
 * DiscoverTelriza. It is DiscoverSiirler with its own fragments (SiirOkuFragmentAna, FotoFragmentAna,
 * and FotoFragmentHikayeDiscoverGoster for a poet's unseen story) and its own list. Extras: siirtip
 * and scroll, as for DiscoverSiirler; siirtip is absent when the list is opened from the tabs.
 */
public class DiscoverAnaSiirler extends DiscoverSiirler {

    /**
     * Read by FotoFragmentAna below API 20 only; this screen adds no menu item of its own.
     */
    public MenuItem menuItemA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getText(R.string.discover_ana_baslik));
    }

    @Override
    protected Fragment siirOkuFragment() {
        return new SiirOkuFragmentAna();
    }

    @Override
    protected Fragment fotoFragment() {
        return new FotoFragmentAna();
    }

    @Override
    protected String listeAdresi() {
        return "https://www.poem-server.example/telriza/getSiirlerAnaHizliGSesY.php";
    }

    // YorumYap, Siiroku, FotoBuyult and KisiProfilYeni come back here for "discoverAna".
    @Override
    protected String neredenYorum() {
        return "discoverAna";
    }

    @Override
    protected String neredenProfil() {
        return "discoverAna";
    }

    /**
     * A tap on a poet whose story is not seen yet shows the story, as DiscoverNewSonrasi does;
     * every other tap goes to DiscoverSiirler.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (view.getId() == R.id.imageView
                && "1".equals(dataArrayKayitlar.get(position).getHikayeCheck())
                && "0".equals(dataArrayKayitlar.get(position).getHikayeGorulduMu())) {

            if (getSupportActionBar() != null) getSupportActionBar().hide();
            oval.setVisibility(View.INVISIBLE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            FotoFragmentHikayeDiscoverGoster fr = new FotoFragmentHikayeDiscoverGoster();
            Bundle args = new Bundle();
            args.putString("user_id", dataArrayKayitlar.get(position).getkisifoto());
            args.putString("username", dataArrayKayitlar.get(position).getKisiisim());
            // arkmi is "0" for the user's own story and "1" for someone else's.
            String kisiid = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE).getString("poemiano", "");
            args.putString("arkmi", kisiid.equals(dataArrayKayitlar.get(position).getkisifoto()) ? "0" : "1");
            fr.setArguments(args);
            fragmentTransaction.add(R.id.ffff, fr, "HELLO");
            fragmentTransaction.addToBackStack("my_main_fragment");
            fragmentTransaction.commit();
            dataArrayKayitlar.get(position).setHikayeGorulduMu("1");

            // The story raises its static flag when its progress ends; back then closes it.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FotoFragmentHikayeDiscoverGoster.pauseProgressForHandler.equals("1")) {
                        FotoFragmentHikayeDiscoverGoster.pauseProgressForHandler = "0";
                        onBackPressed();
                    } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        handler.postDelayed(this, 500);
                    }
                }
            }, 500);
        } else {
            super.onItemClick(parent, view, position, id);
        }
    }

    // Up and back (with no fragment open) lead to the Discover hub that opens this list.
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(DiscoverAnaSiirler.this, DiscoverNew.class));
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
