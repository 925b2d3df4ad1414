package com.telriza.telriza.telriza;

/**
 * The community rules, as plain text: the Sss screen with another title and text. Opened from
 * the drawer menu of MainActivity.
 */
public class Rules extends Sss {

    @Override
    protected int baslik() {
        return R.string.rules_baslik;
    }

    @Override
    protected int metin() {
        return R.string.rules_metin;
    }
}
