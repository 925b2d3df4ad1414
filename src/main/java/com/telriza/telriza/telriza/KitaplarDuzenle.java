package com.telriza.telriza.telriza;

import android.content.Intent;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The signed-in user's own poem books, opened from ProfilDeneme and from KitapOku when it was
 * opened here ("profil"). It is KitaplarKisiProfil (same extras kisi_id and kisiisimgelen, here the
 * user's own) with the editable rows of SiirKitaplariDuzenleArrayAdapter; Up and back lead to
 * ProfilDeneme.
 */
public class KitaplarDuzenle extends KitaplarKisiProfil {

    @Override
    protected BaseAdapter kitapAdapter(ArrayList<SiirKitaplariData> data) {
        return new SiirKitaplariDuzenleArrayAdapter(KitaplarDuzenle.this, data);
    }

    @Override
    protected String kitapNereden() {
        return "profil";
    }

    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(KitaplarDuzenle.this, ProfilDeneme.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            onSupportNavigateUp();
        }
    }
}
