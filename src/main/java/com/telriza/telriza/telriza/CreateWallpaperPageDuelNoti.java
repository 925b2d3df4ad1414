package com.telriza.telriza.telriza;

import android.content.Intent;
import android.os.Bundle;

/**
 * The step after CreateWallpaperPoemDuelNoti: CreateWallpaperPageDuel answering the invitation in
 * "duelid", which the step before fetched with getDuelFromNoti.
 */
public class CreateWallpaperPageDuelNoti extends CreateWallpaperPageDuel {

    private String duelid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        duelid = getIntent().getStringExtra("duelid");
    }

    @Override
    protected String duelId() {
        return duelid;
    }

    /**
     * CreateWallpaperPoemDuelNoti reads only "other_kisi_id" and fetches the duel again.
     */
    @Override
    protected Intent oncekiEkran() {
        Intent intent = new Intent(this, CreateWallpaperPoemDuelNoti.class);
        intent.putExtra("other_kisi_id", otheruserid);
        return intent;
    }
}
