package com.telriza.telriza.telriza;

import android.content.Intent;
import android.os.Bundle;

/**
 * Sets up the user's chat room: name, photo and privacy, as SohbetOdasiDuzenle does for editing.
 * SohbetOdalari opens it from its offer row ("Sohbet Odası") while the user has no room, and
 * TelrizaStore when its room check finds none; the "sohbetkur" preference ("sohbetler" or "store")
 * says which, and back returns there. The server makes the room when it is first named.
 */
public class SohbetOdasiKur extends SohbetOdasiDuzenle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getText(R.string.sohbet_odasi_kur_baslik).toString());
    }

    @Override
    public boolean onSupportNavigateUp() {
        geriDon();
        return true;
    }

    @Override
    public void onBackPressed() {
        geriDon();
    }

    private void geriDon() {
        String sohbetkur = getSharedPreferences("sohbetkur", MODE_PRIVATE).getString("sohbetkur", "");
        if (sohbetkur.equals("store")) {
            startActivity(new Intent(SohbetOdasiKur.this, TelrizaStore.class));
        } else {
            startActivity(new Intent(SohbetOdasiKur.this, SohbetOdalari.class));
        }
        finish();
    }
}
