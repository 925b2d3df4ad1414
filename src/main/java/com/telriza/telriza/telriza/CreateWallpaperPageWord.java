package com.telriza.telriza.telriza;

import android.content.Intent;

import java.util.Map;

/**
 * The step after CreateWallpaperWord: CreateWallpaperPage for a quote. The quote comes with an
 * empty title and is shared as a record with siirsoz "1", as SozPaylas shares one.
 */
public class CreateWallpaperPageWord extends CreateWallpaperPage {

    @Override
    protected Map<String, String> paylasParams(String wallpaper) {
        Map<String, String> params = super.paylasParams(wallpaper);
        params.put("siirsoz", "1");
        return params;
    }

    /**
     * CreateWallpaperWord reads the quote and labels back when "title" is present, so the empty
     * title goes along.
     */
    @Override
    protected Intent oncekiEkran() {
        Intent intent = super.oncekiEkran();
        intent.setClass(this, CreateWallpaperWord.class);
        return intent;
    }
}
