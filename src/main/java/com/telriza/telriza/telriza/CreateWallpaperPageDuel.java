package com.telriza.telriza.telriza;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The step after CreateWallpaperPoemDuel: CreateWallpaperPage for a duel poem. The poem and its
 * wallpaper go to the member in "otheruserid" as a duel invitation on the topic in "first_label";
 * the duel list opens once it is sent. CreateWallpaperPageDuelNoti answers an invitation the same
 * way.
 */
public class CreateWallpaperPageDuel extends CreateWallpaperPage {

    protected String otheruserid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otheruserid = getIntent().getStringExtra("otheruserid");
    }

    @Override
    protected String paylasUrl() {
        return "https://www.app-host.example/telriza/duelloSiirGonderG.php";
    }

    /**
     * The keys getDuelFromNoti and getDuels use for the other member, the duel and its topic.
     * duel_id is "" for a new invitation.
     */
    @Override
    protected Map<String, String> paylasParams(String wallpaper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("kisi_id_telriza", kisiid);
        params.put("token", usertoken);
        params.put("karsi_taraf", otheruserid);
        params.put("duel_id", duelId());
        params.put("baslik", title);
        params.put("siir", poem);
        params.put("siir_konusu", firstLabel);
        params.put("dil", dil);
        params.put("wallpaper", wallpaper);
        return params;
    }

    protected String duelId() {
        return "";
    }

    @Override
    protected void paylasildi() {
        displayToast(getText(R.string.wallpaper_duel_gonderildi).toString());
        startActivity(new Intent(this, Duellolar.class));
        finish();
    }

    /**
     * CreateWallpaperPoemDuel reads the other member from "other_kisi_id", and the title, poem and
     * topic when "title" is present.
     */
    @Override
    protected Intent oncekiEkran() {
        Intent intent = new Intent(this, CreateWallpaperPoemDuel.class);
        intent.putExtra("other_kisi_id", otheruserid);
        intent.putExtra("title", title);
        intent.putExtra("poem", yazarsizSiir());
        intent.putExtra("first_label", firstLabel);
        return intent;
    }
}
