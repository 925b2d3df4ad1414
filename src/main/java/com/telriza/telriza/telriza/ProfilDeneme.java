package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.telriza.telriza.telriza.fragments.SiirOkuFragment;

/**
 * The signed-in user's own profile: KisiProfilYeni showing oneself. It hosts SiirOkuFragment,
 * FotoFragment and FotoFragmentKendiHikayeniGor in place of the person-profile fragments, and its
 * name menu opens the screens whose Up and back return here (ProfilPopular, ProfilGoruntulenme,
 * ProfileGifts, Taslaklar, KitaplarDuzenle, Hakkinda). Extras: scroll and pagingAktifMi, as for
 * KisiProfilYeni.
 */
public class ProfilDeneme extends KisiProfilYeni {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The profile shown is the stored user's. A visit to one's own profile is not counted.
        SharedPreferences prefId = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        SharedPreferences prefIsim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        getIntent().putExtra("kisi_id", prefId.getString("poemiano", ""));
        getIntent().putExtra("kisi_isim", prefIsim.getString("isim", ""));
        getIntent().putExtra("goruntulenmeOnle", "1");
        // Siiroku and FotoBuyult return to ProfilDeneme for "profil", YorumYap for
        // "kendiProfilinden".
        neredenSiir = "profil";
        neredenYorum = "kendiProfilinden";
        super.onCreate(savedInstanceState);

        // No messages to oneself: the chat button is not shown; the back arrow leads to the feed.
        findViewById(R.id.imageView38).setVisibility(View.INVISIBLE);
        findViewById(R.id.imageView33).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    Fragment siirOkuFragment() {
        return new SiirOkuFragment();
    }

    @Override
    Fragment fotoFragment() {
        return new FotoFragment();
    }

    // The profile photo opens one's own story, if there is one.
    @Override
    void profilFotoAc() {
        if (hikayeVarMi.equals("1")) {
            fragmentAc(new FotoFragmentKendiHikayeniGor(), new Bundle());
            hikayeBitinceKapat();
        }
    }

    @Override
    boolean hikayeBittiMi() {
        if (FotoFragmentKendiHikayeniGor.pauseProgressForHandler.equals("1")) {
            FotoFragmentKendiHikayeniGor.pauseProgressForHandler = "0";
            return true;
        }
        return false;
    }

    @Override
    void profilMenusuGoster(View view) {
        PopupMenu popupMenu = new PopupMenu(ProfilDeneme.this, view);
        popupMenu.getMenu().add(getText(R.string.repoemler));
        popupMenu.getMenu().add(getText(R.string.booksbottom));
        popupMenu.getMenu().add(getText(R.string.goruntulenmetitle));
        popupMenu.getMenu().add(getText(R.string.hediyeler));
        popupMenu.getMenu().add(getText(R.string.drafts));
        popupMenu.getMenu().add(getText(R.string.hakkimda));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                String secilen = item.getTitle().toString();
                Intent intent;
                if (secilen.equals(getText(R.string.repoemler).toString())) {
                    intent = new Intent(ProfilDeneme.this, ProfilPopular.class);
                } else if (secilen.equals(getText(R.string.booksbottom).toString())) {
                    intent = new Intent(ProfilDeneme.this, KitaplarDuzenle.class);
                    intent.putExtra("kisi_id", getIntent().getStringExtra("kisi_id"));
                    intent.putExtra("kisiisimgelen", getIntent().getStringExtra("kisi_isim"));
                } else if (secilen.equals(getText(R.string.goruntulenmetitle).toString())) {
                    intent = new Intent(ProfilDeneme.this, ProfilGoruntulenme.class);
                } else if (secilen.equals(getText(R.string.hediyeler).toString())) {
                    intent = new Intent(ProfilDeneme.this, ProfileGifts.class);
                } else if (secilen.equals(getText(R.string.drafts).toString())) {
                    intent = new Intent(ProfilDeneme.this, Taslaklar.class);
                } else {
                    intent = new Intent(ProfilDeneme.this, Hakkinda.class);
                }
                startActivity(intent);
                finish();
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(ProfilDeneme.this, MainActivity.class));
            finish();
        }
    }
}
